/*
 * Binds purchase line items into rows showing name, unit price, quantity with its units, and total
 * amount. Each value is written into its own text view on every bind.
 */
package info.jalnoria.taurus.adapter.purchase;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.approve.PurchaseDetailBean;

import java.util.List;

public class PurchaseListAdapter extends BaseQuickAdapter<PurchaseDetailBean.NewPurchaseItemsDTO, BaseViewHolder> {

    public PurchaseListAdapter(int res, List<PurchaseDetailBean.NewPurchaseItemsDTO> data) {
        super(res, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseDetailBean.NewPurchaseItemsDTO item) {
        Context ctx = helper.getConvertView().getContext();
        // 名称
        helper.setText(R.id.purchase_name, item.getName());
        // 单价
        helper.setText(R.id.purchase_piece, item.getPrice());
        // 数量
        helper.setText(R.id.purchase_acount, item.getNum()+item.getUnits());
        // 金额
        helper.setText(R.id.purchase_amount, item.getAmount()+"元");


    }

}
