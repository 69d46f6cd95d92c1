package tools;

import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on a "get code" TextView: while counting it is disabled, shows the seconds left and
 * has the given background; at the end it shows its label 获取验证码 again, and its background and
 * enabled state come back.
 */
public class CountDownTextView extends CountDownTimer {

    private final TextView textView;
    private Drawable originalBackground;

    /** totalSeconds to count, stepSeconds per tick. */
    public CountDownTextView(long totalSeconds, long stepSeconds, TextView textView) {
        super(totalSeconds * 1000, stepSeconds * 1000);
        this.textView = textView;
    }

    /** Starts counting with this background on the view. */
    public void start(int countingBackground) {
        originalBackground = textView.getBackground();
        textView.setEnabled(false);
        textView.setBackgroundResource(countingBackground);
        start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        textView.setText("获取验证码");
        textView.setBackground(originalBackground);
        textView.setEnabled(true);
    }
}
