/*
 * Binds repair records to list rows, each showing content, a status label and color, a
 * complaint-or-suggestion label, company and office, reporter name and phone, creation date, and a
 * two-column grid of attached images. convert reads one record and fills every view of the row. It
 * then splits the semicolon-separated attachment string into URLs and hands them to a fresh nested
 * MyAdapter for the row's inner RecyclerView. Tapping an image opens ShowOriginPicActivity with
 * the whole URL list and the tapped index, using a thumbnail scale-up transition. Each view is set
 * in both branches of every check, so recycled rows never show another record's values.
 */
package info.jalnoria.taurus.adapter.repair;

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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hui.util.log.LogUtils;
import com.kale.activityoptions.ActivityCompatICS;
import com.kale.activityoptions.ActivityOptionsCompatICS;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.repair.RepairEnity;
import info.jalnoria.taurus.ui.activity.showPicPop.ShowOriginPicActivity;
import info.jalnoria.taurus.utils.glide.GlideLoadUtils;
import info.jalnoria.taurus.utils.nodoubleclick.PerfectClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能 : 投诉内容适配器
 */
public class RepairContentAdapter extends BaseQuickAdapter<RepairEnity, BaseViewHolder> {
    /**
     * Replaced in convert by the row view's context, which is then handed to the nested image
     * adapter.
     */
    private Context mContext;

    /**
     * Column count of the attachment image grid.
     */
    private static final int COLUMNS = 2;

