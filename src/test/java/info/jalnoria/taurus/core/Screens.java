package info.jalnoria.taurus.core;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.time.Duration;
import java.util.List;
import java.util.function.Function;

import info.jalnoria.taurus.TestSupport;

/** Reading and tapping the rows of the core screens' lists and grids, as a finger would. */
final class Screens {

    private static int lastId;
    private static long lastTap;

    private Screens() {
    }

    /** runs the main looper (advancing its clock) until the activity has started another one, and starts that one */
    static Activity following(Activity a) {
        TestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return shadowOf(a).peekNextStartedActivity() != null;
        });
        return TestSupport.next(a);
    }

    /** waits until the list shows at least n rows */
    static List<?> rows(RecyclerView list, int n) {
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= n);
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** the row's view (the list is laid out tall enough to hold every row) */
    static View row(RecyclerView list, int position) {
        TestSupport.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 20000);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** taps the view, then lets a second pass (so that the next tap is not taken for a double tap) */
    static void click(View v) {
        // the app's own anti-shake ignores a second tap on the same view within 800 ms (wall clock)
        long wait = lastTap + 850 - System.currentTimeMillis();
        if (v.getId() == lastId && wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        lastId = v.getId();
        lastTap = System.currentTimeMillis();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** taps the first row whose label (as label reads it from the row's data) equals text */
    @SuppressWarnings("unchecked")
    static <T> void tap(RecyclerView list, Function<T, String> label, String text) {
        List<T> data = (List<T>) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (text.equals(label.apply(data.get(i)))) {
                click(row(list, i));
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }
}
