/*
 * List row of type 1 that carries the fields of one inspection report record, each set from
 * outside: id, name, creation date, sort number, area, error status, result, and operator and
 * handling flags. Almost every field is a String, including sortNo and isNewRecord, so any
 * ordering or true/false test on them is left to callers and works on text. Only createDate is
 * typed, as java.util.Date.
 */
package info.jalnoria.taurus.entity.customerservice.inspection;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Date;

public class InspectionProcessReportItem implements MultiItemEntity {
    private String id;
    private String searchFromPage;
    private String isNewRecord;
    /**
     * The getter and setter pass the same mutable Date object through, so a caller who changes it
     * afterwards also changes this item's date.
     */
    private Date createDate;
    private String name;
    private String areaFlg;
    /**
     * Stored as text, so sorting on this field as a String puts "10" before "9".
     */
    private String sortNo;
    private String errStatus;
    private String result;
    private String operatorFlg;
    private String handleFlg;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSearchFromPage() {
        return searchFromPage;
    }

    public void setSearchFromPage(String searchFromPage) {
        this.searchFromPage = searchFromPage;
    }

    public String getIsNewRecord() {
        return isNewRecord;
    }

    public void setIsNewRecord(String isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAreaFlg() {
        return areaFlg;
    }

    public void setAreaFlg(String areaFlg) {
        this.areaFlg = areaFlg;
    }

    public String getSortNo() {
        return sortNo;
    }

    public void setSortNo(String sortNo) {
        this.sortNo = sortNo;
    }

    public String getErrStatus() {
        return errStatus;
    }

    public void setErrStatus(String errStatus) {
        this.errStatus = errStatus;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getOperatorFlg() {
        return operatorFlg;
    }

    public void setOperatorFlg(String operatorFlg) {
        this.operatorFlg = operatorFlg;
    }

    public String getHandleFlg() {
        return handleFlg;
    }

    public void setHandleFlg(String handleFlg) {
        this.handleFlg = handleFlg;
    }

    /**
     * Returns 1, which places this row between the category row (0) and the content row (3) in the
     * list.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
