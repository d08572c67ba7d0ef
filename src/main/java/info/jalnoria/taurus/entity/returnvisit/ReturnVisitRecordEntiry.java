/*
 * A shorter form of a return visit for list rows, holding only the code, date and type that
 * ReturnVisitDetailEntity also carries under the same names.
 */
package info.jalnoria.taurus.entity.returnvisit;

import java.io.Serializable;

/** One return visit in the records list. */
public class ReturnVisitRecordEntiry implements Serializable {

    /**
     * Same field name as in ReturnVisitDetailEntity, so a row can be matched to a detail by
     * comparing these two strings with equals.
     */
    private String visitCode;
    private String visitDate;
    private String visitType;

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

}
