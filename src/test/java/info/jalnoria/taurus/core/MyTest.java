/*
 * Exercises the "my" tab of the home screen end to end against the test server, checking both what
 * the screens show and what the server's store holds afterwards. setUp logs in, opens the tab and
 * waits until the profile status tip has loaded, so every test starts from a loaded page. Screens
 * and TestSupport drive the views and the main looper. Several tests read or edit records in the
 * shared server store directly. restorePassword puts back the password of staff no 10001 after
 * every test, because changePassword changes it and later logins depend on it.
 */
package info.jalnoria.taurus.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import info.jalnoria.taurus.LoginSupport;
import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.ui.activity.home.HomeActivity;
import info.jalnoria.taurus.ui.activity.my.AdviceActivity;
import info.jalnoria.taurus.ui.activity.my.SettingActivity;
import info.jalnoria.taurus.ui.activity.user.LoginActivity;
import info.jalnoria.taurus.ui.activity.user.UpLoadUsrInfoActivity;
import info.jalnoria.taurus.ui.activity.user.UpdatePwdActivity;
import info.jalnoria.taurus.ui.activity.user.UserInfoPickActivity;
import info.jalnoria.taurus.utils.SPUtils;

/** The "me" tab — the user's info, password, completing the profile, settings, feedback and logging out. */
@RunWith(RobolectricTestRunner.class)
public class MyTest {

    /**
     * The logged-in home screen, set anew by setUp before each test.
     */
    private HomeActivity home;

    @Before
    public void setUp() {
        // The result of a successful login is the HomeActivity that the tests start from.
        home = LoginSupport.login();
        Screens.click(home, R.id.home_tab_my);
        // Either prefix of the status tip shows that the user's profile status has come back from
        // the server; reading the tab before this would race the request.
        TestSupport.waitFor(() -> TestSupport.text(home, R.id.tv_userinfo_tips).startsWith("已审核")
                || TestSupport.text(home, R.id.tv_userinfo_tips).startsWith("审核中"));
    }

    @After
    public void restorePassword() {
        // This runs after every test, even a failing one. changePassword leaves the stored
        // password at 888888, and the other tests log in with 123456.
        TestSupport.server().routes.store.find("user", u -> "10001".equals(u.getString("no")))
                .forEach(u -> u.put("password", "123456"));
    }

