/*
 * Plays one video described by the VideoItem in its arguments, with the player's controls hidden
 * and the poster cropped to fill. initData sets up the player. After that, onHiddenChanged starts
 * playback when the fragment is shown and releases all players when it is hidden.
 */
package com.lorromex.aijiyuan._activity._news;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseFragment;

import model.VideoItem;

import util.ImageLoader;

public class VideoRecommendFragment extends BaseFragment {
    @BindView(R.id.videoPlayer)
    JzvdStd videoPlayer;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Playback starts again every time the fragment becomes visible.
            videoPlayer.startVideo();
        } else {
            // A static call, so it releases every player, not only this fragment's.
            Jzvd.releaseAllVideos();
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void refreshData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_recommend;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // If the argument is missing, bean is null and the next line throws.
        VideoItem bean = (VideoItem) getArguments().getSerializable("ShortVideoBean");
        videoPlayer.setUp(bean.getVideoUrl(), "", Jzvd.SCREEN_NORMAL);
        // Every control is hidden, so only the video and its poster show.
        videoPlayer.progressBar.setVisibility(View.GONE);
        videoPlayer.backButton.setVisibility(View.GONE);
        videoPlayer.bottomContainer.setVisibility(View.GONE);
        videoPlayer.currentTimeTextView.setVisibility(View.GONE);
        videoPlayer.fullscreenButton.setVisibility(View.GONE);
        videoPlayer.videoCurrentTime.setVisibility(View.GONE);
        videoPlayer.clarity.setVisibility(View.GONE);
        videoPlayer.totalTimeTextView.setVisibility(View.GONE);
        ImageLoader.load(bean.getImgUrl(), videoPlayer.posterImageView);
        videoPlayer.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }
}
