/*
 * One period option of the top selector, holding a display label, a value and a selected flag.
 */
package info.jalnoria.taurus.entity.inspection;

/**
 * 经理/维保巡检顶部的周期选项（label显示，value为durationType）。
 */
public class InspectionManagerTopBean {
    private String label;
    private String value;
    /**
     * False unless set. Nothing here clears the other options, so keeping only one selected is
     * left to the caller.
     */
    private boolean seclected;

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

    public boolean isSeclected() {
        return seclected;
    }

    public void setSeclected(boolean seclected) {
        this.seclected = seclected;
    }
}
