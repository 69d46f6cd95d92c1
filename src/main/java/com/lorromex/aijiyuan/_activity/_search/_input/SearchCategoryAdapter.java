/*
 * List of search categories in which the row at selectedPosition is drawn checked at text size 16,
 * while the other rows are unchecked at size 14. setSelectedPosition moves the highlight and
 * rebinds every row.
 */
package com.lorromex.aijiyuan._activity._search._input;

import android.widget.CheckedTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import category.CategoryBean;

public class SearchCategoryAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {
    public SearchCategoryAdapter() {
        super(R.layout.item_news_category);
    }

    /**
     * Starts at 0, so the first category is highlighted until another one is chosen.
     */
    private int selectedPosition = 0;

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean item) {
        helper.setText(R.id.ctv_category, item.getName());
        helper.setChecked(R.id.ctv_category, helper.getLayoutPosition() == selectedPosition);
        CheckedTextView cctv = helper.getView(R.id.ctv_category);
        // Example: with selectedPosition 2, the row at layout position 2 gets size 16 and rows 0,
        // 1 and 3 get size 14.
        cctv.setTextSize(helper.getLayoutPosition() == selectedPosition ? 16 : 14);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh is used so both the previously selected row and the newly selected row
        // redraw.
        notifyDataSetChanged();
    }
}
