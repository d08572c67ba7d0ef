/*
 * Pairs a display label with the value that goes with it. Both are plain strings, stored and
 * returned as given, and null when unset.
 */
package info.jalnoria.taurus.entity.leave;

import java.io.Serializable;

/** A dictionary entry (label/value) for leave periods. */
public class PeriodEntity implements Serializable {
    private String label;
    /**
     * Compare this value, not the label, when matching a chosen entry.
     */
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
