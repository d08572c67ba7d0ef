/*
 * Carries an isRefresh flag set at construction, read by isRefresh() and replaceable through
 * setRefresh.
 */
package info.jalnoria.taurus.event;

/**
 * <p>描述：舆情列表刷新</p>
 */

public class Event_Refresh_SentiMent {

    private boolean isRefresh;

    public Event_Refresh_SentiMent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}
