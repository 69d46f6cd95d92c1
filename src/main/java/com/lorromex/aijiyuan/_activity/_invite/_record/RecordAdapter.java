/*
 * Fills each row of the item_invite_record layout from one RecordItem, putting its creation time,
 * phone number and user name into three text views, with no formatting applied; RecordFragment
 * creates the instance and feeds it every page.
 */
package com.lorromex.aijiyuan._activity._invite._record;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

public class RecordAdapter extends BaseQuickAdapter<RecordData.RecordItem, BaseViewHolder> {
    public RecordAdapter() {
        super(R.layout.item_invite_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordData.RecordItem item) {
        helper.setText(R.id.tv_data, item.getCreateTime());
        helper.setText(R.id.tv_tel, item.getTelphone());
        helper.setText(R.id.tv_name, item.getUserName());
    }
}
