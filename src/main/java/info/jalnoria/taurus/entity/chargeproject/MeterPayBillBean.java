/*
 * Holds one meter top-up record as text: the time, the amount, a display form of the amount, an
 * invoice PDF link and an sn.
 */
package info.jalnoria.taurus.entity.chargeproject;

/** One top-up of a meter (amount in cents). */
public class MeterPayBillBean {
    private String payTime;
    /**
     * payAmount is a String, so arithmetic needs parsing first, for example with Long.parseLong,
     * which throws NumberFormatException on null or non-digit text. payAmountDesc is stored
     * separately and is not derived from it.
     */
    private String payAmount;
    private String payAmountDesc;
    private String invoicePdfUrl;
    private String sn;

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getPayAmountDesc() {
        return payAmountDesc;
    }

    public void setPayAmountDesc(String payAmountDesc) {
        this.payAmountDesc = payAmountDesc;
    }

    public String getInvoicePdfUrl() {
        return invoicePdfUrl;
    }

    public void setInvoicePdfUrl(String invoicePdfUrl) {
        this.invoicePdfUrl = invoicePdfUrl;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
