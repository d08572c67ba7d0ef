/*
 * Shows one inspection quality item that is waiting for approval and lets the user pass or reject
 * it. initView prepares the flow timeline, then initData reads qualityId and temporaryFlag from
 * the launching intent, and getData posts them with the stored username and accessKey. getData
 * fills the text rows, the flow timeline and the two image grids from the returned obj. The pass
 * button, and the confirm button of the reject dialog, both go through btnExecLeader, which posts
 * the audit call and, on resCode "0", broadcasts Event_Refresh_Todo and closes the screen. A
 * temporaryFlag of "2" switches each request URL in this class to its engineering counterpart.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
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
import info.jalnoria.taurus.event.Event_Refresh_Todo;
import info.jalnoria.taurus.event.Event_Refresh_quality;
import info.jalnoria.taurus.ui.activity.showPicPop.ShowOriginPicActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.StringUtils;
import info.jalnoria.taurus.utils.glide.GlideLoadUtils;
import info.jalnoria.taurus.utils.nodoubleclick.PerfectClickListener;
import info.jalnoria.taurus.widget.scrollview.MyScrollView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills the base activity's hooks: setRootView supplies the layout, initView sets up widgets, and
 * initData starts loading. Views are bound by ButterKnife in onCreate.
 */
public class OperateCheckDetailActivityNew extends SwipeBackBaseActivity {
    @BindView(R.id.include_head_goback)
    LinearLayout includeHeadGoback;
    @BindView(R.id.include_head_title)
    TextView includeHeadTitle;
    @BindView(R.id.include_head_progress)
    TextView includeHeadProgress;
    @BindView(R.id.include_head_right)
    TextView includeHeadRight;
    @BindView(R.id.tv_submit_time)
    TextView tvSubmitTime;
    @BindView(R.id.start_repair_time)
    TextView startRepairTime;
    @BindView(R.id.end_repair_time)
    TextView endRepairTime;
    @BindView(R.id.recyclerView_repair_before)
    RecyclerView recyclerViewRepairBefore;
    @BindView(R.id.recyclerView_repair_after)
    RecyclerView recyclerViewRepairAfter;
    @BindView(R.id.ll_repairimg_done)
    LinearLayout llRepairimgDone;
    @BindView(R.id.complain_status)
    TextView complainStatus;
    @BindView(R.id.lv_status_complaint)
    RecyclerView lvStatusComplaint;
    @BindView(R.id.orepair_reject)
    Button orepairReject;
    @BindView(R.id.orepair_submit)
    Button orepairSubmit;
    /**
     * This exact list instance is handed to checkStatusAdapter in initRcyclerView, so getData
     * appends into it and then notifies the adapter. Reassigning the field would detach it from
     * the adapter.
     */
    private ArrayList<CheckDetailEnity.InspectionQualityFlowsBean> mComplainFlowItems = new ArrayList<>();
    /**
     * Created in initRcyclerView and used by the getData response handler, so initView has to run
     * before a detail response can arrive.
     */
    private CheckStatusAdapter checkStatusAdapter;
    @BindView(R.id.repair_date)
    TextView repairDate;
    @BindView(R.id.repair_user_contents)
    TextView repairUserContents;
    @BindView(R.id.item_create_date)
    TextView itemCreateDate;
    @BindView(R.id.item_status)
    TextView itemStatus;
    private int status;
    private String projectName;
    private String positionName;
    private String companyName;
    private String qualityId;
    private RepairEnity bean;
    private String userName;
    private String userPhone;

    @BindView(R.id.complain_user_name)
    TextView complainUserName;
    @BindView(R.id.complain_user_phone)
    TextView complainUserPhone;
    @BindView(R.id.complain_address)
    TextView complainAddress;
    @BindView(R.id.complain_appraise_contents)
    TextView complainAppraiseContents;
    @BindView(R.id.complain_record_content)
    TextView complainRecordContent;
    @BindView(R.id.complain_record_status)
    TextView complainRecordStatus;
    @BindView(R.id.repairUserName)
    TextView repairUserName;
    @BindView(R.id.receptionName)
    TextView receptionName;
    @BindView(R.id.complain_recep_date)
    TextView complainRecepDate;
    @BindView(R.id.complain_record_remarks)
    TextView complainRecordRemarks;
    @BindView(R.id.complain_content)
    TextView complainContent;
    @BindView(R.id.recyclerView_appraise_img)
    RecyclerView recyclerViewAppraiseImg;
    @BindView(R.id.close_reason)
    TextView closeReason;
    @BindView(R.id.item_repair_linearLayout)
    LinearLayout itemRepairLinearLayout;
    @BindView(R.id.evaluate_num)
    TextView evaluateNum;

