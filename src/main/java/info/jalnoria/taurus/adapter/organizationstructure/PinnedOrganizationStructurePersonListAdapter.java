/*
 * Feeds a PinnedSectionListView with a flat list in which section headers and people are mixed,
 * told apart by each entry's item type. getView builds either a person row with name, office,
 * position, company and a circular portrait, or a pinned header showing the entry's name. Each
 * view is tagged with its holder and reused only when the tag matches. Portraits load through
 * Glide from Constants.imgbase plus the entry's path, and entries without a usable path get a
 * circle drawn from their name.
 */
package info.jalnoria.taurus.adapter.organizationstructure;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.organizationstructure.OrgaData;
import info.jalnoria.taurus.utils.StringCutLast2;
import info.jalnoria.taurus.utils.glide.GlideCircleTransform;
import info.jalnoria.taurus.utils.text_drawable.TextDrawableUtil;
import info.jalnoria.taurus.widget.listview.PinnedSectionListView;

import java.util.List;

public class PinnedOrganizationStructurePersonListAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {
    static class MyViewHolder {
        TextView name;
        TextView job;
        TextView company;
        TextView role;
        TextView phone;
        ImageView headimg;
    }

    static class MyViewHolderPinned {
        TextView pinned_title;
    }

    private Context context;
    /**
     * getCount returns 0 for a null list, so ListView then requests no views. getItemViewType and
     * getView index the list directly.
     */
    private List<OrgaData.ObjBean.RetListBean> mData;
    private LayoutInflater mInflater;

    public PinnedOrganizationStructurePersonListAdapter(List<OrgaData.ObjBean.RetListBean> data, Context context) {
        mData = data;

        this.context = context;
        mInflater = LayoutInflater.from(context);

    }

    /**
     * This only swaps the reference, so the list redraws only after notifyDataSetChanged.
     */
    public void updateDataSet(List<OrgaData.ObjBean.RetListBean> data) {
        this.mData = data;
    }

    /**
     * Only PINNED entries stay at the top while scrolling. Every other type scrolls normally.
     */
    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return viewType == OrgaData.ObjBean.RetListBean.PINNED;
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
        return OrgaData.ObjBean.RetListBean.TOTAL_COUNT;

    }

    @Override
    public int getItemViewType(int position) {

        return mData.get(position).getItem_type();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == OrgaData.ObjBean.RetListBean.NORMAL) {
            MyViewHolder holder = null;
            // A view tagged with the header holder is not reused here. A new person row is
            // inflated instead.
            if (convertView == null || !(convertView.getTag() instanceof MyViewHolder)) {
                holder = new MyViewHolder();

                convertView = mInflater.inflate(R.layout.item_organizationstruperson_list, parent, false);
                holder.name = (TextView) convertView.findViewById(R.id.tvname_organization);
                holder.role = (TextView) convertView.findViewById(R.id.tvrole_organization);
                holder.job = (TextView) convertView.findViewById(R.id.tvjob_organization);
                holder.company = (TextView) convertView.findViewById(R.id.tvcompany_organization);
                holder.headimg = (ImageView) convertView.findViewById(R.id.headimg_organization);
                convertView.setTag(holder);
            } else {
                holder = (MyViewHolder) convertView.getTag();
            }
            OrgaData.ObjBean.RetListBean entity = mData.get(position);

            {
                holder.name.setText(entity.getName());
                holder.job.setText(entity.getOfficeName());
                holder.role.setText(entity.getPositionName());
                holder.company.setText(entity.getCompanyName());

                // load the portrait if one is set, otherwise draw the name initials
                if (!TextUtils.isEmpty(entity.getPortraitPath())&&!entity.getPortraitPath().endsWith("images/")) {
                    // The portrait is cropped to a circle and first shows a thumbnail at 20% size.
                    // It uses the ALL disk cache strategy, shows the default head image while
                    // loading and on error, and skips the load animation on reused views.
                    Glide.with(context).load(Constants.imgbase+entity.getPortraitPath()).transform(new GlideCircleTransform(context))
                            .thumbnail(0.2F)
                            .placeholder(R.mipmap.ic_headimg)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .error(R.mipmap.ic_headimg)
                            .dontAnimate()
                            .into(holder.headimg);
                }else {
                    // Clearing first cancels any portrait load still pending for this reused
                    // ImageView, so a late result cannot replace the name circle set below.
                    Glide.clear(holder.headimg);
                    // The circle text is whatever StringCutLast2.getResult2 returns for the name.
                    // It is drawn with the theme and white color resources.
                    String cutname1 = StringCutLast2.getResult2(entity.getName());
                    Drawable circleDrawable1 = TextDrawableUtil.getCircleDrawable(cutname1, R.color.theme_color
                            , R.color.white);
                    holder.headimg.setImageDrawable(circleDrawable1);
                }
            }

        } else if (getItemViewType(position) == OrgaData.ObjBean.RetListBean.PINNED) {

            MyViewHolderPinned holder = null;
            if (convertView == null || !(convertView.getTag() instanceof MyViewHolderPinned)) {
                holder = new MyViewHolderPinned();

                convertView = mInflater.inflate(R.layout.item_contacts_pinned, parent, false);
                holder.pinned_title = (TextView) convertView.findViewById(R.id.item_contact_pinned_title);


                convertView.setTag(holder);
            } else {
                holder = (MyViewHolderPinned) convertView.getTag();
            }
            OrgaData.ObjBean.RetListBean entity = mData.get(position);

            // Headers show only the entry's name, and the other fields of a header entry are not
            // read.
            holder.pinned_title.setText(entity.getName());
        }
        return convertView;
    }
}
