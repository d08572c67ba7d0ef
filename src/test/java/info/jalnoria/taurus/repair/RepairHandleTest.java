/*
 * Robolectric tests that walk repair orders through the desk, the worker and the revisit. After
 * each step the status code is read from the test server's repairOrder store: 1010 after
 * classifying, 1030 after giving the order to a worker, 1060 after starting with a before photo,
 * 1075 after finishing, 1080 after the revisit, and -1 for an order closed with a reason.
 * openDeskOrder and openTodo find a to-do row by its contents or by task type and order id, then
 * open it. choose picks from list dialogs, and pickPhoto answers the image picker with a generated
 * JPEG. Each test logs in and grants camera and storage first.
 */
package info.jalnoria.taurus.repair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.suke.widget.SwitchButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import info.jalnoria.taurus.LoginSupport;
import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.entity.repair.AllTodoEntity;
import info.jalnoria.taurus.entity.repair.RepairCustomerTodoEntity;
import info.jalnoria.taurus.ui.activity.home.HomeActivity;
import info.jalnoria.taurus.ui.activity.repair.CustomerRepairDoneActivity;
import info.jalnoria.taurus.ui.activity.repair.CustomerRepairVisitActivity;
import info.jalnoria.taurus.ui.activity.repair.OperateRepairDetilActivity;
import info.jalnoria.taurus.ui.activity.repair.RepairOrderActivity;
import info.jalnoria.taurus.ui.activity.todo.AllTodoTabActivity;

/** The desk classifies an order and gives it to a worker, the worker repairs it with photos, the desk revisits. */
@RunWith(RobolectricTestRunner.class)
public class RepairHandleTest {

    /**
     * The home screen from login; the desk's lists are reached through its customer-service grid.
     */
    private HomeActivity home;

