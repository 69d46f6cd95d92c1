// Stand-in for Qiniu PLDroidShortVideo PLMediaFile (not served by any registry): duration and frames of a video file, read with MediaMetadataRetriever; where no frame decodes, a plain frame of the video's size stands for the SDK's rendered one.
package com.qiniu.pili.droid.shortvideo;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

/** Where no frame decodes, frames are plain, of the video's size (16 x 16 when that is unknown). */
public class PLMediaFile {

    private final String path;

    public PLMediaFile(String path) {
        this.path = path;
    }

    public long getDurationMs() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return number(retriever, MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            release(retriever);
        }
    }

    /** The frame at index, placed by the file's frame count over its duration. */
    public PLVideoFrame getVideoFrameByIndex(int index, boolean isKeyFrame) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            long count = number(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT);
            long duration = number(retriever, MediaMetadataRetriever.METADATA_KEY_DURATION);
            return frameAt(retriever, count > 0 ? duration * index / count : 0, isKeyFrame);
        } catch (RuntimeException e) {
            return new PLVideoFrame(plain(0, 0), 0);
        } finally {
            release(retriever);
        }
    }

    public PLVideoFrame getVideoFrameByTime(long timeMs, boolean isKeyFrame) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return frameAt(retriever, timeMs, isKeyFrame);
        } catch (RuntimeException e) {
            return new PLVideoFrame(plain(0, 0), timeMs);
        } finally {
            release(retriever);
        }
    }

    /** Each call above opens and releases its own retriever, so nothing is held here. */
    public void release() {
    }

    private static PLVideoFrame frameAt(MediaMetadataRetriever retriever, long timeMs, boolean isKeyFrame) {
        Bitmap bitmap = retriever.getFrameAtTime(timeMs * 1000, isKeyFrame
                ? MediaMetadataRetriever.OPTION_CLOSEST_SYNC : MediaMetadataRetriever.OPTION_CLOSEST);
        return new PLVideoFrame(bitmap != null ? bitmap : plain(number(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH),
                number(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)), timeMs);
    }

    private static Bitmap plain(long width, long height) {
        boolean known = width > 0 && height > 0;
        return Bitmap.createBitmap(known ? (int) width : 16, known ? (int) height : 16, Bitmap.Config.ARGB_8888);
    }

    private static long number(MediaMetadataRetriever retriever, int key) {
        String value = retriever.extractMetadata(key);
        try {
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void release(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception ignored) {
        }
    }
}
