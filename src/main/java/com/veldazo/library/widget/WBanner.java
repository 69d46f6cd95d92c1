/*
 * Stacks a ViewPager, a corner mark label and a bottom bar of title and "n/total" indicator in one
 * FrameLayout. Setters for data, delay and style only store values; start builds a fresh adapter
 * and applies the style, so it must follow them for them to take effect. An autoPlay runnable
 * turns one page, wrapping at the end, every delaySeconds; start, touch release and attach post
 * it, and touch down and detach remove it. Each page selection refreshes mark, title and indicator
 * from the item at that position.
 */
package com.veldazo.library.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import util.ImageLoader;

/**
 * Image carousel. Items are BannerData (image, title, mark) or plain image urls. Pages turn by
 * swipe and every delay seconds; the bottom line shows the title (style 5) and "n/total".
 */
public class WBanner<T> extends FrameLayout {

    /** A banner item. */
    public interface BannerData {
        /**
         * Image address handed to ImageLoader for the page.
         */
        String getBannerImg();

        /** Short label drawn in the top corner; empty for none. */
        String getBannerMark();

        String getBannerTitle();
    }

    public interface OnBannerClickListener<T> {
        void onBannerClick(List<T> data, int position);
    }

    /**
     * Second callback shape; setItemClickListener wraps it into an OnBannerClickListener.
     */
    public interface OnBannerItemClickListener<T> {
        void onBannerItemClick(List<T> data, int position);
    }

    /**
     * The style value that makes the title visible in the bottom bar.
     */
    private static final int STYLE_TITLE = 5;

