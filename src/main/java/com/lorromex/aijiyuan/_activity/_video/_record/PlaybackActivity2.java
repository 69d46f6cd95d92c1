/*
 * Plays a recorded clip with a watermark, lets the user pause it by touch and pick a cover frame,
 * then saves an edited copy and either uploads it or hands it back to the caller. initView builds
 * the PLShortVideoEditor from the MP4_PATH extra and starts playback. The upload button calls
 * save(), and the editor's listener callbacks drive the progress dialog and, on success, branch on
 * VideoRecordActivity.sourceType. The cover time is shared state: an Integer arriving over
 * EventBus replaces coverTime, and every later saveCoverFrame call grabs that frame. Editor
 * callbacks may arrive off the UI thread, so the UI work inside them is posted through
 * runOnUiThread.
 */
package com.lorromex.aijiyuan._activity._video._record;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorromex.aijiyuan._activity._video._record._compose.VideoComposeActivity;
import com.lorromex.hangkonggang.R;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;
import com.qiniu.pili.droid.shortvideo.PLVideoEditSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.qiniu.pili.droid.shortvideo.PLWatermarkSetting;
import com.veldazo.library.base.BaseActivity;
import com.veldazo.library.base.BaseApplication;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import model.VideoItem;
import shortvideo.RecordPaths;
import shortvideo.ToastUtil;
import dialog.ConcatProgressDialog;
import log.Logger;
import com.lorromex.aijiyuan._activity._video._record.PlaybackPresenter;
import com.lorromex.aijiyuan._activity._video._record.PlaybackView;
import utils.BitmapSaver;
import utils.FileUtil;

