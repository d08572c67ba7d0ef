package info.jalnoria.taurus.quality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import info.jalnoria.taurus.LoginSupport;
import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.entity.check.CheckEnity;
import info.jalnoria.taurus.entity.quaility.QualityMain;
import info.jalnoria.taurus.entity.repair.DistributionTodoEntity;
import info.jalnoria.taurus.step.service.StepService;
import info.jalnoria.taurus.ui.activity.home.HomeActivity;
import info.jalnoria.taurus.ui.activity.quaility.AllCheckDetilNewActivity;
import info.jalnoria.taurus.ui.activity.quaility.AllCheckListActivity;
import info.jalnoria.taurus.ui.activity.quaility.CheckOrderNewActivity;
import info.jalnoria.taurus.ui.activity.quaility.OperateCheckDetailActivityNew;
import info.jalnoria.taurus.ui.activity.quaility.OperateCheckDetilActivity;
import info.jalnoria.taurus.ui.activity.quaility.QuailiTyUserMapActivity;
import info.jalnoria.taurus.ui.activity.quaility.QualityAdviceActivity;
import info.jalnoria.taurus.ui.activity.quaility.QualityMainNewActivity;
import info.jalnoria.taurus.ui.activity.quaility.TwoCheckDetilNewActivity;
import info.jalnoria.taurus.ui.activity.quaility.TwoCheckTodoActivity;

/** Handling a check and auditing its result, delaying one, the second check, the daily tasks and their map. */
@RunWith(RobolectricTestRunner.class)
public class CheckHandleTest {

    private HomeActivity home;

    @Before
    public void setUp() {
        home = LoginSupport.login();
    }

    /** the check's screen, opened from Home's to-dos (TK004: the checks the user is to rectify) */
    private Activity todo(String id) {
        // The check must open on OperateCheckDetilActivity, the rectifying screen.
        Activity check = Ui.todo(home, "TK004", id);
        assertTrue(check instanceof OperateCheckDetilActivity);
        return check;
    }

    /**
     * This scans the loaded rows until the id matches. An id that is not there runs past the end
     * and ends in IndexOutOfBoundsException.
     */
    private static int position(RecyclerView rows, String id) {
        List<?> data = Ui.rows(rows, 1);
        int i = 0;
        while (!id.equals(((CheckEnity) data.get(i)).getId())) {
            i++;
        }
        return i;
    }

    /** the handler rectifies a check; in the 待审批 tab only the reporter's own checks open for audit, another's as a detail */
    @Test
    public void rectifyACheckAndPassItsAudit() throws Exception {
        Activity check = todo("q901");
        // The same button first reads 签收 (sign for it). Signing sets status 1 and relabels the
        // button 提交 (submit).
        assertEquals("签   收", TestSupport.text(check, R.id.orepair_submit));
        Ui.click(check, R.id.orepair_submit);
        TestSupport.waitFor(() -> "提   交".equals(TestSupport.text(check, R.id.orepair_submit)));
        assertEquals(1, Ui.record("quality", "q901").getIntValue("status"));
        // Submitting needs at least one photo. The text and a photo picked under
        // REQUEST_CODE_SELECT_before come before the accepted submit.
        Ui.click(check, R.id.orepair_submit);
        assertEquals("至少上传一张图片", TestSupport.lastToast());
        Ui.type(check, R.id.orepair_et, "已为前台配发工牌");
        Ui.pickPhoto(check, OperateCheckDetilActivity.REQUEST_CODE_SELECT_before);
        Ui.click(check, R.id.orepair_submit);
        Ui.waitFinished(check);
        assertEquals(5, Ui.record("quality", "q901").getIntValue("status"));

        Intent in = new Intent(RuntimeEnvironment.getApplication(), AllCheckListActivity.class).putExtra("temporaryFlag", "0");
        Activity list = TestSupport.start(AllCheckListActivity.class, in);
        RecyclerView rows = list.findViewById(R.id.allchecklist_lv);
        MagicIndicator tabs = list.findViewById(R.id.magic_indicator_todo);
        // The tab navigator is set asynchronously. Title 2 is the 待审批 tab, whose rows must all
        // have status 5.
        TestSupport.waitFor(() -> tabs.getNavigator() != null);
        LinearLayout titles = ((CommonNavigator) tabs.getNavigator()).getTitleContainer();
        titles.getChildAt(2).performClick();
        TestSupport.waitFor(() -> Ui.rows(rows, 2).stream().allMatch(c -> ((CheckEnity) c).getStatus() == 5));
        // q907 belongs to another reporter and opens as a plain detail, while q901 opens for
        // audit. The pass button's label arrives asynchronously, so it is awaited before the
        // click.
        Ui.tap(rows, position(rows, "q907"));
        assertTrue(Ui.following(list) instanceof AllCheckDetilNewActivity);
        Ui.tap(rows, position(rows, "q901"));
        Activity audit = Ui.following(list);
        assertTrue(audit instanceof OperateCheckDetailActivityNew);
        TestSupport.waitFor(() -> "通   过".equals(TestSupport.text(audit, R.id.orepair_submit)));
        Ui.click(audit, R.id.orepair_submit);
        Ui.waitFinished(audit);
        assertEquals(99, Ui.record("quality", "q901").getIntValue("status"));
    }

