/*
 * Feeds a dialog's list with rows that pair a display text with an id text, both read from two
 * parallel string lists at the same index. Row count and getItem come from the text list, so the
 * id list must be at least as long; the item id is just the position. Rows reuse their views
 * through a ViewHolder stored as the view's tag.
 */
package info.jalnoria.taurus.adapter.repair;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import info.jalnoria.taurus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 功        能 : 自定义dialog的适配器
 */
public class RepairDialogAdapter extends BaseAdapter {
    /**
     * Both empty initial lists are replaced by the constructor arguments, which are stored as
     * given rather than copied.
     */
    private List<String> mData = new ArrayList<>();
    private List<String> mDataId = new ArrayList<>();
    private Context context;

    public RepairDialogAdapter(Context context, List<String> mData,List<String> mDataId) {
        this.context = context;
        this.mData = mData;
        this.mDataId = mDataId;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // With a null root the inflated view comes back unattached and becomes the row itself.
            // The holder is kept as its tag for reuse.
            convertView = LayoutInflater.from(context).inflate(R.layout.my_dialog_item, null, true);
            viewHolder.tvItem = (TextView) convertView.findViewById(R.id.tv_item);
            viewHolder.tvId = (TextView) convertView.findViewById(R.id.tv_operate_id);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvItem.setText(mData.get(position));
        // Reads mDataId at the same index, so an id list shorter than mData throws
        // IndexOutOfBoundsException here.
        viewHolder.tvId.setText(mDataId.get(position));
        return convertView;
    }

    class ViewHolder {
        private TextView tvItem;
        private TextView tvId;
    }
}
