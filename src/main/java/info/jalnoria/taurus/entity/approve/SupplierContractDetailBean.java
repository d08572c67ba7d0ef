/*
 * Carries the data for one supplier admission under approval: the supplier's identity and
 * description texts, two role flags for the viewer, approver info, two file lists and the approval
 * trail. One nested file type describes both qualification certificates and attachments, giving a
 * full path, a preview path, the original file name and its suffix. It only stores values,
 * computes nothing, and hands its lists back by reference.
 */
package info.jalnoria.taurus.entity.approve;

import info.jalnoria.taurus.entity.contract.ContractDetilApproversList;
import java.io.Serializable;
import java.util.List;

/** Detail of a supplier admission under approval: certificates, files and approval records. */
public class SupplierContractDetailBean implements Serializable {
    private String name;
    private String code;
    private String officeAddress;
    private String legalPerson;
    private String recommendInfo;
    private String scope;
    private String desc;
    private String addSignDesc;
    private String editType;
    /**
     * asker and helper are primitive booleans, so they read false until set, and a missing value
     * can't be told apart from an explicit false. Both can be true at once, since nothing here
     * makes them exclusive.
     */
    private boolean asker;
    private boolean helper;
    /**
     * info is null until setInfo is called, so callers must check it before reading from it.
     */
    private ApproverInfosBean info;
    private List<QualificationCertsDTO> qualificationCerts;
    /**
     * attachements reuses QualificationCertsDTO, so each entry here has the same four fields as a
     * certificate.
     */
    private List<QualificationCertsDTO> attachements;
    private List<ContractDetilApproversList> records;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getOfficeAddress() {
        return officeAddress;
    }

    public void setOfficeAddress(String officeAddress) {
        this.officeAddress = officeAddress;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public String getRecommendInfo() {
        return recommendInfo;
    }

    public void setRecommendInfo(String recommendInfo) {
        this.recommendInfo = recommendInfo;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getAddSignDesc() {
        return addSignDesc;
    }

    public void setAddSignDesc(String addSignDesc) {
        this.addSignDesc = addSignDesc;
    }

    public String getEditType() {
        return editType;
    }

    public void setEditType(String editType) {
        this.editType = editType;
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

    public ApproverInfosBean getInfo() {
        return info;
    }

    public void setInfo(ApproverInfosBean info) {
        this.info = info;
    }

    public List<QualificationCertsDTO> getQualificationCerts() {
        return qualificationCerts;
    }

    public void setQualificationCerts(List<QualificationCertsDTO> qualificationCerts) {
        this.qualificationCerts = qualificationCerts;
    }

    /**
     * Returns the stored list, not a copy, so changes made through it show up in this bean.
     */
    public List<QualificationCertsDTO> getAttachements() {
        return attachements;
    }

    public void setAttachements(List<QualificationCertsDTO> attachements) {
        this.attachements = attachements;
    }

    public List<ContractDetilApproversList> getRecords() {
        return records;
    }

    public void setRecords(List<ContractDetilApproversList> records) {
        this.records = records;
    }

    /**
     * suffix is stored on its own rather than derived from originName, and nothing checks that the
     * two agree. For example, originName "a.pdf" with suffix "jpg" is accepted as is.
     */
    public static class QualificationCertsDTO implements Serializable {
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