    /** 开始整改 on a check being rectified leaves the screen as it was */
    @Test
    public void startingTheRectificationKeepsTheScreen() {
        // q903 is already being rectified, so the button reads 提交 before and after 开始整改.
        Activity check = todo("q903");
        assertEquals("提   交", TestSupport.text(check, R.id.orepair_submit));
        Ui.click(check, R.id.orepair_start_repair);
        assertEquals("提   交", TestSupport.text(check, R.id.orepair_submit));
        assertTrue(!check.isFinishing());
    }

    @Test
    public void askForMoreTime() {
        Activity check = todo("q902");
        // Only q902 is expected to offer the overtime button, which opens QualityAdviceActivity.
        assertEquals(View.VISIBLE, check.findViewById(R.id.orepair_overtime).getVisibility());
        Ui.click(check, R.id.orepair_overtime);
        Activity delay = Ui.following(check);
        assertTrue(delay instanceof QualityAdviceActivity);
        // The delay screen checks the end date first and the reason second. Each missing field is
        // refused with its own toast.
        Ui.click(delay, R.id.include_head_right);
        assertEquals("请选择截止日期", TestSupport.lastToast());
        Ui.click(delay, R.id.tv_overTime_endTime);
        Ui.confirmPicker();
        Ui.click(delay, R.id.include_head_right);
        assertEquals("请填入延时理由", TestSupport.lastToast());
        Ui.type(delay, R.id.approve_suggest_et, "培训需要一周");
        Ui.click(delay, R.id.include_head_right);
        Ui.waitFinished(delay);
        assertEquals(7, Ui.record("quality", "q902").getIntValue("status"));
        // The stored overDate must equal the date the picker wrote into tv_overTime_endTime.
        assertEquals(TestSupport.text(delay, R.id.tv_overTime_endTime), Ui.record("quality", "q902").getString("overDate"));
    }

