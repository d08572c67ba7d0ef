/*
 * Runs the overtime, travel and resignation screens end to end against the in-process server,
 * whose Store each test reads and edits directly. Most tests open a form from the work grid as
 * user 10001 and first submit it blank to get the incomplete-form toast. They then fill it through
 * Screens, submit it, and follow the records list to a status screen. Other tests seed or edit
 * records and start a form with a hand-built Intent, as a status screen's 修改 would, then check
 * what the server stored. tearDown idles the main looper after every test.
 */
package info.jalnoria.taurus.hr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import erpserver.Store;
import info.jalnoria.taurus.LoginSupport;
import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.organizationstructure.OrgaData;
import info.jalnoria.taurus.entity.organizationstructure.OrganizeEvent;
import info.jalnoria.taurus.ui.activity.overtime.ApproveOvertimeStatusActivity;
import info.jalnoria.taurus.ui.activity.overtime.OverTimeActivity;
import info.jalnoria.taurus.ui.activity.overtime.OverTimeRecordsActivity;
import info.jalnoria.taurus.ui.activity.overtime.OvertimeStatusActivity;
import info.jalnoria.taurus.ui.activity.resign.ResignActivity;
import info.jalnoria.taurus.ui.activity.resign.ResignRecordActivity;
import info.jalnoria.taurus.ui.activity.resign.ResignStatusActivity;
import info.jalnoria.taurus.ui.activity.travel.TravelApplyActivity;
import info.jalnoria.taurus.ui.activity.travel.TravelRecordsActivity;
import info.jalnoria.taurus.ui.activity.travel.TravelStatusActivity;
import info.jalnoria.taurus.utils.SPUtils;

