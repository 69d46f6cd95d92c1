// Stand-in for the maker's GL camera preview: the real view draws the camera (with the chosen
// beauty filter and flash) into a GLSurfaceView and the video encoder's surface. Camera and GL
// are hardware, so this one keeps only the settings and reports the video size.
package com.veldazo.cameraview.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import encoder.MediaVideoEncoder;

/** Camera preview with filter, flash and front/back switch; sizes the recorded video. */
public class CameraGLView extends FrameLayout {

    /** Camera in use: 0 back, 1 front; kept across screens. */
    public static int cameraId = 0;

    private int surfaceWidth = 720;
    private int surfaceHeight = 1280;
    private int filter;
    private int flash;
    private MediaVideoEncoder videoEncoder;

    public CameraGLView(Context context) {
        super(context);
    }

    public CameraGLView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Beauty filter index. */
    public void setFilter(int filter) {
        this.filter = filter;
    }

    /** 1 turns the torch on, 0 off. */
    public void setPreviewFlash(int flash) {
        this.flash = flash;
    }

    public void switchCamera(int facing) {
        cameraId = facing;
    }

    /** Encoder that receives the preview frames while a segment records; null stops feeding. */
    public void setVideoEncoder(MediaVideoEncoder encoder) {
        videoEncoder = encoder;
    }

    public void setSurfaceSize(int width, int height) {
        if (width > 0 && height > 0) {
            surfaceWidth = width;
            surfaceHeight = height;
        }
    }

    /** Recorded width: the preview width rounded down to a multiple of 16, as codecs need. */
    public float getVideoWidth() {
        return surfaceWidth / 16 * 16;
    }

    public float getVideoHeight() {
        return surfaceHeight / 16 * 16;
    }

    public void onResume() {
    }

    public void onPause() {
        videoEncoder = null;
    }
}
