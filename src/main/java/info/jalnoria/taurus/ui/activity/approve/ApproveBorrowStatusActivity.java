/*
 * Shows the detail of one contract borrow request under approval and lets the user reject or agree
 * to it. initView builds the attachment folder path, reads the intent extras and sets up the
 * approval-record list, the attachment list and the bottom dialog; initData then posts the record
 * id with the stored credentials and fills the text views, both lists and the action bar from the
 * fastjson reply. Both lists share their backing ArrayLists with their adapters, so refreshes
 * clear and refill those lists in place and then notify. Attachment downloads land in the folder
 * made in initView and are opened through a VIEW intent, while the reject and agree buttons pass
 * the record code and approver data on to ApproveAdviceActivity. initListen dereferences mAdapter,
 * so it depends on initView having run first.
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
import info.jalnoria.taurus.adapter.contract.BorrowPsFileDownloadAdapter;
import info.jalnoria.taurus.adapter.contract.ContractDetilApproversAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.approve.BorrowContractDetailBean;
import info.jalnoria.taurus.entity.contract.ContractDetilApproversList;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.VerificateFailedUtil;
import info.jalnoria.taurus.utils.nodoubleclick.PerfectClickListener;
import info.jalnoria.taurus.utils.recyclerview.DividerItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

/**
 * @Description 借阅申请审批详情
 */
public class ApproveBorrowStatusActivity extends SwipeBackBaseActivity {

    /**
     * Intent extra key for the record code; enterIn writes it and initIntent reads it back into
     * contractCode.
     */
    private static final String LEAVE_CODE = "borrow_code_approve";

    /**
     * Intent extra key for the integer task status; initIntent shows the bottom action bar only
     * when this value is 1.
     */
    private static final String TASK_STATUS = "task_status";


    /**
     * Record id sent as the "id" parameter of the detail request and forwarded to the advice
     * screen; when it is empty, both action buttons only show a toast.
     */
    private String contractCode;
    /**
     * Built once in initBottomDialog and reused by showBottomDialog for every record, which
     * rewrites its title and content before each show.
     */
    private DialogPlus bottomDialog;

    @BindView(R.id.include_head_title)
    TextView mTitle;


    @BindView(R.id.tv_borrow_applicant)
    TextView tvBorrowApplicant;//流程申请人

    @BindView(R.id.tv_borrow_company)
    TextView tvBorrowCompany;//流程申请单位

    @BindView(R.id.tv_borrow_department)
    TextView tvBorrowDepartment;//流程申请部门

    @BindView(R.id.tv_borrow_type)
    TextView tvBorrowType;//借阅类型

    @BindView(R.id.tv_borrow_contract_name)
    TextView tvBorrowContractName;

    @BindView(R.id.tv_borrow_contract_number)
    TextView tvBorrowContractNumber;//合同编号

    @BindView(R.id.tv_borrow_contract_type)
    TextView tvBorrowContractType;//合同类别

    @BindView(R.id.tv_borrow_contract_supplier)
    TextView tvBorrowContractSupplier;//供应商

    @BindView(R.id.tv_borrow_contract_date)
    TextView tvBorrowContractDate;//合同使用期限

    @BindView(R.id.tv_contract_content_describe)
    TextView tvBorrowApplyDesc;//申请说明

    /**
     * Filled from the reply's info object on a successful load; until then both approver fields
     * are null, and that is what the advice bundle carries if a button is pressed early.
     */
    private String approverId;
    private String approverName;

    /**
     * Read from the intent and passed through unchanged to the advice screen; nothing else in this
     * class reads it.
     */
    private String approveCheckType;//判断是审批还是查看

    @BindView(R.id.rv_contractRecords2)
    RecyclerView mRecyclerView;
    private ContractDetilApproversAdapter mAdapter;
    /**
     * Handed to the adapter by reference, so it must be cleared and refilled in place, never
     * reassigned, for notifyDataSetChanged to show the new rows.
     */
    private List<ContractDetilApproversList> dataList = new ArrayList<>();


    @BindView(R.id.include_head_right)
    TextView mRight;

    @BindView(R.id.recyclerView_psfileDownload2)
    RecyclerView rvPsfileDownload;
    private BorrowPsFileDownloadAdapter psFileDownloadAdapter;
    /**
     * Absolute attachment folder path set in initView; each download writes its file here.
     */
    private String dir_fujian;
    /**
     * Backing list of the attachment adapter, shared by reference in the same way as dataList.
     */
    private List<BorrowContractDetailBean.AttachementsDTO> downPsfile = new ArrayList<>();

