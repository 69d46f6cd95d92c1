/*
 * Fills one item_politics_tv row for each PoliticsTvItem: department, title, time, like and
 * dislike counts, cover image and avatar. The like and dislike views are checked and coloured from
 * the item's flags. Both are registered as child click targets, so taps on them reach the
 * fragment's onItemChildClick and not onItemClick.
 */
package com.lorromex.aijiyuan._activity._politics._tv;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import util.ImageLoader;

public class PoliticsTvAdapter extends BaseQuickAdapter<PoliticsTvItem, BaseViewHolder> {

    PoliticsTvAdapter() {
        super(R.layout.item_politics_tv);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoliticsTvItem item) {
        helper.setText(R.id.tv_department, item.getField());
        helper.setText(R.id.tv_title, "|  " + item.getTitle());
        helper.setText(R.id.tv_time, item.getCreateTime());
        // The counts are joined with an empty string because setText given an int would treat it
        // as a string resource id.
        helper.setText(R.id.tv_star, item.getPariseNum() + "");
        helper.setText(R.id.tv_unstar, item.getStampNum() + "");

        ImageLoader.loadImage(item.getCoverUrl(), helper.getView(R.id.iv_cover));
        ImageLoader.loadAvatar(item.getHeadPath(), helper.getView(R.id.iv_avatar));

        // Any non-zero flag counts as selected. For example, isLike 1 checks tv_star and gives it
        // the second colour, while isLike 0 unchecks it and gives it the first.
        helper.setChecked(R.id.tv_star, item.getIsLike() != 0);
        helper.setTextColor(R.id.tv_star, item.getIsLike() == 0 ? Color.parseColor("#9f9f9f") : Color.parseColor("#D81E06"));
        helper.setChecked(R.id.tv_unstar, item.getIsUnlike() != 0);
        helper.setTextColor(R.id.tv_unstar, item.getIsUnlike() == 0 ? Color.parseColor("#9f9f9f") : Color.parseColor("#D81E06"));

        // Without these registrations, taps on the counters would be handled as whole-row clicks.
        helper.addOnClickListener(R.id.tv_star);
        helper.addOnClickListener(R.id.tv_unstar);
    }
}
