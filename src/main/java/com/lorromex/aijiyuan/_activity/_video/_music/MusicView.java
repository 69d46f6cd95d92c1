/*
 * Callbacks from MusicPresenter to the screen; onDownloadFinished can arrive on SaveThread's
 * background thread.
 */
package com.lorromex.aijiyuan._activity._video._music;

import java.util.List;

import music.MusicItem;

import ui.BaseView;

interface MusicView extends BaseView {
    void onListLoaded(List<MusicItem> musicList);

    void onLoadFailed(int code, String msg);

    void onDownloadFinished(int position, String savePath, int type);
}
