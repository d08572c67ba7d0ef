/*
 * Holds one call-property history entry, with its call result, date and fee room id, as Strings
 * with plain accessors; callDate is text, so sorting by date needs parsing by the caller.
 */
package info.jalnoria.taurus.entity.callproperty;

public class CallPropertyHistoryItem {

    private String callResult;
    private String callDate;
    private String feeRoomId;

    public String getCallResult() {
        return callResult;
    }

    public void setCallResult(String callResult) {
        this.callResult = callResult;
    }

    public String getCallDate() {
        return callDate;
    }

    public void setCallDate(String callDate) {
        this.callDate = callDate;
    }

    public String getFeeRoomId() {
        return feeRoomId;
    }

    public void setFeeRoomId(String feeRoomId) {
        this.feeRoomId = feeRoomId;
    }
}
