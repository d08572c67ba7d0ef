/*
 * Carries the isGetUnreadApi flag from the constructor in a public field, with no other state.
 */
package info.jalnoria.taurus.event;

/**
 * <p>描述：工作台业务中，数量刷新通知</p>
 */

public class EventNotice2Contact {
    public boolean isGetUnreadApi;

    public EventNotice2Contact(boolean isGetUnreadApi) {
        this.isGetUnreadApi = isGetUnreadApi;
    }
}
