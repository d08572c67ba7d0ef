/*
 * Holds one bill as three strings plus a nested fee item. Both classes are Serializable, so a bill
 * passes through Java serialization whole.
 */
package info.jalnoria.taurus.entity.chargeproject;

import java.io.Serializable;

/** One monthly bill of a room: month (yyyyMM), fee item, generated and paid states. */
public class UtilityBills implements Serializable {
    private String zjCny;
    private String ext1;
    private String ext2;
    /**
     * Null until set, so callers must check it before calling getFeeName on it.
     */
    private Feeitem feeitem;

    public String getZjCny() {
        return zjCny;
    }

    public void setZjCny(String zjCny) {
        this.zjCny = zjCny;
    }

    public String getExt1() {
        return ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public String getExt2() {
        return ext2;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public Feeitem getFeeitem() {
        return feeitem;
    }

    public void setFeeitem(Feeitem feeitem) {
        this.feeitem = feeitem;
    }

    /**
     * Static nested, so an instance needs no enclosing UtilityBills and can be built on its own.
     */
    public static class Feeitem implements Serializable {
        private String feeName;

        public String getFeeName() {
            return feeName;
        }

        public void setFeeName(String feeName) {
            this.feeName = feeName;
        }
    }
}
