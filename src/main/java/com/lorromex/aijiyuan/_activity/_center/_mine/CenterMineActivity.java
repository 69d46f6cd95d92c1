/*
 * Personal center screen built from a CenterMineInfo carried in the launching intent. start stores
 * it as a Serializable extra, and initData reads it back to show the completed count, the score
 * and whether a team entry appears. Taps on join and publish open CenterListActivity with actions
 * 3 and 4, and the team entry opens that team's volunteer ranking.
 */
package com.lorromex.aijiyuan._activity._center._mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorromex.aijiyuan._activity._center.CenterListActivity;
import com.lorromex.aijiyuan._activity._center._rank._team.CenterRankVolunteerActivity;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseActivity;

public class CenterMineActivity extends BaseActivity {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_team)
    TextView tvTeam;
    @BindView(R.id.line)
    View line;

    CenterMineInfo mineInfo;

    public static void start(Context from, CenterMineInfo mineInfo) {
        Intent starter = new Intent(from, CenterMineActivity.class);
        starter.putExtra("bean", mineInfo);
        from.startActivity(starter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Expects the extra written by start; the lines below read it, and its team, without a
        // null check.
        mineInfo = (CenterMineInfo) getIntent().getSerializableExtra("bean");
        setToolbarTitle("个人中心");
        // Each figure sits on its own line above its label, so 12 shows as "12" with the label
        // beneath.
        tvTime.setText(mineInfo.getCompleteNum() + "\n志愿服务次数");
        tvScore.setText(mineInfo.getVolunteerIntegral() + "\n服务分");

        // A non-null team id shows both the team entry and its divider line; tv_team's click later
        // passes this same id on.
        if(mineInfo.getTeam().getTeamId()!=null){
            tvTeam.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }else{
            tvTeam.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.tv_join, R.id.tv_publish, R.id.tv_team})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_join:
                CenterListActivity.start(this, 3);
                break;
            case R.id.tv_publish:
                CenterListActivity.start(this, 4);
                break;
            case R.id.tv_team:
                CenterRankVolunteerActivity.start(this, mineInfo.getTeam().getTeamId());
                break;
        }
    }

    @Override
    public void onPreDestroy() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_center_mine;
    }
}
