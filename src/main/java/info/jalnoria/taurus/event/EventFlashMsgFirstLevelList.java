/*
 * Carries one public refresh flag; the constructor takes its only value.
 */
package info.jalnoria.taurus.event;

/**
 * 描述：手机管理通知分类详情刷新
 */

public class EventFlashMsgFirstLevelList {
    public boolean refresh;
    public EventFlashMsgFirstLevelList(boolean refresh) {
        this.refresh = refresh;
    }
}
