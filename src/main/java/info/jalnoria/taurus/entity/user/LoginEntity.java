/*
 * A login reply holds a result code and a message beside obj, a nested UserInfo of fifteen
 * strings. Both classes only keep values: they do not check resCode or fill obj themselves.
 * Neither class implements Serializable, unlike many entity classes here.
 */
package info.jalnoria.taurus.entity.user;

/** 登录接口的回答：obj为登录人的信息 */
public class LoginEntity {
    /**
     * Text, so success checks must compare with equals; the class sets no default, so it is null
     * until set.
     */
    private String resCode;
    private String resMsg;
    /**
     * Null until set; getObj().getUserId() throws NullPointerException if obj was never filled.
     */
    private UserInfo obj;

    public String getResCode() {
        return resCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public String getResMsg() {
        return resMsg;
    }

    public void setResMsg(String resMsg) {
        this.resMsg = resMsg;
    }

    public UserInfo getObj() {
        return obj;
    }

    public void setObj(UserInfo obj) {
        this.obj = obj;
    }

    /**
     * Static nested, so it can be created without a LoginEntity; every field is a String with
     * plain accessors and no checks.
     */
    public static class UserInfo {
        /**
         * Kept as a plain String like the other fields; this class neither encodes nor clears it.
         */
        private String accessKey;
        /**
         * userId and userInfoId are separate fields, and nothing here relates one to the other.
         */
        private String userId;
        private String name;
        private String no;
        /**
         * Like infoStatus and muchFlg, a String, so comparing its value needs equals rather than
         * ==.
         */
        private String outFlg;
        /**
         * Stored as given, with no transformation in this class.
         */
        private String slipPassword;
        private String department;
        /**
         * department and departmentId, like companyName and companyId, are set independently, so a
         * name and its id can disagree if only one setter is called.
         */
        private String departmentId;
        private String positionName;
        private String companyName;
        private String companyId;
        private String photoUrl;
        private String infoStatus;
        private String userInfoId;
        private String muchFlg;

        public String getAccessKey() {
            return accessKey;
        }

        public void setAccessKey(String accessKey) {
            this.accessKey = accessKey;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getOutFlg() {
            return outFlg;
        }

        public void setOutFlg(String outFlg) {
            this.outFlg = outFlg;
        }

        public String getSlipPassword() {
            return slipPassword;
        }

        public void setSlipPassword(String slipPassword) {
            this.slipPassword = slipPassword;
        }

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public String getDepartmentId() {
            return departmentId;
        }

        public void setDepartmentId(String departmentId) {
            this.departmentId = departmentId;
        }

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getInfoStatus() {
            return infoStatus;
        }

        public void setInfoStatus(String infoStatus) {
            this.infoStatus = infoStatus;
        }

        public String getUserInfoId() {
            return userInfoId;
        }

        public void setUserInfoId(String userInfoId) {
            this.userInfoId = userInfoId;
        }

        public String getMuchFlg() {
            return muchFlg;
        }

        public void setMuchFlg(String muchFlg) {
            this.muchFlg = muchFlg;
        }

    }

}