    /**
     * Sets the text directly, with no key events; the field's text watchers still see the change.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void myPageShowsTheUser() {
        assertEquals("张三", TestSupport.text(home, R.id.my_tv_name));
        assertEquals("客服主管--客服部", TestSupport.text(home, R.id.my_tv_office));
    }

    @Test
    public void profileLoadsAndSaves() {
        // The profile form opens read-only. The first tap on the header's right button switches it
        // to editing, which the toast confirms, and a second tap saves.
        Screens.click(home, R.id.my_userinfo);
        Activity info = Screens.following(home);
        assertTrue(info instanceof UserInfoPickActivity);
        // The stored ID number appearing shows the form has been filled from the server.
        TestSupport.waitFor(() -> "110101199003071234".equals(TestSupport.text(info, R.id.tv_id_num)));
        assertEquals("1990-03-07", TestSupport.text(info, R.id.tv_birthday_num));
        Screens.click(info, R.id.include_head_right);
        TestSupport.waitFor(() -> "可以编辑个人信息啦".equals(TestSupport.lastToast()));
        // the ID number is typed on the ID card screen and comes back to the form
        Screens.click(info, R.id.rl_id);
        // The ID number is not typed on the form itself; it is typed on the ID screen and passed
        // back to the form when that screen finishes.
        Activity id = Screens.following(info);
        assertTrue(id instanceof UpLoadUsrInfoActivity);
        type(id, R.id.et_id, "110101199003075678");
        Screens.click(id, R.id.btn_id_keep);
        TestSupport.waitFor(id::isFinishing);
        assertEquals("110101199003075678", TestSupport.text(info, R.id.tv_id_num));
        type(info, R.id.tv_user_address, "锦绣家园5栋");
        Screens.click(info, R.id.include_head_right);
        TestSupport.waitFor(() -> "保存成功！".equals(TestSupport.lastToast()));
        // The work list is also checked, to show that parts of the profile left unedited are sent
        // back on save as well.
        List<JSONObject> saved = TestSupport.server().routes.store.find("userinfo", r -> "u1".equals(r.getString("userId")));
        assertEquals("锦绣家园5栋", saved.get(0).getString("address"));
        assertEquals("110101199003075678", saved.get(0).getString("idCard"));
        assertEquals("某商场客服部", saved.get(0).getJSONArray("workList").getJSONObject(0).getString("wkDept"));
    }

    @Test
    public void aProfileWithoutItsFamilyListIsNotSaved() {
        // familyList is removed from user u1's record in the store before the form opens, so the
        // form loads without it.
        JSONObject stored = TestSupport.server().routes.store.find("userinfo", r -> "u1".equals(r.getString("userId"))).get(0);
        stored.remove("familyList");
        Screens.click(home, R.id.my_userinfo);
        Activity info = Screens.following(home);
        TestSupport.waitFor(() -> "110101199003071234".equals(TestSupport.text(info, R.id.tv_id_num)));
        // The first tap enables editing and the second tries to save. Screens.click sleeps between
        // two taps on the same view so that the app's anti-shake does not swallow the second tap.
        Screens.click(info, R.id.include_head_right);
        Screens.click(info, R.id.include_head_right);
        TestSupport.waitFor(() -> "信息填写不完整".equals(TestSupport.lastToast()));
        // The refused save must leave the stored status unchanged at 2.
        assertEquals("2", stored.getString("infoStatus"));
    }

    @Test
    public void changeIdentity() {
        // the identities load after the page opens: tap until the dialog shows them
        TestSupport.waitFor(() -> {
            // The dialog only has content once the identities have loaded, so the tap is repeated
            // until a dialog shows. Each click also idles the looper for one second.
            Screens.click(home, R.id.change_identity);
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing();
        });
        Dialog d = ShadowDialog.getLatestDialog();
        // Row 1 is the second identity offered. After confirming, both the office label and the
        // stored officeId must change to it.
        Screens.click(Screens.row(d.findViewById(R.id.chose_list), 1));
        Screens.click(d.findViewById(R.id.chose_ok));
        TestSupport.waitFor(() -> "切换成功".equals(TestSupport.lastToast()));
        assertEquals("品质专员--品质部", TestSupport.text(home, R.id.my_tv_office));
        assertEquals("d3", TestSupport.server().routes.store.get("user", "u1").getString("officeId"));
    }

    @Test
    public void anIdentityChosenAsThePhoneTurnsIsStillSwitched() {
        TestSupport.waitFor(() -> {
            Screens.click(home, R.id.change_identity);
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing();
        });
        Dialog d = ShadowDialog.getLatestDialog();
        Screens.click(Screens.row(d.findViewById(R.id.chose_list), 1));
        // the phone turns as the switch is confirmed: the page is built anew before the answer comes
        home.recreate();
        d.findViewById(R.id.chose_ok).performClick();
        TestSupport.waitFor(() -> "切换成功".equals(TestSupport.lastToast()));
        // The switch is checked through the officeId saved in preferences.
        assertEquals("d3", SPUtils.getString("officeId", ""));
    }

    @Test
    public void changePassword() {
        Screens.click(home, R.id.my_setting);
        Activity setting = Screens.following(home);
        assertTrue(setting instanceof SettingActivity);
        Screens.click(setting, R.id.setting_update_pwd);
        Activity pwd = Screens.following(setting);
        assertTrue(pwd instanceof UpdatePwdActivity);

        // The mismatch is caught on the phone: the toast is asserted at once, with no wait for a
        // server answer.
        type(pwd, R.id.m_old_pwd, "123456");
        type(pwd, R.id.m_pass_edt, "888888");
        type(pwd, R.id.m_pass_confrim, "888889");
        Screens.click(pwd, R.id.btn_login);
        assertEquals("两次输入密码不一致", TestSupport.lastToast());

        // With matching new passwords but a wrong old one, the request reaches the server and
        // comes back refused.
        type(pwd, R.id.m_old_pwd, "111111");
        type(pwd, R.id.m_pass_confrim, "888888");
        Screens.click(pwd, R.id.btn_login);
        TestSupport.waitFor(() -> "原密码错误".equals(TestSupport.lastToast()));

        type(pwd, R.id.m_old_pwd, "123456");
        Screens.click(pwd, R.id.btn_login);
        // On success the screen starts LoginActivity, so the test waits on the started intent
        // before reading the toast.
        TestSupport.waitFor(() -> shadowOf(pwd).peekNextStartedActivity() != null);
        assertEquals("密码修改成功，请重新登录", TestSupport.lastToast());
        assertTrue(TestSupport.next(pwd) instanceof LoginActivity);
        // The new password must work for a fresh login; restorePassword sets it back afterwards.
        assertTrue(LoginSupport.login("10001", "888888") != null);
    }

    @Test
    public void feedback() {
        Screens.click(home, R.id.my_advice);
        Activity advice = Screens.following(home);
        assertTrue(advice instanceof AdviceActivity);
        // Submitting with no text must leave the screen open.
        Screens.click(advice, R.id.suggest_submit);
        assertTrue(!advice.isFinishing());
        type(advice, R.id.suggest_et, "食堂的饭菜可以再丰富些");
        Screens.click(advice, R.id.suggest_submit);
        TestSupport.waitFor(advice::isFinishing);
        assertEquals("感谢您的宝贵意见！", TestSupport.lastToast());
        // Exactly one matching record must exist for user u1, so a double submit would fail this
        // count.
        assertEquals(1, TestSupport.server().routes.store.find("feedback",
                r -> "食堂的饭菜可以再丰富些".equals(r.getString("content")) && "u1".equals(r.getString("createBy"))).size());
    }

    @Test
    public void aLongPastedFeedbackIsCutToTheLimit() {
        Screens.click(home, R.id.my_advice);
        Activity advice = Screens.following(home);
        EditText et = advice.findViewById(R.id.suggest_et);
        // Inserting at the cursor as a paste would: 11 characters × 25 = 275, which is cut to 200
        // with the cursor left at the end.
        et.getText().insert(et.getSelectionStart(), "食堂的饭菜可以再丰富些".repeat(25));
        assertEquals(200, et.length());
        assertEquals(200, et.getSelectionStart());
    }

    @Test
    public void logoutReturnsToLogin() {
        Screens.click(home, R.id.my_setting);
        Activity setting = Screens.following(home);
        Screens.click(setting, R.id.setting_logout);
        // The confirmation dialog shown for logout is the latest dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Screens.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        TestSupport.waitFor(() -> true);
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Logging out finishes the home screen as well and clears the saved accessKey.
        assertTrue(home.isFinishing());
        assertEquals("", SPUtils.getString("accessKey", ""));
    }
}
