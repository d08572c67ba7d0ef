/*
 * Serialisable pair of strings, approver id and name, with plain accessors and no checks.
 */
package info.jalnoria.taurus.entity.leave;

import java.io.Serializable;

/** An approver picked for an application: id and name. */
public class LeaveApprover implements Serializable {
    /**
     * The name is stored beside the id, not derived from it, so the two can disagree if set
     * separately.
     */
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
