/*
 * Drives the new inspection's screens against the fake server and checks what they write to its
 * store. A pending space is opened by answering the scanner with a JSON text such as
 * {"id":"sp801"}; a code that belongs to another row's space only raises a dialog. Submitting a
 * space goes through its checks one at a time, each failing check showing a toast. A submitted
 * space moves to the done tab, and its anomalies land in the pool. There they are handled and move
 * to the pool's done tab. Two further tests reach the cycle result through the home screen's
 * messages and open a done space's map.
 */
package info.jalnoria.taurus.inspectionnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import erpserver.Store;
import info.jalnoria.taurus.LoginSupport;
import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.entity.WorkIndexEntity;
import info.jalnoria.taurus.entity.notice.MsgFirstLevelEntity;
import info.jalnoria.taurus.ui.activity.home.HomeActivity;
import info.jalnoria.taurus.ui.activity.inspectionnew.NewInspectMapActivity;
import info.jalnoria.taurus.ui.activity.inspectionnew.NewInspectionDetailActivity;
import info.jalnoria.taurus.ui.activity.inspectionnew.NewInspectionDetailLookActivity;
import info.jalnoria.taurus.ui.activity.inspectionnew.NewInspectionResultActivity;
import info.jalnoria.taurus.ui.activity.inspectionnew.NewInspectionTaskErrorDetailActivity;
import info.jalnoria.taurus.ui.activity.inspectionnew.NewInspectionTaskErrorDetailLookActivity;
import info.jalnoria.taurus.ui.activity.inspectionnew.NewInspectionTaskListActivity;
import info.jalnoria.taurus.ui.activity.inspectionnew.NewInspectionTaskPoolListActivity;

/** New inspection: a space inspected by its QR code, and its anomalies handled from the pool. */
@RunWith(RobolectricTestRunner.class)
public class NewInspectionTest {

    /**
     * Holds the fake server's records. setUp sets it after sign-in, and the tests use it to read
     * back what the screens submitted.
     */
    private Store store;

    @Before
    public void setUp() {
        Ui.signedIn();
        store = TestSupport.server().routes.store;
    }

    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** the space of the task list's row, opened by scanning its code */
    private static Activity scannedSpace(int row, String id) throws Exception {
        Activity list = TestSupport.start(NewInspectionTaskListActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.inspection_select_list);
        TestSupport.waitFor(() -> Ui.count(rows) == 2);
        Ui.click(Ui.row(rows, row).findViewById(R.id.item_scan_img));
        // The scanner's answer is delivered with result code 1, and its text is a JSON object
        // whose id names the space. Only a matching id starts the detail screen.
        Ui.answer(list, 1, Ui.scanned("{\"id\":\"" + id + "\"}"));
        return Ui.following(list);
    }

    /** a bad space's description and photos; its first device fine, its second missing with a remark and a photo */
    private static RecyclerView fillBadSpace(Activity detail) throws Exception {
        ((EditText) detail.findViewById(R.id.new_inspection_detail_space_error_desc_et)).setText("大堂地面有积水");
        // Ui.addPhotos taps the last cell of the space photo grid and answers the picker with
        // three small PNG files.
        Ui.addPhotos(detail, detail.findViewById(R.id.new_inspction_detail_space_error_img_list), 3);

        RecyclerView devices = detail.findViewById(R.id.new_inspection_detail_space_device_list);
        // The second device is marked with the third result button. Its remark and photo are then
        // filled in on that same row.
        Ui.click(Ui.row(devices, 0).findViewById(R.id.sapce_device_result1));
        Ui.click(Ui.row(devices, 1).findViewById(R.id.sapce_device_result3));
        ((EditText) Ui.row(devices, 1).findViewById(R.id.device_txt_explain)).setText("应急灯缺失");
        // This photo goes into the second device's own grid, not into the space's grid.
        Ui.addPhotos(detail, Ui.row(devices, 1).findViewById(R.id.sapce_device_pic_list), 1);
        return devices;
    }

