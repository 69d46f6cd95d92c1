/*
 * Binds each DepartmentBean to one item_department row, loading the avatar from its head path and
 * showing its field text as the department label.
 */
package com.lorromex.aijiyuan._activity._politics._select;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import department.DepartmentBean;
import util.ImageLoader;

public class DepartmentAdapter extends BaseQuickAdapter<DepartmentBean, BaseViewHolder> {

    public DepartmentAdapter() {
        // The row layout id goes to the base adapter, which inflates it for every row that convert
        // then fills.
        super(R.layout.item_department);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepartmentBean item) {
        ImageLoader.loadAvatar(item.getHeadPath(), helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_department, item.getField());
    }
}
