/*
 * Shows a paged list of teams ranked by a count, with CenterRankPresenter fetching each page and
 * CenterRankAdapter drawing the rows. requestData hands the inherited page number to the
 * presenter, which calls back showRankList on success or showRankError on failure. On the first
 * page the header with the back button is rebuilt before the rows are set. Tapping a row opens
 * CenterRankVolunteerActivity for that team's id.
 */
package com.lorromex.aijiyuan._activity._center._rank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import centerrank.CenterRankBean;
import com.lorromex.aijiyuan._activity._center._rank.CenterRankView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan._activity._center._rank._team.CenterRankVolunteerActivity;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseRefreshActivity;

import java.util.List;

public class CenterRankActivity extends BaseRefreshActivity<CenterRankBean, CenterRankPresenter>
        implements CenterRankView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in initRecyclerView; both result callbacks and the row click use it, so it must
     * exist before the first page comes back.
     */
    CenterRankAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, CenterRankActivity.class);
        context.startActivity(intent);
    }

    /**
     * Inflated without a parent and added by showRankList as the adapter header; its back arrow
     * just closes this screen.
     */
    private View createHeaderView() {
        View layout = LayoutInflater.from(this).inflate(R.layout.layout_center_rank, null);
        layout.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        return layout;
    }

    @Override
    public void initView() {
        presenter = new CenterRankPresenter();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new CenterRankAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void showRankList(List<CenterRankBean> list) {
        // Only the first page resets the header, and removing before adding keeps a refresh from
        // stacking a second copy; later pages only append rows.
        if (page == 1) {
            adapter.removeAllHeaderView();
            adapter.addHeaderView(createHeaderView());
        }
        setListData(adapter, list);
    }

    @Override
    public void showRankError(int code, String msg) {
        onLoadFailed(adapter, code, msg);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // this.adapter is needed because the parameter of the same name shadows the field.
        CenterRankVolunteerActivity.start(this, this.adapter.getItem(position).getTeamId());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        immersive = true;
        initRefreshLayout(R.id.refreshLayout);
        initRecyclerView();
    }

    @Override
    protected void requestData() {
        // Only the page number comes from here; the presenter fixes the page size at 20.
        presenter.loadRankList(page);
    }

    @Override
    public void refreshData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_center_rank;
    }
}
