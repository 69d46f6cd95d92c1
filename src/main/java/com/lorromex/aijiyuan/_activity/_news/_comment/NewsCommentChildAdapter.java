/*
 * Binds each reply row from a CommentBean: avatar, name, like count, text and time. The delete
 * link is registered as a child click so taps reach the activity's onItemChildClick. It is shown
 * only on replies whose person id equals the signed-in person id; on other replies it is gone.
 */
package com.lorromex.aijiyuan._activity._news._comment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.aijiyuan._activity._news._details.CommentBean;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseApplication;

import util.ImageLoader;

public class NewsCommentChildAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    public NewsCommentChildAdapter() {
        super(R.layout.item_news_comment_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        ImageLoader.loadAvatar(item.getHeadPath(), helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_username, item.getUserName());
        // The like count is converted to text, because setText with an int would be read as a
        // string resource id.
        helper.setText(R.id.tv_like, String.valueOf(item.getPraiseNum()));
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.addOnClickListener(R.id.tv_delete);
        helper.setGone(R.id.tv_delete, item.getPersonId().equals(BaseApplication.getInstance().getPersonId()));
    }
}
