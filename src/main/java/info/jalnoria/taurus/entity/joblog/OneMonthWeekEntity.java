/*
 * Serialisable bean for a month view of weekly reports, shaped like the daily journal month bean:
 * a current id, the week's report reference, its work item and a list of per-day entries. The
 * per-day ListBean repeats the journal version field for field as a separate class, so the two are
 * not assignable to each other and a change to one does not reach the other. Every member is a
 * plain accessor with no derived values.
 */
package info.jalnoria.taurus.entity.joblog;

import java.io.Serializable;
import java.util.List;

/**
 * 当月周报：id 为本周周报ID，reportWeek 为本周周报，thisWeekList 为本周周报的工作项，list 为当月每天一项（所在周的周报）
 */
public class OneMonthWeekEntity implements Serializable {
    private String id;
    private ReportWeekBean reportWeek;
    /**
     * Holds a single ThisWeekList object, not a collection, so it must be read as one item.
     */
    private ThisWeekList thisWeekList;
    private List<ListBean> list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ReportWeekBean getReportWeek() {
        return reportWeek;
    }

    public void setReportWeek(ReportWeekBean reportWeek) {
        this.reportWeek = reportWeek;
    }

    public ThisWeekList getThisWeekList() {
        return thisWeekList;
    }

    public void setThisWeekList(ThisWeekList thisWeekList) {
        this.thisWeekList = thisWeekList;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 当月的一天：date 为 yyyy-MM-dd，key 为日期数字，id/title 为当天的记录（无记录时 id 为空、title 为"暂无数据"），count 为评论数
     */
    public static class ListBean implements Serializable {
        /**
         * An empty id marks a day with no report, so a check only for null would miss it.
         */
        private String id;
        private String title;
        private String date;
        /**
         * date and key are strings; key compares lexically, so "10" sorts before "9" unless it is
         * parsed first.
         */
        private String key;
        /**
         * An int, so an unset count reads 0.
         */
        private int count;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    /**
     * Week report reference with id and title only.
     */
    public static class ReportWeekBean implements Serializable {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * 本周周报的工作项
     */
    public static class ThisWeekList implements Serializable {
        private String id;
        private String weekPlan;
        /**
         * weekPlan and weekDetails are free-text strings with no length or format check.
         */
        private String weekDetails;
        /**
         * weekStatus is a String code while planStatus is an int, so the two status fields must be
         * compared in different ways.
         */
        private String weekStatus;
        /**
         * A primitive int defaulting to 0, so an unset plan status cannot be told apart from an
         * explicit 0.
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
