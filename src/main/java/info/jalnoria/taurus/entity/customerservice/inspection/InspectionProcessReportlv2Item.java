/*
 * Deepest expandable node of the report tree, with type and level fixed at 2 and
 * InspectionProcessReportContentItem children. Besides the item name and exceptions, it carries
 * one handling text string.
 */
package info.jalnoria.taurus.entity.customerservice.inspection;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/** Third row level of the inspection progress report: a room item with its exceptions and handling state. */
public class InspectionProcessReportlv2Item extends AbstractExpandableItem<InspectionProcessReportContentItem> implements MultiItemEntity {
    private String itemName;
    private List<InspectionProcessReportExce> exceList;
    /**
     * Free text that is null until set; nothing here formats it.
     */
    private String contentstrhandle;

    /**
     * Type 2 differs from the 0 and 1 used by the upper levels, so the adapter can give this level
     * its own layout.
     */
    @Override
    public int getItemType() {
        return 2;
    }

    @Override
    public int getLevel() {
        return 2;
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

    public String getContentstrhandle() {
        return contentstrhandle;
    }

    public void setContentstrhandle(String contentstrhandle) {
        this.contentstrhandle = contentstrhandle;
    }
}
