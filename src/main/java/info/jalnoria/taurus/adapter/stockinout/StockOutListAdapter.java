/*
 * Binds each stock-out detail item to a list row, showing name, quantity, remaining quantity, unit
 * price and a 1-based row number. It uses the same item type as the stock-in list but reads
 * getPrice instead of getActualPrice.
 */
package info.jalnoria.taurus.adapter.stockinout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.approve.StockInOutDetailBean;

import java.util.List;

public class StockOutListAdapter extends BaseQuickAdapter<StockInOutDetailBean.ItemsDTO, BaseViewHolder> {


    public StockOutListAdapter(int layoutResId, List<StockInOutDetailBean.ItemsDTO> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, StockInOutDetailBean.ItemsDTO item) {
        helper.setText(R.id.stockout_name, item.getName());
        helper.setText(R.id.stockout_quantity, String.valueOf(item.getNum()));
        helper.setText(R.id.stockout_remain_quantity, String.valueOf(item.getNum()));
        // Position 0 is shown as 1, so numbering follows the visible order of rows.
        helper.setText(R.id.stockout_num, String.valueOf(helper.getLayoutPosition() + 1));
        helper.setText(R.id.stockout_univalent, String.valueOf(item.getPrice()));
    }
}
