/*
 * Holds work-area project statistics as a plain mutable bean. It has top-level company fields,
 * three lists of AreaProjectDTO rows, and a list of MonthRanksDTO groups that each wrap further
 * AreaProjectDTO rows under a project name. No method computes anything: every getter returns the
 * field as stored and every setter overwrites it, so values arrive only through setters. Object
 * and list fields start null and numeric fields start at 0 until set, so readers must handle both.
 */
package info.jalnoria.taurus.entity.work;

import java.util.List;

public class WorkAreaProjectEntity {
    private String companyName;
    /**
     * Kept separately from rankNumber, and no code here relates the two, so setting one leaves the
     * other unchanged.
     */
    private int rank;
    private int rankNumber;
    private int count;
    /**
     * Held as text; nothing here parses or checks its format.
     */
    private String dateTime;
    private String sign;
    /**
     * The three year lists share the AreaProjectDTO row type and are set independently; none of
     * them is derived from another.
     */
    private List<AreaProjectDTO> yearProject;
    private List<AreaProjectDTO> yearCname;
    private List<AreaProjectDTO> yearCid;
    /**
     * Outer level of a two-level nesting: each MonthRanksDTO holds its own list, also named
     * monthRanks, of AreaProjectDTO rows.
     */
    private List<MonthRanksDTO> monthRanks;

    public List<MonthRanksDTO> getMonthRanks() {
        // Returns the stored list reference itself, so adding to or removing from the result
        // changes this entity's contents; the same holds for the other list getters.
        return monthRanks;
    }

    public void setMonthRanks(List<MonthRanksDTO> monthRanks) {
        this.monthRanks = monthRanks;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getRankNumber() {
        return rankNumber;
    }

    public void setRankNumber(int rankNumber) {
        this.rankNumber = rankNumber;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public List<AreaProjectDTO> getYearProject() {
        return yearProject;
    }

    public void setYearProject(List<AreaProjectDTO> yearProject) {
        this.yearProject = yearProject;
    }

    public List<AreaProjectDTO> getYearCname() {
        return yearCname;
    }

    public void setYearCname(List<AreaProjectDTO> yearCname) {
        this.yearCname = yearCname;
    }

    public List<AreaProjectDTO> getYearCid() {
        return yearCid;
    }

    public void setYearCid(List<AreaProjectDTO> yearCid) {
        this.yearCid = yearCid;
    }

    /**
     * Static nested row type used by all four lists, so rows can be created without an outer
     * WorkAreaProjectEntity instance.
     */
    public static class AreaProjectDTO {
        /**
         * The four rank values are doubles, unlike the int peopleRanking below, so they can hold
         * fractional values; each reads 0.0 when never set.
         */
        private double monthRank;
        private double lastMonthRank;
        private double yearRank;
        private double lastYearRank;
        /**
         * 参加人数排名
         */
        private int peopleRanking;

        /**
         * A date kept as a plain string, separate from the outer dateTime; neither is checked
         * against the other.
         */
        private String date;
        private String comName;
        private String projectId;
        private String projectName;
        /**
         * Both nested holder types are empty classes, so these fields carry only presence or
         * absence, and they are null until set.
         */
        private MonDTO mon;
        private YearDTO year;
        /**
         * Eight amount doubles in month and year forms, with last-prefixed counterparts. None is
         * computed from another, and an unset one reads 0.0, the same as a stored zero.
         */
        private double realjemonth;
        private double realjeyear;
        private double shouldjemonth;
        private double shouldjeyear;
        private double lastrealjemonth;
        private double lastrealjeyear;
        private double lastshouldjemonth;
        private double lastshouldjeyear;

        public int getPeopleRanking() {
            return peopleRanking;
        }

        public void setPeopleRanking(int peopleRanking) {
            this.peopleRanking = peopleRanking;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getComName() {
            return comName;
        }

        public void setComName(String comName) {
            this.comName = comName;
        }

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public double getRealjemonth() {
            return realjemonth;
        }

        public void setRealjemonth(double realjemonth) {
            this.realjemonth = realjemonth;
        }

        public double getRealjeyear() {
            return realjeyear;
        }

        public void setRealjeyear(double realjeyear) {
            this.realjeyear = realjeyear;
        }

        public double getShouldjemonth() {
            return shouldjemonth;
        }

        public void setShouldjemonth(double shouldjemonth) {
            this.shouldjemonth = shouldjemonth;
        }

        public double getShouldjeyear() {
            return shouldjeyear;
        }

        public void setShouldjeyear(double shouldjeyear) {
            this.shouldjeyear = shouldjeyear;
        }

        public double getLastrealjemonth() {
            return lastrealjemonth;
        }

        public void setLastrealjemonth(double lastrealjemonth) {
            this.lastrealjemonth = lastrealjemonth;
        }

        public double getLastrealjeyear() {
            return lastrealjeyear;
        }

        public void setLastrealjeyear(double lastrealjeyear) {
            this.lastrealjeyear = lastrealjeyear;
        }

        public double getLastshouldjemonth() {
            return lastshouldjemonth;
        }

        public void setLastshouldjemonth(double lastshouldjemonth) {
            this.lastshouldjemonth = lastshouldjemonth;
        }

        public double getLastshouldjeyear() {
            return lastshouldjeyear;
        }

        public void setLastshouldjeyear(double lastshouldjeyear) {
            this.lastshouldjeyear = lastshouldjeyear;
        }

        public double getMonthRank() {
            return monthRank;
        }

        public void setMonthRank(double monthRank) {
            this.monthRank = monthRank;
        }

        public double getLastMonthRank() {
            return lastMonthRank;
        }

        public void setLastMonthRank(double lastMonthRank) {
            this.lastMonthRank = lastMonthRank;
        }

        public double getYearRank() {
            return yearRank;
        }

        public void setYearRank(double yearRank) {
            this.yearRank = yearRank;
        }

        public double getLastYearRank() {
            return lastYearRank;
        }

        public void setLastYearRank(double lastYearRank) {
            this.lastYearRank = lastYearRank;
        }

        public MonDTO getMon() {
            return mon;
        }

        public void setMon(MonDTO mon) {
            this.mon = mon;
        }

        public YearDTO getYear() {
            return year;
        }

        public void setYear(YearDTO year) {
            this.year = year;
        }

        /**
         * Declares no fields or methods, so an instance holds no data.
         */
        public static class YearDTO {
        }

        public static class MonDTO {
        }
    }

    /**
     * Groups rows under one project name; the name is stored alongside the list and is not checked
     * against the rows' own projectName values.
     */
    public static class MonthRanksDTO {
        private String projectName;
        private List<AreaProjectDTO> monthRanks;

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public List<AreaProjectDTO> getMonthRanks() {
            return monthRanks;
        }

        public void setMonthRanks(List<AreaProjectDTO> monthRanks) {
            this.monthRanks = monthRanks;
        }
    }
}
