/*
 * Callback through which the presenter hands newer version info to the screen.
 */
package com.lorromex.aijiyuan._activity._main;

import ui.BaseView;
import version.VersionInfo;

interface PoliticsParentView extends BaseView {
    void showUpdate(VersionInfo versionBean);
}
