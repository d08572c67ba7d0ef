/*
 * Uses the base two-tab layout and tab names; one fragment class serves both tabs.
 */
package info.jalnoria.taurus.ui.activity.todo;

import androidx.fragment.app.Fragment;

import info.jalnoria.taurus.ui.fragment.todo.CustomerTodoListFragment;

/**
 * 维修待办：待办/已办两个Tab（extra "type"：customer 客户之声入口，engine 工程入口）。
 */
public class TodoTabActivity extends BaseTodoTabActivity {

    @Override
    protected String title() {
        // Only the exact entry type "customer" gives the customer title. "engine", the default, or
        // any other value gives the other title.
        return "customer".equals(entryType) ? "客户之声" : "待办提醒";
    }

    @Override
    protected Fragment fragment(int position) {
        // The fragment gets position + 1, so tab 0 passes 1 and tab 1 passes 2.
        return CustomerTodoListFragment.getInstance(position + 1, entryType);
    }
}
