/*
 * Carries one online payment record as a serializable bean of five String fields, each with a
 * plain getter and setter and no validation or conversion.
 */
package info.jalnoria.taurus.entity.chargeproject;

import java.io.Serializable;

/***
 * 线上支付记录
 */
public class PayRecordBean implements Serializable {
    private String orderNum;
    private String invoiceStatus;
    private String pdfUrl;
    /**
     * The amount is a String, so it must be parsed before any arithmetic; any text, including
     * null, is stored unchanged.
     */
    private String money;
    private String filed1;

    /**
     * 获取商户订单号
     *
     * @return
     */
    public String getOrderNum() {
        return orderNum;
    }

    /**
     * 设置商户订单号
     *
     * @param orderNum
     */
    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    /**
     * 获取发票状态
     *
     * @return
     */
    public String getInvoiceStatus() {
        return invoiceStatus;
    }

    /**
     * 设置发票状态
     *
     * @param invoiceStatus
     */
    public void setInvoiceStatus(String invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    /**
     * 获取电子发票链接
     *
     * @return
     */
    public String getPdfUrl() {
        return pdfUrl;
    }

    /**
     * 设置电子发票链接
     *
     * @param pdfUrl
     */
    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    /**
     * 获取收款金额
     * @return
     */
    public String getMoney() {
        return money;
    }

    /**
     * 设置收款金额
     * @param money
     */
    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * Stores and returns any String as given; nothing in this class reads or derives a value from
     * it.
     */
    public String getFiled1() {
        return filed1;
    }

    public void setFiled1(String filed1) {
        this.filed1 = filed1;
    }
}
