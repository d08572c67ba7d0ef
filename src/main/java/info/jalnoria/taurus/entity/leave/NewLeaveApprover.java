package info.jalnoria.taurus.entity.leave;

import java.io.Serializable;

/** An approver of a new leave/overtime/resignation request, as the server's approver list gives it. */
public class NewLeaveApprover implements Serializable {

    private String approverId;
    private String approverName;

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

}
