/*
 * Binds each AllTodoEntity to a list row by writing its name into item_todo_title;
 * BaseQuickAdapter inflates the layout given to the constructor and calls convert each time a row
 * is bound.
 */
package info.jalnoria.taurus.adapter.todo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.repair.AllTodoEntity;

import java.util.List;

public class AllTodoAdapter extends BaseQuickAdapter<AllTodoEntity, BaseViewHolder> {
    public AllTodoAdapter(int layoutResId, List<AllTodoEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllTodoEntity item) {
        helper.itemView.getContext();
        helper.setText(R.id.item_todo_title,item.getName());
    }
}
