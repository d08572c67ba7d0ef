package info.jalnoria.taurus.joblog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import erpserver.ErpServer;
import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.ui.activity.job_log.JobLogTabActivity;
import info.jalnoria.taurus.ui.activity.job_log.JoblogCheckActivity;
import info.jalnoria.taurus.ui.activity.job_log.NewJoblogActivity;

/** Job 1: the work grid's 工作日志: write today's log, see it on the calendar, open it and comment on it. */
@RunWith(RobolectricTestRunner.class)
public class JobLogTest {

    static final String WORK = "上午巡查阳光花园一至六栋公共区域，发现三处楼道灯损坏并报修；下午走访十二户业主收集意见，"
            + "协调工程部处理二号楼漏水，整理本周投诉台账并录入系统，核对停车场月卡续费名单，检查消防通道畅通情况，"
            + "督促保洁完成地库清洁，记录明日需跟进事项";

    @Test
    public void writeTodaysLogThenCommentOnIt() {
        ErpServer s = Staff.login();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), JobLogTabActivity.class).putExtra("log_type", "day");
        JobLogTabActivity tab = TestSupport.start(JobLogTabActivity.class, i);
        TestSupport.waitFor(() -> "新增日志".equals(TestSupport.text(tab, R.id.btn_bottom)) || "新增日报".equals(TestSupport.text(tab, R.id.btn_bottom)));
        tab.findViewById(R.id.btn_bottom).performClick();

        NewJoblogActivity write = (NewJoblogActivity) Staff.following(tab);
        ((EditText) write.findViewById(R.id.met_content)).setText("巡查园区");
        write.findViewById(R.id.include_head_right).performClick();
        assertEquals("日志内容必须大于80字,当前字数4", TestSupport.lastToast());
        TestSupport.waitFor(() -> true);
        ((EditText) write.findViewById(R.id.met_content)).setText(WORK);
        write.findViewById(R.id.include_head_right).performClick();
        Staff.confirm();
        TestSupport.waitFor(write::isFinishing);
        assertEquals(1, s.routes.store.find("journal", j -> WORK.equals(j.getString("name"))).size());

        TestSupport.waitFor(() -> WORK.equals(TestSupport.text(tab, R.id.joblogcontent)) && "补充".equals(TestSupport.text(tab, R.id.btn_bottom)));
        tab.findViewById(R.id.logcontent_info).performClick();
        JoblogCheckActivity check = (JoblogCheckActivity) Staff.following(tab);
        assertEquals(WORK, TestSupport.text(check, R.id.content));
        ((EditText) check.findViewById(R.id.et_response2)).setText("明天继续跟进漏水");
        check.findViewById(R.id.tv_sendmsg2).performClick();
        ListView comments = check.findViewById(R.id.listview_check_job);
        TestSupport.waitFor(() -> comments.getAdapter() != null && comments.getAdapter().getCount() == 1);
        assertTrue(s.routes.store.find("comment", c -> "明天继续跟进漏水".equals(c.getString("content"))).size() == 1);
    }
}
