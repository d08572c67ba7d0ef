/*
 * Holds one row of a check list: text fields, a nested office reference and an int status. The
 * accessors store and return values as given. The class and its nested NameBean are Serializable,
 * so a row passes whole through Java serialization.
 */
package info.jalnoria.taurus.entity.check;

import java.io.Serializable;

/** One quality check order in the check lists (status 0 to sign, 1/6/7 to rectify, 2 to audit, 5 to approve, 99 done). */
public class CheckEnity implements Serializable {

    private String id;
    private String content;
    private String initiateName;
    private String initiateDate;
    private String officeName;
    /**
     * A nested id/name pair rather than a flat name like officeName. It may be null, so reading
     * its name needs a null check.
     */
    private NameBean receptionOffice;
    private String receptionName;
    private String processingDate;
    /**
     * An int code that reads 0 when unset, so a row without a status looks like code 0.
     */
    private int status;
    /**
     * A String here, unlike the int overType of the complaint entity, so compare it with equals,
     * not ==.
     */
    private String overType;
    /**
     * A String, not a boolean, so any test depends on the exact text held. It is null when unset.
     */
    private String showAuditButton;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getInitiateName() {
        return initiateName;
    }

    public void setInitiateName(String initiateName) {
        this.initiateName = initiateName;
    }

    public String getInitiateDate() {
        return initiateDate;
    }

    public void setInitiateDate(String initiateDate) {
        this.initiateDate = initiateDate;
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public NameBean getReceptionOffice() {
        return receptionOffice;
    }

    public void setReceptionOffice(NameBean receptionOffice) {
        this.receptionOffice = receptionOffice;
    }

    public String getReceptionName() {
        return receptionName;
    }

    public void setReceptionName(String receptionName) {
        this.receptionName = receptionName;
    }

    public String getProcessingDate() {
        return processingDate;
    }

    public void setProcessingDate(String processingDate) {
        this.processingDate = processingDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOverType() {
        return overType;
    }

    public void setOverType(String overType) {
        this.overType = overType;
    }

    public String getShowAuditButton() {
        return showAuditButton;
    }

    public void setShowAuditButton(String showAuditButton) {
        this.showAuditButton = showAuditButton;
    }

    /**
     * Static nested, so it can be built without a CheckEnity.
     */
    public static class NameBean implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

}
