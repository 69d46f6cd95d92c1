/*
 * Callbacks AtlasDetailsPresenter uses to return network results to the atlas details screen.
 */
package com.lorromex.aijiyuan._activity._atlas._details;

import com.veldazo.library.httpapi.bean.ResponseBean;

import ui.BaseView;

interface AtlasDetailsView extends BaseView {
    void onCommentPosted(ResponseBean bean);

    void onPublishError(int errorNo, String errorMsg);

    /**
     * Called only after a collect request succeeds; the implementation flips the stored state
     * itself.
     */
    void toggleCollect();
}
