/*
 * Image view subclass for a floating action button that adds no behaviour. Each constructor passes
 * straight to the superclass, so all styling comes from the layout or the caller.
 */
package info.jalnoria.taurus.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 悬浮操作按钮
 */
public class FloatAction extends AppCompatImageView {

    public FloatAction(Context context) {
        super(context);
    }

    public FloatAction(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatAction(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
