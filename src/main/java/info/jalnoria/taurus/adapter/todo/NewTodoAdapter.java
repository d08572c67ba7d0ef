package info.jalnoria.taurus.adapter.todo;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.repair.RepairNewTodoEntity;

import java.util.List;

/**
 * 报修
 */

public class NewTodoAdapter extends BaseQuickAdapter<RepairNewTodoEntity, BaseViewHolder> {
    public NewTodoAdapter(int layoutResId, List<RepairNewTodoEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RepairNewTodoEntity item) {
        helper.itemView.getContext();
        // Codes 1080, 1070, 1060, 1030, 1010 and 0 each set a color, with 1010 and 0 both using
        // #FE5522; for example, 1060 gives #EC9D5A. An unlisted code sets no color and leaves the
        // view's current one.
        switch (item.getStatus()){
            case 1080:
                helper.setTextColor(R.id.item_todo_status,Color.parseColor("#4A90E2"));
                break;
            case 1070:
                helper.setTextColor(R.id.item_todo_status,Color.parseColor("#FF6633"));
                break;
            case 1060:
                helper.setTextColor(R.id.item_todo_status,Color.parseColor("#EC9D5A"));
                break;
            case 1030:
                helper.setTextColor(R.id.item_todo_status,Color.parseColor("#E72119"));
                break;
            case 1010:
                helper.setTextColor(R.id.item_todo_status,Color.parseColor("#FE5522"));
                break;
            case 0:
                helper.setTextColor(R.id.item_todo_status,Color.parseColor("#FE5522"));
                break;
        }
        // The status view shows getBtnName, not a status name.
        helper.setText(R.id.item_todo_status,item.getBtnName());
        helper.setText(R.id.item_todo_title,item.getName());
    }
}
