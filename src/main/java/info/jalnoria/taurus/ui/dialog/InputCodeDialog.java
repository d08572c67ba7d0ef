/*
 * Shows a centred dialog where the user types a point code, and hands that code to a ClickListener
 * supplied by the caller. initView wires the buttons. Cancel dismisses the dialog. OK forwards
 * non-empty text through onClickOk, or asks the listener to show a prompt through showMsg. The
 * dialog never closes itself on OK, so the listener decides.
 */
package info.jalnoria.taurus.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import info.jalnoria.taurus.R;

/**
 * 输入点位编码对话框
 */
public class InputCodeDialog extends BaseEnsureDialog {

    private ClickListener clickListener;

    public InputCodeDialog(Context mContext) {
        super(mContext, Gravity.CENTER);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void initView() {
        super.initView();
        TextView cancel = mDialog.findViewById(R.id.dialog_cancel);
        TextView ok = mDialog.findViewById(R.id.dialog_ok);
        EditText editText = mDialog.findViewById(R.id.dialog_edit);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, OK does nothing. TextUtils.isEmpty only checks the length,
                // so input of a single space is passed on as " ".
                if(clickListener != null){
                    if(editText != null && !TextUtils.isEmpty(editText.getText())){
                        clickListener.onClickOk(editText.getText().toString());
                    }else {
                        clickListener.showMsg("请输入点位编码");
                    }
                }
            }
        });
    }

    @Override
    public boolean isTouchCancle() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_input_code;
    }

    /**
     * The caller implements this; showMsg receives the prompt text to display when the field is
     * empty.
     */
    public interface ClickListener{
        void onClickOk(String code);
        void showMsg(String msg);
    }
}
