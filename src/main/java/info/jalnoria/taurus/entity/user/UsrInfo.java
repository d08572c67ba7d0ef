/*
 * Gathers one employee's record into a single bean: scalar profile fields as strings, the name,
 * number and mobile in a nested UserBean, and three lists of work, family and study entries. Every
 * accessor only stores or returns what it is given, without copying, converting or validating.
 * Unset fields and lists stay null, so a reader has to handle null for any of them, including the
 * three lists.
 */
package info.jalnoria.taurus.entity.user;

import java.util.List;

/** 员工补充信息（档案）：身份、学历、联系人、银行账号与工作、家庭、学习经历 */
public class UsrInfo {
    private String id;
    /**
     * Name, number and mobile sit in this nested bean rather than on UsrInfo itself, so they are
     * read through getUser() and are unreachable while user is null.
     */
    private UserBean user;
    private String sex;
    /**
     * The birthday is kept as a string, not a date type, so its format is whatever the value was
     * set with and nothing here parses or checks it.
     */
    private String birthday;
    private String area;
    private String idCard;
    /**
     * The two identity-card photos are stored as two separate paths, paired the same way as the
     * two certificate photos below. Either path may be null on its own.
     */
    private String idCardPhotoPath1;
    private String idCardPhotoPath2;
    private String degreeOfEducation;
    private String certificatePhotoPath1;
    private String certificatePhotoPath2;
    private String bankAccount;
    private String emergencyName;
    private String emergencyNo;
    private String nativePlace;
    private String nation;
    private String address;
    private String technicalSkill;
    private String email;
    private String politicalAffiliation;
    private String permanentAddress;
    private String maritalStatus;
    /**
     * The child count is a string, so a number such as "2" arrives as text and any arithmetic
     * needs the caller to parse it.
     */
    private String childNum;
    private String providentFundNo;
    private String remarks;
    /**
     * infoStatus and infoStatusName are two separate fields with nothing linking them here, so
     * setting one leaves the other unchanged.
     */
    private String infoStatus;
    private String infoStatusName;
    /**
     * Unlike the lists in EventUsrUpload2UsrInfo, these three lists are not initialised, so each
     * one is null until its setter is called.
     */
    private List<UserWorkExperienceVo> workList;
    private List<UserFamilyMembersVo> familyList;
    private List<UserStudyExperienceVo> studyList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getIdCardPhotoPath1() {
        return idCardPhotoPath1;
    }

    public void setIdCardPhotoPath1(String idCardPhotoPath1) {
        this.idCardPhotoPath1 = idCardPhotoPath1;
    }

    public String getIdCardPhotoPath2() {
        return idCardPhotoPath2;
    }

    public void setIdCardPhotoPath2(String idCardPhotoPath2) {
        this.idCardPhotoPath2 = idCardPhotoPath2;
    }

    public String getDegreeOfEducation() {
        return degreeOfEducation;
    }

    public void setDegreeOfEducation(String degreeOfEducation) {
        this.degreeOfEducation = degreeOfEducation;
    }

    public String getCertificatePhotoPath1() {
        return certificatePhotoPath1;
    }

    public void setCertificatePhotoPath1(String certificatePhotoPath1) {
        this.certificatePhotoPath1 = certificatePhotoPath1;
    }

    public String getCertificatePhotoPath2() {
        return certificatePhotoPath2;
    }

    public void setCertificatePhotoPath2(String certificatePhotoPath2) {
        this.certificatePhotoPath2 = certificatePhotoPath2;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getEmergencyName() {
        return emergencyName;
    }

    public void setEmergencyName(String emergencyName) {
        this.emergencyName = emergencyName;
    }

    public String getEmergencyNo() {
        return emergencyNo;
    }

    public void setEmergencyNo(String emergencyNo) {
        this.emergencyNo = emergencyNo;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTechnicalSkill() {
        return technicalSkill;
    }

    public void setTechnicalSkill(String technicalSkill) {
        this.technicalSkill = technicalSkill;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPoliticalAffiliation() {
        return politicalAffiliation;
    }

    public void setPoliticalAffiliation(String politicalAffiliation) {
        this.politicalAffiliation = politicalAffiliation;
    }

    public String getPermanentAddress() {
        return permanentAddress;
    }

    public void setPermanentAddress(String permanentAddress) {
        this.permanentAddress = permanentAddress;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getChildNum() {
        return childNum;
    }

    public void setChildNum(String childNum) {
        this.childNum = childNum;
    }

    public String getProvidentFundNo() {
        return providentFundNo;
    }

    public void setProvidentFundNo(String providentFundNo) {
        this.providentFundNo = providentFundNo;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getInfoStatus() {
        return infoStatus;
    }

    public void setInfoStatus(String infoStatus) {
        this.infoStatus = infoStatus;
    }

    public String getInfoStatusName() {
        return infoStatusName;
    }

    public void setInfoStatusName(String infoStatusName) {
        this.infoStatusName = infoStatusName;
    }

    /**
     * Returns the stored list itself, so a caller who adds to or removes from it changes this
     * object's list directly.
     */
    public List<UserWorkExperienceVo> getWorkList() {
        return workList;
    }

    /**
     * Keeps the reference it is given rather than a copy, so later changes to the caller's list
     * show up here too.
     */
    public void setWorkList(List<UserWorkExperienceVo> workList) {
        this.workList = workList;
    }

    public List<UserFamilyMembersVo> getFamilyList() {
        return familyList;
    }

    public void setFamilyList(List<UserFamilyMembersVo> familyList) {
        this.familyList = familyList;
    }

    public List<UserStudyExperienceVo> getStudyList() {
        return studyList;
    }

    public void setStudyList(List<UserStudyExperienceVo> studyList) {
        this.studyList = studyList;
    }

    /**
     * Static nested class, so a UserBean can be built without an enclosing UsrInfo and then
     * attached with setUser.
     */
    public static class UserBean {
        private String name;
        private String no;
        private String mobile;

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

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

    }

}
