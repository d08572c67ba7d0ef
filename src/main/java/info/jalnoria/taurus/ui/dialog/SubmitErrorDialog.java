/*
 * Shows a centred error dialog with a message, a code/type/address block and a retry icon.
 * initView looks up all four text views and wires the icons. setMsgtv and setInfo then fill the
 * views. Retry is forwarded to the DialogClickListener, while cancel and close dismiss the dialog.
 * Retry does not dismiss, so the listener chooses whether the dialog stays up for another attempt.
 */
package info.jalnoria.taurus.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import info.jalnoria.taurus.R;

public class SubmitErrorDialog extends BaseEnsureDialog {
    private TextView mTips;
    private DialogClickListener dialogClickListener;
    private TextView mCode;
    private TextView mType;
    private TextView mAddress;
    public SubmitErrorDialog(Context context) {
        super(context, Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_submit_inspection_error;
    }

    public void setMsgtv(String msg) {
        mTips.setText(msg);
    }

    /**
     * Like setMsgtv, this needs initView to have run first: the three views are null before it,
     * and they are written without checks.
     */
    public void setInfo(String code, String type, String address) {
        mCode.setText(code);
        mType.setText(type);
        mAddress.setText(address);
    }

    public void setOnClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    @Override
    protected void initView() {
        ImageView confirm = mDialog.findViewById(R.id.dialog_retry);
        ImageView cancel = mDialog.findViewById(R.id.dialog_cancel);
        ImageView close = mDialog.findViewById(R.id.dialog_close);
        mTips = mDialog.findViewById(R.id.dialog_showmsg);
        mCode = mDialog.findViewById(R.id.dialog_space_code);
        mType = mDialog.findViewById(R.id.dialog_space_type);
        mAddress = mDialog.findViewById(R.id.dialog_space_address);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, the retry icon does nothing.
                if (null != dialogClickListener) {
                    dialogClickListener.onClickRetry();
                }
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

    /**
     * Only retry is reported; cancel and close are handled inside the dialog.
     */
    public interface DialogClickListener {
        void onClickRetry();
    }
}
