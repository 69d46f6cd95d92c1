/*
 * Publish screen for a recorded video. It loops the file on a SurfaceView through a MediaPlayer,
 * and a tap toggles pause. The user can pick a cover time in ChooseCoverActivity, which sends the
 * time back as an Integer event to receiveMessage. Upload depends on
 * VideoRecordActivity.sourceType: 992 requires a title, and 991 returns a VideoItem over the event
 * bus instead of calling presenter.publish. After a successful publish, the record and compose
 * screens are closed together with this one.
 */
package com.lorromex.aijiyuan._activity._video._record;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorromex.aijiyuan._activity._video._record._compose.VideoComposeActivity;
import com.lorromex.hangkonggang.R;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;
import com.veldazo.library.base.BaseActivity;
import com.veldazo.library.base.BaseApplication;

import eventbus.EventBusHelper;
import org.greenrobot.eventbus.Subscribe;
import log.Logger;
import model.VideoItem;
import shortvideo.ToastUtil;
import utils.BitmapSaver;
import utils.FileUtil;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.ThreadMode;

import com.lorromex.aijiyuan._activity._video._record.PlaybackPresenter;
import com.lorromex.aijiyuan._activity._video._record.PlaybackView;

/**
 * 发布页面
 */
public class PlaybackActivity extends BaseActivity<PlaybackPresenter> implements PlaybackView {
    /**
     * When checked at upload time, a media-scan broadcast is sent for the video file so that it
     * shows up in the device's media library.
     */
    @BindView(R.id.cb_save)
    CheckBox cbSave;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.ivStop)
    ImageView ivStop;
    @BindView(R.id.ivCover)
    ImageView ivCover;

    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    private MediaPlayer mediaPlayer;
    private ProgressBar progressBar;

    private String videoPath;
    private int previousOrientation;
    /**
     * Saved when the user pauses or the surface is destroyed, and restored with seekTo on resume
     * or when the surface is recreated.
     */
    private int playbackPosition = 0;

    /**
     * Time used to grab the cover frame. It starts at 1 and is replaced by each value from
     * receiveMessage.
     */
    private int coverTime = 1;

    /**
     * Registered in initView, so info events never fall through to any default handling.
     */
    private MediaPlayer.OnInfoListener infoListener = new MediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
            // Returning true marks every info event as handled.
            return true;
        }
    };

    /**
     * The switch looks at the third argument, the extra code, not at what.
     */
    private MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {

        //播放错误监听
        @Override
        public boolean onError(MediaPlayer mediaPlayer, int what, int errorCode) {
            String errorInfo = "unknown error !";
            // For MEDIA_ERROR_IO it returns false with no toast. MediaPlayer then calls the completion listener, which finishes
            // the activity.
            switch (errorCode) {
                case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                    errorInfo = "Unsupported bitstream!";
                    break;
                case MediaPlayer.MEDIA_ERROR_MALFORMED:
                    errorInfo = "Malformed bitstream!";
                    break;
                case MediaPlayer.MEDIA_ERROR_IO:
                    return false;
                case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                    errorInfo = "Timeout!";
                    break;
            }

            // A final copy is needed so the anonymous Runnable can capture it.
            final String finalErrorInfo = errorInfo;
            runOnUiThread(new Runnable() {//runOnUiThread 放到主线程中执行
                @Override
                public void run() {
                    ToastUtil.show(PlaybackActivity.this, finalErrorInfo);
                }
            });
            // Finishing here and returning true marks the error as handled, so MediaPlayer does
            // not also call the completion listener.
            finish();
            return true;
        }
    };

    /**
     * surfaceCreated turns looping on, so reaching the end of the video normally restarts it
     * instead of getting here.
     */
    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {

        //视频播放完成监听
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.show(PlaybackActivity.this, "Play Completed !");
                }
            });
            finish();
        }
    };

    private MediaPlayer.OnBufferingUpdateListener bufferingListener = new MediaPlayer.OnBufferingUpdateListener() {

        //视频缓冲监听
        @Override
        public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        }
    };

    private MediaPlayer.OnVideoSizeChangedListener videoSizeListener = new MediaPlayer.OnVideoSizeChangedListener() {

        //视频宽高改变监听
        @Override
        public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        }
    };

    /**
     * Grabs the frame at coverTime and releases the media file before converting it to a bitmap.
     * The bitmap is shown in ivCover and saved as a PNG in the cache directory, named by the
     * current milliseconds. Each call therefore writes a new file, and the work runs on the
     * calling thread.
     */
    private File createCoverFile() {
        PLMediaFile mediaFile = new PLMediaFile(videoPath);
        PLVideoFrame frame = mediaFile.getVideoFrameByTime(coverTime, true);
        mediaFile.release();
        Bitmap bitmap = frame.toBitmap();
        ivCover.setImageBitmap(bitmap);
        File file = new File(FileUtil.getCacheDirectory() + "/" + System.currentTimeMillis() + ".png");
        BitmapSaver.save(file, bitmap);
        return file;
    }

    /**
     * The video keeps its aspect ratio and is fitted to the screen's width or height. For a
     * 1080x1920 screen, a 1280x720 video has ratio 0.5625, below 1.78, so the height becomes
     * 1080/1280*720 = 607. A 720x1280 video matches the screen ratio, takes the else branch and
     * gets width 1920/1280*720 = 1080.
     */
    private void adjustSurfaceSize() {
        //调整surfaceView的尺寸以满足视频全屏播放又不会拉伸
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int screenWidth = outMetrics.widthPixels;
        int screenHeight = outMetrics.heightPixels;

        int videoWidth = mediaPlayer.getVideoWidth();
        int videoHeight = mediaPlayer.getVideoHeight();
        float screenRatio = (float) screenHeight / (float) screenWidth;
        float videoRatio = (float) videoHeight / (float) videoWidth;
        if (screenRatio > videoRatio) {
            screenHeight = (int) ((float) screenWidth / (float) videoWidth * (float) videoHeight);
        } else {
            screenWidth = (int) ((float) screenHeight / (float) videoHeight * (float) videoWidth);
        }
        surfaceHolder.setFixedSize(screenWidth, screenHeight);
    }

    public static void startWithPath(Activity activity, String videoPath) {
        // Launches PlaybackActivity2 with the video path under MP4_PATH.
        Intent intent = new Intent(activity, PlaybackActivity2.class);
        intent.putExtra("MP4_PATH", videoPath);
        activity.startActivity(intent);
    }

    public static void startWithPathAndOrientation(Activity activity, String videoPath, int previousOrientation) {
        Intent intent = new Intent(activity, PlaybackActivity2.class);
        intent.putExtra("MP4_PATH", videoPath);
        intent.putExtra("PREVIOUS_ORIENTATION", previousOrientation);
        activity.startActivity(intent);
    }

    /**
     * Used when sourceType is 991. Duration is in whole seconds, e.g. 15500 ms becomes 15. The
     * record and compose screens close with this one, and the item is then posted on the event
     * bus.
     */
    private void publishWithoutUpload() {
        VideoItem item = new VideoItem();
        item.setVideoTime(mediaPlayer.getDuration() / 1000);
        item.setVideoPath(videoPath);
        item.setVideoCover(createCoverFile());
        // The activities are finished by their simple class names.
        BaseApplication.getInstance().finishActivity(VideoRecordActivity.class.getSimpleName());
        BaseApplication.getInstance().finishActivity(VideoComposeActivity.class.getSimpleName());
        // This screen starts closing before the item is posted; subscribers elsewhere still
        // receive it.
        onBackPressed();
        EventBusHelper.getDefault().post(item);
    }

    @Override
    public void createPresenter() {
        presenter = new PlaybackPresenter();
    }

    @Override
    public void finish() {
        //恢复原来的playback activity的方向
        if (previousOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.finish();
    }

    @OnClick({R.id.tv_choose_cover, R.id.upload_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_choose_cover:
                // The orientation is passed along so that ChooseCoverActivity can restore it as
                // well when it finishes.
                ChooseCoverActivity.start(this, this.videoPath, previousOrientation);
                break;
            case R.id.upload_btn:
                // The title is trimmed, so a title of only spaces counts as empty under the 992
                // rule.
                String contentStr = etContent.getText().toString().trim();
                // 992: a title is required before uploading
                if (VideoRecordActivity.sourceType == 992) {
                    if (contentStr.length() == 0) {
                        showMessage("请输入标题~");
                        return;
                    }
                }
                if (cbSave.isChecked()) {
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + videoPath)));
                }
                // 991: hand the video back through the event bus instead of uploading it
                if (VideoRecordActivity.sourceType == 991) {
                    publishWithoutUpload();
                    return;
                }
                showLoadingDialog();
                // Duration is sent as whole seconds in a string. The cover file is created again
                // here from the current coverTime.
                presenter.publish(contentStr, String.valueOf(mediaPlayer.getDuration() / 1000), createCoverFile(), videoPath, true);
                progressBar.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //全屏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Window feature and flags are set before super.onCreate, because requestWindowFeature
        // must run before any content view is installed.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        Logger.debug("activityName", getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is stopped and released, and the activity leaves the event bus, so
        // receiveMessage is no longer called.
        mediaPlayer.stop();
        mediaPlayer.release();
        EventBusHelper.getDefault().unregister(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN toggles playback. Pausing stores the position and shows ivStop;
        // resuming seeks back to that position first.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (mediaPlayer.isPlaying()) {
                this.playbackPosition = mediaPlayer.getCurrentPosition();
                mediaPlayer.pause();
                ivStop.setVisibility(View.VISIBLE);
            } else {
                mediaPlayer.seekTo(this.playbackPosition);//恢复之前暂停的位置
                mediaPlayer.start();
                ivStop.setVisibility(View.GONE);
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 获取视频封面图位置
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(Integer msg) {
        Logger.debug("receiveMessage", msg + "");
        coverTime = msg;
        createCoverFile();
    }

    @Override
    public void showError(int errCode, String msg) {
        // Hides the loading dialog and the progress bar so that the user can try the upload again.
        hideLoadingDialog();
        progressBar.setVisibility(View.GONE);
        showMessage(msg);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // EventBus throws when the same subscriber registers twice, so registration is guarded.
        if (!EventBusHelper.getDefault().isRegistered(this)) {
            EventBusHelper.getDefault().register(this);
        }
        progressBar = findViewById(R.id.progressBar);
        progressBar.setMax(100);
        videoPath = getIntent().getStringExtra("MP4_PATH");
        Logger.debug("videoPath", videoPath);
        previousOrientation = getIntent().getIntExtra("PREVIOUS_ORIENTATION", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnInfoListener(infoListener);
        mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
        mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
        mediaPlayer.setOnCompletionListener(completionListener);
        mediaPlayer.setOnErrorListener(errorListener);
        // 991 uploads need no title, so the title field is hidden.
        if (VideoRecordActivity.sourceType == 991) {
            etContent.setVisibility(View.GONE);
        }
        // The SurfaceView id comes from the picture library's R class.
        surfaceView = findViewById(com.luck.picture.lib.R.id.video);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {

            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                mediaPlayer.setDisplay(surfaceHolder);
                // The player is reset and prepared synchronously, then seeks to the saved
                // position, so coming back from the background continues where playback stopped.
                // An IOException is only printed, and start is still called afterwards.
                if (!"".equals(videoPath) && !mediaPlayer.isPlaying()) {
                    try {
                        mediaPlayer.reset();
                        mediaPlayer.setLooping(true);
                        mediaPlayer.setDataSource(videoPath);
                        mediaPlayer.prepare();
                        mediaPlayer.seekTo(playbackPosition);
                    } catch (IOException exception) {
                        exception.printStackTrace();
                    }
                }
                // Runs after prepare, because the video's width and height are only known once the
                // player is prepared.
                adjustSurfaceSize();
                mediaPlayer.start();
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                // Stopping means the player must be prepared again, and the reset/prepare in
                // surfaceCreated does that when the surface returns.
                if (mediaPlayer.isPlaying()) {
                    PlaybackActivity.this.playbackPosition = mediaPlayer.getCurrentPosition();
                    mediaPlayer.stop();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_playback;
    }

    @Override
    public void onPublishSuccess() {
        // Same closing steps as the 991 path: the record and compose screens are finished, then
        // this screen goes back.
        hideLoadingDialog();
        BaseApplication.getInstance().finishActivity(VideoRecordActivity.class.getSimpleName());
        BaseApplication.getInstance().finishActivity(VideoComposeActivity.class.getSimpleName());
        onBackPressed();
    }

    @Override
    public void refreshData() {

    }

}