    @Before
    public void setUp() {
        home = LoginSupport.login();
        // Camera and storage are granted up front so the photo tiles open the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** opens the desk's to-do row (客户之声 on the customer-service grid) of the order with these contents */
    private Activity openDeskOrder(String contents) {
        Activity tabs = Ui.service(home, "客户之声");
        // Page 0 holds the desk's to-dos.
        RecyclerView todo = Ui.page(tabs, 0);
        @SuppressWarnings("unchecked")
        List<RepairCustomerTodoEntity> rows = (List<RepairCustomerTodoEntity>) Ui.rows(todo, 2);
        for (int i = 0; i < rows.size(); i++) {
            // The first row whose contents match is opened. If none matches, the test fails with
            // the contents it was looking for.
            if (contents.equals(rows.get(i).getContents())) {
                Ui.tap(todo, i);
                return Ui.following(tabs);
            }
        }
        throw new AssertionError("no to-do " + contents);
    }

    /** opens the row of the given task type and order in all to-dos */
    private static Activity openTodo(String taskType, String orderId) {
        Activity tabs = TestSupport.start(AllTodoTabActivity.class, null);
        RecyclerView todo = Ui.page(tabs, 0);
        @SuppressWarnings("unchecked")
        List<AllTodoEntity> rows = (List<AllTodoEntity>) Ui.rows(todo, 3);
        for (int i = 0; i < rows.size(); i++) {
            // A row opens only when both its task type and its business id match, so another to-do
            // for the same order is not opened by mistake.
            if (taskType.equals(rows.get(i).getTaskType()) && orderId.equals(rows.get(i).getBussinessId())) {
                Ui.tap(todo, i);
                return Ui.following(tabs);
            }
        }
        throw new AssertionError("no to-do " + taskType + " " + orderId);
    }

    /** opens the pick list behind the view (once its items have loaded) and picks the item at index */
    private static void choose(Activity a, int id, int index) {
        // The click is retried on every poll until a dialog is showing, so a click made before the
        // pick list's items had loaded does not end the test.
        TestSupport.waitFor(() -> {
            Ui.click(a, id);
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing();
        });
        ListView list = ((AlertDialog) Ui.dialog()).getListView();
        // The item is picked through the dialog's ListView, the same path a tap takes.
        list.performItemClick(list.getChildAt(index), index, index);
    }

    @Test
    public void deskClassifiesAndGivesToWorker() {
        Activity order = openDeskOrder("厨房水管漏水");
        assertTrue(order instanceof RepairOrderActivity);
        Ui.click(order, R.id.btn_repair_order);
        // Submitting without a class or subclass is refused with this toast.
        assertEquals("请选择报修分类或报修子类！", TestSupport.lastToast());
        choose(order, R.id.content1_tv_class, 1);
        choose(order, R.id.content2_tv_class, 0);
        assertEquals("门窗", Ui.text(order, R.id.content2_tv_class));
        Ui.click(order, R.id.btn_repair_order);
        // The screen must close before the record is read.
        Ui.waitFinished(order);
        // With a class but no worker, the order moves only to 1010.
        assertEquals(1010, Ui.record("repairOrder", "r502").getIntValue("status"));

        // The order is still on the desk's to-dos at 1010, so it is opened again to give it a
        // worker.
        order = openDeskOrder("厨房水管漏水");
        choose(order, R.id.content1_tv_class, 1);
        choose(order, R.id.content2_tv_class, 0);
        choose(order, R.id.content1_tv_operator, 1);
        assertEquals("李师傅", Ui.text(order, R.id.content1_tv_operator));
        Ui.click(order, R.id.btn_repair_order);
        Ui.waitFinished(order);
        assertEquals(1030, Ui.record("repairOrder", "r502").getIntValue("status"));
        // The order must carry the chosen worker's id and the name of the class picked at position
        // 1.
        assertEquals("w501", Ui.record("repairOrder", "r502").getJSONObject("operateUser").getString("id"));
        assertEquals("土建维修", Ui.record("repairOrder", "r502").getString("repairClassName"));
    }

    @Test
    public void deskClosesOrderOnlyWithReason() {
        // A fresh order with status 0 is inserted. The later assertions read this same JSONObject,
        // not Ui.record.
        JSONObject order = JSON.parseObject("{\"status\":0,\"statusName\":\"待处理\",\"repairType\":\"0\",\"repairTypeName\":\"公共报修\","
                + "\"contents\":\"重复报修的路灯\",\"repairUserName\":\"陈女士\",\"repairWay\":\"APP\",\"createBy\":\"u1\"}");
        TestSupport.server().routes.store.insert("repairOrder", order);
        Activity desk = openDeskOrder("重复报修的路灯");
        choose(desk, R.id.content1_tv_class, 0);
        choose(desk, R.id.content2_tv_class, 1);
        ((SwitchButton) Ui.view(desk, R.id.switchButton)).setChecked(false);
        // Gives the switch's change a second of main-looper time before the reason box is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, Ui.view(desk, R.id.offReason_ll).getVisibility());
        Ui.click(desk, R.id.btn_repair_order);
        // Without a reason, the submit is refused with a toast and the status stays 0.
        TestSupport.waitFor(() -> "请填写关闭原因".equals(TestSupport.lastToast()));
        assertEquals(0, order.getIntValue("status"));
        Ui.type(desk, R.id.orderoff_reaseons, "与3号楼报修重复");
        Ui.click(desk, R.id.btn_repair_order);
        Ui.waitFinished(desk);
        // With a reason filled in, the order is closed to -1, and the reason is stored in its
        // remarks.
        assertEquals(-1, order.getIntValue("status"));
        assertEquals("与3号楼报修重复", order.getString("remarks"));
    }

    /** picks a photo in the given photo grid through the picker screen, as the picker answers */
    static void pickPhoto(Activity a, int grid) throws Exception {
        // The first tile of the given grid starts the picker, and that request is captured so it
        // can be answered.
        Ui.row(a.findViewById(grid), 0).findViewById(R.id.iv_img).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        File photo = File.createTempFile("repair", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a real 40 by 30 JPEG to a temp file, so the screen gets a readable image
            // path.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImageItem item = new ImageItem();
        item.path = photo.getAbsolutePath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // Answers the captured request with the picker's result code and a one-item list, so the
        // screen handles it as a picker result.
        shadowOf(a).receiveResult(pick.intent, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
    }

    @Test
    public void workerRepairsWithPhotos() throws Exception {
        Activity detail = openTodo("TE002", "r504");
        assertTrue(detail instanceof OperateRepairDetilActivity);
        assertEquals("开始维修", Ui.text(detail, R.id.orepair_submit));
        Ui.click(detail, R.id.orepair_submit);
        // Starting a repair without a before photo is refused.
        assertEquals("至少上传一张图片", TestSupport.lastToast());

        pickPhoto(detail, R.id.recyclerView_repair_before);
        Ui.click(detail, R.id.orepair_submit);
        // The button label changes once the start is accepted, and the order then has status 1060.
        TestSupport.waitFor(() -> "维修完成".equals(Ui.text(detail, R.id.orepair_submit)));
        assertEquals(1060, Ui.record("repairOrder", "r504").getIntValue("status"));

        pickPhoto(detail, R.id.recyclerView_repair_after);
        Ui.type(detail, R.id.orepair_et, "已疏通地漏");
        Ui.click(detail, R.id.orepair_submit);
        Ui.waitFinished(detail);
        assertEquals(1075, Ui.record("repairOrder", "r504").getIntValue("status"));
        // The typed result is stored on the order's first bill entry, and the order moves to 1075.
        assertEquals("已疏通地漏", Ui.record("repairOrder", "r504").getJSONArray("billList").getJSONObject(0).getString("operateRes"));
    }

    @Test
    public void workerAddsPhotoDuringRepair() throws Exception {
        Activity detail = openTodo("TE002", "r504");
        Ui.click(detail, R.id.orepair_start_repair);
        pickPhoto(detail, R.id.recyclerView_repair_ing);
        // One pick during the repair leaves the during-repair grid's adapter with two items.
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.recyclerView_repair_ing)).getAdapter().getItemCount());
    }

