/*
 * Reads an image's orientation or type by trying each ImageHeaderParser in list order against one
 * source: a rewindable file descriptor, an InputStream or a ByteBuffer. Each public method wraps
 * its source in a small callback (g_2 for orientation, h_2 for type) that calls the parser and
 * then puts the source back at its start in a finally block. The private loops d and h pass the
 * list's parsers to that callback one by one and stop at the first real answer. Restoring the
 * source after every attempt lets the next parser read from the beginning, even if the previous
 * one threw or consumed bytes.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Utility methods for {@link ImageHeaderParser}s.
 */
public final class a_2 {
    /**
     * Each attempt opens a fresh buffered stream over the rewound descriptor, so no parser
     * inherits another's read position.
     */
    public static int a(List<ImageHeaderParser> list, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder,
                                           final ArrayPool options) throws IOException {
        return d(list, new g_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                InputStream is = null;
                try {
                    is = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), options);
                    return parser.getOrientation(is, options);
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException ignored) {
                            // No operation.
                        }
                    }
                    // Rewinds again after closing, so the descriptor sits at its start for the
                    // next parser or for the caller once the loop ends.
                    parcelFileDescriptorRewinder.rewindAndGet();
                }
            }
        });
    }

    public static int b(List<ImageHeaderParser> list, InputStream dis,
                                               final ArrayPool options) throws IOException {
        // A null stream gives -1, the same result as no parser finding an orientation.
        if (dis == null) {
            return -1;
        }
        // Every parser must reset to the mark, so a stream without mark support is wrapped in a
        // buffered stream that draws its buffers from the ArrayPool.
        if (!dis.markSupported()) {
            dis = new RecyclableBufferedInputStream(dis, options);
        }
        // 5 MB mark limit so every parser can reset to the start
        dis.mark(5242880);

        // The anonymous class needs a final reference, and dis may have been reassigned to the
        // wrapper above.
        final InputStream is = dis;
        return d(list, new g_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(is, options);
                } finally {
                    // Returns the stream to the mark even when the parser throws; per the
                    // InputStream contract, reset may fail if a parser read past the mark limit.
                    is.reset();
                }
            }
        });
    }

    /**
     * A null buffer gives -1, matching the no-result value of d.
     */
    public static int c(List<ImageHeaderParser> list, final ByteBuffer buffer,
                                               final ArrayPool options) throws IOException {
        if (buffer == null) {
            return -1;
        }
        return d(list, new g_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(buffer, options);
                } finally {
                    // rewind sets the position back to zero so the next parser sees the whole
                    // buffer.
                    buffer.rewind();
                }
            }
        });
    }

    /**
     * Returns the first result that is not -1. For parsers [A, B] where A gives -1 and B gives 6,
     * it returns 6 and stops there. An empty list gives -1, and an exception from any parser ends
     * the loop and propagates.
     */
    private static int d(List<ImageHeaderParser> parsers, g_2 parser)
            throws IOException {
        final int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser currentParser = parsers.get(i);
            final int orientation = parser.a(currentParser);

            if (orientation != -1) {
                return orientation;
            }
        }

        return -1;
    }

    public static ImageType e(List<ImageHeaderParser> list,
                                               final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder,
                                               final ArrayPool options) throws IOException {
        return h(list, new h_2() {
            @Override
            public ImageType a(ImageHeaderParser parser) throws IOException {
                InputStream is = null;
                try {
                    is = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), options);
                    return parser.getType(is);
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException ignored) {
                            // No Operation.
                        }
                    }
                    parcelFileDescriptorRewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * Same flow as b, but a null stream yields ImageType.UNKNOWN instead of -1.
     */
    public static ImageType f(List<ImageHeaderParser> list, InputStream dis,
                                                   final ArrayPool options) throws IOException {
        if (dis == null) {
            return ImageType.UNKNOWN;
        }
        if (!dis.markSupported()) {
            dis = new RecyclableBufferedInputStream(dis, options);
        }
        // 5 MB mark limit so every parser can reset to the start
        dis.mark(5242880);

        final InputStream is = dis;
        return h(list, new h_2() {
            @Override
            public ImageType a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(is);
                } finally {
                    is.reset();
                }
            }
        });
    }

    /**
     * Takes no ArrayPool, because getType on a ByteBuffer is called without one.
     */
    public static ImageType g(List<ImageHeaderParser> list, final ByteBuffer buffer)
            throws IOException {
        if (buffer == null) {
            return ImageType.UNKNOWN;
        }
        return h(list, new h_2() {
            @Override
            public ImageType a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(buffer);
                } finally {
                    buffer.rewind();
                }
            }
        });
    }

    /**
     * Mirrors d, with ImageType.UNKNOWN as the value meaning "try the next parser".
     */
    private static ImageType h(List<ImageHeaderParser> parsers, h_2 parser)
            throws IOException {
        final int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser currentParser = parsers.get(i);
            final ImageType type = parser.a(currentParser);

            if (type != ImageType.UNKNOWN) {
                return type;
            }
        }

        return ImageType.UNKNOWN;
    }

    /**
     * Callback that runs one parser for type detection and restores the source; used by e, f and
     * g.
     */
    private interface h_2 {
        ImageType a(ImageHeaderParser parser) throws IOException;
    }

    /**
     * Callback that runs one parser for orientation and restores the source; used by a, b and c.
     */
    private interface g_2 {
        int a(ImageHeaderParser parser) throws IOException;
    }
}
