// Stand-in for the maker's device encoder: the real one feeds a hardware MediaCodec from the
// camera or microphone. This one runs only the prepare/start/stop life cycle, so recording code
// can run where there is no such device.
package encoder;

/** One track (video or audio) of a recording, owned by a MediaMuxerWrapper. */
public abstract class MediaEncoder {

    public interface Listener {
        void onPrepared(MediaEncoder encoder);

        void onStopped(MediaEncoder encoder);
    }

    private final Listener listener;

    MediaEncoder(MediaMuxerWrapper muxer, Listener listener) {
        this.listener = listener;
        muxer.addEncoder(this);
    }

    void prepare() {
        listener.onPrepared(this);
    }

    void stopRecording() {
        listener.onStopped(this);
    }
}
