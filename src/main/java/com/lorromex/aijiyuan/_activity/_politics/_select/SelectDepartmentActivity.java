/*
 * Shows a paged, refreshable list of departments and returns the one the user taps. The base
 * refresh activity drives paging by calling loadData with its pageIndex. DepartmentPresenter
 * fetches that page and sends the result back through showDepartments or showError, which feed the
 * shared adapter. Tapping a row posts the DepartmentBean on the event bus and closes the screen,
 * so the caller gets the choice as an event rather than as an activity result.
 */
package com.lorromex.aijiyuan._activity._politics._select;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseRefreshActivity;

import java.util.List;

import department.DepartmentBean;
import eventbus.EventBusHelper;

public class SelectDepartmentActivity extends BaseRefreshActivity<DepartmentBean, DepartmentPresenter> implements DepartmentView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private DepartmentAdapter adapter;

    @Override
    public void initView() {
        // The presenter must exist before loadData runs, because loadData calls it without a null
        // check.
        presenter = new DepartmentPresenter();
    }

    @Override
    protected void loadData() {
        presenter.loadPage(pageIndex);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DepartmentAdapter();
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The callback's adapter parameter is this same adapter, since the listener is registered
        // only on it; the field is used for its typed getItem.
        DepartmentBean item = this.adapter.getItem(position);

        // Hand the chosen department back to the caller
        EventBusHelper.getInstance().post(item);

        // The screen closes straight after posting, so whoever wants the choice must already be
        // subscribed to receive the event.
        onBackPressed();
    }

    /**
     * Launches with no extras, because the selection comes back through the event bus and not
     * through onActivityResult.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SelectDepartmentActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_department;
    }

    @Override
    public void initData(Bundle bundle) {
        initTitle("选择部门");
        initRecyclerView();
        // The adapter is created first, because pages and errors from the refresh cycle are
        // written into it.
        initRefreshLayout(R.id.refreshLayout);
    }

    @Override
    public void initListener() {
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    public void showDepartments(List<DepartmentBean> list) {
        // Both pages and errors go through base-class helpers that take this adapter as their
        // target.
        setData(adapter, list);
    }

    @Override
    public void showError(int code, String msg) {
        showError(adapter, code, msg);
    }
}