    @Override
    protected void initView() {
        mTitle.setText("合同借阅申请");

        //SD卡根目录 文件，就是用来File类的mkdir()方法创建文件夹的
        String sdpath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Constants.YongLvDownload;
        // The path is the external storage root, then Constants.YongLvDownload, then an
        // attachments subfolder.
        dir_fujian = sdpath + File.separator + "附件";
        //查看文件夹是否存在，如果没有就创建文件夹
        File filedir_fujian = new File(dir_fujian);
        // mkdirs also creates any missing parent folders, so one call covers both levels of the
        // path.
        if (!filedir_fujian.exists()) {
            filedir_fujian.mkdirs();//创建文件夹
        }

        // initIntent must run after view binding because it sets the visibility of ll_bottom.
        // initRcyclerView must run before initListen, which attaches a listener to mAdapter.
        initIntent();

        initRcyclerView();

        initPsFileRecyclerView();

        initBottomDialog();
    }


    private void initIntent() {
        contractCode = getIntent().getStringExtra(LEAVE_CODE);
        approveCheckType = getIntent().getStringExtra("ApproveCheckType");
        int taskStatus = getIntent().getIntExtra(TASK_STATUS, 0);
        // A missing extra defaults to 0 and hides the bar. A successful load later overrides this
        // choice with the editType rule.
        if (1 == taskStatus) {
            ll_bottom.setVisibility(View.VISIBLE);
        } else {
            ll_bottom.setVisibility(View.GONE);
        }
    }


