/*
 * Holds one history-list record as four strings (code, type, task state, creation time). These are
 * stored and returned as given with no parsing, and unset fields read as null.
 */
package info.jalnoria.taurus.entity.leave;

import java.io.Serializable;

/** A leave (or unbind) record in the user's history list. */
public class LeaveRecordsEntity implements Serializable {
    private String leaveCode;
    /**
     * The type is plain text, so a caller telling a leave from an unbind record must compare exact
     * strings.
     */
    private String leaveType;
    /**
     * The state is a string, not a number, so checks must use string equality.
     */
    private String taskState;
    private String createTime;

    public String getLeaveCode() {
        return leaveCode;
    }

    public void setLeaveCode(String leaveCode) {
        this.leaveCode = leaveCode;
    }

    public String getLeaveType() {
        return leaveType;
    }

    public void setLeaveType(String leaveType) {
        this.leaveType = leaveType;
    }

    public String getTaskState() {
        return taskState;
    }

    public void setTaskState(String taskState) {
        this.taskState = taskState;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
