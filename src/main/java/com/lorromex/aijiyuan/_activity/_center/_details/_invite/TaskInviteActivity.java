/*
 * Screen for choosing which volunteers to invite to a task. On load the presenter returns the
 * candidates and the ids already invited; those ids seed the adapter's selection before rows are
 * bound. Row taps toggle selection, and submit sends the selected ids. Load more is off, and a
 * successful invite closes the screen.
 */
package com.lorromex.aijiyuan._activity._center._details._invite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan._activity._center._details.VolunteerInfo;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseRefreshActivity;

import invite.InviteListResult;

public class TaskInviteActivity extends BaseRefreshActivity<VolunteerInfo, InvitePresenter>
        implements InviteView, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView rvInvite;
    /**
     * Read from the "taskID" extra in initData.
     */
    private String taskId;
    private InviteAdapter inviteAdapter;

    private void initAdapter() {
        inviteAdapter = new InviteAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvInvite.setLayoutManager(layoutManager);
        rvInvite.setAdapter(inviteAdapter);
        inviteAdapter.setOnItemClickListener(this);
        inviteAdapter.bindToRecyclerView(rvInvite);
    }

    /**
     * The key "taskID", with a capital D, must match what initData reads; it differs from the
     * comment screen's "taskId".
     */
    public static void start(Context context, String taskId) {
        Intent starter = new Intent(context, TaskInviteActivity.class);
        starter.putExtra("taskID", taskId);
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        presenter = new InvitePresenter();
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void showInviteSuccess() {
        showMessage("邀请成功");
        finish();
    }

    @Override
    protected void loadData() {
        presenter.loadInviteList(taskId);
    }

    @Override
    public void showLoadFailed(int code, String err) {
        handleLoadError(inviteAdapter, code, err);
    }

    @Override
    public void showInviteList(InviteListResult result) {
        // The selection is seeded before rows are handed over, so the first bind already shows
        // invited volunteers as checked.
        inviteAdapter.replaceSelectedIds(result.getAllInvite());
        handleLoadSuccess(inviteAdapter, result.getList());
    }

    @Override
    public void showInviteFailed(int code, String err) {
        showMessage(err);
    }

    @OnClick(R.id.tv_submit)
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_submit) {
            // An empty selection stops here with a message and no request, so the presenter never
            // gets an empty list from this path.
            if (inviteAdapter.getSelectedIds().size() == 0) {
                showMessage("最少需要有一位协同人员！");
                return;
            }
            // This showLoading is paired with the hideLoading in both of the presenter's submit
            // callbacks.
            showLoading();
            presenter.submitInvite(taskId, inviteAdapter.getSelectedIds());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_invite;
    }

    @Override
    public void initData(Bundle bundle) {
        setTitleText("成员列表");
        taskId = getIntent().getStringExtra("taskID");
        initRefreshLayout(R.id.refreshLayout);
        setLoadMoreEnabled(false);
        initAdapter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position from the adapter's click is the data index that toggleSelection expects.
        inviteAdapter.toggleSelection(position);
    }
}
