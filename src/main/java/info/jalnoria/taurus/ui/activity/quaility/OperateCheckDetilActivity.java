/*
 * Shows one inspection-quality problem record passed in through the intent and lets the user act
 * on it according to its numeric status: sign for it, submit rectification photos with a note,
 * appeal, or, as an approver, accept or reject a result, an appeal or an extension request.
 * initView reads the record and the intent flags, then picks button labels and which panels and
 * image grids show. onClick and the reason dialog route each button press by the current status to
 * one of the POST helpers. Every request sends the stored username and accessKey, and a
 * temporaryFlag of "2" swaps each action endpoint, though not the photo upload, for its
 * engineering variant. A successful audit, appeal or rectification posts Event_Refresh_Todo(true)
 * on EventBus and closes the screen, while a successful sign switches this screen into
 * rectification mode in place.
 */
package info.jalnoria.taurus.ui.activity.quaility;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.LocationClient;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hui.util.log.LogUtils;
import com.kale.activityoptions.ActivityCompatICS;
import com.kale.activityoptions.ActivityOptionsCompatICS;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.nanchen.compresshelper.CompressHelper;
import com.vondear.rxtools.RxFileUtils;
import com.vondear.rxtools.RxImageUtils;
import com.vondear.rxtools.RxNetUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.config.PermissionsConfig;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.ResultPicEntity;
import info.jalnoria.taurus.entity.check.CheckDetailEnity;
import info.jalnoria.taurus.event.Event_Refresh_Todo;
import info.jalnoria.taurus.ui.activity.showPicPop.ShowOriginPicActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.ui.water_camera.WaterCameraUtil;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.TimeUtil;
import info.jalnoria.taurus.utils.glide.GlideLoadUtils;
import info.jalnoria.taurus.utils.imgpicker.ImgPickerInitUtil;
import info.jalnoria.taurus.utils.json_util.GsonUtil;
import info.jalnoria.taurus.widget.VariedTextString;
import info.jalnoria.taurus.widget.mydialog.PermissionTipsDialog;
import info.jalnoria.taurus.widget.wxphotopick.ImagePickerWithDeleteAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * mContext, showPDialog, hidePDialog, showToast, isGoodJson and showLoginDialog are not declared
 * here and come from SwipeBackBaseActivity; setRootView, initView, initData and initListen
 * override its hooks.
 */
public class OperateCheckDetilActivity extends SwipeBackBaseActivity {

    @BindView(R.id.include_head_title)
    TextView includeHeadTitle;
    @BindView(R.id.include_head_progress)
    TextView includeHeadProgress;
    @BindView(R.id.include_head_goback)
    LinearLayout includeHeadGoback;
    @BindView(R.id.include_head_right)
    TextView includeHeadRight;
    @BindView(R.id.start_repair_time)
    TextView startRepairTime;
    @BindView(R.id.complain_content)
    TextView complainContent;
    @BindView(R.id.complain_address)
    TextView complainAddress;
    @BindView(R.id.tv_quality_depart)
    TextView tvQualityDepart;
    @BindView(R.id.tv_quality_type)
    TextView tvQualityType;
    @BindView(R.id.tv_submit_user)
    TextView tvSubmitUser;
    @BindView(R.id.reject_reason)
    TextView rejectReason;
    @BindView(R.id.overtime_audit_reason)
    TextView overtimeAuditReason;
    @BindView(R.id.overtime_reject_reason)
    TextView overtimeRejectReason;
    @BindView(R.id.appeal_reject_reason)
    TextView appealRejectReason;
    @BindView(R.id.tv_submit_time)
    TextView tvSubmitTime;

    /**
     * Rectification note: btnExecuteTask sends its text as processResult, and for status 5
     * initView fills it from the record and disables editing.
     */
    @BindView(R.id.orepair_et)
    EditText orepairEt;
    /**
     * Rectification input area; hidden while the record awaits signing and made visible again when
     * btnExecuteSign succeeds.
     */
    @BindView(R.id.repair_other_ll)
    LinearLayout repairOtherLl;
    @BindView(R.id.recyclerView_repair_before)
    RecyclerView recyclerViewRepairBefore;
    @BindView(R.id.ll_operate)
    LinearLayout llOperate;
    @BindView(R.id.complain_user_name)
    TextView complainUserName;
    @BindView(R.id.complain_user_phone)
    TextView complainUserPhone;
    @BindView(R.id.complain_status)
    TextView complainStatus;
    @BindView(R.id.view_point_orepair_before)
    View viewPointOrepairBefore;
    @BindView(R.id.view_color_orepair_before)
    View viewColorOrepairBefore;
    @BindView(R.id.orepair_start_repair)
    TextView orepairStartRepair;
    @BindView(R.id.item_create_date)
    TextView itemCreateDate;

    /**
     * The labels on these buttons change with the status, but onClick and showForceEndDialog
     * decide what a tap does from entity.getStatus() at tap time, not from the label.
     */
    @BindView(R.id.orepair_overtime)
    Button orepairOvertime;
    @BindView(R.id.orepair_reject)
    Button orepairReject;
    @BindView(R.id.orepair_submit)
    Button orepairSubmit;

    @BindView(R.id.recyclerView_repair_detail)
    RecyclerView recyclerViewRepairDetail;
    @BindView(R.id.tv_over_time)
    TextView tvOverTime;

    private ImagePickerWithDeleteAdapter adapter_perimgs;
    private ImagePickerWithDeleteAdapter adapter_before;
    private ImagePickerWithDeleteAdapter adapter_ing;
    private ImagePickerWithDeleteAdapter adapter_after;

    private ArrayList<ImageItem> selImageList_perimgs;
    /**
     * ImageItem objects the user picked for the rectification step; uploadSinglePic sends this
     * list, and the submit branch refuses to start while it is null or empty.
     */
    private ArrayList<ImageItem> selImageList_before;
    private ArrayList<ImageItem> selImageList_ing;
    private ArrayList<ImageItem> selImageList_after;

