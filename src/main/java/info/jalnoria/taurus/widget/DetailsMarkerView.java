/*
 * Chart marker that shows the highlighted entry's value in a TextView, centred above the point. It
 * uses the layout's tvContent view, or builds a white-on-blue label when the layout has none.
 */
package info.jalnoria.taurus.widget;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import info.jalnoria.taurus.R;

/**
 * 折线图选中点上方的提示：显示该点的数量。文字写在布局的 tvContent 里（布局没有时自己加一个）。
 */
public class DetailsMarkerView extends MarkerView {

    private TextView tvContent;

    public DetailsMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = (TextView) findViewById(R.id.tvContent);
        if (tvContent == null) {
            tvContent = new TextView(context);
            tvContent.setTextColor(Color.WHITE);
            tvContent.setBackgroundColor(0xCC379DFF);
            // Six dp converted to pixels, used for horizontal padding, with half of it used
            // vertically.
            int p = Math.round(context.getResources().getDisplayMetrics().density * 6);
            tvContent.setPadding(p, p / 2, p, p / 2);
            addView(tvContent);
        }
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        float y = e.getY();
        // Whole values print without a decimal point: 12.0 shows "12", and 12.5 shows "12.5".
        tvContent.setText(y == (long) y ? String.valueOf((long) y) : String.valueOf(y));
        // The text is set before the superclass call, which in the charting library measures and
        // lays out the marker with its new contents.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // 居中显示在点的上方
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
