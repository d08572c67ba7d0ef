package info.jalnoria.taurus.joblog;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.haibin.calendarview.CalendarView;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import info.jalnoria.taurus.LoginSupport;
import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.entity.WorkIndexEntity;
import info.jalnoria.taurus.ui.activity.home.HomeActivity;

/** Logging in, opening the work grid's functions, confirming dialogs and tapping rows, as a finger would (here and in statistics). */
public class Staff {

    private static long lastGridTap;

    protected Staff() {
    }

    /** logs in through the login screen as the seeded staff 10001 and waits for the work grid */
    public static HomeActivity home() {
        HomeActivity home = LoginSupport.login();
        RecyclerView grid = home.findViewById(R.id.work_recyclerView);
        TestSupport.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 10);
        return home;
    }

    /** taps the work grid's function of that name and returns the screen it opens */
    public static Activity work(HomeActivity home, String name) {
        RecyclerView grid = home.findViewById(R.id.work_recyclerView);
        List<?> data = ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (name.equals(((WorkIndexEntity) data.get(i)).getName())) {
                // the grid ignores a tap on a row within 800 ms (wall clock) of the last one (rows share their id)
                try {
                    Thread.sleep(Math.max(0, lastGridTap + 900 - System.currentTimeMillis()));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                lastGridTap = System.currentTimeMillis();
                row(grid, i).performClick();
                return following(home);
            }
        }
        throw new AssertionError("no function " + name);
    }

    /** runs the looper (and its clock) until the activity has started another, then starts that one */
    public static Activity following(Activity a) {
        TestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return shadowOf(a).peekNextStartedActivity() != null;
        });
        return TestSupport.next(a);
    }

    /** the row at the adapter position, scrolled to and laid out (before the window lays the list out again) */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 800);
    }

    /** a 30-day month of this year whose page (weeks from Monday) starts with the month before's 31st: {month, that 31st's column} */
    public static int[] monthAfterA31st() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        for (int m : new int[]{4, 6, 9, 11}) {
            c.set(c.get(java.util.Calendar.YEAR), m - 1, 1);
            int lead = (c.get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7;
            if (lead > 0) {
                return new int[]{m, lead - 1};
            }
        }
        throw new AssertionError("no such month");
    }

    /** picks that month of this year in the month label's year layout and waits for its marks on the calendar */
    public static CalendarView month(Activity tab, int month) {
        CalendarView cv = tab.findViewById(R.id.calendarView);
        TestSupport.waitFor(() -> cv.getSelectedCalendar().hasScheme());
        tab.findViewById(R.id.tv_date_month).performClick();
        ((ViewGroup) cv.getChildAt(1)).getChildAt(month - 1).performClick();
        TestSupport.waitFor(() -> cv.getSelectedCalendar().getMonth() == month && cv.getSelectedCalendar().hasScheme());
        return cv;
    }

    /** taps the day in that column of the calendar page's first week */
    public static void tapFirstWeek(CalendarView cv, int column) {
        View grid = ((ViewGroup) cv.getChildAt(0)).getChildAt(1);
        float x = grid.getWidth() * (column + 0.5f) / 7;
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 5, 0));
    }

    /** presses the positive button of the confirm dialog on screen */
    public static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d instanceof AlertDialog) {
            ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
