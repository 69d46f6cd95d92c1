/*
 * Shows a blacklist as a paged list with pull-to-refresh, and lets the user take someone off it.
 * initData sets up the refresh view, the title and the RecyclerView, and requestData passes the
 * base class's page counter to the presenter. The presenter answers through showList or
 * showListError. Tapping a row's cancel button asks the presenter to remove that person and shows
 * a loading state. A successful removal reloads the whole list from the server.
 */
package com.lorromex.aijiyuan._activity._blacklist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseRefreshActivity;

import java.util.List;

import user.RankUser;

public class BlackListActivity extends BaseRefreshActivity<RankUser, BlackListPresenter> implements BlackListView, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    BlackListAdapter adapter;

    @Override
    public void initView() {
        presenter = new BlackListPresenter();
    }

    @Override
    protected void requestData() {
        presenter.loadList(page);
    }

    @Override
    public void loadData() {
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BlackListAdapter();
        // bindToRecyclerView sets this adapter on the list and also keeps a reference to the list
        // inside the adapter.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_cancel) {
            // The person id comes from the row at the tapped position. The list is not changed
            // here; it only updates after the refresh in onRemoveSuccess.
            presenter.removeFromBlacklist(this.adapter.getItem(position).getPersonId());
            showLoading();
        }
    }

    @Override
    public void showList(List<RankUser> list) {
        setPageData(adapter, list);
    }

    @Override
    public void showListError(int code, String message) {
        setListError(adapter, code, message);
    }

    @Override
    public void onRemoveSuccess() {
        hideLoading();
        // The list is reloaded through the refresh layout instead of dropping the row locally, so
        // the removal shows only once the server has applied it.
        refreshLayout.autoRefresh();
    }

    @Override
    public void showRemoveError(int code, String message) {
        hideLoading();
        // On failure the list stays as it was and only the message is shown.
        showMessage(message);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setRefreshView(R.id.refreshLayout);
        setTitleText("黑名单");
        setupRecyclerView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_black_list;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, BlackListActivity.class);
        context.startActivity(intent);
    }
}
