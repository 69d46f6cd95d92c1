/*
 * Callbacks the results presenter uses to deliver a page of articles, or a failure code and
 * message.
 */
package com.lorromex.aijiyuan._activity._search;

import java.util.List;

import article.Article;
import ui.BaseView;

interface SearchResultView extends BaseView {
    void showResults(List<Article> results);

    void showError(int code, String message);
}
