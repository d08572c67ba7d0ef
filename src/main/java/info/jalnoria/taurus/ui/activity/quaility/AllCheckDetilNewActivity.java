/*
 * Shows the details of one quality inspection issue fetched from the server by its id, and lets
 * the user revoke that issue. initData reads qualityId and temporaryFlag from the launching Intent
 * and then posts a detail request; a flag of "2" sends both the detail and the revoke requests to
 * the engineering endpoints instead. The detail response fills the flow list adapter, the before
 * and after photo grids, the date lines and a status label. The header's right button opens a
 * confirmation dialog that posts a revoke request, and a successful revoke broadcasts a refresh
 * event and closes the screen. Requests are tagged with the activity so onDestroy can cancel any
 * that are still pending.
 */
package info.jalnoria.taurus.ui.activity.quaility;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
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

import androidx.appcompat.app.AlertDialog;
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
import info.jalnoria.taurus.event.Event_Refresh_quality;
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
 * Swipe-back detail screen whose server data lives in checkDetailEnity, with its flow rows copied
 * into mComplainFlowItems for the status list.
 */
public class AllCheckDetilNewActivity extends SwipeBackBaseActivity {
    private RepairEnity.BillListBean repairBill;
    private RepairEnity bean;
    /**
     * Parsed from the "obj" field of a successful detail response; it stays null until that
     * response arrives.
     */
    private CheckDetailEnity checkDetailEnity;
    @BindView(R.id.complain_address)
    TextView complainAddress;
    @BindView(R.id.complain_user_name)
    TextView complainUserName;
    @BindView(R.id.complain_user_phone)
    TextView complainUserPhone;
    @BindView(R.id.complain_status)
    TextView complainStatus;
    @BindView(R.id.complain_content)
    TextView complainContent;
    @BindView(R.id.ll_reception_name)
    LinearLayout llReceptionName;
    @BindView(R.id.ll_reception_content)
    LinearLayout llReceptionContent;
    @BindView(R.id.ll_reception_reason)
    LinearLayout llReceptionReason;
    @BindView(R.id.ll_repairimg_done)
    LinearLayout llRepairimgDone;
    @BindView(R.id.complain_appraise_contents)
    TextView complainAppraiseContents;
    @BindView(R.id.appraise_time)
    TextView appraiseTime;
    @BindView(R.id.complain_record_remarks)
    TextView complainRecordRemarks;
    @BindView(R.id.complain_record_status)
    TextView complainRecordStatus;
    @BindView(R.id.complain_record_content)
    TextView complainRecordContent;
    @BindView(R.id.close_reason)
    TextView closeReason;
    @BindView(R.id.item_create_date)
    TextView itemCreateDate;
    @BindView(R.id.item_repair_linearLayout)
    LinearLayout itemRepairLinearLayout;
    @BindView(R.id.item_status)
    TextView itemStatus;
    @BindView(R.id.recyclerView_appraise_img)
    RecyclerView recyclerViewAppraiseImg;
    @BindView(R.id.repair_date)
    TextView repairDate;
    @BindView(R.id.repairUserName)
    TextView repairUserName;

    @BindView(R.id.myScrollView)
    MyScrollView myScrollView;

