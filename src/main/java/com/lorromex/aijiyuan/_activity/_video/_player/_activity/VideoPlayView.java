package com.lorromex.aijiyuan._activity._video._player._activity;

import android.os.Bundle;

import com.veldazo.library.httpapi.bean.ResponseBean;

import java.util.List;

import model.VideoItem;
import ui.BaseView;

/**
 * Shared by the player screen (VideoPlayActivity) and the player page of a video type
 * (VideoPlayFragment); each one overrides the callbacks of its own requests.
 */
public interface VideoPlayView extends BaseView {

    /**
     * VideoPlayActivity's list.
     */
    default void showVideos(List<VideoItem> list) {
    }

    default void showVideosError(int code, String message) {
    }

    /**
     * VideoPlayFragment's list.
     */
    default void onLoadList(List<VideoItem> list) {
    }

    default void onLoadError(int code, String message) {
    }

    default void onCollectSuccess(ResponseBean response, int position) {
        onCollectResult(response, position);
    }

    default void onCollectResult(ResponseBean response, int position) {
    }

    default void onCollectError(int code, String message) {
        onRequestError(code, message);
    }

    default void onRequestError(int code, String message) {
        showMessage(message);
    }

    default void initViews(Bundle savedInstanceState) {
    }
}
