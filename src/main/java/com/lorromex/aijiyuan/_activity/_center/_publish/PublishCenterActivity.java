/*
 * Runs a form screen where the user enters a task's title, start and end dates, phone number,
 * urgency, description, location and up to nine pictures or one video, then submits it through
 * PublishPresenter. Submitting is a chain of callbacks. submitPublish checks the form and copies
 * it into fields, then uploads the video if there is one (onVideoInfoLoaded), then the photos
 * (onPhotosUploaded), and finally calls publishTask with the URLs gathered so far. Location comes
 * from the device fix in onLocationChanged once permissions are granted, or from EventBus messages
 * handled by receiveMessage, which also takes the picked video. selectedMedia is shared by the
 * photo grid adapter and the picture picker.
 */
package com.lorromex.aijiyuan._activity._center._publish;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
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
import com.lorromex.hangkonggang.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;
import com.veldazo.library.base.BaseActivity;
import com.veldazo.library.helper.picture.adapter.EditPhotoAdapter;
import com.veldazo.library.widget.DatePickerHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import util.ImageLoader;

import org.greenrobot.eventbus.Subscribe;

import json.JsonUtil;
import log.Logger;
import tools.LocationHelper;
import model.PublishDetail;
import model.VideoItem;
import utils.BitmapSaver;
import utils.FileUtil;
import picture.PictureHelper;
import eventbus.EventBusHelper;

