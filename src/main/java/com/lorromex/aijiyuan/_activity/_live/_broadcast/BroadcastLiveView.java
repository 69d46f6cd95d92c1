/*
 * Package-private callbacks through which BroadcastLivePresenter gives the fragment a channel list
 * or an error.
 */
package com.lorromex.aijiyuan._activity._live._broadcast;

import java.util.List;

import live.LiveChannel;
import ui.BaseView;

interface BroadcastLiveView extends BaseView {

    void showError(int code, String message);

    void showList(List<LiveChannel> list);
}
