package info.jalnoria.taurus.entity.approve;

import java.io.Serializable;

/** A button of an approval screen: id sent back with the choice, and its caption. */
public class ButtonListBean implements Serializable {
    private String id;
    private String buttonName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }
}
