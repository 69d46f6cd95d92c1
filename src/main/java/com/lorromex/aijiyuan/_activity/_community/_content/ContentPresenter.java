/*
 * Presenter behind the community post lists and their actions. loadContentList picks one of two
 * endpoints by flag. For the user's posts or collections it posts to a URL chosen at run time and
 * wraps the returned list in a ContentListBean; otherwise it calls the index endpoint, which
 * already returns a ContentListBean, so the view gets the same type either way. collectContent and
 * deleteContent each post one infoId, and getContentList and collect are plain aliases.
 */
package com.lorromex.aijiyuan._activity._community._content;

import com.lorromex.aijiyuan.AjyApplication;
import com.lorromex.aijiyuan._activity._community._content._type.ContentTypeListView;
import com.veldazo.library.httpapi.bean.HttpResult;
import com.veldazo.library.httpapi.bean.ResponseBean;
import com.veldazo.library.httpapi.bean.SingleResult;

import java.util.LinkedHashMap;

import community.ContentListBean;
import http.HttpObserver;
import rx.RxSchedulers;
import ui.BasePresenter;

/**
 * Community posts: the feed (optionally of one type), a user's own posts or collections,
 * collecting and deleting.
 */
public class ContentPresenter extends BasePresenter<ContentTypeListView> {

    /**
     * flag 0 is the feed (filtered by typeId when it is not null), 1 the posts of otherId, 2 the
     * user's collections. Pages hold 20 posts.
     */
    public void loadContentList(int page, String typeId, int flag, String otherId) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("page", page);
        params.put("size", 20);
        // Any flag other than 1 or 2, not only 0, falls through to the feed request below.
        if (flag == 1 || flag == 2) {
            // Both personal lists add sysFlag 4 next to page and size.
            params.put("sysFlag", 4);
            // With flag 1 and a null otherId the key is left out, so the request carries no owner
            // id.
            if (flag == 1 && otherId != null) params.put("otherId", otherId);
            // For example, flag 2 posts page, size 20 and sysFlag 4 to api/user/myCollection.
            String url = flag == 1 ? "api/user/myPublish" : "api/user/myCollection";
            AjyApplication.getApiService().postContentDynamicUrl(url, params)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new HttpObserver<HttpResult<CommunityContent>>(disposables) {
                        @Override
                        protected void onSuccess(HttpResult<CommunityContent> result) {
                            ContentListBean bean = new ContentListBean();
                            bean.setInfoList(result.getData());
                            view.showContentList(bean);
                        }

                        @Override
                        protected void onError(int code, String msg) {
                            view.showLoadError(code, msg);
                        }
                    });
            // Returning here keeps the feed request below from also firing.
            return;
        }
        // typeId is only sent on the feed path; the personal lists ignore it.
        if (typeId != null) params.put("typeId", typeId);
        AjyApplication.getApiService().getInfoIndex(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<SingleResult<ContentListBean>>(disposables) {
                    @Override
                    protected void onSuccess(SingleResult<ContentListBean> result) {
                        view.showContentList(result.getData());
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        view.showLoadError(code, msg);
                    }
                });
    }

    public void getContentList(int page, String typeId, int flag, String otherId) {
        // The same call under another name, so both entry points share one code path.
        loadContentList(page, typeId, flag, otherId);
    }

    /**
     * Toggles the collection of the post; position is handed back so the view updates that row.
     */
    public void collectContent(String infoId, int position) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("infoId", infoId);
        AjyApplication.getApiService().collectInfo(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<ResponseBean>(disposables) {
                    @Override
                    protected void onSuccess(ResponseBean response) {
                        // The row is flipped locally only after the server accepts, and no new
                        // state is read from the response.
                        view.toggleCollection(position);
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        // A failure shows only a message, and the row keeps its state.
                        view.showMessage(msg);
                    }
                });
    }

    public void collect(String infoId, int position) {
        collectContent(infoId, position);
    }

    public void deleteContent(String infoId) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("infoId", infoId);
        AjyApplication.getApiService().deleteInfo(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<ResponseBean>(disposables) {
                    @Override
                    protected void onSuccess(ResponseBean response) {
                        // Both paths hide the loading state, and success also calls the view's
                        // dismissLoading; the list itself is not changed here.
                        hideLoading();
                        view.dismissLoading();
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        hideLoading();
                        view.showMessage(msg);
                    }
                });
    }
}
