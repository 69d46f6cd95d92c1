/*
 * Shows one celebrity category as a paged three-column grid and opens a tapped entry's jump URL in
 * WebActivity. The category id arrives through the "typeID" argument set by newInstance and is
 * read in initData. initData must therefore run before loadData sends that id, with the current
 * page, to CelebrityTypePresenter. Results come back through showList or showError, which pass the
 * adapter to BaseListFragment's setData or showError for paging and error display.
 */
package com.lorromex.aijiyuan._activity._celebrity._type;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan._activity._web.WebActivity;
import com.lorromex.aijiyuan._utils.UrlUtils;
import com.lorromex.hangkonggang.R;
import bean.CelebrityItem;
import ui.BaseListFragment;

import java.util.List;

@SuppressWarnings("rawtypes")
public class CelebrityTypeFragment extends BaseListFragment<CelebrityItem, CelebrityTypePresenter> implements CelebrityTypeView, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView rvAtlas;

    private CelebrityAdapter adapter;
    /**
     * Null until initData reads it from the arguments; loadData sends it with every page request.
     */
    private String typeId;

    private void initAdapter() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        rvAtlas.setLayoutManager(gridLayoutManager);
        adapter = new CelebrityAdapter();
        adapter.setOnItemClickListener(this);
        rvAtlas.setAdapter(adapter);
    }

    public static Fragment newInstance(String typeId) {
        Fragment myFragment = new CelebrityTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("typeID", typeId);
        myFragment.setArguments(bundle);
        return myFragment;
    }

    @Override
    public void createPresenter() {
        presenter = new CelebrityTypePresenter();
    }

    @Override
    public void showError(int state, String error) {
        super.showError(adapter, state, error);
    }

    @Override
    protected void loadData() {
        presenter.loadPage(pageIndex, typeId);
    }

    @Override
    public void showList(List<CelebrityItem> list) {
        super.setData(adapter, list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_atlas_type;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getArguments() holds this key only for instances built by newInstance, and the key must
        // match the one written there.
        typeId = getArguments().getString("typeID");
        initAdapter();
        initRefreshLayout(R.id.refreshLayout);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast holds because this listener is registered only on a CelebrityAdapter, whose
        // items are CelebrityItem.
        CelebrityItem item = (CelebrityItem) adapter.getItem(position);
        WebActivity.start(getContext(), UrlUtils.format(item.getJumpUrl()));
    }
}
