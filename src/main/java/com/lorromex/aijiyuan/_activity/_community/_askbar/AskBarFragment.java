/*
 * Lists ask-bar entries page by page and opens one when it is tapped. BaseListFragment supplies
 * the page index, the refresh layout and the setData/showError handling. loadData asks the
 * presenter for the current page, and the reply comes back through showAskBars or showLoadError.
 * The fragment subscribes to the default EventBus in initData, unsubscribes in onDestroy, and
 * refreshes the list when a refresh event arrives while it is visible.
 */
package com.lorromex.aijiyuan._activity._community._askbar;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan._activity._community._askbar._Details.AskBarDetailsActivity;
import com.lorromex.aijiyuan._activity._login.LoginActivity;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseApplication;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import ui.BaseListFragment;

public class AskBarFragment extends BaseListFragment<AskBarItem, AskBarPresenter> implements AskBarView, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView rvActivity;
    private AskBarAdapter adapter;

    /**
     * Must run before any data arrives, because showAskBars and showLoadError both use the adapter
     * created here.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvActivity.setLayoutManager(layoutManager);

        adapter = new AskBarAdapter();
        adapter.setOnItemClickListener(this);
        rvActivity.setAdapter(adapter);
    }

    public static Fragment newInstance(){
        return new AskBarFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ask_bar;
    }

    @Override
    public void initView() {
        presenter = new AskBarPresenter();
    }

    @Override
    protected void loadData() {
        presenter.loadAskBars(pageIndex);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // An empty token sends the user to the login screen instead of the details screen; the
        // tapped item is looked up only when a token exists.
        if (BaseApplication.getInstance().getToken().length() == 0) {
            LoginActivity.start(getContext());
        } else {
            AskBarItem item = adapter.getItem(position);
            AskBarDetailsActivity.start(getContext(), item.getAskId());
        }
    }

    @Override
    public void showAskBars(List<AskBarItem> beans) {
        setData(adapter, beans);
    }

    @Override
    public void showLoadError(int code, String msg) {
        showError(adapter, code, msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(Object o) {
        // Any posted object reaches this method, and equals is called on it. Only the string
        // "FRESHFRESH" starts a refresh, and only while this fragment is the page the user sees.
        if (o.equals("FRESHFRESH") && getUserVisibleHint()) {   // 如果刷新且此页面可见，则执行刷新列表
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //  订阅事件总线
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initRecyclerView();
        initRefreshLayout(R.id.refreshLayout);
    }
}
