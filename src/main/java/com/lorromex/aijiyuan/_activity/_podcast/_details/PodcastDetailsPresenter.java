/*
 * Issues the network calls of the program detail screen. These are the program detail, a page of
 * comments, posting a comment and deleting one. Each method builds an ordered parameter map, calls
 * the app's API service, applies RxSchedulers.applySchedulers(), and reports the HttpObserver's
 * outcome to the view. The view from BasePresenter must still be set when a response arrives,
 * since every callback dereferences it. The posting, paging and deletion calls send the same
 * parameters as the reply-screen presenter.
 */
package com.lorromex.aijiyuan._activity._podcast._details;

import com.lorromex.aijiyuan.AjyApplication;
import com.lorromex.aijiyuan._activity._news._details.CommentBean;
import com.veldazo.library.httpapi.bean.SingleResult;

import java.util.LinkedHashMap;

import http.HttpObserver;
import bean.ProgramDetailBean;
import com.veldazo.library.httpapi.bean.HttpResult;
import com.veldazo.library.httpapi.bean.ResponseBean;
import ui.BasePresenter;
import rx.RxSchedulers;

public class PodcastDetailsPresenter extends BasePresenter<PodcastDetailsView> {

    /**
     * Both outcomes hide the caller's loading indicator before reporting; passing "0" as commentId
     * posts on the program itself.
     */
    public void submitComment(String newsID, String commentId, String content) {
        LinkedHashMap<String, Object> param = new LinkedHashMap<>();
        param.put("programId", newsID);
        param.put("referenceId", commentId);
        param.put("content", content);
        AjyApplication.getApiService().commentPodcast(param)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<ResponseBean>(context) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        view.hideLoading();
                        view.onSubmitError(code, msg);
                    }

                    @Override
                    protected void onSuccess(ResponseBean responseBean) {
                        view.hideLoading();
                        view.onSubmitSuccess();
                    }
                });
    }

    /**
     * Pages are fixed at 20 items; commentId is sent as "referenceId".
     */
    public void loadComments(int page, String commentId, String newsID) {
        LinkedHashMap<String, Object> param = new LinkedHashMap<>();
        param.put("programId", newsID);
        param.put("page", page);
        param.put("size", 20);
        param.put("referenceId", commentId);
        AjyApplication.getApiService().getPodcastComments(param)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<HttpResult<CommentBean>>(context) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        view.onLoadError(code, msg);
                    }

                    @Override
                    protected void onSuccess(HttpResult<CommentBean> commentBeanHttpResult) {
                        view.showComments(commentBeanHttpResult.getData());
                    }
                });
    }

    /**
     * position only travels through the callback so that the view can remove the tapped row.
     */
    public void deleteComment(String id, final int position) {
        LinkedHashMap<String, Object> param = new LinkedHashMap<>();
        param.put("commentId", id);
        AjyApplication.getApiService().deletePodcastComment(param)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<ResponseBean>(this.context) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        // A failure is shown by the presenter itself and no view callback runs, so
                        // the list stays as it was.
                        PodcastDetailsPresenter.this.dismissLoading();
                        PodcastDetailsPresenter.this.showError(msg);
                    }

                    @Override
                    protected void onSuccess(ResponseBean responseBean) {
                        PodcastDetailsPresenter.this.dismissLoading();
                        PodcastDetailsPresenter.this.view.onDeleteSuccess(position);
                    }
                });
    }

    /**
     * Used for the first load and for previous or next; on success the unwrapped detail goes to
     * onDetailLoaded, and on failure to onDetailError, which hides the loading the caller showed.
     */
    public void loadProgramDetail(String programId) {
        LinkedHashMap<String, Object> param = new LinkedHashMap<>();
        param.put("programId", programId);
        AjyApplication.getApiService().getProgramDetail(param)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<SingleResult<ProgramDetailBean>>(context) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        view.onDetailError(code, msg);
                    }

                    @Override
                    protected void onSuccess(SingleResult<ProgramDetailBean> result) {
                        view.onDetailLoaded(result.getData());
                    }
                });
    }
}
