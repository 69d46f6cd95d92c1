/*
 * Shows a system overlay that reads text aloud through SpeechHelper, with a title, a play toggle
 * and a close button. show dismisses any window held in the static current field, then builds a
 * new one on the application context and adds it at the left edge, a third of the way down the
 * screen. The play toggle starts speech on its first tap and afterwards pauses or resumes. Close
 * and dismiss stop speech, remove the view and clear current. DragListener moves the window by the
 * finger's travel since touch-down.
 */
package com.lorromex.aijiyuan._witget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.lorromex.aijiyuan._utils.SpeechHelper;
import com.lorromex.hangkonggang.R;

/**
 * Overlay window that reads an article aloud: it shows the title, a play/pause toggle and a close
 * button, and can be dragged anywhere on screen. Only one is shown at a time.
 */
public class DraggableFloatWindow {

    /**
     * The window on screen. show replaces it, and dismiss clears it only while it still refers to
     * the dismissing instance.
     */
    private static DraggableFloatWindow current;

    private final WindowManager windowManager;
    private final View view;
    private final WindowManager.LayoutParams params;
    private final SpeechHelper speech;
    private final String content;
    /**
     * False until reading first begins; decides whether a play tap starts reading or toggles
     * pause.
     */
    private boolean started;

    /**
     * Replaces any window already shown. titleLines limits the title; autoPlay starts reading at
     * once, otherwise the first tap on play does.
     */
    public static DraggableFloatWindow show(Context context, String title, String content, int titleLines, boolean autoPlay) {
        if (current != null) {
            current.dismiss();
        }
        // The window is built on the application context rather than the caller's screen.
        current = new DraggableFloatWindow(context.getApplicationContext(), title, content, titleLines, autoPlay);
        return current;
    }

    /**
     * Same as show.
     */
    public static DraggableFloatWindow create(Context context, String title, String content, int titleLines, boolean autoPlay) {
        return show(context, title, content, titleLines, autoPlay);
    }

    private DraggableFloatWindow(Context context, String title, String content, int titleLines, boolean autoPlay) {
        this.content = content;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        view = LayoutInflater.from(context).inflate(R.layout.layout_float_window, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setMaxLines(titleLines);
        tvTitle.setText(title);
        CheckedTextView play = view.findViewById(R.id.tv_play_state);
        speech = new SpeechHelper(play).init(context);
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (started) {
                    speech.togglePause();
                } else {
                    startReading();
                }
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // From API 26 overlays must use TYPE_APPLICATION_OVERLAY; TYPE_PHONE serves older
        // versions. Both need the overlay permission to be granted.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        // FLAG_NOT_FOCUSABLE leaves key input with the app underneath and lets touches outside the
        // window pass through to it.
        params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // With START|TOP gravity, x and y are offsets from the top-left corner, which the drag
        // listener changes directly.
        params.gravity = Gravity.START | Gravity.TOP;
        // For example, on a 2400 px tall screen the window starts 800 px down.
        params.y = context.getResources().getDisplayMetrics().heightPixels / 3;
        view.setOnTouchListener(new DragListener());
        windowManager.addView(view, params);
        if (autoPlay) {
            startReading();
        }
    }

    private void startReading() {
        started = true;
        speech.speak(content);
    }

    /** Stops reading and removes the window. */
    public void dismiss() {
        speech.stop();
        // A second dismiss finds no parent and skips removeView, which would throw for a view that
        // is not attached.
        if (view.getParent() != null) {
            windowManager.removeView(view);
        }
        // Clears the static only when it still refers to this window, so dismissing an already
        // replaced window leaves the newer one registered.
        if (current == this) {
            current = null;
        }
    }

    /**
     * Stores the raw touch-down point and the window position, then on each move sets the position
     * to start plus the finger's travel. For example, down at (100,500) with the window at
     * (0,800), then moved to (160,450), gives (60,750).
     */
    private class DragListener implements View.OnTouchListener {
        private float downX;
        private float downY;
        private int startX;
        private int startY;

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startX = params.x;
                    startY = params.y;
                    // Returning true on down is needed to receive the MOVE events that follow.
                    return true;
                case MotionEvent.ACTION_MOVE:
                    params.x = startX + (int) (event.getRawX() - downX);
                    params.y = startY + (int) (event.getRawY() - downY);
                    windowManager.updateViewLayout(view, params);
                    return true;
                default:
                    return true;
            }
        }
    }
}
