/*
 * Sends image batches, or a video with its cover, to the server as multipart form requests through
 * the app's API service. Each method adds file parts and a type field, builds the body, applies
 * RxSchedulers.applySchedulers to the returned stream and subscribes the caller's observer.
 * Nothing is returned, and the request's result reaches only that observer.
 */
package com.lorromex.aijiyuan._utils;

import com.lorromex.aijiyuan.AjyApplication;
import com.luck.picture.lib.entity.LocalMedia;
import com.veldazo.library.httpapi.bean.SingleResult;
import com.veldazo.library.httpapi.bean.HttpResult;

import java.io.File;
import java.util.List;

import http.HttpObserver;
import model.PublishDetail;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import json.JsonUtil;
import log.Logger;
import rx.RxSchedulers;

public class UploadHelper {

    /**
     * 上传图片
     *
     * @param type  类型
     * @param mediaList           文件列表
     * @param observer
     */
    public static void uploadImages(int type, List<LocalMedia> mediaList,
                               HttpObserver<HttpResult<String>> observer) {

        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
        // 设置类型
        multipartBodyBuilder.setType(MultipartBody.FORM);


        Logger.logWithTag("fileName", JsonUtil.toJson(mediaList));

        // Parts are named file-0, file-1 and so on in list order, so three images give file-0,
        // file-1 and file-2; an empty list sends only the type field.
        int i = 0;
        for (LocalMedia localMedia : mediaList) {
            // Uses the compressed path, so each item needs one, since new File throws
            // NullPointerException for a null path.
            File file = new File(localMedia.getCompressPath());
            // Every image is labelled image/png, whatever its actual format.
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            multipartBodyBuilder.addPart(MultipartBody.Part.createFormData("file-" + i, file.getName(), requestBody));
            i++;
        }

        // The type field follows all file parts in the form.
        multipartBodyBuilder.addFormDataPart("type", String.valueOf(type));

        // subscribe starts the request, and results and errors go to the caller's observer.
        AjyApplication.getApiService().uploadFileText(
                multipartBodyBuilder.build())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 上传视频及封面
     *
     * @param type  类型
     * @param observer
     */
    public static void uploadVideo(String videoPath, String coverPath,int type,
                                   HttpObserver<SingleResult<PublishDetail>> observer) {

        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
        multipartBodyBuilder.setType(MultipartBody.FORM);

        File file = new File(videoPath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("video/*"), file);

        // The cover part's file name is the whole coverPath, while the video part uses only the
        // file's name.
        multipartBodyBuilder.addPart(MultipartBody.Part.createFormData("cover",coverPath, RequestBody.create(MediaType.parse("image/png"), new File(coverPath))));
        multipartBodyBuilder.addPart(MultipartBody.Part.createFormData("video",file.getName(), requestBody));
        multipartBodyBuilder.addFormDataPart("type", String.valueOf(type));


        AjyApplication.getApiService().uploadFile(
                multipartBodyBuilder.build())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(observer);
    }

}
