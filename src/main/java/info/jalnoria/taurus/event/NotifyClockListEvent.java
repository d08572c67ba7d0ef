/*
 * Declares no constructor, so is_notify starts false and changes only through setIs_notify.
 */
package info.jalnoria.taurus.event;

/**
 * <p>描述：通知考勤界面刷新</p>
 */

public class NotifyClockListEvent {
    private boolean is_notify;

    public boolean is_notify() {
        return is_notify;
    }

    public void setIs_notify(boolean is_notify) {
        this.is_notify = is_notify;
    }
}
