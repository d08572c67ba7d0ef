/*
 * Holds one complaint order in full: int codes for status, count and validity, text fields for the
 * complainant, content and media, two class levels as id and name pairs, and a nested handler. The
 * accessors store and return values unchanged, with no checks. The class and its nested
 * ReceptionUserBean are Serializable. Since no serialVersionUID is declared, changing the fields
 * changes the derived one, and earlier serialized copies no longer load.
 */
package info.jalnoria.taurus.entity.complain;

import java.io.Serializable;

/** A complaint order: who complained, how, about what, its class, handler and status. */
public class ComplaintTodoEntity implements Serializable {
    private String id;
    /**
     * An int code that reads 0 when unset, so a missing status can't be told apart from zero.
     */
    private int status;
    /**
     * A plain int that nothing here increments, so its value is only what was set; it is 0 when
     * unset.
     */
    private int overNum;
    /**
     * An int rather than a boolean, with no range check; it is 0 when unset.
     */
    private int valid;
    private String complaintName;
    private String telphone;
    /**
     * A plain string, and nothing here links it to ComplWaysEntity values.
     */
    private String complaintWay;
    private String complaintDate;
    private String roomName;
    private String contents;
    private String remarks;
    /**
     * attachFile and successImages are single strings that nothing here splits or checks.
     */
    private String attachFile;
    private String successImages;
    private String voiceFile;
    /**
     * The class id, class name, child id and child name are four separate fields. Setting an id
     * does not update its name, so each pair must be set together.
     */
    private String complaintClass;
    private String complaintClassName;
    private String complaintClassChild;
    private String complaintClassChildName;
    /**
     * Null until set, so reading the handler's id or name needs a null check first.
     */
    private ReceptionUserBean receptionUser;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getOverNum() {
        return overNum;
    }

    public void setOverNum(int overNum) {
        this.overNum = overNum;
    }

    public int getValid() {
        return valid;
    }

    public void setValid(int valid) {
        this.valid = valid;
    }

    public String getComplaintName() {
        return complaintName;
    }

    public void setComplaintName(String complaintName) {
        this.complaintName = complaintName;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getComplaintWay() {
        return complaintWay;
    }

    public void setComplaintWay(String complaintWay) {
        this.complaintWay = complaintWay;
    }

    public String getComplaintDate() {
        return complaintDate;
    }

    public void setComplaintDate(String complaintDate) {
        this.complaintDate = complaintDate;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getAttachFile() {
        return attachFile;
    }

    public void setAttachFile(String attachFile) {
        this.attachFile = attachFile;
    }

    public String getSuccessImages() {
        return successImages;
    }

    public void setSuccessImages(String successImages) {
        this.successImages = successImages;
    }

    public String getVoiceFile() {
        return voiceFile;
    }

    public void setVoiceFile(String voiceFile) {
        this.voiceFile = voiceFile;
    }

    public String getComplaintClass() {
        return complaintClass;
    }

    public void setComplaintClass(String complaintClass) {
        this.complaintClass = complaintClass;
    }

    public String getComplaintClassName() {
        return complaintClassName;
    }

    public void setComplaintClassName(String complaintClassName) {
        this.complaintClassName = complaintClassName;
    }

    public String getComplaintClassChild() {
        return complaintClassChild;
    }

    public void setComplaintClassChild(String complaintClassChild) {
        this.complaintClassChild = complaintClassChild;
    }

    public String getComplaintClassChildName() {
        return complaintClassChildName;
    }

    public void setComplaintClassChildName(String complaintClassChildName) {
        this.complaintClassChildName = complaintClassChildName;
    }

    public ReceptionUserBean getReceptionUser() {
        return receptionUser;
    }

    public void setReceptionUser(ReceptionUserBean receptionUser) {
        this.receptionUser = receptionUser;
    }

    /**
     * A static nested id/name pair. It is Serializable so the whole order serializes.
     */
    public static class ReceptionUserBean implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
