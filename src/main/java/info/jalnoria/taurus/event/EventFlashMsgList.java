/*
 * Carries one refresh flag from the constructor in a public field.
 */
package info.jalnoria.taurus.event;

/**
 * 手机管理一级分类列表刷新
 */

public class EventFlashMsgList {
    public boolean refresh;
    public EventFlashMsgList(boolean refresh) {
        this.refresh = refresh;
    }
}
