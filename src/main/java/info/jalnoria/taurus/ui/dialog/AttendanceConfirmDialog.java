/*
 * Shows a centred attendance confirmation dialog with a caller-set message, a confirm button that
 * reports to a listener, and cancel and close buttons that only dismiss it.
 */
package info.jalnoria.taurus.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import info.jalnoria.taurus.R;

/**
 * 考勤确认弹框
 */
public class AttendanceConfirmDialog extends BaseEnsureDialog {

    private ClickListener clickListener;
    private TextView msgtv;

    public AttendanceConfirmDialog(Context mContext) {
        super(mContext,Gravity.CENTER);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Implemented by the host to act when the user confirms.
     */
    public interface ClickListener{
        void onClickOk();
    }

    /**
     * Works only once initView has bound msgtv. The base constructor does that, so this can be
     * called at any time after construction.
     */
    public void setMsgtv(String showmsg) {
        msgtv.setText(showmsg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_attendance_confirm;
    }

    @Override
    protected void initView() {
        ImageView confirmbtn = mDialog.findViewById(R.id.dialog_attendance_confirm);
        ImageView cancelbtn = mDialog.findViewById(R.id.dialog_attendance_cancel);
        ImageView closebtn = mDialog.findViewById(R.id.dialog_attendance_close);
        msgtv = mDialog.findViewById(R.id.dialog_attendance_showmsg);
        // Confirm does not dismiss; the listener decides whether to close the dialog. With no
        // listener set, the tap does nothing.
        confirmbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClickOk();
                }
            }
        });
        cancelbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        closebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
