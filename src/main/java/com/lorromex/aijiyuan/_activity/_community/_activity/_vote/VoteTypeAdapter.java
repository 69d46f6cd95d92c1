/*
 * Renders the vote category strip, highlighting the selected category as checked, bold and larger;
 * VoteActivity moves the selection as the user taps or swipes.
 */
package com.lorromex.aijiyuan._activity._community._activity._vote;

import android.widget.CheckedTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.aijiyuan._activity._community._activity.ActivityBean;
import com.lorromex.hangkonggang.R;

public class VoteTypeAdapter extends BaseQuickAdapter<ActivityBean.ActivityType, BaseViewHolder> {
    /**
     * Starts at 0 to match the pager's first page.
     */
    private int selectedPosition = 0;

    public VoteTypeAdapter() {
        super(R.layout.item_vote_category);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityBean.ActivityType item) {
        helper.setText(R.id.ctv_category, item.getTypeName());
        helper.setChecked(R.id.ctv_category, helper.getLayoutPosition() == selectedPosition);
        CheckedTextView textView = helper.getView(R.id.ctv_category);
        // Resets to the default typeface so the fake-bold paint flag alone decides boldness.
        textView.setTypeface(null);
        textView.getPaint().setFakeBoldText(helper.getLayoutPosition() == selectedPosition);
        textView.setTextSize(helper.getLayoutPosition() == selectedPosition ? 18 : 16);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds all rows so the previously selected one loses its highlight.
        notifyDataSetChanged();
    }
}
