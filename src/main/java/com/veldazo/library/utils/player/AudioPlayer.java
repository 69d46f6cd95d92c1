/*
 * Adds a progress display to the broadcast player: a main-thread tick reads the shared
 * MediaPlayer's position and duration into whichever SeekBar and time labels are bound, and
 * dragging the bar seeks. The tick starts from onStarted, which the base class calls after
 * preparation and on resume. It reschedules itself only while isPlaying holds, so it ends by
 * itself on pause, completion or stop. Views are bound by bindProgressViews, dropped when the bar
 * detaches and taken back when it reattaches.
 */
package com.veldazo.library.utils.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import bean.ProgramDetailBean;
import util.TimeUtils;

/**
 * The one player for podcast programs. Bound progress views follow the playback every half
 * second, and dragging the bar seeks.
 */
public class AudioPlayer extends PlayerManager {
    private static AudioPlayer instance;

    /**
     * The handler uses the main looper so the tick always updates views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SeekBar seekBar;
    private TextView currentView;
    private TextView totalView;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            showProgress();
            if (isPlaying()) {
                // Rescheduling only while playing ends the loop on pause, completion or stop;
                // onStarted starts it again.
                handler.postDelayed(this, 500);
            }
        }
    };

    private AudioPlayer() {
    }

    /**
     * Returns the one AudioPlayer, creating it on the first call; it is a different object, with
     * its own MediaPlayer, from the one PlayerManager.getInstance returns.
     */
    public static AudioPlayer getInstance(Context context) {
        if (instance == null) {
            instance = new AudioPlayer();
        }
        return instance;
    }

    public void bindProgressViews(SeekBar seekBar, TextView currentView, TextView totalView) {
        this.seekBar = seekBar;
        this.currentView = currentView;
        this.totalView = totalView;
        seekBar.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Back in view, e.g. a list header scrolled back: the views show progress again.
                AudioPlayer.this.seekBar = seekBar;
                AudioPlayer.this.currentView = currentView;
                AudioPlayer.this.totalView = totalView;
                showProgress();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Clears only when the detaching bar is still the bound one, so a binding made to
                // other views in the meantime is left alone.
                if (AudioPlayer.this.seekBar == v) {
                    AudioPlayer.this.seekBar = null;
                    AudioPlayer.this.currentView = null;
                    AudioPlayer.this.totalView = null;
                }
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only drags by the user seek, and only during playback; the tick's own
                // setProgress calls arrive with fromUser false.
                if (fromUser && isPlaying()) {
                    player.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        // Paints the current state at once instead of waiting for the next tick, which may not
        // come while paused.
        showProgress();
    }

    public void play(ProgramDetailBean program) {
        play(program.getProgramUrl());
    }

    @Override
    protected void onStarted() {
        super.onStarted();
        // Removing any pending tick first keeps a single loop when playback starts again, for
        // example when togglePause resumes.
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    private void showProgress() {
        // Before preparation both values read as 0, so the labels show zero and the bar gets max
        // 0.
        int position = prepared ? player.getCurrentPosition() : 0;
        int duration = prepared ? player.getDuration() : 0;
        if (seekBar != null) {
            // Max is clamped at 0 because MediaPlayer reports -1 when the duration is unknown;
            // progress and max are both in milliseconds, so a drag value passes straight to
            // seekTo.
            seekBar.setMax(Math.max(duration, 0));
            seekBar.setProgress(position);
        }
        if (currentView != null) {
            currentView.setText(TimeUtils.formatTime(position));
        }
        if (totalView != null) {
            totalView.setText(TimeUtils.formatTime(duration));
        }
    }
}
