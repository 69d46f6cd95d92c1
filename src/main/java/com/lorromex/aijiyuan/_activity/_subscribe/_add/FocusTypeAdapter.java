/*
 * Lists category DictItems by label, painting the row at selectedPosition white and every other
 * row white_f5.
 */
package com.lorromex.aijiyuan._activity._subscribe._add;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import dict.DictItem;

public class FocusTypeAdapter extends BaseQuickAdapter<DictItem, BaseViewHolder> {

    /**
     * Starts at 0 so the first category is highlighted before any tap.
     */
    private int selectedPosition = 0;

    public FocusTypeAdapter() {
        super(R.layout.item_focus_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, DictItem item) {
        helper.setText(R.id.tv_type, item.getDictLabel());
        helper.setBackgroundColor(R.id.tv_type, helper.getView(R.id.tv_type).getContext()
                .getResources().getColor(selectedPosition == helper.getLayoutPosition() ? R.color.white : R.color.white_f5));
    }

    /**
     * Only stores the index; the caller must rebind the rows, as AddFocusActivity does with
     * notifyDataSetChanged, or the old highlight stays.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
