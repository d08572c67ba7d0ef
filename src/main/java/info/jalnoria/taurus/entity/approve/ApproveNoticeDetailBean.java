/*
 * Gathers the data shown for one notice dispatch request: text fields describing it, two long
 * dates, two boolean flags, approver and execution identifiers, a list of dispatch file strings
 * and a list of approval history entries. It is a plain bean: each setter stores its argument as
 * given and each getter returns it, with no computation or validation. It does not implement
 * Serializable, unlike several sibling beans in this package.
 */
package info.jalnoria.taurus.entity.approve;

import info.jalnoria.taurus.entity.contract.ContractDetilApproversList;

import java.util.List;

/** Detail of a notice dispatch (PD023) with its approval history. */
public class ApproveNoticeDetailBean {
    private String applyByStr;
    private String companyName;
    /**
     * A primitive long, so an unset apply date reads as 0 rather than null, and a caller cannot
     * tell an absent date from one explicitly set to 0.
     */
    private long applyDate;
    private String theme;
    private String typeStr;
    private String childTypeStr;
    private String remarks;
    private String editType;
    private String isSealStr;
    private String officeName;
    /**
     * Like applyDate, a long that defaults to 0 when never set; its unit and epoch are fixed by
     * whoever fills it, not here.
     */
    private long dispatchDate;
    private String sealType;
    private String coverageStr;
    /**
     * Primitive booleans default to false, so a bean filled without these flags reports neither of
     * them; the getters follow the isX pattern, which gives bean properties named asker and
     * helper.
     */
    private boolean asker;
    private boolean helper;
    private String description;
    /**
     * The approver id and name are separate strings with no link kept between them, so updating
     * one leaves the other unchanged.
     */
    private String approverId;
    private String approverName;
    private String executionId;
    /**
     * Both lists are stored by reference: setters keep the caller's list and getters hand back
     * that same object, so later changes on either side show through the bean; either list is null
     * if it is never set.
     */
    private List<String> dispatchFileList;
    private List<ContractDetilApproversList> histories;

    public String getApplyByStr() {
        return applyByStr;
    }

    public void setApplyByStr(String applyByStr) {
        this.applyByStr = applyByStr;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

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

    public String getTypeStr() {
        return typeStr;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public String getChildTypeStr() {
        return childTypeStr;
    }

    public void setChildTypeStr(String childTypeStr) {
        this.childTypeStr = childTypeStr;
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

    public String getIsSealStr() {
        return isSealStr;
    }

    public void setIsSealStr(String isSealStr) {
        this.isSealStr = isSealStr;
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public long getDispatchDate() {
        return dispatchDate;
    }

    public void setDispatchDate(long dispatchDate) {
        this.dispatchDate = dispatchDate;
    }

    public String getSealType() {
        return sealType;
    }

    public void setSealType(String sealType) {
        this.sealType = sealType;
    }

    public String getCoverageStr() {
        return coverageStr;
    }

    public void setCoverageStr(String coverageStr) {
        this.coverageStr = coverageStr;
    }

    public boolean isAsker() {
        return asker;
    }

    public void setAsker(boolean asker) {
        this.asker = asker;
    }

    public boolean isHelper() {
        return helper;
    }

    public void setHelper(boolean helper) {
        this.helper = helper;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public String getExecutionId() {
        return executionId;
    }

    public void setExecutionId(String executionId) {
        this.executionId = executionId;
    }

    public List<String> getDispatchFileList() {
        return dispatchFileList;
    }

    public void setDispatchFileList(List<String> dispatchFileList) {
        this.dispatchFileList = dispatchFileList;
    }

    public List<ContractDetilApproversList> getHistories() {
        return histories;
    }

    public void setHistories(List<ContractDetilApproversList> histories) {
        this.histories = histories;
    }
}
