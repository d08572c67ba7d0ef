/*
 * Covers leave from the work grid's 请假: submitting and its input checks, the records and status
 * screens, revising or withdrawing a rejected leave, the V2 form's button id, and the chain of
 * approver pickers. leaveScreen and statusOf hold the common path: open the form, wait for its two
 * approvers, then go through the records list to the status screen of one leave code. Tests read
 * and change the server's Store directly. One swaps a route handler on the shared server and
 * restores it in finally so that later tests get the original.
 */
package info.jalnoria.taurus.hr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import erpserver.Routes;
import erpserver.Store;
import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.entity.leave.LeaveContact;
import info.jalnoria.taurus.entity.leave.LeaveRecordsEntity;
import info.jalnoria.taurus.ui.activity.leave.LeaveCompanyActivity;
import info.jalnoria.taurus.ui.activity.leave.LeaveCompanyDepartActivity;
import info.jalnoria.taurus.ui.activity.leave.LeaveContactActivity;
import info.jalnoria.taurus.ui.activity.leave.LeaveParentCompanyActivity;
import info.jalnoria.taurus.ui.activity.leave.LeaveRecordsActivity;
import info.jalnoria.taurus.ui.activity.leave.LeaveStatusActivity;
import info.jalnoria.taurus.ui.activity.leave.NewLeaveActivity;
import info.jalnoria.taurus.ui.activity.leave.NewLeaveV2Activity;
import info.jalnoria.taurus.utils.SPUtils;

/** Apply for leave from the work grid's 请假; its records and status; resubmit or withdraw. */
@RunWith(RobolectricTestRunner.class)
public class LeaveTest {

    /**
     * The server's record store; records fetched from it are the objects the routes update, so
     * later assertions on them see the server's writes.
     */
    Store store;

