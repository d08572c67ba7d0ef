/*
 * Has no fields. isSuccess always returns true, so posting the event is itself the whole signal.
 */
package info.jalnoria.taurus.event;

/**
 * 点击地图上的设备聚合点：切到设备列表
 */
public class Event_Goto_ChannelList {

    public boolean isSuccess() {
        return true;
    }
}
