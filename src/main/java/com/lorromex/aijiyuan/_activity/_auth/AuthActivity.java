/*
 * Shows a screen titled 申请入驻 with two entries, one opening the influencer activity and one opening
 * the organization activity. The static start method launches it from any Context.
 */
package com.lorromex.aijiyuan._activity._auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorromex.aijiyuan._activity._auth._influencer.InfluencerActivity;
import com.lorromex.aijiyuan._activity._auth._organization.OrganizationActivity;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseActivity;

public class AuthActivity extends BaseActivity {
    @BindView(R.id.tv_personal)
    TextView tvPersonal;
    @BindView(R.id.tv_organization)
    TextView tvOrganization;

    @Override
    public int getLayoutId() {
        return R.layout.activity_auth;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTitle("申请入驻");
    }

    @Override
    public void initListeners() {

    }

    /**
     * The annotation lists no ids; the binding class attaches this method to both text views
     * itself.
     */
    @OnClick
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_personal) {
            InfluencerActivity.start(this);
        } else if (id == R.id.tv_organization) {
            OrganizationActivity.start(this);
        }
    }

    public static void start(Context context) {
        // No extras are added, because the screen needs no input.
        Intent starter = new Intent(context, AuthActivity.class);
        context.startActivity(starter);
    }
}
