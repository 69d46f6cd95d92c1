/*
 * Records video as a series of segments from a camera preview, then joins them into one MP4. Each
 * record press builds a new MediaMuxerWrapper with a video and an audio encoder; each stop appends
 * the segment's output path and duration to two parallel lists and adds a progress-bar section. A
 * main-thread Handler runs a 100 ms recording timer (message 1), starts the merge on a worker
 * thread (message 2) and receives the merged path or null (message 3). The merge reads the
 * segments with mp4parser and appends their tracks in recording order. The user then picks an
 * external editing app or the cut screen.
 */
package com.lorromex.aijiyuan._activity._video._camera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorromex.hangkonggang.R;
import com.lorromex.shortvideolibrary.view.SectionProgressBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.veldazo.cameraview.camera.CameraGLView;
import com.veldazo.library.base.BaseActivity;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import log.Logger;

import json.JsonUtil;

import config.Config;
import config.StoragePath;

import encoder.MediaAudioEncoder;
import encoder.MediaEncoder;
import encoder.MediaMuxerWrapper;
import encoder.MediaVideoEncoder;

import utils.FileUtil;

import picture.PictureHelper;

import org.mp4parser.Container;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.tracks.AppendTrack;

/**
 * 拍摄视频的页面
 */
public class CameraActivity extends BaseActivity<EmptyObjectHolder> {

