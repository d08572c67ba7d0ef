/*
 * Carries the full data of one return visit as eight strings, filled by setters and read by
 * getters with no parsing or checks. It implements Serializable, and because every field is a
 * String the whole object can go through Java serialization.
 */
package info.jalnoria.taurus.entity.returnvisit;

import java.io.Serializable;

/** One return visit with its owner, room, answer and remarks. */
public class ReturnVisitDetailEntity implements Serializable {

    private String visitCode;
    private String visitDate;
    private String visitType;
    private String visitName;
    private String roomcode;
    private String cname;
    private String answer;
    private String remarks;

    public String getVisitCode() {
        return visitCode;
    }

    public void setVisitCode(String visitCode) {
        this.visitCode = visitCode;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }

    public String getVisitType() {
        return visitType;
    }

    public void setVisitType(String visitType) {
        this.visitType = visitType;
    }

    public String getVisitName() {
        return visitName;
    }

    public void setVisitName(String visitName) {
        this.visitName = visitName;
    }

    public String getRoomcode() {
        return roomcode;
    }

    public void setRoomcode(String roomcode) {
        this.roomcode = roomcode;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

}
