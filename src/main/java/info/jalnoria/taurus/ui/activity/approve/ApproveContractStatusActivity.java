/*
 * Shows one contract's details and approval history for review, and lets the user go on to agree,
 * reject, submit or add a signer. initData posts the contract code, with the stored username and
 * accessKey, to the detail endpoint. That response fills the form, the attachment, rate-sheet and
 * image lists, and builds approval rows into dataList and lessdataList. Each detail response then
 * starts a second request on a new thread, which fills moredataList and, 500 ms after a successful
 * reply, swaps the shown list to lessdataList. Rows of item type 3 and 4 switch the shown list
 * between moredataList and lessdataList, and other rows with a back reason open a bottom dialog.
 */
package info.jalnoria.taurus.ui.activity.approve;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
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
import com.qiangxi.checkupdatelibrary.views.NumberProgressBar;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.contract.ContractDetilApproversAdapter;
import info.jalnoria.taurus.adapter.contract.PsFileDownloadAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.approve.ContractDetailBean;
import info.jalnoria.taurus.entity.contract.ContractDetilApproversList;
import info.jalnoria.taurus.event.EventOrgSubmit;
import info.jalnoria.taurus.ui.activity.contract.PreViewContractActivity;
import info.jalnoria.taurus.ui.activity.organizationstructure.OrganizationStructureListActivity;
import info.jalnoria.taurus.ui.activity.showPicPop.ShowOriginPicActivity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.StringUtils;
import info.jalnoria.taurus.utils.VerificateFailedUtil;
import info.jalnoria.taurus.utils.nodoubleclick.PerfectClickListener;
import info.jalnoria.taurus.utils.recyclerview.DividerItemDecoration;
import info.jalnoria.taurus.widget.wxphotopick.ImagePickerWithDeleteAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 合同审批记录
 *
 */
public class ApproveContractStatusActivity extends SwipeBackBaseActivity {

