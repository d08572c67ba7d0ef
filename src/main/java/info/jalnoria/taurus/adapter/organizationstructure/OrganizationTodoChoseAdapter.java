package info.jalnoria.taurus.adapter.organizationstructure;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.todo.TodoAreaBean;

import java.util.List;

/**
 * Area list for choosing a todo area.
 */
public class OrganizationTodoChoseAdapter extends BaseQuickAdapter<TodoAreaBean, BaseViewHolder> {
    public OrganizationTodoChoseAdapter(int layoutResId, List<TodoAreaBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TodoAreaBean entity) {
        // A null entry leaves the row untouched, so a reused row keeps its previous name.
        if (entity!=null){
            baseViewHolder.setText(R.id.todo_chose_area_name,entity.getName());
        }

    }
}
