/*
 * Pairs an id and name, mangerid and mangerName, with a double ranking and the int field pm, all
 * set and read through plain accessors. Nothing here orders entries, so any sorting by ranking is
 * left to callers.
 */
package info.jalnoria.taurus.entity.customerservice;

public class RankPersonEntity {
    private String mangerid;
    private String mangerName;
    private double ranking;
    private int pm;

    public String getMangerid() {
        return mangerid;
    }

    public void setMangerid(String mangerid) {
        this.mangerid = mangerid;
    }

    public String getMangerName() {
        return mangerName;
    }

    public void setMangerName(String mangerName) {
        this.mangerName = mangerName;
    }

    public double getRanking() {
        return ranking;
    }

    public void setRanking(double ranking) {
        this.ranking = ranking;
    }

    public int getPm() {
        return pm;
    }

    public void setPm(int pm) {
        this.pm = pm;
    }
}
