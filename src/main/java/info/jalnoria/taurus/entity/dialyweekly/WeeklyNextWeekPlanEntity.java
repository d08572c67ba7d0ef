/*
 * One next-week plan row for editing. Every field starts with a non-null default, so a freshly
 * added row can be bound or sent without null checks.
 */
package info.jalnoria.taurus.entity.dialyweekly;

import java.io.Serializable;

/**
 * 周报的一项下周工作计划；showDeleteIcon 为编辑时是否显示删除按钮
 */
public class WeeklyNextWeekPlanEntity implements Serializable {
    private String id = "";
    private String weekPlan = "";
    /**
     * weekStatus starts as the string "0" and planStatus as the int 0; the two are set
     * independently.
     */
    private String weekStatus = "0";
    private int planStatus = 0;
    /**
     * True for a new row, so the delete button shows unless a caller turns it off.
     */
    private boolean showDeleteIcon = true;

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

    public boolean isShowDeleteIcon() {
        return showDeleteIcon;
    }

    public void setShowDeleteIcon(boolean showDeleteIcon) {
        this.showDeleteIcon = showDeleteIcon;
    }
}
