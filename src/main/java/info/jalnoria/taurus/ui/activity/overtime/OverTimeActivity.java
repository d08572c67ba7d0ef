/*
 * Runs the overtime application form in two modes picked by the "edit_type" extra: "new" for a
 * fresh request, and "edit" for acting on an existing one whose fields, images, approvers and
 * button labels arrive in the intent. The user picks start and end times, a duration, a reason and
 * up to maxImgCount images. Submitting first uploads the watermarked images with uploadSinglePic,
 * and the returned server paths are kept in resultImgPath. Its callback then calls toSubmitInfo
 * for a new request or reviseLeaveInfo for an edited one. The approver list, the image list and
 * the stored upload paths are fields shared by the pickers, the click handler and the network
 * callbacks. initListen uses imageAdapter, which initView creates, so initView must run first.
 */
package info.jalnoria.taurus.ui.activity.overtime;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import info.jalnoria.taurus.entity.overtime.overtimeBtns;
import info.jalnoria.taurus.event.EventApproveRefreshWork;
import info.jalnoria.taurus.event.EventRefreshLeaveContractUnReadCount;
import info.jalnoria.taurus.ui.activity.approve.ApproveActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.ui.water_camera.WaterCameraUtil;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.TimeUtil;
import info.jalnoria.taurus.utils.VerificateFailedUtil;
import info.jalnoria.taurus.utils.imgpicker.ImgPickerInitUtil;
import info.jalnoria.taurus.utils.input_infilter.CashierInputFilter;
import info.jalnoria.taurus.utils.json_util.GsonUtil;
import info.jalnoria.taurus.utils.nodoubleclick.PerfectClickListener;
import info.jalnoria.taurus.widget.mydialog.PermissionTipsDialog;
import info.jalnoria.taurus.widget.mydialog.SelectDialog;
import info.jalnoria.taurus.widget.wxphotopick.ImagePickerWithDeleteNoPlaceholderAdapter;

import java.io.File;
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
 * Implements the picture adapter's item-click listener, so a tap on a thumbnail reaches
 * onItemClick and opens the preview screen.
 */
public class OverTimeActivity extends SwipeBackBaseActivity implements ImagePickerWithDeleteNoPlaceholderAdapter.OnRecyclerViewItemClickListener {
    @BindView(R.id.include_head_right_leave)
    cn.bingoogolapple.badgeview.BGABadgeTextView mRight;
    @BindView(R.id.include_head_title_leave)
    TextView mTitle;

    @BindView(R.id.tv_leave_begin_time)
    TextView mTv_begin_time;
    @BindView(R.id.tv_leave_end_time)
    TextView mTv_end_time;
    @BindView(R.id.tv_leave_type)
    TextView mType;
    @BindView(R.id.include_tv_title)
    TextView mTv_input_title;
    @BindView(R.id.et_leave_time)
    EditText mEt_time_long;
    @BindView(R.id.tv_leave_timelong)
    TextView mTv_timelong;

    @BindView(R.id.leave_btn_submit)
    Button mBtn_submit;

    @BindView(R.id.leave_ll_btn)
    LinearLayout mLL_button;
    @BindView(R.id.btn_agree2)
    Button mBtn_agree2;
    @BindView(R.id.btn_reject2)
    Button mBtn_reject2;


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in initWidget over approversList; getApprover and initWidget both add to that list
     * and then call notifyDataSetChanged on this adapter.
     */
    private NewLeaveApproverAdapter adapter;


    @BindView(R.id.iv_approve_add)
    ImageView ivApproveAdd;
    @BindView(R.id.include_head_approve_leave)
    BGABadgeTextView mRightApprove;
    private NewLeaveApproverV2 newLeaveApproverV2;


    private TimePickerView pvTime1;
    private TimePickerView pvTime2;
    private OptionsPickerView pvOptions;

    private List<String> leaveTypes = new ArrayList<>(10);
    private String edit_type;

    @BindView(R.id.include_et_content)
    EditText mEt_input_content;
    @BindView(R.id.recyclerView_pic)
    RecyclerView mRecycler_pic;

    private ImagePickerWithDeleteNoPlaceholderAdapter imageAdapter;

    /**
     * Set only in edit mode from the "approvelist" JSON extra; initWidget copies each entry into
     * approversList.
     */
    private List<ApproverInfosBean> mApproverEntityList;
    /**
     * Filled from the intent in edit mode and sent by reviseLeaveInfo as "leaveCode"; it stays
     * null in new mode.
     */
    private String leaveCode;
    private String taskCode;
    /**
     * Workflow buttons parsed in edit mode; the count, 0, 1 or 2, decides which button layout is
     * visible.
     */
    private List<ButtonListBean> buttonListBeans = new ArrayList<>(2);
    private LeaveTypeV2Entity.LeaveTypeListBean selectTypeEntity;
    private HashMap<String, LeaveTypeV2Entity.LeaveTypeListBean> typeMap = new HashMap<>();

