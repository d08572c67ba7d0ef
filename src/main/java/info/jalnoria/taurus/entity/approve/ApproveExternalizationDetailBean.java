/*
 * Plain holder for one external project initiation and its approval trail. Most fields are
 * strings. applyDate is a long, fileList holds plain strings and histories holds
 * ContractDetilApproversList entries. Unlike the entity classes above, it does not implement
 * Serializable, so it cannot be put into a Bundle as a Serializable.
 */
package info.jalnoria.taurus.entity.approve;

import info.jalnoria.taurus.entity.contract.ContractDetilApproversList;

import java.util.List;

/** Detail of an external project initiation (PD022) with its approval history. */
public class ApproveExternalizationDetailBean {
    /**
     * Fields ending in Str hold display text instead of raw codes.
     */
    private String applyByStr;
    private String areaName;
    private String companyName;
    private String officeName;
    private String applyPosition;
    /**
     * The only numeric field; every other scalar arrives as a string.
     */
    private long applyDate;
    /**
     * Theme and approval number identify the application on screen.
     */
    private String theme;
    private String approvalNo;
    private String projectTypeStr;
    private String projectName;
    private String projectLocation;
    private String businessFormatStr;
    /**
     * Fees and areas arrive as strings, so any arithmetic on them needs parsing first.
     */
    private String propertyFees;
    private String floorSpace;
    private String coverArea;
    private String cooperateInformation;
    /**
     * Free text fields from the application form, kept exactly as sent.
     */
    private String replaceReason;
    private String appeal;
    private String otherInformation;
    private String remarks;
    /**
     * A string flag; this class does not interpret it.
     */
    private String editType;
    /**
     * Approver id and name are kept together, so they should be set as a pair.
     */
    private String approverId;
    private String approverName;
    /**
     * File entries are plain strings with no further structure.
     */
    private List<String> fileList;
    /**
     * Earlier approval steps use the contract approver type, so they look the same as in contract
     * details.
     */
    private List<ContractDetilApproversList> histories;

    public String getApplyByStr() {
        return applyByStr;
    }

    public void setApplyByStr(String applyByStr) {
        this.applyByStr = applyByStr;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public String getApplyPosition() {
        return applyPosition;
    }

    public void setApplyPosition(String applyPosition) {
        this.applyPosition = applyPosition;
    }

    /**
     * Returned as the raw long value, with no conversion here.
     */
    public long getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(long applyDate) {
        this.applyDate = applyDate;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getApprovalNo() {
        return approvalNo;
    }

    public void setApprovalNo(String approvalNo) {
        this.approvalNo = approvalNo;
    }

    public String getProjectTypeStr() {
        return projectTypeStr;
    }

    public void setProjectTypeStr(String projectTypeStr) {
        this.projectTypeStr = projectTypeStr;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectLocation() {
        return projectLocation;
    }

    public void setProjectLocation(String projectLocation) {
        this.projectLocation = projectLocation;
    }

    public String getBusinessFormatStr() {
        return businessFormatStr;
    }

    public void setBusinessFormatStr(String businessFormatStr) {
        this.businessFormatStr = businessFormatStr;
    }

    public String getPropertyFees() {
        return propertyFees;
    }

    public void setPropertyFees(String propertyFees) {
        this.propertyFees = propertyFees;
    }

    public String getFloorSpace() {
        return floorSpace;
    }

    public void setFloorSpace(String floorSpace) {
        this.floorSpace = floorSpace;
    }

    public String getCoverArea() {
        return coverArea;
    }

    public void setCoverArea(String coverArea) {
        this.coverArea = coverArea;
    }

    public String getCooperateInformation() {
        return cooperateInformation;
    }

    public void setCooperateInformation(String cooperateInformation) {
        this.cooperateInformation = cooperateInformation;
    }

    public String getReplaceReason() {
        return replaceReason;
    }

    public void setReplaceReason(String replaceReason) {
        this.replaceReason = replaceReason;
    }

    public String getAppeal() {
        return appeal;
    }

    public void setAppeal(String appeal) {
        this.appeal = appeal;
    }

    public String getOtherInformation() {
        return otherInformation;
    }

    public void setOtherInformation(String otherInformation) {
        this.otherInformation = otherInformation;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getEditType() {
        return editType;
    }

    public void setEditType(String editType) {
        this.editType = editType;
    }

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

    public List<String> getFileList() {
        // May be null when the reply has no files, as no default list is created.
        return fileList;
    }

    public void setFileList(List<String> fileList) {
        this.fileList = fileList;
    }

    public List<ContractDetilApproversList> getHistories() {
        // Likewise null unless set; no empty list is created.
        return histories;
    }

    public void setHistories(List<ContractDetilApproversList> histories) {
        this.histories = histories;
    }
}