    @Test
    public void secondCheck() {
        Activity tabs = TestSupport.start(TwoCheckTodoActivity.class, null);
        ViewPager pager = tabs.findViewById(R.id.view_pager_todo);
        // The first page of the pager is the to-do list. The first row's id is kept so its record
        // can be checked after the screen closes.
        RecyclerView todo = pager.getChildAt(0).findViewById(R.id.recyclerView_todo);
        @SuppressWarnings("unchecked")
        List<DistributionTodoEntity> rows = (List<DistributionTodoEntity>) Ui.rows(todo, 2);
        String id = rows.get(0).getId();
        Ui.tap(todo, 0);
        Activity review = Ui.following(tabs);
        assertTrue(review instanceof TwoCheckDetilNewActivity);
        RecyclerView flow = review.findViewById(R.id.lv_status_complaint);
        // The flow list must load before submitting. An empty explanation is refused, and a filled
        // one sets reviewState to 1.
        TestSupport.waitFor(() -> flow.getAdapter() != null && flow.getAdapter().getItemCount() > 0);
        Ui.click(review, R.id.btn_submit);
        assertEquals("二次复核说明必须填写！", TestSupport.lastToast());
        Ui.type(review, R.id.et_fhsm, "复查合格");
        Ui.click(review, R.id.btn_submit);
        Ui.waitFinished(review);
        assertEquals(1, Ui.record("quality", id).getIntValue("reviewState"));
    }

    @Test
    public void startADailyTaskAndSeeItsTrack() {
        // the phone binds the step counter the task screen asks for
        Application app = RuntimeEnvironment.getApplication();
        // Mapping StepService's component to its binder lets the task screen's bindService reach a
        // real StepService instance.
        StepService steps = Robolectric.buildService(StepService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, StepService.class), steps.onBind(null));
        Activity tasks = TestSupport.start(QualityMainNewActivity.class, null);
        RecyclerView rows = tasks.findViewById(R.id.recyclerView_process);
        @SuppressWarnings("unchecked")
        List<QualityMain> data = (List<QualityMain>) Ui.rows(rows, 2);
        // Row 0 is pending (state "0"). Tapping its name shows 开始巡检, and starting it sets t901's
        // state to 1, so row 0 is t901.
        assertEquals("0", data.get(0).getState());
        Ui.tapChild(rows, 0, R.id.taskName);
        assertEquals("开始巡检", TestSupport.text(tasks, R.id.but_start));
        Ui.click(tasks, R.id.but_start);
        Activity order = Ui.following(tasks);
        assertTrue(order instanceof CheckOrderNewActivity);
        assertEquals(1, Ui.record("qualityTask", "t901").getIntValue("state"));

        Intent in = new Intent(RuntimeEnvironment.getApplication(), QuailiTyUserMapActivity.class).putExtra("taskid", "t902");
        // The map for t902 shows its step count, 120步, in the header's right text once loaded.
        Activity map = TestSupport.start(QuailiTyUserMapActivity.class, in);
        TestSupport.waitFor(() -> "120步".equals(TestSupport.text(map, R.id.include_head_right)));
    }

    /** a finished task hides the start button; a pending task picked after it shows it again */
    @Test
    public void aPendingTaskPickedAfterAFinishedOneCanStart() {
        // A finished task (state "2") is inserted for u1, so the list shows three rows. Its index
        // is found by id, since its position in the list is not fixed.
        JSONObject done = new JSONObject();
        done.put("id", "t903");
        done.put("userId", "u1");
        done.put("name", "阳光花园周末品质巡查");
        done.put("timeCycle", "2026-12-13 08:00-12:00");
        done.put("state", "2");
        TestSupport.server().routes.store.insert("qualityTask", done);
        Activity tasks = TestSupport.start(QualityMainNewActivity.class, null);
        RecyclerView rows = tasks.findViewById(R.id.recyclerView_process);
        @SuppressWarnings("unchecked")
        List<QualityMain> data = (List<QualityMain>) Ui.rows(rows, 3);
        int finished = 0;
        while (!"t903".equals(data.get(finished).getId())) {
            finished++;
        }
        Ui.tapChild(rows, finished, R.id.taskName);
        assertEquals(View.GONE, tasks.findViewById(R.id.but_start).getVisibility());
        // This picks whichever of rows 0 and 1 is not the finished one, and starting it must show
        // the button again.
        Ui.tapChild(rows, finished == 0 ? 1 : 0, R.id.taskName);
        assertEquals(View.VISIBLE, tasks.findViewById(R.id.but_start).getVisibility());
    }
}
