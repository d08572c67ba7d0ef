/*
 * Shows one external project approval request, fetched from the server by its code, and lets the
 * current user open a reject or agree step for it. enterIn packs the code, a task status and a
 * check type into the Intent. initView reads them, builds both lists and the reason dialog, and
 * initData posts the detail request. On success the response fills the text fields, the scene
 * photo grid and the approver history, and decides whether the bottom action bar is shown.
 * initListen attaches listeners to adapters created in initView, so it needs initView to have run
 * first, and the reject and agree buttons rely on approverId and approverName stored from the
 * response.
 */
package info.jalnoria.taurus.ui.activity.approve;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hui.util.log.LogUtils;
import com.kale.activityoptions.ActivityCompatICS;
import com.kale.activityoptions.ActivityOptionsCompatICS;
import com.lzy.imagepicker.bean.ImageItem;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.contract.ContractDetilApproversAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.approve.ApproveExternalizationDetailBean;
import info.jalnoria.taurus.entity.contract.ContractDetilApproversList;
import info.jalnoria.taurus.ui.activity.showPicPop.ShowOriginPicActivity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.TimeUtil;
import info.jalnoria.taurus.utils.antiShake.AntiShake;
import info.jalnoria.taurus.widget.wxphotopick.ImagePickerWithDeleteAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 外部项目立项主界面
 */
public class ApproveExternalizationStatusActivity extends SwipeBackBaseActivity {

