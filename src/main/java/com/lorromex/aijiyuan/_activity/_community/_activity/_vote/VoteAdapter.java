/*
 * Binds one vote candidate per grid cell: name, avatar, a vote count shown only when the activity
 * allows it, and a vote button whose label, checked state and clickability follow the activity
 * status. VoteFragment sets the status before each new list, and the button's child click is wired
 * only while voting is open.
 */
package com.lorromex.aijiyuan._activity._community._activity._vote;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import votebean.VoteBean;
import util.ImageLoader;
import util.ScreenUtils;

public class VoteAdapter extends BaseQuickAdapter<VoteBean, BaseViewHolder> {

    /**
     * Read at bind time only, so it must be set before data arrives; it is 0 until set, which
     * falls to the open branch.
     */
    private int status;
    private int showVoteNum;

    public VoteAdapter(int showVoteNum) {
        super(R.layout.item_vote);
        this.showVoteNum = showVoteNum;
    }

    @Override
    protected void convert(BaseViewHolder helper, VoteBean item) {
        helper.setText(R.id.tv_name, item.getVoteName());
        helper.setText(R.id.tv_votenum, item.getVoteNum() + "票");
        TextView textView = helper.getView(R.id.tv_votenum);
        if (showVoteNum == 1) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
        // status 3: finished, 1: not started, otherwise voting is open
        if (status == 3) {
            helper.setText(R.id.tv_vote, "已结束");
            helper.setChecked(R.id.tv_vote, false);
        } else if (status == 1) {
            helper.setText(R.id.tv_vote, "未开始");
            helper.setChecked(R.id.tv_vote, false);
        } else {
            // Registering tv_vote here means its taps reach VoteFragment while voting is open.
            helper.addOnClickListener(R.id.tv_vote);
            helper.setText(R.id.tv_vote, item.getIsVote() == 0 ? "投票" : "已投票");
            // Checked marks a candidate the user can still vote for; after voting it shows
            // unchecked.
            helper.setChecked(R.id.tv_vote, item.getIsVote() == 0);
        }
        ImageLoader.load(item.getHeadPic(), helper.getView(R.id.iv_avatar));
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                helper.itemView.getLayoutParams();
        if (helper.getLayoutPosition() % 2 == 1) {
            // Each cell, in either grid column, gets 6dp side margins and a 12dp bottom margin.
            params.setMargins(ScreenUtils.dpToPx(6), 0, ScreenUtils.dpToPx(6),
                    ScreenUtils.dpToPx(12));
        } else {
            params.setMargins(ScreenUtils.dpToPx(6), 0, ScreenUtils.dpToPx(6),
                    ScreenUtils.dpToPx(12));
        }
        helper.itemView.setLayoutParams(params);
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
