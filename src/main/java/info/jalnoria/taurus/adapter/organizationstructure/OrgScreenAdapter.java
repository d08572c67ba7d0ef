/*
 * Feeds a PinnedSectionListView with a flat list of OrgaBase items, where each item's own type
 * marks it as a normal row or a section header. getItemViewType reads that type, and getView
 * inflates and tags a holder for it. isItemViewTypePinned tells the list which type to keep stuck
 * at the top. The list is held by reference and can be swapped through updateDataSet, after which
 * the caller has to notify the adapter.
 */
package info.jalnoria.taurus.adapter.organizationstructure;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.organizationstructure.OrgaBase;
import info.jalnoria.taurus.widget.listview.PinnedSectionListView;

import java.util.List;

public class OrgScreenAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {
    static class ViewHolderOrg {
        TextView name;

    }

    static class ViewHolderPinnedOrg {

        TextView pinned_title;

    }


    private Context context;
    private List<OrgaBase> mData;
    private LayoutInflater mInflater;

    public OrgScreenAdapter(List<OrgaBase> data, Context context) {
        mData = data;

        this.context = context;
        mInflater = LayoutInflater.from(context);

    }

    /**
     * This only replaces the reference. Nothing redraws until notifyDataSetChanged is called.
     */
    public void updateDataSet(List<OrgaBase> data) {
        this.mData = data;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return viewType == OrgaBase.PINNED;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData == null ? null : mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * ListView indexes its recycle bins by item type, so every type in the data must be below this
     * count.
     */
    @Override
    public int getViewTypeCount() {
        return OrgaBase.TOTAL_COUNT;

    }

    /**
     * Unlike getCount, this indexes the list directly. ListView only asks for positions below
     * getCount.
     */
    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getItem_type();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == OrgaBase.NORMAL) {
            ViewHolderOrg holder = null;
            // The tag check keeps a view built for the header type from being filled as a normal
            // row. A different or missing tag causes a fresh row to be inflated.
            if (convertView == null || !(convertView.getTag() instanceof ViewHolderOrg)) {
                holder = new ViewHolderOrg();

                convertView = mInflater.inflate(R.layout.item_orgscreen, parent, false);
                holder.name = (TextView) convertView.findViewById(R.id.tv_orgscreen);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolderOrg) convertView.getTag();
            }
            String na = mData.get(position).getName();
            // Null or empty names become an empty string, so the reused TextView is always
            // overwritten.
            if (TextUtils.isEmpty(na)) {
                na = "";
            }
            holder.name.setText(na);


        } else if (getItemViewType(position) == OrgaBase.PINNED) {

            ViewHolderPinnedOrg holder = null;
            // The same tag rule applies in reverse: only a view already holding a pinned holder is
            // reused as a header.
            if (convertView == null || !(convertView.getTag() instanceof ViewHolderPinnedOrg)) {
                holder = new ViewHolderPinnedOrg();

                convertView = mInflater.inflate(R.layout.item_contacts_pinned, parent, false);
                holder.pinned_title = (TextView) convertView.findViewById(R.id.item_contact_pinned_title);


                convertView.setTag(holder);
            } else {
                holder = (ViewHolderPinnedOrg) convertView.getTag();
            }
            String name = mData.get(position).getName();
            if (TextUtils.isEmpty(name)) {
                name = "";
            }
            holder.pinned_title.setText(name);

        }
        return convertView;
    }
}
