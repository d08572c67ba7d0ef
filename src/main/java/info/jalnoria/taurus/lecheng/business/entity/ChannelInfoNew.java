package info.jalnoria.taurus.lecheng.business.entity;

import java.io.Serializable;
import java.util.List;

public class ChannelInfoNew implements Serializable {

    private List<Object> channelInfos;

    public List<Object> getChannelInfos() {
        return channelInfos;
    }

    public void setChannelInfos(List<Object> channelInfos) {
        this.channelInfos = channelInfos;
    }

}
