/*
 * Passes each touch event to a GestureDetector and calls OnLikeListener.onLike on every double
 * tap. The detector is built lazily for the touched view. The view field is shared with the
 * detector's callback, so the heart is drawn on the view that was touched last.
 */
package com.lorromex.aijiyuan._utils;

import android.annotation.SuppressLint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that reports a double tap as a like; on a LikeView it also shows a heart where
 * the tap landed.
 */
public class ClickGestureListener implements View.OnTouchListener {

    public interface OnLikeListener {
        void onLike();

        void onUnlike();
    }

    private final OnLikeListener listener;
    private GestureDetector detector;
    private View view;

    public ClickGestureListener(OnLikeListener listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The detector is built on the first touch and rebuilt whenever a different view delivers
        // the event, because it needs that view's context and its callback reads view.
        if (detector == null || view != v) {
            view = v;
            detector = new GestureDetector(v.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    // Returning true on down claims the gesture. Without it the view would not get
                    // the rest of the events, and no double tap could be detected.
                    return true;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    // e.getX() and e.getY() are relative to the touched view, the same coordinates
                    // LikeView draws in.
                    if (view instanceof LikeView) {
                        ((LikeView) view).showHeart(e.getX(), e.getY());
                    }
                    listener.onLike();
                    return true;
                }
            });
        }
        return detector.onTouchEvent(event);
    }
}
