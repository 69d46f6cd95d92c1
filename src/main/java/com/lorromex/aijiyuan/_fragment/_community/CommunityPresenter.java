/*
 * Empty presenter that only supplies CommunityFragment's presenter type.
 */
package com.lorromex.aijiyuan._fragment._community;

import ui.BasePresenter;
import ui.BaseView;

class CommunityPresenter extends BasePresenter<BaseView> {
}
