/*
 * Shows a paged list of playback items under a header that holds three entry buttons and, when
 * there are any, the current live items. VisualPresenter loads the page for pageIndex and reports
 * back through showData or showError. On page 1 the header is rebuilt from the live list, and then
 * the playback list goes to setData. Clicks on both lists reach one onItemClick, which tells them
 * apart by adapter type. It then either opens details or shows a reused notice dialog, depending
 * on the live item's status.
 */
package com.lorromex.aijiyuan._fragment._visual;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan._activity._live._broadcast.BroadcastActivity;
import com.lorromex.aijiyuan._activity._live._read.ReadActivity;
import com.lorromex.aijiyuan._activity._live._scene._details.SceneDetailsActivity;
import com.lorromex.aijiyuan._activity._live._tv.TVLiveActivity;
import com.lorromex.hangkonggang.R;

import java.util.List;

import ui.BaseListFragment;

/**
 * 视界
 **/
public class VisualFragment extends BaseListFragment<VisualInfo.LiveItem, VisualPresenter> implements VisualView, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private VisualAdapter visualAdapter;
    /**
     * Only assigned when a header is built from a non-empty live list, so it always refers to the
     * adapter inside the most recent such header.
     */
    private VisualLiveAdapter liveAdapter;
    private AlertDialog dialog;

    /**
     * A fresh header view is inflated on every call, and its three entry buttons all route to
     * onClick in this fragment.
     */
    private View createHeader(List<VisualInfo.LiveItem> list) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_visuals_header, null);
        view.findViewById(R.id.tv_TV).setOnClickListener(this);
        view.findViewById(R.id.tv_read).setOnClickListener(this);
        view.findViewById(R.id.tv_broadcast).setOnClickListener(this);

        RecyclerView rvLive = view.findViewById(R.id.rv_live);
        TextView tvLive = view.findViewById(R.id.tv_live);

        // An empty live list hides both the section title and its list, leaving only the entry
        // buttons in the header.
        if (list.size() == 0) {
            rvLive.setVisibility(View.GONE);
            tvLive.setVisibility(View.GONE);
        } else {
            rvLive.setVisibility(View.VISIBLE);
            tvLive.setVisibility(View.VISIBLE);

            rvLive.setLayoutManager(new LinearLayoutManager(getContext()));
            liveAdapter = new VisualLiveAdapter(list);
            rvLive.setAdapter(liveAdapter);
            // Shares onItemClick with the main list, which is why that method checks the adapter
            // type first.
            liveAdapter.setOnItemClickListener(this);
        }

        return view;
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        visualAdapter = new VisualAdapter();
        recyclerView.setAdapter(visualAdapter);
        visualAdapter.setOnItemClickListener(this);
    }

    public static VisualFragment newInstance() {
        return new VisualFragment();
    }

    private void showDialog(String content) {
        // The dialog is built once on first use. Later calls only replace the message, so one
        // dialog serves both the not-started and the ended notices.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(getContext())
                    .setTitle("提示")
                    .setCancelable(true)
                    .setPositiveButton("确定", null)
                    .create();
        }
        dialog.setMessage(content);
        dialog.show();
    }

    @Override
    public void initView() {
        // The presenter is created here, and loadData dereferences it, so this must run before any
        // load.
        presenter = new VisualPresenter();
    }

    @Override
    protected void loadData() {
        presenter.loadList(pageIndex);
    }

    @Override
    public void showError(int status, String msg) {
        // Failures go through the base class's handling for visualAdapter together with the
        // presenter's code and message.
        onLoadFailed(visualAdapter, status, msg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_TV:
                TVLiveActivity.start(getActivity());
                break;
            case R.id.tv_read:
                ReadActivity.start(getActivity());
                break;
            case R.id.tv_broadcast:
                BroadcastActivity.launch(getActivity());
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Main-list items open details with 2, and live items that are currently live open it with
        // 1.
        if (adapter instanceof VisualAdapter) {
            SceneDetailsActivity.start(getContext(), visualAdapter.getItem(position).getLiveId(), 2);
        } else if (adapter instanceof VisualLiveAdapter) {
            // Status is recomputed from the clock at click time. An item still labelled as not
            // started therefore opens details if its begin time has passed since the row was
            // bound.
            switch (liveAdapter.getItem(position).getPlayStatus()) {
                case 1:
                    showDialog("直播将于" + liveAdapter.getItem(position).getBeginTime() + "开始，请稍后再来");
                    break;
                case 2:
                    showDialog("直播已于" + liveAdapter.getItem(position).getEndTime() + "结束，谢谢观看");
                    break;
                case 3:
                    SceneDetailsActivity.start(getContext(), liveAdapter.getItem(position).getLiveId(), 1);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void initView(Bundle bundle) {
        initRefreshLayout(R.id.refreshLayout);
        initRecyclerView();
    }

    @Override
    public void showData(VisualInfo visualInfo) {
        // Only page 1 rebuilds the header. Removing the old header first stops a refresh from
        // stacking a second one.
        if (pageIndex == 1) {
            visualAdapter.removeAllHeaderView();
            visualAdapter.addHeaderView(createHeader(visualInfo.getLiveList()));
        }
        setData(visualAdapter, visualInfo.getPlayBackList());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_visuals;
    }
}
