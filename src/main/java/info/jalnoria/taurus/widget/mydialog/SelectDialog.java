/*
 * Bottom-sheet dialog built in code: a white list of centred blue option names sits above a
 * separate cancel button. The window is transparent, full width and pinned to the bottom of the
 * screen. Tapping an option dismisses the dialog and then reports the tap to the listener. Tapping
 * cancel or outside the dialog just dismisses it.
 */
package info.jalnoria.taurus.widget.mydialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/**
 * 底部选择框（如"拍照/相册"）：列出各项和"取消"，点中一项后关闭并回调
 */
public class SelectDialog extends Dialog implements AdapterView.OnItemClickListener {

    public interface SelectDialogListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    /**
     * May be null, in which case a tap only dismisses the dialog.
     */
    private final SelectDialogListener listener;
    /**
     * The list goes to the adapter as given, and its order defines the positions reported to the
     * listener.
     */
    private final List<String> names;

    public SelectDialog(Context context, int theme, SelectDialogListener listener, List<String> names) {
        super(context, theme);
        this.listener = listener;
        this.names = names;
        // Touching outside dismisses the dialog, as the cancel button does.
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        // Ten dp in pixels, used for the root's padding and the gap above cancel.
        int pad = Math.round(10 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        // The row layout simple_list_item_1 has a TextView as its root, so the cast in getView
        // holds.
        listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, names) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(0xFF379DFF);
                return tv;
            }
        });
        listView.setOnItemClickListener(this);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        cancel.setTextColor(0xFF333333);
        cancel.setBackgroundColor(Color.WHITE);
        // The cancel button gets one and a half times the padding vertically. At density 3.0, pad
        // is 30px, so the text has 45px above and below.
        cancel.setPadding(pad, pad + pad / 2, pad, pad + pad / 2);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = pad;
        root.addView(cancel, lp);
        setContentView(root);

        Window window = getWindow();
        if (window != null) {
            // The transparent background lets the root's padding show as a margin around the white
            // list and button.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams wl = window.getAttributes();
            // MATCH_PARENT width makes the sheet span the window, and its height wraps the
            // content.
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wl);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The dialog is dismissed before the callback runs, so the listener can open another
        // dialog or screen with this one already closed.
        dismiss();
        if (listener != null) {
            listener.onItemClick(parent, view, position, id);
        }
    }
}
