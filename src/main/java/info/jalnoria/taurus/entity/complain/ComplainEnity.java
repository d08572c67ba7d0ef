/*
 * Holds one complaint or advice row as text fields, two int codes and media references. Images
 * come as a list of strings, while successImages and voiceFile are single strings. The accessors
 * store and return values and references unchanged. The class is Serializable, so any list set on
 * it must be serializable too for the whole row to serialize.
 */
package info.jalnoria.taurus.entity.complain;

import java.io.Serializable;
import java.util.List;

/** A complaint or advice as the complaint records list shows it (type "0" complaint, else advice; status codes as in the list). */
public class ComplainEnity implements Serializable {

    private String id;
    /**
     * A String code compared as text, so "0" and 0 differ. Tests should use
     * "0".equals(complaintType), which also copes with null.
     */
    private String complaintType;
    private String projectName;
    private String companyName;
    private String receptionDoName;
    private String positionName;
    private String complaintClassName;
    private String complaintName;
    private String telphone;
    private String complaintDate;
    private String updateDate;
    /**
     * An int code that reads 0 when unset.
     */
    private int status;
    /**
     * An int here, while the check row keeps overType as a String. It reads 0 when unset.
     */
    private int overType;
    private String contents;
    private String remarks;
    /**
     * Held as plain text, and nothing here links it to a ComplWaysEntity.
     */
    private String complaintWay;
    /**
     * Null until set. The getter returns the stored list itself, so a caller's edits change this
     * row.
     */
    private List<String> imageUrlList;
    private String successImages;
    /**
     * One string, and nothing here checks that it points to a readable file.
     */
    private String voiceFile;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getComplaintType() {
        return complaintType;
    }

    public void setComplaintType(String complaintType) {
        this.complaintType = complaintType;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getReceptionDoName() {
        return receptionDoName;
    }

    public void setReceptionDoName(String receptionDoName) {
        this.receptionDoName = receptionDoName;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getComplaintClassName() {
        return complaintClassName;
    }

    public void setComplaintClassName(String complaintClassName) {
        this.complaintClassName = complaintClassName;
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

    public String getComplaintDate() {
        return complaintDate;
    }

    public void setComplaintDate(String complaintDate) {
        this.complaintDate = complaintDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getOverType() {
        return overType;
    }

    public void setOverType(int overType) {
        this.overType = overType;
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

    public String getComplaintWay() {
        return complaintWay;
    }

    public void setComplaintWay(String complaintWay) {
        this.complaintWay = complaintWay;
    }

    public List<String> getImageUrlList() {
        return imageUrlList;
    }

    public void setImageUrlList(List<String> imageUrlList) {
        this.imageUrlList = imageUrlList;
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

}
