/*
 * Wraps one MediaPlayer for playing audio by address: play resets, sets the source and prepares
 * asynchronously, and the prepared listener marks the player prepared, starts it and calls
 * onStarted, which subclasses extend. The prepared flag guards isPlaying and togglePause, so those
 * two do not query or start a player that is not ready. An optional play button gets its icon
 * refreshed after each start, pause, completion, error and stop.
 */
package com.veldazo.library.utils.player;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.lorromex.hangkonggang.R;

import media.Playable;

/**
 * The one player for live broadcasts. The play button, when set, shows pause while playing and
 * play otherwise.
 */
public class PlayerManager {
    private static PlayerManager instance;

    protected final MediaPlayer player = new MediaPlayer();
    private ImageView playButton;
    protected boolean prepared;

    protected PlayerManager() {
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
        // Playback starts as soon as async preparation ends; onStarted runs after start, so
        // isPlaying is already true when the button is redrawn.
        player.setOnPreparedListener(mp -> {
            prepared = true;
            mp.start();
            onStarted();
        });
        player.setOnCompletionListener(mp -> updateButton());
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener for it.
        player.setOnErrorListener((mp, what, extra) -> {
            prepared = false;
            updateButton();
            return true;
        });
    }

    public static PlayerManager getInstance(Context context) {
        if (instance == null) {
            instance = new PlayerManager();
        }
        return instance;
    }

    public static PlayerManager getInstance(Fragment fragment) {
        return getInstance(fragment.getContext());
    }

    public void setPlayButton(ImageView button) {
        playButton = button;
        updateButton();
    }

    public boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    public void play(Playable playable) {
        play(playable.getPlayerUrl());
    }

    /** Starts the address from the beginning once it is prepared. */
    protected void play(String url) {
        // Resetting first returns the player to the idle state setDataSource needs; a null or
        // empty address therefore just stops playback.
        stop();
        if (url == null || url.isEmpty()) {
            return;
        }
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (Exception e) {
            // A failed setDataSource or prepareAsync puts the player back to idle so the next play
            // starts from a clean state.
            player.reset();
        }
    }

    /** Pauses what plays, or goes on with what is paused; false when nothing is prepared. */
    public boolean togglePause() {
        if (!prepared) {
            return false;
        }
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
            // Resuming goes through onStarted so subclasses restart their own work, such as the
            // progress tick.
            onStarted();
        }
        updateButton();
        return true;
    }

    /** Stops and lets the address go. */
    public void stop() {
        // The flag is cleared before reset so isPlaying reads false when the button is updated.
        prepared = false;
        player.reset();
        updateButton();
    }

    protected void onStarted() {
        updateButton();
    }

    protected void updateButton() {
        if (playButton != null) {
            playButton.setImageResource(isPlaying() ? R.mipmap.btn_pause : R.mipmap.btn_play);
        }
    }
}
