/*
 * Binds recommended users to cards showing an avatar, field, name and a follow toggle; taps on the
 * avatar, remove and follow views go to the adapter's child-click listener. hideFocus hides the
 * toggle, and when it is false each card gets 6dp margins on every side.
 */
package com.lorromex.aijiyuan._activity._news;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import user.RankUser;

import util.ImageLoader;
import util.ScreenUtils;

public class RecommendUserAdapter extends BaseQuickAdapter<RankUser, BaseViewHolder> {
    private boolean hideFocus;

    public RecommendUserAdapter(boolean hideFocus, int layResId) {
        super(layResId);
        this.hideFocus = hideFocus;
    }

    @Override
    protected void convert(BaseViewHolder helper, RankUser item) {
        helper.addOnClickListener(R.id.iv_avatar);
        helper.addOnClickListener(R.id.iv_remove);
        helper.addOnClickListener(R.id.tv_focus);
        ImageLoader.loadAvatar(item.getHeadPath(), helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_type, item.getField());
        helper.setText(R.id.tv_name, item.getUserName());
        // Both the label and the checked state follow isAttention; the toggle is checked when the
        // value is 0, meaning not yet followed.
        helper.setText(R.id.tv_focus, item.getIsAttention()== 0 ? "关注" : "已关注");
        helper.setChecked(R.id.tv_focus, item.getIsAttention() == 0);
        helper.setGone(R.id.tv_focus, hideFocus);
        if (!hideFocus) {
            // The cast assumes the card sits in a RecyclerView, whose layout params carry margins.
            ViewGroup.MarginLayoutParams marginLayoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
            marginLayoutParams.topMargin = ScreenUtils.dp(6.0F);
            marginLayoutParams.bottomMargin = ScreenUtils.dp(6.0F);
            marginLayoutParams.leftMargin = ScreenUtils.dp(6.0F);
            marginLayoutParams.rightMargin = ScreenUtils.dp(6.0F);
            helper.itemView.setLayoutParams(marginLayoutParams);
        }
    }
}
