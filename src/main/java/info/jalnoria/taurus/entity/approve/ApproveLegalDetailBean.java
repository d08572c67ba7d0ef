/*
 * Carries the data for one legal approval item: the applicant, company and project, the two
 * opposing parties, the amount and content, attached file ids, flags describing the viewer's role
 * and options in the task, and the approval history. Every field is private, with a plain getter
 * and setter that neither copy nor validate, so the class only holds whatever the code that builds
 * it puts in. Primitive fields (type codes, dates, amount, status and flags) read 0 or false until
 * set, while Strings and lists read null.
 */
package info.jalnoria.taurus.entity.approve;

import info.jalnoria.taurus.entity.contract.ContractDetilApproversList;

import java.util.List;

public class ApproveLegalDetailBean {

    private String approverId;
    private String approverName;
    private String title;
    private String subTitle;
    /**
     * type and status are bare int codes whose meanings are not defined in this class; 0 is both
     * their default and a possible real value.
     */
    private int type;
    private String applyBy;
    /**
     * applyByStr is stored apart from applyBy, and no setter keeps the two in step.
     */
    private String applyByStr;
    /**
     * applyDate and uploadDate are longs; this class fixes no unit or epoch, so producer and
     * consumer must agree on one.
     */
    private long applyDate;
    /**
     * sfileIdList, the single fileId and fileIdList are three separate attachment slots; nothing
     * here keeps them consistent, so check which one a caller fills before changing any of them.
     */
    private List<String> sfileIdList;
    private String applyPosition;
    private String company;
    private String companyName;
    private String project;
    private String projectName;
    private String litigationEntity;
    private String oppositeEntity;
    /**
     * eventAmount is a double, so a decimal amount such as 0.1 is held only approximately; compare
     * amounts with a tolerance rather than with ==.
     */
    private double eventAmount;
    private String eventContent;
    private String fileId;          //文件ID
    private List<String> fileIdList; // 文件ID列表
    private long uploadDate;
    private int status;
    /**
     * helper, supplement, asker and allowReject are independent booleans; no setter stops several
     * of them from being true at once.
     */
    private boolean helper;
    private boolean supplement;
    private boolean asker;
    private boolean allowReject;
    private boolean end;//true 是最后一个子任务
    private String executionId;
    private String theme;
    private String prompt;
    private String editType;
    private String description;
    /**
     * caseType keeps the raw code and caseTypeStr keeps text beside it; setting one does not
     * update the other.
     */
    private int caseType;
    private String caseTypeStr;
    /**
     * process holds its code as a String, so it must be compared as text: "01" does not match "1",
     * and "10" does not match the int 10.
     */
    private String process; // 1：待审计 2：领用申请 3：待分配 4：待领用 10:待接受

    /**
     * Returns the stored list reference, so any change made through it changes this bean's state.
     */
    public List<String> getSfileIdList() {
        return sfileIdList;
    }

    /**
     * Keeps the caller's list itself rather than a copy; later edits to that list show up here,
     * and null is accepted.
     */
    public void setSfileIdList(List<String> sfileIdList) {
        this.sfileIdList = sfileIdList;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEditType() {
        return editType;
    }

    public void setEditType(String editType) {
        this.editType = editType;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    /**
     * Returns the int code only; any text for it has to be read separately through getCaseTypeStr.
     */
    public int getCaseType() {
        return caseType;
    }

    public void setCaseType(int caseType) {
        this.caseType = caseType;
    }

    public String getCaseTypeStr() {
        return caseTypeStr;
    }

    public void setCaseTypeStr(String caseTypeStr) {
        this.caseTypeStr = caseTypeStr;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getApplyBy() {
        return applyBy;
    }

    public void setApplyBy(String applyBy) {
        this.applyBy = applyBy;
    }

    public String getApplyByStr() {
        return applyByStr;
    }

    public void setApplyByStr(String applyByStr) {
        this.applyByStr = applyByStr;
    }

    /**
     * Returns the raw long as stored; it is 0 if setApplyDate was never called.
     */
    public long getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(long applyDate) {
        this.applyDate = applyDate;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getLitigationEntity() {
        return litigationEntity;
    }

    public void setLitigationEntity(String litigationEntity) {
        this.litigationEntity = litigationEntity;
    }

    public String getOppositeEntity() {
        return oppositeEntity;
    }

    public void setOppositeEntity(String oppositeEntity) {
        this.oppositeEntity = oppositeEntity;
    }

    /**
     * Returns exactly the double that was set; no rounding or currency scaling happens here.
     */
    public double getEventAmount() {
        return eventAmount;
    }

    public void setEventAmount(double eventAmount) {
        this.eventAmount = eventAmount;
    }

    public String getEventContent() {
        return eventContent;
    }

    public void setEventContent(String eventContent) {
        this.eventContent = eventContent;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public long getUploadDate() {
        return uploadDate;
    }

    public void setUploadDate(long uploadDate) {
        this.uploadDate = uploadDate;
    }

    /**
     * Like the other int fields, status reads 0 when unset, which cannot be told apart from an
     * explicit 0.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isHelper() {
        return helper;
    }

    public void setHelper(boolean helper) {
        this.helper = helper;
    }

    public boolean isAsker() {
        return asker;
    }

    public void setAsker(boolean asker) {
        this.asker = asker;
    }

    public boolean isAllowReject() {
        return allowReject;
    }

    public void setAllowReject(boolean allowReject) {
        this.allowReject = allowReject;
    }

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public String getExecutionId() {
        return executionId;
    }

    public void setExecutionId(String executionId) {
        this.executionId = executionId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public boolean isSupplement() {
        return supplement;
    }

    public void setSupplement(boolean supplement) {
        this.supplement = supplement;
    }

    /**
     * histories is declared apart from the other fields but behaves like them: a list reference
     * held without copying, null until setHistories is called.
     */
    private List<ContractDetilApproversList> histories;

    public List<ContractDetilApproversList> getHistories() {
        return histories;
    }

    /**
     * Stores the list reference as is; the order of its entries is whatever the caller supplied.
     */
    public void setHistories(List<ContractDetilApproversList> histories) {
        this.histories = histories;
    }

    public String getApplyPosition() {
        return applyPosition;
    }

    public void setApplyPosition(String applyPosition) {
        this.applyPosition = applyPosition;
    }

    /**
     * Returns the process code exactly as set, for example "10" for the last listed stage; no
     * mapping to the labelled meanings happens here.
     */
    public String getProcess() {
        return process;
    }

    public void setProcess(String process) {
        this.process = process;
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

    public List<String> getFileIdList() {
        return fileIdList;
    }

    /**
     * fileIdList is independent of the single fileId field, so setting one leaves the other
     * untouched.
     */
    public void setFileIdList(List<String> fileIdList) {
        this.fileIdList = fileIdList;
    }
}
