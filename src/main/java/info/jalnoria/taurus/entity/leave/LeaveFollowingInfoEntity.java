/*
 * Carries one approval-history step in five strings: who acted, the kind of step, when, and a
 * reason heading with its text. Getters return exactly what the setters stored, and any field
 * never set reads as null.
 */
package info.jalnoria.taurus.entity.leave;

import java.io.Serializable;

/** One step of an application's approval history as the server sends it. */
public class LeaveFollowingInfoEntity implements Serializable {
    private String name;
    private String type;
    /**
     * The time is kept as the server's string, so any sorting or reformatting has to parse it
     * first.
     */
    private String time;
    /**
     * The heading and the reason text are separate fields, so they can be shown apart; each is
     * null unless set.
     */
    private String reasonTitle;
    private String backReason;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getReasonTitle() {
        return reasonTitle;
    }

    public void setReasonTitle(String reasonTitle) {
        this.reasonTitle = reasonTitle;
    }

    public String getBackReason() {
        return backReason;
    }

    public void setBackReason(String backReason) {
        this.backReason = backReason;
    }
}
