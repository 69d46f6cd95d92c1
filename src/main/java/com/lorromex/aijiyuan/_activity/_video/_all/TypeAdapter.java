/*
 * Renders VideoType names into item_video_type rows, with the row at layout position 0 styled
 * differently from the others.
 */
package com.lorromex.aijiyuan._activity._video._all;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import bean.VideoType;

public class TypeAdapter extends BaseQuickAdapter<VideoType, BaseViewHolder> {

    public TypeAdapter() {
        super(R.layout.item_video_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoType item) {
        // Row 0 gets 16sp text and type_bg1, the other rows 14sp and type_bg2, and the two
        // branches pass opposite flags to setGone for iv_point_line. Both branches set all three
        // properties because holders are recycled, so a reused row keeps no styling from its
        // earlier position.
        if (helper.getLayoutPosition() == 0) {
            TextView tv = helper.getView(R.id.tv_type);
            tv.setTextSize(16);
            helper.setBackgroundRes(R.id.tv_type, R.drawable.type_bg1);
            helper.setGone(R.id.iv_point_line, false);
        } else {
            TextView tv = helper.getView(R.id.tv_type);
            tv.setTextSize(14);
            helper.setBackgroundRes(R.id.tv_type, R.drawable.type_bg2);
            helper.setGone(R.id.iv_point_line, true);
        }
        helper.setText(R.id.tv_type, item.getTypeName());
    }
}
