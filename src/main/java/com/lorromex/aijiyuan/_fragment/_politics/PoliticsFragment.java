/*
 * Hosts a two-page ViewPager, with a TV page and a department page, driven by a custom RadioGroup,
 * plus a publish button. Checking a radio button moves the pager, and selecting a page checks the
 * matching button. Both directions use an offset of one, because the tab buttons sit after the
 * group's first child. The publish button sends a user without a token to login and any other user
 * to the text publishing screen.
 */
package com.lorromex.aijiyuan._fragment._politics;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.lorromex.aijiyuan._activity._login.LoginActivity;
import com.lorromex.aijiyuan._activity._politics._department.PoliticsDepartmentFragment;
import com.lorromex.aijiyuan._activity._politics._tv.PoliticsTvFragment;
import com.lorromex.aijiyuan._activity._publish._text.PublishTextActivity;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseApplication;
import com.veldazo.library.base.BaseFragment;
import com.veldazo.library.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

import ui.FragmentListAdapter;

/**
 * 问政-tab首页
 */
public class PoliticsFragment extends BaseFragment {
    @BindView(R.id.rg_politics)
    RadioGroup rgPolitics;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.rb_publish)
    TextView rbPublish;

    /**
     * Both tab buttons route here. The unchecked event for the button losing its check returns
     * early, so only the newly checked button moves the pager, and it does so without animation.
     */
    @OnCheckedChanged({R.id.rb_tv, R.id.rb_department})
    public void onCheckChanged(CompoundButton compoundButton, boolean isChecked) {
        if (!isChecked) {
            return;
        }
        // The tab buttons start at the group's second child
        viewPager.setCurrentItem(rgPolitics.indexOfChild(compoundButton) - 1, false);
    }

    @OnPageChange(R.id.view_pager)
    public void onPageSelected(int position) {
        // This mirrors onCheckChanged: page 0 checks group child 1 and page 1 checks child 2, so
        // the buttons follow swipes as well as taps.
        rgPolitics.setCheckedStateForView(rgPolitics.getChildAt(position + 1).getId());
    }

    @OnClick(R.id.rb_publish)
    public void onViewClicked() {
        // An empty token string counts as not logged in, so the publish screen is only reached
        // with a non-empty token.
        if (BaseApplication.getInstance().getToken().length() == 0) {
            LoginActivity.start(getContext());
            return;
        }
        PublishTextActivity.start(getActivity(), 2);
    }

    @Override
    public void initData() {
        // Checking rb_tv fires onCheckChanged through the bound listener, which moves the pager to
        // that button's page.
        rgPolitics.check(R.id.rb_tv);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(PoliticsTvFragment.newInstance());
        fragmentList.add(PoliticsDepartmentFragment.newInstance());
        FragmentListAdapter adapter = new FragmentListAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        // With two pages, a limit equal to the list size keeps both child fragments alive when the
        // user switches between them.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setCurrentItem(0);
        rbPublish.setText("发布问政");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_politics;
    }

    @Override
    public void lazyLoad() {
    }
}
