/*
 * Package-private callbacks through which the details presenter delivers one channel or an error.
 */
package com.lorromex.aijiyuan._activity._live._broadcast._details;

import live.LiveChannel;
import ui.BaseView;

interface BroadcastLiveDetailsView extends BaseView {

    void showError(int code, String message);

    void showDetail(LiveChannel channel);
}
