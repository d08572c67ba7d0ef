/*
 * Runs the daily-log screens end to end under Robolectric against an in-process ErpServer whose
 * store holds journal and comment records. Each test either creates records through the UI or
 * inserts them straight into s.routes.store. It then moves through the screens with the Staff
 * helpers (login, work grid, following activity, calendar taps) and polls views with
 * TestSupport.waitFor. Assertions check both the text on screen and the stored JSON. The cases
 * cover writing, supplementing, commenting, replying to a colleague, a calendar page that starts
 * with the previous month's 31st, search-filtered paging, and the customer log's patrol track.
 */
package info.jalnoria.taurus.joblog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import erpserver.ErpServer;
import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.entity.joblog.JoblogEntity;
import info.jalnoria.taurus.ui.activity.home.HomeActivity;
import info.jalnoria.taurus.ui.activity.job_log.CustomerLogActivity;
import info.jalnoria.taurus.ui.activity.job_log.JobLogListActivity;
import info.jalnoria.taurus.ui.activity.job_log.JobLogTabActivity;
import info.jalnoria.taurus.ui.activity.job_log.LogInspectMapActivity;
import info.jalnoria.taurus.ui.activity.job_log.NewOrganiJobLogTabActivity;
import info.jalnoria.taurus.ui.activity.job_log.JoblogCheckActivity;
import info.jalnoria.taurus.ui.activity.job_log.NewJoblogActivity;

/** The work grid's 工作日志 (write today's log, see it on the calendar, comment), a colleague's log, the customer log. */
@RunWith(RobolectricTestRunner.class)
public class JobLogTest {

    /**
     * WORK is far over 80 characters, so it passes the length check that the four-character text
     * fails at 54. The same string is also the key used to find the stored journal and the text
     * expected back on the tab and the detail screen.
     */
    static final String WORK = "上午巡查阳光花园一至六栋公共区域，发现三处楼道灯损坏并报修；下午走访十二户业主收集意见，"
            + "协调工程部处理二号楼漏水，整理本周投诉台账并录入系统，核对停车场月卡续费名单，检查消防通道畅通情况，"
            + "督促保洁完成地库清洁，记录明日需跟进事项";

    /**
     * Covers a new daily log from start to finish. Too-short text is refused with a toast, and
     * valid text is saved after a confirm dialog. The tab then shows the log and turns its bottom
     * button to 补充, and a comment sent from the detail screen lands both in its list and in the
     * store.
     */
    @Test
    public void writeTodaysLogThenCommentOnIt() {
        ErpServer s = TestSupport.server();
        JobLogTabActivity tab = (JobLogTabActivity) Staff.work(Staff.home(), "工作日志");
        // Either label means no log exists for today yet. Waiting for one of them keeps the click
        // from landing before the tab has loaded.
        TestSupport.waitFor(() -> "新增日志".equals(TestSupport.text(tab, R.id.btn_bottom)) || "新增日报".equals(TestSupport.text(tab, R.id.btn_bottom)));
        tab.findViewById(R.id.btn_bottom).performClick();

        NewJoblogActivity write = (NewJoblogActivity) Staff.following(tab);
        ((EditText) write.findViewById(R.id.met_content)).setText("巡查园区");
        write.findViewById(R.id.include_head_right).performClick();
        // The toast reports the current count: "巡查园区" is 4 characters, so the message ends in 4.
        assertEquals("日志内容必须大于80字,当前字数4", TestSupport.lastToast());
        TestSupport.waitFor(() -> true);
        ((EditText) write.findViewById(R.id.met_content)).setText(WORK);
        write.findViewById(R.id.include_head_right).performClick();
        // Saving asks for confirmation first. Without pressing the positive button the activity
        // would never finish, and the wait below would not be met.
        Staff.confirm();
        TestSupport.waitFor(write::isFinishing);
        // Exactly one journal with this name shows the save went through once and was not stored
        // twice.
        assertEquals(1, s.routes.store.find("journal", j -> WORK.equals(j.getString("name"))).size());

        // Once today's log exists, the tab shows its text and offers 补充 (supplement) in place of a
        // new entry.
        TestSupport.waitFor(() -> WORK.equals(TestSupport.text(tab, R.id.joblogcontent)) && "补充".equals(TestSupport.text(tab, R.id.btn_bottom)));
        tab.findViewById(R.id.logcontent_info).performClick();
        JoblogCheckActivity check = (JoblogCheckActivity) Staff.following(tab);
        assertEquals(WORK, TestSupport.text(check, R.id.content));
        ((EditText) check.findViewById(R.id.et_response2)).setText("明天继续跟进漏水");
        check.findViewById(R.id.tv_sendmsg2).performClick();
        ListView comments = check.findViewById(R.id.listview_check_job);
        // The adapter can still be null before the comments load, so it is checked first to keep
        // the poll from throwing.
        TestSupport.waitFor(() -> comments.getAdapter() != null && comments.getAdapter().getCount() == 1);
        assertTrue(s.routes.store.find("comment", c -> "明天继续跟进漏水".equals(c.getString("content"))).size() == 1);
    }

