/*
 * Runs the weekly-report screens with the same Staff helpers. newReport waits for 新增周报, opens an
 * empty report and fills one finished-work item. The tests then add next-week plans, submit
 * through a confirm dialog and check the stored weekly record. Other cases open a saved report and
 * comment on it, and open a report on the previous month's 31st from the calendar. All typing goes
 * through type, which lays the list out so a freshly added row has a view holder.
 */
package info.jalnoria.taurus.joblog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.haibin.calendarview.CalendarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import erpserver.ErpServer;
import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.ui.activity.dialyweekly.WeeklyActivity;
import info.jalnoria.taurus.ui.activity.dialyweekly.WeeklyStatusDetilNewActivity;
import info.jalnoria.taurus.ui.activity.job_log.JobLogTabActivity;

/** The work grid's 周报: write this week's finished work and next week's plan, open it, comment on it. */
@RunWith(RobolectricTestRunner.class)
public class WeeklyTest {

    /**
     * A row that was just added has no view holder until the RecyclerView is laid out. Without the
     * layout, findViewHolderForAdapterPosition would return null here.
     */
    private static void type(RecyclerView rv, int row, int id, String text) {
        Staff.layout(rv);
        ((EditText) rv.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).setText(text);
    }

    /** taps 新增周报 on the tab and writes one finished work into the new report */
    private static WeeklyActivity newReport(JobLogTabActivity tab) {
        // 新增周报 on the bottom button means the selected week has no report yet.
        TestSupport.waitFor(() -> "新增周报".equals(TestSupport.text(tab, R.id.btn_bottom)));
        tab.findViewById(R.id.btn_bottom).performClick();

        WeeklyActivity w = (WeeklyActivity) Staff.following(tab);
        RecyclerView done = w.findViewById(R.id.recyclerView_finish);
        // The add button creates finished-work row 0, which then receives a title and a
        // description.
        w.findViewById(R.id.img_add_finfish).performClick();
        type(done, 0, R.id.weekly_met_finish_title, "消防演练");
        type(done, 0, R.id.weekly_met_finish, "全员参加，已完成");
        return w;
    }

    /**
     * Saving is first refused with two plans and then accepted with three. The stored report is
     * then opened from the tab, commented on, and reopened to see the comment listed.
     */
    @Test
    public void writeThisWeeksReportThenComment() throws InterruptedException {
        ErpServer s = TestSupport.server();
        JobLogTabActivity tab = (JobLogTabActivity) Staff.work(Staff.home(), "周报");
        WeeklyActivity w = newReport(tab);
        RecyclerView plan = w.findViewById(R.id.recyclerView_nextWeekPlan);
        String[] plans = {"电梯年检", "催缴物业费", "外墙清洗"};
        // Only the first two of the three plans are added here, so the upload at 390 hits the
        // three-plan minimum.
        for (int n = 0; n < 2; n++) {
            w.findViewById(R.id.img_add_nextWeekPlan).performClick();
            type(plan, n, R.id.weekly_content_nextweekplan, plans[n]);
            Thread.sleep(1100);
        }
        w.findViewById(R.id.weekly_btn_upload).performClick();
        // With two plans the upload is refused: at least three complete plans are required.
        assertEquals("请至少添加三条下周工作计划，并填写完整", TestSupport.lastToast());
        w.findViewById(R.id.img_add_nextWeekPlan).performClick();
        type(plan, 2, R.id.weekly_content_nextweekplan, plans[2]);
        Thread.sleep(1100);
        w.findViewById(R.id.weekly_btn_upload).performClick();
        Staff.confirm();
        TestSupport.waitFor(w::isFinishing);
        // The record is matched by owner u1, exactly three plans and 外墙清洗 as the third, so other
        // weekly records for u1 are not counted.
        List<JSONObject> mine = s.routes.store.find("weekly", x -> "u1".equals(x.getString("userId")) && x.getJSONArray("nextWeekList").size() == 3
                && "外墙清洗".equals(x.getJSONArray("nextWeekList").getJSONObject(2).getString("weekPlan")));
        assertEquals(1, mine.size());

        // The tab text is taken from the stored workContent, since the title is not typed by the
        // test.
        String title = mine.get(0).getString("workContent");
        // After saving, the bottom button reads 修改, meaning the week now has a report to edit.
        TestSupport.waitFor(() -> title.equals(TestSupport.text(tab, R.id.joblogcontent)) && "修改".equals(TestSupport.text(tab, R.id.btn_bottom)));
        tab.findViewById(R.id.logcontent_info).performClick();
        WeeklyStatusDetilNewActivity look = (WeeklyStatusDetilNewActivity) Staff.following(tab);
        // All three plans come back on the detail screen.
        assertEquals(3, ((RecyclerView) look.findViewById(R.id.recyclerView_nextWeekPlan)).getAdapter().getItemCount());
        ((EditText) look.findViewById(R.id.et_response)).setText("计划清楚，注意电梯年检时间");
        look.findViewById(R.id.tv_sendmsg).performClick();
        // The comment is found by a topicId equal to the report's stored id, and exactly one must
        // exist.
        TestSupport.waitFor(() -> s.routes.store.find("comment", c -> mine.get(0).getString("id").equals(c.getString("topicId"))).size() == 1);

        // opened again, the report shows its comment (nobody else has read it)
        Thread.sleep(1100);
        tab.findViewById(R.id.logcontent_info).performClick();
        WeeklyStatusDetilNewActivity again = (WeeklyStatusDetilNewActivity) Staff.following(tab);
        ListView comments = again.findViewById(R.id.listview_weeklydetil);
        TestSupport.waitFor(() -> comments.getAdapter().getCount() == 1);
    }

