/*
 * Renders the rank category tabs and shows the underline only on the selected one.
 */
package com.lorromex.aijiyuan._activity._news._rank;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import dict.DictItem;

public class RankTypeAdapter extends BaseQuickAdapter<DictItem, BaseViewHolder> {
    /**
     * Starts at 0, which matches the pager's first page.
     */
    private int selectedPosition = 0;

    public RankTypeAdapter() {
        super(R.layout.item_rank_header);
    }

    @Override
    protected void convert(BaseViewHolder helper, DictItem item) {
        helper.setText(R.id.tv_name, item.getDictLabel());
        helper.setVisible(R.id.line, selectedPosition == helper.getLayoutPosition());
    }

    public void setSelectedPosition(int position) {
        // Redraws only on a real change, so a tab click and the page callback that follows it for
        // the same tab cause a single refresh.
        if (selectedPosition != position) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }
}