    @BindView(R.id.cameraView)
    CameraGLView cameraView;
    @BindView(R.id.iv_record)
    ImageView ivRecord;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.iv_ok)
    ImageView ivOk;
    @BindView(R.id.progressBar)
    SectionProgressBar progressBar;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;
    @BindView(R.id.iv_focus)
    ImageView ivFocus;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private OrientationEventListener orientationListener;
    /**
     * 是否正在录制
     */
    private boolean recording = false;
    /**
     * Set to null at the end of every stopRecord and after a failed start, so each segment gets a
     * new muxer and its own output file.
     */
    private MediaMuxerWrapper recorder;
    /**
     * Running total in milliseconds. getTotalDuration overwrites it with the sum of finished
     * segments, and the timer adds 100 per tick while recording, so during a take it holds an
     * estimate.
     */
    private long duration;//拍摄的时长
    /**
     * Kept parallel with videoDurations: stopRecord appends to both and deleteLastSegment removes
     * the last of both, so index i of each list describes the same segment.
     */
    private ArrayList<String> videoPaths = new ArrayList<>();//视频路径集合
    private ArrayList<Long> videoDurations = new ArrayList<>();//每个视频片段的时长
    private int flashState = 0;//0关闭闪光灯
    private int cameraFacing = 0;//前置还是后置摄像头
    /**
     * 是否可以删除上一段
     */
    boolean canDelete = false;
    /**
     * One decimal place for the seconds label, e.g. 12300 ms gives 12.3 and shows as "12.3s".
     */
    DecimalFormat durationFormat = new DecimalFormat("0.0");

    /**
     * Static so start() can set it before the activity exists; each later start() overwrites it.
     */
    public static int sourceType = 992;

    public static void start(Context activity, int sourceType) {
        CameraActivity.sourceType = sourceType;
        activity.startActivity(new Intent(activity, CameraActivity.class));
    }

    /**
     * Removes the newest segment from both lists and the progress bar, then recomputes the button
     * states and the label from what remains.
     */
    private void deleteLastSegment() {
        //是否具备删除的条件
        canDelete = videoDurations.size() > 0 && videoPaths.size() > 0;
        if (canDelete) {
            videoPaths.remove(videoPaths.size() - 1);
            videoDurations.remove(videoDurations.size() - 1);
            progressBar.removeLastSection();
        }
        // Recomputed after the removal so the delete button turns off once the last segment is
        // gone.
        canDelete = videoDurations.size() > 0 && videoPaths.size() > 0;
        ivDelete.setEnabled(canDelete);
        duration = getTotalDuration();
        // Done is enabled only when the total is strictly above MIN_DURATION.
        ivOk.setEnabled(duration > Config.MIN_DURATION);
        tvDuration.setText(durationFormat.format((duration / 1000.0)) + "s");
    }

    /**
     * 计算出该角度下图片应该旋转的角度
     *
     * @param orientation 手机方向
     * @return 应该旋转的角度
     */
    private int calculateRotation(int orientation) {
        // Maps the sensor angle into four 90-degree buckets centred on 0, 90, 180 and 270. In
        // portrait the bucket's centre is returned; in landscape it is shifted by 90, e.g. 100
        // gives 90 in portrait and 180 in landscape. A value of -1 satisfies orientation < 45 and
        // so lands in the first bucket.
        boolean portrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        if (orientation >= 315 || orientation < 45) {
            if (!portrait) {
                return 90;
            } else {
                return 0;
            }
        }

        if (orientation >= 45 && orientation < 135) {
            if (!portrait) {
                return 180;
            } else {
                return 90;
            }
        }

        if (orientation >= 135 && orientation < 225) {
            if (!portrait) {
                return 270;
            } else {
                return 180;
            }
        }

        if (orientation >= 225 && orientation < 315) {
            if (!portrait) {
                return 0;
            } else {
                return 270;
            }
        }
        return 0;

    }

    /**
     * 计算当前已经拍摄的总时长（包含最后一段）
     */
    private long getTotalDuration() {
        // Side effect: the shared duration field is reset and refilled, e.g. segments of 3000 and
        // 4500 leave it at 7500.
        duration = 0;
        for (Long it : videoDurations) {
            duration += it;
        }
        return duration;
    }

    /**
     * 提示用户是否要打开剪映编辑视频
     */
    private void showEditPrompt(final String path) {
        // The negative button opens an external editing app, installing it through the store if
        // missing; the positive button passes the merged file to CutVideoActivity.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("是否打开《剪映》编辑视频")
                .setCancelable(true)
                .setNegativeButton("打开剪映", (dialog, which) -> {
                    //先插入媒体library 通知系统更新
                    try {
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
                        //查询剪映的包名，如果没有安装，则报错
                        getPackageManager().getApplicationInfo("com.lemon.lv", PackageManager.GET_UNINSTALLED_PACKAGES);
                        // Reached only when the lookup above did not throw NameNotFoundException,
                        // meaning the package is installed.
                        Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.lemon.lv");
                        startActivity(launchIntent);
                    } catch (PackageManager.NameNotFoundException e) {
                        //没有安装剪映   打开商店app
                        Uri uri = Uri.parse("market://details?id=com.lemon.lv");
                        // Opens the store listing. NEW_TASK lets the store run as its own task.
                        Intent intentX = new Intent(Intent.ACTION_VIEW, uri);
                        intentX.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intentX);
                    }
                })
                .setPositiveButton("直接发布", (dialog, which) -> {
                    CutVideoActivity.start(CameraActivity.this,path);
                }).create().show();
    }

    @Override
    public void initPresenter() {
        presenter = new EmptyObjectHolder();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_camera2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so these calls come ahead
        // of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // Enabled only when the device can report orientation; it is disabled again in onDestroy.
        orientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                calculateRotation(orientation);
            }
        };
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }
    }

    @OnClick
    public void onClick(View view) {
        int flag = 0;
        switch (view.getId()) {
            case R.id.tv_gallery: {//gallery
                PictureHelper.openVideoGallery(this, new ArrayList<>());
                break;
            }
            case R.id.iv_record: {//record
                //是否可以录制
                if (getTotalDuration() >= Config.MAX_DURATION) {
                    showToast("视频时已达到最大时长!");
                    return;
                }
                //是否正在录制
                if (recording) {
                    stopRecord();
                } else {
                    startRecord();
                }
                break;
            }
            case R.id.iv_delete: {//delete
                deleteLastSegment();
                break;
            }
            case R.id.iv_ok: {//ok
                if (getTotalDuration() < Config.MIN_DURATION) {
                    showToast("视频时长不可小于10s");
                    return;
                }
                //发送合并视频的消息
                recordHandler.sendEmptyMessageDelayed(2, 400);
                break;
            }
            case R.id.tv_flash: {//flash
                // Toggles between 0 (off) and 1 and passes the new state to the preview.
                flag = flashState == 0 ? 1 : 0;
                flashState = flag;
                cameraView.setPreviewFlash(flag);
                break;
            }
            case R.id.tv_camera: {//camera
                switchCamera();
                break;
            }
            case R.id.tv_filter: {//点击了美颜
                // The index increments with no upper bound and is passed as is to the view.
                ++filterIndex;
                cameraView.setFilter(filterIndex);
                break;
            }
        }
    }

    private int filterIndex = 4;

    /**
     * Order is create muxer, attach video and audio encoders, prepare, start. The timer and the UI
     * change only after startRecording returns without an IOException.
     */
    private void startRecord() {
        Logger.info("startRecord startRecord startRecord startRecord startRecord startRecord ");
        try {
            //没有录制器时创建
            if (recorder == null) {
                recorder = new MediaMuxerWrapper(".mp4");
            }
            // The preview's video size is truncated to int for the video encoder.
            final float w = cameraView.getVideoWidth();
            final float h = cameraView.getVideoHeight();
            //视频
            new MediaVideoEncoder(recorder, segmentListener, (int) w, (int) h);
            //音频
            new MediaAudioEncoder(recorder, segmentListener);
            recorder.prepare();
            //开启
            recorder.startRecording();
            progressBar.setCurrentState(SectionProgressBar.State.START);
            //保持中断后的上次录制时长
            duration = getTotalDuration();
            //开启录制计时器
            recordHandler.sendEmptyMessageDelayed(1, 100);
            //更改录制状态
            recording = true;
            //更换录制按钮样式
            ivRecord.setImageResource(R.drawable.recorder_stop);
            //隐藏菜单按钮 切换摄像头和美颜
            llMenu.setVisibility(View.GONE);
            //隐藏确定按钮
            ivOk.setVisibility(View.GONE);
            //隐藏删除按钮
            ivDelete.setVisibility(View.GONE);
            //隐藏返回按钮
            ivBack.setVisibility(View.GONE);
        } catch (final IOException e) {
            Logger.debug("startRecording", "startCapture:" + e.getMessage());
            // Drops the half-built muxer so the next press creates a new one; the catch also
            // cancels any pending timer tick.
            recorder = null;
            showToast("录制失败，请重试！");
            //移除录制计时器
            recordHandler.removeMessages(1);
        }
    }

    /**
     * 录制状态回调
     */
    private final MediaEncoder.Listener segmentListener = new MediaEncoder.Listener() {
        @Override
        public void onPrepared(final MediaEncoder encoder) {
            if (encoder instanceof MediaVideoEncoder) {
                cameraView.setVideoEncoder((MediaVideoEncoder) encoder);
            }
        }

        @Override
        public void onStopped(final MediaEncoder encoder) {
            if (encoder instanceof MediaVideoEncoder) {
                cameraView.setVideoEncoder(null);
            }
        }
    };

    /**
     * 终止录制
     */
    private void stopRecord() {
        Logger.info("stopRecord stopRecord stopRecord stopRecord stopRecord stopRecord stopRecord");
        //移除录制计时器
        recordHandler.removeMessages(1);
        //中断录制
        if (recorder != null) {
            recorder.stopRecording();
            //添加当前段的视频
            videoPaths.add(recorder.getOutputPath());
            videoDurations.add(recorder.getDuration());
            //显示进度条
            progressBar.addSection(getTotalDuration());
            progressBar.setCurrentState(SectionProgressBar.State.PAUSE);
        }
        duration = getTotalDuration();
        ivOk.setEnabled(duration > Config.MIN_DURATION);
        tvDuration.setText(durationFormat.format((duration / 1000.0)) + "s");
        Logger.debug("videoList", JsonUtil.toJson(videoPaths));
        ivDelete.setEnabled((canDelete = true));
        recorder = null;
        recording = false;
        ivRecord.setImageResource(R.drawable.recorder_start);
        llMenu.setVisibility(View.VISIBLE);
        ivOk.setVisibility(View.VISIBLE);
        ivDelete.setVisibility(View.VISIBLE);
        ivBack.setVisibility(View.VISIBLE);
    }

    /**
     * Flips between facing 0 and 1 and turns the flash off before asking the view to switch.
     */
    private void switchCamera() {
        if (cameraFacing == 0) {
            cameraFacing = 1;
        } else {
            cameraFacing = 0;
        }
        flashState = 0;
        cameraView.setPreviewFlash(0);
        cameraView.switchCamera(cameraFacing);
    }

    @SuppressLint("HandlerLeak")
    private Handler recordHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    if (recording) {
                        // Each tick adds 100 ms and reposts itself until the limit; reaching
                        // MAX_DURATION stops recording and shows the limit in whole seconds, e.g.
                        // 15000 gives "15s".
                        duration += 100;
                        tvDuration.setText(durationFormat.format((duration / 1000.0F)) + "s");
                        if (duration >= Config.MAX_DURATION) {
                            stopRecord();//停止录制
                            tvDuration.setText(Config.MAX_DURATION / 1000 + "s");
                        } else {
                            recordHandler.sendEmptyMessageDelayed(1, 100);
                        }
                    }
                    break;
                }
                case 2: {
                    Logger.info("开始视频合成 开始视频合成 开始视频合成 开始视频合成 开始视频合成");
                    showLoading();
                    // The merge runs on a worker thread, so the main thread stays responsive while
                    // the loading view is shown. Its result arrives as message 3.
                    final ArrayList<String> segments = new ArrayList<>(videoPaths);
                    // The list is copied first so the worker thread reads a fixed snapshot while
                    // the main thread may still change videoPaths.
                    new Thread(() -> mergeSegments(segments)).start();
                    break;
                }
                case 3: {
                    Logger.info("结束视频合成 结束视频合成 结束视频合成 结束视频合成 结束视频合成");
                    // obj is the merged file path, or null when the merge failed.
                    String path = (String) msg.obj;
                    dismissLoading();
                    if (path == null) {
                        // Runs before the lists are cleared, because the loop bound reads
                        // videoPaths.size(); one section is removed per segment.
                        for (int i = 0; i < videoPaths.size(); i++) {
                            progressBar.removeLastSection();
                        }
                        videoPaths.clear();
                        videoDurations.clear();
                        showToast("合成失败，请尝试重新拍摄！");
                        // Resets the recorder state and brings the hidden controls back after a
                        // failed merge.
                        stopRecord();
                    } else {
                        showEditPrompt(path);
                    }
                    break;
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        orientationListener.disable();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any active take is stopped and saved as a segment before the camera view pauses.
        stopRecord();
        cameraView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        cameraView.onResume();
    }

    @Override
    public void setupCameraSize() {
        // Sizes the GL surface to the root layout's measured width and height.
        cameraView.setSurfaceSize(rlRoot.getWidth(), rlRoot.getHeight());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleBarEnabled(false);
        fullScreen = true;
        // Facing starts from CameraGLView's static camera id, so the switch button toggles from
        // the camera actually in use.
        cameraFacing = CameraGLView.cameraId;
        cameraView.setFilter(1);
        // The bar spans MAX_DURATION plus 5000 ms, with its first mark at MIN_DURATION.
        progressBar.setTotalTime(this, Config.MAX_DURATION + 5000);
        progressBar.setFirstPointTime(Config.MIN_DURATION);
    }

    /**
     * 合成视频
     *
     * @param segmentPaths 视频路径集合
     */
    public void mergeSegments(ArrayList<String> segmentPaths) {
        List<Movie> movies = new LinkedList<>();
        // The files stay open until the output is written, because the movies are built from them;
        // closeFiles runs on every exit.
        List<RandomAccessFile> files = new LinkedList<>();
        try {
            // Segments are read in recording order, so AppendTrack joins them in that order. An
            // IOException stops the loop and fails the merge.
            for (String segmentPath : segmentPaths) {
                Logger.debug("fileExits", "filePath" + segmentPath + "     exists:" + new File(segmentPath).exists());
                //获取视频轨道
                RandomAccessFile file = new RandomAccessFile(segmentPath, "r");
                files.add(file);
                movies.add(VideoCutter.movie(segmentPath, file));
            }
        } catch (IOException e) {
            e.printStackTrace();
            closeFiles(files);
            recordHandler.sendEmptyMessage(3);
            return;
        }
        List<Track> videoTracks = new LinkedList<>();
        List<Track> audioTracks = new LinkedList<>();
        for (Movie m : movies) {
            for (Track t : m.getTracks()) {
                // "soun" and "vide" are the MP4 handler types for audio and video tracks; tracks
                // of any other type are ignored.
                if (t.getHandler().equals("soun")) {
                    audioTracks.add(t);
                }
                if (t.getHandler().equals("vide")) {
                    videoTracks.add(t);
                }
            }
        }
        Movie result = new Movie();

        try {
            // Each AppendTrack joins one track per segment end to end, so the result has at most
            // one audio and one video track.
            if (audioTracks.size() > 0) {
                result.addTrack(new AppendTrack(audioTracks.toArray(new Track[audioTracks.size()])));
            }
            if (videoTracks.size() > 0) {
                result.addTrack(new AppendTrack(videoTracks.toArray(new Track[videoTracks.size()])));
            }
        } catch (IOException e) {
            e.printStackTrace();
            closeFiles(files);
            recordHandler.sendEmptyMessage(3);
            return;
        }
        String videoPath = null;
        try {
            Container out = new DefaultMp4Builder().build(result);
            // The name uses the current time in milliseconds, so each merge writes a new file in
            // the video directory.
            videoPath = StoragePath.getVideoDir() + "clip" + String.valueOf(System.currentTimeMillis()) + ".mp4";
            Logger.debug("videoPath", videoPath);
            FileChannel fc = new RandomAccessFile(videoPath, "rw").getChannel();
            try {
                out.writeContainer(fc);
            } finally {
                // The channel is closed even when writing throws.
                fc.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while building or writing reports null, which message 3 treats as a
            // failed merge.
            videoPath = null;
            Logger.debug("合成异常", e.getMessage());
        }
        movies.clear();
        closeFiles(files);
        Message msg = Message.obtain();
        msg.what = 3;
        msg.obj = videoPath;
        recordHandler.sendMessage(msg);
    }

    /** Closes the segment files that the movies read their samples from. */
    private void closeFiles(List<RandomAccessFile> files) {
        // Each close is attempted even if an earlier one throws, so one bad file does not leave
        // the rest open.
        for (RandomAccessFile file : files) {
            try {
                file.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        //相册回调
        if (resultCode == Activity.RESULT_OK && requestCode == PictureHelper.VIDEO_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(intent);
            Logger.info(JsonUtil.toJson(selectList));
            String videoPath = FileUtil.getPath(this, Uri.parse(selectList.get(0).getPath()));
            Logger.debug("videoPath", videoPath);
            CutVideoActivity.start(this, videoPath);
        }
    }
}
