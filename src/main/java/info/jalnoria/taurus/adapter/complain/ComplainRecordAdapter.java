/*
 * Binds complaint records to list rows showing the creation date and the complaint nature ("无"
 * when empty), then colors both texts by the record's task-state string. Type and time always
 * share one color.
 */
package info.jalnoria.taurus.adapter.complain;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.complain.ComplainRecordEntity;

import java.util.List;

/**
 * 投诉记录
 */
public class ComplainRecordAdapter extends BaseQuickAdapter<ComplainRecordEntity, BaseViewHolder> {

    public ComplainRecordAdapter(int layoutResId, @Nullable List<ComplainRecordEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComplainRecordEntity item) {
        Context context = helper.getConvertView().getContext();

        // color_orange is loaded from text_color_grey and color_green from theme_color; the switch
        // below refers to them by these variable names.
        int color_red = context.getResources().getColor(R.color.text_color_red);
        int color_orange = context.getResources().getColor(R.color.text_color_grey);
        int color_green = context.getResources().getColor(R.color.theme_color);
        int color_black = context.getResources().getColor(R.color.text_color_black);


        //创建时间
        helper.setText(R.id.item_leave_rec_time,item.getCreateDate());
        // Every branch writes the nature text, so a recycled row never keeps the previous record's
        // value.
        if(!TextUtils.isEmpty(item.getComplaintNature())){
            helper.setText(R.id.item_leave_rec_type,item.getComplaintNature());
        }else{
            helper.setText(R.id.item_leave_rec_type,"无");
        }

        String status = item.getTaskState();

        // A null or empty state gets the same grey color as an unrecognized state.
        if(TextUtils.isEmpty(status)){
            helper.setTextColor(R.id.item_leave_rec_type, color_orange);
            helper.setTextColor(R.id.item_leave_rec_time, color_orange);
        }else {
            // The state is compared as text: "9" is red, "2" theme color, "1" black, while "0" and
            // any other string fall through to grey.
            switch (status) {

                case "9":
                    helper.setTextColor(R.id.item_leave_rec_type, color_red);
                    helper.setTextColor(R.id.item_leave_rec_time, color_red);
                    break;
                case "2":
                    helper.setTextColor(R.id.item_leave_rec_type, color_green);
                    helper.setTextColor(R.id.item_leave_rec_time, color_green);
                    break;
                case "1":
                    helper.setTextColor(R.id.item_leave_rec_type, color_black);
                    helper.setTextColor(R.id.item_leave_rec_time, color_black);
                    break;
                case "0":
                default:
                    helper.setTextColor(R.id.item_leave_rec_type, color_orange);
                    helper.setTextColor(R.id.item_leave_rec_time, color_orange);
                    break;
            }
        }
    }
}
