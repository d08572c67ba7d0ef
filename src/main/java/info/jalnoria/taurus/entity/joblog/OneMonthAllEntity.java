/*
 * Models one month of journal data as read from JSON: a list of per-day entries plus one extra
 * entry under the key backItem. The @SerializedName values fix the JSON keys, so Java fields can
 * be renamed without changing the mapping. Both nested beans declare the same eight fields. Every
 * class here is Serializable, so a whole month can be passed as one serialized object.
 */
package info.jalnoria.taurus.entity.joblog;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing this object also serializes the list and backItem, which works because both nested
 * bean classes implement Serializable too.
 */
public class OneMonthAllEntity implements Serializable {

    /**
     * Kept apart from list; it uses its own bean type even though that type has the same fields as
     * ListBean.
     */
    @SerializedName("backItem")
    private BaekItemBean backItem;
    /**
     * Null when the JSON has no list key, so callers must check before iterating.
     */
    @SerializedName("list")
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public BaekItemBean getBackItem() {
        return backItem;
    }

    public void setBackItem(BaekItemBean backItem) {
        this.backItem = backItem;
    }

    /**
     * One day's entry; with Gson, missing numeric keys leave no and count at 0, and missing text
     * keys leave the Strings null.
     */
    public static class ListBean implements Serializable {
        /**
         * no : 9
         * date : 2017-07-13
         * key : 09
         * journalId : 8d6522680b62448cb71062cd6f73b016
         * weekId :
         * journalTitle : 2017-07-13 数据
         * weekTitle :
         * count : 0
         */

        @SerializedName("no")
        private int no;
        /**
         * The date stays a String in year-month-day form; nothing here parses or checks it.
         */
        @SerializedName("date")
        private String date;
        /**
         * Kept as text, so a value like 09 keeps its leading zero, while the int field no holds 9.
         */
        @SerializedName("key")
        private String key;
        @SerializedName("journalId")
        private String journalId;
        @SerializedName("weekId")
        private String weekId;
        @SerializedName("journalTitle")
        private String journalTitle;
        @SerializedName("weekTitle")
        private String weekTitle;
        /**
         * A plain int, so a JSON count must be a whole number to be read into it.
         */
        @SerializedName("count")
        private int count;

        public int getNo() {
            return no;
        }

        public void setNo(int no) {
            this.no = no;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getJournalId() {
            return journalId;
        }

        public void setJournalId(String journalId) {
            this.journalId = journalId;
        }

        public String getWeekId() {
            return weekId;
        }

        public void setWeekId(String weekId) {
            this.weekId = weekId;
        }

        public String getJournalTitle() {
            return journalTitle;
        }

        public void setJournalTitle(String journalTitle) {
            this.journalTitle = journalTitle;
        }

        public String getWeekTitle() {
            return weekTitle;
        }

        public void setWeekTitle(String weekTitle) {
            this.weekTitle = weekTitle;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    /**
     * Same fields and keys as ListBean but a distinct class, so a value of one type cannot be
     * assigned to the other without copying each field.
     */
    public static class BaekItemBean implements Serializable {
        /**
         * no : 9
         * date : 2017-07-13
         * key : 09
         * journalId : 8d6522680b62448cb71062cd6f73b016
         * weekId :
         * journalTitle : 2017-07-13 数据
         * weekTitle :
         * count : 0
         */

        @SerializedName("no")
        private int no;
        @SerializedName("date")
        private String date;
        @SerializedName("key")
        private String key;
        @SerializedName("journalId")
        private String journalId;
        @SerializedName("weekId")
        private String weekId;
        @SerializedName("journalTitle")
        private String journalTitle;
        @SerializedName("weekTitle")
        private String weekTitle;
        @SerializedName("count")
        private int count;

        public int getNo() {
            return no;
        }

        public void setNo(int no) {
            this.no = no;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getJournalId() {
            return journalId;
        }

        public void setJournalId(String journalId) {
            this.journalId = journalId;
        }

        public String getWeekId() {
            return weekId;
        }

        public void setWeekId(String weekId) {
            this.weekId = weekId;
        }

        public String getJournalTitle() {
            return journalTitle;
        }

        public void setJournalTitle(String journalTitle) {
            this.journalTitle = journalTitle;
        }

        public String getWeekTitle() {
            return weekTitle;
        }

        public void setWeekTitle(String weekTitle) {
            this.weekTitle = weekTitle;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
