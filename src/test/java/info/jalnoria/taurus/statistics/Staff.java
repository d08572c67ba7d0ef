package info.jalnoria.taurus.statistics;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import java.time.Duration;

import erpserver.ErpServer;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.utils.SPUtils;

/** The seeded staff 10001 signed in (the keys LoginActivity keeps), and tapping list rows as a finger would. */
final class Staff {

    private Staff() {
    }

    static ErpServer login() {
        ErpServer s = TestSupport.server();
        JSONObject u = s.routes.store.get("user", "u1");
        SPUtils.putString("username", u.getString("no"));
        SPUtils.putString("usrNo", u.getString("no"));
        SPUtils.putString("accessKey", "test-key");
        SPUtils.putString("userId", u.getString("userId"));
        SPUtils.putString("tName", u.getString("name"));
        SPUtils.putString("slipPassword", u.getString("slipPassword"));
        SPUtils.putString("companyId", u.getString("companyId"));
        return s;
    }

    /** runs the looper (and its clock) until the activity has started another, then starts that one */
    static Activity following(Activity a) {
        TestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return shadowOf(a).peekNextStartedActivity() != null;
        });
        return TestSupport.next(a);
    }

    static int rows(RecyclerView list, int n) {
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= n);
        return list.getAdapter().getItemCount();
    }

    /** the row at the adapter position, laid out on screen */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
