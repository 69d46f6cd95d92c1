/*
 * Shows one team's header and its volunteers ranked by count, with CenterRankVolunteerPresenter
 * fetching the data for the team id passed in by start. requestData sends the inherited page
 * number together with that id, and the presenter answers through showTeamData or showTeamError.
 * Each response carries both the team details and a page of volunteers. The first page rebuilds
 * the header from the team details, and every page hands its volunteer list to setListData.
 */
package com.lorromex.aijiyuan._activity._center._rank._team;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import centerrank.CenterRankBean;
import centerteam.CenterTeamBean;
import com.lorromex.aijiyuan._activity._center._rank._team.CenterTeamView;

import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseRefreshActivity;

public class CenterRankVolunteerActivity extends BaseRefreshActivity<CenterRankBean.VolunteerBean, CenterRankVolunteerPresenter>
        implements CenterTeamView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    CenterRankVolunteerAdapter adapter;

    /**
     * Read from the "teamId" extra in initData and sent unchanged with every request; it stays
     * null if the intent lacks the extra.
     */
    String teamId;

    public static void start(Context context, String teamId) {
        Intent intent = new Intent(context, CenterRankVolunteerActivity.class);
        // The key must match the one read by getStringExtra in initData.
        intent.putExtra("teamId", teamId);
        context.startActivity(intent);
    }

    /**
     * Fills the name and description from the team object inside the response, so it can only be
     * built once data has arrived.
     */
    private View createHeaderView(CenterTeamBean team) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_center_team_header, null);
        TextView nameTv = view.findViewById(R.id.tv_name);
        TextView descTv = view.findViewById(R.id.tv_des);
        nameTv.setText(team.getTeam().getTeamName());
        descTv.setText(team.getTeam().getTeamDesc());
        return view;
    }

    @Override
    public void initView() {
        presenter = new CenterRankVolunteerPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Read before the refresh layout and list are set up, so later calls to requestData send
        // this team's id.
        teamId = getIntent().getStringExtra("teamId");
        setTitleText("服务队");
        initRefreshLayout(R.id.refreshLayout);
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new CenterRankVolunteerAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void refreshData() {

    }

    @Override
    protected void requestData() {
        presenter.loadVolunteers(page, teamId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_center_rank_team;
    }

    @Override
    public void showTeamData(CenterTeamBean data) {
        // A first page replaces the header instead of adding another one; later pages leave it
        // alone.
        if (page == 1) {
            adapter.removeAllHeaderView();
            adapter.addHeaderView(createHeaderView(data));
        }
        // Only the volunteer list of this page goes to the rows; the team part is used for the
        // header alone.
        setListData(adapter, data.getList());
    }

    @Override
    public void showTeamError(int code, String msg) {
        onLoadFailed(adapter, code, msg);
    }
}
