/*
 * Wraps a list of ChannelInfo as one multi-type list item. The type is fixed at 1, so an adapter
 * can tell this row apart from the other item kinds.
 */
package info.jalnoria.taurus.lecheng.business.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 设备分组下的通道列表（设备列表的内容行）
 */
public class ChannelInfoNew implements MultiItemEntity {

    private List<ChannelInfo> channelInfos;

    public List<ChannelInfo> getChannelInfos() {
        return channelInfos;
    }

    public void setChannelInfos(List<ChannelInfo> channelInfos) {
        this.channelInfos = channelInfos;
    }

    /**
     * Returns the constant 1 for every instance, whatever its list holds.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
