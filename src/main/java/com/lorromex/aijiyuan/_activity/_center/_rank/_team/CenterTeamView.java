/*
 * Callbacks for one team's screen: its team data, or an error code and message.
 */
package com.lorromex.aijiyuan._activity._center._rank._team;

import centerteam.CenterTeamBean;
import ui.BaseView;

public interface CenterTeamView extends BaseView {

    void showTeamData(CenterTeamBean data);

    void showTeamError(int code, String msg);
}
