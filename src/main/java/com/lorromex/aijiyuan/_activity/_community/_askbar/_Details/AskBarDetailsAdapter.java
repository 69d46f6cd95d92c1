/*
 * Binds each question row in the detail list and gives it a nested list of its replies, which
 * AskChildAdapter renders.
 */
package com.lorromex.aijiyuan._activity._community._askbar._Details;


import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import java.util.List;

import util.ImageLoader;

public class AskBarDetailsAdapter extends BaseQuickAdapter<AskBarDetailsBean.AskQuestion, BaseViewHolder> {

    public AskBarDetailsAdapter() {
        super(R.layout.item_ask_bar_details);
    }

    @Override
    protected void convert(BaseViewHolder helper, AskBarDetailsBean.AskQuestion item) {
        ImageLoader.loadAvatar(item.getHeadPic(), helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_name, item.getUserName());
        // A question's getCreateTime already returns the date formatted by TimeUtils.formatDate.
        helper.setText(R.id.tv_date, item.getCreateTime());
        helper.setText(R.id.tv_content, item.getContent());
        RecyclerView recyclerView = helper.getView(R.id.rv_answer);
        setupChildList(recyclerView, item.getAnswer());
    }

    /**
     * Builds a new layout manager and AskChildAdapter on every bind, so a recycled row never keeps
     * the replies of the question it showed before.
     */
    private void setupChildList(RecyclerView recyclerView, List<AskBarDetailsBean.AskQuestion.AskReply> list) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        AskChildAdapter adapter = new AskChildAdapter();
        adapter.setNewData(list);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
}