    /**
     * Covers the supplement path. A log for today, owned by u1 and carrying an image list, is
     * inserted directly, so the tab offers 补充. Only the unfinished-work field is filled, and the
     * stored record must gain needAddWork while keeping its image.
     */
    @Test
    public void todaysLogWithAPhotoIsSupplementedAndKeepsIt() {
        ErpServer s = TestSupport.server();
        JSONObject log = new JSONObject();
        log.put("userId", "u1");
        // inputDate is the device's current date in yyyy-MM-dd, so the inserted log counts as
        // today's.
        log.put("inputDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        log.put("name", WORK);
        // The image list is semicolon-terminated, and the check at 92 depends on that trailing
        // separator.
        log.put("imageUrl", "birthday-card.jpg;");
        String id = s.routes.store.insert("journal", log).getString("id");
        JobLogTabActivity tab = (JobLogTabActivity) Staff.work(Staff.home(), "工作日志");
        TestSupport.waitFor(() -> "补充".equals(TestSupport.text(tab, R.id.btn_bottom)));
        tab.findViewById(R.id.btn_bottom).performClick();

        NewJoblogActivity write = (NewJoblogActivity) Staff.following(tab);
        ((EditText) write.findViewById(R.id.unfinished_content)).setText("明天复查漏水");
        write.findViewById(R.id.include_head_right).performClick();
        Staff.confirm();
        TestSupport.waitFor(write::isFinishing);
        assertEquals("明天复查漏水", s.routes.store.get("journal", id).getString("needAddWork"));
        // String.split drops trailing empty strings, so "birthday-card.jpg;" becomes one element.
        // The Arrays.toString form therefore checks that the image survived and that no second
        // entry was added.
        assertEquals("[birthday-card.jpg]", java.util.Arrays.toString(s.routes.store.get("journal", id).getString("imageUrl").split(";")));
    }

    /**
     * Covers replying to a colleague. A colleague's log for today is seeded together with one
     * top-level comment (empty parentId), and the colleague screen is opened directly. The test
     * replies to that comment, then checks that the reply names its parent's author and that the
     * log now holds one lookLogs entry.
     */
    @Test
    public void replyToAColleaguesLog() {
        ErpServer s = TestSupport.server();
        JSONObject log = new JSONObject();
        log.put("userId", "u2");
        log.put("inputDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        log.put("name", "更换2栋水泵密封圈并试运行");
        log.put("createBy", JSONObject.parseObject("{\"id\":\"u2\",\"name\":\"李四\"}"));
        String topic = s.routes.store.insert("journal", log).getString("id");
        // The comment's topicId is the new journal's id, which is what attaches it to that log.
        JSONObject said = JSONObject.parseObject("{\"parentId\":\"\",\"content\":\"请查阅\",\"currentUserId\":\"u2\",\"currentUserName\":\"李四\"}");
        said.put("topicId", topic);
        s.routes.store.insert("comment", said);

        HomeActivity home = Staff.home();
        // The extras select the colleague by targetUserId and ask for the all log type. The screen
        // is started by Intent rather than through the work grid.
        Intent i = new Intent(home, NewOrganiJobLogTabActivity.class).putExtra("name", "李四").putExtra("officeName", "工程部")
                .putExtra("targetUserId", "u2").putExtra("log_type", "all");
        NewOrganiJobLogTabActivity tab = TestSupport.start(NewOrganiJobLogTabActivity.class, i);
        TestSupport.waitFor(() -> "更换2栋水泵密封圈并试运行".equals(TestSupport.text(tab, R.id.joblogcontent)));
        tab.findViewById(R.id.logcontent_info).performClick();
        JoblogCheckActivity check = (JoblogCheckActivity) Staff.following(tab);
        ListView comments = check.findViewById(R.id.listview_check_job);
        TestSupport.waitFor(() -> comments.getAdapter() != null && comments.getAdapter().getCount() == 1);
        // A null view and zero id are enough for ListView.performItemClick to reach the item
        // listener for the first comment.
        comments.performItemClick(null, 0, 0);
        TestSupport.waitFor(() -> check.findViewById(R.id.et_bottom) != null);
        ((EditText) check.findViewById(R.id.et_bottom)).setText("收到，明天复查");
        check.findViewById(R.id.btn_submit).performClick();
        Staff.confirm();
        // The count going from 1 to 2 shows the reply was added to the list that is already on
        // screen.
        TestSupport.waitFor(() -> comments.getAdapter().getCount() == 2);
        List<JSONObject> replies = s.routes.store.find("comment", c -> "收到，明天复查".equals(c.getString("content")));
        // parentName must equal the seeded comment's currentUserName.
        assertEquals("李四", replies.get(0).getString("parentName"));
        // The seeded journal had no lookLogs, so the single entry comes from this visit to the
        // detail screen.
        assertEquals(1, s.routes.store.get("journal", topic).getJSONArray("lookLogs").size());
    }

    /**
     * monthAfterA31st returns a 30-day month whose calendar page begins with the previous month's
     * 31st, plus the column of that day. A colleague's log on that 31st is seeded, the month is
     * picked, and the leading cell is tapped.
     */
    @Test
    public void aColleaguesLogOnTheMonthBeforesLastDayShowsWhenTappedOnTheNextPage() {
        int[] m = Staff.monthAfterA31st();
        JSONObject log = new JSONObject();
        log.put("userId", "u2");
        // m[0] is 4, 6, 9 or 11, so m[0] - 1 is a month with a 31st. For example, if June 1 falls
        // on a Thursday, lead = (5 + 5) % 7 = 3 and m is {6, 2}. The date becomes <year>-05-31,
        // shown in column 2 (Wednesday).
        log.put("inputDate", String.format("%d-%02d-31", java.util.Calendar.getInstance().get(java.util.Calendar.YEAR), m[0] - 1));
        log.put("name", "月末盘点仓库物资");
        TestSupport.server().routes.store.insert("journal", log);
        HomeActivity home = Staff.home();
        Intent i = new Intent(home, NewOrganiJobLogTabActivity.class).putExtra("name", "李四").putExtra("officeName", "工程部")
                .putExtra("targetUserId", "u2").putExtra("log_type", "all");
        NewOrganiJobLogTabActivity tab = TestSupport.start(NewOrganiJobLogTabActivity.class, i);
        Staff.tapFirstWeek(Staff.month(tab, m[0]), m[1]);
        // tapped before that month's rows have come, the weekly row does nothing yet
        tab.findViewById(R.id.logweekcontent_info).performClick();
        // No second tap is made, so the log text must appear on its own once the month's records
        // arrive for the day already tapped.
        TestSupport.waitFor(() -> "月末盘点仓库物资".equals(TestSupport.text(tab, R.id.joblogcontent)));
    }

    /**
     * Twelve u1 logs named 巡查10号楼 through 巡查21号楼 are seeded, and the first page shows ten rows.
     * After the query 巡查 is set, reaching the list end must load the rest still filtered, giving
     * exactly twelve.
     */
    @Test
    public void searchedLogsKeepTheirFilterOnTheNextPage() {
        ErpServer s = TestSupport.server();
        // i runs from 10 to 21, which gives twelve two-digit days, so each inputDate stays in
        // yyyy-MM-dd form.
        for (int i = 10; i < 22; i++) {
            JSONObject log = new JSONObject();
            log.put("userId", "u1");
            log.put("inputDate", "2026-11-" + i);
            log.put("name", "巡查" + i + "号楼");
            s.routes.store.insert("journal", log);
        }
        JobLogTabActivity tab = (JobLogTabActivity) Staff.work(Staff.home(), "工作日志");
        tab.findViewById(R.id.include_head_right).performClick();
        JobLogListActivity list = (JobLogListActivity) Staff.following(tab);
        RecyclerView rv = list.findViewById(R.id.recyclerView_joblog);
        @SuppressWarnings("unchecked")
        com.chad.library.adapter.base.BaseQuickAdapter<JoblogEntity, ?> adapter =
                (com.chad.library.adapter.base.BaseQuickAdapter<JoblogEntity, ?>) rv.getAdapter();
        // This waits for the unfiltered first page, so the query below changes a list that has
        // already loaded.
        TestSupport.waitFor(() -> adapter.getData().size() == 10);
        ((androidx.appcompat.widget.SearchView) list.findViewById(R.id.id_searchview)).setQuery("巡查", false);
        // the unsearched first page ends in 巡查 rows too: wait until no other row is left
        TestSupport.waitFor(() -> adapter.getData().size() == 10 && adapter.getData().stream().allMatch(row -> row.getName().startsWith("巡查")));
        // the end of the list asks for page 2
        Staff.row(rv, 10);
        TestSupport.waitFor(() -> adapter.getData().size() > 10);
        for (JoblogEntity row : adapter.getData()) {
            assertTrue(row.getName(), row.getName().startsWith("巡查"));
        }
        // Twelve means the ten first-page rows plus the two remaining seeded logs. The filter held
        // on page 2, and no row was repeated.
        assertEquals(12, adapter.getData().size());
    }

    /**
     * Covers the customer log. Nothing is inserted here, so the row named 收缴物业费并巡检园区 has to come
     * from the server's existing data. The test opens that row, checks its content and step count,
     * and checks that tapping the trail starts the map screen.
     */
    @Test
    public void customerLogShowsItsPatrolTrack() {
        JobLogTabActivity tab = (JobLogTabActivity) Staff.work(Staff.home(), "工作日志");
        tab.findViewById(R.id.include_head_right).performClick();
        JobLogListActivity list = (JobLogListActivity) Staff.following(tab);
        RecyclerView rv = list.findViewById(R.id.recyclerView_joblog);
        // The search loop below has no upper bound, so the named row must be among the rows loaded
        // by the time this wait ends.
        TestSupport.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 3);
        @SuppressWarnings("unchecked")
        List<JoblogEntity> rows = ((com.chad.library.adapter.base.BaseQuickAdapter<JoblogEntity, ?>) rv.getAdapter()).getData();
        int at = 0;
        while (!"收缴物业费并巡检园区".equals(rows.get(at).getName())) {
            at++;
        }
        Staff.row(rv, at).performClick();
        CustomerLogActivity log = (CustomerLogActivity) Staff.following(list);
        TestSupport.waitFor(() -> "收缴物业费并巡检园区".equals(TestSupport.text(log, R.id.ex_content)));
        assertEquals("3200步", TestSupport.text(log, R.id.inspection_stepnum));
        log.findViewById(R.id.inspection_trail).performClick();
        assertTrue(Staff.following(log) instanceof LogInspectMapActivity);
    }
}
