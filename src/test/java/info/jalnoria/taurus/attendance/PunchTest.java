/*
 * Robolectric tests drive the attendance screens against the in-process test server, whose store
 * they seed and read directly. Most tests log in, open the punch screen from the home work grid
 * through openFromWork and punchScreen, tap footer or row views, then wait on store records,
 * shared preferences or screen text. setUp clears today's attendance for user u1, sets the first
 * rule's on-time to 09:00 and supplies a location through system properties; tearDown drains the
 * main looper and clears those properties. SignTest reuses openFromWork, pause, day and ADDR.
 */
package info.jalnoria.taurus.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weavey.loading.lib.LoadingLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import erpserver.Routes;
import erpserver.Store;
import info.jalnoria.taurus.LoginSupport;
import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.entity.WorkIndexEntity;
import info.jalnoria.taurus.event.NotifyClockListEvent;
import info.jalnoria.taurus.ui.activity.attendance.AttendChartActivity;
import info.jalnoria.taurus.ui.activity.attendance.AttendanceActivity;
import info.jalnoria.taurus.ui.activity.attendance.FillCardActivity;
import info.jalnoria.taurus.ui.activity.attendance.FillCardRecordsActivity;
import info.jalnoria.taurus.ui.activity.home.HomeActivity;
import info.jalnoria.taurus.utils.SPUtils;

/** Punching in, the month chart, a fill-card request; from the work grid's 打卡. */
@RunWith(RobolectricTestRunner.class)
public class PunchTest {

    /**
     * Fed to the app as the location address and description; a stored punch position is expected
     * to be ADDR followed directly by DESC.
     */
    static final String ADDR = "浙江省杭州市西湖区文三路90号";
    static final String DESC = "在东部软件园附近";

    /**
     * The server's data; records inserted or deleted here are what the app's requests then read
     * and write.
     */
    Store store;

    @Before
    public void setUp() {
        store = TestSupport.server().routes.store;
        // Removing today's records for u1 means every test starts with no punch for the day, so
        // the footer offers clocking in.
        today().forEach(a -> store.delete("attendance", a.getString("id")));
        // A 09:00 start makes the 09:30 clock-ins seeded by monthChartGetsTheMonthsDays late;
        // aLatePunchCanBeFilledForApproval overrides it with 00:00.
        store.all("attendanceRule").get(0).put("onTime", "09:00");
        // Latitude, longitude, address and description stand in for the device location;
        // withoutALocationThePunchIsRefused clears the latitude to make locating fail.
        System.setProperty("taurus.lat", "30.27");
        System.setProperty("taurus.lng", "120.13");
        System.setProperty("taurus.addr", ADDR);
        System.setProperty("taurus.desc", DESC);
    }

    @After
    public void tearDown() {
        // Runs what is still queued on the main looper before the location properties disappear.
        ShadowLooper.idleMainLooper();
        System.clearProperty("taurus.lat");
        System.clearProperty("taurus.lng");
        System.clearProperty("taurus.addr");
        System.clearProperty("taurus.desc");
    }

    static String day() {
        // Today's local date as yyyy-MM-dd, the form compared against the records' date field,
        // computed again on each call.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    List<JSONObject> today() {
        // Today's attendance of u1, matched on userId and on the date string from day().
        return store.find("attendance", a -> "u1".equals(a.getString("userId")) && day().equals(a.getString("date")));
    }

