/*
 * Community screen with three pages (content, activities and ask bar) in a ViewPager kept in step
 * with a radio group. Tapping a button moves the pager to that button's index among the group's
 * children, and a swipe passes the new position's button id back to the group. The buttons' order
 * in the layout must therefore match the order in which fragments are added in initData.
 */
package com.lorromex.aijiyuan._fragment._community;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnPageChange;

import com.lorromex.aijiyuan._activity._community._activity.ActivityFragment;
import com.lorromex.aijiyuan._activity._community._askbar.AskBarFragment;
import com.lorromex.aijiyuan._activity._community._content.ContentFragment;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

import ui.BasePresenterFragment;
import ui.FragmentListAdapter;

public class CommunityFragment extends BasePresenterFragment<CommunityPresenter> {
    @BindView(R.id.rg_community)
    RadioGroup rgCommunity;
    @BindView(R.id.rb_content)
    RadioButton rbContent;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private List<Fragment> fragments = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    public void initView() {
        presenter = new CommunityPresenter();
        rgCommunity.check(R.id.rb_content);
    }

    @OnCheckedChanged
    public void onCheckChanged(CompoundButton button, boolean isChecked) {
        // Switching buttons also fires for the one being unchecked, and only the newly checked
        // button moves the pager.
        if (!isChecked)
            return;
        // false jumps straight to the page without a scroll animation.
        viewPager.setCurrentItem(rgCommunity.indexOfChild(button), false);
    }

    @OnPageChange
    public void onPageSelected(int position) {
        rgCommunity.setCheckedStateForView(rgCommunity.getChildAt(position).getId());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        fragments.add(ContentFragment.newInstance());
        fragments.add(ActivityFragment.newInstance(false));
        fragments.add(AskBarFragment.newInstance());
        FragmentListAdapter adapter = new FragmentListAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps all three fragments alive when switching between
        // them.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(0);
    }

    @Override
    public void refreshData() {

    }
}
