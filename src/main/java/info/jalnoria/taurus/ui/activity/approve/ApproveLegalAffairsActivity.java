/*
 * Shows one legal-affairs request for approval: it loads the request detail from the server by its
 * code, fills the text fields, two attachment lists and the approval history, and uses flags in
 * the response to decide which bottom actions appear. The action buttons pass the request code,
 * approver and execution id to an advice screen, or to an organization picker for adding a signer.
 * The fields approverId, approverName, executionId and approvetips stay empty until the detail
 * response arrives, and the buttons forward whatever they hold at that moment. Attachments
 * download into a folder under external storage. Once a file is saved, its row can open it through
 * a view intent.
 */
package info.jalnoria.taurus.ui.activity.approve;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hui.util.log.LogUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.qiangxi.checkupdatelibrary.views.NumberProgressBar;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.contract.ApproveLegalPsFileDownloadAdapter;
import info.jalnoria.taurus.adapter.contract.ContractDetilApproversAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.approve.ApproveLegalDetailBean;
import info.jalnoria.taurus.entity.contract.ContractDetilApproversList;
import info.jalnoria.taurus.ui.activity.organizationstructure.OrganizationStructureListActivity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.TimeUtil;
import info.jalnoria.taurus.utils.nodoubleclick.PerfectClickListener;
import info.jalnoria.taurus.utils.recyclerview.DividerItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

/**
 * 法律事务申请审批
 */
public class ApproveLegalAffairsActivity extends SwipeBackBaseActivity {

    /**
     * Scrolled back to the top once the approval history has been rebuilt, so the detail is shown
     * from its start.
     */
    @BindView(R.id.status_scrollview_legal)
    NestedScrollView myScrollView;
    @BindView(R.id.include_head_title)
    TextView mTitle;

    // 详情
    @BindView(R.id.tv_legal_apply_type)
    TextView mTvApplyType;        // 申请事务类型--标题
    @BindView(R.id.tv_legal_use_range)
    TextView mTvUseRange;         // 使用范围
    @BindView(R.id.tv_legal_applytime)
    TextView mTvApplyTime;        // 申请时间

    @BindView(R.id.tv_legal_theme)
    TextView mTvTheme;       // 主题
    @BindView(R.id.tv_legal_case_type)
    TextView mTvCaseType;    // 案件类型

    @BindView(R.id.tv_legal_applicant)
    TextView mTvApplicant;    // 申请人
    @BindView(R.id.tv_legal_applicant_position)
    TextView mTvApplicantPosition; //申请人职位


    @BindView(R.id.tv_legal_company)
    TextView mTvCompany;      // 所属公司
    @BindView(R.id.tv_legal_project)
    TextView mTvProject;      // 所属项目


    @BindView(R.id.tv_legal_involve_subject_ttitle)
    TextView mTvInvolveSubjectTitle; //涉诉主体标题
    @BindView(R.id.tv_legal_involve_subject)
    TextView mTvInvolveSubject; //涉诉主体

    @BindView(R.id.tv_legal_oppositon_subject)
    TextView mTvOppositonSubject; //对方主体信息

    @BindView(R.id.tv_legal_event_amount)
    TextView mTvEventAmount; //性质金额

    @BindView(R.id.tv_legal_process_correlation)
    TextView mTvProcessCorrelation; //相关案件流程说明

    @BindView(R.id.tv_legal_event_content)
    TextView mTvEventContent; //事件详情

    // 下载附件
    @BindView(R.id.recyclerView_psfileDownload)
    RecyclerView rvPsfileDownload;   //附件下载--初始化
    /**
     * Adapter for the attachments sent with the original request; it wraps downPsfile, so that
     * list is refilled in place, never replaced.
     */
    private ApproveLegalPsFileDownloadAdapter psFileDownloadAdapter;
    @BindView(R.id.recyclerView_psfileDownload2)
    RecyclerView rvPsfileDownload2;   //附件下载--补充文档
    /**
     * Adapter for the supplementary documents; it wraps downPsfile2 in the same way.
     */
    private ApproveLegalPsFileDownloadAdapter psFileDownloadAdapter2;

