/*
 * Holds one camera channel's device name, channel name, cover image URL and combined identifier as
 * plain strings with getters and setters.
 */
package info.jalnoria.taurus.lecheng.business.entity;

/**
 * 设备通道：所属设备名、名称、封面图、通道标识
 */
public class ChannelInfo {

    private String deviceName;
    /**
     * As filled by Business.getChannelList, this is channelId + "$" + deviceId, so splitting it on
     * "$" gives back both ids.
     */
    private String uuid;
    private String name;
    private String backgroudImgURL;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBackgroudImgURL() {
        return backgroudImgURL;
    }

    public void setBackgroudImgURL(String backgroudImgURL) {
        this.backgroudImgURL = backgroudImgURL;
    }
}
