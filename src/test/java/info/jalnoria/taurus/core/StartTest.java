/*
 * Drives the app from launch through login, with the phone prepared before each test. InitActivity
 * must lead to LoginActivity, or to FirstWelActivity when the isFirst preference is set and the
 * bottom tip is tapped. Good credentials must reach HomeActivity with its work grid and save the
 * user id. A wrong or empty password must leave LoginActivity open with nothing started.
 */
package info.jalnoria.taurus.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import info.jalnoria.taurus.LoginSupport;
import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.entity.WorkIndexEntity;
import info.jalnoria.taurus.ui.activity.FirstWelActivity;
import info.jalnoria.taurus.ui.activity.InitActivity;
import info.jalnoria.taurus.ui.activity.home.HomeActivity;
import info.jalnoria.taurus.ui.activity.user.LoginActivity;
import info.jalnoria.taurus.utils.SPUtils;

/** The start — splash, first-run welcome, login (good, wrong password, empty field) to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        LoginSupport.preparePhone();
    }

    @Test
    public void launcherReachesLogin() {
        // Screens.following advances the looper's clock, so a delayed jump from the launch screen
        // still happens.
        InitActivity init = TestSupport.start(InitActivity.class, null);
        assertTrue(Screens.following(init) instanceof LoginActivity);
    }

    @Test
    public void firstRunShowsWelcomePagesAfterTips() {
        SPUtils.putBoolean("isFirst", true);
        InitActivity init = TestSupport.start(InitActivity.class, null);
        // The tip's button is waited for before tapping, since it may not be shown yet when the
        // activity starts.
        TestSupport.waitFor(() -> init.findViewById(R.id.ll_bottom) != null);
        init.findViewById(R.id.ll_bottom).performClick();
        assertTrue(Screens.following(init) instanceof FirstWelActivity);
    }

    @Test
    public void loginReachesHomeWithWorkGrid() {
        HomeActivity home = LoginSupport.login();
        RecyclerView grid = home.findViewById(R.id.work_recyclerView);
        // More than 10 entries means the grid has loaded past its first section.
        TestSupport.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 10);
        StringBuilder names = new StringBuilder();
        for (Object o : ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData()) {
            names.append(((WorkIndexEntity) o).getName()).append(',');
        }
        // The names are joined in adapter order with trailing commas, so each contains check fixes
        // the order of a run of entries; section titles are entries too, and 扫一扫 occurs in two
        // sections.
        assertTrue(names.toString(), names.toString().contains("常用功能,打卡,请假,审批中心,扫一扫,"));
        assertTrue(names.toString(), names.toString().contains("工具,扫一扫,解绑记录,消息,"));
        assertEquals("张三，你好!", TestSupport.text(home, R.id.username));
        assertEquals("u1", SPUtils.getString("userId", ""));
    }

    @Test
    public void wrongPasswordStaysOnLoginWithServerMessage() {
        LoginActivity login = TestSupport.start(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.m_phone_edt)).setText("10001");
        ((EditText) login.findViewById(R.id.m_pass_edt)).setText("654321");
        login.findViewById(R.id.btn_login).performClick();
        // The toast carries the server's message, and the test waits for it because it follows a
        // network answer.
        TestSupport.waitFor(() -> "工号或密码错误".equals(TestSupport.lastToast()));
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertTrue(!login.isFinishing());
    }

    @Test
    public void emptyPasswordSendsNothing() {
        LoginActivity login = TestSupport.start(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.m_phone_edt)).setText("10001");
        login.findViewById(R.id.btn_login).performClick();
        // Two seconds of looper time give any request a chance to run; still no activity may be
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertTrue(!login.isFinishing());
    }

    @Test
    public void clearedPasswordTurnsTheButtonOff() {
        LoginActivity login = TestSupport.start(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.m_phone_edt)).setText("10001");
        ((EditText) login.findViewById(R.id.m_pass_edt)).setText("123456");
        ((EditText) login.findViewById(R.id.m_pass_edt)).setText("");
        // The button follows text changes: clearing the password after typing it must disable the
        // button again.
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
    }
}
