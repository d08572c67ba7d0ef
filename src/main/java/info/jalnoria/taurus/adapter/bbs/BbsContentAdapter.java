/*
 * Binds forum posts to list rows and handles the two row actions. For each post, convert fills the
 * author's name, avatar, company, office, post time, text, reply count and like state, and when
 * the post has pictures it sets up a nested two-column grid whose cells open a full-picture page.
 * Tapping the like block sends a like to the server for a post the user has not liked yet; on
 * success it updates the post object and, if the row still shows that post, its icon and count.
 * Tapping the reply block opens the detail page.
 */
package info.jalnoria.taurus.adapter.bbs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.hui.util.log.LogUtils;
import com.kale.activityoptions.ActivityCompatICS;
import com.kale.activityoptions.ActivityOptionsCompatICS;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.bbs.Eneighbor_Zan_Model;
import info.jalnoria.taurus.entity.bbs.NeighborContentBean;
import info.jalnoria.taurus.ui.activity.bbs.BbsDetilActivity;
import info.jalnoria.taurus.ui.activity.showPicPop.ShowOriginPicActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.TimeUtil;
import info.jalnoria.taurus.utils.glide.GlideLoadUtils;
import info.jalnoria.taurus.utils.nodoubleclick.PerfectClickListener;
import info.jalnoria.taurus.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class BbsContentAdapter extends BaseQuickAdapter<NeighborContentBean, BaseViewHolder> {

    /**
     * Passed unchanged to the detail page as the "type" extra.
     */
    private String DETIL_TYPE;
    private static final int COLUMNS = 2;
    private Activity activity;
    /**
     * Overwritten on every bind with the row view's context, so the constructor value only matters
     * until the first bind.
     */
    private Context mContext;

    public BbsContentAdapter(int layoutResId, List<NeighborContentBean> newData, Context mContext, String DETIL_TYPE, Activity activity) {
        super(layoutResId, newData);
        this.mContext = mContext;
        this.DETIL_TYPE = DETIL_TYPE;
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, NeighborContentBean item) {
        // Captured at bind time, so the reply click reports the position the row had when it was
        // last bound.
        int adapterPosition = helper.getAdapterPosition();
        mContext = helper.getConvertView().getContext();
        TextView title = helper.getView(R.id.item_eneighbor_tv_title);
        TextView content = helper.getView(R.id.item_eneighbor_tv_content);
        TextView date = helper.getView(R.id.item_eneighbor_tv_date);
        LinearLayout ll_zan = helper.getView(R.id.item_ll_zan);
        LinearLayout ll_response = helper.getView(R.id.item_ll_response);
        ImageView zan_icon = helper.getView(R.id.item_ll_zan_img);
        TextView zan_tv = helper.getView(R.id.item_ll_zan_tv);
        TextView response_tv = helper.getView(R.id.item_ll_response_tv);
        CircleImageView head_img = helper.getView(R.id.item_eneighbor_cimg_head);
        RecyclerView mRecyclerView = helper.getView(R.id.recyclerView_bbs);
        TextView tv_officeName = (TextView) helper.getView(R.id.item_eneighbor_officeName2);
        TextView tv_companyName = (TextView) helper.getView(R.id.item_eneighbor_companyName2);


        final int postId = item.getPostId();
        final String contenttext = item.getContent();
        final long time = item.getPostTime();
        final int num_zan = item.getFavoriteCount();
        final String nickname = item.getNickname();
        final int isZanint = item.getMyFavoriteFlag();
        final String imgUrl = item.getAvatarUrl();
        final int num_response = item.getReplyCount();
        final String officeName = item.getOfficeName();
        final String companyName = item.getCompanyName();


        title.setText(nickname);
        date.setText(TimeUtil.getDateMillsWithLong(time));
        content.setText(contenttext);
        tv_companyName.setText(companyName);
        tv_officeName.setText(officeName);


        // Appending an empty string turns the count into text; passing the int alone would make
        // setText read it as a string resource ID.
        response_tv.setText(num_response + "");

        // A null or empty avatar URL falls back to the bundled default head image.
        if (!TextUtils.isEmpty(imgUrl)) {
            GlideLoadUtils.getInstance().loadImgSquare(mContext, imgUrl, head_img);
        } else {
            Glide.with(mContext).load(R.mipmap.ic_headimg).crossFade().into(head_img);
        }
        //判断是否点击过赞
        if (isZanint == 0) {
            //没有点过赞
            zan_icon.setImageResource(R.mipmap.heart_normal);
            // The count text is set the same way in both states; only the heart icon differs.
            zan_tv.setText(num_zan + "");
        } else {
            //点过赞
            zan_icon.setImageResource(R.mipmap.heart_selected);
            zan_tv.setText(num_zan + "");
        }
        List<String> picsList = item.getPicUrlList();
        // A null or empty picture list hides the grid and detaches its adapter, so a recycled row
        // does not keep the previous post's pictures.
        boolean isNull = picsList == null || picsList.size() <= 0;
        if (!isNull) {
            // A fresh grid adapter is built on every bind and carries the nickname and text used
            // as the caption on the picture page.
            MyAdapter myAdapter = new MyAdapter(picsList, mContext, nickname, contenttext, activity);
            mRecyclerView.setVisibility(View.VISIBLE);
            mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, COLUMNS));
            mRecyclerView.setItemViewCacheSize(3);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setAdapter(myAdapter);
        } else {
            mRecyclerView.setAdapter(null);
            mRecyclerView.setVisibility(View.GONE);
        }
        // The tag records which post the like block currently shows; the async callback compares
        // it with the post it captured, so a like is not drawn onto a row that has been rebound to
        // another post.
        ll_zan.setTag(item);
        ll_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the flag from the post object, not the bind-time copy, so once a like
                // succeeds, later taps on that post send nothing; a liked post never sends an
                // unlike.
                if (item.getMyFavoriteFlag() == 0) {
                    final ImageView imgZan = (ImageView) v.findViewById(R.id.item_ll_zan_img);
                    final TextView imgZanTv = (TextView) v.findViewById(R.id.item_ll_zan_tv);

                    // The request body is an Eneighbor_Zan_Model serialised by Gson, holding the
                    // stored username (empty if none is saved) and the post ID.
                    String username = SPUtils.getString("username", "");
                    String userJson = new Gson().toJson(new Eneighbor_Zan_Model(username, postId));
                    //点赞
                    OkHttpUtils.postString().url(Constants.bbs_zan).content(userJson).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.e(response);
                            if (!TextUtils.isEmpty(response)) {
                                JSONObject bbs_json = JSON.parseObject(response);
                                // Only errorFlag "0" counts as success; a missing flag comes back
                                // as null, which equalsIgnoreCase treats as unequal, so nothing
                                // changes.
                                if ("0".equalsIgnoreCase(bbs_json.getString("errorFlag"))) {
                                    //图标点亮
                                    if (v.getTag() == item) {
                                        imgZan.setImageResource(R.mipmap.heart_selected);
                                    }

                                    // The post object is updated even if the row now shows another
                                    // post, so the next bind of this post shows it liked with the
                                    // higher count, for example 4 becoming 5.
                                    item.setMyFavoriteFlag(1);
                                    item.setFavoriteCount(item.getFavoriteCount() + 1);
                                    if (v.getTag() == item) {
                                        imgZanTv.setText(item.getFavoriteCount() + "");
                                    }
                                }
                            }
                        }
                    });

                }
            }
        });

        ll_response.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail page receives the post ID, the post itself, its bind-time position
                // and the detail type.
                Intent intent = new Intent(mContext, BbsDetilActivity.class);
                intent.putExtra("postId", postId);
                intent.putExtra("bean", item);
                intent.putExtra("position", adapterPosition);
                intent.putExtra("type", DETIL_TYPE);
                mContext.startActivity(intent);
            }
        });

    }

    /**
     * Feeds one post's picture grid: each cell loads one URL and, when tapped, opens the
     * full-picture page at that picture with a scale-up animation from the cell.
     */
    private static class MyAdapter extends RecyclerView.Adapter<MyAdapter.GridViewHolder> {
        private List<String> imgLists;
        private Context context;
        private String nickname;
        private String text;
        private Activity activity;

        public MyAdapter(List<String> list, Context context, String nickname, String text, Activity activity) {
            this.imgLists = list;
            this.context = context;
            this.nickname = nickname;
            this.text = text;
            this.activity = activity;
        }


        @Override
        public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_image_eneighbor, parent, false);
            GridViewHolder holder = new GridViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(final GridViewHolder holder, int position) {
            String imgUrl = imgLists.get(position);

            GlideLoadUtils.getInstance().loadImgSquare(context, imgUrl, holder.imageview);

            holder.imageview.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // The caption "nickname:text" is cut to 24 characters when it is longer than
                    // 25; a 30-character caption keeps its first 24, while one of exactly 25 stays
                    // whole.
                    String cont = nickname + ":" + text;
                    if (cont.length() > 25) {
                        cont = cont.substring(0, 24);
                    }
                    // The drawing cache is switched on so the cell's current image can serve as
                    // the thumbnail the animation scales up from the cell's top-left corner.
                    holder.imageview.setDrawingCacheEnabled(true);
                    Bitmap bitmap = holder.imageview.getDrawingCache();
                    ActivityOptionsCompatICS options = ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(holder.imageview, bitmap, 0, 0);
                    // Both casts are preconditions: the context must be an Activity and the URL
                    // list an ArrayList. The picture index is read from the holder at tap time,
                    // not at bind time.
                    Intent intent = ShowOriginPicActivity.getPageIntent((Activity) context, (ArrayList<String>) imgLists, holder.getAdapterPosition(), cont);
                    ActivityCompatICS.startActivity((Activity) context, intent, options.toBundle());
                }
            });
        }


        @Override
        public int getItemCount() {
            // A null list yields an empty grid.
            return imgLists == null ? 0 : imgLists.size();
        }

        public class GridViewHolder extends RecyclerView.ViewHolder {
            private ImageView imageview;

            public GridViewHolder(View itemView) {
                super(itemView);
                imageview = (ImageView) itemView.findViewById(R.id.imageView);
            }
        }
    }
}
