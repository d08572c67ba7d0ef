/* Stand-in for ArcSoft's ActiveFileInfo (the library is not served by the registry): activation details, empty here. */
package com.arcsoft.face;

public class ActiveFileInfo {
    private String appId;
    private String sdkKey;

    public String getAppId() {
        return appId;
    }

    public String getSdkKey() {
        return sdkKey;
    }

    @Override
    public String toString() {
        return "ActiveFileInfo{appId='" + appId + "', sdkKey='" + sdkKey + "'}";
    }
}
