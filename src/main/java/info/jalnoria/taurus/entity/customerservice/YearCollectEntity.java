/*
 * Holds four yearly figures as floats, laid out like MonthCollectEntity with year in place of
 * month: current and last-prefixed real and should values. The same names are doubles in
 * ManageStatiscialEntity, so a year total such as 30000 fits exactly, but values with many
 * significant digits lose precision here.
 */
package info.jalnoria.taurus.entity.customerservice;

public class YearCollectEntity {
    private float lastrealjeyear;
    private float realjeyear;
    private float shouldjeyear;
    private float lastshouldjeyear;

    public float getLastrealjeyear() {
        return lastrealjeyear;
    }

    public void setLastrealjeyear(float lastrealjeyear) {
        this.lastrealjeyear = lastrealjeyear;
    }

    public float getRealjeyear() {
        return realjeyear;
    }

    public void setRealjeyear(float realjeyear) {
        this.realjeyear = realjeyear;
    }

    public float getShouldjeyear() {
        return shouldjeyear;
    }

    public void setShouldjeyear(float shouldjeyear) {
        this.shouldjeyear = shouldjeyear;
    }

    public float getLastshouldjeyear() {
        return lastshouldjeyear;
    }

    public void setLastshouldjeyear(float lastshouldjeyear) {
        this.lastshouldjeyear = lastshouldjeyear;
    }
}
