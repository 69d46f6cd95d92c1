/*
 * Runs a full-screen camera preview and records one clip at a time, using a muxer fed by a video
 * encoder and an audio encoder, then passes a kept clip's path to CutVideoActivity. The recorder
 * field alone marks whether recording is active: startRecord sets it and stopRecord clears it. The
 * capture button, the camera switch and onPause all branch on it. The encoder listener gives the
 * video encoder to the GL view on prepare and takes it back on stop. Delayed work posted to the
 * main-thread handler is dropped in onDestroy.
 */
package com.lorromex.aijiyuan._activity._video._camera;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorromex.hangkonggang.R;
import com.veldazo.cameraview.camera.CameraGLView;
import com.veldazo.cameraview.camera.CameraRecordTextView;
import com.veldazo.library.base.BaseActivity;

import java.io.File;
import java.io.IOException;

import encoder.MediaAudioEncoder;
import encoder.MediaEncoder;
import encoder.MediaMuxerWrapper;
import encoder.MediaVideoEncoder;
import log.Logger;

/**
 * Records one clip with the camera and hands it to CutVideoActivity.
 */
public class CameraActivity2 extends BaseActivity {
    @BindView(R.id.cameraView)
    CameraGLView mCameraView;
    @BindView(R.id.button_capture)
    CameraRecordTextView capture;
    @BindView(R.id.buttonFilter)
    ImageView filterButton;
    @BindView(R.id.buttonFlash)
    ImageView buttonFlash;
    @BindView(R.id.button_ChangeCamera)
    ImageView switchCamera;
    @BindView(R.id.camera_rl_focus)
    ImageView focusView;
    @BindView(R.id.buttonMenu)
    ImageView buttonMenu;
    @BindView(R.id.buttonHome)
    ImageView buttonHome;
    @BindView(R.id.btn_record_del)
    ImageView buttonRecordDelete;
    @BindView(R.id.camera_toptitle)
    LinearLayout topTitleLayout;
    @BindView(R.id.camera_mergevideo_showprogress)
    RelativeLayout mergeProgressLayout;

    /**
     * Non-null only while a clip is recording; a failed start resets it to null.
     */
    private MediaMuxerWrapper recorder;
    /**
     * Holds 0 or 1. The flash button toggles it, and a camera switch resets it to 0.
     */
    private int flashState = 0;
    /**
     * Seeded in initData from CameraGLView.cameraId; each switch flips it between 0 and 1.
     */
    private int cameraFacing = 0;
    private int filterIndex = 1;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final MediaEncoder.Listener encoderListener = new MediaEncoder.Listener() {
        @Override
        public void onPrepared(MediaEncoder encoder) {
            // Only the video encoder is handed to the view; events from the audio encoder are
            // ignored.
            if (encoder instanceof MediaVideoEncoder) {
                mCameraView.setVideoEncoder((MediaVideoEncoder) encoder);
            }
        }

        @Override
        public void onStopped(MediaEncoder encoder) {
            if (encoder instanceof MediaVideoEncoder) {
                mCameraView.setVideoEncoder(null);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before any content view is set, so both window calls come
        // before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_camera_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        cameraFacing = CameraGLView.cameraId;
        mCameraView.setFilter(filterIndex);
        mergeProgressLayout.setVisibility(View.GONE);
        buttonRecordDelete.setVisibility(View.GONE);
    }

    @OnClick({R.id.button_capture, R.id.buttonFilter, R.id.buttonFlash, R.id.button_ChangeCamera,
            R.id.buttonMenu, R.id.buttonHome, R.id.btn_record_del})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_capture:
                // One button both starts and stops: a press with no recorder starts a clip, and
                // the next press stops it and keeps it.
                if (recorder == null) {
                    startRecord();
                } else {
                    stopRecord(true);
                }
                break;
            case R.id.btn_record_del:
                // Discards the clip; if nothing is recording, stopRecord returns at once.
                stopRecord(false);
                break;
            case R.id.buttonFilter:
                // The index is pre-incremented, so the first press moves from filter 1 to filter
                // 2.
                mCameraView.setFilter(++filterIndex);
                break;
            case R.id.buttonFlash:
                flashState = flashState == 0 ? 1 : 0;
                mCameraView.setPreviewFlash(flashState);
                break;
            case R.id.button_ChangeCamera:
                // The camera can be switched only while not recording. Flash is reset to 0 in both
                // the field and the view so the two stay in step.
                if (recorder == null) {
                    cameraFacing = cameraFacing == 0 ? 1 : 0;
                    flashState = 0;
                    mCameraView.setPreviewFlash(0);
                    mCameraView.switchCamera(cameraFacing);
                }
                break;
            case R.id.buttonMenu:
                topTitleLayout.setVisibility(topTitleLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.buttonHome:
                finish();
                break;
        }
    }

    private void startRecord() {
        try {
            recorder = new MediaMuxerWrapper(".mp4");
            new MediaVideoEncoder(recorder, encoderListener, (int) mCameraView.getVideoWidth(), (int) mCameraView.getVideoHeight());
            new MediaAudioEncoder(recorder, encoderListener);
            recorder.prepare();
            recorder.startRecording();
            topTitleLayout.setVisibility(View.GONE);
            buttonRecordDelete.setVisibility(View.VISIBLE);
        } catch (IOException e) {
            Logger.debug("startRecording", "startCapture:" + e.getMessage());
            recorder = null;
        }
    }

    /**
     * Ends the clip. A kept clip goes to the cut screen once the muxer has had time to close the
     * file; a discarded one is deleted.
     */
    private void stopRecord(boolean keep) {
        if (recorder == null) {
            return;
        }
        recorder.stopRecording();
        // The path is read before the field is cleared, because the delayed tasks still need it
        // after the recorder is gone.
        final String path = recorder.getOutputPath();
        recorder = null;
        topTitleLayout.setVisibility(View.VISIBLE);
        buttonRecordDelete.setVisibility(View.GONE);
        if (keep) {
            mergeProgressLayout.setVisibility(View.VISIBLE);
            handler.postDelayed(() -> {
                mergeProgressLayout.setVisibility(View.GONE);
                CutVideoActivity.start(this, path);
            }, 400);
        } else {
            // A discarded file is deleted after the same 400 ms delay.
            handler.postDelayed(() -> new File(path).delete(), 400);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen discards an unfinished clip instead of keeping it, and recording
        // stops before the camera view pauses.
        stopRecord(false);
        mCameraView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mCameraView.onResume();
    }

    @Override
    protected void onDestroy() {
        // Clears pending delayed tasks, so a clip stopped just before the screen closes neither
        // opens the cut screen nor gets deleted.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
