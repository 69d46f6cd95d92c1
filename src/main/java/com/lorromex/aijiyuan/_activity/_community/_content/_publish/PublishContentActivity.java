/*
 * Screen for writing and publishing a post with text, up to 9 images, one recorded video, a
 * category, an optional mentioned reporter and a location. The reporter, the video and a chosen
 * place arrive as EventBus events in receiveMessage. The device location arrives through
 * onLocationChanged once location permission is granted. submit starts a chain of presenter calls.
 * With a video, loadDetail runs first and showDetail then uploads the images or publishes. With
 * images only, uploadImages runs and onUploadSuccess publishes. With neither, submit publishes
 * directly. The screen registers with EventBus in initData and unregisters in onDestroy.
 */
package com.lorromex.aijiyuan._activity._community._content._publish;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan._activity._community._content._location.LocationActivity;
import com.lorromex.aijiyuan._activity._community._content._reporter.ReporterActivity;
import com.lorromex.aijiyuan._activity._video._record.VideoRecordActivity;
import com.lorromex.hangkonggang.R;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.veldazo.library.base.BaseActivity;
import com.veldazo.library.helper.picture.adapter.EditPhotoAdapter;
import com.veldazo.library.widget.AtEditText;

import content.ContentType;
import model.PublishDetail;
import util.ImageLoader;
import json.JsonUtil;
import picture.PictureHelper;
import community.ContentReporter;
import log.Logger;
import tools.PermissionHelper;
import model.VideoItem;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import com.luck.picture.lib.config.PictureConfig;

/**
 * 发布有料Activity
 */
public class PublishContentActivity extends BaseActivity<PublishPresenter> implements PublishView, BaseQuickAdapter.OnItemChildClickListener, AMapLocationListener {

  @BindView(R.id.jzvdStd)
  JzvdStd jzvdStd;
  @BindView(R.id.tv_right)
  TextView tvRight;
  @BindView(R.id.et_content)
  AtEditText etContent;    // 输入内容
  @BindView(R.id.tv_hint)
  TextView tvHint;
  @BindView(R.id.tv_image)
  TextView tvImage;  // 图片icon
  @BindView(R.id.tv_video)
  TextView tvVideo;  // 视频icon
  @BindView(R.id.tv_at_reporter)
  TextView tvAtReporter;   // @记者
  @BindView(R.id.tv_location)
  TextView tvLocation;     // 地理位置

  @BindView(R.id.rv_type)
  RecyclerView rvType;    // 分类
  @BindView(R.id.rl_video)
  View rlVideo;   // 视频item
  @BindView(R.id.rv_photo)
  RecyclerView rvPhoto;

  @BindView(R.id.tv_left)
  TextView tvLeft;

  //图片ADAPTER
  EditPhotoAdapter photoAdapter;

  // 类型ADAPTER
  ContentTypeAdapter typeAdapter;


  /**
   * Server-side video and cover values set in showDetail and sent when publishing; deleting the
   * video resets both to null.
   */
  String cover;
  String video;
  // 视频封面
  String videoCover;
  // 视频路径
  String videoPath;
  // 声明权限
  protected String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
  /* 相机/录音*/
  private String[] cameraPermissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

  // 已选中视频时间
  int videoTime;

  /**
   * One list object serves as photoAdapter's data, the picker's current selection and the input to
   * uploadImages; onActivityResult refills it in place instead of replacing it.
   */
  private List<LocalMedia> selectedMedia = new ArrayList<>();

  // 当前位置/城市----------------------------------------
  double latitude, longitude;
  /**
   * location stays empty until a fix or a picked place sets it, so publishing without a location
   * sends an empty string; city becomes the picker's starting keyword.
   */
  String city, location = "";
  // 选择的类型ID
  String typeId = "0";
  // 记者id
  String reporterId;

  private void initPhotoList() {
    GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
    rvPhoto.setLayoutManager(layoutManager);
    rvPhoto.addItemDecoration(new EditPhotoAdapter.GridDecoration(3));
    // The photo grid allows at most 9 images and hides the video option, because videos are added
    // only through the recorder.
    photoAdapter = new EditPhotoAdapter(selectedMedia, 9);
    photoAdapter.setShowVideo(false);
    rvPhoto.setAdapter(photoAdapter);
    photoAdapter.setOnItemChildClickListener(this);
  }

