/*
 * Holds one unbinding record: bind code, bind type, creation time and a task state. All four are
 * Strings that are stored and returned unchanged.
 */
package info.jalnoria.taurus.entity.unbind;

public class UnbindRecordsListEntity {
    private String bindCode;
    private String bindType;
    /**
     * Unlike the int times in the statistics holders, this is a String, so no numeric handling
     * applies.
     */
    private String createTime;
    /**
     * 审核 后台区分 临时解绑
     */
    private String taskState;

    public String getTaskState() {
        return taskState;
    }

    public void setTaskState(String taskState) {
        this.taskState = taskState;
    }

    public String getBindCode() {
        return bindCode;
    }

    public void setBindCode(String bindCode) {
        this.bindCode = bindCode;
    }

    public String getBindType() {
        return bindType;
    }

    public void setBindType(String bindType) {
        this.bindType = bindType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
