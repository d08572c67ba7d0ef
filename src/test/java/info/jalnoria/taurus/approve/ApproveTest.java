/*
 * Drives the approval centre as staff on the test phone would, checking both the screens and the
 * server's records. setUp restores every record of the approval seed file before each test.
 * openCentre, or Screens.openFromWork, logs a staff member in and opens the centre. The helpers
 * build on each other: list waits for a tab's rows; open finds a row by business id and calls the
 * adapter's click listener; submit fills the advice screen, confirms its dialog and reports which
 * screen opened. Tests then read routes.store directly to see what each decision changed.
 */
package info.jalnoria.taurus.approve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import erpserver.Routes;
import erpserver.routes.ApprovalRoutes;
import info.jalnoria.taurus.LoginSupport;
import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.Ui;
import info.jalnoria.taurus.entity.approve.ApproveListEntity;
import info.jalnoria.taurus.entity.approve.pupApproveItem;
import info.jalnoria.taurus.entity.leave.LeaveStatusList;
import info.jalnoria.taurus.entity.notice.MsgFirstLevelEntity;
import info.jalnoria.taurus.hr.Screens;
import info.jalnoria.taurus.ui.activity.approve.ApproveActivity;
import info.jalnoria.taurus.ui.activity.approve.ApproveAdviceActivity;
import info.jalnoria.taurus.ui.activity.approve.ApproveVersionUpdateActivity;
import okhttp3.Dispatcher;

/** The approval lists by state and type, each type's status screen, approving, transferring and rejecting from it. */
@RunWith(RobolectricTestRunner.class)
public class ApproveTest {

    /**
     * Routes of the sandbox's one server; the tests read and edit its store directly.
     */
    Routes routes;

    /** starts from the seed records again (another test may have decided them) */
    @Before
    public void setUp() throws Exception {
        // Each seed record is deleted by id and inserted again, so a record that an earlier test
        // decided or edited returns to its seed state. Records not in the file are left as they
        // are.
        routes = TestSupport.server().routes;
        // The file's top-level keys name the store's collections, each an array of records with an
        // id.
        JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/server/data/02-approve.json")), "UTF-8"));
        for (String coll : seed.keySet()) {
            for (int i = 0; i < seed.getJSONArray(coll).size(); i++) {
                JSONObject rec = seed.getJSONArray(coll).getJSONObject(i);
                routes.store.delete(coll, rec.getString("id"));
                routes.store.insert(coll, rec);
            }
        }
    }

    /** logs in and taps the work grid's 审批中心 */
    static ApproveActivity openCentre() {
        return (ApproveActivity) Screens.openFromWork("10001", LoginSupport.DEVICE_ID, "审批中心");
    }