    //待办补充
    @BindView(R.id.ll_legal_addsign)
    LinearLayout llTodoAddSign;
    @BindView(R.id.tv_legal_content_addsign)
    TextView tvAddSign; //待办补充内容

    // 按钮
    @BindView(R.id.btn_addsignature)
    Button BtnAddsignature; //选人加签
    //----- 底部布局 ====================================================================
    @BindView(R.id.ll_bottom2)
    LinearLayout ll_bottom; //整个第二梯队
    @BindView(R.id.ll_legal_supplement)
    LinearLayout ll_legal_supplement; //审批补充资料

    @BindView(R.id.ll_btn_agree2)
    LinearLayout ll_agree; //同意
    @BindView(R.id.ll_btn_reject2)
    LinearLayout ll_reject;
    @BindView(R.id.ll_btn_addsignature)
    LinearLayout ll_addsign;
    @BindView(R.id.ll_btn_adddata)
    LinearLayout ll_adddata;
    @BindView(R.id.ll_bottom3)
    LinearLayout ll_bottom_submit; //提交审批

    // RecyclerView列表展示
    @BindView(R.id.rv_contractRecords2)
    RecyclerView mRecyclerView;

    /**
     * Renders dataList; getDetail clears and refills that same list, then notifies this adapter.
     */
    private ContractDetilApproversAdapter mAdapter;
    private List<ContractDetilApproversList> dataList = new ArrayList<>();

    private DialogPlus bottomDialog;

    /**
     * Request id from the LEAVE_CODE extra. getDetail sends it as the "id" parameter, and the
     * agree, reject, add-data and submit buttons refuse to continue with a toast when it is null
     * or empty.
     */
    private String contractCode; //合同 id
    /**
     * Filled from the detail response together with approverId and executionId; forwarded to the
     * advice screen and the signer picker.
     */
    private String approverName = "";
    private String approverId = "";
    private String executionId = "";
    /**
     * Absolute path of the download folder, built in initView; every FileCallBack saves into it.
     */
    private String dir_fujian = ""; //附件下载路径

    /**
     * Taken from the intent and passed unchanged to the advice screen and the organization picker.
     */
    private String approveCheckType = "";

    // 审批提示
    private String approvetips = "";
    /**
     * Set from the response; values 5 and 6 switch the involved-subject label to the short form.
     */
    private int caseType = 0;// 案件类型（5、6 时显示为“主体”）

    // 附件下载列表
    private List<String> downPsfile = new ArrayList<>();
    /**
     * Backs the second attachment list. It holds raw ids or paths, which getDownloadPsFile turns
     * into a URL and a local file name.
     */
    private List<String> downPsfile2 = new ArrayList<>();

    /**
     * Intent extra keys shared by enterIn and initIntent; both sides must use the same constants.
     */
    private static final String LEAVE_CODE = "legal_code_approve";
    private static final String TASK_STATUS = "task_status";