    private final ViewPager pager;
    private final TextView titleView;
    private final TextView indicatorView;
    private final TextView markView;
    private final LinearLayout bottomBar;
    /**
     * The list the adapter, page info and click callbacks all read; never null, since setData
     * replaces null with an empty list.
     */
    private List<T> data = new ArrayList<>();
    private OnBannerClickListener<T> clickListener;
    private int delaySeconds = 3;
    /**
     * Default 1 shows the indicator without the title.
     */
    private int bannerStyle = 1;
    /**
     * Height as a share of width used by onMeasure; 0 or below leaves the height to the layout.
     */
    private double ratio;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            if (data.size() > 1) {
                // Wraps to the first page after the last: on page 2 of 3, (2 + 1) % 3 gives 0,
                // with smooth scrolling on.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % data.size(), true);
                // The loop continues only while there are at least two items.
                postDelayed(this, delaySeconds * 1000L);
            }
        }
    };

    public WBanner(Context context) {
        this(context, null);
    }

    public WBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Padding base in pixels: at density 2.0 it is 16, so the mark gets 8 by 4 inner padding
        // and 16 margins.
        int pad = dp(8);
        markView = new TextView(context);
        markView.setTextColor(Color.WHITE);
        markView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        markView.setBackgroundColor(0x80000000);
        markView.setPadding(pad / 2, pad / 4, pad / 2, pad / 4);
        // The mark sits in the top end corner and is added after the pager so it draws over the
        // image.
        LayoutParams markParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        markParams.setMargins(pad, pad, pad, pad);
        addView(markView, markParams);
        bottomBar = new LinearLayout(context);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        bottomBar.setPadding(pad, pad / 2, pad, pad / 2);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        // Zero width with weight 1 lets the title take the free space and ellipsize, keeping the
        // indicator at the end.
        bottomBar.addView(titleView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        indicatorView = new TextView(context);
        indicatorView.setTextColor(Color.WHITE);
        bottomBar.addView(indicatorView);
        addView(bottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Keeps mark, title and indicator in step with both swipes and automatic turns.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPageInfo(position);
            }
        });
    }

    public void setData(List<T> data) {
        // Only stores the list; the pager shows it after the next start.
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public void setImages(List<T> images) {
        setData(images);
    }

    public List<T> getData() {
        return data;
    }

    /** Seconds between automatic page turns. */
    public void setDelayTime(int seconds) {
        delaySeconds = seconds;
    }

    public void setInterval(int seconds) {
        setDelayTime(seconds);
    }

    /** 0 hides the bottom line, 5 shows the title with the indicator, anything else only the indicator. */
    public void setBannerStyle(int style) {
        bannerStyle = style;
    }

    /** 5 left, 6 centre, 7 right. */
    public void setIndicatorGravity(int type) {
        // Any value other than 5 or 6 aligns to the end.
        bottomBar.setGravity(Gravity.CENTER_VERTICAL | (type == 5 ? Gravity.START : type == 6 ? Gravity.CENTER_HORIZONTAL : Gravity.END));
    }

    /** Height as a share of the width; 0 keeps the layout height. */
    public void setRatio(double ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    public void setItemClickListener(OnBannerClickListener<T> listener) {
        clickListener = listener;
    }

    public void setItemClickListener(final OnBannerItemClickListener<T> listener) {
        // Null clears the listener instead of wrapping it.
        clickListener = listener == null ? null : new OnBannerClickListener<T>() {
            @Override
            public void onBannerClick(List<T> data, int position) {
                listener.onBannerItemClick(data, position);
            }
        };
    }

    /** Shows the data from the first page and starts turning pages. */
    public void start() {
        removeCallbacks(autoPlay);
        // A new adapter each time makes the pager rebuild its pages from the current list,
        // starting at the first.
        pager.setAdapter(new BannerAdapter());
        titleView.setVisibility(bannerStyle == STYLE_TITLE ? VISIBLE : GONE);
        // Style 0 or an empty list hides the whole bar, title included.
        bottomBar.setVisibility(bannerStyle == 0 || data.isEmpty() ? GONE : VISIBLE);
        // Fills mark, title and indicator for the first page right away.
        showPageInfo(0);
        // A single page, or a delay of 0 or below, turns automatic paging off.
        if (data.size() > 1 && delaySeconds > 0) {
            postDelayed(autoPlay, delaySeconds * 1000L);
        }
    }

    private void showPageInfo(int position) {
        // With no data only the mark is hidden here; start already hides the bar.
        if (data.isEmpty()) {
            markView.setVisibility(GONE);
            return;
        }
        T item = data.get(position);
        // Plain url items have no mark or title, so both stay empty.
        String mark = item instanceof BannerData ? ((BannerData) item).getBannerMark() : null;
        markView.setVisibility(TextUtils.isEmpty(mark) ? GONE : VISIBLE);
        markView.setText(mark);
        titleView.setText(item instanceof BannerData ? ((BannerData) item).getBannerTitle() : null);
        // Positions are zero-based: page 0 of 4 shows "1/4".
        indicatorView.setText((position + 1) + "/" + data.size());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Forces an exact height from the offered width: width 1080 at ratio 0.5 gives 540
            // pixels.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width * ratio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // A finger down pauses automatic turning so it does not fight a swipe; up or cancel
            // restarts the full delay.
            removeCallbacks(autoPlay);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && data.size() > 1 && delaySeconds > 0) {
            removeCallbacks(autoPlay);
            postDelayed(autoPlay, delaySeconds * 1000L);
        }
        // The event then passes on unchanged, so the pager still receives the gesture.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(autoPlay);
        // Restarts only once start has set an adapter, so attaching before start turns no pages.
        if (data.size() > 1 && delaySeconds > 0 && pager.getAdapter() != null) {
            postDelayed(autoPlay, delaySeconds * 1000L);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }

    private int dp(int dp) {
        // Truncates to whole pixels: at density 2.75, dp(8) gives 22.
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Count is the size of the current list.
            return data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            T item = data.get(position);
            // Items that are not BannerData are taken as image addresses through String.valueOf.
            ImageLoader.load(item instanceof BannerData ? ((BannerData) item).getBannerImg() : String.valueOf(item), image);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // Reports the whole list and the position captured when this page was
                        // built.
                        clickListener.onBannerClick(data, position);
                    }
                }
            });
            // The page fills the pager and is returned as its own key, matching the identity check
            // in isViewFromObject.
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
