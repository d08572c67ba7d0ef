/*
 * Shows a centred confirmation with a point's code, name and location, and passes the code back
 * when OK is tapped. initView looks up the three text views and wires the buttons. setData copies
 * an InspectionPointListEntity into those views. OK reads the code back from the view, not from
 * the entity. Cancel dismisses the dialog; OK leaves dismissing to the listener.
 */
package info.jalnoria.taurus.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.inspection.InspectionPointListEntity;

/**
 * 无网络提示对话框
 */
public class NoNetDiaog extends BaseEnsureDialog {

    private ClickListener clickListener;
    /**
     * These are assigned in initView and are null until then, which is why setData checks each
     * one.
     */
    private TextView code,name,location;

    public NoNetDiaog(Context mContext) {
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
        code = mDialog.findViewById(R.id.dialog_point_code);
        name = mDialog.findViewById(R.id.dialog_point_name);
        location = mDialog.findViewById(R.id.dialog_point_location);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(clickListener != null){
                    // Sends whatever the code view shows: the spot code from the latest setData,
                    // or the layout's own text if setData never filled it.
                    clickListener.onClickOkNoNet(code.getText().toString());
                }
            }
        });
    }

    public void setData(InspectionPointListEntity entity) {
        if (entity != null) {
            if (code != null) {
                code.setText(entity.getSpotCode());
            }
            if (name != null) {
                name.setText(entity.getSpotName());
            }
            if (location != null) {
                location.setText(entity.getLocation());
            }
        }
    }

    @Override
    public boolean isTouchCancle() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_nonet;
    }

    public interface ClickListener{
        void onClickOkNoNet(String code);
    }
}
