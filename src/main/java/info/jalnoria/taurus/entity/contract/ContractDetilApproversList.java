/*
 * A serializable row model that implements the adapter library's MultiItemEntity, so one list can
 * mix layouts for different steps. The caller fills every field through setters, and time stays a
 * String that is never parsed.
 */
package info.jalnoria.taurus.entity.contract;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

/** One step of an approval record (who, what, when, why); itemType picks its row layout. */
public class ContractDetilApproversList implements MultiItemEntity, Serializable {
    private int itemType;
    private String name;
    private String type;
    private String time;
    private String reasonTitle;
    private String backReason;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getReasonTitle() {
        return reasonTitle;
    }

    public void setReasonTitle(String reasonTitle) {
        this.reasonTitle = reasonTitle;
    }

    public String getBackReason() {
        return backReason;
    }

    public void setBackReason(String backReason) {
        this.backReason = backReason;
    }
}
