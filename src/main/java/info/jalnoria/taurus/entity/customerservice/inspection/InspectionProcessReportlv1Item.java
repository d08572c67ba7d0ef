/*
 * Middle node of the three-level report tree: its type and level are both fixed at 1, its children
 * are lv2 items, and it keeps its own list of exceptions.
 */
package info.jalnoria.taurus.entity.customerservice.inspection;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/** Second row level of the inspection progress report: an item with its exceptions; its children are lv2 items. */
public class InspectionProcessReportlv1Item extends AbstractExpandableItem<InspectionProcessReportlv2Item> implements MultiItemEntity {
    private String itemName;
    /**
     * This has the same element type as the lv2 item's list. The getter returns the stored list
     * itself, so changes made through it show in this item.
     */
    private List<InspectionProcessReportExce> exceList;
    /**
     * False unless set.
     */
    private boolean inRoom;

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getLevel() {
        return 1;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public List<InspectionProcessReportExce> getExceList() {
        return exceList;
    }

    public void setExceList(List<InspectionProcessReportExce> exceList) {
        this.exceList = exceList;
    }

    public boolean isInRoom() {
        return inRoom;
    }

    public void setInRoom(boolean inRoom) {
        this.inRoom = inRoom;
    }
}
