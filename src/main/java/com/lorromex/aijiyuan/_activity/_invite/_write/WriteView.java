/*
 * Callbacks WritePresenter uses to report the commit result, the current invite status, or a
 * failure of either request.
 */
package com.lorromex.aijiyuan._activity._invite._write;

import ui.BaseView;

import model.InviteStatus;

interface WriteView extends BaseView {

    void onCommitSuccess();

    void onStatusError(int code, String message);

    void onCommitError(int code, String message);

    void showInviteStatus(InviteStatus status);
}
