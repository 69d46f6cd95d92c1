/*
 * Single callback that receives the loaded goods detail for display.
 */
package com.lorromex.aijiyuan._activity._shop._detail;

import goodsdetail.GoodsDetail;
import ui.BaseView;

public interface GoodsDetailView extends BaseView {

    void showGoodsDetail(GoodsDetail data);
}
