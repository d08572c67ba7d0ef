/*
 * Drives the repair screens after logging in. Each form's validation messages are checked in the
 * order the form raises them, then the order the test server stored from the submission is
 * checked. alert reads and dismisses the latest dialog's message, and orderWith looks up the
 * stored repairOrder by its contents, so each test submits its own contents text to find its
 * order. The first test also follows the new order from the 客户之声 to-do tab through the record list
 * to its detail screen.
 */
package info.jalnoria.taurus.repair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import info.jalnoria.taurus.LoginSupport;
import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.entity.repair.RepairCustomerTodoEntity;
import info.jalnoria.taurus.ui.activity.home.HomeActivity;
import info.jalnoria.taurus.ui.activity.repair.RepairActivity;
import info.jalnoria.taurus.ui.activity.repair.RepairCustomerActivity;
import info.jalnoria.taurus.ui.activity.repair.RepairOrderActivity;
import info.jalnoria.taurus.ui.activity.repair.RepairRecordListActivity;
import info.jalnoria.taurus.ui.activity.repair.RepairShowDetilsActivity;
import info.jalnoria.taurus.ui.activity.todo.TodoTabActivity;

/** Reporting a repair (the public form, the desk's form with a photo) and finding it in the repair records. */
@RunWith(RobolectricTestRunner.class)
public class RepairReportTest {

    /**
     * Home screen returned by login in setUp; every test below starts its navigation from it.
     */
    private HomeActivity home;