    /** ButterKnife re-enables taps (a static flag) from a runnable it posts on the main looper; let it run */
    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
    }

    @Before
    public void setUp() {
        store = TestSupport.server().routes.store;
    }

    static NewLeaveActivity leaveScreen() {
        NewLeaveActivity a = (NewLeaveActivity) Screens.openFromWork("10001", "请假");
        RecyclerView approvers = a.findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> approvers.getAdapter().getItemCount() == 2);
        Screens.loaded();
        return a;
    }

    @Test
    public void leaveIsAppliedForAndListedInTheRecords() {
        NewLeaveActivity a = leaveScreen();
        Screens.click(a, R.id.leave_btn_submit);
        assertEquals("请填写完整信息", TestSupport.lastToast());
        // Index 1 of the type picker is 事假, as asserted next.
        Screens.pick(a, R.id.tv_leave_type, 1);
        assertEquals("事假", TestSupport.text(a, R.id.tv_leave_type));
        Screens.pick(a, R.id.tv_leave_begin_time, 2027, 5, 10, 13, 30);
        Screens.pick(a, R.id.tv_leave_end_time, 2027, 5, 10, 17, 30);
        Screens.set(a, R.id.et_leave_time, "1");
        Screens.set(a, R.id.include_et_content, "家里装修，需在家等工人");
        Screens.click(a, R.id.leave_btn_submit);
        TestSupport.waitFor(() -> "提交请假申请成功！".equals(TestSupport.lastToast()));
        LeaveRecordsActivity records = (LeaveRecordsActivity) TestSupport.next(a);
        // n counts u1's leaves after the submission, so it includes the new one; the list must
        // show every one of them.
        int n = store.find("leave", r -> "u1".equals(r.getString("createBy"))).size();
        assertTrue(n >= 3);
        Screens.rows(records, R.id.records_recyclerView, n);
        assertEquals("事假", Screens.rowText(records, R.id.records_recyclerView, 0, R.id.item_leave_rec_type));
        JSONObject saved = store.find("leave", r -> "家里装修，需在家等工人".equals(r.getString("reason"))).get(0);
        // The stored approver chain puts u32 first and u31 next.
        assertEquals("u32", saved.getString("approverId"));
        assertEquals("u31", saved.getString("nextApproverId"));
        // Picked minutes are stored with seconds added: 13:30 becomes 2027-05-10 13:30:00, and the
        // status screen shows it the same way.
        assertEquals("2027-05-10 13:30:00", saved.getString("startTime"));
        assertEquals("2027-05-10 17:30:00", saved.getString("endTime"));
        LeaveStatusActivity status = (LeaveStatusActivity) Screens.open(records, R.id.records_recyclerView, 0);
        TestSupport.waitFor(() -> !TestSupport.text(status, R.id.status).isEmpty());
        assertEquals("2027-05-10 13:30:00", TestSupport.text(status, R.id.tv_status_begintime));
        assertEquals("2027-05-10 17:30:00", TestSupport.text(status, R.id.tv_status_endtime));
    }

    @Test
    public void leaveWithoutItsTimesIsNotSent() {
        NewLeaveActivity a = leaveScreen();
        Screens.pick(a, R.id.tv_leave_type, 1);
        // Type, length and reason are set, but neither time is picked, and that alone draws the
        // incomplete-form toast.
        Screens.set(a, R.id.et_leave_time, "1");
        Screens.set(a, R.id.include_et_content, "家里装修，需在家等工人");
        Screens.click(a, R.id.leave_btn_submit);
        assertEquals("请填写完整信息", TestSupport.lastToast());
    }

    @Test
    public void overTheRemainingAnnualDaysIsRefused() {
        NewLeaveActivity a = leaveScreen();
        // Type 0 has a remaining balance, 5.0 days here, that caps the length. 6 exceeds it and is
        // refused first; 1.2 fits the balance but is not a multiple of 0.5, so the second check
        // refuses it.
        Screens.pick(a, R.id.tv_leave_type, 0);
        Screens.pick(a, R.id.tv_leave_begin_time, 2027, 2, 1, 9, 0);
        Screens.pick(a, R.id.tv_leave_end_time, 2027, 2, 8, 18, 0);
        Screens.set(a, R.id.et_leave_time, "6");
        Screens.set(a, R.id.include_et_content, "回老家");
        Screens.click(a, R.id.leave_btn_submit);
        assertEquals("您填写的时长超过了剩余假期天数！(5.0天)", TestSupport.lastToast());
        Screens.set(a, R.id.et_leave_time, "1.2");
        Screens.click(a, R.id.leave_btn_submit);
        assertEquals("请假的最小时长单位为0.5天", TestSupport.lastToast());
    }

    /** a leave of 张三's that 李主管 rejected */
    JSONObject rejectedLeave(String reason) {
        // Copies L9002 through JSON so the seeded record is left as it is. Removing id lets insert
        // give the copy a new one. The returned object is the stored record, so tests can watch
        // the server change it.
        JSONObject rec = JSON.parseObject(store.get("leave", "L9002").toJSONString());
        rec.remove("id");
        rec.put("reason", reason);
        return store.insert("leave", rec);
    }

    /** the status screen of that leave, opened from the records that the leave screen's 记录 shows */
    static LeaveStatusActivity statusOf(String leaveCode) {
        NewLeaveActivity a = leaveScreen();
        Screens.click(a, R.id.include_head_right_leave);
        LeaveRecordsActivity records = (LeaveRecordsActivity) TestSupport.next(a);
        RecyclerView list = records.findViewById(R.id.records_recyclerView);
        // Waits for at least three rows, the count this user's records reach once loaded.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() >= 3);
        List<?> data = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        // Rows are matched by leave code, not by position, since the copy's place depends on the
        // list's order.
        for (int i = 0; i < data.size(); i++) {
            if (leaveCode.equals(((LeaveRecordsEntity) data.get(i)).getLeaveCode())) {
                LeaveStatusActivity status = (LeaveStatusActivity) Screens.open(records, R.id.records_recyclerView, i);
                TestSupport.waitFor(() -> !TestSupport.text(status, R.id.status).isEmpty());
                return status;
            }
        }
        // Reached only when no loaded row carries the code.
        throw new AssertionError("no record " + leaveCode);
    }

    @Test
    public void aRejectedLeaveIsRevisedAndResubmitted() {
        JSONObject rec = rejectedLeave("探亲");
        LeaveStatusActivity status = statusOf(rec.getString("id"));
        assertEquals("已驳回", TestSupport.text(status, R.id.status));
        assertEquals("年假", TestSupport.text(status, R.id.tv_status_type));
        Screens.rows(status, R.id.lv_status_contact, 2);
        assertEquals("修改", TestSupport.text(status, R.id.include_head_right));
        Screens.click(status, R.id.include_head_right);
        NewLeaveActivity edit = (NewLeaveActivity) TestSupport.next(status);
        RecyclerView approvers = edit.findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> approvers.getAdapter().getItemCount() == 2);
        Screens.loaded();
        // the leave types have arrived (the submission reads the leave's type)
        Screens.picker(edit, R.id.tv_leave_type, new java.util.ArrayList<>()).dismiss();
        Screens.set(edit, R.id.et_leave_time, "1");
        // btn_agree2 resubmits the revised leave.
        Screens.click(edit, R.id.btn_agree2);
        TestSupport.waitFor(() -> "提交请假申请成功！".equals(TestSupport.lastToast()));
        // A successful resubmission goes on to ApproveActivity.
        assertEquals("info.jalnoria.taurus.ui.activity.approve.ApproveActivity", shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        // rec is the stored record, so these read what the server wrote: flowStatus cleared,
        // leaveTime 1 from the edit, and u32 as approver again.
        assertNull(rec.getString("flowStatus"));
        assertEquals("1", rec.getString("leaveTime"));
        assertEquals("u32", rec.getString("approverId"));
    }

    @Test
    public void aRejectedLeaveCanBeWithdrawn() {
        JSONObject rec = rejectedLeave("换班");
        LeaveStatusActivity status = statusOf(rec.getString("id"));
        Screens.click(status, R.id.include_head_right);
        NewLeaveActivity edit = (NewLeaveActivity) TestSupport.next(status);
        RecyclerView approvers = edit.findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> approvers.getAdapter().getItemCount() == 2);
        Screens.loaded();
        // the leave types have arrived (the withdrawal reads the leave's type)
        Screens.picker(edit, R.id.tv_leave_type, new java.util.ArrayList<>()).dismiss();
        Screens.click(edit, R.id.btn_reject2);
        TestSupport.waitFor(() -> "取消请假申请成功！".equals(TestSupport.lastToast()));
        // Withdrawal marks the stored record with result -1.
        assertEquals("-1", rec.getString("result"));
    }

    /** the V2 form's second button (取消申请) is sent under its own id */
    @Test
    public void theV2FormsSecondButtonSendsItsOwnId() {
        JSONObject rec = rejectedLeave("换班");
        info.jalnoria.taurus.Ui.signedIn();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NewLeaveV2Activity.class).putExtra("edit_type", "edit")
                .putExtra("start_time", "2026-11-12 09:00").putExtra("end_time", "2026-11-13 18:00").putExtra("leave_time", "2")
                .putExtra("reason", "换班").putExtra("leave_type", "年假").putExtra("leaveCode", rec.getString("id"))
                .putExtra("btnLst", "[{\"id\":\"btn1\",\"buttonName\":\"重新申请\"},{\"id\":\"btn2\",\"buttonName\":\"取消申请\"}]")
                .putExtra("approvelist", "[{\"approverId\":\"u32\",\"approverName\":\"李主管\"}]");
        String path = "/leave/revise1";
        // Keeps the server's own handler, so the wrapper can delegate to it and the finally block
        // can put it back; the route table is shared by every test on this server.
        Routes.Handler revise = TestSupport.server().routes.route(path);
        List<String> sent = new ArrayList<>();
        TestSupport.server().routes.add(path, req -> {
            // Records the btnId each request carries, or an empty string when it is absent, then
            // answers as the real handler would.
            sent.add(req.get("btnId", ""));
            return revise.handle(req);
        });
        try {
            NewLeaveV2Activity edit = TestSupport.start(NewLeaveV2Activity.class, open);
            Screens.loaded();
            Screens.click(edit, R.id.btn_reject2);
            TestSupport.waitFor(() -> !sent.isEmpty());
        } finally {
            TestSupport.server().routes.add(path, revise);
        }
        // btn2 is the id that btnLst gives 取消申请, the second button.
        assertEquals("btn2", sent.get(0));
    }

    /** what the contact pickers hand back */
    public static class Picked {
        /**
         * Set by on when a LeaveContact is posted; null until then.
         */
        LeaveContact contact;

        @Subscribe
        public void on(LeaveContact c) {
            contact = c;
        }
    }

    @Test
    public void approverPickersGoFromCompanyToDepartmentToContact() {
        // nothing in the app opens these pickers; 张三 logged in, as LoginActivity leaves it
        SPUtils.putString("username", "10001");
        SPUtils.putString("accessKey", "k1");
        Picked picked = new Picked();
        // Registered before the first picker starts, so the contact posted by the last picker is
        // caught.
        EventBus.getDefault().register(picked);
        LeaveParentCompanyActivity top = Robolectric.buildActivity(LeaveParentCompanyActivity.class).setup().get();
        ListView companies = top.findViewById(R.id.listview__parent_company);
        TestSupport.waitFor(() -> companies.getAdapter() != null && companies.getAdapter().getCount() == 1);
        // A null view is enough here; the list's item-click handling gets position 0.
        companies.performItemClick(null, 0, 0);
        LeaveCompanyActivity company = (LeaveCompanyActivity) TestSupport.next(top);
        ListView units = company.findViewById(R.id.listview_company);
        TestSupport.waitFor(() -> units.getAdapter().getCount() == 2);
        assertEquals("示范物业公司", TestSupport.text(company, R.id.contact_tv_fen_group));
        units.performItemClick(null, 0, 0);
        LeaveCompanyDepartActivity department = (LeaveCompanyDepartActivity) TestSupport.next(company);
        ListView groups = department.findViewById(R.id.listview_companyd);
        TestSupport.waitFor(() -> groups.getAdapter().getCount() == 1);
        // Besides its one group, the department screen lists two people directly.
        Screens.rows(department, R.id.listview_peopled, 2);
        groups.performItemClick(null, 0, 0);
        LeaveContactActivity contacts = (LeaveContactActivity) TestSupport.next(department);
        Screens.rows(contacts, R.id.contact_listview, 1);
        Screens.tap(contacts, R.id.contact_listview, 0);
        assertEquals("钱客服", picked.contact.getName());
        // Picking the contact closes all four picker screens, not only the last one.
        assertTrue(top.isFinishing() && company.isFinishing() && department.isFinishing() && contacts.isFinishing());
        EventBus.getDefault().unregister(picked);
    }
}
