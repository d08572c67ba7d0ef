package info.jalnoria.taurus.repair;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.ui.activity.home.HomeActivity;

/** Reading and tapping the repair screens as a finger would, and looking at the server stand-in's records. */
final class Ui {

    private Ui() {
    }

    /** taps 客户服务 on the home screen's work grid, then each named entry on the customer-service grid that opens */
    static Activity service(HomeActivity home, String... entries) {
        return info.jalnoria.taurus.complaint.Ui.service(home, entries);
    }

    /** runs the main looper (advancing its clock) until the activity has started another one, and starts that one */
    static Activity following(Activity a) {
        TestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return shadowOf(a).peekNextStartedActivity() != null;
        });
        return TestSupport.next(a);
    }

    /** the list on the tab at index of a to-do tab screen (the tab is selected first) */
    static RecyclerView page(Activity a, int index) {
        ViewPager pager = a.findViewById(R.id.view_pager_todo);
        pager.setCurrentItem(index);
        shadowOf(Looper.getMainLooper()).idle();
        return pager.getChildAt(index).findViewById(R.id.recyclerView_todo);
    }

    /** waits until the list shows at least n rows */
    static List<?> rows(RecyclerView list, int n) {
        TestSupport.waitFor(() -> list.getAdapter() != null && data(list).size() >= n);
        return data(list);
    }

    static List<?> data(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** lays the list out and taps the row at position */
    static void tap(RecyclerView list, int position) {
        row(list, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** the row's view, laid out */
    static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.findViewHolderForAdapterPosition(position + (list instanceof com.example.xrecyclerview.XRecyclerView ? 1 : 0)).itemView;
    }

    /** the text of the row's view with the given id */
    static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** the screen's own view with this id (not one inside a list row, whose layouts may reuse ids) */
    static View view(Activity a, int id) {
        View found = find(a.getWindow().getDecorView(), id);
        if (found == null) {
            throw new AssertionError("no view " + a.getResources().getResourceEntryName(id));
        }
        return found;
    }

    private static View find(View v, int id) {
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof android.view.ViewGroup && !(v instanceof RecyclerView)) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), id);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    static String text(Activity a, int id) {
        return ((TextView) view(a, id)).getText().toString();
    }

    static void click(Activity a, int id) {
        view(a, id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) view(a, id)).setText(text);
    }

    /** the dialog on screen (an AlertDialog or a picker) */
    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) {
            throw new AssertionError("no dialog on screen");
        }
        return d;
    }

    /** the server stand-in's record of a collection by id */
    static JSONObject record(String coll, String id) {
        return TestSupport.server().routes.store.get(coll, id);
    }

    static void waitFinished(Activity a) {
        TestSupport.waitFor(a::isFinishing);
    }
}
