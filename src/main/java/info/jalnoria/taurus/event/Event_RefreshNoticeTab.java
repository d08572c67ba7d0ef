/*
 * Carries one refresh flag from the constructor in a public field.
 */
package info.jalnoria.taurus.event;

/**
 * <p>描述：工程审批分类列表刷新</p>
 */

public class Event_RefreshNoticeTab {
    public boolean refresh;
   public Event_RefreshNoticeTab(boolean refresh) {
       this.refresh = refresh;
   }
}
