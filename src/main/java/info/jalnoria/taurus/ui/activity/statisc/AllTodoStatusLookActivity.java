package info.jalnoria.taurus.ui.activity.statisc;

import android.content.Intent;
import android.os.Build;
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
import info.jalnoria.taurus.adapter.contract.ApproveTodoPsFileDownloadAdapter;
import info.jalnoria.taurus.adapter.contract.ContractDetilApproversAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.approve.ApproveTodoDetailBean;
import info.jalnoria.taurus.entity.contract.ContractDetilApproversList;
import info.jalnoria.taurus.ui.activity.contract.PreViewContractActivity;
import info.jalnoria.taurus.ui.activity.showPicPop.ShowOriginPicActivity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.recyclerview.DividerItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Screen that loads one task by id and shows it read-only; initListen uses mAdapter, so initView,
 * which creates it through initRcyclerView, has to run first.
 */
public class AllTodoStatusLookActivity extends SwipeBackBaseActivity {
    /**
     * Title bar text, set once in initView.
     */
    @BindView(R.id.include_head_title)
    TextView mTitle;
    /**
     * Section container for the stop reason and its attachments; shown only when the reply has a
     * non-empty cancel reason.
     */
    @BindView(R.id.ll_todo_stop)
    LinearLayout llTodoStop;
    /**
     * Section container for the delay date and reason; shown only when the reply carries a current
     * delay info object.
     */
    @BindView(R.id.ll_todo_delay)
    LinearLayout llTodoDelay;
    /**
     * Section container for the handling record; shown only when the result description is
     * non-empty.
     */
    @BindView(R.id.ll_todo_handle)
    LinearLayout llTodoHandle;
    /**
     * Section container for the add-sign text; hidden when that text is empty.
     */
    @BindView(R.id.ll_todo_addsign)
    LinearLayout llTodoAddSign;
    /**
     * Approval record list, backed by dataList through mAdapter.
     */
    @BindView(R.id.rv_contractRecords2)
    RecyclerView mRecyclerView;
    /**
     * Outer scroll view; it is scrolled back to the top after the record list is refreshed.
     */
    @BindView(R.id.status_scrollview_contract2)
    NestedScrollView myScrollView;
    /**
     * Task attachment list, backed by downPsfile.
     */
    @BindView(R.id.recyclerView_psfileDownload)
    RecyclerView rvPsfileDownload;
    /**
     * Handling-result attachment list, backed by downPsfile2; it sits in the handle section, so it
     * is only seen when that section is visible.
     */
    @BindView(R.id.recyclerView_psfileDownload2)
    RecyclerView rvPsfileDownload2;
    /**
     * Delay attachment list, backed by downPsfile3.
     */
    @BindView(R.id.recyclerView_psfileDownload3)
    RecyclerView rvPsfileDownload3;
    /**
     * Cancel attachment list, backed by downPsfile4.
     */
    @BindView(R.id.recyclerView_psfileDownload4)
    RecyclerView rvPsfileDownload4;
    /**
     * Plain text fields that take the bean's values as they are, with no formatting.
     */
    @BindView(R.id.tv_todo_name)
    TextView tvTodoName;
    @BindView(R.id.tv_todo_department)
    TextView tvTodoDepartment;
    @BindView(R.id.tv_todo_creattime)
    TextView tvTodoCreattime;
    @BindView(R.id.tv_todo_endtime)
    TextView tvTodoEndtime;
    @BindView(R.id.tv_todo_content)
    TextView tvTodoContent;
    @BindView(R.id.tv_todo_work_achievement)
    TextView tvTodoAchievement;
    @BindView(R.id.tv_todo_handle_records)
    TextView tvTodoHandleRecords;
    @BindView(R.id.tv_todo_delaytime)
    TextView tvTodoDelaytime;
    @BindView(R.id.tv_todo_delay_reason)
    TextView tvTodoDelayReason;
    @BindView(R.id.tv_todo_stop_reason)
    TextView tvTodoStopReason;
    /**
     * Receives the add-sign text after HTML parsing and link replacement.
     */
    @BindView(R.id.tv_todo_content_addsign)
    TextView tvAddSign;

