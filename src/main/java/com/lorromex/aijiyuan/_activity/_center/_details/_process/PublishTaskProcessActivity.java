/*
 * Lets the user write a title and description, attach up to nine photos and one video, and publish
 * them as a process clip of a task. Picked photos land in selectedMedia through onActivityResult.
 * A picked video gets a cover frame extracted on the device and is shown in the embedded player
 * through receiveMessage. Pressing publish checks the text, then drives the presenter through the
 * video upload, the photo upload and the publish call, with each view callback starting the next
 * step. Location fixes and EventBus messages fill the address fields, and the activity stays
 * registered on EventBus until onDestroy.
 */
package com.lorromex.aijiyuan._activity._center._details._process;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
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
import com.lorromex.hangkonggang.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;
import com.veldazo.library.base.BaseActivity;
import com.veldazo.library.helper.picture.adapter.EditPhotoAdapter;

import json.JsonUtil;
import log.Logger;
import tools.PermissionHelper;
import model.PublishDetail;
import model.VideoItem;
import utils.BitmapSaver;
import utils.FileUtil;
import util.ImageLoader;
import picture.PictureHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import com.luck.picture.lib.config.PictureConfig;

public class PublishTaskProcessActivity extends BaseActivity<PublishTaskPresenter> implements PublishTaskView, BaseQuickAdapter.OnItemChildClickListener, AMapLocationListener {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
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
    /**
     * Location permissions, requested once from initView.
     */
    protected String[] permissions = new String[]{"android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"};
    EditPhotoAdapter photoAdapter;
    /**
     * Title and content are saved at submit because the upload callbacks read them later to build
     * the publish request.
     */
    String title;
    String content;
    /**
     * Photo selection shown in the grid and handed to uploadPhotos; a picker result replaces it as
     * a whole.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    /**
     * Local file paths of the picked video and its extracted cover frame; a non-null videoPath
     * sends submit through the video upload and blocks picking a second video.
     */
    String videoPath, videoCover;
    int videoTime;
    String taskId;
    String address = "";
    String city;
    double longitude;
    double latitude;
    /**
     * URLs returned by the video upload; they travel on with the photo upload result, so deleting
     * the video must clear them.
     */
    String video, cover;

    public static void start(Context context, String taskId) {
        Intent starter = new Intent(context, PublishTaskProcessActivity.class);
        // The extra key "taskID" must match the key initView reads.
        starter.putExtra("taskID", taskId);
        context.startActivity(starter);
    }

    /**
     * Takes frame index 1 as the cover and saves it as a PNG named by the current millis in the
     * cache dir. If no frame comes back, a message is shown and the video gets no cover.
     */
    private void generateVideoCover(VideoItem videoBean) {
        Logger.log("getCover", "文件存在：" + (new File(videoBean.getVideoPath()).exists()));
        Logger.log("videoBean", JsonUtil.toJson(videoBean));
        PLMediaFile plMediaFile = new PLMediaFile(videoBean.getVideoPath());
        plMediaFile.getDurationMs();
        int frameIndex = 1;
        PLVideoFrame plVideoFrame = plMediaFile.getVideoFrameByIndex(frameIndex, true);
        Logger.log("getCover", "plMediaFile存在：" + (plMediaFile != null));
        Logger.log("getCover", "plVideoFrame：" + (plVideoFrame != null));
        // With no frame the cover stays unset, so onActivityResult does not attach the video.
        if (plVideoFrame == null) {
            plMediaFile.release();
            showMessage("视频封面获取失败");
            return;
        }
        Bitmap bitmap = plVideoFrame.toBitmap();
        File file = new File(FileUtil.getCacheDir() + "/" + System.currentTimeMillis() + ".png");
        BitmapSaver.save(file, bitmap);
        // Duration is truncated to whole seconds, e.g. 12,800 ms gives 12.
        videoBean.setVideoTime((int) (plMediaFile.getDurationMs() / 1000L));
        // The media file is released only after its duration has been read.
        plMediaFile.release();
        videoBean.setVideoCover(file);
    }

    @Override
    public void onPhotoUploadFailed(int code, String msg) {
        hideLoading();
        showMessage(msg);
    }

