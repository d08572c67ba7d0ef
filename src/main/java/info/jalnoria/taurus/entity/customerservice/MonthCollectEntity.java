/*
 * Holds four monthly figures as floats: current and last-prefixed pairs of the real and should
 * values, each reached only through its own getter and setter. The same names are doubles in
 * ManageStatiscialEntity, so copying from there to here narrows each value to float, which keeps
 * only about seven significant digits.
 */
package info.jalnoria.taurus.entity.customerservice;

public class MonthCollectEntity {
    private float lastrealjemonth;
    private float realjemonth;
    private float shouldjemonth;
    private float lastshouldjemonth;

    public float getLastrealjemonth() {
        return lastrealjemonth;
    }

    public void setLastrealjemonth(float lastrealjemonth) {
        this.lastrealjemonth = lastrealjemonth;
    }

    public float getRealjemonth() {
        return realjemonth;
    }

    public void setRealjemonth(float realjemonth) {
        this.realjemonth = realjemonth;
    }

    public float getShouldjemonth() {
        return shouldjemonth;
    }

    public void setShouldjemonth(float shouldjemonth) {
        this.shouldjemonth = shouldjemonth;
    }

    public float getLastshouldjemonth() {
        return lastshouldjemonth;
    }

    public void setLastshouldjemonth(float lastshouldjemonth) {
        this.lastshouldjemonth = lastshouldjemonth;
    }
}
