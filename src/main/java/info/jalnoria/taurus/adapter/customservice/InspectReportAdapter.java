/*
 * Lists inspection progress reports one row per report in the constructor's single layout, writing
 * only each report's inspection time into tv_date.
 */
package info.jalnoria.taurus.adapter.customservice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectionProcessReport;

import java.util.List;

/**
 * <p>
 * <p>
 * 巡检进度报表
 */

public class InspectReportAdapter extends BaseQuickAdapter<InspectionProcessReport, BaseViewHolder> {

    public InspectReportAdapter(int layoutResId, List<InspectionProcessReport> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, InspectionProcessReport process) {

        viewHolder.setText(R.id.tv_date, process.getInspectionTime());
    }
}