    /** the list of a tab (0 to approve, 1 approved) once it holds at least min rows */
    static RecyclerView list(Activity a, int tab, int min) {
        // Fragments are taken in the manager's order: index 0 for the to-approve page and 1 for
        // the approved page.
        List<Fragment> pages = ((ApproveActivity) a).getSupportFragmentManager().getFragments();
        RecyclerView rv = pages.get(tab).getView().findViewById(R.id.recyclerView_approve);
        // The adapter fills as answers arrive, so this waits until it holds at least min items;
        // min 0 passes on the first check.
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() >= min);
        return rv;
    }

    @SuppressWarnings("unchecked")
    static List<ApproveListEntity> rows(RecyclerView rv) {
        return ((BaseQuickAdapter<ApproveListEntity, ?>) rv.getAdapter()).getData();
    }

    static List<String> creators(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (ApproveListEntity e : rows(rv)) {
            // Each row becomes creator:process:status, for example 周敏:请假申请:待审批, so tests can
            // compare whole lists.
            out.add(e.getTaskCreater() + ":" + e.getProcessName() + ":" + e.getTaskStatusName());
        }
        return out;
    }

    /** taps the row of that business id and returns the screen it opens */
    static Activity open(Activity a, RecyclerView rv, String businessId) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        for (int i = 0; i < rows(rv).size(); i++) {
            if (businessId.equals(rows(rv).get(i).getBusinessId())) {
                // Waits out the screens' anti-shake time before the tap. The tap is sent through
                // the adapter's item listener at index i, so no layout or touch is needed.
                pause(600);
                adapter.getOnItemClickListener().onItemClick(adapter, rv, i);
                // TestSupport.next builds the activity that the tap started.
                return TestSupport.next(a);
            }
        }
        // The message lists the rows present, to show what the list held instead.
        throw new AssertionError("no row " + businessId + " in " + creators(rv));
    }

    /** the screens ignore a tap that follows another within their anti-shake time */
    static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** all texts that the screen shows */
    static String texts(View v) {
        // A TextView (buttons and edit fields too) gives its text and a | separator. Hidden views
        // count as well, since visibility isn't checked.
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "|";
        }
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    static void waitForText(Activity a, String text) {
        // Searches the whole decor view, so text in any part of the screen matches, within
        // waitFor's ten-second limit.
        TestSupport.waitFor(() -> texts(a.getWindow().getDecorView()).contains(text));
    }

    /** writes the opinion on the advice screen and confirms it; returns the screen that the submit opens (null: none) */
    static String submit(ApproveAdviceActivity advice, String opinion) {
        ((TextView) advice.findViewById(R.id.approve_suggest_et)).setText(opinion);
        // Cleared so that lastToast afterwards can only be a toast from this submit.
        ShadowToast.reset();
        // drops the starts that earlier steps left, so that only this submit's answer counts
        while (shadowOf(advice).getNextStartedActivity() != null) {
            continue;
        }
        pause(600);
        // The header's right button opens a confirmation dialog, whose positive button is pressed
        // next.
        advice.findViewById(R.id.include_head_right).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Ends on either outcome: a screen started, or a toast with no screen, such as the one for
        // an empty reason.
        TestSupport.waitFor(() -> shadowOf(advice).peekNextStartedActivity() != null || TestSupport.lastToast() != null);
        // peek leaves the intent queued, so the caller can still build it with TestSupport.next.
        // The name is cut after its last dot, so .ui.activity.approve.ApproveActivity gives
        // ApproveActivity.
        Intent next = shadowOf(advice).peekNextStartedActivity();
        return next == null ? null : next.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void listsByStateAndType() {
        ApproveActivity a = openCentre();
        RecyclerView todo = list(a, 0, 10);
        List<String> some = List.of("周敏:请假申请:待审批", "李明:出差申请:待审批", "周敏:出库申请:待签收", "钱进:减免签报:待审批");
        TestSupport.waitFor(() -> creators(todo).containsAll(some));
        RecyclerView types = a.getSupportFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.approve_type_top_list);
        // The strip is filled from its own answer; more than ten entries means it has loaded.
        TestSupport.waitFor(() -> types.getAdapter().getItemCount() > 10);
        BaseQuickAdapter<?, ?> tabs = (BaseQuickAdapter<?, ?>) types.getAdapter();
        // Taps the strip's second entry; the wait below expects every row afterwards to have
        // process code PD001.
        tabs.getOnItemClickListener().onItemClick(tabs, types, 1);
        TestSupport.waitFor(() -> rows(todo).stream().allMatch(e -> "PD001".equals(e.getProcessCode())));
        assertTrue(creators(todo).contains("周敏:请假申请:待审批"));
        // The approved tab loads on its own; one row is enough to look in.
        RecyclerView done = list(a, 1, 1);
        assertTrue(creators(done).contains("吴刚:请假申请:已审批"));
    }

    @Test
    public void approvingALeaveMovesItOnAndOutOfTheList() {
        ApproveActivity a = openCentre();
        // Counted from the store before acting, so the later check is relative to whatever the
        // seed holds.
        int waiting = ApprovalRoutes.pendingCount(routes, "u1");
        Activity leave = open(a, list(a, 0, 2), "lv1");
        waitForText(leave, "家中有事需处理");
        assertEquals(List.of("李明:发起申请", "张三:待审批"), flow(leave));
        // A reject with an empty reason must start no screen and only show a toast.
        leave.findViewById(R.id.btn_reject).performClick();
        ApproveAdviceActivity reject = (ApproveAdviceActivity) TestSupport.next(leave);
        assertEquals(null, submit(reject, ""));
        assertEquals("请输入拒绝理由！", TestSupport.lastToast());
        // Waits out the anti-shake time after the reject tap, or the agree tap would be ignored.
        pause(600);
        leave.findViewById(R.id.btn_agree).performClick();
        ApproveAdviceActivity agree = (ApproveAdviceActivity) TestSupport.next(leave);
        assertEquals("ApproveActivity", submit(agree, "同意请假"));
        // Takes the ApproveActivity that submit only peeked at.
        Activity back = TestSupport.next(agree);
        JSONObject rec = routes.store.get("leave", "lv1");
        // The leave's next approver is now u2, the 李四 step that the flow shows after the decision.
        assertEquals("u2", rec.getString("approverId"));
        assertEquals(waiting - 1, ApprovalRoutes.pendingCount(routes, "u1"));
        assertFalse(creators(list(back, 0, 1)).contains("李明:请假申请:待审批"));
        RecyclerView done = list(back, 1, 2);
        assertTrue(creators(done).contains("李明:请假申请:已审批"));
        Activity again = open(back, done, "lv1");
        // The detail loads after the screen opens, so this waits for the third step before
        // comparing.
        TestSupport.waitFor(() -> flow(again).size() == 3);
        assertEquals(List.of("李明:发起申请", "张三:已同意", "李四:待审批"), flow(again));
    }

    @Test
    public void eachTypesRowOpensItsScreenWhereItIsAgreed() {
        // Each entry holds a business id, its store collection, the expected screen class, and a
        // text that screen must show once loaded.
        String[][] shown = {{"lv2", "leave", "ApproveLeaveStatusActivity", "年假休息"}, {"tr1", "travel", "ApproveTravelStatusActivity", "参加物业培训"},
                {"rs1", "resign", "ApproveResignStatusActivity", "个人发展"}, {"rc1", "reissue", "ApproveReissueCardActivity", "忘记打卡"},
                {"ub1", "unbind", "ApproveUnBindStatusActivity", "房屋已出售"}, {"ct1", "contract", "ApproveContractStatusActivity", "保洁服务合同"},
                {"sp1", "supplier", "ApproveSupplierStatusActivity", "绿源园林公司"}, {"bw1", "borrow", "ApproveBorrowStatusActivity", "电梯维保合同"},
                {"lg1", "legal", "ApproveLegalAffairsActivity", "欠缴物业费起诉"}, {"pc1", "purchase", "ApprovePurchaseStatusActivity", "配电房维修材料采购"},
                {"si1", "stockin", "ApproveStockInOutStatusActivity", "一号仓库"}, {"mt1", "meterchange", "ApproveMeterChageActivity", "抄表录入错误"},
                {"nt1", "notice", "ApproveNoticeStatusActivity", "冬季消防安全通知"}, {"cp1", "complaintaudit", "ApproveComplainStatusActivity", "楼道灯长期不亮"},
                {"td1", "todo", "ApproveTodoStatusActivity", "整理年度档案"}, {"ex1", "externalization", "ApproveExternalizationStatusActivity", "湖畔小区"},
                {"vs1", "version", "ApproveVersionUpdateActivity", "修复审批列表问题"}, {"sg1", "signreport", "ApproveSignStatusActivity", "阳光花园"}};
        ApproveActivity a = openCentre();
        RecyclerView todo = list(a, 0, 10);
        // The loop opens rows by id without waiting, so it first waits for sg1 to be in the list.
        TestSupport.waitFor(() -> rows(todo).stream().anyMatch(e -> "sg1".equals(e.getBusinessId())));
        for (String[] s : shown) {
            Activity screen = open(a, todo, s[0]);
            assertEquals(s[0], s[2], screen.getClass().getSimpleName());
            waitForText(screen, s[3]);
            if (s[0].equals("cp1")) {
                continue; // its decision goes to /complain/retry, which the complaint routes serve as an appeal
            }
            View agree = null;
            // Screens use one of three agree buttons; the first one that exists and is shown is
            // kept.
            for (int id : new int[]{R.id.btn_agree, R.id.btn_agree2, R.id.btn_agree3}) {
                agree = agree != null || screen.findViewById(id) == null || !screen.findViewById(id).isShown() ? agree : screen.findViewById(id);
            }
            pause(600);
            agree.performClick();
            // The to-do screen returns to AllTodoNewActivity; every other type returns to
            // ApproveActivity.
            assertEquals(s[0], s[0].equals("td1") ? "AllTodoNewActivity" : "ApproveActivity",
                    submit((ApproveAdviceActivity) TestSupport.next(screen), "同意"));
            // The record's histories must name 张三, the seeded staff 10001 who made the decision.
            assertTrue(s[0], String.valueOf(routes.store.get(s[1], s[0]).get("histories")).contains("张三"));
        }
        // Agreeing pc1 also passes it on to u2 as its next approver.
        assertEquals("u2", routes.store.get("purchase", "pc1").getString("approverId"));
    }

    @Test
    public void aContractShowsItsDescriptionAndRemarksInTheirOwnRows() {
        ApproveActivity a = openCentre();
        RecyclerView todo = list(a, 0, 10);
        TestSupport.waitFor(() -> rows(todo).stream().anyMatch(e -> "ct1".equals(e.getBusinessId())));
        Activity contract = open(a, todo, "ct1");
        waitForText(contract, "保洁服务合同");
        assertEquals("年度保洁外包", TestSupport.text(contract, R.id.tv_contract_content_describe));
        assertEquals("原合同到期续签", TestSupport.text(contract, R.id.tv_contract_suggest_describe));
    }

    @Test
    public void aContractsPicturesShowInItsGrid() {
        // Changed in the store before the centre opens, so the contract's detail carries one
        // picture file.
        routes.store.get("contract", "ct1").put("fileList", List.of("birthday-card.jpg"));
        ApproveActivity a = openCentre();
        RecyclerView todo = list(a, 0, 10);
        TestSupport.waitFor(() -> rows(todo).stream().anyMatch(e -> "ct1".equals(e.getBusinessId())));
        RecyclerView pictures = open(a, todo, "ct1").findViewById(R.id.recyclerView_psReadmeDownload2);
        // Waits for the grid to hold two cells, then checks that the first cell's image view is
        // shown.
        TestSupport.waitFor(() -> pictures.getChildCount() == 2);
        assertEquals(View.VISIBLE, pictures.getChildAt(0).findViewById(R.id.iv_img).getVisibility());
    }

    @Test
    public void anAgreedPurchaseOpensFromTheApprovedListWithoutTheDecision() {
        ApproveActivity a = openCentre();
        Activity purchase = open(a, list(a, 0, 10), "pc1");
        waitForText(purchase, "配电房维修材料采购");
        // pc1 shows the second button bar, so btn_agree2 is the button to tap.
        assertTrue(purchase.findViewById(R.id.btn_agree2).isShown());
        purchase.findViewById(R.id.btn_agree2).performClick();
        ApproveAdviceActivity agree = (ApproveAdviceActivity) TestSupport.next(purchase);
        assertEquals("ApproveActivity", submit(agree, "同意采购"));
        Activity back = TestSupport.next(agree);
        // Reopened from the approved tab, the same record must show none of the three decision
        // buttons.
        Activity done = open(back, list(back, 1, 1), "pc1");
        waitForText(done, "配电房维修材料采购");
        for (int id : new int[]{R.id.btn_agree2, R.id.btn_reject2, R.id.btn_toother2}) {
            assertFalse(done.findViewById(id).isShown());
        }
    }

    @Test
    public void aPurchaseTransferredReachesTheOtherApprover() {
        ApproveActivity a = openCentre();
        Activity purchase = open(a, list(a, 0, 10), "pc1");
        waitForText(purchase, "配电房维修材料采购");
        purchase.findViewById(R.id.btn_toother2).performClick();
        assertEquals("ApproveActivity", submit((ApproveAdviceActivity) TestSupport.next(purchase), "请李四代为审批"));
        // Logs in as 10002 on a second device id, then opens the centre from the work page.
        ApproveActivity other = (ApproveActivity) Screens.openFromWork("10002", "another-phone-0002", "审批中心");
        Activity his = open(other, list(other, 0, 1), "pc1");
        waitForText(his, "配电房维修材料采购");
        // The receiver may agree but may not transfer again.
        assertTrue(his.findViewById(R.id.btn_agree2).isShown());
        assertFalse(his.findViewById(R.id.btn_toother2).isShown());
    }

    @Test
    public void aLegalMatterRejectedShowsRejectedToItsApplicant() {
        // Staff 10009, on its own device id, holds lg2 for approval.
        ApproveActivity a = (ApproveActivity) Screens.openFromWork("10009", "manager-phone-0009", "审批中心");
        Activity legal = open(a, list(a, 0, 1), "lg2");
        waitForText(legal, "保洁公司违约追偿");
        legal.findViewById(R.id.btn_reject2).performClick();
        assertEquals("ApproveActivity", submit((ApproveAdviceActivity) TestSupport.next(legal), "证据不足，暂不起诉"));
        // the applicant's 消息 tells it, and opens the matter with its flow
        Activity msgs = Screens.openFromWork("10001", LoginSupport.DEVICE_ID, "消息");
        RecyclerView list = msgs.findViewById(R.id.recyclerView_tabMsglist);
        // Waits for the rejection message by its text, then finds its row index to tap that row.
        TestSupport.waitFor(() -> Ui.data(list).stream().anyMatch(m -> "您的法务事项已驳回".equals(((MsgFirstLevelEntity) m).getNoticeContent())));
        int row = 0;
        while (!"您的法务事项已驳回".equals(((MsgFirstLevelEntity) Ui.data(list).get(row)).getNoticeContent())) {
            row++;
        }
        // The title's grandparent is taken as the row's tappable view; Ui.click waits out the
        // app's double-tap time first.
        Ui.click((View) Ui.row(list, row).findViewById(R.id.tv_message_title).getParent().getParent());
        // Ui.following runs the looper until the tap starts a screen, then builds that screen.
        Activity mine = Ui.following(msgs);
        waitForText(mine, "王经理");
        assertTrue(texts(mine.getWindow().getDecorView()).contains("已驳回"));
    }

    @Test
    public void aSignerAddedToAPurchaseHandsAnOpinionBackToItsApprover() {
        ApproveActivity a = openCentre();
        Activity purchase = open(a, list(a, 0, 10), "pc1");
        TestSupport.waitFor(() -> purchase.findViewById(R.id.btn_addsignature).isShown());
        // Screens.addSigner is given the name 赵主管 and returns the screen with the opinion field.
        Activity sign = Screens.addSigner(purchase, "赵主管");
        ((TextView) sign.findViewById(R.id.approve_suggest_et)).setText("请核对材料单价");
        ShadowToast.reset();
        Ui.click(sign.findViewById(R.id.include_head_right));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Only the toast is awaited here.
        TestSupport.waitFor(() -> TestSupport.lastToast() != null);
        assertEquals("审批完成！", TestSupport.lastToast());
        // the signer sees only 提交, and hands an opinion back
        ApproveActivity signer = (ApproveActivity) Screens.openFromWork("10008", "manager-phone-0008", "审批中心");
        Activity his = open(signer, list(signer, 0, 1), "pc1");
        TestSupport.waitFor(() -> his.findViewById(R.id.btn_submit).isShown());
        for (int id : new int[]{R.id.btn_agree2, R.id.btn_reject2, R.id.btn_toother2, R.id.btn_addsignature}) {
            assertFalse(his.findViewById(id).isShown());
        }
        // Waits out the anti-shake time after the screen opened.
        pause(600);
        his.findViewById(R.id.btn_submit).performClick();
        assertEquals("ApproveActivity", submit((ApproveAdviceActivity) TestSupport.next(his), "单价与市场价相符"));
        // the approver has the bar again, with the opinion in the add-sign row
        ApproveActivity back = openCentre();
        Activity again = open(back, list(back, 0, 10), "pc1");
        // The signer's name and opinion appear together in the add-sign row.
        waitForText(again, "赵主管：单价与市场价相符");
        for (int id : new int[]{R.id.btn_agree2, R.id.btn_reject2, R.id.btn_toother2, R.id.btn_addsignature}) {
            assertTrue(again.findViewById(id).isShown());
        }
    }

    @Test
    public void aToDosHandlerAsksForADelayThatItsDetailShows() {
        ApproveActivity a = openCentre();
        Activity todo = open(a, list(a, 0, 10), "td2");
        // The delay button appears once the detail has loaded.
        TestSupport.waitFor(() -> todo.findViewById(R.id.btn_sqyq).isShown());
        for (int id : new int[]{R.id.btn_sq_cancel, R.id.btn_transfer, R.id.btn_submit_confirm}) {
            assertTrue(todo.findViewById(id).isShown());
        }
        // A to-do shows its own button bar, not the approval one.
        assertFalse(todo.findViewById(R.id.btn_agree2).isShown());
        pause(600);
        todo.findViewById(R.id.btn_sqyq).performClick();
        ApproveAdviceActivity delay = (ApproveAdviceActivity) TestSupport.next(todo);
        pause(600);
        // Screens.pick chooses a value for that row, and its text is read back once filled in, so
        // the later check needs no fixed date.
        Screens.pick(delay, R.id.ll_dely_time);
        TestSupport.waitFor(() -> !TestSupport.text(delay, R.id.tv_dely_time).isEmpty());
        String date = TestSupport.text(delay, R.id.tv_dely_time);
        // A delay request returns to the to-do list screen, not the centre.
        assertEquals("AllTodoNewActivity", submit(delay, "门禁设备尚未到货"));
        ApproveActivity back = openCentre();
        Activity done = open(back, list(back, 1, 1), "td2");
        // The detail opened from the approved tab must show the same date and the reason that was
        // typed.
        TestSupport.waitFor(() -> date.equals(TestSupport.text(done, R.id.tv_todo_delaytime)));
        assertTrue(done.findViewById(R.id.tv_todo_delaytime).isShown());
        assertEquals("门禁设备尚未到货", TestSupport.text(done, R.id.tv_todo_delay_reason));
    }

    /** the approval flow that a leave screen shows: approver and state of each step */
    @SuppressWarnings("unchecked")
    static List<String> flow(Activity leave) {
        RecyclerView rv = leave.findViewById(R.id.lv_status_contact);
        List<String> out = new ArrayList<>();
        // Each step of the adapter's data becomes name:status, for example 李明:发起申请.
        for (LeaveStatusList step : ((BaseQuickAdapter<LeaveStatusList, ?>) rv.getAdapter()).getData()) {
            out.add(step.getName() + ":" + step.getStatus());
        }
        return out;
    }

    static String status(RecyclerView rv, String businessId) {
        // Status of the first row with that id; Optional.get throws NoSuchElementException when no
        // row matches.
        return rows(rv).stream().filter(e -> businessId.equals(e.getBusinessId())).findFirst().get().getTaskStatusName();
    }

    @Test
    public void aTaskToSignForOpensOnceSignedAndASignReportIsDecided() {
        ApproveActivity a = openCentre();
        RecyclerView todo = list(a, 0, 10);
        TestSupport.waitFor(() -> rows(todo).stream().anyMatch(e -> "sg1".equals(e.getBusinessId())));
        assertEquals("待签收", status(todo, "so1"));
        // Index of so1's row, for the adapter's listeners.
        int i = rows(todo).indexOf(rows(todo).stream().filter(e -> "so1".equals(e.getBusinessId())).findFirst().get());
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) todo.getAdapter();
        // A tap on a row that is still to be signed for opens nothing.
        adapter.getOnItemClickListener().onItemClick(adapter, todo, i);
        assertEquals(null, shadowOf(a).peekNextStartedActivity());
        // The row's child-view listener signs for it; the row's status then turns to 待审批 and the
        // record's signFlag to 1.
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, todo, i);
        TestSupport.waitFor(() -> "待审批".equals(status(todo, "so1")));
        assertEquals("1", routes.store.get("stockout", "so1").getString("signFlag"));
        // Once signed, the same row opens its screen.
        waitForText(open(a, todo, "so1"), "维修领用");
        Activity sign = open(a, todo, "sg1");
        waitForText(sign, "房屋漏水影响居住");
        sign.findViewById(R.id.btn_reject).performClick();
        assertEquals("ApproveActivity", submit((ApproveAdviceActivity) TestSupport.next(sign), "减免依据不足，请补充"));
        // Rejecting sg1 stores result 0 and flowStatus 2.
        assertEquals("0", routes.store.get("signreport", "sg1").getString("result"));
        assertEquals("2", routes.store.get("signreport", "sg1").getString("flowStatus"));
    }

    /** a view of a tab's page (0 to approve, 1 approved) */
    static <T extends View> T page(Activity a, int tab, int id) {
        // Uses the same fragment order as list: 0 to approve, 1 approved.
        return ((ApproveActivity) a).getSupportFragmentManager().getFragments().get(tab).getView().findViewById(id);
    }

    /** taps the type strip's entry of that name on a tab's page */
    static void type(Activity a, int tab, String name) {
        RecyclerView types = page(a, tab, R.id.approve_type_top_list);
        // Waits for the strip to load more than ten entries, then searches by name; a name not in
        // the strip runs past its end and throws.
        TestSupport.waitFor(() -> types.getAdapter().getItemCount() > 10);
        BaseQuickAdapter<?, ?> strip = (BaseQuickAdapter<?, ?>) types.getAdapter();
        int i = 0;
        while (!name.equals(((pupApproveItem) strip.getData().get(i)).getItemName())) {
            i++;
        }
        strip.getOnItemClickListener().onItemClick(strip, types, i);
    }

    @Test
    public void aLegalMattersMessageOpensTheLegalMattersAlone() {
        // Inserted before the messages screen opens: a message for u1 of type PD020 whose first
        // parameter is lg1.
        routes.store.insert("msg", JSON.parseObject("{\"userId\":\"u1\",\"field3\":\"MT\",\"noticeType\":\"PD020\","
                + "\"noticeContent\":\"您有法务事项待审批\",\"noticeParam1\":\"lg1\",\"noticeParam2\":\"0\",\"status\":\"0\"}"));
        Activity msgs = Screens.openFromWork("10001", LoginSupport.DEVICE_ID, "消息");
        RecyclerView list = msgs.findViewById(R.id.recyclerView_tabMsglist);
        TestSupport.waitFor(() -> Ui.data(list).stream().anyMatch(m -> "PD020".equals(((MsgFirstLevelEntity) m).getNoticeType())));
        int row = 0;
        while (!"PD020".equals(((MsgFirstLevelEntity) Ui.data(list).get(row)).getNoticeType())) {
            row++;
        }
        Ui.click((View) Ui.row(list, row).findViewById(R.id.tv_message_title).getParent().getParent());
        // The tap leads to the centre, whose to-approve tab must then list lg1's row alone.
        RecyclerView todo = list(Ui.following(msgs), 0, 1);
        assertEquals(List.of("冯凯:法务事项:待审批"), creators(todo));
    }

    @Test
    public void aSearchAmongTheSignReportsFindsThem() {
        ApproveActivity a = openCentre();
        RecyclerView todo = list(a, 0, 10);
        TestSupport.waitFor(() -> rows(todo).stream().anyMatch(e -> "sg1".equals(e.getBusinessId())));
        // Narrowed to the sign reports first, with exactly one row.
        type(a, 0, "减免签报");
        TestSupport.waitFor(() -> creators(todo).equals(List.of("钱进:减免签报:待审批")));
        ((SearchView) page(a, 0, R.id.searchView_approve)).setQuery("钱进", false);
        // setQuery with submit false only changes the text, and the screen reacts to that change
        // itself; the search is done once the loading layout leaves its Loading state.
        TestSupport.waitFor(() -> ((LoadingLayout) page(a, 0, R.id.loadingLayout)).getStatus() != LoadingLayout.Loading);
        assertEquals(List.of("钱进:减免签报:待审批"), creators(todo));
    }

    @Test
    public void aMeterChangeAgreedOpensFromTheApprovedListWhileItGoesOn() {
        // With a next approver set, the agreement keeps mt1 in progress rather than ending it.
        routes.store.get("meterchange", "mt1").put("nextApproverId", "u2");
        ApproveActivity a = openCentre();
        Activity meter = open(a, list(a, 0, 10), "mt1");
        waitForText(meter, "抄表录入错误");
        pause(600);
        meter.findViewById(R.id.btn_agree).performClick();
        ApproveAdviceActivity agree = (ApproveAdviceActivity) TestSupport.next(meter);
        assertEquals("ApproveActivity", submit(agree, "同意"));
        Activity back = TestSupport.next(agree);
        // Opened from the approved tab, the record still gets the meter screen.
        assertEquals("ApproveMeterChageActivity", open(back, list(back, 1, 2), "mt1").getClass().getSimpleName());
    }

    @Test
    public void aSearchTypedQuicklyListsEachApprovedRowOnce() {
        ApproveActivity a = openCentre();
        RecyclerView done = list(a, 1, 1);
        ((SearchView) page(a, 1, R.id.searchView_approve)).setQuery("吴", false);
        ((SearchView) page(a, 1, R.id.searchView_approve)).setQuery("吴刚", false);
        // The two queries above were set back to back, so both requests may be in flight at once.
        Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        // Waits until OkHttp has no running or queued calls and the list has rows, then idles the
        // looper so every answer is handled before the rows are counted.
        TestSupport.waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0 && !rows(done).isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one row means the answers to both queries were not both appended.
        assertEquals(List.of("吴刚:请假申请:已审批"), creators(done));
    }

    @Test
    public void aTypeWithoutApprovalsShowsTheEmptyMessage() {
        ApproveActivity a = openCentre();
        // Waits for the approved tab to load before either strip is used.
        list(a, 1, 1);
        for (int tab = 0; tab < 2; tab++) {
            // A final copy of tab for the lambda below.
            int t = tab;
            type(a, t, "用户绑定");
            TestSupport.waitFor(() -> ((LoadingLayout) page(a, t, R.id.loadingLayout)).getStatus() == LoadingLayout.Empty);
        }
    }

    /** an ended version update whose detail comes back after its screen has closed: nothing is drawn on the closed screen */
    @Test
    public void aVersionUpdateAnsweredAfterItsScreenClosedIsLeftAlone() {
        LoginSupport.login();
        // The current handler is kept so the replacement can call it and the finally block can put
        // it back.
        Routes.Handler detail = routes.route("/leave/following");
        CountDownLatch closed = new CountDownLatch(1);
        routes.add("/leave/following", req -> {
            // Runs on the server's thread and holds this answer until the screen is destroyed.
            closed.await();
            // as if it had ended, when its detail says 已结束 and the screen loads the ended stamp (vs1 is still open)
            JSONObject answer = (JSONObject) detail.handle(req);
            answer.put("approvalType", "已结束");
            return answer;
        });
        try {
            Intent open = new Intent(RuntimeEnvironment.getApplication(), ApproveVersionUpdateActivity.class).putExtra("leave_code_approve", "vs1");
            // The screen starts its detail request, then is paused, stopped and destroyed while
            // that request waits.
            Robolectric.buildActivity(ApproveVersionUpdateActivity.class, open).setup().pause().stop().destroy();
            closed.countDown();
            Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
            // Then waits for the held call to finish and idles the looper, so its answer is
            // handled against the destroyed screen; the test passes when nothing throws.
            TestSupport.waitFor(() -> calls.runningCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Restores the original handler even when the test fails, since the server is shared
            // by the sandbox's tests.
            routes.add("/leave/following", detail);
        }
    }
}
