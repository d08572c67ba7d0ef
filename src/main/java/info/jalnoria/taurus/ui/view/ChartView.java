/*
 * A RelativeLayout that, when built from XML attributes, inflates item_template into itself.
 */
package info.jalnoria.taurus.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import info.jalnoria.taurus.R;

public class ChartView extends RelativeLayout {
    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater service = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated views directly as children.
        service.inflate(R.layout.item_template, this);
    }
}
