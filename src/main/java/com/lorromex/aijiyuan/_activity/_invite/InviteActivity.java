/*
 * Shows three invite tabs in a ViewPager and keeps a radio group in step with it both ways.
 * Checking a radio moves the pager; selecting a page checks the matching radio. initView stores
 * the pager in a static field so getViewPager can reach it from other classes. initListener fills
 * the fragment list and adapter, in the same order as the radios. onDestroy clears the static
 * field only if it still holds this activity's pager.
 */
package com.lorromex.aijiyuan._activity._invite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnPageChange;

import com.lorromex.aijiyuan._activity._invite._record.RecordFragment;
import com.lorromex.aijiyuan._activity._invite._write.WriteFragment;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseActivity;
import com.veldazo.library.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

import ui.FragmentListAdapter;

public class InviteActivity extends BaseActivity {

    @BindView(R.id.rg_invite)
    RadioGroup rgInvite;

    /**
     * Static, so it keeps the pager of the latest InviteActivity until that activity is destroyed;
     * getViewPager gives other classes access to it.
     */
    public static ViewPager viewPager;

    public static ViewPager getViewPager() {
        return viewPager;
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, InviteActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void createPresenter() {
        // No presenter is built here; this only preselects the first tab.
        rgInvite.check(R.id.rb_mine);
    }

    /**
     * The fragment index must equal the child index of the matching radio in rgInvite.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public void initListener() {
        fragments.add(MineCodeFragment.newInstance());
        fragments.add(WriteFragment.newInstance());
        fragments.add(RecordFragment.newInstance());
        FragmentListAdapter fragmentListAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(fragmentListAdapter);
        // A limit of 3 keeps all three fragments alive while switching tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(0);
    }

    @OnCheckedChanged({R.id.rb_mine, R.id.rb_write, R.id.rb_record})
    public void onCheckChanged(CompoundButton compoundButton, boolean checked) {
        // The radio being turned off also reports here; only the newly checked one drives the
        // pager.
        if (!checked) {
            return;
        }
        // indexOfChild gives the page index, and false jumps to it without animation.
        viewPager.setCurrentItem(rgInvite.indexOfChild(compoundButton), false);
        // Calling this directly makes MineCodeFragment reload its WebView whenever its tab is
        // picked.
        fragments.get(rgInvite.indexOfChild(compoundButton)).setUserVisibleHint(true);
    }

    @OnPageChange(value = R.id.view_pager, callback = OnPageChange.Callback.PAGE_SELECTED)
    public void onPageSelected(int position) {
        // Maps the page position back to the radio at the same child index.
        rgInvite.setCheckedStateForView(rgInvite.getChildAt(position).getId());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        viewPager = (ViewPager) findViewById(R.id.view_pager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    protected void onDestroy() {
        // The identity check leaves the field alone if a newer InviteActivity has already replaced
        // it.
        if (viewPager == findViewById(R.id.view_pager)) {
            viewPager = null;
        }
        super.onDestroy();
    }
}
