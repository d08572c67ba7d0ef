package info.jalnoria.taurus.entity.complain;

import java.io.Serializable;

/** One way (label/value) of taking in a complaint, an advice or a return visit. */
public class ComplWaysEntity implements Serializable {

    private String label;
    private String value;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
