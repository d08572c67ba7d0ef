package info.jalnoria.taurus.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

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

import java.util.ArrayList;
import java.util.List;

import info.jalnoria.taurus.LoginSupport;
import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.entity.WorkIndexEntity;
import info.jalnoria.taurus.ui.activity.home.HomeActivity;
import info.jalnoria.taurus.ui.activity.unbind.UnbindRecordsActivity;
import info.jalnoria.taurus.ui.activity.work.AddCommonFuctionActivity;
import info.jalnoria.taurus.ui.fragment.my.MyIndexFragment;
import info.jalnoria.taurus.ui.fragment.work.WorkFragment;

/** Job 2: the home screen's five tabs and the work grid (functions by code, editing the common functions). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private HomeActivity home;
    private RecyclerView grid;

    @Before
    public void setUp() {
        home = LoginSupport.login();
        grid = home.findViewById(R.id.work_recyclerView);
        Screens.rows(grid, 10);
    }

    @After
    public void restoreCommonFunctions() {
        for (JSONObject c : TestSupport.server().routes.store.find("commonUse", c -> "u1".equals(c.getString("userId")))) {
            c.put("codes", "F021,F023,F045,F024");
        }
    }

    private static List<String> names(RecyclerView grid) {
        List<String> out = new ArrayList<>();
        TestSupport.waitFor(() -> {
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
        int[] tabs = {R.id.home_tab_notice, R.id.home_tab_bbs, R.id.home_tab_contacts, R.id.home_tab_my, R.id.home_tab_work};
        for (int i = 0; i < tabs.length; i++) {
            home.findViewById(tabs[i]).performClick();
            TestSupport.waitFor(() -> true);
            assertEquals((i + 1) % 5, home.getCurrentTab());
        }
        Fragment my = home.getSupportFragmentManager().findFragmentByTag("tab4");
        assertTrue(my instanceof MyIndexFragment && my.isHidden());
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("tab0") instanceof WorkFragment);
        assertEquals("张三", TestSupport.text(home, R.id.my_tv_name));
    }

    @Test
    public void gridOpensScreenByCode() {
        Screens.tap(grid, (WorkIndexEntity e) -> e.getName(), "解绑记录");
        assertTrue(Screens.following(home) instanceof UnbindRecordsActivity);
    }

    @Test
    public void editCommonFunctions() {
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        RecyclerView g = c.get().findViewById(R.id.work_recyclerView);
        assertEquals("[常用功能, 打卡, 请假, 审批中心, 扫一扫, 更多]", names(g).subList(0, 6).toString());
        Screens.tap(g, (WorkIndexEntity e) -> e.getName(), "更多");
        Activity edit = Screens.following(c.get());
        assertTrue(edit instanceof AddCommonFuctionActivity);

        RecyclerView common = edit.findViewById(R.id.add_function_common_list);
        RecyclerView all = edit.findViewById(R.id.add_function_all_list);
        assertEquals(4, Screens.rows(common, 4).size());
        Screens.click(Screens.row(common, 2).findViewById(R.id.grid_delete));
        List<?> allRows = Screens.rows(all, 10);
        for (int i = 0; i < allRows.size(); i++) {
            if ("签到".equals(((WorkIndexEntity) allRows.get(i)).getName())) {
                Screens.click(Screens.row(all, i).findViewById(R.id.grid_add));
            }
        }
        Screens.click(edit, R.id.include_head_right);
        TestSupport.waitFor(edit::isFinishing);
        assertEquals("保存成功", TestSupport.lastToast());

        c.pause().resume();
        TestSupport.waitFor(() -> names(g).contains("签到") && names(g).indexOf("签到") < names(g).indexOf("更多"));
        assertEquals("[常用功能, 打卡, 请假, 扫一扫, 签到, 更多]", names(g).subList(0, 6).toString());
    }
}