    /** logs in and taps the work grid's entry of that name */
    static Activity openFromWork(String name) {
        HomeActivity home = LoginSupport.login();
        RecyclerView grid = home.findViewById(R.id.work_recyclerView);
        // More than ten grid entries is taken as the grid having loaded.
        TestSupport.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 10);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) grid.getAdapter();
        // Scans the grid for the first entry whose name matches and fires the adapter's item-click
        // listener directly instead of clicking a view.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (name.equals(((WorkIndexEntity) adapter.getData().get(i)).getName())) {
                adapter.getOnItemClickListener().onItemClick(adapter, grid, i);
                // The activity that the click started from the home screen.
                return TestSupport.next(home);
            }
        }
        // Fails the test when no grid entry carries that name.
        throw new AssertionError("no " + name + " on the work grid");
    }

    /** the punch screen once its day has loaded and its location is known */
    static AttendanceActivity punchScreen() {
        AttendanceActivity a = (AttendanceActivity) openFromWork("打卡");
        RecyclerView list = a.findViewById(R.id.recyclerview_attendance);
        // Ready once the day's list has three rows and the last-location text no longer starts
        // with 定位中, so locating has finished, whether it succeeded or failed.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 3 && !TestSupport.text(a, R.id.tv_lastlocation).startsWith("定位中"));
        return a;
    }

    /** a view of the list's footer (the punch button) */
    static <T extends View> T footer(AttendanceActivity a, int id) {
        RecyclerView list = a.findViewById(R.id.recyclerview_attendance);
        // The punch button lives in the adapter's footer layout, not in a row.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getFooterLayout().findViewById(id);
    }

    static TextView row(AttendanceActivity a, int position, int id) {
        RecyclerView list = a.findViewById(R.id.recyclerview_attendance);
        // A fixed 1080x3000 measure and layout makes the list bind its rows; getViewByPosition
        // only finds views of rows that are laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 3000);
        return (TextView) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getViewByPosition(list, position, id);
    }

    @Test
    public void punchInIsStoredAndShownInTheDaysList() {
        AttendanceActivity a = punchScreen();
        TextView clock = footer(a, R.id.tv_clock);
        // With no punch yet, the footer label reads 上班打卡, clock in.
        assertEquals("上班打卡", clock.getText().toString());
        assertTrue(TestSupport.text(a, R.id.tv_bottom_showexplain3).contains("09:00"));
        ((View) clock.getParent()).performClick();
        // The isClock preference turning true marks the punch request as finished.
        TestSupport.waitFor(() -> SPUtils.getBoolean("isClock", false));
        String position = today().get(0).getString("inPosition");
        assertEquals(ADDR + DESC, position);
        // A NotifyClockListEvent with is_notify set prompts the screen to reload the day's list
        // and footer.
        EventBus.getDefault().post(notifyList());
        // After the clock-in, the footer switches to 下班打卡, clock out.
        TestSupport.waitFor(() -> "下班打卡".equals(clock.getText().toString()));
        assertTrue(row(a, 0, R.id.item_punch_time).getText().toString().startsWith("打卡时间：" + day()));
        assertEquals(position, row(a, 0, R.id.item_punch_address).getText().toString());
    }

    /** a punch reports the phone's own address on its WiFi */
    @Test
    public void aPunchReportsThePhonesAddress() throws Exception {
        // A fake WiFi connection whose address the punch request is expected to send.
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setInetAddress(InetAddress.getByName("192.168.31.7"));
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        String path = "/clock";
        Routes.Handler clock = TestSupport.server().routes.route(path);
        // A thread-safe list, because the wrapped handler may add to it while the test thread
        // polls it.
        List<String> sent = new CopyOnWriteArrayList<>();
        // Wraps the /clock route to record the ips parameter (empty when absent) before handing
        // the request to the original handler.
        TestSupport.server().routes.add(path, req -> {
            sent.add(req.get("ips", ""));
            return clock.handle(req);
        });
        try {
            AttendanceActivity a = punchScreen();
            footer(a, R.id.ll_punch).performClick();
            TestSupport.waitFor(() -> !sent.isEmpty());
        } finally {
            // Puts the original handler back even when the test fails, so later tests see the
            // plain route.
            TestSupport.server().routes.add(path, clock);
        }
        assertEquals("192.168.31.7", sent.get(0));
    }

    @Test
    public void aMissedPunchShowsTheWarningIcon() {
        AttendanceActivity a = punchScreen();
        // With no punch today, row 0 is expected to carry a left compound drawable with non-empty
        // bounds.
        android.graphics.drawable.Drawable warn = row(a, 0, R.id.item_punch_time).getCompoundDrawables()[0];
        assertTrue(warn != null && !warn.getBounds().isEmpty());
    }

    /** the screens' buttons ignore a second tap within a second */
    static void pause() {
        // Advances the looper clock and also sleeps 1100 ms of real time, so a guard based on
        // either clock sees more than a second since the last tap.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1100, java.util.concurrent.TimeUnit.MILLISECONDS);
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    static NotifyClockListEvent notifyList() {
        NotifyClockListEvent e = new NotifyClockListEvent();
        e.setIs_notify(true);
        return e;
    }

    @Test
    public void fillCardRecordsLoad() {
        LoginSupport.login();
        // Opened with a null intent; loading counts as done when the layout reports Success.
        Activity records = TestSupport.start(FillCardRecordsActivity.class, null);
        LoadingLayout loading = records.findViewById(R.id.loadingLayout_fillCard);
        TestSupport.waitFor(() -> loading.getStatus() == LoadingLayout.Success);
    }

    @Test
    public void withoutALocationThePunchIsRefused() {
        // Only the latitude is removed, which is enough for locating to fail.
        System.clearProperty("taurus.lat");
        AttendanceActivity a = punchScreen();
        assertEquals("定位失败", TestSupport.text(a, R.id.tv_lastlocation));
        footer(a, R.id.ll_punch).performClick();
        assertEquals("定位失败，无法打卡。", TestSupport.lastToast());
        // The refused punch stores no record.
        assertTrue(today().isEmpty());
    }

    @Test
    public void monthChartGetsTheMonthsDays() {
        // Seeds days 01 and 02 of the current month; day().substring(0, 8) is the yyyy-MM- prefix,
        // so a date of 2025-03-17 gives 2025-03-01 and 2025-03-02, each clocked in at 09:30, after
        // the 09:00 start.
        for (String d : new String[]{"01", "02"}) {
            JSONObject rec = new JSONObject();
            String date = day().substring(0, 8) + d;
            rec.put("userId", "u1");
            rec.put("date", date);
            rec.put("clockInTime", date + " 09:30:00");
            rec.put("clockOutTime", date + " 18:05:00");
            store.insert("attendance", rec);
        }
        AttendanceActivity a = punchScreen();
        // The header's right image opens the month chart.
        a.findViewById(R.id.include_head_right_image).performClick();
        AttendChartActivity chart = (AttendChartActivity) TestSupport.next(a);
        WebView web = chart.findViewById(R.id.show_echart);
        // Each poll advances the looper 300 ms until the WebView's last loaded URL is a
        // javascript:jnyue( call carrying the month's data.
        TestSupport.waitFor(() -> {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
            String url = shadowOf(web).getLastLoadedUrl();
            return url != null && url.startsWith("javascript:jnyue(");
        });
        String call = shadowOf(web).getLastLoadedUrl();
        assertTrue(call, call.contains(day().substring(0, 8) + "01") && call.contains(day().substring(0, 8) + "02"));
        // Both seeded days count as late, so the payload must show 迟到 and a laterCount of 2.
        assertTrue(call, call.contains("迟到") && call.contains("\"laterCount\":2"));
    }

    @Test
    public void aLatePunchCanBeFilledForApproval() {
        // A 00:00 start makes any punch late, so the row offers a fill-card request.
        store.all("attendanceRule").get(0).put("onTime", "00:00");
        AttendanceActivity a = punchScreen();
        footer(a, R.id.ll_punch).performClick();
        TestSupport.waitFor(() -> SPUtils.getBoolean("isClock", false));
        EventBus.getDefault().post(notifyList());
        TestSupport.waitFor(() -> "补卡 >".equals(row(a, 0, R.id.item_punch_buka).getText().toString()));
        TextView fill = row(a, 0, R.id.item_punch_buka);
        RecyclerView list = a.findViewById(R.id.recyclerview_attendance);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Fires the row's child-click listener for the fill-card view directly.
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, fill, 0);
        FillCardActivity card = (FillCardActivity) TestSupport.next(a);
        RecyclerView approvers = card.findViewById(R.id.recyclerView);
        // The fill-card screen is ready once its approver list has two entries.
        TestSupport.waitFor(() -> approvers.getAdapter().getItemCount() == 2);
        assertEquals("补卡上班时间", TestSupport.text(card, R.id.tv_now_status));
        ((TextView) card.findViewById(R.id.tv_time)).setText(day() + " 08:55:00");
        // Submitting with a time but no remarks is refused with 请填写完整数据！.
        card.findViewById(R.id.leave_btn_submit).performClick();
        assertEquals("请填写完整数据！", TestSupport.lastToast());
        ((EditText) card.findViewById(R.id.et_remarks)).setText("早上在业主家处理漏水");
        // Waits out the one-second guard so the second submit is not ignored.
        pause();
        card.findViewById(R.id.leave_btn_submit).performClick();
        TestSupport.waitFor(card::isFinishing);
        // The request is found through the attendance id of today's punch.
        JSONObject request = store.find("reissue", r -> today().get(0).getString("id").equals(r.getString("attendanceId"))).get(0);
        assertEquals("u32", request.getString("approverId"));
        // After submission the row's fill-card label reads 审批中, under approval, while the stored
        // flowStatus stays unset.
        TestSupport.waitFor(() -> "审批中".equals(row(a, 0, R.id.item_punch_buka).getText().toString()));
        assertNull(request.getString("flowStatus"));
    }
}
