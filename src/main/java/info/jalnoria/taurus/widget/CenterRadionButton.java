/*
 * Radio button that draws its button drawable horizontally centred within its own width. Both
 * setButtonDrawable overloads store the drawable in mButtonDrawable without passing it to the
 * superclass. onDraw paints it after the normal content, using its intrinsic size and the view's
 * vertical gravity.
 */
package info.jalnoria.taurus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatRadioButton;

public class CenterRadionButton extends AppCompatRadioButton {

    /**
     * This is the drawable this class paints itself in onDraw.
     */
    private Drawable mButtonDrawable;
    private Context context;
    private int mButtonResource;

    public CenterRadionButton(Context context) {
        super(context);
        this.context = context;
    }

    public CenterRadionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void setButtonDrawable(int resid) {
        // Repeating the same non-zero resource id is a no-op. Id 0 maps to a null drawable.
        if (resid != 0 && resid == mButtonResource) {
            return;
        }

        mButtonResource = resid;

        Drawable d = null;
        if (mButtonResource != 0) {
            d = getResources().getDrawable(mButtonResource);
        }
        setButtonDrawable(d);
    }

    @Override
    public void setButtonDrawable(Drawable d) {
        // A null drawable leaves the current one in place; only the drawable-state refresh runs.
        if (d != null) {
            if (mButtonDrawable != null) {
                // The previous drawable is detached and unscheduled so it no longer invalidates or
                // animates this view.
                mButtonDrawable.setCallback(null);
                unscheduleDrawable(mButtonDrawable);
            }
            d.setCallback(this);
            d.setState(getDrawableState());
            // The drawable's visibility follows the view's visibility, without restarting
            // animations.
            d.setVisible(getVisibility() == VISIBLE, false);
            mButtonDrawable = d;
            mButtonDrawable.setState(null);
            // This keeps the view at least as tall as the drawable's intrinsic height.
            setMinHeight(mButtonDrawable.getIntrinsicHeight());
        }
        refreshDrawableState();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mButtonDrawable != null) {
            // Only BOTTOM and CENTER_VERTICAL move the drawable; any other gravity draws it at the
            // top (y = 0). For a view 100 high and a drawable 40 high, centring gives y = 30.
            int verticalGravity = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
            final int height = mButtonDrawable.getIntrinsicHeight();

            int y = 0;

            switch (verticalGravity) {
                case Gravity.BOTTOM:
                    y = getHeight() - height;
                    break;
                case Gravity.CENTER_VERTICAL:
                    y = (getHeight() - height) / 2;
                    break;
            }
            final int buttonWidth = mButtonDrawable.getIntrinsicWidth();
            //修改左边距为居中
            int buttonLeft = (getWidth() - buttonWidth) / 2;
            mButtonDrawable.setBounds(buttonLeft, y, buttonLeft + buttonWidth, y + height);
            mButtonDrawable.draw(canvas);
        }
    }
}
