/*
 * Tests the project-ledger path from the customer-service grid: the ledger's room list, a room
 * owner's detail with its bills, the owner-switch dialog and the room QR screen, and then a switch
 * to a second project. A second test checks that the owner screen survives being recreated. Each
 * screen is reached through the shown Ui helpers. Every wait on server data goes through
 * TestSupport.waitFor or Ui.showing, so assertions run only once the screen has loaded.
 */
package info.jalnoria.taurus.charges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.ui.activity.chargeproject.ProjectOwnerDetailActivity;
import info.jalnoria.taurus.ui.activity.chargeproject.ShowQrcodeActivity;

/** A project's ledger (项目台账), a room's owner with the bills, the room's payment QR code, another project. */
@RunWith(RobolectricTestRunner.class)
public class ProjectChargeTest {

    @Before
    public void setUp() {
        // Gets the test server before each test; Ui.store reads the same server's routes.store.
        TestSupport.server();
    }

    @Test
    public void ledgerLeadsToTheOwnerAndTheRoomsBills() {
        // Ui.service logs in, waits for at least 10 work-grid rows and taps 客户服务. Ui.open then
        // waits for at least 5 entries on that grid, taps the one named 项目台账 and returns the
        // screen it starts.
        Activity ledger = Ui.open(Ui.service(), "项目台账");
        RecyclerView rooms = ledger.findViewById(R.id.owner_detail_tousu_rv);
        // Ui.rows only waits for at least 3 rows, so asserting the size also checks that there are
        // no more than 3.
        assertEquals(3, Ui.rows(rooms, 3).size());
        assertEquals("翠湖花园", TestSupport.text(ledger, R.id.owner_project_name));
        assertEquals("3户", TestSupport.text(ledger, R.id.room_count));
        // Ui.rowText lays the list out at 1080 by 6000 so row 0 gets a bound view holder. For an
        // XRecyclerView it also shifts the position by one to skip the refresh header.
        assertEquals("翠湖花园1栋101", Ui.rowText(rooms, 0, R.id.tv_room_name));

        // The tap calls the adapter's item listener directly and then idles the main looper, so
        // the started owner screen can be taken from the ledger right away.
        Ui.tap(rooms, 0);
        ProjectOwnerDetailActivity owner = (ProjectOwnerDetailActivity) TestSupport.next(ledger);
        Ui.showing(owner, R.id.onwer_detail_owner_name, "李明");
        // This Ui.rows overload first waits for the list view itself to exist, then for its 4 bill
        // rows.
        assertEquals(4, Ui.rows(owner, R.id.bill_list_rv, 4).size());
        Ui.showing(owner, R.id.owner_detail_wuye_amount, "268.50");

        // Ui.click sleeps 850 ms first, because the app drops a second tap on a view within 0.8 s.
        Ui.click(owner, R.id.owner_detail_top_right_tv); // 切换房间
        // The dialog opened by the switch button is the latest one shown, and the title check
        // confirms it is the owner-switch dialog.
        Dialog search = ShadowDialog.getLatestDialog();
        assertEquals("业主切换", ((TextView) search.findViewById(R.id.include_head_title)).getText().toString());
        ((TextView) search.findViewById(R.id.et_owner_name)).setText("查无此人");
        search.findViewById(R.id.topic_study_filter).performClick();
        Ui.toast("未找到数据");

        Ui.click(owner, R.id.btn_room_qrcode);
        assertTrue(TestSupport.next(owner) instanceof ShowQrcodeActivity);

        // another of the staff member's projects
        Ui.click(ledger, R.id.project_detail_top_right_tv);
        // The project picker is started from the ledger, and the ledger stays alive underneath.
        // That is why its room list can be checked again after the picker confirms.
        Activity projects = TestSupport.next(ledger);
        // Waits for both projects, then picks the second one (index 1) before confirming.
        Ui.rows(projects, R.id.charge_position_list1, 2);
        Ui.tap(projects.findViewById(R.id.charge_position_list1), 1);
        Ui.click(projects, R.id.charge_confirm);
        Ui.showing(ledger, R.id.owner_project_name, "锦绣苑");
        // Waits for exactly 1 row rather than using Ui.rows(rooms, 1). The list still holds the
        // old project's 3 rows, so "at least 1" would pass before the new project's rooms arrive.
        TestSupport.waitFor(() -> rooms.getAdapter().getItemCount() == 1);
        assertEquals("锦绣苑A座301", Ui.rowText(rooms, 0, R.id.tv_room_name));
    }

    /** the owner screen turned: the system makes it and its pages anew */
    @Test
    public void ownerScreenComesBackAfterRotation() {
        Activity ledger = Ui.open(Ui.service(), "项目台账");
        RecyclerView rooms = ledger.findViewById(R.id.owner_detail_tousu_rv);
        Ui.rows(rooms, 3);
        Ui.tap(rooms, 0);
        // Builds the owner screen from the intent the ledger started and drives it to resumed.
        // getNextStartedActivity consumes that intent, so the next line's recreate works on this
        // controller's instance.
        ActivityController<ProjectOwnerDetailActivity> owner = Robolectric.buildActivity(ProjectOwnerDetailActivity.class, shadowOf(ledger).getNextStartedActivity()).setup();
        owner.recreate();
        // After recreate, owner.get() is the new instance, so the name is read from the rebuilt
        // screen.
        Ui.showing(owner.get(), R.id.onwer_detail_owner_name, "李明");
    }
}
