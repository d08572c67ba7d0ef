/*
 * Checks the to-do screens after login. Covered are the all-to-dos tabs, the engineering and
 * distribution lists, a lapsed login, and leaving a screen before a tapped row opens. Lists load
 * asynchronously, so each test waits for rows through Ui.rows and for the next screen through
 * Ui.following before asserting. leaveBeforeTheRowOpens keeps its own activity controller so it
 * can tap a row and destroy the screen at once. It then waits three seconds and asserts that
 * nothing was started. distributeStopTask walks the distribution form's validation order and
 * confirms the task moves from tab 0 to tab 1.
 */
package info.jalnoria.taurus.repair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.weavey.loading.lib.LoadingLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import info.jalnoria.taurus.LoginSupport;
import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.entity.repair.AllTodoEntity;
import info.jalnoria.taurus.entity.repair.DistributionTodoEntity;
import info.jalnoria.taurus.entity.repair.RepairCustomerTodoEntity;
import info.jalnoria.taurus.ui.activity.home.HomeActivity;
import info.jalnoria.taurus.ui.activity.repair.OperateRepairDetilActivity;
import info.jalnoria.taurus.ui.activity.repair.RepairOrderActivity;
import info.jalnoria.taurus.ui.activity.todo.AllTodoTabActivity;
import info.jalnoria.taurus.ui.activity.todo.DistributionOrderActivity;
import info.jalnoria.taurus.ui.activity.todo.DistributionTodoActivity;
import info.jalnoria.taurus.ui.activity.todo.TodoTabActivity;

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
        // Started with an explicit intent; the header title must read 全部待办.
        assertEquals("全部待办", Ui.text(tabs, R.id.include_head_title));
        RecyclerView todos = Ui.page(tabs, 0);
        @SuppressWarnings("unchecked")
        List<AllTodoEntity> rows = (List<AllTodoEntity>) Ui.rows(todos, 4);
        // Keeps the last row whose task type is TE002. A value of -1 means no such row, and the
        // assertion then prints the rows.
        int engineer = -1;
        for (int i = 0; i < rows.size(); i++) {
            if ("TE002".equals(rows.get(i).getTaskType())) {
                engineer = i;
            }
        }
        assertTrue(rows.toString(), engineer >= 0);
        // The row's title view must show the entity's name, and tapping that row must open the
        // repair detail screen.
        assertEquals(rows.get(engineer).getName(), Ui.rowText(todos, engineer, R.id.item_todo_title));
        Ui.tap(todos, engineer);
        Activity detail = Ui.following(tabs);
        assertTrue(detail instanceof OperateRepairDetilActivity);

        RecyclerView online = Ui.page(tabs, 1);
        // The online tab must list exactly as many rows as stored repairOrders with status 0. rows
        // returns once that many have loaded, and the size check fails if more appear.
        int waiting = TestSupport.server().routes.store.find("repairOrder", o -> o.getIntValue("status") == 0).size();
        assertEquals(waiting, Ui.rows(online, waiting).size());
    }

    @Test
    public void lapsedLoginEndsTheTodoSpinner() {
        // Removes user u1 from the server's store. The spinner must then end in the Empty state,
        // and the lapsed-login toast must show instead of an endless load.
        TestSupport.server().routes.store.delete("user", "u1");
        Activity tabs = TestSupport.start(AllTodoTabActivity.class, null);
        // The LoadingLayout wrapping the tab's list reports whether it is loading, empty or
        // showing data.
        LoadingLayout todos = (LoadingLayout) Ui.page(tabs, 0).getParent();
        TestSupport.waitFor(() -> todos.getStatus() == LoadingLayout.Empty);
        assertEquals("登录已失效，请重新登录", TestSupport.lastToast());
    }

    /** taps the row at position on the tab at page, leaves the screen at once, and lets the row's details arrive */
    private static void leaveBeforeTheRowOpens(Class<? extends Activity> cls, String type, int page, int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        // type is optional; callers pass null for screens opened without it.
        if (type != null) {
            intent.putExtra("type", type);
        }
        // Built through Robolectric directly so the controller stays at hand to pause, stop and
        // destroy the activity.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        RecyclerView list = Ui.page(c.get(), page);
        // Waits until the row at position exists before clicking it.
        Ui.rows(list, position + 1);
        // Clicks without idling the looper, unlike Ui.tap, so the row's request is still pending
        // when the screen is destroyed.
        Ui.row(list, position).performClick();
        c.get().finish();
        c.pause().stop().destroy();
        // The condition stays false until three wall-clock seconds pass, giving any late response
        // time to arrive.
        long end = System.currentTimeMillis() + 3000;
        TestSupport.waitFor(() -> System.currentTimeMillis() > end);
        // The destroyed screen must not have started any activity when the response came.
        assertNull(shadowOf(c.get()).peekNextStartedActivity());
    }

    @Test
    public void leavingBeforeAnOnlineOrderOpensIsQuiet() {
        // Page 1 of the all-to-dos screen is the online order list used in
        // allTodosOpenTheirScreens.
        leaveBeforeTheRowOpens(AllTodoTabActivity.class, null, 1, 0);
    }

    @Test
    public void leavingBeforeATodoOpensIsQuiet() {
        Activity tabs = TestSupport.start(AllTodoTabActivity.class, null);
        @SuppressWarnings("unchecked")
        List<AllTodoEntity> rows = (List<AllTodoEntity>) Ui.rows(Ui.page(tabs, 0), 4);
        int desk = 0;
        // Finds the first TK001 row; if none exists the loop ends with an
        // IndexOutOfBoundsException.
        while (!"TK001".equals(rows.get(desk).getTaskType())) {
            desk++;
        }
        leaveBeforeTheRowOpens(AllTodoTabActivity.class, null, 0, desk);
    }

    @Test
    public void leavingBeforeADeskOrderOpensIsQuiet() {
        leaveBeforeTheRowOpens(TodoTabActivity.class, "customer", 0, 0);
    }

    @Test
    public void leavingBeforeAStopTaskOpensIsQuiet() {
        leaveBeforeTheRowOpens(DistributionTodoActivity.class, null, 0, 0);
    }

    @Test
    public void leavingBeforeAGivenStopTaskOpensIsQuiet() {
        // Page 1 holds stop tasks that have already been given, as distributeStopTask shows.
        leaveBeforeTheRowOpens(DistributionTodoActivity.class, null, 1, 0);
    }

    /** 工程项目 → 待办提醒: the engineer's to-do rows open their order */
    @Test
    public void engineeringTodoRowOpensItsOrder() {
        // Opened with type engine. The first row's contents must reappear on the order screen that
        // the row opens.
        Activity tabs = TestSupport.start(TodoTabActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TodoTabActivity.class).putExtra("type", "engine"));
        RecyclerView todo = Ui.page(tabs, 0);
        @SuppressWarnings("unchecked")
        List<RepairCustomerTodoEntity> rows = (List<RepairCustomerTodoEntity>) Ui.rows(todo, 1);
        String contents = rows.get(0).getContents();
        Ui.tap(todo, 0);
        Activity order = Ui.following(tabs);
        assertTrue(order instanceof RepairOrderActivity);
        assertEquals(contents, Ui.text(order, R.id.repair_contents));
    }

    @Test
    public void distributeStopTask() {
        Activity tabs = Ui.service(home, "分配待处理");
        assertTrue(tabs instanceof DistributionTodoActivity);
        RecyclerView todo = Ui.page(tabs, 0);
        @SuppressWarnings("unchecked")
        List<DistributionTodoEntity> rows = (List<DistributionTodoEntity>) Ui.rows(todo, 2);
        // Row count before giving the task, compared after submit to show exactly one row left tab
        // 0.
        int before = rows.size();
        String id = rows.get(0).getId();
        Ui.tap(todo, 0);
        Activity order = Ui.following(tabs);
        assertTrue(order instanceof DistributionOrderActivity);

        Ui.click(order, R.id.btn_repair_order);
        // The approval opinion is checked before the worker, so the missing-opinion toast comes
        // first.
        assertEquals("请填写审批意见", TestSupport.lastToast());
        Ui.type(order, R.id.tv_result, "安排清理");
        Ui.click(order, R.id.btn_repair_order);
        assertEquals("请选择巡检人员", TestSupport.lastToast());
        Ui.click(order, R.id.content1_tv_operator);
        ListView choices = ((AlertDialog) Ui.dialog()).getListView();
        // Clicks position 1, the second entry of the worker list dialog; the field must then show
        // 李师傅.
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        assertEquals("李师傅", Ui.text(order, R.id.content1_tv_operator));
        Ui.click(order, R.id.btn_repair_order);
        Ui.waitFinished(order);

        // The stored inspectionStop record with this id must now have status 1.
        assertEquals("1", Ui.record("inspectionStop", id).getString("status"));
        // Tab 0 must shrink by exactly one row, and tab 1 must come to hold a row with the task's
        // id.
        TestSupport.waitFor(() -> Ui.data(todo).size() == before - 1);
        RecyclerView done = Ui.page(tabs, 1);
        TestSupport.waitFor(() -> ((List<?>) Ui.rows(done, 1)).stream().anyMatch(o -> id.equals(((DistributionTodoEntity) o).getId())));
    }
}
