/*
 * Shows a centred message dialog with three icons, confirm, cancel and close, each of which only
 * dismisses it. initView looks up the message view into mTips, and setMsgtv writes into it
 * afterwards. Unlike most dialogs here, initView does not call super.initView.
 */
package info.jalnoria.taurus.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import info.jalnoria.taurus.R;

public class ScanCodeErrorDialog extends BaseEnsureDialog {
    private TextView mTips;

    public ScanCodeErrorDialog(Context context) {
        super(context,Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_scan_code_error;
    }

    /**
     * Call only after initView, because mTips is assigned there and this method writes to it
     * without a null check.
     */
    public void setMsgtv(String msg) {
        mTips.setText(msg);
    }

    @Override
    protected void initView() {
        ImageView confirm = mDialog.findViewById(R.id.dialog_confirm);
        ImageView cancel = mDialog.findViewById(R.id.dialog_cancel);
        ImageView close = mDialog.findViewById(R.id.dialog_close);
        mTips = mDialog.findViewById(R.id.dialog_showmsg);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
