/*
 * Renders each group as a titled section whose body is a nested four-column grid of the group's
 * goods items, each cell showing a title and a cover image. The outer adapter's click listener is
 * handed to every inner adapter. A tap on a grid cell therefore reaches that listener with the
 * inner adapter and the cell's position, not the group's.
 */
package com.lorromex.aijiyuan._fragment._convenient;


import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

import utils.DividerDecoration;
import util.ImageLoader;

public class ConvenientAdapter extends BaseQuickAdapter<ConvenientData.ConvenientGroup, BaseViewHolder> {

    public ConvenientAdapter() {
        super(R.layout.item_convenient);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConvenientData.ConvenientGroup item) {
        helper.setText(R.id.tv_title, item.getTitle());
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A new child adapter is built on every bind, so a recycled row always shows the list of
        // the group now bound to it.
        ConvenientChildAdapter adapter = new ConvenientChildAdapter();
        adapter.setNewData(item.getList());
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 4));
        // 复用的列表只添加一次分割线
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new DividerDecoration(recyclerView.getContext(), RecyclerView.HORIZONTAL, R.color.gray_e2));
            recyclerView.addItemDecoration(new DividerDecoration(recyclerView.getContext(), RecyclerView.VERTICAL, R.color.gray_e2));
        }
        // The listener is read when the row is bound. It must be set on this adapter before rows
        // bind, or the cells bound earlier won't get it.
        adapter.setOnItemClickListener(getOnItemClickListener());
        recyclerView.setAdapter(adapter);
    }

    private class ConvenientChildAdapter extends BaseQuickAdapter<ConvenientData.ConvenientGroup.GroupGoodsItem, BaseViewHolder> {

        public ConvenientChildAdapter() {
            super(R.layout.item_convenient_child);
        }

        @Override
        protected void convert(BaseViewHolder helper, ConvenientData.ConvenientGroup.GroupGoodsItem item) {
            helper.setText(R.id.tv_title, item.getTitle());
            ImageLoader.loadImage(item.getImg(), helper.getView(R.id.iv_cover));
        }
    }
}
