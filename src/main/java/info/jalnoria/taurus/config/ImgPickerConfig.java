/*
 * Holds image-picker request codes and the marker value for the add item; the private constructor
 * prevents instances.
 */
package info.jalnoria.taurus.config;

public class ImgPickerConfig {
    public final static int REQUEST_CODE_SELECT = 100;
    public final static int REQUEST_CODE_PREVIEW = 101;


    /**
     * 选择ImgPicker
     */
    public final static int IMAGE_ITEM_ADD = -1;

    private ImgPickerConfig() {
    }
}
