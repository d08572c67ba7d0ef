/*
 * Carries an isRefresh flag from the constructor; isRefresh() returns it and setRefresh replaces
 * it unconditionally.
 */
package info.jalnoria.taurus.event;

/**
 * <p>描述：巡检判否中刷新</p>
 */

public class Event_Refresh_InspectProcessOut {

    private boolean isRefresh;

    public Event_Refresh_InspectProcessOut(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}
