/*
 * Holds a fee name, a type string and the unlineFee amount as a double. Because the amount is a
 * double it can pick up binary rounding (0.1 + 0.2 gives 0.30000000000000004), so sums over many
 * rows may need rounding before display.
 */
package info.jalnoria.taurus.entity.customerservice.collection;

/** One filled-in row of the daily collection form. */
public class CollectFeeSaveEntity {
    private String feeName;
    private String type;
    private double unlineFee;

    public String getFeeName() {
        return feeName;
    }

    public void setFeeName(String feeName) {
        this.feeName = feeName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public double getUnlineFee() {
        return unlineFee;
    }

    public void setUnlineFee(double unlineFee) {
        this.unlineFee = unlineFee;
    }
}
