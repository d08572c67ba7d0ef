/*
 * Binds performance records into rows of three title/value pairs. The record's quarter text
 * prefixes the card title and the score and grade titles, and the score, grade and assessor values
 * come straight from the entity's getters.
 */
package info.jalnoria.taurus.adapter.performance;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.performance.PerformanceListEntity;

import java.util.List;

public class MyPerformanceListAdapter extends BaseQuickAdapter<PerformanceListEntity, BaseViewHolder> {

    public MyPerformanceListAdapter(int res, List<PerformanceListEntity> data) {
        super(res, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PerformanceListEntity item) {
        String years=item.getQuarter();
        // Without a quarter the titles carry no prefix. With a
        // quarter, each title is prefixed by it.
        if (TextUtils.isEmpty(years)){
            years="";
        }
        {
            // For example, a quarter of "Q1" gives the title "Q1绩效档案" and "Q1绩效分数：".
            helper.setText(R.id.item_performance_title,years+"绩效档案");
            helper.setText(R.id.item_tv1_title,years+"绩效分数：");
            helper.setText(R.id.item_tv2_title,years+"绩效等级：");

            // The assessor title never takes the quarter prefix.
            helper.setText(R.id.item_tv3_title,"考核人：");


            helper.setText(R.id.item_tv1_value,item.getScore() );
            // The grade value is read from getLeave().
            helper.setText(R.id.item_tv2_value, item.getLeave()  );
            helper.setText(R.id.item_tv3_value, item.getAssess()  );

        }

    }

}
