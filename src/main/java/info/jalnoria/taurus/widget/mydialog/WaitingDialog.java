/*
 * Waiting dialog on BaseEnsureDialog that supplies the waiting layout, answers true for
 * touch-cancel, and keeps the message view found in initView so setText can change it.
 */
package info.jalnoria.taurus.widget.mydialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import info.jalnoria.taurus.R;

public class WaitingDialog extends BaseEnsureDialog {
    private TextView mText;
    public WaitingDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void initView() {
        super.initView();
        mText= mDialog.findViewById(R.id.dialog_wait_tv);

    }

    /**
     * Does nothing before initView has set mText, or for null or empty text, so the current
     * message stays.
     */
    public void setText(String text) {
        if (mText!=null&&!TextUtils.isEmpty(text))
            mText.setText(text);
    }

    @Override
    public int getLayoutId() {
        return R.layout.waiting_dialog_layout;
    }


    @Override
    public boolean isTouchCancle() {
        return true;
    }
}
