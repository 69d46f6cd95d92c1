/*
 * Binds each content type's cover image into a row of a horizontal list. It applies the same edge
 * spacing as the reporter list, plus zero top and bottom margins.
 */
package com.lorromex.aijiyuan._activity._community._content;


import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import content.ContentType;

import util.ImageLoader;
import util.ScreenUtils;

public class ContentTypeAdapter extends BaseQuickAdapter<ContentType, BaseViewHolder> {

    public ContentTypeAdapter() {
        super(R.layout.item_has_content_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContentType item) {
        ImageLoader.loadImage(item.getConverUrl(), helper.getView(R.id.iv_cover));
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // Every row gets 12dp on the left and only the last gets 12dp on the right, so a list of
        // two has 12dp at the start, between the rows and at the end.
        layoutParams.leftMargin = ScreenUtils.dp2px(12.0F);
        if (helper.getLayoutPosition() == getItemCount() - 1) {
            layoutParams.rightMargin = ScreenUtils.dp2px(12.0F);
        } else {
            // Reset because a recycled holder may have been the last row and still carry the right
            // margin.
            layoutParams.rightMargin = 0;
        }
        // Top and bottom are forced to 0 on each bind, overriding whatever the layout params
        // carried.
        layoutParams.topMargin = 0;
        layoutParams.bottomMargin = 0;
        helper.itemView.setLayoutParams(layoutParams);
    }
}
