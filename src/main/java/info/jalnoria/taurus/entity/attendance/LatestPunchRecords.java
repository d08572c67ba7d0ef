/*
 * Carries one row of a punch-record list: clock-in and clock-out times, positions, button flags,
 * status texts and up to three explanation lines, all Strings, plus an int item type. A multi-item
 * list adapter from the imported library reads that type through getItemType to choose the row
 * layout, so setItemType has to be called before the adapter asks for it. No member derives one
 * field from another.
 */
package info.jalnoria.taurus.entity.attendance;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LatestPunchRecords implements MultiItemEntity {
    /**
     * The two codes meant for setItemType; itemType starts at 0, so a row whose type was never set
     * matches neither code.
     */
    public static final int TITLE_CONTENT_FIRST = 1;
    public static final int TITLE_CONTENT = 2;
    private int itemType;

    /**
     * These accessors sit above the field list but work like the rest: a plain read and write of
     * alterStatus and workStatus.
     */
    public String getAlterStatus() {
        return alterStatus;
    }

    public void setAlterStatus(String alterStatus) {
        this.alterStatus = alterStatus;
    }

    public String getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }

    private String id;
    private String clockInTime;
    private String clockOutTime;
    /**
     * btnFlg, alterBtnFlg and updateBtnFlg are Strings, so callers compare them as text, and an
     * unset flag comes back null.
     */
    private String btnFlg;
    private String showModel;
    private String inPosition;
    private String outPosition;
    private String alterBtnFlg;
    private String alterStatus;
    private String workStatus;
    private String updateBtnFlg;
    /**
     * showExplain1 to showExplain3 are independent slots, and an unset slot stays null.
     */
    private String showExplain1;
    private String showExplain2;
    private String showExplain3;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClockInTime() {
        return clockInTime;
    }

    public void setClockInTime(String clockInTime) {
        this.clockInTime = clockInTime;
    }

    public String getClockOutTime() {
        return clockOutTime;
    }

    public void setClockOutTime(String clockOutTime) {
        this.clockOutTime = clockOutTime;
    }

    public String getBtnFlg() {
        return btnFlg;
    }

    public void setBtnFlg(String btnFlg) {
        this.btnFlg = btnFlg;
    }

    public String getShowModel() {
        return showModel;
    }

    public void setShowModel(String showModel) {
        this.showModel = showModel;
    }

    public String getInPosition() {
        return inPosition;
    }

    public void setInPosition(String inPosition) {
        this.inPosition = inPosition;
    }

    public String getOutPosition() {
        return outPosition;
    }

    public void setOutPosition(String outPosition) {
        this.outPosition = outPosition;
    }

    public String getAlterBtnFlg() {
        return alterBtnFlg;
    }

    public void setAlterBtnFlg(String alterBtnFlg) {
        this.alterBtnFlg = alterBtnFlg;
    }

    public String getUpdateBtnFlg() {
        return updateBtnFlg;
    }

    public void setUpdateBtnFlg(String updateBtnFlg) {
        this.updateBtnFlg = updateBtnFlg;
    }

    public String getShowExplain1() {
        return showExplain1;
    }

    public void setShowExplain1(String showExplain1) {
        this.showExplain1 = showExplain1;
    }

    public String getShowExplain2() {
        return showExplain2;
    }

    public void setShowExplain2(String showExplain2) {
        this.showExplain2 = showExplain2;
    }

    public String getShowExplain3() {
        return showExplain3;
    }

    public void setShowExplain3(String showExplain3) {
        this.showExplain3 = showExplain3;
    }

    /**
     * Returns the value last passed to setItemType, or 0 if setItemType was never called.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
