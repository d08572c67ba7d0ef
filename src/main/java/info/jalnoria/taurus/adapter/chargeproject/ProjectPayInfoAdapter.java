/*
 * Binds utility bill items to rows showing the billing year and month, the fee name and two status
 * texts. Year and month come from slicing the period string. Each status is drawn red when it
 * matches one exact text and in the normal line color otherwise.
 */
package info.jalnoria.taurus.adapter.chargeproject;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.chargeproject.UtilityBills;

import java.util.List;

public class ProjectPayInfoAdapter extends BaseQuickAdapter<UtilityBills, BaseViewHolder> {

    /**
     * Context supplied by the caller; convert reads this field, not the base adapter's context,
     * for its colors.
     */
    private Context mContext;

    public ProjectPayInfoAdapter(int layoutResId, List<UtilityBills> data,Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, UtilityBills item) {
        //返回的格式202205 2022年5月
        if(item.getZjCny()!=null && item.getZjCny().length()>=6){
            // Example: "202205" gives year "2022" from the first four characters and month "05"
            // from the last two. A null or shorter string skips both, leaving whatever text the
            // views already held.
            helper.setText(R.id.tv_year,item.getZjCny().substring(0,4));

            // The month is cut from the end, so a longer string such as "2022-05" still gives
            // "05".
            helper.setText(R.id.tv_month,item.getZjCny().substring(item.getZjCny().length()-2,item.getZjCny().length()));
        }

        // With no fee item, the payment-method text is not set.
        if(item.getFeeitem()!=null){
            helper.setText(R.id.tv_paymethod,item.getFeeitem().getFeeName());
        }


        TextView tvStatus = helper.getView(R.id.tv_bill_status);
        TextView tvIsPay = helper.getView(R.id.tv_bill_pay_status);

        // Both texts are set as given, with no null check.
        tvStatus.setText(item.getExt2());
        tvIsPay.setText(item.getExt1());

        // Only the exact text 未生成 turns the bill status red; any other value, null included, uses
        // the normal color.
        if("未生成".equals(item.getExt2())){
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_red_1f07));
        }else{
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.work_area_list_line));
        }

        // Likewise, only the exact text 未收 turns the payment status red.
        if("未收".equals(item.getExt1())){
            tvIsPay.setTextColor(mContext.getResources().getColor(R.color.color_red_1f07));
        }else{
            tvIsPay.setTextColor(mContext.getResources().getColor(R.color.work_area_list_line));
        }


    }
}
