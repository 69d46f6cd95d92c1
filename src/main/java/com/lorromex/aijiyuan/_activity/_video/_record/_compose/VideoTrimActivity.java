/*
 * Reads the video path from the "videoPath" extra that start() puts in the intent. When the video
 * is longer than Config.MAX_DURATION, it is cut to that length first. Then PlaybackActivity opens
 * with the path to use, and this screen closes.
 */
package com.lorromex.aijiyuan._activity._video._record._compose;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.lorromex.aijiyuan._activity._video._camera.VideoCutter;
import com.lorromex.aijiyuan._activity._video._record.PlaybackActivity;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseActivity;

import config.Config;

/**
 * Trims a recorded or composed video to the longest allowed length before it is played back and
 * published.
 */
public class VideoTrimActivity extends BaseActivity {

    public static void start(Activity activity, String videoPath) {
        Intent intent = new Intent(activity, VideoTrimActivity.class);
        intent.putExtra("videoPath", videoPath);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_trim;
    }

    @OnClick(R.id.back_button)
    public void onBack(View view) {
        finish();
    }

    @OnClick(R.id.save_button)
    public void onDone(View view) {
        String path = getIntent().getStringExtra("videoPath");
        try {
            // The length and the limit are both in milliseconds, since cut takes the limit as
            // endMs. For a file it can't read, duration() returns 0, so that file is not cut and
            // is passed on as it is.
            if (VideoCutter.duration(path) > Config.MAX_DURATION) {
                path = VideoCutter.cut(path, Config.MAX_DURATION);
            }
        } catch (Exception e) {
            // When the cut fails, a toast is shown and the method returns, so PlaybackActivity is
            // not opened and this screen stays open.
            showToast("裁剪失败！");
            return;
        }
        // path is now either the original file or the new file that VideoCutter wrote to the video
        // directory.
        PlaybackActivity.startWithPath(this, path);
        finish();
    }
}
