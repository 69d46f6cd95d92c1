/*
 * Hosts three live pages (TV, broadcast, scene) in a ViewPager and keeps the RadioGroup tab strip
 * in step with it in both directions. Checking a radio button moves the pager, and selecting a
 * page checks the button at the same index. The radio buttons must therefore be direct children of
 * rgLive, in the same order as the fragment list built in initData.
 */
package com.lorromex.aijiyuan._fragment._live;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnPageChange;

import com.lorromex.aijiyuan._activity._live._broadcast.BroadcastLiveFragment;
import com.lorromex.aijiyuan._activity._live._scene.SceneFragment;
import com.lorromex.aijiyuan._activity._live._tv.TVLiveFragment;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseFragment;
import com.veldazo.library.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

import ui.FragmentListAdapter;

public class LiveFragment extends BaseFragment {

  @BindView(R.id.rg_live)
  RadioGroup rgLive;
  @BindView(R.id.view_pager)
  ViewPager viewPager;

  @Override
  public void initPresenter() {
    rgLive.check(R.id.rb_tv);
  }

  @OnCheckedChanged({R.id.rb_tv, R.id.rb_broadcast, R.id.rb_scene})
  public void onCheckChanged(CompoundButton button, boolean checked) {
    // A check change also fires for the button that loses its check, and only the newly checked
    // button should move the pager.
    if (!checked) {
      return;
    }
    viewPager.setCurrentItem(rgLive.indexOfChild(button), false);
  }

  @OnPageChange(R.id.view_pager)
  public void onPageSelected(int position) {
    rgLive.setCheckedStateForView(rgLive.getChildAt(position).getId());
  }

  @Override
  public void initData(Bundle bundle) {
    List<Fragment> fragmentList = new ArrayList<>();
    fragmentList.add(TVLiveFragment.newInstance());
    fragmentList.add(BroadcastLiveFragment.newInstance());
    fragmentList.add(SceneFragment.newInstance());
    FragmentListAdapter adapter = new FragmentListAdapter(getChildFragmentManager(), fragmentList);
    viewPager.setAdapter(adapter);
    // The limit equals the page count (3), so all three child pages stay alive while swiping
    // instead of being recreated.
    viewPager.setOffscreenPageLimit(fragmentList.size());
    viewPager.setCurrentItem(0);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_live;
  }

  @Override
  public void loadData() {

  }
}
