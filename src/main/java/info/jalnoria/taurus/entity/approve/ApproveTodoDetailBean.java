/*
 * Gathers the detail of one work task under approval: descriptive strings, three boolean flags,
 * one ApproverInfosBean, the current delay with its own files, three separate attachment lists and
 * the approval records. Two nested classes shape the file and delay data, and CurrentDelayInfoDTO
 * reuses AttachmentFilesDTO, so one file type serves all four file lists. The outer class, both
 * nested classes and the embedded ApproverInfosBean implement Serializable. None of them declares
 * a serialVersionUID, so the runtime derives one from each class's structure, and any change to
 * the fields alters it.
 */
package info.jalnoria.taurus.entity.approve;

import info.jalnoria.taurus.entity.contract.ContractDetilApproversList;
import java.io.Serializable;
import java.util.List;

/** Detail of a work task under approval: task, result, delay and cancel data with their files, and its approval records. */
public class ApproveTodoDetailBean implements Serializable {
    private String name;
    private String officeName;
    /**
     * Start and end dates are Strings, so no ordering between them is checked; an end date earlier
     * than the start date is stored as given.
     */
    private String startDate;
    private String endDate;
    private String taskDesc;
    private String markResult;
    private String resultDesc;
    private String cancelReason;
    private String addSignDesc;
    private String editType;
    /**
     * Three independent flags, all false until set; nothing stops more than one of them from being
     * true at the same time.
     */
    private boolean asker;
    private boolean helper;
    private boolean handler;
    /**
     * A single ApproverInfosBean rather than a list; it stays null unless set.
     */
    private ApproverInfosBean approverInfo;
    /**
     * Null unless a delay is set; its endDate is a separate field and does not change the outer
     * endDate.
     */
    private CurrentDelayInfoDTO currentDelayInfo;
    /**
     * Three separate lists of the same file type, each stored as the reference it is given, so
     * they only share contents if the same list object is passed to two of the setters.
     */
    private List<AttachmentFilesDTO> taskAttachmentFiles;
    private List<AttachmentFilesDTO> resultAttachmentFiles;
    private List<AttachmentFilesDTO> cancelAttachmentFiles;
    /**
     * The approval records use the ContractDetilApproversList type, which the other detail beans
     * in this package use for their histories too.
     */
    private List<ContractDetilApproversList> records;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public String getMarkResult() {
        return markResult;
    }

    public void setMarkResult(String markResult) {
        this.markResult = markResult;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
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

    public boolean isHandler() {
        return handler;
    }

    public void setHandler(boolean handler) {
        this.handler = handler;
    }

    public ApproverInfosBean getApproverInfo() {
        return approverInfo;
    }

    public void setApproverInfo(ApproverInfosBean approverInfo) {
        this.approverInfo = approverInfo;
    }

    public CurrentDelayInfoDTO getCurrentDelayInfo() {
        return currentDelayInfo;
    }

    public void setCurrentDelayInfo(CurrentDelayInfoDTO currentDelayInfo) {
        this.currentDelayInfo = currentDelayInfo;
    }

    public List<AttachmentFilesDTO> getTaskAttachmentFiles() {
        return taskAttachmentFiles;
    }

    public void setTaskAttachmentFiles(List<AttachmentFilesDTO> taskAttachmentFiles) {
        this.taskAttachmentFiles = taskAttachmentFiles;
    }

    public List<AttachmentFilesDTO> getResultAttachmentFiles() {
        return resultAttachmentFiles;
    }

    public void setResultAttachmentFiles(List<AttachmentFilesDTO> resultAttachmentFiles) {
        this.resultAttachmentFiles = resultAttachmentFiles;
    }

    public List<AttachmentFilesDTO> getCancelAttachmentFiles() {
        return cancelAttachmentFiles;
    }

    public void setCancelAttachmentFiles(List<AttachmentFilesDTO> cancelAttachmentFiles) {
        this.cancelAttachmentFiles = cancelAttachmentFiles;
    }

    public List<ContractDetilApproversList> getRecords() {
        return records;
    }

    public void setRecords(List<ContractDetilApproversList> records) {
        this.records = records;
    }

    /**
     * Describes one attached file with four strings; the suffix is stored on its own and is not
     * derived from originName or fullPath here, so it can disagree with them.
     */
    public static class AttachmentFilesDTO implements Serializable {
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

    /**
     * Groups a delay's end date, reason and files; its file list uses the sibling
     * AttachmentFilesDTO and, like the outer lists, is stored by reference.
     */
    public static class CurrentDelayInfoDTO implements Serializable {
        private String endDate;
        private String reason;
        private List<AttachmentFilesDTO> attachmentFiles;

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public List<AttachmentFilesDTO> getAttachmentFiles() {
            return attachmentFiles;
        }

        public void setAttachmentFiles(List<AttachmentFilesDTO> attachmentFiles) {
            this.attachmentFiles = attachmentFiles;
        }
    }
}