    /**
     * Views bound from the layout set in setRootView, so they are only usable once that layout is
     * in place and bound.
     */
    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.rv_contractRecords2)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_bottom2)
    LinearLayout ll_bottom;

    @BindView(R.id.tv_externalization_applyer)
    TextView tvApplyer;
    @BindView(R.id.tv_externalization_region)
    TextView tvRegion;
    @BindView(R.id.tv_externalization_company)
    TextView tvCompany;
    @BindView(R.id.tv_externalization_department)
    TextView tvDepartment;
    @BindView(R.id.tv_externalization_post)
    TextView tvPost;
    @BindView(R.id.tv_externalization_applytime)
    TextView tvApplytime;
    @BindView(R.id.tv_externalization_theme)
    TextView tvTheme;
    @BindView(R.id.tv_externalization_number)
    TextView tvNumber;
    @BindView(R.id.tv_externalization_type)
    TextView tvType;
    @BindView(R.id.tv_externalization_name)
    TextView tvName;
    @BindView(R.id.tv_externalization_location)
    TextView tvLoacation;
    @BindView(R.id.tv_externalization_format)
    TextView tvFormat;
    @BindView(R.id.tv_externalization_floor_space)
    TextView tvFloorSpace;
    @BindView(R.id.tv_externalization_amount)
    TextView tvAmount;
    @BindView(R.id.tv_externalization_occupied_area)
    TextView tvOccupiedArea;
    @BindView(R.id.tv_externalization_partner)
    TextView tvPartner;
    @BindView(R.id.tv_externalization_intermediary_demands)
    TextView tvIntermediaryDemands;
    @BindView(R.id.tv_externalization_replace_reason)
    TextView tvReplaceReason;
    @BindView(R.id.tv_externalization_notes)
    TextView tvNotes;
    @BindView(R.id.tv_externalization_other_info)
    TextView tvOtherInfo;

    @BindView(R.id.status_scrollview_contract2)
    NestedScrollView myScrollView;
    @BindView(R.id.ll_externalization_occupied_area)
    LinearLayout ll_occupied_area;
    @BindView(R.id.ll_externalization_partner)
    LinearLayout ll_partner;
    @BindView(R.id.ll_externalization_intermediary_demands)
    LinearLayout ll_intermediary_demands;
    @BindView(R.id.ll_externalization_notes)
    LinearLayout ll_notes;
    @BindView(R.id.ll_externalization_other_info)
    LinearLayout ll_other_info;
    @BindView(R.id.recyclerView_scene_photos)
    RecyclerView rvScenePhotos;
    @BindView(R.id.ll_externalization_scene_photos)
    LinearLayout ll_scene_photos;

    /**
     * Extra key that carries the request code. enterIn writes it and initIntent reads it, so both
     * sides must keep using this constant.
     */
    private static final String LEAVE_CODE = "externalization_code_approve";
    /**
     * Extra key for the task status. Only the value 1 shows the action bar at first.
     */
    private static final String TASK_STATUS = "task_status";

    /**
     * Request code from the Intent. It is sent as "id" in the detail request, forwarded to the
     * advice screen, and checked for emptiness before rejecting or agreeing.
     */
    private String contractCode; //立项编号
    private ContractDetilApproversAdapter mAdapter;
    private DialogPlus bottomDialog;
    /**
     * Backing list for the approver history adapter. Row clicks index into it by adapter position.
     */
    private List<ContractDetilApproversList> dataList = new ArrayList<>();
    /**
     * Check type received from the Intent and passed unchanged to the advice screen.
     */
    private String approveCheckType;

    /**
     * Image items for the scene photo grid. Each item's path is the same full URL that goes into
     * scenephotos at the same index.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>(); //展示的图片
    private ImagePickerWithDeleteAdapter scenephotoadapter;
    /**
     * Full photo URLs handed to the preview screen, which receives the clicked position as an
     * index into this list.
     */
    private ArrayList<String> scenephotos = new ArrayList<>();

    /**
     * Set from the detail response. Until a response succeeds these stay empty and are forwarded
     * to the advice screen as empty strings.
     */
    private String approverName = "";
    private String approverId = "";

    /**
     * Order matters here. The Intent is read before the adapters exist, and the dialog is built
     * before any row click can open it.
     */
    @Override
    protected void initView() {
        mTitle.setText("外部项目立项申请");
        initIntent();
        initRcyclerView();
        initBottomDialog();
    }

    /**
     * Sets the first visibility of the bottom bar from the task status alone. A successful detail
     * response later overrides it using editType.
     */
    private void initIntent() {
        contractCode = getIntent().getStringExtra(LEAVE_CODE);
        approveCheckType = getIntent().getStringExtra("ApproveCheckType");
        // A missing extra defaults to 0, which hides the bar. For example, taskStatus 1 shows it
        // and 2 hides it.
        int approveStatus = getIntent().getIntExtra(TASK_STATUS, 0);
        if (1 == approveStatus) {
            ll_bottom.setVisibility(View.VISIBLE);
        } else {
            ll_bottom.setVisibility(View.GONE);
        }
    }

    /**
     * Entry point for other screens. Only these three extras are set, so any extra this activity
     * reads beyond them comes back empty or as its default.
     */
    public static void enterIn(Context context, String code, int taskStatus, String approveCheckType) {
        Intent intent = new Intent(context, ApproveExternalizationStatusActivity.class);
        intent.putExtra(TASK_STATUS, taskStatus);
        intent.putExtra(LEAVE_CODE, code);
        intent.putExtra("ApproveCheckType", approveCheckType);
        context.startActivity(intent);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_approve_externalization_status);
    }

    /**
     * Loading starts here, with one network request per call.
     */
    @Override
    protected void initData() {
        getFollowingList();
    }

    /**
     * Row clicks open the reason dialog only when that history entry has a non-empty back reason.
     * A row without one does nothing.
     */
    @Override
    protected void initListen() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ContractDetilApproversList item = dataList.get(position);
                String backReason = item.getBackReason();
                if (!TextUtils.isEmpty(backReason)) {
                    showBottomDialog(position, item);
                }
            }
        });
        scenephotoadapter.setOnItemClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //防止多次点击
                if (Constants.antiShakeUtil.check(view.getId())) {
                    return;
                }
                if (AntiShake.isFastClick(500)) {
                    return;
                }
                // Enables the view's drawing cache so getDrawingCache returns a bitmap for the
                // thumbnail scale-up transition into the full-size preview.
                view.setDrawingCacheEnabled(true);
                ActivityOptionsCompatICS optionsCompat = ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(
                        view, view.getDrawingCache(), 0, 0);
                // Passes the full URL list and the tapped index, so the preview can start at the
                // photo the user touched.
                Intent intent = ShowOriginPicActivity.getPageIntent(mContext, scenephotos, position, null);
                ActivityCompatICS.startActivity(mContext, intent, optionsCompat.toBundle());
            }
        });
    }

    /**
     * 跟进记录列表初始化
     */
    private void initRcyclerView() {
        // The adapter is built around dataList, so the response code changes that list in place
        // and then calls notifyDataSetChanged rather than replacing it.
        mAdapter = new ContractDetilApproversAdapter(dataList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mAdapter.openLoadAnimation(3);
        mRecyclerView.setAdapter(mAdapter);
        // Turns off the list's own nested scrolling so it scrolls together with the outer
        // NestedScrollView.
        mRecyclerView.setNestedScrollingEnabled(false);
        //现场照片
        scenephotoadapter = new ImagePickerWithDeleteAdapter(mContext, selImageList, selImageList.size());
        scenephotoadapter.setShowDelete(false);
        // Shows the photos in a four-column grid. For example, six photos fill one full row and
        // two cells of a second row.
        rvScenePhotos.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvScenePhotos.setHasFixedSize(true);
        rvScenePhotos.setAdapter(scenephotoadapter);
    }

    /**
     * Builds the dialog once and reuses it. showBottomDialog only swaps the header and content
     * text before each show.
     */
    private void initBottomDialog() {
        bottomDialog = DialogPlus.newDialog(this)
                .setHeader(R.layout.holder_headview_leave)
                .setContentHolder(new ViewHolder(R.layout.holder_view_leave_advice_ps))
                .setFooter(R.layout.bottom_qrcode_dialog)
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        // Only the close button in the footer is handled. A tap on any other view
                        // in the dialog does nothing, though the dialog can still be cancelled.
                        switch (view.getId()) {
                            case R.id.qrcodedialog_close:
                                dialog.dismiss();
                                break;
                        }
                    }
                })
                .setExpanded(false)
                .setCancelable(true)
                .create();
    }

    /**
     * 获取外部项目立项详情信息
     */
    private void getFollowingList() {
        // Credentials come from stored preferences. If nothing is stored, empty strings are sent
        // and the server's reply decides what happens.
        String userName = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // With no network, no request is sent and only an error toast is shown, so the screen
        // stays empty.
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            // Posts the credentials and the request code as form fields to the detail endpoint.
            // The reply arrives in the StringCallback below.
            OkHttpUtils.post()
                    .url(Constants.externalization_look)
                    .addParams("username", userName)
                    .addParams("accessKey", accessKey)
                    .addParams("id", contractCode)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // On failure the progress dialog is hidden and the exception message is shown
                    // as a toast. The screen keeps whatever it showed before.
                    LogUtils.e(e.getMessage());
                    hidePDialog();
                    showToast(e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtils.w(response);
                    hidePDialog();
                    // An empty or malformed body is ignored silently after the progress dialog
                    // closes. No toast is shown in that case.
                    if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        String resCode = jsonObject.getString("resCode");
                        String resMsg = jsonObject.getString("resMsg");
                        // resCode "0" means success and "1" leads to a login prompt. Any other
                        // code only shows resMsg.
                        if (TextUtils.equals("0", resCode)) {
                            String obj = jsonObject.getString("obj");
                            // Only the "obj" field is mapped onto the detail bean. resCode and
                            // resMsg were read from the outer object above.
                            ApproveExternalizationDetailBean bean = new Gson().fromJson(obj, ApproveExternalizationDetailBean.class);
                            String applyByStr = bean.getApplyByStr(); //申请人
                            String areaName = bean.getAreaName(); //大区
                            String companyName = bean.getCompanyName(); //公司
                            String officeName = bean.getOfficeName(); //部门
                            String applyPosition = bean.getApplyPosition(); //职位
                            // The apply date is turned into display text by
                            // TimeUtil.getDateWithLong.
                            String applyTime = TimeUtil.getDateWithLong(bean.getApplyDate()); //申请时间
                            String theme = bean.getTheme(); //主题
                            String approvalNo = bean.getApprovalNo(); //项目批准文号
                            String projectTypeStr = bean.getProjectTypeStr(); //项目类型
                            String projectName = bean.getProjectName(); //项目名称
                            String projectLocation = bean.getProjectLocation(); //项目地址
                            String businessFormatStr = bean.getBusinessFormatStr(); //经营业态
                            // Units are added as text suffixes. For example, a fee of 1200 is
                            // shown as "1200元" and a floor space of 3.5 as "3.5万m²".
                            String propertyFees = String.valueOf(bean.getPropertyFees()) + "元"; //物管费
                            String floorSpace = bean.getFloorSpace() + "万m²"; //建筑面积
                            String coverArea = bean.getCoverArea(); //占地面积
                            String cooperateInformation = bean.getCooperateInformation(); //希望合作信息
                            String replaceReason = bean.getReplaceReason(); //引入他方物管替换原因
                            String appeal = bean.getAppeal(); //中介诉求
                            String otherInformation = bean.getOtherInformation(); //其他信息
                            String remarks = bean.getRemarks(); //备注
                            String editType = bean.getEditType(); //1可编辑
                            // Stored in fields because the reject and agree buttons read them
                            // later, in goToApproveAdvice.
                            approverId = bean.getApproverId();
                            approverName = bean.getApproverName();

                            // The server's editType overrides the bar state chosen from the task
                            // status. "1" shows the bar and any other value, including null, hides
                            // it.
                            if (TextUtils.equals("1", editType)) {
                                ll_bottom.setVisibility(View.VISIBLE);
                            } else {
                                ll_bottom.setVisibility(View.GONE);
                            }

                            tvApplyer.setText(applyByStr);
                            tvRegion.setText(areaName);
                            tvCompany.setText(companyName);
                            tvDepartment.setText(officeName);
                            tvPost.setText(applyPosition);
                            tvApplytime.setText(applyTime);
                            tvTheme.setText(theme);
                            tvNumber.setText(approvalNo);
                            tvType.setText(projectTypeStr);
                            tvName.setText(projectName);
                            tvLoacation.setText(projectLocation);
                            tvFormat.setText(businessFormatStr);
                            tvFloorSpace.setText(floorSpace);
                            tvAmount.setText(propertyFees);
                            tvReplaceReason.setText(replaceReason);

                            // Optional sections are hidden when their text is null or empty. The
                            // mandatory fields above are always set, even when empty.
                            if (TextUtils.isEmpty(coverArea)) {
                                ll_occupied_area.setVisibility(View.GONE);
                            } else {
                                tvOccupiedArea.setText(coverArea);
                                ll_occupied_area.setVisibility(View.VISIBLE);
                            }
                            if (TextUtils.isEmpty(cooperateInformation)) {
                                ll_partner.setVisibility(View.GONE);
                            } else {
                                tvPartner.setText(cooperateInformation);
                                ll_partner.setVisibility(View.VISIBLE);
                            }
                            if (TextUtils.isEmpty(appeal)) {
                                ll_intermediary_demands.setVisibility(View.GONE);
                            } else {
                                ll_intermediary_demands.setVisibility(View.VISIBLE);
                                tvIntermediaryDemands.setText(appeal);
                            }
                            if (TextUtils.isEmpty(remarks)) {
                                ll_notes.setVisibility(View.GONE);
                            } else {
                                ll_notes.setVisibility(View.VISIBLE);
                                tvNotes.setText(remarks);
                            }
                            if (TextUtils.isEmpty(otherInformation)) {
                                ll_other_info.setVisibility(View.GONE);
                            } else {
                                ll_other_info.setVisibility(View.VISIBLE);
                                tvOtherInfo.setText(otherInformation);
                            }

                            //现场照片
                            List<String> fileList = bean.getFileList();
                            // Each file name becomes a full URL under Constants.imgbase. For
                            // example, "a.jpg" becomes imgbase + "/upload/images/a.jpg". The URL
                            // is appended to both photo lists so their indexes stay aligned.
                            if (fileList != null && fileList.size() > 0) {
                                for (String photoPath : fileList) {
                                    String finalPath = Constants.imgbase + "/upload/images/" + photoPath;
                                    scenephotos.add(finalPath);
                                    ImageItem imageItem = new ImageItem();
                                    imageItem.setPath(finalPath);
                                    imageItem.setName(photoPath);
                                    selImageList.add(imageItem);
                                }
                                scenephotoadapter.setImages(selImageList);
                                scenephotoadapter.notifyDataSetChanged();
                                ll_scene_photos.setVisibility(View.VISIBLE);
                            } else {
                                ll_scene_photos.setVisibility(View.GONE);
                            }

                            //审批人列表
                            if (bean.getHistories() != null) {
                                if (dataList != null) {
                                    dataList.clear();
                                }
                                List<ContractDetilApproversList> histories = bean.getHistories();
                                if (histories != null && histories.size() > 0) {
                                    if (dataList != null) {
                                        dataList.clear();
                                    }
                                    // Each entry is copied into a new item whose item type the
                                    // adapter uses to pick a row style.
                                    for (int i = 0; i < histories.size(); i++) {
                                        ContractDetilApproversList approversList = histories.get(i);
                                        ContractDetilApproversList item = new ContractDetilApproversList();
                                        // Rows are classified in this order. Type text containing
                                        // "驳回" gets style 0, text containing any of the
                                        // in-progress markers below gets style 5, and everything
                                        // else, including a null type, gets style 1.
                                        if (approversList.getType() != null && approversList.getType().contains("驳回")) {
                                            item.setItemType(0);
                                        } else if ((approversList.getType() != null && approversList.getType().contains("审批中")) ||
                                                (approversList.getType() != null && approversList.getType().contains("待审批")) ||
                                                (approversList.getType() != null && approversList.getType().contains("待签收")) ||
                                                (approversList.getType() != null && approversList.getType().contains("重新调整中")) ||
                                                (approversList.getType() != null && approversList.getType().contains("办理中"))) {
                                            // For example, a type of "待审批" matches no rejection
                                            // marker but does match an in-progress one, so the row
                                            // gets style 5.
                                            item.setItemType(5);
                                        } else {
                                            item.setItemType(1);
                                        }
                                        item.setName(approversList.getName());
                                        item.setTime(approversList.getTime());
                                        item.setType(approversList.getType());
                                        item.setBackReason(approversList.getBackReason());
                                        item.setReasonTitle(approversList.getReasonTitle());
                                        dataList.add(item);
                                    }
                                }
                                // The adapter is refreshed even when histories is empty, which
                                // clears rows shown from an earlier load.
                                mAdapter.notifyDataSetChanged();
                                // Scrolls back to the top after the list is rebuilt.
                                myScrollView.smoothScrollTo(0, 0);
                            }
                        } else if (TextUtils.equals("1", resCode)) {
                            showToast(resMsg);
                            showLoginDialog(ApproveExternalizationStatusActivity.this);
                        } else {
                            showToast(resMsg);
                        }
                    }
                }
            });
        } else {
            showNetErrorToast();
        }
    }

    /**
     * Handles the back button and the two approval buttons, bound by view id.
     */
    @OnClick({R.id.include_head_goback, R.id.btn_reject2, R.id.btn_agree2})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
            case R.id.btn_reject2:
                // Reject and agree both need the request code. Without it the user only sees an
                // error toast and the advice screen does not open.
                if (!TextUtils.isEmpty(contractCode)) {
                    goToApproveAdvice(0);
                } else {
                    showToast("服务器错误！");
                }
                break;
            case R.id.btn_agree2:
                if (!TextUtils.isEmpty(contractCode)) {
                    goToApproveAdvice(1);
                } else {
                    showToast("服务器错误！");
                }
                break;
        }
    }

    /**
     * adviceType is 0 for reject and 1 for agree. It is passed both as an argument and inside the
     * bundle, together with the code, the approver id and name from the response, and the check
     * type.
     */
    private void goToApproveAdvice(int adviceType) {
        Bundle bundle = new Bundle();
        // Fixed operation code sent to the advice screen as-is.
        bundle.putString("operateCode", "PD022");
        bundle.putString("contractCode", contractCode);
        bundle.putInt("advice_type", adviceType);
        bundle.putString("approverId", approverId);
        bundle.putString("approverName", approverName);
        bundle.putString("ApproveCheckType", approveCheckType);
        ApproveAdviceActivity.enterInto(mContext, adviceType, bundle);
        enterBeginAnimation();
    }

    /**
     * Fills the shared dialog with the clicked entry's reason title and back reason, then shows
     * it. The position argument is not used here.
     */
    private void showBottomDialog(int position, ContractDetilApproversList item) {
        String backReason = item.getBackReason();
        String reasonTitle = item.getReasonTitle();
        // The header and content views come from the layouts given to the dialog in
        // initBottomDialog, so these ids must exist there.
        TextView headerView = (TextView) bottomDialog.getHeaderView().findViewById(R.id.tv_bottomDialog_title);
        TextView holderView = (TextView) bottomDialog.getHolderView().findViewById(R.id.tv_bottomDialog_content);
        headerView.setText(reasonTitle);
        holderView.setText(backReason);
        bottomDialog.show();
    }
}
