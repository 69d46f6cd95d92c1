/*
 * Callbacks that InvitePresenter uses to deliver the candidate list, load errors and invite
 * results.
 */
package com.lorromex.aijiyuan._activity._center._details._invite;

import invite.InviteListResult;
import ui.BaseView;

interface InviteView extends BaseView {
    void showInviteList(InviteListResult result);
    void showLoadFailed(int code, String err);
    void showInviteSuccess();
    void showInviteFailed(int code, String err);
}
