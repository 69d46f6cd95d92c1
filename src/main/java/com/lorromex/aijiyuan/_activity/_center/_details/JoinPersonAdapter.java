/*
 * Lists volunteer avatars in item_join_person rows. It shows at most three of them, whatever the
 * size of the data list.
 */
package com.lorromex.aijiyuan._activity._center._details;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import util.ImageLoader;

class JoinPersonAdapter extends
        BaseQuickAdapter<VolunteerInfo, BaseViewHolder> {

    public JoinPersonAdapter() {
        super(R.layout.item_join_person);
    }

    @Override
    protected void convert(BaseViewHolder helper, VolunteerInfo item) {
        ImageLoader.loadImage(item.getHeadPath(), helper.getView(R.id.iv_avatar));
    }

    /**
     * Caps the visible rows at three: 5 volunteers give 3 rows, while 2 volunteers fall through to
     * the base count of 2.
     */
    @Override
    public int getItemCount() {
        if (getData().size() > 2) {
            return 3;
        }
        return super.getItemCount();
    }
}
