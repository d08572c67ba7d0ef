package info.jalnoria.taurus.entity.overtime;

import java.io.Serializable;

/** A next approver of an overtime, resignation or card application: id and name. */
public class OverTimeInfosBean implements Serializable {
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
