/*
 * Carries one report's fields for a top row of an expandable list. Its report items live in the
 * sub item list inherited from AbstractExpandableItem. The fixed item type and level of zero place
 * it at the root of the tree, above the lv1 and lv2 rows.
 */
package info.jalnoria.taurus.entity.customerservice.inspection;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

/** An inspection report (group row of the expandable exception list); its report items are added as sub items once fetched. */
public class InspectionProcessReport extends AbstractExpandableItem<InspectionProcessReportItem> implements MultiItemEntity, Serializable {
    private String id;
    private String processId;
    private String content;
    private String inspectionTime;
    /**
     * Both counts are strings, so any arithmetic or comparison needs parsing first. They are null
     * until set.
     */
    private String exceptionNum;
    private String handleNum;
    /**
     * A per-row UI flag that is false for a new instance. Only setClicked changes it.
     */
    private boolean clicked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getInspectionTime() {
        return inspectionTime;
    }

    public void setInspectionTime(String inspectionTime) {
        this.inspectionTime = inspectionTime;
    }

    public String getExceptionNum() {
        return exceptionNum;
    }

    public void setExceptionNum(String exceptionNum) {
        this.exceptionNum = exceptionNum;
    }

    public String getHandleNum() {
        return handleNum;
    }

    public void setHandleNum(String handleNum) {
        this.handleNum = handleNum;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    /**
     * Every report returns type 0, so a multi-type adapter maps all of them to one row layout.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Level 0 marks this as the outermost node when the adapter expands and collapses rows.
     */
    @Override
    public int getLevel() {
        return 0;
    }
}
