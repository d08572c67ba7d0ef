/*
 * Robolectric tests checking that the engineering and maintenance index screens list their
 * function tiles and that each tile opens its screen. tapTile is the shared helper: it waits out
 * the screens' repeat-tap window, reads the tiles from the grid, and taps the first one with the
 * given name and item type 2. Callers pass the returned index to Ui.following to get the opened
 * screen. Some tests start from the home screen that login returns, others start an index
 * directly. A maintenance list row and its device popup are checked the same way.
 */
package info.jalnoria.taurus.repair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import info.jalnoria.taurus.LoginSupport;
import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.entity.WorkIndexEntity;
import info.jalnoria.taurus.ui.activity.engineproject.EngineProjectIndexActivity;
import info.jalnoria.taurus.ui.activity.environmentmainten.EnvironmentMaintenIndexActivity;
import info.jalnoria.taurus.ui.activity.equipment_maintenance.EquimentMaintenanceListActivity;
import info.jalnoria.taurus.ui.activity.equipment_maintenance.MaintenanceDoWorkActivity;
import info.jalnoria.taurus.ui.activity.inspection.InspectionProcessExceTodoListActivity;
import info.jalnoria.taurus.ui.activity.inspection.InspectionProgressTrackActivity;
import info.jalnoria.taurus.ui.activity.maintenancegreen.MaintenanceGreenIndexActivity;
import info.jalnoria.taurus.ui.activity.maintenanceinspection.MaintenanceIndexActivity;
import info.jalnoria.taurus.ui.activity.ordermainten.OrderMaintenIndexActivity;
import info.jalnoria.taurus.ui.activity.projectLeader.ProjectLeaderIndexActivity;
import info.jalnoria.taurus.ui.activity.todo.DistributionTodoActivity;
import info.jalnoria.taurus.ui.activity.todo.TodoTabActivity;

/** The engineering and maintenance index screens load their functions and open their work. */
@RunWith(RobolectricTestRunner.class)
public class IndexTest {

    /**
     * The screen that login returns; tests that begin from its work grid tap tiles on it.
     */
    private Activity home;

    @Before
    public void setUp() {
        home = LoginSupport.login();
    }

    /** taps the tile with this name (after the 800 ms in which the screens ignore a second tap on a tile) */
    private static Activity tapTile(Activity index, String name) {
        // Most index screens keep their tiles in recyclerView_mainten, so that id is used unless
        // another grid is named.
        return tapTile(index, R.id.recyclerView_mainten, name);
    }

    private static Activity tapTile(Activity index, int gridId, String name) {
        try {
            // This is a real-time sleep of 850 ms, 50 ms beyond the window. A tap right after the
            // previous one would otherwise be ignored.
            Thread.sleep(850);
        } catch (InterruptedException e) {
            // An interrupted sleep becomes a test failure instead of a silent early tap.
            throw new AssertionError(e);
        }
        RecyclerView grid = index.findViewById(gridId);
        @SuppressWarnings("unchecked")
        List<WorkIndexEntity> tiles = (List<WorkIndexEntity>) Ui.rows(grid, 3);
        for (int i = 0; i < tiles.size(); i++) {
            // The name alone is not enough. Only rows with item type 2 are tapped, so a row of
            // another type with the same name is skipped.
            if (name.equals(tiles.get(i).getName()) && tiles.get(i).getItemType() == 2) {
                Ui.tap(grid, i);
                // Returns the index itself, not the new screen; the caller looks up what was
                // started.
                return index;
            }
        }
        throw new AssertionError("no tile " + name);
    }

    @Test
    public void engineeringIndexOpensItsWork() {
        // The engineering index is reached through the home screen's work grid, not
        // recyclerView_mainten.
        Activity index = Ui.following(tapTile(home, R.id.work_recyclerView, "工程项目"));
        assertTrue(index instanceof EngineProjectIndexActivity);
        assertTrue(Ui.following(tapTile(index, "总派单管理")) instanceof DistributionTodoActivity);
        Activity todo = Ui.following(tapTile(index, "待办提醒"));
        assertTrue(todo instanceof TodoTabActivity);
        assertEquals("待办提醒", Ui.text(todo, R.id.include_head_title));
        Activity exce = Ui.following(tapTile(index, "巡检异常待办"));
        assertTrue(exce instanceof InspectionProcessExceTodoListActivity);
        RecyclerView list = exce.findViewById(R.id.recyclerView_todo);
        // The exception to-do list must show at least two rows.
        assertTrue(Ui.rows(list, 2).size() >= 2);
    }

    @Test
    public void maintenanceIndexesLoadTheirFunctions() {
        // screens and tiles are parallel arrays: position i pairs each index screen with the tile
        // it must open. Both have 5 entries, and their lengths must stay equal.
        Class<?>[] screens = {OrderMaintenIndexActivity.class, EnvironmentMaintenIndexActivity.class,
                MaintenanceGreenIndexActivity.class, MaintenanceIndexActivity.class, ProjectLeaderIndexActivity.class};
        String[] tiles = {"派单管理", "派工", "绿化巡检", "维保巡检", "总派单"};
        for (int i = 0; i < screens.length; i++) {
            @SuppressWarnings("unchecked")
            Activity index = TestSupport.start((Class<Activity>) screens[i], null);
            tapTile(index, tiles[i]);
            // Checks only that the tap started some screen, not which one.
            TestSupport.waitFor(() -> shadowOf(index).peekNextStartedActivity() != null);
        }
    }

    @Test
    public void projectLeaderFollowsInspections() {
        Activity index = Ui.following(tapTile(home, R.id.work_recyclerView, "项目负责人"));
        assertTrue(index instanceof ProjectLeaderIndexActivity);
        Activity track = Ui.following(tapTile(index, "巡检跟踪"));
        assertTrue(track instanceof InspectionProgressTrackActivity);
        androidx.viewpager.widget.ViewPager pages = track.findViewById(R.id.view_pager);
        // The pager adds its pages after it starts. The test waits for the first page, then for
        // its list's adapter to have rows.
        TestSupport.waitFor(() -> pages.getChildCount() > 0);
        RecyclerView open = pages.getChildAt(0).findViewById(R.id.recyclerView_inspection_progress_track);
        TestSupport.waitFor(() -> open.getAdapter() != null && open.getAdapter().getItemCount() > 0);
    }

    @Test
    public void maintenanceRowOpensItsWorkAndPicksADevice() {
        Activity list = TestSupport.start(EquimentMaintenanceListActivity.class, null);
        ListView need = list.findViewById(R.id.id_listview_maintenance);
        need.performItemClick(null, 1, 1); // row 0 is the list's header
        Activity work = Ui.following(list);
        assertTrue(work instanceof MaintenanceDoWorkActivity);
        // The work screen must show the job of the tapped row.
        assertEquals("明日新苑电梯保养", Ui.text(work, R.id.id_tv_job));

        Ui.click(work, R.id.id_tv_device);
        // The device picker appears as a popup window, found through the application shadow's
        // latest popup.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView devices = pop.getContentView().findViewById(R.id.mypop_listview);
        devices.performItemClick(null, 1, 1);
        // Row 1 of the popup's list is picked, and its device name must appear in the device
        // field.
        assertEquals("二号楼电梯#1", Ui.text(work, R.id.id_tv_device));
    }
}
