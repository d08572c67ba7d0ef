/*
 * An AlertDialog with a horizontal progress bar above a text line, titled for registration in
 * progress. The constructor sets the bar's max from maxProgress. setMaxProgress should come before
 * progress updates so that the text and the dismiss check use the right total. refreshProgress
 * moves the bar, formats the progress and the total into the batch-register string, and closes the
 * dialog when progress reaches the total.
 */
package info.jalnoria.taurus.widget.face;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import info.jalnoria.taurus.R;

public class ProgressDialog extends AlertDialog {
    private ProgressBar progressBar;
    private TextView tvProgress;
    /**
     * This total is used as the bar's max, in the progress text, and in the dismiss check; it
     * defaults to 100.
     */
    private int maxProgress = 100;

    public ProgressDialog(Context context) {
        super(context);
        progressBar = (ProgressBar) LayoutInflater.from(context).inflate(R.layout.dialog_horizontal_progress_bar, null);
        progressBar.setMax(maxProgress);
        tvProgress = new TextView(context);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(progressBar);
        linearLayout.addView(tvProgress);
        // Adds 50 px of spacing on each side of the bar and text.
        this.setView(linearLayout, 50, 50, 50, 50);
        setCanceledOnTouchOutside(false);
        setTitle(R.string.progress_dialog_registering_please_wait);
    }

    public void setMaxProgress(int max) {
        // A max of zero or less is ignored, and the previous total stays.
        if (max > 0) {
            this.maxProgress = max;
            if (progressBar != null) {
                progressBar.setMax(max);
            }
        }
    }

    /**
     * 刷新进度条进度
     *
     * @param progress 进度
     */
    public void refreshProgress(int progress) {
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
        if (tvProgress != null) {
            tvProgress.setText(getContext().getString(R.string.progress_dialog_batch_register, progress, maxProgress));
        }
        // Only exact equality dismisses: with a max of 100, a call with 100 closes the dialog, but
        // a call with 101 does not.
        if (progress == maxProgress) {
            dismiss();
        }
    }
}
