/*
 * Binds each CelebrityItem to one row of the item_celebrity layout: it loads the cover image into
 * iv_cover through ImageLoader and puts the name into tv_name. BaseQuickAdapter handles laying out
 * and recycling the rows.
 */
package com.lorromex.aijiyuan._activity._celebrity._type;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import bean.CelebrityItem;
import util.ImageLoader;

public class CelebrityAdapter extends BaseQuickAdapter<CelebrityItem, BaseViewHolder> {
    public CelebrityAdapter() {
        super(R.layout.item_celebrity);
    }

    @Override
    protected void convert(BaseViewHolder helper, CelebrityItem item) {
        ImageView ivCover = helper.getView(R.id.iv_cover);
        ImageLoader.load(item.getCelebrityCover(), ivCover);
        helper.setText(R.id.tv_name, item.getCelebrityName());
    }
}
