/*
 * Shows a filter form anchored at the top, with owner name, phone, room and plate fields, and
 * reports the entered values to a BtnClickListener. initView sets the header title and wires the
 * header and the two bottom buttons. The listener, set through setClickListener, decides what
 * happens next: OK passes all four texts, while both back and reset call onClickTopicDismiss. Only
 * the right header item dismisses the dialog itself.
 */
package info.jalnoria.taurus.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import info.jalnoria.taurus.R;

public class TopicSearchOwnerDialog extends BaseEnsureDialog {
    private TextView includeHeadTitle, includeHeadRight;
    private LinearLayout includeHeadBack;
    private BtnClickListener btnClickListener;
    private EditText et_owner_name, et_owner_tel, et_room_name,et_plate;
    private TextView okbtn, topic_study_reset;
    public TopicSearchOwnerDialog(Context context) {
        super(context, Gravity.TOP);
    }

    @Override
    protected void initView() {
        super.initView();
        et_owner_name = mDialog.findViewById(R.id.et_owner_name);
        et_owner_tel = mDialog.findViewById(R.id.et_owner_tel);
        et_room_name = mDialog.findViewById(R.id.et_room_name);
        et_plate = mDialog.findViewById(R.id.et_plate);
        includeHeadTitle = mDialog.findViewById(R.id.include_head_title);
        includeHeadRight = mDialog.findViewById(R.id.include_head_right);
        includeHeadBack = mDialog.findViewById(R.id.include_head_goback);
        includeHeadTitle.setText("业主切换");
        // It is made visible with empty text, so it still takes taps and dismisses the dialog
        // without showing a label.
        includeHeadRight.setVisibility(View.VISIBLE);
        includeHeadRight.setText("");
        includeHeadBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnClickListener != null) {
                    btnClickListener.onClickTopicDismiss();
                }
            }
        });
        includeHeadRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        okbtn = mDialog.findViewById(R.id.topic_study_filter);
        topic_study_reset = mDialog.findViewById(R.id.topic_study_reset);
        okbtn.setOnClickListener(v -> {
            if (btnClickListener != null) {
                // The fields are sent as typed, with no trimming or check, so an empty field
                // arrives as "". The dialog stays open afterwards.
                btnClickListener.onClickTopicOk(et_owner_name.getText().toString(),
                        et_owner_tel.getText().toString(),
                        et_room_name.getText().toString(),
                        et_plate.getText().toString());
            }
        });
        // Reset does not clear the fields here; it only notifies the listener, with the same call
        // the back button makes.
        topic_study_reset.setOnClickListener(v -> {
            if (btnClickListener != null) {
                btnClickListener.onClickTopicDismiss();
            }
        });
    }

    public void setClickListener(BtnClickListener btnClickListener) {
        this.btnClickListener = btnClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.topic_search_owner_dialog;
    }

    /**
     * The caller implements this; back and reset share onClickTopicDismiss.
     */
    public interface BtnClickListener {
        void onClickTopicOk(String ownerName,String ownerTel,String roomName,String plate);

        void onClickTopicDismiss();
    }
}
