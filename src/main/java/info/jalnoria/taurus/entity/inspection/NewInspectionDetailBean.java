/*
 * Holds the details of one inspection space: its identifiers and project, descriptive text, image
 * and address fields, type and status, a task id, an inspection step count and track, a user name
 * and access key, and a list of DeviceListBean items. It is a plain mutable holder with no logic,
 * and every getter returns what the matching setter stored.
 */
package info.jalnoria.taurus.entity.inspection;

import java.util.List;

public class NewInspectionDetailBean {

    /**
     * insSteps is a primitive int that reads 0 until set, while insTrack below is a String, and
     * nothing here relates the two.
     */
    private int insSteps;
    private String spaceId;
    private String spaceImg;
    private String projectId;
    private String spaceNo;
    private String spaceName;
    private String spaceImgAddress;
    private String spaceDescription;
    private String spaceAddress;
    private String spaceStandard;
    private String spaceType;
    /**
     * spaceType and spaceTypeId are separate Strings that are set independently, so nothing here
     * keeps them consistent.
     */
    private String spaceTypeId;
    private String spaceStatus;
    /**
     * accessKey and username are stored and returned exactly as set, with no checks.
     */
    private String accessKey;
    private String username;
    private String taskId;
    /**
     * insTrack is free text, and its format is not parsed or checked here.
     */
    private String insTrack;
    /**
     * Null until setEquipments is called. The setter keeps the caller's list itself and the getter
     * returns that same list, so adding or removing items through either reference changes what
     * this bean holds.
     */
    private List<DeviceListBean> equipments;

    public String getSpaceTypeId() {
        return spaceTypeId;
    }

    public void setSpaceTypeId(String spaceTypeId) {
        this.spaceTypeId = spaceTypeId;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public String getSpaceImg() {
        return spaceImg;
    }

    public void setSpaceImg(String spaceImg) {
        this.spaceImg = spaceImg;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public int getInsSteps() {
        return insSteps;
    }

    public void setInsSteps(int insSteps) {
        this.insSteps = insSteps;
    }

    public String getSpaceName() {
        return spaceName;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }

    public String getSpaceNo() {
        return spaceNo;
    }

    public void setSpaceNo(String spaceNo) {
        this.spaceNo = spaceNo;
    }

    public String getSpaceAddress() {
        return spaceAddress;
    }

    public void setSpaceAddress(String spaceAddress) {
        this.spaceAddress = spaceAddress;
    }

    public String getSpaceStandard() {
        return spaceStandard;
    }

    public void setSpaceStandard(String spaceStandard) {
        this.spaceStandard = spaceStandard;
    }

    public String getSpaceType() {
        return spaceType;
    }

    public void setSpaceType(String spaceType) {
        this.spaceType = spaceType;
    }

    public List<DeviceListBean> getEquipments() {
        return equipments;
    }

    public void setEquipments(List<DeviceListBean> equipments) {
        this.equipments = equipments;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getSpaceStatus() {
        return spaceStatus;
    }

    public void setSpaceStatus(String spaceStatus) {
        this.spaceStatus = spaceStatus;
    }

    public String getSpaceImgAddress() {
        return spaceImgAddress;
    }

    public void setSpaceImgAddress(String spaceImgAddress) {
        this.spaceImgAddress = spaceImgAddress;
    }

    public String getSpaceDescription() {
        return spaceDescription;
    }

    public void setSpaceDescription(String spaceDescription) {
        this.spaceDescription = spaceDescription;
    }

    public String getInsTrack() {
        return insTrack;
    }

    public void setInsTrack(String insTrack) {
        this.insTrack = insTrack;
    }
}
