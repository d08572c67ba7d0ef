/*
 * Tests the complaint screens outside the handling tabs. The overview list hides complaints with
 * status 99 or 5 and opens a detail with its flow nodes. An appeal sent for a complaint lands on
 * the reports list, where its flow ends with the appeal node. Tapping a recording on a detail
 * screen is checked to leave that screen open. Each test logs in first and starts its screen
 * directly, building the intent extras it needs.
 */
package info.jalnoria.taurus.complaint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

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
import info.jalnoria.taurus.entity.complain.ComplainEnity;
import info.jalnoria.taurus.entity.complain.ComplainFlowItem;
import info.jalnoria.taurus.entity.complain.ComplainRecordEntity;
import info.jalnoria.taurus.ui.activity.complain.ComplainActivity;
import info.jalnoria.taurus.ui.activity.complain.ComplainDetilActivity;
import info.jalnoria.taurus.ui.activity.complain.ComplainRecordsActivity;
import info.jalnoria.taurus.ui.activity.complain.ComplainRetryActivity;
import info.jalnoria.taurus.ui.activity.statisc.ComplaintStatiscActivity;

/** The complaints overview and a complaint's detail; an appeal, the reports list and its detail. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintRecordsTest {

    @Before
    public void setUp() {
        // Logs in before each test; the screens here are started directly rather than through the
        // home grid.
        LoginSupport.login();
    }

    @Test
    public void overviewListsPendingComplaintsAndOpensOne() {
        // Started with a null intent, since the overview needs no extras.
        Activity list = TestSupport.start(ComplainActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.complainSuggestRecords_lv);
        @SuppressWarnings("unchecked")
        List<ComplainEnity> data = (List<ComplainEnity>) Ui.rows(rows, 2);
        int i = 0;
        while (!"c603".equals(data.get(i).getId())) {
            i++;
        }
        // Statuses 99 and 5 are kept off the overview, and status 5 is what a finished complaint
        // gets in the handling tests.
        assertTrue(data.stream().noneMatch(c -> c.getStatus() == 99 || c.getStatus() == 5));
        assertEquals("待处理", Ui.rowText(rows, i, R.id.complain_record_status));
        Ui.tap(rows, i);
        Activity detail = Ui.following(list);
        assertTrue(detail instanceof ComplainDetilActivity);
        assertEquals("地下车库积水", TestSupport.text(detail, R.id.complain_record_content));
        // The detail's flow list starts with the registration node.
        List<?> flow = Ui.rows(detail.findViewById(R.id.lv_status_complaint), 1);
        assertEquals("投诉登记", ((ComplainFlowItem) flow.get(0)).getNodeName());

        // The header's right button leads to the complaint statistics screen.
        Ui.click(list, R.id.include_head_right);
        assertTrue(Ui.following(list) instanceof ComplaintStatiscActivity);
    }

    @Test
    public void appealGoesToTheReportsList() {
        // The appeal starts with empty content, so the first submit has nothing to send.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ComplainRetryActivity.class)
                .putExtra("complaintCode", "c604").putExtra("name", "赵先生").putExtra("content", "");
        Activity appeal = TestSupport.start(ComplainRetryActivity.class, in);
        RecyclerView approvers = appeal.findViewById(R.id.recyclerView_compl);
        // Waits for exactly the 2 approvers the appeal screen loads before submitting.
        TestSupport.waitFor(() -> approvers.getAdapter().getItemCount() == 2);
        Ui.click(appeal, R.id.btn_submit_complain);
        assertEquals("请填写完整数据", TestSupport.lastToast());

        // Once content is filled in, submit stores it as c604's contents and moves on to the
        // reports list.
        Ui.type(appeal, R.id.include_et_content, "门禁卡更换后仍无法使用，申请复核");
        Ui.click(appeal, R.id.btn_submit_complain);
        Activity records = Ui.following(appeal);
        assertTrue(records instanceof ComplainRecordsActivity);
        assertEquals("门禁卡更换后仍无法使用，申请复核", Ui.record("complaint", "c604").getString("contents"));
        RecyclerView rows = records.findViewById(R.id.records_recyclerView_compl);
        @SuppressWarnings("unchecked")
        List<ComplainRecordEntity> data = (List<ComplainRecordEntity>) Ui.rows(rows, 2);
        // Reports are matched on complaintCode, not on an id, to find c604's row.
        int i = 0;
        while (!"c604".equals(data.get(i).getComplaintCode())) {
            i++;
        }
        Ui.tap(rows, i);
        Activity detail = Ui.following(records);
        // The appeal adds a flow node, so the last node (not the first) is checked.
        List<?> flow = Ui.rows(detail.findViewById(R.id.lv_status_complaint), 2);
        assertEquals("投诉上诉", ((ComplainFlowItem) flow.get(flow.size() - 1)).getNodeName());
    }

    /** a complaint with a recording, tapped before the player service has bound: the detail stays open */
    @Test
    public void aRecordingTappedBeforeThePlayerIsBoundLeavesTheDetailOpen() {
        // The bean carries only a voice file, enough to show the play control. The click happens
        // right after start, before any player is bound.
        ComplainEnity bean = new ComplainEnity();
        bean.setVoiceFile("/files/c603.amr");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ComplainDetilActivity.class).putExtra("id", "c603").putExtra("bean", bean);
        Activity detail = TestSupport.start(ComplainDetilActivity.class, in);
        detail.findViewById(R.id.record_play_detail).performClick();
        assertFalse(detail.isFinishing());
    }
}
