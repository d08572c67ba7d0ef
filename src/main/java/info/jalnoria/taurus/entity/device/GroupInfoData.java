/*
 * Group header row for the device list. Item type and level 0 place it above its ChannelInfoNew
 * children, which the inherited sub item list holds.
 */
package info.jalnoria.taurus.entity.device;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import info.jalnoria.taurus.lecheng.business.entity.ChannelInfoNew;

/**
 * 设备分组（设备列表的分组标题行，展开后是它的通道）
 */
public class GroupInfoData extends AbstractExpandableItem<ChannelInfoNew> implements MultiItemEntity {

    /**
     * The group's only field, null until set.
     */
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