    public RepairContentAdapter(int layoutResId, List<RepairEnity> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, RepairEnity item) {
        final int position = helper.getAdapterPosition();

        TextView contentText;
        TextView recordTypeText;
        TextView contentStatus;
        TextView officeName;
        TextView companyName;
        TextView userNamme;
        TextView userPhone;
        TextView createDate;
        RecyclerView complainRecyclerView;

        // The row view's context is what the nested adapter later casts to Activity when an image
        // is tapped, so the list must be shown inside an Activity.
        mContext = helper.getConvertView().getContext();
        int color = mContext.getResources().getColor(R.color.theme_color);
        int color_green = mContext.getResources().getColor(R.color.text_color_green);
        int color_red = mContext.getResources().getColor(R.color.text_color_red);

        officeName = helper.getView(R.id.complain_office_name);
        companyName = helper.getView(R.id.complain_company_name);
        recordTypeText = helper.getView(R.id.complain_record_type);
        userNamme = helper.getView(R.id.complain_user_name);
        userPhone = helper.getView(R.id.complain_user_phone);
        createDate = helper.getView(R.id.item_create_date);

        contentText = helper.getView(R.id.complain_record_content);
        contentStatus = helper.getView(R.id.complain_record_status);
        complainRecyclerView = helper.getView(R.id.recyclerView_complain);
        String connList = item.getContents();// 投诉内容
        int connStatus = item.getStatus();
        // getOffice() and getCompany() are used without a null check, so each record needs both
        // objects, though their names may be empty.
        String sOffice = item.getOffice().getName();      // 部门名称
        String sCompany = item.getCompany().getName();      // 公司名称
        String sCreteDate = item.getCreateDate();  // 投诉日期
        String recordType = item.getRepairType();

        contentText.setText(connList);
        if (connStatus == 0) {
            contentStatus.setText("待处理");
            contentStatus.setTextColor(color_red);
        } else {
            contentStatus.setText("已处理");
            contentStatus.setTextColor(color_green);
        }

        // Codes not listed here keep the color chosen by the 0/non-0 test above; for example
        // status 1040 stays green.
        if (connStatus == 1030) {
            contentStatus.setText("待维修");
            contentStatus.setTextColor(color_red);
        } else if (connStatus == 0) {
            contentStatus.setText("待签收");
            contentStatus.setTextColor(color_red);
        } else if (connStatus == 1050) {
            contentStatus.setText("维修处理中");
            contentStatus.setTextColor(color_red);
        } else if (connStatus == 1060) {
            contentStatus.setText("维修处理完成");
            contentStatus.setTextColor(color_green);
        } else if (connStatus == 1075) {
            contentStatus.setText("待回访");
            contentStatus.setTextColor(color_green);
        } else if (connStatus == 1085) {
            contentStatus.setText("待确认");
            contentStatus.setTextColor(color_green);

        } else if (connStatus == 1070 || connStatus == 1080) {
            contentStatus.setText("待评价");
            contentStatus.setTextColor(color_green);
        } else if (connStatus == 1090) {
            contentStatus.setText("已评价");
            contentStatus.setTextColor(color_green);
        } else if (connStatus == 2000) {
            contentStatus.setText("线下已处理");
            contentStatus.setTextColor(color_green);
        }
        // The server-supplied status name replaces any text set by the branches above, so only
        // their colors remain visible.
        contentStatus.setText(item.getStatusName());
        createDate.setText(sCreteDate);

        // Only the exact string "0" counts as a complaint; any other value, including an empty
        // one, is labelled a suggestion.
        if (recordType.equals("0")) {
            recordTypeText.setText("投诉");
        } else {
            recordTypeText.setText("建议");
        }

        // An empty name clears the view, so a recycled row shows no text from another record.
        if (!TextUtils.isEmpty(sOffice)) {
            officeName.setText(sOffice);
        } else {
            officeName.setText("");
        }

        // Company and office are joined with a slash whenever the company name is set; for example
        // company A with office B shows "A/B".
        if (!TextUtils.isEmpty(sCompany)) {
            companyName.setText(sCompany + "/" + sOffice);
        } else {
            companyName.setText("");
        }
        userNamme.setText("报修人:" + item.getRepairUserName());
        userPhone.setText("电话:" + item.getTelphone());
        List<String> imgLists = new ArrayList<>();
        // 附件为以分号分隔的图片地址
        String attachFile = item.getAttachFile();
        if (!TextUtils.isEmpty(attachFile)) {
            // split drops trailing empty strings, so "a.jpg;b.jpg;" yields two URLs; each URL is
            // also written to the log as a warning.
            String[] paths = attachFile.split(";");
            for (int i = 0; i < paths.length; i++) {
                String img = paths[i];
                imgLists.add(img);
                LogUtils.w(img);
            }
        }

        // With one or more URLs the grid gets a new adapter and a two-column layout, so three
        // images fill two rows. With none, the adapter is cleared and the grid is removed from
        // layout, so a recycled row shows no images from another record.
        if (imgLists.size() > 0) {
            MyAdapter myAdapter = new MyAdapter(imgLists, mContext);
            complainRecyclerView.setVisibility(View.VISIBLE);
            complainRecyclerView.setLayoutManager(new GridLayoutManager(mContext, COLUMNS));
            complainRecyclerView.setItemViewCacheSize(3);
            complainRecyclerView.setHasFixedSize(true);
            complainRecyclerView.setAdapter(myAdapter);
        } else {
            complainRecyclerView.setAdapter(null);
            complainRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Adapter for one row's image grid. Its list is the ArrayList built in convert, which is why
     * the click handler can pass it on as an ArrayList.
     */
    private static class MyAdapter extends RecyclerView.Adapter<MyAdapter.GridViewHolder> {

        private Context context;
        private List<String> imgLists;

        public MyAdapter(List<String> imgLists, Context context) {
            this.imgLists = imgLists;
            this.context = context;
        }

        @Override
        public GridViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            GridViewHolder holder;
            // Inflating against the grid with attachToRoot false applies the grid's layout params
            // without adding the view; RecyclerView adds it itself.
            View view = LayoutInflater.from(context).inflate(R.layout.item_image_complain, viewGroup, false);
            holder = new GridViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(final GridViewHolder holder, int position) {

            String imageUrl = imgLists.get(position);

            GlideLoadUtils.getInstance().loadImgSquare(context, imageUrl, holder.imageview);
            holder.imageview.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // The drawing cache is turned on so getDrawingCache returns a bitmap of the
                    // current thumbnail, which serves as the starting image of the scale-up
                    // transition.
                    holder.imageview.setDrawingCacheEnabled(true);
                    Bitmap bitmap = holder.imageview.getDrawingCache();
                    int[] location = new int[2];
                    ActivityOptionsCompatICS options = ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(holder.imageview, bitmap, location[0], location[1]);
                    // The index is read from holder.getAdapterPosition() at click time rather than
                    // the bound position, so it reflects the holder's current place in the grid.
                    // The context must be an Activity for both casts here.
                    Intent intent = ShowOriginPicActivity.getPageIntent((Activity) (context), (ArrayList<String>) imgLists, holder.getAdapterPosition(), "");
                    ActivityCompatICS.startActivity((Activity) context, intent, options.toBundle());
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            if (imgLists == null)
                return 0;
            return imgLists.size();
        }

        /**
         * Caches the cell's ImageView so each bind avoids a findViewById.
         */
        public class GridViewHolder extends RecyclerView.ViewHolder {
            private ImageView imageview;

            public GridViewHolder(View itemView) {
                super(itemView);
                imageview = (ImageView) itemView.findViewById(R.id.imageView);
            }
        }
    }
}
