/*
 * Shows one paged list of tasks for a given action and location. newInstance stores the action and
 * coordinates as arguments, and initData reads them back and builds the refresh layout and the
 * recycler view with its adapter. loadData asks CenterPresenter for the current pageIndex, and
 * results return through showTasks or showError, which hand them to the base list helpers with the
 * adapter. Tapping a row opens its details unless the task was rejected, and tapping the reason
 * text opens a reused dialog with the rejection message.
 */
package com.lorromex.aijiyuan._activity._center._fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan._activity._center._details.CenterDetailsActivity;
import com.lorromex.hangkonggang.R;

import java.util.ArrayList;
import java.util.List;

import ui.BaseListFragment;
import task.TaskItem;

public class CenterFragment
        extends BaseListFragment<TaskItem, CenterPresenter>
        implements CenterView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    /**
     * Created in initRecyclerView, so it is null until initData has run.
     */
    CenterAdapter adapter;


    /**
     * Action code from the arguments; it is sent with every page request and also decides the row
     * layout.
     */
    int action;
    int listType;
    double longitude;
    double latitude;
    AlertDialog reasonDialog;

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Actions 1 and 2 get the cover layout (type 1); any other action, such as 3 or 4, gets
        // the no-photo layout (type 2).
        if (action == 1 || action == 2) {
            listType = 1;
        } else {
            listType = 2;
        }
        adapter = new CenterAdapter(new ArrayList<>(), listType);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    public static Fragment newInstance(int action, double longitude, double latitude) {
        Fragment fragment = new CenterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("action", action);
        bundle.putDouble("longitude", longitude);
        bundle.putDouble("latitude", latitude);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showReasonDialog(TaskItem taskItem) {
        // The dialog and its view are built on the first request only; later calls reuse them, and
        // the confirm button routes to this fragment's onClick.
        if (null == reasonDialog) {
            reasonDialog = new AlertDialog.Builder(getContext(), R.style.ParentDialog).create();
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_center_reason, null, false);
            view.findViewById(R.id.tv_confirm).setOnClickListener(this);
            reasonDialog.setView(view);
        }
        // Showing first lets the dialog install its content so the lookup below can find
        // tv_reason; the null check covers a lookup that still finds nothing.
        reasonDialog.show();
        // The dialog is reused, so the reason is refreshed for the clicked task each time
        TextView reason = reasonDialog.findViewById(R.id.tv_reason);
        if (reason != null) {
            reason.setText(taskItem.getNopassMsg());
        }
    }

    @Override
    public void initView() {
        presenter = new CenterPresenter();
    }

    @Override
    protected void loadData() {
        presenter.loadTasks(pageIndex, action, longitude, latitude);
    }

    @Override
    public void showError(int code, String errString) {
        showListError(adapter, code, errString);
    }

    @Override
    public void showTasks(List<TaskItem> data) {
        setData(adapter, data);
    }

    @Override
    public void onClick(View v) {
        // Reached from the dialog's confirm button, which showReasonDialog wires up, so the dialog
        // already exists when this runs.
        reasonDialog.dismiss();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        showReasonDialog(this.adapter.getItem(position));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rejected tasks (state 7) do not open details; a short "rejected" message is shown
        // instead.
        if (this.adapter.getItem(position).getTaskState() != 7) {
            TaskItem item = this.adapter.getItem(position);
            CenterDetailsActivity.start(getContext(), item.getTaskId());
        } else {
            showMessage("已驳回");
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Expects the arguments written by newInstance; the coordinates are kept so every page
        // request repeats the same location.
        action = getArguments().getInt("action");
        longitude = getArguments().getDouble("longitude");
        latitude = getArguments().getDouble("latitude");
        initRefreshLayout(R.id.refreshLayout);
        initRecyclerView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_center;
    }
}
