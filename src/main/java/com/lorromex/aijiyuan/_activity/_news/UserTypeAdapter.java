/*
 * Shows dictionary items as labelled images, giving each a 6dp left and right margin. The margin
 * is converted to pixels once in the constructor and applied on every bind.
 */
package com.lorromex.aijiyuan._activity._news;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import dict.DictItem;

import util.ImageLoader;
import util.ScreenUtils;

public class UserTypeAdapter extends BaseQuickAdapter<DictItem, BaseViewHolder> {
    private int horizontalMargin;

    public UserTypeAdapter() {
        super(R.layout.item_user_type);
        this.horizontalMargin = ScreenUtils.dp(6.0F);
    }

    @Override
    protected void convert(BaseViewHolder helper, DictItem item) {
        helper.setText(R.id.tv_type, item.getDictLabel());
        ImageLoader.load(item.getImgUrl(), helper.getView(R.id.iv_cover));
        // Margins are set again on every bind, so a reused view keeps the same spacing.
        ViewGroup.MarginLayoutParams marginLayoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        marginLayoutParams.leftMargin = horizontalMargin;
        marginLayoutParams.rightMargin = horizontalMargin;
        helper.itemView.setLayoutParams(marginLayoutParams);
    }
}
