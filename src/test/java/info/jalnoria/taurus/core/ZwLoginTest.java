/*
 * Drives the splash screen InitActivity from two stored login states and checks which screen comes
 * next. setUp stores a username and password, so each test adds only the one flag that picks a
 * branch. is_zw_on leads to ZWLoginActivity, whose other-way link goes on to LoginActivity.
 * is_login leads to HomeActivity, with the user's name saved afterwards.
 */
package info.jalnoria.taurus.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import info.jalnoria.taurus.LoginSupport;
import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.ui.activity.InitActivity;
import info.jalnoria.taurus.ui.activity.home.HomeActivity;
import info.jalnoria.taurus.ui.activity.user.LoginActivity;
import info.jalnoria.taurus.ui.activity.user.ZWLoginActivity;
import info.jalnoria.taurus.utils.SPUtils;

/** The fingerprint login screen, which the splash chooses when fingerprint login is on; and the remembered login. */
@RunWith(RobolectricTestRunner.class)
public class ZwLoginTest {

    @Before
    public void setUp() {
        LoginSupport.preparePhone();
        // The fingerprint screen's greeting repeats this username, as in "10001，下午好".
        SPUtils.putString("username", "10001");
        SPUtils.putString("pwd", "123456");
    }

    @Test
    public void splashChoosesFingerprintLoginThenOtherWay() {
        SPUtils.putBoolean("is_zw_on", true);
        Activity zw = Screens.following(TestSupport.start(InitActivity.class, null));
        assertTrue(zw instanceof ZWLoginActivity);
        assertEquals("10001，下午好", TestSupport.text(zw, R.id.zwlogin_hello_text));
        Screens.click(zw, R.id.zwlogin_more_login);
        assertTrue(TestSupport.next(zw) instanceof LoginActivity);
    }

    @Test
    public void splashLogsInRememberedUser() {
        // is_zw_on stays unset here, so the splash takes the remembered-login branch; the tName
        // check shows a name for 10001 was stored by the time the next screen is reached.
        SPUtils.putBoolean("is_login", true);
        Activity next = Screens.following(TestSupport.start(InitActivity.class, null));
        assertTrue(next instanceof HomeActivity);
        assertEquals("张三", SPUtils.getString("tName", ""));
    }
}
