/*
 * Carries one refresh flag from the constructor in a public field.
 */
package info.jalnoria.taurus.event;

/**
 * <p>描述：最近联系人界面刷新</p>
 */

public class EventRefreshCallList {
    public boolean refresh;
   public EventRefreshCallList(boolean refresh) {
       this.refresh = refresh;
   }
}
