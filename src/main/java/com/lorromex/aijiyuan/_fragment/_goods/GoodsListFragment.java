/*
 * Paged goods list. loadData asks the presenter for the current page, and showGoods passes each
 * result to the base list's setData. On the first page, the server's mall type sets the column
 * count, the adapter's layout and whether column spacing is applied: 1 gives a single-column list,
 * 2 a two-column staggered grid. Tapping an item passes its url, id and source to
 * GoodsListAdapter.openGoods.
 */
package com.lorromex.aijiyuan._fragment._goods;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.hangkonggang.R;

import java.util.ArrayList;

import util.ScreenUtils;

import ui.BaseListFragment;

import goods.GoodsItem;
import goods.GoodsListData;

public class GoodsListFragment extends BaseListFragment<GoodsItem, GoodsListPresenter> implements GoodsListView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private GoodsListAdapter goodsAdapter;
    private StaggeredGridLayoutManager layoutManager;

    private void initRecyclerView() {
        // Starts with one column; showGoods changes this once the first page reports its mall
        // type.
        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        goodsAdapter = new GoodsListAdapter(new ArrayList<>());
        goodsAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(goodsAdapter);
    }

    private void updateItemDecoration(int mallType) {
        // The decoration is added only for type 2 when none is present, and removed only for type
        // 1 when one is present. A list that switches types on later first-page loads never holds
        // it twice. Other type values leave it as it is.
        if (recyclerView.getItemDecorationCount() == 0) {
            if (mallType == 2) {
                recyclerView.addItemDecoration(itemDecoration);
            }
        } else {
            if (mallType == 1) {
                recyclerView.removeItemDecoration(itemDecoration);
            }
        }
    }

    private RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            // Columns alternate: span 0 gets 12dp on the left and 4dp on the right, and span 1 the
            // mirror. The outer margins are therefore 12dp and the gap between the columns is 8dp.
            if (params.getSpanIndex() % 2 == 0) {
                outRect.left = ScreenUtils.dp2px(12);
                outRect.right = ScreenUtils.dp2px(4);
            } else {
                outRect.left = ScreenUtils.dp2px(4);
                outRect.right = ScreenUtils.dp2px(12);
            }
        }
    };

    public static Fragment newInstance() {
        return new GoodsListFragment();
    }

    @Override
    public void createPresenter() {
        presenter = new GoodsListPresenter();
    }

    @Override
    protected void loadData() {
        presenter.requestGoods(pageIndex);
    }

    @Override
    public void onError(int code, String msg) {
        showError(goodsAdapter, code, msg);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GoodsItem item = goodsAdapter.getItem(position);
        // Reads from goodsAdapter instead of the argument; the two are the same object, since this
        // fragment listens only to goodsAdapter.
        GoodsListAdapter.openGoods(getContext(), item.getGoodsUrl(), item.getGoodsId(), item.getGoosdSource());
    }

    @Override
    public void showGoods(GoodsListData data) {
        // Only the first page reconfigures the layout, so later pages keep page 1's mall type.
        if (pageIndex == 1) {
            // The span count is the mall type itself: 1 gives one column, 2 gives two.
            layoutManager.setSpanCount(data.getMallType());
            goodsAdapter.setViewType(data.getMallType());
            updateItemDecoration(data.getMallType());
        }
        setData(goodsAdapter, data.getList());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initRefreshLayout(R.id.refreshLayout);
        initRecyclerView();
    }
}
