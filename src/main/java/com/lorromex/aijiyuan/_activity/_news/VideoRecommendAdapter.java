/*
 * Binds articles to looping video players, plays only the row at playPosition, and applies one
 * shared mute setting. setPlayPosition rebinds that row, so convert calls playVideo, which stops
 * all players and starts this one unless it is already playing. The started player is kept so that
 * setMuted can change it without a rebind.
 */
package com.lorromex.aijiyuan._activity._news;

import android.view.View;
import android.widget.ImageView;

import b5.VideoCacheProxy;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.aijiyuan._witget.NoClickJzvdStd;
import com.lorromex.hangkonggang.R;

import log.Logger;

import util.ImageLoader;

import article.Article;

public class VideoRecommendAdapter extends BaseQuickAdapter<Article, BaseViewHolder> {
    /**
     * The layout position that should play; it starts at 0, so the first row plays when it is
     * bound.
     */
    private int playPosition;
    /**
     * The last player passed to playVideo; setMuted acts on it directly.
     */
    private NoClickJzvdStd currentVideoView;
    private boolean muted = true;

    public VideoRecommendAdapter() {
        super(R.layout.item_recommend_video);
    }

    private void playVideo(JzvdStd jzvdStd) {
        // Saved even when the player is already playing, so mute changes reach the current row.
        currentVideoView = (NoClickJzvdStd) jzvdStd;
        // 5 is the player's playing state
        if (jzvdStd.state != Jzvd.STATE_PLAYING) {
            // The static release stops every player before this one starts, so only one plays at a
            // time.
            Jzvd.releaseAllVideos();
            jzvdStd.startVideo();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Article item) {
        NoClickJzvdStd jzvdStd = helper.getView(R.id.jzvdStd);
        Logger.debug("VideoRecommendAdapter", item.getContent() + "---" + item.getCover());
        // The article content is the video source, and VideoCacheProxy is passed as the player's
        // media class.
        jzvdStd.setUp(item.getContent(), "", Jzvd.SCREEN_NORMAL, VideoCacheProxy.class);
        jzvdStd.jzDataSource.looping = true;
        // A static call, so it sets the display type for every player, not only this one.
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP);
        jzvdStd.progressBar.setVisibility(View.GONE);
        jzvdStd.backButton.setVisibility(View.GONE);
        jzvdStd.bottomContainer.setVisibility(View.GONE);
        jzvdStd.currentTimeTextView.setVisibility(View.GONE);
        jzvdStd.fullscreenButton.setVisibility(View.GONE);
        jzvdStd.videoCurrentTime.setVisibility(View.GONE);
        jzvdStd.clarity.setVisibility(View.GONE);
        jzvdStd.totalTimeTextView.setVisibility(View.GONE);
        ImageLoader.load(item.getCover(), jzvdStd.posterImageView);
        jzvdStd.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Any rebind of the target row runs this check, but the row restarts only if it is not
        // already playing.
        if (playPosition == helper.getLayoutPosition()) {
            playVideo(jzvdStd);
        }
        jzvdStd.setMute(muted);
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
        // Rebinds the new row so convert starts it; the old row plays until playVideo releases all
        // players.
        notifyItemChanged(playPosition);
    }

    public void setMuted(boolean muted) {
        // Saved for later binds and applied now to the current player.
        this.muted = muted;
        if (currentVideoView != null) {
            currentVideoView.setMute(muted);
        }
    }
}