  private void initTypeList() {
    FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
    layoutManager.setFlexDirection(0);
    layoutManager.setFlexWrap(1);
    layoutManager.setAlignItems(4);
    rvType.setLayoutManager(layoutManager);
    typeAdapter = new ContentTypeAdapter();
    rvType.setAdapter(typeAdapter);
    typeAdapter.setOnItemChildClickListener(this);
  }

  /**
   * 提交内容
   */
  private void submit() {
    // 先上传文件(没有就不传)，然后发布
    String content = etContent.getText().toString();
    // An empty text is rejected before any loading starts, so no upload or publish call is made.
    if (content.length() == 0) {
      showMessage("\u8bf7\u8f93\u5165\u5185\u5bb9");
      return;
    }
    if (typeId == null || typeId.equals("0")) {
      showMessage("\u8bf7\u9009\u62e9\u5206\u7c7b");
      return;
    }
    // A mention without a reporter id sends an empty string; without a mention null is sent.
    if (reporterId == null) {
      reporterId = "";
    }
    // 开启Loading---------------------
    showProgress();
    hideKeyboard();
    // 1.上传文件------------------------------------
    if (videoPath == null) {
      // path---为空
      if (selectedMedia.size() == 0) {
        // With neither images nor a video, the post is published at once with null image, video
        // and cover, and a video time of 0.
        presenter.publishContent(etContent.getNoAtText(), location, longitude, latitude, typeId, etContent.getAtText() == null ? null : reporterId, null, null, null, 0);
      } else {
        presenter.uploadImages(selectedMedia);
      }
    } else {
      // Sends the local video path and cover; the result comes back in showDetail or
      // onDetailError.
      presenter.loadDetail(videoPath, videoCover);
    }


  }

  public static void start(Context context) {
    context.startActivity(new Intent(context, PublishContentActivity.class));
  }

  @Override
  public void onUploadError(int code, String errorMessage) {
    hideLoading();
    showMessage(errorMessage);
  }

  @Override
  public void initView() {
    presenter = new PublishPresenter();
  }

  @Override
  public void refreshData() {
    // The result arrives in showReporters, which fills the category list.
    presenter.loadReporters();
  }

  @Override
  public void onReporterError(int code, String errorMessage) {
    showMessage(errorMessage);
  }

  @Override
  public void showReporters(List<ContentType> reporters) {
    typeAdapter.setNewData(reporters);
  }

