// Stand-in for the maker's device audio encoder (see MediaEncoder).
package encoder;

/** Microphone track. */
public class MediaAudioEncoder extends MediaEncoder {

    public MediaAudioEncoder(MediaMuxerWrapper muxer, Listener listener) {
        super(muxer, listener);
    }
}
