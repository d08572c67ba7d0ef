/*
 * Shows a ListView of sign-in entries, each with a formatted time, remarks, position and house
 * text, plus a grid of photos. getView recycles rows through a tagged ViewHolder and builds
 * absolute image URLs from the entry's semicolon-separated image field. It then gives the row's
 * MyGridView a new GridAdapter over that list. Tapping a photo opens ShowOriginPicActivity with
 * the row's full URL list and the tapped index, using a thumbnail scale-up animation. Both
 * adapters share one LayoutInflater and context.
 */
package info.jalnoria.taurus.adapter.sign;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.kale.activityoptions.ActivityCompatICS;
import com.kale.activityoptions.ActivityOptionsCompatICS;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.sign.FootItem;
import info.jalnoria.taurus.ui.activity.showPicPop.ShowOriginPicActivity;
import info.jalnoria.taurus.utils.TimeUtil;
import info.jalnoria.taurus.utils.glide.GlideLoadUtils;
import info.jalnoria.taurus.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class FootprintListAdapter extends BaseAdapter {

    private List<FootItem> mData;
    private Context context;
    private LayoutInflater mInflater;
    /**
     * Reassigned for every row that is bound, so it only refers to the most recently built grid
     * adapter.
     */
    private GridAdapter gridAdapter;

    public FootprintListAdapter(List<FootItem> list, Context context) {
        this.mData = list;
        this.context = context;
        mInflater = LayoutInflater.from(context);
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
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // On a new row, the layout is inflated, its views are looked up once and the holder is
        // stored in the tag. A recycled row reuses that holder, so every view below must be set
        // again on each call.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_footprint_list_img, viewGroup, false);
            holder.time = (TextView) convertView.findViewById(R.id.itemfoot_tv_time);
            holder.ps = (TextView) convertView.findViewById(R.id.itemfoot_tv_ps);
            holder.address = (TextView) convertView.findViewById(R.id.itemfoot_tv_address);
            holder.company = (TextView) convertView.findViewById(R.id.itemfoot_tv_company);
            holder.gridView = (MyGridView) convertView.findViewById(R.id.itemfoot_grid);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        FootItem item = mData.get(position);

        String urls = item.getImageUrl();
        String addres = item.getSignInPosition();
        String safemeasures = item.getRemarks();
        long time = item.getSignInTime();
        String company = item.getSignInHouse();

        String timeText = TimeUtil.getDateMillsWithLong(time);

        holder.time.setText(timeText);
        holder.ps.setText(safemeasures);
        holder.company.setText(company);
        holder.address.setText(addres);

        // A fresh list is built for each bind and declared final so the click listener below can
        // capture it; each row's listener therefore opens that row's own photos.
        final ArrayList<String> listUrls = new ArrayList<>();
        if (!TextUtils.isEmpty(urls)) {
            // split drops trailing empty pieces but keeps inner ones. "a.jpg;b.jpg" gives two
            // URLs, imgbase + "a.jpg" and imgbase + "b.jpg", while "a.jpg;;b.jpg" gives three, the
            // middle one being imgbase alone.
            String[] url = urls.split(";");

            for (int j = 0; j < url.length; j++) {
                String urlOne = url[j];
                urlOne = Constants.imgbase + urlOne;
                listUrls.add(urlOne);
            }
        } else {
            listUrls.clear();
        }
        if (listUrls.size() > 0) {
            gridAdapter = new GridAdapter(listUrls);
            holder.gridView.setVisibility(View.VISIBLE);
            holder.gridView.setAdapter(gridAdapter);
            gridAdapter.notifyDataSetChanged();
            // The listener's position parameter shadows the row position; it is the tapped photo's
            // index in listUrls.
            holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // When Constants.antiShakeUtil.check reports true for this view id, the tap is
                    // ignored.
                    if (Constants.antiShakeUtil.check(view.getId())) {
                        return;
                    }
                    // The drawing cache supplies the tapped thumbnail's bitmap, and the scale-up
                    // animation grows from that view's top-left corner (0, 0).
                    view.setDrawingCacheEnabled(true);
                    ActivityOptionsCompatICS options = ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(
                            view, view.getDrawingCache(), 0, 0);
                    // context is cast to Activity here, so the adapter must be built with an
                    // Activity context or a tap throws ClassCastException.
                    Intent pageIntent = ShowOriginPicActivity.getPageIntent((Activity) context, listUrls, position, null);
                    ActivityCompatICS.startActivity((Activity) context, pageIntent, options.toBundle());

                }
            });
        } else {
            // With no photos, an empty adapter still replaces the grid's old one, so a recycled
            // row does not show the previous entry's images.
            gridAdapter = new GridAdapter(listUrls);
            holder.gridView.setAdapter(gridAdapter);
            gridAdapter.notifyDataSetChanged();
        }

        return convertView;
    }

    /**
     * Backs one row's photo grid with one square image cell per URL, loaded through GlideLoadUtils
     * with the outer adapter's context.
     */
    private class GridAdapter extends BaseAdapter {

        private ArrayList<String> listUrls;

        private GridAdapter(ArrayList<String> list) {
            listUrls = list;
        }

        @Override
        public int getCount() {
            return listUrls.size();
        }

        @Override
        public String getItem(int position) {
            return listUrls.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int posotion, View convertView, ViewGroup viewGroup) {

            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.item_footlist_img, viewGroup, false);
                holder.image = (ImageView) convertView.findViewById(R.id.imageView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String url = listUrls.get(posotion);
            if(!TextUtils.isEmpty(url)) {
                GlideLoadUtils.getInstance().loadImgSquare(context, url, holder.image);
            }
            return convertView;
        }

        class ViewHolder {
            ImageView image;
        }

    }

    /**
     * Holds one list row's views; the row's tag stores it for reuse.
     */
    static class ViewHolder {

        TextView time;
        TextView ps, address, company;
        MyGridView gridView;

    }


}
