/*
 * Models a leave-type reply: a flag text, a list of action buttons and a list of leave-type
 * balances, each nested item a LeaveTypeListBean with plain accessors. Nothing is computed; the
 * class only stores what it is given.
 */
package info.jalnoria.taurus.entity.leave;

import info.jalnoria.taurus.entity.approve.ButtonListBean;

import java.util.List;

public class LeaveTypeV2Entity {
    /**
     * getApprover : true
     * buttonList : [{"action":"approve","name":"测试通过"},{"action":"reject","name":"测试拒绝"}]
     * leaveTypeList : [{"groupBy":"all","holidayType":"1","holidayTypeDictLabel":"件假","holidayUnit":"day","isNewRecord":false,"modified":"2018-11-02 18:31:08","remainHolidays":17,"searchFromPage":false},{"groupBy":"all","holidayType":"3","holidayTypeDictLabel":"病事假","holidayUnit":"day","isNewRecord":false,"modified":"2018-09-26 16:34:18","remainHolidays":3,"searchFromPage":false}]
     */

    private String getApprover;
    /**
     * Holds ButtonListBean items in the order given; the list is stored as received and may be
     * null.
     */
    private List<ButtonListBean> buttonList;
    /**
     * Null until set; each element carries one leave type and the remaining amount for it.
     */
    private List<LeaveTypeListBean> leaveTypeList;

    /**
     * The accessor name doubles the get prefix because the field is itself named getApprover; the
     * value is text, so a check must compare against a string such as true.
     */
    public String getGetApprover() {
        return getApprover;
    }

    public void setGetApprover(String getApprover) {
        this.getApprover = getApprover;
    }

    public List<ButtonListBean> getButtonList() {
        return buttonList;
    }

    public void setButtonList(List<ButtonListBean> buttonList) {
        this.buttonList = buttonList;
    }

    public List<LeaveTypeListBean> getLeaveTypeList() {
        return leaveTypeList;
    }

    public void setLeaveTypeList(List<LeaveTypeListBean> leaveTypeList) {
        this.leaveTypeList = leaveTypeList;
    }

    /**
     * Has userNo in addition to the keys in the sample below, so that field stays null when a
     * reply omits it.
     */
    public static class LeaveTypeListBean {
        /**
         * groupBy : all
         * holidayType : 1
         * holidayTypeDictLabel : 件假
         * holidayUnit : day
         * isNewRecord : false
         * modified : 2018-11-02 18:31:08
         * remainHolidays : 17.0
         * searchFromPage : false
         */

        private String groupBy;
        private String holidayType;
        private String holidayTypeDictLabel;
        private String holidayUnit;
        private boolean isNewRecord;
        private String modified;
        private double remainHolidays;
        private boolean searchFromPage;
        private String userNo;

        public String getGroupBy() {
            return groupBy;
        }

        public void setGroupBy(String groupBy) {
            this.groupBy = groupBy;
        }

        public String getHolidayType() {
            return holidayType;
        }

        public void setHolidayType(String holidayType) {
            this.holidayType = holidayType;
        }

        public String getHolidayTypeDictLabel() {
            return holidayTypeDictLabel;
        }

        public void setHolidayTypeDictLabel(String holidayTypeDictLabel) {
            this.holidayTypeDictLabel = holidayTypeDictLabel;
        }

        public String getHolidayUnit() {
            return holidayUnit;
        }

        public void setHolidayUnit(String holidayUnit) {
            this.holidayUnit = holidayUnit;
        }

        /**
         * Named isIsNewRecord and setIsNewRecord so that the bean property name matches the field
         * isNewRecord.
         */
        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        /**
         * The modified time stays text in the sample's date and time form; nothing here parses it.
         */
        public String getModified() {
            return modified;
        }

        public void setModified(String modified) {
            this.modified = modified;
        }

        /**
         * A double, so a balance of 17 comes back as 17.0; LeaveTypeEntity holds the same value as
         * a float.
         */
        public double getRemainHolidays() {
            return remainHolidays;
        }

        public void setRemainHolidays(double remainHolidays) {
            this.remainHolidays = remainHolidays;
        }

        public boolean isSearchFromPage() {
            return searchFromPage;
        }

        public void setSearchFromPage(boolean searchFromPage) {
            this.searchFromPage = searchFromPage;
        }

        public String getUserNo() {
            return userNo;
        }

        public void setUserNo(String userNo) {
            this.userNo = userNo;
        }
    }
}
