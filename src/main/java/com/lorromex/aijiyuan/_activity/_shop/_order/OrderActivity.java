/*
 * Shows the user's redemption records as a paged, refreshable list and lets the user redeem a code
 * for an item. initData sets up the title, the refresh layout and the RecyclerView. loadData then
 * asks the presenter for the page given by pageNum and pageSize, and the presenter answers through
 * showOrders or showError, which hand the list or the error to the base class's bind helpers.
 * Tapping a row's write-off button records the row position and opens a dialog that is built once
 * and reused. Confirming sends that row's ids and the entered code, and a success closes the
 * dialog and reloads the list.
 */
package com.lorromex.aijiyuan._activity._shop._order;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseRefreshActivity;
import com.veldazo.library.httpapi.bean.ResponseBean;

import java.util.List;

public class OrderActivity extends BaseRefreshActivity<Order, OrderPresenter> implements OrderView, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {
  @BindView(R.id.iv_back)
  AppCompatImageView ivBack;
  @BindView(R.id.rv_order)
  RecyclerView rvOrder;
  /**
   * Created in initRecyclerView. It also serves as the source of the Order objects that onClick
   * reads back by position.
   */
  OrderAdapter orderAdapter;

  EditText etWriteOffCode;
  AlertDialog writeOffDialog;

  /**
   * Adapter position of the row whose write-off button was tapped last. The confirm button reads
   * it to choose the order it submits.
   */
  private int clickedPosition;

  /**
   * Works on the rvOrder field that OrderActivity_ViewBinding injects, so that field must be bound
   * before initData runs this.
   */
  private void initRecyclerView() {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    DividerItemDecoration dividerDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
    Drawable drawable = ContextCompat.getDrawable(this, R.drawable.devider_line);
    dividerDecoration.setDrawable(drawable);
    rvOrder.addItemDecoration(dividerDecoration);
    rvOrder.setLayoutManager(linearLayoutManager);
    orderAdapter = new OrderAdapter();
    orderAdapter.bindToRecyclerView(rvOrder);
    // Child views registered with addOnClickListener in OrderAdapter.convert report their taps to
    // onItemChildClick.
    orderAdapter.setOnItemChildClickListener(this);
  }

  private void showWriteOffDialog() {
    // The dialog and etWriteOffCode are created only on the first call. Later calls reuse the same
    // view, so text typed earlier is still there when the dialog reopens.
    if (writeOffDialog == null) {
      writeOffDialog = new AlertDialog.Builder(this, R.style.TransParentDialog)
              .create();
      View view = LayoutInflater.from(this).inflate(R.layout.dialog_writeoff, null, false);
      view.findViewById(R.id.tv_confirm).setOnClickListener(this);
      view.findViewById(R.id.iv_close).setOnClickListener(this);
      etWriteOffCode = view.findViewById(R.id.et_writeoff_code);
      writeOffDialog.setView(view);
    }
    writeOffDialog.show();
  }


  @Override
  public void initView() {
    presenter = new OrderPresenter();
  }

  @Override
  public void onWriteOffSuccess(ResponseBean result) {
    writeOffDialog.dismiss();
    presenter.loadOrders(pageNum, pageSize);
  }

  @Override
  protected void loadData() {
    presenter.loadOrders(pageNum, pageSize);
  }

  @Override
  public void showOrders(List<Order> orderList) {
    bindListData(orderAdapter, orderList);
  }

  @Override
  public void showError(int errorCode, String msg) {
    bindListError(orderAdapter, errorCode, msg);
  }

  public static void start(Context mContext) {
    mContext.startActivity(new Intent(mContext, OrderActivity.class));
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_close:
        writeOffDialog.dismiss();
        break;
      case R.id.tv_confirm:
        // Uses the row saved in onItemChildClick. getItem returns the Order at that position.
        String orderID = String.valueOf(orderAdapter.getItem(clickedPosition).getOrderId());
        String goodsId = orderAdapter.getItem(clickedPosition).getGoodsId();
        // The code is trimmed but not checked, so an empty string is still sent to the presenter.
        String code = etWriteOffCode.getText().toString().trim();
        presenter.writeOff(orderID, goodsId, code);
        break;
    }
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    switch (view.getId()) {
      case R.id.tv_writeOff:
        showWriteOffDialog();
        // Set right after show(). The user still has to tap confirm, so the field holds this row
        // by the time onClick reads it.
        clickedPosition = position;
        break;
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_order;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    initTitle("兑换记录");
    initRefreshLayout(R.id.refreshLayout);
    initRecyclerView();
  }

  @Override
  public void refreshData() {

  }
}
