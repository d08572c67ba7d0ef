/*
 * Carries the isSwitch2Msg flag given to the constructor, read through the public field.
 */
package info.jalnoria.taurus.event;

/**
 * <p>描述：切换Tab</p>
 */

public class EventHome2NotifyMsg {
    public boolean isSwitch2Msg;

    public EventHome2NotifyMsg(boolean isSwitch2Msg) {
        this.isSwitch2Msg = isSwitch2Msg;
    }
}
