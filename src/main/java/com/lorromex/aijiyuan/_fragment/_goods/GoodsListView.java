/*
 * Callbacks the goods presenter uses to deliver one page of goods, or an error code and message.
 */
package com.lorromex.aijiyuan._fragment._goods;

import ui.BaseView;

import goods.GoodsListData;

interface GoodsListView extends BaseView {
    void showGoods(GoodsListData data);

    void onError(int code, String msg);
}
