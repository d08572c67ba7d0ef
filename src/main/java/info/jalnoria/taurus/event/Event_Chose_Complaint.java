/*
 * Carries a chosen complaint class and its child class, each as a code and a display name in four
 * independent string fields. The class has only the implicit no-argument constructor, so all four
 * fields start null and are filled through setters. Nothing keeps a code and its name consistent.
 */
package info.jalnoria.taurus.event;

import java.io.Serializable;

/**
 * <p>描述：选择投诉类型</p>
 */

public class Event_Chose_Complaint implements Serializable{
    private String complaintClass;
    private String complaintClassName;

    private String complaintClassChild;
    private String complaintClassChildName;

    public String getComplaintClass() {
        return complaintClass;
    }

    public void setComplaintClass(String complaintClass) {
        this.complaintClass = complaintClass;
    }

    public String getComplaintClassName() {
        return complaintClassName;
    }

    public void setComplaintClassName(String complaintClassName) {
        this.complaintClassName = complaintClassName;
    }

    public String getComplaintClassChild() {
        return complaintClassChild;
    }

    public void setComplaintClassChild(String complaintClassChild) {
        this.complaintClassChild = complaintClassChild;
    }

    public String getComplaintClassChildName() {
        return complaintClassChildName;
    }

    public void setComplaintClassChildName(String complaintClassChildName) {
        this.complaintClassChildName = complaintClassChildName;
    }
}
