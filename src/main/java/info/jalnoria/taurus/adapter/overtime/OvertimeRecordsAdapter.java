/*
 * Binds overtime records into list rows and colours each row by its task state. The time label
 * gets the creation time and the type label always reads "加班". A state code then picks one colour
 * from theme resources, and the same colour is set on both labels.
 */
package info.jalnoria.taurus.adapter.overtime;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.overtime.OverTimeRecordsEntity;

import java.util.List;

public class OvertimeRecordsAdapter extends BaseQuickAdapter<OverTimeRecordsEntity, BaseViewHolder> {

    public OvertimeRecordsAdapter(int res, List<OverTimeRecordsEntity> data) {
        super(res, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OverTimeRecordsEntity item) {
        Context ctx = helper.getConvertView().getContext();
        /**
         * 使用的颜色
         */
        int red = ctx.getResources().getColor(R.color.text_color_red);//红色
        int grey =ctx.getResources().getColor(R.color.text_color_grey);//灰色
        int theme =ctx.getResources().getColor(R.color.theme_color);//主题

        int black=ctx.getResources().getColor(R.color.text_color_black);//黑色

        helper.setText(R.id.item_leave_rec_time, item.getCreateTime());
        // The type text is fixed and does not depend on the item.
        helper.setText(R.id.item_leave_rec_type, "加班");

        String status = item.getTaskState();
        // An empty or null state shows both labels grey and returns before the state switch.
        if (TextUtils.isEmpty(status)) {
            helper.setTextColor(R.id.item_leave_rec_type, grey);
            helper.setTextColor(R.id.item_leave_rec_time, grey);
            return;
        }

        // State "9" gives red, "1" black, "2" the theme colour, and any other code grey. Each
        // branch sets both labels, so a recycled row never keeps a colour from its previous item.
        switch (status) {
            case "9":
                helper.setTextColor(R.id.item_leave_rec_type, red);
                helper.setTextColor(R.id.item_leave_rec_time, red);
                break;
            case "1":
                helper.setTextColor(R.id.item_leave_rec_type, black);
                helper.setTextColor(R.id.item_leave_rec_time, black);
                break;
            case "2":
                helper.setTextColor(R.id.item_leave_rec_type, theme);
                helper.setTextColor(R.id.item_leave_rec_time, theme);
                break;
            // Unknown codes fall back to grey, matching the empty-state case above.
            default:
                helper.setTextColor(R.id.item_leave_rec_type, grey);
                helper.setTextColor(R.id.item_leave_rec_time, grey);
                break;
        }
    }

}
