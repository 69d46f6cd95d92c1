/*
 * Fills each seat row of the scene header with the seat's cover image and name, using the
 * item_scene_recommend layout. SceneLiveFragment handles taps on these rows.
 */
package com.lorromex.aijiyuan._activity._live._scene._details._scenelive;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import seatbean.SeatBean;
import util.ImageLoader;

public class SceneRecommendAdapter extends BaseQuickAdapter<SeatBean, BaseViewHolder> {
    public SceneRecommendAdapter() {
        super(R.layout.item_scene_recommend);
    }

    @Override
    protected void convert(BaseViewHolder helper, SeatBean item) {
        ImageLoader.load(item.getCoverUrl(), helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_name, item.getSeatName());

    }
}
