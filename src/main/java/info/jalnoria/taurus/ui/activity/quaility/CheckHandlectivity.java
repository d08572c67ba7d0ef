/*
 * Shows the details of one quality-inspection record, identified by the "qualityId" intent extra.
 * It fetches the record once with a tagged POST request and fills the header texts, a list of
 * status-flow steps and two image grids from the parsed result. initRcyclerView builds
 * checkStatusAdapter over mComplainFlowItems, and the success callback appends to that same list
 * and then notifies the adapter, so the adapter must exist before a response arrives. Image fields
 * arrive as semicolon-separated names. showRecycleImgs turns each name into a full URL and shows
 * them in a grid whose taps open ShowOriginPicActivity with a thumbnail scale-up animation.
 * onDestroy cancels any request still pending under this activity's tag.
 */
package info.jalnoria.taurus.ui.activity.quaility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hui.util.log.LogUtils;
import com.kale.activityoptions.ActivityCompatICS;
import com.kale.activityoptions.ActivityOptionsCompatICS;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.qualitycheck.CheckStatusAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.check.CheckDetailEnity;
import info.jalnoria.taurus.entity.repair.RepairEnity;
import info.jalnoria.taurus.ui.activity.showPicPop.ShowOriginPicActivity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.glide.GlideLoadUtils;
import info.jalnoria.taurus.utils.nodoubleclick.PerfectClickListener;
import info.jalnoria.taurus.widget.scrollview.MyScrollView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 质量检查页面
 */
public class CheckHandlectivity extends SwipeBackBaseActivity {

