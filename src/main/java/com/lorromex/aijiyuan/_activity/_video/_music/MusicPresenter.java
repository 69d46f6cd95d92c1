/*
 * Fetches pages of the music list through the API service and starts track downloads, reporting to
 * MusicView. List results arrive in onListLoaded or onLoadFailed, and DownloadObserver and
 * SaveThread finish the downloads.
 */
package com.lorromex.aijiyuan._activity._video._music;

import com.lorromex.aijiyuan.AjyApplication;

import com.veldazo.library.httpapi.bean.HttpResult;

import download.Downloader;

import http.HttpObserver;

import java.util.LinkedHashMap;

import music.MusicItem;

import rx.RxSchedulers;

import ui.BasePresenter;

class MusicPresenter extends BasePresenter<MusicView> {
    
    public void loadMusicList(int page) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("page", page);
        // Pages are requested 20 items at a time.
        params.put("size", 20);

        AjyApplication.getApiService().getMusicList(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<HttpResult<MusicItem>>(disposables) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        view.onLoadFailed(code, msg);
                    }

                    @Override
                    protected void onSuccess(HttpResult<MusicItem> listHttpResult) {
                        view.onListLoaded(listHttpResult.getData());
                    }
                });
    }

    public void downloadMusic(String url, String fileName, int position, int type) {
        // fileName is handed to DownloadObserver as the track id, which SaveThread passes to
        // FileUtil.saveFile.
        Downloader.download(url)
                .subscribe(new DownloadObserver(this, fileName, position, type));
    }
}
