package info.jalnoria.taurus.adapter.todo;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.repair.RepairCustomerTodoEntity;

import java.util.List;

/**
 * 客服 报修
 */

public class CustomerTodoAdapter extends BaseQuickAdapter<RepairCustomerTodoEntity, BaseViewHolder> {
    public CustomerTodoAdapter(int layoutResId, List<RepairCustomerTodoEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RepairCustomerTodoEntity item) {
        helper.itemView.getContext();
        // Only statuses 20, 15, 10, 5, 3 and 0 set a color, with 3 and 0 sharing #FE5522; for
        // example, 15 gives #FF6633. Any other value leaves item_todo_status with whatever color
        // the recycled view already had.
        switch (item.getStatus()){
            case 20:
                helper.setTextColor(R.id.item_todo_status,Color.parseColor("#4A90E2"));
                break;
            case 15:
                helper.setTextColor(R.id.item_todo_status,Color.parseColor("#FF6633"));
                break;
            case 10:
                helper.setTextColor(R.id.item_todo_status,Color.parseColor("#EC9D5A"));
                break;
            case 5:
                helper.setTextColor(R.id.item_todo_status,Color.parseColor("#E72119"));
                break;
            case 3:
                helper.setTextColor(R.id.item_todo_status,Color.parseColor("#FE5522"));
                break;
            case 0:
                helper.setTextColor(R.id.item_todo_status,Color.parseColor("#FE5522"));
                break;
        }
        helper.setText(R.id.item_todo_status,item.getStatusName());
        helper.setText(R.id.item_todo_title,item.getContents());
    }
}
