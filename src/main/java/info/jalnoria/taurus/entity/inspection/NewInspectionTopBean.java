/*
 * Bean for one selectable option: a display name, a value string and a selection flag, with plain
 * accessors.
 */
package info.jalnoria.taurus.entity.inspection;

/**
 * 新巡检顶部的巡检周期选项（value为insCycleType）。
 */
public class NewInspectionTopBean {
    private String name;
    private String value;
    /**
     * Starts false on a new instance; nothing in the bean keeps only one option chosen at a time.
     */
    private boolean chose;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