    @BindView(R.id.ll_reception_name)
    LinearLayout llReceptionName;
    @BindView(R.id.ll_reception_reason)
    LinearLayout llReceptionReason;

    @BindView(R.id.appraise_time)
    TextView appraiseTime;
    @BindView(R.id.repair_ll)
    LinearLayout repairLl;
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.ll_reception_content)
    LinearLayout llReceptionContent;
    @BindView(R.id.ll_done)
    LinearLayout llDone;
    @BindView(R.id.myScrollView)
    MyScrollView myScrollView;
    @BindView(R.id.tv_reject_reason)
    TextView rejectReason; // 整改驳回原因

    @BindView(R.id.tv_over_time)
    TextView tvOverTime;
    @BindView(R.id.tv_question)
    TextView tv_question;
    @BindView(R.id.tv_zg)
    TextView tv_zg;
    @BindView(R.id.ll_question)
    LinearLayout ll_question; // 问题详情
    @BindView(R.id.ll_zg)
    LinearLayout ll_zg; // 整改信息

    private String type;
    private String content;
    private String createDate;
    private String remarks;
    private String receptName;
    private String receptDate;
    private RepairEnity.BillListBean repairBill;
    /**
     * Parsed detail from the last successful getData response. It stays null until then.
     */
    private CheckDetailEnity checkDetailEnity;
    /**
     * A value of "2" selects the engineering endpoints for detail, audit and revoke. Any other
     * value uses the default endpoints, including null when the intent carries no such extra,
     * because TextUtils.equals accepts null.
     */
    private String temporaryFlag = "";

    @Override
    protected void initView() {
        // The title is fixed to the pending-approval text whatever status the loaded item turns
        // out to have.
        includeHeadTitle.setText("待审批");
        initRcyclerView();
    }

    /**
     * Both extras are read as-is. A missing qualityId stays null and is still posted by getData
     * and btnExecLeader.
     */
    private void initIntent() {
        Intent mIntent = getIntent();
        qualityId = mIntent.getStringExtra("qualityId");
        temporaryFlag = mIntent.getStringExtra("temporaryFlag");
    }

    /**
     * Loads the item detail and maps it onto the views. Only the resCode "0" path with a non-empty
     * obj changes the screen; every other outcome at most shows a toast.
     */
    private void getData() {
        String userName = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        String urls = Constants.inspectionQuality_getDetail;
        // Same endpoint switch as in btnExecLeader and revokeTask: "2" picks the engineering
        // detail URL.
        if (TextUtils.equals("2", temporaryFlag)) {
            urls = Constants.inspectionQuality_engineering_getDetail;
        }
        // Without a network connection nothing is sent, no progress dialog appears and the screen
        // stays empty.
        if (RxNetUtils.isAvailable(OperateCheckDetailActivityNew.this)) {
            showPDialog();
            // The request is tagged with this activity so onDestroy can cancel it through
            // cancelTag.
            OkHttpUtils.post().url(urls)
                    .tag(this)
                    .addParams("username", userName)
                    .addParams("accessKey", accessKey)
                    .addParams("qualityId", qualityId)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A transport failure only logs, hides the progress dialog and toasts the
                    // exception message.
                    LogUtils.e(e.getMessage());
                    hidePDialog();
                    showToast(e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtils.w(response);
                    // The progress dialog is hidden before any checks, so an empty or non-JSON
                    // body ends the load silently with nothing filled in.
                    hidePDialog();
                    if (!TextUtils.isEmpty(response)) {
                        if (isGoodJson(response)) {
                            JSONObject jsonObject = JSON.parseObject(response);
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");

                            // The server's resCode is read as a string: "0" means success with the
                            // payload in obj, while "1" and "2" carry a message for the user.
                            if ("0".equals(resCode)) {
                                String obj = jsonObject.getString("obj");
                                // An empty obj skips all the view updates below, including the
                                // step that reveals the approve and reject buttons.
                                if (!TextUtils.isEmpty(obj)) {
                                    checkDetailEnity = JSON.parseObject(obj, CheckDetailEnity.class);
                                    if (checkDetailEnity != null && checkDetailEnity.getInspectionQualityFlows() != null) {
                                        // addAll appends rather than replaces, so a second getData
                                        // on the same instance would list each flow twice.
                                        mComplainFlowItems.addAll(checkDetailEnity.getInspectionQualityFlows());
                                    }
                                    // The adapter is given the new item count before the redraw is
                                    // requested.
                                    checkStatusAdapter.setDataSize(mComplainFlowItems.size());
                                    checkStatusAdapter.notifyDataSetChanged();
                                    if (checkDetailEnity.getAttachFile() != null) {
                                        // The attached files fill the "before" grid with four
                                        // columns. Only a span count of 2 caps the images, so
                                        // every URL in the string is shown here.
                                        showRecycleImgs(checkDetailEnity.getAttachFile(), R.id.recyclerView_repair_before, 4);
                                    }
                                    // A null successImages hides the whole done section. An empty
                                    // string leaves llDone visible but adds no grid, because
                                    // showRecycleImgs does nothing for empty input.
                                    if (checkDetailEnity.getSuccessImages() != null) {
                                        showRecycleImgs(checkDetailEnity.getSuccessImages(), R.id.recyclerView_repair_after, 4);
                                    } else {
                                        llDone.setVisibility(View.GONE);
                                    }
                                    // The question and rectification rows are only switched to
                                    // visible here, when their text is non-empty; otherwise they
                                    // keep the visibility set in the layout.
                                    if(!StringUtils.isEmpty(checkDetailEnity.getContent())){
                                        ll_question.setVisibility(View.VISIBLE);
                                        tv_question.setText("问题详情："+checkDetailEnity.getContent());
                                    }
                                    if(!StringUtils.isEmpty(checkDetailEnity.getProcessResult())){
                                        ll_zg.setVisibility(View.VISIBLE);
                                        tv_zg.setText("整改信息："+checkDetailEnity.getProcessResult());
                                    }
                                    if (!TextUtils.isEmpty(checkDetailEnity.getRejectResult())) { // 整改驳回原因
                                        rejectReason.setVisibility(View.VISIBLE);
                                        rejectReason.setText("整改驳回原因：" + checkDetailEnity.getRejectResult());
                                    }
                                    tvSubmitTime.setText("提报时间：" + checkDetailEnity.getInitiateDate());
                                    startRepairTime.setText("整改期限：" + checkDetailEnity.getRectifyDate());
                                    // The extension row is shown only when an over date exists and
                                    // is hidden explicitly otherwise.
                                    if (checkDetailEnity.getOverDate() != null) {
                                        tvOverTime.setVisibility(View.VISIBLE);
                                        tvOverTime.setText("延期时间：" + checkDetailEnity.getOverDate());
                                    } else {
                                        tvOverTime.setVisibility(View.GONE);
                                    }

                                    // Both action buttons are revealed once any detail has parsed,
                                    // whatever the item's status, and the submit button is
                                    // relabelled as pass.
                                    orepairSubmit.setVisibility(View.VISIBLE);
                                    orepairReject.setVisibility(View.VISIBLE);
                                    orepairSubmit.setText("通   过");
                                    endRepairTime.setText("完成时间：" + checkDetailEnity.getUpdateDate());
                                    complainContent.setText("问题描述：" + checkDetailEnity.getContent());
                                    complainAddress.setText("位置信息：" + checkDetailEnity.getAddress());
                                    String statusStr="";
                                    int status = checkDetailEnity.getStatus();
                                    // Maps the numeric status to its label. For example, 5 gives
                                    // "问题状态：已整改" and 99 gives "问题状态：已销项".
                                    switch (status) {
                                        case 0: // 待签收
                                            statusStr = "问题状态：待签收";
                                            // Only status 0 gives the header's right-hand view its
                                            // revoke label. For the other codes it keeps whatever
                                            // text the layout gave it.
                                            includeHeadRight.setText("撤销");
                                            break;
                                        case 1: // 待整改
                                            statusStr = "问题状态：待整改";
                                            break;
                                        case 5: // 已整改
                                            statusStr = "问题状态：已整改";
                                            break;
                                        case 6: // 审核驳回
                                            statusStr = "问题状态：审核驳回";
                                            break;
                                        case 99: // 已销项
                                            statusStr = "问题状态：已销项";
                                            break;
                                        // Codes not listed, such as 2, leave statusStr empty, so
                                        // the status row is cleared.
                                        default:
                                            break;
                                    }
                                    complainStatus.setText(statusStr);
                                }

                            } else if ("1".equals(resCode)) {
                                // Codes "1" and "2" both just surface resMsg. Any other resCode is
                                // ignored without feedback.
                                showToast(resMsg);
                            } else if ("2".equals(resCode)) {
                                showToast(resMsg);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Sets up the vertical flow timeline backed by mComplainFlowItems.
     */
    private void initRcyclerView() {
        checkStatusAdapter = new CheckStatusAdapter(R.layout.item_check_status, mComplainFlowItems);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        lvStatusComplaint.setLayoutManager(linearLayoutManager);
        lvStatusComplaint.setHasFixedSize(true);
        checkStatusAdapter.openLoadAnimation(3);
        lvStatusComplaint.setAdapter(checkStatusAdapter);
        // Nested scrolling is off so the list moves with the surrounding MyScrollView instead of
        // scrolling on its own.
        lvStatusComplaint.setNestedScrollingEnabled(false);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_qualitycheck_detail_new);
    }

    @Override
    protected void initData() {
        // initIntent must come first because getData posts qualityId and chooses its URL from
        // temporaryFlag.
        initIntent();
        getData();


    }

    /**
     * Reason text sent with every audit call. It starts empty and keeps the last text confirmed in
     * the reject dialog, so a later pass request carries that same text.
     */
    private String rejectResult = "";
    /**
     * Asks for a rejection reason in a dialog titled with the given text, then submits the audit.
     */
    private void showForceEndDialog(final String type) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.forcend_dialog, null);
        final EditText editText = (EditText) convertView.findViewById(R.id.et_et_dialog);
        RelativeLayout ll_time = (RelativeLayout) convertView.findViewById(R.id.ll_time);
        androidx.appcompat.app.AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        // Not cancelable, so only the two buttons can close it; back presses and outside taps are
        // ignored.
        alertDialog.setCancelable(false).setTitle(type)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is stored before the call because btnExecLeader reads the
                        // field, not a parameter. An empty entry is accepted and sent as an empty
                        // reason.
                        rejectResult = editText.getText().toString();
                        // Always submits type "1", whatever title string was passed in.
                        btnExecLeader("1");
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setView(convertView).create().show();
    }

    /**
     * 审批操作
     *
     * @param type "0" 通过，"1" 驳回
     */
    private void btnExecLeader(String type) {
        // Credentials come from shared preferences, defaulting to empty strings when absent.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

        // "2" in temporaryFlag switches to the engineering audit endpoint, as in getData.
        String urls = Constants.inspectionQuality_audit;
        if (TextUtils.equals("2", temporaryFlag)) {
            urls = Constants.inspectionQuality_engineering_audit;
        }
        // Offline taps are dropped silently, with no dialog or message.
        if (RxNetUtils.isAvailable(this)) {
            showPDialog();
            OkHttpUtils.post().url(urls)
                    .tag(this)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("qualityId", qualityId)
                    .addParams("type", type)
                    .addParams("rejectResult", rejectResult)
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
                            if (!TextUtils.isEmpty(response)) {
                                if (isGoodJson(response)) {
                                    JSONObject jsonObject = JSON.parseObject(response);
                                    String resCode = jsonObject.getString("resCode");
                                    String resMsg = jsonObject.getString("resMsg");

                                    if ("0".equals(resCode)) {
                                        // The to-do refresh event is posted before the screen
                                        // closes, so listeners can reload their lists after an
                                        // approval or rejection.
                                        EventBus.getDefault().post(new Event_Refresh_Todo(true));
                                        // Closing goes through mContext rather than this
                                        // activity's own finish().
                                        mContext.finish();
                                        String obj = jsonObject.getString("obj");
                                        if (!TextUtils.isEmpty(obj)) {
                                        }

                                    } else if ("1".equals(resCode)) {
                                        // Codes "1" and "2" show the server message and keep the
                                        // screen open so the user can retry.
                                        showToast(resMsg);
                                    } else if ("2".equals(resCode)) {
                                        showToast(resMsg);
                                    }
                                }
                            }
                        }
                    });
        }
    }


    @Override
    protected void initListen() {

    }

    /**
     * Routes the header back and right views and the two action buttons to their handlers.
     */
    @OnClick({R.id.include_head_goback, R.id.include_head_right, R.id.orepair_reject, R.id.orepair_submit})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                // The screen is finished first, then the base class's exit animation is applied.
                finish();
                backOutAnimation();
                break;
            case R.id.include_head_right:
                // Asks for confirmation before revoking. The "否" choice is wired to the positive
                // button and only dismisses.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
                alertDialog.setMessage("是否撤销").setTitle("提示：")
                        .setPositiveButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setNegativeButton("是", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create().show();
                break;
            case R.id.orepair_reject:
                // Rejection goes through the reason dialog, using the reject label as its title.
                showForceEndDialog("驳回");
                break;
            case R.id.orepair_submit:
                // Pass is sent at once with no confirmation, using whatever rejectResult currently
                // holds.
                btnExecLeader("0");
                break;

            default:
                break;
        }
    }

    /**
     * 撤销任务
     */
    private void revokeTask(String qualityId) {
        if (RxNetUtils.isAvailable(mContext)) {
            String userName = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            String urls = Constants.inspectionQuality_revoke;
            if (TextUtils.equals("2", temporaryFlag)) {
                urls = Constants.inspectionQuality_engineering_revoke;
            }
            showPDialog();
            OkHttpUtils.post().url(urls)
                    .tag(this)
                    .addParams("username", userName)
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
                    if (!TextUtils.isEmpty(response)) {
                        if (isGoodJson(response)) {
                            JSONObject jsonObject = JSON.parseObject(response);
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");
                            String obj = jsonObject.getString("obj");

                            if ("0".equals(resCode)) {
                                showToast(resMsg);
                                EventBus.getDefault().post(new Event_Refresh_quality(true));
                                mContext.finish();
                            } else if ("1".equals(resCode)) {
                                showToast(resMsg);
                            } else if ("2".equals(resCode)) {
                                showToast(resMsg);
                            }
                        }
                    }
                }
            });
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this activity, so no callback tries to update views
        // after destruction.
        OkHttpUtils.getInstance().cancelTag(this);
        //反注册EventBus
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after the base onCreate returns; views annotated with BindView are null
        // before this point.
        ButterKnife.bind(this);
    }

    private static class MyAdapter extends RecyclerView.Adapter<MyAdapter.GridViewHolder> {
        private List<String> imgLists;
        private Context context;

        public MyAdapter(List<String> imgLists, Context context) {
            this.imgLists = imgLists;
            this.context = context;
        }

        @Override
        public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_image_complain, parent, false);
            return new GridViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final GridViewHolder holder, int position) {
            String url = imgLists.get(position);
            GlideLoadUtils.getInstance().loadImgSquare(context, url, holder.imageview);
            holder.imageview.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    holder.imageview.setDrawingCacheEnabled(true);
                    Bitmap drawingCache = holder.imageview.getDrawingCache();
                    ActivityOptionsCompatICS optionsCompat = ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(holder.imageview, drawingCache, 0, 0);
                    Intent intent = ShowOriginPicActivity.getPageIntent((Activity) context, (ArrayList<String>) imgLists, holder.getAdapterPosition(), "");
                    ActivityCompatICS.startActivity((Activity) context, intent, optionsCompat.toBundle());

                }
            });

        }

        @Override
        public int getItemCount() {
            return imgLists == null ? 0 : imgLists.size();
        }

        public class GridViewHolder extends RecyclerView.ViewHolder {
            private ImageView imageview;

            public GridViewHolder(View view) {
                super(view);
                imageview = (ImageView) view.findViewById(R.id.imageView);
            }
        }
    }

    /**
     * Grid adapter used by showRecycleImgs. Each item is a full image URL drawn as a square
     * thumbnail.
     */
    private static class MyAdapter1 extends BaseQuickAdapter<String, BaseViewHolder> {
        public MyAdapter1(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView imageview = helper.getView(R.id.iv_img3);
            // mContext here is the adapter's own context from BaseQuickAdapter, not the activity
            // field of the same name.
            GlideLoadUtils.getInstance().loadImgSquare(mContext, item, imageview);
        }
    }

    /**
     * 以网格显示以分号分隔的图片列表
     *
     * @param imgs      以 ";" 分隔的图片地址
     * @param viewid    RecyclerView 的 id
     * @param spanCount 列数，为 2 时最多显示两张
     */
    private void showRecycleImgs(String imgs, int viewid, int spanCount) {
        // Holds the resolved URLs. It is final because the click listener below passes this same
        // list to the viewer.
        final ArrayList<String> imgData_imgs = new ArrayList<>();
        // Null or empty input adds nothing and leaves the target grid in the visibility the layout
        // gave it.
        if (!TextUtils.isEmpty(imgs)) {
            String[] split = imgs.split(";");
            int length = split.length;
            // With two columns at most two images are kept: "a;b;c" gives a and b. Any other span
            // count keeps every entry.
            if (spanCount == 2) {
                length = split.length > 2 ? 2 : split.length;
            } else {
                length = split.length;
            }
            for (int i = 0; i < length; i++) {
                String imgUrl;
                // Entries starting with "http" are used unchanged; others are resolved against the
                // server's upload folder. For example, "a.jpg" becomes Constants.imgbase +
                // "/upload/images/a.jpg".
                if (split[i].startsWith("http")) {
                    imgUrl = split[i];
                } else {
                    imgUrl = Constants.imgbase + "/upload/images/" + split[i];
                }
                imgData_imgs.add(imgUrl);
                LogUtils.w(imgUrl);
            }
            // A new adapter is built on each call, so calling again for the same view replaces its
            // previous images.
            final MyAdapter1 myAdapter = new MyAdapter1(R.layout.item_grid_list, imgData_imgs);
            // viewid must name a RecyclerView in this activity's layout, because the lookup result
            // is cast and used directly.
            RecyclerView mRecyclerView = (RecyclerView) findViewById(viewid);
            mRecyclerView.setVisibility(View.VISIBLE);
            // The column count passed in becomes the grid's span count, so four here gives rows of
            // four thumbnails.
            mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, spanCount));
            mRecyclerView.setNestedScrollingEnabled(false);
            mRecyclerView.setHasFixedSize(true);

            mRecyclerView.setAdapter(myAdapter);
            myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(final BaseQuickAdapter adapter, final View view, int position) {
                    // Repeated taps on the same view id are ignored while the anti-shake check
                    // reports them as too quick.
                    if (Constants.antiShakeUtil.check(view.getId())) {
                        return;

                    }
                    // The tapped thumbnail's drawing cache is the starting bitmap for the scale-up
                    // animation into the viewer, growing from the view's top-left corner.
                    view.setDrawingCacheEnabled(true);
                    Bitmap drawingCache = view.getDrawingCache();
                    ActivityOptionsCompatICS optionsCompat = ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(view, drawingCache, 0, 0);
                    // The viewer receives the whole URL list and the tapped position, so the user
                    // can page through every image in this grid.
                    Intent intent = ShowOriginPicActivity.getPageIntent(mContext, imgData_imgs, position, "");
                    ActivityCompatICS.startActivity(mContext, intent, optionsCompat.toBundle());

                }
            });
        }
    }
}
