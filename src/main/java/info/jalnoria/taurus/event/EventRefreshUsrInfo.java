/*
 * Carries one boolean, fresh, assigned in the constructor and exposed as a public field.
 */
package info.jalnoria.taurus.event;

/**
 * <p>描述：刷新个人信息</p>
 */

public class EventRefreshUsrInfo {
    public EventRefreshUsrInfo(boolean fresh){
        this.fresh = fresh;
    }
    public boolean fresh;
}
