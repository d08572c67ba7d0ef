/*
 * Guide-view component that supplies a white 16sp text hint. The hint is anchored below the
 * highlighted target, aligned with its end and shifted down by a y offset of 10.
 */
package info.jalnoria.taurus.widget.component;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tmgg.widget.guideview.Component;

/**
 * 周报列表的引导提示：显示在右上角提醒按钮下方
 */
public class SimpleComponent implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        // A new TextView is built on each call, using the inflater's context.
        TextView tv = new TextView(inflater.getContext());
        tv.setText("点击这里查看周报提醒");
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return tv;
    }

    @Override
    public int getAnchor() {
        return Component.ANCHOR_BOTTOM;
    }

    @Override
    public int getFitPosition() {
        return Component.FIT_END;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 10;
    }
}
