/*
 * Holds one resignation record as three strings with plain accessors; nothing is parsed or
 * checked, so every field stays null until its setter is called.
 */
package info.jalnoria.taurus.entity.resign;

/** A row of my resignation records: taskState 1 pending, 2 approved, 9 rejected. */
public class ResignRecordsEntity {

    private String dimissionCode;
    private String createTime;
    /**
     * Kept as text, so checking the state needs String.equals rather than ==, and a record that
     * never had it set reads null.
     */
    private String taskState;

    public String getDimissionCode() {
        return dimissionCode;
    }

    public void setDimissionCode(String dimissionCode) {
        this.dimissionCode = dimissionCode;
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
