/*
 * Serializable, so an entry can travel in an Intent or Bundle. Each entry pairs a display label
 * with a value and a picked flag.
 */
package info.jalnoria.taurus.entity.customerservice.inspection;

import java.io.Serializable;

/** A dictionary entry (label/value) of the inspection pickers; chose marks the picked one. */
public class Inspectiondict implements Serializable {
    private String label;
    private String value;
    /**
     * Defaults to false. Nothing here keeps picks exclusive, so a single-choice picker must clear
     * the others itself.
     */
    private boolean chose;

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

    public boolean isChose() {
        return chose;
    }

    public void setChose(boolean chose) {
        this.chose = chose;
    }
}
