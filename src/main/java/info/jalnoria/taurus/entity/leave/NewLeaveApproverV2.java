package info.jalnoria.taurus.entity.leave;

import java.util.List;

/** The approver chain the server works out for a new leave request. */
public class NewLeaveApproverV2 {

    private List<NewLeaveApprover> list;

    public List<NewLeaveApprover> getList() {
        return list;
    }

    public void setList(List<NewLeaveApprover> list) {
        this.list = list;
    }
}
