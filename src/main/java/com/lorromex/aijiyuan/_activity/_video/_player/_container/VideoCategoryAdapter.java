/*
 * Binds each video category to a row and marks the one at selectedPosition: its label and
 * underline are checked and its text is enlarged.
 */
package com.lorromex.aijiyuan._activity._video._player._container;

import android.widget.CheckedTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import bean.VideoType;

public class VideoCategoryAdapter extends BaseQuickAdapter<VideoType, BaseViewHolder> {
    /**
     * Starts at 0, matching the pager's first page.
     */
    private int selectedPosition = 0;

    public VideoCategoryAdapter() {
        super(R.layout.item_video_category);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoType item) {
        helper.setText(R.id.ctv_category, item.getTypeName());
        // The selected row gets 16 and the others get 14; for example, with selection 1, row 1 is
        // 16 and rows 0 and 2 are 14.
        helper.setChecked(R.id.ctv_category, helper.getLayoutPosition() == selectedPosition);
        helper.setChecked(R.id.ctv_line, helper.getLayoutPosition() == selectedPosition);
        CheckedTextView checkedTextView = helper.getView(R.id.ctv_category);
        checkedTextView.setTextSize(helper.getLayoutPosition() == selectedPosition ? 16 : 14);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // The whole list is rebound because both the old and the new selected rows must redraw.
        notifyDataSetChanged();
    }
}
