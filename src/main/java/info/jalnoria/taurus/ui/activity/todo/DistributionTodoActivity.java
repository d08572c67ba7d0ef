package info.jalnoria.taurus.ui.activity.todo;

import androidx.fragment.app.Fragment;

import info.jalnoria.taurus.ui.fragment.todo.DistributionTodoCompleteFragment;
import info.jalnoria.taurus.ui.fragment.todo.DistributionTodoListFragment;

/**
 * 总派单管理：待分配/已分配两个Tab，点一条打开派单详情（DistributionOrderActivity）把任务派给员工。
 */
public class DistributionTodoActivity extends BaseTodoTabActivity {

    @Override
    protected String title() {
        return "总派单管理";
    }

    @Override
    protected String[] tabs() {
        return new String[]{"待分配", "已分配"};
    }

    @Override
    protected Fragment fragment(int position) {
        // Tab 0 shows DistributionTodoListFragment with 1, and tab 1 shows
        // DistributionTodoCompleteFragment with 2. Each also gets the entry type read by the base
        // class.
        return position == 0 ? DistributionTodoListFragment.getInstance(1, entryType)
                : DistributionTodoCompleteFragment.getInstance(2, entryType);
    }
}
