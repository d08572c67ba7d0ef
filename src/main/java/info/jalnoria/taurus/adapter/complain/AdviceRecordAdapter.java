/*
 * Binds each advice record to a list row, showing its advice date and its type, with the label "无"
 * when the type is null or empty.
 */
package info.jalnoria.taurus.adapter.complain;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.advice.AdviceRecordListEntity;

import java.util.List;

/**
 * 建议记录
 */
public class AdviceRecordAdapter extends BaseQuickAdapter<AdviceRecordListEntity, BaseViewHolder> {

    public AdviceRecordAdapter(int layoutResId, @Nullable List<AdviceRecordListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdviceRecordListEntity item) {
        Context context = helper.getConvertView().getContext();
        helper.setText(R.id.item_leave_rec_time, item.getAdviceDate());
        // TextUtils.isEmpty treats null and "" alike, so both fall back to the placeholder;
        // writing the text in both branches also replaces whatever a recycled row showed before.
        if(!TextUtils.isEmpty(item.getAdviceType())){
            helper.setText(R.id.item_leave_rec_type,item.getAdviceType());
        }else{
            helper.setText(R.id.item_leave_rec_type,"无");
        }
    }
}
