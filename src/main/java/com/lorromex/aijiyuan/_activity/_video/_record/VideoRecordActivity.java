/*
 * Records a short video as a series of sections from the camera preview. The user can start and
 * stop sections, delete the last one, and join them into one file that then opens in
 * PlaybackActivity. initView builds every capture and encoding setting and hands them to
 * PLShortVideoRecorder.prepare. The recorder then reports back through the record-state, save and
 * focus listener methods this class implements, and UI changes from those callbacks are posted
 * with runOnUiThread. Two parallel stacks hold running totals of real and speed-scaled section
 * time. They are pushed when a section ends and popped in onSectionDecreased, keeping them in step
 * with the progress bar's break points.
 */
package com.lorromex.aijiyuan._activity._video._record;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.SensorManager;
import android.media.AudioFormat;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorromex.aijiyuan._activity._video._camera.CameraActivity;
import com.lorromex.aijiyuan._activity._video._music.ChooseMusicActivity;
import com.lorromex.aijiyuan._activity._video._record._compose.VideoComposeActivity;
import com.lorromex.aijiyuan._activity._video._record._compose.VideoTrimActivity;
import com.lorromex.hangkonggang.R;
import com.lorromex.shortvideolibrary.view.FocusIndicator;
import com.lorromex.shortvideolibrary.view.SectionProgressBar;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;
import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.qiniu.pili.droid.shortvideo.PLCaptureFrameListener;
import com.qiniu.pili.droid.shortvideo.PLFaceBeautySetting;
import com.qiniu.pili.droid.shortvideo.PLFocusListener;
import com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordStateListener;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.veldazo.library.base.BaseActivity;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Stack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import json.JsonUtil;
import log.Logger;
import recordutils.RecordConfig;
import shortvideo.RecordPaths;
import shortvideo.ToastUtil;
import dialog.ConcatProgressDialog;
import music.MusicItem;
import utils.FileUtil;
import config.Config;
import util.ScreenUtils;
import picture.PictureHelper;
import com.luck.picture.lib.config.PictureConfig;

