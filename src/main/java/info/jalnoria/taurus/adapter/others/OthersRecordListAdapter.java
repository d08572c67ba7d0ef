/*
 * Binds each OthersRecordEntity into a list row through BaseQuickAdapter's convert hook, which
 * writes the record's date into the time label and its title into the type label.
 */
package info.jalnoria.taurus.adapter.others;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.others.OthersRecordEntity;

import java.util.List;

public class OthersRecordListAdapter extends BaseQuickAdapter<OthersRecordEntity, BaseViewHolder> {

    public OthersRecordListAdapter(int res, List<OthersRecordEntity> data) {
        super(res, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OthersRecordEntity item) {
        Context ctx = helper.getConvertView().getContext();
        helper.setText(R.id.item_leave_rec_time, item.getOthersDate());
        // A null or empty title shows the placeholder "无", so the type label is never left blank
        // or holding a recycled row's text.
        if (!TextUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.item_leave_rec_type, item.getTitle());
        } else {
            helper.setText(R.id.item_leave_rec_type, "无");
        }




    }

}