    /**
     * Built over dataList, so it shows whatever dataList holds after each notifyDataSetChanged.
     */
    private ContractDetilApproversAdapter mAdapter;
    /**
     * Rebuilt on each successful reply that has a non-null records list, and read by position in
     * the item-click listener.
     */
    private List<ContractDetilApproversList> dataList = new ArrayList<>();

    /**
     * Built once in initBottomDialog; showBottomDialog only swaps its texts before showing it.
     */
    private DialogPlus bottomDialog;
    /**
     * Backing list for psFileDownloadAdapter; the adapter holds this same list object, so clear
     * and add here become visible after a notify.
     */
    private List<ApproveTodoDetailBean.AttachmentFilesDTO> downPsfile = new ArrayList<ApproveTodoDetailBean.AttachmentFilesDTO>();
    private ApproveTodoPsFileDownloadAdapter psFileDownloadAdapter;
    private List<ApproveTodoDetailBean.AttachmentFilesDTO> downPsfile2 = new ArrayList<ApproveTodoDetailBean.AttachmentFilesDTO>();
    private ApproveTodoPsFileDownloadAdapter psFileDownloadAdapter2;

    private List<ApproveTodoDetailBean.AttachmentFilesDTO> downPsfile3 = new ArrayList<ApproveTodoDetailBean.AttachmentFilesDTO>();
    private ApproveTodoPsFileDownloadAdapter psFileDownloadAdapter3;

    private List<ApproveTodoDetailBean.AttachmentFilesDTO> downPsfile4 = new ArrayList<ApproveTodoDetailBean.AttachmentFilesDTO>();
    private ApproveTodoPsFileDownloadAdapter psFileDownloadAdapter4;

    /**
     * Task id read from the Intent; it is sent as the "id" request parameter and passed on as
     * "contractCode" to the preview screen.
     */
    private String contractCode;
    /**
     * Attachment folder path under external storage, built in initView.
     */
    private String dir_fujian;
    /**
     * Intent extra key that holds the task id.
     */
    private static final String LEAVE_CODE = "todo_code_approve";
    private static final String TASK_STATUS = "task_status";

    @Override
    protected void setRootView() {
        // Inflates the layout whose views the @BindView fields refer to.
        setContentView(R.layout.activity_look_todo_status);
    }

    @Override
    protected void initView() {
        //初始化一定的控件
        mTitle.setText("待办销项");
        // Root download folder: the external storage root plus Constants.YongLvDownload.
        final String dir_root = Environment.getExternalStorageDirectory().getAbsolutePath() +
                File.separator +Constants.YongLvDownload;
        // Attachment subfolder under that root.
        dir_fujian = dir_root + File.separator + "附件";
        File fileDir = new File(dir_fujian);
        //2.判断路径是否存在
        if (!fileDir.exists()) {
            // The boolean result of mkdirs is not checked, so a failure to create the folder goes
            // unreported here.
            fileDir.mkdirs();//创建文件夹
        }
        // Reads the task id before any request, because getFollowingList sends contractCode.
        initIntent();

        // Both adapter setups run before initData starts the request, so the reply can fill lists
        // that are already bound.
        initRcyclerView();
        initPsFileChooseRecyclerView();

        // Builds the record-reason dialog ahead of time so that item clicks only have to show it.
        initBottomDialog();
    }

    //数据源
    private void initIntent() {
        // Null when the launching Intent has no extra under LEAVE_CODE.
        contractCode = getIntent().getStringExtra(LEAVE_CODE);
    }

