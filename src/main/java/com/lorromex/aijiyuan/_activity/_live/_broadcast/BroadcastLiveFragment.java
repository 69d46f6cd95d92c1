/*
 * Shows the broadcast channels from BroadcastLivePresenter in one RecyclerView and routes a tap by
 * the channel's play status. The overridden loadData asks the presenter, which answers through
 * showList or showError; both hand the adapter to the base list fragment's setData and showError.
 * The presenter is created in initView, and loadData dereferences it, so it has to exist before
 * any load.
 */
package com.lorromex.aijiyuan._activity._live._broadcast;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan._activity._live._broadcast._details.BroadcastLiveDetailsActivity;
import com.lorromex.hangkonggang.R;

import java.util.List;

import live.LiveChannel;
import ui.BaseListFragment;

/**
 * 广播直播: the broadcast channels; a channel on air opens its details.
 */
public class BroadcastLiveFragment extends BaseListFragment<LiveChannel, BroadcastLivePresenter> implements BroadcastLiveView, BaseQuickAdapter.OnItemClickListener {
    RecyclerView recyclerView;
    BroadcastLiveAdapter adapter;
    private AlertDialog dialog;

    public static BroadcastLiveFragment newInstance() {
        return new BroadcastLiveFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_broadcast_live;
    }

    @Override
    public void initView() {
        presenter = new BroadcastLivePresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // One unpaged list: neither pull-to-refresh nor load-more.
        refreshEnabled = false;
        loadMoreEnabled = false;
        initRefreshLayout(R.id.refreshLayout);
        // getView() is non-null only once the fragment's view exists, so initData has to run after
        // view creation.
        recyclerView = getView().findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BroadcastLiveAdapter();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        presenter.loadBroadcastList();
    }

    @Override
    public void showError(int code, String message) {
        showError(adapter, code, message);
    }

    @Override
    public void showList(List<LiveChannel> list) {
        setData(adapter, list);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the field, typed to LiveChannel, rather than from the raw adapter parameter.
        LiveChannel item = this.adapter.getItem(position);
        // Status 1 shows the begin time, so beginTime 20:00 gives 直播将于20:00开始，请稍后再来; status 2
        // shows the end time; any other value, including ones not listed, opens the details
        // screen.
        switch (item.getPlayStatus()) {
            case 1:
                showDialog("直播将于" + item.getBeginTime() + "开始，请稍后再来");
                break;
            case 2:
                showDialog("直播已于" + item.getEndTime() + "结束，谢谢观看");
                break;
            default:
                BroadcastLiveDetailsActivity.start(getContext(), item.getBroadcastId());
                break;
        }
    }

    private void showDialog(String message) {
        // Built once and reused; each later call only swaps the message, so repeated taps never
        // stack dialogs. The null button listener leaves the button's default dismiss in place.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(getContext())
                    .setTitle("提示")
                    .setCancelable(true)
                    .setPositiveButton("确定", null)
                    .create();
        }
        dialog.setMessage(message);
        dialog.show();
    }
}
