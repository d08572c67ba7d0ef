/*
 * Holds one travel record as four strings with plain accessors and no parsing or checks.
 */
package info.jalnoria.taurus.entity.travel;

/** A row of my travel records: taskState 1 pending, 2 approved, 9 rejected. */
public class TravelRecordsEntity {

    private String id;
    private String tripType;
    /**
     * Kept as text; nothing here parses it or orders records by it.
     */
    private String createDate;
    /**
     * Text, so checks must use equals rather than ==; null when never set.
     */
    private String taskState;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTripType() {
        return tripType;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getTaskState() {
        return taskState;
    }

    public void setTaskState(String taskState) {
        this.taskState = taskState;
    }

}
