/*
 * Checks the home screen after login: switching tabs, the birthday card and to-do reminder,
 * opening a screen from the work grid, and editing the common functions. setUp logs in and waits
 * for the work grid's rows before each test. The @After step resets user u1's common codes in the
 * store, because editCommonFunctions saves a changed set there. Tests that depend on server data
 * edit the store first and then build a new HomeActivity, so it loads the changed data.
 */
package info.jalnoria.taurus.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import erpserver.Store;
import info.jalnoria.taurus.LoginSupport;
import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.WorkIndexEntity;
import info.jalnoria.taurus.ui.activity.home.HomeActivity;
import info.jalnoria.taurus.ui.activity.unbind.UnbindRecordsActivity;
import info.jalnoria.taurus.ui.activity.work.AddCommonFuctionActivity;
import info.jalnoria.taurus.ui.fragment.my.MyIndexFragment;
import info.jalnoria.taurus.ui.fragment.work.WorkFragment;

/** The home screen's five tabs and the work grid (functions by code, editing the common functions). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private HomeActivity home;
    /**
     * The work grid of the logged-in home screen, which gridOpensScreenByCode taps.
     */
    private RecyclerView grid;

    @Before
    public void setUp() {
        home = LoginSupport.login();
        grid = home.findViewById(R.id.work_recyclerView);
        // The grid's rows are awaited here, before any test reads or taps it.
        Screens.rows(grid, 10);
    }

    @After
    public void restoreCommonFunctions() {
        // Every commonUse record of u1 gets the same four codes back after each test, whether it
        // passed or failed, so a save in one test does not change what the next test's grid shows.
        for (JSONObject c : TestSupport.server().routes.store.find("commonUse", c -> "u1".equals(c.getString("userId")))) {
            c.put("codes", "F021,F023,F045,F024");
        }
    }

    private static List<String> names(RecyclerView grid) {
        List<String> out = new ArrayList<>();
        TestSupport.waitFor(() -> {
            // Each try starts from an empty list, so names collected on a failed pass are never
            // kept.
            out.clear();
            try {
                for (Object o : Screens.rows(grid, 1)) {
                    out.add(((WorkIndexEntity) o).getName());
                }
                return true;
            } catch (java.util.ConcurrentModificationException e) {
                return false; // the grid is still being filled from the server's answers
            }
        });
        return out;
    }

    @Test
    public void tabsSwitch() {
        // The clicks are ordered so that click i makes tab (i + 1) % 5 current: notice 1, bbs 2,
        // contacts 3, my 4, and then work, where (4 + 1) % 5 = 0.
        int[] tabs = {R.id.home_tab_notice, R.id.home_tab_bbs, R.id.home_tab_contacts, R.id.home_tab_my, R.id.home_tab_work};
        for (int i = 0; i < tabs.length; i++) {
            home.findViewById(tabs[i]).performClick();
            TestSupport.waitFor(() -> true);
            assertEquals((i + 1) % 5, home.getCurrentTab());
        }
        Fragment my = home.getSupportFragmentManager().findFragmentByTag("tab4");
        // The loop ends on the work tab, so the My fragment is present but hidden.
        assertTrue(my instanceof MyIndexFragment && my.isHidden());
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("tab0") instanceof WorkFragment);
        // The name is read from the hidden My page, because findViewById also finds views that are
        // not shown.
        assertEquals("张三", TestSupport.text(home, R.id.my_tv_name));
    }

    @Test
    public void birthdayCardAndTodoReminder() throws Exception {
        Store store = TestSupport.server().routes.store;
        // the server's day is a Wednesday, 张三's birthday; one repair was reported that week
        store.setToday(new SimpleDateFormat("yyyy-MM-dd").parse("2031-01-08"));
        // The birthday has the same month and day as the store's day; the year differs.
        store.find("userinfo", i -> "u1".equals(i.getString("userId"))).get(0).put("birthday", "1990-01-08");
        JSONObject repair = new JSONObject();
        // Status 0 and a creation date two days before the store's day put the repair in that
        // week.
        repair.put("status", 0);
        repair.put("contents", "楼道灯不亮");
        repair.put("createDate", "2031-01-06 09:00:00");
        store.insert("repairOrder", repair);

        // A new HomeActivity is built so that it loads the changed store, rather than reusing the
        // one from setUp.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.waitFor(() -> showing(R.id.dialog_care_img, null));
        // the picture at the address the card dialog loads
        assertEquals(320, ImageIO.read(new URL(Constants.imgbase + "/upload/images/birthday-card.jpg")).getWidth());
        // on Wednesdays and Fridays the work page asks for the reminder as it opens
        WorkFragment work = (WorkFragment) again.getSupportFragmentManager().findFragmentByTag("tab0");
        // The private method is called through reflection, so the reminder is asked for directly
        // rather than through the page's own opening.
        Method ask = WorkFragment.class.getDeclaredMethod("getTodoNoticeDialog");
        ask.setAccessible(true);
        ask.invoke(work);
        // The reminder must mention exactly one to-do, which is the inserted repair.
        TestSupport.waitFor(() -> showing(R.id.dialog_todo_notice_content, "1条待办"));
    }

    /** whether a dialog on screen has a view of that id (a text view holding the text, when given) */
    private static boolean showing(int id, String text) {
        // All dialogs that were shown are searched, not just the latest, since the birthday card
        // may still be up when the reminder appears.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View v = d.findViewById(id);
            // isShowing skips dialogs that have been dismissed. When text is given, the view is
            // cast to TextView and must contain that text.
            if (d.isShowing() && v != null && (text == null || ((TextView) v).getText().toString().contains(text))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void gridOpensScreenByCode() {
        // The entry is picked by its name, 解绑记录; the screen it opens is checked below.
        Screens.tap(grid, (WorkIndexEntity e) -> e.getName(), "解绑记录");
        assertTrue(Screens.following(home) instanceof UnbindRecordsActivity);
    }

    @Test
    public void editCommonFunctions() {
        // The test builds its own activity through a controller so it can pause and resume it
        // after the save.
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        RecyclerView g = c.get().findViewById(R.id.work_recyclerView);
        // Index 0 is the section title; the next four are u1's common codes; 更多 closes the common
        // section.
        assertEquals("[常用功能, 打卡, 请假, 审批中心, 扫一扫, 更多]", names(g).subList(0, 6).toString());
        Screens.tap(g, (WorkIndexEntity e) -> e.getName(), "更多");
        Activity edit = Screens.following(c.get());
        assertTrue(edit instanceof AddCommonFuctionActivity);

        RecyclerView common = edit.findViewById(R.id.add_function_common_list);
        RecyclerView all = edit.findViewById(R.id.add_function_all_list);
        // The editor's common list holds the same four functions as the grid section.
        assertEquals(4, Screens.rows(common, 4).size());
        // Deletes row 2, the third function. From the grid order above, this is 审批中心, and the
        // final assertion confirms it is gone.
        Screens.click(Screens.row(common, 2).findViewById(R.id.grid_delete));
        List<?> allRows = Screens.rows(all, 10);
        for (int i = 0; i < allRows.size(); i++) {
            if ("签到".equals(((WorkIndexEntity) allRows.get(i)).getName())) {
                // Each row of the full list named 签到 gets its add button clicked.
                Screens.click(Screens.row(all, i).findViewById(R.id.grid_add));
            }
        }
        Screens.click(edit, R.id.include_head_right);
        TestSupport.waitFor(edit::isFinishing);
        // The save is checked only after the editor has finished.
        assertEquals("保存成功", TestSupport.lastToast());

        // Pausing and resuming makes the home screen reload its grid from the store.
        c.pause().resume();
        // The wait holds until 签到 is in the common section, ahead of 更多, so the old grid is not
        // read.
        TestSupport.waitFor(() -> names(g).contains("签到") && names(g).indexOf("签到") < names(g).indexOf("更多"));
        // Worked through: 打卡, 请假, 审批中心 and 扫一扫, minus 审批中心 and plus 签到 at the end, give the six
        // names asserted here.
        assertEquals("[常用功能, 打卡, 请假, 扫一扫, 签到, 更多]", names(g).subList(0, 6).toString());
    }
}
