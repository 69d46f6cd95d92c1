/*
 * Callbacks that OrderPresenter uses to hand the order list, a load error or a write-off success
 * back to the screen.
 */
package com.lorromex.aijiyuan._activity._shop._order;

import java.util.List;

import com.veldazo.library.httpapi.bean.ResponseBean;

import ui.BaseView;

interface OrderView extends BaseView {

    void showOrders(List<Order> orderList);

    void showError(int errorCode, String msg);

    void onWriteOffSuccess(ResponseBean result);
}