    /**
     * Approvers shown in the grid and joined into the "approverId" parameter. Submission is
     * blocked while the list is empty.
     */
    List<NewLeaveApprover> approversList = new ArrayList<>();

    /**
     * Edit-mode image paths from the intent. imgdatas holds paths for display and editimgdatas
     * holds server paths; uploadSinglePic pairs them by index.
     */
    private ArrayList<String> imgdatas = new ArrayList<>();
    private ArrayList<String> editimgdatas = new ArrayList<>();
    /**
     * The same list object is given to imageAdapter and passed to uploadSinglePic, so adding or
     * removing here changes both what is shown and what is uploaded.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>(); //当前选择的所有图片
    /**
     * Request codes that onActivityResult uses to tell a picker result from a preview result.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;

    private boolean mImgEditState = false;
    /**
     * ";"-joined server paths sent as "imageList". It is set only by a successful upload and
     * cleared whenever the image list changes.
     */
    String resultImgPath = "";
    /**
     * Server paths of the images carried over from edit mode, each followed by ";".
     * uploadSinglePic puts this string in front of the newly uploaded paths.
     */
    String EditImgPath = "";
    /**
     * Also passed to imageAdapter and used to work out how many more images the picker may return.
     */
    private int maxImgCount = 4;//允许选择图片最大数

    /**
     * Location text stamped into image names and watermarks; uploadSinglePic overwrites it from
     * each image name that contains a comma.
     */
    private String address = "";

