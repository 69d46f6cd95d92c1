/*
 * Binds each VideoItem into a full-page row of a vertical video list: background and avatar
 * images, name, description, counters, collect state, and a looping JzvdStd player with its
 * controls hidden. The fragment picks the row to play through setPlayPosition, which stores
 * playPosition and rebinds that row so that convert starts its player. A rebind that carries
 * payloads skips convert and refreshes only the four text fields, so counters can change while the
 * video keeps playing.
 */
package com.lorromex.aijiyuan._activity._video._player._fragment;

import android.view.View;
import android.widget.ImageView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.aijiyuan._utils._likebutton.LikeButton;
import com.lorromex.hangkonggang.R;

import java.util.List;

import util.ImageLoader;
import model.VideoItem;

public class VideoPlayAdapter extends BaseQuickAdapter<VideoItem, BaseViewHolder> {
    /**
     * 记录正在播放的position
     */
    private int playPosition = -1;

    public VideoPlayAdapter() {
        // Each row is inflated from this layout, which must contain every id used below.
        super(R.layout.item_video_player);
    }

    /**
     * Runs only on full binds; payload binds stop in onBindViewHolder.
     */
    @Override
    protected void convert(BaseViewHolder helper, VideoItem item) {
        //背景
        ImageLoader.loadImage(item.getImgUrl(), helper.getView(R.id.iv_bg));
        //返回
        helper.addOnClickListener(R.id.iv_back);
        //分享
        helper.addOnClickListener(R.id.tv_share);
        // Registered children are delivered to the fragment's onItemChildClick with the row
        // position.
        helper.addOnClickListener(R.id.tv_comment);
        helper.addOnClickListener(R.id.et_comment);
        helper.addOnClickListener(R.id.tv_collect);
        //头像点击
        helper.addOnClickListener(R.id.iv_avatar);
        ImageView avatarView = helper.getView(R.id.iv_avatar);
        ImageLoader.loadAvatar(item.getHeadPath(), avatarView);
        JzvdStd videoPlayer = helper.getView(R.id.videoPlayer);
        // Hides the player's built-in chrome so that only the row's own overlay views show.
        videoPlayer.progressBar.setVisibility(View.GONE);
        videoPlayer.backButton.setVisibility(View.GONE);
        videoPlayer.bottomContainer.setVisibility(View.GONE);
        videoPlayer.currentTimeTextView.setVisibility(View.GONE);
        videoPlayer.fullscreenButton.setVisibility(View.GONE);
        videoPlayer.videoCurrentTime.setVisibility(View.GONE);
        videoPlayer.clarity.setVisibility(View.GONE);
        videoPlayer.totalTimeTextView.setVisibility(View.GONE);
        helper.setText(R.id.tv_name, item.getNickName());
        helper.setText(R.id.tv_detail, item.getVideoDesc());
        helper.setText(R.id.tv_comment, item.getCommentNum() + "");
        helper.setText(R.id.tv_collect_num, item.getCollectionNum() + "");
        LikeButton likeButton = helper.getView(R.id.tv_collect);
        // Only the value 1 counts as collected; any other value shows the button unliked.
        if (item.getIsCollection() == 1) {
            likeButton.showLiked();
        } else {
            likeButton.showUnliked();
        }
        videoPlayer.setUp(item.getVideoUrl(), "", Jzvd.SCREEN_NORMAL);
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
        ImageLoader.loadPoster(item.getImgUrl(), videoPlayer.posterImageView);
        // Set on the data source that setUp has just given the player, so each full rebind applies
        // it again.
        videoPlayer.jzDataSource.looping = true;
        // Starts only the row matching playPosition, and skips a player that is already playing so
        // a repeated rebind does not restart it.
        if (playPosition == helper.getLayoutPosition() && videoPlayer.state != Jzvd.STATE_PLAYING) {
            playVideo(videoPlayer);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full bind, which goes through the base class to convert.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            VideoItem item = getItem(position);
            holder.setText(R.id.tv_name, item.getNickName());
            holder.setText(R.id.tv_detail, item.getVideoDesc());
            holder.setText(R.id.tv_comment, item.getCommentNum() + "");
            holder.setText(R.id.tv_collect_num, item.getCollectionNum() + "");
        }
    }

    private void playVideo(JzvdStd videoView) {
        // Releasing every player first keeps a single video playing at a time.
        Jzvd.releaseAllVideos();
        videoView.startVideo();
    }

    public void setPlayPosition(int position) {
        playPosition = position;
        // -1 clears the target without rebinding anything. Any other value, e.g. 3, rebinds row 3
        // without payloads, so convert sees layout position 3 and starts its player.
        if (position == -1) {
            return;
        }
        notifyItemChanged(position);
    }
}
