/* Stand-in for ImagePicker's CropImageView (the library is not served by the registry): an ImageView with the crop frame's shapes. */
package com.lzy.imagepicker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    public enum Style { RECTANGLE, CIRCLE }

    public CropImageView(Context context) { super(context); }
    public CropImageView(Context context, AttributeSet attrs) { super(context, attrs); }
    public CropImageView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }
}
