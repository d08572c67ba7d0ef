/*
 * Shows one to-do task fetched from the server by the id passed in the launching intent, and lets
 * the current user act on it. The intent extras set contractCode, approveCheckType and the first
 * state of the bottom bar. A single POST in getFollowingList then fills the header texts, up to
 * four attachment lists, the handling, delay, stop and added-signature sections, and the progress
 * list. It also decides which action buttons show, from editType and the handler, asker and helper
 * flags. The buttons pass contractCode, approverId, approverName and approveCheckType on to an
 * advice screen or an organization picker, each with an advice_type code.
 */
package info.jalnoria.taurus.ui.activity.approve;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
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
import com.orhanobut.dialogplus.ViewHolder;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.contract.ApproveTodoPsFileDownloadAdapter;
import info.jalnoria.taurus.adapter.contract.ContractDetilApproversAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.approve.ApproveTodoDetailBean;
import info.jalnoria.taurus.entity.contract.ContractDetilApproversList;
import info.jalnoria.taurus.event.EventOrgSubmit;
import info.jalnoria.taurus.ui.activity.contract.PreViewContractActivity;
import info.jalnoria.taurus.ui.activity.organizationstructure.OrganizationStructureListActivity;
import info.jalnoria.taurus.ui.activity.showPicPop.ShowOriginPicActivity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.recyclerview.DividerItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApproveTodoStatusActivity extends SwipeBackBaseActivity {
    /**
     * Intent key for the task id. Its value becomes contractCode, which is sent as the "id"
     * request parameter and forwarded to every follow-up screen.
     */
    private static final String LEAVE_CODE = "todo_code_approve";
    /**
     * Intent key for the launch status. Only the value 1 shows the bottom button bar at start, and
     * the server response may later change that.
     */
    private static final String TASK_STATUS = "task_status";

    @BindView(R.id.include_head_title)
    TextView        mTitle;
    @BindView(R.id.include_head_right)
    TextView        mRight;
    @BindView(R.id.rv_contractRecords2)
    RecyclerView    mRecyclerView;
    @BindView(R.id.status_scrollview_contract2)
    NestedScrollView myScrollView;
    @BindView(R.id.tv_todo_name)
    TextView          tvTodoName;
    @BindView(R.id.tv_todo_department)
    TextView          tvTodoDepartment;
    @BindView(R.id.tv_todo_creattime)
    TextView          tvTodoCreattime;
    @BindView(R.id.tv_todo_endtime)
    TextView          tvTodoEndtime;
    @BindView(R.id.tv_todo_content)
    TextView          tvTodoContent;
    @BindView(R.id.tv_todo_work_achievement)
    TextView          tvTodoAchievement;
    @BindView(R.id.tv_todo_delaytime)
    TextView          tvTodoDelaytime;
    @BindView(R.id.tv_todo_delay_reason)
    TextView          tvTodoDelayReason;
    @BindView(R.id.tv_todo_stop_reason)
    TextView          tvTodoStopReason;
    @BindView(R.id.recyclerView_psfileDownload)
    RecyclerView      rvPsfileDownload;
    @BindView(R.id.recyclerView_psfileDownload2)
    RecyclerView      rvPsfileDownload2;
    @BindView(R.id.recyclerView_psfileDownload3)
    RecyclerView      rvPsfileDownload3;
    @BindView(R.id.recyclerView_psfileDownload4)
    RecyclerView      rvPsfileDownload4;
    @BindView(R.id.tv_todo_handle_records)
    TextView          tvTodoHandleRecords;
    @BindView(R.id.tv_todo_content_addsign)
    TextView          tvAddSign;
    @BindView(R.id.ll_todo_handle)
    LinearLayout      llTodoHandle;
    @BindView(R.id.ll_todo_delay)
    LinearLayout      llTodoDelay;
    @BindView(R.id.ll_todo_stop)
    LinearLayout      llTodoStop;
    @BindView(R.id.ll_todo_addsign)
    LinearLayout      llTodoAddSign;
    /**
     * Main action bar. initIntent sets it first from the launch status, and the response can show
     * or hide it again depending on the user's role.
     */
    @BindView(R.id.ll_bottom2)
    LinearLayout ll_bottom;
    /**
     * Second bar, holding btn_submit. It only becomes visible when the response marks the user as
     * helper, and the button text changes with the branch.
     */
    @BindView(R.id.ll_bottom3)
    LinearLayout ll_bottom_submit;
    @BindView(R.id.ll_btn_reject2)
    LinearLayout LL_BtnRgject;
    @BindView(R.id.ll_btn_agree2)
    LinearLayout LL_BtnAgree;
    @BindView(R.id.ll_btn_transfer)
    LinearLayout LL_BtnTransfer;
    @BindView(R.id.ll_btn_addsignature)
    LinearLayout LL_BtnAddsignature;
    @BindView(R.id.ll_sqyq)
    LinearLayout ll_sqyq;
    @BindView(R.id.btn_sqyq)
    Button btn_sqyq;
    @BindView(R.id.ll_sq_cancel)
    LinearLayout ll_sq_cancel;
    @BindView(R.id.btn_sq_cancel)
    Button btn_sq_cancel;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.ll_btn_submit_confirm)
    LinearLayout LL_BtnSubConfirm;

    /**
     * Adapter over dataList for the progress records. The row-click handler reads dataList by
     * adapter position, so the list must only change together with a notifyDataSetChanged on this
     * adapter.
     */
    private ContractDetilApproversAdapter  mAdapter;
    private List<ContractDetilApproversList> dataList = new ArrayList<>();

    /**
     * Task id taken from the intent. It is null if the extra is missing, and the agree, reject,
     * submit, delay and cancel buttons check it for emptiness before opening the advice screen.
     */
    private String                           contractCode;
    private String approveCheckType;
    /**
     * Built once in initBottomDialog and reused. showBottomDialog rewrites its title and content
     * before each show.
     */
    private DialogPlus                       bottomDialog;


    /**
     * Task attachments, shown in rvPsfileDownload. Each of the four adapters is built over its own
     * list, and the response code clears and refills these lists in place before calling
     * notifyDataSetChanged.
     */
    private ApproveTodoPsFileDownloadAdapter     psFileDownloadAdapter;
    private List<ApproveTodoDetailBean.AttachmentFilesDTO> downPsfile = new ArrayList<>();

    /**
     * Attachments of the handling result, shown only inside the handling section.
     */
    private ApproveTodoPsFileDownloadAdapter     psFileDownloadAdapter2;
    private List<ApproveTodoDetailBean.AttachmentFilesDTO> downPsfile2 = new ArrayList<>();

    /**
     * Attachments of the current delay request, shown inside the delay section.
     */
    private ApproveTodoPsFileDownloadAdapter     psFileDownloadAdapter3;
    private List<ApproveTodoDetailBean.AttachmentFilesDTO> downPsfile3 = new ArrayList<>();

    /**
     * Attachments of the cancel request, shown inside the stop section.
     */
    private ApproveTodoPsFileDownloadAdapter     psFileDownloadAdapter4;
    private List<ApproveTodoDetailBean.AttachmentFilesDTO> downPsfile4 = new ArrayList<>();

    private String dir_fujian;//附件下载路径
    /**
     * Both approver fields start as empty strings and are only overwritten when the response
     * carries approverInfo. Until then, the buttons forward empty values.
     */
    private String approverName="";//审核角色名称
    private String approverId="";//审批者ID

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_approve_todo_status);
    }

    @Override
    protected void initData() {
        // The only network fetch on this screen. Every data-driven view is filled from its
        // response.
        getFollowingList();
    }

    @Override
    protected void initListen() {
        // Tapping a child view of a progress row opens the reason dialog, but only when that
        // record has a non-empty backReason. For example, a row with the reason "missing invoice"
        // opens the dialog, while a row with a null or empty reason does nothing.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ContractDetilApproversList approversList = dataList.get(position);
            if (!TextUtils.isEmpty(approversList.getBackReason())) {
                showBottomDialog(position, approversList);
            }

        });
    }

    @Override
    protected void initView() {
        mTitle.setText("待办销项");
        // The download folder is the external storage root, then Constants.YongLvDownload, then
        // the attachment folder name. mkdirs creates any missing parent folders in one call.
        String dir_path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Constants.YongLvDownload;
        dir_fujian = dir_path + File.separator + "附件";
        File localpathfujian = new File(dir_fujian);
        if (!localpathfujian.exists()) {
            localpathfujian.mkdirs();
        }
        // Order matters: initIntent sets contractCode and the first bar state, initRcyclerView
        // creates mAdapter for initListen, and initBottomDialog creates the dialog that
        // showBottomDialog later fills.
        initIntent();
        initRcyclerView();
        initPsFileChooseRecyclerView();
        initBottomDialog();

    }

    private void initIntent() {
        Intent intent = getIntent();
        contractCode = intent.getStringExtra(LEAVE_CODE);
        approveCheckType=intent.getStringExtra("ApproveCheckType");
        // A missing extra reads as 0, so the bar starts hidden unless the caller passes exactly 1.
        int task_status = intent.getIntExtra(TASK_STATUS, 0);
        if (1 == task_status) {
            ll_bottom.setVisibility(View.VISIBLE);
        } else {
            ll_bottom.setVisibility(View.GONE);
        }
    }

    /**
     * Static launcher. The status decides the first bar visibility, and checktype is stored
     * unchanged and passed on as ApproveCheckType to the advice, transfer and add-signature
     * screens.
     */
    public static void enterIn(Context mContext, String leave_Code, int status, String checktype) {
        Intent intent = new Intent(mContext, ApproveTodoStatusActivity.class);
        intent.putExtra(TASK_STATUS, status);
        intent.putExtra(LEAVE_CODE, leave_Code);
        LogUtils.w("task_status···："+status);
        LogUtils.w("todo_code_approve····："+leave_Code);
        intent.putExtra("ApproveCheckType",checktype);
        mContext.startActivity(intent);
    }

    /**
     * Sets up four identical attachment lists that differ only in their list and adapter pair.
     * Each handles taps on the preview child view by opening an image viewer or a document
     * preview.
     */
    private void initPsFileChooseRecyclerView() {
        rvPsfileDownload.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvPsfileDownload.addItemDecoration(new DividerItemDecoration(mContext));
        rvPsfileDownload.setHasFixedSize(true);
        psFileDownloadAdapter = new ApproveTodoPsFileDownloadAdapter(R.layout.item_psfile_download, downPsfile);
        psFileDownloadAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        psFileDownloadAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_contract_preview:
                        //预览文件----------
                        psFileDownloadAdapter.notifyDataSetChanged();//刷新
                        if (downPsfile != null && downPsfile.size() > position) {
                            //根据图片还是文件类型区分预览
                            String previewpath_view = downPsfile.get(position).getPreviewPath();
                            // The extension is the part after the first dot of the suffix. For
                            // example, ".jpg" gives "jpg", "a.tar.gz" gives "tar.gz" only if the
                            // suffix has no leading dot (here indexOf finds position 1, so the
                            // result is "tar.gz"), and "png" with no dot gives "png" because
                            // indexOf returns -1 and the substring starts at 0. The comparison is
                            // case-sensitive, so "JPG" goes to document preview. The suffix must
                            // be non-null.
                            String ext = downPsfile.get(position).getSuffix().substring(downPsfile.get(position).getSuffix().indexOf(".") + 1);
                            // Images open the original file path in the picture viewer at index 0.
                            // Every other type opens the preview screen with the preview path, the
                            // task id and the fixed operate code.
                            if (TextUtils.equals("jpeg", ext) ||
                                    TextUtils.equals("jpg", ext) || TextUtils.equals("png", ext)
                                    || TextUtils.equals("bmp", ext) || TextUtils.equals("gif", ext)) {
                                //图片展示----
                                ArrayList<String> imgPreviewurl = new ArrayList<>();
                                imgPreviewurl.add(downPsfile.get(position).getFullPath());//原始图
                                showTransferee(imgPreviewurl);
                            } else {//文件预览----
                                Intent intent = new Intent(ApproveTodoStatusActivity.this, PreViewContractActivity.class);
                                intent.putExtra("filepath", previewpath_view);
                                intent.putExtra("contractCode", contractCode);
                                intent.putExtra("operateCode", "PD0027");
                                startActivity(intent);
                            }
                        } else {
                            showToast("加载出错请重试");
                        }
                        break;
                }
            }
        });
        rvPsfileDownload.setAdapter(psFileDownloadAdapter);//预览附件

        // Same handling as the first list, but for the handling-result attachments in downPsfile2.
        rvPsfileDownload2.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvPsfileDownload2.addItemDecoration(new DividerItemDecoration(mContext));
        rvPsfileDownload2.setHasFixedSize(true);
        psFileDownloadAdapter2 = new ApproveTodoPsFileDownloadAdapter(R.layout.item_psfile_download, downPsfile2);
        psFileDownloadAdapter2.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        psFileDownloadAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_contract_preview:
                        //预览文件----------
                        psFileDownloadAdapter2.notifyDataSetChanged();//刷新
                        if (downPsfile2 != null && downPsfile2.size() > position) {
                            //根据图片还是文件类型区分预览
                            String previewpath_view = downPsfile2.get(position).getPreviewPath();
                            String ext = downPsfile2.get(position).getSuffix().substring(downPsfile2.get(position).getSuffix().indexOf(".") + 1);
                            if (TextUtils.equals("jpeg", ext) ||
                                    TextUtils.equals("jpg", ext) || TextUtils.equals("png", ext)
                                    || TextUtils.equals("bmp", ext) || TextUtils.equals("gif", ext)) {
                                //图片展示----
                                ArrayList<String> imgPreviewurl = new ArrayList<>();
                                imgPreviewurl.add(downPsfile2.get(position).getFullPath());//原始图
                                showTransferee(imgPreviewurl);
                            } else {//文件预览----
                                Intent intent = new Intent(ApproveTodoStatusActivity.this, PreViewContractActivity.class);
                                intent.putExtra("filepath", previewpath_view);
                                intent.putExtra("contractCode", contractCode);
                                intent.putExtra("operateCode", "PD0027");
                                startActivity(intent);
                            }
                        } else {
                            showToast("加载出错请重试");
                        }
                        break;
                }
            }
        });
        rvPsfileDownload2.setAdapter(psFileDownloadAdapter2);//预览附件

        // Same handling as the first list, but for the delay attachments in downPsfile3.
        rvPsfileDownload3.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvPsfileDownload3.addItemDecoration(new DividerItemDecoration(mContext));
        rvPsfileDownload3.setHasFixedSize(true);
        psFileDownloadAdapter3 = new ApproveTodoPsFileDownloadAdapter(R.layout.item_psfile_download, downPsfile3);
        psFileDownloadAdapter3.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        psFileDownloadAdapter3.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_contract_preview:
                        //预览文件----------
                        psFileDownloadAdapter3.notifyDataSetChanged();//刷新
                        if (downPsfile3 != null && downPsfile3.size() > position) {
                            //根据图片还是文件类型区分预览
                            String previewpath_view = downPsfile3.get(position).getPreviewPath();
                            String ext = downPsfile3.get(position).getSuffix().substring(downPsfile3.get(position).getSuffix().indexOf(".") + 1);
                            if (TextUtils.equals("jpeg", ext) ||
                                    TextUtils.equals("jpg", ext) || TextUtils.equals("png", ext)
                                    || TextUtils.equals("bmp", ext) || TextUtils.equals("gif", ext)) {
                                //图片展示----
                                ArrayList<String> imgPreviewurl = new ArrayList<>();
                                imgPreviewurl.add(downPsfile3.get(position).getFullPath());//原始图
                                showTransferee(imgPreviewurl);
                            } else {//文件预览----
                                Intent intent = new Intent(ApproveTodoStatusActivity.this, PreViewContractActivity.class);
                                intent.putExtra("filepath", previewpath_view);
                                intent.putExtra("contractCode", contractCode);
                                intent.putExtra("operateCode", "PD0027");
                                startActivity(intent);
                            }
                        } else {
                            showToast("加载出错请重试");
                        }
                        break;
                }
            }
        });
        rvPsfileDownload3.setAdapter(psFileDownloadAdapter3);//预览附件

        // Same handling as the first list, but for the cancel attachments in downPsfile4.
        rvPsfileDownload4.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvPsfileDownload4.addItemDecoration(new DividerItemDecoration(mContext));
        rvPsfileDownload4.setHasFixedSize(true);
        psFileDownloadAdapter4 = new ApproveTodoPsFileDownloadAdapter(R.layout.item_psfile_download, downPsfile4);
        psFileDownloadAdapter4.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        psFileDownloadAdapter4.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_contract_preview:
                        //预览文件----------
                        psFileDownloadAdapter4.notifyDataSetChanged();//刷新
                        if (downPsfile4 != null && downPsfile4.size() > position) {
                            //根据图片还是文件类型区分预览
                            String previewpath_view = downPsfile4.get(position).getPreviewPath();
                            String ext = downPsfile4.get(position).getSuffix().substring(downPsfile4.get(position).getSuffix().indexOf(".") + 1);
                            if (TextUtils.equals("jpeg", ext) ||
                                    TextUtils.equals("jpg", ext) || TextUtils.equals("png", ext)
                                    || TextUtils.equals("bmp", ext) || TextUtils.equals("gif", ext)) {
                                //图片展示----
                                ArrayList<String> imgPreviewurl = new ArrayList<>();
                                imgPreviewurl.add(downPsfile4.get(position).getFullPath());//原始图
                                showTransferee(imgPreviewurl);
                            } else {//文件预览----
                                Intent intent = new Intent(ApproveTodoStatusActivity.this, PreViewContractActivity.class);
                                intent.putExtra("filepath", previewpath_view);
                                intent.putExtra("contractCode", contractCode);
                                intent.putExtra("operateCode", "PD0027");
                                startActivity(intent);
                            }
                        } else {
                            showToast("加载出错请重试");
                        }
                        break;
                }
            }
        });
        rvPsfileDownload4.setAdapter(psFileDownloadAdapter4);//预览附件
    }

    /**
     * Opens the picture viewer on the first image, and only when the list is non-empty. Any
     * exception is logged and swallowed, so a bad entry does not close the screen.
     */
    private void showTransferee(ArrayList<String> path_imgList) {
        try {
            LogUtils.i("查看的大小：" + path_imgList.size());
            if (path_imgList.size() > 0) {
                ShowOriginPicActivity.navigateTo(mContext, path_imgList, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("可能空指针。。。");
        }
    }

    /**
     * Builds the progress list over dataList. Nested scrolling is turned off so that the list
     * moves with the enclosing NestedScrollView instead of scrolling on its own.
     */
    private void initRcyclerView() {
        mAdapter = new ContractDetilApproversAdapter(dataList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Bottom sheet for a record's reason: a header with the title, a content holder with the text,
     * and a footer with a close control. Only a click on that close view dismisses it from the
     * listener; the back key also cancels, because cancelable is true.
     */
    private void initBottomDialog() {
        bottomDialog = DialogPlus.newDialog(this)
                .setHeader(R.layout.holder_headview_leave)
                .setContentHolder(new ViewHolder(R.layout.holder_view_leave_advice_ps))
                .setFooter(R.layout.bottom_qrcode_dialog)
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener((dialog, view) -> {
                    if (view.getId() == R.id.qrcodedialog_close) {
                        dialog.dismiss();
                    }
                })
                .setExpanded(false)
                .setCancelable(true)//设置点击返回键取消弹出
                .create();
    }

    /**
     * 审批流程
     */
    private void getFollowingList() {
        // Credentials come from SPUtils and default to empty strings, so the request is still sent
        // when they are missing and the server decides the result.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // Without a network connection, no dialog or request is made and only a network error
        // toast is shown.
        if (RxNetUtils.isAvailable(mContext)) {
            // The progress dialog is hidden again in both onError and onResponse. A response that
            // is empty or not valid JSON therefore just ends with the dialog closed and nothing
            // filled.
            showPDialog();
            OkHttpUtils.post()
                    .url(Constants.todo_look)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("id", contractCode)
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
                                // fastjson reads only the envelope fields resCode, resMsg and obj.
                                // The obj string is then mapped by Gson into
                                // ApproveTodoDetailBean.
                                JSONObject jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                String resMsg = jsonObject.getString("resMsg");

                                // A resCode of "0" fills the screen. "1" shows the message and the
                                // login dialog, and any other code only shows the message.
                                if (TextUtils.equals("0", resCode)) {
                                    String obj = jsonObject.getString("obj");
                                    ApproveTodoDetailBean detailBean = new Gson().fromJson(obj, ApproveTodoDetailBean.class);
                                    //obj数据
                                    String memberName = detailBean.getName();
                                    String organizationName = detailBean.getOfficeName();
                                    String startDate = detailBean.getStartDate();
                                    String endDate = detailBean.getEndDate();
                                    String content = detailBean.getTaskDesc();
                                    String markResult = detailBean.getMarkResult();
                                    String resultDesc = detailBean.getResultDesc();
                                    String cancelReason = detailBean.getCancelReason();
                                    String editType = detailBean.getEditType();
                                    // A null added-signature text is turned into "" here, so the
                                    // later section check only has to test for emptiness.
                                    String addsignDesc = (TextUtils.isEmpty(detailBean.getAddSignDesc())) ? "" : detailBean.getAddSignDesc();//增补签名的实际描述
                                    boolean isAsker = detailBean.isAsker();//代表当前申请人是自己
                                    boolean isHelper = detailBean.isHelper();//代表当前副职是自己
                                    //保存审批者及审批者角色，用于转办和增补
                                    if (detailBean.getApproverInfo()!=null) {
                                        approverId = detailBean.getApproverInfo().getApproverId();
                                        approverName = detailBean.getApproverInfo().getApproverName();
                                    }

                                    //任务附件
                                    if (detailBean.getTaskAttachmentFiles() != null && detailBean.getTaskAttachmentFiles().size() > 0) {
                                        if (downPsfile != null)
                                            downPsfile.clear();
                                        for (int i = 0; i < detailBean.getTaskAttachmentFiles().size(); i++) {
                                            downPsfile.add(detailBean.getTaskAttachmentFiles().get(i));
                                            if (i == detailBean.getTaskAttachmentFiles().size() - 1) {
                                                if(downPsfile.size()>0){
                                                    rvPsfileDownload.setVisibility(View.VISIBLE);
                                                }else{
                                                    rvPsfileDownload.setVisibility(View.GONE);
                                                }
                                                //附件合集
                                                psFileDownloadAdapter.notifyDataSetChanged();
                                            }
                                        }
                                    }
                                    //处理记录_1
                                    if (!TextUtils.isEmpty(resultDesc)) {
                                        tvTodoHandleRecords.setText(resultDesc);
                                        llTodoHandle.setVisibility(View.VISIBLE);
                                        if (detailBean.getResultAttachmentFiles() != null && detailBean.getResultAttachmentFiles().size() > 0) {
                                            if (downPsfile2 != null)
                                                downPsfile2.clear();
                                            for (int i = 0; i < detailBean.getResultAttachmentFiles().size(); i++) {
                                                downPsfile2.add(detailBean.getResultAttachmentFiles().get(i));
                                                if (i == detailBean.getResultAttachmentFiles().size() - 1) {
                                                    //附件合集
                                                    psFileDownloadAdapter2.notifyDataSetChanged();
                                                    if (downPsfile2 != null && downPsfile2.size() > 0) {
                                                        rvPsfileDownload2.setVisibility(View.VISIBLE);
                                                    } else {
                                                        rvPsfileDownload2.setVisibility(View.GONE);
                                                    }
                                                }
                                            }
                                        }

                                    } else {
                                        llTodoHandle.setVisibility(View.GONE);//隐藏处理记录
                                    }
                                    //_2
                                    if (detailBean.getCurrentDelayInfo() != null) {
                                        String endDate_delay = detailBean.getCurrentDelayInfo().getEndDate();
                                        String content_delay = detailBean.getCurrentDelayInfo().getReason();
                                        tvTodoDelaytime.setText(endDate_delay);
                                        tvTodoDelayReason.setText(content_delay);
                                        llTodoDelay.setVisibility(View.VISIBLE);
                                        if (detailBean.getCurrentDelayInfo().getAttachmentFiles() != null && detailBean.getCurrentDelayInfo().getAttachmentFiles().size() > 0) {
                                            if (downPsfile3 != null)
                                                downPsfile3.clear();
                                            for (int i = 0; i < detailBean.getCurrentDelayInfo().getAttachmentFiles().size(); i++) {
                                                downPsfile3.add(detailBean.getCurrentDelayInfo().getAttachmentFiles().get(i));
                                                if (i == detailBean.getCurrentDelayInfo().getAttachmentFiles().size() - 1) {
                                                    //附件合集
                                                    psFileDownloadAdapter3.notifyDataSetChanged();
                                                    if (downPsfile3 != null && downPsfile3.size() > 0) {
                                                        rvPsfileDownload3.setVisibility(View.VISIBLE);
                                                    } else {
                                                        rvPsfileDownload3.setVisibility(View.GONE);
                                                    }
                                                }
                                            }
                                        }

                                    } else {
                                        llTodoDelay.setVisibility(View.GONE);//隐藏延期
                                    }
                                    //_3
                                    if (!TextUtils.isEmpty(cancelReason)) {
                                        tvTodoStopReason.setText(cancelReason);
                                        llTodoStop.setVisibility(View.VISIBLE);
                                        if (detailBean.getCancelAttachmentFiles() != null && detailBean.getCancelAttachmentFiles().size() > 0) {
                                            if (downPsfile4 != null)
                                                downPsfile4.clear();
                                            for (int i = 0; i < detailBean.getCancelAttachmentFiles().size(); i++) {
                                                downPsfile4.add(detailBean.getCancelAttachmentFiles().get(i));
                                                if (i == detailBean.getCancelAttachmentFiles().size() - 1) {
                                                    //附件合集
                                                    psFileDownloadAdapter4.notifyDataSetChanged();
                                                    if (downPsfile4 != null && downPsfile4.size() > 0) {
                                                        rvPsfileDownload4.setVisibility(View.VISIBLE);
                                                    } else {
                                                        rvPsfileDownload4.setVisibility(View.GONE);
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        llTodoStop.setVisibility(View.GONE);//隐藏终止填充
                                    }

                                    //增补签名----------------------
                                    if (!TextUtils.isEmpty(addsignDesc)) {
                                        // Real line breaks are turned into <br/> before HTML
                                        // parsing, because Html.fromHtml would otherwise merge
                                        // them into spaces. Compact mode is used on Android N and
                                        // later; older versions use the single-argument form.
                                        String addsignDesc_temp = addsignDesc.replaceAll("\n", "<br/>");
                                        Spanned html;
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            html = Html.fromHtml(addsignDesc_temp, Html.FROM_HTML_MODE_COMPACT);
                                        } else {
                                            html = Html.fromHtml(addsignDesc_temp);
                                        }

                                        // The parsed text is copied into a SpannableStringBuilder
                                        // so that its spans can be swapped and its characters
                                        // edited.
                                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(html);
                                        URLSpan[] urlSpans = spannableStringBuilder.getSpans(0, html.length(), URLSpan.class);
                                        // Only when there are no links, the literal two-character
                                        // sequences backslash-n and backslash-r are turned into
                                        // real control characters. For example, the text a\nb
                                        // finds backslash-n at index 1, replaces indices 1 to 3
                                        // with one newline to give "a", newline, "b", and then
                                        // searches again from index 2.
                                        if(urlSpans.length==0){
                                            for (int i = spannableStringBuilder.toString().indexOf("\\n"); i >= 0; i = spannableStringBuilder.toString().indexOf("\\n", i + 1)) spannableStringBuilder.replace(i, i + 2, "\n");
                                            for (int i = spannableStringBuilder.toString().indexOf("\\r"); i >= 0; i = spannableStringBuilder.toString().indexOf("\\r", i + 1)) spannableStringBuilder.replace(i, i + 2, "\r");
                                        }
                                        // Each link span is swapped for a clickable span that
                                        // shows the link's URL in a toast instead of opening it.
                                        for (URLSpan urlSpan : urlSpans) {
                                            setLinkClickable(spannableStringBuilder, urlSpan);
                                        }

                                        for (URLSpan urlSpan : urlSpans) {
                                            setLinkClickable(spannableStringBuilder, urlSpan);
                                        }


                                        tvAddSign.setMovementMethod(LinkMovementMethod.getInstance());//必须设置，否则链接不可用
                                        tvAddSign.setText(spannableStringBuilder);
                                        llTodoAddSign.setVisibility(View.VISIBLE);
                                    } else {
                                        llTodoAddSign.setVisibility(View.GONE);
                                    }


                                    //按钮显示区域------------------------
                                    if (editType != null && TextUtils.equals("1", editType)) {
                                        if(detailBean.isHandler()) {//能编辑权限+作为经办人
                                            if(isAsker){
                                                ll_bottom.setVisibility(View.VISIBLE);
                                                ll_sqyq.setVisibility(View.VISIBLE);
                                                ll_sq_cancel.setVisibility(View.VISIBLE);
                                                LL_BtnTransfer.setVisibility(View.VISIBLE);
                                                LL_BtnSubConfirm.setVisibility(View.VISIBLE);
                                            }else if(isHelper){
                                                ll_bottom_submit.setVisibility(View.VISIBLE);
                                                btn_submit.setVisibility(View.VISIBLE);
                                                btn_submit.setText("提交");
                                            }
                                        }else{//不是经办人的样子
                                            if(isHelper){//代表这个节点审批中的人是自己 办理中+副职=提交
                                                ll_bottom.setVisibility(View.GONE);
                                                ll_bottom_submit.setVisibility(View.VISIBLE);
                                                btn_submit.setVisibility(View.VISIBLE);
                                                btn_submit.setText("提交意见");
                                            }else {//审核中的样子
                                                ll_bottom.setVisibility(View.VISIBLE);
                                                LL_BtnAgree.setVisibility(View.VISIBLE);
                                                LL_BtnRgject.setVisibility(View.VISIBLE);
                                                if(isAsker){
                                                    LL_BtnAddsignature.setVisibility(View.VISIBLE);
                                                }else{
                                                    LL_BtnAddsignature.setVisibility(View.GONE);
                                                }

                                            }
                                        }
                                    } else {
                                        // Any other editType hides the bar, even if the launch
                                        // status showed it.
                                        ll_bottom.setVisibility(View.GONE);
                                    }


                                    // The header texts are set last from the bean's fields. A null
                                    // field simply shows empty.
                                    tvTodoName.setText(memberName);
                                    tvTodoDepartment.setText(organizationName);
                                    tvTodoCreattime.setText(startDate);
                                    tvTodoEndtime.setText(endDate);
                                    tvTodoContent.setText(content);
                                    tvTodoAchievement.setText(markResult);
                                    //进度填充-------------------
                                    if (detailBean.getRecords() != null) {
                                        if (dataList != null)
                                            dataList.clear();
                                        List<ContractDetilApproversList> originList = detailBean.getRecords();
                                        if (originList != null && originList.size() > 0) {
                                            if (dataList != null)
                                                dataList.clear();
                                            for (int i = 0; i < originList.size(); i++) {
                                                ContractDetilApproversList info = originList.get(i);
                                                // A new item is built with only the row type and
                                                // five copied fields: name, time, type, back reason
                                                // and reason title. Other fields of the record are
                                                // not carried over.
                                                ContractDetilApproversList item = new ContractDetilApproversList();
                                                //填充itemType判断布局类型
                                                if (info.getType() != null && info.getType().contains("驳回")) {
                                                    item.setItemType(0);
                                                } else if ((info.getType() != null && info.getType().contains("审批中")) || (info.getType() != null && info.getType().contains("待审批"))
                                                        || (info.getType() != null && info.getType().contains("待签收"))
                                                        || (info.getType() != null && info.getType().contains("重新调整中"))
                                                        || (info.getType() != null && info.getType().contains("办理中"))) {
                                                    item.setItemType(5);
                                                } else {
                                                    item.setItemType(1);
                                                }
                                                item.setName(info.getName());
                                                item.setTime(info.getTime());
                                                item.setType(info.getType());
                                                item.setBackReason(info.getBackReason());
                                                item.setReasonTitle(info.getReasonTitle());
                                                dataList.add(item);
                                            }
                                        }
                                        mAdapter.notifyDataSetChanged();
                                        // After the rows change, the page scrolls back to the top
                                        // so it opens at the task header rather than wherever the
                                        // list growth left it.
                                        myScrollView.smoothScrollTo(0, 0);

                                    }

                                } else if (TextUtils.equals("1", resCode)) {
                                    showToast(resMsg);
                                    showLoginDialog(ApproveTodoStatusActivity.this);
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

    //把链接替换为可点击的Span，点击时提示链接地址
    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan) {
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        if (start < 0) {
            return;
        }
        clickableHtmlBuilder.removeSpan(urlSpan);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                String url = urlSpan.getURL();
                showToast(url);
            }

            @Override
            public void updateDrawState(TextPaint ds) {//去掉下划线
                ds.setUnderlineText(false);
            }
        };
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
    }

    private void handleLinkClickCustom(ClickableSpan clickableSpan) {
    }

    //处理url点击事件
    private void handleLinkClick(String url, String urlTitle) {
        showToast(url + "===" + urlTitle);
    }

    @OnClick({
            R.id.include_head_goback, R.id.btn_agree2, R.id.btn_reject2,  //收到通知的三个按钮
            R.id.btn_submit_confirm,//经办人或副职提交的按钮
            R.id.btn_submit,//经办人或副职提交的按钮
            R.id.btn_sqyq,//经办人申请延期按钮
            R.id.btn_sq_cancel,//经办人申请终止按钮
            R.id.btn_transfer,//转办
            R.id.btn_addsignature//增补
    })
    void onClick(View view) {
        // When the shared anti-shake helper reports a click within 500 ms of the previous one, the
        // click is dropped. This keeps a double tap from starting two follow-up screens.
        if (Constants.antiShakeUtil.isFastClick(500)) {
            return;
        }
        switch (view.getId()) {
            // finish comes before the exit animation call, so the transition is applied as the
            // activity closes.
            case R.id.include_head_goback://返回
                finish();
                backOutAnimation();
                break;
            // Agree and confirm both open the advice screen with type 1. Reject uses 0, submit
            // uses 6, delay uses 7 and cancel uses -1, and all of them need a non-empty
            // contractCode.
            case R.id.btn_agree2://同意
            case R.id.btn_submit_confirm://经办人或副职的按钮 确认
                if (!TextUtils.isEmpty(contractCode)) {
                    goToApproveAdvice(1);
                } else {
                    showToast("服务器错误！");
                }
                break;
            case R.id.btn_reject2://不同意
                if (!TextUtils.isEmpty(contractCode)) {
                    goToApproveAdvice(0);
                } else {
                    showToast("服务器错误！");
                }
                break;
            case R.id.btn_submit://经办人或副职提交意见
                if (!TextUtils.isEmpty(contractCode)) {
                    goToApproveAdvice(6);
                } else {
                    showToast("服务器错误！");
                }
                break;
            case R.id.btn_sqyq://经办人申请延期 处理记录
                if (!TextUtils.isEmpty(contractCode)) {
                    goToApproveAdvice(7);
                } else {
                    showToast("服务器错误！");
                }
                break;
            case R.id.btn_sq_cancel://经办人申请终止 处理记录
                if (!TextUtils.isEmpty(contractCode)) {
                    goToApproveAdvice(-1);
                } else {
                    showToast("服务器错误！");
                }
                break;
            case R.id.btn_transfer://转办
                {
                    // Transfer opens the organization picker with advice_type 4. The add-signature
                    // branch below sends the same extras but with advice_type 5.
                    Intent intent = new Intent(this, OrganizationStructureListActivity.class);
                    intent.putExtra("type", "dimission");
                    intent.putExtra("from", "approvetodo");
                    intent.putExtra("contractCode", contractCode);
                    intent.putExtra("advice_type", 4);
                    intent.putExtra("operateCode", "PD0027");
                    intent.putExtra("approverId",approverId);
                    intent.putExtra("approverName",approverName);
                    intent.putExtra("ApproveCheckType",approveCheckType);
                    startActivity(intent);
                }
                break;
            case R.id.btn_addsignature://增补
                {
                    Intent intent = new Intent(this, OrganizationStructureListActivity.class);
                    intent.putExtra("type", "dimission");
                    intent.putExtra("from", "approvetodo");
                    intent.putExtra("contractCode", contractCode);
                    intent.putExtra("advice_type", 5);
                    intent.putExtra("operateCode", "PD0027");
                    intent.putExtra("approverId",approverId);
                    intent.putExtra("approverName",approverName);
                    intent.putExtra("ApproveCheckType",approveCheckType);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Packs the task id, advice type, approver fields, check type and fixed operate code into a
     * Bundle for ApproveAdviceActivity. The type is also passed as its own argument.
     */
    private void goToApproveAdvice(int type) {
        Bundle bundle = new Bundle();
        bundle.putString("operateCode", "PD0027");
        bundle.putString("contractCode", contractCode);
        bundle.putInt("advice_type", type);
        bundle.putString("approverId",approverId);
        bundle.putString("approverName",approverName);
        bundle.putString("ApproveCheckType",approveCheckType);
        ApproveAdviceActivity.enterInto(mContext, type, bundle);
        enterBeginAnimation();
    }

    /**
     * Fills the reusable sheet from the tapped record: reasonTitle into the header view and
     * backReason into the content view, and then shows it.
     */
    private void showBottomDialog(int position, ContractDetilApproversList approversList) {
        String backReason = approversList.getBackReason();
        String reasonTitle = approversList.getReasonTitle();
        TextView reasonTitle_tv = (TextView) bottomDialog.getHeaderView().findViewById(R.id.tv_bottomDialog_title);
        TextView content_tv = (TextView) bottomDialog.getHolderView().findViewById(R.id.tv_bottomDialog_content);
        reasonTitle_tv.setText(reasonTitle);
        content_tv.setText(backReason);
        bottomDialog.show();
    }

    /**
     * EventBus handler delivered on the main thread. A submit event with refrash set to true
     * closes this screen, and one with false is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backContent(EventOrgSubmit eventOrgSubmit) {
        if (eventOrgSubmit.refrash) {
            enterBeginAnimation();
            finish();
        }

    }


}
