/*
 * Shows each search word in a list row built from item_search_history, with the word written into
 * tv_name.
 */
package com.lorromex.aijiyuan._activity._search._input;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

/** Search words (history or hot) as tappable labels. */
public class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchHistoryAdapter() {
        super(R.layout.item_search_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }
}
