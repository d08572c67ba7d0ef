/*
 * Shows the details of a payment approval, its attachment list and its approval records, and lets
 * the user preview an attachment or start an agree or reject step. initView reads the intent,
 * builds both RecyclerView adapters and the bottom dialog, and must run before initListen and
 * before any response arrives, because both use those adapters. initData calls getFollowingList,
 * which posts the contract code with the stored username and accessKey and fills the text views
 * and attachments. After any response it starts getMoredata on a new thread, which replaces the
 * records with the fuller list. Agree and reject pass the approval's ids to ApproveAdviceActivity
 * in a Bundle.
 */
package info.jalnoria.taurus.ui.activity.approve;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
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
import info.jalnoria.taurus.entity.approve.ContractDetailBean;
import info.jalnoria.taurus.entity.contract.ContractDetilApproversList;
import info.jalnoria.taurus.ui.activity.contract.PreViewContractActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.VerificateFailedUtil;
import info.jalnoria.taurus.utils.recyclerview.DividerItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

/**
 * 付款审批详情：显示付款附件与审批流程记录，可进行同意或拒绝操作
 */
public class ApprovePayStatusActivity extends SwipeBackBaseActivity {
    @BindView(R.id.rv_contractRecords2_pay)      //流程记录
            RecyclerView mRecyclerView;
    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.include_head_right)
    TextView mRight;        //右边标题
    @BindView(R.id.status_scrollview_contract2)
    NestedScrollView myScrollView;
    @BindView(R.id.tv_pay_name)
    TextView mTvPayName;
    @BindView(R.id.tv_pay_number)
    TextView mTvPayNumber;
    @BindView(R.id.tv_pay_contract_type)
    TextView mTvPayContractType;
    @BindView(R.id.tv_contract_pay_describe)
    TextView mTvPAyDes;
    @BindView(R.id.tv_pay_type)
    TextView mTvPayType;
    @BindView(R.id.tv_pay_date)
    TextView mTvPAyDate;
    @BindView(R.id.tv_pay_amount)
    TextView mTvPayAmount;
    @BindView(R.id.recyclerView_psfileDownload2_pay)
    RecyclerView rvPsfileDownload2Pay;
    /**
     * Holds the agree and reject buttons; initIntent first sets its visibility from the task
     * status extra, and editType then overrides it once the details load.
     */
    @BindView(R.id.ll_bottom2)
    LinearLayout ll_bottom;
    /**
     * Created in initRcyclerView; it wraps dataList itself, so clearing and refilling that list
     * and then calling notifyDataSetChanged is what refreshes the records.
     */
    private ContractDetilApproversAdapter mAdapter;
    /**
     * Read from the LEAVE_CODE extra and sent as contractCode in both requests, in the preview
     * intent and in the advice bundle.
     */
    private String contractCode; //流水号
    /**
     * These three ids are filled only by the detail response and passed on unchanged to
     * ApproveAdviceActivity; they are still null if agree or reject is pressed before that
     * response.
     */
    private String executionId;
    private String nextTaskName;
    private String approverId;//审批人id
    private String approverName;
    /**
     * Shared with mAdapter by reference, so it is cleared and refilled in place rather than
     * reassigned.
     */
    private List<ContractDetilApproversList> dataList = new ArrayList<>();   //流程记录数据源
    private DialogPlus bottomDialog;
    private PsFileDownloadAdapter psFileDownloadAdapter;
    /**
     * Attachment paths split from htfj; psFileDownloadAdapter shows this same list, and the
     * preview click reads its entries by position.
     */
    private List<String> downPsfile = new ArrayList<>();
    /**
     * Raw attachment string from the response; several paths are joined by ";".
     */
    private String htfj;
    private String dir_fujian;
    private String approveCheckType;
    /**
     * Extra keys used by enterIn to write the intent and by initIntent to read it back, so both
     * sides stay in step.
     */
    private final static String LEAVE_CODE = "pay_approve";
    private final static String TASK_STATUS = "task_status";
    private String htsm;
    private int taskstatus = -1;


    @Override
    protected void initView() {
        mTitle.setText("付款审批");
        // Example: with external storage at /storage/emulated/0 the folder becomes
        // /storage/emulated/0/ followed by Constants.YongLvDownload and the attachment subfolder;
        // mkdirs also creates any missing parent folders.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath()
                + java.io.File.separator + Constants.YongLvDownload;
        dir_fujian = path + File.separator + "附件";
        java.io.File file2 = new java.io.File(dir_fujian);
        if (!file2.exists()) {
            file2.mkdirs();
        }
        // Intent values are read before the adapters are built; the adapters must exist before
        // initListen and before either request's callback uses them.
        initIntent();
        initRcyclerView();
        initPsFileChooseRecyclerView();
        initBottomDialog();

    }

    private void initIntent() {
        contractCode = getIntent().getStringExtra(LEAVE_CODE);
        approveCheckType = getIntent().getStringExtra("ApproveCheckType");
        // Only the exact value 1 shows the buttons; a missing extra defaults to 0 and hides them.
        if (1 == getIntent().getIntExtra(TASK_STATUS, 0)) {
            ll_bottom.setVisibility(View.VISIBLE);
        } else {
            ll_bottom.setVisibility(View.GONE);
        }
    }

    /**
     * 进入此参数contractCode,参数为流水号,taskstatus //显示审批按钮
     */
    public static void enterIn(Context context, String contractCode, int taskstatus, String approveCheckType) {
        // taskstatus is stored under TASK_STATUS for initIntent, and approveCheckType travels on
        // to ApproveAdviceActivity through goToApproveAdvice.
        Intent intent = new Intent(context, ApprovePayStatusActivity.class);
        intent.putExtra(TASK_STATUS, taskstatus);
        intent.putExtra(LEAVE_CODE, contractCode);
        intent.putExtra("ApproveCheckType", approveCheckType);
        context.startActivity(intent);
    }


    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_approve_pay_status);
    }

    @Override
    protected void initData() {
        // Loads the details; that request's callback then starts the request for the full record
        // list.
        getFollowingList();

    }

    //获取完整的审批流程记录
    private void getMoredata() {
        // Runs on a MyThread worker after the detail response; when the network is unavailable it
        // only shows a toast and leaves the current records.
        final String username = SPUtils.getString("username", "");
        final String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(mContext)) {
            OkHttpUtils
                    .post()
                    .url(Constants.contract_detail_more)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("contractCode", contractCode)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            // An empty response, or one that fails isGoodJson, is ignored, and the
                            // records from the detail response stay on screen.
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                String resMsg = jsonObject.getString("resMsg");
                                // resCode "0" means success; any other code passes resMsg to
                                // VerificateFailedUtil.alertServerError2Login.
                                if ("0".equals(resCode)) {
                                    String obj = jsonObject.getString("obj");
                                    //审批流程
                                    if (dataList != null) {
                                        dataList.clear();
                                        mAdapter.notifyDataSetChanged();
                                    }
                                    List<ContractDetilApproversList> mList = JSON.parseArray(obj, ContractDetilApproversList.class);
                                    if (mList != null) {
                                        dataList.addAll(mList);
                                    }
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    //登陆错误
                                    VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                                }
                            }

                        }
                    });
        } else {
            showNetErrorToast();
        }
    }

    private void getMoreDataThread() {
        MyThread myThread = new MyThread();
        myThread.start();
    }

    /**
     * Wraps getMoredata so it runs off the thread that received the detail response.
     */
    class MyThread extends Thread {
        @Override
        public void run() {
            getMoredata();
        }
    }

    @Override
    protected void initListen() {
        //流程记录中，点击item
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only records with a non-empty backReason open the dialog; a child click on any
                // other record does nothing.
                ContractDetilApproversList item = dataList.get(position);
                String backReason = item.getBackReason();
                if (!TextUtils.isEmpty(backReason)) {
                    showBottomDialog(position, item);
                }

            }
        });
    }

    private void initPsFileChooseRecyclerView() {
        rvPsfileDownload2Pay.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvPsfileDownload2Pay.addItemDecoration(new DividerItemDecoration(mContext));
        rvPsfileDownload2Pay.setHasFixedSize(true);
        // The adapter wraps downPsfile, so the attachment list changes when getFollowingList
        // refills that list and notifies the adapter.
        psFileDownloadAdapter = new PsFileDownloadAdapter(R.layout.item_psfile_download, downPsfile);
        psFileDownloadAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        psFileDownloadAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the preview child is handled; clicks on other child ids have no effect.
                switch (view.getId()) {
                    case R.id.tv_contract_preview:
                        psFileDownloadAdapter.notifyDataSetChanged();
                        String filepath = downPsfile.get(position);
                        // The preview screen gets the file path at this position, the contract
                        // code and operateCode PD002, the same operation code that
                        // goToApproveAdvice sends.
                        Intent intent = new Intent(ApprovePayStatusActivity.this, PreViewContractActivity.class);
                        intent.putExtra("filepath", downPsfile.get(position));
                        intent.putExtra("contractCode", contractCode);
                        intent.putExtra("operateCode", "PD002");
                        startActivity(intent);
                        break;

                }
            }
        });
        rvPsfileDownload2Pay.setAdapter(psFileDownloadAdapter);
    }

    private void initRcyclerView() {
        mAdapter = new ContractDetilApproversAdapter(dataList);
        LinearLayoutManager mManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mManager);
        mRecyclerView.setHasFixedSize(true);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(mAdapter);
        // Nested scrolling is turned off so the records list scrolls along with the surrounding
        // NestedScrollView instead of on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    private void initBottomDialog() {
        // Built once and reused: showBottomDialog only replaces the header title and the content
        // text before showing it. Only the close view dismisses it from the click listener.
        bottomDialog = DialogPlus.newDialog(this)
                .setHeader(R.layout.holder_headview_leave)
                .setContentHolder(new ViewHolder(R.layout.holder_view_leave_advice_ps))
                .setFooter(R.layout.bottom_qrcode_dialog)
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        switch (view.getId()) {
                            case R.id.qrcodedialog_close:
                                dialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                })
                .setExpanded(false)
                .setCancelable(true)
                .create();
    }

    //****************************获取付款详情及审批流程*****************************************
    private void getFollowingList() {
        String name = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(mContext)) {
            // The progress dialog is hidden first in both callbacks, so it closes even when the
            // response is unusable.
            showPDialog();
            OkHttpUtils
                    .post()
                    .url(Constants.contract_detil)
                    .addParams("username", name)
                    .addParams("accessKey", accessKey)
                    .addParams("contractCode", contractCode)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(okhttp3.Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            hidePDialog();
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            hidePDialog();
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                String resMsg = jsonObject.getString("resMsg");
                                if ("0".equals(resCode)) {
                                    String obj = jsonObject.getString("obj");
                                    // Gson maps obj to ContractDetailBean; the getters below copy
                                    // its values into locals before they are shown.
                                    ContractDetailBean mBean = new Gson().fromJson(obj, ContractDetailBean.class);


                                    String htmc = mBean.getName();//合同名称
                                    String hth = mBean.getHth();//合同号
                                    String htlb = mBean.getHtlb();//合同类别
                                    String fs = String.valueOf(mBean.getFs());//份数
                                    String editType = mBean.getEditType();
                                    String sqsj = mBean.getSqsj();//申请时间
                                    String kssj = mBean.getKssj();//开始时间
                                    String jssj = mBean.getJssj();//结束时间
                                    String htje = mBean.getHtje();//合同金额
                                    String htlx = mBean.getHtlb();//合同类型
                                    String htlbChild = mBean.getHtlbChild();
                                    String lxr = mBean.getLxr();//联系人
                                    String khmc = mBean.getKhmc();//客户名称
                                    String lxfs = mBean.getLxfs();//联系方式
                                    String xmlxfs = mBean.getXmlxfs();//项目联系方式
                                    String description = mBean.getDescription();//备注
                                    String remarks = mBean.getRemarks();//申请理由
                                    String officeName = mBean.getOffice().getName();//归属部门
                                    String otherEmail = mBean.getOtherEmail();//其他邮箱

                                    // Kept in fields because goToApproveAdvice puts them into the
                                    // agree and reject bundle later.
                                    approverId = mBean.getApproverId();
                                    executionId = mBean.getExecutionId();
                                    approverName = mBean.getApproverName();
                                    //*************************************************合同附件*******************************************************
                                    htfj = mBean.getHtfj();    //合同附件，多个用";"隔开
                                    htsm = mBean.getHtsm();//合同说明
                                    mTvPayName.setText(htmc);
                                    mTvPayNumber.setText(hth);
                                    mTvPayContractType.setText(htlb);
                                    mTvPAyDes.setText(htsm);
                                    mTvPayType.setText(htlbChild);
                                    mTvPAyDate.setText(sqsj);
                                    mTvPayAmount.setText(htje);
                                    // Attachments are parsed only when htfj is longer than three
                                    // characters; otherwise downPsfile keeps its earlier content,
                                    // which is empty on first load. Example: "a.pdf;b.doc;" splits
                                    // into two entries, because String.split drops trailing empty
                                    // strings.
                                    if (!TextUtils.isEmpty(htfj) && htfj.length() > 3) {
                                        if (downPsfile != null) {
                                            downPsfile.clear();
                                        }
                                        String[] s_files = htfj.split(";");
                                        downPsfile.addAll(Arrays.asList(s_files));
                                    }
                                    // The list view is hidden when there are no attachments, so no
                                    // empty area shows.
                                    if (downPsfile.size() > 0) {
                                        rvPsfileDownload2Pay.setVisibility(View.VISIBLE);
                                    } else {
                                        rvPsfileDownload2Pay.setVisibility(View.GONE);
                                    }
                                    psFileDownloadAdapter.notifyDataSetChanged();
                                    //*************************************************合同附件*******************************************************
                                    if (editType != null && TextUtils.equals("1", editType)) {
                                        ll_bottom.setVisibility(View.VISIBLE);
                                    } else {
                                        ll_bottom.setVisibility(View.GONE);
                                    }
                                    //审批流程
                                    if (mBean.getContractDetailList() != null) {
                                        if (dataList != null) {
                                            dataList.clear();
                                            mAdapter.notifyDataSetChanged();
                                        }
                                        List<ContractDetilApproversList> mList = mBean.getContractDetailList();
                                        if (mList != null) {
                                            dataList.addAll(mList);
                                        }
                                        mAdapter.notifyDataSetChanged();
                                        myScrollView.smoothScrollTo(0, 0);
                                    }
                                } else {
                                    //登陆错误
                                    VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                                }
                            }
                            // Runs after every response, including failed or unparsable ones, so
                            // the fuller records are requested even when the details did not load;
                            // onError does not start it.
                            getMoreDataThread();
                        }
                    });
        } else {
            showNetErrorToast();
        }
    }

    /**
     * ButterKnife routes these three ids here with a debounce; the go-back case finishes the
     * activity and then plays the exit animation.
     */
    @OnClick({R.id.btn_agree2, R.id.btn_reject2, R.id.include_head_goback})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
            case R.id.btn_agree2://同意
                // 1 means agree and 0 means reject, matching the type documented on
                // goToApproveAdvice.
                goToApproveAdvice(1);
                break;
            case R.id.btn_reject2://拒绝
                goToApproveAdvice(0);
                break;
        }
    }

    /**
     * type=1，同意   type=0，拒绝
     */
    private void goToApproveAdvice(int type) {
        String payName = mTvPayName.getText().toString();
        Bundle bundle = new Bundle();
        bundle.putString("operateCode", "PD002");
        bundle.putString("contractCode", contractCode);
        bundle.putString("executionId", executionId);
        bundle.putInt("advice_type", type);
        bundle.putString("approverId", approverId);
        bundle.putString("approverName", approverName);
        bundle.putString("ApproveCheckType", approveCheckType);
        // ApproveAdviceActivity gets the type both as an argument and as advice_type in the
        // bundle, together with the ids saved from the detail response.
        ApproveAdviceActivity.enterInto(mContext, type, bundle);
        enterBeginAnimation();
    }

    private void showBottomDialog(int pos, ContractDetilApproversList detail) {
        // The record's backReason becomes the dialog content and its reasonTitle becomes the
        // header title.
        String assignee_Name = detail.getBackReason();
        String historicTaskName = detail.getReasonTitle();

        View header = bottomDialog.getHeaderView();
        TextView mTvTitle = (TextView) header.findViewById(R.id.tv_bottomDialog_title);

        View holder = bottomDialog.getHolderView();
        TextView mTvContent = (TextView) holder.findViewById(R.id.tv_bottomDialog_content);
        mTvTitle.setText(historicTaskName);
        mTvContent.setText(assignee_Name);

        bottomDialog.show();
    }
}
