/*
 * Shows one category's ranked users in a three-column grid with pull to refresh and paging from
 * BaseListFragment. loadData asks RankPresenter for the current page of this fragment's type id.
 * showRanks passes the rows to the inherited setData, and showError passes failures to
 * handleError. Tapping a user opens that user's homepage.
 */
package com.lorromex.aijiyuan._activity._news._rank;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan._activity._subscribe._user.UserHomepageActivity;
import com.lorromex.hangkonggang.R;

import user.RankUser;
import dict.DictItem;
import ui.BaseListFragment;
import com.lorromex.aijiyuan._activity._news._rank.RankPresenter;
import com.lorromex.aijiyuan._activity._news._rank.RankView;

import java.util.List;

public class RankFragment extends BaseListFragment<RankUser, RankPresenter> implements RankView, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Read from the "typeID" argument that newInstance writes.
     */
    private String typeId;
    RankAdapter adapter;

    private void initRecyclerView() {
        // Three columns; RankAdapter's margin rule depends on this count.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(manager);
        adapter = new RankAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    public static RankFragment newInstance(String typeId) {
        RankFragment fragment = new RankFragment();
        Bundle bundle = new Bundle();
        bundle.putString("typeID", typeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void createPresenter() {
        presenter = new RankPresenter();
    }

    @Override
    protected void loadData() {
        presenter.getRankList(pageIndex, typeId);
    }

    @Override
    public void showMessage(int code, String message) {

    }

    @Override
    public void showError(int code, String message) {
        handleError(adapter, code, message);
    }

    @Override
    public void showRanks(List<RankUser> rankUsers) {
        setData(adapter, rankUsers);
    }

    @Override
    public void showTypes(List<DictItem> types) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // position indexes the adapter's data, which gives the tapped user's person id.
        UserHomepageActivity.start(getContext(), adapter.getItem(position).getPersonId());
    }

    @Override
    public void init(Bundle bundle) {
        // Must be read before loadData runs, or the request goes out without a type id.
        typeId = getArguments().getString("typeID");
        initRefreshLayout(R.id.refreshLayout);
        initRecyclerView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rank;
    }
}
