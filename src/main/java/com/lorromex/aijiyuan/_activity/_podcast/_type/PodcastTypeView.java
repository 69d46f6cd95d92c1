/*
 * The callbacks PodcastTypePresenter uses to deliver a loaded type or an error.
 */
package com.lorromex.aijiyuan._activity._podcast._type;

import ui.BaseView;

interface PodcastTypeView extends BaseView {

    void showTypeInfo(PodcastTypeInfo info);

    void showTypeError(int code, String message);
}
