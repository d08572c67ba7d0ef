/*
 * Holds everything displayed for one contract or pay application: a long run of string fields, one
 * int, two boolean flags, approver and execution identifiers, a nested OfficeBean, a list of file
 * strings and a list of approval history entries. It is a plain bean with no logic: each setter
 * stores its argument, each getter returns it, and no field is derived from another. Unlike
 * ApproveTodoDetailBean and BorrowContractDetailBean it does not implement Serializable, and
 * neither does its nested OfficeBean.
 */
package info.jalnoria.taurus.entity.approve;

import info.jalnoria.taurus.entity.contract.ContractDetilApproversList;

import java.util.List;

/** Detail of a contract (PD002) or pay application: the contract's fields, its office and its approval history. */
public class ContractDetailBean {
    private String name;
    /**
     * hth, htlb and htlbChild are plain strings; htlbChild is stored separately and is not checked
     * against htlb.
     */
    private String hth;
    private String htlb;
    private String htlbChild;
    /**
     * fs is the only int field, so an unset value reads as 0, not null, and cannot be told apart
     * from a value explicitly set to 0.
     */
    private int fs;
    private String editType;
    /**
     * sqsj, kssj and jssj are Strings, so no ordering among them is enforced and any text is kept
     * as given.
     */
    private String sqsj;
    private String kssj;
    private String jssj;
    /**
     * htje is a String, not a number, so its formatting and rounding are whatever the caller
     * supplied, and no arithmetic happens here.
     */
    private String htje;
    /**
     * yearBudget, inBudgetStr and the two budget-type strings are set independently;
     * budgetTypeChild is not validated against budgetType.
     */
    private String yearBudget;
    private String inBudgetStr;
    private String budgetType;
    private String budgetTypeChild;
    /**
     * The cost initiation id, number and name are three independent strings with no link kept
     * between them.
     */
    private String costInitiationId;
    private String costInitiationNo;
    private String costInitiationName;
    /**
     * khmc, khmcj, khmcb, lxr, lxfs and xmlxfs are plain strings with no validation.
     */
    private String khmc;
    private String khmcj;
    private String khmcb;
    private String lxr;
    private String lxfs;
    private String xmlxfs;
    private String description;
    private String remarks;
    /**
     * The only nested object field; it is null until set, so reading the office name needs a null
     * check on getOffice() first.
     */
    private OfficeBean office;
    private String otherEmail;
    private String zjly;
    /**
     * Primitive flags default to false; isAsker and isHelper give bean properties named asker and
     * helper.
     */
    private boolean asker;
    private boolean helper;
    private String settleTypeStr;
    private String approverId;
    private String executionId;
    private String approverName;
    /**
     * htfj and htsm sit beside fileList as separate values, and nothing here keeps these strings
     * and the list consistent.
     */
    private String htfj;
    private String htsm;
    /**
     * Both lists are kept by reference: a setter stores the caller's list and the getter returns
     * the same object, so changes made through either side are shared.
     */
    private List<String> fileList;
    private List<ContractDetilApproversList> contractDetailList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHth() {
        return hth;
    }

    public void setHth(String hth) {
        this.hth = hth;
    }

    public String getHtlb() {
        return htlb;
    }

    public void setHtlb(String htlb) {
        this.htlb = htlb;
    }

    public String getHtlbChild() {
        return htlbChild;
    }

    public void setHtlbChild(String htlbChild) {
        this.htlbChild = htlbChild;
    }

    public int getFs() {
        return fs;
    }

    public void setFs(int fs) {
        this.fs = fs;
    }

    public String getEditType() {
        return editType;
    }

    public void setEditType(String editType) {
        this.editType = editType;
    }

    public String getSqsj() {
        return sqsj;
    }

    public void setSqsj(String sqsj) {
        this.sqsj = sqsj;
    }

    public String getKssj() {
        return kssj;
    }

    public void setKssj(String kssj) {
        this.kssj = kssj;
    }

    public String getJssj() {
        return jssj;
    }

