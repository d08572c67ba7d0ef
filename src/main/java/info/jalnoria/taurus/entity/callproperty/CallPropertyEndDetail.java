/*
 * Holds one fee-collection call record as flat text: a name and phone, the project and building,
 * two fee figures, the call date, type and result, a person field and remarks. Every field is a
 * String, including the fee amounts and the date. Any sorting or summing must parse them first,
 * and no field is checked or derived.
 */
package info.jalnoria.taurus.entity.callproperty;

/** A fee-call record with its room's owner and fee, as the call detail screens read it. */
public class CallPropertyEndDetail {
    private String name;
    private String telphone;
    private String projectName;
    private String floorName;
    /**
     * feeCny and feePrice are independent strings. Nothing here relates one to the other or checks
     * that either is numeric, so values such as "" or "n/a" are stored as given.
     */
    private String feeCny;
    private String feePrice;
    /**
     * callDate compares character by character as a String, so values written without leading
     * zeros can sort out of order.
     */
    private String callDate;
    private String callType;
    private String callResult;
    private String person;
    private String remarks;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public String getFeeCny() {
        return feeCny;
    }

    public void setFeeCny(String feeCny) {
        this.feeCny = feeCny;
    }

    public String getFeePrice() {
        return feePrice;
    }

    public void setFeePrice(String feePrice) {
        this.feePrice = feePrice;
    }

    public String getCallDate() {
        return callDate;
    }

    public void setCallDate(String callDate) {
        this.callDate = callDate;
    }

    public String getCallType() {
        return callType;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public String getCallResult() {
        return callResult;
    }

    public void setCallResult(String callResult) {
        this.callResult = callResult;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
