package com.lorromex.aijiyuan._activity._video._camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorromex.aijiyuan._activity._video._camera._publish.PublishVideoActivity;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseActivity;

import config.Config;
import util.TimeUtils;

/**
 * Cuts a recorded or picked video to the longest allowed length and passes it on to publishing.
 * This screen stays open until PublishVideoActivity closes it.
 */
public class CutVideoActivity extends BaseActivity {
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.tv_range)
    TextView tvRange;

    private String videoPath;
    private long duration;

    public static void start(Activity activity, String videoPath) {
        Intent intent = new Intent(activity, CutVideoActivity.class);
        intent.putExtra("videoPath", videoPath);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cut_video;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        videoPath = getIntent().getStringExtra("videoPath");
        duration = VideoCutter.duration(videoPath);
        tvDuration.setText(TimeUtils.formatTime(duration));
        // The kept part runs from the start to the maximum length.
        tvRange.setText(TimeUtils.formatTime(0) + "-" + TimeUtils.formatTime(Math.min(duration, Config.MAX_DURATION)));
    }

    @OnClick(R.id.tv_over)
    public void onClick(View view) {
        if (duration < Config.MIN_DURATION) {
            showToast("视频时长不可小于10s");
            return;
        }
        if (duration <= Config.MAX_DURATION) {
            PublishVideoActivity.start(this, videoPath);
            return;
        }
        showLoading();
        // The cut runs on a worker thread, so the screen stays responsive; its result comes back
        // on the main thread.
        new Thread(() -> {
            try {
                String cut = VideoCutter.cut(videoPath, Config.MAX_DURATION);
                runOnUiThread(() -> {
                    hideLoading();
                    PublishVideoActivity.start(this, cut);
                });
            } catch (Exception e) {
                runOnUiThread(() -> {
                    hideLoading();
                    showToast("裁剪失败，请重新选择视频！");
                });
            }
        }).start();
    }
}
