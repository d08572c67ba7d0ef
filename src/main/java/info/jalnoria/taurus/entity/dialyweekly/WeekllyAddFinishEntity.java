/*
 * Serializable row for one weekly plan entry: plan text, details, a text status, an integer plan
 * status and an id.
 */
package info.jalnoria.taurus.entity.dialyweekly;

import java.io.Serializable;

public class WeekllyAddFinishEntity implements Serializable {
    /**
     * Each String field defaults to empty text, and weekStatus to "0", so a getter on a new row
     * returns null only after its setter was given null.
     */
    private String weekPlan="";
    private String id="";
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
    private String weekDetails="";
    private String weekStatus="0";
    /**
     * An int counterpart to weekStatus that starts at 0. The two statuses are set independently.
     */
    private int planStatus=0;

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
