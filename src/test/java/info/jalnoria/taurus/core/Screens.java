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

/** Reading and tapping the rows of this part's lists and grids, as a finger would. */
final class Screens {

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

    /** the row's view, laid out on screen */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** taps the first row whose label (as label reads it from the row's data) equals text */
    @SuppressWarnings("unchecked")
    static <T> void tap(RecyclerView list, Function<T, String> label, String text) {
        List<T> data = (List<T>) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (text.equals(label.apply(data.get(i)))) {
                row(list, i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }
}
