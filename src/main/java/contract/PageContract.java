/*
 * Page view contract that adds a status display and a publish-success callback to BaseView.
 */
package contract;

import ui.BaseView;

public interface PageContract extends BaseView {

    void showStatus(int stateType,String msg);

    void onPublishSuccess();
}
