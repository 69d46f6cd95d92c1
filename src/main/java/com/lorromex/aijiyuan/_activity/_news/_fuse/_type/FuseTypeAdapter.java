/*
 * Renders the horizontal strip of news type tabs, checking the label whose position equals
 * selectedPosition and giving each tab 5 dp margins on both sides; the owning fragment moves the
 * check mark through setSelectedPosition.
 */
package com.lorromex.aijiyuan._activity._news._fuse._type;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import util.ScreenUtils;
import newstype.NewsType;

/**
 * 描述：类型适配器
 */
public class FuseTypeAdapter extends BaseQuickAdapter<NewsType, BaseViewHolder> {
    /**
     * Index of the checked tab; it starts at 0, so the first tab is checked before any selection
     * is made.
     */
    private int selectedPosition;

    public FuseTypeAdapter() {
        super(R.layout.item_atlas_type);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewsType item) {
        holder.setText(R.id.ctv_type, item.getTypeName());
        holder.setChecked(R.id.ctv_type, holder.getLayoutPosition() == selectedPosition);
        // The cast assumes the row lives in a RecyclerView, which FuseTypeFragment sets up;
        // margins are set again on every bind because holders are reused across positions.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        layoutParams.leftMargin = ScreenUtils.dp2px(5.0F);
        layoutParams.rightMargin = ScreenUtils.dp2px(5.0F);
        holder.itemView.setLayoutParams(layoutParams);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Redraws every row, even when the position is unchanged, so the old tab unchecks and the
        // new one checks in the same pass.
        notifyDataSetChanged();
    }
}
