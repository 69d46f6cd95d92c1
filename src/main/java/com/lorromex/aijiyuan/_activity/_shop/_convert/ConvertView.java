/*
 * Callbacks for the exchange screen: the goods detail, the address list, and the response of a
 * committed exchange order.
 */
package com.lorromex.aijiyuan._activity._shop._convert;

import com.lorromex.aijiyuan._activity._shop._address._list.AddressItem;
import com.veldazo.library.httpapi.bean.ResponseBean;

import java.util.List;

import goodsdetail.GoodsDetail;
import ui.BaseView;

public interface ConvertView extends BaseView {

    void showGoodsDetail(GoodsDetail data);

    void showAddressList(List<AddressItem> data);

    void onConvertSuccess(ResponseBean data);
}
