/*
 * Has the same shape as Event_Refresh_ExecExHanded: one isRefresh flag set by the constructor,
 * read and overwritten through its accessor pair.
 */
package info.jalnoria.taurus.event;

/**
 * <p>描述：我的执行的执行结果组织</p>
 */

public class Event_Refresh_ExecExHanded_New {

    private boolean isRefresh;

    public Event_Refresh_ExecExHanded_New(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}
