/*
 * The outer class declares no fields and serves only as a home for two static nested types.
 * SumBean carries a fee name with three double amounts. ListBean pairs a workDate string with a
 * list of CollectFeeDetailsListBean, which inherits every SumBean field and accessor and adds
 * none.
 */
package info.jalnoria.taurus.entity.customerservice.inspection;

import java.util.List;

/** A month of collection records: totals per fee type and the days' rows. */
public class CollectFeeDetailItem {

    /**
     * Static, so it needs no outer instance; each amount is a primitive double that reads 0.0
     * until set and is never null.
     */
    public static class SumBean {
        private String feeName;
        private double onlineFee;
        private double unlineFee;
        private double realUnlineFee;

        public String getFeeName() {
            return feeName;
        }

        public void setFeeName(String feeName) {
            this.feeName = feeName;
        }

        public double getOnlineFee() {
            return onlineFee;
        }

        public void setOnlineFee(double onlineFee) {
            this.onlineFee = onlineFee;
        }

        public double getUnlineFee() {
            return unlineFee;
        }

        public void setUnlineFee(double unlineFee) {
            this.unlineFee = unlineFee;
        }

        public double getRealUnlineFee() {
            return realUnlineFee;
        }

        public void setRealUnlineFee(double realUnlineFee) {
            this.realUnlineFee = realUnlineFee;
        }
    }

    /**
     * Because its rows extend SumBean, code written for a SumBean accepts a day row as it is; the
     * list itself is null until set.
     */
    public static class ListBean {
        private String workDate;
        private List<CollectFeeDetailsListBean> collectFeeDetailsList;

        public String getWorkDate() {
            return workDate;
        }

        public void setWorkDate(String workDate) {
            this.workDate = workDate;
        }

        public List<CollectFeeDetailsListBean> getCollectFeeDetailsList() {
            return collectFeeDetailsList;
        }

        public void setCollectFeeDetailsList(List<CollectFeeDetailsListBean> collectFeeDetailsList) {
            this.collectFeeDetailsList = collectFeeDetailsList;
        }

        /** 一天里一种费用的收缴：与合计同样的字段 */
        public static class CollectFeeDetailsListBean extends SumBean {
        }
    }
}