    /**
     * Header title text; initView sets it to a fixed caption.
     */
    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.include_head_right)
    TextView mRight;
    /**
     * Approval history list. Its adapter is built over dataList in initRcyclerView.
     */
    @BindView(R.id.rv_contractRecords2)
    RecyclerView mRecyclerView;
    //下载附件
    @BindView(R.id.recyclerView_psfileDownload2)
    RecyclerView rvPsfileDownload;
    /**
     * Grid of image thumbnails built from the response's file list; tapping one opens the
     * full-size viewer.
     */
    @BindView(R.id.recyclerView_psReadmeDownload2)
    RecyclerView rvPsReadmeDownload;
    /// 合同下载税率表
    @BindView(R.id.recyclerView_psfileDownload3)
    RecyclerView xlsxRecyclerview;
    /**
     * Label above the content description; initView sets it to a fixed caption.
     */
    @BindView(R.id.tv_jianshu2)
    TextView tvJianshu;
    /**
     * Divider beside the ll_jf row; shown and hidden together with that row depending on khmcj.
     */
    @BindView(R.id.view_j)
    View Viewj;
    /**
     * Divider beside the ll_bf row; it follows whether khmcb is empty.
     */
    @BindView(R.id.view_b)
    View Viewb;
    /**
     * Divider beside the ll_yf row; it follows whether khmc is empty.
     */
    @BindView(R.id.view_y)
    View Viewy;
    /**
     * Add-signature button inside ll_bottom. It is shown only when the detail response marks the
     * user as asker on an editable, non-helper task.
     */
    @BindView(R.id.btn_addsignature)
    Button BtnAddsignature;


    /**
     * Intent extra key for the contract code, written by enterIn and read by initIntent. Every
     * request and forwarded Intent uses the code read under this key.
     */
    private static final String LEAVE_CODE = "contract_code_approve";
    /**
     * Intent extra key for the task status; initIntent shows ll_bottom only when this is 1.
     */
    private static final String TASK_STATUS = "task_status";
    /**
     * Shows the contract name. onClick also reads it back as a check that the detail response has
     * loaded.
     */
    @BindView(R.id.tv_contract_name)
    TextView etContractName;
    /**
     * Shows the contract number. Like the name field, it must be non-empty before agree, reject or
     * submit will proceed.
     */
    @BindView(R.id.tv_contract_number)
    TextView etContractNumber;
    @BindView(R.id.tv_contract_type)
    TextView etContractType;
    @BindView(R.id.tv_child_type)
    TextView etContractChildType;
    /**
     * Despite its name, this view shows khmcb from the detail response, inside the ll_bf row.
     */
    @BindView(R.id.et_opposite_mail)
    TextView etContractOppositeMail;
    /**
     * Despite its name, this view shows khmc from the detail response, inside the ll_yf row.
     */
    @BindView(R.id.et_opposite_telephone)
    TextView etContractOppositeTel;
    /**
     * Always set from khmc, whatever its value; the same value also feeds etContractOppositeTel.
     */
    @BindView(R.id.tv_contract_opposite_name1)
    TextView etContractOppositeName1;
    /**
     * Shows khmcj, inside the ll_jf row, when it is not empty.
     */
    @BindView(R.id.et_opposite_name2)
    TextView etContractOppositeName2;
    /**
     * Shows the name of the response's office object.
     */
    @BindView(R.id.tv_contract_project)
    TextView etContractProject;
    /**
     * Funds source; the text and its row only appear when zjly is not empty.
     */
    @BindView(R.id.tv_funds_source)
    TextView etContractFundsSource;
    @BindView(R.id.tv_papers_num2)
    TextView etPapersNum;
    @BindView(R.id.tv_contract_draftDate2)
    TextView tvDraftDate;
    @BindView(R.id.tv_contract_beginTime2)
    TextView tvBeginDate;
    @BindView(R.id.tv_contract_endTime2)
    TextView tvEndDate;
    @BindView(R.id.et_approve_company_linktype)
    TextView etEtProjectLinktype;
    /**
     * Contract amount, shown as the raw htje string from the response.
     */
    @BindView(R.id.et_contract_money2)
    TextView etContractMoney;
    /**
     * This field and the next three are filled only when the contract category is "工程类"; they sit
     * inside ll_wxys.
     */
    @BindView(R.id.tv_budget_type)
    TextView tv_budget_type;
    @BindView(R.id.tv_budgetTypeChild)
    TextView tv_budgetTypeChild;
    @BindView(R.id.tv_year_budget)
    TextView tv_year_budget;
    /**
     * This field and the next one sit inside ll_hj, which is only shown when the response has a
     * cost initiation id.
     */
    @BindView(R.id.tv_cost_bh)
    TextView tv_cost_bh;
    @BindView(R.id.tv_cost_name)
    TextView tv_cost_name;
    /**
     * Settle type text; unlike the budget fields, it is set for every category.
     */
    @BindView(R.id.tv_contract_settle)
    TextView tv_contract_settle;
    @BindView(R.id.tv_in_budget)
    TextView tv_in_budget;
    @BindView(R.id.tv_contract_content_describe)
    TextView etContractContentDes;
    @BindView(R.id.tv_contract_suggest_describe)
    TextView etContractSuuggestDes;
    /**
     * Row that wraps etContractFundsSource; hidden together with lineview when zjly is empty.
     */
    @BindView(R.id.rl_funds_source)
    RelativeLayout rlfundsresource;
    @BindView(R.id.line_funds_source)
    View lineview;
    /**
     * Budget section, shown only for the "工程类" category. Nothing here hides it again after it has
     * been shown.
     */
    @BindView(R.id.ll_wxys)
    LinearLayout ll_wxys;
    /**
     * Cost initiation section inside the budget block; it is made visible only when
     * getCostInitiationId is not empty.
     */
    @BindView(R.id.ll_hj)
    LinearLayout ll_hj;
    /**
     * Bottom bar with agree, reject and add signature. initIntent sets it first, and the detail
     * response sets it again.
     */
    @BindView(R.id.ll_bottom2)
    LinearLayout ll_bottom;
    /**
     * Alternate bottom bar with the submit button. It is shown only on the non-editable branch,
     * when the user is a helper.
     */
    @BindView(R.id.ll_bottom3)
    LinearLayout ll_bottom_submit;
    @BindView(R.id.contract_j)
    RelativeLayout ll_jf;
    @BindView(R.id.contract_y)
    RelativeLayout ll_yf;
    @BindView(R.id.contract_b)
    RelativeLayout ll_bf;

    /**
     * Outer scroll container. The history list inside it has nested scrolling off, and the view
     * scrolls back to the top after the history loads.
     */
    @BindView(R.id.status_scrollview_contract2)
    NestedScrollView myScrollView;
    /**
     * Absolute path of the local download folder, built in initView. getDownloadPsFile saves every
     * rate-sheet file into it.
     */
    private String dir_fujian;

    /**
     * Adapter for the history list. It must exist before initListen and before getFollowingList
     * notifies it.
     */
    private ContractDetilApproversAdapter mAdapter;
    /**
     * Rows the history list currently shows. It is cleared and refilled in place, then the adapter
     * is notified, instead of being replaced.
     */
    private List<ContractDetilApproversList> dataList = new ArrayList<>();
    /**
     * Adapter for the attachment list over downPsfile; a preview tap opens the contract preview
     * screen.
     */
    private PsFileDownloadAdapter psFileDownloadAdapter;
    private ImagePickerWithDeleteAdapter psReadmeDownloadAdapter; //查看大图
    /**
     * Relative attachment paths, taken by splitting htfj on ";".
     */
    private List<String> downPsfile = new ArrayList<>();
    /**
     * Image file names from the response's file list, before the base URL is added.
     */
    private List<String> downPsreadme = new ArrayList<>();
    /**
     * ImageItems with full image URLs, given to psReadmeDownloadAdapter; it always has the same
     * order and size as imgdatas.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>(); //显示大图点击数据源
    /**
     * Full image URLs, by position, handed to ShowOriginPicActivity so a tapped thumbnail opens at
     * that index.
     */
    private ArrayList<String> imgdatas = new ArrayList<>(); //显示大图点击数据源
    /**
     * Relative rate-sheet paths, taken by splitting htsm on ";".
     */
    private List<String> downXlsx = new ArrayList<>();
    private PsFileDownloadAdapter xlsxDownloadAdapter;
    /**
     * Contract code from the launching Intent. It is sent in both requests and forwarded to every
     * screen opened from here.
     */
    private String contractCode;
    /**
     * These values are filled from the detail response, apart from approveCheckType, which comes
     * from the Intent. They are then forwarded unchanged to the advice and add-signature screens,
     * so they stay null until the detail response has been handled.
     */
    private String approverId,approverName,executionId,approveCheckType,htfj,htsm,nextTaskName;
    /**
     * Bottom dialog for a row's back reason, created once in initBottomDialog and reused for every
     * row.
     */
    private DialogPlus bottomDialog;
    /**
     * Detail-response rows plus, when there are more than two records, a type 3 row at index 1. It
     * is appended to but never cleared in this code.
     */
    private List<ContractDetilApproversList> lessdataList = new ArrayList<>();
    /**
     * Rows from the more endpoint plus, when it returns more than two records, a type 4 row at
     * index 1. It is cleared before each rebuild.
     */
    private List<ContractDetilApproversList> moredataList = new ArrayList<>();

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_approve_contract_status);
    }

    /**
     * Runs the one-time setup. It has to finish before initData, because getFollowingList needs
     * contractCode, every adapter and the download folder.
     */
    @Override
    protected void initView() {
        mTitle.setText("审批合同");
        tvJianshu.setText("文件内容简述：");
        // The download folder is the app's named directory under external storage, plus a "附件"
        // subfolder.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Constants.YongLvDownload;
        dir_fujian = path + File.separator + "附件";
        File dirfujian = new File(dir_fujian);
        // Creates the whole folder chain only if it is missing, so FileCallBack has a target
        // directory.
        if (!dirfujian.exists()) {
            dirfujian.mkdirs();
        }
        // Intent values are read first so contractCode is set before any request. initBottomDialog
        // runs last so the dialog exists before any row can be tapped.
        initIntent();
        initRcyclerView();
        initPsFileChooseRecyclerView(); //初始化下载
        initPsReadmeRecyclerView();//查看大图
        initXlsxRecyclerView();
        initBottomDialog();
    }

    /**
     * Reads the launch extras into fields and sets the first visibility of the bottom bar;
     * getFollowingList later sets that visibility again from the server flags.
     */
    private void initIntent() {
        contractCode = getIntent().getStringExtra(LEAVE_CODE);
        approveCheckType = getIntent().getStringExtra("ApproveCheckType");
        // A missing extra gives 0, so the bar starts hidden unless the caller passed exactly 1.
        int taskStatus = getIntent().getIntExtra(TASK_STATUS, 0);
        if (1 == taskStatus) {
            ll_bottom.setVisibility(View.VISIBLE);
        } else {
            ll_bottom.setVisibility(View.GONE);
        }
    }

    /**
     * Starts this screen with the three extras initIntent reads. For example, status 1 shows the
     * bottom bar at once, and any other value hides it until the detail response arrives.
     */
    public static void enterIn(Context mContext, String contractCode_code, int status,String ApproveCheckType) {
        Intent intent = new Intent(mContext, ApproveContractStatusActivity.class);
        intent.putExtra(TASK_STATUS, status);
        intent.putExtra(LEAVE_CODE, contractCode_code);
        intent.putExtra("ApproveCheckType", ApproveCheckType);
        mContext.startActivity(intent);
    }

    /**
     * The only request started directly; the more request follows from inside getFollowingList's
     * response.
     */
    @Override
    protected void initData() {
        getFollowingList();
    }

    //更多数据
    private void getMoredata() {
        // Posts the same credentials and contract code to the more endpoint and rebuilds
        // moredataList. Its row layout matches getFollowingList, except that the inserted row at
        // index 1 has type 4 instead of 3. It is called from MyThread, and shows no progress
        // dialog.
        final String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // When no network is available, only a toast is shown and moredataList keeps its old
        // contents.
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
                            // Failures are only logged here; the user sees nothing and the shown
                            // list is left unchanged.
                            LogUtils.e(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            // Responses that are empty or fail BaseActivity.isGoodJson are dropped
                            // without feedback.
                            if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                String resMsg = jsonObject.getString("resMsg");
                                // resCode "0" means success; any other code passes resMsg to
                                // VerificateFailedUtil.alertServerError2Login.
                                if ("0".equals(resCode)) {
                                    String rubbishObj = jsonObject.getString("obj");
                                    List<ContractDetilApproversList> contractList = JSON.parseArray(rubbishObj, ContractDetilApproversList.class);
                                    if(contractList!=null) {
                                        // Clears the previous build so that repeated responses do
                                        // not stack rows.
                                        if (moredataList != null) {
                                            moredataList.clear();
                                        }
                                        // With more than two records, the output gets one extra
                                        // row, so the loop runs from 0 up to and including size.
                                        // For 3 records R0, R1 and R2, i=0 gives R0, i=1 gives the
                                        // blank type 4 row, i=2 gives R1 and i=3 gives R2, for 4
                                        // rows in all.
                                        if (contractList.size() > 2) {
                                            for (int i = 0; i <= contractList.size(); i++) {

                                                ContractDetilApproversList contractDetilApproversList = new ContractDetilApproversList();

                                                    // The blank row holds empty strings, not nulls, in
                                                    // every text field; its item type alone marks it.
                                                    if (i == 1) {
                                                        contractDetilApproversList.setItemType(4);
                                                        contractDetilApproversList.setName("");
                                                        contractDetilApproversList.setTime("");
                                                        contractDetilApproversList.setType("");
                                                        contractDetilApproversList.setBackReason("");
                                                        contractDetilApproversList.setReasonTitle("");
                                                        moredataList.add(contractDetilApproversList);
                                                    } else if (i == contractList.size()) {
                                                        // The blank row at index 1 shifts every later record
                                                        // by one, so the final row reads record i-1, the
                                                        // last one.
                                                        ContractDetilApproversList contractDetilApprovers = contractList.get(i - 1);
                                                        // The last record is type 0 if its type contains
                                                        // "已驳回" and type 6 if it contains "已同意"; otherwise,
                                                        // including a null type, it is type 2.
                                                        if ((contractDetilApprovers.getType() != null) && (contractDetilApprovers.getType().contains("已驳回"))) {
                                                            contractDetilApproversList.setItemType(0);
                                                        }else if ((contractDetilApprovers.getType() != null) && (contractDetilApprovers.getType().contains("已同意"))){
                                                            contractDetilApproversList.setItemType(6);
                                                        } else {
                                                            contractDetilApproversList.setItemType(2);
                                                        }
                                                        contractDetilApproversList.setName(contractDetilApprovers.getName());
                                                        contractDetilApproversList.setTime(contractDetilApprovers.getTime());
                                                        contractDetilApproversList.setType(contractDetilApprovers.getType());
                                                        contractDetilApproversList.setBackReason(contractDetilApprovers.getBackReason());
                                                        contractDetilApproversList.setReasonTitle(contractDetilApprovers.getReasonTitle());
                                                        moredataList.add(contractDetilApproversList);
                                                    } else if (i == 0) {
                                                        // The first record is type 0 for "已驳回" and type 5
                                                        // for "审批中"; otherwise, including a null type, it is
                                                        // type 1.
                                                        ContractDetilApproversList contractDetilApprovers = contractList.get(i);
                                                        if ((contractDetilApprovers.getType() != null) && (contractDetilApprovers.getType().contains("已驳回"))) {
                                                            contractDetilApproversList.setItemType(0);
                                                        }else if ((contractDetilApprovers.getType() != null) && (contractDetilApprovers.getType().contains("审批中"))){
                                                            contractDetilApproversList.setItemType(5);
                                                        } else {
                                                            contractDetilApproversList.setItemType(1);
                                                        }
                                                        contractDetilApproversList.setName(contractDetilApprovers.getName());
                                                        contractDetilApproversList.setTime(contractDetilApprovers.getTime());
                                                        contractDetilApproversList.setType(contractDetilApprovers.getType());
                                                        contractDetilApproversList.setBackReason(contractDetilApprovers.getBackReason());
                                                        contractDetilApproversList.setReasonTitle(contractDetilApprovers.getReasonTitle());
                                                        moredataList.add(contractDetilApproversList);
                                                    } else {
                                                        // Middle rows read record i-1 because of the blank
                                                        // row, and use the same 0/5/1 rule as the first
                                                        // record.
                                                        ContractDetilApproversList contractDetilApprovers = contractList.get(i - 1);
                                                        if ((contractDetilApprovers.getType() != null) && (contractDetilApprovers.getType().contains("已驳回"))) {
                                                            contractDetilApproversList.setItemType(0);
                                                        }else if ((contractDetilApprovers.getType() != null) && (contractDetilApprovers.getType().contains("审批中"))){
                                                            contractDetilApproversList.setItemType(5);
                                                        } else {
                                                            contractDetilApproversList.setItemType(1);
                                                        }
                                                        contractDetilApproversList.setName(contractDetilApprovers.getName());
                                                        contractDetilApproversList.setTime(contractDetilApprovers.getTime());
                                                        contractDetilApproversList.setType(contractDetilApprovers.getType());
                                                        contractDetilApproversList.setBackReason(contractDetilApprovers.getBackReason());
                                                        contractDetilApproversList.setReasonTitle(contractDetilApprovers.getReasonTitle());
                                                        moredataList.add(contractDetilApproversList);
                                                    }

                                            }
                                        } else if (contractList.size() > 0) {
                                            // With one or two records there is no blank row, and
                                            // the rows map one-to-one.
                                            for (int i = 0; i < contractList.size(); i++) {
                                                ContractDetilApproversList contractDetilApprovers = contractList.get(i);
                                                ContractDetilApproversList contractDetilApproversList = new ContractDetilApproversList();
                                                // With one or two records, the last one is always
                                                // type 2, whatever its type text. For example,
                                                // records typed "审批中" and "已同意" become types 5 and
                                                // 2.
                                                if (i == contractList.size() - 1) {
                                                    contractDetilApproversList.setItemType(2);
                                                } else {
                                                    if ((contractDetilApprovers.getType() != null) && (contractDetilApprovers.getType().contains("已驳回"))) {
                                                        contractDetilApproversList.setItemType(0);
                                                    }else if ((contractDetilApprovers.getType() != null) && (contractDetilApprovers.getType().contains("审批中"))){
                                                        contractDetilApproversList.setItemType(5);
                                                    } else {
                                                        contractDetilApproversList.setItemType(1);
                                                    }
                                                }
                                                // Every branch copies the same five fields into a
                                                // new object, so the rows never share instances with
                                                // the parsed list.
                                                contractDetilApproversList.setName(contractDetilApprovers.getName());
                                                contractDetilApproversList.setTime(contractDetilApprovers.getTime());
                                                contractDetilApproversList.setType(contractDetilApprovers.getType());
                                                contractDetilApproversList.setBackReason(contractDetilApprovers.getBackReason());
                                                contractDetilApproversList.setReasonTitle(contractDetilApprovers.getReasonTitle());
                                                moredataList.add(contractDetilApproversList);
                                            }
                                        }
                                    }
                                    // The Handler is created inside the callback, so it uses the
                                    // Looper of the thread that delivers the callback. The swap
                                    // runs 500 ms after the reply, even when the reply had no obj
                                    // list.
                                    Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (moredataList != null) {
                                                // More than 2 rows only happens on the branch with
                                                // more than two records, which always gives at least
                                                // 4 rows. Smaller replies leave the shown list as it
                                                // is.
                                                if (moredataList.size() > 2) {
                                                    if (dataList != null && lessdataList != null) {
                                                        dataList.clear();
                                                        // Shows lessdataList, which includes its type 3 row,
                                                        // so only from this point does the history list have
                                                        // the row that switches to moredataList.
                                                        dataList.addAll(lessdataList);
                                                        mAdapter.notifyDataSetChanged();
                                                    }
                                                }
                                            }

                                        }
                                    }, 500);

                                } else {
                                    // A non-zero resCode from the more endpoint goes to the same
                                    // server-error handling as the detail request.
                                    VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                                }
                            }
                        }
                    });
        } else {
            // Network failure for the more request gives the same toast as for the detail request.
            showNetErrorToast();
        }
    }


    /**
     * 在子线程中加载更多审批记录
     */
    private void getMoreDataThread() {
        // A new Thread is created and started on every call. Its only job is to run getMoredata,
        // which then queues its HTTP request through OkHttpUtils.
        MyThread thread = new MyThread();
        thread.start();
    }

    /**
     * Inner thread whose run method only calls getMoredata; it holds an implicit reference to this
     * activity.
     */
    class MyThread extends Thread {
        @Override
        public void run() {
            getMoredata();
        }
    }

    /**
     * Uses mAdapter, so it has to run after initView has built it. Clicks look up rows in
     * dataList, which is whichever list was last copied in.
     */
    @Override
    protected void initListen() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position counts in dataList, which at that moment holds the detail rows,
                // lessdataList or moredataList.
                ContractDetilApproversList contractDetilApprovers = dataList.get(position);
                // A type 3 row is the blank row in lessdataList; tapping it replaces the shown
                // rows with moredataList, whose blank row at index 1 has type 4.
                if (contractDetilApprovers.getItemType() == 3) {
                    if (moredataList != null) {
                        dataList.clear();
                        dataList.addAll(moredataList);
                    }
                    mAdapter.notifyDataSetChanged();
                } else if (contractDetilApprovers.getItemType() == 4) {
                    if (lessdataList != null) {
                        dataList.clear();
                        dataList.addAll(lessdataList);
                    }
                    mAdapter.notifyDataSetChanged();
                } else if (!TextUtils.isEmpty(contractDetilApprovers.getBackReason())) {
                    showBottomDialog(position,contractDetilApprovers);
                }
            }
        });
    }

    /**
     * 下载附件
     */
    private void initPsFileChooseRecyclerView() {
        // Builds the vertical attachment list over downPsfile. Only the preview child reacts to
        // taps; the files in this list are opened in a preview screen, not downloaded.
        rvPsfileDownload.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvPsfileDownload.addItemDecoration(new DividerItemDecoration(mContext));
        rvPsfileDownload.setHasFixedSize(true);
        psFileDownloadAdapter = new PsFileDownloadAdapter(R.layout.item_psfile_download, downPsfile);
        psFileDownloadAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        psFileDownloadAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the raw relative entry from htfj as filepath, with the contract code and
                // the "PD002" operate code, to PreViewContractActivity.
                if (view.getId() == R.id.tv_contract_preview) {
                    psFileDownloadAdapter.notifyDataSetChanged();
                    String downFile = downPsfile.get(position);
                    Intent intent = new Intent(ApproveContractStatusActivity.this, PreViewContractActivity.class);
                    intent.putExtra("filepath", downPsfile.get(position));
                    intent.putExtra("contractCode", contractCode);
                    intent.putExtra("operateCode", "PD002");
                    startActivity(intent);
                }
            }

        });
        rvPsfileDownload.setAdapter(psFileDownloadAdapter);
    }

    /**
     * 下载文件并显示进度
     *
     * @param result      文件相对路径
     * @param progressBar 下载进度条
     * @param img_status  下载状态图标
     * @param img_open    打开文件图标
     */
    private void getDownloadPsFile(String result, final NumberProgressBar progressBar, final ImageView img_status, final ImageView img_open) {
        // Downloads one rate-sheet file into dir_fujian, keeping its remote name, and updates the
        // row's progress bar and icons as it goes. The name is the text after the last "/". For
        // example, "contract/abc.xlsx" becomes "abc.xlsx", and a path with no "/" is used whole
        // because lastIndexOf gives -1.
        String filename = result.substring(result.lastIndexOf("/") + 1, result.length());//文件名

        // The blocking progress dialog is hidden on both error and success, so each outcome has to
        // keep its hidePDialog call.
        showPDialog();
        OkHttpUtils.get()//
                .url(Constants.imgbase + "/upload/contract/" + result)
                .build()//
                .execute(new FileCallBack(dir_fujian, filename) {
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        // The status icon cannot be clicked while a download runs, which stops a
                        // second concurrent start from the same row.
                        img_status.setClickable(false);
                        // progress is a fraction from 0 to 1, so 0.42 shows as 42 on the bar.
                        progressBar.setProgress((int) (100 * progress));
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hidePDialog();
                        showToast("下载失败，请重试");
                        // On failure the status icon changes to the retry image and becomes
                        // clickable again, so a tap restarts the download through the list's child
                        // click handler.
                        img_status.setImageResource(R.mipmap.ic_download_refresh);
                        img_status.setClickable(true);
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        hidePDialog();
                        // After success the status icon stays unclickable, and the open icon
                        // appears, bound to the saved file's absolute path.
                        img_status.setImageResource(R.mipmap.ic_download_success);
                        img_status.setClickable(false);
                        String fileName = response.getAbsolutePath();
                        img_open.setVisibility(View.VISIBLE);
                        // PerfectClickListener calls onNoDoubleClick, so rapid repeated taps do
                        // not start the viewer several times.
                        img_open.setOnClickListener(new PerfectClickListener() {
                            @Override
                            protected void onNoDoubleClick(View v) {
                                openFile(fileName);
                            }
                        });
                    }
                });
    }

    /**
     * Opens a downloaded file in an external app chosen by the file's extension. For example,
     * "/x/Rates.XLSX" gives ext "xlsx"; a name with no dot gives the whole name, because
     * lastIndexOf returns -1.
     */
    private void openFile(String fileName) {
        String ext = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase(Locale.US);
        if (fileName != null) {
            try {
                File file = new File(fileName);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // MimeTypeMap returns null for an extension it does not know, and then the Intent
                // carries the Uri with no type.
                String typefig = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
                Uri uri;
                if (Build.VERSION.SDK_INT >= 24) {
                    uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider.FileProvider", file);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    uri = Uri.fromFile(file);
                }
                intent.setDataAndType(uri, typefig);
                // FLAG_ACTIVITY_NEW_TASK is added above, so the viewer starts in its own task.
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "没有找到打开" + ext + "文件的应用程序！", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * 查看大图
     */
    private void initPsReadmeRecyclerView() {
        // Builds the image thumbnail grid, with delete hidden, over selImageList. Taps go to
        // showpiclisnter, which opens the full-size viewer at the tapped position.
        rvPsReadmeDownload.addItemDecoration(new DividerItemDecoration(mContext));
        rvPsReadmeDownload.setHasFixedSize(true);
        // The 10 passed here is the adapter's third constructor argument; the list gets its real
        // images later through setImages.
        psReadmeDownloadAdapter = new ImagePickerWithDeleteAdapter(mContext, selImageList, 10);
        psReadmeDownloadAdapter.setShowDelete(false);//不显示删除键
        // Four thumbnails per row.
        final GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        rvPsReadmeDownload.setLayoutManager(layoutManager);
        // showpiclisnter is set in its field initializer, so it already exists when initView
        // reaches this line.
        psReadmeDownloadAdapter.setOnItemClickListener(showpiclisnter);
        rvPsReadmeDownload.setAdapter(psReadmeDownloadAdapter);
    }

    //下载税率表
    private void initXlsxRecyclerView() {
        // Builds the rate-sheet list over downXlsx. Unlike the attachment list, its rows download
        // the file and show progress instead of opening a preview.
        xlsxRecyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        xlsxRecyclerview.addItemDecoration(new DividerItemDecoration(mContext));
        xlsxRecyclerview.setHasFixedSize(true);
        xlsxDownloadAdapter = new PsFileDownloadAdapter(R.layout.item_xlsx_download, downXlsx);
        xlsxDownloadAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        xlsxDownloadAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the download icon starts a download. The row's progress bar, status icon
                // and open icon are looked up by adapter position and passed on, so
                // getDownloadPsFile updates that exact row.
                if (view.getId() == R.id.img_psfiledownload_click) {
                    String downFile = downXlsx.get(position);
                    NumberProgressBar progressBar = (NumberProgressBar) adapter.getViewByPosition(xlsxRecyclerview, position, R.id.item_psdownload_nprogressbar);
                    ImageView img_status = (ImageView) adapter.getViewByPosition(xlsxRecyclerview, position, R.id.img_psfiledownload_click);
                    ImageView img_openfile = (ImageView) adapter.getViewByPosition(xlsxRecyclerview, position, R.id.img_psfiledopen_click);
                    getDownloadPsFile(downFile, progressBar, img_status, img_openfile);
                }
            }
        });
        xlsxRecyclerview.setAdapter(xlsxDownloadAdapter);
    }

    private void initRcyclerView() {
        // The history adapter wraps dataList, which is why later code changes dataList in place
        // and calls notifyDataSetChanged.
        mAdapter = new ContractDetilApproversAdapter(dataList);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(mAdapter);
        // Nested scrolling is off so the outer NestedScrollView scrolls the whole page, history
        // list included.
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    private void initBottomDialog() {
        // Builds the back-reason dialog once. showBottomDialog later finds the title view in the
        // header and the content view in the holder. Only the footer's close button is handled;
        // the dialog can also be cancelled.
        bottomDialog = DialogPlus.newDialog(this)
                .setHeader(R.layout.holder_headview_leave)
                .setContentHolder(new ViewHolder(R.layout.holder_view_leave_advice_ps))
                .setFooter(R.layout.bottom_qrcode_dialog)
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        switch (view.getId()) {
                            // The footer layout is shared with another dialog, so its close button
                            // keeps the id qrcodedialog_close.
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
     * 获取合同详情并显示
     *
     */
    private void getFollowingList() {
        // Posts the credentials and contract code to the detail endpoint. It fills every field,
        // the three file lists and the history rows from the obj payload, then starts the more
        // request.
        final String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(mContext)) {
            // The blocking dialog is shown only when a request is actually sent, and both
            // callbacks hide it.
            showPDialog();
            OkHttpUtils
                    .post()
                    .url(Constants.contract_detil)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("contractCode", contractCode)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            hidePDialog();
                            // Unlike the more request, a detail failure is shown to the user as a
                            // toast with the exception message.
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            hidePDialog();
                            if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                String resMsg = jsonObject.getString("resMsg");
                                // Success requires resCode "0"; obj is then turned back into a
                                // string and mapped onto ContractDetailBean with Gson.
                                if ("0".equals(resCode)) {
                                    String rubbishObj = jsonObject.getString("obj");
                                    Gson gson = new Gson();
                                    ContractDetailBean contractDetailBean = gson.fromJson(rubbishObj, ContractDetailBean.class);
                                    String name = contractDetailBean.getName();
                                    String hth = contractDetailBean.getHth();
                                    String htlb = contractDetailBean.getHtlb();
                                    String fs = String.valueOf(contractDetailBean.getFs());
                                    String editType = contractDetailBean.getEditType();
                                    String sqsj = contractDetailBean.getSqsj();
                                    String kssj = contractDetailBean.getKssj();
                                    String jssj = contractDetailBean.getJssj();
                                    String htje = contractDetailBean.getHtje();
                                    // htfl is read from the same getter as htlb. It drives both
                                    // the category text and the budget section check.
                                    String htfl = contractDetailBean.getHtlb();
                                    // Only the exact category "工程类" shows the budget section.
                                    // Other categories leave ll_wxys as the layout defines it.
                                    if("工程类".equals(htfl)){
                                        ll_wxys.setVisibility(View.VISIBLE);
                                        tv_year_budget.setText(contractDetailBean.getYearBudget());
                                        tv_in_budget.setText(contractDetailBean.getInBudgetStr());
                                        tv_budget_type.setText(contractDetailBean.getBudgetType());
                                        tv_budgetTypeChild.setText(contractDetailBean.getBudgetTypeChild());
                                        // The cost initiation id controls whether ll_hj is shown,
                                        // but the number and name shown inside it come from
                                        // separate getters.
                                        if(!StringUtils.isEmpty(contractDetailBean.getCostInitiationId())){
                                            ll_hj.setVisibility(View.VISIBLE);
                                            tv_cost_bh.setText(contractDetailBean.getCostInitiationNo());
                                            tv_cost_name.setText(contractDetailBean.getCostInitiationName());
                                        }
                                    }
                                    String htlbChild = contractDetailBean.getHtlbChild();
                                    String khmc = contractDetailBean.getKhmc();
                                    String khmcj = contractDetailBean.getKhmcj();
                                    String khmcb = contractDetailBean.getKhmcb();
                                    // khmcy is read from the same getter as khmc, so
                                    // etContractOppositeName1 always shows the same value as
                                    // etContractOppositeTel.
                                    String khmcy = contractDetailBean.getKhmc();
                                    String lxfs = contractDetailBean.getLxfs();
                                    String xmlxfs = contractDetailBean.getXmlxfs();
                                    String nr = contractDetailBean.getDescription();
                                    String jy = contractDetailBean.getRemarks();
                                    String hxrymc = contractDetailBean.getOffice().getName();
                                    String btzdz = contractDetailBean.getOtherEmail();
                                    String zjly = contractDetailBean.getZjly();
                                    // These two server flags and editType decide which bottom bar
                                    // appears further down.
                                    final boolean isAsker = contractDetailBean.isAsker();
                                    final boolean isHelper = contractDetailBean.isHelper();
                                    tv_contract_settle.setText(contractDetailBean.getSettleTypeStr());
                                    // These ids are kept in fields only so the action buttons can
                                    // forward them. Tapping a button before this response has been
                                    // handled sends nulls.
                                    approverId = contractDetailBean.getApproverId();
                                    executionId =contractDetailBean.getExecutionId();
                                    approverName = contractDetailBean.getApproverName();
                                    htfj = contractDetailBean.getHtfj();
                                    htsm= contractDetailBean.getHtsm();
                                    // htfj is split on ";" only when it is longer than 3
                                    // characters. For example, "a/x.pdf;a/y.doc" gives two
                                    // entries. A value of 3 characters or less leaves downPsfile
                                    // untouched, not cleared.
                                    if (!TextUtils.isEmpty(htfj) && htfj.length()>3) {
                                        if (downPsfile != null) {
                                            downPsfile.clear();
                                        }
                                        String[] split = htfj.split(";");
                                        downPsfile.addAll(Arrays.asList(split));
                                    }
                                    // Visibility follows the list size after the optional refill,
                                    // so the list is hidden when there are no entries.
                                    if (downPsfile.size()>0){
                                        rvPsfileDownload.setVisibility(View.VISIBLE);
                                    }else{
                                        rvPsfileDownload.setVisibility(View.GONE);
                                    }

                                    psFileDownloadAdapter.notifyDataSetChanged();
                                    // Same rule as htfj: htsm longer than 3 characters is split on
                                    // ";" into downXlsx, and shorter values leave the list
                                    // unchanged.
                                    if (!TextUtils.isEmpty(htsm) && htsm.length()>3) {
                                        if (downXlsx != null) {
                                            downXlsx.clear();
                                        }
                                        String[] split = htsm.split(";");
                                        downXlsx.addAll(Arrays.asList(split));
                                    }
                                    if (downXlsx.size()>0){
                                        xlsxRecyclerview.setVisibility(View.VISIBLE);
                                    }else{
                                        xlsxRecyclerview.setVisibility(View.GONE);
                                    }

                                    xlsxDownloadAdapter.notifyDataSetChanged();

                                    // Images are rebuilt only when the file list is present and
                                    // non-empty. Otherwise the earlier thumbnails and their
                                    // visibility are left as they were.
                                    if (contractDetailBean.getFileList() != null && contractDetailBean.getFileList().size() > 0) {
                                        if (downPsreadme != null) {
                                            downPsreadme.clear();
                                        }
                                        downPsreadme.addAll(contractDetailBean.getFileList());
                                        if (downPsreadme != null && downPsreadme.size() > 0) {
                                            if (selImageList != null) {
                                                selImageList.clear();
                                            }
                                            if (imgdatas != null) {
                                                imgdatas.clear();
                                            }
                                            for (int i = 0; i < downPsreadme.size(); i++) {//添加数据到imgItem
                                                ImageItem imageItem = new ImageItem();
                                                // Each file name gets the image base and
                                                // "/upload/images/" added. For example, "p.jpg"
                                                // becomes imgbase + "/upload/images/p.jpg", and the
                                                // same string goes into imgdatas at the same index.
                                                imageItem.path = Constants.imgbase + "/upload/images/" + downPsreadme.get(i);
                                                // mimeType is set to the constant "mime_type", not a
                                                // real type.
                                                imageItem.mimeType = "mime_type";
                                                selImageList.add(imageItem);
                                                imgdatas.add(imageItem.path);
                                            }
                                            rvPsReadmeDownload.setVisibility(View.VISIBLE);
                                            // The adapter is given selImageList, the same list it
                                            // was built with, so the rebuilt items reach it before
                                            // the notify below.
                                            psReadmeDownloadAdapter.setImages(selImageList);
                                        }
                                    }
                                    psReadmeDownloadAdapter.notifyDataSetChanged();
                                    // The main bottom bar shows only when editType is exactly "1"
                                    // and the user is not a helper, and inside it the
                                    // add-signature button needs isAsker. In every other case the
                                    // main bar is hidden and the submit bar shows only for a
                                    // helper. On the first path, ll_bottom_submit is not changed.
                                    if (editType!= null && TextUtils.equals("1",editType) && !isHelper) {
                                        ll_bottom.setVisibility(View.VISIBLE);
                                        if (isAsker){
                                            BtnAddsignature.setVisibility(View.VISIBLE);
                                        }else {
                                            BtnAddsignature.setVisibility(View.GONE);
                                        }
                                    } else {
                                        ll_bottom.setVisibility(View.GONE);
                                        if (isHelper){
                                            ll_bottom_submit.setVisibility(View.VISIBLE);
                                        }else {
                                            ll_bottom_submit.setVisibility(View.GONE);
                                        }
                                    }
                                    etContractName.setText(name);
                                    etContractNumber.setText(hth);

                                    // Each of the three rows below is shown with its divider only
                                    // when its value is non-empty; otherwise both are hidden.
                                    etContractOppositeName1.setText(khmcy);
                                    if(!TextUtils.isEmpty(khmcj)){
                                        etContractOppositeName2.setText(khmcj);
                                        ll_jf.setVisibility(View.VISIBLE);
                                        Viewj.setVisibility(View.VISIBLE);
                                    }else {
                                        ll_jf.setVisibility(View.GONE);
                                        Viewj.setVisibility(View.GONE);
                                    }
                                    if(!TextUtils.isEmpty(khmcb)) {
                                        etContractOppositeMail.setText(khmcb);
                                        ll_bf.setVisibility(View.VISIBLE);
                                        Viewb.setVisibility(View.VISIBLE);
                                    }else {
                                        ll_bf.setVisibility(View.GONE);
                                        Viewb.setVisibility(View.GONE);
                                    }
                                    if(!TextUtils.isEmpty(khmc)){
                                        etContractOppositeTel.setText(khmc);
                                        ll_yf.setVisibility(View.VISIBLE);
                                        Viewy.setVisibility(View.VISIBLE);
                                    }else {
                                        ll_yf.setVisibility(View.GONE);
                                        Viewy.setVisibility(View.GONE);
                                    }


                                    etContractProject.setText(hxrymc);
                                    etEtProjectLinktype.setText(xmlxfs);
                                    etContractType.setText(htfl);
                                    etContractChildType.setText(htlbChild);
                                    // An empty funds source hides both the row and its divider
                                    // line.
                                    if(!TextUtils.isEmpty(zjly)){
                                        etContractFundsSource.setText(zjly);
                                        rlfundsresource.setVisibility(View.VISIBLE);
                                        lineview.setVisibility(View.VISIBLE);
                                    }else{
                                        rlfundsresource.setVisibility(View.GONE);
                                        lineview.setVisibility(View.GONE);
                                    }
                                    etPapersNum.setText(fs);
                                    etContractMoney.setText(htje);
                                    etContractContentDes.setText(nr);
                                    etContractSuuggestDes.setText(jy);
                                    tvDraftDate.setText(sqsj);
                                    tvBeginDate.setText(kssj);
                                    tvEndDate.setText(jssj);

                                    // The history is rebuilt only when the detail list is present.
                                    // dataList is cleared, but lessdataList is only appended to.
                                    if (contractDetailBean.getContractDetailList() != null) {
                                        if (dataList != null) {
                                            dataList.clear();
                                        }
                                        List<ContractDetilApproversList> contractList = contractDetailBean.getContractDetailList();
                                        if (contractList != null) {
                                            // Uses the same layout as getMoredata, except the
                                            // blank row has type 3. With more than two records,
                                            // the blank row goes only into lessdataList, and the
                                            // records go into both lists.
                                            if (contractList.size() > 2) {
                                                // Runs one step past the last index to fit the blank
                                                // row. For 3 records this gives lessdataList [R0,
                                                // blank, R1, R2] and dataList [R0, R1, R2].
                                                for (int i = 0; i <= contractList.size(); i++) {

                                                    ContractDetilApproversList contractDetilApproversList = new ContractDetilApproversList();

                                                        // The blank type 3 row is added only to
                                                        // lessdataList. The list stays without it until
                                                        // getMoredata's delayed swap copies lessdataList in.
                                                        if (i == 1) {
                                                            contractDetilApproversList.setItemType(3);
                                                            contractDetilApproversList.setName("");
                                                            contractDetilApproversList.setTime("");
                                                            contractDetilApproversList.setType("");
                                                            contractDetilApproversList.setBackReason("");
                                                            contractDetilApproversList.setReasonTitle("");
                                                            lessdataList.add(contractDetilApproversList);
                                                        } else if (i == contractList.size()) {
                                                            ContractDetilApproversList contractDetilApprovers = contractList.get(i - 1);
                                                            if ((contractDetilApprovers.getType() != null) && (contractDetilApprovers.getType().contains("已驳回"))) {
                                                                contractDetilApproversList.setItemType(0);
                                                            }else if ((contractDetilApprovers.getType() != null) && (contractDetilApprovers.getType().contains("已同意"))) {
                                                                contractDetilApproversList.setItemType(6);
                                                            } else {
                                                                contractDetilApproversList.setItemType(2);
                                                            }
                                                            contractDetilApproversList.setName(contractDetilApprovers.getName());
                                                            contractDetilApproversList.setTime(contractDetilApprovers.getTime());
                                                            contractDetilApproversList.setType(contractDetilApprovers.getType());
                                                            contractDetilApproversList.setBackReason(contractDetilApprovers.getBackReason());
                                                            contractDetilApproversList.setReasonTitle(contractDetilApprovers.getReasonTitle());
                                                            lessdataList.add(contractDetilApproversList);
                                                            dataList.add(contractDetilApproversList);
                                                        } else if (i == 0) {
                                                            ContractDetilApproversList contractDetilApprovers = contractList.get(i);
                                                            if ((contractDetilApprovers.getType() != null) && (contractDetilApprovers.getType().contains("已驳回"))) {
                                                                contractDetilApproversList.setItemType(0);
                                                            }else if ((contractDetilApprovers.getType() != null) && (contractDetilApprovers.getType().contains("审批中"))) {
                                                                contractDetilApproversList.setItemType(5);
                                                            } else {
                                                                contractDetilApproversList.setItemType(1);
                                                            }
                                                            contractDetilApproversList.setName(contractDetilApprovers.getName());
                                                            contractDetilApproversList.setTime(contractDetilApprovers.getTime());
                                                            contractDetilApproversList.setType(contractDetilApprovers.getType());
                                                            contractDetilApproversList.setBackReason(contractDetilApprovers.getBackReason());
                                                            contractDetilApproversList.setReasonTitle(contractDetilApprovers.getReasonTitle());
                                                            lessdataList.add(contractDetilApproversList);
                                                            dataList.add(contractDetilApproversList);
                                                        } else {
                                                            ContractDetilApproversList contractDetilApprovers = contractList.get(i - 1);
                                                            if ((contractDetilApprovers.getType() != null) && (contractDetilApprovers.getType().contains("已驳回"))) {
                                                                contractDetilApproversList.setItemType(0);
                                                            }else if ((contractDetilApprovers.getType() != null) && (contractDetilApprovers.getType().contains("审批中"))) {
                                                                contractDetilApproversList.setItemType(5);
                                                            } else {
                                                                contractDetilApproversList.setItemType(1);
                                                            }
                                                            contractDetilApproversList.setName(contractDetilApprovers.getName());
                                                            contractDetilApproversList.setTime(contractDetilApprovers.getTime());
                                                            contractDetilApproversList.setType(contractDetilApprovers.getType());
                                                            contractDetilApproversList.setBackReason(contractDetilApprovers.getBackReason());
                                                            contractDetilApproversList.setReasonTitle(contractDetilApprovers.getReasonTitle());
                                                            lessdataList.add(contractDetilApproversList);
                                                            dataList.add(contractDetilApproversList);
                                                        }

                                                }
                                            } else if (contractList.size() > 0) {
                                                // With one or two records there is no blank row, and
                                                // each record goes into both lists in order.
                                                for (int i = 0; i < contractList.size(); i++) {
                                                    ContractDetilApproversList contractDetilApprovers = contractList.get(i);
                                                    ContractDetilApproversList contractDetilApproversList = new ContractDetilApproversList();
                                                    // As in getMoredata, the last of one or two records
                                                    // is always type 2, whatever its type text.
                                                    if (i == contractList.size() - 1) {
                                                        contractDetilApproversList.setItemType(2);
                                                    } else {
                                                        if ((contractDetilApprovers.getType() != null) && (contractDetilApprovers.getType().contains("已驳回"))) {
                                                            contractDetilApproversList.setItemType(0);
                                                        }else if ((contractDetilApprovers.getType() != null) && (contractDetilApprovers.getType().contains("审批中"))) {
                                                            contractDetilApproversList.setItemType(5);
                                                        } else {
                                                            contractDetilApproversList.setItemType(1);
                                                        }
                                                    }
                                                    contractDetilApproversList.setName(contractDetilApprovers.getName());
                                                    contractDetilApproversList.setTime(contractDetilApprovers.getTime());
                                                    contractDetilApproversList.setType(contractDetilApprovers.getType());
                                                    contractDetilApproversList.setBackReason(contractDetilApprovers.getBackReason());
                                                    contractDetilApproversList.setReasonTitle(contractDetilApprovers.getReasonTitle());
                                                    lessdataList.add(contractDetilApproversList);
                                                    dataList.add(contractDetilApproversList);
                                                }
                                            }
                                        }
                                        // Applies the rebuilt dataList, then scrolls the page back
                                        // to the top so the contract header is in view.
                                        mAdapter.notifyDataSetChanged();
                                        myScrollView.smoothScrollTo(0, 0);
                                    }
                                } else {
                                    // A non-zero resCode goes to the shared server-error handler
                                    // with resMsg.
                                    VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                                }
                            }
                            // Sits outside the resCode check, so every delivered response, valid
                            // or not, starts the more request. After a successful detail response,
                            // lessdataList is therefore filled before the more request starts.
                            // onError does not reach this line.
                            getMoreDataThread();
                        }
                    });
        } else {
            // Without network, neither request is sent, and the more request is not started.
            showNetErrorToast();
        }
    }


    /**
     * Handles the header back button and the four action buttons. Agree, reject and submit run
     * only when the name and number views are non-empty, which shows that the detail response has
     * filled them.
     */
    @OnClick({R.id.include_head_goback, R.id.btn_submit, R.id.btn_addsignature,R.id.btn_agree2, R.id.btn_reject2})
    void onClick(View v) {
        String etDescribe = etContractName.getText().toString();
        String etHthm = etContractNumber.getText().toString();
        switch (v.getId()) {
            case R.id.include_head_goback:
                // finish is called first and the exit animation is applied afterwards.
                finish();
                backOutAnimation();
                break;
            // Submit opens the advice screen with advice type 6.
            case R.id.btn_submit: //提交
                if (!TextUtils.isEmpty(etDescribe) && !TextUtils.isEmpty(etHthm)) {
                    goToApproveAdvice(6);
                } else {
                    // When the detail has not loaded, a toast is shown and the advice screen is
                    // not opened.
                    showToast("服务器错误！");
                }
                break;
            // Agree opens the advice screen with advice type 1.
            case R.id.btn_agree2: //同意
                if (!TextUtils.isEmpty(etDescribe) && !TextUtils.isEmpty(etHthm)) {
                    goToApproveAdvice(1); //同意
                } else {
                    showToast("服务器错误！");
                }
                break;
            // Reject opens the advice screen with advice type 0.
            case R.id.btn_reject2: //驳回
                if (!TextUtils.isEmpty(etDescribe) && !TextUtils.isEmpty(etHthm)) {
                    goToApproveAdvice(0); //驳回
                } else {
                    showToast("服务器错误！");
                }
                break;
            // Add signature opens the organization list for picking a person, with advice type 5
            // and the same ids the advice screen receives, plus type and from markers that the
            // target screen reads.
            case R.id.btn_addsignature: //加签
                Intent intent = new Intent(this, OrganizationStructureListActivity.class);
                intent.putExtra("type","dimission");//人员加签页面
                intent.putExtra("from","approvecontract");//人员加签页面
                intent.putExtra("contractCode",contractCode);
                intent.putExtra("advice_type",5); //加签
                intent.putExtra("operateCode","PD002");
                intent.putExtra("executionId",executionId);
                intent.putExtra("approverId",approverId);
                intent.putExtra("approverName",approverName);
                intent.putExtra("ApproveCheckType",approveCheckType);
                startActivity(intent);
                break;
        }
    }

    /**
     * 确定审批人
     */
    private void goToApproveAdvice(int advice_type) {
        // Opens ApproveAdviceActivity with the advice type both as an argument and inside the
        // bundle. Approve and reject use the same path; only the type number tells the next screen
        // which action is meant.
        String etDescribe = etContractName.getText().toString();
        String etHthm = etContractNumber.getText().toString();
        String etPapersNum3 = etPapersNum.getText().toString();
        String etDraftDate3 = tvDraftDate.getText().toString();
        String etBeginDate3 = tvBeginDate.getText().toString();
        String etEndDate3 = tvEndDate.getText().toString();
        String etContractMonty3 = etContractMoney.getText().toString();
        String tvJianshu3 = tvJianshu.getText().toString();

        // The bundle carries the fixed "PD002" operate code with the contract code and the ids
        // stored from the detail response.
        Bundle bundle = new Bundle();
        bundle.putString("operateCode", "PD002");
        bundle.putString("contractCode", contractCode);
        bundle.putString("executionId",executionId);

        bundle.putInt("advice_type", advice_type);
        bundle.putString("approverId", approverId);
        bundle.putString("approverName", approverName);
        bundle.putString("ApproveCheckType", approveCheckType);
        ApproveAdviceActivity.enterInto(mContext, advice_type, bundle);
        // The enter animation is applied after the new screen has been started.
        enterBeginAnimation();

    }


    /**
     * 查看大图点击事件
     */
    ImagePickerWithDeleteAdapter.OnRecyclerViewItemClickListener showpiclisnter = new ImagePickerWithDeleteAdapter.OnRecyclerViewItemClickListener() {
        // Thumbnail click handler, kept in a field so initPsReadmeRecyclerView can attach it. It
        // opens the full-size viewer over imgdatas at the tapped position.
        @Override
        public void onItemClick(View view, int position) {
            // Constants.antiShakeUtil is checked with the tapped view's id, and a repeat tap it
            // rejects returns here without opening the viewer.
            if (Constants.antiShakeUtil.check(view.getId())) {
                return;
            }
            // The drawing cache is turned on so getDrawingCache can return the thumbnail bitmap
            // that the scale-up animation starts from.
            view.setDrawingCacheEnabled(true);
            ActivityOptionsCompatICS options = ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(view, view.getDrawingCache(), 0, 0);
            // imgdatas has the same order as the adapter's images, so the position opens the same
            // picture in the viewer.
            Intent intent = ShowOriginPicActivity.getPageIntent(mContext, imgdatas, position, null);
            ActivityCompatICS.startActivity(mContext, intent, options.toBundle());
        }
    };

    /**
     * Fills the shared dialog's title with the row's reason title and its body with the back
     * reason, then shows it. The views are looked up on every call, because the one dialog is
     * reused for every row.
     */
    private void showBottomDialog(int position,ContractDetilApproversList contractDetilApprovers) {
        String backReason = contractDetilApprovers.getBackReason();
        String reasonTitle = contractDetilApprovers.getReasonTitle();
        TextView tv_bottomDialog_title = (TextView)bottomDialog.getHeaderView().findViewById(R.id.tv_bottomDialog_title);
        TextView tv_bottomDialog_content = (TextView)bottomDialog.getHolderView().findViewById(R.id.tv_bottomDialog_content);
        tv_bottomDialog_title.setText(reasonTitle);
        tv_bottomDialog_content.setText(backReason);
        bottomDialog.show();
    }

    /**
     * EventBus handler delivered on the main thread. When the event's refrash flag is set, it
     * plays the enter animation and closes this screen; otherwise the event does nothing here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backContent(EventOrgSubmit eventBean) {
        if (eventBean.refrash){
            enterBeginAnimation();
            finish();
        }
    }
}
