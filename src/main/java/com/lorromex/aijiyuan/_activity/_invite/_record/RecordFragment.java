/*
 * Shows the paged list of users this account has invited. initView creates the presenter, and
 * initData sets up the refresh layout and the adapter. loadData then asks the presenter for the
 * page held in pageIndex, and the answer comes back through showRecords or showLoadError. On page
 * 1 the header with the total count is rebuilt, and the screen switches between the list and an
 * empty-state invite prompt. Later pages only pass their rows on to setData.
 */
package com.lorromex.aijiyuan._activity._invite._record;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorromex.aijiyuan._activity._invite.InviteActivity;
import com.lorromex.hangkonggang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ui.BaseListFragment;

public class RecordFragment extends BaseListFragment<RecordData.RecordItem, RecordPresenter> implements RecordView {

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.tv_invite)
  TextView tvInvite;
  @BindView(R.id.rl_invite_header)
  RelativeLayout rlInviteHeader;
  @BindView(R.id.tv_inviteInfo)
  TextView tvInviteInfo;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;

  RecordAdapter adapter;

  /**
   * Passing a null parent means the header's root layout params are not applied at inflation; the
   * adapter attaches the view itself.
   */
  private View createHeaderView(int num) {
    View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_invite_header, null);
    TextView tvNum = view.findViewById(R.id.tv_num);
    tvNum.setText(String.valueOf(num));
    return view;
  }

  /**
   * Must run before the first showRecords or showLoadError, because both use adapter.
   */
  private void setupRecyclerView() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    recyclerView.setLayoutManager(layoutManager);
    adapter = new RecordAdapter();
    recyclerView.setAdapter(adapter);
  }

  public static RecordFragment newInstance() {
    return new RecordFragment();
  }

  @Override
  public void initView() {
    presenter = new RecordPresenter();
  }

  @Override
  protected void loadData() {
    presenter.loadRecords(pageIndex);
  }

  @Override
  public void showRecords(RecordData recordData) {
    if (pageIndex == 1) {// 刷新时移除所有HeaderView
      adapter.removeAllHeaderView();
      // Clearing first leaves exactly one header. Without it, each refresh would stack another
      // count view on top of the old ones.
      adapter.addHeaderView(createHeaderView(recordData.getInviteNum()));
      // Empty first page: hide the list and show the invite header, info text and button. A first
      // page with any rows reverses all four.
      if (recordData.getList().size() <= 0) {
        refreshLayout.setVisibility(View.GONE);
        rlInviteHeader.setVisibility(View.VISIBLE);
        tvInviteInfo.setVisibility(View.VISIBLE);
        tvInvite.setVisibility(View.VISIBLE);
      } else {
        refreshLayout.setVisibility(View.VISIBLE);
        tvInvite.setVisibility(View.GONE);
        rlInviteHeader.setVisibility(View.GONE);
        tvInviteInfo.setVisibility(View.GONE);
      }

    }
    // Runs for every page, page 1 included, after any header and visibility changes above.
    setData(adapter, recordData.getList());
  }

  @OnClick(R.id.tv_invite)
  public void onViewClick(View v) {
    if (v.getId() == R.id.tv_invite) {
      // Switches the activity's shared ViewPager to its first page without animation.
      InviteActivity.getViewPager().setCurrentItem(0, false);
    }
  }

  @Override
  public void initData(Bundle bundle) {
    initRefreshLayout(R.id.refreshLayout);
    //设置RecyclerView
    setupRecyclerView();
  }

  @Override
  public void showLoadError(int code, String message) {
    showError(adapter, code, message);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_record;
  }
}
