/*
 * Renders live-scene messages in one of three row layouts, chosen by each item's type: 1 for text,
 * 2 for image and 3 for video. Every row shows the name, content and time. Image rows also load a
 * cover, and video rows set up a player that uses the cover as its poster. A video row starts
 * playing only when its layout position equals playingPosition.
 */
package com.lorromex.aijiyuan._activity._live._scene._details._scenelive;

import android.widget.ImageView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.aijiyuan._witget.NoClickJzvdStd;
import com.lorromex.hangkonggang.R;

import java.util.List;

import log.Logger;
import scenebean.SceneMessage;
import util.ImageLoader;

public class SceneLiveAdapter extends BaseMultiItemQuickAdapter<SceneMessage, BaseViewHolder> {

    public SceneLiveAdapter(List<SceneMessage> data) {
        super(data);
        addItemType(1, R.layout.item_scene_text);
        addItemType(2, R.layout.item_scene_image);
        addItemType(3, R.layout.item_scene_video);

    }

    private void playVideo(JzvdStd video) {
        // Releasing every player first means at most one video plays at a time.
        JzvdStd.releaseAllVideos();
        video.startVideo();
    }

    @Override
    protected void convert(BaseViewHolder helper, SceneMessage item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_content, item.getContent());
                helper.setText(R.id.tv_time, item.getCreateTime());

                break;
            case 2:
                helper.setText(R.id.tv_name, item.getName());
                ImageView iv_image = helper.getView(R.id.iv_image);
                ImageLoader.load(item.getCover(), iv_image);
                helper.setText(R.id.tv_time, item.getCreateTime());
                helper.setText(R.id.tv_content, item.getContent());
                break;
            case 3:
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_content, item.getContent());
                helper.setText(R.id.tv_time, item.getCreateTime());

                Logger.log(item.getVideo());
                NoClickJzvdStd scene_video = helper.getView(R.id.scene_video);
                scene_video.setUp(item.getVideo(), "", Jzvd.SCREEN_NORMAL);
                // This display type is a static Jzvd setting, so it applies to every player, not
                // only this row.
                Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
                ImageLoader.load(item.getCover(), scene_video.posterImageView);
                scene_video.jzDataSource.looping = false;

                // 只自动播放当前选中位置的视频
                if (playingPosition == helper.getLayoutPosition()) {
                    playVideo(scene_video);
                }
                break;
        }
    }

    /**
     * Compared with getLayoutPosition, which also counts header rows: with one header, the first
     * message is at position 1.
     */
    private int playingPosition;

}
