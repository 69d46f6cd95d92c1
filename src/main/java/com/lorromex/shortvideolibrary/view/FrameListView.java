/*
 * Shows ten frames of a video in a horizontal RecyclerView padded by half its width on each side.
 * At scroll offset 0 the first frame starts under the centre line, and the content width (ten
 * cells, each as wide as the view is tall) maps linearly onto the duration. setVideoPath fills the
 * frames and duration from a background thread. Scroll-state callbacks track whether the user is
 * dragging: while they are, the listener gets currentPosition and updatePosition does nothing.
 * createRectView overlays a translucent band that starts at the centre line.
 */
package com.lorromex.shortvideolibrary.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal strip of frames of a video with a line in the middle: the frame under the line is
 * the current position. Dragging the strip reports the position in ms; updatePosition moves the
 * strip to follow playback.
 */
public class FrameListView extends FrameLayout {

    public interface OnFrameScrollListener {
        void onFrameScroll(long position);
    }

    /** A span of the video in ms. */
    public static class FrameRange {
        private final long start;
        private final long end;

        FrameRange(long start, long end) {
            this.start = start;
            this.end = end;
        }

        public long getStart() {
            return start;
        }

        public long getEnd() {
            return end;
        }
    }

    /**
     * Frames are sampled at 0, 1/10, ... 9/10 of the length.
     */
    private static final int FRAME_COUNT = 10;

    private final RecyclerView list;
    private final List<Bitmap> frames = new ArrayList<>();
    private final FrameAdapter adapter = new FrameAdapter();
    /**
     * Video length in ms; 0 until setVideoPath's result is posted, and updatePosition ignores
     * calls while it is 0.
     */
    private long duration;
    /**
     * Width in px of each frame cell, set to the view height in onSizeChanged.
     */
    private int frameWidth;
    /**
     * True from the start of a drag until scrolling is idle, which includes any fling after the
     * drag.
     */
    private boolean userScrolling;
    private OnFrameScrollListener listener;

    public FrameListView(Context context) {
        this(context, null);
    }

    public FrameListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // Padding is set in onSizeChanged; not clipping to it lets frames draw across the whole
        // width.
        list.setClipToPadding(false);
        list.setAdapter(adapter);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        View line = new View(context);
        line.setBackgroundColor(Color.WHITE);
        // A 2 dp wide white line, centred horizontally over the list.
        addView(line, new LayoutParams((int) (2 * getResources().getDisplayMetrics().density), LayoutParams.MATCH_PARENT, Gravity.CENTER_HORIZONTAL));
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    userScrolling = true;
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    userScrolling = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only user-driven scrolls are reported, so scrolls made by updatePosition do not
                // echo back to the listener.
                if (userScrolling && listener != null) {
                    listener.onFrameScroll(currentPosition());
                }
            }
        });
    }

    public void setOnVideoFrameScrollListener(OnFrameScrollListener listener) {
        this.listener = listener;
    }

    /** Reads the length and FRAME_COUNT frames of the video off the main thread, then shows them. */
    public void setVideoPath(final String path) {
        // Each call starts its own thread; if calls overlap, the result posted last wins.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<Bitmap> read = new ArrayList<>();
                long length = 0;
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(path);
                    String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    // Duration metadata is a string of ms. A missing value gives 0, and every
                    // frame is then taken at time 0.
                    length = value == null ? 0 : Long.parseLong(value);
                    for (int i = 0; i < FRAME_COUNT; i++) {
                        // getFrameAtTime takes microseconds, hence the factor 1000: for a 20000 ms
                        // video, frame 3 is at 6,000,000 us.
                        read.add(retriever.getFrameAtTime(length * 1000 * i / FRAME_COUNT, MediaMetadataRetriever.OPTION_CLOSEST_SYNC));
                    }
                } catch (RuntimeException e) {
                    // On failure no frames are shown, but a length read before the failure is
                    // still posted.
                    read.clear();
                } finally {
                    try {
                        retriever.release();
                    } catch (Exception ignored) {
                        // nothing left to free
                    }
                }
                final long videoLength = length;
                // post runs on the UI thread, where duration and frames are written and read.
                post(new Runnable() {
                    @Override
                    public void run() {
                        duration = videoLength;
                        frames.clear();
                        frames.addAll(read);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    /** Moves the strip so that the frame at this position (ms) is under the line, unless the user is dragging it. */
    public void updatePosition(int position) {
        // Does nothing during a drag or before the duration is known.
        if (userScrolling || duration <= 0) {
            return;
        }
        // Maps position to scroll offset, e.g. ten 120 px cells give 1200 px, so 5000 ms of 20000
        // ms targets 300 px. Positions past the duration clamp to the end.
        int target = (int) (contentWidth() * Math.min(position, duration) / duration);
        // Scrolling by the difference from the current offset lands on the absolute target.
        list.scrollBy(target - list.computeHorizontalScrollOffset(), 0);
    }

    /** Marks the strip from the current position to the end and returns the mark. */
    public View createRectView(View selectorView) {
        View rect = new View(getContext());
        rect.setBackgroundColor(0x55FFFFFF);
        long start = currentPosition();
        rect.setTag(new FrameRange(start, duration));
        // The band covers the remaining content, e.g. start 5000 of 20000 ms over 1200 px gives
        // 900 px. It is added to this layout rather than the list, so it stays put while the strip
        // scrolls.
        int width = duration <= 0 ? 0 : (int) (contentWidth() * (duration - start) / duration);
        LayoutParams params = new LayoutParams(width, LayoutParams.MATCH_PARENT);
        // A left margin of half the width starts the band at the centre line.
        params.leftMargin = getWidth() / 2;
        addView(rect, params);
        return rect;
    }

    public FrameRange getFrameRange(View rectView) {
        // Reads back the FrameRange that createRectView stored as the view's tag.
        return (FrameRange) rectView.getTag();
    }

    private long contentWidth() {
        // The cast to long comes before the multiplications with ms values, so they do not
        // overflow int.
        return (long) frameWidth * FRAME_COUNT;
    }

    private long currentPosition() {
        long width = contentWidth();
        if (width == 0) {
            return 0;
        }
        // The inverse of updatePosition: offset 300 of 1200 px at 20000 ms gives 5000 ms, clamped
        // to the duration when scrolled past the end.
        return Math.min(duration, duration * list.computeHorizontalScrollOffset() / width);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Each cell is as wide as the view is tall; the rebind applies the new width to rows
        // already created.
        frameWidth = h;
        // Half-width padding lets both the first frame's start and the last frame's end reach the
        // centre line.
        list.setPadding(w / 2, 0, w / 2, 0);
        adapter.notifyDataSetChanged();
    }

    private class FrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageView image = (ImageView) holder.itemView;
            // Layout params are set on every bind because frameWidth can change after a holder is
            // created.
            image.setLayoutParams(new RecyclerView.LayoutParams(frameWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            image.setImageBitmap(frames.get(position));
        }

        @Override
        public int getItemCount() {
            return frames.size();
        }
    }
}
