/*
 * Sends the publish screen's network requests and reports each result to the PublishView. Every
 * request gets an HttpObserver built with the presenter's disposables and runs through
 * RxSchedulers.applySchedulers before its callbacks reach the view. loadReporters fetches a list
 * of ContentType, publishContent posts the form, uploadImages sends picked media through
 * UploadHelper and returns a list of strings, and loadDetail sends a video through UploadHelper
 * and returns a PublishDetail.
 */
package com.lorromex.aijiyuan._activity._community._content._publish;

import com.lorromex.aijiyuan.AjyApplication;
import com.lorromex.aijiyuan._utils.UploadHelper;
import com.luck.picture.lib.entity.LocalMedia;
import com.veldazo.library.httpapi.bean.HttpResult;
import com.veldazo.library.httpapi.bean.ResponseBean;
import com.veldazo.library.httpapi.bean.SingleResult;

import java.util.LinkedHashMap;
import java.util.List;

import ui.BasePresenter;

import rx.RxSchedulers;

import http.HttpObserver;

import content.ContentType;
import model.PublishDetail;

public class PublishPresenter extends BasePresenter<PublishView> {

  public void loadReporters() {
    // Left empty, so the request carries no parameters.
    LinkedHashMap<String, Object> map = new LinkedHashMap<>();
    AjyApplication.getApiService().getInfoTypes(map)
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new HttpObserver<HttpResult<ContentType>>(disposables) {
          @Override
          protected void onSuccess(HttpResult<ContentType> data) {
            view.showReporters(data.getData());
          }

          @Override
          protected void onFailure(int code, String msg) {
            view.onReporterError(code, msg);
          }
        });
  }

  /**
   * A null relationId, coverString, video or videoCover is left out of the map (a form field
   * cannot be null). Every other key is always put.
   */
  public void publishContent(String content, String position, double lon, double lat, String typeId,
                             String relationId, String coverString, String video, String videoCover,
                             int videoTime) {
    LinkedHashMap<String, Object> map = new LinkedHashMap<>();
    map.put("content", content);
    map.put("address", position);
    // Longitude and latitude go in as doubles, not strings.
    map.put("longitude", lon);
    map.put("latitude", lat);
    map.put("typeId", typeId);
    if (relationId != null) map.put("relationId", relationId);
    if (coverString != null) {
      map.put("coverString", coverString);
    }
    if (video != null) {
      map.put("video", video);
    }
    if (videoCover != null) {
      map.put("videoCover", videoCover);
    }
    // Put even when video is null, unlike the video fields above.
    map.put("videoTime", videoTime);
    AjyApplication.getApiService().publishInfo(map)
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new HttpObserver<ResponseBean>(disposables) {
          @Override
          protected void onSuccess(ResponseBean data) {
            // hideLoading runs on both outcomes, before the view is told.
            hideLoading();
            view.onPublishSuccess();
          }

          @Override
          protected void onFailure(int code, String msg) {
            hideLoading();
            view.onPublishError(code, msg);
          }
        });
  }


  public void uploadImages(List<LocalMedia> paths) {
    // Only the failure path hides the loading indicator and shows msg; on success the view alone
    // gets the returned list.
    UploadHelper.uploadImages(7, paths, new HttpObserver<HttpResult<String>>(disposables) {
      @Override
      protected void onSuccess(HttpResult<String> data) {
        view.onUploadSuccess(data.getData());
      }

      @Override
      protected void onFailure(int code, String msg) {
        hideLoading();
        showMessage(msg);
        view.onUploadError(code, msg);
      }
    });
  }

  /**
   * Uploads the video at path with the given name and hands the returned PublishDetail to
   * showDetail.
   */
  public void loadDetail(String path, String name) {
    // This observer is built with the disposables argument, as the other requests pass.
    UploadHelper.uploadVideo(path, name, 6, new HttpObserver<SingleResult<PublishDetail>>(disposables) {
      @Override
      protected void onSuccess(SingleResult<PublishDetail> data) {
        view.showDetail(data.getData());
      }

      @Override
      protected void onFailure(int code, String msg) {
        // Unlike uploadImages, failure here neither hides loading nor shows a message; the view
        // handles it.
        view.onDetailError(code, msg);
      }
    });
  }
}
