package info.jalnoria.taurus.quality;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

/** The complaint tests' taps serve the quality screens too; and a tap on a view inside a row. */
final class Ui extends info.jalnoria.taurus.complaint.Ui {

    private Ui() {
    }

    /** taps the view with the given id inside the row at position */
    static void tapChild(RecyclerView list, int position, int id) {
        layout(list, position);
        list.findViewHolderForAdapterPosition(position + (list instanceof com.example.xrecyclerview.XRecyclerView ? 1 : 0)).itemView.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
