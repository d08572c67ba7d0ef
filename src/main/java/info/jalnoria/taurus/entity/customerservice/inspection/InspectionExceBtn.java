package info.jalnoria.taurus.entity.customerservice.inspection;

import java.io.Serializable;

/** A button offered for an inspection exception: code of the action and its caption. */
public class InspectionExceBtn implements Serializable {
    private String btnCode;
    private String btnName;

    public String getBtnCode() {
        return btnCode;
    }

    public void setBtnCode(String btnCode) {
        this.btnCode = btnCode;
    }

    public String getBtnName() {
        return btnName;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }
}
