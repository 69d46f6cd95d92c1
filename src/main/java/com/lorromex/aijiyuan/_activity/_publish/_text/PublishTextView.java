/*
 * Callbacks through which the publish presenter returns a loaded article and reports publish
 * success or failure.
 */
package com.lorromex.aijiyuan._activity._publish._text;

import com.lorromex.aijiyuan._activity._news._details.NewsDetail;

import ui.BaseView;

interface PublishTextView extends BaseView {
    void showArticleDetail(NewsDetail newsDetail);

    void onPublishSuccess();

    void onPublishError(int code, String message);
}
