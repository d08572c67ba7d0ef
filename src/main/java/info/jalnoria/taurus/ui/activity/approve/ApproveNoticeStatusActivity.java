/*
 * Shows one dispatch approval request in detail and lets the current user act on it. The request
 * id and a task flag come from the launching Intent. The stored username and accessKey are posted
 * with that id to the notice lookup endpoint. The JSON reply fills the labels, the attachment list
 * and the approval-history list, and decides which bottom button bars appear. The reply also
 * stores approverId, approverName and executionId, which the agree, reject, submit and
 * add-signature buttons later forward to the advice screen or the organization picker. History
 * rows that carry a back reason open a reusable bottom dialog showing that reason.
 */
package info.jalnoria.taurus.ui.activity.approve;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hui.util.log.LogUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.contract.ContractDetilApproversAdapter;
import info.jalnoria.taurus.adapter.contract.PsFileDownloadAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.approve.ApproveNoticeDetailBean;
import info.jalnoria.taurus.entity.contract.ContractDetilApproversList;
import info.jalnoria.taurus.ui.activity.contract.PreViewContractActivity;
import info.jalnoria.taurus.ui.activity.organizationstructure.OrganizationStructureListActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.TimeUtil;
import info.jalnoria.taurus.utils.antiShake.AntiShake;
import info.jalnoria.taurus.utils.recyclerview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 发文流程-查看
 */

public class ApproveNoticeStatusActivity extends SwipeBackBaseActivity {

    @BindView(R.id.include_head_title)
    TextView mTitle;

    /**
     * Scrolled back to the top each time a non-null history list has been loaded.
     */
    @BindView(R.id.status_scrollview_contract2)
    NestedScrollView myScrollView;

