/*
 * Callbacks for a vote result: the server response on success, or an error code and message.
 */
package com.lorromex.aijiyuan._activity._community._activity._vote._detail;

import com.veldazo.library.httpapi.bean.ResponseBean;

import ui.BaseView;

public interface VoteDetailView extends BaseView {

    void onVoteSuccess(ResponseBean response);

    void onSubmitError(int code, String msg);
}
