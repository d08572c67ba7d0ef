/*
 * Holds one exception record from the new inspection pool. It covers the project and space, the
 * exception itself, device details, who reported it and when, and the handling advice and image.
 * Every field is a string with a plain getter and setter, so typing and checks fall to callers.
 */
package info.jalnoria.taurus.entity.inspection;

/**
 * 新巡检异常池的一条异常详情（excType 1空间/2设备，reportTime为毫秒数）及其处理结果。
 */
public class NewInspectionExceDetailBean {
    private String id;
    private String projectName;
    private String spaceName;
    private String spaceAddress;
    private String spaceDescription;
    private String excName;
    /**
     * Compare with equals. The eq fields describe the device and the space fields describe the
     * location.
     */
    private String excType;
    /**
     * A single string; nothing here splits it into several images.
     */
    private String excImg;
    /**
     * A status code kept as text, null until set.
     */
    private String status;
    private String eqName;
    private String eqNo;
    private String eqType;
    private String eqDescription;
    private String reportUser;
    /**
     * Parse this with Long.parseLong before formatting. A 13-digit millisecond count such as
     * 1000000000000 exceeds the int maximum of 2147483647, so Integer.parseInt would throw
     * NumberFormatException.
     */
    private String reportTime;
    /**
     * Handling advice, null until set.
     */
    private String excAdvice;
    /**
     * The handling image string is kept apart from excImg, so the reported photo and the handling
     * photo stay distinct.
     */
    private String excHandleImg;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getSpaceName() {
        return spaceName;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }

    public String getSpaceAddress() {
        return spaceAddress;
    }

    public void setSpaceAddress(String spaceAddress) {
        this.spaceAddress = spaceAddress;
    }

    public String getSpaceDescription() {
        return spaceDescription;
    }

    public void setSpaceDescription(String spaceDescription) {
        this.spaceDescription = spaceDescription;
    }

    public String getExcName() {
        return excName;
    }

    public void setExcName(String excName) {
        this.excName = excName;
    }

    public String getExcType() {
        return excType;
    }

    public void setExcType(String excType) {
        this.excType = excType;
    }

    public String getExcImg() {
        return excImg;
    }

    public void setExcImg(String excImg) {
        this.excImg = excImg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getEqName() {
        return eqName;
    }

    public void setEqName(String eqName) {
        this.eqName = eqName;
    }

    public String getEqNo() {
        return eqNo;
    }

    public void setEqNo(String eqNo) {
        this.eqNo = eqNo;
    }

    public String getEqType() {
        return eqType;
    }

    public void setEqType(String eqType) {
        this.eqType = eqType;
    }

    public String getEqDescription() {
        return eqDescription;
    }

    public void setEqDescription(String eqDescription) {
        this.eqDescription = eqDescription;
    }

    public String getReportUser() {
        return reportUser;
    }

    public void setReportUser(String reportUser) {
        this.reportUser = reportUser;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public String getExcAdvice() {
        return excAdvice;
    }

    public void setExcAdvice(String excAdvice) {
        this.excAdvice = excAdvice;
    }

    public String getExcHandleImg() {
        return excHandleImg;
    }

    public void setExcHandleImg(String excHandleImg) {
        this.excHandleImg = excHandleImg;
    }
}
