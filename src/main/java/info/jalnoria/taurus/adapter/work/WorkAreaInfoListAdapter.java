/*
 * Fills one ranking row per area project with its place in the list, the company and project
 * names, the people ranking, and getYearRank as a two-decimal percentage. Each row is bound on its
 * own by the base class's convert call.
 */
package info.jalnoria.taurus.adapter.work;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.work.WorkAreaProjectEntity;

import java.text.DecimalFormat;
import java.util.List;

public class WorkAreaInfoListAdapter extends BaseQuickAdapter<WorkAreaProjectEntity.AreaProjectDTO, BaseViewHolder> {

    public WorkAreaInfoListAdapter(int layoutResId, List<WorkAreaProjectEntity.AreaProjectDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, WorkAreaProjectEntity.AreaProjectDTO item) {
        // The shown rank is the layout position plus one, so the first row reads 1; it follows
        // list order, not a field of the item.
        holder.setText(R.id.work_area_customer_service_list_item_arearank, String.valueOf(holder.getLayoutPosition() + 1));
        holder.setText(R.id.work_area_customer_service_list_item_username, item.getComName());
        holder.setText(R.id.work_area_customer_service_list_item_projectname, item.getProjectName());
        holder.setText(R.id.work_area_customer_service_list_item_nationalrank, String.valueOf(item.getPeopleRanking()));
        // The percent pattern multiplies by 100, so a year rank of 0.5 shows as 50.00%.
        holder.setText(R.id.work_area_customer_service_list_item_collectionrate, new DecimalFormat("0.00%").format(item.getYearRank()));
    }
}