public class PlaybackActivity2 extends BaseActivity<PlaybackPresenter> implements PlaybackView, PLVideoSaveListener {
    @BindView(R.id.iv_stop)
    ImageView ivStop;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.cb_save)
    CheckBox cbSave;
    @BindView(R.id.preview)
    GLSurfaceView mPreviewView;
    private String videoPath;
    private PLShortVideoEditor shortVideoEditor;
    private ConcatProgressDialog progressDialog;
    /**
     * True while playback is paused by a touch; onTouchEvent flips it on each ACTION_DOWN.
     */
    private boolean isPaused;
    /**
     * Position read just before pausing and sought back to on resume, so playback continues from
     * the same point.
     */
    private int seekPosition = 0;
    /**
     * Time passed to getVideoFrameByTime for the cover; starts at 1 and is replaced by each
     * Integer that receiveMessage receives.
     */
    private int coverTime = 1;
    /**
     * Orientation of the launching screen, read from the intent with portrait as the default;
     * finish uses it to restore landscape.
     */
    private int previousOrientation;

    /**
     * Fixed width 0.2 at x 0.75, with a height taken from the frame at index 1. For a 720x1280
     * frame, height = 720 * 0.06 / 1280 = 0.03375, so y = 1 - 0.03375 - 0.05 = 0.91625, which
     * leaves a 0.05 gap below the mark.
     */
    private PLWatermarkSetting createWatermarkSetting() {
        PLWatermarkSetting watermarkSetting = new PLWatermarkSetting();
        watermarkSetting.setResourceId(R.drawable.water_mark);
        PLMediaFile mediaFile = new PLMediaFile(videoPath);
        PLVideoFrame coverFrame = mediaFile.getVideoFrameByIndex(1, true);
        float width = 0.2f;
        // height scaled by the frame's aspect ratio, placed near the bottom right
        float height = coverFrame.getWidth() * 0.06f / coverFrame.getHeight();
        mediaFile.release();
        watermarkSetting.setPosition(0.75f, 1.0f - height - 0.05f);
        watermarkSetting.setSize(width, height);
        return watermarkSetting;
    }

    /**
     * Grabs the frame at coverTime, shows it in ivCover on the UI thread, and writes it as a PNG
     * named by the current milliseconds in FileUtil's save dir. Each call writes a new file, so
     * every cover pick and the final save leave their own PNG.
     */
    private File saveCoverFrame() {
        PLMediaFile mediaFile = new PLMediaFile(videoPath);
        PLVideoFrame coverFrame = mediaFile.getVideoFrameByTime(coverTime, true);
        final Bitmap bitmap = coverFrame.toBitmap();
        mediaFile.release();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ivCover.setImageBitmap(bitmap);
            }
        });
        File mFile = new File(FileUtil.getSaveDir() + "/" + System.currentTimeMillis() + ".png");
        BitmapSaver.save(mFile, bitmap);
        return mFile;
    }

    private void sendVideoResult(String path) {
        VideoItem data = new VideoItem();
        // Duration in whole seconds, truncated: 5900 ms gives 5.
        data.setVideoTime((int) (shortVideoEditor.getDurationMs() / 1000));
        data.setVideoPath(path);
        data.setVideoCover(saveCoverFrame());
        // Closes the recording and compose screens, leaves this one, then posts the VideoItem;
        // receiveMessage here only takes Integer events, so this one does not reach it.
        BaseApplication.getInstance().finishActivity(VideoRecordActivity.class.getSimpleName());
        BaseApplication.getInstance().finishActivity(VideoComposeActivity.class.getSimpleName());
        onBackPressed();
        EventBus.getDefault().post(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_playback2;
    }

    @Override
    public void initData() {
    }

    @Override
    public void showError(int errorCode, String error) {
        dismissLoadingDialog();
        showToast(error);
    }

    @Override
    public void createPresenter() {
        presenter = new PlaybackPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            Logger.debug(getClass().getSimpleName(), "register eventbus");
            EventBus.getDefault().register(this);
        }

        previousOrientation = getIntent().getIntExtra("PREVIOUS_ORIENTATION", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Logger.debug("mPreviousOrientation", String.valueOf(previousOrientation));

        // 991: the video is handed back to the caller, so no title is needed
        if (VideoRecordActivity.sourceType == 991) {
            etContent.setVisibility(View.GONE);
        }

        videoPath = getIntent().getStringExtra("MP4_PATH");
        PLVideoEditSetting setting = new PLVideoEditSetting();
        setting.setSourceFilepath(videoPath);
        // Every save targets the same RecordPaths.EDITED_FILE_PATH.
        setting.setDestFilepath(RecordPaths.EDITED_FILE_PATH);

        shortVideoEditor = new PLShortVideoEditor(mPreviewView, setting);
        shortVideoEditor.setWatermark(createWatermarkSetting());
        shortVideoEditor.setVideoSaveListener(this);
        shortVideoEditor.setAudioMixLooping(false);
        shortVideoEditor.muteOriginAudio(true);
        shortVideoEditor.startPlayback();
        isPaused = false;

        progressDialog = new ConcatProgressDialog(this);
        // Cancelling the dialog cancels the save; onSaveVideoCanceled then dismisses the dialog.
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                shortVideoEditor.cancelSave();
            }
        });
    }

    /**
     * On a successful publish this drops the loading dialog and closes the record and compose
     * screens together with this one.
     */
    @Override
    public void onPublishSuccess() {
        dismissLoadingDialog();
        BaseApplication.getInstance().finishActivity(VideoRecordActivity.class.getSimpleName());
        BaseApplication.getInstance().finishActivity(VideoComposeActivity.class.getSimpleName());
        onBackPressed();
    }

    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_choose_cover:
                ChooseCoverActivity.start(this, videoPath, previousOrientation);
                break;
            case R.id.upload_btn:
                String content = etContent.getText().toString().trim();
                // A title is required only on the upload path; text that is blank after trimming
                // counts as empty.
                if (VideoRecordActivity.sourceType == 992 && content.length() == 0) {
                    showToast("请输入标题~");
                } else {
                    progressDialog.show();
                    // The source clip itself is set as the audio mix file right before saving,
                    // while playback keeps the original track muted.
                    shortVideoEditor.setAudioMixFile(videoPath);
                    shortVideoEditor.save();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        Logger.debug("activityName", getClass().getSimpleName());
    }

    /**
     * Each touch-down toggles playback: pausing stores the position and shows ivStop, and resuming
     * seeks back and hides it. The event is still passed to super.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isPaused) {
                shortVideoEditor.seekTo(seekPosition);
                shortVideoEditor.resumePlayback();
                ivStop.setVisibility(View.GONE);
                isPaused = false;
            } else {
                seekPosition = shortVideoEditor.getCurrentPosition();
                shortVideoEditor.pausePlayback();
                ivStop.setVisibility(View.VISIBLE);
                isPaused = true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Each posted Integer becomes the new cover time, and saveCoverFrame refreshes the cover
     * preview straight away.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(Integer coverTime) {
        Logger.debug("receiveMessage", "" + coverTime);
        this.coverTime = coverTime;
        saveCoverFrame();
    }

    @Override
    public void onProgressUpdate(final float percentage) {
        Logger.debug("progreee", "" + percentage);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The percentage is scaled as a fraction: 0.473 becomes 47 after the int cast
                // truncates.
                progressDialog.setProgress((int) (percentage * 100));
            }
        });
    }

    @Override
    public void onSaveVideoFailed(final int errorCode) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                ToastUtil.show(PlaybackActivity2.this, "保存视频失败: " + errorCode);
            }
        });
    }

    @Override
    public void onSaveVideoCanceled() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public void onSaveVideoSuccess(String filePath) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
            }
        });

        // With the checkbox ticked, a media-scan broadcast for the file URI lets the gallery list
        // the saved video.
        if (cbSave.isChecked()) {
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + filePath)));
        }

        // 992: upload through the presenter, 991: return the video to the caller
        if (VideoRecordActivity.sourceType == 992) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showLoadingDialog();
                }
            });
            // The duration is sent as whole seconds in a string, and a fresh cover PNG is written
            // for the upload.
            presenter.publishVideo(etContent.getText().toString().trim(), String.valueOf(shortVideoEditor.getDurationMs() / 1000),
                    saveCoverFrame(), filePath, true);
        } else if (VideoRecordActivity.sourceType == 991) {
            sendVideoResult(filePath);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Playback is stopped after super.onDestroy, and the subscriber is removed last.
        shortVideoEditor.stopPlayback();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Restores landscape before finishing when the launching screen was landscape; any other value
     * leaves the orientation unchanged.
     */
    @Override
    public void finish() {
        if (previousOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.finish();
    }

    /**
     * Posts the real back press to the UI thread so it can be reached from save callbacks;
     * sendVideoResult and onPublishSuccess both go through here.
     */
    @Override
    public void onBackPressed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PlaybackActivity2.super.onBackPressed();
            }
        });
    }
}
