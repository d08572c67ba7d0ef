/*
 * Carries reScanCode from the constructor in a public field.
 */
package info.jalnoria.taurus.event;

/**
 * 描述：扫码以后刷新界面
 */

public class Event_refresh_scanCode {
    public boolean reScanCode;
    public Event_refresh_scanCode(boolean reScanCode) {
        this.reScanCode = reScanCode;
    }
}
