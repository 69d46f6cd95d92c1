/*
 * Callbacks driven by VotePresenter: one success method per request (list, detail, submit) and a
 * matching error method that receives the server's code and message.
 */
package com.lorromex.aijiyuan._activity._community._activity._vote;

import java.util.List;

import ui.BaseView;

interface VoteView extends BaseView {
    void showVoteList(List<votebean.VoteBean> voteBeans);
    void showVoteInfo(votebean.VoteDetailBean voteDetailBean);
    void onSubmitSuccess(com.veldazo.library.httpapi.bean.ResponseBean responseBean, int voteType);
    void onListError(int code, String msg);
    void onInfoError(int code, String msg);
    void onSubmitError(int code, String msg);
}
