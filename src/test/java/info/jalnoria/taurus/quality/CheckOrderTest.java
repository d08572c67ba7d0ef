/*
 * Robolectric tests for the temporary check order. They cover opening the order from the quality
 * leader's index, the rejection of an incomplete entry, and a submitted entry reaching the check
 * list and the server's store. They also cover a second entry, a change of area, a long check
 * list, a list row's status and the photo picker. newOrder builds the starting screen and
 * filledOrder builds a filled first entry on top of it. Tests that fill the form wait for the
 * project name first, then pick the department, then the class, then a check. Extra rows are
 * seeded through TestSupport.server()'s store before the screen opens.
 */
package info.jalnoria.taurus.quality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import info.jalnoria.taurus.LoginSupport;
import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.entity.WorkIndexEntity;
import info.jalnoria.taurus.entity.check.CheckEnity;
import info.jalnoria.taurus.entity.organizationstructure.OrgaBase;
import info.jalnoria.taurus.ui.activity.quaility.AllCheckListActivity;
import info.jalnoria.taurus.ui.activity.quaility.CheckOrderActivity;
import info.jalnoria.taurus.ui.activity.quaility.QualityLeaderIndexActivity;

/** A temporary check order for the user's project, from the temporary-check index to the check list. */
@RunWith(RobolectricTestRunner.class)
public class CheckOrderTest {

    /**
     * Each test starts logged in; the screens below are opened afterwards, not reached from the
     * home screen.
     */
    @Before
    public void setUp() {
        LoginSupport.login();
    }

    /** the quality leader's index, its 2T011 entry: a new check order */
    private static Activity newOrder() {
        // The index is started directly, with the temFlag extra set to "temporary", instead of
        // being tapped open from home.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), QualityLeaderIndexActivity.class).putExtra("temFlag", "temporary");
        Activity index = TestSupport.start(QualityLeaderIndexActivity.class, in);
        RecyclerView grid = index.findViewById(R.id.recyclerView_mainten);
        @SuppressWarnings("unchecked")
        List<WorkIndexEntity> items = (List<WorkIndexEntity>) Ui.rows(grid, 3);
        int i = 0;
        // Looks for the tile by its code, not by position. If no tile has code 2T011, get(i) runs
        // past the end and throws IndexOutOfBoundsException, which fails the calling test.
        while (!"2T011".equals(items.get(i).getCode())) {
            i++;
        }
        Ui.tap(grid, i);
        // Returns the screen that the tap started; createACheckOrder checks it is a
        // CheckOrderActivity.
        return Ui.following(index);
    }

    /** a new check order's first entry filled in: the first department, class and check, a question, a place and a photo */
    private static Activity filledOrder() throws Exception {
        Activity order = newOrder();
        // Nothing is chosen until the project field shows the user's project.
        TestSupport.waitFor(() -> "阳光花园".equals(TestSupport.text(order, R.id.tv_project)));
        Ui.choose(order, R.id.tv_user_email, 0);
        Ui.choose(order, R.id.tv_inspect_class, 0);
        RecyclerView checks = order.findViewById(R.id.list_channel_recycler);
        // The rows returned here are not used. The call comes before tapChild, in the same order
        // as in createACheckOrder.
        Ui.rows(checks, 2);
        Ui.tapChild(checks, 0, R.id.check);
        Ui.type(order, R.id.et_question_detail, "保安岗亭无人值守");
        Ui.type(order, R.id.tv_user_mobile, "阳光花园南门");
        // The photo goes through the order's own picker request code.
        Ui.pickPhoto(order, CheckOrderActivity.REQUEST_CODE_SELECT);
        return order;
    }

    @Test
    public void createACheckOrder() throws Exception {
        Activity order = newOrder();
        assertTrue(order instanceof CheckOrderActivity);
        TestSupport.waitFor(() -> "阳光花园".equals(TestSupport.text(order, R.id.tv_project)));
        // Submitting with nothing chosen must be refused with exactly this toast text.
        Ui.click(order, R.id.submit);
        assertEquals("信息不全,请检查是否有未填项", TestSupport.lastToast());

        Ui.choose(order, R.id.tv_user_email, 0);
        assertEquals("客服部", TestSupport.text(order, R.id.tv_user_email));
        // the classes come from the server once the department is chosen
        Ui.choose(order, R.id.tv_inspect_class, 0);
        RecyclerView checks = order.findViewById(R.id.list_channel_recycler);
        Ui.rows(checks, 2);
        Ui.tapChild(checks, 0, R.id.check);
        Ui.type(order, R.id.et_question_detail, "保安岗亭无人值守");
        Ui.type(order, R.id.tv_user_mobile, "阳光花园南门");
        Ui.pickPhoto(order, CheckOrderActivity.REQUEST_CODE_SELECT);
        Ui.click(order, R.id.submit);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the main-looper work posted by the click before the next screen is read.
        shadowOf(Looper.getMainLooper()).idle();

        Activity list = Ui.following(order);
        assertTrue(list instanceof AllCheckListActivity);
        RecyclerView rows = list.findViewById(R.id.allchecklist_lv);
        // The new row can arrive after the list is first shown, so the test polls until a row with
        // the typed question appears.
        TestSupport.waitFor(() -> Ui.rows(rows, 2).stream().anyMatch(c -> "保安岗亭无人值守".equals(((CheckEnity) c).getContent())));
        // The row is searched for again to get its entity. get() cannot fail here because the wait
        // above has already seen a match.
        CheckEnity made = (CheckEnity) Ui.rows(rows, 2).stream().filter(c -> "保安岗亭无人值守".equals(((CheckEnity) c).getContent())).findFirst().get();
        // The server-side record must carry the tapped check's id and the chosen department's id
        // from the test store, not just the text shown on screen.
        assertEquals("qt111", Ui.record("quality", made.getId()).getString("typeIds"));
        assertEquals("d1", Ui.record("quality", made.getId()).getString("receptionOfficeId"));
    }

