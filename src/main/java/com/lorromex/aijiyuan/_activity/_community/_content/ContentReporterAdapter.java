/*
 * Binds each reporter's avatar, name and field into a row of a horizontal list. Margins are set by
 * position so rows are spaced evenly, with padding at both ends.
 */
package com.lorromex.aijiyuan._activity._community._content;


import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import community.ContentReporter;

import util.ImageLoader;
import util.ScreenUtils;

public class ContentReporterAdapter extends BaseQuickAdapter<ContentReporter, BaseViewHolder> {

    public ContentReporterAdapter() {
        super(R.layout.item_has_content_reporter);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContentReporter item) {
        ImageLoader.loadAvatar(item.getHeadPath(), helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_name, item.getUserName());
        helper.setText(R.id.tv_from, item.getField());
        // Every row gets a 12dp left margin, and only the last also gets 12dp on the right. With
        // three rows, positions 0 and 1 get a right margin of 0 and position 2 gets 12dp, giving
        // 12dp before, between and after the rows.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        layoutParams.leftMargin = ScreenUtils.dp2px(12.0F);
        if (helper.getLayoutPosition() == getItemCount() - 1) {
            layoutParams.rightMargin = ScreenUtils.dp2px(12.0F);
        } else {
            // Resetting to 0 matters because holders are recycled, and this one may have been the
            // last row before.
            layoutParams.rightMargin = 0;
        }
        helper.itemView.setLayoutParams(layoutParams);
    }
}
