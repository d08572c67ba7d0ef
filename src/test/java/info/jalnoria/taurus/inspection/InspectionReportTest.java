/*
 * Robolectric tests for the inspection report screens: reported inspections approved in bulk, a
 * finished inspection's report opened from InspectionActivity's pager, anomaly reports expanded
 * one below another, and AbReportItemAdapter bound on its own. The screen tests start an activity,
 * poll a RecyclerView until it reaches the expected count, tap rows through Ui, and compare the
 * texts shown or the records in the server's store. setUp signs in before each test.
 * eachAnomalyReportOpensItsOwnItems inserts an extra inspReport record before its screen starts,
 * so that the list has two reports.
 */
package info.jalnoria.taurus.inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import erpserver.Store;
import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.adapter.customservice.AbReportItemAdapter;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectionProcessReport;
import info.jalnoria.taurus.ui.activity.inspection.InspectionActivity;
import info.jalnoria.taurus.ui.activity.inspection.InspectionApproveReportActivity;
import info.jalnoria.taurus.ui.activity.inspection.InspectionReportListActivity;

/** Inspection reports: reported inspections approved, and a finished inspection's report read. */
@RunWith(RobolectricTestRunner.class)
public class InspectionReportTest {

    @Before
    public void setUp() {
        // Signs in before every test, since the screens are started directly rather than through
        // login.
        Ui.signedIn();
    }

    @Test
    public void approveReportedInspections() {
        Store store = TestSupport.server().routes.store;
        Activity approve = TestSupport.start(InspectionApproveReportActivity.class, null);
        RecyclerView rows = approve.findViewById(R.id.recyclerView_process);
        // Two reported inspections are expected, and they are the ip704 and ip705 records checked
        // at the end.
        TestSupport.waitFor(() -> Ui.count(rows) == 2);
        assertEquals("报备原因:暴雨停电，无法完成巡检", ((TextView) Ui.row(rows, 0).findViewById(R.id.tv_taskremark)).getText().toString());

        Ui.click(approve.findViewById(R.id.but_end));
        // With no row selected, the end button shows only this toast and opens no dialog, so the
        // test selects rows next.
        assertEquals("请选择需要审批的数据", TestSupport.lastToast());
        Ui.click(Ui.row(rows, 0));
        // Tapping a row selects it. Both rows are selected, so that one approval covers both
        // records.
        Ui.click(Ui.row(rows, 1));
        Ui.click(approve.findViewById(R.id.but_end));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Approved rows leave the list. Waiting for zero rows ensures the approval request has
        // finished before the store is read.
        TestSupport.waitFor(() -> Ui.count(rows) == 0);
        assertEquals("8", store.get("inspProcess", "ip704").getString("status"));
        assertEquals("8", store.get("inspProcess", "ip705").getString("status"));
    }

    @Test
    public void readAFinishedInspectionsReport() {
        // InspectionActivity reads a "type" extra, and these tests open it with 1.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), InspectionActivity.class).putExtra("type", 1);
        Activity main = TestSupport.start(InspectionActivity.class, open);
        Ui.click(main.findViewById(R.id.ll_message));
        ViewPager pager = main.findViewById(R.id.view_pager);
        // Takes the pager's second child directly. This relies on that page being attached once
        // ll_message has been tapped.
        RecyclerView reports = pager.getChildAt(1).findViewById(R.id.insp_report_list);
        TestSupport.waitFor(() -> Ui.count(reports) == 1);
        Ui.click(Ui.row(reports, 0));
        Activity report = Ui.following(main);
        assertTrue(report instanceof InspectionReportListActivity);
        RecyclerView rows = report.findViewById(R.id.report_list_items);
        // the category, its two items, and the anomaly of the second
        TestSupport.waitFor(() -> Ui.count(rows) == 4);
        assertEquals("轿厢广告屏破损", ((TextView) Ui.row(rows, 3).findViewById(R.id.tv_date)).getText().toString());
        assertEquals("已解决", ((TextView) Ui.row(rows, 3).findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void eachAnomalyReportOpensItsOwnItems() {
        // A second report for process ip702 by user u1. With this record, the anomaly-report page
        // lists two reports instead of one.
        JSONObject week = new JSONObject();
        week.put("processId", "ip702");
        week.put("processType", "1");
        week.put("reportType", "1");
        week.put("userId", "u1");
        week.put("inspectionTime", "2026-12-16 18:00:00");
        TestSupport.server().routes.store.insert("inspReport", week);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), InspectionActivity.class).putExtra("type", 1);
        Activity main = TestSupport.start(InspectionActivity.class, open);
        Ui.click(main.findViewById(R.id.ll_report));
        ViewPager pager = main.findViewById(R.id.view_pager);
        // The third page's fragment is taken from the adapter. Its view is polled until it exists
        // and its list shows both reports.
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2);
        TestSupport.waitFor(() -> page.getView() != null && Ui.count(page.getView().findViewById(R.id.abnor_report_list)) == 2);
        RecyclerView reports = page.getView().findViewById(R.id.abnor_report_list);
        // the first report opened shows its anomaly; the second, below it, then shows its own
        Ui.click(Ui.row(reports, 0));
        // Expanding report 0 inserts its single anomaly at position 1, so the count goes from 2 to
        // 3 and the second report moves to position 2.
        TestSupport.waitFor(() -> Ui.count(reports) == 3);
        assertEquals("电梯轿厢", ((TextView) Ui.row(reports, 1).findViewById(R.id.title_unit)).getText().toString());
        Ui.click(Ui.row(reports, 2));
        // The second report's anomaly appears at position 3 while the first report stays expanded,
        // so both reports' items are shown at once.
        TestSupport.waitFor(() -> Ui.count(reports) == 4);
        assertEquals("消防通道", ((TextView) Ui.row(reports, 3).findViewById(R.id.title_unit)).getText().toString());
    }

    @Test
    public void aReportRowShowsItsInspectionTime() {
        InspectionProcessReport report = new InspectionProcessReport();
        report.setInspectionTime("2026-12-16 18:00:00");
        // Binds the adapter to a plain RecyclerView, with no activity or server involved, to check
        // the row binding by itself.
        RecyclerView rows = new RecyclerView(RuntimeEnvironment.getApplication());
        rows.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        rows.setAdapter(new AbReportItemAdapter(Collections.singletonList(report), R.layout.item_expandable_lv0));
        // The inspection time must appear exactly as it was set, with no reformatting.
        assertEquals("2026-12-16 18:00:00", ((TextView) Ui.row(rows, 0).findViewById(R.id.tv_date)).getText().toString());
    }
}
