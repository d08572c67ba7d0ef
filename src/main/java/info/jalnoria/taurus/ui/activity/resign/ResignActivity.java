/*
 * Fills in and posts a resignation form (reason, two dates, department leader, approver, up to
 * four photos), either as a new request or, in edit mode, as an action on an existing one.
 * initView reads the intent extras: "new" shows one submit button, while "edit" pre-fills the
 * fields, photos, approvers and button labels. initData fetches the department leader, and an
 * approver picked in the organisation screen arrives through EventBus in backContent.
 * uploadSinglePic watermarks and uploads the photos, keeps the returned paths in resultImgPath,
 * then calls toSubmitInfo (save) or reviseLeaveInfo (complete). Every request carries username and
 * accessKey from SPUtils.
 */
package info.jalnoria.taurus.ui.activity.resign;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.hui.util.log.LogUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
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
import info.jalnoria.taurus.adapter.leave.NewLeaveApproverAdapter;
import info.jalnoria.taurus.config.PermissionsConfig;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.ResultPicEntity;
import info.jalnoria.taurus.entity.approve.ApproverInfosBean;
import info.jalnoria.taurus.entity.approve.ButtonListBean;
import info.jalnoria.taurus.entity.leave.LeaveTypeV2Entity;
import info.jalnoria.taurus.entity.leave.NewLeaveApprover;
import info.jalnoria.taurus.entity.leave.NewLeaveApproverV2;
import info.jalnoria.taurus.entity.organizationstructure.OrgaData;
import info.jalnoria.taurus.entity.organizationstructure.OrganizeEvent;
import info.jalnoria.taurus.event.EventApproveRefreshWork;
import info.jalnoria.taurus.event.EventRefreshLeaveContractUnReadCount;
import info.jalnoria.taurus.ui.activity.approve.ApproveActivity;
import info.jalnoria.taurus.ui.activity.organizationstructure.OrganizationStructureListActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.ui.water_camera.WaterCameraUtil;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.TimeUtil;
import info.jalnoria.taurus.utils.VerificateFailedUtil;
import info.jalnoria.taurus.utils.imgpicker.ImgPickerInitUtil;
import info.jalnoria.taurus.utils.json_util.GsonUtil;
import info.jalnoria.taurus.utils.nodoubleclick.PerfectClickListener;
import info.jalnoria.taurus.widget.mydialog.PermissionTipsDialog;
import info.jalnoria.taurus.widget.mydialog.SelectDialog;
import info.jalnoria.taurus.widget.wxphotopick.ImagePickerWithDeleteNoPlaceholderAdapter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @content 申请离职
 */
public class ResignActivity extends SwipeBackBaseActivity implements ImagePickerWithDeleteNoPlaceholderAdapter.OnRecyclerViewItemClickListener {

    /**
     * Shows approversList in the five-column grid built by initWidget; every change to
     * approversList must be followed by notifyDataSetChanged on it.
     */
    private NewLeaveApproverAdapter adapter;

    /**
     * Row with the two action buttons. It is hidden in new mode, and in edit mode it stays visible
     * unless btnLst has exactly one entry.
     */
    @BindView(R.id.resign_ll_btn)
    LinearLayout mLL_button;
    @BindView(R.id.btn_agree2)
    Button mBtn_agree2;
    @BindView(R.id.btn_reject2)
    Button mBtn_reject2;
    /**
     * The single submit button, shown in new mode and in edit mode when btnLst has one entry. Its
     * click always takes the save path (revise_type -1), even when its label comes from btnLst.
     */
    @BindView(R.id.resign_btn_submit)
    Button mBtn_submit;

    /**
     * Holds today's date in new mode and the "start_time" extra in edit mode; both the submit
     * button and the two-button path send this text as dimissionDate.
     */
    @BindView(R.id.tv_apply_date)
    TextView mTv_resign_apply_date;
    /**
     * Filled by the pvTime1 picker, or by the "end_time" extra in edit mode; it is sent as
     * allowLeaveDate and must be non-empty before anything is sent.
     */
    @BindView(R.id.tv_resign_time)
    TextView mTv_resign_time;
    @BindView(R.id.include_et_content)
    EditText mEt_input_content;
    @BindView(R.id.include_tv_title)
    TextView mTv_input_title;
    /**
     * Shows the department leader name returned by getdepartment; in edit mode the "leave_time"
     * extra is written here first.
     */
    @BindView(R.id.tv_resign_department)
    TextView mTV_resign_department;
    /**
     * Shows the name of the approver received in backContent.
     */
    @BindView(R.id.tv_resign_superior)
    TextView mTv_resign_superior;

    /**
     * Approver grid, bound to adapter in initWidget.
     */
    @BindView(R.id.recyclerView_resign)
    RecyclerView recyclerViewresign;

