/*
 * Carries one boolean, stored in the public field refrash exactly as passed.
 */
package info.jalnoria.taurus.event;

/**
 * <p>描述：业主后续上传，刷新佣金金额等</p>
 */

public class EventOrgSubmit {
    public boolean refrash;
   public EventOrgSubmit(boolean refrash) {
       this.refrash = refrash;
   }
}
