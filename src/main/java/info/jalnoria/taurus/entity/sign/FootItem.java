/*
 * Stores one sign-in record through plain accessors: an id, a time, position and house texts,
 * remarks and an image field, none of them parsed or checked.
 */
package info.jalnoria.taurus.entity.sign;

/** A visit sign-in as the footprint lists show it; imageUrl holds ';'-separated paths under imgbase. */
public class FootItem {

    private String id;
    /**
     * A primitive long, so an unset time reads as 0 and is never null; this class fixes no unit
     * for it.
     */
    private long signInTime;
    private String signInPosition;
    private String signInHouse;
    private String remarks;
    /**
     * Kept as one whole string; this class does no splitting, so any breaking into separate paths
     * happens in the code that reads it.
     */
    private String imageUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getSignInTime() {
        return signInTime;
    }

    public void setSignInTime(long signInTime) {
        this.signInTime = signInTime;
    }

    public String getSignInPosition() {
        return signInPosition;
    }

    public void setSignInPosition(String signInPosition) {
        this.signInPosition = signInPosition;
    }

    public String getSignInHouse() {
        return signInHouse;
    }

    public void setSignInHouse(String signInHouse) {
        this.signInHouse = signInHouse;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

}
