/* Stand-in for Baidu Location SDK's LocationClientOption (the library is not served by the registry): holds the request settings. */
package com.baidu.location;

public class LocationClientOption {
    public static final int LOC_SENSITIVITY_HIGHT = 1;
    public static final int LOC_SENSITIVITY_MIDDLE = 2;
    public static final int LOC_SENSITIVITY_LOW = 3;

    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    public LocationMode locationMode = LocationMode.Hight_Accuracy;
    public String coorType = "gcj02";
    public int scanSpan;
    public boolean openGps;
    public boolean isNeedAddress;
    public boolean isNeedLocationDescribe;
    public boolean isNeedPoiList;

    public void setLocationMode(LocationMode mode) {
        locationMode = mode;
    }

    /**
     * Only stored; no coordinate conversion happens here, unlike the SDK.
     */
    public void setCoorType(String type) {
        coorType = type;
    }

    /**
     * Only stored; the SDK repeats fixes at this interval, the stub never does.
     */
    public void setScanSpan(int span) {
        scanSpan = span;
    }

    public void setOpenGps(boolean open) {
        openGps = open;
    }

    public void setAddrType(String type) {
        isNeedAddress = "all".equals(type);
    }

    public void setIsNeedAddress(boolean need) {
        isNeedAddress = need;
    }

    public void setIsNeedLocationDescribe(boolean need) {
        isNeedLocationDescribe = need;
    }

    public void setIsNeedLocationPoiList(boolean need) {
        isNeedPoiList = need;
    }

    /**
     * Ignored, as are the setters below.
     */
    public void setEnableSimulateGps(boolean enable) {
    }

    public void setNeedDeviceDirect(boolean need) {
    }

    public void setLocationNotify(boolean notify) {
    }

    public void setIgnoreKillProcess(boolean ignore) {
    }

    public void SetIgnoreCacheException(boolean ignore) {
    }

    public void setOpenAutoNotifyMode() {
    }

    public void setOpenAutoNotifyMode(int minTimeInterval, int minDistance, int locSensitivity) {
    }
}
