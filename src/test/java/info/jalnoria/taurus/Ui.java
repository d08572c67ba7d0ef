package info.jalnoria.taurus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.time.Duration;
import java.util.List;

import erpserver.ErpServer;
import info.jalnoria.taurus.utils.SPUtils;

/** The seeded staff 10001 signed in (the keys the login keeps), and a finger's taps on the screens of the parts that use it (bbs, contract, study, org). */
public class Ui {

    private static long lastTap;

    protected Ui() {
    }

    public static ErpServer signedIn() {
        LoginSupport.preparePhone();
        ErpServer s = TestSupport.server();
        JSONObject u = s.routes.store.get("user", "u1");
        SPUtils.putString("username", u.getString("no"));
        SPUtils.putString("accessKey", "test-key");
        SPUtils.putString("userId", u.getString("userId"));
        SPUtils.putString("tName", u.getString("name"));
        return s;
    }

    public static Activity following(Activity a) {
        TestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return shadowOf(a).peekNextStartedActivity() != null;
        });
        return TestSupport.next(a);
    }

    public static List<?> rows(RecyclerView list, int n) {
        TestSupport.waitFor(() -> list.getAdapter() != null && data(list).size() >= n);
        return data(list);
    }

    /** the list's rows (under a swipe-menu list's wrapper too) */
    public static List<?> data(RecyclerView list) {
        Object a = list.getAdapter();
        try {
            a = list instanceof SwipeMenuRecyclerView ? list.getClass().getMethod("getOriginAdapter").invoke(list) : a;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return ((BaseQuickAdapter<?, ?>) a).getData();
    }

    /** the view with this id once the screen (or the tab just shown) has it */
    public static <T extends View> T find(Activity a, int id) {
        TestSupport.waitFor(() -> a.findViewById(id) != null);
        return a.findViewById(id);
    }

    /** lays the view out tall enough to hold every row */
    public static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 4000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static View row(RecyclerView list, int position) {
        TestSupport.waitFor(() -> {
            layout(list);
            return list.findViewHolderForAdapterPosition(position + (list instanceof com.example.xrecyclerview.XRecyclerView ? 1 : 0)) != null;
        });
        return list.findViewHolderForAdapterPosition(position + (list instanceof com.example.xrecyclerview.XRecyclerView ? 1 : 0)).itemView;
    }

    /** taps the view, 1.05 s after the last tap (the app ignores a second tap within 0.8 s, some lists within 1 s) */
    public static void click(View v) {
        wait1s();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void wait1s() {
        long wait = lastTap + 1050 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        lastTap = System.currentTimeMillis();
    }
}