    @Test
    public void inspectSpaceByItsCode() throws Exception {
        Activity list = TestSupport.start(NewInspectionTaskListActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.inspection_select_list);
        // The two pending rows come from the server asynchronously. The header shows the project's
        // name once the list has loaded.
        TestSupport.waitFor(() -> Ui.count(rows) == 2);
        assertEquals("翠湖花园", TestSupport.text(list, R.id.include_head_title));
        assertEquals("【翠湖花园】 1号楼大堂", text(Ui.row(rows, 0), R.id.item_name));

        // the code of another space is refused
        Ui.click(Ui.row(rows, 0).findViewById(R.id.item_scan_img));
        // Row 0 belongs to sp801, so answering with sp802 opens no screen and only shows a dialog.
        // The dialog is dismissed so that it does not stay up over the later taps.
        Ui.answer(list, 1, Ui.scanned("{\"id\":\"sp802\"}"));
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(refused != null && refused.isShowing());
        refused.dismiss();

        Ui.click(Ui.row(rows, 0).findViewById(R.id.item_scan_img));
        Ui.answer(list, 1, Ui.scanned("{\"id\":\"sp801\"}"));
        Activity detail = Ui.following(list);
        assertTrue(detail instanceof NewInspectionDetailActivity);
        assertEquals("KJ-001", TestSupport.text(detail, R.id.new_inspection_detail_space_code));

        // The submit checks run in order. With nothing chosen, the first toast asks for the space
        // result. Once "bad" is chosen, the next toast asks for the space photos.
        Ui.click(detail.findViewById(R.id.new_inspection_detail_space_submit));
        assertEquals("请填写空间巡查结果！", TestSupport.lastToast());

        Ui.click(detail.findViewById(R.id.new_inspection_detail_space_result_bad));
        Ui.click(detail.findViewById(R.id.new_inspection_detail_space_submit));
        assertEquals("请上传空间详情照片！", TestSupport.lastToast());
        fillBadSpace(detail);

        Ui.click(detail.findViewById(R.id.new_inspection_detail_space_submit));
        // A valid submit closes the detail screen, and the pending list reloads from two rows to
        // one.
        TestSupport.waitFor(detail::isFinishing);
        TestSupport.waitFor(() -> Ui.count(rows) == 1);

        JSONObject task = store.get("ins2022Task", "nt801");
        // Task status "2" marks the space as done. The three photo paths are joined with ';', so a
        // value like "a;b;c" splits into 3.
        assertEquals("2", task.getString("taskStatus"));
        assertEquals(3, task.getString("spaceImgAddress").split(";").length);
        List<JSONObject> pool = store.find("ins2022Exc", x -> "nt801".equals(x.getString("taskId")));
        // The space yields two pool entries for nt801, and the second is the missing device. Its
        // reporter is the name stored at sign-in.
        assertEquals(2, pool.size());
        assertEquals("应急照明灯不存在", pool.get(1).getString("excName"));
        assertEquals("张三", pool.get(1).getString("reportUser"));

        // the done tab shows it; it opens read-only, with its track on the map
        Ui.click(list.findViewById(R.id.status_done));
        // The done tab holds the one seeded done space plus this one, 1 + 1 = 2 rows, and the
        // space just submitted is listed first.
        TestSupport.waitFor(() -> Ui.count(rows) == 2);
        assertEquals("【翠湖花园】 1号楼大堂", text(Ui.row(rows, 0), R.id.item_name));
        Ui.click(Ui.row(rows, 0));
        Activity look = Ui.following(list);
        assertTrue(look instanceof NewInspectionDetailLookActivity);
        assertEquals("大堂地面有积水", TestSupport.text(look, R.id.new_inspection_detail_space_error_desc_tv));
        // The header's right button opens the space's map from the read-only view.
        Ui.click(look.findViewById(R.id.include_head_right));
        assertTrue(Ui.following(look) instanceof NewInspectMapActivity);
    }

