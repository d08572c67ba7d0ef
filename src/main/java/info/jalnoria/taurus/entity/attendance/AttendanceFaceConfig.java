/*
 * Holds one face-attendance configuration record as a plain Gson data object. Each field carries
 * @SerializedName with its own name, so Gson reads and writes the fields by reflection, and each
 * getter and setter only reads or writes its own field. Nothing here validates or converts a
 * value.
 */
package info.jalnoria.taurus.entity.attendance;

import com.google.gson.annotations.SerializedName;

/**
 * isOpen, the dates, the id and the image path are Strings, while isNewRecord and searchFromPage
 * are booleans; a key missing from the JSON leaves a String field null and a boolean false.
 */
public class AttendanceFaceConfig {

    /**
     * createDate
     */
    @SerializedName("createDate")
    private String createDate;

    /**
     * faceImgPath
     */
    @SerializedName("faceImgPath")
    private String faceImgPath;

    /**
     * groupBy
     */
    @SerializedName("groupBy")
    private String groupBy;

    /**
     * id
     */
    @SerializedName("id")
    private String id;

    /**
     * isNewRecord
     */
    @SerializedName("isNewRecord")
    private boolean isNewRecord;

    /**
     * isOpen
     */
    @SerializedName("isOpen")
    private String isOpen;

    /**
     * searchFromPage
     */
    @SerializedName("searchFromPage")
    private boolean searchFromPage;

    /**
     * updateDate
     */
    @SerializedName("updateDate")
    private String updateDate;

    /**
     * userNo
     */
    @SerializedName("userNo")
    private String userNo;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getFaceImgPath() {
        return faceImgPath;
    }

    public void setFaceImgPath(String faceImgPath) {
        this.faceImgPath = faceImgPath;
    }

    public String getGroupBy() {
        return groupBy;
    }

    public void setGroupBy(String groupBy) {
        this.groupBy = groupBy;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Named isIsNewRecord because the field itself starts with is; renaming this accessor leaves
     * the JSON key unchanged, since the key comes from the annotation.
     */
    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    /**
     * Returns the text exactly as parsed; nothing here checks it against a fixed set of values.
     */
    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public boolean isSearchFromPage() {
        return searchFromPage;
    }

    public void setSearchFromPage(boolean searchFromPage) {
        this.searchFromPage = searchFromPage;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
}
