/*
 * Holds one check order in full: text fields for the problem, people and dates, two int state
 * codes, image data in two forms and a list of flow steps. Server-side images arrive as strings
 * such as attachFile and successImages, while selImageList holds ImageItem objects, and upload is
 * a flag kept beside them. The accessors store and return references as given, so lists handed in
 * are shared, not copied. The class and its nested flow step are Serializable. Since no
 * serialVersionUID is declared, Java derives one from the class shape, so adding or removing a
 * field makes earlier serialized copies fail with InvalidClassException.
 */
package info.jalnoria.taurus.entity.check;

import com.lzy.imagepicker.bean.ImageItem;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A quality-check order: problem, place, responsible people, deadlines, images and its flow; also kept locally before upload. */
public class CheckDetailEnity implements Serializable {
    private String id;
    /**
     * When unset it reads 0, so a code of 0 can't be told apart from a missing one.
     */
    private int status;
    /**
     * Kept separate from status, and it also defaults to 0.
     */
    private int reviewState;
    private String content;
    private String address;
    /**
     * One string that nothing here splits or checks.
     */
    private String attachFile;
    /**
     * Dates here are strings in whatever form they arrive. Comparing them orders by characters,
     * which matches time order only for fixed-width forms such as yyyy-MM-dd HH:mm:ss.
     */
    private String createDate;
    private String updateDate;
    private String initiateDate;
    private String initiateName;
    private String officeId;
    private String officeName;
    private String receptionId;
    private String receptionName;
    private String receptionOfficeId;
    /**
     * receptionId and receptionUserId are independent fields, so setting one leaves the other as
     * it was.
     */
    private String receptionUserId;
    private String rectifyDate;
    /**
     * A single string that nothing here splits or validates.
     */
    private String typeIds;
    private String inspectionQualityType;
    private String processResult;
    private String successImages;
    private String rejectResult;
    private String overDate;
    private String overResult;
    private String overAuditResult;
    private String appealResult;
    private String appealRejectResult;
    private String reviewDescription;
    private String reviewImg;
    /**
     * Defaults to false. Under JavaBeans naming, the getter isUpload gives the property the name
     * upload.
     */
    private boolean upload;
    /**
     * Typed as ArrayList rather than List, so callers must pass an ArrayList. Serializing this
     * order also serializes the list and each ImageItem in it.
     */
    private ArrayList<ImageItem> selImageList;
    /**
     * Null until set. The getter returns the stored list itself, so adding to it changes this
     * order's flow.
     */
    private List<InspectionQualityFlowsBean> inspectionQualityFlows;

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

    public int getReviewState() {
        return reviewState;
    }

