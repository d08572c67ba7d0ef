/*
 * Holds one call-property End entry: fee price, fee room id, call result, remind id and name, each
 * a String behind a plain getter and setter.
 */
package info.jalnoria.taurus.entity.callproperty;

public class CallPropertyEndItem {

    /**
     * feePrice is text, so sums or comparisons need parsing by the caller, and an unset value
     * comes back null.
     */
    private String feePrice;
    private String feeRoomId;
    private String callResult;
    private String remindId;
    private String name;

    public String getFeePrice() {
        return feePrice;
    }

    public void setFeePrice(String feePrice) {
        this.feePrice = feePrice;
    }

    public String getFeeRoomId() {
        return feeRoomId;
    }

    public void setFeeRoomId(String feeRoomId) {
        this.feeRoomId = feeRoomId;
    }

    public String getCallResult() {
        return callResult;
    }

    public void setCallResult(String callResult) {
        this.callResult = callResult;
    }

    public String getRemindId() {
        return remindId;
    }

    public void setRemindId(String remindId) {
        this.remindId = remindId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
