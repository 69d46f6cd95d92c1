/*
 * Callbacks that HomepagePresenter uses to deliver results to HomepageFragment. Categories and hot
 * words each have a success and an error callback; the reporter link and publish permission each
 * have a single result callback.
 */
package com.lorromex.aijiyuan._fragment._homepage;

import java.util.List;

import ui.BaseView;

import page.PageInfo;
import link.LinkInfo;

/**
 * 首页新闻界面接口
 */
interface HomepageView extends BaseView {
    void onCategoriesLoaded(List<PageInfo> data);

    void onLoadError(int code, String msg);

    void showHotWords(List<String> list);

    void onHotWordsError();

    void onReporterLinkLoaded(LinkInfo info);

    void onPublishPermission(boolean permission);
}
