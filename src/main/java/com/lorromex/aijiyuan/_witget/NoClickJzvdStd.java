/*
 * Keeps a mute flag and applies it as zero or full volume to the player's media interface. It does
 * so both when the flag is set and each time playback enters the playing state. It intercepts
 * every touch and then leaves it unconsumed, so the player and its controls never act on touches
 * and the containing row receives them.
 */
package com.lorromex.aijiyuan._witget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.jzvd.JzvdStd;

/**
 * Player for list rows: it takes no touches, so taps reach the row, and it can be muted.
 */
public class NoClickJzvdStd extends JzvdStd {

    private boolean mute;

    public NoClickJzvdStd(Context context) {
        super(context);
    }

    public NoClickJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        applyVolume();
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        applyVolume();
    }

    private void applyVolume() {
        // Before playback is prepared there may be no media interface; the flag is kept and
        // applied later in onStatePlaying.
        if (mediaInterface != null) {
            float volume = mute ? 0f : 1f;
            mediaInterface.setVolume(volume, volume);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting sends every event to this view's own onTouchEvent instead of to its
        // children.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the touch unconsumed, so it passes up to the parent.
        return false;
    }
}
