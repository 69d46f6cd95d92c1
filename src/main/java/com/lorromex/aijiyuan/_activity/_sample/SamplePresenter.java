/*
 * Presenter with no behaviour of its own, used by both sample screens.
 */
package com.lorromex.aijiyuan._activity._sample;

import ui.BasePresenter;
import ui.BaseView;

class SamplePresenter extends BasePresenter<BaseView> {
}
