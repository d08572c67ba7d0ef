/*
 * Fills a call-history row with the call date and result, and shows the fixed text 无 when the
 * result is null or empty.
 */
package info.jalnoria.taurus.adapter.callproperty;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.callproperty.CallPropertyHistoryItem;

import java.util.List;

/**
 * @para: call property history record
 */
public class CallPropertyHistoryAdapter extends BaseQuickAdapter<CallPropertyHistoryItem, BaseViewHolder> {

    public CallPropertyHistoryAdapter(int layoutResId, List<CallPropertyHistoryItem> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, CallPropertyHistoryItem item) {
        helper.setText(R.id.item_leave_rec_time,item.getCallDate());
        // TextUtils.isEmpty is true for both null and "", so either takes the placeholder branch.
        // The else branch must also set text, because reused rows would otherwise keep an earlier
        // item's result.
        if(!TextUtils.isEmpty(item.getCallResult())){
            helper.setText(R.id.item_leave_rec_type,item.getCallResult());
        }else{
            helper.setText(R.id.item_leave_rec_type,"无");
        }
    }
}
