/*
 * Binds repair-record rows, each showing the repair time, formatted by TimeUtil from the record's
 * long value, and the person who received the repair.
 */
package info.jalnoria.taurus.adapter.repair;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.repair.RepairRecordItemEntity;
import info.jalnoria.taurus.utils.TimeUtil;

import java.util.List;

public class RepairRecordAdapter extends BaseQuickAdapter<RepairRecordItemEntity, BaseViewHolder> {

    public RepairRecordAdapter(int layoutResId, List<RepairRecordItemEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RepairRecordItemEntity item) {
        long startEliminePersons = item.getRepairDate();
        // A value of 0 is treated as unset and shows an empty string instead of a formatted time.
        helper.setText(R.id.item_leave_rec_time , startEliminePersons != 0L ? TimeUtil.getDateMillsWithLong(startEliminePersons) : "");

        // A null or empty receiver shows 无, so a recycled row never keeps another record's name.
        if (!TextUtils.isEmpty(item.getReceptionPerson())) {
            helper.setText(R.id.item_leave_rec_type, item.getReceptionPerson());
        } else {
            helper.setText(R.id.item_leave_rec_type, "无");
        }
    }
}
