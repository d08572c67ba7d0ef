/*
 * Binds monthly parking card records to cards. The car type chooses the background, the type label
 * and the button's text color; then the park name, plate and end date are shown. The button on
 * each card passes the whole item to the owning fragment's payListDetail.
 */
package info.jalnoria.taurus.adapter.chargeproject;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hutool.core.date.DateUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.chargeproject.MonthCardListModel;
import info.jalnoria.taurus.ui.activity.chargeproject.CarFragment;

import java.util.Date;
import java.util.List;

public class MonthCarAdapter extends BaseQuickAdapter<MonthCardListModel, BaseViewHolder> {

    /**
     * Context used for the background drawables and the button text colors.
     */
    private Context context;
    /**
     * Receives payListDetail calls from each card's button.
     */
    private CarFragment carFragment;

    public MonthCarAdapter(int layoutResId, List<MonthCardListModel> data,Context context,CarFragment carFragment) {
        super(layoutResId, data);
        this.context = context;
        this.carFragment = carFragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, MonthCardListModel item) {
        LinearLayout llayout = helper.getView(R.id.ll_root);

        // Only car type 1 gets the dark-blue motor-vehicle styling. Any other value, including 0
        // or an unknown code, gets the green non-motor styling.
        if(item.getCarType()==1){
            llayout.setBackground(context.getResources().getDrawable(R.drawable.bg_darkblue_color));
            helper.setText(R.id.tv_car_type,"机动车");
            // The button's text color follows the background so both parts of the card match. The
            // same view id is looked up in each branch.
            TextView mBuyMOthCar = helper.getView(R.id.btn_ammeter_cz_list);
            mBuyMOthCar.setTextColor(context.getResources().getColor(R.color.darkBlue));
        }else{
            llayout.setBackground(context.getResources().getDrawable(R.drawable.bg_green_color));
            helper.setText(R.id.tv_car_type,"非机动车");
            TextView mBuyMOthCar = helper.getView(R.id.btn_ammeter_cz_list);
            mBuyMOthCar.setTextColor(context.getResources().getColor(R.color.darkGreen));
        }



        helper.setText(R.id.tv_monthCard_villageName,item.getParkName());
        helper.setText(R.id.tv_plate,item.getCarId());
        // The end time is epoch milliseconds. A value of 0 or below counts as unset and clears the
        // field; a positive value is printed as yyyy-MM-dd only, with no time.
        if(item.getLocalEndTime()>0){
            helper.setText(R.id.tv_end_time,DateUtil.date(new Date(item.getLocalEndTime())).toString("yyyy-MM-dd")+"");
        }else{
            helper.setText(R.id.tv_end_time,"");
        }

        // The listener is reset on each bind, so a reused card passes its current item, not the
        // one it showed before.
        helper.getView(R.id.btn_ammeter_cz_list).setOnClickListener(v -> {
            carFragment.payListDetail(item);
        });

    }
}
