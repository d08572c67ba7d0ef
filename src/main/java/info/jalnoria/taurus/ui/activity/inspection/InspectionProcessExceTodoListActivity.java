package info.jalnoria.taurus.ui.activity.inspection;

import androidx.fragment.app.Fragment;

import info.jalnoria.taurus.ui.activity.todo.BaseTodoTabActivity;
import info.jalnoria.taurus.ui.fragment.todo.ExecProcessTodoListFragment;

/**
 * 巡检流程异常待办：待处理/已处理两个Tab，点一条打开异常详情处理。
 */
public class InspectionProcessExceTodoListActivity extends BaseTodoTabActivity {

    @Override
    protected String title() {
        return "巡检异常待办";
    }

    @Override
    protected String[] tabs() {
        return new String[]{"待处理", "已处理"};
    }

    @Override
    protected Fragment fragment(int position) {
        // The fragment gets a 1-based index: tab 0 (pending) passes 1 and tab 1 (handled) passes
        // 2. entryType comes from the base class.
        return ExecProcessTodoListFragment.getInstance(position + 1, entryType);
    }
}
