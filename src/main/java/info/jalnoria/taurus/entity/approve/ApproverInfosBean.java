/*
 * Holds a selectable approver as an id string and a name string, kept independent and unchecked.
 * It implements Serializable, matching ApproveTodoDetailBean and BorrowContractDetailBean, which
 * each hold one as a field.
 */
package info.jalnoria.taurus.entity.approve;

import java.io.Serializable;

/** A next approver the user can pick: id and name. */
public class ApproverInfosBean implements Serializable {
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
