/*
 * Binds a flat list of inspection report groups and fills each row's date view from the inspection
 * time.
 */
package info.jalnoria.taurus.adapter.customservice;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectionProcessReport;

import java.util.List;

public class AbReportItemAdapter extends BaseMultiItemQuickAdapter<InspectionProcessReport, BaseViewHolder> {


    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_CONTENT = 1;
    /**
     * Only TYPE_LEVEL_0 is registered with the given layout; TYPE_CONTENT has no layout in this
     * adapter.
     */
    public AbReportItemAdapter(List<InspectionProcessReport> data, int layoutResId) {
        super(data);
        addItemType(TYPE_LEVEL_0, layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, info.jalnoria.taurus.entity.customerservice.inspection.InspectionProcessReport item) {
        helper.setText(R.id.tv_date, item.getInspectionTime());

    }
}
