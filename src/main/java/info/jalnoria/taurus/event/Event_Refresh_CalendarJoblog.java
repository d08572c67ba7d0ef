/*
 * Carries an isRefresh flag from the constructor, read through isRefresh() and replaceable through
 * setRefresh, whose parameter has a different name.
 */
package info.jalnoria.taurus.event;

/**
 * <p>描述：日程日志列表刷新</p>
 */

public class Event_Refresh_CalendarJoblog {

    private boolean isRefresh;

    public Event_Refresh_CalendarJoblog(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}
