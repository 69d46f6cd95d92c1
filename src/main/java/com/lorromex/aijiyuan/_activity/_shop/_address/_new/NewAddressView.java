/*
 * Callback through which NewAddressPresenter reports a successful save.
 */
package com.lorromex.aijiyuan._activity._shop._address._new;

import com.veldazo.library.httpapi.bean.ResponseBean;

import ui.BaseView;

interface NewAddressView extends BaseView {
    void onSaveSuccess(ResponseBean bean);
}
