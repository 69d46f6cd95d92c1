/*
 * Callbacks RecordPresenter uses to deliver a page of records or report a load failure.
 */
package com.lorromex.aijiyuan._activity._invite._record;

import ui.BaseView;

interface RecordView extends BaseView {

    void showRecords(RecordData recordData);

    void showLoadError(int code, String message);
}
