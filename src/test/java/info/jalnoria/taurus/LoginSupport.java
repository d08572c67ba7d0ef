package info.jalnoria.taurus;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;

import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.stream.Stream;

import info.jalnoria.taurus.ui.activity.home.HomeActivity;
import info.jalnoria.taurus.ui.activity.user.LoginActivity;
import info.jalnoria.taurus.utils.SPUtils;
import okhttp3.Dispatcher;

/**
 * Shared by the tests: the phone's part before the app runs (server stand-in, permissions granted, a fixed device
 * id, the first-run welcome already seen) and logging in through the login screen's own fields and button.
 */
public final class LoginSupport {

    /** the device id of the test phone (the seeded staff "10001" gets bound to it on the first login) */
    public static final String DEVICE_ID = "robolectric-phone-0001";

    private LoginSupport() {
    }

    /** starts the server stand-in, grants the app's runtime permissions and gives the phone a fixed device id (unless set) */
    public static void preparePhone() {
        TestSupport.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (Settings.Secure.getString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID) == null) {
            Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
        }
        SPUtils.putBoolean("isFirst", false);
    }

    /** fills the login screen's fields and presses its button; returns the screen that the login opened */
    public static Activity submit(String no, String pwd) {
        preparePhone();
        // answers that the last test's screens still wait for come in first: the login voids the key they were asked with
        Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        for (int i = 0; i < 2; i++) {
            TestSupport.waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        }
        LoginActivity login = TestSupport.start(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.m_phone_edt)).setText(no);
        ((EditText) login.findViewById(R.id.m_pass_edt)).setText(pwd);
        // the starts that the last user's screens left (the record is the whole app's) are not the login's
        while (shadowOf(login).getNextStartedActivity() != null) {
        }
        login.findViewById(R.id.btn_login).performClick();
        TestSupport.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return TestSupport.next(login);
    }

    /** logs in as the given staff through LoginActivity and returns the HomeActivity it opens */
    public static HomeActivity login(String no, String pwd) {
        Activity next = submit(no, pwd);
        if (!(next instanceof HomeActivity)) {
            throw new AssertionError("login opened " + next.getClass().getSimpleName() + ": " + TestSupport.lastToast());
        }
        // on Wednesdays and Fridays the work page asks for its to-do reminder as it opens: once it has come, it is
        // closed, as a user would, so that it can't stand in for the dialog that a test opens later
        Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        TestSupport.waitFor(() -> Stream.concat(calls.queuedCalls().stream(), calls.runningCalls().stream())
                .noneMatch(c -> c.request().url().encodedPath().endsWith("/todo/notice/dialog/get")));
        shadowOf(Looper.getMainLooper()).idle();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.dialog_todo_notice_content) != null) {
                d.dismiss();
            }
        }
        return (HomeActivity) next;
    }

    /** logs in as the seeded staff "10001" (张三) */
    public static HomeActivity login() {
        return login("10001", "123456");
    }
}
