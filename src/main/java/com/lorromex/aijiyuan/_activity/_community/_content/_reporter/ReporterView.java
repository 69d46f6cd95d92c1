/*
 * Callbacks through which ReporterPresenter delivers a page of reporters or a load error.
 */
package com.lorromex.aijiyuan._activity._community._content._reporter;

import community.ContentReporter;

import java.util.List;

import ui.BaseView;

interface ReporterView extends BaseView {
  void showReporters(List<ContentReporter> list);
  void onLoadError(int code, String msg);
}
