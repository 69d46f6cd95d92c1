// Stand-in for the maker's device video encoder (see MediaEncoder); the frame size is what the
// hardware codec would be set up with.
package encoder;

/** Video track. */
public class MediaVideoEncoder extends MediaEncoder {

    public MediaVideoEncoder(MediaMuxerWrapper muxer, Listener listener, int width, int height) {
        super(muxer, listener);
    }
}
