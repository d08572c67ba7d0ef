/*
 * Carries one refresh flag, set in the constructor and read through the public field.
 */
package info.jalnoria.taurus.event;

/**
 * <p>描述：审批刷新工作台</p>
 */

public class EventApproveRefreshWork {
    public boolean refresh;
   public EventApproveRefreshWork(boolean refresh) {
       this.refresh = refresh;
   }
}