    public void setJssj(String jssj) {
        this.jssj = jssj;
    }

    public String getHtje() {
        return htje;
    }

    public void setHtje(String htje) {
        this.htje = htje;
    }

    public String getYearBudget() {
        return yearBudget;
    }

    public void setYearBudget(String yearBudget) {
        this.yearBudget = yearBudget;
    }

    public String getInBudgetStr() {
        return inBudgetStr;
    }

    public void setInBudgetStr(String inBudgetStr) {
        this.inBudgetStr = inBudgetStr;
    }

    public String getBudgetType() {
        return budgetType;
    }

    public void setBudgetType(String budgetType) {
        this.budgetType = budgetType;
    }

    public String getBudgetTypeChild() {
        return budgetTypeChild;
    }

    public void setBudgetTypeChild(String budgetTypeChild) {
        this.budgetTypeChild = budgetTypeChild;
    }

    public String getCostInitiationId() {
        return costInitiationId;
    }

    public void setCostInitiationId(String costInitiationId) {
        this.costInitiationId = costInitiationId;
    }

    public String getCostInitiationNo() {
        return costInitiationNo;
    }

    public void setCostInitiationNo(String costInitiationNo) {
        this.costInitiationNo = costInitiationNo;
    }

    public String getCostInitiationName() {
        return costInitiationName;
    }

    public void setCostInitiationName(String costInitiationName) {
        this.costInitiationName = costInitiationName;
    }

    public String getKhmc() {
        return khmc;
    }

    public void setKhmc(String khmc) {
        this.khmc = khmc;
    }

    public String getKhmcj() {
        return khmcj;
    }

    public void setKhmcj(String khmcj) {
        this.khmcj = khmcj;
    }

    public String getKhmcb() {
        return khmcb;
    }

    public void setKhmcb(String khmcb) {
        this.khmcb = khmcb;
    }

    public String getLxr() {
        return lxr;
    }

    public void setLxr(String lxr) {
        this.lxr = lxr;
    }

    public String getLxfs() {
        return lxfs;
    }

    public void setLxfs(String lxfs) {
        this.lxfs = lxfs;
    }

    public String getXmlxfs() {
        return xmlxfs;
    }

    public void setXmlxfs(String xmlxfs) {
        this.xmlxfs = xmlxfs;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public OfficeBean getOffice() {
        return office;
    }

    public void setOffice(OfficeBean office) {
        this.office = office;
    }

    public String getOtherEmail() {
        return otherEmail;
    }

    public void setOtherEmail(String otherEmail) {
        this.otherEmail = otherEmail;
    }

    public String getZjly() {
        return zjly;
    }

    public void setZjly(String zjly) {
        this.zjly = zjly;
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

    public String getSettleTypeStr() {
        return settleTypeStr;
    }

    public void setSettleTypeStr(String settleTypeStr) {
        this.settleTypeStr = settleTypeStr;
    }

    public String getApproverId() {
        return approverId;
    }

    public void setApproverId(String approverId) {
        this.approverId = approverId;
    }

    public String getExecutionId() {
        return executionId;
    }

    public void setExecutionId(String executionId) {
        this.executionId = executionId;
    }

    public String getApproverName() {
        return approverName;
    }

    public void setApproverName(String approverName) {
        this.approverName = approverName;
    }

    public String getHtfj() {
        return htfj;
    }

    public void setHtfj(String htfj) {
        this.htfj = htfj;
    }

    public String getHtsm() {
        return htsm;
    }

    public void setHtsm(String htsm) {
        this.htsm = htsm;
    }

    public List<String> getFileList() {
        return fileList;
    }

    public void setFileList(List<String> fileList) {
        this.fileList = fileList;
    }

    public List<ContractDetilApproversList> getContractDetailList() {
        return contractDetailList;
    }

    public void setContractDetailList(List<ContractDetilApproversList> contractDetailList) {
        this.contractDetailList = contractDetailList;
    }

    /**
     * Wraps only a name string; as a static nested class it can be created without a
     * ContractDetailBean instance.
     */
    public static class OfficeBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
