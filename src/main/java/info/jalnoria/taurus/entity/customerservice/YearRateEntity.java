/*
 * Holds one entry of a yearly rate ranking: current and last-year rates and ranks, a color, and
 * projectId, manageId and ComId with their names. It implements the raw Comparable so that lists
 * of entries sort by yearRate alone; every other field is a plain stored value that plays no part
 * in the ordering.
 */
package info.jalnoria.taurus.entity.customerservice;

public class YearRateEntity implements Comparable {
    private int color;//自己生成成color
    private float yearRate;
    private float lastyearRate;
    private int yearrank;//收缴率排名
    private String projectName;
    private String projectId;
    private String manageId;
    /**
     * Capitalized, so a mapper keyed on field names expects the key ComId, while the accessors are
     * named getComId and setComId.
     */
    private String ComId;
    private String comName;

    private String mangerName;//网格人的名字
    private int lastyearrank;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getYearRate() {
        return yearRate;
    }

    public void setYearRate(float yearRate) {
        this.yearRate = yearRate;
    }

    public float getLastyearRate() {
        return lastyearRate;
    }

    public void setLastyearRate(float lastyearRate) {
        this.lastyearRate = lastyearRate;
    }

    public int getYearrank() {
        return yearrank;
    }

    public void setYearrank(int yearrank) {
        this.yearrank = yearrank;
    }

    public int getLastyearrank() {
        return lastyearrank;
    }

    public void setLastyearrank(int lastyearrank) {
        this.lastyearrank = lastyearrank;
    }


    @Override
    public int compareTo(Object o) {
        // The argument must be a YearRateEntity: any other type fails this cast with
        // ClassCastException, and null fails on entity.yearRate with NullPointerException.
        YearRateEntity entity = (YearRateEntity) o;
        // Float.compareTo gives ascending order, e.g. 0.80 against 0.95 is negative, so
        // Collections.sort puts 0.80 first; equal rates return 0 with no tie-break on other
        // fields, and NaN sorts after every number.
        return (new Float(this.yearRate)).compareTo(new Float(entity.yearRate));
    }

    public String getComName() {
        return comName;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public String getComId() {
        return ComId;
    }

    public void setComId(String comId) {
        ComId = comId;
    }

    public String getMangerName() {
        return mangerName;
    }

    public void setMangerName(String mangerName) {
        this.mangerName = mangerName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getManageId() {
        return manageId;
    }

    public void setManageId(String manageId) {
        this.manageId = manageId;
    }
}
