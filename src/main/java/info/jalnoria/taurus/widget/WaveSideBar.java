/*
 * Vertical index bar that draws its letters in equal-height rows and maps a touch's y position to
 * a row. While pressed or dragged, it highlights the row, shows the letter in an optional hint
 * view and reports each newly entered row to the listener. Lifting or cancelling clears the
 * highlight and hides the hint.
 */
package info.jalnoria.taurus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 右侧字母索引条：竖排显示索引字母，按下或滑动时回调所选字母，并在提示框里显示它
 */
public class WaveSideBar extends View {

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }

    private String[] items = new String[0];
    private OnSelectIndexItemListener listener;
    private TextView hint;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The row currently touched, or -1 when none. It sets the highlight colour in onDraw and
     * prevents repeat callbacks for the same row.
     */
    private int selected = -1;

    public WaveSideBar(Context context) {
        this(context, null);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        // The 12sp text size follows the user's font scale.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        setMinimumWidth((int) (24 * getResources().getDisplayMetrics().density));
    }

    public void setIndexItems(String... items) {
        // The array is kept as passed, and selected is not reset here.
        this.items = items;
        invalidate();
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    /** 选中字母时显示它的提示框 */
    public void setView(TextView hint) {
        this.hint = hint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.length == 0) {
            return;
        }
        float h = (float) getHeight() / items.length;
        for (int i = 0; i < items.length; i++) {
            paint.setColor(i == selected ? Color.rgb(30, 136, 229) : Color.DKGRAY);
            // Each letter is centred in its row. Adding a third of the text size lowers the
            // baseline so the glyphs look vertically centred.
            canvas.drawText(items[i], getWidth() / 2f, h * i + h / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.length == 0) {
            return false;
        }
        // With 26 letters on a 520px bar, y = 130 gives 130 / 520 * 26 = 6.5, which is row 6.
        // Touches above or below the bar are clamped to the first or last row.
        int i = (int) (event.getY() / getHeight() * items.length);
        i = Math.max(0, Math.min(items.length - 1, i));
        // Up and cancel events fire no callback.
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            selected = -1;
            if (hint != null) {
                hint.setVisibility(GONE);
            }
        } else if (i != selected) {
            selected = i;
            if (hint != null) {
                hint.setVisibility(VISIBLE);
                hint.setText(items[i]);
            }
            if (listener != null) {
                listener.onSelectIndexItem(items[i]);
            }
        }
        invalidate();
        // Returning true keeps the gesture's move and up events coming to this view.
        return true;
    }
}
