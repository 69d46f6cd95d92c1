/*
 * Callbacks a content list screen of one type implements: a loaded page, a load error with its
 * code, one item's collection toggle, and the end of loading.
 */
package com.lorromex.aijiyuan._activity._community._content._type;

import community.ContentListBean;
import ui.BaseView;

public interface ContentTypeListView extends BaseView {

    void showContentList(ContentListBean contentListBean);

    void showLoadError(int code, String msg);

    void toggleCollection(int position);

    /**
     * Called when a delete request has succeeded.
     */
    void dismissLoading();
}
