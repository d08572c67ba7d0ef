/*
 * Covers a staff member whose account is bound to another device. A login from a new ANDROID_ID
 * opens UnBindActivity for an unbind request, and the request is stored with its device and
 * approvers. Approval through the server's HTTP endpoint then lets the same login reach
 * HomeActivity. The records list and detail show each request's status, and a rejected request can
 * be sent again. restore resets user u2's device and bind b2 after each test, since both tests
 * change the shared store.
 */
package info.jalnoria.taurus.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.provider.Settings;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import erpserver.Routes;
import info.jalnoria.taurus.LoginSupport;
import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.entity.WorkIndexEntity;
import info.jalnoria.taurus.entity.leave.LeaveRecordsEntity;
import info.jalnoria.taurus.ui.activity.home.HomeActivity;
import info.jalnoria.taurus.ui.activity.my.UnBindActivity;
import info.jalnoria.taurus.ui.activity.unbind.UnbindDetilStatusActivity;
import info.jalnoria.taurus.ui.activity.unbind.UnbindRecordsActivity;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** A device bound to another phone — the unbind request from login, its approval, the records and their status. */
@RunWith(RobolectricTestRunner.class)
public class UnbindTest {

    @After
    public void restore() {
        Routes r = TestSupport.server().routes;
        // Puts user u2 back on the other device, so the next login from this phone is again
        // treated as bound elsewhere.
        r.store.find("user", u -> "u2".equals(u.getString("userId"))).forEach(u -> u.put("deviceId", "another-phone-0002"));
        JSONObject b2 = r.store.get("bind", "b2");
        b2.put("flowStatus", "2");
        b2.put("result", "0");
        // Keeps only the first history entry, dropping any added when the rejected request was
        // sent again.
        while (b2.getJSONArray("histories").size() > 1) {
            b2.getJSONArray("histories").remove(1);
        }
    }

    @Test
    public void requestFromLoginThenApprovedLogsIn() throws Exception {
        LoginSupport.preparePhone();
        // An ANDROID_ID that differs from user u2's stored device sends the login to the unbind
        // screen instead of home.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-phone-0002");
        Activity unbind = LoginSupport.submit("10002", "123456");
        assertTrue(unbind instanceof UnBindActivity);
        assertEquals("解锁", TestSupport.text(unbind, R.id.tv_unbindType));
        // a new request shows only its submit button, and the password typed at login is not shown
        assertTrue(unbind.findViewById(R.id.btn_unbind).isShown());
        assertFalse(unbind.findViewById(R.id.btn_agree2).isShown());
        assertFalse(unbind.findViewById(R.id.btn_reject2).isShown());
        // The password field masks its text with PasswordTransformationMethod.
        assertTrue(((TextView) unbind.findViewById(R.id.et_pwd)).getTransformationMethod() instanceof PasswordTransformationMethod);
        // the approvers are looked up for the staff no and password (the add-approver row hides once they are)
        TestSupport.waitFor(() -> unbind.findViewById(R.id.ll_addApprover).getVisibility() == View.GONE);

        // Submitting with no reason is refused with a toast, and nothing is sent.
        Screens.click(unbind, R.id.btn_unbind);
        assertEquals("请填写完整信息！", TestSupport.lastToast());
        ((EditText) unbind.findViewById(R.id.include_et_content)).setText("换了新手机");
        Screens.click(unbind, R.id.btn_unbind);
        TestSupport.waitFor(() -> "申请已提交，请等待审核".equals(TestSupport.lastToast()));
        List<JSONObject> asked = TestSupport.server().routes.store.find("bind", b -> "u2".equals(b.getString("userId")));
        // The newest bind record for u2 is the one just submitted.
        JSONObject b = asked.get(asked.size() - 1);
        assertEquals("robolectric-phone-0002", b.getString("deviceId"));
        // The approvers found by the lookup are stored joined with a semicolon.
        assertEquals("王经理;赵主管", b.getString("approverName"));

        // the approver (王经理) agrees on his phone; the next login from the new phone is let in
        String answer = new OkHttpClient().newCall(new Request.Builder().url(TestSupport.server().baseUrl() + "/unbind/approve/complete")
                .post(new FormBody.Builder().add("username", "10009").add("bindCode", b.getString("id")).add("type", "1").build())
                .build()).execute().body().string();
        // A resCode of 0 in the answer means the server accepted the approval.
        assertTrue(answer, answer.contains("\"resCode\":\"0\""));
        assertTrue(LoginSupport.submit("10002", "123456") instanceof HomeActivity);
    }

    @Test
    public void recordsShowStatusAndRejectedOneIsSentAgain() {
        HomeActivity home = LoginSupport.login();
        RecyclerView grid = home.findViewById(R.id.work_recyclerView);
        Screens.rows(grid, 10);
        Screens.tap(grid, (WorkIndexEntity e) -> e.getName(), "解绑记录");
        Activity records = Screens.following(home);
        assertTrue(records instanceof UnbindRecordsActivity);
        RecyclerView list = records.findViewById(R.id.records_recyclerView_unbind);
        List<?> rows = Screens.rows(list, 2);
        // Row 0 has task state 9 and row 1 has state 2; the detail screen below must show row 0 as
        // rejected.
        assertEquals("解绑", ((LeaveRecordsEntity) rows.get(0)).getLeaveType());
        assertEquals("9", ((LeaveRecordsEntity) rows.get(0)).getTaskState());
        assertEquals("2", ((LeaveRecordsEntity) rows.get(1)).getTaskState());

        Screens.click(Screens.row(list, 0));
        Activity detail = Screens.following(records);
        assertTrue(detail instanceof UnbindDetilStatusActivity);
        TestSupport.waitFor(() -> "已驳回".equals(TestSupport.text(detail, R.id.status_unbind)));
        assertEquals("平板借用", TestSupport.text(detail, R.id.tv_status_reason_unbind));
        // The status contact list must hold two entries for this request.
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.lv_status_contact_unbind)).getAdapter().getItemCount());
        // A rejected request offers the "修改" header button to edit and resend it.
        assertEquals("修改", TestSupport.text(detail, R.id.include_head_right));

        Screens.click(detail, R.id.include_head_right);
        Activity again = Screens.following(detail);
        assertTrue(again instanceof UnBindActivity);
        // Sending again goes through btn_agree2 on the reopened form. Afterwards bind b2's
        // flowStatus must read null.
        Screens.click(again, R.id.btn_agree2);
        TestSupport.waitFor(() -> "已重新提交申请".equals(TestSupport.lastToast()));
        assertEquals(null, TestSupport.server().routes.store.get("bind", "b2").getString("flowStatus"));
    }
}