    /**
     * Builds and starts the screen. The request code, task status and check type travel as extras
     * that initIntent reads back.
     */
    public static void enterIn(Context context, String legal_code, int taskStatus, String ApproveCheckType) {
        Intent in = new Intent(context, ApproveLegalAffairsActivity.class);
        in.putExtra(TASK_STATUS, taskStatus);
        in.putExtra(LEAVE_CODE, legal_code);
        in.putExtra("ApproveCheckType", ApproveCheckType);
        context.startActivity(in);
    }


    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_legalaffairs_approve);
    }

    /**
     * Prepares everything the later network callbacks rely on: the download folder, the intent
     * values, the history list, both attachment lists and the reason dialog.
     */
    @Override
    protected void initView() {
        mTitle.setText("法律事务申请审批");
        // 下载附件的地方
        String externalPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Constants.YongLvDownload;
        // mkdirs creates any missing parent folders as well; if the folder already exists, nothing
        // is created.
        dir_fujian = externalPath + File.separator + "附件";
        File file = new File(dir_fujian);  // 规定路径内文件夹
        if (!file.exists()) {    // 如果路径不存在
            file.mkdirs();  // 创建文件夹
        }

        initIntent();
        initRcyclerView();

        // 附件下载
        initPsFileChooseRecyclerView();
        initBottomDialog();

    }

    /**
     * Reads the extras once. A missing LEAVE_CODE leaves contractCode null, and the button guards
     * then block every action except going back and adding a signer.
     */
    private void initIntent() {
        contractCode = getIntent().getStringExtra(LEAVE_CODE);
        approveCheckType = getIntent().getStringExtra("ApproveCheckType");
        // Defaults to 0 when the caller did not supply a task status.
        int sharetaskStatus = getIntent().getIntExtra(TASK_STATUS, 0);
    }


    /**
     * Sets up the approval-history list with a vertical layout and the shared adapter.
     */
    private void initRcyclerView() {

        mAdapter = new ContractDetilApproversAdapter(dataList);
        // 创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLayoutManager);
        //RecyclerView中没有item的更改
        mRecyclerView.setHasFixedSize(true);
        //设置动画和适配器
        mAdapter.openLoadAnimation(3);
        // Nested scrolling is turned off just after this, so the list moves with the outer scroll
        // view and does not scroll on its own.
        mRecyclerView.setAdapter(mAdapter);
        //设置不可滑动
        mRecyclerView.setNestedScrollingEnabled(false);

    }

    /**
     * Built once and reused. showBottomDialog only swaps the header title and content text, then
     * shows it. It can be dismissed by its close button or, because it is cancelable, by back or
     * by tapping outside.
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
                        // Only the close control is handled; clicks on any other view in the
                        // dialog do nothing.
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
     * 初始化视图  下载附件
     */
    private void initPsFileChooseRecyclerView() {
        // Both attachment lists are set up the same way. Each click listener finds the clicked
        // row's progress bar, download icon and open icon, then hands them to getDownloadPsFile so
        // that the callbacks update that row.
        rvPsfileDownload.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvPsfileDownload.addItemDecoration(new DividerItemDecoration(mContext));
        rvPsfileDownload.setHasFixedSize(true);//RecyclerView中没有item的更改
        psFileDownloadAdapter = new ApproveLegalPsFileDownloadAdapter(R.layout.item_xlsx_download, downPsfile);
        psFileDownloadAdapter.openLoadAnimation(2);

        //RecyclerView -- ItemView中的控件的监听必须写在这里
        psFileDownloadAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_psfiledownload_click:   //下载功能
                        // The position is checked against the list size; if the data has shrunk
                        // since the row was drawn, a retry toast appears and no download starts.
                        if (downPsfile != null && downPsfile.size() > position) {
                            String psFileName = downPsfile.get(position);
                            // These views are read from the clicked row, so the progress, icon
                            // changes and open action apply to that one item.
                            NumberProgressBar numberProgressBar = (NumberProgressBar) adapter.getViewByPosition(rvPsfileDownload, position, R.id.item_psdownload_nprogressbar);
                            ImageView imageView = (ImageView) adapter.getViewByPosition(rvPsfileDownload, position, R.id.img_psfiledownload_click);
                            ImageView open = (ImageView) adapter.getViewByPosition(rvPsfileDownload, position, R.id.img_psfiledopen_click);
                            getDownloadPsFile(psFileName, numberProgressBar, imageView, open);
                        } else {
                            showToast("下载出错请重试");
                        }
                        break;
                }
            }
        });
        rvPsfileDownload.setAdapter(psFileDownloadAdapter);

        // 添加文档下载
        rvPsfileDownload2.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Same setup as the first list, but for the supplementary documents backed by downPsfile2.
        rvPsfileDownload2.addItemDecoration(new DividerItemDecoration(mContext));
        rvPsfileDownload2.setHasFixedSize(true);//RecyclerView中没有item的更改
        psFileDownloadAdapter2 = new ApproveLegalPsFileDownloadAdapter(R.layout.item_xlsx_download, downPsfile2);
        psFileDownloadAdapter2.openLoadAnimation(2);
        psFileDownloadAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_psfiledownload_click:   //下载功能
                        // Same bounds check as the first list, applied to downPsfile2.
                        if (downPsfile2 != null && downPsfile2.size() > position) {
                            String psFileName = downPsfile2.get(position);
                            NumberProgressBar numberProgressBar = (NumberProgressBar) adapter.getViewByPosition(rvPsfileDownload2, position, R.id.item_psdownload_nprogressbar);
                            ImageView imageView = (ImageView) adapter.getViewByPosition(rvPsfileDownload2, position, R.id.img_psfiledownload_click);
                            ImageView open = (ImageView) adapter.getViewByPosition(rvPsfileDownload2, position, R.id.img_psfiledopen_click);
                            getDownloadPsFile(psFileName, numberProgressBar, imageView, open);
                        } else {
                            showToast("下载出错请重试");
                        }
                        break;
                }
            }
        });
        rvPsfileDownload2.setAdapter(psFileDownloadAdapter2);
    }




    /**
     * The only data load is the detail request; everything else on the screen follows from its
     * response.
     */
    @Override
    protected void initData() {

        getDetail();
    }



    /**
     * Posts the stored credentials and the request id to the detail endpoint. On success it fills
     * every field, list and action button from the returned bean.
     */
    private void getDetail() {

        // Both credentials fall back to empty strings when nothing is stored, and the request is
        // still sent.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // When no network is available, no request is made and only the network-error toast is
        // shown.
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            OkHttpUtils.post().url(Constants.legal_look)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("id", contractCode)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // On a transport failure the exception message is both logged and shown to the
                    // user.
                    LogUtils.e(e.getMessage());
                    hidePDialog();
                    showToast(e.getMessage());
                }

                @Override
                public void onResponse(String res, int id) {
                    LogUtils.w(res);
                    hidePDialog();
                    // A body that is empty or fails isGoodJson is ignored after the progress
                    // dialog closes; the screen keeps its empty fields.
                    if (!TextUtils.isEmpty(res) && BaseActivity.isGoodJson(res)) {

                        JSONObject resObj = JSON.parseObject(res);
                        String resCode = resObj.getString("resCode");
                        String resMsg = resObj.getString("resMsg");
                        // resCode "0" means success. "1" means the login has expired, which shows
                        // the message and the login dialog. Any other code only shows resMsg.
                        if (TextUtils.equals("0", resCode)) {
                            String objStr = resObj.getString("obj");
                            ApproveLegalDetailBean setbean = JSONObject.parseObject(objStr, ApproveLegalDetailBean.class);
                            String title = setbean.getTitle(); //申请事务类型--标题
                            String subTitle = setbean.getSubTitle(); //使用范围
                            String theme = setbean.getTheme(); //主题
                            String caseTypeStr = setbean.getCaseTypeStr(); //案件类型
                            String applyBy = setbean.getApplyByStr(); //申请人
                            // The apply date arrives as a long and is formatted by TimeUtil before
                            // display.
                            String applyDate = TimeUtil.getDateMillsWithLong(setbean.getApplyDate());  //申请时间
                            String applyPosition = setbean.getApplyPosition(); //申请人职位

                            String companyName = setbean.getCompanyName(); //所属公司
                            String projectName = setbean.getProjectName();   //所属项目

                            String litigationEntity = setbean.getLitigationEntity();  //涉诉主体
                            String oppositeEntity = setbean.getOppositeEntity(); //对方主体信息
                            // The amount's string form with 元 appended; for example, a value of
                            // 2000 is displayed as "2000元".
                            String eventAmount = String.valueOf(setbean.getEventAmount()) + "元"; //性质金额
                            String process = setbean.getProcess(); //相关案件流程说明
                            String eventContent = setbean.getEventContent(); //事件详情

                            String type = setbean.getEditType(); // 操作类型（1：审批  2：添加资料）

                            // A null or empty description becomes "", which later hides the
                            // pending-supplement block.
                            String todoAddDaset = TextUtils.isEmpty(setbean.getDescription()) ? "" : setbean.getDescription();                //待办补充内容
                            // Kept for the advice screen, which receives it through
                            // goToApproveAdvice.
                            approvetips = setbean.getPrompt();  //审批提示

                            // The execution id is only forwarded by goToApproveAdvice, not by the
                            // add-signer intent.
                            executionId = setbean.getExecutionId();
                            caseType = setbean.getType(); //类型

                            // For example, caseType 6 shows the label "主体", while caseType 2 shows
                            // "涉诉主体".
                            if (caseType == 5 || caseType == 6) {
                                mTvInvolveSubjectTitle.setText("主体");
                            } else {
                                mTvInvolveSubjectTitle.setText("涉诉主体");
                            }

                            boolean isAsker = setbean.isAsker();  //是否可以选人加签
                            boolean isHelper = setbean.isHelper(); //是否是添加资料人
                            boolean isRevision = setbean.isSupplement(); // 是否是补充资料
                            boolean isReject = setbean.isAllowReject(); //是否能驳回审批

                            // Stored for both the advice screen and the signer picker.
                            approverId = setbean.getApproverId(); //审批人 id
                            approverName = setbean.getApproverName(); //审批人姓名

                            mTvApplyType.setText(title);
                            mTvUseRange.setText(subTitle);
                            mTvApplyTime.setText(applyDate);

                            mTvTheme.setText(theme);
                            mTvCaseType.setText(caseTypeStr);
                            mTvApplicant.setText(applyBy);
                            mTvApplicantPosition.setText(applyPosition);

                            mTvCompany.setText(companyName);
                            mTvProject.setText(projectName);

                            mTvInvolveSubject.setText(litigationEntity);
                            mTvOppositonSubject.setText(oppositeEntity);
                            mTvEventAmount.setText(eventAmount);
                            mTvProcessCorrelation.setText(process);
                            mTvEventContent.setText(eventContent);

                            // 发起申请时的附件
                            if (setbean.getFileIdList() != null && setbean.getFileIdList().size() > 0) {
                                // Reached only when the response carries at least one file id. A
                                // null or empty list leaves the previous contents and the list's
                                // visibility as they were.
                                if (downPsfile != null) {
                                    downPsfile.clear();
                                } else {
                                    downPsfile = new ArrayList<>();
                                }
                                downPsfile.addAll(setbean.getFileIdList());
                                if (downPsfile.size() > 0) {
                                    rvPsfileDownload.setVisibility(View.VISIBLE);
                                } else {
                                    rvPsfileDownload.setVisibility(View.GONE);
                                }
                                psFileDownloadAdapter.notifyDataSetChanged();
                            }

                            // 补充文档
                            if (setbean.getSfileIdList() != null && setbean.getSfileIdList().size() > 0) {
                                // For supplementary documents, visibility is switched on the
                                // wrapper ll_legal_supplement rather than on the RecyclerView
                                // itself, unlike the first list.
                                if (downPsfile2 != null) {
                                    downPsfile2.clear();
                                } else {
                                    downPsfile2 = new ArrayList<>();
                                }

                                downPsfile2.addAll(setbean.getSfileIdList());
                                if (downPsfile2.size() > 0) {//判断列表长度，大于0表示不为空要显示，否则隐藏
                                    ll_legal_supplement.setVisibility(View.VISIBLE);
                                } else {
                                    ll_legal_supplement.setVisibility(View.GONE);
                                }
                                psFileDownloadAdapter2.notifyDataSetChanged();
                            }

                            //显示待办补充内容--需要有内容
                            if (!TextUtils.isEmpty(todoAddDaset)) {
                                // The block appears only when the description is non-empty;
                                // otherwise it stays hidden.
                                tvAddSign.setText(todoAddDaset);
                                llTodoAddSign.setVisibility(View.VISIBLE);
                            } else {
                                llTodoAddSign.setVisibility(View.GONE);
                            }

                            // 审批或添加资料，且不是添加资料人时显示底部操作
                            if (type != null && (TextUtils.equals("1", type) || TextUtils.equals("2", type)) && !isHelper) {
                                // Reached when editType is "1" or "2" and the user is not a
                                // helper. Agree is never hidden inside the bar. For example, with
                                // type "2", isAsker false and isReject true, the bar shows agree,
                                // add data and reject, but not add signer.
                                ll_bottom.setVisibility(View.VISIBLE);

                                if (isAsker) {  //是否可以选人加签
                                    ll_addsign.setVisibility(View.VISIBLE);
                                } else {
                                    ll_addsign.setVisibility(View.GONE);
                                }

                                if (TextUtils.equals("2", type)) {  //是否可以添加资料
                                    ll_adddata.setVisibility(View.VISIBLE);
                                } else {
                                    ll_adddata.setVisibility(View.GONE);
                                }

                                if (isReject) {
                                    ll_reject.setVisibility(View.VISIBLE);
                                } else {
                                    ll_reject.setVisibility(View.GONE);
                                }
                            } else {
                                // Any other editType, or a helper, hides the main bar. A helper
                                // then sees only the submit row; for example, type "1" with
                                // isHelper true shows submit alone.
                                ll_bottom.setVisibility(View.GONE);
                                if (isHelper) {  //添加资料人 --提交即可
                                    ll_bottom_submit.setVisibility(View.VISIBLE);
                                } else {
                                    ll_bottom_submit.setVisibility(View.GONE);
                                }
                            }

                            //审批记录处理
                            if (setbean.getHistories() != null) {

                                // The history is rebuilt only when the response includes it; a
                                // null history leaves the previous records on screen.
                                if (dataList != null) {
                                    dataList.clear();
                                }
                                List<ContractDetilApproversList> approversList = setbean.getHistories();
                                if (approversList != null && approversList.size() > 0) {
                                    if (dataList != null) {
                                        dataList.clear();
                                    }
                                    for (int i = 0; i < approversList.size(); i++) {
                                        ContractDetilApproversList bean = approversList.get(i);
                                        // Each record is copied into a new object carrying only
                                        // the name, time, type, reason and reason title.
                                        ContractDetilApproversList list = new ContractDetilApproversList();
                                        // The row layout is chosen from the status text. A type
                                        // containing 驳回 becomes item type 0. Types containing 审批中,
                                        // 待审批, 待签收 or 重新调整中 become 5. Anything else, such as 已同意
                                        // or a null type, becomes 1.
                                        if (bean.getType() != null && bean.getType().contains("驳回")) {
                                            list.setItemType(0);
                                        } else if (bean.getType() != null && bean.getType().contains("审批中") || //包括 审批中 待审批 待签收 重新调整中
                                                bean.getType() != null && bean.getType().contains("待审批") ||
                                                bean.getType() != null && bean.getType().contains("待签收") ||
                                                bean.getType() != null && bean.getType().contains("重新调整中")) {
                                            list.setItemType(5);
                                        } else {
                                            list.setItemType(1);
                                        }
                                        list.setName(bean.getName());
                                        list.setTime(bean.getTime());
                                        list.setType(bean.getType());

                                        list.setBackReason(bean.getBackReason());
                                        list.setReasonTitle(bean.getReasonTitle());
                                        dataList.add(list);
                                    }

                                }
                                // The adapter is notified after the list is refilled, then the
                                // page scrolls back to the top.
                                mAdapter.notifyDataSetChanged();
                                myScrollView.smoothScrollTo(0, 0);
                            }
                        } else if (TextUtils.equals("1", resCode)) { //登录过期的情况下
                            showToast(resMsg);
                            showLoginDialog(ApproveLegalAffairsActivity.this);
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
     * Called for history rows; the reason dialog opens only when the record has a non-empty back
     * reason.
     */
    @Override
    protected void initListen() {
        // 审批记录查看原因
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes dataList directly, because the adapter was created over
                // that same list.
                ContractDetilApproversList bean = dataList.get(position);
                String backReason = bean.getBackReason();
                if (!TextUtils.isEmpty(backReason)) {
                    showBottomDialog(position, bean);
                }

            }
        });
    }

    /**
     * Puts the record's reason title into the dialog header and its reason into the content area,
     * then shows the dialog built in initBottomDialog.
     */
    private void showBottomDialog(int pos, ContractDetilApproversList bean) {
        String backReason = bean.getBackReason();
        String reasonTitle = bean.getReasonTitle();
        TextView tvTitle = (TextView) bottomDialog.getHeaderView().findViewById(R.id.tv_bottomDialog_title);
        TextView tvContent = (TextView) bottomDialog.getHolderView().findViewById(R.id.tv_bottomDialog_content);

        tvTitle.setText(reasonTitle);
        tvContent.setText(backReason);
        bottomDialog.show();
    }

    /**
     * Each handled click either closes the screen, hands off to goToApproveAdvice with an action
     * code, or opens the organization picker.
     */
    @OnClick({R.id.include_head_goback, R.id.btn_reject2, R.id.btn_agree2, R.id.btn_addsignature, R.id.btn_adddata, R.id.btn_submit})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                // The exit animation runs after finish so the screen leaves with its transition.
                finish();
                backOutAnimation();
                break;
            case R.id.btn_agree2:  //同意--1
                if (TextUtils.isEmpty(contractCode)) {
                    showToast("服务器错误！");
                    return;
                }
                // Action code 1 is forwarded both as the advice_type argument and inside the
                // bundle.
                goToApproveAdvice(1);
                break;
            case R.id.btn_reject2://拒绝--0
                if (TextUtils.isEmpty(contractCode)) {
                    showToast("服务器错误！");
                    return;
                }
                goToApproveAdvice(0);
                break;
            case R.id.btn_addsignature:   //选人加签--5
                // Opens the organization picker with action code 5 and the same operate code PD020
                // used for the advice screen. No contractCode check is made first.
                Intent in = new Intent(ApproveLegalAffairsActivity.this, OrganizationStructureListActivity.class);
                in.putExtra("type", "dimission");
                in.putExtra("from", "approvelegal");
                in.putExtra("contractCode", contractCode);
                in.putExtra("advice_type", 5);
                in.putExtra("operateCode", "PD020");
                in.putExtra("approverId", approverId);
                in.putExtra("approverName", approverName);
                in.putExtra("ApproveCheckType", approveCheckType);
                startActivity(in);
                break;
            // Add data uses code 7 and is guarded like agree and reject.
            case R.id.btn_adddata: //添加资料--7
                if (TextUtils.isEmpty(contractCode)) {
                    showToast("服务器错误！");
                    return;
                }
                goToApproveAdvice(7);
                break;
            // Submitting supplementary material uses code 6; only helpers see this button, through
            // ll_bottom_submit.
            case R.id.btn_submit: //提交补充资料--6
                if (TextUtils.isEmpty(contractCode)) {
                    showToast("服务器错误！");
                    return;
                }
                goToApproveAdvice(6);
                break;
        }
    }

    //去往审批意见页面--advice_type 1 同意 0 拒绝 6 提交补充资料 7 添加资料
    private void goToApproveAdvice(int advice_type) {
        // Packs the shared request context for the advice screen: operate code PD020, request
        // code, action code, approver, execution id, approval tip and check type.
        Bundle bundle = new Bundle();
        bundle.putString("operateCode", "PD020");
        bundle.putString("contractCode", contractCode);
        bundle.putInt("advice_type", advice_type);
        bundle.putString("approverId", approverId);
        bundle.putString("approverName", approverName);
        bundle.putString("executionId", executionId);
        bundle.putString("approvetips", approvetips);
        bundle.putString("ApproveCheckType", approveCheckType);
        ApproveAdviceActivity.enterInto(mContext, advice_type, bundle);
        // Plays the enter transition after the advice screen has been started.
        enterBeginAnimation();
    }


    /**
     * 下载
     *
     * @param picName
     */
    private void getDownloadPsFile(String picName, NumberProgressBar numberProgressBar,
                                   ImageView imageView, ImageView open) {

        // Keeps only the part after the last slash as the local file name; for example,
        // "docs/a.pdf" becomes "a.pdf", and a name with no slash is kept whole.
        String fileName = picName.substring(picName.lastIndexOf("/") + 1, picName.length());
        // The URL keeps the full relative path, so "docs/a.pdf" is requested as imgbase +
        // "/upload/images/docs/a.pdf".
        String fileUrl = Constants.imgbase + "/upload/images/" + picName;
        showPDialog();

        // FileCallBack writes the body into dir_fujian under fileName and reports progress and the
        // outcome on the callbacks below.
        OkHttpUtils.get().url(fileUrl)
                .build()
                .execute(new FileCallBack(dir_fujian, fileName) {
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        // The download icon is disabled while bytes arrive. The progress fraction
                        // is scaled to a percentage, so 0.42 shows 42.
                        imageView.setClickable(false);
                        numberProgressBar.setProgress((int) (progress * 100));
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the icon changes to the refresh image and becomes clickable
                        // again, so the same row can retry.
                        hidePDialog();
                        showToast("下载失败，请重试");
                        imageView.setImageResource(R.mipmap.ic_download_refresh);
                        imageView.setClickable(true);
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        // On success the icon shows the success image and stays unclickable. The
                        // open icon appears and opens the saved file's absolute path through
                        // onNoDoubleClick.
                        hidePDialog();
                        imageView.setImageResource(R.mipmap.ic_download_success);
                        imageView.setClickable(false);
                        // 打开文件
                        String path = response.getAbsolutePath();
                        open.setVisibility(View.VISIBLE);
                        open.setOnClickListener(new PerfectClickListener() {
                            @Override
                            protected void onNoDoubleClick(View v) {
                                openFile(path);
                            }
                        });


                    }

                });
    }

    /**
     * 获取打开文件
     */
    private void openFile(String path) {


        // The extension after the last dot, lower-cased with Locale.US; for example,
        // "/x/Report.PDF" gives "pdf". A path with no dot yields the whole path lower-cased.
        String end = path.substring(path.lastIndexOf('.') + 1, path.length()).toLowerCase(Locale.US);

        if (path != null) {
            try {
                File file = new File(path);
                // 获取文件对应的Uri
                Uri result;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // NEW_TASK is added, and the intent is started from this activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                MimeTypeMap myMime = MimeTypeMap.getSingleton();

                // MimeTypeMap returns null for an extension it does not know, and that null is
                // then used as the intent type.
                String type = myMime.getMimeTypeFromExtension(end);

                // From Android 7.0 on, a FileProvider content URI is used, and its authority,
                // package name plus ".provider.FileProvider", must match the provider declared for
                // the app. The read grant lets the viewer open the file. Older versions receive a
                // plain file URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//Android 7.0 以上通过 FileProvider 共享文件
                    result = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider.FileProvider", file);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    result = Uri.fromFile(file);
                }
                intent.setDataAndType(result, type);

                startActivity(intent);
            } catch (Exception e) {
                // Any failure, including having no app that can handle the type, ends in a long
                // toast naming the extension.
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "没有找到打开" + end + "文件的应用程序！", Toast.LENGTH_LONG).show();
            }
        }
    }
}
