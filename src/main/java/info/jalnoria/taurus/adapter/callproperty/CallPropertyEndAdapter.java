/*
 * Binds each finished call-property record to a list row. Each row shows the owner name, the fee
 * with a 元 suffix and the call result, and styles two action labels as underlined links. Both
 * labels are registered as child-click targets, so their taps reach the item-child click listener
 * that the hosting screen sets on the adapter; they are not handled here.
 */
package info.jalnoria.taurus.adapter.callproperty;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.callproperty.CallPropertyEndItem;

import java.util.List;

/**
 * @para: call property record end
 */
public class CallPropertyEndAdapter extends BaseQuickAdapter<CallPropertyEndItem, BaseViewHolder> {
    /**
     * The base adapter inflates the layout id for every row and calls convert once for each item
     * in the list.
     */
    public CallPropertyEndAdapter(int layoutResId, List<CallPropertyEndItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CallPropertyEndItem item) {
        TextView tvHistory = helper.getView(R.id.tv_callend_history);
        TextView tvCall = helper.getView(R.id.tv_callend_call);

        // setFlags replaces every paint flag with the underline flag alone, which drops
        // anti-aliasing, so setAntiAlias has to run after it to turn smoothing back on.
        tvHistory.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvHistory.getPaint().setAntiAlias(true);

        tvCall.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvCall.getPaint().setAntiAlias(true);

        helper.setText(R.id.tv_callend_ownername, item.getName());
        // The fee is concatenated as it is, so 120.5 becomes "120.5元".
        helper.setText(R.id.tv_callend_fees, item.getFeePrice()+"元");
        helper.setText(R.id.tv_callend_result, item.getCallResult());

        // addOnClickListener returns the holder, so linkify chains onto the same view. The tap is
        // delivered through the adapter's item-child click callback with this view's id.
        helper.addOnClickListener(R.id.tv_callend_history).linkify(R.id.tv_callend_history);
        helper.addOnClickListener(R.id.tv_callend_call).linkify(R.id.tv_callend_call);
    }
}
