/*
 * Binds each atlas category to a checkable label and shows the item at selectedPosition as
 * checked.
 */
package com.lorromex.aijiyuan._activity._atlas;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import atlas.AtlasType;
import util.ScreenUtils;

/**
 * 图集类型
 */
public class AtlasTypeAdapter extends BaseQuickAdapter<AtlasType, BaseViewHolder> {
    /**
     * Starts at 0, so the first category shows as checked until a tab tap or a page change moves
     * it.
     */
    private int selectedPosition;

    public AtlasTypeAdapter() {
        super(R.layout.item_atlas_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, AtlasType item) {
        helper.setText(R.id.ctv_type, item.getTypeName());
        helper.setChecked(R.id.ctv_type, helper.getLayoutPosition() == selectedPosition);
        // Applies a 5dp margin on each side, so neighbouring labels sit 10dp apart.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        layoutParams.leftMargin = ScreenUtils.dp2px(5.0F);
        layoutParams.rightMargin = ScreenUtils.dp2px(5.0F);
        helper.itemView.setLayoutParams(layoutParams);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every item, so the previously checked label is unchecked as well as the new one
        // checked.
        notifyDataSetChanged();
    }
}
