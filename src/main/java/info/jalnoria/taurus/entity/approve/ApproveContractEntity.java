package info.jalnoria.taurus.entity.approve;

/** A next approver offered on the advice screen (contract-like approvals): id, name, task and whether it is chosen. */
public class ApproveContractEntity {
    private String approverId;
    private String approverName;
    private String taskname;
    private boolean checked;

    public String getApproverId() {
        return approverId;
    }

    public void setApproverId(String approverId) {
        this.approverId = approverId;
    }

    public String getApproverName() {
        return approverName;
    }

    public void setApproverName(String approverName) {
        this.approverName = approverName;
    }

    public String getTaskname() {
        return taskname;
    }

    public void setTaskname(String taskname) {
        this.taskname = taskname;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
