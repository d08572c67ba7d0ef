/*
 * Binds each travel record into a list row: the creation date and trip type are written into two
 * text views, then both texts are coloured by the record's task state. The BaseQuickAdapter base
 * calls convert once per row with that row's entity. Every path through convert sets both the text
 * and the colour, so a recycled row keeps nothing from the record it showed before.
 */
package info.jalnoria.taurus.adapter.travel;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.travel.TravelRecordsEntity;

import java.util.List;

public class TravelRecordsAdapter extends BaseQuickAdapter<TravelRecordsEntity,BaseViewHolder>{
    public TravelRecordsAdapter(int layoutResId, List<TravelRecordsEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TravelRecordsEntity item) {
        // Colours are looked up on each bind through the row view's own context, because the
        // adapter holds no context of its own.
        Context context = helper.getConvertView().getContext();

        int colorRed = context.getResources().getColor(R.color.text_color_red);
        int colorGrey = context.getResources().getColor(R.color.text_color_grey);
        int colorTheme = context.getResources().getColor(R.color.theme_color);
        int colorBlack = context.getResources().getColor(R.color.text_color_black);

        helper.setText(R.id.item_leave_rec_time, item.getCreateDate());
        if(!TextUtils.isEmpty(item.getTripType())){
            helper.setText(R.id.item_leave_rec_type, item.getTripType());
        }else{
            // An empty or null trip type shows a fixed placeholder text instead, so a recycled row
            // never shows the previous record's type.
            helper.setText(R.id.item_leave_rec_type ,"无");
        }
        String statu = item.getTaskState();
        // With no task state, both texts use the same colour as an unknown state.
        if(TextUtils.isEmpty(statu)){
            helper.setTextColor(R.id.item_leave_rec_type, colorGrey);
            helper.setTextColor(R.id.item_leave_rec_time, colorGrey);
            return;
        }

        // 按任务状态设置文字颜色
        switch (statu){
            case "9":
                helper.setTextColor(R.id.item_leave_rec_type, colorRed);
                helper.setTextColor(R.id.item_leave_rec_time, colorRed);
                break;
            case "2":
                helper.setTextColor(R.id.item_leave_rec_type, colorTheme);
                helper.setTextColor(R.id.item_leave_rec_time, colorTheme);
                break;
            case "1":
                helper.setTextColor(R.id.item_leave_rec_type, colorBlack);
                helper.setTextColor(R.id.item_leave_rec_time, colorBlack);
                break;
            // Any state other than "9", "2" or "1" gets grey, the same as the empty-state branch
            // above, so no recycled row keeps an old colour.
            default:
                helper.setTextColor(R.id.item_leave_rec_type, colorGrey);
                helper.setTextColor(R.id.item_leave_rec_time, colorGrey);
                break;
        }
    }
}
