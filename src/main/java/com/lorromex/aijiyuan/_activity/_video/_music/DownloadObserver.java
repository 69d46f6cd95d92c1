/*
 * Receives the downloaded response body for one track and hands it to a SaveThread. It keeps
 * musicId, position and type so the activity later knows which row and which action the saved file
 * belongs to.
 */
package com.lorromex.aijiyuan._activity._video._music;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import log.Logger;

class DownloadObserver implements Observer<ResponseBody> {

    final MusicPresenter presenter;
    final String musicId;
    final int position;
    final int type;

    DownloadObserver(MusicPresenter presenter, String musicId, int position, int type) {
        this.presenter = presenter;
        this.musicId = musicId;
        this.position = position;
        this.type = type;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The subscription joins the presenter's disposables, the same set its list requests use.
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(ResponseBody responseBody) {
        Logger.log("onNext", "onNext");
        // The file is written on a new thread rather than inside this callback.
        SaveThread saveThread = new SaveThread(this, responseBody);
        saveThread.start();
    }

    @Override
    public void onError(Throwable e) {
        presenter.dismissLoading();
        Logger.log("onError", "onError");
        presenter.showToast("下载出错");
    }

    @Override
    public void onComplete() {
        presenter.dismissLoading();
        Logger.log("onComplete", "onComplete");
    }
}
