/*
 * Full-screen screen that plays a recorded video through a PLShortVideoEditor and lets the user
 * scrub a frame strip to pick a cover time. On save it finishes and posts the editor's current
 * position on the event bus, where PlaybackActivity.receiveMessage picks it up. onCreate looks up
 * the views before initPreview, initLoadingDialog and initEditor run, because the editor needs
 * previewView and frameListView to exist. A 50 ms timer keeps the frame strip in step with
 * playback while playState is Playing. onResume starts playback and onPause stops it.
 */
package com.lorromex.aijiyuan._activity._video._record;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.lorromex.hangkonggang.R;
import com.lorromex.shortvideolibrary.view.FrameListView;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;
import com.qiniu.pili.droid.shortvideo.PLVideoEditSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoFilterListener;

import dialog.ConcatProgressDialog;
import eventbus.EventBusHelper;
import log.Logger;
import shortvideo.RecordPaths;

import java.util.Timer;
import java.util.TimerTask;

public class ChooseCoverActivity extends Activity implements View.OnClickListener {
    private enum PlayState {
        Idle,
        Playing,
        Paused,
    }

    private PLShortVideoEditor editor;
    private ConcatProgressDialog loadingDialog;

    private GLSurfaceView previewView;
    private ImageButton pauseButton;
    private FrameListView frameListView;

    /**
     * Drives startPlayback: Idle means playback must be started fresh, Paused means it can be
     * resumed.
     */
    private PlayState playState = PlayState.Idle;
    private boolean autoPlay = true;

    private Timer frameTimer;
    private TimerTask frameTask;

    /**
     * Only read by commitSelectedCover, which does nothing while this is null.
     */
    private View selectedView;

    private String videoPath;
    /**
     * Orientation of the calling screen, restored in finish when it was landscape.
     */
    private int previousOrientation;

    /**
     * Builds a rect view on the frame strip from the view stored under the selector_view tag and
     * keeps it under the rect_view tag. The editor timeline then gets the rect's start and its
     * length, so a range of 2000 to 5000 becomes start 2000 with length 3000. The selection is
     * cleared afterwards, so a second tap does nothing.
     */
    private void commitSelectedCover() {
        if (selectedView != null) {
            View rectView = frameListView.createRectView((View) selectedView.getTag(R.id.selector_view));
            selectedView.setTag(R.id.rect_view, rectView);
            FrameListView.FrameRange range = frameListView.getFrameRange(rectView);
            editor.setViewTimeline(selectedView, range.getStart(), range.getEnd() - range.getStart());
            selectedView = null;
        }
    }

