package info.jalnoria.taurus.event;

/**
 * Asks the list screens to reload when refresh is true.
 */
public class EventRefreshWeeklyList {
    private boolean refresh;

    public EventRefreshWeeklyList(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
