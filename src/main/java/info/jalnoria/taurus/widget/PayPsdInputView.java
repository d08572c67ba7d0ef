/*
 * Numeric password field, limited to four digits, that draws four boxes and one dot per typed
 * digit instead of its text. When the fourth digit arrives it reports to the listener. With no
 * compare password set it calls inputFinished; otherwise it calls onEqual or onDifference. The
 * compare password must be set before input completes for a repeat entry to be checked against it.
 */
package info.jalnoria.taurus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 四位查询密码输入框：画出四个格子，每输入一位画一个圆点；输满四位时，若已设置对比密码则比较两次输入
 * （onEqual / onDifference），否则回调 inputFinished
 */
public class PayPsdInputView extends AppCompatEditText {

    /**
     * Callbacks fired when the entry reaches four digits.
     */
    public interface onPasswordListener {
        void onDifference(String oldPsd, String newPsd);

        void onEqual(String psd);

        void inputFinished(String inputPsd);
    }

    private static final int MAX_COUNT = 4;
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * An empty value means no comparison, so inputFinished fires; null is stored as empty.
     */
    private String mComparePassword = "";
    private onPasswordListener mListener;

    public PayPsdInputView(Context context) {
        this(context, null);
    }

    public PayPsdInputView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PayPsdInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_COUNT)});
        setCursorVisible(false);
        setBackgroundColor(Color.TRANSPARENT);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(2);
        mBorderPaint.setColor(Color.GRAY);
        mDotPaint.setColor(Color.BLACK);
    }

    public void setComparePassword(String psd) {
        mComparePassword = psd == null ? "" : psd;
    }

    /**
     * This overload registers the listener that receives the completion callbacks.
     */
    public void setComparePassword(onPasswordListener listener) {
        mListener = listener;
    }

    public void cleanPsd() {
        // Clearing the text redraws empty boxes. Because the empty text is shorter than four
        // characters, no callback fires.
        setText("");
    }

    public String getPasswordString() {
        return getText() == null ? "" : getText().toString();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Callbacks fire only at exactly four characters; the length filter stops the text going
        // past four. Deleting and retyping the fourth digit fires again.
        if (mListener == null || text == null || text.length() != MAX_COUNT) {
            return;
        }
        String psd = text.toString();
        if (mComparePassword.isEmpty()) {
            mListener.inputFinished(psd);
        } else if (mComparePassword.equals(psd)) {
            mListener.onEqual(psd);
        } else {
            mListener.onDifference(mComparePassword, psd);
        }
    }

    /**
     * The superclass draw is not called, so the typed digits never appear as text; only the boxes
     * and dots are painted.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // A width of 400 gives cells 100 wide. Each box is inset by 1px so its 2px stroke stays
        // inside the view.
        float cell = getWidth() / (float) MAX_COUNT;
        float h = getHeight();
        for (int i = 0; i < MAX_COUNT; i++) {
            canvas.drawRect(i * cell + 1, 1, (i + 1) * cell - 1, h - 1, mBorderPaint);
        }
        int typed = getPasswordString().length();
        for (int i = 0; i < typed; i++) {
            // The dot radius is an eighth of the smaller of the cell's width and height. A 100x80
            // cell gives a 10px dot at the cell's centre.
            canvas.drawCircle(i * cell + cell / 2, h / 2, Math.min(cell, h) / 8, mDotPaint);
        }
    }
}
