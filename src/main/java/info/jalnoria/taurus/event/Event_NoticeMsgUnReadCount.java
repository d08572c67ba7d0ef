/*
 * Carries showRedPoint, passed to the constructor and read from the public field.
 */
package info.jalnoria.taurus.event;

/**
 * <p>描述：消息的红点提示</p>
 */
public class Event_NoticeMsgUnReadCount {
    public boolean showRedPoint;

    public Event_NoticeMsgUnReadCount(boolean showRedPoint) {
        this.showRedPoint = showRedPoint;
    }
}
