package encoder;

import android.media.MediaCodec;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;

/**
 * One track of a segment recording: a MediaCodec encoder whose output a worker thread writes to
 * the muxer. Each frameAvailableSoon() call asks the worker to drain the encoder once; on stop
 * the worker ends the stream, drains the rest and releases the codec.
 */
public abstract class MediaEncoder implements Runnable {
    protected static final int TIMEOUT_USEC = 10000;

    public interface Listener {
        void onPrepared(MediaEncoder encoder);

        void onStopped(MediaEncoder encoder);
    }

    protected final Object sync = new Object();
    protected final WeakReference<MediaMuxerWrapper> muxerRef;
    protected final Listener listener;
    protected volatile boolean capturing;
    protected volatile boolean requestStop;
    protected boolean endOfStream;
    protected boolean muxerStarted;
    protected int trackIndex;
    protected MediaCodec codec;
    private int drainRequests;
    private long prevPtsUs;
    private final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

    MediaEncoder(MediaMuxerWrapper muxer, Listener listener) {
        this.muxerRef = new WeakReference<>(muxer);
        this.listener = listener;
        muxer.addEncoder(this);
        synchronized (sync) {
            new Thread(this, getClass().getSimpleName()).start();
            try {
                sync.wait();
            } catch (InterruptedException ignored) {
            }
        }
    }

    /** Tells the worker that encoded output is due; false when not recording. */
    public boolean frameAvailableSoon() {
        synchronized (sync) {
            if (!capturing || requestStop) {
                return false;
            }
            drainRequests++;
            sync.notifyAll();
        }
        return true;
    }

    @Override
    public void run() {
        synchronized (sync) {
            requestStop = false;
            drainRequests = 0;
            sync.notifyAll();
        }
        while (true) {
            boolean stop;
            synchronized (sync) {
                try {
                    while (!requestStop && drainRequests == 0) {
                        sync.wait();
                    }
                } catch (InterruptedException e) {
                    break;
                }
                stop = requestStop;
                if (!stop) {
                    drainRequests--;
                }
            }
            if (stop) {
                drain();
                signalEndOfInput();
                drain();
                release();
                break;
            }
            drain();
        }
        synchronized (sync) {
            requestStop = true;
            capturing = false;
        }
    }

    abstract void prepare() throws IOException;

    void startRecording() {
        synchronized (sync) {
            capturing = true;
            requestStop = false;
            sync.notifyAll();
        }
    }

    void stopRecording() {
        synchronized (sync) {
            if (!capturing || requestStop) {
                return;
            }
            requestStop = true;
            sync.notifyAll();
        }
    }

    protected void release() {
        if (listener != null) {
            listener.onStopped(this);
        }
        capturing = false;
        if (codec != null) {
            try {
                codec.stop();
                codec.release();
            } catch (RuntimeException ignored) {
            }
            codec = null;
        }
        MediaMuxerWrapper muxer = muxerRef.get();
        if (muxer != null) {
            muxer.stop();
        }
        muxerStarted = false;
    }

    protected void signalEndOfInput() {
        encode(null, 0, getPTSUs());
    }

    /** Queues raw input; length 0 ends the stream. */
    protected void encode(ByteBuffer buffer, int length, long ptsUs) {
        while (capturing) {
            int index = codec.dequeueInputBuffer(TIMEOUT_USEC);
            if (index >= 0) {
                ByteBuffer input = codec.getInputBuffer(index);
                input.clear();
                if (buffer != null) {
                    input.put(buffer);
                }
                if (length <= 0) {
                    endOfStream = true;
                    codec.queueInputBuffer(index, 0, 0, ptsUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                } else {
                    codec.queueInputBuffer(index, 0, length, ptsUs, 0);
                }
                return;
            }
        }
    }

    /** Writes the encoder's pending output to the muxer, until the stream end once it is ending. */
    protected void drain() {
        MediaMuxerWrapper muxer = muxerRef.get();
        if (codec == null || muxer == null) {
            return;
        }
        int idle = 0;
        while (capturing) {
            int index = codec.dequeueOutputBuffer(bufferInfo, TIMEOUT_USEC);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!endOfStream && ++idle > 5) {
                    break;
                }
            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                trackIndex = muxer.addTrack(codec.getOutputFormat());
                muxerStarted = true;
                if (!muxer.start()) {
                    synchronized (muxer) {
                        while (!muxer.isStarted() && !requestStop) {
                            try {
                                muxer.wait(100);
                            } catch (InterruptedException e) {
                                return;
                            }
                        }
                    }
                }
            } else if (index >= 0) {
                ByteBuffer output = codec.getOutputBuffer(index);
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    bufferInfo.size = 0;
                }
                if (bufferInfo.size != 0 && muxerStarted && output != null) {
                    bufferInfo.presentationTimeUs = getPTSUs();
                    muxer.writeSampleData(trackIndex, output, bufferInfo);
                    prevPtsUs = bufferInfo.presentationTimeUs;
                }
                codec.releaseOutputBuffer(index, false);
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    capturing = false;
                    break;
                }
            }
        }
    }

    /** Monotonic time stamp in microseconds. */
    protected long getPTSUs() {
        long now = System.nanoTime() / 1000L;
        return now > prevPtsUs ? now : prevPtsUs + 1;
    }
}
