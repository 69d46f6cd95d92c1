/*
 * Callbacks that FuseTypePresenter uses to deliver the loaded news types or to report that loading
 * failed.
 */
package com.lorromex.aijiyuan._activity._news._fuse._type;

import java.util.List;

import ui.BaseView;
import newstype.NewsType;

interface FuseTypeView extends BaseView {
    void showTypes(List<NewsType> types);

    void showError();
}
