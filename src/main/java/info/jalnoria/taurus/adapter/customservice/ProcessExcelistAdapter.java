/*
 * Lists inspection exceptions, each row showing the exception's name in title_unit and its status
 * name as text in the lookup view.
 */
package info.jalnoria.taurus.adapter.customservice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectionProcessExce;

import java.util.List;

/**
 * <p>
 * <p>
 * 巡检查询适配器
 */

public class ProcessExcelistAdapter extends BaseQuickAdapter<InspectionProcessExce, BaseViewHolder> {
    private boolean mIsFromReport = false;

    public ProcessExcelistAdapter(int layoutResId, List<InspectionProcessExce> data, boolean isFromReport) {

        super(layoutResId, data);
        mIsFromReport = isFromReport;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, InspectionProcessExce exce) {

        viewHolder.setText(R.id.title_unit, exce.getName());

        viewHolder.setText(R.id.lookup, exce.getStatusName());

    }
}
