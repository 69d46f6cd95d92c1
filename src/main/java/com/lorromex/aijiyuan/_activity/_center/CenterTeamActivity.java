/*
 * Displays a team's name and description from a CenterMineInfo passed in the intent extra "bean".
 */
package com.lorromex.aijiyuan._activity._center;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.lorromex.aijiyuan._activity._center._mine.CenterMineInfo;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseActivity;

public class CenterTeamActivity extends BaseActivity{
    @BindView(R.id.tv_name)
    TextView tvTitle;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;

    CenterMineInfo teamBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_center_team;
    }

    @Override
    public void createPresenter() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The caller must put a CenterMineInfo under "bean", because the following lines
        // dereference teamBean and its team.
        teamBean = (CenterMineInfo) this.getIntent().getSerializableExtra("bean");

        initTitle("服务队");
        // The name comes from the info itself, while the description comes from its nested team
        // object.
        tvTitle.setText(teamBean.getTeamName());
        tvDescribe.setText(teamBean.getTeam().getTeamDesc());
    }

    @Override
    public void onPreDestroy() {

    }
}
