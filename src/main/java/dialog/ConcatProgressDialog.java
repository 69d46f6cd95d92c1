/*
 * Builds a progress dialog in code without a layout file. It holds a horizontal bar of fixed width
 * above a percentage label, padded by a density-scaled margin. setProgress updates the bar and the
 * label together, and the constructor starts both at 0.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** Cancelable dialog showing the percentage of a running video job. */
public class ConcatProgressDialog extends Dialog {

    private final ProgressBar progressBar;
    private final TextView percentText;

    public ConcatProgressDialog(Context context) {
        super(context);
        // This is 20 dp in pixels; at a density of 2.0 it comes to 40 px.
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        // The horizontal style attribute gives a determinate bar, where the default style would be
        // an indeterminate spinner.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        root.addView(progressBar, new LinearLayout.LayoutParams((int) (200 * context.getResources().getDisplayMetrics().density),
                LinearLayout.LayoutParams.WRAP_CONTENT));
        percentText = new TextView(context);
        percentText.setTextColor(Color.DKGRAY);
        root.addView(percentText);
        setContentView(root);
        setCancelable(true);
        // Back dismisses the dialog, but a tap outside it does not.
        setCanceledOnTouchOutside(false);
        setProgress(0);
    }

    /** 0 to 100. */
    public void setProgress(int percent) {
        // The bar clamps values outside its 0 to 100 range, while the label shows the number
        // unchanged.
        progressBar.setProgress(percent);
        percentText.setText(percent + "%");
    }
}
