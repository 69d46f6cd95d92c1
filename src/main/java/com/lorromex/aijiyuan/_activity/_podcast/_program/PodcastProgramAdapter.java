/*
 * Binds one ProgramItem per row of item_podcast_program, showing its order number, name, view
 * count, comment count and creation time.
 */
package com.lorromex.aijiyuan._activity._podcast._program;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

public class PodcastProgramAdapter extends BaseQuickAdapter<PodcastProgramInfo.ProgramItem, BaseViewHolder> {

    public PodcastProgramAdapter() {
        super(R.layout.item_podcast_program);
    }

    @Override
    protected void convert(BaseViewHolder helper, PodcastProgramInfo.ProgramItem item) {
        // Uses the layout position as the order number. With PodcastProgramActivity's header at
        // position 0, the first program shows 1 and the second shows 2.
        helper.setText(R.id.ctv_order, String.valueOf(helper.getLayoutPosition()));
        helper.setText(R.id.ctv_name, item.getProgramName());
        helper.setText(R.id.tv_play_num, String.valueOf(item.getViewNum()));
        helper.setText(R.id.tv_play_comment, String.valueOf(item.getCommentNum()));
        helper.setText(R.id.tv_play_time, item.getCreateTime());
    }
}
