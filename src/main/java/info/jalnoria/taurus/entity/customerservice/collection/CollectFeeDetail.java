/*
 * Holds one fee line for collection, with a type, a fee name, online and offline amounts and a
 * reading date, as a serializable bean whose accessors only store and return fields.
 */
package info.jalnoria.taurus.entity.customerservice.collection;

import java.io.Serializable;

public class CollectFeeDetail implements Serializable {

    private String id;
    private String type; //区分是水费还是电费
    private String feeName;                    // 费项名称
    /**
     * Boxed Double, so an amount that was never set reads as null rather than 0.0, and unboxing it
     * into arithmetic would throw a NullPointerException; callers must check first.
     */
    private Double onlineFee;                // 线上金额
    private Double unlineFee;                // 线下金额
    /**
     * Kept as raw text; no date parsing or format check happens here.
     */
    private String workDate;                // 抄表日期


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    public String getFeeName() {
        return feeName;
    }

    public void setFeeName(String feeName) {
        this.feeName = feeName;
    }

    public Double getUnlineFee() {
        return unlineFee;
    }

    public void setUnlineFee(Double unlineFee) {
        this.unlineFee = unlineFee;
    }

    public String getWorkDate() {
        return workDate;
    }

    public void setWorkDate(String workDate) {
        this.workDate = workDate;
    }

    public Double getOnlineFee() {
        return onlineFee;
    }

    public void setOnlineFee(Double onlineFee) {
        this.onlineFee = onlineFee;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
