/*
 * Binds car-order rows, showing each order's park name, plate number and time, and registers a
 * video button for child clicks.
 */
package info.jalnoria.taurus.adapter.statics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.statics.CarOrderEntity;

import java.util.List;

public class CarOrderAdapter extends BaseQuickAdapter<CarOrderEntity, BaseViewHolder> {
    public CarOrderAdapter(int layoutResId, List<CarOrderEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarOrderEntity bean) {
        helper.setText(R.id.tv_park_name, bean.getPkName()); // 小区名
        helper.setText(R.id.tv_car_no, bean.getPlateNumber());// 车牌号
        helper.setText(R.id.car_order_time, bean.getOrdertime());  //预约时间
        // Registers bt_video_look so taps on it reach the host's item-child-click listener rather
        // than the row's item-click listener.
        helper.addOnClickListener(R.id.bt_video_look);

    }
}
