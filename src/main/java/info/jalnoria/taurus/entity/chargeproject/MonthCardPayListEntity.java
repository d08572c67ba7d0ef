/*
 * Holds one payment row as four fields with plain accessors; times and statuses are kept as
 * ready-made strings, not as parsed values.
 */
package info.jalnoria.taurus.entity.chargeproject;

/** One payment of a monthly parking card (amount in cents). */
public class MonthCardPayListEntity {
    private String payTimeStr;
    /**
     * A long of whole units, so 1250 stands for 12.50. When unset it reads 0, so a missing amount
     * and a zero payment look the same.
     */
    private long payAmount;
    private String payStatusStr;
    private String sn;

    public String getPayTimeStr() {
        return payTimeStr;
    }

    public void setPayTimeStr(String payTimeStr) {
        this.payTimeStr = payTimeStr;
    }

    public long getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(long payAmount) {
        this.payAmount = payAmount;
    }

    public String getPayStatusStr() {
        return payStatusStr;
    }

    public void setPayStatusStr(String payStatusStr) {
        this.payStatusStr = payStatusStr;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
