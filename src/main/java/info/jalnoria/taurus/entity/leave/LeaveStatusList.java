/*
 * Holds one display row of an approval progress list. It implements the adapter library's
 * MultiItemEntity, so a multi-type adapter reads getItemType to choose the row's layout, while the
 * string fields hold what that layout shows. Values are stored and returned unchanged, and strings
 * never set read as null.
 */
package info.jalnoria.taurus.entity.leave;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

/** A row of an application's approval progress list; itemType picks its layout. */
public class LeaveStatusList implements MultiItemEntity, Serializable {
    /**
     * This defaults to 0 until setItemType is called. Every row built without it therefore shares
     * whatever layout is registered for type 0.
     */
    private int itemType;
    private String name;
    /**
     * The status is free text here and apart from approvalType below, so one row can carry both a
     * shown status and an approval kind.
     */
    private String status;
    /**
     * The time stays the server's string, so formatting or ordering needs parsing.
     */
    private String time;
    private String reasonTitle;
    private String backReason;
    /**
     * This is a plain string with no values fixed in this class; code that branches on it must
     * match exact strings.
     */
    private String approvalType;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getApprovalType() {
        return approvalType;
    }

    public void setApprovalType(String approvalType) {
        this.approvalType = approvalType;
    }
}