    @BindView(R.id.include_head_title_resign)
    TextView mTitle;
    /**
     * Header entry that opens ResignRecordActivity; its badge shows applyUnReadCount from
     * getUnReadCount.
     */
    @BindView(R.id.include_head_right_resign)
    BGABadgeTextView mRight;
    /**
     * Header entry that opens ApproveActivity; its badge shows approveUnReadCount.
     */
    @BindView(R.id.include_head_approve_resign)
    BGABadgeTextView mRightApprove;

    @BindView(R.id.iv_approve_add)
    ImageView ivApproveAdd;
    //选择结束日期  弹出时间选择器
    private TimePickerView pvTime1, pvTime2;
    private OptionsPickerView pvOptions;
    private List<String> leaveTypes = new ArrayList<>(10);
    private List<ButtonListBean> buttonListBeans = new ArrayList<>(2);
    private HashMap<String/*type code*/, LeaveTypeV2Entity.LeaveTypeListBean> typeMap = new HashMap<>();
    private LeaveTypeV2Entity.LeaveTypeListBean selectTypeEntity;

    /**
     * "new" or "edit" from the intent extras; it decides which buttons show and whether the fields
     * are pre-filled.
     */
    private String edit_type;
    /**
     * leaveCode is sent as dimissionCode by reviseLeaveInfo, so it only has a value in edit mode.
     */
    private String leaveCode, taskCode;
    /**
     * Parsed from the "approvelist" extra in edit mode; initWidget reads it, so it has to be set
     * before initWidget runs in initView.
     */
    private List<ApproverInfosBean> mApproverEntityList;

    /**
     * Approvers for the request; each send path refuses to go on while it is empty. initWidget
     * fills it in edit mode, backContent replaces it with a single entry, and getApprover appends
     * without clearing.
     */
    List<NewLeaveApprover> approversList = new ArrayList<>();

    /**
     * 图片布局，最多接收4张
     */
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * Request code for the preview screen started from onItemClick; its result comes back with
     * ImagePicker.RESULT_CODE_BACK.
     */
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Kept visible only while selImageList has at least one image.
     */
    @BindView(R.id.recyclerView_pic)
    RecyclerView mRecycler_pic;
    /**
     * Built in initGridPic; initListen sets a listener on it, so initGridPic has to run first.
     */
    private ImagePickerWithDeleteNoPlaceholderAdapter imageAdapter;
    /**
     * imgdatas holds the photo paths from the "imageLst" extra and editimgdatas the matching
     * "editimgLst" entries; either is null when its extra is missing, which is why both are
     * null-checked.
     */
    private ArrayList<String> imgdatas = new ArrayList<>();
    private ArrayList<String> editimgdatas = new ArrayList<>();
    /**
     * The photos currently shown and uploaded, capped at maxImgCount through the picker's select
     * limit.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>();
    private NewLeaveApproverV2 newLeaveApproverV2;
    private boolean mImgEditState = false;
    /**
     * ";"-separated paths returned by the last upload. Each delete, add or preview return clears
     * it, so the next submit uploads again; while it is non-empty, the submit button sends without
     * uploading.
     */
    String resultImgPath = "";
    /**
     * Paths from "editimgLst", each followed by ";", for example "a;b;"; uploadSinglePic rebuilds
     * it and puts it in front of resultImgPath.
     */
    String EditImgPath = "";
    /**
     * Upper bound on photos, used for the picker limit and the four-column photo grid.
     */
    private int maxImgCount = 4;
    /**
     * Location text drawn into the watermark. It is assigned only in uploadSinglePic, from the
     * part of an image name before its last comma, so it carries over from one image to the next.
     */
    private String address = "";
    /**
     * Formats today's date for the apply-date field in new mode, for example "2024-03-05" style
     * text.
     */
    private SimpleDateFormat sp = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Department leader id, sent as departmentLeaderId; getdepartment resets it to "" first, so it
     * stays empty whenever that fetch fails.
     */
    private String departmentId = "";
    /**
     * The approver chosen in the organisation structure screen, else in edit mode the one passed in
     * "approvelist", or empty if there is none.
     */
    private String approveId = "";
    /**
     * The last list returned by the picker or preview screen.
     */
    ArrayList<ImageItem> images = null;

