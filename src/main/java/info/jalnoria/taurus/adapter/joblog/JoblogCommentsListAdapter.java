/*
 * Backs a ListView of job-log comments with two row layouts, chosen by each entity's item type.
 * Type 0 is a top-level comment row with an avatar, and any other type is a reply row without one.
 * getView inflates a layout and caches its views in a MyViewHolder only when no recycled view is
 * passed in. It then fills the name line, time and content on every call. The name line is
 * "<commenter>留言：" or "<commenter>回复<parent>", and showBlueText colors the names blue and the
 * joining word gray using HTML font tags.
 */
package info.jalnoria.taurus.adapter.joblog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.joblog.JobLogCommentsEntity;
import info.jalnoria.taurus.utils.glide.GlideLoadUtils;
import info.jalnoria.taurus.widget.CircleImageView;

import java.util.List;

public class JoblogCommentsListAdapter extends BaseAdapter {
    /**
     * Held by reference and may be null. For a null list getCount returns 0, so the list widget
     * never asks this adapter for a row.
     */
    private List<JobLogCommentsEntity> dataList;
    private LayoutInflater mInflater;
    private Context context;

    public JoblogCommentsListAdapter(List<JobLogCommentsEntity> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList == null ? null : dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position.
        return dataList == null ? 0 : position;
    }

    @Override  //获取布局类型
    public int getViewTypeCount() {
        // This must cover every value getItemViewType returns. BaseAdapter expects types in the
        // range 0 to count-1, so item types must be 0 or 1.
        return 2;
    }

    @Override//根据位置返回类型
    public int getItemViewType(int position) {
        // The layout choice comes from the entity: 0 selects the parent-comment layout with an
        // avatar, and anything else selects the child layout.
        return dataList.get(position).getItemType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder;
        // The framework hands back a recycled view only for the same view type, so the tag read in
        // the else branch always matches the layout this position needs.
        if (convertView == null) {
            if (getItemViewType(position) == 0) { //父评论
                holder = new MyViewHolder();
                convertView = mInflater.inflate(R.layout.item_joblog_comment, parent, false);
                holder.tvPersonName = (TextView) convertView.findViewById(R.id.tv_invoice_personName);
                holder.tvTime = (TextView) convertView.findViewById(R.id.tv_invoice_time);
                holder.tvContent = (TextView) convertView.findViewById(R.id.tv_invoice_content);
                holder.circleImageView = (CircleImageView) convertView.findViewById(R.id.cimg_header);
                convertView.setTag(holder);
            } else { //子评论
                // The child holder leaves circleImageView null. The avatar code further down runs
                // only for type 0, so it never touches this field.
                holder = new MyViewHolder();
                convertView = mInflater.inflate(R.layout.item_joblog_comment_child, parent, false);
                holder.tvPersonName = (TextView) convertView.findViewById(R.id.tv_invoice_personName_child);
                holder.tvTime = (TextView) convertView.findViewById(R.id.tv_invoice_time_child);
                holder.tvContent = (TextView) convertView.findViewById(R.id.tv_invoice_content_child);
                convertView.setTag(holder);
            }
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }
        //数据展示
        JobLogCommentsEntity myData = dataList.get(position);
        holder.tvTime.setText(myData.getCreateDate());
        String parentName = myData.getParentName();
        String currentUserName = myData.getCurrentUserName();
        // An empty parent name marks a top-level message. Otherwise the row is a reply to that
        // parent.
        if (TextUtils.isEmpty(parentName)) {
            String name = currentUserName + "留言：";
            // For example, "张三留言：" splits into a blue "张三", a gray "留言：" and an empty blue tail.
            showBlueText(holder.tvPersonName, name, "留言：");
            holder.tvContent.setText(myData.getContent());
        } else {
            // For example, user "张三" replying to "李四" gives "张三回复李四", which splits into blue "张三",
            // gray "回复" and blue "李四". The split happens at the first "回复", so a commenter name
            // that contains it moves the split.
            String name = currentUserName + "回复" + parentName;
            showBlueText(holder.tvPersonName, name, "回复");
            holder.tvContent.setText(myData.getContent());
        }
        if (getItemViewType(position) == 0) {  //设置头像
            // The portrait path is relative and is prefixed with Constants.imgbase. An empty path
            // falls back to the bundled default head image.
            if (!TextUtils.isEmpty(myData.getPortraitPath())) {
                GlideLoadUtils.getInstance().loadImgSquare(context, Constants.imgbase + myData.getPortraitPath(), holder.circleImageView);
            } else {
                Glide.with(context).load(R.mipmap.ic_headimg).into(holder.circleImageView);
            }
        }
        return convertView;
    }

    private static class MyViewHolder {
        TextView tvPersonName;
        TextView tvTime;
        TextView tvContent;
        CircleImageView circleImageView;
    }

    /**
     * Splits text around the first occurrence of target into header, matched target and tail. The
     * header and tail are HTML-escaped and wrapped blue (#379DFF), the target is wrapped gray
     * (#4A4A4A), and the result is parsed with Html.fromHtml. For "A回复B", indexOf is 1 and length
     * is 2, giving header "A", matcher "回复" and tail "B".
     */
    private void showBlueText(TextView textv, String text, String target) {
        if (text.contains(target)) {
            int indexOf = text.indexOf(target);
            int length = target.length();
            String header = text.substring(0, indexOf);
            String matcher = text.substring(indexOf, indexOf + length);
            String last = text.substring(indexOf + length, text.length());
            String pattern1 = "<font color=" + "#379DFF" + ">" + TextUtils.htmlEncode(header) + "</font>";
            String pattern2 = "<font color=" + "#4A4A4A" + ">" + matcher + "</font>";
            String pattern3 = "<font color=" + "#379DFF" + ">" + TextUtils.htmlEncode(last) + "</font>";
            textv.setText(Html.fromHtml(pattern1 + pattern2 + pattern3));
        } else {
            // getView always builds a text that contains its target, so this branch is never
            // reached from it.
            String pattern1 = "<font color=" + "#4A4A4A" + ">" + text + "</font>";
            textv.setText(pattern1);
        }
    }
}
