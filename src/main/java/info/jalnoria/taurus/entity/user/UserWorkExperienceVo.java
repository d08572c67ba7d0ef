/*
 * Holds one work-history entry of a user: start and end time, department and title, all Strings
 * with plain accessors. It is Serializable with no serialVersionUID.
 */
package info.jalnoria.taurus.entity.user;

import java.io.Serializable;

public class UserWorkExperienceVo implements Serializable {

    /**
     * The start and end times are Strings that are not ordered or parsed here.
     */
    private String wkStratTime;
    private String wkEndTime;
    private String wkDept;
    private String wkTitle;

    public String getWkStratTime() {
        return wkStratTime;
    }

    public void setWkStratTime(String wkStratTime) {
        this.wkStratTime = wkStratTime;
    }

    public String getWkEndTime() {
        return wkEndTime;
    }

    public void setWkEndTime(String wkEndTime) {
        this.wkEndTime = wkEndTime;
    }

    public String getWkDept() {
        return wkDept;
    }

    public void setWkDept(String wkDept) {
        this.wkDept = wkDept;
    }

    public String getWkTitle() {
        return wkTitle;
    }

    public void setWkTitle(String wkTitle) {
        this.wkTitle = wkTitle;
    }
}
