/*
 * Tests complaint handling from the 投诉处理 tabs. The to-do tab lists complaints and reloads on
 * Event_Refresh_Todo. A complaint is taken and then finished through the handling and class-picker
 * screens, or turned into a repair order. A handled complaint opens read-only from the second tab.
 * Each test logs in fresh in setUp. Outcomes are checked both on screen and in the server store's
 * complaint and repairOrder records, whose status values (1030 once taken, 5 once finished, 3 once
 * turned into a repair) the assertions pin.
 */
package info.jalnoria.taurus.complaint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.weavey.loading.lib.LoadingLayout;

import org.greenrobot.eventbus.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import info.jalnoria.taurus.LoginSupport;
import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.entity.complain.ComplaintTodoEntity;
import info.jalnoria.taurus.event.Event_Refresh_Todo;
import info.jalnoria.taurus.ui.activity.complain.ChoseComplainItemActivity;
import info.jalnoria.taurus.ui.activity.complain.ComplaintTodoTabActivity;
import info.jalnoria.taurus.ui.activity.complain.OperateComplaintDetilActivity;
import info.jalnoria.taurus.ui.activity.complain.OperateComplaintDoneActivity;
import info.jalnoria.taurus.ui.activity.complain.OperateComplaintStartActivity;
import info.jalnoria.taurus.ui.activity.complain.OperateComplaintToRepairActivity;
import info.jalnoria.taurus.ui.activity.home.HomeActivity;

