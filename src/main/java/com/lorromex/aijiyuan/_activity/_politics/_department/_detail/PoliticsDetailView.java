/*
 * Callbacks through which the presenter delivers a loaded detail or an error.
 */
package com.lorromex.aijiyuan._activity._politics._department._detail;

import ui.BaseView;

interface PoliticsDetailView extends BaseView {

  void showDetail(PoliticsDetailBean detail);

  void showError(int code, String msg);
}
