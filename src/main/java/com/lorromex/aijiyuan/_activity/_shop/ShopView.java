/*
 * Callbacks the presenter uses to deliver the shop payload or an error.
 */
package com.lorromex.aijiyuan._activity._shop;

import ui.BaseView;

interface ShopView extends BaseView {
    void showError(int errorCode, String error);
    void showShopData(ShopData shopData);
}
