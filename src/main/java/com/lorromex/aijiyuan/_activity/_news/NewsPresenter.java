/*
 * Issues the news screens' requests and routes each result to its own NewsView callback. Article
 * lists go through postArticleDynamicUrl to an endpoint that loadList picks by flag; the mixed
 * feed, recommendations, article detail, types and deletion each use a dedicated call.
 * toggleAttention and followUser share the private subscribe request and differ only in the
 * callback they notify. Every request applies RxSchedulers.applySchedulers() and joins the
 * presenter's disposables through HttpObserver; only the follow and delete requests hide loading.
 */
package com.lorromex.aijiyuan._activity._news;

import com.lorromex.aijiyuan.AjyApplication;
import com.lorromex.aijiyuan._activity._news._details.NewsDetail;
import com.veldazo.library.httpapi.bean.HttpResult;
import com.veldazo.library.httpapi.bean.ResponseBean;
import com.veldazo.library.httpapi.bean.SingleResult;

import java.util.LinkedHashMap;

import article.Article;
import dict.DictItem;
import fuse.FuseItem;
import http.HttpObserver;
import rx.RxSchedulers;
import ui.BasePresenter;

/**
 * News lists: the subscription list with its user types (NewsFragment) and the mixed feed with its
 * recommended videos (FuseNewsFragment); following, reading aloud and deleting one's own articles.
 */
public class NewsPresenter extends BasePresenter<NewsView> {

    /**
     * Article types load with an empty map; a failure reports through showListError, the same
     * callback list loads use.
     */
    public void loadTypes() {
        AjyApplication.getApiService().getArticleTypes(new LinkedHashMap<>())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<HttpResult<DictItem>>(disposables) {
                    @Override
                    protected void onSuccess(HttpResult<DictItem> result) {
                        view.showTypes(result.getData());
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        view.showListError(code, msg);
                    }
                });
    }

    /**
     * flag 0 is the subscription list (only followed authors when focusOnly), 1 the articles of
     * otherId, 2 the user's collections, 4 a search for keyword. Pages hold 20 articles.
     */
    public void loadList(int page, int flag, boolean focusOnly, String otherId, String keyword) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("page", page);
        params.put("size", 20);
        // The default endpoint serves flag 0 and any flag outside 1, 2 and 4, so flag 3 also
        // fetches the subscription list with isFocus.
        String url = "api/sub/article/list";
        switch (flag) {
            case 1:
                // The publish and collection lists both send sysFlag 1.
                params.put("sysFlag", 1);
                // otherId is left out of the map when null.
                if (otherId != null) params.put("otherId", otherId);
                url = "api/user/myPublish";
                break;
            case 2:
                params.put("sysFlag", 1);
                url = "api/user/myCollection";
                break;
            case 4:
                // loadList(2, 4, true, "u", "k") sends page 2, size 20, type 1 and keyword k to
                // api/common/search; a search ignores focusOnly and otherId.
                params.put("type", 1);
                params.put("keyword", keyword);
                url = "api/common/search";
                break;
            default:
                // focusOnly is sent as 1 or 0 and never omitted for any flag that reaches this
                // branch.
                params.put("isFocus", focusOnly ? 1 : 0);
                break;
        }
        AjyApplication.getApiService().postArticleDynamicUrl(url, params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<HttpResult<Article>>(disposables) {
                    @Override
                    protected void onSuccess(HttpResult<Article> result) {
                        view.showArticles(result.getData());
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        view.showListError(code, msg);
                    }
                });
    }

    /**
     * One page of the mixed feed of a home page or news type.
     */
    public void loadNews(int page, String pageId) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("page", page);
        params.put("size", 20);
        // pageId is sent as given, null included.
        params.put("pageId", pageId);
        AjyApplication.getApiService().getMergedArticleList(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<HttpResult<FuseItem>>(disposables) {
                    @Override
                    protected void onSuccess(HttpResult<FuseItem> result) {
                        view.onNewsLoaded(result.getData());
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        // Feed failures go to onError, not showListError, so a screen can tell
                        // them apart from list failures.
                        view.onError(code, msg);
                    }
                });
    }

    /**
     * The recommended videos shown above the feed.
     */
    public void loadRecommend() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // Always the first page of 10 articles flagged isRecommend; this request is never paged
        // further.
        params.put("page", 1);
        params.put("size", 10);
        params.put("isRecommend", 1);
        AjyApplication.getApiService().getArticleList(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<HttpResult<Article>>(disposables) {
                    @Override
                    protected void onSuccess(HttpResult<Article> result) {
                        view.onRecommendUsersLoaded(result.getData());
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        // Failures go to showMessage with the code and message rather than to a
                        // list error callback.
                        view.showMessage(code, msg);
                    }
                });
    }

    /**
     * Loads the article to read it aloud in the floating window.
     */
    public void loadNewsDetail(String articleId) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("articleId", articleId);
        AjyApplication.getApiService().getArticleDetail(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<SingleResult<NewsDetail>>(disposables) {
                    @Override
                    protected void onSuccess(SingleResult<NewsDetail> result) {
                        // The detail result opens the floating window directly.
                        view.showFloatWindow(result.getData());
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        view.showMessage(code, msg);
                    }
                });
    }

    public void markRead(String articleId) {
        // Only loads the detail, so marking an article read also opens the floating window through
        // showFloatWindow; nothing else is sent.
        loadNewsDetail(articleId);
    }

    /**
     * Follows or unfollows the author (NewsFragment); position comes back in updateAttentionState.
     */
    public void toggleAttention(String userId, int position) {
        // Same request as followUser; only the callback, updateAttentionState, differs, and it
        // receives just the position.
        subscribe(userId).subscribe(new HttpObserver<ResponseBean>(disposables) {
            @Override
            protected void onSuccess(ResponseBean response) {
                hideLoading();
                view.updateAttentionState(position);
            }

            @Override
            protected void onError(int code, String msg) {
                hideLoading();
                view.showMessage(code, msg);
            }
        });
    }

    /**
     * Follows or unfollows a recommended user (FuseNewsFragment); position comes back in
     * toggleAttention.
     */
    public void followUser(String userId, int position) {
        subscribe(userId).subscribe(new HttpObserver<ResponseBean>(disposables) {
            @Override
            protected void onSuccess(ResponseBean response) {
                // Loading is hidden on both outcomes before the view is told.
                hideLoading();
                view.toggleAttention(position);
            }

            @Override
            protected void onError(int code, String msg) {
                hideLoading();
                view.showMessage(code, msg);
            }
        });
    }

    /**
     * Returns the follow request with schedulers applied but not subscribed; it carries only
     * subscriptionId and no follow or unfollow flag.
     */
    private io.reactivex.Observable<ResponseBean> subscribe(String userId) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("subscriptionId", userId);
        return AjyApplication.getApiService().subscribeArticle(params).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Deletes by articleId; onArticleDeleted carries no id, so the view has to know which article
     * it asked to delete.
     */
    public void deleteArticle(String articleId) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("articleId", articleId);
        AjyApplication.getApiService().deleteArticle(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<ResponseBean>(disposables) {
                    @Override
                    protected void onSuccess(ResponseBean response) {
                        hideLoading();
                        view.onArticleDeleted();
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        hideLoading();
                        // Failures use showDeleteError, kept apart from the list error callbacks.
                        view.showDeleteError(code, msg);
                    }
                });
    }
}
