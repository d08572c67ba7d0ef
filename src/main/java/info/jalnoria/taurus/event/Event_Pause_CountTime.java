/*
 * Carries ispause from the constructor; that argument is the only value isIspause can return.
 */
package info.jalnoria.taurus.event;

/**
 * <p>描述：暂停考勤倒计时</p>
 */

public class Event_Pause_CountTime {

    /**
     * 是否暂停，true-暂停，false-继续
     */
    private boolean ispause;

    public Event_Pause_CountTime(boolean ispause) {
        this.ispause = ispause;
    }

    public boolean isIspause() {
        return ispause;
    }

    // 不修改值，ispause 仅由构造方法决定
    public void setIspause(boolean ispause) {
    }
}