    public void setReviewState(int reviewState) {
        this.reviewState = reviewState;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAttachFile() {
        return attachFile;
    }

    public void setAttachFile(String attachFile) {
        this.attachFile = attachFile;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getInitiateDate() {
        return initiateDate;
    }

    public void setInitiateDate(String initiateDate) {
        this.initiateDate = initiateDate;
    }

    public String getInitiateName() {
        return initiateName;
    }

    public void setInitiateName(String initiateName) {
        this.initiateName = initiateName;
    }

    public String getOfficeId() {
        return officeId;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public String getReceptionId() {
        return receptionId;
    }

    public void setReceptionId(String receptionId) {
        this.receptionId = receptionId;
    }

    public String getReceptionName() {
        return receptionName;
    }

    public void setReceptionName(String receptionName) {
        this.receptionName = receptionName;
    }

    public String getReceptionOfficeId() {
        return receptionOfficeId;
    }

    public void setReceptionOfficeId(String receptionOfficeId) {
        this.receptionOfficeId = receptionOfficeId;
    }

    public String getReceptionUserId() {
        return receptionUserId;
    }

    public void setReceptionUserId(String receptionUserId) {
        this.receptionUserId = receptionUserId;
    }

    public String getRectifyDate() {
        return rectifyDate;
    }

    public void setRectifyDate(String rectifyDate) {
        this.rectifyDate = rectifyDate;
    }

    public String getTypeIds() {
        return typeIds;
    }

    public void setTypeIds(String typeIds) {
        this.typeIds = typeIds;
    }

    public String getInspectionQualityType() {
        return inspectionQualityType;
    }

    public void setInspectionQualityType(String inspectionQualityType) {
        this.inspectionQualityType = inspectionQualityType;
    }

    public String getProcessResult() {
        return processResult;
    }

    public void setProcessResult(String processResult) {
        this.processResult = processResult;
    }

    public String getSuccessImages() {
        return successImages;
    }

    public void setSuccessImages(String successImages) {
        this.successImages = successImages;
    }

    public String getRejectResult() {
        return rejectResult;
    }

    public void setRejectResult(String rejectResult) {
        this.rejectResult = rejectResult;
    }

    public String getOverDate() {
        return overDate;
    }

    public void setOverDate(String overDate) {
        this.overDate = overDate;
    }

    public String getOverResult() {
        return overResult;
    }

    public void setOverResult(String overResult) {
        this.overResult = overResult;
    }

    public String getOverAuditResult() {
        return overAuditResult;
    }

    public void setOverAuditResult(String overAuditResult) {
        this.overAuditResult = overAuditResult;
    }

    public String getAppealResult() {
        return appealResult;
    }

    public void setAppealResult(String appealResult) {
        this.appealResult = appealResult;
    }

    public String getAppealRejectResult() {
        return appealRejectResult;
    }

    public void setAppealRejectResult(String appealRejectResult) {
        this.appealRejectResult = appealRejectResult;
    }

    public String getReviewDescription() {
        return reviewDescription;
    }

    public void setReviewDescription(String reviewDescription) {
        this.reviewDescription = reviewDescription;
    }

    public String getReviewImg() {
        return reviewImg;
    }

    public void setReviewImg(String reviewImg) {
        this.reviewImg = reviewImg;
    }

    public boolean isUpload() {
        return upload;
    }

    public void setUpload(boolean upload) {
        this.upload = upload;
    }

    public ArrayList<ImageItem> getSelImageList() {
        return selImageList;
    }

    public void setSelImageList(ArrayList<ImageItem> selImageList) {
        this.selImageList = selImageList;
    }

    public List<InspectionQualityFlowsBean> getInspectionQualityFlows() {
        return inspectionQualityFlows;
    }

    public void setInspectionQualityFlows(List<InspectionQualityFlowsBean> inspectionQualityFlows) {
        this.inspectionQualityFlows = inspectionQualityFlows;
    }

    /**
     * Static nested, so each step can be built without an enclosing order. It is Serializable
     * because the outer class serializes its flow list.
     */
    public static class InspectionQualityFlowsBean implements Serializable {
        private String nodeName;
        /**
         * A String here, while the complaint flow node keeps nodeType as an int.
         */
        private String nodeType;
        /**
         * An int flag that defaults to 0. Because the field is named isGrey, the getter is
         * getIsGrey and the bean property is isGrey, not grey.
         */
        private int isGrey;
        private String operationName;
        private String operatingDate;

        public String getNodeName() {
            return nodeName;
        }

        public void setNodeName(String nodeName) {
            this.nodeName = nodeName;
        }

        public String getNodeType() {
            return nodeType;
        }

        public void setNodeType(String nodeType) {
            this.nodeType = nodeType;
        }

        public int getIsGrey() {
            return isGrey;
        }

        public void setIsGrey(int isGrey) {
            this.isGrey = isGrey;
        }

        public String getOperationName() {
            return operationName;
        }

        public void setOperationName(String operationName) {
            this.operationName = operationName;
        }

        public String getOperatingDate() {
            return operatingDate;
        }

        public void setOperatingDate(String operatingDate) {
            this.operatingDate = operatingDate;
        }
    }
}
