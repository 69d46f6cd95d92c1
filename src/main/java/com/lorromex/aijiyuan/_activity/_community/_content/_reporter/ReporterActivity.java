/*
 * Shows a paged list of reporters to pick from and, when one is tapped, closes and posts that
 * reporter on the default EventBus. BaseRefreshActivity drives the paging: loadData passes its
 * page counter to ReporterPresenter.loadReporters. The presenter answers through showReporters or
 * onLoadError, which pass the adapter to the base class helpers that fill the list or show the
 * error. loadData relies on mPresenter, which initView creates.
 */
package com.lorromex.aijiyuan._activity._community._content._reporter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseRefreshActivity;

import community.ContentReporter;

import java.util.List;
import org.greenrobot.eventbus.EventBus;

public class ReporterActivity
    extends BaseRefreshActivity<ContentReporter, ReporterPresenter>
    implements ReporterView, BaseQuickAdapter.OnItemClickListener {

  @BindView(R.id.tv_right)
  TextView tvRight;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  ReporterAdapter adapter;

  public static void start(Context context) {
    context.startActivity(new Intent(context, ReporterActivity.class));
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_reporter;
  }

  @Override
  public void initView() {
    mPresenter = new ReporterPresenter();
  }

  /**
   * Does nothing here; loading is done only in loadData.
   */
  @Override
  public void refreshData() {

  }

  @Override
  public void initData(Bundle savedInstanceState) {
    setTitleText("选择记者");
    // The refresh layout is set up before the list, so the base class has it when data arrives.
    initRefreshLayout(R.id.refreshLayout);
    //配置列表adapter
    initRecyclerView();
  }

  @Override
  protected void loadData() {
    mPresenter.loadReporters(page);
  }

  private void initRecyclerView() {
    LinearLayoutManager manager = new LinearLayoutManager(this);
    recyclerView.setLayoutManager(manager);
    adapter = new ReporterAdapter();
    // Binding through the adapter also sets it on the RecyclerView.
    adapter.bindToRecyclerView(recyclerView);
    adapter.setOnItemClickListener(this);
  }

  @Override
  public void onLoadError(int code, String msg) {
    showLoadError(adapter, code, msg);
  }

  @Override
  public void showReporters(List<ContentReporter> list) {
    showListData(adapter, list);
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // finish only asks for the screen to close, so the post below still runs in this call.
    finish();
    // hand the chosen reporter to the event bus subscribers
    EventBus.getDefault().post(adapter.getItem(position));
  }
}
