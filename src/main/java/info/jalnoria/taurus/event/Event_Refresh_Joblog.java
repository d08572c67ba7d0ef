package info.jalnoria.taurus.event;

/**
 * Asks the list screens to reload when refresh is true.
 */
public class Event_Refresh_Joblog {
    private boolean refresh;

    public Event_Refresh_Joblog(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
