/*
 * Hosts the politics section: a ViewPager holding a single department page, plus a publish button.
 * Tapping publish sends the user to login when no token is stored, and otherwise opens the publish
 * screen. ButterKnife fills the view fields before initData runs, and initData relies on viewPager
 * being bound.
 */
package com.lorromex.aijiyuan._activity._main;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorromex.aijiyuan._activity._login.LoginActivity;
import com.lorromex.aijiyuan._activity._politics._department.PoliticsDepartmentFragment;
import com.lorromex.aijiyuan._activity._politics._department._publish.PublishPoliticsActivity;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseApplication;
import com.veldazo.library.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import ui.FragmentListAdapter;

/**
 * 时政父fragment
 */
public class PoliticsParentFragment extends BaseFragment {
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    public static PoliticsParentFragment newInstance() {
        return new PoliticsParentFragment();
    }

    @OnClick({
            R.id.iv_publish
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_publish:
                // An empty token is treated as logged out. getToken() must not return null, or
                // length() throws.
                if (BaseApplication.getInstance().getToken().length() == 0) {
                    LoginActivity.start(getContext());
                } else {
                    PublishPoliticsActivity.startPublish(getActivity());
                }
                break;
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The pager currently holds one page, so its only valid index is 0.
        List<Fragment> list = new ArrayList<>();
        list.add(PoliticsDepartmentFragment.newInstance());
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than the activity's.
        FragmentListAdapter adapter = new FragmentListAdapter(getChildFragmentManager(), list);
        viewPager.setAdapter(adapter);
        // The offscreen limit equals the page count, so every page stays alive. With one page the
        // limit is 1.
        viewPager.setOffscreenPageLimit(list.size());
        viewPager.setCurrentItem(0);
    }

    @Override
    public void refreshData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_politics_parent;
    }

}
