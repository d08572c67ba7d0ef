package info.jalnoria.taurus.org;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

/** The shared taps (info.jalnoria.taurus.Ui), and a tap on a ListView's row. */
final class Ui extends info.jalnoria.taurus.Ui {

    private Ui() {
    }

    /** taps a ListView's row as a finger does (its click listener gets the row's view) */
    static void clickRow(ListView list, int position) {
        wait1s();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
