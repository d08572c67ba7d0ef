/*
 * Shows a list of plain strings, each prefixed with its one-based position and a full-width
 * parenthesis.
 */
package info.jalnoria.taurus.adapter.managerinspection;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;

import java.util.List;

public class StringListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public StringListAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // getLayoutPosition is zero-based, so the first row reads 1）item. A null item appears as
        // "null".
        helper.setText(R.id.string_tv,String.valueOf(helper.getLayoutPosition()+1)+"）"+item);
    }
}
