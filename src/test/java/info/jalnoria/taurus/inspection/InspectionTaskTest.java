/*
 * Robolectric tests that follow inspection tasks through their screens and check what the server's
 * store records afterwards. A task list leads to its points, where a scanned code opens a point's
 * form. A process inspection, opened from InspectionActivity's first page, leads to item forms,
 * room lists, the walked route and the map. The private helpers form a chain: inspections() starts
 * the screen and selects the in-progress task, task() opens it, and firstItems() waits for the
 * first category's items. Each test uses the start of that chain it needs. The route tests move
 * the location through the taurus.lat system property and advance the main looper 15 seconds to
 * get a second fix. One test wraps a route handler and restores it in finally.
 */
package info.jalnoria.taurus.inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Polyline;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import erpserver.Routes;
import erpserver.Store;
import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectionProcess;
import info.jalnoria.taurus.ui.activity.inspection.InspectNewUserMapActivity;
import info.jalnoria.taurus.ui.activity.inspection.InspectUserMapActivity;
import info.jalnoria.taurus.ui.activity.inspection.InspectionActivity;
import info.jalnoria.taurus.ui.activity.inspection.InspectionAddExceActivity;
import info.jalnoria.taurus.ui.activity.inspection.InspectionExceListActivity;
import info.jalnoria.taurus.ui.activity.inspection.InspectionPointInspectionActivity;
import info.jalnoria.taurus.ui.activity.inspection.InspectionPointListActivity;
import info.jalnoria.taurus.ui.activity.inspection.InspectionRoomProcessListActivity;
import info.jalnoria.taurus.ui.activity.inspection.InspectionTaskListActivity;
import info.jalnoria.taurus.ui.activity.inspection.InspectionTaskNewActivity;

/** Inspection tasks: a task's points inspected by code, a process inspection's items, and the route walked during it. */
@RunWith(RobolectricTestRunner.class)
public class InspectionTaskTest {

    /**
     * Assigned in setUp after sign-in. Each test reads back what its screens saved through this
     * store.
     */
    private Store store;

    @Before
    public void setUp() {
        Ui.signedIn();
        store = TestSupport.server().routes.store;
    }

