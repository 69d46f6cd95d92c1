/*
 * Previews a recorded video on a loop. Depending on the static CameraActivity.sourceType, it
 * either uploads the video with a title and cover frame, or hands it back to earlier screens. The
 * publish button reads the title and captures a cover image from the frame at frameTime. It then
 * either calls the presenter, whose result arrives in onPublishSuccess or showStatus, or builds a
 * VideoItem and posts it on EventBus. frameTime is replaced by any Integer event received while
 * the activity is registered on the bus; registration starts in initData and ends in onDestroy.
 * Both exit paths close CameraActivity, CutVideoActivity and this screen through BaseApplication.
 */
package com.lorromex.aijiyuan._activity._video._camera._publish;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.lorromex.aijiyuan._activity._video._camera.CameraActivity;
import com.lorromex.aijiyuan._activity._video._camera.CutVideoActivity;
import com.lorromex.aijiyuan._activity._video._record.ChooseCoverActivity;
import com.lorromex.hangkonggang.R;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.veldazo.library.base.BaseActivity;
import com.veldazo.library.base.BaseApplication;

import java.io.File;

import org.greenrobot.eventbus.ThreadMode;

import model.VideoItem;
import contract.PageContract;
import eventbus.EventBusHelper;
import org.greenrobot.eventbus.Subscribe;
import log.Logger;
import utils.BitmapSaver;
import utils.FileUtil;

public class PublishVideoActivity extends BaseActivity<PublishVideoPresenter> implements PageContract {
    @BindView(R.id.jzvdStd)
    JzvdStd jzvdStd;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_choose_cover)
    TextView tvChooseCover;
    @BindView(R.id.cb_save)
    CheckBox cbSave;

    /**
     * Set in initData from the "videoPath" extra that start puts on the intent. It is read by the
     * player, the cover capture, the media-scan broadcast and the upload.
     */
    private String videoPath;//视频路径
    /**
     * Time passed to PLMediaFile.getVideoFrameByTime when the cover is taken. It starts at 1 and
     * is replaced only by receiveMessage.
     */
    private int frameTime =  1;//视频帧时间

    /**
     * 勾选保存时通知系统媒体库扫描该视频
     */
    private void notifyMediaSaved() {
        // The media scan is requested only when the save box is checked, but the temp directory
        // below is cleared on every call.
        if (cbSave.isChecked()) {
            //保存到系统相册
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + videoPath)));
        }
        FileUtil.deleteFile(FileUtil.getTempDir(),true);
    }

    /**
     * 截取指定时间的视频帧保存为封面图片
     */
    private File captureCoverFile() {
        // The media file is released right after the frame is taken and before the bitmap is
        // written, so no handle is held while saving. The PNG is named from
        // System.currentTimeMillis under the cover directory.
        PLMediaFile plMediaFile = new PLMediaFile(videoPath);
        Bitmap bitmap = plMediaFile.getVideoFrameByTime(frameTime, true).toBitmap();
        plMediaFile.release();
        File coverFile = new File(FileUtil.getCoverDir() + "/" + System.currentTimeMillis() + ".png");
        BitmapSaver.save(coverFile,bitmap);
        return coverFile;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_video;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //无title和全屏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Android requires window features to be requested before content is added, so the
        // no-title request and the fullscreen flag come before super.onCreate.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    /**
     * Stores the path under the "videoPath" key that initData reads back.
     */
    public static void start(Context context, String videoPath) {
        Intent intent = new Intent(context, PublishVideoActivity.class);
        intent.putExtra("videoPath", videoPath);
        context.startActivity(intent);
    }



    /**
     * Used by the non-upload branch. It reads the duration and captures the cover while the player
     * and file are still in place, then closes the three screens and presses back. Only after that
     * does it post the VideoItem, carrying duration, path and cover file.
     */
    private void postVideoResult(String videoPath) {
        //通知发生了改变
        VideoItem item = new VideoItem();
        // Integer division truncates, so a duration of 15900 becomes 15.
        item.setVideoTime((int)(jzvdStd.getDuration()/1000));
        item.setVideoPath(videoPath);
        item.setVideoCover(captureCoverFile());

        BaseApplication.getInstance().finishActivity(CameraActivity.class.getSimpleName());
        BaseApplication.getInstance().finishActivity(getClass().getSimpleName());
        BaseApplication.getInstance().finishActivity(CutVideoActivity.class.getSimpleName());
        onBackPressed();
        EventBusHelper.getInstance().post(item);
    }

    @Override
    public void createPresenter() {
        presenter = new PublishVideoPresenter();
    }

    @Override
    public void initListener() {

    }

    /**
     * Called after a successful upload. It applies the save checkbox and temp cleanup, hides the
     * loading dialog and closes the same three screens as postVideoResult, but posts no VideoItem.
     */
    @Override
    public void onPublishSuccess() {
        notifyMediaSaved();
        dismissLoading();
        BaseApplication.getInstance().finishActivity(CameraActivity.class.getSimpleName());
        BaseApplication.getInstance().finishActivity(getClass().getSimpleName());
        BaseApplication.getInstance().finishActivity(CutVideoActivity.class.getSimpleName());
    }

    @Override
    public void showStatus(int state, String msg) {
        dismissLoading();
    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress reports it consumed the press, the activity is not closed.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void initData(Bundle bundle) {
        setTitleBarVisible(false);
        // The check keeps a repeated initData from registering this subscriber twice.
        // receiveMessage depends on this registration.
        if (!EventBusHelper.getInstance().isRegistered(this)) {
            EventBusHelper.getInstance().register(this);
        }
        videoPath = getIntent().getStringExtra("videoPath");
        // Controls are hidden and looping is switched on before startVideo, so the clip plays as a
        // continuous preview with no back, fullscreen or bottom bar.
        jzvdStd.setUp(videoPath, "");
        jzvdStd.backButton.setVisibility(View.GONE);
        jzvdStd.fullscreenButton.setVisibility(View.GONE);
        jzvdStd.bottomContainer.setVisibility(View.GONE);
        jzvdStd.jzDataSource.looping = true;
        jzvdStd.startVideo();
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_publish:
                String title = etContent.getText().toString().trim();
                // A non-empty trimmed title is required only when sourceType is 992. For 991 an
                // empty title is allowed, and for any other value the button does nothing.
                if (CameraActivity.sourceType == 992 && title.length() == 0) {
                    showToast("请输入标题~");
                    return;
                }
                if (CameraActivity.sourceType == 992) {
                    //上传视频
                    showLoading();
                    // The loading dialog shown above is dismissed in onPublishSuccess or showStatus.
                    presenter.publishVideo(etContent.getText().toString().trim(), String.valueOf(jzvdStd.getDuration() / 1000),
                            captureCoverFile(), videoPath, true);
                } else if (CameraActivity.sourceType == 991) {
                    notifyMediaSaved();
                    postVideoResult(videoPath);
                }
                break;
            case R.id.tv_choose_cover:
                // Opens cover selection for the same file. frameTime changes only through
                // receiveMessage, which accepts any Integer posted on the bus.
                ChooseCoverActivity.start(this,videoPath);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData.
        EventBusHelper.getInstance().unregister(this);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Releases every Jzvd player whenever this screen pauses.
        Jzvd.releaseAllVideos();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(Integer frameTime) {
        Logger.debug("receiveMessage", frameTime + "");
        this.frameTime = frameTime;
    }
}
