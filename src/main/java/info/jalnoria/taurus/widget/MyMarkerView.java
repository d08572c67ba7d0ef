/*
 * Chart marker showing a collection rate and a rank for the highlighted entry, anchored centred
 * above the point. The host must supply the rank TextView, the chart index and the rank lists
 * through the setters before highlights occur. refreshContent reads them to choose the rank text.
 */
package info.jalnoria.taurus.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

import info.jalnoria.taurus.R;

import java.util.ArrayList;
import java.util.List;

public class MyMarkerView extends MarkerView{
    private LinearLayout marklayout;
    private TextView tvContent;
    private TextView tvRank;
    private TextView mRankText;
    private ArrayList<Integer> mLastrank;
    private List<Integer> mLastYearList;
    private int chartindex;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        marklayout= (LinearLayout) findViewById(R.id.marklayout);
        tvContent = (TextView) findViewById(R.id.tvContent);
        tvRank= (TextView) findViewById(R.id.tvRank);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (e instanceof CandleEntry) {
            CandleEntry ce = (CandleEntry) e;
            // Candle entries show only their high value as a rate, with one decimal, and never
            // update the rank.
            tvContent.setText("收缴率:" +   Utils.formatNumber(ce.getHigh(), 1, true)+"%");
        } else {
            // A y value of exactly -1 hides the marker contents; the rank text keeps its previous
            // value.
            if(e.getY()==-1){
                marklayout.setVisibility(INVISIBLE);
            }else {
                marklayout.setVisibility(VISIBLE);
                tvContent.setText("收缴率:" +   Utils.formatNumber(e.getY(), 1, true)+"%");
                // The x index is zero-based, so x = 0 gives rank 1.
                int rankint= (int) (e.getX()+1);
                // The first data set shows the position-based rank directly. Other data sets look
                // up the rank at index rankint - 1, which is the entry's x. They read mLastrank
                // when the chart index is 1 and mLastYearList otherwise.
                if(highlight.getDataSetIndex()==0){
                    mRankText.setText("排名: "+rankint);
                }else {
                    if(chartindex==1){
                        mRankText.setText("排名: "+ String.valueOf(mLastrank.get(rankint-1)));
                    }else {
                        mRankText.setText("排名: "+ String.valueOf(mLastYearList.get(rankint-1)));
                    }
                }
            }
        }
        // This runs after the text changes so the base marker can re-measure and lay out with the
        // new content.
        super.refreshContent(e,highlight);
    }


    public void setBackground(int res){
        marklayout.setBackgroundResource(res);
    }

    public void setRankText(TextView tv){
        mRankText=tv;
    }

    public void setChartIndex(int index){
        chartindex=index;
    }

    public void setLastRankArray(ArrayList<Integer> array){
        mLastrank=array;
    }

    public void setLastYearArray(List<Integer> array){
        mLastYearList=array;
    }

    @Override
    public MPPointF getOffset() {
        // 调整标记图层位置,即让其自身始终在正上方显示
        return  new MPPointF(-(getWidth()/2),-getHeight());
    }
}
