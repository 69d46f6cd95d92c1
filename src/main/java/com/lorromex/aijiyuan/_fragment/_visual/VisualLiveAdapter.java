/*
 * Binds live items into item_scene rows using the list given at construction. Each row gets a
 * title, reporter, cover image and a status label. The label is chosen from getPlayStatus and
 * written identically into both tv_play_state and tv_state.
 */
package com.lorromex.aijiyuan._fragment._visual;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import java.util.List;

import util.ImageLoader;

public class VisualLiveAdapter extends BaseQuickAdapter<VisualInfo.LiveItem, BaseViewHolder> {

    public VisualLiveAdapter(List<VisualInfo.LiveItem> list) {
        super(R.layout.item_scene, list);
    }

    @Override
    protected void convert(BaseViewHolder rvHolder, VisualInfo.LiveItem item) {
        rvHolder.setText(R.id.tv_title, item.getLiveName());
        rvHolder.setText(R.id.tv_reporter, item.getLivePerson());
        ImageView imageLogo = rvHolder.getView(R.id.iv_cover);
        ImageLoader.loadImage(item.getLogoUrl(), imageLogo);
        // Status is computed only when a row is bound, so a row's label stays the same after the
        // clock crosses a begin or end time until the row is bound again.
        if (item.getPlayStatus() == 1) {
            rvHolder.setText(R.id.tv_play_state, "未开始");
            rvHolder.setText(R.id.tv_state, "未开始");
        } else if (item.getPlayStatus() == 2) {
            rvHolder.setText(R.id.tv_play_state, "已结束");
            rvHolder.setText(R.id.tv_state, "已结束");
        } else {
            rvHolder.setText(R.id.tv_play_state, "直播中");
            rvHolder.setText(R.id.tv_state, "直播中");
        }
    }
}
