/*
 * Shows a room's repair details as a numbered list. Each row holds a running number plus the
 * description, date and status of one repair entry.
 */
package info.jalnoria.taurus.adapter.chargecode;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.chargecode.RoomDetailEntity;

import java.util.List;

public class RepairListAdapter extends BaseQuickAdapter<RoomDetailEntity.RepairsDTO.DetailsDTO, BaseViewHolder> {
    public RepairListAdapter(int layoutResId, List<RoomDetailEntity.RepairsDTO.DetailsDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RoomDetailEntity.RepairsDTO.DetailsDTO detailEntity) {
        // The displayed number is the position plus one, so the third row shows 3 whatever data
        // the entry holds.
        holder.setText(R.id.repair_num_tv,String.valueOf((holder.getPosition()+1)));
        holder.setText(R.id.repair_content_tv,detailEntity.getDescription());
        holder.setText(R.id.repair_date_tv,detailEntity.getDate());
        holder.setText(R.id.repair_status_tv,detailEntity.getStatus());
    }
}
