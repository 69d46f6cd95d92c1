package com.lorromex.aijiyuan._activity._news;

import com.lorromex.aijiyuan._activity._news._details.NewsDetail;

import java.util.List;

import article.Article;
import dict.DictItem;
import fuse.FuseItem;
import ui.BaseView;

/**
 * Shared by the subscription list (NewsFragment) and the mixed feed (FuseNewsFragment); each one
 * overrides the callbacks of its own requests.
 */
public interface NewsView extends BaseView {

    /**
     * The article to read aloud in the floating window.
     */
    void showFloatWindow(NewsDetail newsDetail);

    default void showTypes(List<DictItem> types) {
    }

    default void showArticles(List<Article> articles) {
    }

    default void showListError(int code, String message) {
    }

    default void onArticleDeleted() {
    }

    default void showDeleteError(int code, String message) {
    }

    default void updateAttentionState(int position) {
    }

    default void onNewsLoaded(List<FuseItem> data) {
    }

    default void onRecommendUsersLoaded(List<Article> articles) {
    }

    default void toggleAttention(int position) {
    }

    default void onError(int code, String message) {
    }

    default void showMessage(int code, String message) {
        showMessage(message);
    }
}
