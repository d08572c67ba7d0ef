/*
 * Describes one exception found at an inspection spot for display: where and when it was found,
 * who checked it, the exception text and images, and how it was handled and reviewed. Every value
 * is a string, including the date and image references, and the accessors neither parse nor check
 * them.
 */
package info.jalnoria.taurus.entity.customerservice.inspection;

import java.io.Serializable;

/**
 * Implements Serializable and has only String fields, so an instance can go through Java
 * serialization as a whole.
 */
public class InspectionProcessExceDetailNew implements Serializable {
    /**
     * spotCode is the only identifier and is a string. No equals or hashCode is defined, so two
     * instances with the same spotCode are still different objects.
     */
    private String spotCode;                    // 检查点Id
    private String projectName;                // 项目名称
    private String spotName;                // 检查点名称
    private String spotType;                // 检查点类型
    private String inspectType;                // 检查项目
    private String location;                // 位置情况
    /**
     * Stored as text, so sorting or comparing inspection times needs parsing by the caller; no
     * format is fixed here.
     */
    private String inspectDate;                // 检查时间
    private String staff;                    // 检查人
    private String spotInsStatus;            // 检查内容
    private String exDetail;                // 异常情况
    /**
     * field and fields differ by one letter and hold separate values; mixing up their accessors
     * compiles without warning.
     */
    private String field;                // 异常情况--push
    /**
     * Each image value is one string; this class neither splits nor validates it.
     */
    private String exImgUrl;                // 异常描述－－图像
    private String fixImg;                    // 整改图片
    private String fields;                    // 内容处理
    /**
     * The field and its accessors are spelled ramark, so a serializer working from accessor names
     * would use ramark as the key.
     */
    private String ramark;                    // 处理意见及状况
    private String opinion;                    // 审核意见及状况

    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }


    public String getFixImg() {
        return fixImg;
    }

    public void setFixImg(String fixImg) {
        this.fixImg = fixImg;
    }

    public String getFields() {
        return fields;
    }

    public void setFields(String fields) {
        this.fields = fields;
    }

    public String getRamark() {
        return ramark;
    }

    public void setRamark(String ramark) {
        this.ramark = ramark;
    }

    public String getSpotCode() {
        return spotCode;
    }

    public void setSpotCode(String spotCode) {
        this.spotCode = spotCode;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getSpotName() {
        return spotName;
    }

    public void setSpotName(String spotName) {
        this.spotName = spotName;
    }

    public String getSpotType() {
        return spotType;
    }

    public void setSpotType(String spotType) {
        this.spotType = spotType;
    }

    public String getInspectType() {
        return inspectType;
    }

    public void setInspectType(String inspectType) {
        this.inspectType = inspectType;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getInspectDate() {
        return inspectDate;
    }

    public void setInspectDate(String inspectDate) {
        this.inspectDate = inspectDate;
    }

    public String getStaff() {
        return staff;
    }

    public void setStaff(String staff) {
        this.staff = staff;
    }

    public String getSpotInsStatus() {
        return spotInsStatus;
    }

    public void setSpotInsStatus(String spotInsStatus) {
        this.spotInsStatus = spotInsStatus;
    }

    public String getExDetail() {
        return exDetail;
    }

    public void setExDetail(String exDetail) {
        this.exDetail = exDetail;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getExImgUrl() {
        return exImgUrl;
    }

    public void setExImgUrl(String exImgUrl) {
        this.exImgUrl = exImgUrl;
    }
}
