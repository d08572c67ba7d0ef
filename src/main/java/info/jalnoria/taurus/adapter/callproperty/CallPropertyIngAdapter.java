/*
 * Binds each in-progress call-property record to a row with the floor name, project name and a fee
 * with a 元 suffix, and underlines the call label. Only the call label is a click target. Its taps
 * go through the adapter's item-child click listener, which the hosting screen supplies.
 */
package info.jalnoria.taurus.adapter.callproperty;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.callproperty.CallPropertyIngItem;

import java.util.List;

/**
 * @para: call property record doing
 */
public class CallPropertyIngAdapter extends BaseQuickAdapter<CallPropertyIngItem, BaseViewHolder> {
    public CallPropertyIngAdapter(int layoutResId, List<CallPropertyIngItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CallPropertyIngItem item) {
        TextView tvCall = helper.getView(R.id.tv_calling_call);

        // Order matters here: setFlags wipes every other paint flag, so anti-aliasing is turned
        // back on afterwards.
        tvCall.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvCall.getPaint().setAntiAlias(true);

        helper.setText(R.id.tv_calling_build, item.getFloorName());
        helper.setText(R.id.tv_calling_fees, item.getFeePrice()+"元");
        helper.setText(R.id.tv_calling_project,item.getProjectName());

        // No linkify is applied here; the view is only registered as a child click target.
        helper.addOnClickListener(R.id.tv_calling_call);
    }
}
