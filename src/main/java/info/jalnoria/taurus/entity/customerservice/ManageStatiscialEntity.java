/*
 * Maps one JSON record of per-company figures to fields through Gson's SerializedName: identifiers
 * and names, current and last-prefixed month and year figures, rank values and a people ranking.
 * Each annotation repeats its field's own name, so it pins the JSON key to that spelling even if
 * the Java field is later renamed. When read by Gson, keys missing from the JSON leave Strings
 * null and numbers at zero. Every getter and setter only reads or writes its one field.
 */
package info.jalnoria.taurus.entity.customerservice;

import com.google.gson.annotations.SerializedName;

public class ManageStatiscialEntity {

    /**
     * comId : 1
     * comName : 广州xxxx项目
     * lastMonthRank : 0.95
     * lastYearRank : 0.80
     * lastrealjemonth : 1000
     * lastrealjeyear : 20000
     * lastshouldjemonth : 20000
     * lastshouldjeyear : 25000
     * monthRank : 0.96
     * peopleRanking : 10
     * realjemonth : 5000
     * realjeyear : 30000
     * shouldjemonth : 60000
     * shouldjeyear : 50000
     * yearRank : 0.95
     */
    @SerializedName("comId")
    private String comId;
    /**
     * projectId, projectName, mangerId and mangerName are not in the sample record above; they are
     * filled only if the JSON carries keys with exactly these spellings.
     */
    @SerializedName("projectId")
    private String projectId;
    @SerializedName("projectName")
    private String projectName;
    @SerializedName("mangerId")
    private String mangerId;
    @SerializedName("mangerName")
    private String mangerName;
    @SerializedName("comName")
    private String comName;
    /**
     * Rank values are float while the month and year figures below are double; the sample shows
     * ranks as fractions such as 0.95.
     */
    @SerializedName("lastMonthRank")
    private float lastMonthRank;
    @SerializedName("lastYearRank")
    private float lastYearRank;
    /**
     * Each last-prefixed field pairs with the unprefixed field of the same suffix, e.g.
     * lastrealjemonth 1000 beside realjemonth 5000 in the sample; no difference or ratio between
     * them is computed here, so callers derive any change themselves.
     */
    @SerializedName("lastrealjemonth")
    private double lastrealjemonth;
    @SerializedName("lastrealjeyear")
    private double lastrealjeyear;
    @SerializedName("lastshouldjemonth")
    private double lastshouldjemonth;
    @SerializedName("lastshouldjeyear")
    private double lastshouldjeyear;
    @SerializedName("monthRank")
    private float monthRank;
    /**
     * peopleRanking is an int, so when read by Gson a JSON value with a fraction such as 10.5
     * fails to parse rather than being rounded.
     */
    @SerializedName("peopleRanking")
    private int peopleRanking;
    @SerializedName("realjemonth")
    private double realjemonth;
    @SerializedName("realjeyear")
    private double realjeyear;
    @SerializedName("shouldjemonth")
    private double shouldjemonth;
    @SerializedName("shouldjeyear")
    private double shouldjeyear;
    /**
     * yearRank is read on its own and not checked against the year figures: in the sample,
     * realjeyear 30000 over shouldjeyear 50000 gives 0.6, while the sample yearRank is 0.95.
     */
    @SerializedName("yearRank")
    private float yearRank;

    public String getComId() {
        return comId;
    }

    public void setComId(String comId) {
        this.comId = comId;
    }

    public String getComName() {
        return comName;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public float getLastMonthRank() {
        return lastMonthRank;
    }

    public void setLastMonthRank(float lastMonthRank) {
        this.lastMonthRank = lastMonthRank;
    }

    public float getLastYearRank() {
        return lastYearRank;
    }

    public void setLastYearRank(float lastYearRank) {
        this.lastYearRank = lastYearRank;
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

    public float getMonthRank() {
        return monthRank;
    }

    public void setMonthRank(float monthRank) {
        this.monthRank = monthRank;
    }

    public int getPeopleRanking() {
        return peopleRanking;
    }

    public void setPeopleRanking(int peopleRanking) {
        this.peopleRanking = peopleRanking;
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

    public float getYearRank() {
        return yearRank;
    }

    public void setYearRank(float yearRank) {
        this.yearRank = yearRank;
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

    public String getMangerId() {
        return mangerId;
    }

    public void setMangerId(String mangerId) {
        this.mangerId = mangerId;
    }

    public String getMangerName() {
        return mangerName;
    }

    public void setMangerName(String mangerName) {
        this.mangerName = mangerName;
    }
}