    @BindView(R.id.repair_ll)
    LinearLayout repairLl;
    @BindView(R.id.repair_user_contents)
    TextView repairUserContents;
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.star1)
    TextView star1;
    @BindView(R.id.star2)
    TextView star2;
    @BindView(R.id.evaluate_num)
    TextView evaluateNum;
    @BindView(R.id.complain_recep_date)
    TextView complainRecepDate;
    @BindView(R.id.recyclerView_repair_before)
    RecyclerView recyclerViewRepairBefore;
    @BindView(R.id.recyclerView_repair_after)
    RecyclerView recyclerViewRepairAfter;
    @BindView(R.id.tv_submit_time)
    TextView tvSubmitTime;
    @BindView(R.id.tv_over_time)
    TextView tvOverTime;
    /**
     * Header right-hand text; only status 0 gives it the revoke label, but the click handler is
     * bound to it whatever its text.
     */
    @BindView(R.id.include_head_right)
    TextView includeHeadRight;
    /**
     * Read from the Intent extra and sent as the "qualityId" parameter of both the detail and the
     * revoke requests.
     */
    private String qualityId;
    @BindView(R.id.ll_done)
    LinearLayout llDone;
    @BindView(R.id.start_repair_time)
    TextView startRepairTime;
    /**
     * The "" start value is replaced in initIntent by getStringExtra, which gives null when the
     * extra is missing; TextUtils.equals accepts null, so a missing flag selects the default
     * endpoints.
     */
    private String temporaryFlag = "";

    @Override
    protected void initView() {
        // Creates the flow list adapter that getData's callback later fills and refreshes.
        includeHeadTitle.setText("详细");
        initRcyclerView();
    }

    @BindView(R.id.include_head_progress)
    TextView includeHeadProgress;
    @BindView(R.id.include_head_title)
    TextView includeHeadTitle;
    @BindView(R.id.include_head_goback)
    LinearLayout includeHeadGoback;
    @BindView(R.id.end_repair_time)
    TextView endRepairTime;

    @BindView(R.id.receptionName)
    TextView receptionName;
    private String receptName;
    private String content;
    private String remarks;
    private String receptDate;
    private String type;
    private int status;
    private String companyName;
    private String positionName;
    private String projectName;
    private String userName;
    private String userPhone;
    @BindView(R.id.lv_status_complaint)
    RecyclerView lvStatusComplaint;


    /**
     * The same list instance is handed to CheckStatusAdapter, so rows added here show after
     * notifyDataSetChanged; getData appends without clearing, so each successful response adds its
     * flows to whatever is already there.
     */
    private ArrayList<CheckDetailEnity.InspectionQualityFlowsBean> mComplainFlowItems = new ArrayList<>();
    private CheckStatusAdapter checkStatusAdapter;
    private String createDate;

    /**
     * Must run before getData, which reads both fields to choose the URL and build the request.
     */
    private void initIntent() {
        Intent intent = getIntent();
        qualityId = intent.getStringExtra("qualityId");
        temporaryFlag = intent.getStringExtra("temporaryFlag");
    }

    private void getData() {
        // Credentials are read from SPUtils with "" as the default and are sent with every request
        // from this screen.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        String url = Constants.inspectionQuality_getDetail;
        // Flag "2" switches to the engineering detail endpoint; any other value, including null,
        // keeps the default.
        if (TextUtils.equals("2", temporaryFlag)) {
            url = Constants.inspectionQuality_engineering_getDetail;
        }
        // With no network the method returns silently, so no dialog, toast or data is shown.
        if (!RxNetUtils.isAvailable(this)) {
            return;
        }
        // The progress dialog is hidden in both onError and onResponse, so it never stays up after
        // a request ends.
        showPDialog();
        OkHttpUtils.post()
                .url(url)
                .tag(this)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("qualityId", qualityId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e(e.getMessage());
                hidePDialog();
                showToast(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.w(response);
                hidePDialog();
                // A response that is empty or fails isGoodJson is ignored apart from hiding the
                // dialog.
                if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(response);
                    String code = jsonObject.getString("resCode");
                    String msg = jsonObject.getString("resMsg");
                    // resCode "0" means success; "1" and "2" show resMsg as a toast, and any other
                    // code is ignored.
                    if ("0".equals(code)) {
                        String data = jsonObject.getString("obj");
                        // An empty "obj" leaves the screen unchanged.
                        if (!TextUtils.isEmpty(data)) {
                            checkDetailEnity = JSON.parseObject(data, CheckDetailEnity.class);

                            if (checkDetailEnity != null && checkDetailEnity.getInspectionQualityFlows() != null) {
                                mComplainFlowItems.addAll(checkDetailEnity.getInspectionQualityFlows());
                            }
                            // The adapter gets the row count as well as the list.
                            checkStatusAdapter.setDataSize(mComplainFlowItems.size());
                            checkStatusAdapter.notifyDataSetChanged();
                            // Attachment names arrive as one semicolon-separated string; they fill
                            // the before-repair grid four columns wide.
                            if (checkDetailEnity.getAttachFile() != null) {
                                showRecycleImgs(checkDetailEnity.getAttachFile(), R.id.recyclerView_repair_before, 4);
                            }
                            // Without success images the whole completed block llDone is hidden,
                            // not just its grid.
                            if (checkDetailEnity.getSuccessImages() != null) {
                                showRecycleImgs(checkDetailEnity.getSuccessImages(), R.id.recyclerView_repair_after, 4);
                            } else {
                                llDone.setVisibility(View.GONE);
                            }

                            // String concatenation turns a null date into the text "null", so
                            // these lines show that word when the server omits a value.
                            tvSubmitTime.setText("提报时间：" + checkDetailEnity.getInitiateDate());
                            startRepairTime.setText("整改期限：" + checkDetailEnity.getRectifyDate());
                            // The extension line is shown only when an overdue date exists, and
                            // hidden otherwise.
                            if (checkDetailEnity.getOverDate() != null) {
                                tvOverTime.setVisibility(View.VISIBLE);
                                tvOverTime.setText("延期时间：" + checkDetailEnity.getOverDate());
                            } else {
                                tvOverTime.setVisibility(View.GONE);
                            }
                            endRepairTime.setText("完成时间：" + checkDetailEnity.getUpdateDate());

                            complainContent.setText("问题描述：" + checkDetailEnity.getContent());
                            complainAddress.setText("位置信息：" + checkDetailEnity.getAddress());
                            String statusName = "";
                            // Only the listed codes get a label; any other status leaves the label
                            // empty, and only status 0 sets the revoke text on the header button.
                            switch (checkDetailEnity.getStatus()) {
                                case 0:
                                    statusName = "问题状态：待签收";
                                    includeHeadRight.setText("撤销");
                                    break;
                                case 1:
                                    statusName = "问题状态：待整改";
                                    break;
                                case 5:
                                    statusName = "问题状态：已整改";
                                    break;
                                case 6:
                                    statusName = "问题状态：审核驳回";
                                    break;
                                case 99:
                                    statusName = "问题状态：已销项";
                                    break;
                            }
                            complainStatus.setText(statusName);
                        }
                    } else if ("1".equals(code)) {
                        showToast(msg);
                    } else if ("2".equals(code)) {
                        showToast(msg);
                    }
                }
            }
        });
    }


    /**
     * Builds the status flow list once; nested scrolling is turned off so the enclosing
     * MyScrollView handles the scrolling.
     */
    private void initRcyclerView() {

        checkStatusAdapter = new CheckStatusAdapter(R.layout.item_check_status, mComplainFlowItems);
        LinearLayoutManager lm = new LinearLayoutManager(mContext);
        lvStatusComplaint.setLayoutManager(lm);
        lvStatusComplaint.setHasFixedSize(true);
        checkStatusAdapter.openLoadAnimation(3);
        lvStatusComplaint.setAdapter(checkStatusAdapter);
        lvStatusComplaint.setNestedScrollingEnabled(false);
    }


    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_qualitycheck_detail);
    }

    @Override
    protected void initData() {
        initIntent();
        getData();
    }


    @Override
    protected void initListen() {

    }

    /**
     * Back finishes the screen and then runs the exit animation; the right header button asks for
     * confirmation before revoking.
     */
    @OnClick({R.id.include_head_goback, R.id.include_head_right})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
            case R.id.include_head_right:
                // The label "否" sits on the positive button and only dismisses the dialog, while
                // the confirming "是" is wired to the negative button and calls revokeTask.
                new AlertDialog.Builder(mContext).setMessage("是否撤销").setTitle("提示：").setPositiveButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                revokeTask(qualityId);
                            }
                        }).create().show();
                break;
        }
    }

    /**
     * Posts a revoke for the given id; it is called only from the dialog with qualityId and checks
     * the network before anything else.
     */
    private void revokeTask(String taskId) {
        if (!RxNetUtils.isAvailable(mContext)) {
            return;
        }
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

        String url = Constants.inspectionQuality_revoke;

        // Uses the same "2" flag rule as getData, so revoke goes to the matching endpoint family.
        if (TextUtils.equals("2", temporaryFlag)) {
            url = Constants.inspectionQuality_engineering_revoke;
        }

        showPDialog();
        OkHttpUtils.post()
                .url(url)
                .tag(this)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("qualityId", taskId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e(e.getMessage());
                        hidePDialog();
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.w(response);
                        hidePDialog();
                        if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                            com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(response);
                            String code = jsonObject.getString("resCode");
                            String msg = jsonObject.getString("resMsg");
                            jsonObject.getString("obj");
                            if ("0".equals(code)) {
                                showToast(msg);
                                // Subscribers to Event_Refresh_quality get a true flag so they can
                                // reload; the screen then closes, so the user sees the refreshed
                                // data elsewhere.
                                EventBus.getDefault().post(new Event_Refresh_quality(true));
                                mContext.finish();
                            } else if ("1".equals(code)) {
                                showToast(msg);
                            } else if ("2".equals(code)) {
                                showToast(msg);
                            }
                        }
                    }
                });
    }

    /**
     * Cancels requests tagged with this activity in getData and revokeTask, so their callbacks do
     * not run against a finished screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkHttpUtils.getInstance().cancelTag(this);

        EventBus.getDefault().unregister(this);
    }


    /**
     * ButterKnife binds the annotated views after the base onCreate has returned.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    //根据放回url判断展示几个图片
    //imgType :2:代表2个图片，其余代表全部
    private void showRecycleImgs(String imgs, int recyle, int imgType) {
        // For example, "a.jpg;b.jpg;c.jpg" with imgType 2 keeps two names, prefixes both with
        // Constants.imgbase plus "/upload/images/" and lays them out in two columns; with imgType
        // 4 all three are kept in a four-column grid. A null or empty string leaves the target
        // grid untouched.
        final ArrayList<String> imgDataImgs = new ArrayList<>();
        if (!TextUtils.isEmpty(imgs)) {
            int images;
            String[] stringimgs = imgs.split(";");
            if (imgType == 2) {
                // Caps the count at two, so a single name still gives one image.
                images = stringimgs.length <= 2 ? stringimgs.length : 2;
            } else {
                images = stringimgs.length;
            }
            for (int i = 0; i < images; i++) {
                String img;
                // A name that already starts with "http" (including https) is taken as a full URL
                // and used unchanged.
                if (stringimgs[i].startsWith("http")) {
                    img = stringimgs[i];
                } else {
                    img = Constants.imgbase + "/upload/images/" + stringimgs[i];
                }

                imgDataImgs.add(img);
                LogUtils.w(img);
            }
            MyAdapter1 adapter = new MyAdapter1(R.layout.item_grid_list, imgDataImgs);
            // The caller must pass the id of a RecyclerView in this layout; the grid is made
            // visible only when it gets images.
            RecyclerView myrecycle = (RecyclerView) findViewById(recyle);
            myrecycle.setVisibility(View.VISIBLE);
            myrecycle.setLayoutManager(new GridLayoutManager(mContext, imgType));
            myrecycle.setNestedScrollingEnabled(false);
            myrecycle.setHasFixedSize(true);
            myrecycle.setAdapter(adapter);

            // The click listener shares imgDataImgs, so the viewer receives the whole list and the
            // tapped position.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // antiShakeUtil.check returns true for a repeated tap on the same view id, and
                    // that tap is dropped.
                    if (Constants.antiShakeUtil.check(view.getId())) {
                        return;
                    }
                    //启动大图浏览
                    view.setDrawingCacheEnabled(true);
                    // The drawing cache is enabled just before it is read, so the tapped cell's
                    // bitmap can serve as the scale-up thumbnail for the transition.
                    ActivityOptionsCompatICS compat = ActivityOptionsCompatICS.
                            makeThumbnailScaleUpAnimation(view, view.getDrawingCache(), 0, 0);

                    Intent intent = ShowOriginPicActivity.getPageIntent(mContext, imgDataImgs, position, "");
                    ActivityCompatICS.startActivity(mContext, intent, compat.toBundle());
                }
            });
        }
    }

    /**
     * Plain RecyclerView adapter that inflates item_image_complain per image; the context must be
     * an Activity and the list an ArrayList, because both are cast when a picture is tapped.
     */
    private static class MyAdapter extends RecyclerView.Adapter<MyAdapter.GridViewHolder> {

        private List<String> imgLists;
        private Context context;

        public MyAdapter(List<String> datas, Context context) {
            this.imgLists = datas;
            this.context = context;
        }

        @Override
        public GridViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(context).
                    inflate(R.layout.item_image_complain, viewGroup, false);
            return new GridViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final GridViewHolder holder, int position) {
            String s = imgLists.get(position);
            GlideLoadUtils.getInstance().loadImgSquare(context, s, holder.imageview);

            // PerfectClickListener delivers only clicks it does not treat as double clicks, which
            // then open the full-size viewer with a thumbnail animation.
            holder.imageview.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {

                    holder.imageview.setDrawingCacheEnabled(true);
                    Bitmap bitmap = holder.imageview.getDrawingCache();
                    ActivityOptionsCompatICS compat = ActivityOptionsCompatICS.
                            makeThumbnailScaleUpAnimation(holder.imageview, bitmap, 0, 0);

                    Intent intent = ShowOriginPicActivity.getPageIntent((Activity) context,
                            (ArrayList<String>) imgLists, holder.getAdapterPosition(), "");
                    ActivityCompatICS.startActivity((Activity) context, intent, compat.toBundle());
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list reports zero items instead of failing.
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

    /**
     * BaseQuickAdapter used by showRecycleImgs; convert loads each URL as a square image into
     * iv_img3 using the adapter's own mContext.
     */
    private static class MyAdapter1 extends BaseQuickAdapter<String, BaseViewHolder> {
        public MyAdapter1(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, String s) {
            ImageView imageView = baseViewHolder.getView(R.id.iv_img3);

            GlideLoadUtils.getInstance().loadImgSquare(mContext, s, imageView);
        }
    }
}