  @OnTextChanged(value = R.id.et_content, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
  public void afterTextChanged(Editable editable) {
    // The hint shows two counts: 9 minus the selected images and 500 minus the text length. For
    // example, 2 images and 120 characters give 7 and 380.
    tvHint.setText("\u53ef\u6dfb\u52a0" + (9 - selectedMedia.size()) + "\u56fe" + (500 - editable.length()) + "\u5b57");
  }


  @Override
  public void onPublishSuccess() {
    // publishContent - success
    hideLoading();
    showMessage("\u53d1\u5e03\u6210\u529f\uff01");
    finish();
    // The string is posted after finish, so only other subscribers, such as a content list, react
    // to it.
    EventBus.getDefault().post("hasContentFresh");
  }

  @Override
  public void onPublishError(int errorCode, String errorMessage) {
    hideLoading();
    showMessage(errorMessage);
  }

  @Override
  public void onDetailError(int errorCode, String errorMessage) {
    hideLoading();
    showMessage(errorMessage);
  }

  @Override
  public void onUploadSuccess(List<String> fileNames) {
    // uploadPhoto - success
    Logger.logWithTag("uploadPhoto", JsonUtil.toJson(fileNames));
    // Each name is followed by a comma, so ["a.jpg","b.jpg"] becomes "a.jpg,b.jpg,"; the later
    // trim removes only whitespace, so the trailing comma is kept.
    StringBuilder sb = new StringBuilder();
    for (String filePath : fileNames
    ) {
      sb.append(filePath);
      sb.append(",");
    }
    String image = sb.toString();
    // video and cover are set only when showDetail ran first for a recorded video; otherwise they
    // are still null.
    presenter.publishContent(etContent.getNoAtText(), location, longitude, latitude, typeId, etContent.getAtText() == null ? null : reporterId, image.trim(), video, cover, videoTime);
  }

  @Override
  public void showDetail(PublishDetail publishDetail) {
    // These are stored in fields so that onUploadSuccess can include them if images must be
    // uploaded before publishing.
    video = publishDetail.getVideo();
    cover = publishDetail.getCover();

    if (selectedMedia.size() == 0) {
      presenter.publishContent(etContent.getNoAtText(), location, longitude, latitude, typeId, etContent.getAtText() == null ? null : reporterId, null, video, cover, videoTime);
    } else {
      presenter.uploadImages(selectedMedia);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a confirmed result from the picture picker is handled; a cancelled pick leaves the
    // current selection unchanged.
    if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
      List<LocalMedia> selectedImages = PictureSelector.obtainMultipleResult(data);

      selectedMedia.clear();
      selectedMedia.addAll(selectedImages);
      photoAdapter.notifyDataSetChanged();
      tvHint.setText("\u53ef\u6dfb\u52a0" + (9 - selectedMedia.size()) + "\u56fe" + (500 - etContent.getText().toString().length()) + "\u5b57");
    }
  }

  @Override
  public void onBackPressed() {
    // If the video player consumes the back press, the confirmation dialog is not shown.
    if (Jzvd.backPress()) {
      return;
    }
    // Only the positive button releases the videos and leaves the screen; the negative button just
    // closes the dialog.
    new AlertDialog.Builder(this).setTitle("\u63d0\u793a").setMessage("\u786e\u8ba4\u653e\u5f03\u53d1\u5e03\uff1f").setNegativeButton("\u53d6\u6d88", null).setPositiveButton("\u786e\u8ba4", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        Jzvd.releaseAllVideos();
        PublishContentActivity.super.onBackPressed();
      }
    }).create().show();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }


  // 图片item点击事件
  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    int viewId = view.getId();
    if (viewId == R.id.iv_delete) {     // 删除item
      // Removing from the adapter's data and redrawing drops the image, and the hint is recounted
      // from the same data.
      photoAdapter.getData().remove(position);
      tvHint.setText("\u53ef\u6dfb\u52a0" + (9 - photoAdapter.getData().size()) + "\u56fe" + (500 - etContent.getText().toString().length()) + "\u5b57");
      photoAdapter.notifyDataSetChanged();
    } else if (viewId == com.luck.picture.lib.R.id.iv_photo) {
      // The add cell opens the picker with the current selection and the 9-image limit; any other
      // cell opens a full-size preview at that position.
      if (photoAdapter.getItemViewType(position) == EditPhotoAdapter.TYPE_ADD) {
        // 点击增加图片----------------------------
        hideKeyboard();
        PictureHelper.selectPictures(this, 9, selectedMedia);
      } else {
        // 点击图片大图浏览----------------------------------------------
        PictureHelper.previewPictures((BaseActivity) view.getContext(), photoAdapter.getData(), position);
      }
    } else if (viewId == R.id.tv_name) {
      // 点击选中
      typeAdapter.setSelectedPosition(position);
      typeId = typeAdapter.getItem(position).getTypeId();
    }
  }

  @Override
  public void onLocationChanged(AMapLocation amapLocation) {
    // A null fix is ignored. Otherwise the location text follows the picker's format of city,
    // district and place name, and the coordinates are taken from the same fix.
    if (amapLocation != null) {
      Logger.logWithTag("onLocationChanged", amapLocation.toStr());
      location = amapLocation.getCity() + amapLocation.getDistrict() + amapLocation.getPoiName();
      city = amapLocation.getCity();
      tvLocation.setText(location);
      longitude = amapLocation.getLongitude();
      latitude = amapLocation.getLatitude();
      Logger.logWithTag("onLocationChanged", longitude + "---" + latitude);
    }
  }

  @OnClick({R.id.iv_video_delete, R.id.tv_at_reporter, R.id.tv_image
      , R.id.tv_location, R.id.tv_right, R.id.tv_video, R.id.tv_left})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      // Clearing all five video fields means the next submit skips loadDetail and tv_video allows
      // a new recording.
      case R.id.iv_video_delete:
        Jzvd.releaseAllVideos();
        rlVideo.setVisibility(View.GONE);
        videoPath = null;
        videoCover = null;
        video = null;
        cover = null;
        videoTime = 0;
        break;
      case R.id.tv_at_reporter:
        ReporterActivity.start(this);
        break;
      case R.id.tv_image:
        PictureHelper.selectPictures(this, 9, selectedMedia);
        break;
      case R.id.tv_location:
        // city comes from the latest location fix and is null until one arrives.
        LocationActivity.start(this, city);
        break;
      case R.id.tv_right:
        submit();
        break;
      case R.id.tv_left:
        onBackPressed();
        break;
      case R.id.tv_video:
        // Only one video is allowed. The camera permission request leads to onPermissionResult,
        // which opens the recorder.
        if (videoPath == null) {
          requestPermission(new String[][]{cameraPermissions});
        } else {
          showMessage("\u5df2\u5b58\u5728\u4e00\u4e2a\u89c6\u5c4f\uff0c\u6dfb\u52a0\u524d\u8bf7\u5148\u5220\u9664\uff01");
        }
        break;
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void receiveMessage(Object obj) {
    // The reporter's id is stored and the name is appended as a mention; publishing sends the id
    // only while getAtText is non-null.
    if (obj instanceof ContentReporter) {
      ContentReporter reporter = (ContentReporter) obj;
      reporterId = reporter.getPersonId();
      etContent.appendAtText(reporter.getUserName());
    } else if (obj instanceof VideoItem) {
      // 返回视频信息----------------------------------
      VideoItem videoItem = (VideoItem) obj;
      // The cover path, video path and duration are kept for loadDetail and publishing, and the
      // player is set up to show the cover as its poster.
      videoCover = videoItem.getVideoCover().getPath();
      videoPath = videoItem.getVideoPath();
      videoTime = videoItem.getVideoTime();
      rlVideo.setVisibility(View.VISIBLE);
      jzvdStd.setUp(videoPath, "", Jzvd.SCREEN_NORMAL);
      Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
      ImageLoader.loadImage(videoCover, jzvdStd.posterImageView);
    } else if (obj instanceof PoiItem) {
      PoiItem poiItem = (PoiItem) obj;
      // A place chosen in the picker overrides any device fix; its coordinates come from the
      // item's LatLonPoint.
      location = poiItem.getCityName() + poiItem.getAdName() + poiItem.getTitle();
      latitude = poiItem.getLatLonPoint().getLatitude();
      longitude = poiItem.getLatLonPoint().getLongitude();
      tvLocation.setText(location);
    } else if (obj.equals("Not Address")) {
      location = "";
      longitude = latitude = 0;
      tvLocation.setText("\u4e0d\u663e\u793a\u4f4d\u7f6e");
    }
  }


  @Override
  public void initData(Bundle savedInstanceState) {
    // The check avoids registering twice if initData runs again while the screen is still
    // registered.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    setTitleText("\u53d1\u5e03\u6709\u6599");
    tvRight.setText("\u53d1\u5e03");
    tvLeft.setText("\u53d6\u6d88");
    tvLeft.setVisibility(View.VISIBLE);
    initPhotoList();
    initTypeList();
    findViewById(R.id.iv_back).setVisibility(View.GONE);
    // Locating starts only after this permission is granted, in onPermissionResult.
    requestPermission(new String[][]{locationPermissions});


    // Hiding the player's progress, time, clarity and back controls leaves only the preview and
    // its poster on screen.
    jzvdStd.progressBar.setVisibility(View.GONE);
    jzvdStd.backButton.setVisibility(View.GONE);
    jzvdStd.bottomContainer.setVisibility(View.GONE);
    jzvdStd.currentTimeTextView.setVisibility(View.GONE);
    jzvdStd.videoCurrentTime.setVisibility(View.GONE);
    jzvdStd.clarity.setVisibility(View.GONE);
    jzvdStd.totalTimeTextView.setVisibility(View.GONE);
  }

  @Override
  protected void onPermissionResult(boolean permissionGranted, List<String> permissions) {
    super.onPermissionResult(permissionGranted, permissions);
    if (permissionGranted) {
      // The first permission tells which request this was: the camera array starts with CAMERA and
      // the location array starts with ACCESS_FINE_LOCATION.
      if (permissions.get(0).equals(Manifest.permission.CAMERA)) {
        VideoRecordActivity.openCamera(this, 991);
      } else if (permissions.get(0).equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
        // 已授权，开始定位
        PermissionHelper permissionHelper = new PermissionHelper(this);
        permissionHelper.setLocationListener(this);
        permissionHelper.startLocation();
      }
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_publish_content;
  }
}
