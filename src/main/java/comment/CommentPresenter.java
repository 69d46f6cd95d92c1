/*
 * Sends comment requests through the application's API service and routes each outcome to the
 * attached CommentView. Publishing posts the content with its photo and reference ids, while
 * loading fetches one page of comments for a type and id. Each call builds a fresh parameter map
 * and subscribes with an HttpObserver built on the presenter's disposables. The callbacks then
 * call view directly on success or error.
 */
package comment;

import com.lorromex.aijiyuan.AjyApplication;

import java.util.LinkedHashMap;
import java.util.Map;

import ui.BasePresenter;

import rx.RxSchedulers;

import http.HttpObserver;

import com.veldazo.library.httpapi.bean.HttpResult;
import com.veldazo.library.httpapi.bean.ResponseBean;

public class CommentPresenter extends BasePresenter<CommentView> {
    /**
     * type is not sent with the request; it is only echoed back to the view in onCommentPosted.
     */
    public void publishComment(final String content,
                               final String photoId,
                               final String referenceId,
                               final int type) {
        // LinkedHashMap keeps the keys in insertion order when the API service reads them.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("content", content);
        params.put("photoId", photoId);
        params.put("referenceId", referenceId);
        AjyApplication.getApiService()
                .commentPhoto(params)
                .compose(RxSchedulers.<ResponseBean>ioToMain())
                .subscribe(new HttpObserver<ResponseBean>(disposables) {
                    @Override
                    protected void onError(int code, String message) {
                        view.onPublishError(code, message);
                    }

                    @Override
                    protected void onSuccess(ResponseBean response) {
                        view.onCommentPosted(response, type);
                    }
                });
    }

    public void loadComments(int type, String id, int page) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("type", type);
        params.put("id", id);
        params.put("page", page);
        // Page size is fixed here, so each page request asks for 20 comments whatever the caller
        // passes.
        params.put("size", 20);
        AjyApplication.getApiService()
                .getPhotoComments(params)
                .compose(RxSchedulers.<HttpResult<Comment>>ioToMain())
                .subscribe(new HttpObserver<HttpResult<Comment>>(disposables) {
                    @Override
                    protected void onError(int code, String message) {
                        // A load failure both shows the message through showMessage and notifies
                        // the view, while a publish failure only notifies the view.
                        showMessage(message);
                        view.onLoadError(code, message);
                    }

                    @Override
                    protected void onSuccess(HttpResult<Comment> result) {
                        view.onCommentsLoaded(result.getData());
                    }
                });
    }
}
