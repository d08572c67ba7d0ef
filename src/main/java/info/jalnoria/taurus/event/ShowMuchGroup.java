/*
 * Carries showGroupSwitch from the constructor in a public field.
 */
package info.jalnoria.taurus.event;

/**
 * <p>描述：群组过多，群组显示开关</p>
 */

public class ShowMuchGroup {
    public boolean showGroupSwitch;

    public ShowMuchGroup(boolean showGroupSwitch) {
        this.showGroupSwitch = showGroupSwitch;
    }
}
