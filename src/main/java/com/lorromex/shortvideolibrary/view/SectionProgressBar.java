package com.lorromex.shortvideolibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedList;

/**
 * Recording progress bar made of sections. Each break point is the total recorded time at the end
 * of a section; while the state is START the bar grows from the last break point by elapsed time
 * divided by the recording speed. A mark shows the minimum length (first point).
 */
public class SectionProgressBar extends View {

    public enum State {
        START,
        PAUSE
    }

    private final Paint paint = new Paint();
    private final LinkedList<Long> breakPoints = new LinkedList<>();
    private long totalTime = 1;
    private long firstPointTime;
    private double speed = 1;
    private State state = State.PAUSE;
    private long startedAt;

    public SectionProgressBar(Context context) {
        super(context);
    }

    public SectionProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Time in ms that fills the whole bar. */
    public void setTotalTime(Context context, long totalTime) {
        this.totalTime = Math.max(1, totalTime);
        invalidate();
    }

    public void setFirstPointTime(long firstPointTime) {
        this.firstPointTime = firstPointTime;
        invalidate();
    }

    public void setProceedingSpeed(double speed) {
        this.speed = speed;
    }

    public void setCurrentState(State state) {
        this.state = state;
        if (state == State.START) {
            startedAt = SystemClock.uptimeMillis();
        }
        invalidate();
    }

    public void addBreakPointTime(long time) {
        breakPoints.add(time);
        invalidate();
    }

    public void addSection(long time) {
        addBreakPointTime(time);
    }

    public void removeLastBreakPoint() {
        if (!breakPoints.isEmpty()) {
            breakPoints.removeLast();
        }
        invalidate();
    }

    public void removeLastSection() {
        removeLastBreakPoint();
    }

    /** Whether any section has been recorded. */
    public boolean isRecorded() {
        return !breakPoints.isEmpty();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        long recorded = breakPoints.isEmpty() ? 0 : breakPoints.getLast();
        long current = recorded;
        if (state == State.START) {
            current += (long) ((SystemClock.uptimeMillis() - startedAt) / speed);
        }
        paint.setColor(0x66000000);
        canvas.drawRect(0, 0, width, height, paint);
        paint.setColor(Color.parseColor("#FFC107"));
        canvas.drawRect(0, 0, Math.min(width, width * current / (float) totalTime), height, paint);
        paint.setColor(Color.WHITE);
        float line = Math.max(2, height / 4f);
        for (long point : breakPoints) {
            float x = width * point / (float) totalTime;
            canvas.drawRect(x - line, 0, x, height, paint);
        }
        if (current < firstPointTime) {
            float x = width * firstPointTime / (float) totalTime;
            canvas.drawRect(x, 0, x + line, height, paint);
        }
        if (state == State.START) {
            postInvalidateOnAnimation();
        }
    }
}
