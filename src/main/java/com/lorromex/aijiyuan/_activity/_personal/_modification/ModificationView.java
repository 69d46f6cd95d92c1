/*
 * Callbacks for the field editor: the response of a saved update, or an error code and message.
 */
package com.lorromex.aijiyuan._activity._personal._modification;

import com.veldazo.library.httpapi.bean.ResponseBean;

import ui.BaseView;

public interface ModificationView extends BaseView {

    void onModifySuccess(ResponseBean response);

    void onError(int code, String msg);
}
