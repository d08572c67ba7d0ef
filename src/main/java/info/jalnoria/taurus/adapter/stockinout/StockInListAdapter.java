/*
 * Binds each stock-in detail item to one list row, showing its name, quantity, actual price and a
 * row number. The library calls convert once for each row it binds, so the number comes from the
 * holder's position rather than from the item.
 */
package info.jalnoria.taurus.adapter.stockinout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.approve.StockInOutDetailBean;

import java.util.List;

public class StockInListAdapter extends BaseQuickAdapter<StockInOutDetailBean.ItemsDTO, BaseViewHolder> {


    public StockInListAdapter(int layoutResId, List<StockInOutDetailBean.ItemsDTO> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, StockInOutDetailBean.ItemsDTO item) {
        helper.setText(R.id.stockin_name, item.getName());
        helper.setText(R.id.stockin_quantity, String.valueOf(item.getNum()));
        // Layout position is 0-based, so the first row shows 1 and the fifth shows 5.
        helper.setText(R.id.stockin_num, String.valueOf(helper.getLayoutPosition() + 1));
        helper.setText(R.id.stockin_univalent, String.valueOf(item.getActualPrice()));
    }
}