    @Override
    public void onVideoUploadFailed(int code, String msg) {
        hideLoading();
        showMessage(msg);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void createPresenter() {
        mPresenter = new PublishTaskPresenter();
    }

    private void initRecyclerView() {
        // Three columns, matching the span count given to the item decoration.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rvPhoto.setLayoutManager(gridLayoutManager);
        rvPhoto.addItemDecoration(new EditPhotoAdapter.PhotoItemDecoration(3));
        // Nine is the photo cap, and the hint counter subtracts from the same nine.
        photoAdapter = new EditPhotoAdapter(selectedMedia, 9);
        photoAdapter.setShowVideo(false);
        rvPhoto.setAdapter(photoAdapter);
        photoAdapter.setOnItemChildClickListener(this);
    }

    @OnTextChanged(value = R.id.et_content, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        // Shows the photo slots and characters still free, from caps of 9 and 500; with 2 photos
        // and 30 characters it reads 7 photos and 470 characters. This counts untrimmed text,
        // while submit trims it.
        tvHint.setText("可添加" + (9 - selectedMedia.size()) + "图" + (500 - s.length()) + "字");
    }

    private void submit() {
        // Title is checked before content, so only the first empty field is reported.
        title = etTitle.getText().toString().trim();
        if (title.length() == 0) {
            showMessage("请输入片段名称~");
            return;
        }
        content = etContent.getText().toString().trim();
        if (content.length() == 0) {
            showMessage("请描述一下此片段~");
            return;
        }
        showWaitingDialog();
        hideSoftKeyboard();
        // Three routes: text only publishes at once, photos only are uploaded first, and a video
        // is uploaded first while onVideoUploaded decides whether photos follow.
        if (videoPath == null) {
            if (selectedMedia.size() == 0) {
                mPresenter.publishTask(taskId, title, content, null, null, null);
            } else {
                mPresenter.uploadPhotos(selectedMedia);
            }
        } else {
            mPresenter.uploadVideo(videoPath, videoCover);
        }
    }

    @Override
    public void onPublishSuccess() {
        hideLoading();
        showMessage("发布成功！");
        finish();
        // Posted after finish(); the activity stays registered until onDestroy, and its own
        // receiveMessage lets this string fall through every case.
        EventBus.getDefault().post("hasContentFresh");
    }

    @Override
    public void onPublishFailed(int code, String msg) {
        hideLoading();
        showMessage(msg);
    }

    @Override
    public void onPhotoUploaded(List<String> list) {
        Logger.log("uploadPhoto", JsonUtil.toJson(list));
        // Joins the URLs with a trailing comma, e.g. ["a","b"] gives "a,b,", which publishTask
        // trims; an empty list gives "", which is non-null and still sets type 2.
        Iterator<String> iterator = list.iterator();
        String photo = "";
        while (iterator.hasNext()) {
            photo = photo + iterator.next() + ",";
        }
        // video and cover hold the video upload's URLs when that step ran first in the chain;
        // otherwise they are null.
        mPresenter.publishTask(taskId, title, content, photo, video, cover);
    }

    @Override
    public void onVideoUploaded(PublishDetail publishDetail) {
        video = publishDetail.getVideo();
        cover = publishDetail.getCover();
        // With photos selected the chain goes on to uploadPhotos, whose callback then publishes
        // with these video URLs.
        if (selectedMedia.size() == 0) {
            mPresenter.publishTask(taskId, title, content, null, video, cover);
        } else {
            mPresenter.uploadPhotos(selectedMedia);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves all state as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                // The picker result replaces the selection instead of being appended to it.
                selectedMedia.clear();
                selectedMedia.addAll(result);
                photoAdapter.notifyDataSetChanged();
                tvHint.setText("可添加" + (9 - selectedMedia.size()) + "图" + (500 - etContent.getText().toString().length()) + "字");
            } else if (requestCode == PictureHelper.VIDEO_REQUEST) {
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                Logger.log("videoPath", result.get(0).getPath());
                String videoPath = result.get(0).getPath();
                Logger.log("CHOOSE_REQUEST_SINGLE_VIDEO", JsonUtil.toJson(result));
                VideoItem videoBean = new VideoItem();
                // The picked path is turned into a file path through a Uri, since PLMediaFile
                // opens the video by path.
                videoBean.setVideoPath(FileUtil.getPathFromUri(this, Uri.parse(videoPath)));
                generateVideoCover(videoBean);
                // receiveMessage is called directly, not through EventBus, and only once a cover
                // file was saved, because it reads the cover's path.
                if (videoBean.getVideoCover() != null) {
                    receiveMessage(videoBean);
                }
            }
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The guard avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setTitleText("上传流程片段");
        tvRight.setText("发布");
        tvLeft.setText("取消");
        tvLeft.setVisibility(View.VISIBLE);
        initRecyclerView();
        taskId = getIntent().getStringExtra("taskID");
        // The back icon is hidden because the left text acts as cancel.
        findViewById(R.id.iv_back).setVisibility(View.GONE);
        requestPermission(new String[][]{permissions});// 申请定位权限
        // Progress, time, clarity and bottom control views are hidden so the player serves as a
        // preview.
        jzvdStd.progressBar.setVisibility(View.GONE);
        jzvdStd.backButton.setVisibility(View.GONE);
        jzvdStd.bottomContainer.setVisibility(View.GONE);
        jzvdStd.currentTimeTextView.setVisibility(View.GONE);
        jzvdStd.videoCurrentTime.setVisibility(View.GONE);
        jzvdStd.clarity.setVisibility(View.GONE);
        jzvdStd.totalTimeTextView.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_task_process;
    }

    @Override
    public void onBackPressed() {
        // The player may consume the press first, for example to leave full screen.
        if (Jzvd.backPress()) {
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确认放弃发布？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Jzvd.releaseAllVideos();
                        // The activity's own onBackPressed is bypassed so that confirming leaves
                        // the screen instead of showing the dialog again.
                        PublishTaskProcessActivity.super.onBackPressed();
                    }
                })
                .create().show();
    }

    @OnClick({R.id.tv_left, R.id.tv_right, R.id.tv_image, R.id.tv_video, R.id.iv_video_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                onBackPressed();
                break;
            case R.id.tv_right:
                submit();
                break;
            case R.id.tv_image:
                PictureHelper.selectImages(this, 9, selectedMedia);
                break;
            case R.id.tv_video:
                // Only one video is allowed; the current one must be deleted before another is
                // picked.
                if (videoPath != null) {
                    showMessage("已存在一个视屏，添加前请先删除！");
                    return;
                }
                List<LocalMedia> localMedia = new ArrayList<>();
                PictureHelper.selectVideo(this, localMedia);
                break;
            case R.id.iv_video_delete:
                // All four video fields are cleared so the next submit takes the no-video route
                // and sends no earlier URLs.
                Jzvd.releaseAllVideos();
                rlVideo.setVisibility(View.GONE);
                videoPath = null;
                videoCover = null;
                video = null;
                cover = null;
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPermissionResult(boolean isSuccessful, List<String> deniedList) {
        super.onPermissionResult(isSuccessful, deniedList);
        // A new PermissionHelper request, with this activity as callback, starts only when the
        // result is successful and the first entry of deniedList is the fine location permission.
        if (isSuccessful && !deniedList.get(0).equals("android.permission.CAMERA")
                && deniedList.get(0).equals("android.permission.ACCESS_FINE_LOCATION")) {
            PermissionHelper mPermissionHelper = new PermissionHelper(PublishTaskProcessActivity.this);
            mPermissionHelper.setCallback(this);
            mPermissionHelper.request();
        }
    }

    /**
     * Handles a picked video, a chosen POI or the reset of the address.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(Object obj) {
        if (obj instanceof VideoItem) {
            VideoItem bean = (VideoItem) obj;
            // Needs a cover file; onActivityResult calls in only after one was saved.
            videoCover = bean.getVideoCover().getPath();
            videoPath = bean.getVideoPath();
            videoTime = bean.getVideoTime();
            rlVideo.setVisibility(View.VISIBLE);
            // The player gets the local video path, and the cover frame is drawn as its poster.
            jzvdStd.setUp(videoPath, "", Jzvd.SCREEN_NORMAL);
            Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
            ImageLoader.display(videoCover, jzvdStd.posterImageView);
        } else if (obj instanceof PoiItem) {
            PoiItem poiItem = (PoiItem) obj;
            // City, district and POI title are joined with no separator; a later location fix or
            // POI overwrites the result.
            address = poiItem.getCityName() + poiItem.getAdName() + poiItem.getTitle();
            latitude = poiItem.getLatLonPoint().getLatitude();
            longitude = poiItem.getLatLonPoint().getLongitude();
        } else if (obj.equals("Not Address")) {
            address = "";
            latitude = 0;
            longitude = 0;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.iv_delete) {
            // Removal goes through the adapter's list, and the hint is rebuilt from that list's
            // new size.
            photoAdapter.getData().remove(position);
            tvHint.setText("可添加" + (9 - photoAdapter.getData().size()) + "图" + (500 - etContent.getText().toString().length()) + "字");
            photoAdapter.notifyDataSetChanged();
        } else if (id == com.luck.picture.lib.R.id.iv_photo) {
            // The add cell opens the picker with the current selection; any other cell opens a
            // preview at its position.
            if (photoAdapter.getItemViewType(position) == EditPhotoAdapter.TYPE_ADD) {
                // 最后一个 添加
                hideSoftKeyboard();
                PictureHelper.selectImages(this, 9, selectedMedia);
            } else {
                PictureHelper.previewImages((BaseActivity) view.getContext(), photoAdapter.getData(), position);
            }
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            Logger.log("onLocationChanged", aMapLocation.toStr());
            // Each non-null fix overwrites the address and coordinates, so whichever comes last, a
            // fix or a POI pick, wins; city is set only here.
            address = aMapLocation.getCity() + aMapLocation.getDistrict() + aMapLocation.getPoiName();
            city = aMapLocation.getCity();
            longitude = aMapLocation.getLongitude();
            latitude = aMapLocation.getLatitude();
            Logger.log("onLocationChanged", longitude + "---" + latitude);
        }
    }

}
