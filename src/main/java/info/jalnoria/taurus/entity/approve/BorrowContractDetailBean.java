/*
 * Collects what is shown for one contract borrowing request: applicant and contract text fields,
 * type and edit-type strings, one ApproverInfosBean, a list of attachments and the approval
 * records. Every member is a plain stored value, and no method derives, checks or copies anything.
 * The bean and its nested AttachementsDTO implement Serializable, as does the embedded
 * ApproverInfosBean, and the records use the ContractDetilApproversList type shared with the other
 * detail beans.
 */
package info.jalnoria.taurus.entity.approve;

import info.jalnoria.taurus.entity.contract.ContractDetilApproversList;
import java.io.Serializable;
import java.util.List;

/** Detail of a contract borrowing request under approval, with its files and approval records. */
public class BorrowContractDetailBean implements Serializable {
    /**
     * The applicant's name, company and office are three separate strings; the bean does not tie
     * them to any id.
     */
    private String contractApplyByName;
    private String contractApplyByCompanyName;
    private String contractApplyByOfficeName;
    private String contractName;
    /**
     * contractHth and contractHtlb are plain strings like the rest; nothing here parses or
     * validates them.
     */
    private String contractHth;
    private String contractHtlb;
    private String contractSupplierName;
    /**
     * The range is a single String, not a start and an end, so splitting it into dates is left to
     * whoever reads it.
     */
    private String contractRangeDate;
    private String remarks;
    private String typeStr;
    /**
     * editType is a free String; the class defines no set of allowed values.
     */
    private String editType;
    /**
     * Named info here, but it is the same ApproverInfosBean type that ApproveTodoDetailBean holds
     * as approverInfo; it stays null until set.
     */
    private ApproverInfosBean info;
    /**
     * Both lists are stored by reference and are null until set, so code that iterates them checks
     * for null first.
     */
    private List<AttachementsDTO> attachements;
    private List<ContractDetilApproversList> records;

    public String getContractApplyByName() {
        return contractApplyByName;
    }

    public void setContractApplyByName(String contractApplyByName) {
        this.contractApplyByName = contractApplyByName;
    }

    public String getContractApplyByCompanyName() {
        return contractApplyByCompanyName;
    }

    public void setContractApplyByCompanyName(String contractApplyByCompanyName) {
        this.contractApplyByCompanyName = contractApplyByCompanyName;
    }

    public String getContractApplyByOfficeName() {
        return contractApplyByOfficeName;
    }

    public void setContractApplyByOfficeName(String contractApplyByOfficeName) {
        this.contractApplyByOfficeName = contractApplyByOfficeName;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getContractHth() {
        return contractHth;
    }

    public void setContractHth(String contractHth) {
        this.contractHth = contractHth;
    }

    public String getContractHtlb() {
        return contractHtlb;
    }

    public void setContractHtlb(String contractHtlb) {
        this.contractHtlb = contractHtlb;
    }

    public String getContractSupplierName() {
        return contractSupplierName;
    }

    public void setContractSupplierName(String contractSupplierName) {
        this.contractSupplierName = contractSupplierName;
    }

    public String getContractRangeDate() {
        return contractRangeDate;
    }

    public void setContractRangeDate(String contractRangeDate) {
        this.contractRangeDate = contractRangeDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public String getEditType() {
        return editType;
    }

    public void setEditType(String editType) {
        this.editType = editType;
    }

    public ApproverInfosBean getInfo() {
        return info;
    }

    public void setInfo(ApproverInfosBean info) {
        this.info = info;
    }

    public List<AttachementsDTO> getAttachements() {
        return attachements;
    }

    public void setAttachements(List<AttachementsDTO> attachements) {
        this.attachements = attachements;
    }

    public List<ContractDetilApproversList> getRecords() {
        return records;
    }

    public void setRecords(List<ContractDetilApproversList> records) {
        this.records = records;
    }

    /**
     * Has the same four string fields as ApproveTodoDetailBean.AttachmentFilesDTO but is a
     * distinct type, so values can only move from one kind of list to the other by copying each
     * field.
     */
    public static class AttachementsDTO implements Serializable {
        private String fullPath;
        private String originName;
        private String previewPath;
        private String suffix;

        public String getFullPath() {
            return fullPath;
        }

        public void setFullPath(String fullPath) {
            this.fullPath = fullPath;
        }

        public String getOriginName() {
            return originName;
        }

        public void setOriginName(String originName) {
            this.originName = originName;
        }

        public String getPreviewPath() {
            return previewPath;
        }

        public void setPreviewPath(String previewPath) {
            this.previewPath = previewPath;
        }

        public String getSuffix() {
            return suffix;
        }

        public void setSuffix(String suffix) {
            this.suffix = suffix;
        }
    }
}
