/*
 * Binds records to list rows through BaseQuickAdapter, which calls convert once for each row with
 * that row's entity. Each row shows the record's creation time next to the fixed label "离职". The
 * task state picks one colour for both texts: "9" red, "2" theme colour, "1" black, and null,
 * empty or any other value grey.
 */
package info.jalnoria.taurus.adapter.resign;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.resign.ResignRecordsEntity;

import java.util.List;

public class ResignRecordsAdapter extends BaseQuickAdapter<ResignRecordsEntity, BaseViewHolder> {

    public ResignRecordsAdapter(int layoutResId, List<ResignRecordsEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResignRecordsEntity bean) {
        /**
         * 解决不同的item显示状态背景的不同
         */
        Context context = helper.getConvertView().getContext();
        // All four colours are looked up from resources on every bind, though each bind uses only
        // one of them.
        int mRed = context.getResources().getColor(R.color.text_color_red);
        int mGrey = context.getResources().getColor(R.color.text_color_grey);
        int mGreen = context.getResources().getColor(R.color.theme_color);
        int mBlack = context.getResources().getColor(R.color.text_color_black);

        // 填充数据
        helper.setText(R.id.item_leave_rec_time, bean.getCreateTime());
        helper.setText(R.id.item_leave_rec_type, "离职");
        String taskState = bean.getTaskState();
        // A null or empty state shows both texts grey and returns before the state switch.
        if (TextUtils.isEmpty(taskState)) {
            helper.setTextColor(R.id.item_leave_rec_type, mGrey);
            helper.setTextColor(R.id.item_leave_rec_time, mGrey);
            return;
        }
        // A string switch matches with equals, so codes must match exactly; " 9" or "09" fall to
        // default and show grey. Every path sets both colours because rows are recycled, and a
        // skipped path would keep the previous row's colour.
        switch (taskState) {
            case "9":
                helper.setTextColor(R.id.item_leave_rec_type, mRed);
                helper.setTextColor(R.id.item_leave_rec_time, mRed);
                break;
            case "2":
                helper.setTextColor(R.id.item_leave_rec_type, mGreen);
                helper.setTextColor(R.id.item_leave_rec_time, mGreen);
                break;
            case "1":
                helper.setTextColor(R.id.item_leave_rec_type, mBlack);
                helper.setTextColor(R.id.item_leave_rec_time, mBlack);
                break;
            default:
                helper.setTextColor(R.id.item_leave_rec_type, mGrey);
                helper.setTextColor(R.id.item_leave_rec_time, mGrey);
                break;
        }
    }


}
