/*
 * Holds a list of process items for one area, together with the parent task index and area index
 * it was built for. Its bind step writes nothing, so each row shows its layout as inflated.
 */
package info.jalnoria.taurus.adapter.customservice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.entity.customerservice.inspection.InspectProcessEnity;

import java.util.List;

public class AbnormalReportAdapter extends BaseQuickAdapter<InspectProcessEnity.ProcessAreaListBean.ProcessItemListBeanX, BaseViewHolder> {
    private int mAreaIndex;
    private int mTaskParentIndex;

    public AbnormalReportAdapter(int layoutResId, List<InspectProcessEnity.ProcessAreaListBean.ProcessItemListBeanX> data, int taskParentIndex, int areaIndex) {

        super(layoutResId, data);
        mTaskParentIndex = taskParentIndex;
        mAreaIndex = areaIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, InspectProcessEnity.ProcessAreaListBean.ProcessItemListBeanX item) {

    }

}
