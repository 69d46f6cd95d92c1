/*
 * Renders each AddressItem as one row of the item_address layout, copying the recipient name,
 * phone, address and zip code into the row's four text views; defaultType is not shown.
 */
package com.lorromex.aijiyuan._activity._shop._address._list;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.hangkonggang.R;

public class AddressAdapter extends BaseQuickAdapter<AddressItem, BaseViewHolder> {
    AddressAdapter() {
        super(R.layout.item_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressItem item) {
        helper.setText(R.id.tv_name, item.getPersonName())
                .setText(R.id.tv_tel, item.getPersonTel())
                .setText(R.id.tv_address, item.getAddress())
                .setText(R.id.tv_mail, item.getZipCode());
    }
}
