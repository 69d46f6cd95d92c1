/*
 * Callbacks through which QuickNewsPresenter delivers a page of articles, or a failure code and
 * message, to the list screen.
 */
package com.lorromex.aijiyuan._activity._live._news;

import java.util.List;

import article.Article;
import ui.BaseView;

interface QuickNewsView extends BaseView {
    void showNewsList(List<Article> articles);

    void showError(int code, String msg);
}
