/*
 * View contract for screens driven by BasePresenter. The loading-hide callbacks default to doing
 * nothing.
 */
package ui;

import android.os.Bundle;

public interface BaseView {

    void showLoading();

    int getLayoutId();

    void initData(Bundle savedInstanceState);

    void initView();

    void refreshData();

    void showMessage(String message);

    default void hideLoading() {
    }

    default void dismissLoading() {
        hideLoading();
    }

}
