/*
 * Stores one day's punch state for display: the in and out times and positions, the status flags
 * that decide which buttons apply, three explanation texts and an optional fill-card request. All
 * flags are Strings rather than numbers or enums, so their codes are compared as text, and the
 * class enforces no allowed values. It holds data only; no method combines or checks the fields.
 */
package info.jalnoria.taurus.entity.attendance;

/** Today's punch record (hisClock): showModel 0 on-duty/1 off-duty, btnFlg 0 may punch, alterBtnFlg 0/1 may fill the on/off card, 2/3 fill-card made. */
public class PunchTimeMultiEntity {

    private String id;
    private String clockInTime;
    private String clockOutTime;
    /**
     * btnFlg is text, so a check for code 0 reads "0".equals(getBtnFlg()). That form also returns
     * false when the flag is null, whereas == would compare identity, not content.
     */
    private String btnFlg;
    private String showModel;
    private String inPosition;
    private String outPosition;
    private String ips;
    private String alterBtnFlg;
    /**
     * updateBtnFlg is separate from btnFlg and alterBtnFlg, and nothing links the three. Each must
     * be set from the same source to stay consistent.
     */
    private String updateBtnFlg;
    private String showExplain1;
    private String showExplain2;
    private String showExplain3;
    /**
     * This is null until setAlterAttendance is called, so getAlterAttendance().getStatusName()
     * throws NullPointerException for a day with no request. Check for null first.
     */
    private AlterAttendance alterAttendance;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClockInTime() {
        return clockInTime;
    }

    public void setClockInTime(String clockInTime) {
        this.clockInTime = clockInTime;
    }

    public String getClockOutTime() {
        return clockOutTime;
    }

    public void setClockOutTime(String clockOutTime) {
        this.clockOutTime = clockOutTime;
    }

    public String getBtnFlg() {
        return btnFlg;
    }

    public void setBtnFlg(String btnFlg) {
        this.btnFlg = btnFlg;
    }

    public String getShowModel() {
        return showModel;
    }

    public void setShowModel(String showModel) {
        this.showModel = showModel;
    }

    public String getInPosition() {
        return inPosition;
    }

    public void setInPosition(String inPosition) {
        this.inPosition = inPosition;
    }

    public String getOutPosition() {
        return outPosition;
    }

    public void setOutPosition(String outPosition) {
        this.outPosition = outPosition;
    }

    public String getIps() {
        return ips;
    }

    public void setIps(String ips) {
        this.ips = ips;
    }

    public String getAlterBtnFlg() {
        return alterBtnFlg;
    }

    public void setAlterBtnFlg(String alterBtnFlg) {
        this.alterBtnFlg = alterBtnFlg;
    }

    public String getUpdateBtnFlg() {
        return updateBtnFlg;
    }

    public void setUpdateBtnFlg(String updateBtnFlg) {
        this.updateBtnFlg = updateBtnFlg;
    }

    public String getShowExplain1() {
        return showExplain1;
    }

    public void setShowExplain1(String showExplain1) {
        this.showExplain1 = showExplain1;
    }

    public String getShowExplain2() {
        return showExplain2;
    }

    public void setShowExplain2(String showExplain2) {
        this.showExplain2 = showExplain2;
    }

    public String getShowExplain3() {
        return showExplain3;
    }

    public void setShowExplain3(String showExplain3) {
        this.showExplain3 = showExplain3;
    }

    public AlterAttendance getAlterAttendance() {
        return alterAttendance;
    }

    public void setAlterAttendance(AlterAttendance alterAttendance) {
        this.alterAttendance = alterAttendance;
    }

    /** the fill-card request made for the day, if any */
    public static class AlterAttendance {
        /**
         * The only state a request carries here is its status name as text.
         */
        private String statusName;

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }
    }
}
