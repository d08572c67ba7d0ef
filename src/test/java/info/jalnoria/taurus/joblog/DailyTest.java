/*
 * Writes today's daily report through the work grid's 日报 tile and then checks the read-only screen
 * that follows. The first upload, with only the finished work filled in, is refused with a toast.
 * Once the unfinished work and help fields are filled, the second upload opens the status detail,
 * and the test waits for all three texts there.
 */
package info.jalnoria.taurus.joblog;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.ui.activity.dialyweekly.DialyActivity;
import info.jalnoria.taurus.ui.activity.dialyweekly.DialyStatusDetilActivity;

/** The work grid's 日报 opens the writing screen while today's report is missing; saving shows it. */
@RunWith(RobolectricTestRunner.class)
public class DailyTest {

    @Test
    public void writeTodaysReportThenLookAtIt() throws InterruptedException {
        // The cast requires that the 日报 tile opens the writing screen, which it does only while
        // today's report is missing.
        DialyActivity write = (DialyActivity) Staff.work(Staff.home(), "日报");
        ((EditText) write.findViewById(R.id.dialy_met_finish)).setText("完成3栋电梯维保验收");
        // performClick here runs no looper of its own. The toast is still read at once, because
        // this check happens before any upload.
        write.findViewById(R.id.dialy_btn_upload).performClick();
        // With only the finished work filled in, the upload stops here and asks for the full work
        // tasks.
        assertEquals("请填写完整工作任务！", TestSupport.lastToast());
        ((EditText) write.findViewById(R.id.dialy_met_undo)).setText("2栋水箱清洗");
        ((EditText) write.findViewById(R.id.dialy_met_needhelp)).setText("需要保洁配合");
        Thread.sleep(1100);
        write.findViewById(R.id.dialy_btn_upload).performClick();

        // Staff.following returns the screen the upload starts, which must be the status detail
        // for the cast to hold.
        DialyStatusDetilActivity look = (DialyStatusDetilActivity) Staff.following(write);
        // The detail fills after it loads, so the test waits for the finished work to appear
        // before checking the other two fields.
        TestSupport.waitFor(() -> "完成3栋电梯维保验收".equals(TestSupport.text(look, R.id.dialy_tv_finish)));
        assertEquals("2栋水箱清洗", TestSupport.text(look, R.id.dialy_tv_undo));
        assertEquals("需要保洁配合", TestSupport.text(look, R.id.dialy_tv_needhelp));
    }
}