    @Test
    public void aSpaceDoneWithoutATrackOpensItsMap() {
        Activity list = TestSupport.start(NewInspectionTaskListActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.inspection_select_list);
        TestSupport.waitFor(() -> Ui.count(rows) == 2);
        // the seeded done space has no track
        Ui.click(list.findViewById(R.id.status_done));
        // Before any submit, the done tab lists only the seeded space, and it has no track.
        TestSupport.waitFor(() -> Ui.count(rows) == 1);
        Ui.click(Ui.row(rows, 0));
        Activity look = Ui.following(list);
        Ui.click(look.findViewById(R.id.include_head_right));
        Activity map = Ui.following(look);
        assertTrue(map instanceof NewInspectMapActivity);
        // The map shows a dialog while it loads, so the header is read only once that dialog is no
        // longer showing. With no track it reads a step count of 0.
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("0步", TestSupport.text(map, R.id.include_head_right));
    }

    @Test
    public void aGoodSpaceWithoutDevicesSendsItsPhotos() throws Exception {
        // sp802, refused on row 0 in the earlier test, is the code of row 1 and opens its detail
        // here.
        Activity detail = scannedSpace(1, "sp802");

        Ui.click(detail.findViewById(R.id.new_inspection_detail_space_result_good));
        Ui.addPhotos(detail, detail.findViewById(R.id.new_inspction_detail_space_error_img_list), 3);
        // A good space needs only its photos to submit, since it has no device rows to fill.
        Ui.click(detail.findViewById(R.id.new_inspection_detail_space_submit));
        TestSupport.waitFor(detail::isFinishing);

        JSONObject task = store.get("ins2022Task", "nt802");
        // A good result is stored as spaceStatus "0", and the three photo paths are kept as with a
        // bad space.
        assertEquals("0", task.getString("spaceStatus"));
        assertEquals(3, task.getString("spaceImgAddress").split(";").length);
    }

    @Test
    public void handleAnomalyFromThePool() throws Exception {
        // The expected row count is taken from the store before the screen opens, so the test
        // holds for any number of seeded open anomalies (excOrderStatus "0"), as long as there are
        // at least two.
        int open = store.find("ins2022Exc", x -> "0".equals(x.getString("excOrderStatus"))).size();
        Activity poolScreen = TestSupport.start(NewInspectionTaskPoolListActivity.class, null);
        RecyclerView rows = poolScreen.findViewById(R.id.new_inspection_task_pool_list);
        TestSupport.waitFor(() -> Ui.count(rows) == open);
        assertTrue(open >= 2);
        int pump = -1;
        // The loop scans every row and keeps the last one with the pump's name. If no row matches,
        // pump stays -1.
        for (int i = 0; i < open; i++) {
            if (text(Ui.row(rows, i), R.id.pool_list_item_name).equals("【翠湖花园】3号楼大堂——水泵不合格")) {
                pump = i;
            }
        }
        Ui.click(Ui.row(rows, pump));
        Activity detail = Ui.following(poolScreen);
        assertTrue(detail instanceof NewInspectionTaskErrorDetailActivity);
        assertEquals("水泵", TestSupport.text(detail, R.id.space_device_name));

        Ui.click(detail.findViewById(R.id.new_inspection_task_error_handle_submit));
        // Submitting with no handling opinion shows a toast and leaves the screen open.
        assertEquals("请填写异常处理意见", TestSupport.lastToast());

        ((EditText) detail.findViewById(R.id.new_inspection_task_error_handle_option)).setText("已更换水泵轴承");
        Ui.addPhotos(detail, detail.findViewById(R.id.new_inspection_task_error_handle_imglist), 1);
        // With an opinion and one photo, the submit closes the detail, and the pool list reloads
        // one row shorter.
        Ui.click(detail.findViewById(R.id.new_inspection_task_error_handle_submit));
        TestSupport.waitFor(detail::isFinishing);
        TestSupport.waitFor(() -> Ui.count(rows) == open - 1);
        // Handling sets the anomaly's excOrderStatus from "0" to "1" on the server.
        assertEquals("1", store.get("ins2022Exc", "nx802").getString("excOrderStatus"));

        Ui.click(poolScreen.findViewById(R.id.status_done));
        // The done tab then shows two rows, and the anomaly just handled is listed first.
        TestSupport.waitFor(() -> Ui.count(rows) == 2);
        assertEquals("【翠湖花园】3号楼大堂——水泵不合格", text(Ui.row(rows, 0), R.id.pool_list_item_name));
        Ui.click(Ui.row(rows, 0));
        Activity done = Ui.following(poolScreen);
        assertTrue(done instanceof NewInspectionTaskErrorDetailLookActivity);
        // The read-only screen shows the opinion typed on the handling screen.
        assertEquals("已更换水泵轴承", TestSupport.text(done, R.id.new_inspection_task_error_handle_option));
    }

