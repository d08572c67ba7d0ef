/*
 * Holds one record row of the newer leave flow as five strings that are stored and returned
 * unchanged. It does not implement Serializable, so instances cannot go through Java serialization
 * as they stand.
 */
package info.jalnoria.taurus.entity.leave;

/** A row of my leave records (new flow): taskState 1 pending, 2 approved, 9 rejected. */
public class NewLeaveRecordsEntity {

    private String code;
    /**
     * This is kept apart from code, so a row can name both its record and its approval task;
     * nothing here ties the two together.
     */
    private String taskCode;
    private String type;
    private String createTime;
    /**
     * The state is a string, so a check for approval must be written as
     * "2".equals(getTaskState()), not as a numeric compare.
     */
    private String taskState;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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
