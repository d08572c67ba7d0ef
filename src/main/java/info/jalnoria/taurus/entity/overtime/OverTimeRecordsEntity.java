/*
 * Holds an overtime record row as three strings: a code, the creation time and the task state. It
 * does not implement Serializable, so it cannot go through Java serialization as it stands.
 */
package info.jalnoria.taurus.entity.overtime;

/** A row of my overtime records: taskState 1 pending, 2 approved, 9 rejected. */
public class OverTimeRecordsEntity {

    /**
     * The record key keeps the name leaveCode even in this overtime row.
     */
    private String leaveCode;
    private String createTime;
    /**
     * The state is a string, so a check for approval is "2".equals(getTaskState()).
     */
    private String taskState;

    public String getLeaveCode() {
        return leaveCode;
    }

    public void setLeaveCode(String leaveCode) {
        this.leaveCode = leaveCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTaskState() {
        return taskState;
    }

    public void setTaskState(String taskState) {
        this.taskState = taskState;
    }

}
