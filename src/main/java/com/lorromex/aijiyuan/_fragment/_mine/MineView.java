/*
 * Callbacks for the mine page: show the user's summary, and open the points-mall link.
 */
package com.lorromex.aijiyuan._fragment._mine;

import homepage.UserHomepageInfo;
import link.LinkInfo;
import ui.BaseView;

public interface MineView extends BaseView {

    void showUserInfo(UserHomepageInfo userHomepageInfo);

    void openLink(LinkInfo linkInfo);
}
