/*
 * Callbacks the search entry presenter uses to redraw the current mode, report no data, and
 * deliver hot words and result categories.
 */
package com.lorromex.aijiyuan._activity._search._input;

import java.util.List;

import category.CategoryBean;
import ui.BaseView;

interface SearchInputView extends BaseView {
    void refreshState();

    void onNoData();

    void showHotWords(List<String> result);

    void showCategories(List<CategoryBean> categories);
}
