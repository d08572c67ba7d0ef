/*
 * Binds meter records to cards that have separate electricity and water sections in one layout.
 * For each item, the meter type chooses which section to show, which to hide and which card
 * background to use. It then fills that section's meter number, address, remaining usage and
 * money, total usage and read time. Both sections' recharge-list buttons are wired on every bind
 * and call the owning fragment's getCzList with the meter id.
 */
package info.jalnoria.taurus.adapter.chargeproject;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.hutool.core.date.DateUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.chargeproject.MeterBean;
import info.jalnoria.taurus.ui.activity.chargeproject.EleFragment;

import java.util.Date;
import java.util.List;

public class EleInfoAdapter extends BaseQuickAdapter<MeterBean, BaseViewHolder> {

    /**
     * Used to load the card background drawables.
     */
    private Context context;
    /**
     * Receives getCzList calls from both buttons of every row.
     */
    private EleFragment eleFragment;

    public EleInfoAdapter(int layoutResId, List<MeterBean> data,Context context,EleFragment eleFragment) {
        super(layoutResId, data);
        this.context = context;
        this.eleFragment = eleFragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, MeterBean item) {
        LinearLayout llayout = helper.getView(R.id.ll_root);
        // Any type that contains the electricity text goes to the electricity section, an exact
        // match included. Every other type is shown in the water section.
        if("电表".equals(item.getMeterType()) ||item.getMeterType().contains("电表")){
            // The visibility of both sections is set on each bind, because rows are reused and the
            // previous item may have been of the other kind.
            helper.getView(R.id.ll_water).setVisibility(View.GONE);
            helper.getView(R.id.ll_ammeter).setVisibility(View.VISIBLE);

            llayout.setBackground(context.getResources().getDrawable(R.drawable.bg_green_color));

            helper.setText(R.id.tv_ammeterNo,item.getPayMeterNo());
            helper.setText(R.id.tv_ammeter_address,item.getRoom().getAddress());
            // Example: remaining use 35 and remaining amount 21.7 give "35度(21.7元)".
            helper.setText(R.id.tv_ammeter_dl,item.getRemainUse()+"度" + "(" + item.getRemainAmount() +"元)");
            // Total use is shown with the multiplier in brackets, so 1200 and 40 give
            // "1200度(互感倍率器倍率40)". The same total appears again in tv_ammeter_sumcount.
            helper.setText(R.id.tv_ammeter_bxds,item.getTotalUse()+"度"+"(互感倍率器倍率" + item.getBeilv()  +")");
            helper.setText(R.id.tv_ammeter_sumcount,item.getTotalUse()+"度");
            // A read date of 0 counts as no reading, and the time field is cleared.
            if(item.getReadDate()!=0L){
               // The read date is epoch milliseconds, wrapped in hutool's DateTime, whose default
               // string prints both date and time.
               helper.setText(R.id.tv_ammeter_createtime, DateUtil.date(new Date(item.getReadDate())).toString());
            }else{
               helper.setText(R.id.tv_ammeter_createtime, "");
            }
        }else{
            helper.getView(R.id.ll_ammeter).setVisibility(View.GONE);
            helper.getView(R.id.ll_water).setVisibility(View.VISIBLE);

            // Water cards use the dark-blue background; electricity cards use the green one.
            llayout.setBackground(context.getResources().getDrawable(R.drawable.bg_darkblue_color));

            helper.setText(R.id.tv_wammeterNo,item.getPayMeterNo());
            helper.setText(R.id.tv_wammeter_address,item.getRoom().getAddress());
            // Water figures use 吨 as the unit, so 8 and 30 give "8吨(30元)". Water has no multiplier
            // line.
            helper.setText(R.id.tv_wammeter_dl,item.getRemainUse()+"吨" + "(" + item.getRemainAmount() +"元)");
            helper.setText(R.id.tv_wammeter_sumcount,item.getTotalUse()+"吨");
            // Clearing the field on the zero case keeps a reused row from showing an older reading
            // time.
            if(item.getReadDate()!=0L){
                helper.setText(R.id.tv_wammeter_createtime, DateUtil.date(new Date(item.getReadDate())).toString());
            }else{
                helper.setText(R.id.tv_wammeter_createtime, "");
            }
        }

        // The listeners are set on every bind, replacing those from the item the view showed
        // before, so a tap passes the current item's id. Both buttons make the same call.
        helper.getView(R.id.btn_ammeter_cz_list).setOnClickListener(v -> {
            eleFragment.getCzList(item.getId());
        });

        helper.getView(R.id.btn_wammeter_cz_list).setOnClickListener(v -> {
            eleFragment.getCzList(item.getId());
        });
    }

}
