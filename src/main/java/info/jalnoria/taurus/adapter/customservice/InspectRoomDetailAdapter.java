/*
 * Lists the inspection areas of a task, one row each. Every row shows a 1-based number, a progress
 * figure of answered items over total items, and a location label built from the floor, tier and
 * room names.
 */
package info.jalnoria.taurus.adapter.customservice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectProcessEnity;

import java.util.List;

/**
 * <p>
 * <p>
 * 巡检任务详情房间列表适配器
 */

public class InspectRoomDetailAdapter extends BaseQuickAdapter<InspectProcessEnity.ProcessAreaListBean, BaseViewHolder> {


    public InspectRoomDetailAdapter(int layoutResId, List<InspectProcessEnity.ProcessAreaListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, InspectProcessEnity.ProcessAreaListBean area) {
        InspectProcessEnity.ProcessAreaListBean.WyFloorBean floor = area.getWyFloor();
        InspectProcessEnity.ProcessAreaListBean.WyTierBean tier = area.getWyTier();
        InspectProcessEnity.ProcessAreaListBean.WyRoomBean room = area.getWyRoom();


        viewHolder.setText(R.id.list_num, viewHolder.getAdapterPosition() + 1 + ".");

        //进度
        int size = 0;
        int count = 0;
        // A null or empty item list leaves both counters at zero, so the row shows "0/0".
        if (area.getProcessItemList() != null && area.getProcessItemList().size() > 0) {
            size = area.getProcessItemList().size();
        }
        // Only items with a non-null result are counted, whatever its value. For example, 5 items
        // where 3 have a result shows "3/5".
        if (area.getProcessItemList() != null && area.getProcessItemList().size() > 0) {
            for (InspectProcessEnity.ProcessAreaListBean.ProcessItemListBeanX childWork : area.getProcessItemList()) {

                if (childWork.getResult() == null) {
                    continue;
                }
                count++;

            }
        }
        viewHolder.setText(R.id.title_status, count + "/" + size);


        // The floor, tier and room names are joined with no separator, and any part that is null
        // or has a null name is skipped. For example, a floor named "X", no tier and a room named
        // "Y" give "XY".
        String floorName = "";
        if (floor != null && floor.getFloorName() != null) {
            floorName = floor.getFloorName();
        }
        if (tier != null) {
            if (tier.getTierName() != null) {
                floorName += tier.getTierName();
            }
        }
        if (room != null) {
            if (room.getRoomName() != null) {
                floorName += room.getRoomName();
            }
        }
        viewHolder.setText(R.id.title_unit, floorName);
    }


}
