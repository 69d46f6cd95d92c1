/*
 * Callbacks from ShoppingPresenter to the goods screen: a load error or a loaded page.
 */
package com.lorromex.aijiyuan._activity._shop._shopping;

import com.lorromex.aijiyuan._activity._shop.ShopGoodsList;

import ui.BaseView;

interface ShoppingView extends BaseView {

    void showError(int errCode, String errInfo);

    void showGoods(ShopGoodsList goodsList);
}
