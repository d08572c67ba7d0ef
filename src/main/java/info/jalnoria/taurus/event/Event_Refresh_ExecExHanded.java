/*
 * Carries an isRefresh flag from the constructor; isRefresh() reads it and setRefresh overwrites
 * it with any boolean.
 */
package info.jalnoria.taurus.event;

/**
 * <p>描述：我的执行的执行结果组织</p>
 */

public class Event_Refresh_ExecExHanded {

    private boolean isRefresh;

    public Event_Refresh_ExecExHanded(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}
