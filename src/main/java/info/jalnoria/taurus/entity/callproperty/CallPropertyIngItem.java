/*
 * Holds one call-property Ing entry: fee price, fee room id, floor name and project name, all
 * Strings with plain accessors.
 */
package info.jalnoria.taurus.entity.callproperty;

public class CallPropertyIngItem {

    private String feePrice;
    /**
     * feeRoomId has the same name and String type as in the End and history items, so entries of
     * the three kinds can be matched on it.
     */
    private String feeRoomId;
    private String floorName;
    private String projectName;

    public String getFeePrice() {
        return feePrice;
    }

    public void setFeePrice(String feePrice) {
        this.feePrice = feePrice;
    }

    public String getFeeRoomId() {
        return feeRoomId;
    }

    public void setFeeRoomId(String feeRoomId) {
        this.feeRoomId = feeRoomId;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }
}
