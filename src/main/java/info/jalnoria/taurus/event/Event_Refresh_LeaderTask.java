/*
 * Carries an isRefresh flag set at construction, read by isRefresh() and replaceable through
 * setRefresh.
 */
package info.jalnoria.taurus.event;

/**
 * <p>描述：随机抽查</p>
 */

public class Event_Refresh_LeaderTask {

    private boolean isRefresh;

    public Event_Refresh_LeaderTask(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}
