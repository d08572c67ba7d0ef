/*
 * Three strings with plain getters and setters; none is validated, and each stays null until set.
 */
package info.jalnoria.taurus.entity.inspection;

/**
 * 巡检点二维码或点详情里的点编号、名称和位置。
 */
public class InspectionSimpleDetailEntity {
    /**
     * The spot code is kept as text, so any leading zeros survive.
     */
    private String spotCode;
    private String spotName;
    private String location;

    public String getSpotCode() {
        return spotCode;
    }

    public void setSpotCode(String spotCode) {
        this.spotCode = spotCode;
    }

    public String getSpotName() {
        return spotName;
    }

    public void setSpotName(String spotName) {
        this.spotName = spotName;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
