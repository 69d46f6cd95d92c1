/*
 * Shows the chosen videos in a three-column grid and joins them into one file when the right
 * title-bar text is tapped. The clip list arrives through the start intent, and picker results in
 * onActivityResult can replace it. composeVideos rejects an empty list and sends a single clip
 * straight to VideoTrimActivity. With two or more clips it hands all their paths to the composer,
 * and saveListener drives the progress dialog and, on success, opens VideoTrimActivity with the
 * output path.
 */
package com.lorromex.aijiyuan._activity._video._record._compose;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorromex.hangkonggang.R;
import com.lorromex.shortvideolibrary.activity._record._compose.VideoAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.pili.droid.shortvideo.PLShortVideoComposer;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.veldazo.library.base.BaseActivity;
import com.veldazo.library.helper.picture.adapter.EditPhotoAdapter;

import dialog.ConcatProgressDialog;
import recordutils.RecordConfig;
import shortvideo.RecordPaths;
import shortvideo.ToastUtil;
import utils.FileUtil;

import java.util.ArrayList;
import java.util.List;
import com.luck.picture.lib.config.PictureConfig;

/**
 * 视频拼接
 */
public class VideoComposeActivity extends BaseActivity {

    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * Clips in display and join order; after initData it is never null, because a missing extra
     * falls back to an empty list.
     */
    private List<LocalMedia> videoList;
    private VideoAdapter adapter;
    private PLShortVideoComposer composer;
    private ConcatProgressDialog progressDialog;

    public static void start(Context context, List<LocalMedia> list) {
        Intent intent = new Intent(context, VideoComposeActivity.class);
        // The list must really be an ArrayList, since it is cast before being stored under the
        // "VideoList" key that initData reads back.
        intent.putParcelableArrayListExtra("VideoList", (ArrayList<LocalMedia>) list);
        context.startActivity(intent);
    }

    private void initRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.VideoListView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.addItemDecoration(new EditPhotoAdapter.GridSpacingItemDecoration(3));
        adapter = new VideoAdapter(videoList, 9);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_compose;
    }

    @Override
    public void initData() {
        videoList = getIntent().getParcelableArrayListExtra("VideoList");
        if (videoList == null) {
            videoList = new ArrayList<>();
        }
        // Relies on initRecyclerView having already created adapter; if initData ran before
        // initView this call would throw.
        adapter.setNewData(videoList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initRecyclerView();
        composer = new PLShortVideoComposer(this);
        progressDialog = new ConcatProgressDialog(this);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling the dialog, for example with back, also cancels the compose job the
                // dialog was tracking.
                composer.cancelComposeVideos();
            }
        });
        setTitleText("视频拼接");
        tvRight.setText("合成");
    }

    @Override
    public void initListener() {
    }

    public void composeVideos() {
        // A single clip needs no joining, so its path goes straight to trimming; only two or more
        // clips reach the composer.
        if (videoList.size() == 0) {
            ToastUtil.show(this, "请先添加至少 1 个视频");
            return;
        } else if (videoList.size() == 1) {
            VideoTrimActivity.start(this, videoList.get(0).getPath());
            return;
        }

        PLVideoEncodeSetting setting = new PLVideoEncodeSetting(this);
        // Uses the last entry of each RecordConfig table, taking the same final index for both
        // size level and bitrate.
        setting.setEncodingSizeLevel(RecordConfig.sizeLevels[RecordConfig.sizeLevels.length - 1]);
        setting.setEncodingBitrate(RecordConfig.bitrates[RecordConfig.bitrates.length - 1]);
        List<String> list = new ArrayList<>();
        // Each media path is parsed as a URI and resolved to a file path, and the list order
        // becomes the join order.
        for (LocalMedia media : videoList) {
            list.add(FileUtil.getPath(this, Uri.parse(media.getPath())));
        }
        // A false return means the job never started, so the dialog is shown only once composing
        // is under way.
        if (composer.composeVideos(list, RecordPaths.outputPath, setting, saveListener)) {
            progressDialog.show();
        } else {
            ToastUtil.show(this, "开始拼接失败！");
        }
    }

    private PLVideoSaveListener saveListener = new PLVideoSaveListener() {
        @Override
        public void onSaveVideoSuccess(String path) {
            progressDialog.dismiss();
            VideoTrimActivity.start(VideoComposeActivity.this, path);
        }

        @Override
        public void onSaveVideoFailed(final int errorCode) {
            // The failure and progress callbacks post their dialog work through runOnUiThread, so
            // the dialog is touched on the main thread whatever thread the callback uses.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                    ToastUtil.showError(VideoComposeActivity.this, errorCode);
                }
            });
        }

        @Override
        public void onSaveVideoCanceled() {
            progressDialog.dismiss();
        }

        @Override
        public void onProgressUpdate(final float percent) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Scales the fraction to a whole percent and truncates it, so 0.427 becomes
                    // 42.
                    progressDialog.setProgress((int) (percent * 100));
                }
            });
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188: request code of the picture selector
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (list != null && list.size() != 0) {
                // Non-empty picker results replace the current clips in place, while an empty or
                // missing result leaves the list unchanged.
                videoList.clear();
                videoList.addAll(list);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick
    public void onClick(View v) {
        // The binding class attaches this handler only to tv_right, so this check matches that
        // view.
        if (v.getId() == R.id.tv_right) {
            composeVideos();
        }
    }
}
