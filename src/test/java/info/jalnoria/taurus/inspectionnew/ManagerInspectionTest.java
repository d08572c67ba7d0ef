/*
 * Walks a manager through one inspection task against the fake server, as a finger would. The task
 * list is opened, its first task is selected and started, and the test checks that the server
 * marked the task's process as started. It then opens the first point, records the first item as
 * normal through the screen the result button opens, and checks both the server record and the
 * item's button. Each step waits on the screen or the server before the next tap, because every
 * list is filled from server replies.
 */
package info.jalnoria.taurus.inspectionnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import erpserver.Store;
import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.ui.activity.inspection.InspectionAddExceActivity;
import info.jalnoria.taurus.ui.activity.managerinspection.ManagerInspectionActivity;
import info.jalnoria.taurus.ui.activity.managerinspection.ManagerInspectionPointListActivity;
import info.jalnoria.taurus.ui.activity.managerinspection.ManagerInspectipnDetailActivity;

/** Manager inspection: a task started, its points listed, an item found normal. */
@RunWith(RobolectricTestRunner.class)
public class ManagerInspectionTest {

    @Before
    public void setUp() {
        // Runs before each test. It starts the fake server, binds the step service, grants the
        // permissions, and stores the login keys and a location fix, so every screen sees a
        // signed-in user.
        Ui.signedIn();
    }

    private static String text(android.view.View v, int id) {
        // The cast throws if the view under id is not a TextView.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void inspectAsManager() {
        // This is the fake server's own data, so the assertions below check what the screens
        // actually sent, not just what they display.
        Store store = TestSupport.server().routes.store;
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ManagerInspectionActivity.class).putExtra("type", 5);
        Activity list = TestSupport.start(ManagerInspectionActivity.class, open);
        RecyclerView tasks = list.findViewById(R.id.inspection_select_list);
        // The task list fills from a server reply, so the test waits for both rows before reading
        // the first one.
        TestSupport.waitFor(() -> Ui.count(tasks) == 2);
        assertEquals("经理日巡检", text(Ui.row(tasks, 0), R.id.item_title));

        // A task must be selected before the start button is tapped. Ui.following then runs the
        // looper in 500 ms steps until the point list has been started.
        Ui.click(Ui.row(tasks, 0));
        Ui.click(list.findViewById(R.id.list_bottom_start));
        Activity points = Ui.following(list);
        assertTrue(points instanceof ManagerInspectionPointListActivity);
        // Starting the task sets process ip703's status to "1" on the server before the point list
        // opens.
        assertEquals("1", store.get("inspProcess", "ip703").getString("status"));
        RecyclerView pointRows = points.findViewById(R.id.point_list_list);
        TestSupport.waitFor(() -> Ui.count(pointRows) == 2);
        assertEquals("安全管理", text(Ui.row(pointRows, 0), R.id.point_name_text));

        Ui.click(Ui.row(pointRows, 0));
        Activity detail = Ui.following(points);
        assertTrue(detail instanceof ManagerInspectipnDetailActivity);
        RecyclerView items = detail.findViewById(R.id.manager_inspection_detail_list);
        assertEquals(2, Ui.count(items));
        // The first result button does not record the result by itself. It opens the add screen,
        // and the result reaches the server only after that screen is confirmed.
        Ui.click(Ui.row(items, 0).findViewById(R.id.sapce_device_result1));
        Activity normal = Ui.following(detail);
        assertTrue(normal instanceof InspectionAddExceActivity);
        Ui.click(normal.findViewById(R.id.button_confirm));
        TestSupport.waitFor(normal::isFinishing);
        // After the confirm, item ii704 has result "0" on the server.
        assertEquals("0", store.get("inspItem", "ii704").getString("result"));
        // The detail list refreshes after the add screen closes, so the test waits until the first
        // row's button shows as selected.
        TestSupport.waitFor(() -> Ui.row(items, 0).findViewById(R.id.sapce_device_result1).isSelected());
    }
}