    @BindView(R.id.rv_contractRecords2)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_notice_applyer) //申请人
            TextView tvApplyer;

    @BindView(R.id.tv_notice_region) //单位
            TextView tvRegion;

    @BindView(R.id.tv_notice_applytime) //申请时间
            TextView tvApplytime;

    @BindView(R.id.tv_notice_theme)
    TextView tvTheme;

    @BindView(R.id.tv_notice_type)
    TextView tvType;

    @BindView(R.id.tv_notice_subtype)
    TextView tvSubtype;

    @BindView(R.id.tv_notice_department)
    TextView tvDepartment;

    @BindView(R.id.tv_notice_seal)
    TextView tvSeal;

    @BindView(R.id.tv_notice_sealtype)
    TextView tvSealtype;

    @BindView(R.id.tv_notice_noticetime)
    TextView tvNoticeTime;

    @BindView(R.id.tv_notice_accept_scope)
    TextView tvAcceptScope;

    @BindView(R.id.tv_notice_desc)
    TextView tvDesc;

    @BindView(R.id.tv_notice_content_addsign)
    TextView tvAddSign;

    @BindView(R.id.ll_notice_addsign)
    LinearLayout llAddSign;

    /**
     * First shown or hidden from the task_status extra in initIntent; a successful server reply
     * then overrides that choice from editType and helper.
     */
    @BindView(R.id.ll_bottom2)
    LinearLayout ll_bottom;

    /**
     * Shown only when the reply marks the user as helper and the approve-bar branch was not taken;
     * the button inside it sends advice type 6.
     */
    @BindView(R.id.ll_bottom3)
    LinearLayout ll_bottom_submit;

    @BindView(R.id.btn_addsignature)
    Button BtnAddsignature;

    @BindView(R.id.ll_notice_desc)
    LinearLayout ll_desc;

    /**
     * Wraps the add-signature button and is made visible only for an asker inside the approve-bar
     * branch.
     */
    @BindView(R.id.ll_btn_addsignature)
    LinearLayout ll_addsign;

    /**
     * The history adapter is built over dataList itself, so dataList must be changed in place
     * (clear and add) and then notified; replacing the list object would leave the adapter showing
     * the old one.
     */
    private ContractDetilApproversAdapter mAdapter;
    private List<ContractDetilApproversList> dataList = new ArrayList<>();

    @BindView(R.id.rv_notice_documents)
    RecyclerView rvDocuments;
    @BindView(R.id.ll_notice_documents)
    LinearLayout ll_notice_documents;

    /**
     * The attachment paths are shared with psFileDownloadAdapter in the same way: the reply
     * refills this list in place, and item clicks index it by adapter position.
     */
    private List<String> downPsfile = new ArrayList<>();
    private PsFileDownloadAdapter psFileDownloadAdapter;

    /**
     * Extra key under which enterIn stores the request id that initIntent reads back.
     */
    private static final String LEAVE_CODE = "notice_code_approve";
    private static final String TASK_STATUS = "task_status";
    /**
     * The request id. It is sent as "id" in the lookup and forwarded as "contractCode" to the
     * preview, advice and picker screens.
     */
    private String contractCode;
    private String approveCheckType;


    /**
     * Built once in initBottomDialog; showBottomDialog only refills its text views and shows it
     * again.
     */
    private DialogPlus bottomDialog;

    /**
     * These start as empty strings and are set only by a successful reply, so a button pressed
     * before the reply forwards empty values.
     */
    private String approverName = "";
    private String approverId = "";

    /**
     * Forwarded only by the add-signature action; goToApproveAdvice does not include it.
     */
    private String executionId = "";

    @Override
    protected void initView() {
        mTitle.setText("发文申请审批");

        // initIntent reads the extras and sets the first bar visibility; initRcyclerView creates
        // both adapters, which initListen dereferences, so it must run before the listeners are
        // attached.
        initIntent();
        initRcyclerView();
        initBottomDialog();

    }

    /**
     * A missing task_status extra defaults to 0, so the approve bar starts hidden unless the
     * caller passed exactly 1; for example, enterIn(ctx, code, 1, type) opens with the bar shown.
     */
    private void initIntent() {
        Intent intent = getIntent();
        contractCode = intent.getStringExtra(LEAVE_CODE);

        // This may be null when the caller gave none; it is forwarded unchanged to the later
        // screens.
        approveCheckType = intent.getStringExtra("ApproveCheckType");

        int task_status = intent.getIntExtra(TASK_STATUS, 0);
        if (1 == task_status) {
            ll_bottom.setVisibility(View.VISIBLE);
        } else {
            ll_bottom.setVisibility(View.GONE);
        }

    }

    /**
     * Writes exactly the three extras that initIntent reads, so callers should open this screen
     * through this method to keep the keys in step.
     */
    public static void enterIn(Context context, String leave_code, int istask, String approveCheckType) {
        Intent intent = new Intent(context, ApproveNoticeStatusActivity.class);
        intent.putExtra(TASK_STATUS, istask);
        intent.putExtra(LEAVE_CODE, leave_code);
        intent.putExtra("ApproveCheckType", approveCheckType);
        context.startActivity(intent);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_approve_notice_status);
    }

    @Override
    protected void initData() {

        // The only data load; the screen stays blank until getFollowingList receives a successful
        // reply.
        getFollowingList();
    }

    @Override
    protected void initListen() {
        // Only rows with a non-empty back reason open the dialog. The position indexes dataList
        // directly, which is correct because the adapter displays that same list.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ContractDetilApproversList table = dataList.get(position);

                if (!TextUtils.isEmpty(table.getBackReason())) {
                    showBottomDialog(position, table);
                }

            }
        });

        //文件预览
        psFileDownloadAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                //不要在500毫秒内重复点击
                if (Constants.antiShakeUtil.isFastClick(500)) {
                    return;
                }
                // Only the preview child view is handled. It passes the file path, the request id
                // and the fixed operate code PD023 to the preview screen.
                if (view.getId() == R.id.tv_contract_preview) {
                    //预览文件
                    String filepath = downPsfile.get(position);
                    Intent intentview = new Intent(ApproveNoticeStatusActivity.this, PreViewContractActivity.class);
                    intentview.putExtra("filepath", filepath);
                    intentview.putExtra("contractCode", contractCode);
                    intentview.putExtra("operateCode", "PD023");

                    startActivity(intentview);

                }
            }
        });


    }

    private void initRcyclerView() {
        //流程步骤：
        mAdapter = new ContractDetilApproversAdapter(dataList);
        //设置rv的动画等属性
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // History list of approval steps, rendered by ContractDetilApproversAdapter from the rows
        // built in the reply handler.
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        //设置动画
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(mAdapter);
        // Nested scrolling is disabled so the list scrolls along with the outer NestedScrollView
        // instead of on its own.
        mRecyclerView.setNestedScrollingEnabled(false);

        //文件下载
        rvDocuments.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvDocuments.addItemDecoration(new DividerItemDecoration(mContext));
        rvDocuments.setHasFixedSize(true);
        // Binds the attachment rows to downPsfile using the item_psfile_download layout.
        psFileDownloadAdapter = new PsFileDownloadAdapter(R.layout.item_psfile_download, downPsfile);
        psFileDownloadAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        rvDocuments.setAdapter(psFileDownloadAdapter);

    }

    private void initBottomDialog() {
        // Only the view with the close id dismisses the dialog from a click; setCancelable(true)
        // also lets back or an outside tap close it, and setExpanded(false) keeps it at its
        // non-expanded height.
        bottomDialog = DialogPlus.newDialog(this)
                .setHeader(R.layout.holder_headview_leave)
                .setContentHolder(new ViewHolder(R.layout.holder_view_leave_advice_ps))
                .setFooter(R.layout.bottom_qrcode_dialog)
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        if (view.getId() == R.id.qrcodedialog_close) {
                            dialog.dismiss();
                        }

                    }
                })
                .setExpanded(false)  //设置对话框高度
                .setCancelable(true)
                .create();

    }

    private void getFollowingList() {
        // Credentials come from SPUtils with empty-string defaults, so a missing login sends empty
        // values rather than failing locally.
        String userName = SPUtils.getString("username", "");
        String passWord = SPUtils.getString("accessKey", "");

        // With no network a toast is shown and no request is made; the fields keep their layout
        // defaults.
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            OkHttpUtils.post().url(Constants.notice_look)
                    .addParams("username", userName)//用户账号
                    .addParams("accessKey", passWord)
                    .addParams("id", contractCode)//合同编号

                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // On a transport error the progress dialog is hidden and the exception
                            // message is shown as a toast; the screen is left unfilled.
                            LogUtils.e(e.getMessage());
                            hidePDialog();
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {

                            LogUtils.w(response);
                            hidePDialog();

                            // Only a non-empty reply that passes isGoodJson is parsed; otherwise
                            // the handler just hides the progress dialog and shows nothing.
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {

                                JSONObject jsonObject = JSON.parseObject(response);
                                String resCode1 = jsonObject.getString("resCode");
                                String resMsg1 = jsonObject.getString("resMsg");
                                // resCode "0" means success. "1" shows the message and the login
                                // dialog; any other code only shows the message.
                                if (TextUtils.equals("0", resCode1)) {

                                    String obj = jsonObject.getString("obj");
                                    // The "obj" field is read back as a JSON string and then
                                    // mapped by Gson onto ApproveNoticeDetailBean.
                                    ApproveNoticeDetailBean detailBean = new Gson().fromJson(obj, ApproveNoticeDetailBean.class);

                                    String applyByStr = detailBean.getApplyByStr();
                                    String companyName = detailBean.getCompanyName();
                                    long applyDate = detailBean.getApplyDate();
                                    String applyTime = TimeUtil.getDateToString(applyDate);
                                    String theme = detailBean.getTheme();
                                    String typeStr = detailBean.getTypeStr();

                                    String remarks = detailBean.getRemarks();

                                    String editType = detailBean.getEditType();
                                    String isSealStr = detailBean.getIsSealStr();
                                    String childTypeStr = detailBean.getChildTypeStr();
                                    String officeName = detailBean.getOfficeName();
                                    // The apply date and the dispatch date go through different
                                    // TimeUtil formatters, so the two labels may use different
                                    // formats.
                                    String dispatchTime = TimeUtil.getDateWithLong(detailBean.getDispatchDate());
                                    String sealType = detailBean.getSealType();
                                    String acceptScope = detailBean.getCoverageStr();

                                    boolean asker = detailBean.isAsker();
                                    boolean helper = detailBean.isHelper();

                                    String description = detailBean.getDescription();
                                    // A null description becomes "", so the add-sign section check
                                    // below only needs an emptiness test.
                                    if (TextUtils.isEmpty(description)) {
                                        description = "";
                                    }

                                    // Kept in fields because the click handlers run later, outside
                                    // this callback.
                                    approverId = detailBean.getApproverId();
                                    approverName = detailBean.getApproverName();
                                    executionId = detailBean.getExecutionId();

                                    //如果是申请人，那么可以申请加签
                                    if (TextUtils.equals("1", editType) && !helper) {
                                        ll_bottom.setVisibility(View.VISIBLE);

                                        if (asker) {
                                            ll_addsign.setVisibility(View.VISIBLE);
                                        } else {
                                            ll_addsign.setVisibility(View.GONE);
                                        }

                                    } else {
                                        ll_bottom.setVisibility(View.GONE);
                                        if(helper){
                                            ll_bottom_submit.setVisibility(View.VISIBLE);
                                        }else{
                                            ll_bottom_submit.setVisibility(View.GONE);
                                        }
                                    }


                                    tvApplyer.setText(applyByStr);
                                    tvRegion.setText(companyName);
                                    tvApplytime.setText(applyTime);
                                    tvTheme.setText(theme);
                                    tvType.setText(typeStr);
                                    tvSubtype.setText(childTypeStr);
                                    tvDepartment.setText(officeName);
                                    tvNoticeTime.setText(dispatchTime);
                                    tvSeal.setText(isSealStr);
                                    tvSealtype.setText(sealType);
                                    tvAcceptScope.setText(acceptScope);

                                    // The remarks row is hidden when remarks are empty, so no
                                    // blank label is left on screen.
                                    if (TextUtils.isEmpty(remarks)) {
                                        ll_desc.setVisibility(View.GONE);
                                    } else {
                                        ll_desc.setVisibility(View.VISIBLE);
                                        tvDesc.setText(remarks);
                                    }

                                    // The add-sign note row shows only when the description is
                                    // non-empty after the null-to-empty step above.
                                    if (TextUtils.isEmpty(description)) {
                                        llAddSign.setVisibility(View.GONE);
                                    } else {
                                        llAddSign.setVisibility(View.VISIBLE);
                                        tvAddSign.setText(description);
                                    }

                                    //添加附件
                                    List<String> dispatchFileList = detailBean.getDispatchFileList();
                                    // When the reply has no attachments, downPsfile and the
                                    // section's visibility are left as they were; they are not
                                    // cleared.
                                    if (dispatchFileList != null && dispatchFileList.size() > 0) {

                                        if (downPsfile != null) {
                                            downPsfile.clear();
                                            downPsfile.addAll(dispatchFileList);
                                            if (downPsfile.size() > 0) {
                                                ll_notice_documents.setVisibility(View.VISIBLE);
                                                psFileDownloadAdapter.notifyDataSetChanged();
                                            } else {
                                                ll_notice_documents.setVisibility(View.GONE);
                                            }
                                        }


                                    }


                                    // A null history leaves dataList and the adapter untouched. A
                                    // non-null but empty history clears the rows, so the list
                                    // shows nothing.
                                    List<ContractDetilApproversList> detailapproversList = detailBean.getHistories();
                                    if (detailapproversList != null) {
                                        if (dataList != null) {
                                            dataList.clear();
                                        }

                                        List<ContractDetilApproversList> approversList = detailapproversList;
                                        if (null != approversList && approversList.size() > 0) {
                                            if (dataList != null) {
                                                dataList.clear();
                                            }

                                            for (int i = 0; i < approversList.size(); i++) {
                                                ContractDetilApproversList approversTable = approversList.get(i);
                                                // Each history entry is copied into a fresh row
                                                // carrying only the fields the adapter and the
                                                // reason dialog use.
                                                ContractDetilApproversList table = new ContractDetilApproversList();
                                                // The row type is chosen by the first match in
                                                // order: a type containing "驳回" gives 0, any of the
                                                // five pending-state words gives 5, and everything
                                                // else, including a null type, gives 1. For example,
                                                // "审批中" gives 5, while a text containing both "驳回"
                                                // and "待审批" gives 0 because that test runs first.
                                                if (null != approversTable.getType() && approversTable.getType().contains("驳回")) {
                                                    table.setItemType(0);
                                                } else if (approversTable.getType() != null && approversTable.getType().contains("审批中")
                                                        || approversTable.getType() != null && approversTable.getType().contains("待审批")
                                                        || approversTable.getType() != null && approversTable.getType().contains("待签收")
                                                        || approversTable.getType() != null && approversTable.getType().contains("重新调整中")
                                                        || approversTable.getType() != null && approversTable.getType().contains("办理中")
                                                        ) {
                                                    table.setItemType(5);
                                                } else {
                                                    table.setItemType(1);
                                                }
                                                table.setName(approversTable.getName());
                                                table.setTime(approversTable.getTime());
                                                table.setType(approversTable.getType());
                                                table.setBackReason(approversTable.getBackReason());
                                                table.setReasonTitle(approversTable.getReasonTitle());

                                                dataList.add(table);
                                            }

                                        }

                                        // The notification is sent even when the rebuilt list is
                                        // empty, so stale rows from an earlier load disappear.
                                        mAdapter.notifyDataSetChanged();
                                        myScrollView.smoothScrollTo(0, 0);

                                    }

                                } else if (TextUtils.equals("1", resCode1)) {
                                    // resCode "1" is treated as an expired login and prompts the
                                    // user to sign in again.
                                    showToast(resMsg1);
                                    showLoginDialog(ApproveNoticeStatusActivity.this);
                                } else {
                                    showToast(resMsg1);
                                }
                            }

                        }

                    });
        } else {
            showNetErrorToast();
        }
    }

    @OnClick({
            R.id.include_head_goback,
            R.id.btn_agree2,
            R.id.btn_reject2,
            R.id.btn_addsignature,
            R.id.btn_submit,

    })
    void onClick(View view) {

        //不要在500毫秒内重复点击
        if (Constants.antiShakeUtil.isFastClick(500)) {
            return;
        }

        switch (view.getId()) {
            case R.id.include_head_goback:
                // finish is called first, then the exit transition plays.
                finish();
                backOutAnimation();
                break;
            case R.id.btn_agree2:

                // The agree button sends advice type 1 and the reject button sends 0;
                // ApproveAdviceActivity receives the type both as an argument and inside the
                // bundle.
                goToApproveAdvice(1);

                break;
            case R.id.btn_reject2:

                goToApproveAdvice(0);

                break;
            case R.id.btn_addsignature:

                // Add-signature opens the organization picker instead of the advice screen. It
                // passes advice type 5, operate code PD023 and the executionId and approver
                // details stored from the reply.
                Intent intent = new Intent(ApproveNoticeStatusActivity.this, OrganizationStructureListActivity.class);
                intent.putExtra("type", "dimission");
                intent.putExtra("from", "approvenotice");
                //合同编号
                intent.putExtra("contractCode", contractCode);
                intent.putExtra("advice_type", 5);
                intent.putExtra("operateCode", "PD023");

                intent.putExtra("executionId", executionId);
                intent.putExtra("approverId", approverId);
                intent.putExtra("approverName", approverName);

                intent.putExtra("ApproveCheckType", approveCheckType);

                startActivity(intent);

                break;

            case R.id.btn_submit:

                // Submit goes on only with a request id; without one a server-error toast is shown
                // and no screen opens.
                if (!TextUtils.isEmpty(contractCode)){

                    goToApproveAdvice(6);

                }else{
                    showToast("服务器错误！");
                }

                break;

        }
    }

    /**
     * Builds the extras shared by the agree, reject and submit actions: operate code PD023,
     * request id, advice type, approver id and name, and check type. The executionId is not
     * included.
     */
    private void goToApproveAdvice(int advice_type) {
        Bundle bundle = new Bundle();
        bundle.putString("operateCode", "PD023");
        bundle.putString("contractCode", contractCode);
        bundle.putInt("advice_type", advice_type);

        bundle.putString("approverId", approverId);
        bundle.putString("approverName", approverName);

        bundle.putString("ApproveCheckType", approveCheckType);


        ApproveAdviceActivity.enterInto(mContext, advice_type, bundle);
        enterBeginAnimation();

    }

    /**
     * Fills the reused dialog's header title and content text from the tapped row before each
     * show, so each tap shows the reason of the row that was tapped.
     */
    private void showBottomDialog(int position, ContractDetilApproversList table) {

        String backReason = table.getBackReason();
        String reasonTitle = table.getReasonTitle();

        View header = bottomDialog.getHeaderView();
        View contentHolder = bottomDialog.getHolderView();

        TextView tv_reason = (TextView) header.findViewById(R.id.tv_bottomDialog_title);
        TextView tv_reason_detail = (TextView) contentHolder.findViewById(R.id.tv_bottomDialog_content);

        tv_reason.setText(reasonTitle);
        tv_reason_detail.setText(backReason);

        bottomDialog.show();

    }

}
