/*
 * Binds one department in the header's horizontal list: its avatar, its field as the name, and its
 * satisfaction after a fixed label.
 */
package com.lorromex.aijiyuan._activity._politics._department;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import department.DepartmentBean;
import util.ImageLoader;

public class PoliticsDepartmentDegreeAdapter extends BaseQuickAdapter<DepartmentBean, BaseViewHolder> {

    public PoliticsDepartmentDegreeAdapter() {
        super(R.layout.item_politics_department_degree);
    }

    @Override
    protected void convert(BaseViewHolder holder, DepartmentBean item) {
        ImageLoader.loadAvatar(item.getHeadPath(), holder.getView(R.id.iv_avatar));
        holder.setText(R.id.tv_name, item.getField());
        // The satisfaction value is appended as returned, with no formatting.
        holder.setText(R.id.tv_degree, "满意度：" + item.getSatisfaction());
    }
}