/** The handler's complaint tabs; taking a complaint and finishing it, and turning one into a repair. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintHandleTest {

    /**
     * The logged-in home screen, kept so a test can open Home's to-dos directly.
     */
    private HomeActivity home;
    /**
     * The complaint tab screen that page reads its pager from and that the opened detail screens
     * are started from.
     */
    private Activity tabs;

    /** logs in and opens 客户服务 → 投诉处理 */
    @Before
    public void setUp() {
        home = LoginSupport.login();
        tabs = Ui.service(home, "投诉处理");
        assertTrue(tabs instanceof ComplaintTodoTabActivity);
    }

    /**
     * Moves the pager to the page and returns that page's to-do list.
     */
    private RecyclerView page(int index) {
        ViewPager pager = tabs.findViewById(R.id.view_pager);
        pager.setCurrentItem(index);
        // The condition is already true, so this call adds nothing beyond what waitFor itself does
        // before the page's child is read.
        TestSupport.waitFor(() -> true);
        // Takes the pager's child at the page's own index. This relies on the page views being the
        // pager's children in page order.
        return pager.getChildAt(index).findViewById(R.id.recyclerView_todo);
    }

    /** opens the complaint from the to-do tab */
    private Activity open(String id) {
        // Complaints are opened from the to-do tab, page 0.
        RecyclerView todo = page(0);
        @SuppressWarnings("unchecked")
        List<ComplaintTodoEntity> rows = (List<ComplaintTodoEntity>) Ui.rows(todo, 2);
        // A linear search by id. An id that is not among the loaded rows runs past the end, and
        // rows.get then throws.
        int i = 0;
        while (!id.equals(rows.get(i).getId())) {
            i++;
        }
        Ui.tap(todo, i);
        Activity start = Ui.following(tabs);
        assertTrue(start instanceof OperateComplaintStartActivity);
        return start;
    }

    /** the to-do tab shows its rows on the screen, below the tabs */
    @Test
    public void theToDoTabShowsItsRows() {
        // Ui.rows ensures the rows are bound. The height checks then show that the list and its
        // first row take up visible space on the laid-out screen, not just that data arrived.
        RecyclerView todo = page(0);
        Ui.rows(todo, 2);
        Ui.screen(tabs);
        assertTrue(todo.getHeight() > 0);
        Rect row = new Rect();
        assertTrue(todo.getChildCount() > 0 && todo.getChildAt(0).getGlobalVisibleRect(row) && row.height() > 0);
    }

    /** a reload that the server refuses (the login has lapsed) ends the to-do tab's spinner */
    @Test
    public void aRefusedReloadEndsTheSpinner() {
        RecyclerView todo = page(0);
        Ui.rows(todo, 2);
        // Removing the u1 user record makes the server refuse the reload that the refresh event
        // triggers.
        TestSupport.server().routes.store.delete("user", "u1");
        EventBus.getDefault().post(new Event_Refresh_Todo(true));
        // The to-do list sits inside a LoadingLayout. Its status turning Empty shows the refused
        // load ended the spinner rather than leaving it loading.
        LoadingLayout layout = (LoadingLayout) todo.getParent();
        TestSupport.waitFor(() -> layout.getStatus() == LoadingLayout.Empty);
    }

    /** once taken, a complaint's row no longer says 待处理 after the list reloads */
    @Test
    public void aTakenComplaintsRowDropsItsToTakeLabel() {
        RecyclerView todo = page(0);
        @SuppressWarnings("unchecked")
        List<ComplaintTodoEntity> rows = (List<ComplaintTodoEntity>) Ui.rows(todo, 3);
        // Finds c601's position, which is then used for both the row label and the later reload
        // check.
        int i = 0;
        while (!"c601".equals(rows.get(i).getId())) {
            i++;
        }
        assertEquals("待处理", Ui.rowText(todo, i, R.id.item_todo_status));
        // Changes the stored complaint directly, as if it had been taken, then asks the tab to
        // reload.
        Ui.record("complaint", "c601").put("status", 1030);
        EventBus.getDefault().post(new Event_Refresh_Todo(true));
        // i changes in the loop, so the lambda needs this final copy.
        final int at = i;
        // rows is the adapter's own data list captured before the reload. The wait therefore
        // checks that the same list was refilled with c601 now at status 1030.
        TestSupport.waitFor(() -> rows.size() > at && rows.get(at).getStatus() == 1030);
        assertNotEquals("待处理", Ui.rowText(todo, i, R.id.item_todo_status));
    }

    @Test
    public void takeAndFinishAComplaint() {
        // the owner sent a photo with the complaint (the handling screen's photo grid used to be a TextView: ClassCastException)
        Ui.record("complaint", "c601").put("attachFile", "c601.jpg");
        // The attached photo must reach the handling screen's photo grid; the later item-count
        // check of 1 confirms it.
        Activity start = open("c601");
        // An untaken complaint offers 接单 on the submit button, and taking it changes the label to
        // 办理 and the stored status to 1030.
        TestSupport.waitFor(() -> "接单".equals(TestSupport.text(start, R.id.orepair_submit)));
        Ui.click(start, R.id.orepair_submit);
        TestSupport.waitFor(() -> "办理".equals(TestSupport.text(start, R.id.orepair_submit)));
        assertEquals(1030, Ui.record("complaint", "c601").getIntValue("status"));

        // The same button, now 办理, opens the handling screen.
        Ui.click(start, R.id.orepair_submit);
        Activity handle = Ui.following(start);
        assertTrue(handle instanceof OperateComplaintDetilActivity);
        assertEquals(1, ((RecyclerView) handle.findViewById(R.id.repair_recyclerView)).getAdapter().getItemCount());
        // Validation runs in order. An empty opinion is reported first, and the class is only
        // asked for once the opinion is filled in.
        Ui.click(handle, R.id.orepair_submit);
        assertEquals("请填写处理意见", TestSupport.lastToast());
        Ui.type(handle, R.id.orepair_et, "已更换楼道灯");
        Ui.click(handle, R.id.orepair_submit);
        assertEquals("请选择投诉分类", TestSupport.lastToast());

        Ui.click(handle, R.id.complaint_class_ll);
        Activity classes = Ui.following(handle);
        assertTrue(classes instanceof ChoseComplainItemActivity);
        RecyclerView children = classes.findViewById(R.id.charge_position_list2);
        Ui.rows(children, 2);
        // Confirming with no child class chosen keeps the picker open with a toast. Only after the
        // first child is tapped does confirm finish it and fill the class text on the handling
        // screen.
        Ui.click(classes, R.id.charge_confirm);
        assertEquals("请先选择位置", TestSupport.lastToast());
        Ui.tap(children, 0);
        Ui.click(classes, R.id.charge_confirm);
        assertTrue(classes.isFinishing());
        assertEquals("水电维修-水管", TestSupport.text(handle, R.id.content1_tv_class));

        // The final submit finishes the handling screen, stores status 5 and the chosen child
        // class, and moves c601 onto the second tab.
        Ui.click(handle, R.id.orepair_submit);
        Ui.waitFinished(handle);
        assertEquals(5, Ui.record("complaint", "c601").getIntValue("status"));
        assertEquals("rc11", Ui.record("complaint", "c601").getString("complaintClassChild"));
        RecyclerView done = page(1);
        // Ui.rows inside the condition re-reads the done tab's data on each check until c601
        // appears.
        TestSupport.waitFor(() -> Ui.rows(done, 1).stream().anyMatch(c -> "c601".equals(((ComplaintTodoEntity) c).getId())));
    }

    /** the handler's open complaint is one of Home's to-dos, which opens it to be taken */
    @Test
    public void takeAComplaintFromHomeTodos() {
        // Home's to-do entry for c602 opens the same start screen as the tab list does.
        Activity start = Ui.todo(home, "TK002", "c602");
        assertTrue(start instanceof OperateComplaintStartActivity);
        TestSupport.waitFor(() -> "接单".equals(TestSupport.text(start, R.id.orepair_submit)));
        Ui.click(start, R.id.orepair_submit);
        TestSupport.waitFor(() -> "办理".equals(TestSupport.text(start, R.id.orepair_submit)));
        assertEquals(1030, Ui.record("complaint", "c602").getIntValue("status"));
    }

    @Test
    public void turnAComplaintIntoARepair() {
        Activity start = open("c602");
        // Waits until the start screen has loaded the complaint and shows its 转报修 button.
        TestSupport.waitFor(() -> "转报修".equals(TestSupport.text(start, R.id.orepair_turnout)));
        Ui.click(start, R.id.orepair_turnout);
        Activity transfer = Ui.following(start);
        assertTrue(transfer instanceof OperateComplaintToRepairActivity);
        // The transfer screen checks the reason first, then the remaining fields, giving a
        // different toast for each.
        Ui.click(transfer, R.id.orepair_submit);
        assertEquals("请填写转报修原因", TestSupport.lastToast());
        Ui.type(transfer, R.id.orepair_et, "需维修工上门处理");
        Ui.click(transfer, R.id.orepair_submit);
        assertEquals("请填写相关信息", TestSupport.lastToast());

        // Three choices are made on the transfer screen before it can submit.
        Ui.choose(transfer, R.id.content1_tv_class, 0);
        Ui.choose(transfer, R.id.img_downImg1, 1);
        Ui.choose(transfer, R.id.content1_tv_type, 1);
        Ui.click(transfer, R.id.orepair_submit);
        Ui.waitFinished(transfer);
        assertEquals("流转成功", TestSupport.lastToast());
        // A complaint turned into a repair gets status 3 and a repairId. That id leads to a
        // repairOrder record that holds the chosen part and the typed reason.
        assertEquals(3, Ui.record("complaint", "c602").getIntValue("status"));
        String repair = Ui.record("complaint", "c602").getString("repairId");
        assertEquals("w", Ui.record("repairOrder", repair).getString("repairPart"));
        assertEquals("需维修工上门处理", Ui.record("repairOrder", repair).getString("transferReason"));
    }

    @Test
    public void aHandledComplaintOpensReadOnly() {
        // Handled complaints are on the second tab, page 1.
        RecyclerView done = page(1);
        @SuppressWarnings("unchecked")
        List<ComplaintTodoEntity> rows = (List<ComplaintTodoEntity>) Ui.rows(done, 1);
        int i = 0;
        while (!"c604".equals(rows.get(i).getId())) {
            i++;
        }
        Ui.tap(done, i);
        Activity detail = Ui.following(tabs);
        assertTrue(detail instanceof OperateComplaintDoneActivity);
        // The read-only detail hides the submit button and shows the stored opinion in a disabled
        // field.
        assertEquals(View.GONE, detail.findViewById(R.id.orepair_submit).getVisibility());
        assertEquals("已更换门禁卡", TestSupport.text(detail, R.id.orepair_et));
        assertFalse(detail.findViewById(R.id.orepair_et).isEnabled());
    }
}