public class PublishCenterActivity extends BaseActivity<PublishPresenter> implements PublishCenterView, BaseQuickAdapter.OnItemChildClickListener, AMapLocationListener {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_begin_time)
    TextView tvBeginTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.rg_status)
    RadioGroup rgStatus;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.tv_image)
    TextView tvImage;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.rl_video)
    View rlVideo;
    @BindView(R.id.jzvdStd)
    JzvdStd jzvdStd;
    EditPhotoAdapter photoAdapter;
    /**
     * Both location permissions are requested together in initData. onPermissionResult starts a
     * fix only when the first granted entry is fine location, which is the order this array lists
     * them.
     */
    protected String[] locationPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * The same list instance is handed to EditPhotoAdapter and to the picture picker, so it is
     * changed in place with clear and addAll rather than reassigned, keeping the grid in step with
     * the selection.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    /**
     * submitPublish copies the form values into these fields before any upload starts, because the
     * later upload callbacks read them to build the publish request.
     */
    String title;
    String beginTime;
    String endTime;
    /**
     * Starts empty and stays empty if no location is obtained or "Not Address" arrives, so the
     * request then carries an empty address and 0,0 coordinates.
     */
    String address = "";
    String city;
    String mobile;
    int taskLevel;
    String content;
    double longitude;
    double latitude;
    /**
     * A non-null videoPath is what marks a video as attached: it blocks a second video pick and
     * sends submit through the video upload first.
     */
    String videoPath;
    String videoCoverPath;
    int videoTime;
    /**
     * Remote URLs set by onVideoInfoLoaded and cleared together with the video; they stay null for
     * photo-only or text-only posts.
     */
    String videoUrl;
    String coverUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_center;
    }

    @Override
    public void initView() {
        presenter = new PublishPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Guarded because EventBus throws if the same subscriber registers twice; onDestroy
        // unregisters it.
        if (!EventBusHelper.getInstance().isRegistered(this)) {
            EventBusHelper.getInstance().register(this);
        }
        setTitleText("发布需求");
        tvRight.setText("发布");
        tvLeft.setText("取消");
        tvLeft.setVisibility(View.VISIBLE);
        setupPhotoList();
        findViewById(R.id.iv_back).setVisibility(View.GONE);
        checkPermissions(new String[][]{locationPermissions});
        // Hides the player's progress bar, control bar and time labels, so the preview shows the
        // poster without playback controls.
        jzvdStd.progressBar.setVisibility(View.GONE);
        jzvdStd.backButton.setVisibility(View.GONE);
        jzvdStd.bottomContainer.setVisibility(View.GONE);
        jzvdStd.currentTimeTextView.setVisibility(View.GONE);
        jzvdStd.videoCurrentTime.setVisibility(View.GONE);
        jzvdStd.clarity.setVisibility(View.GONE);
        jzvdStd.totalTimeTextView.setVisibility(View.GONE);

    }

    private void setupPhotoList() {
        // Three-column grid, with nine items passed to the adapter as the limit. Videos are hidden
        // in this grid because the video has its own preview in rlVideo.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rvPhoto.setLayoutManager(layoutManager);
        rvPhoto.addItemDecoration(new EditPhotoAdapter.SpaceItemDecoration(3));
        photoAdapter = new EditPhotoAdapter(selectedMedia, 9);
        photoAdapter.setShowVideo(false);
        rvPhoto.setAdapter(photoAdapter);
        photoAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void refreshData() {

    }

    @OnTextChanged(value = R.id.et_content, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        // Shows the picture slots left out of 9 and the characters left out of 500. With 2 photos
        // and 120 characters the counts are 7 and 380. The same formula is repeated wherever the
        // selection changes.
        tvHint.setText("可添加" + (9 - selectedMedia.size()) + "图" + (500 - editable.length()) + "字");
    }

    @OnClick(value = {R.id.tv_left, R.id.tv_right, R.id.tv_begin_time, R.id.tv_end_time,
            R.id.tv_image, R.id.tv_video, R.id.tv_address, R.id.iv_video_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_video_delete:
                // Stops the preview player before hiding it, then clears every video field so the
                // next submit takes the no-video path and a new video can be picked.
                Jzvd.releaseAllVideos();
                rlVideo.setVisibility(View.GONE);
                videoCoverPath = null;
                videoPath = null;
                videoTime = 0;
                videoUrl = null;
                coverUrl = null;
                break;
            case R.id.tv_left:
                onBackPressed();
                break;
            case R.id.tv_right: {
                submitPublish();
                break;
            }
            case R.id.tv_begin_time:
                hideKeyboard();
                DatePickerHelper.show(this, "开始时间", DatePickerHelper.defaultDate(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based, hence the +1. Parts are not
                        // zero-padded, so year Y, month index 2 and day 5 give "Y-3-5".
                        String DAY = year + "-" + (month + 1) + "-" + dayOfMonth;
                        Logger.d("DATE", DAY);
                        tvBeginTime.setText(DAY);
                    }
                });
                break;
            case R.id.tv_end_time:
                hideKeyboard();
                DatePickerHelper.show(this, "结束时间", DatePickerHelper.defaultDate(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        String DAY = year + "-" + (month + 1) + "-" + dayOfMonth;
                        Logger.d("DATE", DAY);
                        tvEndTime.setText(DAY);
                    }
                });
                break;
            case R.id.tv_address:
                // Passes the city from the last device fix, which is null before any fix. A
                // PoiItem received later in receiveMessage replaces the address and coordinates.
                LocationActivity.start(this, city);
                break;
            case R.id.tv_image:
                // The current selection goes to the picker along with the limit of nine, and
                // onActivityResult replaces the whole list with the result.
                PictureHelper.selectPictures(this, 9, selectedMedia);
                break;
            case R.id.tv_video:
                // A post holds one video at most, so the current one must be deleted before
                // another is picked.
                if (videoPath != null) {
                    showMessage("已存在一个视屏，添加前请先删除！");
                    return;
                }
                PictureHelper.selectVideo(this, new ArrayList<>());
                break;

        }
    }

    /**
     * Checks the fields in order and stops at the first failure with a message. The address check
     * reads the visible label rather than the address field, so the "do not show location" label
     * passes while address stays empty.
     */
    private void submitPublish() {
        if ((title = etTitle.getText().toString().trim()).length() == 0) {
            showMessage("请输入任务标题");
            return;
        }
        if ((beginTime = tvBeginTime.getText().toString().trim()).length() == 0) {
            showMessage("请选择开始时间");
            return;
        }
        if ((endTime = tvEndTime.getText().toString().trim()).length() == 0) {
            showMessage("请选择结束时间");
            return;
        }
        if (tvAddress.getText().toString().trim().length() == 0) {
            showMessage("请选择地址");
            return;
        }
        // Only the length is checked: exactly 11 characters of any kind.
        if ((mobile = etMobile.getText().toString().trim()).length() != 11) {
            showMessage("请正确填写手机号");
            return;
        }
        taskLevel = 1;
        if (rgStatus.getCheckedRadioButtonId() == R.id.rb_urgent) {//紧急
            taskLevel = 2;
        }
        if ((content = etContent.getText().toString().trim()).length() == 0) {
            showMessage("请描述一下此任务");
            return;
        }
        // The loading indicator stays up until a presenter callback ends the chain with success or
        // an error.
        showLoading();
        hideKeyboard();
        // Upload order is video, then photos, then publish, and each step's callback starts the
        // next. With no media at all it publishes at once with null cover and video values.
        if (videoPath == null) {
            if (selectedMedia.size() == 0) {
                presenter.publishTask(title, content, address, mobile, beginTime, endTime, taskLevel, longitude, latitude, null, null, null, 0);
            } else {
                presenter.uploadPhotos(selectedMedia);
            }
        } else {
            presenter.fetchVideoInfo(videoPath, videoCoverPath);
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns here without touching the selection or the video.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> mediaList;
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    mediaList = PictureSelector.obtainMultipleResult(data);
                    // Cleared and refilled in place so the adapter, which holds this same list,
                    // sees the new selection after the notify.
                    selectedMedia.clear();
                    selectedMedia.addAll(mediaList);
                    photoAdapter.notifyDataSetChanged();
                    tvHint.setText("可添加" + (9 - selectedMedia.size()) + "图" + (500 - etContent.getText().toString().length()) + "字");
                    break;
                // single video picked
                case PictureHelper.VIDEO_REQUEST:
                    mediaList = PictureSelector.obtainMultipleResult(data);
                    Logger.d("videoPath", mediaList.get(0).getPath());
                    String uri = mediaList.get(0).getPath();
                    Logger.d("CHOOSE_REQUEST_SINGLE_VIDEO", JsonUtil.toJson(mediaList));
                    VideoItem videoItem = new VideoItem();
                    // The picker's path is parsed as a Uri and resolved back to a file path so
                    // PLMediaFile can open it.
                    videoItem.setVideoPath(FileUtil.getFilePathFromUri(this, Uri.parse(uri)));
                    generateVideoCover(videoItem);
                    // generateVideoCover leaves the cover null when no frame could be read. The
                    // video is then not attached and a failure message is shown.
                    if (videoItem.getVideoCover() == null) {
                        showMessage("视频封面获取失败");
                        break;
                    }
                    // Called directly instead of being posted to EventBus, so the video is
                    // attached right away on the main thread.
                    receiveMessage(videoItem);
                    break;
            }
        }
    }

    /**
     * Reads one frame with PLMediaFile and saves it as a PNG named by the current time in
     * milliseconds. It then stores that file and the duration in whole seconds on the item, so
     * 12,800 ms becomes 12. On a null frame it returns with nothing set. The finally block
     * releases the media file on every path, including that early return.
     */
    private void generateVideoCover(VideoItem videoBean) {
        Logger.d("getCover", "文件存在：" + new File(videoBean.getVideoPath()).exists());
        Logger.d("videoBean", JsonUtil.toJson(videoBean));
        PLMediaFile plMediaFile = new PLMediaFile(videoBean.getVideoPath());
        try {
            plMediaFile.getDurationMs();
            PLVideoFrame plVideoFrame = plMediaFile.getVideoFrameByIndex(1, true);
            Logger.d("getCover", "plMediaFile存在：" + true);
            Logger.d("getCover", "plVideoFrame：" + (plVideoFrame != null));
            if (plVideoFrame == null) {
                return;
            }
            Bitmap bitmap = plVideoFrame.toBitmap();
            File coverFile = new File(FileUtil.getSaveDirectory() + "/" + System.currentTimeMillis() + ".png");
            BitmapSaver.save(coverFile, bitmap);
            videoBean.setVideoTime((int) (plMediaFile.getDurationMs() / 1000));
            videoBean.setVideoCover(coverFile);
        } finally {
            plMediaFile.release();
        }
    }

    @Override
    public void onBackPressed() {
        // If the player handles the back press itself, the confirm dialog is skipped.
        if (Jzvd.backPress()) {
            return;
        }
        new AlertDialog.Builder(PublishCenterActivity.this).setTitle("提示").setMessage("确认放弃发布？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Jzvd.releaseAllVideos();
                        // Calls the superclass directly, because calling this override again would
                        // only reopen the dialog.
                        PublishCenterActivity.super.onBackPressed();
                    }
                })
                .create()
                .show();

    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, PublishCenterActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int i = view.getId();
        // Removes the item from the adapter's data and recomputes the hint from the adapter's new
        // count.
        if (i == R.id.iv_delete) {
            photoAdapter.getData().remove(position);
            tvHint.setText("可添加" + (9 - photoAdapter.getData().size()) + "图" + (500 - etContent.getText().toString().length()) + "字");
            photoAdapter.notifyDataSetChanged();
        } else if (i == com.luck.picture.lib.R.id.iv_photo) {
            // view type 1 is the "add picture" item
            if (photoAdapter.getItemViewType(position) == EditPhotoAdapter.TYPE_ADD) {
                // Tapping the add tile opens the picker with the current selection. Any other tile
                // opens a preview at its position.
                hideKeyboard();
                PictureHelper.selectPictures(this, 9, selectedMedia);
            } else {
                PictureHelper.previewPictures((BaseActivity) view.getContext(), photoAdapter.getData(), position);
            }
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            Logger.d("onLocationChanged", aMapLocation.toStr());
            // The address joins city, district and POI name with no separators. The city is also
            // kept on its own for LocationActivity.
            address = aMapLocation.getCity() + aMapLocation.getDistrict() + aMapLocation.getPoiName();
            city = aMapLocation.getCity();
            tvAddress.setText(address);
            longitude = aMapLocation.getLongitude();
            latitude = aMapLocation.getLatitude();
            Logger.d("onLocationChanged", longitude + "---" + latitude);
        }
    }


    /**
     * Runs on the main thread because it updates views. It handles three messages: a VideoItem
     * (also passed in directly by onActivityResult), a PoiItem that replaces the address and
     * coordinates, and the string "Not Address" that clears them. Any other object is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(Object object) {
        if (object instanceof VideoItem) {
            VideoItem bean = (VideoItem) object;
            // The item must already carry a cover file; onActivityResult checks for this before
            // calling.
            videoCoverPath = bean.getVideoCover().getPath();
            videoPath = bean.getVideoPath();
            videoTime = bean.getVideoTime();
            rlVideo.setVisibility(View.VISIBLE);
            jzvdStd.setUp(videoPath
                    , "", Jzvd.SCREEN_NORMAL);
            Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
            ImageLoader.load(videoCoverPath, jzvdStd.posterImageView);
        } else if (object instanceof PoiItem) {
            PoiItem poiItem = (PoiItem) object;
            // Unlike onLocationChanged, this branch leaves city unchanged.
            address = poiItem.getCityName() + poiItem.getAdName() + poiItem.getTitle();
            latitude = poiItem.getLatLonPoint().getLatitude();
            longitude = poiItem.getLatLonPoint().getLongitude();
            tvAddress.setText(address);
        } else if (object.equals("Not Address")) {
            address = "";
            latitude = 0;
            longitude = 0;
            tvAddress.setText("不显示位置");
        }
    }


    @Override
    public void onPublishSuccess() {
        dismissLoading();
        showMessage("发布成功！");
        // Finishes the screen first, then posts "hasContentFresh" for other subscribers on the
        // bus.
        finish();
        EventBusHelper.getInstance().post("hasContentFresh");
    }

    @Override
    public void onPublishError(int code, String message) {
        dismissLoading();
        showMessage(message);
    }

    @Override
    protected void onPermissionResult(boolean isAllGranted, List<String> grantList) {
        super.onPermissionResult(isAllGranted, grantList);
        // Location starts only when every requested permission was granted and the first granted
        // entry is fine location.
        if (isAllGranted && !grantList.get(0).equals(Manifest.permission.CAMERA)
                && grantList.get(0).equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
            LocationHelper locationHelper = new LocationHelper(this);
            locationHelper.setLocationListener(this);
            locationHelper.startLocation();
        }
    }

    @Override
    public void onVideoInfoError(int code, String message) {
        dismissLoading();
        showMessage(message);
    }

    @Override
    public void onPhotoUploadError(int code, String message) {
        dismissLoading();
        showMessage(message);
    }

    @Override
    public void onPhotosUploaded(List<String> urls) {
        Logger.d("uploadPhoto", JsonUtil.toJson(urls));
        // Joins the URLs with a trailing comma, so ["a","b"] becomes "a,b,". videoUrl and coverUrl
        // are non-null here only when the video step ran first.
        String coverString = "";
        for (String url : urls) {
            coverString = coverString + url + ",";
        }
        presenter.publishTask(title, content, address, mobile, beginTime, endTime, taskLevel, longitude, latitude, coverString, videoUrl, coverUrl, videoTime);

    }

    @Override
    public void onVideoInfoLoaded(PublishDetail publishDetail) {
        // Photos are uploaded after the video, so the final request carries both. With no photos
        // it publishes now with a null coverString.
        videoUrl = publishDetail.getVideo();
        coverUrl = publishDetail.getCover();
        if (selectedMedia.size() == 0) {
            presenter.publishTask(title, content, address, mobile, beginTime, endTime, taskLevel, longitude, latitude, null, videoUrl, coverUrl, videoTime);
        } else {
            presenter.uploadPhotos(selectedMedia);
        }
    }
}
