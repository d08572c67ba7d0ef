/*
 * Single callback that passes one untyped Object to the implementer.
 */
package info.jalnoria.taurus.widget.writepad;

public interface DialogListener {
    /**
     * Activity刷新
     */
    void refreshActivity(Object object);
}
