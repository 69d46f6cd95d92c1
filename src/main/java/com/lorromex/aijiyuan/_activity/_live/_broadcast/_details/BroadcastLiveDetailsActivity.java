/*
 * Loads one channel by the broadcastId extra, then fills the header and programme list and plays
 * the channel through the PlayerManager instance. refreshData shows loading and asks
 * BroadcastLiveDetailsPresenter; showDetail or showError hides it. channel stays null until
 * showDetail runs, and play() returns early while it is null, so a play tap before the data
 * arrives does nothing unless togglePause succeeds. Playback is stopped when the activity is
 * destroyed.
 */
package com.lorromex.aijiyuan._activity._live._broadcast._details;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseActivity;
import com.veldazo.library.utils.player.PlayerManager;

import live.LiveChannel;
import media.Playable;
import util.ImageLoader;

/**
 * 广播直播详情: plays one broadcast channel and lists its programmes.
 */
public class BroadcastLiveDetailsActivity extends BaseActivity<BroadcastLiveDetailsPresenter> implements BroadcastLiveDetailsView {
    private ImageView ivCover;
    private ImageView ivPlay;
    private TextView tvName;
    private BaseQuickAdapter<LiveChannel.LiveProgram, BaseViewHolder> adapter;
    private LiveChannel channel;

    /**
     * refreshData reads broadcastId back under the same key; a missing extra yields null.
     */
    public static void start(Context context, String broadcastId) {
        Intent intent = new Intent(context, BroadcastLiveDetailsActivity.class);
        intent.putExtra("broadcastId", broadcastId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_broadcast_live_details;
    }

    @Override
    public void createPresenter() {
        presenter = new BroadcastLiveDetailsPresenter();
    }

    @Override
    public void initView() {
        ivCover = findViewById(R.id.iv_cover);
        tvName = findViewById(R.id.tv_name);
        ivPlay = findViewById(R.id.iv_play);
        // A tap pauses or goes on; with nothing prepared it plays the channel.
        ivPlay.setOnClickListener(v -> {
            if (!PlayerManager.getInstance(this).togglePause()) {
                play();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Rows join start and end with a hyphen, so 08:00 and 09:00 show as 08:00-09:00, next to
        // the programme name.
        adapter = new BaseQuickAdapter<LiveChannel.LiveProgram, BaseViewHolder>(R.layout.item_playbill) {
            @Override
            protected void convert(BaseViewHolder helper, LiveChannel.LiveProgram item) {
                helper.setText(R.id.tv_time, item.getStartTime() + "-" + item.getEndTime());
                helper.setText(R.id.tv_playbill, item.getProgramName());
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void refreshData() {
        showLoading();
        presenter.loadBroadcastInfo(getIntent().getStringExtra("broadcastId"));
    }

    @Override
    public void showError(int code, String message) {
        hideLoading();
        showToast(message);
    }

    @Override
    public void showDetail(LiveChannel channel) {
        hideLoading();
        // Has to be stored before play(), which reads channel; in the other order the first play
        // would return early.
        this.channel = channel;
        setTitleText(channel.getName());
        tvName.setText(channel.getName());
        ImageLoader.loadImage(channel.getLogoUrl(), ivCover);
        // setNewData replaces the whole programme list on each load.
        adapter.setNewData(channel.getProgram());
        play();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The manager is reached through getInstance and is not owned by this screen, so playback
        // is stopped here explicitly.
        PlayerManager.getInstance(this).stop();
    }

    private void play() {
        if (channel == null) {
            return;
        }
        PlayerManager manager = PlayerManager.getInstance(this);
        // ivPlay is registered with the manager before each play call.
        manager.setPlayButton(ivPlay);
        // The getters read the channel field when they are called, not a copy taken here, so a
        // later showDetail changes what this Playable reports.
        manager.play(new Playable() {
            @Override
            public String getPlayerUrl() {
                return channel.getAndroidUrl();
            }

            @Override
            public String getPlayerTitle() {
                return channel.getName();
            }

            @Override
            public String getPlayerIcon() {
                return channel.getLogoUrl();
            }

            @Override
            public int getType() {
                // The kind every broadcast reports to the player.
                return 610;
            }
        });
    }
}
