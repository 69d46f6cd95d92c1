/*
 * Hosts the centre's home screen: three CenterFragment tabs in a ViewPager kept in step with a
 * RadioGroup, plus buttons for the publish, activity list, rank, personal and in-progress screens.
 * initData asks for the location permissions. onPermissionResult then either starts a location
 * request through PermissionHelper, whose fix arrives in onLocationChanged, or stores the current
 * coordinates directly. Both paths end in presenter.loadMineInfo. showMineInfo builds the tabs
 * from the longitude and latitude held at that moment, so the coordinates must be set before the
 * info loads.
 */
package com.lorromex.aijiyuan._activity._center;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.lorromex.aijiyuan._activity._center._details.CenterDetailsActivity;
import com.lorromex.aijiyuan._activity._center._fragment.CenterFragment;
import com.lorromex.aijiyuan._activity._center._mine.CenterMineActivity;
import com.lorromex.aijiyuan._activity._center._mine.CenterMineInfo;
import com.lorromex.aijiyuan._activity._center._publish.PublishCenterActivity;
import com.lorromex.aijiyuan._activity._center._rank.CenterRankActivity;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseActivity;
import com.veldazo.library.widget.RadioGroup;

import log.Logger;
import tools.PermissionHelper;
import utils.SpUtils;
import ui.FragmentListAdapter;
import com.lorromex.aijiyuan._activity._center._fragment.CenterPresenter;
import com.lorromex.aijiyuan._activity._center._fragment.CenterView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class CenterActivity extends BaseActivity<CenterPresenter> implements CenterView, AMapLocationListener {
  @BindView(R.id.rg_type)
  RadioGroup rgType;
  @BindView(R.id.view_pager)
  ViewPager viewPager;
  @BindView(R.id.tv_organization)
  AppCompatButton tvOrganization;
  @BindView(R.id.tv_ing)
  AppCompatButton tvIng;

  // Passed to checkPermissions in initData as a single group.
  protected String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
  // Zero until a location fix arrives, then saved to SpUtils under LONGITUDE and LATITUDE, where
  // CenterListActivity reads them.
  double longitude;
  double latitude;
  // Null until showMineInfo runs; the mine and in-progress buttons do nothing while it is null.
  CenterMineInfo mineInfo;

  public static void start(Context context) {
    Intent starter = new Intent(context, CenterActivity.class);
    context.startActivity(starter);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_center;
  }

  @Override
  public void createPresenter() {
    this.presenter = new CenterPresenter();
  }

  @Override
  public void showMineInfo(CenterMineInfo bean) {
    hideLoading();
    this.mineInfo = bean;
    // The organization button is shown only when the team has an id, and it uses the info's
    // message as its text.
    if (bean.getTeam().getTeamId() != null) {
      tvOrganization.setVisibility(View.VISIBLE);
      tvOrganization.setText(bean.getMessage());
    } else {
      tvOrganization.setVisibility(View.GONE);
    }

    // The tabs are rebuilt on every call, with list types 1, 2 and 6 and the coordinates known
    // now. Setting the offscreen limit to the list size keeps all three fragments alive while
    // paging.
    List<Fragment> fragmentList = new ArrayList<>();
    fragmentList.add(CenterFragment.newInstance(1, longitude, latitude));
    fragmentList.add(CenterFragment.newInstance(2, longitude, latitude));
    fragmentList.add(CenterFragment.newInstance(6, longitude, latitude));
    FragmentListAdapter centerListAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragmentList);
    viewPager.setAdapter(centerListAdapter);
    viewPager.setOffscreenPageLimit(fragmentList.size());
    viewPager.setCurrentItem(0);
  }

  @Override
  public void showError(int state, String error) {
    hideLoading();
    showToast(error);
  }

  @OnCheckedChanged({R.id.rb_new, R.id.rb_recommend, R.id.rb_assign})
  public void onCheckChanged(CompoundButton compoundButton, boolean isChecked) {
    if (isChecked) {
      // The page index is the button's position inside rgType, so the child order in the layout
      // must match the fragment order built in showMineInfo. Only the newly checked button
      // switches the page, and it does so without animation.
      viewPager.setCurrentItem(rgType.indexOfChild(compoundButton), false);
    }
  }

  @Override
  public void onLocationChanged(AMapLocation aMapLocation) {
    // A null location skips the coordinate update, but the info load still runs; the tabs then use
    // the earlier coordinates, or zero.
    if (null != aMapLocation) {
      Logger.log("onLocationChanged", aMapLocation.toStr());
      longitude = aMapLocation.getLongitude();
      latitude = aMapLocation.getLatitude();
      SpUtils.put("LONGITUDE", longitude);
      SpUtils.put("LATITUDE", latitude);
      Logger.log("onLocationChanged+++", longitude + "---" + latitude);
    }
    showLoading();
    presenter.loadMineInfo();
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    initTitle("新时代文明实践中心");

    checkPermissions(new String[][]{locationPermissions});
  }

  @Override
  protected void onPermissionResult(boolean isSuccess, List<String> permissions) {
    super.onPermissionResult(isSuccess, permissions);
    // Locate first when fine location was granted, otherwise load with the stored coordinates
    if (isSuccess) {
      // Only the first entry of the result list is checked. When it is fine location,
      // PermissionHelper starts with this activity as its listener, and the load waits for
      // onLocationChanged.
      if (permissions.get(0).equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
        PermissionHelper permissionHelper = new PermissionHelper(this);
        permissionHelper.setListener(this);
        permissionHelper.request();
      } else {
        // Without a fix, the current fields (zero on a fresh start) are stored, so later readers
        // of LONGITUDE and LATITUDE see the values this screen uses.
        SpUtils.put("LONGITUDE", longitude);
        SpUtils.put("LATITUDE", latitude);
        showLoading();
        presenter.loadMineInfo();
      }
    } else {
      SpUtils.put("LONGITUDE", longitude);
      SpUtils.put("LATITUDE", latitude);
      showLoading();
      presenter.loadMineInfo();
    }
  }

  @Override
  public void onPreDestroy() {

  }

  @OnPageChange(value = R.id.view_pager, callback = OnPageChange.Callback.PAGE_SELECTED)
  public void onPageSelected(int position) {
    // Mirrors a swipe back onto the radio group by checking the child at the same index as the
    // page.
    rgType.setCheckedStateForView(rgType.getChildAt(position).getId());
  }

  @OnClick({R.id.tv_pulish, R.id.tv_activity, R.id.tv_rank, R.id.tv_mine, R.id.tv_ing, R.id.tv_organization})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_pulish:
        PublishCenterActivity.start(this);
        break;
      case R.id.tv_activity:
        CenterListActivity.start(this, 1);
        break;
      case R.id.tv_rank:
        CenterRankActivity.start(this);
        break;
      case R.id.tv_mine:
        // Ignores clicks that come before showMineInfo has delivered the info.
        if (mineInfo != null) {
          CenterMineActivity.start(this, mineInfo);
        }
        break;
      case R.id.tv_ing:
        if (mineInfo != null) {
          // Opens the details of the task that the loaded info reports as in progress.
          CenterDetailsActivity.start(this, mineInfo.getProcessing().getTaskId());
        }
        break;
      default:
        break;
    }
  }
}
