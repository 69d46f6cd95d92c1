// Stand-in for Qiniu PLDroidShortVideo PLShortVideoEditor (not served by any registry): no picture or sound (the preview stays blank); playback is a clock over the file's duration, and save() copies the source file to the destination unedited.
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/** Save callbacks arrive on a worker thread. */
public class PLShortVideoEditor {

    private static final int ERROR_IO = -1;

    private final BlankRenderer renderer = new BlankRenderer();
    private PLVideoEditSetting setting;
    private PLVideoSaveListener saveListener;
    private long durationMs = -1;
    private boolean playing;
    private long position;
    private long startedAt;
    private volatile boolean saveCancelled;

    public PLShortVideoEditor(GLSurfaceView view) {
        this(view, null);
    }

    public PLShortVideoEditor(GLSurfaceView view, PLVideoEditSetting setting) {
        this.setting = setting;
        renderer.attach(view);
    }

    public void setVideoEditSetting(PLVideoEditSetting setting) {
        this.setting = setting;
        durationMs = -1;
    }

    /**
     * This and the timeline and audio setters below have empty bodies, so watermark, music mix,
     * looping and muting of the source sound, which the SDK applies, are dropped.
     */
    public void setWatermark(PLWatermarkSetting watermark) {
    }

    public void setVideoSaveListener(PLVideoSaveListener listener) {
        saveListener = listener;
    }

    public void setViewTimeline(View view, long startMs, long durationMs) {
    }

    public void setAudioMixLooping(boolean looping) {
    }

    public void muteOriginAudio(boolean mute) {
    }

    public void setAudioMixFile(String path) {
    }

    // ---- playback clock ----

    public void startPlayback() {
        startPlayback(null);
    }

    public void startPlayback(PLVideoFilterListener filter) {
        renderer.filter = filter;
        position = 0;
        playing = false;
        resumePlayback();
    }

    public void pausePlayback() {
        if (playing) {
            position = getCurrentPosition();
            playing = false;
        }
    }

    public void resumePlayback() {
        if (!playing) {
            startedAt = SystemClock.elapsedRealtime() - position;
            playing = true;
        }
    }

    public void stopPlayback() {
        playing = false;
        position = 0;
    }

    public void seekTo(int timeMs) {
        position = Math.max(0, Math.min(timeMs, getDurationMs()));
        startedAt = SystemClock.elapsedRealtime() - position;
    }

    /** Playback loops over the file, as a preview does. */
    public int getCurrentPosition() {
        long now = playing ? SystemClock.elapsedRealtime() - startedAt : position;
        long duration = getDurationMs();
        return (int) (duration > 0 ? now % duration : 0);
    }

    public long getDurationMs() {
        if (durationMs < 0) {
            durationMs = setting == null ? 0 : new PLMediaFile(setting.sourceFilepath).getDurationMs();
        }
        return durationMs;
    }

    // ---- saving ----

    public void save() {
        final PLVideoSaveListener listener = saveListener;
        final PLVideoEditSetting edit = setting;
        saveCancelled = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (edit == null || edit.sourceFilepath == null || edit.destFilepath == null) {
                    listener.onSaveVideoFailed(ERROR_IO);
                    return;
                }
                File source = new File(edit.sourceFilepath);
                File dest = new File(edit.destFilepath);
                try {
                    copy(source, dest, listener);
                } catch (IOException e) {
                    dest.delete();
                    listener.onSaveVideoFailed(ERROR_IO);
                    return;
                }
                if (saveCancelled) {
                    dest.delete();
                    listener.onSaveVideoCanceled();
                } else {
                    listener.onSaveVideoSuccess(dest.getAbsolutePath());
                }
            }
        }, "PLShortVideoEditor-save").start();
    }

    public void cancelSave() {
        saveCancelled = true;
    }

    private void copy(File source, File dest, PLVideoSaveListener listener) throws IOException {
        if (dest.getParentFile() != null) {
            dest.getParentFile().mkdirs();
        }
        long total = Math.max(1, source.length());
        long done = 0;
        byte[] buffer = new byte[64 * 1024];
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(dest)) {
            int n;
            while (!saveCancelled && (n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                done += n;
                listener.onProgressUpdate((float) done / total);
            }
        }
    }

    /** Clears the preview to black and passes the surface events to the filter listener. */
    static class BlankRenderer implements GLSurfaceView.Renderer {

        volatile PLVideoFilterListener filter;

        void attach(GLSurfaceView view) {
            view.setRenderer(this);
            view.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        }

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            GLES20.glClearColor(0f, 0f, 0f, 1f);
            PLVideoFilterListener f = filter;
            if (f != null) {
                f.onSurfaceCreated();
            }
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            GLES20.glViewport(0, 0, width, height);
            PLVideoFilterListener f = filter;
            if (f != null) {
                f.onSurfaceChanged(width, height);
            }
        }

        /**
         * The filter listener is never asked to draw, so a PLVideoFilterListener that processes
         * frames gets none, unlike the SDK, which calls it for each preview frame.
         */
        @Override
        public void onDrawFrame(GL10 gl) {
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        }
    }
}
