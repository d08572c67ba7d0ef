/*
 * Serializable record of one weekly report. It holds string period and text fields, int counts,
 * two UI flags, and two lists of plan rows that both use the nested ThisWeekList. Every getter
 * returns the stored value or list itself, so changing a returned list changes this report.
 */
package info.jalnoria.taurus.entity.dialyweekly;

import java.io.Serializable;
import java.util.List;

/** A weekly report: period, summary, this and next week's plan items, author and comment counts. */
public class WeeklyListEntity implements Serializable {
    private String id;
    private String workContent;
    /**
     * Both ends of the period stay as strings, so any ordering or formatting needs parsing by the
     * caller.
     */
    private String workDateFrom;
    private String workDateTo;
    private String workSummary;
    private String workElse;
    private String nextPlan;
    private String remarks;
    private String imageUrl;
    private String createDate;
    private String createName;
    private String searchCompanyName;
    private String searchOfficeName;
    /**
     * An int code that defaults to 0 when absent, so a 0 cannot be told apart from a missing
     * value.
     */
    private int newWorkType;
    /**
     * Both counts default to 0. They are stored values, not computed from any list here.
     */
    private int commentCount;
    private int totalCount;
    /**
     * UI flags that start false; setChecked and setShow are the only writers in this class.
     */
    private boolean checked;
    private boolean show;
    /**
     * Null until set, so code iterating thisWeekList or nextWeekList must check for null first.
     */
    private List<ThisWeekList> thisWeekList;
    /**
     * Uses the same ThisWeekList type as the current week's list, so one row layout or parser can
     * serve both.
     */
    private List<ThisWeekList> nextWeekList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWorkContent() {
        return workContent;
    }

    public void setWorkContent(String workContent) {
        this.workContent = workContent;
    }

    public String getWorkDateFrom() {
        return workDateFrom;
    }

    public void setWorkDateFrom(String workDateFrom) {
        this.workDateFrom = workDateFrom;
    }

    public String getWorkDateTo() {
        return workDateTo;
    }

    public void setWorkDateTo(String workDateTo) {
        this.workDateTo = workDateTo;
    }

    public String getWorkSummary() {
        return workSummary;
    }

    public void setWorkSummary(String workSummary) {
        this.workSummary = workSummary;
    }

    public String getWorkElse() {
        return workElse;
    }

    public void setWorkElse(String workElse) {
        this.workElse = workElse;
    }

    public String getNextPlan() {
        return nextPlan;
    }

    public void setNextPlan(String nextPlan) {
        this.nextPlan = nextPlan;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getSearchCompanyName() {
        return searchCompanyName;
    }

    public void setSearchCompanyName(String searchCompanyName) {
        this.searchCompanyName = searchCompanyName;
    }

    public String getSearchOfficeName() {
        return searchOfficeName;
    }

    public void setSearchOfficeName(String searchOfficeName) {
        this.searchOfficeName = searchOfficeName;
    }

    public int getNewWorkType() {
        return newWorkType;
    }

    public void setNewWorkType(int newWorkType) {
        this.newWorkType = newWorkType;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public List<ThisWeekList> getThisWeekList() {
        return thisWeekList;
    }

    public void setThisWeekList(List<ThisWeekList> thisWeekList) {
        this.thisWeekList = thisWeekList;
    }

    public List<ThisWeekList> getNextWeekList() {
        return nextWeekList;
    }

    public void setNextWeekList(List<ThisWeekList> nextWeekList) {
        this.nextWeekList = nextWeekList;
    }

    /**
     * Must stay Serializable. The outer class is Serializable and holds lists of this type, so
     * serializing a report with a non-serializable element would throw NotSerializableException.
     */
    public static class ThisWeekList implements Serializable {
        private String id;
        /**
         * The plan and detail texts are free text with no length or content checks here.
         */
        private String weekPlan;
        private String weekDetails;
        /**
         * weekStatus is a string and planStatus an int, so compare the first with equals and the
         * second with ==.
         */
        private String weekStatus;
        /**
         * Defaults to 0 when not set.
         */
        private int planStatus;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getWeekPlan() {
            return weekPlan;
        }

        public void setWeekPlan(String weekPlan) {
            this.weekPlan = weekPlan;
        }

        public String getWeekDetails() {
            return weekDetails;
        }

        public void setWeekDetails(String weekDetails) {
            this.weekDetails = weekDetails;
        }

        public String getWeekStatus() {
            return weekStatus;
        }

        public void setWeekStatus(String weekStatus) {
            this.weekStatus = weekStatus;
        }

        public int getPlanStatus() {
            return planStatus;
        }

        public void setPlanStatus(int planStatus) {
            this.planStatus = planStatus;
        }
    }
}
