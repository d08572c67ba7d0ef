package info.jalnoria.taurus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import erpserver.ErpServer;
import info.jalnoria.taurus.utils.SPUtils;

/**
 * Shared by the tests: the server stand-in (one per Robolectric sandbox, as Constants reads the address once),
 * pointing the app's app_baseurl setting at it, waiting for answers on the main looper, reading the screen.
 */
public final class TestSupport {

    private static ErpServer server;

    private TestSupport() {
    }

    /** starts the server stand-in once and points the app at it; call before any screen starts */
    public static ErpServer server() {
        try {
            if (server == null) {
                server = ErpServer.start();
            } else if (!SPUtils.getBoolean("test_store_seeded", false)) {
                // each test starts from the seeded records (the app's settings are new for each test)
                server.routes.store.reload();
            }
            SPUtils.putBoolean("test_store_seeded", true);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        SPUtils.putString("app_baseurl", server.baseUrl());
        SPUtils.putString("lechange_url", server.baseUrl());
        // the app's double-tap guard remembers the last tapped view across tests: let the first tap of a test count
        info.jalnoria.taurus.constants.Constants.antiShakeUtil.check(new Object());
        // ButterKnife turns its tap debounce back on from a runnable on the main looper; a test that ended
        // right after a tap would leave taps blocked for the next test in this sandbox
        try {
            java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return server;
    }

    /** runs the main looper until cond holds (answers from the server arrive on other threads) */
    public static void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("timed out waiting");
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        Intent i = intent == null ? new Intent(RuntimeEnvironment.getApplication(), cls) : intent;
        ActivityController<T> c = Robolectric.buildActivity(cls, i).setup();
        return c.get();
    }

    /** the activity that the given one started last, started as Android would */
    public static Activity next(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        if (i == null) {
            throw new AssertionError("no activity started from " + from.getClass().getSimpleName());
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
            return Robolectric.buildActivity(cls, i).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static String lastToast() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? null : t.toString();
    }

    public static String text(Activity a, int id) {
        View v = a.findViewById(id);
        return ((TextView) v).getText().toString();
    }

    static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }
}
