/*
 * Shows the detail of one sign-report approval and lets the current approver act on it. initView
 * reads the record id, task id, attachment name and task status from the launching intent, then
 * builds the step list and a reusable bottom dialog. initData posts the ids with the stored
 * username and access key, fills the header fields and appends the returned step log to the list.
 * Tapping a step with remarks shows them in the dialog. The header's right action downloads the
 * Excel attachment and opens it in a viewer app. Agree and reject open ApproveAdviceActivity with
 * the same ids and an advice type of 1 or 0.
 */
package info.jalnoria.taurus.ui.activity.approve;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.approve.ApproveSignStatusAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.approve.ApproverInfosBean;
import info.jalnoria.taurus.entity.approve.ButtonListBean;
import info.jalnoria.taurus.entity.leave.SignStatusList;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.StringCutLast2;
import info.jalnoria.taurus.utils.TimeUtil;
import info.jalnoria.taurus.utils.VerificateFailedUtil;
import info.jalnoria.taurus.utils.text_drawable.TextDrawableUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ApproveSignStatusActivity extends SwipeBackBaseActivity {
    @BindView(R.id.lv_status_contact)
    RecyclerView mRecyclerView;
    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.include_head_right)
    TextView mRight;
    @BindView(R.id.status_scrollview)
    NestedScrollView myScrollView;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.btn_agree)
    Button btnAgree;
    @BindView(R.id.btn_reject)
    Button btnReject;
    @BindView(R.id.include_head_progress)
    TextView includeHeadProgress;
    @BindView(R.id.include_head_goback)
    LinearLayout includeHeadGoback;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.uname)
    TextView tv_uname;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.tv_status_num)
    TextView tvStatusNum;
    @BindView(R.id.tv_status_company)
    TextView tvStatusCompany;
    @BindView(R.id.tv_status_timelong)
    TextView tvStatusTimelong;
    @BindView(R.id.tv_status_timeUnit)
    TextView tvStatusTimeUnit;
    @BindView(R.id.tv_status_reason)
    TextView tvStatusReason;
    @BindView(R.id.tv_report_je)
    TextView tvReportJe;
    @BindView(R.id.tv_real_je)
    TextView tvRealJe;
    @BindView(R.id.tv_sijn_remakes)
    EditText tvSijnRemakes;
    @BindView(R.id.img_approve_status)
    ImageView imgApproveStatus;

    /**
     * Extra keys written by enterIn and read back by initIntent. The keys "excelName" and
     * "ApproveCheckType" are written as literals in both places, so a rename must change both
     * places.
     */
    private static final String LEAVE_CODE = "leave_code_approve";
    private static final String TASK_CODE = "task_code_approve";
    private static final String TASK_STATUS = "task_status";
    private String leaveCode;
    private String taskCode;
    /**
     * Backing list handed to the adapter. Click handling indexes it by adapter position, so it
     * must remain the same instance the adapter holds: responses add into it rather than replacing
     * it.
     */
    private List<SignStatusList> dataList = new ArrayList<>();
    private ApproveSignStatusAdapter mAdapter;

    private DialogPlus bottomDialog;
    private List<ApproverInfosBean> mApproverEntityList;
    private List<ButtonListBean> mEntityList;
    /**
     * These start as empty strings, so the advice bundle carries "" rather than null unless they
     * are assigned.
     */
    private String nextApproverName = "";
    private String nextTaskTitle = "";
    private String excelName;
    String approversIds;
    /**
     * This default of "" is overwritten in initIntent by getStringExtra, which yields null when
     * the extra is absent.
     */
    private String approveCheckType = "";

    /**
     * 从给定页面跳转进入该页面
     *
     * @param context  上下文
     */
    public static void enterIn(Context context, String excelName, String leaveCode, String taskCode, int taskStatus, String approveCheckType) {
        // taskStatus only controls the bottom bar in initIntent: 1 shows agree and reject, and any
        // other value hides them.
        Intent intent = new Intent(context, ApproveSignStatusActivity.class);
        intent.putExtra(TASK_STATUS, taskStatus);
        intent.putExtra(LEAVE_CODE, leaveCode);
        intent.putExtra(TASK_CODE, taskCode);
        intent.putExtra("excelName", excelName);
        intent.putExtra("ApproveCheckType", approveCheckType);
        context.startActivity(intent);
    }


    @Override
    protected void initView() {
        mTitle.setText("减免签报审批");
        mRight.setText("查看详情");
        // Order matters here. initIntent needs the bound views, and listen attaches to mAdapter,
        // which initRcyclerView creates. The dialog must also exist before any item click calls
        // showBottomDialog.
        initIntent();
        initRcyclerView();
        initBottomDialog();
        listen();
    }

    private void listen() {
        // Reacts to clicks on an item's child views. Steps whose remarks are null or empty are
        // ignored, so only steps with an opinion open the dialog.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(
                    BaseQuickAdapter adapter, View view, int position) {
                // 获取位置position上面的数据对象
                SignStatusList dataBean = dataList.get(position);
                String remarks = dataBean.getRemarks();
                if (!TextUtils.isEmpty(remarks)) {
                    showBottomDialog(position, dataBean);
                }
            }
        });
    }

    private void initIntent() {
        // When taskCode is absent it falls back to "", so it can still be posted as currentLogId
        // and bundled. leaveCode gets no such default.
        leaveCode = getIntent().getStringExtra(LEAVE_CODE);
        taskCode = getIntent().getStringExtra(TASK_CODE);
        excelName = getIntent().getStringExtra("excelName");
        if (taskCode == null) {
            taskCode = "";
        }
        approveCheckType = getIntent().getStringExtra("ApproveCheckType");
        // A missing status reads as 0, which hides the action bar. For example, a status of 2 also
        // hides it.
        int taskStatus = getIntent().getIntExtra(TASK_STATUS, 0);
        if (1 == taskStatus) {
            ll_bottom.setVisibility(View.VISIBLE);
            btnAgree.setText("同意");
            btnReject.setText("拒绝");
        } else {
            ll_bottom.setVisibility(View.GONE);
        }
    }

    private void initRcyclerView() {
        // The adapter holds dataList itself, so the later addAll followed by notifyDataSetChanged
        // is enough to redraw the rows.
        mAdapter = new ApproveSignStatusAdapter(R.layout.item_approce_leave_status, dataList);
        LinearLayoutManager llmanager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(llmanager);
        mRecyclerView.setHasFixedSize(true);//设置为true，提高性能
        mAdapter.openLoadAnimation(3);
        mRecyclerView.setAdapter(mAdapter);
        // Disabling nested scrolling lets the list scroll together with the enclosing
        // NestedScrollView instead of inside it.
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_approve_sign_status);
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void initData() {
        getFollowingList();
    }

    private void getFollowingList() {
        LogUtils.w(Constants.undo_signapprovedetail);
        LogUtils.w(leaveCode);
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        String url = Constants.undo_signapprovedetail;
        // With no network the method returns silently: no progress dialog, no request and no
        // message.
        if (RxNetUtils.isAvailable(mContext)) {
            // The progress dialog opened here is hidden in both callbacks, including when the
            // response is later ignored.
            showPDialog();
            OkHttpUtils
                    .post()
                    .url(url)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("id", leaveCode)
                    .addParams("currentLogId", taskCode)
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
                            // An empty body, or one that fails isGoodJson, is dropped without any
                            // message to the user.
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                JSONObject object = JSON.parseObject(response);
                                String resCode = object.getString("resCode");
                                String resMsg = object.getString("resMsg");
                                // Only a resCode of exactly "0" counts as success. Any other
                                // value, including a missing one, goes to VerificateFailedUtil
                                // along with resMsg.
                                if ("0".equals(resCode)) {
                                    //解析数据
                                    JSONObject obj = object.getJSONObject("obj");
                                    String symbol = obj.getString("symbol");
                                    obj.getString("customerName");
                                    obj.getString("feeName");
                                    obj.getString("startskrqDate");
                                    obj.getString("endskrqDate");
                                    // reportDate arrives as a number and is formatted by
                                    // TimeUtil.getDateMillsWithLong for the time field.
                                    long reportDate = obj.getLong("reportDate");
                                    String reason = obj.getString("zjCnyJe");
                                    String name = obj.getString("draftName");
                                    String reportJe = obj.getString("reportJe");
                                    String realJe = obj.getString("realJe");
                                    String sijnRemakes = obj.getString("sijnRemakes");
                                    tvStatusTimelong.setText(TimeUtil.getDateMillsWithLong(reportDate));
                                    // The amounts are shown exactly as the server sent them, with
                                    // the currency character appended as text and no number
                                    // formatting. tvStatusReason shows zjCnyJe.
                                    tvStatusReason.setText(reason + "元");
                                    tvReportJe.setText(reportJe + "元");
                                    tvRealJe.setText(realJe + "元");
                                    // When sijnRemakes is empty, the EditText keeps whatever text
                                    // it already had.
                                    if (!TextUtils.isEmpty(sijnRemakes)) {
                                        tvSijnRemakes.setText(sijnRemakes);
                                    }
                                    // The step log is read as a raw JSON string and parsed
                                    // separately below into SignStatusList objects.
                                    String chargeProcessLogList = obj.getString("chargeProcessLogList");
                                    tv_uname.setText(name);
                                    // The avatar is a circle drawable built from
                                    // StringCutLast2.getResult(name) and two colour resources. An
                                    // empty or null name falls back to the default_error image.
                                    if (!TextUtils.isEmpty(name)) {
                                        Drawable textDrawable = null;
                                        textDrawable = TextDrawableUtil.getCircleDrawable(StringCutLast2
                                                .getResult(name), R.color.theme_color, R.color.white
                                        );
                                        imgHead.setImageDrawable(textDrawable);
                                    } else {
                                        imgHead.setImageResource(R.mipmap.default_error);
                                    }
                                    tvStatusCompany.setText(symbol);

                                    if (!TextUtils.isEmpty(chargeProcessLogList)) {
                                        List<SignStatusList> signStatusLists = JSON.parseArray(chargeProcessLogList, SignStatusList.class);
                                        // Steps are appended to the existing rows, not substituted
                                        // for them, and the adapter is then told to redraw
                                        // everything.
                                        dataList.addAll(signStatusLists);
                                        mAdapter.notifyDataSetChanged();
                                        // Scrolls the outer view back to the top once the list has
                                        // grown.
                                        myScrollView.smoothScrollTo(0, 0);
                                    }
                                } else {
                                    VerificateFailedUtil.alertServerError2Login(mContext,
                                            resMsg);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Handles clicks for the four views wired in the binding class and branches on the view id.
     */
    @OnClick({R.id.include_head_goback, R.id.include_head_right, R.id.btn_agree, R.id.btn_reject})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                finish();
                // The exit transition is applied right after finish, which is what lets the close
                // be animated.
                backOutAnimation();
                break;
            case R.id.include_head_right:
                // The download URL is Constants.imgbase plus the signReport path plus excelName.
                // The file is saved under external storage in Constants.YongLvDownload, in a
                // subfolder, keeping the same file name.
                String filePath = Constants.imgbase + "/upload/signReport/" + excelName;
                String rootDir = Environment.getExternalStorageDirectory().getAbsolutePath() +
                        File.separator + Constants.YongLvDownload;
                String fileDir = rootDir + File.separator + "附件";
                String fileName = excelName;
                // FileCallBack writes the body into fileDir/fileName and passes the resulting File
                // to onResponse. Unlike the detail request, there is no network check and no
                // progress dialog here.
                OkHttpUtils
                        .get()
                        .url(filePath)
                        .build()
                        .execute(new FileCallBack(fileDir, fileName) {

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                showToast("下载失败，请重试");
                            }

                            @Override
                            public void onResponse(File response, int id) {
                                try {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    String filePath = response.getAbsolutePath();
                                    File filess = new File(filePath);
                                    Uri uri;
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        uri = FileProvider.getUriForFile(mContext,
                                                mContext.getPackageName() + ".provider.FileProvider", filess);
                                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    } else {
                                        uri = Uri.fromFile(response);
                                    }
                                    // The MIME type is always the Excel type, whatever the
                                    // downloaded file's extension.
                                    intent.setDataAndType(uri,
                                            "application/vnd.ms-excel");
                                    startActivity(intent);
                                } catch (Exception e) {
                                    showToast("没有找到打开该文件的应用程序");
                                }
                            }
                        });
                break;
            case R.id.btn_agree:
                // Agree passes advice type 1 and reject passes 0. Both follow the same route
                // through goToApproveAdvice.
                goToApproveAdvice(1);
                break;
            case R.id.btn_reject:
                goToApproveAdvice(0);
                break;
            default:

                break;
        }
    }

    /**
     * 减免模块的接口
     *
     * @param adviceType 建议类型
     * @param btnId      建议按钮id
     */
    private void goToApproveAdviceV2(int adviceType, String btnId) {
        // This differs from goToApproveAdvice in two ways: it sends operateCode PD001, and it
        // includes the button id and mApproverEntityList serialised as JSON, but only when btnId
        // is non-empty.
        Bundle bundle = new Bundle();
        bundle.putString("operateCode", "PD001");
        bundle.putString("leaveCode", leaveCode);
        bundle.putString("taskCode", taskCode);
        bundle.putInt("advice_type", adviceType);
        if (!TextUtils.isEmpty(btnId)) {
            bundle.putString("btnId", btnId);
            bundle.putString("approvelist", JSON.toJSONString(mApproverEntityList));
        }
        // 传递下一个节点名称，和下一个审批人名称
        bundle.putString("nextTaskTitle", nextTaskTitle);
        bundle.putString("nextApproverName", nextApproverName);
        bundle.putString("approversIds", approversIds);
        bundle.putString("ApproveCheckType", approveCheckType);
        // Starts the advice screen first, then applies the entry transition.
        ApproveAdviceActivity.enterInto(mContext, adviceType, bundle);
        enterBeginAnimation();
    }

    /**
     * 减免模块的接口
     *
     * @param adviceType 建议类型
     */
    private void goToApproveAdvice(int adviceType) {
        Bundle bundle = new Bundle();
        // Same bundle keys as goToApproveAdviceV2, but with operateCode CP001 and no button or
        // approver list.
        bundle.putString("operateCode", "CP001");
        bundle.putString("leaveCode", leaveCode);
        bundle.putString("taskCode", taskCode);
        bundle.putInt("advice_type", adviceType);
        // 传递下一个节点名称，和下一个审批人名称
        bundle.putString("nextTaskTitle", nextTaskTitle);
        bundle.putString("nextApproverName", nextApproverName);
        bundle.putString("approversIds", approversIds);
        bundle.putString("ApproveCheckType", approveCheckType);
        ApproveAdviceActivity.enterInto(mContext, adviceType, bundle);
        enterBeginAnimation();
    }

    private void showBottomDialog(int postion, SignStatusList dataBean) {
        // Reuses the single dialog built in initBottomDialog. The header title and content text
        // are rewritten on every call, so earlier remarks never linger.
        String remarks = dataBean.getRemarks();
        TextView tv_bottomDialog_title = (TextView) bottomDialog.getHeaderView().findViewById(R.id.tv_bottomDialog_title);
        TextView tv_bottomDialog_content = (TextView) bottomDialog.getHolderView().findViewById(R.id.tv_bottomDialog_content);
        tv_bottomDialog_title.setText("审批意见");
        tv_bottomDialog_content.setText(remarks);
        bottomDialog.show();
    }

    private void initBottomDialog() {
        // Built once, with a header, a content holder and a footer layout, anchored to the bottom.
        // Only the view with id qrcodedialog_close dismisses it through the listener. Because it
        // is cancelable, it can also be closed without that view.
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


}
