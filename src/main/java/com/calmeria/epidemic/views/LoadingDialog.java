package com.calmeria.epidemic.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The app's loading dialog: a spinner and a message, with a progress bar that shows once some
 * progress is set. Style 0 shows the spinner; any other style hides it.
 */
public class LoadingDialog extends Dialog {
    private final ProgressBar spinner;
    private final ProgressBar bar;
    private final TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
        // Must come before setContentView; the window rejects feature requests once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16 dp in pixels: density 2.0 gives 32.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        spinner = new ProgressBar(context);
        // The horizontal style is needed for a determinate bar; the plain ProgressBar only spins.
        bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Max 100 makes the progress value a percent.
        bar.setMax(100);
        bar.setVisibility(View.GONE);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(0, pad / 2, 0, 0);
        box.addView(spinner);
        box.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        box.addView(messageView);
        setContentView(box);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setStyle(int style) {
        spinner.setVisibility(style == 0 ? View.VISIBLE : View.GONE);
    }

    /** Percent done, 0-100; 0 hides the bar. */
    public void setProgress(int progress) {
        bar.setProgress(progress);
        // Zero or negative hides the bar; any positive value shows it.
        bar.setVisibility(progress > 0 ? View.VISIBLE : View.GONE);
    }

    /** Back to a plain spinner with no message and no progress. */
    public void reset() {
        setStyle(0);
        setProgress(0);
        // Empty text keeps the message view but shows nothing.
        setMessage("");
    }

    /** Stops the spinner. */
    public void stop() {
        // Only hides the spinner; setStyle(0) shows it again.
        spinner.setVisibility(View.GONE);
    }

    /** Closes the dialog for good, when its activity goes away. */
    public void release() {
        // Dismisses only when showing, so it can be called more than once.
        if (isShowing()) {
            dismiss();
        }
    }
}