    @Before
    public void setUp() {
        home = LoginSupport.login();
        // Grants camera, phone-state and storage permissions up front, so screens that check them,
        // such as the photo pick in deskFormWithPhoto, go on without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Dismissing the dialog matters: the next validation step must find a fresh dialog, and
     * Ui.dialog fails the test when none is showing.
     */
    private static String alert() {
        Dialog d = Ui.dialog();
        String msg = ((TextView) d.findViewById(android.R.id.message)).getText().toString();
        d.dismiss();
        return msg;
    }

    /**
     * Returns the first stored repairOrder whose contents equal the text, or null when none was
     * stored, so a later getString on the result throws a NullPointerException rather than failing
     * an assertion.
     */
    private static JSONObject orderWith(String contents) {
        List<JSONObject> rows = TestSupport.server().routes.store.find("repairOrder", o -> contents.equals(o.getString("contents")));
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Test
    public void publicRepairShowsInRecords() {
        Activity repair = Ui.service(home, "报修");
        assertTrue(repair instanceof RepairActivity);
        // Switches to the public tab. Pressing next with every field empty must name the missing
        // content first.
        Ui.click(repair, R.id.repair_tab2);
        Ui.click(repair, R.id.public_next);
        assertEquals("报修内容不能为空", alert());
        Ui.type(repair, R.id.public_et, "5号楼单元门禁无法开启");
        Ui.type(repair, R.id.et_repair_name, "陈女士");
        Ui.type(repair, R.id.et_repair_tel, "13800000501");
        Ui.click(repair, R.id.public_next);
        // With content, name and phone filled, the project is the next field the form reports as
        // missing.
        assertEquals("项目不能为空", alert());
        Ui.click(repair, R.id.public_address_rl);
        // button1 is the dialog's positive button, which accepts the picker's current choice; the
        // next line expects that to be 翠湖花园.
        Ui.dialog().findViewById(android.R.id.button1).performClick();
        assertEquals("翠湖花园", Ui.text(repair, R.id.public_address));
        Ui.click(repair, R.id.public_next);
        // The form finishes only after a successful submit, so the toast and the stored order are
        // checked after this wait.
        Ui.waitFinished(repair);
        assertEquals("报修成功", TestSupport.lastToast());
        JSONObject saved = orderWith("5号楼单元门禁无法开启");
        // The public form stores repairType 0, while the private form in the next test stores 1.
        assertEquals("0", saved.getString("repairType"));
        assertEquals("翠湖花园", saved.getJSONObject("office").getString("name"));

        // the desk's to-do list (客户之声) holds it; its handling screen leads to my repair records
        Activity tabs = Ui.service(home, "客户之声");
        assertTrue(tabs instanceof TodoTabActivity);
        RecyclerView todo = Ui.page(tabs, 0);
        @SuppressWarnings("unchecked")
        List<RepairCustomerTodoEntity> rows = (List<RepairCustomerTodoEntity>) Ui.rows(todo, 1);
        assertEquals(saved.getString("id"), rows.get(0).getId());
        Ui.tap(todo, 0);
        Activity order = Ui.following(tabs);
        assertTrue(order instanceof RepairOrderActivity);
        // The header's right button leads from the order screen to the repair records list.
        Ui.click(order, R.id.include_head_right);
        Activity records = Ui.following(order);
        assertTrue(records instanceof RepairRecordListActivity);
        RecyclerView list = records.findViewById(R.id.recyclerView_list);
        // At least three records must load. Row 0 must be the new order, since its contents show
        // on the detail screen it opens.
        assertTrue(Ui.rows(list, 3).size() >= 3);
        Ui.tap(list, 0);
        Activity detail = Ui.following(records);
        assertTrue(detail instanceof RepairShowDetilsActivity);
        assertEquals("5号楼单元门禁无法开启", Ui.text(detail, R.id.repair_reaseons));
    }

    @Test
    public void privateRepairNeedsRoomAndPart() {
        Activity repair = Ui.service(home, "报修");
        Ui.click(repair, R.id.private_address_rl);
        Ui.dialog().findViewById(android.R.id.button1).performClick();
        Ui.type(repair, R.id.private_et, "厨房下水管堵塞");
        Ui.type(repair, R.id.et_repair_name, "李明");
        Ui.type(repair, R.id.et_repair_tel, "13800000001");
        Ui.click(repair, R.id.private_next);
        // Address, content, name and phone are set, so the room is the first field the form
        // reports as missing.
        assertEquals("房间不能为空", alert());
        // Floor, room and repair part are picked in this order, each by accepting its picker's
        // current choice.
        for (int id : new int[]{R.id.ll_floor, R.id.ll_room, R.id.private_selectPlace}) {
            TestSupport.waitFor(() -> true);
            Ui.click(repair, id);
            Ui.dialog().findViewById(android.R.id.button1).performClick();
        }
        // The room shows as 101 on screen, while the stored roomName joins the building and room
        // as 1栋101.
        assertEquals("101", Ui.text(repair, R.id.public_room_tv));
        Ui.click(repair, R.id.private_next);
        Ui.waitFinished(repair);
        JSONObject saved = orderWith("厨房下水管堵塞");
        assertEquals("1", saved.getString("repairType"));
        assertEquals("1栋101", saved.getString("roomName"));
        assertEquals("厨房", saved.getString("repairPartName"));
    }

    @Test
    public void pastingPastTheLimitKeepsTwoHundredCharacters() {
        Activity repair = Ui.service(home, "报修");
        EditText content = (EditText) Ui.view(repair, R.id.private_et);
        // 195 copies of 修 plus the nine-character insert would make 204, so the field keeps only
        // the first five inserted characters: 195 + 5 = 200.
        content.setText(new String(new char[195]).replace('\0', '修'));
        content.setSelection(195);
        content.getText().insert(195, "厨房下水管堵塞漏水");
        assertEquals(200, content.getText().length());
        // Index 194 is the last original 修, followed by the five kept characters 厨房下水管.
        assertEquals("修厨房下水管", content.getText().toString().substring(194));
        // The cursor must end after the last kept character, at position 200.
        assertEquals(200, content.getSelectionStart());
    }

    @Test
    public void deskFormWithPhoto() throws Exception {
        Activity form = Ui.service(home, "报修登记");
        assertTrue(form instanceof RepairCustomerActivity);
        Ui.click(form, R.id.btn_submit);
        // The amount is checked before anything else; its message asks for 0 when there is no fee.
        assertEquals("请填写维修金额，没有请填0", TestSupport.lastToast());
        Ui.type(form, R.id.et_repair_money, "0");
        Ui.type(form, R.id.content_et_repairer, "王经理");
        Ui.type(form, R.id.content1_tv_repair_time, "13800000502");
        // After these two choices, the order stored at the end must have feeType 1.
        Ui.click(form, R.id.selfpay);
        Ui.click(form, R.id.naturaltype);
        Ui.click(form, R.id.btn_submit);
        // The description is still empty, so the form shows its general incomplete-information
        // message.
        assertEquals("请填写完整信息", TestSupport.lastToast());
        Ui.type(form, R.id.writrepair_et_input, "3号楼楼顶漏水");
        // Adds a photo to the form's picture list through the helper shared with RepairHandleTest.
        RepairHandleTest.pickPhoto(form, R.id.repair_recyclerView);
        Ui.click(form, R.id.btn_submit);
        Ui.waitFinished(form);
        JSONObject saved = orderWith("3号楼楼顶漏水");
        assertEquals("王经理", saved.getString("repairUserName"));
        assertEquals("1", saved.getString("feeType"));
        // attachFile must end with a .jpg name followed by a semicolon.
        assertTrue(saved.getString("attachFile").endsWith(".jpg;"));
    }
}
