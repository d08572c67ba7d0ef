/*
 * Holds one leave type and the days or units of it a user has left, as plain fields with getters
 * and setters.
 */
package info.jalnoria.taurus.entity.leave;

/**
 * 假期类型人数
 */

public class LeaveTypeEntity {
    private boolean isNewRecord;
    private String userNo;
    private boolean searchFromPage;

    public boolean isSearchFromPage() {
        return searchFromPage;
    }

    public void setSearchFromPage(boolean searchFromPage) {
        this.searchFromPage = searchFromPage;
    }

    /**
     * The setter drops the is prefix, so bean tools see a property named newRecord while the field
     * keeps the name isNewRecord.
     */
    public boolean isNewRecord() {
        return isNewRecord;
    }

    public void setNewRecord(boolean newRecord) {
        isNewRecord = newRecord;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    /**
     * A float, so balances such as 0.5 are held exactly, but it defaults to 0 when never set,
     * which reads the same as no days left.
     */
    public float getRemainHolidays() {
        return remainHolidays;
    }

    public void setRemainHolidays(float remainHolidays) {
        this.remainHolidays = remainHolidays;
    }

    private float remainHolidays;
    private String holidayType;
    private String holidayUnit;
    private String holidayTypeDictLabel;

    public String getHolidayType() {
        return holidayType;
    }

    public void setHolidayType(String holidayType) {
        this.holidayType = holidayType;
    }



    public String getHolidayUnit() {
        return holidayUnit;
    }

    public void setHolidayUnit(String holidayUnit) {
        this.holidayUnit = holidayUnit;
    }

    public String getHolidayTypeDictLabel() {
        return holidayTypeDictLabel;
    }

    public void setHolidayTypeDictLabel(String holidayTypeDictLabel) {
        this.holidayTypeDictLabel = holidayTypeDictLabel;
    }
}
