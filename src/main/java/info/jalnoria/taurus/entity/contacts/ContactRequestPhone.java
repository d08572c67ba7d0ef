/*
 * Serializable pair of phone strings, mobile and showMobile, stored exactly as the setters receive
 * them, with no formatting or check; both are null until set.
 */
package info.jalnoria.taurus.entity.contacts;

import java.io.Serializable;
import java.util.List;

public class ContactRequestPhone implements Serializable {

    private String mobile;
    private String showMobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getShowMobile() {
        return showMobile;
    }

    public void setShowMobile(String showMobile) {
        this.showMobile = showMobile;
    }

}
