/*
 * Holds one row of an approval task list as plain string properties, read and written through
 * getters and setters, with no logic, validation or defaults of its own. Every field is a String,
 * dates and status included, so nothing is parsed or checked here and each value stays exactly as
 * set; an unset field reads as null.
 */
package info.jalnoria.taurus.entity.approve;

/** One row of the approval lists (to approve / approved): the task, its process and its state. */
public class ApproveListEntity {
    /**
     * Task, business and process identifiers are kept as independent strings; the class does not
     * check that they match one another or that they are non-null.
     */
    private String taskCode;
    private String businessId;
    private String processCode;
    private String processName;
    private String taskName;
    private String taskCreater;
    /**
     * Both dates are Strings, not date types, so any sorting or comparing works on their text;
     * this class imposes no format on them.
     */
    private String taskCreatDate;
    private String taskAuditDate;
    /**
     * The status code and its name are set separately and nothing here keeps them in step, so
     * whoever changes one has to set the other as well.
     */
    private String taskStatus;
    private String taskStatusName;
    /**
     * Held as a String rather than a boolean, so any text, including null, can be stored.
     */
    private String operateFlg;
    private String excelName;

    public String getTaskCode() {
        return taskCode;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getProcessCode() {
        return processCode;
    }

    public void setProcessCode(String processCode) {
        this.processCode = processCode;
    }

    public String getProcessName() {
        return processName;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskCreater() {
        return taskCreater;
    }

    public void setTaskCreater(String taskCreater) {
        this.taskCreater = taskCreater;
    }

    public String getTaskCreatDate() {
        return taskCreatDate;
    }

    public void setTaskCreatDate(String taskCreatDate) {
        this.taskCreatDate = taskCreatDate;
    }

    public String getTaskAuditDate() {
        return taskAuditDate;
    }

    public void setTaskAuditDate(String taskAuditDate) {
        this.taskAuditDate = taskAuditDate;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getTaskStatusName() {
        return taskStatusName;
    }

    public void setTaskStatusName(String taskStatusName) {
        this.taskStatusName = taskStatusName;
    }

    public String getOperateFlg() {
        return operateFlg;
    }

    public void setOperateFlg(String operateFlg) {
        this.operateFlg = operateFlg;
    }

    public String getExcelName() {
        return excelName;
    }

    public void setExcelName(String excelName) {
        this.excelName = excelName;
    }
}
