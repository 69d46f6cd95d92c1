/*
 * Binds each ranked user to a grid cell showing the avatar, the name and the count of published
 * articles, with margins chosen by column.
 */
package com.lorromex.aijiyuan._activity._news._rank;


import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import user.RankUser;
import util.ImageLoader;
import util.ScreenUtils;

public class RankAdapter extends BaseQuickAdapter<RankUser, BaseViewHolder> {
    public RankAdapter() {
        super(R.layout.item_rank);
    }

    @Override
    protected void convert(BaseViewHolder holder, RankUser item) {
        ImageLoader.loadImage(item.getHeadPath(), holder.getView(R.id.iv_avatar));
        holder.setText(R.id.tv_name, item.getUserName()).setText(R.id.tv_num, "已发表文章" + item.getArticleNum() + "条");
        // The cast needs a GridLayoutManager, which RankFragment installs with 3 columns.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        // Position mod 3 gives the column. Left, middle and right cells get 0/6, 3/3 and 6/0 dp on
        // their left/right, so each cell loses 6 dp of width, neighbours sit 9 dp apart (6+3 and
        // 3+6), and the outer edges stay flush. Every cell also gets a 9 dp top gap.
        if (holder.getLayoutPosition() % 3 == 0)
            layoutParams.setMargins(ScreenUtils.dp2px(0.0F), ScreenUtils.dp2px(9.0F), ScreenUtils.dp2px(6.0F), 0);
        else if (holder.getLayoutPosition() % 3 == 1)
            layoutParams.setMargins(ScreenUtils.dp2px(3.0F), ScreenUtils.dp2px(9.0F), ScreenUtils.dp2px(3.0F), 0);
        else
            layoutParams.setMargins(ScreenUtils.dp2px(6.0F), ScreenUtils.dp2px(9.0F), ScreenUtils.dp2px(0.0F), 0);
        holder.itemView.setLayoutParams(layoutParams);
    }
}
