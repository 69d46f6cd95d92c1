/*
 * Draws one row per ProgramSchedule with its name, remark and logo. The iv_stop icon marks the
 * selected row.
 */
package com.lorromex.aijiyuan._activity._live._tv;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import bean.ProgramSchedule;

import util.ImageLoader;

public class TVLiveAdapter extends BaseQuickAdapter<ProgramSchedule, BaseViewHolder> {

    /**
     * Data index of the row being played; -1 means none.
     */
    private int selectedPosition = -1;

    public TVLiveAdapter() {
        super(R.layout.item_visual_one_photo_left);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProgramSchedule item) {
        // Registers iv_stop so taps reach the owning screen's child-click listener.
        helper.addOnClickListener(R.id.iv_stop);
        ImageView stopImageView = helper.getView(R.id.iv_stop);
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_describe, item.getRemark());
        ImageLoader.loadImage(item.getLogoUrl(), helper.getView(R.id.iv_cover));
        // Subtracting the header count turns the layout position into a data index, matching the
        // index the screens store.
        if (selectedPosition == helper.getLayoutPosition() - getHeaderLayoutCount()) {
            ImageLoader.displayResource(R.drawable.visual_player, stopImageView);
        } else {
            ImageLoader.displayResource(R.drawable.visual_pause, stopImageView);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Redraws every row so the previously selected row also gets its icon back.
        notifyDataSetChanged();
    }
}
