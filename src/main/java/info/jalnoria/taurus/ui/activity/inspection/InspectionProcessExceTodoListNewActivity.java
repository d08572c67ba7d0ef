/*
 * Same pending and handled exception tabs as the parent; only the header title differs.
 */
package info.jalnoria.taurus.ui.activity.inspection;

/**
 * 巡检任务管理（工程项目入口）：巡检异常的待处理/已处理列表。
 */
public class InspectionProcessExceTodoListNewActivity extends InspectionProcessExceTodoListActivity {

    @Override
    protected String title() {
        return "巡检任务管理";
    }
}
