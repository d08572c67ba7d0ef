/*
 * Holds summary figures for one project: int count and people rankings, four float real and should
 * figures for month and year, names, a room count and a list of floor names. Each getter returns
 * its field as stored, so getFloorNames hands back the same list object the setter received, and
 * changes made through it show up here. Unset fields stay null or zero.
 */
package info.jalnoria.taurus.entity.customerservice;

import java.util.List;

public class StatiscialAnalysisEntity {

    /**
     * countRanking : 80
     * peopleRanking : 10
     * projectName : xxxx项目
     * realjemonth : 100
     * realjeyear : 300
     * shouldjemonth : 200
     * shouldjeyear : 600
     */

    private int countRanking;
    private int peopleRanking;
    /**
     * owename and comname do not appear in the sample record above and stay null unless a caller
     * sets them.
     */
    private String owename;
    private String projectName;
    /**
     * The month and year figures are float; in the sample, realjemonth 100 over shouldjemonth 200
     * would give 0.5, but no such ratio is computed or stored here.
     */
    private float shouldjemonth;
    private float shouldjeyear;
    private float realjemonth;
    private float realjeyear;

    private String comname;
    /**
     * roomcount is set independently of floorNames; nothing keeps it equal to the size of that
     * list or to any count taken from it.
     */
    private int roomcount;
    private List<String> floorNames;

    public int getCountRanking() {
        return countRanking;
    }

    public void setCountRanking(int countRanking) {
        this.countRanking = countRanking;
    }

    public int getPeopleRanking() {
        return peopleRanking;
    }

    public void setPeopleRanking(int peopleRanking) {
        this.peopleRanking = peopleRanking;
    }

    public String getOwename() {
        return owename;
    }

    public void setOwename(String owename) {
        this.owename = owename;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public float getShouldjemonth() {
        return shouldjemonth;
    }

    public void setShouldjemonth(float shouldjemonth) {
        this.shouldjemonth = shouldjemonth;
    }

    public float getShouldjeyear() {
        return shouldjeyear;
    }

    public void setShouldjeyear(float shouldjeyear) {
        this.shouldjeyear = shouldjeyear;
    }

    public float getRealjemonth() {
        return realjemonth;
    }

    public void setRealjemonth(float realjemonth) {
        this.realjemonth = realjemonth;
    }

    public float getRealjeyear() {
        return realjeyear;
    }

    public void setRealjeyear(float realjeyear) {
        this.realjeyear = realjeyear;
    }

    public String getComname() {
        return comname;
    }

    public void setComname(String comname) {
        this.comname = comname;
    }

    public int getRoomcount() {
        return roomcount;
    }

    public void setRoomcount(int roomcount) {
        this.roomcount = roomcount;
    }

    public List<String> getFloorNames() {
        return floorNames;
    }

    public void setFloorNames(List<String> floorNames) {
        this.floorNames = floorNames;
    }
}