    /**
     * Static launcher that packs the record code, task status and check type into the intent that
     * initIntent later reads.
     */
    public static void enterIn(Context mContext, String code, int taskStatus, String checkType) {
        Intent mIntent = new Intent(mContext, ApproveBorrowStatusActivity.class);
        mIntent.putExtra(TASK_STATUS, taskStatus);
        mIntent.putExtra(LEAVE_CODE, code);
        mIntent.putExtra("ApproveCheckType", checkType);
        mContext.startActivity(mIntent);
    }


    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_approve_borrow_status);
    }

    @Override
    protected void initData() {

        // The only load of the detail; the screen shows its bound views empty until this request
        // answers.
        getFollowingList();
    }

    @Override
    protected void initListen() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes dataList directly, since the adapter is backed by that same
                // list.
                final ContractDetilApproversList record = dataList.get(position);
                //item点击
                //判断条件是否有值，有则弹出
                if (!TextUtils.isEmpty(record.getBackReason())) {
                    // Only records with a non-empty reason open the dialog. For example, a
                    // completed node whose reason is empty ignores the tap.
                    showBottomDialog(position, record);
                }
            }
        });
    }


    /**
     * @param url 下载地址
     */
    private void getDownloadPsFile(String url, NumberProgressBar nProgressBar, ImageView imgClick2, ImageView fileOpen) {
        // The file name is the text after the last '/', so ".../files/a.pdf" gives "a.pdf". A URL
        // with no '/' gives lastIndexOf -1, and the whole URL becomes the name.
        final String name = url.substring(url.lastIndexOf("/") + 1, url.length());
        // The progress dialog shown here is hidden again in both onError and onResponse.
        showPDialog();
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new FileCallBack(dir_fujian, name)//文件下载
                {
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        //下载过程中回调，类似监听
                        imgClick2.setClickable(false);
                        // The download button is disabled while bytes arrive. Progress is scaled
                        // by 100 for the bar, so 0.375 becomes 37.5, and the int cast truncates it
                        // to 37.
                        float f = progress * 100;
                        nProgressBar.setProgress((int) f);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hidePDialog();
                        // Failure swaps in the refresh icon and re-enables the button, so the user
                        // can tap the same row again to retry.
                        showToast("下载失败，请重试");
                        imgClick2.setImageResource(R.mipmap.ic_download_refresh);
                        imgClick2.setClickable(true);
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        hidePDialog();
                        // Success shows the done icon and keeps the button disabled. It also
                        // reveals the open button, whose listener captures this file's absolute
                        // path.
                        imgClick2.setImageResource(R.mipmap.ic_download_success);
                        imgClick2.setClickable(false);
                        final String filepath = response.getAbsolutePath();
                        fileOpen.setVisibility(View.VISIBLE);
                        fileOpen.setOnClickListener(new PerfectClickListener() {
                            @Override
                            protected void onNoDoubleClick(View v) {
                                //下载成功后打开文件
                                openFile(filepath);
                            }
                        });
                    }
                });
    }


    //用于打开本地下载的文件
    private void openFile(String fileAbsolutePath) {
        String strFilePath = fileAbsolutePath;
        // The extension is the text after the last '.', lowercased with Locale.US, so "Report.PDF"
        // gives "pdf". With no dot, the whole path is lowercased.
        String fileEnds = strFilePath.substring(strFilePath.lastIndexOf('.') + 1).toLowerCase(Locale.US);
        if (strFilePath != null) {
            try {
                File file = new File(strFilePath);//文件路径
                // ACTION_VIEW with the default category asks the system for any app that can
                // display the data. NEW_TASK lets that app start in its own task.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.addCategory("android.intent.category.DEFAULT");

                //检查文件的类型
                //第一步：新建一个 intent 对象，并设置动作为 Intent.ACTION_VIEW —— 打开文件
                //第二步：调用 setData() 方法指定文件数据位置
                //第三步：调用 startActivity() 方法打开文件，会跳出窗口显示可以处理该文件的应用程序
                //当用户选择一个程序后，便会启动该应用相应的界面来打开这个文件
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // MimeTypeMap returns null for an extension it does not know, and that null type
                // is then set on the intent.
                String type = MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(fileEnds);

                Uri uri;
                //判断版本是否在7.0以上
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //provider authorities 这里必须是跟上面注册你provider里面的authorities一致
                    uri = FileProvider.getUriForFile(mContext, mContext.getPackageName()
                            + ".provider.FileProvider", file);
                    // 给目标应用一个临时授权
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    uri = Uri.fromFile(file);//文件路径
                }

                intent.setDataAndType(uri, type);
                startActivity(intent);
            } catch (Exception e) {
                // Any failure here, including no installed app able to handle the intent, ends in
                // a toast naming the file extension.
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "没有找到打开" + fileEnds
                        + "文件的应用程序！", Toast.LENGTH_LONG).show();
            }
        }
    }


    private void initPsFileRecyclerView() {
        rvPsfileDownload.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rvPsfileDownload.addItemDecoration(new DividerItemDecoration(mContext));
        rvPsfileDownload.setHasFixedSize(true);
        // Rows use the item_xlsx_download layout, and the adapter reads downPsfile by reference.
        psFileDownloadAdapter = new BorrowPsFileDownloadAdapter(R.layout.item_xlsx_download, downPsfile);
        psFileDownloadAdapter.openLoadAnimation(2);
        psFileDownloadAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the download button is handled here; the open button gets its own listener
                // after a successful download.
                if (view.getId() == R.id.img_psfiledownload_click) {
                    String pathDownload = downPsfile.get(position).getFullPath();
                    //这里需要刷新两个item组件，一个是下载进度条按钮，另一个是文件打开按钮
                    NumberProgressBar nProgressBar = (NumberProgressBar) adapter.getViewByPosition(rvPsfileDownload, position, R.id.item_psdownload_nprogressbar);
                    // The progress bar, download button and open button of the tapped row are
                    // looked up here. The download callbacks then update those views directly
                    // instead of going through adapter data.
                    ImageView imgDownload = (ImageView) adapter.getViewByPosition(rvPsfileDownload, position, R.id.img_psfiledownload_click);
                    ImageView imgOpen = (ImageView) adapter.getViewByPosition(rvPsfileDownload, position, R.id.img_psfiledopen_click);
                    getDownloadPsFile(pathDownload, nProgressBar, imgDownload, imgOpen);
                }
            }
        });
        rvPsfileDownload.setAdapter(psFileDownloadAdapter);
    }


    private void initRcyclerView() {
        // The adapter picks each row's look from the item type set on every model in
        // getFollowingList.
        mAdapter = new ContractDetilApproversAdapter(dataList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mAdapter.openLoadAnimation(3);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);//禁止RecyclerView嵌套ScrollView滑动，避免滑动不顺畅bug
    }

    @BindView(R.id.status_scrollview_contract2)
    NestedScrollView myScrollView;

    @BindView(R.id.ll_bottom2)
    LinearLayout ll_bottom;

    //审批意见：
    private void initBottomDialog() {
        // The content holder contains tv_bottomDialog_content and the header contains
        // tv_bottomDialog_title; showBottomDialog fills both.
        final ViewHolder holder = new ViewHolder(R.layout.holder_view_leave_advice_ps);

        bottomDialog = DialogPlus.newDialog(this)
                .setHeader(R.layout.holder_headview_leave)//可以根据业务自定义自己的header view,并设置点击事件
                .setContentHolder(holder)
                .setFooter(R.layout.bottom_qrcode_dialog)//可以根据业务自定义自己的footer view,并设置点击事件
                .setGravity(Gravity.BOTTOM) //可以根据参照物选择不同的 Gravity
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        // Only the close id is handled; clicks on any other dialog view do
                        // nothing.
                        switch (view.getId()) {
                            case R.id.qrcodedialog_close://关闭
                                dialog.dismiss();
                                break;

                        }
                    }
                })
                .setExpanded(false)//固定一个约定高度
                .setCancelable(true)//可取消
                .create();
    }


    /**
     * 获取流程详情
     * 审批中、待审批、待签收、重新调整中等状态统一当做审批中处理
     */
    private void getFollowingList() {
        // Credentials come from SPUtils with an empty default and are sent as form parameters
        // along with the record id.
        String userId = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

        // With no network, only a toast is shown and nothing is requested, so the lists stay as
        // they were.
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            OkHttpUtils.post().url(Constants.borrow_look).addParams("username", userId).addParams("accessKey", accessKey).addParams("id", contractCode).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Transport errors are logged and their message is shown as a toast.
                    LogUtils.e(e.getMessage());
                    hidePDialog();
                    showToast(e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtils.w(response);
                    hidePDialog();
                    // An empty or invalid JSON reply, checked by the inherited isGoodJson, only
                    // hides the dialog.
                    if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        String resCode = jsonObject.getString("resCode");
                        String resMsg = jsonObject.getString("resMsg");
                        // resCode "0" means success and "obj" holds the detail as a JSON string.
                        // Any other code hands resMsg to VerificateFailedUtil.
                        if ("0".equals(resCode)) {
                            String str = jsonObject.getString("obj");
                            BorrowContractDetailBean bean = JSON.parseObject(str, BorrowContractDetailBean.class);

                            String applicantName = bean.getContractApplyByName();//流程申请人
                            String applicantCompanyName = bean.getContractApplyByCompanyName();//流程申请单位
                            String applicantDepartmentName = bean.getContractApplyByOfficeName();//流程申请部门
                            String borrowType = bean.getTypeStr();//借阅类型
                            String contractName = bean.getContractName();//合同名称
                            String contractNm = bean.getContractHth();//合同编号
                            String contractType = bean.getContractHtlb();//合同种类
                            String contractSupplier = bean.getContractSupplierName();//供应商
                            String contractRangeDate = bean.getContractRangeDate();//合同使用期限
                            String signRemark = bean.getRemarks();//申请说明

                            //editType  编辑标识，1：可编辑；0：不可编辑
                            String editType = bean.getEditType();

                            approverId = bean.getInfo().getApproverId();
                            approverName = bean.getInfo().getApproverName();

                            //合同附件
                            if (bean.getAttachements() != null && bean.getAttachements().size() > 0) {
                                if (downPsfile != null) {
                                    downPsfile.clear();
                                }
                                for (int i = 0; i < bean.getAttachements().size(); i++) {
                                    downPsfile.add(bean.getAttachements().get(i));
                                    if (i == bean.getAttachements().size() - 1) {
                                        if (downPsfile.size() > 0) {
                                            rvPsfileDownload.setVisibility(View.VISIBLE);
                                        } else {
                                            rvPsfileDownload.setVisibility(View.GONE);
                                        }
                                        psFileDownloadAdapter.notifyDataSetChanged();
                                    }
                                }
                            }

                            // Only editType "1" shows the action bar, overriding the task-status
                            // choice made in initIntent. Null or any other value hides it.
                            if (editType != null && TextUtils.equals("1", editType)) {
                                ll_bottom.setVisibility(View.VISIBLE);
                            } else {
                                ll_bottom.setVisibility(View.GONE);
                            }


                            tvBorrowApplicant.setText(applicantName);
                            tvBorrowCompany.setText(applicantCompanyName);
                            tvBorrowDepartment.setText(applicantDepartmentName);//流程申请部门
                            tvBorrowType.setText(borrowType);//借阅类型
                            tvBorrowContractName.setText(contractName);//合同名称
                            tvBorrowContractNumber.setText(contractNm);//合同编号
                            tvBorrowContractType.setText(contractType);//合同种类
                            tvBorrowContractSupplier.setText(contractSupplier);//供应商单位
                            tvBorrowContractDate.setText(contractRangeDate);//合同使用期限
                            tvBorrowApplyDesc.setText(signRemark);//申请说明

                            //审批记录
                            if (bean.getRecords() != null) {
                                if (dataList != null) {
                                    dataList.clear();
                                }
                                List<ContractDetilApproversList> processList = bean.getRecords();
                                //由ContractDetilApproversList转为新的ContractDetilApproversList，目前仅仅处理了审批节点的实体，其他仅仅取值
                                if (processList != null && processList.size() > 0) {
                                    if (dataList != null) {
                                        dataList.clear();
                                    }
                                    for (int i = 0; i < processList.size(); i++) {
                                        ContractDetilApproversList temp = processList.get(i);
                                        ContractDetilApproversList model = new ContractDetilApproversList();

                                        // The item type comes from the record's type text. Text
                                        // containing the rejected word gives 0, and any of the
                                        // four in-progress words gives 5, so "待审批" gives 5.
                                        // Anything else gives 1. Rejection is tested first, so
                                        // text containing both kinds of word gives 0.
                                        if (temp.getType() != null && temp.getType().contains("驳回")) {
                                            model.setItemType(0);//驳回
                                        } else if ((temp.getType() != null && temp.getType().contains("审批中")) || (temp.getType() != null && temp.getType().contains("待审批")) || (temp.getType() != null && temp.getType().contains("待签收")) || (temp.getType() != null && temp.getType().contains("重新调整中"))) {
                                            //审批中相关
                                            model.setItemType(5);
                                        } else {
                                            model.setItemType(1);//审批完成节点
                                        }

                                        // Each record is copied into a fresh model so the item
                                        // type can be set without touching the parsed bean.
                                        model.setName(temp.getName());
                                        model.setTime(temp.getTime());
                                        model.setType(temp.getType());
                                        model.setBackReason(temp.getBackReason());
                                        model.setReasonTitle(temp.getReasonTitle());
                                        dataList.add(model);
                                    }
                                }
                                mAdapter.notifyDataSetChanged();
                                // The view returns to the top after the refresh, so the header
                                // fields are in view.
                                myScrollView.smoothScrollTo(0, 0);

                            }

                        } else {
                            VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                        }
                    }
                }
            });
        } else {
            showNetErrorToast();
        }
    }


    @OnClick({R.id.include_head_goback, R.id.btn_reject2, R.id.btn_agree2})
    void onClick(View v) {
        switch (v.getId()) {

            case R.id.include_head_goback:
                // backOutAnimation runs right after finish() to play the exit transition.
                finish();
                backOutAnimation();
                break;
            case R.id.btn_reject2:
                if (!TextUtils.isEmpty(contractCode)) {
                    // The advice type is 0 for reject and 1 for agree; ApproveAdviceActivity gets
                    // it both as an argument and inside the bundle.
                    goToApproveAdvice(0);//驳回
                } else {
                    showToast("服务器错误！");
                }
                break;
            case R.id.btn_agree2:
                if (!TextUtils.isEmpty(contractCode)) {
                    goToApproveAdvice(1);//同意
                } else {
                    showToast("服务器错误！");
                }
                break;
        }
    }


    private void goToApproveAdvice(int approveAdvice) {
        Bundle mBundle = new Bundle();
        // The bundle carries a fixed operation code plus the record code, advice type, approver id
        // and name, and the check type from the intent.
        mBundle.putString("operateCode", "PD0025");
        mBundle.putString("contractCode", contractCode);
        mBundle.putInt("advice_type", approveAdvice);
        mBundle.putString("approverId", approverId);
        mBundle.putString("approverName", approverName);
        mBundle.putString("ApproveCheckType", approveCheckType);
        ApproveAdviceActivity.enterInto(mContext, approveAdvice, mBundle);
        enterBeginAnimation();
    }


    private void showBottomDialog(int position, ContractDetilApproversList approversAdviceList) {
        //弹出底部框显示审批意见
        String reason = approversAdviceList.getBackReason();//审批意见
        String title = approversAdviceList.getReasonTitle();//审批意见标题
        //标题
        TextView titleTv = (TextView) bottomDialog.getHeaderView().findViewById(R.id.tv_bottomDialog_title);
        TextView contentTv = (TextView) bottomDialog.getHolderView().findViewById(R.id.tv_bottomDialog_content);
        titleTv.setText(title);
        contentTv.setText(reason);
        bottomDialog.show();
    }

}