    ArrayList<String> imgData_perimgs = new ArrayList<>();
    /**
     * Compressed file paths of the same picks, used only for full-screen viewing; onActivityResult
     * appends in the same order as selImageList_before and the delete handler removes the same
     * index from both.
     */
    ArrayList<String> imgData_before = new ArrayList<>();
    ArrayList<String> imgData_ing = new ArrayList<>();
    ArrayList<String> imgData_after = new ArrayList<>();

    /**
     * onActivityResult checks only REQUEST_CODE_SELECT_before and REQUEST_CODE_PREVIEW_before; the
     * picker returns RESULT_CODE_ITEMS for picks and RESULT_CODE_BACK for previews.
     */
    public static final int REQUEST_CODE_SELECT_before = 100;
    public static final int REQUEST_CODE_PREVIEW_before = 101;
    public static final int REQUEST_CODE_SELECT_ing = 102;
    public static final int REQUEST_CODE_PREVIEW_ing = 103;
    public static final int REQUEST_CODE_SELECT_after = 104;
    public static final int REQUEST_CODE_PREVIEW_after = 105;
    /**
     * Position that the item-click handlers treat as a request to pick more images; any other
     * position opens the viewer.
     */
    public static final int IMAGE_ITEM_ADD = -1;

    /**
     * Last list returned by the image picker; replaced on every onActivityResult that carries
     * items.
     */
    ArrayList<ImageItem> images = null;
    private boolean isRepairing;
    private String mTaskType;
    /**
     * The record shown on this screen; its status is read on every button tap, and btnExecuteSign
     * sets it to 1 locally after a successful sign.
     */
    private CheckDetailEnity entity;
    private List<String> imgUrlList = new ArrayList<>();

    /**
     * Holds the path string the upload returns for type 0; btnExecuteTask sends it as
     * successImages, so the upload response must arrive before the task request is built.
     */
    private String beforeResultImgPath = "";//处理前结果图路径

    private String afterResultImgPath = "";
    /**
     * Reset to empty for each image in uploadSinglePic and then filled from that image's name, so
     * it only ever holds the text for the image being watermarked.
     */
    private String address = "";
    private TextView overTimeView;
    private String overTimeDate;
    /**
     * Text typed into the reason dialog; the audit and appeal requests send it under their reason
     * key. It keeps its value between requests, so a request started straight from the submit
     * button sends whatever it holds, initially empty.
     */
    private String rejectResult = "";
    /**
     * Upper bound on images per grid: passed to the picker setup and the adapters, and the
     * picker's select limit is this minus the images already chosen, e.g. 4 − 1 = 3 more.
     */
    private int maxImgCount = 4; //图片张数
    private int color_black;
    private int color_red;
    private int color_green;
    private Drawable drawable_green;
    private String showAuditButton;
    private String dsh;
    /**
     * Read from the extras in initView and may be null; TextUtils.equals treats null as not equal
     * to "2", so the standard endpoints are used then.
     */
    private String temporaryFlag = "";//为"2"时使用工程类接口
    private LocationClient mLocClient;
    private double longitude;
    private double latitude;

