/*
 * Callbacks for the collection screen: the loaded personal center data, or an error.
 */
package com.lorromex.aijiyuan._activity._collect;

import homepage.UserHomepageInfo;
import ui.BaseView;

public interface CollectView extends BaseView {

    void showCollections(UserHomepageInfo data);

    void showCollectError(int code, String msg);
}