    @Override
    protected void initView() {
        mTitle.setText("加班申请");
        mRight.setText("记录");
        mRightApprove.setText("审批");

        // Paired with the unregister in onDestroy; onRefresh receives events only while
        // registered.
        EventBus.getDefault().register(this);
        //添加过滤器
        InputFilter[] inputFilters = {new CashierInputFilter()};
        mEt_time_long.setFilters(inputFilters);
        //这里是通过TextWatcher来监听的
        mEt_time_long.addTextChangedListener(new TextWatcher() {
            //输入的文本变化的时候调用
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mTv_input_title.setText(getString(R.string.overtime_reason));
        mEt_input_content.setHint(getString(R.string.overtime_reason_tip));


        // Extras must be present. An edit_type other than "new" or "edit" leaves the buttons as
        // the layout defines them.
        Bundle bundle = getIntent().getExtras();
        edit_type = bundle.getString("edit_type");
        // New mode shows the single submit button and fetches unread badge counts for the record
        // and approve header buttons.
        if (TextUtils.equals("new", edit_type)) {
            mBtn_submit.setVisibility(View.VISIBLE);
            mLL_button.setVisibility(View.GONE);
            getUnReadCount();
        } else if (TextUtils.equals("edit", edit_type)) {
            mRight.setVisibility(View.GONE);
            mRightApprove.setVisibility(View.GONE);
            mBtn_submit.setVisibility(View.GONE);
            mLL_button.setVisibility(View.VISIBLE);


            String start_time = bundle.getString("start_time");
            String end_time = bundle.getString("end_time");
            String leave_time = bundle.getString("leave_time");
            String leave_reason = bundle.getString("reason");
            String leave_type = bundle.getString("leave_type");
            imgdatas = bundle.getStringArrayList("imageLst");
            leaveCode = bundle.getString("leaveCode");
            taskCode = bundle.getString("taskCode");
            String btnLst = bundle.getString("btnLst");
            editimgdatas = bundle.getStringArrayList("editimgLst");
            // Each display path becomes an ImageItem, so existing attachments appear in the grid
            // and can be deleted or previewed like picked images.
            if (imgdatas != null) {
                for (String path : imgdatas) {
                    ImageItem item = new ImageItem();
                    item.setPath(path);
                    selImageList.add(item);
                }
            }
            // Joins the server paths with a trailing ";", for example ["x", "y"] gives "x;y;".
            if (editimgdatas != null) {
                for (String path : editimgdatas) {
                    EditImgPath = EditImgPath + path + ";";
                }
            }
            // Button names come from the server in order, so the first one labels the agree button
            // and the second labels the reject button.
            buttonListBeans = JSON.parseArray(btnLst, ButtonListBean.class);
            // With no buttons the edit layout set above stays as it is.
            if (buttonListBeans == null || buttonListBeans.size() == 0) {

            } else if (buttonListBeans.size() == 1) {
                mLL_button.setVisibility(View.GONE);
                mBtn_submit.setVisibility(View.VISIBLE);
                mBtn_submit.setText(buttonListBeans.get(0).getButtonName());
            } else if (buttonListBeans.size() == 2) {
                mLL_button.setVisibility(View.VISIBLE);
                mBtn_submit.setVisibility(View.GONE);
                mBtn_agree2.setText(buttonListBeans.get(0).getButtonName());
                mBtn_reject2.setText(buttonListBeans.get(1).getButtonName());
            }

            // Defaults to an empty string when the extra is absent; initWidget copies approvers
            // only when the parsed list is not null.
            String apporvelist = bundle.getString("approvelist", "");
            mApproverEntityList = JSON.parseArray(apporvelist, ApproverInfosBean.class);
            String leaveUnit = bundle.getString("leaveUnit", "");
            // The duration label includes the unit sent by the caller, for example "加班时长（小时）" when
            // leaveUnit is "小时".
            mTv_timelong.setText("加班时长（" + leaveUnit + "）");
            mTv_begin_time.setText(start_time);
            mTv_end_time.setText(end_time);
            mEt_input_content.setText(leave_reason);
            mEt_time_long.setText(leave_time);
            mType.setText(leave_type);

        }
        // Must run before initData's getApprover response arrives, because that callback calls
        // notifyDataSetChanged on the adapter built here.
        initWidget();

        initBeginTimePicker();
        initEndTimePicker();
        int maxSelectPhoto = maxImgCount;
        ImgPickerInitUtil.init(maxSelectPhoto, false);
        // Creates imageAdapter, which initListen needs for its delete callback.
        initGridPic();

    }

    /**
     * 事件回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(EventRefreshLeaveContractUnReadCount event) {
        if (event.refresh) {
            getUnReadCount();
        }
    }


    /**
     * 获取未读数
     */
    private void getUnReadCount() {
        // Reads credentials from SPUtils and posts them. The callback sets each header badge from
        // the "obj" counts in the response.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (!RxNetUtils.isAvailable(mContext)) {
            showNetErrorToast();
            return;
        }
        OkHttpUtils.post().url(Constants.overtime_unReadCount).addParams("username", username)
                .addParams("accessKey", accessKey)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.w(response);
                if (TextUtils.isEmpty(response) || !isGoodJson(response)) {
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(response);
                String resCode = jsonObject.getString("resCode");
                String resMsg = jsonObject.getString("resMsg");
                if (TextUtils.equals("0", resCode)) {
                    JSONObject obj = jsonObject.getJSONObject("obj");
                    String approveUnReadCount = obj.getString("approveUnReadCount");
                    String applyUnReadCount = obj.getString("applyUnReadCount");
                    // A badge shows only for a non-empty count other than "0"; otherwise any badge
                    // already shown is hidden.
                    if (!TextUtils.isEmpty(approveUnReadCount) && !TextUtils.equals("0", approveUnReadCount)) {
                        if (mRightApprove != null)
                            mRightApprove.showTextBadge(approveUnReadCount);//审批
                    } else {
                        if (mRightApprove != null && mRightApprove.isShowBadge())
                            mRightApprove.hiddenBadge();
                    }
                    if (!TextUtils.isEmpty(applyUnReadCount) && !TextUtils.equals("0", applyUnReadCount)) {
                        if (mRight != null)
                            mRight.showTextBadge(applyUnReadCount);//申请
                    } else {
                        if (mRight.isShowBadge())
                            mRight.hiddenBadge();
                    }
                } else {
                    // Any resCode other than "0" is passed to VerificateFailedUtil, which gets the
                    // server message.
                    VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                }
            }
        });
    }

    /**
     * 初始化开始时间选择器
     */
    private void initBeginTimePicker() {
        // Calendar months are zero-based, so 0 and 11 here mean the first and last months of the
        // picker's range.
        Calendar startDate = Calendar.getInstance();
        startDate.set(2016, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2057, 11, 28);

        //时间选择器
        pvTime1 = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The chosen date is shown through TimeUtil.getTimeHourWithDate. The end picker
                // later parses this text with "yyyy-MM-dd HH:mm:ss", so both must agree on the
                // format.
                mTv_begin_time.setText(TimeUtil.getTimeHourWithDate(date));

            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "点", "分", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(17)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0xFFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
    }

    /**
     * 初始化结束时间选择器
     */
    private void initEndTimePicker() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(2016, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2057, 11, 28);
        //时间选择器
        pvTime2 = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The end time is checked against the begin time only when a begin time is already
                // shown; with no begin time any end time is accepted.
                String begin_time = mTv_begin_time.getText().toString();
                if (!TextUtils.isEmpty(begin_time)) {
                    long begin_date = TimeUtil.getDateWithFormat(begin_time, "yyyy-MM-dd HH:mm:ss").getTime();
                    long end_date = date.getTime();
                    // Equal times are rejected as well: a begin of 10:00 and an end of 10:00 gives
                    // begin_date >= end_date, so the toast shows and the end text is left
                    // unchanged.
                    if (begin_date >= end_date) {
                        showToast("开始时间不能大于结束时间！");
                        return;
                    } else {
                        mTv_end_time.setText(TimeUtil.getTimeHourWithDate(date));
                    }
                } else {
                    mTv_end_time.setText(TimeUtil.getTimeHourWithDate(date));
                }
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "点", "分", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(17)
                .setRangDate(startDate, endDate)//设置可选时间范围
                .setBackgroundId(0xFFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
    }

    /**
     * 初始化请假类型选择器
     */
    private void initLeaveTypePicker() {
        //条件选择器
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String leave_type = leaveTypes.get(options1);
                mType.setText(leave_type);
                selectTypeEntity = typeMap.get(leave_type);
                if (TextUtils.equals("天", selectTypeEntity.getHolidayUnit())) {
                    mTv_timelong.setText("时长（天）");
                    mEt_time_long.setHint("天（必填）");
                } else {
                    mTv_timelong.setText("时长（小时）");
                    mEt_time_long.setHint("小时（必填）");
                }
            }
        }).build();
        pvOptions.setPicker(leaveTypes);
        pvOptions.show();

    }


    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_new_overtime);
    }

    @Override
    protected void initData() {
        getApprover();
    }

    /**
     * 加班 获取审批人
     */
    private void getApprover() {
        // Fetches the default approvers; a failed request or an error code leaves approversList as
        // it was.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (!RxNetUtils.isAvailable(mContext)) {
            showNetErrorToast();
            return;
        }
        OkHttpUtils.post().url(Constants.leave_getApprover1).addParams("username", username)
                .addParams("accessKey", accessKey)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e(e.getMessage());
                showToast(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.w(response);
                if (TextUtils.isEmpty(response) || !isGoodJson(response)) {
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(response);
                String resCode = jsonObject.getString("resCode");
                String resMsg = jsonObject.getString("resMsg");
                if (TextUtils.equals("0", resCode)) {
                    String obj = jsonObject.getString("obj");
                    if (!TextUtils.isEmpty(obj)) {
                        List<NewLeaveApprover> listTemp = JSON.parseArray(obj, NewLeaveApprover.class);
                        // In edit mode the list already holds the approvers from the intent, and
                        // these server results are added after them.
                        approversList.addAll(listTemp);
                        adapter.notifyDataSetChanged();
                    } else {
                        showToast("审批人数据为空！");
                    }
                } else if (TextUtils.equals("1", resCode)) {
                    showToast(resMsg);
                    VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                }
            }
        });
    }

    /**
     * 加班申请 获取按钮
     */
    private void getOverTimerBtns() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (!RxNetUtils.isAvailable(mContext)) {
            return;
        }
        showPDialog();
        OkHttpUtils.post().url(Constants.overtime_getButtons).addParams("username", username)
                .addParams("accessKey", accessKey)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hidePDialog();
                LogUtils.e(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.w(response);
                hidePDialog();
                if (TextUtils.isEmpty(response) || !isGoodJson(response)) {
                    showToast("获取的请假类型为空");
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(response);
                String resCode = jsonObject.getString("resCode");
                String resMsg = jsonObject.getString("resMsg");
                if (TextUtils.equals("0", resCode)) {
                    String obj = jsonObject.getString("obj");
                    if (!TextUtils.isEmpty(obj)) {
                        overtimeBtns mOvertimeBtns = JSON.parseObject(obj, overtimeBtns.class);
                        buttonListBeans.addAll(mOvertimeBtns.getButtonList());
                        if (buttonListBeans.size() == 1) {
                            mLL_button.setVisibility(View.GONE);
                            mBtn_submit.setVisibility(View.VISIBLE);
                            mBtn_submit.setText(buttonListBeans.get(0).getButtonName());
                        } else if (buttonListBeans.size() == 2) {
                            mLL_button.setVisibility(View.VISIBLE);
                            mBtn_submit.setVisibility(View.GONE);
                            mBtn_agree2.setText(buttonListBeans.get(0).getButtonName());
                            mBtn_reject2.setText(buttonListBeans.get(1).getButtonName());
                        }
                    }
                } else {
                    showToast(resMsg);
                }

            }
        });
    }

    /**
     * Wires the delete icon on each thumbnail and the approve header button; imageAdapter must
     * already exist.
     */
    @Override
    protected void initListen() {

        // 设置删除图片的回调
        imageAdapter.setOnItemChildViewClickListener(new ImagePickerWithDeleteNoPlaceholderAdapter.OnRecyclerViewItemChildViewClickListener() {
            @Override // 删除图片
            public void onItemChildViewClick(View view, final int position) {

                // The position comes from the adapter over the same selImageList, so removing by
                // index drops the image that was tapped.
                selImageList.remove(position);
                // Clearing the stored paths makes the next submit upload the remaining images
                // again instead of reusing paths that include the deleted one.
                resultImgPath = "";

                imageAdapter.setImages(selImageList);
                LogUtils.w(selImageList.size());
                adapter.notifyDataSetChanged();
                if (selImageList.size() > 0) {
                    mRecycler_pic.setVisibility(View.VISIBLE);
                } else {
                    mRecycler_pic.setVisibility(View.GONE);
                }

            }
        });
        // PerfectClickListener filters repeated taps, so one double tap opens ApproveActivity only
        // once.
        mRightApprove.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                ApproveActivity.enterIntoApprove(mContext, "ApproveCTypeOvertime");
            }
        });
    }

    /**
     * Approvers are shown five to a row. Copying intent approvers here happens only in edit mode,
     * where mApproverEntityList was parsed.
     */
    private void initWidget() {
        //    可变数量的网格布局
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);

        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);

        adapter = new NewLeaveApproverAdapter(mContext, approversList);
        recyclerView.setAdapter(adapter);
        // Only approver id and name are copied from each ApproverInfosBean into the adapter's
        // NewLeaveApprover list.
        if (mApproverEntityList != null) {
            for (ApproverInfosBean entity : mApproverEntityList) {
                NewLeaveApprover newLeaveApprover = new NewLeaveApprover();
                newLeaveApprover.setApproverId(entity.getApproverId());
                newLeaveApprover.setApproverName(entity.getApproverName());
                approversList.add(newLeaveApprover);
            }
            recyclerView.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 点击数据
     */
    @OnClick({
            R.id.include_head_goback_leave, R.id.include_head_right_leave, R.id.leave_btn_submit, R.id.rl_selectpic,
            R.id.tv_leave_begin_time, R.id.tv_leave_end_time, R.id.tv_leave_type,
            R.id.btn_agree2, R.id.btn_reject2, R.id.include_include_head_goback
    })
    void onClick(View view) {
        // One ButterKnife handler covers the header, submit, picker, picture and agree/reject
        // views; ids without a case fall to default and do nothing.
        switch (view.getId()) {
            case R.id.include_head_goback_leave://返回
                // The refresh event is posted before finishing, so listening screens can reload
                // once this one closes.
                EventBus.getDefault().post(new EventApproveRefreshWork(true));
                finish();
                backOutAnimation();
                break;

            case R.id.include_head_right_leave://记录
                startActivity(OverTimeRecordsActivity.class);
                break;
            case R.id.leave_btn_submit://提交
                // The type text is read but not checked; the reason, both times and the duration
                // must be non-empty.
                String et_content = mEt_time_long.getText().toString().trim();
                String et_input_content = mEt_input_content.getText().toString().trim();

                String begin_time = mTv_begin_time.getText().toString();
                String end_time = mTv_end_time.getText().toString();
                String type = mType.getText().toString().trim();
                if (TextUtils.isEmpty(et_input_content) ||
                        TextUtils.isEmpty(begin_time) ||
                        TextUtils.isEmpty(end_time) ||
                        TextUtils.isEmpty(et_content)
                        ) {

                    showToast("请填写完整信息");
                } else if (!RxNetUtils.isAvailable(mContext)) {
                    showNetErrorToast();
                } else if (approversList == null || approversList.size() == 0) {
                    showToast("审批人获取失败");
                } else {
                    // The upload runs only while resultImgPath is empty. Once an upload has
                    // succeeded, a repeated tap skips it and reuses the stored paths; adding,
                    // deleting or previewing images clears them, so the new set is uploaded.
                    if (selImageList != null && selImageList.size() > 0 && TextUtils.isEmpty(resultImgPath)) {
                        uploadSinglePic(selImageList, begin_time, end_time, et_content, type, et_input_content, -1);
                    } else {
                        toSubmitInfo(begin_time, end_time, et_content, type, et_input_content);
                    }
                }
                break;
            case R.id.tv_leave_begin_time://开始时间
                pvTime1.setDate(Calendar.getInstance());//注：根据需求来决定是否使用该方法（一般是精确到秒的情况），此项可以在弹出选择器的时候重新设置当前时间，避免在初始化之后由于时间已经设定，导致选中时间与实际时间不符
                pvTime1.show();
                break;
            case R.id.tv_leave_end_time://结束时间
                pvTime2.setDate(Calendar.getInstance());//注：根据需求来决定是否使用该方法（一般是精确到秒的情况），此项可以在弹出选择器的时候重新设置当前时间，避免在初始化之后由于时间已经设定，导致选中时间与实际时间不符
                pvTime2.show();
                break;
            case R.id.rl_selectpic:
                // Request code 200 is checked again in onSucceed; the picture chooser opens only
                // when both camera and storage are granted.
                AndPermission.with(this)
                        .requestCode(200)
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
                                // The callback can report success while the permissions are still
                                // not held, so they are checked again before the chooser opens.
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
                                // A permanent denial leads to the never-ask dialog; a plain denial
                                // leads to an alert that taking or choosing photos will not work.
                                if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                                    PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                } else {
                                    showIncompleteAlertDialog(mContext, "拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                }
                            }
                        }).start();
                break;
            // Agree sends type 1 and reject sends type 0, which reviseLeaveInfo forwards as the
            // "type" parameter.
            case R.id.btn_agree2:
                revise_leave(1);
                break;
            case R.id.btn_reject2:
                revise_leave(0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The preview gets the adapter's current images and can delete from them; the reduced list
        // comes back as RESULT_CODE_BACK with REQUEST_CODE_PREVIEW.
        Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
        intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) imageAdapter.getImages());
        intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
        intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
        startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
    }


    private void showSelectPicDialog() {
        List<String> list = new ArrayList<>();
        list.add("拍照");
        list.add("相册");
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int postion, long arg3) {
                switch (postion) {
                    case 0:
                        // The picker limit is the remaining room, for example 4 - 1 = 3 when one
                        // image is already attached, so the picked images cannot push the total
                        // past maxImgCount.
                        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                        Intent intent = new Intent(mContext, ImageGridActivity.class);
                        intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                        break;
                    case 1:

                        // The album branch uses the same remaining limit but does not ask for the
                        // camera to open directly.
                        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                        intent = new Intent(mContext, ImageGridActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                        break;


                    default:
                        break;
                }
            }
        }, list);
    }

    /**
     * Returns the dialog even when it is not shown, which happens while the activity is finishing,
     * so callers must not assume it is visible.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(OverTimeActivity.this, R.style.transparentFrameWindowStyle,
                listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker and preview screens report through their own result codes, not the platform's
        // RESULT_OK.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {

            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);


                if (images != null) {
                    mRecycler_pic.setVisibility(View.VISIBLE);
                    // The size is checked before adding, and the picker limit keeps the sum at
                    // maxImgCount or less; a full list leads to the toast instead.
                    if (selImageList != null && selImageList.size() < maxImgCount) {
                        selImageList.addAll(images);
                        resultImgPath = "";
                        mImgEditState = true;

                        for (int i = 0; i < images.size(); i++) {
                            ImageItem image = images.get(i);
                            image.setAddTime(System.currentTimeMillis());
                            // The trailing comma marks the name as carrying a location, which
                            // uploadSinglePic splits off; "定位失败," is stored when no address is
                            // known.
                            if (TextUtils.isEmpty(address)) {
                                image.setName("定位失败,");
                            } else {
                                image.setName(address + ",");
                            }
                        }

                        imageAdapter.setImages(selImageList);
                    } else {
                        showToast("只能选择" + maxImgCount + "张图片哦~");
                    }
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {//预览 取消删除图片
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);

                if (images != null) {
                    mRecycler_pic.setVisibility(View.VISIBLE);
                    // The previewed list replaces the current one entirely, and clearing
                    // resultImgPath forces a fresh upload of whatever remains.
                    selImageList.clear();
                    resultImgPath = "";
                    if (selImageList != null && selImageList.size() < maxImgCount) {
                        selImageList.addAll(images);

                        for (int i = 0; i < images.size(); i++) {
                            ImageItem image = images.get(i);
                            image.setAddTime(System.currentTimeMillis());

                            // Names here get no trailing comma, so uploadSinglePic keeps the
                            // current address and stamps the upload time for these images.
                            image.setName(address);

                        }
                        imageAdapter.setImages(selImageList);
                    } else {
                        showToast("只能选择" + maxImgCount + "张图片哦~");
                    }
                } else {
                    mRecycler_pic.setVisibility(View.GONE);
                }
            }
        }
        // Runs for every result, including cancels, so the grid is visible exactly when at least
        // one image is attached.
        if (selImageList.size() > 0) {
            mRecycler_pic.setVisibility(View.VISIBLE);
        } else {
            mRecycler_pic.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the most recent list returned by the picker or the preview; it is read only inside
     * onActivityResult.
     */
    ArrayList<ImageItem> images = null;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Posted for every key press, not only back, before the default key handling runs.
        EventBus.getDefault().post(new EventApproveRefreshWork(true));
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 是否同向销假
     */
    private void revise_leave(int type) {
        // Collects the form for the agree or reject buttons. Unlike the new-request path, it
        // always goes through uploadSinglePic, even with no images attached.
        String et_input_content = mEt_input_content.getText().toString().trim();

        // ":00" is appended to the shown times before sending, for example "2020-01-01 08:30"
        // becomes "2020-01-01 08:30:00"; toSubmitInfo sends the shown text unchanged.
        String begin_time = mTv_begin_time.getText().toString() + ":00";
        String end_time = mTv_end_time.getText().toString() + ":00";
        String et_content = mEt_time_long.getText().toString().trim();
        String leaveType = mType.getText().toString().trim();

        if (TextUtils.isEmpty(et_input_content) ||
                TextUtils.isEmpty(begin_time) ||
                TextUtils.isEmpty(end_time) ||
                TextUtils.isEmpty(et_content)
                ) {

            showToast("请填写完整信息");
        } else if (!RxNetUtils.isAvailable(mContext)) {
            showNetErrorToast();
        } else {
            // Both branches need approvers and hand type on unchanged, so uploadSinglePic later
            // routes to reviseLeaveInfo because type is not -1.
            if (1 == (type)) {
                if (approversList == null || approversList.size() == 0) {
                    showToast("审批人获取失败");
                } else {
                    uploadSinglePic(selImageList, begin_time, end_time, et_content, leaveType, et_input_content, type);
                }
            } else if (type == 0) {
                if (approversList == null || approversList.size() == 0) {
                    showToast("审批人获取失败");
                } else {
                    uploadSinglePic(selImageList, begin_time, end_time, et_content, leaveType, et_input_content, type);
                }
            }
        }
    }

    /**
     * 加班复工申请撤销
     *
     * @param reason
     * @param revise_type （0 撤销，1，复供）
     */

    private void reviseLeaveInfo(String begin_time, String end_time, String time_long, String
            leave_type, String reason, int revise_type) {
        // Posts the edited request to overtime_complete with leaveCode and the upload paths. It
        // must run after uploadSinglePic has set resultImgPath.
        showPDialog();
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // Approver ids are joined with a trailing ";", for example ids 7 and 9 give "7;9;".
        StringBuffer userIds = new StringBuffer();
        for (int i = 0; i < approversList.size(); i++) {
            userIds.append(approversList.get(i).getApproverId()).append(";");
        }
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(Constants.overtime_complete)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("startTime", begin_time)
                .addParams("endTime", end_time)
                .addParams("workTime", time_long)
                .addParams("reason", reason)
                .addParams("approverId", userIds.toString())
                .addParams("leaveCode", leaveCode)
                .addParams("type", String.valueOf(revise_type))
                .addParams("imageList", resultImgPath);


        postFormBuilder.build().execute(new StringCallback() {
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
                    JSONObject jsonObject = JSON.parseObject(response);
                    String resCode = jsonObject.getString("resCode");
                    String resMsg = jsonObject.getString("resMsg");
                    // On success the toast text depends on revise_type; any other code shows the
                    // server message and goes to VerificateFailedUtil.
                    if ("0".equals(resCode)) {
                        if (revise_type == 1)
                            showToast("提交加班申请成功！");
                        else
                            showToast("撤销加班申请成功！");
                        // CLEAR_TOP brings back an ApproveActivity already in the task instead of
                        // stacking a new one, and it opens on the overtime tab.
                        Intent intent = new Intent(mContext, ApproveActivity.class);
                        intent.putExtra("ApproveCheckType", "ApproveCTypeOvertime");
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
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
     * 提交
     *
     * @param begin_time
     * @param end_time
     * @param time_long
     */
    private void toSubmitInfo(String begin_time, String end_time, String time_long, String
            leave_type, String reason) {
        // Posts a new request to overtime_save. It is called either directly from onClick or from
        // the upload callback once resultImgPath is set.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        LeaveTypeV2Entity.LeaveTypeListBean leaveTypeListBean = typeMap.get(leave_type);
        StringBuffer userIds = new StringBuffer();
        for (int i = 0; i < approversList.size(); i++) {
            userIds.append(approversList.get(i).getApproverId()).append(";");
        }
        // Sends the same approver id string as reviseLeaveInfo, but no leaveCode or type.
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(Constants.overtime_save)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("startTime", begin_time)
                .addParams("endTime", end_time)
                .addParams("workTime", time_long)
                .addParams("reason", reason)
                .addParams("approverId", userIds.toString())
                .addParams("imageList", resultImgPath);

        postFormBuilder.build().execute(new StringCallback() {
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
                    JSONObject jsonObject = JSON.parseObject(response);
                    String resCode = jsonObject.getString("resCode");
                    String resMsg = jsonObject.getString("resMsg");
                    // Only resCode "0" closes the screen; errors keep the form filled so the user
                    // can submit again.
                    if ("0".equals(resCode)) {
                        showToast("提交加班申请成功！");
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
        // Unregistering here stops onRefresh from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 初始化照片列表信息
     */
    private void initGridPic() {
        // The adapter shares selImageList, and its grid uses four columns, the same as
        // maxImgCount.
        imageAdapter = new ImagePickerWithDeleteNoPlaceholderAdapter(this, selImageList, maxImgCount);
        imageAdapter.setOnItemClickListener(this);
        if (selImageList != null && selImageList.size() > 0) {
            mRecycler_pic.setVisibility(View.VISIBLE);
        } else {
            mRecycler_pic.setVisibility(View.GONE);
        }
        // Four columns fit all maxImgCount images in one row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        mRecycler_pic.setLayoutManager(layoutManager);
        mRecycler_pic.setHasFixedSize(true);
        mRecycler_pic.setAdapter(imageAdapter);
    }

    /**
     * Uploads every image in one multipart request, then submits: type -1 leads to toSubmitInfo,
     * and any other type leads to reviseLeaveInfo with that type.
     */
    private void uploadSinglePic(final ArrayList<ImageItem> imgsList,
                                 final String begin_time, final String end_time, final String time_long, final String leave_type, final String
                                         input_content, final Integer type) {
        // With no network it returns before showing the progress dialog, so nothing is submitted
        // and no message appears.
        if (!RxNetUtils.isAvailable(mContext)) {
            // 没有网络
            return;
        }
        showPDialog();
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        PostFormBuilder builder = OkHttpUtils.post().url(Constants.upload_pic);
        // With an empty list no file is added, and the request carries only the credentials.
        for (int i = 0; i < imgsList.size(); i++) {


            ImageItem image = imgsList.get(i);

            String filePath = image.path;
            File file = new File(filePath);

            // The original is compressed first; both the watermark bitmap and the fallback upload
            // use the compressed file.
            file = CompressHelper.getDefault(this).compressToFile(file);

            // The name keeps its leading slash, for example "/sdcard/DCIM/a.jpg" gives "/a.jpg",
            // and this text is drawn into the watermark.
            String fileName = filePath.substring(filePath.lastIndexOf("/"), filePath.length());
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());

            String name = image.getName();
            String time = TimeUtil.getCurrentTime();
            // A name such as "Main Street," sets address to "Main Street" and uses the image's own
            // add time; names without a comma keep the current address and use the current time.
            if (name != null && name.contains(",")) {
                address = name.substring(0, name.lastIndexOf(","));
                time = TimeUtil.getDateMillsWithLong(image.getAddTime());

            }

            // Items whose path equals Constants.imgbase are not attached, so they add nothing to
            // the files sent.
            if (!TextUtils.equals(Constants.imgbase, image.getPath())) {
                Bitmap watermarkBitmap = WaterCameraUtil.getDefault(mContext).watermarkBitmap(bitmap, null,
                        address, time, "" + fileName);
                File cacheFolder = RxFileUtils.getCecheFolder(mContext);


                long curTime = System.currentTimeMillis();

                // The file is named after the current millisecond, so two images in the same
                // millisecond would share one cache file.
                String filename = cacheFolder.getAbsolutePath() + File.separator + curTime + ".jpg";
                if (RxImageUtils.save(watermarkBitmap, filename, Bitmap.CompressFormat.JPEG)) {
                    filename = cacheFolder.getAbsolutePath() + File.separator + curTime + ".jpg";
                } else {
                    // 水印图保存失败时上传压缩后的原图
                    filename = file.getAbsolutePath();
                }
                // Every image uses the same part name "signPhoto", so the server receives them as
                // a repeated field in list order.
                builder.addFile("signPhoto", filename, new File(filename));
            }


        }
        // The credentials are added after the files; the form carries both in one request.
        builder.addParams("username", username).addParams("accessKey", accessKey)

                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // resultImgPath is untouched on error, so the next submit uploads again.
                hidePDialog();
                LogUtils.e(e.getMessage());
                showToast("图片上传失败，请重试");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.w(response);
                if (TextUtils.isEmpty(response) || !isGoodJson(response)) {
                    hidePDialog();
                    return;
                }
                // GsonUtil parses the response into ResultPicEntity; the path string and the
                // success count come from its obj.
                ResultPicEntity entity = GsonUtil.GsonToBean(response, ResultPicEntity.class);
                String resCode = entity.getResCode();
                String resMsg = entity.getResMsg();
                if ("0".equals(resCode)) {
                    ResultPicEntity.NumBean obj = entity.getObj();
                    String photoPath = obj.getPhotoPath();
                    String successCount = obj.getSuccessCount();
                    // This value replaces any earlier paths and is prefixed with EditImgPath
                    // below.
                    resultImgPath = photoPath;

                    // Server paths from this upload are appended after the ";"-terminated paths
                    // carried in from edit mode. For example, "a.jpg;b.jpg;" followed by the new
                    // photoPath, so existing attachments are kept, less those deleted from the
                    // list: imgdatas and editimgdatas come index-aligned, so only the server paths
                    // of shown images still in imgsList are kept.
                    if (imgdatas != null && editimgdatas != null) {
                        EditImgPath = "";
                        for (int i = 0; i < editimgdatas.size() && i < imgdatas.size(); i++) {
                            for (ImageItem item : imgsList) {
                                if (TextUtils.equals(imgdatas.get(i), item.path)) {
                                    EditImgPath = EditImgPath + editimgdatas.get(i) + ";";
                                    break;
                                }
                            }
                        }
                    }
                    resultImgPath = EditImgPath + resultImgPath;

                    // The form is submitted only when the count is "0" or matches the list size,
                    // for example "3" for three images; any other count hides the dialog without
                    // submitting or showing a message.
                    if ("0".equals(successCount) || successCount.equals("" + imgsList.size())) {
                        // type is an Integer, so this comparison unboxes it; -1 is the value
                        // onClick passes for a new request.
                        if (type == -1) {
                            toSubmitInfo(begin_time, end_time, time_long, leave_type, input_content);
                        } else {
                            reviseLeaveInfo(begin_time, end_time, time_long, leave_type, input_content, type);
                        }
                    }
                    hidePDialog();
                } else {
                    hidePDialog();
                    showToast(resMsg);
                    VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                }
            }
        });
    }


}
