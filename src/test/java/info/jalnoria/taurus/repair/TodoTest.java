package info.jalnoria.taurus.repair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.weavey.loading.lib.LoadingLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import info.jalnoria.taurus.LoginSupport;
import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.entity.repair.AllTodoEntity;
import info.jalnoria.taurus.entity.repair.DistributionTodoEntity;
import info.jalnoria.taurus.ui.activity.home.HomeActivity;
import info.jalnoria.taurus.ui.activity.repair.OperateRepairDetilActivity;
import info.jalnoria.taurus.ui.activity.todo.AllTodoTabActivity;
import info.jalnoria.taurus.ui.activity.todo.DistributionOrderActivity;
import info.jalnoria.taurus.ui.activity.todo.DistributionTodoActivity;

/** All to-dos in tabs, and giving an inspection stop task to a worker. */
@RunWith(RobolectricTestRunner.class)
public class TodoTest {

    private HomeActivity home;

    @Before
    public void setUp() {
        home = LoginSupport.login();
    }

    @Test
    public void allTodosOpenTheirScreens() {
        Activity tabs = TestSupport.start(AllTodoTabActivity.class, new Intent(RuntimeEnvironment.getApplication(), AllTodoTabActivity.class));
        assertEquals("全部待办", Ui.text(tabs, R.id.include_head_title));
        RecyclerView todos = Ui.page(tabs, 0);
        @SuppressWarnings("unchecked")
        List<AllTodoEntity> rows = (List<AllTodoEntity>) Ui.rows(todos, 4);
        int engineer = -1;
        for (int i = 0; i < rows.size(); i++) {
            if ("TE002".equals(rows.get(i).getTaskType())) {
                engineer = i;
            }
        }
        assertTrue(rows.toString(), engineer >= 0);
        assertEquals(rows.get(engineer).getName(), Ui.rowText(todos, engineer, R.id.item_todo_title));
        Ui.tap(todos, engineer);
        Activity detail = Ui.following(tabs);
        assertTrue(detail instanceof OperateRepairDetilActivity);

        RecyclerView online = Ui.page(tabs, 1);
        int waiting = TestSupport.server().routes.store.find("repairOrder", o -> o.getIntValue("status") == 0).size();
        assertEquals(waiting, Ui.rows(online, waiting).size());
    }

    @Test
    public void lapsedLoginEndsTheTodoSpinner() {
        TestSupport.server().routes.store.delete("user", "u1");
        Activity tabs = TestSupport.start(AllTodoTabActivity.class, null);
        LoadingLayout todos = (LoadingLayout) Ui.page(tabs, 0).getParent();
        TestSupport.waitFor(() -> todos.getStatus() == LoadingLayout.Empty);
        assertEquals("登录已失效，请重新登录", TestSupport.lastToast());
    }

    @Test
    public void distributeStopTask() {
        Activity tabs = Ui.service(home, "分配待处理");
        assertTrue(tabs instanceof DistributionTodoActivity);
        RecyclerView todo = Ui.page(tabs, 0);
        @SuppressWarnings("unchecked")
        List<DistributionTodoEntity> rows = (List<DistributionTodoEntity>) Ui.rows(todo, 2);
        int before = rows.size();
        String id = rows.get(0).getId();
        Ui.tap(todo, 0);
        Activity order = Ui.following(tabs);
        assertTrue(order instanceof DistributionOrderActivity);

        Ui.click(order, R.id.btn_repair_order);
        assertEquals("请填写审批意见", TestSupport.lastToast());
        Ui.type(order, R.id.tv_result, "安排清理");
        Ui.click(order, R.id.btn_repair_order);
        assertEquals("请选择巡检人员", TestSupport.lastToast());
        Ui.click(order, R.id.content1_tv_operator);
        ListView choices = ((AlertDialog) Ui.dialog()).getListView();
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        assertEquals("李师傅", Ui.text(order, R.id.content1_tv_operator));
        Ui.click(order, R.id.btn_repair_order);
        Ui.waitFinished(order);

        assertEquals("1", Ui.record("inspectionStop", id).getString("status"));
        TestSupport.waitFor(() -> Ui.data(todo).size() == before - 1);
        RecyclerView done = Ui.page(tabs, 1);
        TestSupport.waitFor(() -> ((List<?>) Ui.rows(done, 1)).stream().anyMatch(o -> id.equals(((DistributionTodoEntity) o).getId())));
    }
}