    @Override
    protected void setRootView() {
        // The layout must contain every id bound with @BindView, since ButterKnife.bind in
        // onCreate looks each required one up in it.
        setContentView(R.layout.activity_operate_check_detil);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initView() {
        //图片拍摄和选择
        ImgPickerInitUtil.init(maxImgCount, false);
        initColor();
        // Requires extras holding a serialized CheckDetailEnity under "entity"; every later step
        // dereferences it, so a missing bundle or entity throws here.
        Bundle bundle = getIntent().getExtras();
        entity = (CheckDetailEnity) bundle.getSerializable("entity");
        temporaryFlag = bundle.getString("temporaryFlag");
        mTaskType = getIntent().getStringExtra("taskType");
        showAuditButton = getIntent().getStringExtra("showAuditButton");
        dsh = getIntent().getStringExtra("dsh");
        // Semicolon-separated image list attached to the record, shown in the detail grid near the
        // end of this method.
        String attachImgs = entity.getAttachFile();

        // Status picks labels and panels: 0 awaiting sign-off, 1 rectifying, 2, 4 or 7 awaiting
        // approval, 5 awaiting review; any other value skips this block and keeps the layout
        // defaults.
        if (entity.getStatus() == 0) {
            //待签收
            repairOtherLl.setVisibility(View.GONE);//下边整改隐藏
            // onClick's submit branch treats status 0 as a sign request, so this label goes with
            // btnExecuteSign.
            orepairSubmit.setText("签   收");
            initMutiTypeString(5, "问题状态：待签收", complainStatus);
        } else if (entity.getStatus() == 1) {
            //整改中
            refreshDataView();
        } else if (entity.getStatus() == 2 || entity.getStatus() == 4 || entity.getStatus() == 7) {
            //待审批
            orepairSubmit.setText("同  意");
            orepairReject.setVisibility(View.VISIBLE);
            orepairReject.setText("不同意");
            // An empty string makes initRecyclerView_before build the editable picker grid rather
            // than a read-only grid of uploaded images.
            initRecyclerView_before("");
            initMutiTypeString(5, "问题状态：待审批", complainStatus);
            // The appeal text goes into rejectReason; the reject-result block below writes to the
            // same view later, so a non-empty reject result replaces this text.
            if (!TextUtils.isEmpty(entity.getAppealResult())) {
                rejectReason.setVisibility(View.VISIBLE);
                initMutiTypeString(5, "申诉理由：" + entity.getAppealResult(), rejectReason);
            }

        } else if (entity.getStatus() == 5) {
            //待审核
            orepairSubmit.setText("通   过");
            initMutiTypeString(5, "问题状态：待审核", complainStatus);
            orepairReject.setVisibility(View.VISIBLE);
            // Status 5 shows the photos already submitted as successImages in a read-only grid,
            // and the submitted note with editing disabled.
            initRecyclerView_before(entity.getSuccessImages());
            orepairEt.setText(entity.getProcessResult());
            orepairEt.setEnabled(false);
        }
        // The first argument is how many leading characters are greyed and matches each label
        // prefix: "整改期限：" is 5 characters and "问题巡检类：" is 6, so only the label turns grey and the
        // value keeps the normal colour.
        initMutiTypeString(5, "整改期限：" + entity.getRectifyDate(), startRepairTime);
        initMutiTypeString(5, "问题描述：" + entity.getContent(), complainContent);
        initMutiTypeString(5, "位置信息：" + entity.getAddress(), complainAddress);
        initMutiTypeString(5, "巡检项目：" + entity.getOfficeName(), tvQualityDepart);
        initMutiTypeString(6, "问题巡检类：" + entity.getInspectionQualityType(), tvQualityType);
        initMutiTypeString(6, "填 报 人：" + entity.getInitiateName(), tvSubmitUser);

        // The appeal-reject line is nested inside this check, so it only appears when a reject,
        // extension or extension-audit reason is also present.
        if (!TextUtils.isEmpty(entity.getRejectResult()) || !TextUtils.isEmpty(entity.getOverResult()) || !TextUtils.isEmpty(entity.getOverAuditResult())) {
            if (!TextUtils.isEmpty(entity.getRejectResult())) {
                rejectReason.setVisibility(View.VISIBLE);
                initMutiTypeString(7, "整改驳回原因：" + entity.getRejectResult(), rejectReason);
            }
            if (!TextUtils.isEmpty(entity.getOverResult())) {
                overtimeAuditReason.setVisibility(View.VISIBLE);
                initMutiTypeString(5, "延时原因：" + entity.getOverResult(), overtimeAuditReason);
            }
            if (!TextUtils.isEmpty(entity.getOverAuditResult())) {
                overtimeRejectReason.setVisibility(View.VISIBLE);
                initMutiTypeString(7, "延时驳回原因：" + entity.getOverAuditResult(), overtimeRejectReason);
            }
            if (!TextUtils.isEmpty(entity.getAppealRejectResult())) {
                appealRejectReason.setVisibility(View.VISIBLE);
                initMutiTypeString(7, "申诉驳回原因：" + entity.getAppealRejectResult(), appealRejectReason);
            }
        }

        // The extension deadline line appears only when the record carries one.
        if (!TextUtils.isEmpty(entity.getOverDate())) {
            tvOverTime.setVisibility(View.VISIBLE);
            initMutiTypeString(7, "延时截止日期：" + entity.getOverDate(), tvOverTime);
        }
        tvSubmitTime.setText("提报时间：" + entity.getInitiateDate());
        // A span count of 4 shows every attached image; only a span count of 2 would cap the list.
        showRecycleImgs(attachImgs, R.id.recyclerView_repair_detail, 4);

        // Hides both action buttons when dsh is "1" unless showAuditButton is "1"; e.g. dsh "1"
        // with showAuditButton null gives a view-only screen. This runs last, so it overrides any
        // visibility the status branch set above.
        if (!"1".equals(showAuditButton) && "1".equals(dsh)) {
            orepairSubmit.setVisibility(View.GONE);
            orepairReject.setVisibility(View.GONE);
        }
    }

    // 文本开头的 spanEnd 个字符显示为灰色
    private void initMutiTypeString(int spanEnd, String allText, TextView textView) {
        // Example: spanEnd 5 with "延时原因：abc" greys the five label characters and leaves "abc" in
        // the view's own colour.
        VariedTextString variedTextString = VariedTextString.getInstance(allText);
        variedTextString.setTextColor(Color.GRAY, 0, spanEnd);
        variedTextString.setText(textView);
    }

    private void initColor() {
        color_black = getResources().getColor(R.color.text_color_black);
        color_red = getResources().getColor(R.color.text_color_red);
        color_green = getResources().getColor(R.color.green_point);
        drawable_green = getResources().getDrawable(R.drawable.point_green);
    }

    /**
     * Single handler bound by ButterKnife to five views; the reject and submit cases read
     * entity.getStatus() at the moment of the tap, so a successful sign, which sets status 1
     * locally, changes what submit does next.
     */
    @OnClick({R.id.orepair_start_repair, R.id.include_head_goback, R.id.orepair_overtime, R.id.orepair_submit, R.id.orepair_reject})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                finish();
                break;
            case R.id.orepair_start_repair://开始整改按钮。
                isRepairing = true;
                listenRepairing();

                break;
            case R.id.orepair_overtime:
                // Opens QualityAdviceActivity with the record id and temporaryFlag, then finishes
                // this screen, so returning from it does not come back here.
                Intent intent = new Intent(this, QualityAdviceActivity.class);
                intent.putExtra("id", entity.getId());
                intent.putExtra("temporaryFlag", temporaryFlag);
                startActivity(intent);
                finish();
                break;
            case R.id.orepair_reject://驳回按钮，一般中又当了申诉和延期，
                // Status 1 opens an appeal dialog and 4 or 7 an extension-reject dialog; any other
                // status opens a plain reject dialog, which showForceEndDialog still routes by
                // status (2 to the appeal audit, the rest to btnExecLeader("1")).
                if (entity.getStatus() == 1) {
                    //整改人申诉
                    showForceEndDialog("申诉理由");
                } else if (entity.getStatus() == 4 || entity.getStatus() == 7) {
                    //领导驳回延时
                    showForceEndDialog("延时驳回理由");
                } else {
                    showForceEndDialog("驳回");
                }
                break;
            case R.id.orepair_submit://这包含了整改提交、整改人申诉接收。
                // Status 5 passes review, 4 or 7 approves an extension, 0 signs and 2 accepts an
                // appeal; every other status, including 1 after signing, uploads the picked images
                // as the rectification result.
                if (entity.getStatus() == 5) {
                    //审核通过
                    btnExecLeader("0");
                } else if (entity.getStatus() == 4 || entity.getStatus() == 7) {
                    //同意延期
                    String audit_overTime = Constants.inspectionQuality_auditOverTime;
                    if (TextUtils.equals("2", temporaryFlag)) {
                        audit_overTime = Constants.inspectionQuality_engineering_auditOverTime;
                    }
                    // Approval reuses inspectionQualityAppeal with type "0"; this endpoint takes
                    // the id under "id" and the current rejectResult under "appealResult".
                    inspectionQualityAppeal(audit_overTime, "id", "appealResult", "0");
                } else if (entity.getStatus() == 0) {
                    //签收
                    btnExecuteSign(1);
                } else if (entity.getStatus() == 2) {
                    //同意整改申诉
                    String audit_appeal = Constants.inspectionQuality_auditAppeal;
                    if (TextUtils.equals("2", temporaryFlag)) {
                        audit_appeal = Constants.inspectionQuality_engineering_auditAppeal;
                    }
                    // The appeal-audit endpoint takes the id as "qualityId" and the reason as
                    // "appealRejectResult", which is why key names are passed in rather than
                    // fixed.
                    inspectionQualityAppeal(audit_appeal, "qualityId", "appealRejectResult", "0");
                } else {//代整改
                    // Upload type 0 stores the returned paths in beforeResultImgPath for
                    // btnExecuteTask; with no picks nothing is sent and a toast asks for at least
                    // one image.
                    if (null != selImageList_before && selImageList_before.size() > 0) {
                        uploadSinglePic(selImageList_before, 0);
                    } else {
                        showToast("至少上传一张图片");
                    }
                }
                break;
        }
    }

    /**
     * Builds a non-cancelable dialog with a text box; the title chooses the branch only for the
     * extension-reason case, and every other title is routed by the entity status instead.
     */
    private void showForceEndDialog(final String title) {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.forcend_dialog, null);
        final EditText editText = (EditText) dialogView.findViewById(R.id.et_et_dialog);
        RelativeLayout ll_time = (RelativeLayout) dialogView.findViewById(R.id.ll_time);
        overTimeView = (TextView) dialogView.findViewById(R.id.tv_overTime_endTime);
        AlertDialog dialog = new AlertDialog.Builder(mContext).setCancelable(false)
                .setTitle(title)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The text is stored before dispatch because the request helpers read
                        // rejectResult rather than taking the text as an argument.
                        rejectResult = editText.getText().toString();
                        if ("延时理由".equals(title)) {
                            String overTime = Constants.inspectionQuality_overtime;
                            if (TextUtils.equals("2", temporaryFlag)) {
                                overTime = Constants.inspectionQuality_engineering_overtime;
                            }
                            inspectionQualityAppeal(overTime, "id", "overResult", "1");
                        } else {
                            if (entity.getStatus() == 1) { //申诉
                                // An empty appeal reason only shows a toast; the dialog still
                                // closes, since AlertDialog dismisses after a button press, so the
                                // user has to tap the button again.
                                if (TextUtils.isEmpty(rejectResult)) {
                                    showToast("请输入申诉理由");
                                } else {
                                    String appeal = Constants.inspectionQuality_appeal;
                                    if (TextUtils.equals("2", temporaryFlag)) {
                                        appeal = Constants.inspectionQuality_engineering_appeal;
                                    }
                                    inspectionQualityAppeal(appeal, "id", "appealResult", "1");
                                }
                            } else if (entity.getStatus() == 4 || entity.getStatus() == 7) { //不同意延期
                                String audit_overTime = Constants.inspectionQuality_auditOverTime;
                                if (TextUtils.equals("2", temporaryFlag)) {
                                    audit_overTime = Constants.inspectionQuality_engineering_auditOverTime;
                                }
                                // Rejecting an extension sends type "1" with the typed text under
                                // "overAuditResult".
                                inspectionQualityAppeal(audit_overTime, "id", "overAuditResult", "1");
                            } else if (entity.getStatus() == 2) { //不同意申诉理由
                                String audit_appeal = Constants.inspectionQuality_auditAppeal;
                                if (TextUtils.equals("2", temporaryFlag)) {
                                    audit_appeal = Constants.inspectionQuality_engineering_auditAppeal;
                                }
                                // Rejecting an appeal uses the appeal-audit endpoint with
                                // "qualityId" and "appealRejectResult", as the approval path does,
                                // but with type "1".
                                inspectionQualityAppeal(audit_appeal, "qualityId", "appealRejectResult", "1");
                            } else {//不通过
                                // Any status not matched above ends here and sends a review
                                // rejection with the typed text as rejectResult.
                                btnExecLeader("1");
                            }
                        }
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).setView(dialogView).create();
        dialog.show();
    }

    private void showConfirmTips(String msg) {
        android.app.AlertDialog tipsDialog = new android.app.AlertDialog.Builder(mContext)
                .setMessage(msg)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create();
        tipsDialog.show();
    }


    /**
     * Turns a semicolon-separated list into image URLs and shows them in the grid with the given
     * id: an entry already starting with http is kept, any other gets Constants.imgbase plus
     * "/upload/images/" in front. An empty or null string leaves the grid untouched.
     */
    private void showRecycleImgs(String imgStr, int resId, int spanCount) {
        final ArrayList<String> imgData_imgs = new ArrayList<>();
        if (!TextUtils.isEmpty(imgStr)) {
            // String.split drops trailing empty strings, so "a.jpg;b.jpg;" gives two entries; a
            // leading or doubled separator still yields an empty entry, which gets the prefix.
            String[] split = imgStr.split(";");
            int length;
            // A span count of 2 caps the list at two images, e.g. 5 entries show only the first 2;
            // any other count shows all of them.
            if (spanCount == 2) {  //questionshow只展示2张
                length = split.length <= 2 ? split.length : 2;
            } else {
                length = split.length;
            }
            for (int i = 0; i < length; i++) {//显示已上传的图片
                String imgUrl = "";
                if (split[i].startsWith("http")) {
                    imgUrl = split[i];
                } else {
                    imgUrl = Constants.imgbase + "/upload/images/" + split[i];//图片的前缀
                }
                imgData_imgs.add(imgUrl);
                LogUtils.w(imgUrl);
            }
            MyAdapter adapter_imgs = new MyAdapter(R.layout.item_grid_list, imgData_imgs);
            // Looked up by id on each call, so one method can fill any grid in this layout.
            RecyclerView recyclerView_imgs = (RecyclerView) findViewById(resId);
            recyclerView_imgs.setVisibility(View.VISIBLE);
            recyclerView_imgs.setLayoutManager(new GridLayoutManager(mContext, spanCount));
            recyclerView_imgs.setNestedScrollingEnabled(false);
            recyclerView_imgs.setHasFixedSize(true);
            recyclerView_imgs.setAdapter(adapter_imgs);
            adapter_imgs.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A true result from antiShakeUtil.check for this view id drops the tap before
                    // any viewer is opened.
                    if (Constants.antiShakeUtil.check(view.getId())) {
                        return;
                    }
                    // The drawing cache is enabled so getDrawingCache returns a bitmap of the
                    // tapped cell, which the thumbnail scale-up animation grows from.
                    view.setDrawingCacheEnabled(true);
                    ActivityOptionsCompatICS options = ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(view, view.getDrawingCache(), 0, 0);
                    String tag = "";
                    // The viewer gets the whole URL list and the tapped position, so it opens on
                    // the image that was tapped.
                    Intent intent = ShowOriginPicActivity.getPageIntent(mContext, imgData_imgs, position, tag);
                    ActivityCompatICS.startActivity(mContext, intent, options.toBundle());
                }
            });
        }
    }


    /**
     * Read-only grid adapter: one URL per cell, loaded as a square into iv_img3 of item_grid_list.
     */
    private static class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public MyAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView img3 = (ImageView) helper.getView(R.id.iv_img3);
            // mContext here is the adapter's own context field; a static nested class cannot reach
            // the activity's instance field.
            GlideLoadUtils.getInstance().loadImgSquare(mContext, item, img3);
        }
    }


    private void initRecyclerView_personimgs() {
        // 提报的图片和信息展示
        RecyclerView recyclerView_imgs = (RecyclerView) findViewById(R.id.recyclerView_commentimgs);
        selImageList_perimgs = new ArrayList<>();
        adapter_perimgs = new ImagePickerWithDeleteAdapter(this, selImageList_perimgs, maxImgCount);
        recyclerView_imgs.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView_imgs.setHasFixedSize(true);
        recyclerView_imgs.setAdapter(adapter_perimgs);
    }

    /**
     * Two modes keyed on imgStr: a non-empty list builds a read-only grid of uploaded images, and
     * an empty string builds the editable picker grid with its add, view and delete listeners.
     * Unlike showRecycleImgs, every entry here gets the base prefix, even one that already starts
     * with http.
     */
    private void initRecyclerView_before(String imgStr) {
        final ArrayList<String> imgData_imgs = new ArrayList<>();
        if (!TextUtils.isEmpty(imgStr)) {
            String[] split = imgStr.split(";");
            for (int i = 0; i < split.length; i++) {//显示已上传的图片
                String imgUrl = Constants.imgbase + "/upload/images/" + split[i];//图片的前缀
                imgData_imgs.add(imgUrl);
                LogUtils.w(imgUrl);
            }
            MyAdapter adapter_imgs = new MyAdapter(R.layout.item_grid_list, imgData_imgs);
            RecyclerView recyclerView_imgs = (RecyclerView) findViewById(R.id.recyclerView_repair_before);
            recyclerView_imgs.setVisibility(View.VISIBLE);
            recyclerView_imgs.setLayoutManager(new GridLayoutManager(mContext, 4));
            recyclerView_imgs.setNestedScrollingEnabled(false);
            recyclerView_imgs.setHasFixedSize(true);
            recyclerView_imgs.setAdapter(adapter_imgs);
            adapter_imgs.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (Constants.antiShakeUtil.check(view.getId())) {
                        return;
                    }
                    view.setDrawingCacheEnabled(true);
                    ActivityOptionsCompatICS options = ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(view, view.getDrawingCache(), 0, 0);
                    String tag = "";
                    Intent intent = ShowOriginPicActivity.getPageIntent(mContext, imgData_imgs, position, tag);
                    ActivityCompatICS.startActivity(mContext, intent, options.toBundle());
                }
            });
        } else {
            // 整改前提交之前的图片提示和初始化
            RecyclerView recyclerView_imgs = (RecyclerView) findViewById(R.id.recyclerView_repair_before);
            // selImageList_before is created only here, so the submit branch finds it null until a
            // status branch has built the picker grid.
            selImageList_before = new ArrayList<>();
            adapter_before = new ImagePickerWithDeleteAdapter(this, selImageList_before, maxImgCount);
            recyclerView_imgs.setLayoutManager(new GridLayoutManager(this, 4));
            recyclerView_imgs.setHasFixedSize(true);
            recyclerView_imgs.setAdapter(adapter_before);
            adapter_before.setOnItemChildViewClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemChildViewClickListener() {
                @Override
                public void onItemChildViewClick(View view, int position) {
                    // Removes the same index from the upload list and the viewing list; each
                    // removal is skipped when that list has no such index, so differing sizes do
                    // not throw.
                    if (null != selImageList_before && selImageList_before.size() > position) {
                        selImageList_before.remove(position);
                    }
                    if (null != imgData_before && imgData_before.size() > position) {
                        imgData_before.remove(position);
                    }
                    // The adapter gets the list again and is told to redraw, so the removed cell
                    // disappears and the add cell can return.
                    adapter_before.setImages(selImageList_before);
                    LogUtils.w(selImageList_before.size() + "grid大小和集合大小" + imgData_before.size());
                    adapter_before.notifyDataSetChanged();
                }
            });
            adapter_before.setOnItemClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // A tap on an existing image, after camera and storage permission, opens the
                    // viewer on imgData_before starting at the first image, not the tapped one.
                    if (position != IMAGE_ITEM_ADD) {
                        // Request code 200 marks the view path and 100 the pick path; each
                        // onSucceed checks the code it gets back before acting.
                        AndPermission.with(mContext).requestCode(200)
                                .permission(PermissionsConfig.CAMERA, PermissionsConfig.STORAGE)
                                .rationale(new RationaleListener() {
                                    @Override
                                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                        PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                                    }
                                })
                                .callback(new PermissionListener() {
                                    @Override
                                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                                        // 权限申请成功回调。
                                        if (AndPermission.hasPermission(mContext, grantPermissions)) {
                                            if (requestCode == 200) {
                                                showTransferee(imgData_before);
                                            }
                                        } else {
                                            PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                        }
                                    }

                                    @Override
                                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                                        // A permission denied for good gets the tips dialog; an
                                        // ordinary denial only gets a toast.
                                        if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                                            PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                        } else {
                                            showToast("拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                        }
                                    }
                                }).start();
                    } else {
                        AndPermission.with(mContext).requestCode(100)
                                .permission(PermissionsConfig.CAMERA, PermissionsConfig.STORAGE)
                                .rationale(new RationaleListener() {
                                    @Override
                                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                        PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                                    }
                                })
                                .callback(new PermissionListener() {
                                    @Override
                                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                                        // 权限申请成功回调。
                                        if (AndPermission.hasPermission(mContext, grantPermissions)) {
                                            if (requestCode == 100) {
                                                //先拿当前列表图片size，再减去已选的图片集合size
                                                ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList_before.size());
                                                Intent intent = new Intent(mContext, ImageGridActivity.class);
                                                // TAKE false opens the picker grid for choosing
                                                // rather than going straight to the camera.
                                                intent.putExtra("TAKE", false);
                                                startActivityForResult(intent, REQUEST_CODE_SELECT_before);
                                            }
                                        } else {
                                            PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                        }
                                    }

                                    @Override
                                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                                        if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                                            PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                        } else {
                                            showToast("拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                        }
                                    }
                                }).start();
                    }
                }
            });
        }
    }


    /**
     * Opens the full-screen viewer at index 0 for a non-empty list; an empty list does nothing,
     * and a null list or any other exception is caught and logged.
     */
    private void showTransferee(ArrayList<String> showImg) {
        try {
            LogUtils.i("查看的大小：" + showImg.size());
            if (showImg.size() > 0) {
                ShowOriginPicActivity.navigateTo(mContext, showImg, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("可能空指针。。。");
        }
    }

    /**
     * Handles only returns for the two _before request codes: picks are appended and previews
     * replace the list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (intent != null && requestCode == REQUEST_CODE_SELECT_before) {
                // Each pick is compressed to a new file whose path goes to imgData_before for
                // viewing, while the ImageItem itself goes to selImageList_before; uploadSinglePic
                // compresses again from the item's own path.
                images = (ArrayList<ImageItem>) intent.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    for (ImageItem selImgitem : images) {
                        //尝试进行压缩。。
                        String oriPath = selImgitem.path;
                        String compressPath = CompressHelper.getDefault(this).compressToFile(new File(oriPath)).getAbsolutePath();
                        imgData_before.add(compressPath);
                    }
                    // The grid is updated only if initRecyclerView_before built it; the compressed
                    // paths are recorded either way.
                    if (null != selImageList_before && null != adapter_before) {
                        selImageList_before.addAll(images);
                        adapter_before.setImages(selImageList_before);
                    }
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (intent != null && requestCode == REQUEST_CODE_PREVIEW_before) {
                // A preview return replaces selImageList_before with the list the preview screen
                // sends back; imgData_before is left as it is.
                images = (ArrayList<ImageItem>) intent.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    selImageList_before.clear();
                    selImageList_before.addAll(images);
                    adapter_before.setImages(selImageList_before);
                }
            }
        }
    }

    /**
     * Shared audit and appeal POST: url picks the endpoint, idKey and auditKey name the id and
     * reason fields it expects, and auditType "0" agrees while "1" disagrees or files a request
     * such as an appeal. With no network nothing is sent and no message is shown.
     */
    private void inspectionQualityAppeal(String url, String idKey, String auditKey, String auditType) {
        String yyyy_username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(OperateCheckDetilActivity.this)) {
            showPDialog();
            OkHttpUtils.post()
                    .url(url)
                    .addParams("username", yyyy_username)
                    .addParams("accessKey", accessKey)
                    .addParams(idKey, entity.getId())
                    .addParams("type", auditType)//1，不同意
                    .addParams(auditKey, rejectResult)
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
                            // Non-empty, well-formed JSON with resCode "0" refreshes the to-do
                            // list through EventBus and closes this screen; other codes show
                            // resMsg, and an empty or malformed body only hides the progress
                            // dialog.
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                String resMsg = jsonObject.getString("resMsg");
                                if ("0".equals(resCode)) {
                                    //成功
                                    EventBus.getDefault().post(new Event_Refresh_Todo(true));
                                    mContext.finish();
                                    String obj = jsonObject.getString("obj");
                                    if (!TextUtils.isEmpty(obj)) {

                                    }
                                } else if ("1".equals(resCode)) {
                                    showToast(resMsg);
                                } else {
                                    showToast(resMsg);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Review decision for a rectification result: type "0" passes and "1" rejects with
     * rejectResult. Response handling matches inspectionQualityAppeal, except that only codes "1"
     * and "2" show resMsg, so any other failure code gives no message.
     */
    private void btnExecLeader(String type) {
        String yyyy_username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        String inspectionQuality_audit = Constants.inspectionQuality_audit;
        if (TextUtils.equals("2", temporaryFlag)) {
            inspectionQuality_audit = Constants.inspectionQuality_engineering_audit;
        }
        if (RxNetUtils.isAvailable(OperateCheckDetilActivity.this)) {
            showPDialog();
            OkHttpUtils.post()
                    .url(inspectionQuality_audit)
                    .addParams("username", yyyy_username)
                    .addParams("accessKey", accessKey)
                    .addParams("qualityId", entity.getId())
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
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                String resMsg = jsonObject.getString("resMsg");
                                if ("0".equals(resCode)) {
                                    //成功
                                    EventBus.getDefault().post(new Event_Refresh_Todo(true));
                                    mContext.finish();
                                    String obj = jsonObject.getString("obj");
                                    if (!TextUtils.isEmpty(obj)) {

                                    }
                                } else if ("1".equals(resCode)) {
                                    showToast(resMsg);
                                } else if ("2".equals(resCode)) {
                                    showToast(resMsg);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * First step of submitting a rectification: compresses and watermarks every picked image,
     * sends them all in one multipart POST, then on success stores the returned path string by
     * type and calls btnExecuteTask.
     */
    private void uploadSinglePic(final ArrayList<ImageItem> images, final int type) {
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            String yyyy_username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            PostFormBuilder postFormBuilder = OkHttpUtils.post().url(Constants.upload_pic);
            for (int i = 0; i < images.size(); i++) {
                ImageItem imageItem = images.get(i);
                String path = imageItem.path;
                File file = CompressHelper.getDefault(this).compressToFile(new File(path));
                // path1 is the file name with its leading slash, e.g. "/IMG_1.jpg" from
                // "/sdcard/DCIM/IMG_1.jpg", and is drawn into the watermark.
                String path1 = path.substring(path.lastIndexOf("/"), path.length());//名字
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                String nameWithAddtimeAndAddress = imageItem.getName();
                String updateTimeStr = TimeUtil.getCurrentTime();
                address = "";
                // Image names are read as "<address>,<rest>": text before the last comma becomes
                // the watermark address and the time comes from the item's addTime; e.g. "Block A,
                // Gate 2,x" gives "Block A, Gate 2". A name without a comma gets an empty address
                // and the current time.
                if (nameWithAddtimeAndAddress != null && nameWithAddtimeAndAddress.contains(",")) {
                    int separtorIndex = nameWithAddtimeAndAddress.lastIndexOf(",");
                    address = nameWithAddtimeAndAddress.substring(0, separtorIndex);
                    updateTimeStr = TimeUtil.getDateMillsWithLong(imageItem.getAddTime());
                }

                //路径不等于 imgbase 的图片加水印后上传
                if (!TextUtils.equals(Constants.imgbase, imageItem.getPath())) {
                    Bitmap markedBitamp = WaterCameraUtil.getDefault(mContext).watermarkBitmap(bitmap, null, address, updateTimeStr, path1 + "");
                    // The marked bitmap is saved as a JPEG in the cache folder, named by the
                    // current time in milliseconds; if saving fails, the compressed file without a
                    // watermark is sent instead.
                    File ashFolder = RxFileUtils.getCecheFolder(mContext);//获得缓存文件
                    long currentTime = System.currentTimeMillis();//获取当前时间
                    String ashPath = "";
                    boolean isSuc = RxImageUtils.save(markedBitamp, ashFolder.getAbsolutePath() + File.separator + currentTime + ".jpg", Bitmap.CompressFormat.JPEG);//保存成功
                    if (isSuc) {
                        ashPath = ashFolder.getAbsolutePath() + File.separator + currentTime + ".jpg";
                    } else {
                        ashPath = file.getAbsolutePath();
                    }
                    postFormBuilder.addFile("signPhoto", ashPath, new File(ashPath));//上传图片路径
                }
            }
            // Credentials are added after the files, and all files share the "signPhoto" field
            // name.
            postFormBuilder.addParams("username", yyyy_username)
                    .addParams("accessKey", accessKey)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            hidePDialog();
                            LogUtils.e(e.getMessage());
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                ResultPicEntity entity = GsonUtil.GsonToBean(response, ResultPicEntity.class);
                                String code = entity.getResCode();
                                String msg = entity.getResMsg();
                                String photoPath = "";
                                String successCount = "";
                                // obj may be absent, leaving photoPath and successCount empty,
                                // which the code below then treats as a failed upload.
                                ResultPicEntity.NumBean obj = entity.getObj();
                                if (obj != null) {
                                    photoPath = obj.getPhotoPath();//一次处理后的图片路径集合
                                    successCount = obj.getSuccessCount();
                                }
                                if ("0".equals(code)) {
                                    if (type == 0) {
                                        beforeResultImgPath = photoPath;
                                    } else {
                                        afterResultImgPath = photoPath;
                                    }
                                    // btnExecuteTask runs only with a non-empty photoPath; it
                                    // shows its own progress dialog and hides it when its request
                                    // completes.
                                    if (!TextUtils.isEmpty(photoPath)) {
                                        btnExecuteTask(type);
                                    } else {
                                        hidePDialog();
                                        showToast("图片上传失败！");
                                    }
                                    //统计上传图片失败数
                                    if (!TextUtils.isEmpty(successCount) && !"0".equals(successCount) && !successCount.equals(images.size() + "")) {
                                        showToast("其中有图片上传失败！");
                                        hidePDialog();
                                    }
                                } else {
                                    hidePDialog();
                                    showToast(msg);
                                }
                            } else {
                                // A blank or non-JSON body hides the dialog without a message.
                                hidePDialog();
                            }
                        }
                    });
        }
    }

    /**
     * Second step of rectification: posts the record id, the uploaded path string as successImages
     * and the note from orepairEt to the complete endpoint.
     */
    private void btnExecuteTask(final int type) {
        if (RxNetUtils.isAvailable(mContext)) {
            String yyyy_username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            showPDialog();
            String imgPath = beforeResultImgPath;
            String processResult = "";
            // A null orepairEt leads to an empty note rather than a crash.
            if (orepairEt != null) {
                processResult = orepairEt.getText().toString();
            }

            String complete = Constants.inspectionQuality_complete;
            if (TextUtils.equals("2", temporaryFlag)) {
                complete = Constants.inspectionQuality_engineering_complete;
            }
            OkHttpUtils.post()
                    .url(complete)
                    .addParams("username", yyyy_username)
                    .addParams("accessKey", accessKey)
                    .addParams("id", entity.getId())
                    .addParams("successImages", imgPath)
                    .addParams("processResult", processResult)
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
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                String resMsg = jsonObject.getString("resMsg");
                                String obj = jsonObject.getString("obj");
                                // Success shows resMsg, refreshes the to-do list and closes the
                                // screen; resCode "1" opens the base class's login dialog and "2"
                                // shows resMsg.
                                if ("0".equals(resCode)) {
                                    //成功
                                    showToast(resMsg);
                                    EventBus.getDefault().post(new Event_Refresh_Todo(true));
                                    mContext.finish();
                                } else if ("1".equals(resCode)) {
                                    showLoginDialog(mContext);
                                } else if ("2".equals(resCode)) {
                                    showToast(resMsg);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Signs for the record, sending only its id as qualityId plus the credentials; on success the
     * screen stays open and switches to rectification mode.
     */
    private void btnExecuteSign(int type) {
        if (RxNetUtils.isAvailable(mContext)) {
            String yyyy_username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            String sign = Constants.inspectionQuality_sign;
            if (TextUtils.equals("2", temporaryFlag)) {
                sign = Constants.inspectionQuality_engineering_sign;
            }
            showPDialog();
            OkHttpUtils.post()
                    .url(sign)
                    .addParams("username", yyyy_username)
                    .addParams("accessKey", accessKey)
                    .addParams("qualityId", entity.getId())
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
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                String resMsg = jsonObject.getString("resMsg");
                                String obj = jsonObject.getString("obj");
                                if ("0".equals(resCode)) {
                                    showToast(resMsg);
                                    //签收成功后整改框页面变化
                                    refreshDataView();
                                    repairOtherLl.setVisibility(View.VISIBLE);
                                    entity.setStatus(1);
                                } else if ("1".equals(resCode)) {
                                    showLoginDialog(mContext);
                                } else if ("2".equals(resCode)) {
                                    showToast(resMsg);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Puts the screen into rectification mode for both status 1 in initView and a successful sign:
     * the reject button is relabelled as appeal but hidden, the extension button is hidden and an
     * empty picker grid is created.
     */
    private void refreshDataView() {
        orepairSubmit.setText("提   交");
        orepairReject.setVisibility(View.GONE);
        orepairReject.setText("申   诉");
        orepairOvertime.setVisibility(View.GONE);
        initRecyclerView_before("");
        initMutiTypeString(5, "问题状态：待整改", complainStatus);
    }

    private void listenRepairAfter() {
        adapter_after.setOnItemChildViewClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemChildViewClickListener() {
            @Override
            public void onItemChildViewClick(View view, int position) {
                selImageList_after.remove(position);
                imgData_after.remove(position);
                adapter_after.setImages(selImageList_after);
                LogUtils.w(selImageList_after.size() + "grid大小和集合大小" + imgData_after.size());
                adapter_after.notifyDataSetChanged();
            }
        });
        adapter_after.setOnItemClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position == IMAGE_ITEM_ADD) {
                    AndPermission.with(mContext).requestCode(600)
                            .permission(PermissionsConfig.CAMERA, PermissionsConfig.STORAGE)
                            .rationale(new RationaleListener() {
                                @Override
                                public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                    PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                                }
                            })
                            .callback(new PermissionListener() {
                                @Override
                                public void onSucceed(int requestCode, List<String> grantPermissions) {
                                    // 权限申请成功回调。
                                    if (AndPermission.hasPermission(mContext, grantPermissions)) {
                                        if (requestCode == 600) {
                                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList_after.size());//先拿当前列表图片size，再减去已选的图片集合size
                                            Intent intent = new Intent(mContext, ImageGridActivity.class);
                                            intent.putExtra("TAKE", false);
                                            startActivityForResult(intent, REQUEST_CODE_SELECT_after);
                                        }
                                    } else {
                                        PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                    }
                                }

                                @Override
                                public void onFailed(int requestCode, List<String> deniedPermissions) {
                                    if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                                        PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                    } else {
                                        showToast("拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                    }
                                }
                            }).start();
                } else {
                    AndPermission.with(mContext).requestCode(700)
                            .permission(PermissionsConfig.CAMERA, PermissionsConfig.STORAGE)
                            .rationale(new RationaleListener() {
                                @Override
                                public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                    PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                                }
                            })
                            .callback(new PermissionListener() {
                                @Override
                                public void onSucceed(int requestCode, List<String> grantPermissions) {
                                    // 权限申请成功回调。
                                    if (AndPermission.hasPermission(mContext, grantPermissions)) {
                                        if (requestCode == 700) {
                                            showTransferee(imgData_after);
                                        }
                                    } else {
                                        PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                    }
                                }

                                @Override
                                public void onFailed(int requestCode, List<String> deniedPermissions) {
                                    if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                                        PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                    } else {
                                        showToast("拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                    }
                                }
                            }).start();
                }
            }
        });
    }

    private void listenRepairing() {
        // This screen builds no picker grid for the in-progress images, so there is nothing to
        // listen to.
        if (adapter_ing == null) {
            return;
        }
        adapter_ing.setOnItemChildViewClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemChildViewClickListener() {
            @Override
            public void onItemChildViewClick(View view, int position) {
                selImageList_ing.remove(position);
                imgData_ing.remove(position);
                adapter_ing.setImages(selImageList_ing);
                LogUtils.w(selImageList_ing.size() + "grid大小和集合大小" + imgData_ing.size());
                adapter_ing.notifyDataSetChanged();
            }
        });
        adapter_ing.setOnItemClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position == IMAGE_ITEM_ADD) {
                    AndPermission.with(mContext).requestCode(300)
                            .permission(PermissionsConfig.CAMERA, PermissionsConfig.STORAGE)
                            .rationale(new RationaleListener() {
                                @Override
                                public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                    PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                                }
                            })
                            .callback(new PermissionListener() {
                                @Override
                                public void onSucceed(int requestCode, List<String> grantPermissions) {
                                    // 权限申请成功回调。
                                    if (AndPermission.hasPermission(mContext, grantPermissions)) {
                                        if (requestCode == 300) {
                                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList_ing.size());//先拿当前列表图片size，再减去已选的图片集合size
                                            Intent intent = new Intent(mContext, ImageGridActivity.class);
                                            intent.putExtra("TAKE", false);
                                            startActivityForResult(intent, REQUEST_CODE_SELECT_ing);
                                        }
                                    } else {
                                        PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                    }
                                }

                                @Override
                                public void onFailed(int requestCode, List<String> deniedPermissions) {
                                    if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                                        PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                    } else {
                                        showToast("拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                    }
                                }
                            }).start();
                } else {
                    AndPermission.with(mContext).requestCode(500)
                            .permission(PermissionsConfig.CAMERA, PermissionsConfig.STORAGE)
                            .rationale(new RationaleListener() {
                                @Override
                                public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                    PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                                }
                            })
                            .callback(new PermissionListener() {
                                @Override
                                public void onSucceed(int requestCode, List<String> grantPermissions) {
                                    // 权限申请成功回调。
                                    if (AndPermission.hasPermission(mContext, grantPermissions)) {
                                        if (requestCode == 500) {
                                            showTransferee(imgData_ing);
                                        }
                                    } else {
                                        PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                    }
                                }

                                @Override
                                public void onFailed(int requestCode, List<String> deniedPermissions) {
                                    if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                                        PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                    } else {
                                        showToast("拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                    }
                                }
                            }).start();
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListen() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
