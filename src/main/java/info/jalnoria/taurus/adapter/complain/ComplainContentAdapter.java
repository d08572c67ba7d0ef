/*
 * Renders complaint or suggestion cards, each with a status label, type, project and company
 * names, the complainant's name and phone, and an optional two-column grid of image thumbnails.
 * convert maps the entity's fields onto the row's views and, when the entity has image URLs,
 * builds a fresh nested grid adapter for them. Tapping a thumbnail opens ShowOriginPicActivity
 * with the whole URL list and the tapped index, animated from a snapshot of the thumbnail. The
 * item view's context flows from convert into the nested adapter and is cast to Activity there, so
 * rows must be hosted in an Activity.
 */
package info.jalnoria.taurus.adapter.complain;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kale.activityoptions.ActivityCompatICS;
import com.kale.activityoptions.ActivityOptionsCompatICS;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.complain.ComplainEnity;
import info.jalnoria.taurus.ui.activity.showPicPop.ShowOriginPicActivity;
import info.jalnoria.taurus.utils.glide.GlideLoadUtils;
import info.jalnoria.taurus.utils.nodoubleclick.PerfectClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 投诉
 */
public class ComplainContentAdapter extends BaseQuickAdapter<ComplainEnity, BaseViewHolder> {

    /**
     * Column count of the image grid; three images lay out as two rows.
     */
    private static final int COLUMNS = 2;
    private Context mContext;
    public ComplainContentAdapter(int layoutResId, @Nullable List<ComplainEnity> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ComplainEnity item) {
        int position = helper.getAdapterPosition();
        // Replaces the constructor's context with the bound view's context on every bind; this is
        // the context handed to the image grid and cast to Activity on a tap.
        mContext = helper.getConvertView().getContext();
        int color_assist = mContext.getResources().getColor(R.color.theme_color);
        int color_green = mContext.getResources().getColor(R.color.text_color_green);
        int color_red = mContext.getResources().getColor(R.color.text_color_red);

        final TextView contentType = helper.getView(R.id.complain_office_name);
        final TextView planName = helper.getView(R.id.complain_company_name);
        final TextView examineType = helper.getView(R.id.complain_record_type);
        final TextView username = helper.getView(R.id.complain_user_name);
        final TextView phoneTv = helper.getView(R.id.complain_user_phone);
        final TextView itemCreateDate = helper.getView(R.id.item_create_date);
        final TextView complainRecordContent = helper.getView(R.id.complain_record_content);
        final TextView complain_record_status = helper.getView(R.id.complain_record_status);





        RecyclerView recyclerView = helper.getView(R.id.recyclerView_complain);

        String content = item.getContents();

        int status = item.getStatus();
        String projectName = item.getProjectName();
        String companyName = item.getCompanyName();
        String createDate = item.getComplaintDate();
        String examineTypeStr = item.getComplaintType();

        complainRecordContent.setText(content);

        // Codes 0, 1010, 1020, 1030, 1035, 1040 and 1050, and any unlisted value, all show "待处理"
        // in red; only 5, 6 and 99 get their own labels, so status 1035 and status 7 render
        // identically.
        if(status == 0){
            complain_record_status.setText("待处理");
            complain_record_status.setTextColor(color_red);
        }else if(status == 1010){
            complain_record_status.setText("待处理");
            complain_record_status.setTextColor(color_red);
        }else if(status == 1020){
            complain_record_status.setText("待处理");
            complain_record_status.setTextColor(color_red);
        }else if(status == 1030){
            complain_record_status.setText("待处理");
            complain_record_status.setTextColor(color_red);
        }else if(status == 1035){
            complain_record_status.setText("待处理");
            complain_record_status.setTextColor(color_red);
        }else if(status == 1040){
            complain_record_status.setText("待处理");
            complain_record_status.setTextColor(color_red);
        }else if(status == 1050){
            complain_record_status.setText("待处理");
            complain_record_status.setTextColor(color_red);
        }else if(status == 5){
            complain_record_status.setText("待确认");
            complain_record_status.setTextColor(color_red);
        }else if(status == 6){
            complain_record_status.setText("待评价");
            complain_record_status.setTextColor(color_red);
        }else if(status == 99){
            complain_record_status.setText("已完成");
            // A finished record is green only when overType is 0; any other overType keeps the red
            // used by unfinished states.
            if(item.getOverType() == 0){
                complain_record_status.setTextColor(color_green);
            }else{
                complain_record_status.setTextColor(color_red);
            }
        }else{
            complain_record_status.setText("待处理");
            complain_record_status.setTextColor(color_red);

        }

        itemCreateDate.setText(createDate);
        // Only the exact string "0" reads as "投诉"; every other value, including "1", shows "建议".
        if (examineTypeStr.equals("0")) {
            examineType.setText("投诉");
        } else {
            examineType.setText("建议");
        }

        if (!TextUtils.isEmpty(projectName)) {
            contentType.setText(projectName);
        }

        if(!TextUtils.isEmpty(companyName)){
            // Joins company and project with a slash, so company A and project B give "A/B"; an
            // empty company leaves the view's text untouched.
            planName.setText(companyName+"/"+item.getProjectName());
        }

        // Reads back the label set just above, so it must stay after the examineType update; type
        // "0" gives the prefix "投诉人:" followed by the complaint name.
        username.setText(examineType.getText().toString() + "人:" + item.getComplaintName());
        phoneTv.setText("电话:" + item.getTelphone());

        List<String> imgLists = item.getImageUrlList();

        // A null or empty list hides the grid; a non-empty list gets a new adapter and a new
        // GridLayoutManager on each bind.
        if (imgLists != null && imgLists.size() > 0) {

            MyAdapter adapter = new MyAdapter(imgLists,mContext);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, COLUMNS));
            //预加载
            recyclerView.setItemViewCacheSize(3);
            // Three off-screen thumbnail views stay cached for reuse without rebinding, and fixed
            // size lets RecyclerView skip measuring itself again when item contents change.
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);

        } else {
            // Detaching the adapter keeps a recycled row from holding the previous card's
            // thumbnails while hidden.
            recyclerView.setAdapter(null);
            recyclerView.setVisibility(View.GONE);
        }

    }



    /**
     * 创建适配器
     */
    private static class MyAdapter extends RecyclerView.Adapter<MyAdapter.GridViewHolder> {
        private List<String> imgLists;
        private Context context;

        public MyAdapter(List<String> imgLists,Context context) {
            this.imgLists = imgLists;
            this.context = context;
        }

        @NonNull
        @Override
        public GridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_image_complain, parent, false);
            return new GridViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull final GridViewHolder holder, int position) {
            final String imgPath = imgLists.get(position);
            GlideLoadUtils.getInstance().loadImgSquare(context,imgPath,holder.imageview);

            holder.imageview.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    //启用  并获取当前view的缓存图像
                    holder.imageview.setDrawingCacheEnabled(true);
                    // The drawing-cache bitmap is the starting frame of the thumbnail scale-up
                    // transition, anchored at offset 0,0 inside the tapped view.
                    Bitmap cacheBitmap = holder.imageview.getDrawingCache();
                    ActivityOptionsCompatICS options = ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(holder.imageview, cacheBitmap, 0, 0);
                    // The position is read at click time rather than captured at bind; both casts
                    // need the context to be an Activity and the URL list to be an ArrayList at
                    // runtime, or they throw ClassCastException.
                    Intent intent = ShowOriginPicActivity.getPageIntent((Activity) context, (ArrayList) imgLists, holder.getAdapterPosition(), "");
                    ActivityCompatICS.startActivity((Activity) context, intent, options.toBundle());
                }
            });

        }

        @Override
        public int getItemCount() {
            // A null list counts as zero items instead of throwing.
            return imgLists == null ? 0 : imgLists.size();
        }

        public class GridViewHolder extends RecyclerView.ViewHolder {
            private ImageView imageview;

            public GridViewHolder(View itemView) {
                super(itemView);
                imageview = itemView.findViewById(R.id.imageView);
            }
        }

    }
}
