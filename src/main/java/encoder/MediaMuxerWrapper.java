package encoder;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;

import utils.FileUtil;

/**
 * One recorded segment: an MP4 file in the temp folder with the video and audio track of its
 * encoders. The file is written once every encoder has its format and is closed when the last
 * encoder has stopped.
 */
public class MediaMuxerWrapper {
    private final String outputPath;
    private final MediaMuxer muxer;
    private MediaEncoder videoEncoder;
    private MediaEncoder audioEncoder;
    private int encoderCount;
    private int startedCount;
    private int stoppedCount;
    private boolean started;
    private long startTime;
    private long stopTime;

    public MediaMuxerWrapper(String ext) throws IOException {
        outputPath = FileUtil.getTempDir() + "/segment_" + System.currentTimeMillis() + ext;
        muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
    }

    public String getOutputPath() {
        return outputPath;
    }

    /** Recorded time in milliseconds, from startRecording to stopRecording (or now). */
    public long getDuration() {
        return (stopTime > 0 ? stopTime : System.currentTimeMillis()) - startTime;
    }

    public void prepare() throws IOException {
        if (videoEncoder != null) {
            videoEncoder.prepare();
        }
        if (audioEncoder != null) {
            audioEncoder.prepare();
        }
    }

    public void startRecording() {
        startTime = System.currentTimeMillis();
        if (videoEncoder != null) {
            videoEncoder.startRecording();
        }
        if (audioEncoder != null) {
            audioEncoder.startRecording();
        }
    }

    public void stopRecording() {
        stopTime = System.currentTimeMillis();
        if (videoEncoder != null) {
            videoEncoder.stopRecording();
        }
        if (audioEncoder != null) {
            audioEncoder.stopRecording();
        }
        videoEncoder = null;
        audioEncoder = null;
    }

    synchronized boolean isStarted() {
        return started;
    }

    void addEncoder(MediaEncoder encoder) {
        if (encoder instanceof MediaVideoEncoder) {
            videoEncoder = encoder;
        } else if (encoder instanceof MediaAudioEncoder) {
            audioEncoder = encoder;
        }
        encoderCount = (videoEncoder != null ? 1 : 0) + (audioEncoder != null ? 1 : 0);
    }

    /** Called by each encoder when its track is added; true once all are and the file started. */
    synchronized boolean start() {
        startedCount++;
        if (encoderCount > 0 && startedCount == encoderCount) {
            muxer.start();
            started = true;
            notifyAll();
        }
        return started;
    }

    /** Called by each encoder when it stops; the last one closes the file. */
    synchronized void stop() {
        stoppedCount++;
        if (stoppedCount < encoderCount) {
            return;
        }
        try {
            if (started) {
                muxer.stop();
            }
        } catch (IllegalStateException ignored) {
        } finally {
            muxer.release();
            started = false;
        }
    }

    synchronized int addTrack(MediaFormat format) {
        return muxer.addTrack(format);
    }

    synchronized void writeSampleData(int track, ByteBuffer data, MediaCodec.BufferInfo info) {
        if (started) {
            muxer.writeSampleData(track, data, info);
        }
    }
}
