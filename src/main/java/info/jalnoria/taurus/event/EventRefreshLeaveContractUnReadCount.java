/*
 * Carries one refresh flag, set by the constructor and read from the public field.
 */
package info.jalnoria.taurus.event;

/**
 * <p>描述：刷新业务联系人系统消息未读数</p>
 */

public class EventRefreshLeaveContractUnReadCount {
  public boolean refresh;
  public EventRefreshLeaveContractUnReadCount(boolean refresh) {
      this.refresh = refresh;
  }
}
