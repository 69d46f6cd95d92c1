/*
 * Fills item_scene rows from LiveItem data: the title view gets the live name, the reporter view
 * gets the fixed prefix "直播员:" followed by the live person, and ImageLoader loads the logo url
 * into the cover view.
 */
package com.lorromex.aijiyuan._activity._live._scene;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import util.ImageLoader;
import com.lorromex.aijiyuan._fragment._visual.VisualInfo.LiveItem;

/**
 * Binds each LiveItem to an item_scene row: live name, reporter and logo.
 */
public class SceneAdapter extends BaseQuickAdapter<LiveItem, BaseViewHolder> {

    public SceneAdapter() {
        super(R.layout.item_scene);
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveItem scene) {
        holder.setText(R.id.tv_title, scene.getLiveName());
        // The prefix is joined as plain text, so a person "X" shows as "直播员:X".
        holder.setText(R.id.tv_reporter, "直播员:" + scene.getLivePerson());
        ImageView imageView = (ImageView) (holder.getView(R.id.iv_cover));
        ImageLoader.loadImage(
                scene.getLogoUrl(),
                imageView
        );
    }
}
