/*
 * Runs the network side of publishing: loading an existing article, posting a comment and saving
 * an article, each sent as a parameter map through the app's API service on the schedulers from
 * RxSchedulers. When images are involved, the two upload methods are the entry points. They send
 * local images through UploadHelper first and, on success, pass the returned URLs into
 * publishComment or saveArticle. Each request's observer is given the presenter's disposables.
 * Publish results reach the view through onPublishSuccess or onPublishError, after hideLoading.
 */
package com.lorromex.aijiyuan._activity._publish._text;

import android.text.TextUtils;

import com.lorromex.aijiyuan.AjyApplication;
import com.lorromex.aijiyuan._activity._news._details.NewsDetail;
import com.lorromex.aijiyuan._utils.UploadHelper;
import com.luck.picture.lib.entity.LocalMedia;
import com.veldazo.library.httpapi.bean.SingleResult;
import com.veldazo.library.httpapi.bean.HttpResult;
import com.veldazo.library.httpapi.bean.ResponseBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import ui.BasePresenter;

import rx.RxSchedulers;

import http.HttpObserver;

import log.Logger;

import json.JsonUtil;

class PublishTextPresenter extends BasePresenter<PublishTextView> {

    public void loadArticle(String articleId) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("articleId", articleId);
        AjyApplication.getApiService().getArticleDetail(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<SingleResult<NewsDetail>>(disposables) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        showMessage(msg);
                    }

                    @Override
                    protected void onSuccess(SingleResult<NewsDetail> info) {
                        // The article is unwrapped from the SingleResult and handed to the view,
                        // which fills the screen from it.
                        view.showArticleDetail(info.getData());
                    }
                });
    }

    /**
     * 发布留言
     */
    public void publishComment(String title, String content, String adminId, List<String> images) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("title", title);
        params.put("comment", content);
        params.put("adminId", adminId);
        // resourceUrl is sent only when there are images, and each URL is followed by a comma, so
        // ["a","b"] becomes "a,b," with a trailing separator.
        if (images.size() != 0) {
            String imageStr = "";
            for (String s : images) {
                imageStr += s + ",";
            }
            params.put("resourceUrl", imageStr);
        }
        // Both outcomes call hideLoading first, so the loading state clears whether the post
        // succeeds or fails.
        AjyApplication.getApiService().commentArticle(params).compose(RxSchedulers.applySchedulers()).subscribe(new HttpObserver<ResponseBean>(disposables) {
            @Override
            protected void onFailure(int code, String msg) {
                hideLoading();
                view.onPublishError(code, msg);
            }

            @Override
            protected void onSuccess(ResponseBean info) {
                hideLoading();
                view.onPublishSuccess();
            }
        });
    }

    public void saveArticle(String articleId, String title, String content, boolean isComment, List<String> imgUrl) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // A null or empty articleId leaves the key out entirely instead of sending an empty value.
        if (!TextUtils.isEmpty(articleId)) {
            params.put("articleId", articleId);
        }
        params.put("articleTitle", title);
        // The title is also sent as the summary; no separate summary is collected.
        params.put("summary", title);
        params.put("content", content);
        params.put("isComment", isComment ? 1 : 0);
        String covers = "";
        String resources = "";
        // moduleId follows the image count: 0 images give 1, 1 or 2 give 2, and 3 or more give 3.
        // Covers hold up to the first three URLs and any extra URLs go to resources. For example,
        // five URLs u0..u4 give covers "u0,u1,u2" and resources "u3,u4,".
        if (imgUrl.size() == 0) {
            params.put("moduleId", 1);
        } else if (imgUrl.size() == 1) {
            params.put("moduleId", 2);
            covers = imgUrl.get(0);
            params.put("covers", covers);
        } else if (imgUrl.size() == 2) {
            params.put("moduleId", 2);
            covers = imgUrl.get(0);
            resources = imgUrl.get(1);
            params.put("covers", covers);
            params.put("resources", resources);
        } else if (imgUrl.size() == 3) {
            params.put("moduleId", 3);
            covers = imgUrl.get(0) + "," + imgUrl.get(1) + "," + imgUrl.get(2);
            params.put("covers", covers);
        } else {
            params.put("moduleId", 3);
            covers = imgUrl.get(0) + "," + imgUrl.get(1) + "," + imgUrl.get(2);
            params.put("covers", covers);
            for (int i = 3; i < imgUrl.size(); i++) {
                resources += imgUrl.get(i) + ",";
            }
            params.put("resources", resources);
        }
        Logger.log("resources", resources);
        Logger.log("covers", covers);
        AjyApplication.getApiService().publishArticle(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<ResponseBean>(disposables) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        hideLoading();
                        view.onPublishError(code, msg);
                    }

                    @Override
                    protected void onSuccess(ResponseBean info) {
                        hideLoading();
                        view.onPublishSuccess();
                    }
                });
    }

    /**
     * Uploads the picked images, then posts the comment with the URLs the upload returns; a failed
     * upload hides loading, shows its message and never posts.
     */
    public void uploadCoverAndPublish(String title, String content, String adminId, List<LocalMedia> list) {
        UploadHelper.uploadImages(3, list, new HttpObserver<HttpResult<String>>(disposables) {
            @Override
            protected void onFailure(int code, String msg) {
                hideLoading();
                showMessage(msg);
            }

            @Override
            protected void onSuccess(HttpResult<String> info) {
                publishComment(title, content, adminId, info.getData());
            }
        });
    }

    /**
     * Only media whose path is non-null and does not start with "http" are uploaded. Paths
     * starting with http are treated as already remote and reused as they are, so images an edited
     * article already has are not sent again.
     */
    public void uploadPhotosAndSave(String articleId, String title, String content, boolean isComment, List<LocalMedia> list) {
        Logger.log("uploadPhoto", JsonUtil.toJson(list));
        List<LocalMedia> uploadList = new ArrayList<>();
        for (LocalMedia localMedia : list) {
            if (localMedia.getPath() != null && !localMedia.getPath().startsWith("http")) {
                uploadList.add(localMedia);
            }
        }
        UploadHelper.uploadImages(1, uploadList, new HttpObserver<HttpResult<String>>(disposables) {
            @Override
            protected void onFailure(int code, String msg) {
                hideLoading();
                showMessage(msg);
            }

            @Override
            protected void onSuccess(HttpResult<String> info) {
                // Local files are replaced by their uploaded URLs in order; remote paths are kept as they are
                List<String> imgNetList = new ArrayList<>();
                // The original list is walked so the saved order matches the picked order. This
                // relies on the upload result holding one URL per uploaded item, in upload order.
                // For example, [local A, http B, local C] with results [a, c] gives [a, B, c].
                int imgIndex = 0;
                for (LocalMedia localMedia : list) {
                    if (localMedia.getPath() != null && !localMedia.getPath().startsWith("http")) {
                        imgNetList.add(info.getData().get(imgIndex));
                        imgIndex++;
                    } else {
                        imgNetList.add(localMedia.getPath());
                    }
                }
                Logger.log("imgNetList", JsonUtil.toJson(imgNetList));
                // saveArticle runs only on upload success, so a failed upload never saves the
                // article.
                saveArticle(articleId, title, content, isComment, imgNetList);
            }
        });
    }
}