    /**
     * Reads a TextView found under any view, such as a row, whereas TestSupport.text works from an
     * activity.
     */
    private static String text(android.view.View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void inspectPointsOfATask() throws Exception {
        Activity tasks = TestSupport.start(InspectionTaskListActivity.class, null);
        RecyclerView rows = tasks.findViewById(R.id.inspection_select_list);
        TestSupport.waitFor(() -> Ui.count(rows) == 2);
        assertEquals("1号楼日常巡检", text(Ui.row(rows, 0), R.id.item_title));
        Ui.click(Ui.row(rows, 0));
        // The start button acts on the row selected just before it, so the tap on row 0 must come
        // first.
        Ui.click(tasks.findViewById(R.id.list_bottom_start));
        Activity points = Ui.following(tasks);
        assertTrue(points instanceof InspectionPointListActivity);
        RecyclerView pointRows = points.findViewById(R.id.point_list_list);
        TestSupport.waitFor(() -> Ui.count(pointRows) == 2);

        Ui.click(points.findViewById(R.id.point_list_bottom_scan));
        // Feeds a scanned payload back to the point list. It is a JSON object carrying the spot's
        // code, name and location, and the opened point must show that name.
        Ui.answer(points, 1, Ui.scanned("{\"spotCode\":\"SP-001\",\"spotName\":\"1号楼大堂\",\"location\":\"1号楼1层\"}"));
        Activity point = Ui.following(points);
        assertTrue(point instanceof InspectionPointInspectionActivity);
        assertEquals("1号楼大堂", TestSupport.text(point, R.id.detail_point_name));

        Ui.click(point.findViewById(R.id.detail_point_save));
        // Saving with no result chosen only raises this toast and the screen stays open.
        assertEquals("请选择检查结果", TestSupport.lastToast());
        Ui.click(Ui.row(point.findViewById(R.id.detail_point_abnormal), 1));
        ((EditText) point.findViewById(R.id.detail_point_supplement)).setText("大堂吊顶漏水");
        Ui.click(point.findViewById(R.id.detail_point_save));
        // Choosing a result and typing a supplement is still not enough without a photo.
        assertEquals("请添加异常照片", TestSupport.lastToast());
        Ui.addPhotos(point, point.findViewById(R.id.detail_point_supplement_recyclerView), 1);
        Ui.click(point.findViewById(R.id.detail_point_save));
        TestSupport.waitFor(point::isFinishing);
        assertEquals("提交成功", TestSupport.lastToast());
        // After the save, the point list drops from two pending points to one.
        TestSupport.waitFor(() -> Ui.count(pointRows) == 1);

        Ui.click(points.findViewById(R.id.include_head_right));
        // From a point list, the header's right corner opens InspectNewUserMapActivity.
        assertTrue(Ui.following(points) instanceof InspectNewUserMapActivity);

        // The store is checked only after the screens are done.
        JSONObject spot = store.get("inspSpot", "301");
        assertEquals("5", spot.getString("spotInsStatus"));
        assertEquals("漏水", spot.getString("result"));
    }

    @Test
    public void aScannedCodeThatIsNotAPointIsRefused() {
        Activity tasks = TestSupport.start(InspectionTaskListActivity.class, null);
        RecyclerView rows = tasks.findViewById(R.id.inspection_select_list);
        TestSupport.waitFor(() -> Ui.count(rows) == 2);
        Ui.click(Ui.row(rows, 0));
        Ui.click(tasks.findViewById(R.id.list_bottom_start));
        Activity points = Ui.following(tasks);
        TestSupport.waitFor(() -> Ui.count(points.findViewById(R.id.point_list_list)) == 2);

        Ui.click(points.findViewById(R.id.point_list_bottom_scan));
        // A bare code is not a JSON payload. It must be refused with a toast and must open no
        // screen.
        Ui.answer(points, 1, Ui.scanned("SP-001"));
        assertEquals("无法识别的二维码", TestSupport.lastToast());
        assertEquals(null, shadowOf(points).peekNextStartedActivity());
    }

    /** 客服巡检's list with its second task (客服周巡检, in progress) selected */
    private static Activity inspections() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), InspectionActivity.class).putExtra("type", 1);
        Activity main = TestSupport.start(InspectionActivity.class, open);
        ViewPager pager = main.findViewById(R.id.view_pager);
        RecyclerView tasks = pager.getChildAt(0).findViewById(R.id.recyclerView_process);
        // The first page must list four tasks, and row 1 must be 客服周巡检, before its status view is
        // tapped to select it.
        TestSupport.waitFor(() -> Ui.count(tasks) == 4);
        assertEquals("客服周巡检", text(Ui.row(tasks, 1), R.id.taskName));
        Ui.click(Ui.row(tasks, 1).findViewById(R.id.ins_status));
        return main;
    }

    /** the selected task's inspection screen, opened by the arrow beside it */
    private static Activity task(Activity main) {
        // right_mask on the first page opens whichever task was selected.
        Ui.click(((ViewPager) main.findViewById(R.id.view_pager)).getChildAt(0).findViewById(R.id.right_mask));
        Activity task = Ui.following(main);
        assertTrue(task instanceof InspectionTaskNewActivity);
        return task;
    }

    /** the item list of the task's first category, once both categories and its two items are there */
    private static RecyclerView firstItems(Activity task) {
        ViewPager categories = task.findViewById(R.id.view_pager);
        // The pager's adapter can be null until the task's data arrives, so the null check comes
        // before the count.
        TestSupport.waitFor(() -> categories.getAdapter() != null && categories.getAdapter().getCount() == 2);
        androidx.fragment.app.Fragment first = ((androidx.fragment.app.FragmentPagerAdapter) categories.getAdapter()).getItem(0);
        // The fragment's view is polled too, because the category page may not have created it
        // yet.
        TestSupport.waitFor(() -> first.getView() != null
                && Ui.count(first.getView().findViewById(R.id.abnor_report_list)) == 2);
        return first.getView().findViewById(R.id.abnor_report_list);
    }

    @Test
    public void inspectItemsOfAProcess() throws Exception {
        Activity task = task(inspections());
        RecyclerView items = firstItems(task);
        ViewPager categories = task.findViewById(R.id.view_pager);
        assertEquals("大堂地面", text(Ui.row(items, 0), R.id.title_unit));

        // an anomaly on the first item: the form asks for a photo first
        Ui.click(Ui.row(items, 0).findViewById(R.id.abnormal));
        Activity add = Ui.following(task);
        assertTrue(add instanceof InspectionAddExceActivity);
        ((EditText) add.findViewById(R.id.txt_explain)).setText("大堂地面有积水");
        Ui.click(add.findViewById(R.id.button_confirm));
        // The explanation alone is refused. The photo and group chosen next are what complete the
        // form.
        assertEquals("信息填写不完整", TestSupport.lastToast());
        Ui.addPhotos(add, add.findViewById(R.id.recyclerView), 1);
        Ui.choose(add, R.id.ll_select_ab_group, 1);
        Ui.click(add.findViewById(R.id.button_confirm));
        Activity exces = Ui.following(add);
        assertTrue(exces instanceof InspectionExceListActivity);
        RecyclerView exceRows = exces.findViewById(R.id.recyclerView_exce);
        // The confirmed anomaly opens its list with one row.
        TestSupport.waitFor(() -> Ui.count(exceRows) == 1);
        // Item ii701 is 大堂地面. The check requires both its stored result and exactly one anomaly
        // record whose name starts with that item's name.
        assertEquals("1", store.get("inspItem", "ii701").getString("result"));
        assertEquals(1, store.find("inspectionExce", h -> h.getString("name").startsWith("大堂地面")).size());

        // the second category is by rooms: a room lists its own items
        categories.setCurrentItem(1);
        androidx.fragment.app.Fragment second = ((androidx.fragment.app.FragmentPagerAdapter) categories.getAdapter()).getItem(1);
        TestSupport.waitFor(() -> second.getView() != null
                && Ui.count(second.getView().findViewById(R.id.abnor_report_list)) == 1);
        Ui.click(Ui.row(second.getView().findViewById(R.id.abnor_report_list), 0));
        Activity room = Ui.following(task);
        assertTrue(room instanceof InspectionRoomProcessListActivity);
        assertEquals("1号楼1层101", TestSupport.text(room, R.id.include_head_title));
        assertEquals("房间门窗", text(Ui.row(room.findViewById(R.id.room_process_list), 0), R.id.title_unit));

        Ui.click(task.findViewById(R.id.include_head_right));
        // From the task screen, the corner opens InspectUserMapActivity, not the map opened from a
        // point list.
        assertTrue(Ui.following(task) instanceof InspectUserMapActivity);

        Ui.click(task.findViewById(R.id.button_save));
        TestSupport.waitFor(task::isFinishing);
        // Saving marks process ip702, the selected 客服周巡检, with saveFlag "true".
        assertEquals("true", store.get("inspProcess", "ip702").getString("saveFlag"));
    }

    @Test
    public void anAnomalySavedAgainKeepsItsPhotosNames() throws Exception {
        Activity task = task(inspections());
        Ui.click(Ui.row(firstItems(task), 0).findViewById(R.id.abnormal));
        Activity add = Ui.following(task);
        ((EditText) add.findViewById(R.id.txt_explain)).setText("大堂地面有积水");
        Ui.addPhotos(add, add.findViewById(R.id.recyclerView), 1);
        Ui.choose(add, R.id.ll_select_ab_group, 1);
        Ui.click(add.findViewById(R.id.button_confirm));
        Activity exces = Ui.following(add);
        RecyclerView exceRows = exces.findViewById(R.id.recyclerView_exce);
        TestSupport.waitFor(() -> Ui.count(exceRows) == 1);
        // The photo names stored by the first save. The re-save below must leave them unchanged.
        String photos = store.find("inspItemExce", e -> "ii701".equals(e.getString("processItemId"))).get(0).getString("imgUrl");

        // opened again and saved unchanged: the photo already uploaded is sent under the same name
        Ui.click(Ui.row(exceRows, 0).findViewById(R.id.lookup));
        Activity edit = Ui.following(exces);
        assertTrue(edit instanceof InspectionAddExceActivity);
        Ui.click(edit.findViewById(R.id.button_confirm));
        TestSupport.waitFor(edit::isFinishing);
        assertEquals(photos, store.find("inspItemExce", e -> "ii701".equals(e.getString("processItemId"))).get(0).getString("imgUrl"));
    }

    @Test
    public void itemsNotedOfflineAreAllSavedWithTheirPhotos() throws Exception {
        Activity task = task(inspections());
        RecyclerView items = firstItems(task);
        ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so that the network can be restored before the final save.
        NetworkInfo online = net.getActiveNetworkInfo();

        // the first item abnormal and the second normal, each with a photo, noted while the network is down
        Ui.click(Ui.row(items, 0).findViewById(R.id.abnormal));
        Activity add = Ui.following(task);
        ((EditText) add.findViewById(R.id.txt_explain)).setText("大堂地面有积水");
        Ui.addPhotos(add, add.findViewById(R.id.recyclerView), 1);
        Ui.choose(add, R.id.ll_select_ab_group, 1);
        // The network is dropped just before confirming, so the anomaly is noted offline.
        shadowOf(net).setActiveNetworkInfo(null);
        Ui.click(add.findViewById(R.id.button_confirm));
        assertTrue(Ui.following(add) instanceof InspectionExceListActivity);
        Ui.click(Ui.row(items, 1).findViewById(R.id.normal));
        Activity normal = Ui.following(task);
        Ui.addPhotos(normal, normal.findViewById(R.id.recyclerView), 1);
        Ui.click(normal.findViewById(R.id.button_confirm));
        // Offline, the normal item's form finishes at once rather than waiting on a request.
        assertTrue(normal.isFinishing());

        shadowOf(net).setActiveNetworkInfo(online);
        // With the network restored, saving the task must send both offline items and their
        // photos.
        Ui.click(task.findViewById(R.id.button_save));
        TestSupport.waitFor(task::isFinishing);
        assertFalse(store.find("inspItemExce", e -> "ii701".equals(e.getString("processItemId"))).get(0).getString("imgUrl").isEmpty());
        assertEquals("0", store.get("inspItem", "ii702").getString("result"));
        // Item ii702 must hold result "0" and a non-empty photo list, showing that the normal
        // item's photo was sent too.
        assertFalse(store.get("inspItem", "ii702").getString("imgUrl").isEmpty());
    }

    @Test
    public void theRouteWalkedIsSavedAndShownOnTheMap() {
        Activity main = inspections();
        Activity task = task(main);
        // walked 11 m north; the next location fix comes 15 s after the first
        System.setProperty("taurus.lat", "31.2305");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        Ui.click(task.findViewById(R.id.button_save));
        TestSupport.waitFor(task::isFinishing);
        // route() removes repeated fixes, so the expected route is these two points even if the
        // same spot was recorded more than once.
        List<String> walked = Arrays.asList("31.2304,121.4737", "31.2305,121.4737");
        assertEquals(walked, route(JSON.parseArray(store.get("inspProcess", "ip702").getString("points"), InspectionProcess.coordinate.class),
                c -> c.getLat() + "," + c.getLon()));

        // Opens the same task again from the list, so the map is drawn from what was saved.
        Activity again = task(main);
        Ui.click(again.findViewById(R.id.include_head_right));
        Activity map = Ui.following(again);
        assertTrue(map instanceof InspectUserMapActivity);
        BaiduMap drawn = ((MapView) map.findViewById(R.id.sign_bmap)).getMap();
        // The polyline is added after the map loads its data, so the test polls for it before
        // reading its points.
        TestSupport.waitFor(() -> drawn.getOverlays().stream().anyMatch(o -> o instanceof Polyline));
        Polyline line = (Polyline) drawn.getOverlays().stream().filter(o -> o instanceof Polyline).findFirst().get();
        assertEquals(walked, route(line.getPoints(), p -> p.latitude + "," + p.longitude));
    }

    @Test
    public void aTaskNotStartedIsNotOpenedAfterOneInProgress() {
        Activity main = inspections();
        RecyclerView tasks = ((ViewPager) main.findViewById(R.id.view_pager)).getChildAt(0).findViewById(R.id.recyclerView_process);
        assertEquals("客服日常巡检", text(Ui.row(tasks, 0), R.id.taskName));
        Ui.click(Ui.row(tasks, 0).findViewById(R.id.ins_status));
        // Tapping the not-started task's status while the other task is in progress must open no
        // screen.
        assertEquals(null, shadowOf(main).peekNextStartedActivity());
    }

    @Test
    public void endingAnInspectionSendsTheRouteWalked() {
        Activity main = inspections();
        // Opens the selected task and finishes it at once, leaving main in front for the end
        // button.
        task(main).finish();
        // walked 11 m north; the next location fix comes 15 s after the first
        System.setProperty("taurus.lat", "31.2305");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        // the stand-in keeps no points of this request, so the route is watched for what the phone sends
        String path = "/customerService/inspection/process/btnExecuteTask";
        Routes.Handler end = TestSupport.server().routes.route(path);
        List<String> sent = new ArrayList<>();
        // Records the points parameter, with "" when it is absent, then passes the request to the
        // saved handler so the server still acts as usual.
        TestSupport.server().routes.add(path, req -> {
            sent.add(req.get("points", ""));
            return end.handle(req);
        });
        try {
            Ui.click(((ViewPager) main.findViewById(R.id.view_pager)).getChildAt(0).findViewById(R.id.but_start));
            ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            TestSupport.waitFor(main::isFinishing);
        } finally {
            // Restored even if the wait fails, so other tests see the normal end route.
            TestSupport.server().routes.add(path, end);
        }
        // The first request's points are parsed and must be the same two distinct fixes.
        assertEquals(Arrays.asList("31.2304,121.4737", "31.2305,121.4737"),
                route(JSON.parseArray(sent.get(0), InspectionProcess.coordinate.class), c -> c.getLat() + "," + c.getLon()));
    }

    @Test
    public void theHeadersRightCornerLeavesTheInspectionsOpen() {
        Activity main = inspections();
        // the corner shows no text and no picker stands behind it
        Ui.click(main.findViewById(R.id.include_head_right));
        // Tapping the corner must leave the inspections screen open.
        assertFalse(main.isFinishing());
    }

    /** the route's points in order ("lat,lon"), each once */
    private static <T> List<String> route(List<T> points, Function<T, String> at) {
        // distinct keeps the first occurrence of each point in order. For example, fixes A, A, B
        // give [A, B], and A, B, A also give [A, B].
        return points.stream().map(at).distinct().collect(Collectors.toList());
    }
}
