/*
 * Callbacks through which AddressPresenter reports loaded rows, load errors, and successful saves
 * or deletes to the list screen.
 */
package com.lorromex.aijiyuan._activity._shop._address._list;

import com.veldazo.library.httpapi.bean.ResponseBean;

import java.util.List;

import ui.BaseView;

public interface AddressView extends BaseView {
    void onSaveSuccess(ResponseBean bean);

    void onDeleteSuccess(ResponseBean bean);

    void onAddressesLoaded(List<AddressItem> items);

    void onLoadError(int code, String message);
}
