/*
 * Groups a repair record, a list of operating users and a model string. Each is held exactly as
 * given and returned through plain accessors.
 */
package info.jalnoria.taurus.entity.repair;

import java.io.Serializable;
import java.util.List;

public class RepairTestEntity implements Serializable {

    private RepairCustomerTodoEntity repair;

    private List<OperateUsersBean> operateUsers;
    private String model;


    public RepairCustomerTodoEntity getRepair() {
        return repair;
    }

    public void setRepair(RepairCustomerTodoEntity repair) {
        this.repair = repair;
    }

    public List<OperateUsersBean> getOperateUsers() {
        return operateUsers;
    }

    /**
     * Stores the list reference as passed, so later changes made to that list show through
     * getOperateUsers.
     */
    public void setOperateUsers(List<OperateUsersBean> operateUsers) {
        this.operateUsers = operateUsers;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

}
