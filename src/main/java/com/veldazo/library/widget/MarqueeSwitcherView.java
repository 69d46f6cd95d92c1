/*
 * Two TextViews from the factory take turns: a runnable posted every INTERVAL milliseconds
 * advances index cyclically, writes the next item's text into the hidden view and calls showNext,
 * which slides it up with the in and out animations. The loop runs only with more than one item.
 * It is reposted by setData and on attach, and removed on detach. A click reports the list, the
 * current index and the view now showing.
 */
package com.veldazo.library.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of text that scrolls up to the next item every few seconds. Items are BannerData
 * (their title is shown) or anything else (shown with String.valueOf). A tap reports the shown
 * item.
 */
public class MarqueeSwitcherView<T> extends ViewSwitcher {

    /**
     * Second callback shape; setItemClickListener adapts it onto OnMarqueeItemClickListener.
     */
    public interface OnItemClickListener<T> {
        void onHotWordClick(List<T> data, int position, TextView textView);
    }

    public interface OnMarqueeItemClickListener<T> {
        void onMarqueeItemClick(List<T> data, int position, TextView textView);
    }

    private static final long INTERVAL = 3000;

    private List<T> data = new ArrayList<>();
    /**
     * Position of the item currently shown, kept between 0 and size minus 1 by the modulo step and
     * reset by setData.
     */
    private int index;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (data.size() > 1) {
                // Wraps around: with 3 items index runs 0, 1, 2, 0.
                index = (index + 1) % data.size();
                ((TextView) getNextView()).setText(textOf(index));
                // showNext comes after the text update so the incoming view slides in already
                // filled.
                showNext();
                postDelayed(this, INTERVAL);
            }
        }
    };

    public MarqueeSwitcherView(Context context) {
        this(context, null);
    }

    public MarqueeSwitcherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(new ViewFactory() {
            @Override
            public View makeView() {
                TextView text = new TextView(getContext());
                text.setSingleLine(true);
                text.setEllipsize(TextUtils.TruncateAt.END);
                text.setGravity(Gravity.CENTER_VERTICAL);
                text.setTextColor(Color.parseColor("#333333"));
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                text.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                return text;
            }
        });
        // The new line enters from one own height below (y from 1 to 0) while the old one leaves
        // upward (0 to -1), both over 400 ms.
        TranslateAnimation in = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);
        in.setDuration(400);
        TranslateAnimation out = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -1);
        out.setDuration(400);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /** Shows the first item and starts scrolling when there are more. */
    public void setData(List<T> data) {
        // Dropping any pending advance first stops a reload from stepping twice or stepping into
        // the new list early.
        removeCallbacks(next);
        this.data = data == null ? new ArrayList<T>() : data;
        // Index restarts at the first item; null or empty data blanks the shown line.
        index = 0;
        ((TextView) getCurrentView()).setText(data == null || data.isEmpty() ? null : textOf(0));
        if (this.data.size() > 1) {
            postDelayed(next, INTERVAL);
        }
    }

    public void startWithList(List<T> data) {
        setData(data);
    }

    public void setTypeface(Typeface typeface) {
        // Applies to both children the factory made, so the next item that scrolls in shows the
        // same typeface.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTypeface(typeface);
        }
    }

    public void setItemClickListener(final OnMarqueeItemClickListener<T> listener) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no items, index 0 is not below size 0, so no callback fires.
                if (index < data.size()) {
                    listener.onMarqueeItemClick(data, index, (TextView) getCurrentView());
                }
            }
        });
    }

    public void setItemClickListener(final OnItemClickListener<T> listener) {
        setItemClickListener(new OnMarqueeItemClickListener<T>() {
            @Override
            public void onMarqueeItemClick(List<T> data, int position, TextView textView) {
                listener.onHotWordClick(data, position, textView);
            }
        });
    }

    private String textOf(int position) {
        T item = data.get(position);
        // Items that are not BannerData, null included, go through String.valueOf, so a null item
        // shows as the text "null".
        return item instanceof WBanner.BannerData ? ((WBanner.BannerData) item).getBannerTitle() : String.valueOf(item);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-posting on attach restarts scrolling when the view comes back; removing first keeps
        // it to one loop.
        removeCallbacks(next);
        if (data.size() > 1) {
            postDelayed(next, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop so no text switches run while detached.
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
