/*
 * Displays a point's code, name and location read-only in a centred dialog with a single cancel
 * button. setData writes only into views that initView has already looked up and skips the rest,
 * so initView must run before setData for anything to appear.
 */
package info.jalnoria.taurus.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.inspection.InspectionPointListEntity;

public class PointDetailDialog extends BaseEnsureDialog {

    private TextView code,name,location;

    public PointDetailDialog(Context context) {
        super(context, Gravity.CENTER);
    }

    @Override
    protected void initView() {
        super.initView();
        TextView cancel = mDialog.findViewById(R.id.dialog_cancel);
        code = mDialog.findViewById(R.id.dialog_point_code);
        name = mDialog.findViewById(R.id.dialog_point_name);
        location = mDialog.findViewById(R.id.dialog_point_location);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * A null entity leaves the text on screen unchanged.
     */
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
    public int getLayoutId() {
        return R.layout.dialog_point_detail;
    }

    @Override
    public boolean isTouchCancle() {
        return true;
    }
}
