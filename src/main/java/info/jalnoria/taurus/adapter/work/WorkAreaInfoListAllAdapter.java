/*
 * Fills one row of the full area-project ranking with the company name, the project name, a rank,
 * and getYearRank as a two-decimal percentage. The rank comes from the row's place in the list
 * rather than from the item.
 */
package info.jalnoria.taurus.adapter.work;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.work.WorkAreaProjectEntity;

import java.text.DecimalFormat;
import java.util.List;

public class WorkAreaInfoListAllAdapter extends BaseQuickAdapter<WorkAreaProjectEntity.AreaProjectDTO, BaseViewHolder> {

    public WorkAreaInfoListAllAdapter(int layoutResId, List<WorkAreaProjectEntity.AreaProjectDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, WorkAreaProjectEntity.AreaProjectDTO item) {

        holder.setText(R.id.work_area_customer_service_list_all_item_username, item.getComName());
        holder.setText(R.id.work_area_customer_service_list_all_item_projectname, item.getProjectName());
        // The national-rank view gets the layout position plus one, so the third row reads 3
        // whatever the item's own fields hold.
        holder.setText(R.id.work_area_customer_service_list_all_item_nationalrank, String.valueOf(holder.getLayoutPosition() + 1));
        holder.setText(R.id.work_area_customer_service_list_all_item_collectionrate, new DecimalFormat("0.00%").format(item.getYearRank()));

    }
}
