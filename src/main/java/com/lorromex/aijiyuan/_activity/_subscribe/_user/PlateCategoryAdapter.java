/*
 * Shows a user's publishing categories by sysName in CheckedTextViews, checking the one at
 * selectedPosition and raising its text size from 14 to 16.
 */
package com.lorromex.aijiyuan._activity._subscribe._user;

import android.widget.CheckedTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import homepage.PlateCategory;

public class PlateCategoryAdapter extends BaseQuickAdapter<PlateCategory, BaseViewHolder> {

    /**
     * Kept in step with the homepage ViewPager index; 0 highlights the first category.
     */
    private int selectedPosition = 0;

    public PlateCategoryAdapter() {
        super(R.layout.item_plate_category);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlateCategory item) {
        helper.setText(R.id.ctv_category, item.getSysName());
        // Compares layout positions, so the highlight follows the row index, not a particular
        // item.
        helper.setChecked(R.id.ctv_category, helper.getLayoutPosition() == selectedPosition);
        ((CheckedTextView) helper.getView(R.id.ctv_category)).setTextSize(helper.getLayoutPosition() == selectedPosition ? 16 : 14);
    }

    /**
     * Unlike FocusTypeAdapter, this rebinds every row itself, so callers need not notify.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
