/*
 * Robolectric tests for the inspection anomaly screens, checked against the records in
 * TestSupport.server().routes.store. Each test starts a screen with TestSupport.start, polls its
 * RecyclerView through Ui.count and Ui.row until the rows arrive, then taps through the screens
 * and checks both what they show and what the store holds afterwards. setUp signs in before every
 * test. The last test swaps the stop-list route for its own handler and puts the saved handler
 * back in a finally block, so that a failing wait cannot leave the swapped route in place for
 * later tests.
 */
package info.jalnoria.taurus.inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import erpserver.Routes;
import erpserver.Store;
import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.event.Event_Refresh_ExecExHanded;
import info.jalnoria.taurus.ui.activity.inspection.InspectionExceDetilActivity;
import info.jalnoria.taurus.ui.activity.inspection.InspectionProcessExceListActivity;
import info.jalnoria.taurus.ui.activity.inspection.InspectionProcessStopListActivity;
import info.jalnoria.taurus.ui.activity.inspection.InspectionProgressTrackActivity;
import info.jalnoria.taurus.ui.activity.inspection.InspectionProgressTrackDetailActivity;

/** Inspection anomalies: handled from the open list, and followed in the progress tracking. */
@RunWith(RobolectricTestRunner.class)
public class InspectionExceptionTest {

    @Before
    public void setUp() {
        // Runs before each test, so every screen below is started by a signed-in user.
        Ui.signedIn();
    }

    @Test
    public void handleAnAnomaly() {
        Activity list = TestSupport.start(InspectionProcessExceListActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.recyclerView_exce);
        // The scan below needs the list to be loaded first. The count taken after this wait
        // becomes the baseline for the last check.
        TestSupport.waitFor(() -> Ui.count(rows) >= 2);
        int before = Ui.count(rows);
        // -1 means no row was found. The loop keeps the last row whose title starts with 消防通道, and
        // the assert fails if no row matches.
        int mine = -1;
        for (int i = 0; i < before; i++) {
            if (((TextView) Ui.row(rows, i).findViewById(R.id.title_unit)).getText().toString().startsWith("消防通道")) {
                mine = i;
            }
        }
        assertTrue(mine >= 0);
        Ui.click(Ui.row(rows, mine));
        Activity detail = Ui.following(list);
        assertTrue(detail instanceof InspectionExceDetilActivity);
        // The detail fills in after its request answers, so the test polls for the anomaly text
        // instead of reading it right away.
        TestSupport.waitFor(() -> "消防通道堆放杂物".equals(TestSupport.text(detail, R.id.tv_repairer_detil)));

        Ui.click(detail.findViewById(R.id.btn_repair_order));
        // With an empty opinion, the first submit only raises this toast and leaves the screen
        // open for the second submit.
        assertEquals("请填写办理意见", TestSupport.lastToast());
        ((EditText) detail.findViewById(R.id.orepair_et)).setText("杂物已清理");
        Ui.click(detail.findViewById(R.id.btn_repair_order));
        // The detail finishes only after a successful submit. Waiting for that ensures the request
        // has reached the server before the store is read.
        TestSupport.waitFor(detail::isFinishing);
        assertEquals("1", TestSupport.server().routes.store.get("inspItemExce", "ie701").getString("status"));
        // The open list reloads once the detail closes and should lose exactly the handled row,
        // for example going from 3 rows to 2.
        TestSupport.waitFor(() -> Ui.count(rows) == before - 1);
    }

