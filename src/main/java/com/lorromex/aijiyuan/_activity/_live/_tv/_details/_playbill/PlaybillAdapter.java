/*
 * Binds each programme schedule entry to one item_playbill row, putting its time span in tv_time
 * and its programme name in tv_playbill.
 */
package com.lorromex.aijiyuan._activity._live._tv._details._playbill;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;
import bean.ProgramSchedule;

public class PlaybillAdapter extends BaseQuickAdapter<ProgramSchedule.ProgramItem, BaseViewHolder> {

    public PlaybillAdapter() {
        super(R.layout.item_playbill);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProgramSchedule.ProgramItem item) {
        // Start and end are joined with a hyphen, so a start of "19:00" and an end of "19:30" show
        // as "19:00-19:30".
        helper.setText(R.id.tv_time, item.getStartTime() + "-" + item.getEndTime());
        helper.setText(R.id.tv_playbill, item.getProgramName());
    }
}
