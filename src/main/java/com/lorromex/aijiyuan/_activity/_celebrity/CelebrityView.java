/*
 * Callbacks the category presenter uses to deliver the loaded types or to signal a failure.
 */
package com.lorromex.aijiyuan._activity._celebrity;

import java.util.List;

import celebrity.CelebrityType;
import ui.BaseView;

interface CelebrityView extends BaseView {
    void showTypes(List<CelebrityType> list);

    void showErrorView();
}