public class VideoRecordActivity extends BaseActivity implements PLRecordStateListener,
        PLVideoSaveListener, PLFocusListener {

    public static int sourceType = 992;

    /**
     * Created and prepared in initView and released in onDestroy; every capture, section, filter,
     * flash and focus action goes through this one instance.
     */
    private PLShortVideoRecorder recorder;

    /**
     * Holds one break point per finished section; break points are added by the record button and
     * removed in onSectionDecreased.
     */
    private SectionProgressBar progressBar;

    private View recordButton;
    private View deleteButton;
    private View concatButton;
    private View switchCameraButton;
    private View flashButton;

    private TextView durationText;
    /**
     * Wall-clock time of the last duration-text refresh in ms; 0 means no refresh yet, and
     * updateDurationText uses it to refresh at most every 100 ms.
     */
    private long lastDurationUpdate = 0;

    private ConcatProgressDialog concatDialog;

    private FocusIndicator focusIndicator;
    /**
     * True from a successful beginSection until the record button ends the section; it blocks
     * deletion, freezes the rotation metadata and lets onSectionIncreased auto-stop.
     */
    private boolean recording;
    private boolean flashOn;
    private PLRecordSetting recordSetting;
    private PLVideoEncodeSetting videoEncodeSetting;
    private PLAudioEncodeSetting audioEncodeSetting;
    private PLMicrophoneSetting microphoneSetting;
    private PLFaceBeautySetting beautySetting;
    /**
     * Real elapsed time is divided by this to get video time; it stays 1.0 because no code in this
     * class assigns it again.
     */
    private double recordSpeed = 1.0;
    /**
     * Holds the cumulative speed-scaled video duration in ms after each finished section, so the
     * top is the current total video length, not a speed.
     */
    private Stack<Double> speedStack = new Stack<Double>();
    /**
     * Holds the cumulative wall-clock duration in ms after each finished section; it is pushed and
     * popped together with speedStack so both always have the same depth.
     */
    private Stack<Long> durationStack = new Stack<Long>();
    private long sectionStartTime;
    /**
     * Formats seconds to one decimal place, for example 12345 ms becomes 12.345 and then "12.3".
     */
    DecimalFormat durationFormat = new DecimalFormat("0.0");

    /**
     * Top-left margins that centre the focus indicator on the last tap; they are computed on tap
     * and applied later in onManualFocusStart.
     */
    private int focusMarginLeft;
    private int focusMarginTop;
    /**
     * Bound by ButterKnife; the record button hides it while a section is recording and shows it
     * again when the section ends.
     */
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;
    /**
     * Built lazily on the first showFilterDialog call and reused afterwards.
     */
    private AlertDialog filterDialog;
    private String filterName;
    /**
     * Labels are looked up by adapter position in FilterAdapter, so this array's order and length
     * decide which label each filter tile shows.
     */
    private String[] filterNames = {"原色", "黑白", "甘菊", "糖果", "冷色", "暗色", "梦幻", "优雅",
            "青涩", "时髦", "漂亮", "灰色", "哈瓦那", "快乐", "收获", "旅行", "蓝紫色", "零点",
            "心念", "模糊", "拍立得", "粉红", "拍立", "胶片", "紫色", "旅行", "红色", "怀旧", "和煦", "高雅", "青花瓷", "华尔兹", "西方"};
    private GestureDetector gestureDetector;
    private OrientationEventListener orientationListener;
    /**
     * Checks facings in a fixed order of preference (third, then front) and falls back to the back
     * camera when neither exists.
     */
    private PLCameraSetting.CAMERA_FACING_ID getCameraFacing() {
        if (PLCameraSetting.hasCameraFacing(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD)) {
            return PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD;
        } else if (PLCameraSetting.hasCameraFacing(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT)) {
            return PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
        }
        return PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
    }

    /**
     * Maps sensor degrees into four 90-degree sectors centred on 0, 90, 180 and 270, adding a
     * further 90 when the UI is not portrait. For example, 100 degrees gives 90 in portrait and
     * 180 in landscape. OrientationEventListener's unknown value of -1 passes the orientation < 45
     * test, so it yields 0 in portrait and 90 otherwise.
     */
    private int getRotation(int orientation) {
        int rotation = 0;
        int doOrientation = getResources().getConfiguration().orientation;
        boolean isPortrait = doOrientation == Configuration.ORIENTATION_PORTRAIT;
        if (315 <= orientation || orientation < 45) {
            rotation = isPortrait ? 0 : 90;
        } else if (45 <= orientation && orientation < 135) {
            rotation = isPortrait ? 90 : 180;
        } else if (135 <= orientation && orientation < 225) {
            rotation = isPortrait ? 180 : 270;
        } else if (225 <= orientation && orientation < 315) {
            rotation = isPortrait ? 270 : 0;
        }

        return rotation;
    }

    /**
     * Finds the views, builds every recorder setting from RecordConfig, Config and the launching
     * intent, and prepares the recorder on the preview surface. It then wires the record toggle,
     * tap-to-focus and orientation tracking.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initView(Bundle bundle) {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        progressBar = (SectionProgressBar) findViewById(R.id.record_progressbar);
        GLSurfaceView preview = findViewById(R.id.preview);
        recordButton = findViewById(R.id.record);
        deleteButton = findViewById(R.id.delete);
        concatButton = findViewById(R.id.concat);
        switchCameraButton = findViewById(R.id.switch_camera);
        flashButton = findViewById(R.id.switch_flash);
        focusIndicator = (FocusIndicator) findViewById(R.id.focus_indicator);
        durationText = (TextView) findViewById(R.id.recording_percentage);



        concatDialog = new ConcatProgressDialog(this);
        // Cancelling the progress dialog asks the recorder to stop joining sections; the outcome
        // comes back through the PLVideoSaveListener methods.
        concatDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                recorder.cancelConcat();
            }
        });

        recorder = new PLShortVideoRecorder();
        recorder.setRecordStateListener(this);
        recorder.setFocusListener(this);

        // Both extras default to 0 and are used as indexes into RecordConfig arrays, so a value
        // outside an array's bounds throws ArrayIndexOutOfBoundsException here.
        int recordEncodingModel = getIntent().getIntExtra("EncodingMode", 0);
        int audioChannelModel = getIntent().getIntExtra("AudioChannelNum", 0);
        PLCameraSetting cameraSetting = new PLCameraSetting();
        PLCameraSetting.CAMERA_FACING_ID cameraFacingId = getCameraFacing();
        // This and the encoding size and bitrate below all take the last entry of their
        // RecordConfig array.
        cameraSetting.setCameraPreviewSizeRatio(RecordConfig.PREVIEW_SIZE_RATIOS[RecordConfig.PREVIEW_SIZE_RATIOS.length - 1]);
        cameraSetting.setCameraPreviewSizeLevel(RecordConfig.PREVIEW_SIZE_LEVELS[RecordConfig.PREVIEW_SIZE_LEVELS.length - 1]);

        microphoneSetting = new PLMicrophoneSetting();
        // The same AUDIO_CHANNEL_NUMS entry also sets the audio encoder's channel count, so
        // capture and encoding agree: a value of 1 means mono and anything else stereo.
        microphoneSetting.setChannelConfig(RecordConfig.AUDIO_CHANNEL_NUMS[audioChannelModel] == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO);

        videoEncodeSetting = new PLVideoEncodeSetting(this);
        videoEncodeSetting.setEncodingSizeLevel(
                RecordConfig.ENCODING_SIZE_LEVELS[RecordConfig.ENCODING_SIZE_LEVELS.length - 1]);
        videoEncodeSetting.setEncodingBitrate(
                RecordConfig.ENCODING_BITRATES[RecordConfig.ENCODING_BITRATES.length - 1]);
        // EncodingMode 0 selects hardware codecs for both video and audio; any other value turns
        // them off.
        videoEncodeSetting.setHWCodecEnabled(recordEncodingModel == 0);
        videoEncodeSetting.setConstFrameRateEnabled(true);
        // Asks the encoder for the screen's pixel dimensions as output size.
        videoEncodeSetting.setPreferredEncodingSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());

        audioEncodeSetting = new PLAudioEncodeSetting();
        audioEncodeSetting.setHWCodecEnabled(recordEncodingModel == 0);
        audioEncodeSetting.setChannels(RecordConfig.AUDIO_CHANNEL_NUMS[audioChannelModel]);

        recordSetting = new PLRecordSetting();
        // This maximum also sets the progress bar's total time and the auto-stop limit in
        // onSectionIncreased, both read back through getMaxRecordDuration.
        recordSetting.setMaxRecordDuration(Config.MAX_DURATION);
        // Because this is true, the record button records break points in speed-scaled video time
        // rather than wall-clock time.
        recordSetting.setRecordSpeedVariable(true);
        recordSetting.setVideoCacheDir(RecordPaths.VIDEO_CACHE_DIR);
        recordSetting.setVideoFilepath(RecordPaths.RECORD_FILE_PATH);

        // Starts disabled; the beauty button flips isEnabled and pushes the setting back to the
        // recorder.
        beautySetting = new PLFaceBeautySetting(1.0f, 0.5f, 0.5f);
        beautySetting.setEnable(false);

        // Must run after every setting above is built; the record button stays disabled until the
        // recorder calls onReady.
        recorder.prepare(preview, cameraSetting, microphoneSetting,
                videoEncodeSetting, audioEncodeSetting, null, recordSetting);

        // Marks the minimum length on the bar; the concat button enables only once the video
        // reaches the same Config.MIN_DURATION.
        progressBar.setFirstPointTime(Config.MIN_DURATION);
        // With zero sections and 0 ms, delete is disabled and concat stays disabled unless
        // Config.MIN_DURATION is 0 or less.
        updateButtons(0, 0);
        recorder.setRecordSpeed(recordSpeed);
        progressBar.setProceedingSpeed(recordSpeed);
        progressBar.setTotalTime(this,
                recordSetting.getMaxRecordDuration());
        // The record button toggles. The first click starts a section and hides the menu. The
        // second click closes the section, records its running totals and ends it in the recorder.
        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!recording) {
                    if (recorder.beginSection()) {
                        recording = true;
                        sectionStartTime = System.currentTimeMillis();
                        progressBar.setCurrentState(SectionProgressBar.State.START);
                        setRecordingUi(true);
                        llMenu.setVisibility(View.GONE);
                    } else {
                        ToastUtil.show(VideoRecordActivity.this, "无法开始视频段录制");
                    }
                } else {
                    llMenu.setVisibility(View.VISIBLE);
                    long sectionRecordDuration = System.currentTimeMillis() - sectionStartTime;
                    // Adds this section to the previous running total. For example, a 4000 ms
                    // section after none gives 4000, and a following 2500 ms section gives 6500.
                    long totalRecordDuration = durationStack.isEmpty() ? sectionRecordDuration : sectionRecordDuration + durationStack.peek();

                    // At speed 1.0 the video time equals real time, so the 2500 ms section above
                    // adds 2500.0 and speedStack's new top is 6500.0.
                    double sectionVideoDuration = sectionRecordDuration / recordSpeed;
                    double totalVideoDurationMs = speedStack.isEmpty() ? sectionVideoDuration : speedStack.peek() + sectionVideoDuration;

                    // Both stacks are pushed together so onSectionDecreased can pop one entry from
                    // each and keep them aligned.
                    durationStack.push(new Long(totalRecordDuration));
                    speedStack.push(new Double(totalVideoDurationMs));

                    // recordSetting enabled variable speed in initView, so the break point uses
                    // the speed-scaled total.
                    if (recordSetting.IsRecordSpeedVariable()) {
                        progressBar.addBreakPointTime((long) totalVideoDurationMs);
                    } else {
                        progressBar.addBreakPointTime(totalRecordDuration);
                    }
                    progressBar.setCurrentState(SectionProgressBar.State.PAUSE);
                    // endSection runs after the totals are pushed, and recording is cleared last
                    // so a click during this block still takes the stop path.
                    recorder.endSection();
                    recording = false;
                }
            }
        });
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Subtracting half the indicator size centres it on the tap point; the margins are
                // only applied if the recorder reports that focusing started.
                focusMarginLeft = (int) e.getX() - focusIndicator.getWidth() / 2;
                focusMarginTop = (int) e.getY() - focusIndicator.getHeight() / 2;
                recorder.manualFocus(focusIndicator.getWidth(), focusIndicator.getHeight(), (int) e.getX(), (int) e.getY());
                return false;
            }
        });
        // Returning true consumes the whole touch sequence, including ACTION_DOWN, which
        // GestureDetector needs before it can recognise a single tap.
        preview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                return true;
            }
        });
        orientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                int rotation = getRotation(orientation);

                // Rotation metadata is only updated before anything is recorded, so every section
                // shares the orientation in effect when the first section started.
                if (!progressBar.isRecorded() && !recording) {
                    videoEncodeSetting.setRotationInMetadata(rotation);
                }
            }
        };

        // Devices without an orientation sensor never enable the listener, so the metadata keeps
        // its default rotation.
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Callers include recorder callbacks, so the button changes are posted to the UI thread.
     * Delete needs at least one section, and concat needs, for example, 3000 ms when
     * Config.MIN_DURATION is 3000.
     */
    private void updateButtons(int sectionCount, long videoDurationMs) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                deleteButton.setEnabled(sectionCount > 0);
                concatButton.setEnabled(videoDurationMs >= Config.MIN_DURATION);
            }
        });
    }

    @Override
    public void initEvent() {

    }


    /**
     * Builds the dialog only once. It copies the recorder's built-in filters into a mutable list,
     * moves the entry at index 19 to the front, and shows them in a five-column grid. The built-in
     * list needs at least 20 entries or get(19) throws.
     */
    private void showFilterDialog() {
        if (filterDialog == null) {
            filterDialog = new AlertDialog.Builder(VideoRecordActivity.this, R.style.MatchParentDialog).create();
            View filterView = LayoutInflater.from(this).inflate(R.layout.dialog_filter, null, false);
            RecyclerView recyclerView = filterView.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
            List<PLBuiltinFilter> builtinFilters = new ArrayList<>(Arrays.asList(recorder.getBuiltinFilterList()));
            PLBuiltinFilter builtinFilter = builtinFilters.get(19);
            builtinFilters.remove(builtinFilter);
            builtinFilters.add(0, builtinFilter);
            recyclerView.setAdapter(new FilterAdapter(builtinFilters));
            // Anchors the dialog window to the bottom of the screen with a fixed 280 dp height;
            // this is done only when the dialog is first created.
            Window window = filterDialog.getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.gravity = Gravity.BOTTOM;
            wl.height = ScreenUtils.dp2px(280.0f);
            window.setAttributes(wl);
            filterDialog.setView(filterView);
        }
        filterDialog.show();
    }

    /**
     * Static helper that only forwards to CameraActivity.start with the given overlay type.
     */
    public static void openCamera(Context c, int overlayType) {
        CameraActivity.start(c, overlayType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_record;
    }


    /**
     * Camera switching is blocked while a section records, and the record button's activated state
     * reflects recording.
     */
    private void setRecordingUi(boolean recording) {
        switchCameraButton.setEnabled(!recording);
        recordButton.setActivated(recording);
    }

    /**
     * Drops calls that come within 100 ms of the last refresh. lastDurationUpdate is only set when
     * the posted runnable runs on the UI thread. A value such as 12345 ms shows as "12.3s".
     */
    private void updateDurationText(final long videoDurationMs) {
        long currentPercentage = videoDurationMs * 100 / recordSetting.getMaxRecordDuration();
        final long now = System.currentTimeMillis();

        if (lastDurationUpdate == 0 || now - lastDurationUpdate >= 100) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    double durationSeconds = videoDurationMs / 1000.0;
                    durationText.setText(durationFormat.format(durationSeconds) + "s");
                    lastDurationUpdate = now;
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only handles a successful gallery pick; a null or empty selection does nothing.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            Logger.debug("VideoRecordActivity", JsonUtil.toJson(selectList));
            if (selectList == null || selectList.size() == 0) {
                return;
            }
            // A single item is turned from its URI into a file path and opened for trimming, while
            // several items go to VideoComposeActivity together.
            if (selectList.size() == 1) {
                VideoTrimActivity.start(this, FileUtil.getPath(this, Uri.parse(selectList.get(0).getPath())));
            } else {
                VideoComposeActivity.start(this, selectList);
            }
        }
    }

    private void showCaptureFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.show(VideoRecordActivity.this, "截帧保存失败");
            }
        });
    }

    /**
     * Captures the current preview frame and writes it as a quality-100 JPEG to
     * RecordPaths.CAPTURED_FRAME_FILE_PATH, replacing any earlier capture. A null frame is
     * silently ignored. Either exception path shows the failure toast on the UI thread.
     */
    public void onCaptureFrame(View v) {
        recorder.captureFrame(new PLCaptureFrameListener() {
            @Override
            public void onFrameCaptured(PLVideoFrame capturedFrame) {
                if (capturedFrame == null) {
                    return;
                }
                try {
                    FileOutputStream out = new FileOutputStream(RecordPaths.CAPTURED_FRAME_FILE_PATH);
                    capturedFrame.toBitmap().compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.close();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.show(VideoRecordActivity.this, "截帧已保存到路径：" + RecordPaths.CAPTURED_FRAME_FILE_PATH);

                        }
                    });
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    showCaptureFailed();
                } catch (IOException e) {
                    e.printStackTrace();
                    showCaptureFailed();
                }
            }
        });
    }

    /**
     * ButterKnife routes clicks from these views here; the record button is not listed because
     * initView gives it its own listener.
     */
    @OnClick({R.id.iv_back, R.id.tv_gallery, R.id.tv_music, R.id.tv_filter, R.id.tv_beauty,
            R.id.delete, R.id.concat, R.id.switch_camera, R.id.switch_flash})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: {
                finish();
            }
            break;
            case R.id.tv_gallery: {
                // Selections from the gallery come back to onActivityResult under
                // PictureConfig.CHOOSE_REQUEST.
                PictureHelper.openGallery(this, 6, new ArrayList<LocalMedia>());
            }
            break;
            case R.id.tv_music: {
                ChooseMusicActivity.start(this);
            }
            break;
            case R.id.tv_filter: {
                showFilterDialog();
            }
            break;
            case R.id.tv_beauty: {
                // Flips the current beauty state and sends the changed setting to the recorder so
                // the preview updates.
                if (beautySetting != null) {
                    boolean isBeautyEnabled = beautySetting.isEnabled();
                    beautySetting.setEnable(!isBeautyEnabled);
                    recorder.updateFaceBeautySetting(beautySetting);
                }
            }
            break;
            case R.id.delete: {
                // Deletion is refused during a recording section. On success, the break point and
                // stack entries are removed in onSectionDecreased.
                if (recording) {
                    ToastUtil.show(this, "录制中，不可回删视频~");
                } else {
                    boolean isDelete = recorder.deleteLastSection();
                    if (!isDelete) {
                        ToastUtil.show(this, "回删视频段失败");
                    }
                }
            }
            break;
            case R.id.concat: {
                // The dialog is shown before joining starts. Passing this as the save listener
                // sends the result to onSaveVideoSuccess, onSaveVideoFailed or
                // onSaveVideoCanceled, each of which dismisses the dialog.
                concatDialog.show();
                recorder.concatSections(this);
            }
            break;
            case R.id.switch_camera: {
                recorder.switchCamera();
                // The old focus marker is cleared because it belonged to the previous camera.
                focusIndicator.clear();
            }
            break;
            case R.id.switch_flash: {
                // Keeps local state, recorder and button in step; onReady resets all three to off.
                flashOn = !flashOn;
                recorder.setFlashEnabled(flashOn);
                flashButton.setActivated(flashOn);
            }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so the no-title and
        // fullscreen flags are set before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        Logger.debug("activityName", this.getClass().getSimpleName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the recorder, stops orientation sensing and unregisters from EventBus, undoing
        // the setup done in initView.
        recorder.destroy();
        orientationListener.disable();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onAutoFocusStart() {

    }

    @Override
    public void onAutoFocusStop() {

    }

    @Override
    public void onManualFocusStart(boolean success) {
        if (success) {
            // Applies the margins saved in onSingleTapUp so the indicator appears where the user
            // tapped.
            FrameLayout.LayoutParams focusLayout = (FrameLayout.LayoutParams) focusIndicator.getLayoutParams();
            focusLayout.leftMargin = focusMarginLeft;
            focusLayout.topMargin = focusMarginTop;
            focusIndicator.setLayoutParams(focusLayout);
            focusIndicator.showStart();
        } else {
            focusIndicator.clear();
        }
    }

    @Override
    public void onManualFocusStop(boolean success) {
        if (success) {
            focusIndicator.showSuccess();
        } else {
            focusIndicator.showFail();
        }
    }

    @Override
    public void onManualFocusCancel() {
        focusIndicator.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Re-enables camera switching and clears the record button's activated look before pausing
        // the recorder.
        setRecordingUi(false);
        recorder.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The record button stays disabled after resuming until the recorder calls onReady.
        recordButton.setEnabled(false);
        recorder.resume();
    }

    @Override
    public void onReady() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The flash button is hidden on cameras without flash, and flash is reset to off
                // each time the recorder becomes ready.
                flashButton.setVisibility(recorder.isFlashSupport() ? View.VISIBLE : View.GONE);
                flashOn = false;
                flashButton.setActivated(flashOn);
                recordButton.setEnabled(true);
                ToastUtil.show(VideoRecordActivity.this, "可以开始拍摄咯");
            }
        });
    }

    @Override
    public void onError(final int code) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showErrorCode(VideoRecordActivity.this, code);
            }
        });
    }

    @Override
    public void onDurationTooShort() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.show(VideoRecordActivity.this, "该视频段太短了");
            }
        });
    }

    @Override
    public void onRecordStarted() {
    }

    @Override
    public void onRecordStopped() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setRecordingUi(false);
            }
        });

    }

    @Override
    public void onProgressUpdate(final float percentage) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Converts the 0 to 1 fraction to a whole percent, for example 0.37 gives 37.
                concatDialog.setProgress((int) (100 * percentage));
            }
        });
    }

    @Override
    public void onSaveVideoSuccess(final String filePath) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                concatDialog.dismiss();
                // Passes 0 when the requested screen orientation is landscape and 1 otherwise.
                int orientation = (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) ?
                        0 : 1;
                PlaybackActivity.startWithPathAndOrientation(VideoRecordActivity.this, filePath, orientation);
            }
        });

    }

    @Override
    public void onSaveVideoFailed(final int errorCode) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                concatDialog.dismiss();
                ToastUtil.show(VideoRecordActivity.this, "拼接视频段失败: " + errorCode);
            }
        });
    }

    @Override
    public void onSaveVideoCanceled() {
        concatDialog.dismiss();
    }

    @Override
    public void onSectionIncreased(long incDuration, final long videoSectionDuration,
                                   int videoSectionCount) {
        // The finished-section total comes from speedStack's top, or 0 with no sections.
        double videoDurationMs = speedStack.isEmpty() ? 0 : speedStack.peek();

        // While recording, the live increment scaled by speed is added. For example, with a
        // maximum of 15000, a stack top of 12000 and an increment of 3000 at speed 1.0, the sum
        // 15000 reaches the limit. The duration is clamped and the record button is clicked to end
        // the section.
        if ((recording ? incDuration / recordSpeed : 0) + videoDurationMs >= recordSetting.getMaxRecordDuration()) {
            videoDurationMs = recordSetting.getMaxRecordDuration();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (recording) {
                        recordButton.performClick();
                    }
                }
            });
        }
        updateButtons(videoSectionCount, (long) videoDurationMs);
    }

    @Override
    public void onSectionDecreased(final long decDuration, final long videoSectionDuration,
                                   int videoSectionCount) {
        // Each deleted section removes one break point and one entry from each stack, so the bar
        // and both stacks stay the same depth.
        progressBar.removeLastBreakPoint();
        if (!speedStack.isEmpty()) {
            speedStack.pop();
        }

        if (!durationStack.isEmpty()) {
            durationStack.pop();
        }
        // For example, stacks topped by 4000 and 6500 drop to 4000, so the text shows "4.0s" and
        // concat depends on 4000 reaching Config.MIN_DURATION.
        long videoDurationMs = speedStack.isEmpty() ? 0 : speedStack.peek().longValue();
        updateButtons(videoSectionCount, videoDurationMs);
        updateDurationText(videoDurationMs);
    }

    @Override
    public void onRecordCompleted() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.show(VideoRecordActivity.this, "已达到拍摄总时长");
            }
        });
    }

    @Override
    public void onSectionRecording(long sectionDurationMs, final long videoDurationMs, int videoSectionCount) {
        // Shows the recorder's reported video duration, throttled by updateDurationText.
        updateDurationText(videoDurationMs);
    }
    /**
     * EventBus主线程回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(MusicItem musicItem) {
        // A null item is ignored; otherwise the item's music path is set as the recorder's music
        // file.
        if (musicItem != null) {
            Logger.debug("receiveMessage", new Gson().toJson(musicItem));
            recorder.setMusicFile(musicItem.getMusicPath());
        }
    }

    /**
     * Shows one tile per filter in the order of the reordered list and decodes each icon from the
     * filter's asset path on every bind. A tap applies that filter by name, remembers it in
     * filterName and closes the dialog.
     */
    private class FilterAdapter extends RecyclerView.Adapter<FilterHolder> {

        private List<PLBuiltinFilter> filters;

        public FilterAdapter(List<PLBuiltinFilter> filters) {
            this.filters = filters;
        }

        @Override
        public void onBindViewHolder(VideoRecordActivity.FilterHolder holder, int position) {
            try {
                final PLBuiltinFilter filter = filters.get(position);
                holder.nameView.setText(filterNames[position]);

                AssetManager am = getAssets();
                InputStream in = am.open(filter.getAssetFilePath());
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                in.close();
                holder.icon.setImageBitmap(bitmap);
                holder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        filterName = filter.getName();
                        recorder.setBuiltinFilter(filterName);
                        filterDialog.dismiss();
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public VideoRecordActivity.FilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_item, parent, false);
            return new VideoRecordActivity.FilterHolder(v);
        }

        @Override
        public int getItemCount() {
            // A null list yields an empty grid instead of an exception.
            return filters != null ? filters.size() : 0;
        }
    }


    /**
     * Caches the icon and label views of one filter tile so binding does not search the layout
     * again.
     */
    private class FilterHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView nameView;

        public FilterHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.icon);
            nameView = (TextView) view.findViewById(R.id.name);
        }
    }
}
