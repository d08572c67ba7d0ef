package info.jalnoria.taurus.joblog;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import erpserver.ErpServer;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.utils.SPUtils;

/** The seeded staff 10001 signed in (the keys LoginActivity keeps), its permissions granted, and a finger's taps. */
final class Staff {

    private Staff() {
    }

    static ErpServer login() {
        ErpServer s = TestSupport.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        JSONObject u = s.routes.store.get("user", "u1");
        SPUtils.putString("username", u.getString("no"));
        SPUtils.putString("accessKey", "test-key");
        SPUtils.putString("userId", u.getString("userId"));
        SPUtils.putString("tName", u.getString("name"));
        SPUtils.putString("department_usr", u.getString("department"));
        SPUtils.putString("companyName_usr", u.getString("companyName"));
        return s;
    }

    static Activity following(Activity a) {
        TestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return shadowOf(a).peekNextStartedActivity() != null;
        });
        return TestSupport.next(a);
    }

    /** presses the positive button of the confirm dialog on screen */
    static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d instanceof AlertDialog) {
            ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 4000);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
