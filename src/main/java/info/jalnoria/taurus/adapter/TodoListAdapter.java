/*
 * Binds a to-do list with two item types: 1 is a section title with a "更多" (more) link, and 2 is a
 * content line. Both show the entity's name.
 */
package info.jalnoria.taurus.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.TodoListEntity;

import java.util.List;

public class TodoListAdapter extends BaseMultiItemQuickAdapter<TodoListEntity,BaseViewHolder> {


    public TodoListAdapter(List<TodoListEntity> data) {
        super(data);
        addItemType(1, R.layout.todolist_title);
        addItemType(2, R.layout.todolist_content);
    }

    @Override
    protected void convert(BaseViewHolder holder, TodoListEntity item) {
        switch (holder.getItemViewType()){
            case 1:
                holder.setText(R.id.todolist_title, item.getName());
                // addOnClickListener registers the link's id with the adapter, so taps go to the
                // child-click listener the caller sets on the adapter rather than being handled
                // here.
                holder.setText(R.id.todolist_right, "更多")
                        .addOnClickListener(R.id.todolist_right);
                break;
            case 2:
                holder.setText(R.id.todolist_content,item.getName());
                break;
        }

    }
}