    @Test
    public void followAnomaliesInTheTracking() {
        Activity track = TestSupport.start(InspectionProgressTrackActivity.class, null);
        androidx.viewpager.widget.ViewPager pages = track.findViewById(R.id.view_pager);
        // The pager's pages are not there at once. Waiting for a first child ensures page 0 exists
        // before its list is looked up.
        TestSupport.waitFor(() -> pages.getChildCount() > 0);
        RecyclerView open = pages.getChildAt(0).findViewById(R.id.recyclerView_inspection_progress_track);
        // The expected count comes from the store: every anomaly whose status is not "1". Handled
        // ones are excluded by the same rule the list is checked against.
        int unhandled = TestSupport.server().routes.store.find("inspItemExce", e -> !"1".equals(e.getString("status"))).size();
        TestSupport.waitFor(() -> Ui.count(open) == unhandled);

        pages.setCurrentItem(1);
        // Reads child 1 after the switch. This relies on the pager holding both pages as children,
        // in page order.
        RecyclerView handled = pages.getChildAt(1).findViewById(R.id.recyclerView_inspection_progress_track);
        TestSupport.waitFor(() -> Ui.count(handled) == 2);
        // The detail opens from the row's go-detail view, not from a tap on the row itself.
        Ui.click(Ui.row(handled, 0).findViewById(R.id.inspection_progress_track_list_godetail));
        Activity detail = Ui.following(track);
        assertTrue(detail instanceof InspectionProgressTrackDetailActivity);
        TestSupport.waitFor(() -> "李四".equals(TestSupport.text(detail, R.id.tv_inspection_progress_track_detail_rectifier)));
    }

    @Test
    public void aSearchInTheTrackingListsOnlyMatchingAnomalies() {
        Store store = TestSupport.server().routes.store;
        // Adds 21 copies of ie701, each with the id removed. Copies 0–10 say 地面渗水, which makes 11
        // rows, and copies 11–20 say 墙面污损, which makes 10.
        for (int i = 0; i < 21; i++) {
            JSONObject e = store.get("inspItemExce", "ie701").clone();
            e.remove("id");
            e.put("exceExplain", (i < 11 ? "地面渗水" : "墙面污损") + i);
            store.insert("inspItemExce", e);
        }
        Activity track = TestSupport.start(InspectionProgressTrackActivity.class, null);
        androidx.viewpager.widget.ViewPager pages = track.findViewById(R.id.view_pager);
        TestSupport.waitFor(() -> pages.getChildCount() > 0);
        RecyclerView open = pages.getChildAt(0).findViewById(R.id.recyclerView_inspection_progress_track);
        // scrolled to the second page, then searched: 11 matches, on two pages
        TestSupport.waitFor(() -> Ui.row(open, 9) != null && Ui.count(open) == 20);
        ((SearchView) pages.getChildAt(0).findViewById(R.id.searchView_inspection_progress_track)).setQuery("渗水", false);
        // Polling both row 0 and the count waits until the list has been rebound from the top with
        // the filtered rows, not merely shortened.
        TestSupport.waitFor(() -> Ui.row(open, 0) != null && Ui.count(open) == 11);
        for (int i = 0; i < 11; i++) {
            // Every one of the 11 rows must be a 地面渗水 copy. A 墙面污损 copy, numbered 11 or above,
            // would fail here.
            assertTrue(((TextView) Ui.row(open, i).findViewById(R.id.inspection_progress_track_list_error_desc)).getText().toString().startsWith("地面渗水"));
        }
    }

    @Test
    public void aRefreshWithNoStopsLeavesNoOldRowShown() {
        Activity list = TestSupport.start(InspectionProcessStopListActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.recyclerView_exce);
        // Reaches row 1 while the original route still serves the stops, so that the list has
        // shown rows before the empty refresh. The returned row is not checked.
        Ui.row(rows, 1);
        // the stops are all handled: the server answers the refresh with no obj
        String path = "/inspection/process/getStopList";
        // Kept so that the finally block can restore the normal handler.
        Routes.Handler stops = TestSupport.server().routes.route(path);
        TestSupport.server().routes.add(path, req -> null);
        try {
            // The list is expected to reload on this event, just as it does after a stop is
            // handled elsewhere.
            EventBus.getDefault().post(new Event_Refresh_ExecExHanded(true));
            TestSupport.waitFor(() -> Ui.count(rows) == 0);
        } finally {
            TestSupport.server().routes.add(path, stops);
        }
        // Beyond the count being zero, no view holder may remain at position 0, so no row from the
        // earlier load is left on screen.
        assertEquals(null, rows.findViewHolderForAdapterPosition(0));
    }
}
