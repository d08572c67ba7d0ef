package info.jalnoria.taurus.statistics;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.ui.activity.home.HomeActivity;

/** The job log tests' login, work grid and row taps; and the my page's entries. */
final class Staff extends info.jalnoria.taurus.joblog.Staff {

    private Staff() {
    }

    /** opens the my page tab and taps one of its entries; returns the screen it opens */
    static Activity my(HomeActivity home, int entry) {
        home.findViewById(R.id.home_tab_my).performClick();
        TestSupport.waitFor(() -> home.findViewById(entry).isShown());
        home.findViewById(entry).performClick();
        return following(home);
    }

    static int rows(RecyclerView list, int n) {
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= n);
        return list.getAdapter().getItemCount();
    }
}