    /**
     * Sets up the four attachment lists the same way: vertical layout, divider, adapter over its
     * own field list, and a click handler for the preview button.
     */
    private void initPsFileChooseRecyclerView() {
        rvPsfileDownload.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvPsfileDownload.addItemDecoration(new DividerItemDecoration(mContext));
        rvPsfileDownload.setHasFixedSize(true);
        // Adapter wraps downPsfile by reference; getFollowingList fills that list later.
        psFileDownloadAdapter = new ApproveTodoPsFileDownloadAdapter(R.layout.item_psfile_download, downPsfile);
        psFileDownloadAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        psFileDownloadAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the preview child view is handled; clicks on any other child id do nothing.
                switch (view.getId()) {
                    case R.id.tv_contract_preview:
                        //预览
                        psFileDownloadAdapter.notifyDataSetChanged();
                        // Stops on a position past the end of the list, which can happen if the
                        // list changed after the row was drawn.
                        if (downPsfile == null || downPsfile.size() <= position) {
                            showToast("加载出错请重试");
                            return;
                        }

                        // Preview path, used only for non-image files.
                        String pathURL = downPsfile.get(position).getPreviewPath();

                        // Takes the text after the first dot of the suffix: ".pdf" gives "pdf",
                        // and a suffix with no dot gives indexOf -1 + 1 = 0, so the whole suffix
                        // is kept.
                        String fileFormat = downPsfile.get(position).getSuffix().substring(downPsfile.get(position).getSuffix().indexOf(".") + 1);

                        // Comparison is case-sensitive, so "JPG" is not matched and goes to the
                        // document preview branch.
                        if (TextUtils.equals("jpeg", fileFormat) || TextUtils.equals("jpg", fileFormat) || TextUtils.equals("png", fileFormat) || TextUtils.equals("bmp", fileFormat) || TextUtils.equals("gif", fileFormat)){
                            //跳转到查看大图
                            ArrayList<String> imgList = new ArrayList<String>();
                            // Images open from their full path, not from the preview path.
                            imgList.add(downPsfile.get(position).getFullPath());
                            showTransferee(imgList);
                        }else{
                            // Other formats open in PreViewContractActivity with the preview path,
                            // the task id and a fixed operate code.
                            Intent intentPreview = new Intent(AllTodoStatusLookActivity.this, PreViewContractActivity.class);
                            intentPreview.putExtra("filepath", pathURL);
                            intentPreview.putExtra("contractCode", contractCode);
                            intentPreview.putExtra("operateCode", "PD0027");
                            startActivity(intentPreview);
                        }
                        break;
                }
            }

        });
        rvPsfileDownload.setAdapter(psFileDownloadAdapter);

        // Same setup for the handling-result attachments in downPsfile2.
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
                        //预览
                        psFileDownloadAdapter2.notifyDataSetChanged();
                        if (downPsfile2 == null || downPsfile2.size() <= position) {
                            showToast("加载出错请重试");
                            return;
                        }
                        String pathURL = downPsfile2.get(position).getPreviewPath();

                        String fileFormat = downPsfile2.get(position).getSuffix().substring(downPsfile2.get(position).getSuffix().indexOf(".") + 1);

                        if (TextUtils.equals("jpeg", fileFormat) || TextUtils.equals("jpg", fileFormat) || TextUtils.equals("png", fileFormat) || TextUtils.equals("bmp", fileFormat) || TextUtils.equals("gif", fileFormat)){
                            //跳转到查看大图
                            ArrayList<String> imgList = new ArrayList<String>();
                            imgList.add(downPsfile2.get(position).getFullPath());
                            showTransferee(imgList);
                        }else{
                            Intent intentPreview = new Intent(AllTodoStatusLookActivity.this, PreViewContractActivity.class);
                            intentPreview.putExtra("filepath", pathURL);
                            intentPreview.putExtra("contractCode", contractCode);
                            intentPreview.putExtra("operateCode", "PD0027");
                            startActivity(intentPreview);
                        }

                        break;
                }
            }

        });
        rvPsfileDownload2.setAdapter(psFileDownloadAdapter2);

        // Same setup for the delay attachments in downPsfile3.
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
                        //预览
                        psFileDownloadAdapter3.notifyDataSetChanged();
                        if (downPsfile3 == null || downPsfile3.size() <= position) {
                            showToast("加载出错请重试");
                            return;
                        }

                        String pathURL = downPsfile3.get(position).getPreviewPath();

                        String fileFormat = downPsfile3.get(position).getSuffix().substring(downPsfile3.get(position).getSuffix().indexOf(".") + 1);

                        if (TextUtils.equals("jpeg", fileFormat) || TextUtils.equals("jpg", fileFormat) || TextUtils.equals("png", fileFormat) || TextUtils.equals("bmp", fileFormat) || TextUtils.equals("gif", fileFormat)){
                            //跳转到查看大图
                            ArrayList<String> imgList = new ArrayList<String>();
                            imgList.add(downPsfile3.get(position).getFullPath());
                            showTransferee(imgList);
                        }else{
                            Intent intentPreview = new Intent(AllTodoStatusLookActivity.this, PreViewContractActivity.class);
                            intentPreview.putExtra("filepath", pathURL);
                            intentPreview.putExtra("contractCode", contractCode);
                            intentPreview.putExtra("operateCode", "PD0027");
                            startActivity(intentPreview);
                        }
                        break;
                }
            }

        });
        rvPsfileDownload3.setAdapter(psFileDownloadAdapter3);

        // Same setup for the cancel attachments in downPsfile4.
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
                        //预览
                        psFileDownloadAdapter4.notifyDataSetChanged();
                        if (downPsfile4 == null || downPsfile4.size() <= position) {
                            showToast("加载出错请重试");
                            return;
                        }

                        String pathURL = downPsfile4.get(position).getPreviewPath();

                        String fileFormat = downPsfile4.get(position).getSuffix().substring(downPsfile4.get(position).getSuffix().indexOf(".") + 1);

                        if (TextUtils.equals("jpeg", fileFormat) || TextUtils.equals("jpg", fileFormat) || TextUtils.equals("png", fileFormat) || TextUtils.equals("bmp", fileFormat) || TextUtils.equals("gif", fileFormat)){
                            //跳转到查看大图
                            ArrayList<String> imgList = new ArrayList<String>();
                            imgList.add(downPsfile4.get(position).getFullPath());
                            showTransferee(imgList);
                        }else{
                            Intent intentPreview = new Intent(AllTodoStatusLookActivity.this, PreViewContractActivity.class);
                            intentPreview.putExtra("filepath", pathURL);
                            intentPreview.putExtra("contractCode", contractCode);
                            intentPreview.putExtra("operateCode", "PD0027");
                            startActivity(intentPreview);
                        }
                        break;
                }
            }

        });
        rvPsfileDownload4.setAdapter(psFileDownloadAdapter4);
    }

    /**
     * Opens the full-size image viewer at index 0. Any exception from the call is caught and
     * logged, so a failure does not close the screen.
     */
    private void showTransferee(ArrayList<String> imgList){
        try {
            LogUtils.i("查看的大小：" + imgList.size());
            // An empty list opens nothing.
            if(imgList.size() > 0){
                //预览文件
                ShowOriginPicActivity.navigateTo(mContext, imgList, 0);
            }
        } catch (Exception e) {
            // Logs the stack trace and a message, then returns normally.
            e.printStackTrace();
            LogUtils.e("可能空指针。。。");
        }
    }

    /**
     * Record list: default vertical layout, slide-in animation, and nested scrolling turned off so
     * that the outer NestedScrollView handles all scrolling.
     */
    private void initRcyclerView() {
        mAdapter = new ContractDetilApproversAdapter(dataList);
        final LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false); //禁止recyclerView抢占焦点，解决与scrollView的冲突
    }

    /**
     * Bottom-gravity dialog with a header, a content holder and a footer. The header and content
     * TextViews are filled later by showBottomDialog.
     */
    private void initBottomDialog() {
        bottomDialog = DialogPlus.newDialog(this).
                setHeader(R.layout.holder_headview_leave).
                setContentHolder(new ViewHolder(R.layout.holder_view_leave_advice_ps)).
                setFooter(R.layout.bottom_qrcode_dialog).setGravity(Gravity.BOTTOM).
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        // Only the close view dismisses it from the click listener;
                        // setCancelable(true) further down also lets it be cancelled without that
                        // button.
                        if (view.getId() == R.id.qrcodedialog_close) {
                            dialog.dismiss();
                        }
                    }
                }).setExpanded(false).setCancelable(true).create();
    }

    @Override
    protected void initData() {
        // Starts the single detail request; there is no paging or refresh beyond this call.
        getFollowingList();
    }

    @Override
    protected void initListen() {
        // Needs mAdapter, which initRcyclerView creates.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes dataList, the same list the adapter draws.
                ContractDetilApproversList bean = dataList.get(position);
                // Records without a back reason open no dialog.
                if (TextUtils.isEmpty(bean.getBackReason())) {
                    return; //不弹窗
                } else {
                    showBottomDialog(position, bean);
                }
            }
        });
    }

    /**
     * 获取审批进度
     */
    private void getFollowingList() {
        // Credentials come from SPUtils and default to empty strings when they are not stored.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

        // With no network, only a toast is shown and no request is sent.
        if (RxNetUtils.isAvailable(mContext)) {
            // The progress dialog is hidden in both onError and onResponse.
            showPDialog();

            // Form POST with username, accessKey and the task id.
            OkHttpUtils.post().url(Constants.todo_look)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("id", contractCode)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Logs the failure, hides the progress dialog and shows the exception
                            // message as a toast.
                            LogUtils.e(e.getMessage());
                            hidePDialog();
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            hidePDialog();
                            // An empty body or a body that fails isGoodJson is ignored, and the
                            // screen stays as it was.
                            if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                                JSONObject obj = JSON.parseObject(response);
                                // resCode "0" is success and "1" opens the login dialog; any other
                                // code only shows resMsg.
                                String resCode = obj.getString("resCode");
                                String resMsg = obj.getString("resMsg");
                                if (TextUtils.equals("0", resCode)) {
                                    // The "obj" field is taken as a string and parsed a second
                                    // time with Gson into the typed bean.
                                    String data = obj.getString("obj");
                                    ApproveTodoDetailBean bean = new Gson().fromJson(data, ApproveTodoDetailBean.class);

                                    String name = bean.getName();  //任务名称
                                    String department = bean.getOfficeName(); //部门名称
                                    String createTime = bean.getStartDate(); //创建时间
                                    String endTime = bean.getEndDate();  //结束时间
                                    String context = bean.getTaskDesc();  //工作内容
                                    String achievement = bean.getMarkResult();  //工作成果
                                    String handleRecords = bean.getResultDesc();  //办理记录
                                    // Delay values stay empty unless the reply has a current delay
                                    // info object.
                                    String delayTitle = "";  //延期时间
                                    String delayReason = "";  //延期原因
                                    String stopReason = bean.getCancelReason(); //终止原因
                                    // A null or empty add-sign value becomes "", so the isEmpty
                                    // check below decides visibility.
                                    String addSign = TextUtils.isEmpty(bean.getAddSignDesc())? "" : bean.getAddSignDesc(); //加签

                                    // The list is cleared and refilled only when the reply has
                                    // attachments. Visibility and the notify run once, on the last
                                    // iteration, so one attachment (size 1) triggers them at i ==
                                    // 0.
                                    if (bean.getTaskAttachmentFiles() != null && bean.getTaskAttachmentFiles().size() > 0) {
                                        if (downPsfile != null) downPsfile.clear();
                                        for (int i = 0; i < bean.getTaskAttachmentFiles().size(); i++) {
                                            downPsfile.add(bean.getTaskAttachmentFiles().get(i));
                                            if(i == bean.getTaskAttachmentFiles().size() - 1){
                                                if(downPsfile.size() > 0){
                                                    rvPsfileDownload.setVisibility(View.VISIBLE);
                                                }else{
                                                    rvPsfileDownload.setVisibility(View.GONE);
                                                }
                                                psFileDownloadAdapter.notifyDataSetChanged();
                                            }
                                        }
                                    }

                                    // The handling section and its attachments appear only when
                                    // the result description has text.
                                    if (!TextUtils.isEmpty(handleRecords)) {
                                        tvTodoHandleRecords.setText(handleRecords);
                                        llTodoHandle.setVisibility(View.VISIBLE);
                                        if (bean.getResultAttachmentFiles() != null && bean.getResultAttachmentFiles().size() > 0) {
                                            if (downPsfile2 != null) downPsfile2.clear();
                                            for (int i = 0; i < bean.getResultAttachmentFiles().size(); i++) {
                                                downPsfile2.add(bean.getResultAttachmentFiles().get(i));
                                                if(i == bean.getResultAttachmentFiles().size() - 1){
                                                    // Notifies once, after the last result attachment
                                                    // has been added.
                                                    psFileDownloadAdapter2.notifyDataSetChanged();
                                                    if(downPsfile2 != null && downPsfile2.size() > 0){
                                                        rvPsfileDownload2.setVisibility(View.VISIBLE);
                                                    }else{
                                                        rvPsfileDownload2.setVisibility(View.GONE);
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        llTodoHandle.setVisibility(View.GONE);
                                    }

                                    // This section depends on the delay info object being present,
                                    // not on its fields, so empty date or reason texts can still
                                    // show.
                                    if (bean.getCurrentDelayInfo() != null) {
                                        delayTitle = bean.getCurrentDelayInfo().getEndDate();
                                        delayReason = bean.getCurrentDelayInfo().getReason();
                                        tvTodoDelaytime.setText(delayTitle);
                                        tvTodoDelayReason.setText(delayReason);
                                        llTodoDelay.setVisibility(View.VISIBLE);
                                        if (bean.getCurrentDelayInfo().getAttachmentFiles() != null && bean.getCurrentDelayInfo().getAttachmentFiles().size() > 0) {
                                            if (downPsfile3 != null) downPsfile3.clear();
                                            for (int i = 0; i < bean.getCurrentDelayInfo().getAttachmentFiles().size(); i++) {
                                                // Copies delay attachments into downPsfile3;
                                                // visibility is set on the last iteration.
                                                downPsfile3.add(bean.getCurrentDelayInfo().getAttachmentFiles().get(i));
                                                if(i == bean.getCurrentDelayInfo().getAttachmentFiles().size() - 1){
                                                    psFileDownloadAdapter3.notifyDataSetChanged();
                                                    if(downPsfile3 != null && downPsfile3.size() > 0){
                                                        rvPsfileDownload3.setVisibility(View.VISIBLE);
                                                    }else{
                                                        rvPsfileDownload3.setVisibility(View.GONE);
                                                    }
                                                }
                                            }
                                        }

                                    } else {
                                        llTodoDelay.setVisibility(View.GONE);
                                    }

                                    // The stop section and its attachments appear only when the
                                    // cancel reason has text.
                                    if (!TextUtils.isEmpty(stopReason)) {
                                        tvTodoStopReason.setText(stopReason);
                                        llTodoStop.setVisibility(View.VISIBLE);

                                        if (bean.getCancelAttachmentFiles() != null && bean.getCancelAttachmentFiles().size() > 0) {
                                            if (downPsfile4 != null) downPsfile4.clear();
                                            for (int i = 0; i < bean.getCancelAttachmentFiles().size(); i++) {
                                                // Copies cancel attachments into downPsfile4; the
                                                // notify and visibility are set at the last index.
                                                downPsfile4.add(bean.getCancelAttachmentFiles().get(i));
                                                if(i == bean.getCancelAttachmentFiles().size() - 1){
                                                    psFileDownloadAdapter4.notifyDataSetChanged();
                                                    if(downPsfile4 != null && downPsfile4.size() > 0){
                                                        rvPsfileDownload4.setVisibility(View.VISIBLE);
                                                    }else{
                                                        rvPsfileDownload4.setVisibility(View.GONE);
                                                    }
                                                }
                                            }
                                        }

                                    } else {
                                        llTodoStop.setVisibility(View.GONE);
                                    }

                                    if (!TextUtils.isEmpty(addSign)) {

                                        // Real newlines become <br/> because Html.fromHtml
                                        // otherwise collapses them into spaces.
                                        addSign = addSign.replaceAll("\n", "<br/>");

                                        Spanned spanned2;
                                        // The flag-taking fromHtml overload exists only from API
                                        // 24; older devices use the one-argument form.
                                        if (Build.VERSION.SDK_INT >= 24) {
                                            spanned2 = Html.fromHtml(addSign, Html.FROM_HTML_MODE_COMPACT);
                                        } else {
                                            spanned2 = Html.fromHtml(addSign);
                                        }
                                        // Copied into a mutable builder so that link spans can be
                                        // swapped and characters replaced.
                                        SpannableStringBuilder spannableString2 = new SpannableStringBuilder(spanned2);
                                        // 获取所有的链接
                                        URLSpan[] urls2 = spannableString2.getSpans(0, spanned2.length(), URLSpan.class);
                                        // Escaped sequences are turned into real breaks only when
                                        // the text has no links.
                                        if (urls2.length == 0) {
                                            // Replaces each two-character backslash-n with a real
                                            // newline, so "a\nb" written with a literal backslash
                                            // becomes a and b on two lines; each search resumes at
                                            // i + 1 because the text just shrank by one character.
                                            for (int i = spannableString2.toString().indexOf("\\n"); i >= 0; i = spannableString2.toString().indexOf("\\n", i + 1)) spannableString2.replace(i, i + 2, "\n");
                                            // Same replacement for backslash-r sequences.
                                            for (int i = spannableString2.toString().indexOf("\\r"); i >= 0; i = spannableString2.toString().indexOf("\\r", i + 1)) spannableString2.replace(i, i + 2, "\r");
                                        }
                                        // 循环遍历并把它们修改为我们需要的ClickableSpan
                                        for (URLSpan span : urls2) {
                                            // Swaps each URLSpan for a ClickableSpan over the same
                                            // range.
                                            setLinkClickable(spannableString2, span);
                                        }
                                        for (URLSpan span : urls2) {
                                            setLinkClickable(spannableString2, span);
                                        }

                                        // LinkMovementMethod is needed for the ClickableSpans to
                                        // receive taps.
                                        tvAddSign.setMovementMethod(LinkMovementMethod.getInstance());
                                        tvAddSign.setText(spannableString2);
                                        llTodoAddSign.setVisibility(View.VISIBLE);
                                    } else {
                                        llTodoAddSign.setVisibility(View.GONE);
                                    }

                                    // Basic fields are set after the sections are built, whether
                                    // or not the values are empty.
                                    tvTodoName.setText(name);
                                    tvTodoDepartment.setText(department);
                                    tvTodoCreattime.setText(createTime);
                                    tvTodoEndtime.setText(endTime);
                                    tvTodoContent.setText(context);
                                    tvTodoAchievement.setText(achievement);

                                    // The record list is rebuilt only when the reply has a records
                                    // list; an empty list clears dataList and leaves the adapter
                                    // showing nothing.
                                    if (bean.getRecords() != null) {
                                        if (dataList != null) dataList.clear();
                                        List<ContractDetilApproversList> lists = bean.getRecords();
                                        if (lists != null && lists.size() > 0) {
                                            if (dataList != null) dataList.clear();
                                            for (int i = 0; i < lists.size(); i++) {
                                                ContractDetilApproversList beanItemData = lists.get(i);
                                                ContractDetilApproversList itemData = new ContractDetilApproversList();
                                                // Checks run in order, so a type text that contains
                                                // the rejection word gets 0 even if it also contains
                                                // one of the in-progress words checked next.
                                                if (beanItemData.getType() != null && beanItemData.getType().contains("驳回")) {
                                                    itemData.setItemType(0);
                                                } else if ((beanItemData.getType() != null && beanItemData.getType().contains("审批中")) ||
                                                        (beanItemData.getType() != null && beanItemData.getType().contains("待审批")) ||
                                                        (beanItemData.getType() != null && beanItemData.getType().contains("待签收")) ||
                                                        (beanItemData.getType() != null && beanItemData.getType().contains("重新调整中")) ||
                                                        (beanItemData.getType() != null && beanItemData.getType().contains("办理中"))) {
                                                    // Type texts that contain any of the in-progress or
                                                    // waiting words get 5.
                                                    itemData.setItemType(5);
                                                } else {
                                                    // Every other type, including a null type, gets 1.
                                                    itemData.setItemType(1);
                                                }
                                                // Fields are copied into a new object that carries
                                                // the computed item type, instead of reusing the
                                                // parsed record.
                                                itemData.setName(beanItemData.getName());
                                                itemData.setTime(beanItemData.getTime());
                                                itemData.setType(beanItemData.getType());
                                                itemData.setBackReason(beanItemData.getBackReason());
                                                itemData.setReasonTitle(beanItemData.getReasonTitle());
                                                dataList.add(itemData);
                                            }
                                        }
                                        // One refresh after the whole list is built.
                                        mAdapter.notifyDataSetChanged();
                                        // Returns the page to the top after the record list
                                        // changes height.
                                        myScrollView.smoothScrollTo(0, 0);
                                    }

                                } else if (TextUtils.equals("1", resCode)) {
                                    // Code "1" shows the message and then the login dialog.
                                    showToast(resMsg);
                                    showLoginDialog(AllTodoStatusLookActivity.this);
                                } else {
                                    showToast(resMsg);
                                }
                            }
                        }
                    });
        } else {
            // No network: shows a toast and sends no request.
            showNetErrorToast();
        }
    }


    /**
     * Back button in the included title bar.
     */
    @OnClick({R.id.include_head_goback})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                // Closes the screen, then runs the base class exit animation.
                finish();
                backOutAnimation();
                break;
        }
    }

    /**
     * Puts the record's reason title in the dialog header and its back reason in the content
     * holder, then shows the dialog that initBottomDialog built.
     */
    private void showBottomDialog(int position, ContractDetilApproversList info) {
        String backReason = info.getBackReason();
        String reasonTitle = info.getReasonTitle();
        // Header and holder views come from the dialog layouts set in initBottomDialog.
        TextView tvtitle = (TextView) bottomDialog.getHeaderView().findViewById(R.id.tv_bottomDialog_title);
        TextView tvCoutent = (TextView) bottomDialog.getHolderView().findViewById(R.id.tv_bottomDialog_content);
        tvtitle.setText(reasonTitle);
        tvCoutent.setText(backReason);
        bottomDialog.show();

    }

    /**
     * Replaces one URLSpan with a ClickableSpan that shows the URL in a toast instead of opening
     * it, keeping the original start, end and flags.
     */
    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan) {
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        // getSpanStart returns -1 for a span that is no longer attached to the builder, such as
        // one already replaced; nothing is changed then.
        if (start < 0) {
            return;
        }
        // The old span is removed first, so only the new span handles the tap.
        clickableHtmlBuilder.removeSpan(urlSpan);
        ClickableSpan clickableSpan = new ClickableSpan() {
            public void onClick(View view) {
                // A tap shows the link address as a toast, and nothing is opened.
                String url = urlSpan.getURL();
                showToast(url);
            }


            public void updateDrawState(TextPaint ds) {
                // Link text is drawn without an underline.
                ds.setUnderlineText(false);
            }
        };
        // Reuses the original range and flags so the clickable area matches the link text exactly.
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
    }
}
