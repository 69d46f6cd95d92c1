/*
 * Presenter with no members of its own, typed to BaseView.
 */
package com.lorromex.aijiyuan._activity._video._camera;

import ui.BasePresenter;
import ui.BaseView;

class EmptyObjectHolder extends BasePresenter<BaseView> {
}
