/*
 * Carries eight text values with plain getter and setter pairs; nothing is validated, converted or
 * derived, and every field stays null until its setter runs.
 */
package info.jalnoria.taurus.entity.jiguang;

public class JGExtraExtraJson {
    /**
     * All eight fields are Strings, even those ending in Flg or Status, so callers compare text
     * values rather than booleans or numbers.
     */
    private String field3;
    private String noticeId;
    /**
     * The getter and setter names repeat this spelling exactly, so renaming the field without its
     * accessors breaks bean-style pairing.
     */
    private String bussinessId;
    private String muchFlg;
    private String officeId;
    private String outFlg;
    private String pushType;
    private String opertionStatus;


    public String getField3() {
        return field3;
    }

    public void setField3(String field3) {
        this.field3 = field3;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public String getBussinessId() {
        return bussinessId;
    }

    public void setBussinessId(String bussinessId) {
        this.bussinessId = bussinessId;
    }

    public String getMuchFlg() {
        return muchFlg;
    }

    public void setMuchFlg(String muchFlg) {
        this.muchFlg = muchFlg;
    }

    public String getOfficeId() {
        return officeId;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public String getOutFlg() {
        return outFlg;
    }

    public void setOutFlg(String outFlg) {
        this.outFlg = outFlg;
    }

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public String getOpertionStatus() {
        return opertionStatus;
    }

    public void setOpertionStatus(String opertionStatus) {
        this.opertionStatus = opertionStatus;
    }
}
