/*
 * Checks the charge QR code screen and the owner detail screen, both opened from the
 * customer-service grid, plus the 其他 record form and its list. A location is picked through three
 * linked lists for project, building and room, where a tap on one list fills the next. The helper
 * pick does one such step and waits for the next list's rows. Confirming without a room picked is
 * refused, and the code's web view must load a URL ending with the picked room's id. The record
 * test compares the list length with the number of the user's records in the server's store.
 */
package info.jalnoria.taurus.charges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.ui.activity.chargecode.ChargeQrCodeActivity;
import info.jalnoria.taurus.ui.activity.chargecode.ChoseRoomActivity;
import info.jalnoria.taurus.ui.activity.customerservice.TransactionProcessActivity;
import info.jalnoria.taurus.ui.activity.customerservice.others.OthersDetailActivity;
import info.jalnoria.taurus.ui.activity.customerservice.others.OthersRecordListActivity;

/** A room's charge QR code picked by project, building and room; the owner detail; other records. */
@RunWith(RobolectricTestRunner.class)
public class ChargeCodeTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    /** taps the row of the picker list and waits for the next list to hold at least n rows */
    static void pick(Activity a, int list, int position, int nextList, int n) {
        Ui.pause();
        Ui.tap(a.findViewById(list), position);
        Ui.rows(a, nextList, n);
    }

    @Test
    public void roomIsPickedAndItsCodeShown() {
        TransactionProcessActivity service = Ui.service();
        Activity code = Ui.open(service, "二维码收费");
        Ui.click(code, R.id.charge_chose_position_tv);
        // The project list must show both projects before the first is picked.
        Ui.rows(code, R.id.charge_position_list1, 2);
        pick(code, R.id.charge_position_list1, 0, R.id.charge_position_list2, 2);
        // With only a project picked, confirm is refused: a room must also be picked in the third
        // list.
        Ui.click(code, R.id.charge_confirm);
        Ui.toast("请先选择位置");
        pick(code, R.id.charge_position_list2, 0, R.id.charge_position_list3, 2);
        Ui.pause();
        Ui.tap(code.findViewById(R.id.charge_position_list3), 0);
        Ui.click(code, R.id.charge_confirm);
        assertEquals("翠湖花园-1栋-101", TestSupport.text(code, R.id.position_tv));
        // The picked room reaches the page as the URL's last parameter, so picking the first room
        // of the first building ends the URL with id=cr1.
        assertTrue(shadowOf(Ui.web(code.findViewById(R.id.container))).getLastLoadedUrl().endsWith("&id=cr1"));

        // The owner detail's room picker is a separate activity, ChoseRoomActivity, and its choice
        // updates the owner screen.
        Activity owner = Ui.open(service, "业主详情");
        Ui.showing(owner, R.id.onwer_detail_owner_name, "李明");
        Ui.click(owner, R.id.owner_detail_top_right_tv);
        ChoseRoomActivity rooms = (ChoseRoomActivity) TestSupport.next(owner);
        Ui.rows(rooms, R.id.charge_position_list1, 2);
        pick(rooms, R.id.charge_position_list1, 0, R.id.charge_position_list2, 2);
        // Picking the second building and its one room switches the owner shown from 李明 to 赵强.
        pick(rooms, R.id.charge_position_list2, 1, R.id.charge_position_list3, 1);
        Ui.tap(rooms.findViewById(R.id.charge_position_list3), 0);
        Ui.click(rooms, R.id.charge_confirm);
        Ui.showing(owner, R.id.onwer_detail_owner_name, "赵强");
        assertEquals("翠湖花园-2栋-201", TestSupport.text(owner, R.id.owner_detail_now_room_name));
    }

    @Test
    public void anotherProjectDropsTheRoomPickedBefore() {
        Activity code = Ui.open(Ui.service(), "二维码收费");
        Ui.click(code, R.id.charge_chose_position_tv);
        Ui.rows(code, R.id.charge_position_list1, 2);
        pick(code, R.id.charge_position_list1, 0, R.id.charge_position_list2, 2);
        pick(code, R.id.charge_position_list2, 0, R.id.charge_position_list3, 2);
        Ui.pause();
        Ui.tap(code.findViewById(R.id.charge_position_list3), 0);
        // 锦绣苑 has one building, A座; no room of it is picked yet
        Ui.pause();
        Ui.tap(code.findViewById(R.id.charge_position_list1), 1);
        RecyclerView floors = code.findViewById(R.id.charge_position_list2);
        // Waiting for exactly one row shows the building list was replaced for the new project
        // rather than added to.
        TestSupport.waitFor(() -> floors.getAdapter().getItemCount() == 1);
        Ui.click(code, R.id.charge_confirm);
        assertEquals("请先选择位置", TestSupport.lastToast());
    }

    @Test
    public void otherRecordIsSubmittedAndListed() {
        Activity form = Ui.open(Ui.service(), "其他");
        // A title alone is refused; the date and content complete the form.
        Ui.type(form, R.id.et_title, "代收快递");
        Ui.click(form, R.id.btn_submit_other);
        Ui.toast("请填写完整数据");
        Ui.type(form, R.id.tv_date_other, "2026-12-16 09:30");
        Ui.type(form, R.id.include_etContent, "为2栋201业主代收快递两件");
        Ui.click(form, R.id.btn_submit_other);
        Ui.toast("提交成功！");
        OthersRecordListActivity list = (OthersRecordListActivity) TestSupport.next(form);
        // The record list shows only records created by u1, so its row count must equal that count
        // in the store, with the new record at row 0.
        int mine = Ui.store().find("others", o -> "u1".equals(o.getString("createBy"))).size();
        RecyclerView rows = list.findViewById(R.id.records_recyclerView_others);
        assertEquals(mine, Ui.rows(rows, mine).size());
        assertEquals("代收快递", Ui.rowText(rows, 0, R.id.item_leave_rec_type));
        Ui.tap(rows, 0);
        OthersDetailActivity detail = (OthersDetailActivity) TestSupport.next(list);
        Ui.showing(detail, R.id.include_etContent, "为2栋201业主代收快递两件");
    }

    @Test
    public void roomFoundByNameGoesStraightToItsCode() {
        Activity code = Ui.open(Ui.service(), "二维码收费");
        ((ChargeQrCodeActivity) code).onQueryTextSubmit("201");
        RecyclerView found = code.findViewById(R.id.charge_code_search_list);
        assertEquals(1, Ui.rows(found, 1).size());
        Ui.tap(found, 0);
        assertEquals("2栋201", TestSupport.text(code, R.id.position_tv));
        assertTrue(shadowOf(Ui.web(code.findViewById(R.id.container))).getLastLoadedUrl().endsWith("&id=cr3"));
    }
}
