/*
 * Describes one operation step: its operator, a result, and images and times before and after the
 * work. A nested bean holds the operating user's account details. Neither class carries mapping
 * annotations, so any JSON or bean mapping uses the field and accessor names as they stand. All
 * getters and setters just store and return values without checks.
 */
package info.jalnoria.taurus.entity.repair;

public class testEntity {

    private String id;
    private boolean isNewRecord;
    private String groupBy;
    /**
     * Refers to the nested OperateUserBean declared below, not a separate top-level class; it is
     * null until set.
     */
    private OperateUserBean operateUser;
    private String operateRes;
    /**
     * Before and after each pair an image string with a long time. The times default to 0 when
     * never set, so a 0 cannot be told apart from an unset time.
     */
    private String operateBeforeImg;
    private long operateBeforeDate;
    private String operateAfterImg;
    private long operateAfterDate;
    private boolean searchFromPage;

    public boolean isSearchFromPage() {
        return searchFromPage;
    }

    public void setSearchFromPage(boolean searchFromPage) {
        this.searchFromPage = searchFromPage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The doubled "Is" lets bean-based mappers see the property as isNewRecord.
     */
    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public String getGroupBy() {
        return groupBy;
    }

    public void setGroupBy(String groupBy) {
        this.groupBy = groupBy;
    }

    public OperateUserBean getOperateUser() {
        return operateUser;
    }

    public void setOperateUser(OperateUserBean operateUser) {
        this.operateUser = operateUser;
    }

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

    /**
     * Returns 0 if setOperateBeforeDate was never called.
     */
    public long getOperateBeforeDate() {
        return operateBeforeDate;
    }

    public void setOperateBeforeDate(long operateBeforeDate) {
        this.operateBeforeDate = operateBeforeDate;
    }

    public String getOperateAfterImg() {
        return operateAfterImg;
    }

    public void setOperateAfterImg(String operateAfterImg) {
        this.operateAfterImg = operateAfterImg;
    }

    public long getOperateAfterDate() {
        return operateAfterDate;
    }

    public void setOperateAfterDate(long operateAfterDate) {
        this.operateAfterDate = operateAfterDate;
    }



    /**
     * A static nested class, so it can be created and deserialized without an enclosing
     * testEntity. It carries only account flags, counts and names, which default to false, 0 or
     * null.
     */
    public static class OperateUserBean {

        private boolean searchFromPage;
        private String delFlag;
        private String name;
        /**
         * An int counter that is only stored here; it is never incremented or checked against a
         * limit.
         */
        private int lockCount;
        private boolean classesStatus;
        private int commentCount;
        /**
         * Its getter is isAdmin, so bean-based mappers see the property as admin.
         */
        private boolean admin;
        /**
         * Holds all role names in one String; nothing here splits it into separate roles.
         */
        private String roleNames;

        public boolean isSearchFromPage() {
            return searchFromPage;
        }

        public void setSearchFromPage(boolean searchFromPage) {
            this.searchFromPage = searchFromPage;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getLockCount() {
            return lockCount;
        }

        public void setLockCount(int lockCount) {
            this.lockCount = lockCount;
        }

        public boolean isClassesStatus() {
            return classesStatus;
        }

        public void setClassesStatus(boolean classesStatus) {
            this.classesStatus = classesStatus;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public boolean isAdmin() {
            return admin;
        }

        public void setAdmin(boolean admin) {
            this.admin = admin;
        }

        public String getRoleNames() {
            return roleNames;
        }

        public void setRoleNames(String roleNames) {
            this.roleNames = roleNames;
        }
    }
}
