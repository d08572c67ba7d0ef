package info.jalnoria.taurus.ui.activity.todo;

import androidx.fragment.app.Fragment;

import info.jalnoria.taurus.ui.fragment.todo.AllOrderListFragment;
import info.jalnoria.taurus.ui.fragment.todo.AllTodoListFragment;

/**
 * 全部待办：我的所有待办事项，以及全部在线报修工单。
 */
public class AllTodoTabActivity extends BaseTodoTabActivity {

    @Override
    protected String title() {
        return "全部待办";
    }

    @Override
    protected String[] tabs() {
        return new String[]{"待办事项", "在线报修"};
    }

    @Override
    protected Fragment fragment(int position) {
        // Tab 0 shows AllTodoListFragment and tab 1 shows AllOrderListFragment. Both get 1 and the
        // entry type, which the base class sets before the pager asks for pages.
        return position == 0 ? AllTodoListFragment.getInstance(1, entryType)
                : AllOrderListFragment.getInstance(1, entryType);
    }
}