    @Override
    protected void initView() {
        mTitle.setText("离职");
        mRight.setText("记录");
        mRightApprove.setText("审批");
        mTv_resign_apply_date.setText(sp.format(new Date()));
        // Registration here is paired with the unregister in onDestroy; it lets onRefresh and
        // backContent receive events.
        EventBus.getDefault().register(this);
        mTv_input_title.setText(getString(R.string.resign_reason));
        mEt_input_content.setHint(getString(R.string.resign_reason_tip));
        // The intent has to carry extras; getString is called on the result directly.
        Bundle extras = getIntent().getExtras();
        edit_type = extras.getString("edit_type");
        if (TextUtils.equals("new", edit_type)) {
            mBtn_submit.setVisibility(View.VISIBLE);
            mLL_button.setVisibility(View.GONE);
            getUnReadCount();
        } else if (TextUtils.equals("edit", edit_type)) {
            mRight.setVisibility(View.GONE);
            mRightApprove.setVisibility(View.GONE);
            mBtn_submit.setVisibility(View.GONE);
            mLL_button.setVisibility(View.VISIBLE);
            String startTime = extras.getString("start_time");
            String endTime = extras.getString("end_time");
            String leaveTime = extras.getString("leave_time");
            String reason = extras.getString("reason");
            // Replaces the empty default list with the passed one, which may be null.
            imgdatas = extras.getStringArrayList("imageLst");
            leaveCode = extras.getString("leaveCode");
            leaveCode = extras.getString("leaveCode");
            taskCode = extras.getString("taskCode");
            String btnLstStr = extras.getString("btnLst");
            editimgdatas = extras.getStringArrayList("editimgLst");
            // Wraps each passed path in an ImageItem so the photo grid and uploadSinglePic can use
            // it.
            if (imgdatas != null) {
                for (String path : imgdatas) {
                    ImageItem imageItem = new ImageItem();
                    imageItem.setPath(path);
                    selImageList.add(imageItem);
                }
            }
            if (editimgdatas != null) {
                for (String path : editimgdatas){
                    EditImgPath+=path+";";
                }
            }
            // One entry relabels the submit button, two entries label agree and reject in list
            // order, and any other count keeps the two-button row set just above.
            buttonListBeans = JSON.parseArray(btnLstStr, ButtonListBean.class);
            if (buttonListBeans != null && buttonListBeans.size() == 1) {
                mLL_button.setVisibility(View.GONE);
                mBtn_submit.setVisibility(View.VISIBLE);
                mBtn_submit.setText(buttonListBeans.get(0).getButtonName());
            } else if (buttonListBeans != null && buttonListBeans.size() == 2) {
                mLL_button.setVisibility(View.VISIBLE);
                mBtn_submit.setVisibility(View.GONE);
                mBtn_agree2.setText(buttonListBeans.get(0).getButtonName());
                mBtn_reject2.setText(buttonListBeans.get(1).getButtonName());
            }
            String approvelStr = extras.getString("approvelist", "");
            mApproverEntityList = JSON.parseArray(approvelStr, ApproverInfosBean.class);
            extras.getString("leaveUnit", "");

            mTv_resign_apply_date.setText(startTime);
            mTv_resign_time.setText(endTime);
            mEt_input_content.setText(reason);
            mTV_resign_department.setText(leaveTime);
        }
        // Runs in both modes, so new mode asks for the unread counts twice.
        getUnReadCount();
        // Must follow the edit-mode block, because initWidget copies mApproverEntityList into
        // approversList.
        initWidget();
        initBeginTimePicker();
        ImgPickerInitUtil.init(maxImgCount, false);

        // Creates imageAdapter over selImageList, which edit mode has already filled.
        initGridPic();
    }


