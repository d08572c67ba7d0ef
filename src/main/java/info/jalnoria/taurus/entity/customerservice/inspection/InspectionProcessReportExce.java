/*
 * Plain holder for an exception's name, id and handling text. It has the same three fields as
 * InspectionProcessReportContentItem but is neither a list row nor Serializable.
 */
package info.jalnoria.taurus.entity.customerservice.inspection;

public class InspectionProcessReportExce {
    private String exceName;
    private String exceId;
    /**
     * No constructor sets any field, so each one starts null.
     */
    private String strHandle;

    public String getExceName() {
        return exceName;
    }

    public void setExceName(String exceName) {
        this.exceName = exceName;
    }

    public String getExceId() {
        return exceId;
    }

    public void setExceId(String exceId) {
        this.exceId = exceId;
    }



    public String getStrHandle() {
        return strHandle;
    }

    public void setStrHandle(String strHandle) {
        this.strHandle = strHandle;
    }




}
