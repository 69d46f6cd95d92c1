/*
 * Callbacks for the ranking screen. init has a default empty body, so an implementer overrides it
 * only when it reads startup arguments.
 */
package com.lorromex.aijiyuan._activity._news._rank;

import android.os.Bundle;

import java.util.List;

import dict.DictItem;
import ui.BaseView;
import user.RankUser;

public interface RankView extends BaseView {

    void showTypes(List<DictItem> types);

    void showRanks(List<RankUser> ranks);

    void showError(int code, String message);

    void showMessage(int code, String message);

    default void init(Bundle bundle) {
    }
}
