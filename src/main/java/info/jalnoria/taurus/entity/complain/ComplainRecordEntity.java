/*
 * Holds one complaint record as four text fields, each read and written only through its own
 * getter and setter. No field is checked or converted: the creation time and task state stay as
 * whatever strings the caller sets, and each starts null until set.
 */
package info.jalnoria.taurus.entity.complain;

/**
 * @类名: 投诉记录
 */

public class ComplainRecordEntity {

    /**
     * complaintCode : 投诉编号
     * complaintNature : 投诉性质
     * createDate : 创建时间
     * taskState : 任务状态
     */

    private String complaintCode;
    private String complaintNature;
    private String createDate;
    private String taskState;

    public String getComplaintCode() {
        return complaintCode;
    }

    public void setComplaintCode(String complaintCode) {
        this.complaintCode = complaintCode;
    }

    public String getComplaintNature() {
        return complaintNature;
    }

    public void setComplaintNature(String complaintNature) {
        this.complaintNature = complaintNature;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getTaskState() {
        return taskState;
    }

    public void setTaskState(String taskState) {
        this.taskState = taskState;
    }
}
