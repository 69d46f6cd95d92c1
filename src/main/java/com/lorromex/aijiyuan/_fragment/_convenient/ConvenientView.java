/*
 * Callbacks for the convenience services page data and for a failed load.
 */
package com.lorromex.aijiyuan._fragment._convenient;

import ui.BaseView;

public interface ConvenientView extends BaseView {

    void showData(ConvenientData data);

    void onError(int code, String msg);
}
