/*
 * Text switcher that cycles through a list of lines with fade animations. setResource replaces the
 * lines and shows the first without animation. setTextStayTime then starts a main-thread timer
 * that advances one line every three seconds, re-posts itself and wraps back to the first line.
 * The timer is cancelled when new lines arrive, when it is restarted and when the view leaves the
 * window.
 */
package info.jalnoria.taurus.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播文字：setResource给出几行文字，setTextStayTime后每行停留3秒后换下一行（只有一行时不轮换）
 */
public class TextSwitchView extends TextSwitcher implements TextSwitcher.ViewFactory {

    private static final long STAY_MILLIS = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> texts = new ArrayList<>();
    private int index = 0;
    /**
     * Advances the index modulo the list size, so three lines show 1, 2, 0, 1 and so on, then
     * schedules itself again.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            index = (index + 1) % texts.size();
            setText(texts.get(index));
            handler.postDelayed(this, STAY_MILLIS);
        }
    };

    public TextSwitchView(Context context) {
        this(context, null);
    }

    public TextSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
        setInAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
        setOutAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
    }

    public TextSwitchView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    public void setResource(List<String> list) {
        // Pending steps are cancelled before the list changes. Call setTextStayTime again to
        // restart the rotation.
        handler.removeCallbacks(next);
        texts.clear();
        texts.addAll(list);
        index = 0;
        // setCurrentText changes the text without playing the fade animations.
        setCurrentText(texts.isEmpty() ? "" : texts.get(0));
    }

    public void setTextStayTime() {
        handler.removeCallbacks(next);
        // With zero or one line nothing is scheduled, which also keeps next from taking a modulo
        // of an empty size.
        if (texts.size() > 1) {
            handler.postDelayed(next, STAY_MILLIS);
        }
    }

    @Override
    public View makeView() {
        TextView tv = new TextView(getContext());
        tv.setSingleLine(true);
        tv.setTextSize(14);
        return tv;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the callback stops the handler from updating the view after it is detached.
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
