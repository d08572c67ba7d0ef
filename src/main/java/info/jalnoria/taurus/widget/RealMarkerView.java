/*
 * Fills a chart marker popup with the highlighted entry's amount and, for non-candle entries, a
 * rank line. The chart calls refreshContent on each highlight; callers must call setRankText
 * before any non-candle entry with Y other than -1 is shown. For data sets past index 0, they must
 * also supply the list that matches the chart index.
 */
package info.jalnoria.taurus.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.utils.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

public class RealMarkerView extends MarkerView {

    private TextView tvContent;
    private TextView tvRank;
    private LinearLayout marklayout;
    private TextView mRankText;
    private int chartindex;
    private List<Integer> mLastYearList;
    private ArrayList<Integer> mLastrank;

    public RealMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        marklayout = (LinearLayout)findViewById(R.id.marklayout);
        tvContent = (TextView)findViewById(R.id.tvContent);
        tvRank = (TextView)findViewById(R.id.tvRank);
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        if (e instanceof CandleEntry) {
            CandleEntry ce = (CandleEntry) e;
            tvContent.setText("实收数:" + Utils.formatNumber(ce.getHigh(), 1, true));
        } else {
            // A Y of -1 hides the marker box, but super.refreshContent still runs.
            if(e.getY() == -1){
                marklayout.setVisibility(View.INVISIBLE);
            }else{
                marklayout.setVisibility(View.VISIBLE);
                tvContent.setText("实收数:" + ConvertUtils.amountConversion(e.getY()));
                // X is zero-based, so X 0.0 gives rank 1. X 2.0 gives pos 3, which reads list
                // index 2.
                int pos = (int) (e.getX() + 1.0f);
                if(highlight.getDataSetIndex() == 0){
                    mRankText.setText("排名: "+pos);
                }else {
                    // Chart index 1 reads mLastrank; any other value reads mLastYearList. The
                    // chosen list must be set and hold at least pos items.
                    if(chartindex == 1){
                        mRankText.setText("排名: "+String.valueOf(mLastrank.get(pos-1)));
                    }else{
                        mRankText.setText("排名: "+String.valueOf(mLastYearList.get(pos-1)));
                    }
                }
            }
        }

        super.refreshContent(e, highlight);
    }

    public void setBackground(int layout){
        marklayout.setBackgroundResource(layout);
    }
    public void setRankText(TextView TextView){
        this.mRankText = TextView;
    }
    public void setChartIndex(int chartindex){
        this.chartindex = chartindex;
    }
    public void setLastRankArray(ArrayList<Integer> array){
        this.mLastrank = array;
    }
    public void setLastYearArray(List<Integer> array){
        this.mLastYearList = array;
    }
    @Override
    public MPPointF getOffset() {
        // Centers the marker horizontally and places it above the point. For example, width 200
        // and height 80 give an offset of (-100, -80). Odd widths round toward zero through
        // integer division.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
