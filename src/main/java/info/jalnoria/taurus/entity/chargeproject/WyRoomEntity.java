/*
 * Holds one room record with its customer fields, a raw floor object and a selection flag, and the
 * accessors pass values through unchanged. The class does not implement Serializable. The chose
 * flag lives on the object itself, so every holder of the same instance sees a change made through
 * setChose.
 */
package info.jalnoria.taurus.entity.chargeproject;

import com.alibaba.fastjson.JSONObject;

/** A room with its owner (customer), found by the owner search; chose marks the picked one. */
public class WyRoomEntity {
    private String id;
    private String roomName;
    private String cusName;
    private String cusTel;
    private String roomStatus;
    private String createDate;
    /**
     * Area is kept as text, so any arithmetic on it needs parsing first.
     */
    private String buildArea;
    private String roomStyle;
    /**
     * Held as one string rather than a list, and nothing here splits it into separate names.
     */
    private String carNames;
    /**
     * An untyped fastjson map, so its keys aren't checked at compile time. getWyFloor returns the
     * stored object itself, so changes made through it alter this entity.
     */
    private JSONObject wyFloor;
    /**
     * Defaults to false. Under JavaBeans naming, the boolean getter isChose gives the property the
     * name chose.
     */
    private boolean chose;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getCusName() {
        return cusName;
    }

    public void setCusName(String cusName) {
        this.cusName = cusName;
    }

    public String getCusTel() {
        return cusTel;
    }

    public void setCusTel(String cusTel) {
        this.cusTel = cusTel;
    }

    public String getRoomStatus() {
        return roomStatus;
    }

    public void setRoomStatus(String roomStatus) {
        this.roomStatus = roomStatus;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getBuildArea() {
        return buildArea;
    }

    public void setBuildArea(String buildArea) {
        this.buildArea = buildArea;
    }

    public String getRoomStyle() {
        return roomStyle;
    }

    public void setRoomStyle(String roomStyle) {
        this.roomStyle = roomStyle;
    }

    public String getCarNames() {
        return carNames;
    }

    public void setCarNames(String carNames) {
        this.carNames = carNames;
    }

    public JSONObject getWyFloor() {
        return wyFloor;
    }

    public void setWyFloor(JSONObject wyFloor) {
        this.wyFloor = wyFloor;
    }

    public boolean isChose() {
        return chose;
    }

    public void setChose(boolean chose) {
        this.chose = chose;
    }
}
