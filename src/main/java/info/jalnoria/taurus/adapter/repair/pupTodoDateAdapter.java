/*
 * Binds date strings to rows by turning each hyphen into 年 and appending 月, so a yyyy-MM value
 * reads yyyy年MM月.
 */
package info.jalnoria.taurus.adapter.repair;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;

import java.util.List;

public class pupTodoDateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public pupTodoDateAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvPupDate = (TextView) helper.getView(R.id.tv_pup_date_item);
        String date  = item.replace("-","年") + "月" ;
        tvPupDate.setText(date);
    }
}
