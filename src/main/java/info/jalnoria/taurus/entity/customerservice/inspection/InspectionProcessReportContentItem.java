/*
 * List row of type 3 describing one exception entry: its name, id, handling text and an in-room
 * flag.
 */
package info.jalnoria.taurus.entity.customerservice.inspection;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class InspectionProcessReportContentItem implements  MultiItemEntity {
    private String exceName;
    private String exceId;
    private String strHandle;
    /**
     * A primitive boolean, so it reads false until setInRoom is called.
     */
    private boolean inRoom;

    public String getExceName() {
        return exceName;
    }

    public void setExceName(String exceName) {
        this.exceName = exceName;
    }

    public String getExceId() {
        return exceId;
    }

    public void setExceId(String exceId) {
        this.exceId = exceId;
    }



    public String getStrHandle() {
        return strHandle;
    }

    public void setStrHandle(String strHandle) {
        this.strHandle = strHandle;
    }



    public boolean isInRoom() {
        return inRoom;
    }

    public void setInRoom(boolean inRoom) {
        this.inRoom = inRoom;
    }

    /**
     * Returns 3 so an adapter keyed on item type can tell this row apart from the category row (0)
     * and the report item row (1) in this package.
     */
    @Override
    public int getItemType() {
        return 3;
    }
}
