/* Stand-in for Android-PickerView's BasePickerView (the library is not served by the registry): a bottom dialog with
 * "取消"/"确定" (ids android.R.id.button2/button1) above a row of NumberPicker columns. */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public abstract class BasePickerView {
    protected final Context context;
    protected boolean cancelable = true;
    protected String title;
    private Dialog dialog;
    private LinearLayout columns;

    protected BasePickerView(Context context) {
        this.context = context;
    }

    /** Adds this picker's columns (see {@link #column}) for the current values. */
    protected abstract void addColumns(LinearLayout columns);

    /** Called by "确定": hands the chosen values to the listener. */
    protected abstract void onSubmit(View v);

    public void show() {
        if (dialog == null) {
            // Always shows in a Dialog. By default the library adds its view into the activity's
            // content view, or into the decor view it is given, and uses a dialog only when asked.
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            LinearLayout bar = new LinearLayout(context);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            bar.setBackgroundColor(0xFFF5F5F5);
            Button cancel = new Button(context);
            cancel.setId(android.R.id.button2);
            cancel.setText("取消");
            cancel.setOnClickListener(v -> dismiss());
            bar.addView(cancel);
            TextView titleView = new TextView(context);
            titleView.setGravity(Gravity.CENTER);
            titleView.setText(title == null ? "" : title);
            bar.addView(titleView, new LinearLayout.LayoutParams(0, -2, 1));
            Button submit = new Button(context);
            submit.setId(android.R.id.button1);
            submit.setText("确定");
            submit.setOnClickListener(v -> {
                onSubmit(v);
                dismiss();
            });
            bar.addView(submit);
            root.addView(bar, new LinearLayout.LayoutParams(-1, -2));
            columns = new LinearLayout(context);
            columns.setGravity(Gravity.CENTER);
            root.addView(columns, new LinearLayout.LayoutParams(-1, -2));
            dialog.setContentView(root);
            dialog.setCanceledOnTouchOutside(cancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        columns.removeAllViews();
        addColumns(columns);
        dialog.show();
    }

    /**
     * Closes at once; the library slides its view out with an animation before removing it.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /** A NumberPicker column followed by its label (none if empty). */
    protected NumberPicker column(LinearLayout parent, String label) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(picker, new LinearLayout.LayoutParams(-2, -2));
        if (label != null && !label.isEmpty()) {
            TextView text = new TextView(context);
            text.setText(label);
            parent.addView(text, new LinearLayout.LayoutParams(-2, -2));
        }
        return picker;
    }
}