    private void initPreview() {
        previewView = findViewById(R.id.preview);
        previewView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitSelectedCover();
            }
        });
    }

    private void initLoadingDialog() {
        loadingDialog = new ConcatProgressDialog(this);
        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // Cancelling the progress dialog also cancels any save the editor has running.
                editor.cancelSave();
            }
        });
    }

    private void initEditor() {
        // The key must match the one written by the start helpers.
        videoPath = getIntent().getStringExtra("MP4_PATH");

        PLVideoEditSetting setting = new PLVideoEditSetting();
        setting.setSourceFilepath(videoPath);
        setting.setDestFilepath(RecordPaths.destFilePath);

        // The editor draws its preview into previewView, so initPreview has to run first.
        editor = new PLShortVideoEditor(previewView);
        editor.setWatermark(null);
        editor.setVideoEditSetting(setting);

        frameListView.setVideoPath(videoPath);
        frameListView.setOnVideoFrameScrollListener(new FrameListView.OnFrameScrollListener() {
            @Override
            public void onFrameScroll(long position) {
                // Playback is paused before seeking; otherwise the timer would keep pulling the
                // strip back to the playing position.
                if (playState == PlayState.Playing) {
                    pausePlayback();
                }
                // The scroll position is a long but the editor seeks with an int, so it is cast
                // down.
                editor.seekTo((int) position);
            }
        });

        startFrameTimer();
    }

    private void startFrameTimer() {
        frameTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own background thread, so the view update is
                // posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (playState == PlayState.Playing) {
                            int currentVideoPosition = editor.getCurrentPosition();
                            frameListView.updatePosition(currentVideoPosition);
                        }
                    }
                });
            }
        };

        frameTimer = new Timer();
        // First run after 50 ms and then every 50 ms, which gives about 20 strip updates per
        // second.
        frameTimer.schedule(frameTask, 50, 50);
    }

    private void pausePlayback() {
        editor.pausePlayback();
        playState = PlayState.Paused;
        pauseButton.setImageResource(R.mipmap.btn_play);
    }

    public static void start(Activity activity, String videoPath) {
        Intent intent = new Intent(activity, ChooseCoverActivity.class);
        intent.putExtra("MP4_PATH", videoPath);
        activity.startActivity(intent);
    }

    public static void start(Activity activity, String videoPath, int previousOrientation) {
        Intent intent = new Intent(activity, ChooseCoverActivity.class);
        intent.putExtra("MP4_PATH", videoPath);
        intent.putExtra("PREVIOUS_ORIENTATION", previousOrientation);
        activity.startActivity(intent);
    }

    private void startPlayback() {
        // Idle starts playback with a new pass-through filter and Paused resumes. When already
        // Playing, only the icon below is set.
        if (playState == PlayState.Idle) {
            PLVideoFilterListener filterListener = new PLVideoFilterListener() {
                @Override
                public int onDrawFrame(int texId, int w, int h, long ts, float[] matrix) {
                    // Returning the incoming texture unchanged draws every frame without any
                    // filtering.
                    return texId;
                }

                @Override
                public void onSurfaceCreated() {
                }

                @Override
                public void onSurfaceChanged(int w, int h) {
                }

                @Override
                public void onSurfaceDestroy() {
                }
            };
            editor.startPlayback(filterListener);
            playState = PlayState.Playing;
        } else if (playState == PlayState.Paused) {
            editor.resumePlayback();
            playState = PlayState.Playing;
        }
        // Runs in every branch, so the button shows the pause icon even if playback was already
        // running.
        pauseButton.setImageResource(R.mipmap.btn_pause);
    }

    private void stopPlayback() {
        editor.stopPlayback();
        playState = PlayState.Idle;
        pauseButton.setImageResource(R.mipmap.btn_play);
    }

    @Override
    public void finish() {
        //恢复原来的playback activity的方向
        if (previousOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.pause_playback:
                if (playState == PlayState.Playing) {
                    pausePlayback();
                } else {
                    startPlayback();
                }
                break;
            case R.id.save_button:
                // The same position is read again for the event. Posting after finish still
                // reaches subscribers, because EventBus delivery does not depend on this activity.
                Logger.debug(getClass().getSimpleName(), editor.getCurrentPosition() + "");
                finish();
                EventBusHelper.getDefault().post(editor.getCurrentPosition());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug("activityName", getClass().getSimpleName());
        // requestWindowFeature has to come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        setContentView(R.layout.activity_editor);
        findViewById(R.id.back_button).setOnClickListener(this);
        findViewById(R.id.save_button).setOnClickListener(this);
        findViewById(R.id.pause_playback).setOnClickListener(this);
        pauseButton = findViewById(R.id.pause_playback);
        frameListView = findViewById(R.id.frame_list_view);

        // Without the extra, the default is portrait, so finish leaves the orientation alone.
        previousOrientation = getIntent().getIntExtra("PREVIOUS_ORIENTATION", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        initPreview();
        initLoadingDialog();
        initEditor();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the Timer stops its thread. The task is cancelled and dropped as well, so no
        // UI update is left pending.
        if (frameTimer != null) {
            frameTimer.cancel();
            frameTimer = null;
        }

        if (frameTask != null) {
            frameTask.cancel();
            frameTask = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping puts playState back to Idle, so the startPlayback in onResume starts fresh
        // instead of resuming.
        stopPlayback();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startPlayback();
    }
}
