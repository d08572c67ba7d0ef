/*
 * Serializable model of a repair order that gathers the order's own strings and dates with four
 * kinds of nested object: the company, the office, the receiving user and a list of bills. Each
 * bill records the work result and images, two long timestamps, the appraisal text, image, name
 * and score, and the operating user. All types are passive holders: setters store what they are
 * given and getters return it unchanged. As a result, references are shared with callers, and
 * unset fields keep Java defaults: null for objects and 0 for the int and long fields.
 */
package info.jalnoria.taurus.entity.repair;

import java.io.Serializable;
import java.util.List;

/** A repair order with its company, office, receiver and the repairers' bills (work done and appraisal). */
public class RepairEnity implements Serializable {
    private String id;
    /**
     * status is a primitive code starting at 0; statusName is separate text that nothing here
     * derives from it.
     */
    private int status;
    private String statusName;
    private String contents;
    private String attachFile;
    private String voiceFile;
    private String remarks;
    private String repairType;
    private String repairClassName;
    private String repairPartName;
    private String repairUserName;
    private String telphone;
    /**
     * bespeakDate, createDate and updateDate are strings, unlike the long times inside each bill,
     * so comparing them with bill times needs conversion by the caller.
     */
    private String bespeakDate;
    private String createDate;
    private String updateDate;
    /**
     * company, office and receptionUser are each null until their setter runs, so code reading,
     * say, getCompany().getName() must check for null first.
     */
    private CompanyBean company;
    private OfficeBean office;
    private ReceptionUserBean receptionUser;
    /**
     * Kept by reference: adding to the list returned by getBillList changes this order. The list's
     * runtime class must be serializable, along with every bill in it.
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

    public String getRepairClassName() {
        return repairClassName;
    }

    public void setRepairClassName(String repairClassName) {
        this.repairClassName = repairClassName;
    }

    public String getRepairPartName() {
        return repairPartName;
    }

    public void setRepairPartName(String repairPartName) {
        this.repairPartName = repairPartName;
    }

    public String getRepairUserName() {
        return repairUserName;
    }

    public void setRepairUserName(String repairUserName) {
        this.repairUserName = repairUserName;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getBespeakDate() {
        return bespeakDate;
    }

    public void setBespeakDate(String bespeakDate) {
        this.bespeakDate = bespeakDate;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public CompanyBean getCompany() {
        return company;
    }

    public void setCompany(CompanyBean company) {
        this.company = company;
    }

    public OfficeBean getOffice() {
        return office;
    }

    public void setOffice(OfficeBean office) {
        this.office = office;
    }

    public ReceptionUserBean getReceptionUser() {
        return receptionUser;
    }

    public void setReceptionUser(ReceptionUserBean receptionUser) {
        this.receptionUser = receptionUser;
    }

    public List<BillListBean> getBillList() {
        return billList;
    }

    public void setBillList(List<BillListBean> billList) {
        this.billList = billList;
    }

    /**
     * CompanyBean and OfficeBean have the same two fields but are distinct types, so one cannot be
     * assigned where the other is expected.
     */
    public static class CompanyBean implements Serializable {
        private String id;
        private String name;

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
    }

    public static class OfficeBean implements Serializable {
        private String id;
        private String name;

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
    }

    /**
     * Each nested class declares Serializable itself because serializing the outer order walks
     * into every non-transient field and fails with NotSerializableException on any that is not
     * serializable.
     */
    public static class ReceptionUserBean implements Serializable {
        private String id;
        private String name;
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

    /**
     * This BillListBean carries appraisal and time fields that
     * RepairCustomerTodoEntity.BillListBean lacks. The two are unrelated classes, so a RepairEnity
     * bill cannot be stored in a RepairCustomerTodoEntity bill list.
     */
    public static class BillListBean implements Serializable {
        private String operateRes;
        private String operateBeforeImg;
        private String operateAfterImg;
        /**
         * operateBeforeDate and operateAfterDate are primitive longs, so an unset time reads 0 and
         * cannot be told apart from a stored 0; their unit is not fixed by this class.
         */
        private long operateBeforeDate;
        private long operateAfterDate;
        /**
         * appraise, appraiseImg and appraiseName are independent strings; none is derived from
         * appraiseScore.
         */
        private String appraise;
        private String appraiseImg;
        private String appraiseName;
        /**
         * appraiseScore is a Float wrapper, so it may be null when no score was set. Unboxing it
         * without a null check throws NullPointerException; for example, float s =
         * bill.getAppraiseScore(); fails on a bill with no score.
         */
        private Float appraiseScore;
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

        public long getOperateBeforeDate() {
            return operateBeforeDate;
        }

        public void setOperateBeforeDate(long operateBeforeDate) {
            this.operateBeforeDate = operateBeforeDate;
        }

        public long getOperateAfterDate() {
            return operateAfterDate;
        }

        public void setOperateAfterDate(long operateAfterDate) {
            this.operateAfterDate = operateAfterDate;
        }

        public String getAppraise() {
            return appraise;
        }

        public void setAppraise(String appraise) {
            this.appraise = appraise;
        }

        public String getAppraiseImg() {
            return appraiseImg;
        }

        public void setAppraiseImg(String appraiseImg) {
            this.appraiseImg = appraiseImg;
        }

        public String getAppraiseName() {
            return appraiseName;
        }

        public void setAppraiseName(String appraiseName) {
            this.appraiseName = appraiseName;
        }

        public Float getAppraiseScore() {
            return appraiseScore;
        }

        public void setAppraiseScore(Float appraiseScore) {
            this.appraiseScore = appraiseScore;
        }

        public OperateUserBean getOperateUser() {
            return operateUser;
        }

        public void setOperateUser(OperateUserBean operateUser) {
            this.operateUser = operateUser;
        }

        /**
         * Nested in BillListBean rather than in RepairEnity, so its name is
         * RepairEnity.BillListBean.OperateUserBean. It is distinct from
         * RepairEnity.ReceptionUserBean even though both hold id, name and roleNames.
         */
        public static class OperateUserBean implements Serializable {
            private String id;
            private String name;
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
