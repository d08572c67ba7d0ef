/*
 * Serializable record of one owner's repair order, made of flat descriptive strings plus a list of
 * nested BillListBean entries. Each bill holds one operation's result text, its before and after
 * images, and an OperateUserBean for who did the work. Objects are filled only through setters and
 * read through getters. Nothing validates, derives or copies a value, so every reference field
 * stays null until set and the getters return the stored objects themselves.
 */
package info.jalnoria.taurus.entity.repair;

import java.io.Serializable;
import java.util.List;

/** An owner's repair order: who, where, what, its class, fee and the repairers' bills. */
public class RepairCustomerTodoEntity implements Serializable {
    private String id;
    /**
     * status is a primitive int that reads 0 until set, while statusName is separate text that
     * this class never keeps in step with it.
     */
    private int status;
    private String statusName;
    private String contents;
    /**
     * attachFile and voiceFile are plain strings; this class does not check or load what they
     * name.
     */
    private String attachFile;
    private String voiceFile;
    /**
     * money is held as a string, so any arithmetic needs parsing by the caller; no number format
     * is enforced here.
     */
    private String money;
    private String remarks;
    /**
     * repairType and repairTypeName are two independent fields; setting one leaves the other as it
     * was.
     */
    private String repairType;
    private String repairTypeName;
    private String repairClassName;
    private String repairClassChildName;
    private String repairPartName;
    private String repairDate;
    private String repairUserName;
    private String repairWay;
    private String roomName;
    private String telphone;
    /**
     * The list is stored by reference and returned as-is, so callers that add or remove bills
     * through getBillList change this order. The list's runtime class must be serializable for the
     * whole object to serialize.
     */
    private List<BillListBean> billList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getAttachFile() {
        return attachFile;
    }

    public void setAttachFile(String attachFile) {
        this.attachFile = attachFile;
    }

    public String getVoiceFile() {
        return voiceFile;
    }

    public void setVoiceFile(String voiceFile) {
        this.voiceFile = voiceFile;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRepairType() {
        return repairType;
    }

    public void setRepairType(String repairType) {
        this.repairType = repairType;
    }

    public String getRepairTypeName() {
        return repairTypeName;
    }

    public void setRepairTypeName(String repairTypeName) {
        this.repairTypeName = repairTypeName;
    }

    public String getRepairClassName() {
        return repairClassName;
    }

    public void setRepairClassName(String repairClassName) {
        this.repairClassName = repairClassName;
    }

    public String getRepairClassChildName() {
        return repairClassChildName;
    }

    public void setRepairClassChildName(String repairClassChildName) {
        this.repairClassChildName = repairClassChildName;
    }

    public String getRepairPartName() {
        return repairPartName;
    }

    public void setRepairPartName(String repairPartName) {
        this.repairPartName = repairPartName;
    }

    public String getRepairDate() {
        return repairDate;
    }

    public void setRepairDate(String repairDate) {
        this.repairDate = repairDate;
    }

    public String getRepairUserName() {
        return repairUserName;
    }

    public void setRepairUserName(String repairUserName) {
        this.repairUserName = repairUserName;
    }

    public String getRepairWay() {
        return repairWay;
    }

    public void setRepairWay(String repairWay) {
        this.repairWay = repairWay;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public List<BillListBean> getBillList() {
        return billList;
    }

    public void setBillList(List<BillListBean> billList) {
        this.billList = billList;
    }

    /**
     * Nested static and Serializable on its own, since Java serialization walks every
     * non-transient field and throws NotSerializableException on any object that is not
     * serializable. RepairCustomerVisitEntity subclasses it for its bill list.
     */
    public static class BillListBean implements Serializable {
        private String operateRes;
        private String operateBeforeImg;
        private String operateAfterImg;
        /**
         * operateUser is null until set, so readers of its name or roleNames need a null check
         * first.
         */
        private OperateUserBean operateUser;

        public String getOperateRes() {
            return operateRes;
        }

        public void setOperateRes(String operateRes) {
            this.operateRes = operateRes;
        }

        public String getOperateBeforeImg() {
            return operateBeforeImg;
        }

        public void setOperateBeforeImg(String operateBeforeImg) {
            this.operateBeforeImg = operateBeforeImg;
        }

        public String getOperateAfterImg() {
            return operateAfterImg;
        }

        public void setOperateAfterImg(String operateAfterImg) {
            this.operateAfterImg = operateAfterImg;
        }

        public OperateUserBean getOperateUser() {
            return operateUser;
        }

        public void setOperateUser(OperateUserBean operateUser) {
            this.operateUser = operateUser;
        }

        /**
         * Holds the same three fields as the operating user inside RepairEnity bills, but it is a
         * separate class, so values must be copied field by field to move between them.
         */
        public static class OperateUserBean implements Serializable {
            private String id;
            private String name;
            /**
             * roleNames is one string, not a list; any splitting into several roles is left to the
             * reader.
             */
            private String roleNames;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getRoleNames() {
                return roleNames;
            }

            public void setRoleNames(String roleNames) {
                this.roleNames = roleNames;
            }
        }
    }
}
