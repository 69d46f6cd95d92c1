/*
 * Callbacks through which LauncherPresenter hands the launch config, privacy version, redirect
 * links and load errors to the splash screen.
 */
package com.lorromex.aijiyuan._activity._launcher;

import ui.BaseView;

import link.LinkInfo;

interface LauncherView extends BaseView {
    void showPrivacyDialog(int privacyVersion);

    //启动屏信息
    void onLauncherInfo(StartupConfig info);

    //打开跳转链接
    void openAd(LinkInfo info);

    //加载错误
    void onLoadError(int code, String message);
}
