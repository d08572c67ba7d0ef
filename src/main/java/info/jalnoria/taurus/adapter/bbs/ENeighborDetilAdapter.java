/*
 * Supplies reply rows to a ListView from a list of fastjson objects, one object per reply. getView
 * reuses a recycled row through the holder kept in its tag, or inflates a new row and caches its
 * child views. It then fills the name, company, office, reply time, text and avatar from the
 * object's keys.
 */
package info.jalnoria.taurus.adapter.bbs;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.utils.TimeUtil;
import info.jalnoria.taurus.utils.glide.GlideLoadUtils;
import info.jalnoria.taurus.widget.CircleImageView;

import java.util.List;

public class ENeighborDetilAdapter extends BaseAdapter {
    /**
     * Must not be null, since getCount and getItem read it directly.
     */
    private List<JSONObject> mData;
    private Context context;
    private LayoutInflater mInflater;


    public ENeighborDetilAdapter(List<JSONObject> mData, Context context) {
        this.mData = mData;
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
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
        // The row position doubles as the ID, so an ID does not follow a reply when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder = null;
        final View view;
        // A null convertView means there is no row to recycle: a new one is inflated and its
        // looked-up views are stored in a holder tag, so later binds skip the findViewById calls.
        if (convertView == null) {
            holder = new MyViewHolder();
            view = mInflater.inflate(R.layout.item_eneighbordetil_content, parent, false);
            holder.title = (TextView) view.findViewById(R.id.item_eneighbor_tv_title);
            holder.content = (TextView) view.findViewById(R.id.item_eneighbor_tv_content);
            holder.date = (TextView) view.findViewById(R.id.item_eneighbor_tv_date);
            holder.headimg = (CircleImageView) view.findViewById(R.id.item_eneighbor_cimg_head);

            holder.tvOffice = (TextView) view.findViewById(R.id.item_eneighbor_officeName3);
            holder.tvCompany = (TextView) view.findViewById(R.id.item_eneighbor_companyName3);

            view.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
            view = convertView;
        }
        final JSONObject jsonObject = mData.get(position);


        String contenttext = jsonObject.getString("content");
        // getLongValue gives 0 for a missing replyTime, while the string keys give null, which
        // setText shows as empty text.
        long time = jsonObject.getLongValue("replyTime");
        String nickname = jsonObject.getString("nickname");
        String imgUrl = jsonObject.getString("avatarUrl");

        String officeName = jsonObject.getString("officeName");
        String companyName = jsonObject.getString("companyName");


        holder.tvCompany.setText(companyName);
        holder.tvOffice.setText(officeName);

        holder.title.setText(nickname);
        holder.date.setText(TimeUtil.getDateMillsWithLong(time));
        holder.content.setText(contenttext);

        // Without an avatar URL, the bundled default head image is loaded.
        if (!TextUtils.isEmpty(imgUrl)) {
            GlideLoadUtils.getInstance().loadImgSquare(context, imgUrl, holder.headimg);
        } else {
            Glide.with(context).load(R.mipmap.ic_headimg).crossFade().into(holder.headimg);
        }
        return view;
    }

    static class MyViewHolder {
        TextView title;
        TextView content;
        TextView date;
        CircleImageView headimg;

        TextView tvCompany;
        TextView tvOffice;
    }
}