    /** after 继续提报 the next entry asks for its own class: the saved entry's is not carried over */
    @Test
    public void theNextEntryNeedsItsOwnClass() throws Exception {
        Activity order = filledOrder();
        // filledOrder has filled every field, so this submit passes the check and shows the
        // continue/finish dialog.
        Ui.click(order, R.id.submit);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Ui.type(order, R.id.et_question_detail, "消防通道堆放杂物");
        Ui.type(order, R.id.tv_user_mobile, "阳光花园北门");
        Ui.pickPhoto(order, CheckOrderActivity.REQUEST_CODE_SELECT);
        Ui.click(order, R.id.submit);
        // The second entry has a question, place and photo but no class of its own, so it is
        // refused with the same incomplete toast.
        assertEquals("信息不全,请检查是否有未填项", TestSupport.lastToast());
        // The header count shows that one entry is waiting to upload: the first one saved, with
        // nothing added by the refused second.
        assertEquals("待上传1条", TestSupport.text(order, R.id.include_head_right));
    }

    /** another area clears the project and department: the entry is not saved under the old area's project */
    @Test
    public void anotherAreaNeedsItsOwnProject() throws Exception {
        // A second area with id c2 is stored, so the area picker lists two areas.
        JSONObject area = new JSONObject();
        area.put("id", "c2");
        area.put("name", "示范物业二公司");
        area.put("type", "1");
        TestSupport.server().routes.store.insert("qualityOffice", area);
        Activity order = filledOrder();
        Ui.click(order, R.id.rl_select_company);
        ListView areas = Ui.following(order).findViewById(R.id.pListview_org);
        // The picker's list fills in asynchronously; the test waits until both areas are there.
        TestSupport.waitFor(() -> areas.getAdapter().getCount() == 2);
        // The order of the two areas is not fixed, so the position of c2 is worked out: 0 if it
        // comes first, otherwise 1.
        int i = "c2".equals(((OrgaBase) areas.getAdapter().getItem(0)).getPositionCode()) ? 0 : 1;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The area row is clicked through the ListView with a view built by its adapter, as a user
        // tap would be.
        areas.performItemClick(areas.getAdapter().getView(i, null, areas), i, i);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("示范物业二公司", TestSupport.text(order, R.id.tv_company_name));
        Ui.click(order, R.id.submit);
        // Once the area changes, the entry that was filled for the old area no longer passes the
        // check.
        assertEquals("信息不全,请检查是否有未填项", TestSupport.lastToast());
    }

    @Test
    public void aClassWithManyChecksListsThemAll() {
        // Adds 30 checks of type 3 under parent qt11. The class picked below then lists these 30
        // plus the 2 the store already has, so 32 rows with positions 0 to 31.
        for (int k = 1; k <= 30; k++) {
            JSONObject t = new JSONObject();
            t.put("id", "qt11x" + k);
            t.put("title", "检查" + k);
            t.put("contents", "检查项" + k);
            t.put("score", "1");
            t.put("type", 3);
            t.put("parentId", "qt11");
            TestSupport.server().routes.store.insert("qualityType", t);
        }
        Activity order = newOrder();
        TestSupport.waitFor(() -> "阳光花园".equals(TestSupport.text(order, R.id.tv_project)));
        Ui.choose(order, R.id.tv_user_email, 0);
        Ui.choose(order, R.id.tv_inspect_class, 0);
        RecyclerView checks = order.findViewById(R.id.list_channel_recycler);
        // Worked count: 30 seeded plus 2 existing gives 32 rows.
        assertEquals(32, Ui.rows(checks, 32).size());
        // The last row's check box is ticked first; the list is then scrolled and laid out again.
        Ui.tapChild(checks, 31, R.id.check);
        checks.scrollToPosition(31);
        // findViewHolderForAdapterPosition finds only views that have been laid out. The list is
        // therefore given an exact 480 by 1600 size and laid out after the scroll, so row 31 gets
        // a view holder.
        checks.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        checks.layout(0, 0, 480, 1600);
        // After the rebind, row 31 must still show as checked, so the tick is kept per row and not
        // left on a reused view.
        assertTrue(((CheckBox) checks.findViewHolderForAdapterPosition(31).itemView.findViewById(R.id.check)).isChecked());
    }

    /** the check list's first tab shows each check's 待签收 */
    @Test
    public void theCheckListShowsARowsStatus() {
        // Starts the check list directly with temporaryFlag "0", instead of through a check order.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), AllCheckListActivity.class).putExtra("temporaryFlag", "0");
        Activity list = TestSupport.start(AllCheckListActivity.class, in);
        RecyclerView rows = list.findViewById(R.id.allchecklist_lv);
        // The first row in the store has status 0. The test checks both the entity's status and
        // the status label and visibility that the row shows for it.
        assertEquals(0, ((CheckEnity) Ui.rows(rows, 1).get(0)).getStatus());
        assertEquals("待签收", Ui.rowText(rows, 0, R.id.btn_status));
        assertEquals(View.VISIBLE, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_status).getVisibility());
    }

    /** the photo tile opens the picker once the camera and storage are granted, whatever the phone permission */
    @Test
    public void thePhotoTileOpensThePicker() {
        // Only the phone-state permission is denied; the picker must still start.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        Activity order = newOrder();
        Ui.tapChild(order.findViewById(R.id.repair_recyclerView), 0, R.id.iv_img);
        // The tap on the first photo tile must start the image picker's grid screen for a result.
        assertEquals(ImageGridActivity.class.getName(), shadowOf(order).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
