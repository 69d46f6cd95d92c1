/*
 * Binds each playback item to an item_scene_playback row, filling the title, reporter and cover
 * image. It is built with no list; VisualFragment supplies its items later through setData.
 */
package com.lorromex.aijiyuan._fragment._visual;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import util.ImageLoader;

public class VisualAdapter extends BaseQuickAdapter<VisualInfo.LiveItem, BaseViewHolder> {
    public VisualAdapter() {
        super(R.layout.item_scene_playback);
    }

    @Override
    protected void convert(BaseViewHolder rvHolder, VisualInfo.LiveItem item) {
        rvHolder.setText(R.id.tv_title, item.getLiveName());
        rvHolder.setText(R.id.tv_reporter, item.getLivePerson());
        ImageView imageLogo = rvHolder.getView(R.id.iv_cover);
        ImageLoader.loadImage(item.getLogoUrl(), imageLogo);
    }
}
