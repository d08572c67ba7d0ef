/*
 * Shows a company hierarchy in a plain ListView. First and second level items share one layout
 * with an optional spacer, and third level items use their own layout. Each OrgaBase item's type
 * picks the branch in getView, which inflates a view for that branch, tags it with its holder and
 * reuses it only when the tag matches. The data list is held by reference, and updateDataSet swaps
 * it without notifying the list.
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

import java.util.List;

public class OrgScreenCompanyAdapter extends BaseAdapter {
    static class ViewHolderOrg3 {
        TextView name;

    }

    /**
     * Holder shared by first and second level rows. view10 is the spacer toggled for each item.
     */
    static class ViewHolderOrg {
        TextView name;
        View view10;

    }




    private Context context;
    private List<OrgaBase> mData;
    private LayoutInflater mInflater;

    public OrgScreenCompanyAdapter(List<OrgaBase> data, Context context) {
        mData = data;
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    public void updateDataSet(List<OrgaBase> data) {
        this.mData = data;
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
        return OrgaBase.COMPANY_TOTAL_COUNT;

    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getItem_type();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // First and second level types share this layout and holder. The spacer depends on the
        // grade string, not on which of the two types the item has.
        if (getItemViewType(position) == OrgaBase.COMPANY_SECOND || getItemViewType(position) == OrgaBase.COMPANY_FIRST) {
            ViewHolderOrg holder = null;
            if (convertView == null || !(convertView.getTag() instanceof ViewHolderOrg)) {
                holder = new ViewHolderOrg();

                convertView = mInflater.inflate(R.layout.item_orgscreen_company_first, parent, false);
                holder.name = (TextView) convertView.findViewById(R.id.tv_orgscreen);
                holder.view10 = convertView.findViewById(R.id.view10dp);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolderOrg) convertView.getTag();
            }

            // The grade is compared as a string, and only exactly "1" shows the spacer. For
            // example, "2" or null hides it with GONE, so it takes no height.
            if (TextUtils.equals("1",mData.get(position).getcGrade())){
                holder.view10.setVisibility(View.VISIBLE);
            }else {
                holder.view10.setVisibility(View.GONE);
            }
            String na = mData.get(position).getName();
            if (TextUtils.isEmpty(na)) {
                na = "";
            }
            holder.name.setText(na);


        } else if (getItemViewType(position) == OrgaBase.COMPANY_THIRD) {

            // Third level rows use a separate holder class, so the tag check never hands a first
            // or second level view to this branch.
            ViewHolderOrg3 holder = null;
            if (convertView == null || !(convertView.getTag() instanceof ViewHolderOrg3)) {
                holder = new ViewHolderOrg3();

                convertView = mInflater.inflate(R.layout.item_orgscreen_third, parent, false);
                holder.name = (TextView) convertView.findViewById(R.id.tv_orgscreen3);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolderOrg3) convertView.getTag();
            }
            String name = mData.get(position).getName();
            if (TextUtils.isEmpty(name)) {
                name = "";
            }
            holder.name.setText(name);

        }
        return convertView;
    }
}
