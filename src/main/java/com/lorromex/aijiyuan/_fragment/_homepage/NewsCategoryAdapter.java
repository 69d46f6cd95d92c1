/*
 * Shows each category name in a CheckedTextView and marks the row at selectedPosition as checked
 * and bold, at size 18 against 16 for the rest. HomepageFragment moves the selection on strip
 * clicks and page changes.
 */
package com.lorromex.aijiyuan._fragment._homepage;

import android.widget.CheckedTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import page.PageInfo;

/**
 * @Description 新闻分类列表适配器
 */

public class NewsCategoryAdapter extends BaseQuickAdapter<PageInfo, BaseViewHolder> {

    /**
     * Starts at 0. setSelectedPosition redraws every row, so the old highlight is cleared and the
     * new one drawn.
     */
    private int selectedPosition = 0;

    public NewsCategoryAdapter() {
        super(R.layout.item_news_category);
    }

    @Override
    protected void convert(BaseViewHolder holder, PageInfo item) {
        holder.setText(R.id.ctv_category, item.getPageName());
        holder.setChecked(R.id.ctv_category, holder.getLayoutPosition() == selectedPosition);
        CheckedTextView checkedTextView = holder.getView(R.id.ctv_category);
        // Resets to the default typeface so that the bold look comes only from fake bold on the
        // selected row.
        checkedTextView.setTypeface(null);
        checkedTextView.getPaint().setFakeBoldText(holder.getLayoutPosition() == selectedPosition);
        checkedTextView.setTextSize(holder.getLayoutPosition() == selectedPosition ? 18 : 16);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

}
