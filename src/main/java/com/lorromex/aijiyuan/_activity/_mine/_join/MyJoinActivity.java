/*
 * Opens a screen whose ViewPager holds a single ActivityFragment, created with true, under a fixed
 * title. Callers open it through start. All setup happens in initData; initView and refreshData do
 * nothing.
 */
package com.lorromex.aijiyuan._activity._mine._join;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lorromex.aijiyuan._activity._community._activity.ActivityFragment;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import ui.FragmentListAdapter;

public class MyJoinActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Works with any Context. A non-Activity context would need a new-task flag, which is not
     * added here.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MyJoinActivity.class));
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleText("我的参与");
        List<Fragment> list = new ArrayList<>();
        list.add(ActivityFragment.newInstance(true));
        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(adapter);
        // The limit equals the page count, here 1, so no page is destroyed while the pager is
        // shown.
        viewPager.setOffscreenPageLimit(list.size());
        viewPager.setCurrentItem(0);
    }

    @Override
    public void refreshData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_join;
    }
}
