/*
 * Callbacks through which the atlas presenter delivers the loaded category list or reports a
 * failed load.
 */
package com.lorromex.aijiyuan._activity._atlas;

import java.util.List;

import atlas.AtlasType;
import ui.BaseView;

interface AtlasView extends BaseView {
    void showAtlasTypes(List<AtlasType> atlasTypes);

    void showError();
}