    /**
     * Delivered on the main thread; counts are reloaded only when the event's refresh flag is
     * true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(EventRefreshLeaveContractUnReadCount eventRefreshLeaveContractUnReadCount) {
        if (eventRefreshLeaveContractUnReadCount.refresh) {
            //刷新审批消息数量
            getUnReadCount();
        }

    }


    //获取标签未读数
    private void getUnReadCount() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

        // Offline, no request is made and only a toast is shown.
        if (RxNetUtils.isAvailable(mContext)) {
            OkHttpUtils
                    .post()
                    .url(Constants.resign_unReadCount)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            // Empty replies and replies that fail isGoodJson are ignored without
                            // any message.
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                JSONObject jsObj = JSON.parseObject(response);
                                String resCode = jsObj.getString("resCode");
                                String resMsg = jsObj.getString("resMsg");
                                // resCode "0" means success; any other code is passed to
                                // VerificateFailedUtil with the server message.
                                if (TextUtils.equals("0", resCode)) {
                                    JSONObject obj = jsObj.getJSONObject("obj");
                                    String approveUnReadCount = obj.getString("approveUnReadCount");
                                    String applyUnReadCount = obj.getString("applyUnReadCount");
                                    // An empty or "0" count hides the badge, but only if it is
                                    // showing; views are null-checked before use.
                                    if (TextUtils.isEmpty(approveUnReadCount) || TextUtils.equals("0", approveUnReadCount)) {
                                        //没有值或消息的时候应该隐藏
                                        if (mRightApprove != null && mRightApprove.isShowBadge()) {
                                            mRightApprove.hiddenBadge();
                                        }
                                    } else {
                                        if (mRightApprove != null) {
                                            mRightApprove.showTextBadge(approveUnReadCount);
                                        }
                                    }

                                    if (TextUtils.isEmpty(applyUnReadCount) || TextUtils.equals("0", applyUnReadCount)) {
                                        if (mRight != null && mRight.isShowBadge()) {
                                            mRight.hiddenBadge();
                                        }
                                    } else {
                                        //记录
                                        if (mRight != null) {
                                            mRight.showTextBadge(applyUnReadCount);
                                        }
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

    /**
     * 获取部门负责人
     */
    private void getdepartment() {
        // Cleared before the request so a failed or empty reply leaves no leader id from an
        // earlier call.
        departmentId = "";
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(mContext)) {
            OkHttpUtils
                    .post()
                    .url(Constants.resign_getApprover)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                JSONObject jsObj = JSON.parseObject(response);
                                String resCode = jsObj.getString("resCode");
                                String resMsg = jsObj.getString("resMsg");
                                if (TextUtils.equals("0", resCode)) {
                                    String obj = jsObj.getString("obj");
                                    if (!TextUtils.isEmpty(obj)) {
                                        List<NewLeaveApprover> approvers = JSON.parseArray(obj, NewLeaveApprover.class);
                                        if (approvers != null && approvers.size() > 0) {
                                            // Only the first entry of the returned list is used;
                                            // for example with [A, B], A's id and name are kept.
                                            departmentId = approvers.get(0).getApproverId();
                                            if (mTV_resign_department != null) {
                                                mTV_resign_department.setText(approvers.get(0).getApproverName());
                                            }
                                        } else {
                                            showToast("未获取到部门负责人");
                                        }

                                    } else {
                                        showToast("未获取到部门负责人");
                                    }
                                } else if (TextUtils.equals("1", resCode)) {
                                    showToast(resMsg);
                                    VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                                }
                            }
                        }
                    });
        } else {
            showNetErrorToast();
        }

    }

    /**
     * Builds pvTime1 as a date-only picker limited to 2016-01-23 through 2057-12-28; Calendar
     * months count from zero, so 0 is January and 11 is December.
     */
    private void initBeginTimePicker() {
        //时间选择器
        Calendar startDate = Calendar.getInstance();
        startDate.set(2016, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2057, 11, 28);
        pvTime1 = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mTv_resign_time.setText(TimeUtil.getTimeWithData(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("年", "月", "日", "", "", "")//设置空字符串以隐藏单位提示   hide label
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(17)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0x00FFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
    }


    @Override
    protected void setRootView() {
        // Uses the activity_resign layout; the views bound above come from it.
        setContentView(R.layout.activity_resign);
    }

    @Override
    protected void initData() {
        // Loads the department leader once the view is set up.
        getdepartment();
    }

    /**
     * Loads approvers and appends them to approversList without clearing it first, so each call
     * adds to what is already there.
     */
    private void getApprover() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(mContext)) {
            OkHttpUtils
                    .post()
                    .url(Constants.leave_getApprover)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                JSONObject jsObj = JSON.parseObject(response);
                                String resCode = jsObj.getString("resCode");
                                String resMsg = jsObj.getString("resMsg");
                                if (TextUtils.equals("0", resCode)) {
                                    String obj = jsObj.getString("obj");
                                    if (!TextUtils.isEmpty(obj)) {
                                        List<NewLeaveApprover> approvers = JSON.parseArray(obj, NewLeaveApprover.class);

                                        // Added to the list the adapter already holds, then the
                                        // grid is refreshed.
                                        approversList.addAll(approvers);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        showToast("审批人数据为空！");
                                    }
                                } else if (TextUtils.equals("1", resCode)) {
                                    showToast(resMsg);
                                    VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                                }
                            }
                        }
                    });
        } else {
            showNetErrorToast();
        }

    }

    @Override
    protected void initListen() {
        //监听图片事件，获取下标
        imageAdapter.setOnItemChildViewClickListener(new ImagePickerWithDeleteNoPlaceholderAdapter.OnRecyclerViewItemChildViewClickListener() {
            @Override
            public void onItemChildViewClick(View childView, int position) {
                //删除照片
                selImageList.remove(position);
                // Changing the photos drops the stored upload paths, so the next submit uploads
                // again.
                resultImgPath = "";
                imageAdapter.setImages(selImageList);
                LogUtils.w(selImageList.size());
                adapter.notifyDataSetChanged();
                // Hides the photo grid once the last photo is deleted.
                if (selImageList.size() > 0) {
                    mRecycler_pic.setVisibility(View.VISIBLE);
                } else {
                    mRecycler_pic.setVisibility(View.GONE);
                }
            }
        });
        // PerfectClickListener passes clicks to onNoDoubleClick; this opens ApproveActivity for
        // the "ApproveCTypeResign" type.
        mRightApprove.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                 ApproveActivity.enterIntoApprove(mContext,"ApproveCTypeResign");
            }
        });
    }

    private void initWidget() {
        // Five approver cells per row.
        recyclerViewresign.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerViewresign.setHasFixedSize(true);
        adapter = new NewLeaveApproverAdapter(mContext, approversList);

        recyclerViewresign.setAdapter(adapter);
        // In edit mode the approvers passed in "approvelist" are the ones the request goes to
        // until another is chosen; approveId is the one sent as approverId.
        if (mApproverEntityList != null) {
            for (ApproverInfosBean entity : mApproverEntityList) {
                NewLeaveApprover newLeaveApprover = new NewLeaveApprover();
                newLeaveApprover.setApproverId(entity.getApproverId());
                newLeaveApprover.setApproverName(entity.getApproverName());
                approversList.add(newLeaveApprover);
                approveId = entity.getApproverId();
            }
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.tv_resign_time, R.id.tv_resign_superior, R.id.resign_btn_submit, R.id.include_head_goback_resign, R.id.include_head_right_resign, R.id.btn_agree2, R.id.btn_reject2, R.id.rl_selectpic})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_agree2://同意
                // The first of the two buttons sends revise_type 1 and the second sends 0.
                revise_leave(1);
                break;
            case R.id.btn_reject2://撤销
                revise_leave(0);
                break;
            case R.id.include_head_goback_resign://返回
                // Asks listeners to refresh before the screen closes, as onKeyDown also does.
                EventBus.getDefault().post(new EventApproveRefreshWork(true));
                finish();
                backOutAnimation();
                break;
            case R.id.include_head_right_resign://记录
                startActivity(ResignRecordActivity.class);
                break;
            case R.id.tv_resign_time://离职日期
                // The picker always opens at today's date, not at the date already shown.
                pvTime1.setDate(Calendar.getInstance());
                pvTime1.show();
                break;
            case R.id.tv_resign_superior://上级领导
                Intent intent2 = new Intent(this, OrganizationStructureListActivity.class);
                // The chosen person is not returned through onActivityResult; it arrives as an
                // OrganizeEvent in backContent.
                intent2.putExtra("type", "dimission");
                startActivity(intent2);
                break;
            case R.id.rl_selectpic://选择图片
                // Asks for camera and storage together under request code 200; the photo source
                // dialog opens only when both are really granted.
                AndPermission
                        .with(this)
                        .requestCode(200)
                        .permission(PermissionsConfig.CAMERA, PermissionsConfig.STORAGE)
                        .rationale(new RationaleListener() {
                            @Override
                            public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                            }
                        }).callback(new PermissionListener() {
                            @Override
                            public void onSucceed(int requestCode, List<String> grantPermissions) {
                                // 权限申请成功回调。
                                // 这里的requestCode就是申请时设置的requestCode。
                                if (AndPermission.hasPermission(mContext, grantPermissions)) {
                                    if (requestCode == 200) {
                                        showSelectPicDialog();
                                    }
                                } else {
                                    PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                }
                            }

                            @Override
                            public void onFailed(int requestCode, List<String> deniedPermissions) {
                                // 权限申请失败回调。
                                // 用户拒绝权限并且不再提示了。
                                if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                                    PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                } else {
                                    showIncompleteAlertDialog(mContext, "拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                }
                            }
                        }).start();
                break;
            case R.id.resign_btn_submit://提交
                // The local names are swapped against the parameter names below: the apply-date
                // text goes into the dimissiondate slot and the resign-date text into
                // allowleavedate, matching revise_leave.
                String reason = mEt_input_content.getText().toString().trim();
                String dimissiondate = mTv_resign_time.getText().toString();
                String allowleavedate = mTv_resign_apply_date.getText().toString();

                // Only the reason and the resign date are required; the apply date is not checked.
                if (TextUtils.isEmpty(reason) || TextUtils.isEmpty(dimissiondate)) {
                    showToast("请填写完整信息");
                } else {
                    if (RxNetUtils.isAvailable(mContext)) {
                        // Needs at least one approver, whether from edit mode, backContent or
                        // getApprover.
                        if (approversList != null && approversList.size() != 0) {
                            // With photos and no stored paths it uploads first, using revise_type
                            // -1, then saves; with stored paths or no photos it saves at once. For
                            // example, after deleting one of two photos resultImgPath is "", so
                            // the remaining photo is uploaded again.
                            if (selImageList != null && selImageList.size() > 0) {
                                if (TextUtils.isEmpty(resultImgPath)) {
                                    uploadSinglePic(selImageList, reason, allowleavedate, dimissiondate, departmentId, approveId, -1);
                                } else {
                                    toSubmitInfo(reason, allowleavedate, dimissiondate, departmentId, approveId);
                                }
                            } else {
                                toSubmitInfo(reason, allowleavedate, dimissiondate, departmentId, approveId);
                            }

                        } else {
                            showToast("审批人获取失败");
                        }
                    } else {
                        showNetErrorToast();
                    }

                }
                break;
        }
    }

    //选择拍照或相册
    private void showSelectPicDialog() {
        List<String> strings = new ArrayList<>();
        strings.add("拍照");
        strings.add("相册");
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                switch (position) {
                    case 0:  // 直接调起相机
                        //打开选择,本次允许选择的数量
                        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                        Intent intentc = new Intent(mContext, ImageGridActivity.class);
                        // This extra makes ImageGridActivity open the camera directly.
                        intentc.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                        startActivityForResult(intentc, REQUEST_CODE_SELECT);
                        break;
                    case 1:
                        //打开选择,本次允许选择的数量
                        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                        Intent intent = new Intent(mContext, ImageGridActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                        break;
                    default:
                        break;
                }
            }
        }, strings);
    }

    /**
     * Shows the dialog only while the activity is not finishing, but returns it in both cases.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    mRecycler_pic.setVisibility(View.VISIBLE);
                    // New photos are added only while fewer than four are present; the picker
                    // limit keeps the total at four or below.
                    if (selImageList != null && selImageList.size() < 4) {
                        selImageList.addAll(images);
                        mImgEditState = true;
                        resultImgPath = "";
                        //记录添加时间和位置
                        for (int i=0;i< images.size();i++){
                            ImageItem imageItem = images.get(i);
                            imageItem.setAddTime(System.currentTimeMillis());
                            // The trailing comma marks the name as address-plus-time, so
                            // uploadSinglePic later takes the address before it and uses this add
                            // time. With an empty address the fixed marker text is stored instead.
                            if (TextUtils.isEmpty(address)){
                                imageItem.setName("定位失败,");
                            }else{
                                imageItem.setName(address+",");
                            }
                        }
                        imageAdapter.setImages(selImageList);
                    } else {
                        showToast("只能选择4张图片哦~");
                    }

                }

            }

        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    mRecycler_pic.setVisibility(View.VISIBLE);
                    // The preview result replaces the list. After clear() the size check below
                    // always passes, so the returned list is taken whole.
                    selImageList.clear();
                    resultImgPath = "";
                    if (selImageList != null && selImageList.size() < 4) {
                        selImageList.addAll(images);
                        //记录添加时间和位置
                        for (int i=0;i< images.size();i++){
                            ImageItem imageItem = images.get(i);
                            imageItem.setAddTime(System.currentTimeMillis());
                            // No comma is added here, so unless address already holds one,
                            // uploadSinglePic keeps the previous address and uses the current time
                            // for these photos.
                            imageItem.setName(address);
                        }
                        imageAdapter.setImages(selImageList);
                    } else {
                        showToast("只能选择4张图片哦~");
                    }
                } else {
                    mRecycler_pic.setVisibility(View.GONE);
                }
            }
        }
        // Keeps visibility in step with selImageList for any result code, including a cancelled
        // pick.
        if (selImageList.size() > 0) {
            mRecycler_pic.setVisibility(View.VISIBLE);
        } else {

            mRecycler_pic.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        EventBus.getDefault().post(new EventApproveRefreshWork(true));
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sends the edit-mode action: revise_type 1 or 0 both upload selImageList first, even when it
     * is empty or resultImgPath is already set, and any other value sends nothing.
     */
    private void revise_leave(int revise_type) {
        String reason = mEt_input_content.getText().toString().trim();
        // The apply-date text is sent as dimissionDate and the resign-date text as allowLeaveDate,
        // the same mapping the submit button uses.
        String dimissiondate = mTv_resign_apply_date.getText().toString();
        String allowleavedate = mTv_resign_time.getText().toString();

        if (TextUtils.isEmpty(reason) || TextUtils.isEmpty(dimissiondate)) {
            showToast("请填写完整信息");
        } else {
            if (RxNetUtils.isAvailable(mContext)) {
                //同意
                if (1 == revise_type) {
                    if (approversList != null && approversList.size() != 0) {
                        uploadSinglePic(selImageList, reason, dimissiondate, allowleavedate, departmentId, approveId, revise_type);
                    } else {
                        showToast("审批人获取失败");
                    }
                } else if (revise_type == 0) {//撤销
                    if (approversList != null && approversList.size() != 0) {
                        uploadSinglePic(selImageList, reason, dimissiondate, allowleavedate, departmentId, approveId, revise_type);
                    } else {
                        showToast("审批人获取失败");
                    }
                }

            } else {
                showNetErrorToast();
            }

        }

    }

    //提交或撤销离职申请
    private void reviseLeaveInfo(String reason, String dimissiondate, String allowleavedate, String leave_unit, String approveid, int revise_type) {
        showPDialog();
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        OkHttpUtils
                .post()
                .url(Constants.resign_complete)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("reason", reason)
                .addParams("dimissionDate", dimissiondate)
                .addParams("allowLeaveDate", allowleavedate)
                .addParams("departmentLeaderId", leave_unit)
                .addParams("approverId", approveid)
                .addParams("dimissionCode", leaveCode)
                .addParams("Type", String.valueOf(revise_type))
                .addParams("imageList", resultImgPath) //图片地址
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e(e.getMessage());
                        hidePDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hidePDialog();
                        LogUtils.w(response);
                        if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                            JSONObject jsObj = JSON.parseObject(response);
                            String resCode = jsObj.getString("resCode");
                            String resMsg = jsObj.getString("resMsg");
                            if ("0".equals(resCode)) {
                                if (revise_type == 1) {
                                    showToast("提交离职申请成功！");
                                } else {
                                    showToast("撤销离职申请成功！");
                                }
                                //跳转到审批界面
                                Intent mIntent = new Intent(mContext, ApproveActivity.class);
                                mIntent.putExtra("ApproveCheckType", "ApproveCTypeResign");
                                // CLEAR_TOP reuses an ApproveActivity already in the back stack
                                // and closes the screens above it.
                                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(mIntent);
                                enterBeginAnimation();
                                finish();
                            } else {
                                showToast(resMsg);
                                VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                            }
                        }
                    }
                });


    }

    /**
     * Posts a new request to resign_save with the current resultImgPath, then closes the screen on
     * success. It hides the progress dialog but does not show one, because uploadSinglePic may
     * have opened it.
     */
    private void toSubmitInfo(String reason, String dimissiondate, String allowleavedate, String leave_unit, String approverid) {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        OkHttpUtils
                .post()
                .url(Constants.resign_save)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("reason", reason)
                .addParams("dimissionDate", dimissiondate)
                .addParams("allowLeaveDate", allowleavedate)
                .addParams("departmentLeaderId", leave_unit)
                .addParams("approverId", approverid)
                .addParams("imageList", resultImgPath) //图片地址
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e(e.getMessage());
                        hidePDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hidePDialog();
                        LogUtils.w(response);
                        if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                            JSONObject jsObj = JSON.parseObject(response);
                            String resCode = jsObj.getString("resCode");
                            String resMsg = jsObj.getString("resMsg");
                            if ("0".equals(resCode)) {
                                showToast("提交离职申请成功！");
                                finish();
                                backOutAnimation();
                            } else {
                                showToast(resMsg);
                                VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                            }
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown so no event reaches this instance after
        // destruction.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


//**************************图片选择******************************************************************

    private void initGridPic() {
        // Four photo cells per row, one for each allowed photo.
        imageAdapter = new ImagePickerWithDeleteNoPlaceholderAdapter(this, selImageList, maxImgCount);
        imageAdapter.setOnItemClickListener(this);
        if (selImageList != null && selImageList.size() > 0) {
            mRecycler_pic.setVisibility(View.VISIBLE);
        } else {

            mRecycler_pic.setVisibility(View.GONE);
        }
        mRecycler_pic.setLayoutManager(new GridLayoutManager(this, 4));
        mRecycler_pic.setHasFixedSize(true);
        mRecycler_pic.setAdapter(imageAdapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        //打开预览
        Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
        // Sends the adapter's current list and the tapped index; deletions made there come back
        // through onActivityResult as RESULT_CODE_BACK.
        intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) imageAdapter.getImages());
        intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
        intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
        startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
    }


    //**********************图片上传*****************************************************************

    //加水印上传图片，成功后提交申请
    private void uploadSinglePic(ArrayList<ImageItem> imgsList, String reason, String dimissiondate, String allowleavedate, String leave_unit, String approverid, Integer revise_type) {

        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");

            PostFormBuilder mPostFormBuilder = OkHttpUtils.post()
                    .url(Constants.upload_pic);

            //上传文件
            for (int i = 0; i < imgsList.size(); i++) {
                //组合上传文件
                ImageItem imageItem = imgsList.get(i);
                String imagePath = imageItem.path;
                //压缩图片
                File u_fileCompress = CompressHelper.getDefault(this).compressToFile(new File(imagePath));
                // Takes the path from its last "/" to the end, for example "/IMG_1.jpg" from
                // "/sdcard/DCIM/IMG_1.jpg", and passes it to the watermark; the path must contain
                // a "/".
                String mimeType = imagePath.substring(imagePath.lastIndexOf("/"), imagePath.length());

                Bitmap bm = BitmapFactory.decodeFile(u_fileCompress.getAbsolutePath());
                String name = imageItem.getName();
                String imgTime = TimeUtil.getCurrentTime();
                // A name such as "Park Road," sets address to "Park Road" and the time to the
                // photo's add time. A name without a comma keeps the address left by the previous
                // photo and uses the current time.
                if (name != null && name.contains(",")) {
                    address = name.substring(0, name.lastIndexOf(","));//显示位置
                    imgTime = TimeUtil.getDateMillsWithLong(imageItem.getAddTime());//显示时间
                }
                // Photos whose path equals Constants.imgbase are not attached to the form.
                if (!TextUtils.equals(Constants.imgbase, imageItem.getPath())) {
                    //加一个水印
                    Bitmap watermarkBitmap = WaterCameraUtil.getDefault(mContext).watermarkBitmap(bm, null, address, imgTime, "" + mimeType);
                    // The watermarked copy is saved in the cache folder under the current time in
                    // milliseconds plus ".jpg".
                    File files = RxFileUtils.getCecheFolder(mContext);
                    long mImgCurrentTime = System.currentTimeMillis();
                    String waterfilePath;
                    //将水印存入指定的文件夹中
                    if (RxImageUtils.save(watermarkBitmap, files.getAbsolutePath() + File.separator + mImgCurrentTime + ".jpg", Bitmap.CompressFormat.JPEG)) {
                        waterfilePath = files.getAbsolutePath() + File.separator + mImgCurrentTime + ".jpg";
                    } else {
                        waterfilePath = u_fileCompress.getAbsolutePath();
                    }
                    // Every photo uses the same form field name, with its full local path as the
                    // file name.
                    mPostFormBuilder.addFile("signPhoto", waterfilePath, new File(waterfilePath));
                }

            }

            // Credentials are added after the files; the build is done only once the loop has
            // finished.
            mPostFormBuilder.addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            hidePDialog();
                            LogUtils.e(e.getMessage());
                            showToast("图片上传失败，请重试");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                // Uses Gson here, where the other replies are read with fastjson.
                                ResultPicEntity resultPicEntity = GsonUtil.GsonToBean(response, ResultPicEntity.class);
                                String resCode = resultPicEntity.getResCode();
                                String resMsg = resultPicEntity.getResMsg();

                                if ("0".equals(resCode)) {
                                    ResultPicEntity.NumBean numBean = resultPicEntity.getObj();
                                    String numberLst = numBean.getPhotoPath(); //图片地址
                                    String num = numBean.getSuccessCount(); //成功上传的张数
                                    // photoPath holds the returned paths, which become the new
                                    // part of resultImgPath.
                                    resultImgPath = numberLst;
                                    // The server paths carried in from edit mode (EditImgPath,
                                    // already ";"-terminated) are put in front of the new ones,
                                    // less those whose image was deleted from the list: imgdatas
                                    // and editimgdatas come index-aligned, so only the server
                                    // paths of shown images still in imgsList are kept.
                                    // Because resultImgPath is now non-empty, a later press of the
                                    // submit button skips the upload until the images change.
                                    if (imgdatas != null && editimgdatas != null) {
                                        EditImgPath = "";
                                        for (int i = 0; i < editimgdatas.size() && i < imgdatas.size(); i++) {
                                            for (ImageItem item : imgsList) {
                                                if (TextUtils.equals(imgdatas.get(i), item.path)) {
                                                    EditImgPath += editimgdatas.get(i) + ";";
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    resultImgPath = EditImgPath + resultImgPath;
                                    // The form is sent only if successCount is "0" or equals the
                                    // number of items passed in. For example, 3 images with "2"
                                    // succeeded sends nothing, clears the paths and asks to retry.
                                    if ("0".equals(num) || num.equals("" + imgsList.size() + "")) {//上传图片为空或者全部成功
                                        // -1 comes from the submit button and leads to a save; 1
                                        // and 0 come from revise_leave and lead to a completion.
                                        if (revise_type == -1) {
                                            toSubmitInfo(reason, dimissiondate, allowleavedate, leave_unit, approverid);
                                        } else {
                                            reviseLeaveInfo(reason, dimissiondate, allowleavedate, leave_unit, approverid, revise_type);
                                        }

                                    } else {
                                        resultImgPath = "";
                                        showToast("图片上传失败，请重试");
                                    }
                                    // Reached whether or not the form is sent, so the progress
                                    // dialog closes once the upload reply has been handled.
                                    hidePDialog();
                                } else {
                                    hidePDialog();
                                    showToast(resMsg);
                                    VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                                }

                            } else {
                                // A reply that is empty or fails isGoodJson only closes the
                                // dialog, with no message.
                                hidePDialog();
                            }

                        }
                    });
        }


    }

    /**
     * 接收组织架构中选择的审批人
     *
     * @param orgaData
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backContent(OrganizeEvent orgaData) {
        if (null != orgaData && !TextUtils.isEmpty(orgaData.getEvent())) {
            switch (orgaData.getEvent()) {
                case "filling_approver"://审批人
                    // The data must be a RetListBean, since its id and name are read after the
                    // cast.
                    if (null != orgaData.getData() && orgaData.getData() instanceof OrgaData.ObjBean.RetListBean) {
                        // Clearing first makes the chosen person the only approver, replacing
                        // those from edit mode or getApprover.
                        approversList.clear();
                        OrgaData.ObjBean.RetListBean approverData = (OrgaData.ObjBean.RetListBean) orgaData.getData();
                        approveId = approverData.getId();
                        mTv_resign_superior.setText(approverData.getName());
                        NewLeaveApprover newLeaveApprover = new NewLeaveApprover();
                        newLeaveApprover.setApproverId(approverData.getId());
                        newLeaveApprover.setApproverName(approverData.getName());
                        approversList.add(newLeaveApprover);
                        adapter.notifyDataSetChanged();
                    } else {
                        approveId = "";
                        showToast("审批人数据为空！");
                    }

                    break;
                default:
                    break;
            }
        }
    }

}
