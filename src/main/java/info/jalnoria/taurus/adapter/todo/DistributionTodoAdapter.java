package info.jalnoria.taurus.adapter.todo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.repair.DistributionTodoEntity;

import java.util.List;

/**
 * Binds the status label and name of each DistributionTodoEntity; unlike the repair adapters, no
 * status color is set.
 */
public class DistributionTodoAdapter extends BaseQuickAdapter<DistributionTodoEntity, BaseViewHolder> {

    public DistributionTodoAdapter(int layoutResId, List<DistributionTodoEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DistributionTodoEntity item) {
        helper.itemView.getContext();
        helper.setText(R.id.item_todo_status,item.getStatusName());
        helper.setText(R.id.item_todo_title,item.getName());
    }
}
