/*
 * Holds one monthly card record as plain fields whose getters and setters store and return values
 * unchanged, with no checks. The class does not implement Serializable, so Java serialization of
 * it throws NotSerializableException.
 */
package info.jalnoria.taurus.entity.chargeproject;

/** A monthly parking card of a room's car (carType 1: motor vehicle; end time in ms). */
public class MonthCardListModel {
    private String id;
    private String projectId;
    /**
     * Defaults to 0 when never set, which is distinct from 1.
     */
    private int carType;
    private String parkName;
    private String carId;
    /**
     * Kept as a long because millisecond times overflow an int: 1,700,000,000,000 is far above the
     * int maximum of 2,147,483,647. When unset it reads 0.
     */
    private long localEndTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public int getCarType() {
        return carType;
    }

    public void setCarType(int carType) {
        this.carType = carType;
    }

    public String getParkName() {
        return parkName;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public long getLocalEndTime() {
        return localEndTime;
    }

    public void setLocalEndTime(long localEndTime) {
        this.localEndTime = localEndTime;
    }
}
