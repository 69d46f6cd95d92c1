/*
 * Callbacks for the center ranking screen: team rank rows, or an error code and message.
 */
package com.lorromex.aijiyuan._activity._center._rank;

import java.util.List;

import centerrank.CenterRankBean;
import ui.BaseView;

public interface CenterRankView extends BaseView {

    void showRankList(List<CenterRankBean> list);

    void showRankError(int code, String msg);
}