    @BindView(R.id.include_head_goback)
    LinearLayout includeHeadGoback;
    @BindView(R.id.include_head_title)
    TextView includeHeadTitle;
    @BindView(R.id.include_head_right)
    TextView includeHeadRight;
    @BindView(R.id.include_head_progress)
    TextView includeHeadProgress;
    // 投诉编号 问题编号
    private String qualityId;
    private String userName;
    private String userPhone;
    private String projectName;
    private String positionName;
    private String content;
    private String createDate;
    private String receptName;
    private String receptDate;
    private int status;
    private RepairEnity bean;
    private RepairEnity.BillListBean repairBill;
    private String companyName;
    private String remarks;
    private String type;
    @BindView(R.id.item_status)
    TextView itemStatus;
    @BindView(R.id.item_create_date)
    TextView itemCreateDate;
    @BindView(R.id.repairUserName)
    TextView repairUserName;
    @BindView(R.id.tv_submit_time)
    TextView tvSubmitTime;
    @BindView(R.id.repair_date)
    TextView repairDate;
    @BindView(R.id.start_repair_time)
    TextView startRepairTime;
    @BindView(R.id.end_repair_time)
    TextView endRepairTime;
    @BindView(R.id.recyclerView_repair_before)
    RecyclerView recyclerViewRepairBefore;
    @BindView(R.id.repair_user_contents)
    TextView repairUserContents;
    @BindView(R.id.receptionName)
    TextView receptionName;
    @BindView(R.id.complain_recep_date)
    TextView complainRecepDate;
    @BindView(R.id.close_reason)
    TextView closeReason;
    @BindView(R.id.recyclerView_repair_after)
    RecyclerView recyclerViewRepairAfter;
    @BindView(R.id.complain_record_status)
    TextView complainRecordStatus;
    @BindView(R.id.evaluate_num)
    TextView evaluateNum;
    @BindView(R.id.appraise_time)
    TextView appraiseTime;
    @BindView(R.id.item_repair_linearLayout)
    LinearLayout itemRepairLinearLayout;
    @BindView(R.id.recyclerView_appraise_img)
    RecyclerView recyclerViewAppraiseImg;
    @BindView(R.id.complain_content)
    TextView complainContent;
    @BindView(R.id.complain_record_content)
    TextView complainRecordContent;
    @BindView(R.id.complain_record_remarks)
    TextView complainRecordRemarks;
    @BindView(R.id.complain_appraise_contents)
    TextView complainAppraiseContents;
    @BindView(R.id.complain_user_name)
    TextView complainUserName;
    @BindView(R.id.complain_user_phone)
    TextView complainUserPhone;
    @BindView(R.id.complain_address)
    TextView complainAddress;
    @BindView(R.id.repair_ll)
    LinearLayout repairLl;
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.star1)
    TextView star1;
    @BindView(R.id.star2)
    TextView star2;
    @BindView(R.id.lv_status_complaint)
    RecyclerView lvStatusComplaint;
    @BindView(R.id.complain_status)
    TextView complainStatus;
    @BindView(R.id.ll_reception_name)
    LinearLayout llReceptionName;
    @BindView(R.id.ll_reception_content)
    LinearLayout llReceptionContent;
    @BindView(R.id.ll_reception_reason)
    LinearLayout llReceptionReason;
    @BindView(R.id.myScrollView)
    MyScrollView myScrollView;
    /**
     * Holds the flow steps. It is the same list instance that checkStatusAdapter was built with,
     * so getData fills it in place and the adapter sees the new items without being recreated.
     */
    private ArrayList<CheckDetailEnity.InspectionQualityFlowsBean> mComplainFlowItems = new ArrayList<>();
    private CheckStatusAdapter checkStatusAdapter;
    /**
     * Wraps the after-repair images. getData hides it when the record has no success images.
     */
    @BindView(R.id.ll_repairimg_done)
    LinearLayout llRepairimgDone;
    @BindView(R.id.ll_done)
    LinearLayout llDone;

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_qualitycheck_detail);
    }

    @Override
    protected void initView() {
        // Sets the fixed header title, then wires the status list so the adapter is ready before
        // getData's response is handled.
        includeHeadTitle.setText("详细");
        initRcyclerView();
    }

    private void initIntent() {
        // Returns null if the extra was not supplied. The value is sent unchanged as the qualityId
        // request parameter.
        qualityId = getIntent().getStringExtra("qualityId");
    }


    @Override
    protected void initData() {
        // Must run before getData, because getData reads qualityId when it builds the request.
        initIntent();
        getData();
    }


    /**
     * Reads the stored credentials and posts them with qualityId. The page is then filled only
     * when the reply parses as JSON with resCode "0" and a non-empty obj.
     */
    private void getData() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // With no network it returns silently: no dialog, no toast, and the page keeps its empty
        // layout.
        if (!RxNetUtils.isAvailable(this)) {
            return;
        }
        // The progress dialog is hidden again in both onError and onResponse, so every finished
        // request closes it.
        showPDialog();
        OkHttpUtils
                .post()
                .url(Constants.inspectionQuality_getDetail)
                .tag(this)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("qualityId", qualityId)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Logs the exception message and shows it as a toast. Nothing else on the
                        // page changes on failure.
                        LogUtils.e(e.getMessage());
                        hidePDialog();
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.w(response);
                        hidePDialog();
                        // An empty or non-JSON body leaves the page unchanged; the dialog is
                        // already hidden.
                        if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                            JSONObject object = JSON.parseObject(response);
                            String resCode = object.getString("resCode");
                            String resMsg = object.getString("resMsg");

                            // "0" means success. "1" and "2" only show resMsg, and any other code
                            // is ignored without feedback.
                            if ("0".equals(resCode)) {
                                String obj = object.getString("obj");
                                if (!TextUtils.isEmpty(obj)) {
                                    checkDetailEnity = JSON.parseObject(obj, CheckDetailEnity.class);
                                    // Appends the flow steps to the shared list. setDataSize
                                    // passes the new count to the adapter before
                                    // notifyDataSetChanged redraws it.
                                    mComplainFlowItems.addAll(checkDetailEnity.getInspectionQualityFlows());
                                    checkStatusAdapter.setDataSize(mComplainFlowItems.size());
                                    checkStatusAdapter.notifyDataSetChanged();
                                    if (checkDetailEnity.getAttachFile() != null) {
                                        // The attachment images go into the before grid with 4
                                        // columns. Since colNum is 4, the two-item cap in
                                        // showRecycleImgs does not apply and every entry is shown.
                                        showRecycleImgs(checkDetailEnity.getAttachFile(), R.id.recyclerView_repair_before, 4);
                                    }
                                    if (checkDetailEnity.getSuccessImages() != null) {
                                        showRecycleImgs(checkDetailEnity.getSuccessImages(), R.id.recyclerView_repair_after, 4);
                                    } else {
                                        // With no success images, the whole done section is hidden
                                        // rather than left as an empty grid.
                                        llDone.setVisibility(View.GONE);
                                    }
                                    startRepairTime.setText("整改期限：" + checkDetailEnity.getRectifyDate());
                                    endRepairTime.setText("完成时间：" + checkDetailEnity.getUpdateDate());
                                    complainContent.setText("问题描述：" + checkDetailEnity.getContent());
                                    complainAddress.setText("位置信息：" + checkDetailEnity.getAddress());
                                    // A null process result is shown as a dash instead of the text
                                    // "null".
                                    complainStatus.setText(checkDetailEnity.getProcessResult() == null ? "问题状态：-" : "问题状态：" + checkDetailEnity.getProcessResult());
                                }

                            } else if ("1".equals(resCode)) {
                                showToast(resMsg);
                            } else if ("2".equals(resCode)) {
                                showToast(resMsg);
                            }
                        }
                    }
                });
    }


    private void initRcyclerView() {
        // Built over mComplainFlowItems itself, so later addAll calls on that list reach this
        // adapter.
        checkStatusAdapter = new CheckStatusAdapter(R.layout.item_check_status, mComplainFlowItems);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        lvStatusComplaint.setLayoutManager(layoutManager);
        // Fixed size lets RecyclerView skip re-measuring when items change. Turning off nested
        // scrolling makes the list scroll with its enclosing scroll view rather than on its own.
        lvStatusComplaint.setHasFixedSize(true);
        checkStatusAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        lvStatusComplaint.setAdapter(checkStatusAdapter);
        lvStatusComplaint.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initListen() {

    }

    @OnClick({R.id.include_head_goback, R.id.include_head_right})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
            case R.id.include_head_right:
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this activity, so a late callback does not update
        // views after the activity is destroyed.
        OkHttpUtils.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Holds the parsed record. It is assigned only in the success branch of getData's callback and
     * is null until then.
     */
    private CheckDetailEnity checkDetailEnity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views once
        // super.onCreate has run.
        ButterKnife.bind(this);
    }

    // 显示图片墙
    private void showRecycleImgs(String imgUrls, int id, int colNum) {
        // Fills the RecyclerView with the given id from a semicolon-separated list of image names
        // or URLs. An entry that starts with http is kept as is, and any other entry is prefixed
        // with Constants.imgbase plus "/upload/images/". For example, "a.jpg;b.jpg" yields two
        // prefixed URLs.
        final ArrayList<String> imgData_imgs = new ArrayList<String>();
        // A null or empty string does nothing, so the target grid keeps whatever visibility the
        // layout gave it.
        if (!TextUtils.isEmpty(imgUrls)) {
            // String.split drops trailing empty strings, so "a;b;" gives two entries. An empty
            // middle entry, as in "a;;b", still becomes a URL made of the base path alone.
            String[] split = imgUrls.split(";");
            int length = split.length;
            // With two columns only the first two entries are shown. Five names with colNum 2 give
            // length 2, while one name keeps length 1.
            if (colNum == 2) {
                if (length <= 2) {
                    length = split.length;
                } else {
                    length = 2;
                }
            }
            for (int i = 0; i < length; i++) {
                String url;
                if (split[i].startsWith("http")) {
                    url = split[i];
                } else {
                    url = Constants.imgbase + "/upload/images/" + split[i];
                }
                imgData_imgs.add(url);
                LogUtils.w(url);
            }
            MyAdapter1 myAdapter = new MyAdapter1(R.layout.item_grid_list, imgData_imgs);
            // Looked up by id instead of through the bound fields, so the caller chooses the grid.
            // It is made visible here because it may start hidden.
            RecyclerView recyclerView0 = (RecyclerView) findViewById(id);
            recyclerView0.setVisibility(View.VISIBLE);
            recyclerView0.setLayoutManager(new GridLayoutManager(mContext, colNum));
            recyclerView0.setNestedScrollingEnabled(false);
            recyclerView0.setHasFixedSize(true);
            recyclerView0.setAdapter(myAdapter);

            // The listener captures imgData_imgs, so the viewer receives every URL of this grid,
            // not just the tapped one.
            myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // When Constants.antiShakeUtil.check returns true for this view's id, the tap
                    // is ignored.
                    if (Constants.antiShakeUtil.check(view.getId())) {
                        return;
                    }
                    // The drawing cache supplies the bitmap that the scale-up animation starts
                    // from, at offset 0,0 within the tapped view.
                    view.setDrawingCacheEnabled(true);// 启用cache
                    ActivityOptionsCompatICS options = ActivityOptionsCompatICS
                            .makeThumbnailScaleUpAnimation(view,
                                    view.getDrawingCache(), 0, 0);
                    // Passes the full URL list and the tapped position, so the viewer opens on
                    // that image.
                    Intent pageIntent = ShowOriginPicActivity.getPageIntent(mContext, imgData_imgs, position, "");

                    ActivityCompatICS.startActivity(mContext, pageIntent, options.toBundle());
                }
            });
        }
    }

    /**
     * A plain RecyclerView adapter that shows square images from item_image_complain. Taps open
     * the same full-image viewer through PerfectClickListener. The context must be an Activity,
     * because it is cast to one when the viewer is launched.
     */
    private static class MyAdapter extends RecyclerView.Adapter<MyAdapter.GridViewHolder> {
        private List<String> imgLists;
        private Context context;

        public class GridViewHolder extends RecyclerView.ViewHolder {
            private ImageView imageview;

            public GridViewHolder(final View itemView) {
                super(itemView);
                imageview = (ImageView) itemView.findViewById(R.id.imageView);
            }
        }

        public MyAdapter(List<String> imgLists, Context context) {
            this.imgLists = imgLists;
            this.context = context;
        }

        @Override
        public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_image_complain, parent, false);
            GridViewHolder holder = new GridViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(final GridViewHolder holder, int position) {
            // Loads the URL at this position into the square image view through GlideLoadUtils.
            String url = imgLists.get(position);
            GlideLoadUtils.getInstance().loadImgSquare(context, url, holder.imageview);
            holder.imageview.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    holder.imageview.setDrawingCacheEnabled(true);// 启用cache
                    Bitmap drawingCache = holder.imageview.getDrawingCache();
                    ActivityOptionsCompatICS options = ActivityOptionsCompatICS
                            .makeThumbnailScaleUpAnimation(holder.imageview,
                                    drawingCache, 0, 0);
                    // getAdapterPosition gives the item's current position at click time, not the
                    // one captured at bind. The cast requires the list passed in to be an
                    // ArrayList.
                    Intent pageIntent = ShowOriginPicActivity.getPageIntent(((Activity)context), (ArrayList<String>) imgLists, holder.getAdapterPosition(), "");
                    ActivityCompatICS.startActivity(((Activity)context), pageIntent, options.toBundle());
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list is treated as empty, so no rows are created.
            return imgLists == null ? 0 : imgLists.size();
        }
    }


    /**
     * The adapter used by showRecycleImgs. It binds each URL string into the iv_img3 view of
     * item_grid_list.
     */
    static private class MyAdapter1
            extends BaseQuickAdapter<String, BaseViewHolder> {

        public MyAdapter1(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, String imgUrl) {
            ImageView iv_img = (ImageView) holder.getView(R.id.iv_img3);
            // mContext is the context field kept by BaseQuickAdapter, so no context has to be
            // passed in.
            GlideLoadUtils.getInstance().loadImgSquare(mContext, imgUrl, iv_img);
        }
    }

}
