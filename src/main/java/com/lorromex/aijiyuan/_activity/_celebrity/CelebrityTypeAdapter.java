/*
 * Renders the category tabs with one tab checked at a time.
 */
package com.lorromex.aijiyuan._activity._celebrity;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import celebrity.CelebrityType;
import util.ScreenUtils;

public class CelebrityTypeAdapter extends BaseQuickAdapter<CelebrityType, BaseViewHolder> {
    /**
     * Defaults to 0, which matches the first page the fragment opens on.
     */
    private int selectedPosition;

    public CelebrityTypeAdapter() {
        super(R.layout.item_atlas_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, CelebrityType item) {
        helper.setText(R.id.ctv_type, item.getTypeName());
        // A row is checked when its layout position equals selectedPosition. For example, after
        // setSelectedPosition(2) only the third tab is checked.
        helper.setChecked(R.id.ctv_type, helper.getLayoutPosition() == selectedPosition);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        layoutParams.leftMargin = ScreenUtils.dpToPx(5.0F);
        layoutParams.rightMargin = ScreenUtils.dpToPx(5.0F);
        helper.itemView.setLayoutParams(layoutParams);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Rebinds every row, so the old tab is unchecked and the new one checked in one pass.
        notifyDataSetChanged();
    }
}
