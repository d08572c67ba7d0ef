/*
 * Carries one fee name with its online and offline totals, plus two page flags held as strings;
 * the accessors only store and return values.
 */
package info.jalnoria.taurus.entity.customerservice.inspection;

public class CollectSumItem {

    private String searchFromPage;
    private String isNewRecord;
    private String feeName;        // 费项名称
    /**
     * Primitive double, so a total that was never set reads 0.0, unlike the nullable Double
     * amounts in CollectFeeDetail; adding into it needs no null check.
     */
    private double onlineFee;            // 线上合计
    private double unlineFee;            // 线下合计


    public String getSearchFromPage() {
        return searchFromPage;
    }

    public void setSearchFromPage(String searchFromPage) {
        this.searchFromPage = searchFromPage;
    }

    public String getIsNewRecord() {
        return isNewRecord;
    }

    public void setIsNewRecord(String isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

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


}
