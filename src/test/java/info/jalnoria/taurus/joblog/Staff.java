package info.jalnoria.taurus.joblog;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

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
