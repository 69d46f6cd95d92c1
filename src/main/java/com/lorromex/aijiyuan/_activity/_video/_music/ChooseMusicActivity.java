/*
 * Lists music from MusicPresenter page by page and keeps one MediaPlayer for previews. When a
 * track is not yet on disk, the presenter downloads it and calls onDownloadFinished with a type
 * code. Type 2 comes from a tap on the row and starts playback; type 1 comes from the use button
 * and closes the screen and posts the item. MusicAdapter's selected position marks the row being
 * previewed, and both the pause paths and a playback failure reset it to -1.
 */
package com.lorromex.aijiyuan._activity._video._music;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseRefreshActivity;

import java.io.File;
import java.io.IOException;
import java.util.List;

import music.MusicItem;

import utils.FileUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Paged music picker. Tapping a row previews the track. Tapping the row's use button makes sure
 * the file is on disk, then passes the item on through EventBus.
 */
public class ChooseMusicActivity extends BaseRefreshActivity<MusicItem, MusicPresenter> implements MusicView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    MusicAdapter adapter;

    @BindView(R.id.recyclerView)
    RecyclerView rvMusic;
    @BindView(R.id.tv_right)
    TextView tvUnuse;

    /**
     * Created in initView, then released and set to null in onStop; playMusic creates it again
     * when needed, and onStart does not.
     */
    MediaPlayer mediaPlayer;

    /** True between onStop and the next onStart, while the screen is hidden. */
    boolean isStopped;

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText("选择音乐");
        tvUnuse.setText("不使用");
        initRefreshLayout(R.id.refreshLayout);

        initRecyclerView();
        mediaPlayer = new MediaPlayer();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvMusic.setLayoutManager(layoutManager);
        adapter = new MusicAdapter();
        rvMusic.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_music;
    }

    @Override
    public void createPresenter() {
        presenter = new MusicPresenter();
    }

    @Override
    protected void loadData() {
        presenter.loadMusicList(page);
    }

    @Override
    public void onLoadFailed(int code, String msg) {
        setListError(adapter, code, msg);
    }

    @Override
    public void onListLoaded(List<MusicItem> list) {
        setListData(adapter, list);
    }

    @OnClick({R.id.tv_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MusicItem item = this.adapter.getItem(position);
        // A track counts as downloaded when the download directory holds <musicId>.mp3. This check
        // decides whether to use the file now or download it first.
        File file = new File(FileUtil.getDownloadDir() + "/" + item.getMusicId() + ".mp3");
        if (file.exists()) {
            item.setMusicPath(file.getPath());

            // The screen closes before the item is posted, and the item carries the local path set
            // just above.
            onBackPressed();
            EventBus.getDefault().post(item);
        } else {
            showLoading();
            // Type 1 tells onDownloadFinished to complete this same use action once the file is
            // saved.
            presenter.downloadMusic(item.getMusicUrl(), item.getMusicId(), position, 1);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MusicItem item = this.adapter.getItem(position);
        File file = new File(FileUtil.getDownloadDir() + "/" + item.getMusicId() + ".mp3");
        if (file.exists()) {
            item.setMusicPath(file.getPath());

            // Tapping the row that is already selected pauses it and clears the selection. Any
            // other row becomes selected and its track plays from the start.
            if (position == this.adapter.getSelectedPosition()) {
                this.adapter.setSelectedPosition(-1);
                // the player is released in onStop and may not exist yet
                if (this.mediaPlayer != null) {
                    this.mediaPlayer.pause();
                }
            } else {
                this.adapter.setSelectedPosition(position);
                playMusic(file.getPath());
            }
        } else {
            showLoading();
            // A running preview is paused and its row deselected while the new track downloads.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                this.adapter.setSelectedPosition(-1);
                this.mediaPlayer.pause();
            }
            // Type 2 marks a preview request, which plays when the download finishes.
            presenter.downloadMusic(item.getMusicUrl(), item.getMusicId(), position, 2);
        }
    }

    private void playMusic(String path) {
        try {
            if (this.mediaPlayer == null) {
                this.mediaPlayer = new MediaPlayer();
            }
            if (this.mediaPlayer.isPlaying()) {
                this.mediaPlayer.pause();
            }
            // reset() puts the player back in the idle state, the only state in which
            // setDataSource may be called. This lets a player that held an earlier track be
            // reused.
            this.mediaPlayer.reset();
            this.mediaPlayer.setDataSource(path);
            // prepare() is the blocking form, so start() can follow it directly.
            this.mediaPlayer.prepare();
            this.mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            // On failure the selection is cleared so no row shows the playing icon.
            this.adapter.setSelectedPosition(-1);
            showToast("播放失败");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        isStopped = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses a running preview and clears its row.
        if (this.mediaPlayer != null && mediaPlayer.isPlaying()) {
            this.adapter.setSelectedPosition(-1);
            this.mediaPlayer.pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isStopped = true;
        if (this.mediaPlayer != null) {
            // Setting the field to null after release is what makes playMusic create a new player
            // next time.
            this.mediaPlayer.stop();
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ChooseMusicActivity.class));
    }

    @Override
    public void onDownloadFinished(int position, String savePath, int type) {
        // SaveThread calls this from its own thread, so the adapter and player work is posted to
        // the UI thread.
        runOnUiThread(new java.lang.Runnable() {
            @Override
            public void run() {
                dismissLoading();
                showToast("下载成功");
                MusicItem item = adapter.getItem(position);
                item.setMusicPath(savePath);
                // A preview download that finishes while the screen is stopped stores the path but
                // does not play. With type 2 and isStopped true, neither branch runs.
                if (type == 2 && !isStopped) {
                    adapter.setSelectedPosition(position);
                    playMusic(savePath);
                } else if (type == 1) {
                    onBackPressed();
                    EventBus.getDefault().post(item);
                }
            }
        });
    }

}
