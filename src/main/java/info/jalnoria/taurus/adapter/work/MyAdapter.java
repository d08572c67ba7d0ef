/*
 * Draws a list of horizontal bars: each row shows a name, a percentage and a ChartView whose width
 * is scaled against the largest value. The maximum is computed once in the constructor, so later
 * changes to the data do not update it. For example, with width 1000px, 100dp equal to 300px, max
 * 50 and value 25, the bar is (1000-300)*25/50 = 350px wide.
 */
package info.jalnoria.taurus.adapter.work;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.work.ChartValue;
import info.jalnoria.taurus.imkfsdk.utils.DensityUtil;
import info.jalnoria.taurus.ui.view.ChartView;

import java.text.DecimalFormat;
import java.util.List;

public class MyAdapter extends BaseQuickAdapter<ChartValue, BaseViewHolder> {

    private int max;
    private int width;

    public MyAdapter(int layoutResId, List<ChartValue> data, int width) {
        super(layoutResId, data);
        max = selectMaxValue(data);
        this.width= width;
    }

    /**
     * Returns 0 for a null or empty list, otherwise the largest value field; seeding from the
     * first element keeps all-negative lists correct.
     */
    private int selectMaxValue(List<ChartValue> list ){
        if(list == null || list.isEmpty()){
            return 0;
        }
        int max = list.get(0).value;
        for(int i =0;i<list.size();i++){
            if(list.get(i).value > max){
                max = list.get(i).value;
            }
        }
        return max;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChartValue item) {

        TextView txt_name = helper.getView(R.id.textview_name);
        ChartView chart = helper.getView(R.id.chart);
        TextView textView = helper.getView(R.id.textview_num);
        txt_name.setText(item.getName());
        // DecimalFormat's percent pattern multiplies by 100, so a dvalue of 0.1234 is shown as
        // 12.34%.
        textView.setText(new DecimalFormat("0.00%").format(item.getDvalue()));
        // 柱宽按当前值占最大值的比例计算
        chart.getLayoutParams().width = max == 0 ? 0 : (width - DensityUtil.dip2px( 100))*item.value/max;
    }

    /**
     * Row ids are the positions, so an id belongs to the slot rather than to the item shown in it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

}