    /**
     * This is the weekly version of the month-edge case. The report spans only the previous
     * month's 31st (workDateFrom equals workDateTo), so it can only be reached through the leading
     * cell of the next month's page.
     */
    @Test
    public void aReportOnTheMonthBeforesLastDayOpensWhenTappedOnTheNextPage() {
        int[] m = Staff.monthAfterA31st();
        String day = String.format("%d-%02d-31", java.util.Calendar.getInstance().get(java.util.Calendar.YEAR), m[0] - 1);
        JSONObject report = JSONObject.parseObject("{\"userId\":\"u1\",\"workContent\":\"月末盘点周报\",\"newWorkType\":1}");
        report.put("workDateFrom", day);
        report.put("workDateTo", day);
        TestSupport.server().routes.store.insert("weekly", report);
        JobLogTabActivity tab = (JobLogTabActivity) Staff.work(Staff.home(), "周报");
        CalendarView cv = Staff.month(tab, m[0]);
        Staff.tapFirstWeek(cv, m[1]);
        // tapped before that month's reports have come, the report row does nothing yet
        tab.findViewById(R.id.logcontent_info).performClick();
        // A scheme mark on the selected day shows the month's reports have arrived, so the second
        // tap has data to open.
        TestSupport.waitFor(() -> cv.getSelectedCalendar().hasScheme());
        tab.findViewById(R.id.logcontent_info).performClick();
        // peekNextStartedActivity reads the queued intent without consuming it, so the assertion
        // below can read it again.
        TestSupport.waitFor(() -> shadowOf(tab).peekNextStartedActivity() != null);
        assertEquals(WeeklyStatusDetilNewActivity.class.getName(), shadowOf(tab).peekNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Four plans are added, the first is deleted, and the upload must store the other three with
     * their own text in their original order.
     */
    @Test
    public void deletingAPlanKeepsTheOthersText() throws InterruptedException {
        ErpServer s = TestSupport.server();
        JobLogTabActivity tab = (JobLogTabActivity) Staff.work(Staff.home(), "周报");
        WeeklyActivity w = newReport(tab);
        RecyclerView plan = w.findViewById(R.id.recyclerView_nextWeekPlan);
        // 作废 is the throwaway first plan. A shift of text between rows after it is deleted would
        // show up as a mismatch at 461.
        String[] plans = {"作废", "电梯年检", "催缴物业费", "外墙清洗"};
        for (int n = 0; n < plans.length; n++) {
            w.findViewById(R.id.img_add_nextWeekPlan).performClick();
            type(plan, n, R.id.weekly_content_nextweekplan, plans[n]);
            Thread.sleep(1100);
        }
        // the first plan is dropped again; the three others keep their own text
        Staff.row(plan, 0).findViewById(R.id.fl_delete_nextweekplan).performClick();
        // The list is laid out again after the delete so its rows are rebound before the upload.
        Staff.layout(plan);
        w.findViewById(R.id.weekly_btn_upload).performClick();
        Staff.confirm();
        TestSupport.waitFor(w::isFinishing);
        // Leaving out the record with id wk1 leaves only the report written here for u1.
        List<JSONObject> mine = s.routes.store.find("weekly", x -> "u1".equals(x.getString("userId")) && !"wk1".equals(x.getString("id")));
        assertEquals(1, mine.size());
        com.alibaba.fastjson.JSONArray next = mine.get(0).getJSONArray("nextWeekList");
        assertEquals(3, next.size());
        for (int n = 0; n < 3; n++) {
            // plans[n + 1] skips the deleted plan: stored plan n must hold the text typed into row
            // n + 1.
            assertEquals(plans[n + 1], next.getJSONObject(n).getString("weekPlan"));
        }
    }
}
