/*
 * Runs the app end to end without a device: main hands the nested Phone class to JUnitCore, so
 * that Robolectric's runner builds the sandbox, and Phone's one test drives the screens. Phone
 * keeps the activity on screen in current. run starts it from the launch intent, and follow, the
 * optional login through tapThroughFirstRun, and the optional activity start each replace it. The
 * print and the PNG at the end therefore show whichever screen was reached last. The server and
 * the URL settings are in place before the first activity is built.
 */
package info.jalnoria.taurus;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import erpserver.ErpServer;
import info.jalnoria.taurus.ui.activity.FirstWelActivity;
import info.jalnoria.taurus.utils.SPUtils;

/**
 * Starts the program in its host (Robolectric) as a phone would, against the server stand-in: starts the server on
 * a free loopback port, points the app_baseurl and lechange_url settings at it, starts the manifest's launcher activity, runs
 * the main looper, then prints the visible screen (texts with their view ids) and saves a PNG of it.
 * Options (system properties): login=staffNo:password logs in through the login screen's own fields and button;
 * activity=class then starts that activity as `am start` would; png=path (default target/screen.png).
 * Not a test: run it with README's start command.
 */
public class Launcher {

    /**
     * Each failure's stack trace goes to stderr, and the exit code is 0 only when the test passed.
     */
    public static void main(String[] args) {
        // Set before JUnitCore runs, so the Robolectric runner reads it when it starts.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result r = new JUnitCore().run(Phone.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    /**
     * NATIVE graphics lets draw render real pixels for the PNG; the listed shadows replace
     * Robolectric's TabHost shadows for this class.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = {RealTabHost.Host.class, RealTabHost.Spec.class})
    public static class Phone {

        private Activity current;

        @Test
        public void run() throws Exception {
            ErpServer server = ErpServer.start();
            SPUtils.putString("app_baseurl", server.baseUrl());
            SPUtils.putString("lechange_url", server.baseUrl());
            // the phone's user allows the permissions that the app asks for
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // setup moves the activity through create, start, post-create, resume and visible, as
            // a launch does.
            current = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
            follow(8);
            String login = System.getProperty("login");
            if (login != null && !login.isEmpty()) {
                tapThroughFirstRun();
                // The limit of 2 keeps later colons in the password: 10001:a:b gives 10001 and
                // a:b. With no colon, the password is empty.
                String[] np = login.split(":", 2);
                set(R.id.m_phone_edt, np[0]);
                set(R.id.m_pass_edt, np.length > 1 ? np[1] : "");
                current.findViewById(R.id.btn_login).performClick();
                follow(8);
            }
            String activity = System.getProperty("activity");
            if (activity != null && !activity.isEmpty()) {
                // A name starting with a dot gets the package name in front, so
                // .ui.activity.FirstWelActivity becomes
                // info.jalnoria.taurus.ui.activity.FirstWelActivity.
                Intent i = new Intent().setClassName(current, activity.startsWith(".") ? "info.jalnoria.taurus" + activity : activity);
                current = Robolectric.buildActivity(activityClass(i), i).setup().get();
                follow(4);
            }
            System.out.println("== screen: " + current.getClass().getName());
            print(current.getWindow().getDecorView(), "");
            View root = current.getWindow().getDecorView();
            // Made at least 1 by 1, since Bitmap.createBitmap throws on a zero width or height, as
            // with a decor view that was never laid out.
            Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            String png = System.getProperty("png", "target/screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== saved " + png);
            server.stop();
        }

        /** on a first run, taps the tips dialog's agree button and swipes past the last welcome page, as a user does */
        private void tapThroughFirstRun() throws Exception {
            View agree = current.findViewById(R.id.ll_bottom);
            // Skipped when the view is absent or hidden, so a run without the dialog goes straight
            // on.
            if (agree != null && agree.isShown()) {
                agree.performClick();
                follow(4);
            }
            if (current instanceof FirstWelActivity) {
                ViewPager vp = current.findViewById(R.id.viewPager_adv);
                // Jumps to the last page without animation, then idles so the page is laid out
                // before the drag.
                vp.setCurrentItem(vp.getAdapter().getCount() - 1, false);
                shadowOf(Looper.getMainLooper()).idle();
                long t = SystemClock.uptimeMillis();
                // The drag starts at 80% of the width, moves 6% further left every 10 ms for ten
                // steps, and lifts at 120 ms, 60% of the width to the left. On a 480-pixel pager
                // that is x 384 down to 96: a fast leftward swipe on the last page.
                float y = vp.getHeight() / 2f;
                float x = vp.getWidth() * 0.8f;
                vp.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                for (int i = 1; i <= 10; i++) {
                    vp.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * vp.getWidth() * 0.06f, y, 0));
                }
                vp.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x - vp.getWidth() * 0.6f, y, 0));
                follow(4);
            }
        }

        @SuppressWarnings("unchecked")
        private static Class<? extends Activity> activityClass(Intent i) throws ClassNotFoundException {
            return (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
        }

        private void set(int id, String text) {
            ((EditText) current.findViewById(id)).setText(text);
        }

        /** runs the main looper for about the given seconds, following each activity that the current one starts */
        private void follow(int seconds) throws Exception {
            // Each step advances the looper clock 100 ms and sleeps 20 ms of real time so network
            // threads can answer. follow(8) is 80 steps: 8 s of looper time and at least 1.6 s of
            // wall time. getNextStartedActivity removes the record it returns, so one started
            // activity is taken per step.
            for (int i = 0; i < seconds * 10; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
                Intent next = shadowOf(current).getNextStartedActivity();
                // Intents without a component, such as implicit ones, are left alone.
                if (next != null && next.getComponent() != null) {
                    current = Robolectric.buildActivity(activityClass(next), next).setup().get();
                }
            }
        }

        private static void print(View v, String indent) {
            // Any view that is not VISIBLE is pruned together with its whole subtree.
            if (v.getVisibility() != View.VISIBLE) {
                return;
            }
            if (v instanceof TextView) {
                TextView t = (TextView) v;
                String text = t.getText().toString();
                if (text.isEmpty() && t.getHint() != null) {
                    text = "(" + t.getHint() + ")";
                }
                // Views without an id (View.NO_ID is -1) print as -.
                String id = v.getId() > 0 ? safeName(v) : "-";
                if (!text.isEmpty()) {
                    System.out.println(indent + id + ": " + text.replace('\n', ' '));
                }
            }
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    // The indent is passed on unchanged, so the output is a flat list in child
                    // order.
                    print(g.getChildAt(i), indent);
                }
            }
        }

        private static String safeName(View v) {
            try {
                // Ids generated at run time have no entry name and make getResourceEntryName throw
                // Resources.NotFoundException, a RuntimeException; the number is printed instead.
                return v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                return String.valueOf(v.getId());
            }
        }
    }
}
