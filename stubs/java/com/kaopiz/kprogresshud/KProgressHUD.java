/* Stand-in for the KProgressHUD library (not served by the registry): a small dialog with a spinner or a determinate
   bar and a label; with auto-dismiss it closes when the progress reaches the maximum. */
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class KProgressHUD {

    public enum Style {
        SPIN_INDETERMINATE, PIE_DETERMINATE, ANNULAR_DETERMINATE, BAR_DETERMINATE
    }

    private final Context context;
    private Dialog dialog;
    private ProgressBar progressBar;
    private TextView labelView;
    private Style style = Style.SPIN_INDETERMINATE;
    private String label;
    private boolean cancellable = true;
    private boolean autoDismiss = true;
    private int maxProgress = 100;
    private int progress;

    private KProgressHUD(Context context) {
        this.context = context;
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD setStyle(Style style) {
        this.style = style;
        return this;
    }

    public KProgressHUD setLabel(String label) {
        this.label = label;
        if (labelView != null) {
            labelView.setText(label);
            labelView.setVisibility(label == null ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
        if (dialog != null) {
            dialog.setCancelable(cancellable);
        }
        return this;
    }

    public KProgressHUD setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        if (progressBar != null) {
            progressBar.setMax(maxProgress);
        }
        return this;
    }

    public KProgressHUD setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
        if (autoDismiss && progress >= maxProgress && style != Style.SPIN_INDETERMINATE) {
            dismiss();
        }
    }

    public KProgressHUD show() {
        if (dialog == null) {
            build();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void build() {
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        box.setBackgroundColor(Color.parseColor("#B0000000"));
        boolean determinate = style != Style.SPIN_INDETERMINATE;
        // In this stub, PIE_DETERMINATE, ANNULAR_DETERMINATE and BAR_DETERMINATE all get the same
        // horizontal ProgressBar. KProgressHUD draws a pie, a ring or a bar for them.
        progressBar = determinate
                ? new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
                : new ProgressBar(context);
        progressBar.setIndeterminate(!determinate);
        progressBar.setMax(maxProgress);
        progressBar.setProgress(progress);
        labelView = new TextView(context);
        labelView.setTextColor(Color.WHITE);
        box.addView(progressBar, new LinearLayout.LayoutParams(determinate ? 6 * pad : LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        box.addView(labelView);
        setLabel(label);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(cancellable);
    }
}
