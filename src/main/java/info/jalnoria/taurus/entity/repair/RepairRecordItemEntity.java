/*
 * Holds one repair record: what is wrong, who reported it and how to reach them, the equipment and
 * area concerned, an attachment, remarks, who received it, and a status. Every field is text
 * except repairDate, which is a long. Each field has a plain getter and setter with no checks, and
 * the class is Serializable.
 */
package info.jalnoria.taurus.entity.repair;

import java.io.Serializable;

public class RepairRecordItemEntity implements Serializable {

    private String contents;
    private String repairCode;
    private String repairPerson;
    private String telphone;
    private String equipmentCode;
    private String equipmentName;
    /**
     * A single String that this class never splits, resolves or checks.
     */
    private String attachFile;
    private String remarks;
    /**
     * A long rather than text, so an unset date reads as 0 instead of null. A caller cannot tell
     * an absent date from a zero one.
     */
    private long repairDate;
    private String receptionPerson;
    private String repairArea;
    /**
     * Free text; no set of allowed status values is enforced here.
     */
    private String status;

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getRepairCode() {
        return repairCode;
    }

    public void setRepairCode(String repairCode) {
        this.repairCode = repairCode;
    }

    public String getRepairPerson() {
        return repairPerson;
    }

    public void setRepairPerson(String repairPerson) {
        this.repairPerson = repairPerson;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getEquipmentCode() {
        return equipmentCode;
    }

    public void setEquipmentCode(String equipmentCode) {
        this.equipmentCode = equipmentCode;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    public String getAttachFile() {
        return attachFile;
    }

    public void setAttachFile(String attachFile) {
        this.attachFile = attachFile;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Returns 0 when no date was ever set.
     */
    public long getRepairDate() {
        return repairDate;
    }

    public void setRepairDate(long repairDate) {
        this.repairDate = repairDate;
    }

    public String getReceptionPerson() {
        return receptionPerson;
    }

    public void setReceptionPerson(String receptionPerson) {
        this.receptionPerson = receptionPerson;
    }

    public String getRepairArea() {
        return repairArea;
    }

    public void setRepairArea(String repairArea) {
        this.repairArea = repairArea;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
