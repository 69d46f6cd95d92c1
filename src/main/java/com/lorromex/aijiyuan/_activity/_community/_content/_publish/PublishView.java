/*
 * Callbacks PublishPresenter uses to hand results back to the publish screen, with one success and
 * one error method each for reporter types, uploads, publishing and video detail.
 */
package com.lorromex.aijiyuan._activity._community._content._publish;

import java.util.List;

import model.PublishDetail;
import content.ContentType;
import ui.BaseView;

interface PublishView extends BaseView {

  void showReporters(List<ContentType> list);

  void onReporterError(int code, String msg);

  void onUploadError(int code, String msg);

  /**
   * Receives the strings returned by the image upload.
   */
  void onUploadSuccess(List<String> list);

  void onPublishSuccess();

  void onPublishError(int code, String msg);

  void showDetail(PublishDetail detail);

  void onDetailError(int code, String msg);
}
