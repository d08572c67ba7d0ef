/*
 * Models one month of attendance data parsed by Gson: a list of summary rows and a list of daily
 * rows. Each summary row counts absences, lateness, early leaves, unusual cases and several kinds
 * of leave, with the account details in a nested user bean. Each daily row gives a date as a
 * number and as text, the missed sign-in and sign-out times, and a list of state names. Gson fills
 * fields directly from the annotated keys, so the setters play no part in parsing and run only
 * when code calls them.
 */
package info.jalnoria.taurus.entity.sign;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttendMonthDetailItem {

    /**
     * Gson builds this as an ArrayList of StaticsInfoBean. It stays null, not empty, when the key
     * is absent, so check for null before iterating.
     */
    @SerializedName("staticsInfo")
    private List<StaticsInfoBean> staticsInfo;
    /**
     * Independent of staticsInfo: nothing here matches daily rows to summary rows or keeps the two
     * lists the same length.
     */
    @SerializedName("dailyInfo")
    private List<DailyInfoBean> dailyInfo;

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this
     * object.
     */
    public List<StaticsInfoBean> getStaticsInfo() {
        return staticsInfo;
    }

    public void setStaticsInfo(List<StaticsInfoBean> staticsInfo) {
        this.staticsInfo = staticsInfo;
    }

    public List<DailyInfoBean> getDailyInfo() {
        return dailyInfo;
    }

    public void setDailyInfo(List<DailyInfoBean> dailyInfo) {
        this.dailyInfo = dailyInfo;
    }

    /**
     * A static nested class so Gson can create it without an outer instance. Each element of
     * staticsInfo is one of these rows.
     */
    public static class StaticsInfoBean {

        /**
         * A double, so fractional values such as 0.5 are kept. For the int counters below, Gson
         * would reject a value like 1.5 with a NumberFormatException.
         */
        @SerializedName("absenteeismCount")
        private double absenteeismCount;
        /**
         * Text, while the start and end below are longs. The three are separate keys, and none is
         * derived from another.
         */
        @SerializedName("createDate")
        private String createDate;
        /**
         * A missing key leaves 0, so an unset end cannot be told apart from a zero one; the same
         * holds for createDateStart.
         */
        @SerializedName("createDateEnd")
        private long createDateEnd;
        @SerializedName("createDateStart")
        private long createDateStart;
        /**
         * Whole-number counters like this one default to 0 when the key is absent.
         */
        @SerializedName("earlyCount")
        private int earlyCount;
        @SerializedName("groupBy")
        private String groupBy;
        @SerializedName("isNewRecord")
        private boolean isNewRecord;
        /**
         * Counted separately from laterTime; nothing here keeps the two consistent.
         */
        @SerializedName("laterCount")
        private int laterCount;
        /**
         * Kept as text, so it is never parsed as a duration or related to laterCount.
         */
        @SerializedName("laterTime")
        private String laterTime;
        /**
         * Only an id string; no office details are carried here.
         */
        @SerializedName("officeId")
        private String officeId;
        @SerializedName("otherHolidayCount")
        private double otherHolidayCount;
        @SerializedName("searchFromPage")
        private boolean searchFromPage;
        /**
         * Text like laterTime. Gson also accepts a JSON number or boolean for a String field and
         * stores it as text.
         */
        @SerializedName("unSignInTime")
        private String unSignInTime;
        @SerializedName("unSignOutTime")
        private String unSignOutTime;
        @SerializedName("unusualCount")
        private int unusualCount;
        /**
         * An int, unlike the other holiday counts, which are doubles; a fractional value under
         * this key would fail parsing.
         */
        @SerializedName("unusualHolidayCount")
        private int unusualHolidayCount;
        /**
         * The account this row belongs to, as a nested UserBean; null when the key is absent.
         */
        @SerializedName("user")
        private UserBean user;
        /**
         * One String; nothing here splits it into separate ids.
         */
        @SerializedName("userIds")
        private String userIds;
        /**
         * A double like yearHolidayCount and otherHolidayCount, so values such as 0.5 parse
         * without loss.
         */
        @SerializedName("workHolidayCount")
        private double workHolidayCount;
        @SerializedName("yearHolidayCount")
        private double yearHolidayCount;


        /**
         * Returns the double as parsed; any rounding for display is left to the caller.
         */
        public double getAbsenteeismCount() {
            return absenteeismCount;
        }

        public void setAbsenteeismCount(double absenteeismCount) {
            this.absenteeismCount = absenteeismCount;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public long getCreateDateEnd() {
            return createDateEnd;
        }

        public void setCreateDateEnd(long createDateEnd) {
            this.createDateEnd = createDateEnd;
        }

        public long getCreateDateStart() {
            return createDateStart;
        }

        public void setCreateDateStart(long createDateStart) {
            this.createDateStart = createDateStart;
        }

        public int getEarlyCount() {
            return earlyCount;
        }

        public void setEarlyCount(int earlyCount) {
            this.earlyCount = earlyCount;
        }

        public String getGroupBy() {
            return groupBy;
        }

        public void setGroupBy(String groupBy) {
            this.groupBy = groupBy;
        }

        /**
         * The doubled "Is" only affects bean-style access. Gson reads the isNewRecord key straight
         * into the field through its annotation.
         */
        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        public int getLaterCount() {
            return laterCount;
        }

        public void setLaterCount(int laterCount) {
            this.laterCount = laterCount;
        }

        public String getLaterTime() {
            return laterTime;
        }

        public void setLaterTime(String laterTime) {
            this.laterTime = laterTime;
        }

        public String getOfficeId() {
            return officeId;
        }

        public void setOfficeId(String officeId) {
            this.officeId = officeId;
        }

        public double getOtherHolidayCount() {
            return otherHolidayCount;
        }

        public void setOtherHolidayCount(double otherHolidayCount) {
            this.otherHolidayCount = otherHolidayCount;
        }

        public boolean isSearchFromPage() {
            return searchFromPage;
        }

        public void setSearchFromPage(boolean searchFromPage) {
            this.searchFromPage = searchFromPage;
        }

        public String getUnSignInTime() {
            return unSignInTime;
        }

        public void setUnSignInTime(String unSignInTime) {
            this.unSignInTime = unSignInTime;
        }

        public String getUnSignOutTime() {
            return unSignOutTime;
        }

        public void setUnSignOutTime(String unSignOutTime) {
            this.unSignOutTime = unSignOutTime;
        }

        public int getUnusualCount() {
            return unusualCount;
        }

        public void setUnusualCount(int unusualCount) {
            this.unusualCount = unusualCount;
        }

        public int getUnusualHolidayCount() {
            return unusualHolidayCount;
        }

        public void setUnusualHolidayCount(int unusualHolidayCount) {
            this.unusualHolidayCount = unusualHolidayCount;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public String getUserIds() {
            return userIds;
        }

        public void setUserIds(String userIds) {
            this.userIds = userIds;
        }

        public double getWorkHolidayCount() {
            return workHolidayCount;
        }

        public void setWorkHolidayCount(double workHolidayCount) {
            this.workHolidayCount = workHolidayCount;
        }

        public double getYearHolidayCount() {
            return yearHolidayCount;
        }

        public void setYearHolidayCount(double yearHolidayCount) {
            this.yearHolidayCount = yearHolidayCount;
        }

        /**
         * A static nested account bean that Gson fills from the user object. Every absent key
         * leaves null, false or 0.
         */
        public static class UserBean {

            @SerializedName("admin")
            private boolean admin;
            /**
             * Kept as raw text; no meaning is assigned to its values here.
             */
            @SerializedName("bindCheck")
            private String bindCheck;
            @SerializedName("classesStatus")
            private boolean classesStatus;
            @SerializedName("commentCount")
            private int commentCount;
            @SerializedName("delFlag")
            private String delFlag;
            @SerializedName("deviceId")
            private String deviceId;
            @SerializedName("email")
            private String email;
            /**
             * id and userId are separate keys stored side by side; nothing here checks that they
             * agree.
             */
            @SerializedName("id")
            private String id;
            @SerializedName("lockCount")
            private int lockCount;
            /**
             * Text, unlike the long dates in the summary row, so it is never parsed here.
             */
            @SerializedName("loginDate")
            private String loginDate;
            @SerializedName("loginIp")
            private String loginIp;
            @SerializedName("loginName")
            private String loginName;
            /**
             * mobile and phone are two distinct keys; neither falls back to the other when empty.
             */
            @SerializedName("mobile")
            private String mobile;
            @SerializedName("name")
            private String name;
            @SerializedName("no")
            private String no;
            @SerializedName("phone")
            private String phone;
            /**
             * An int with no codes defined here; its value is only passed through.
             */
            @SerializedName("pwdStatus")
            private int pwdStatus;
            /**
             * Holds all role names in one String, not a list.
             */
            @SerializedName("roleNames")
            private String roleNames;
            @SerializedName("searchFromPage")
            private boolean searchFromPage;
            /**
             * Plain text that is never compared or parsed here.
             */
            @SerializedName("systemVersion")
            private String systemVersion;
            @SerializedName("updateDate")
            private String updateDate;
            @SerializedName("userId")
            private String userId;
            @SerializedName("userPositionId")
            private String userPositionId;
            /**
             * Stored as text even when the JSON holds a number, since Gson turns a numeric token
             * into its String form for a String field.
             */
            @SerializedName("userType")
            private String userType;

            public boolean isAdmin() {
                return admin;
            }

            /**
             * These setters never run during Gson parsing. They only serve code that edits the
             * bean afterwards.
             */
            public void setAdmin(boolean admin) {
                this.admin = admin;
            }

            public String getBindCheck() {
                return bindCheck;
            }

            public void setBindCheck(String bindCheck) {
                this.bindCheck = bindCheck;
            }

            public boolean isClassesStatus() {
                return classesStatus;
            }

            public void setClassesStatus(boolean classesStatus) {
                this.classesStatus = classesStatus;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public void setCommentCount(int commentCount) {
                this.commentCount = commentCount;
            }

            public String getDelFlag() {
                return delFlag;
            }

            public void setDelFlag(String delFlag) {
                this.delFlag = delFlag;
            }

            public String getDeviceId() {
                return deviceId;
            }

            public void setDeviceId(String deviceId) {
                this.deviceId = deviceId;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getLockCount() {
                return lockCount;
            }

            public void setLockCount(int lockCount) {
                this.lockCount = lockCount;
            }

            public String getLoginDate() {
                return loginDate;
            }

            public void setLoginDate(String loginDate) {
                this.loginDate = loginDate;
            }

            public String getLoginIp() {
                return loginIp;
            }

            public void setLoginIp(String loginIp) {
                this.loginIp = loginIp;
            }

            public String getLoginName() {
                return loginName;
            }

            public void setLoginName(String loginName) {
                this.loginName = loginName;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNo() {
                return no;
            }

            public void setNo(String no) {
                this.no = no;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public int getPwdStatus() {
                return pwdStatus;
            }

            public void setPwdStatus(int pwdStatus) {
                this.pwdStatus = pwdStatus;
            }

            public String getRoleNames() {
                return roleNames;
            }

            public void setRoleNames(String roleNames) {
                this.roleNames = roleNames;
            }

            public boolean isSearchFromPage() {
                return searchFromPage;
            }

            public void setSearchFromPage(boolean searchFromPage) {
                this.searchFromPage = searchFromPage;
            }

            public String getSystemVersion() {
                return systemVersion;
            }

            public void setSystemVersion(String systemVersion) {
                this.systemVersion = systemVersion;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUserPositionId() {
                return userPositionId;
            }

            public void setUserPositionId(String userPositionId) {
                this.userPositionId = userPositionId;
            }

            public String getUserType() {
                return userType;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }
        }
    }

    /**
     * Each element of dailyInfo is one of these, holding a single showDate. It is static so Gson
     * can build it on its own.
     */
    public static class DailyInfoBean {

        @SerializedName("groupBy")
        private String groupBy;
        @SerializedName("isNewRecord")
        private boolean isNewRecord;
        /**
         * The daily counterpart of the summary row's laterTime, also kept as text.
         */
        @SerializedName("laterTime")
        private String laterTime;
        @SerializedName("searchFromPage")
        private boolean searchFromPage;
        /**
         * The day as a long, while showDateString carries it as text. Neither is computed from the
         * other here.
         */
        @SerializedName("showDate")
        private long showDate;
        @SerializedName("showDateString")
        private String showDateString;
        /**
         * Daily missed sign-in and sign-out times, kept as text just like the summary row's.
         */
        @SerializedName("unSignInTime")
        private String unSignInTime;
        @SerializedName("unSignOutTime")
        private String unSignOutTime;
        /**
         * Gson fills this with an ArrayList of strings. An absent key gives null and an empty JSON
         * array gives an empty list, so both cases need handling.
         */
        @SerializedName("stateNames")
        private List<String> stateNames;

        public String getGroupBy() {
            return groupBy;
        }

        public void setGroupBy(String groupBy) {
            this.groupBy = groupBy;
        }

        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        public String getLaterTime() {
            return laterTime;
        }

        public void setLaterTime(String laterTime) {
            this.laterTime = laterTime;
        }

        public boolean isSearchFromPage() {
            return searchFromPage;
        }

        public void setSearchFromPage(boolean searchFromPage) {
            this.searchFromPage = searchFromPage;
        }

        /**
         * Returns 0 when the showDate key was absent.
         */
        public long getShowDate() {
            return showDate;
        }

        public void setShowDate(long showDate) {
            this.showDate = showDate;
        }

        public String getShowDateString() {
            return showDateString;
        }

        public void setShowDateString(String showDateString) {
            this.showDateString = showDateString;
        }

        public String getUnSignInTime() {
            return unSignInTime;
        }

        public void setUnSignInTime(String unSignInTime) {
            this.unSignInTime = unSignInTime;
        }

        public String getUnSignOutTime() {
            return unSignOutTime;
        }

        public void setUnSignOutTime(String unSignOutTime) {
            this.unSignOutTime = unSignOutTime;
        }

        /**
         * Returns the stored list, not a copy.
         */
        public List<String> getStateNames() {
            return stateNames;
        }

        /**
         * Keeps the given reference, so the caller's list and this bean share later changes.
         */
        public void setStateNames(List<String> stateNames) {
            this.stateNames = stateNames;
        }
    }
}
