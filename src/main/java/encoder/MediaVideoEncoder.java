package encoder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.view.Surface;

import java.io.IOException;

/**
 * H.264 track fed through an input surface: the camera view draws each recorded frame into
 * getInputSurface() and then calls frameAvailableSoon().
 */
public class MediaVideoEncoder extends MediaEncoder {
    private static final String MIME = "video/avc";
    private static final int FRAME_RATE = 25;
    private static final float BITS_PER_PIXEL = 0.25f;

    private final int width;
    private final int height;
    private Surface inputSurface;

    public MediaVideoEncoder(MediaMuxerWrapper muxer, Listener listener, int width, int height) {
        super(muxer, listener);
        this.width = width;
        this.height = height;
    }

    @Override
    void prepare() throws IOException {
        trackIndex = -1;
        muxerStarted = endOfStream = false;
        MediaFormat format = MediaFormat.createVideoFormat(MIME, width, height);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_BIT_RATE, (int) (BITS_PER_PIXEL * FRAME_RATE * width * height));
        format.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 10);
        codec = MediaCodec.createEncoderByType(MIME);
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        inputSurface = codec.createInputSurface();
        codec.start();
        if (listener != null) {
            listener.onPrepared(this);
        }
    }

    public Surface getInputSurface() {
        return inputSurface;
    }

    @Override
    protected void signalEndOfInput() {
        codec.signalEndOfInputStream();
        endOfStream = true;
    }

    @Override
    protected void release() {
        super.release();
        if (inputSurface != null) {
            inputSurface.release();
            inputSurface = null;
        }
    }
}
