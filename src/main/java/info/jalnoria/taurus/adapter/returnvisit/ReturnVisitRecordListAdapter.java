/*
 * Binds each record's visit date and visit type into a list row through BaseQuickAdapter's convert
 * callback, using the item_leave_rec_* view ids.
 */
package info.jalnoria.taurus.adapter.returnvisit;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.returnvisit.ReturnVisitRecordEntiry;

import java.util.List;

public class ReturnVisitRecordListAdapter extends BaseQuickAdapter<ReturnVisitRecordEntiry, BaseViewHolder> {
    public ReturnVisitRecordListAdapter(int layoutResId, List<ReturnVisitRecordEntiry> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReturnVisitRecordEntiry bean) {
        Context context = helper.getConvertView().getContext();
        // 填充数据
        helper.setText(R.id.item_leave_rec_time, bean.getVisitDate());
        // A null or empty visit type shows "无" instead. The else branch matters because rows are
        // recycled: leaving the text unset would show a previous record's type.
        if (!TextUtils.isEmpty(bean.getVisitType())) {
            helper.setText(R.id.item_leave_rec_type, bean.getVisitType());
        } else {
            helper.setText(R.id.item_leave_rec_type, "无");
        }

    }
}
