/*
 * Wraps one flag that is fixed at construction, is read through isRes_Success_flag, and cannot
 * change afterwards.
 */
package info.jalnoria.taurus.event.eneighbor;

/**
 * 回复成功，详情刷新
 */
public class Eneighbor_Res_Success_Event {

    private final boolean res_Success_flag;

    public Eneighbor_Res_Success_Event(boolean flag) {
        this.res_Success_flag = flag;
    }

    public boolean isRes_Success_flag() {
        return res_Success_flag;
    }
}
