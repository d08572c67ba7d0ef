/*
 * Configures the shared ImagePicker singleton for Glide-based loading, a camera entry,
 * multi-select up to maxCount images and optional cropping. The settings stay on that singleton
 * until the next init call.
 */
package info.jalnoria.taurus.utils.imgpicker;

import com.lzy.imagepicker.ImagePicker;

import info.jalnoria.taurus.widget.wxphotopick.imgloader.GlideImageLoader2;

/**
 * 图片选择器的通用设置：Glide加载、可拍照、多选，最多选 maxCount 张，是否裁剪
 */
public class ImgPickerInitUtil {

    private ImgPickerInitUtil() {
    }

    public static void init(int maxCount, boolean crop) {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader2());
        imagePicker.setShowCamera(true);
        imagePicker.setMultiMode(true);
        imagePicker.setCrop(crop);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(maxCount);
    }
}
