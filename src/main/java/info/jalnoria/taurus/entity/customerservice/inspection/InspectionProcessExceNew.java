/*
 * Holds one inspection spot's name and completion status as plain strings, read and written only
 * through its getters and setters.
 */
package info.jalnoria.taurus.entity.customerservice.inspection;

/**
 * 巡检点的完成状态（spotInsStatus 5待完成/6已完成）。
 */
public class InspectionProcessExceNew {
    private String spotName;
    /**
     * This is a string, so tests against the status codes need equals, such as
     * "6".equals(getSpotInsStatus()), not ==. It is null until set.
     */
    private String spotInsStatus;

    public String getSpotName() {
        return spotName;
    }

    public void setSpotName(String spotName) {
        this.spotName = spotName;
    }

    public String getSpotInsStatus() {
        return spotInsStatus;
    }

    public void setSpotInsStatus(String spotInsStatus) {
        this.spotInsStatus = spotInsStatus;
    }
}
