/*
 * Off the calling thread, passes one downloaded response body and the track id to
 * FileUtil.saveFile. It then reports the returned path to the view, together with the observer's
 * position and type.
 */
package com.lorromex.aijiyuan._activity._video._music;

import okhttp3.ResponseBody;

import utils.FileUtil;

class SaveThread extends Thread {

    final DownloadObserver observer;
    final ResponseBody body;

    SaveThread(DownloadObserver observer, ResponseBody body) {
        this.observer = observer;
        this.body = body;
    }

    @Override
    public void run() {
        super.run();
        String file = FileUtil.saveFile(body, observer.musicId);
        observer.presenter.view.onDownloadFinished(observer.position, file, observer.type);
    }
}
