/*
 * Lists candidate volunteers with a check box per row. Checked state is kept as a list of
 * volunteer ids rather than on the items, so it survives row recycling and can be seeded from the
 * server.
 */
package com.lorromex.aijiyuan._activity._center._details._invite;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.aijiyuan._activity._center._details.VolunteerInfo;
import com.lorromex.hangkonggang.R;

import java.util.ArrayList;
import java.util.List;

import util.ImageLoader;

class InviteAdapter extends BaseQuickAdapter<VolunteerInfo, BaseViewHolder> {
    /**
     * Holds ids only; a row is checked when its getVolunteerId is in this list.
     */
    private List<String> selectedIds = new ArrayList<>();

    public InviteAdapter() {
        super(R.layout.item_task_invite);
    }

    @Override
    protected void convert(BaseViewHolder helper, VolunteerInfo item) {
        ImageLoader.loadAvatar(item.getHeadPath(), helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_name, item.getVolunteerName());
        helper.setChecked(R.id.cb_invite, selectedIds.contains(item.getVolunteerId()));
    }

    public void toggleSelection(int position) {
        String id = getData().get(position).getVolunteerId();
        // An id is added only when absent, so toggling never duplicates it; two toggles on one row
        // restore its state.
        if (selectedIds.contains(id)) {
            selectedIds.remove(id);
        } else {
            selectedIds.add(id);
        }
        // position indexes both getData() and the adapter; only that row is rebound.
        notifyItemChanged(position);
    }

    public List<String> getSelectedIds() {
        // Returns the live list, not a copy, so later toggles change what the caller holds.
        return selectedIds;
    }

    public void replaceSelectedIds(List<String> ids) {
        // ids must not be null, and rows that are already bound are not redrawn here.
        selectedIds.clear();
        selectedIds.addAll(ids);
    }

}