    @Test
    public void revisitKeepsRepairPhotosWhenStepsAreTapped() {
        Activity visit = openTodo("TK003", "r505");
        Ui.click(visit, R.id.orepair_start_repair);
        Ui.click(visit, R.id.orepair_end_repair);
        // Tapping the start and end steps must not reload the after-photos: the grid still holds
        // the single stored image path.
        List<?> after = Ui.data(visit.findViewById(R.id.recyclerView_repair_after));
        assertEquals(1, after.size());
        assertTrue(after.get(0).toString().endsWith("/upload/images/a1.jpg"));
    }

    @Test
    public void deskRevisitsRepairedOrder() {
        Activity visit = openTodo("TK003", "r505");
        assertTrue(visit instanceof CustomerRepairVisitActivity);
        // The revisit screen shows the worker's result for the order.
        assertEquals("已更换插座", Ui.text(visit, R.id.orepair_et));
        Ui.click(visit, R.id.orepair_submit);
        Ui.waitFinished(visit);
        // The desk's revisit closes the order at 1080.
        assertEquals(1080, Ui.record("repairOrder", "r505").getIntValue("status"));

        // it has left the to-dos; the desk's handled list (here from the 客服 page's grid) opens it as a finished repair
        Activity tabs = Ui.service(home, "客服", "客户之声");
        // Page 1 holds the orders the desk has handled.
        RecyclerView done = Ui.page(tabs, 1);
        @SuppressWarnings("unchecked")
        List<RepairCustomerTodoEntity> rows = (List<RepairCustomerTodoEntity>) Ui.rows(done, 2);
        for (int i = 0; i < rows.size(); i++) {
            if ("r505".equals(rows.get(i).getId())) {
                Ui.tap(done, i);
            }
        }
        Activity finished = Ui.following(tabs);
        assertTrue(finished instanceof CustomerRepairDoneActivity);
        // The finished-repair screen shows the order's original complaint text.
        assertEquals("客厅插座无电", Ui.text(finished, R.id.repair_reaseons));
    }
}
