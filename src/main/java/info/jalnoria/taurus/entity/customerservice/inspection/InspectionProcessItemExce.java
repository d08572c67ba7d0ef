/*
 * Holds one exception on an inspection item through handling and audit: the raised image and
 * explanation, the handling result, and the audit result. Handling and audit each have an image
 * string and a list of picked ImageItem objects. Values are stored as given, and status and button
 * codes stay strings.
 */
package info.jalnoria.taurus.entity.customerservice.inspection;

import com.lzy.imagepicker.bean.ImageItem;

import java.io.Serializable;
import java.util.ArrayList;

public class InspectionProcessItemExce implements Serializable {
    /**
     * Primitive long, so an unset period reads 0; this class fixes no time unit for it.
     */
    private long rectificationPeriod;

    public long getRectificationPeriod() {
        return rectificationPeriod;
    }

    public void setRectificationPeriod(long rectificationPeriod) {
        this.rectificationPeriod = rectificationPeriod;
    }

    private String processItemId;
    private String imgUrl;
    private String targetType;
    /**
     * Kept as a String, so comparisons must use string values such as "1", not ints; nothing here
     * rejects codes outside the listed set.
     */
    private String status;//0 为未处理。1为处理。2为自行处理。3为驳回	4为整改时间过期
    private String exceExplain;
    /**
     * The button list is a single string rather than a collection; any parsing into choices
     * happens outside this class.
     */
    private String exceBtnList;
    private String id;
    // 处理减分项时，选择操作结果。0：暂不处理，1：故障已修复，3：更换故障设备
    private String btnCode;
    // 处理减份项时，拍照片，最多3张
    private ArrayList<ImageItem> imgsList;
    /**
     * A separate local id kept next to id; neither one is generated or checked here.
     */
    private String localid;
    /**
     * Audit and handling each keep an image string and a result string. Audit photos go in
     * auditimgsList, while handling photos use imgsList.
     */
    private String auditImgUrl;
    private String auditRes;
    private String handleRes;
    private String handleImgUrl;
    /**
     * result and pdFlg are free strings with no checked values.
     */
    private  String result;
    private String pdFlg;
    private ArrayList<ImageItem> auditimgsList;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getPdFlg() {
        return pdFlg;
    }

    public void setPdFlg(String pdFlg) {
        this.pdFlg = pdFlg;
    }

    public String getProcessItemId() {
        return processItemId;
    }

    public void setProcessItemId(String processItemId) {
        this.processItemId = processItemId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAuditImgUrl() {
        return auditImgUrl;
    }

    public void setAuditImgUrl(String auditImgUrl) {
        this.auditImgUrl = auditImgUrl;
    }



    public String getAuditRes() {
        return auditRes;
    }

    public void setAuditRes(String auditRes) {
        this.auditRes = auditRes;
    }


    public String getExceBtnList() {
        return exceBtnList;
    }

    public void setExceBtnList(String exceBtnList) {
        this.exceBtnList = exceBtnList;
    }

    public String getExceExplain() {
        return exceExplain;
    }

    public void setExceExplain(String exceExplain) {
        this.exceExplain = exceExplain;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBtnCode() {
        return btnCode;
    }

    public void setBtnCode(String btnCode) {
        this.btnCode = btnCode;
    }

    public ArrayList<ImageItem> getImgsList() {
        return imgsList;
    }

    /**
     * The list is stored by reference, so images the caller adds after setting it show up here;
     * the three-photo limit in the field comment is not enforced in this class.
     */
    public void setImgsList(ArrayList<ImageItem> imgsList) {
        this.imgsList = imgsList;
    }

    public ArrayList<ImageItem> getAuditimgsList() {
        return auditimgsList;
    }

    /**
     * Stored by reference like imgsList; a list that was never set reads as null, so callers must
     * check before iterating.
     */
    public void setAuditimgsList(ArrayList<ImageItem> auditimgsList) {
        this.auditimgsList = auditimgsList;
    }

    public String getLocalid() {
        return localid;
    }

    public void setLocalid(String localid) {
        this.localid = localid;
    }

    public String getHandleRes() {
        return handleRes;
    }

    public void setHandleRes(String handleRes) {
        this.handleRes = handleRes;
    }

    public String getHandleImgUrl() {
        return handleImgUrl;
    }

    public void setHandleImgUrl(String handleImgUrl) {
        this.handleImgUrl = handleImgUrl;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
