// Stand-in for Qiniu PLDroidShortVideo PLShortVideoRecorder (not served by any registry): no camera or encoder here, so the preview stays blank, sections cannot be recorded and joining reports failure.
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;

public class PLShortVideoRecorder {

    private static final int ERROR_NO_VIDEO_SECTION = -1;
    private static final int FILTER_COUNT = 20;

    private PLRecordStateListener stateListener;
    private PLFocusListener focusListener;
    private boolean prepared;

    public void setRecordStateListener(PLRecordStateListener listener) {
        stateListener = listener;
    }

    public void setFocusListener(PLFocusListener listener) {
        focusListener = listener;
    }

    public void prepare(GLSurfaceView preview, PLCameraSetting camera, PLMicrophoneSetting microphone,
                        PLVideoEncodeSetting videoEncode, PLAudioEncodeSetting audioEncode,
                        PLFaceBeautySetting faceBeauty, PLRecordSetting record) {
        new PLShortVideoEditor.BlankRenderer().attach(preview);
        prepared = true;
    }

    /** Reports ready once prepared, so the screen's other controls work. */
    public void resume() {
        if (prepared && stateListener != null) {
            stateListener.onReady();
        }
    }

    public void pause() {
    }

    public void destroy() {
        prepared = false;
    }

    public void setRecordSpeed(double speed) {
    }

    public boolean beginSection() {
        return false;
    }

    public boolean endSection() {
        return false;
    }

    public boolean deleteLastSection() {
        return false;
    }

    public void concatSections(PLVideoSaveListener listener) {
        listener.onSaveVideoFailed(ERROR_NO_VIDEO_SECTION);
    }

    public void cancelConcat() {
    }

    public void manualFocus(int indicatorWidth, int indicatorHeight, int x, int y) {
        if (focusListener != null) {
            focusListener.onManualFocusStart(false);
        }
    }

    public void switchCamera() {
    }

    public void setFlashEnabled(boolean enabled) {
    }

    public boolean isFlashSupport() {
        return false;
    }

    public PLBuiltinFilter[] getBuiltinFilterList() {
        PLBuiltinFilter[] filters = new PLBuiltinFilter[FILTER_COUNT];
        for (int i = 0; i < FILTER_COUNT; i++) {
            filters[i] = new PLBuiltinFilter(String.format("filter_%02d", i));
        }
        return filters;
    }

    public void setBuiltinFilter(String name) {
    }

    public void updateFaceBeautySetting(PLFaceBeautySetting setting) {
    }

    public void setMusicFile(String path) {
    }

    /**
     * captureFrame hands the listener null at once in this stub, unlike the SDK, which delivers a
     * frame taken from the camera preview.
     */
    public void captureFrame(PLCaptureFrameListener listener) {
        listener.onFrameCaptured(null);
    }
}