/** Overtime (with its approval screen), travel and resignation, each with its records and status. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationsTest {

    /**
     * The same Store the server's routes use, so records inserted or changed here are what the
     * app's requests read and write.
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

    int mine(String coll) {
        // Counts records created by u1 in one collection; each records list must show exactly this
        // many rows, so other users' seeded records are left out.
        return store.find(coll, r -> "u1".equals(r.getString("createBy"))).size();
    }

    @Test
    public void overtimeIsAppliedForAndShownWithItsStatus() {
        OverTimeActivity a = (OverTimeActivity) Screens.openFromWork("10001", "加班");
        RecyclerView approvers = a.findViewById(R.id.recyclerView);
        // The form loads its approvers after it opens; waiting for both approver rows and the
        // submit label keeps the first click from racing that load.
        TestSupport.waitFor(() -> approvers.getAdapter().getItemCount() == 2 && "提交".equals(TestSupport.text(a, R.id.leave_btn_submit)));
        Screens.click(a, R.id.leave_btn_submit);
        // The blank form is refused on the spot, so the toast is checked without waiting.
        assertEquals("请填写完整信息", TestSupport.lastToast());
        Screens.pick(a, R.id.tv_leave_begin_time, 2027, 1, 8, 18, 0);
        Screens.pick(a, R.id.tv_leave_end_time, 2027, 1, 8, 21, 30);
        Screens.set(a, R.id.et_leave_time, "3.5");
        Screens.set(a, R.id.include_et_content, "配合电梯年检");
        Screens.click(a, R.id.leave_btn_submit);
        // A successful submission finishes the form; the success toast is checked only after that.
        TestSupport.waitFor(a::isFinishing);
        assertEquals("提交加班申请成功！", TestSupport.lastToast());
        // The header's right button opens the records list from the finishing form.
        Screens.click(a, R.id.include_head_right_leave);
        OverTimeRecordsActivity records = (OverTimeRecordsActivity) TestSupport.next(a);
        Screens.rows(records, R.id.records_recyclerView, mine("overtime"));
        assertEquals("加班", Screens.rowText(records, R.id.records_recyclerView, 0, R.id.item_leave_rec_type));
        // Row 0 must be the new application, as its type label and the status screen's reason
        // confirm.
        OvertimeStatusActivity status = (OvertimeStatusActivity) Screens.open(records, R.id.records_recyclerView, 0);
        TestSupport.waitFor(() -> "审批中".equals(TestSupport.text(status, R.id.status)));
        assertEquals("3.5", TestSupport.text(status, R.id.tv_status_timelong));
        assertEquals("配合电梯年检", TestSupport.text(status, R.id.tv_status_reason));
        // Two contact rows on the status screen, matching the two approvers the form showed.
        Screens.rows(status, R.id.lv_status_contact, 2);
    }

    @Test
    public void theApproverOpensTheOvertimeAndDecides() {
        // Copies O9001 through JSON so the seeded record is left as it is. Removing id lets insert
        // give the copy a new id, which rec carries afterwards. Dropping flowStatus and result
        // leaves the copy undecided, with u32 as approver.
        JSONObject rec = JSON.parseObject(store.get("overtime", "O9001").toJSONString());
        rec.remove("id");
        rec.put("reason", "消防演练");
        rec.put("approverId", "u32");
        rec.remove("flowStatus");
        rec.remove("result");
        store.insert("overtime", rec);
        // 李主管's phone, logged in (the keys LoginActivity writes)
        SPUtils.putString("username", "10032");
        SPUtils.putString("accessKey", "k32");
        // the approval centre's row opens it so
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        ApproveOvertimeStatusActivity.enterIn(list, rec.getString("id"), rec.getString("id"), 1, "ApproveCTypeOvertime");
        ApproveOvertimeStatusActivity a = (ApproveOvertimeStatusActivity) TestSupport.next(list);
        // The screen loads the record from the server; 张三 appearing as applicant marks that load
        // as done.
        TestSupport.waitFor(() -> "张三".equals(TestSupport.text(a, R.id.uname)));
        assertEquals("消防演练", TestSupport.text(a, R.id.tv_status_reason));
        // For 10032 on this undecided record, the decision bar must be visible.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals("同意", TestSupport.text(a, R.id.btn_agree));
        Screens.click(a, R.id.btn_agree);
        // Agreeing does not decide here; it opens ApproveAdviceActivity, checked by class name.
        assertEquals("info.jalnoria.taurus.ui.activity.approve.ApproveAdviceActivity", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void travelIsAppliedForWithItsCity() {
        TravelApplyActivity a = (TravelApplyActivity) Screens.openFromWork("10001", "出差");
        RecyclerView approvers = a.findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> approvers.getAdapter().getItemCount() == 2);
        Screens.click(a, R.id.leave_btn_submit);
        assertEquals("请填写完整信息", TestSupport.lastToast());
        Screens.pause();
        Screens.pick(a, R.id.tv_leave_type, 0);
        Screens.pick(a, R.id.tv_leave_begin_time, 2027, 3, 1, 8, 0);
        Screens.pick(a, R.id.tv_leave_end_time, 2027, 3, 2, 18, 0);
        // Picker indices 2 and 0 give 浙江省杭州市 in this city list, as asserted next.
        Screens.pick(a, R.id.tv_leave_city, 2, 0);
        assertEquals("浙江省杭州市", TestSupport.text(a, R.id.tv_leave_city));
        Screens.pick(a, R.id.tv_leave_object, 1);
        Screens.set(a, R.id.et_leave_object_name, "滨江项目部");
        Screens.set(a, R.id.et_leave_time, "2");
        Screens.set(a, R.id.include_et_content, "新项目接管交底");
        Screens.click(a, R.id.leave_btn_submit);
        TestSupport.waitFor(() -> "提交出差申请成功！".equals(TestSupport.lastToast()));
        // A successful travel submission moves straight on to its records list, so the list is
        // taken from the started activities rather than through the header button.
        TravelRecordsActivity records = (TravelRecordsActivity) TestSupport.next(a);
        Screens.rows(records, R.id.records_recyclerView, mine("travel"));
        assertEquals("出差申请", Screens.rowText(records, R.id.records_recyclerView, 0, R.id.item_leave_rec_type));
        TravelStatusActivity status = (TravelStatusActivity) Screens.open(records, R.id.records_recyclerView, 0);
        TestSupport.waitFor(() -> "审批中".equals(TestSupport.text(status, R.id.status)));
        // startsWith allows for anything the screen shows after the picked 08:00.
        assertTrue(TestSupport.text(status, R.id.tv_status_begintime).startsWith("2027-03-01 08:00"));
        assertEquals("新项目接管交底", TestSupport.text(status, R.id.tv_status_reason));
    }

    @Test
    public void aRejectedTravelIsSentAgainWithTheEditedVisit() {
        // Marks the seeded T9001 as rejected with result 0, which makes its status screen offer 修改
        // for this test.
        store.get("travel", "T9001").put("result", "0");
        TravelApplyActivity a = (TravelApplyActivity) Screens.openFromWork("10001", "出差");
        Screens.click(a, R.id.include_head_right_leave);
        TravelRecordsActivity records = (TravelRecordsActivity) TestSupport.next(a);
        Screens.rows(records, R.id.records_recyclerView, mine("travel"));
        TravelStatusActivity status = (TravelStatusActivity) Screens.open(records, R.id.records_recyclerView, 0);
        TestSupport.waitFor(() -> "修改".equals(TestSupport.text(status, R.id.include_head_right)));
        Screens.click(status, R.id.include_head_right);
        TravelApplyActivity edit = (TravelApplyActivity) TestSupport.next(status);
        RecyclerView approvers = edit.findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> approvers.getAdapter().getItemCount() == 2);
        Screens.set(edit, R.id.et_leave_object_name, "滨江项目部");
        // btn_agree2 resubmits the edit. Only the visited object's name changes, and the stored
        // dxmc shows the server kept it under T9001 rather than adding a record.
        Screens.click(edit, R.id.btn_agree2);
        TestSupport.waitFor(() -> "提交出差申请成功！".equals(TestSupport.lastToast()));
        assertEquals("滨江项目部", store.get("travel", "T9001").getString("dxmc"));
    }

    @Test
    public void resignationGoesToTheChosenSuperior() {
        ResignActivity a = (ResignActivity) Screens.openFromWork("10001", "离职");
        // The superior's name loads from the server; the wait covers that request.
        TestSupport.waitFor(() -> "李主管".equals(TestSupport.text(a, R.id.tv_resign_department)));
        Screens.click(a, R.id.resign_btn_submit);
        assertEquals("请填写完整信息", TestSupport.lastToast());
        Screens.pick(a, R.id.tv_resign_time, 2027, 4, 30);
        Screens.set(a, R.id.include_et_content, "家庭搬迁");
        Screens.click(a, R.id.resign_btn_submit);
        // Even with time and reason filled in and 李主管 shown, this submission is refused until an
        // approver is picked through the organisation picker's event.
        assertEquals("审批人获取失败", TestSupport.lastToast());
        Screens.click(a, R.id.tv_resign_superior);
        // Tapping the superior opens the organisation picker; the test does not drive it but posts
        // the event it would send.
        assertEquals("info.jalnoria.taurus.ui.activity.organizationstructure.OrganizationStructureListActivity", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        OrgaData.ObjBean.RetListBean boss = new OrgaData.ObjBean.RetListBean();
        boss.setId("u31");
        boss.setName("王经理");
        OrganizeEvent chosen = new OrganizeEvent();
        chosen.setEvent("filling_approver");
        chosen.setData(boss);
        EventBus.getDefault().post(chosen);
        // Checked right after post with no wait, so the form must handle this event before post
        // returns.
        assertEquals("王经理", TestSupport.text(a, R.id.tv_resign_superior));
        Screens.click(a, R.id.resign_btn_submit);
        TestSupport.waitFor(a::isFinishing);
        assertEquals("提交离职申请成功！", TestSupport.lastToast());
        Screens.click(a, R.id.include_head_right_resign);
        ResignRecordActivity records = (ResignRecordActivity) TestSupport.next(a);
        Screens.rows(records, R.id.records_recyclerView, mine("resign"));
        ResignStatusActivity status = (ResignStatusActivity) Screens.open(records, R.id.records_recyclerView, 0);
        TestSupport.waitFor(() -> "家庭搬迁".equals(TestSupport.text(status, R.id.tv_status_reason)));
        assertEquals("2027-04-30", TestSupport.text(status, R.id.tv_status_endtime).substring(0, 10));
        // On the resignation status screen this view shows the superior's name; the stored
        // approverId below is what proves u31 reached the server.
        assertEquals("李主管", TestSupport.text(status, R.id.tv_status_timelong));
        // The new record is found by its unique reason, since the records list's order does not
        // single it out.
        JSONObject saved = store.find("resign", r -> "家庭搬迁".equals(r.getString("reason"))).get(0);
        assertEquals("u31", saved.getString("approverId"));
    }

    /** the withdrawn resignation R9001 reopened for editing, as its status screen's 修改 opens it (with its approvers, if given) */
    Intent reopenedResignation(String approvelist) {
        // leave_time carries the superior's name for a resignation, matching the status screen's
        // slot. leaveCode and taskCode both name R9001, so the resubmission updates that record.
        // btnLst gives the two edit buttons the ids btn1 and btn2.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ResignActivity.class)
                .putExtra("edit_type", "edit").putExtra("start_time", "2026-10-08").putExtra("end_time", "2026-11-08")
                .putExtra("leave_time", "李主管").putExtra("reason", "个人原因").putExtra("leaveCode", "R9001").putExtra("taskCode", "R9001")
                .putExtra("btnLst", "[{\"id\":\"btn1\",\"buttonName\":\"重新申请\"},{\"id\":\"btn2\",\"buttonName\":\"取消申请\"}]");
        // Without approvelist the form has no approver, and one must be supplied through the
        // filling_approver event, as the picture test does.
        return approvelist == null ? in : in.putExtra("approvelist", approvelist);
    }

    /** the photo picker's answer: one new picture the phone holds */
    static void pickPhoto(Activity a, int request) throws IOException, ReflectiveOperationException {
        // Writes a real 8 by 8 JPEG, so the path handed back points at a readable image file.
        File f = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImageItem item = new ImageItem();
        item.path = f.getAbsolutePath();
        item.name = f.getName();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // onActivityResult is protected on Activity, so it is reached by reflection; Method.invoke
        // still dispatches to the form's override.
        Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        // The result code and extra key are ImagePicker's own constants, the shape in which the
        // picker returns its chosen items.
        result.invoke(a, request, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
    }

    @Test
    public void aReopenedResignationGoesAgainToTheApproverItCameWith() throws Exception {
        LoginSupport.login();
        ResignActivity a = TestSupport.start(ResignActivity.class, reopenedResignation("[{\"approverId\":\"u31\",\"approverName\":\"王经理\"}]"));
        // A photo is added before resubmitting, and the check is only that R9001 ends up with u31,
        // the approver that approvelist gave.
        pickPhoto(a, ResignActivity.REQUEST_CODE_SELECT);
        Screens.click(a, R.id.btn_agree2);
        TestSupport.waitFor(() -> "提交离职申请成功！".equals(TestSupport.lastToast()));
        assertEquals("u31", store.get("resign", "R9001").getString("approverId"));
    }

    @Test
    public void aPictureOnFileDeletedFromAReopenedResignationIsNotSentAgain() throws Exception {
        LoginSupport.login();
        Intent in = reopenedResignation(null);
        // imageLst holds the full URL under Constants.imgbase and editimgLst the bare stored name;
        // deleting the picture must drop that name from what is sent.
        in.putStringArrayListExtra("imageLst", new ArrayList<>(List.of(Constants.imgbase + "/upload/images/old.jpg")));
        in.putStringArrayListExtra("editimgLst", new ArrayList<>(List.of("old.jpg")));
        ResignActivity a = TestSupport.start(ResignActivity.class, in);
        RecyclerView pictures = a.findViewById(R.id.recyclerView_pic);
        // Lays out the picture grid so that its first child, the old picture, exists and its
        // delete icon can be tapped.
        pictures.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        pictures.layout(0, 0, 1080, 4000);
        pictures.getChildAt(0).findViewById(R.id.iv_delete_current).performClick();
        pickPhoto(a, ResignActivity.REQUEST_CODE_SELECT);
        OrgaData.ObjBean.RetListBean boss = new OrgaData.ObjBean.RetListBean();
        boss.setId("u31");
        boss.setName("王经理");
        OrganizeEvent chosen = new OrganizeEvent();
        chosen.setEvent("filling_approver");
        chosen.setData(boss);
        // No approvelist was given, so an approver is supplied through the event before
        // submitting.
        EventBus.getDefault().post(chosen);
        Screens.click(a, R.id.btn_agree2);
        TestSupport.waitFor(() -> "提交离职申请成功！".equals(TestSupport.lastToast()));
        // After deleting old.jpg and adding one photo, exactly one image is stored, and it is not
        // old.jpg.
        List<Object> images = store.get("resign", "R9001").getJSONArray("imageList");
        assertEquals(1, images.size());
        assertFalse(images.contains("old.jpg"));
    }

    @Test
    public void aPictureOnFileDeletedFromAReopenedOvertimeIsNotSentAgain() throws Exception {
        LoginSupport.login();
        // The same reopened-form intent as for a resignation, with the fields an overtime adds:
        // leave_type and leaveUnit, and times that include the hour.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), OverTimeActivity.class)
                .putExtra("edit_type", "edit").putExtra("start_time", "2026-11-06 18:00").putExtra("end_time", "2026-11-06 21:00")
                .putExtra("leave_time", "3").putExtra("reason", "配合消防检查").putExtra("leave_type", "加班").putExtra("leaveUnit", "小时")
                .putExtra("leaveCode", "O9001").putExtra("taskCode", "O9001")
                .putExtra("btnLst", "[{\"id\":\"btn1\",\"buttonName\":\"重新申请\"},{\"id\":\"btn2\",\"buttonName\":\"取消申请\"}]");
        in.putStringArrayListExtra("imageLst", new ArrayList<>(List.of(Constants.imgbase + "/upload/images/old.jpg")));
        in.putStringArrayListExtra("editimgLst", new ArrayList<>(List.of("old.jpg")));
        OverTimeActivity a = TestSupport.start(OverTimeActivity.class, in);
        RecyclerView approvers = a.findViewById(R.id.recyclerView);
        // The approver load is awaited before the pictures are touched, as in the other overtime
        // test.
        TestSupport.waitFor(() -> approvers.getAdapter().getItemCount() == 2);
        RecyclerView pictures = a.findViewById(R.id.recyclerView_pic);
        pictures.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        pictures.layout(0, 0, 1080, 4000);
        pictures.getChildAt(0).findViewById(R.id.iv_delete_current).performClick();
        pickPhoto(a, OverTimeActivity.REQUEST_CODE_SELECT);
        Screens.click(a, R.id.btn_agree2);
        TestSupport.waitFor(() -> "提交加班申请成功！".equals(TestSupport.lastToast()));
        // Exactly one image is stored after the delete and the one new photo, and old.jpg is not
        // among them.
        List<Object> images = store.get("overtime", "O9001").getJSONArray("imageList");
        assertEquals(1, images.size());
        assertFalse(images.contains("old.jpg"));
    }
}
