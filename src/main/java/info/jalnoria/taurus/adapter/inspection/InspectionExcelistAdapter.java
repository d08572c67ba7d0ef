/*
 * Lists inspection spots with a status label derived from each spot's status code. The report flag
 * given at construction is kept in a field, and the binding does not read it.
 */
package info.jalnoria.taurus.adapter.inspection;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectionProcessExceNew;

import java.util.List;

public class InspectionExcelistAdapter extends BaseQuickAdapter<InspectionProcessExceNew, BaseViewHolder> {

    private boolean mIsFromReport = false;

    public InspectionExcelistAdapter(int layoutResId, List<InspectionProcessExceNew> data,
                                     boolean isFromReport) {
        super(layoutResId, data);
        mIsFromReport = isFromReport;
    }

    @Override
    protected void convert(BaseViewHolder holder, InspectionProcessExceNew inspectionProcessExce) {
        // The row background is reset to white on every bind, so a reused row starts from the same
        // colour.
        holder.setBackgroundColor(R.id.item_layout,mContext.getResources().getColor(R.color.white));
        holder.setText(R.id.title_unit, inspectionProcessExce.getSpotName());
        String cContractName;
        // The status code maps to a label. "6" gives "已完成", "5" gives "待完成", and any other value,
        // null or empty gives an empty label. The empty label clears text left over from a reused
        // row.
        if (!TextUtils.isEmpty(inspectionProcessExce.getSpotInsStatus())&&inspectionProcessExce.getSpotInsStatus().equals("6")) {
            cContractName = "已完成";
        } else if (!TextUtils.isEmpty(inspectionProcessExce.getSpotInsStatus())&&inspectionProcessExce.getSpotInsStatus().equals("5")) {
            cContractName = "待完成";
        } else {
            cContractName = "";
        }
        holder.setText(R.id.lookup, cContractName);
    }
}
