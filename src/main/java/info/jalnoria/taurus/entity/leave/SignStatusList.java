/*
 * Holds one approval-log node with its outcome code, date, remarks, the person who actually acted
 * and the planned process step. Both nested beans are plain holders reached through the getters.
 * It is not Serializable, so it cannot go through Java serialization as it stands.
 */
package info.jalnoria.taurus.entity.leave;

/** One node of a sign report's approval log: its state (0 pending, 1 agreed, else rejected), approver and remarks. */
public class SignStatusList {
    /**
     * As an int this defaults to 0, so a node whose state was never set reads as pending under the
     * codes above. Any value other than 0 or 1, for example 5, falls into the rejected case.
     */
    private int state;
    private String updateDate;
    private String remarks;
    /**
     * The actual approver is held apart from the planned step in processItem, so the name shown
     * for who acted can differ from the planned holder; this is null unless set.
     */
    private ActualApproverBean actualApprover;
    private ProcessItemBean processItem;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public ActualApproverBean getActualApprover() {
        return actualApprover;
    }

    public void setActualApprover(ActualApproverBean actualApprover) {
        this.actualApprover = actualApprover;
    }

    public ProcessItemBean getProcessItem() {
        return processItem;
    }

    public void setProcessItem(ProcessItemBean processItem) {
        this.processItem = processItem;
    }

    /**
     * Carries only the acting person's name.
     */
    public static class ActualApproverBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /** the node as planned: type 0 a position, 1 an office, 2 a user */
    public static class ProcessItemBean {
        /**
         * This defaults to 0, so a step with no type set reads as a position step.
         */
        private int type;
        /**
         * Only the name matching type is meant to be read: for a type of 1 officeName applies, and
         * the other two may be null.
         */
        private String positionName;
        private String officeName;
        private String userName;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public String getOfficeName() {
            return officeName;
        }

        public void setOfficeName(String officeName) {
            this.officeName = officeName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