    @Test
    public void cycleResultFromItsNotice() {
        // the cycle's notice among the messages of the work grid's 消息
        HomeActivity home = LoginSupport.login();
        RecyclerView grid = home.findViewById(R.id.work_recyclerView);
        List<?> tiles = info.jalnoria.taurus.Ui.rows(grid, 10);
        int tile = 0;
        // The loop steps through the tiles until it finds the one named for messages. If no tile
        // has that name, get throws once the list is passed.
        while (!"消息".equals(((WorkIndexEntity) tiles.get(tile)).getName())) {
            tile++;
        }
        Ui.click(Ui.row(grid, tile));
        Activity msgs = Ui.following(home);
        RecyclerView rows = msgs.findViewById(R.id.recyclerView_tabMsglist);
        List<?> notices = info.jalnoria.taurus.Ui.rows(rows, 3);
        int at = 0;
        // The notice is found by its type, not by its position in the list.
        while (!"INS001".equals(((MsgFirstLevelEntity) notices.get(at)).getNoticeType())) {
            at++;
        }
        // a swipe-menu row is tapped on its content, inside the menu frame
        Ui.click((android.view.View) Ui.row(rows, at).findViewById(R.id.tv_message_title).getParent().getParent());
        Activity result = Ui.following(msgs);
        assertTrue(result instanceof NewInspectionResultActivity);
        // The result screen fills from the server, so its fields are read only once the task name
        // has appeared.
        TestSupport.waitFor(() -> !TestSupport.text(result, R.id.new_inspection_result_task_name).isEmpty());
        long tasks = store.find("ins2022Task", t -> "1".equals(t.getString("insCycleType"))).size();
        // The expected counts come from the store: all tasks with insCycleType "1", and those
        // among them with taskStatus "2". For example, 3 such tasks with 1 done would show "3" and
        // "1".
        long done = store.find("ins2022Task", t -> "1".equals(t.getString("insCycleType")) && "2".equals(t.getString("taskStatus"))).size();
        assertEquals(String.valueOf(tasks), TestSupport.text(result, R.id.new_inspection_result_sapce_quantity_all));
        assertEquals(String.valueOf(done), TestSupport.text(result, R.id.new_inspection_result_sapce_quantity_done));
    }

    @Test
    public void aClearedDeviceRemarkIsAskedFor() throws Exception {
        Activity detail = scannedSpace(0, "sp801");

        Ui.click(detail.findViewById(R.id.new_inspection_detail_space_result_bad));
        // Clearing the remark after everything else is filled leaves the device remark as the only
        // failing check.
        RecyclerView devices = fillBadSpace(detail);
        // the remark is wiped again: the device now has none, so the submit asks for it
        ((EditText) Ui.row(devices, 1).findViewById(R.id.device_txt_explain)).setText("");

        Ui.click(detail.findViewById(R.id.new_inspection_detail_space_submit));
        // The remark check runs after the space checks have passed, so this toast names the device
        // remark.
        assertEquals("请填写设备备注说明！", TestSupport.lastToast());
    }
}
