/*
 * Collects a leave request (type, start and end time, duration, reason, optional photos) and posts
 * it to the server, or, when opened with edit_type "edit", prefills an existing request and sends
 * it back as a revision or a cancellation. initView reads the intent extras and builds the pickers
 * and photo grids, while initData starts three HTTP requests that fill the shared leave-type,
 * period and approver collections. The pickers write their choices into TextViews, and the submit
 * and revise paths read those TextViews back, validate them and upload photos. Uploads run in a
 * chain: birth-proof photos first, then general photos, each storing a ";"-joined path string in a
 * field. The chain ends in toSubmitInfo or reviseLeaveInfo. Validation and posting both look up
 * the chosen type in typeMap by its displayed label, so the type request must have succeeded
 * before either can finish.
 */
package info.jalnoria.taurus.ui.activity.leave;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.hui.util.log.LogUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.nanchen.compresshelper.CompressHelper;
import com.vondear.rxtools.RxNetUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.leave.LeaveApproverAdapter;
import info.jalnoria.taurus.config.PermissionsConfig;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.ResultPicEntity;
import info.jalnoria.taurus.entity.leave.LeaveApprover;
import info.jalnoria.taurus.entity.leave.LeaveTypeEntity;
import info.jalnoria.taurus.entity.leave.PeriodEntity;
import info.jalnoria.taurus.event.EventApproveRefreshWork;
import info.jalnoria.taurus.event.EventRefreshLeaveContractUnReadCount;
import info.jalnoria.taurus.ui.activity.approve.ApproveActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.TimeUtil;
import info.jalnoria.taurus.utils.VerificateFailedUtil;
import info.jalnoria.taurus.utils.imgpicker.ImgPickerInitUtil;
import info.jalnoria.taurus.utils.input_infilter.CashierInputFilter;
import info.jalnoria.taurus.utils.json_util.GsonUtil;
import info.jalnoria.taurus.utils.nodoubleclick.PerfectClickListener;
import info.jalnoria.taurus.widget.mydialog.PermissionTipsDialog;
import info.jalnoria.taurus.widget.mydialog.SelectDialog;
import info.jalnoria.taurus.widget.wxphotopick.ImagePickerBirthWithDeleteNoPlaceholderAdapter;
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
 * Implements the item-click interface of both photo adapters, so a tap on a thumbnail in either
 * grid opens the preview screen, each with its own request code.
 */
public class NewLeaveActivity extends SwipeBackBaseActivity implements ImagePickerWithDeleteNoPlaceholderAdapter.OnRecyclerViewItemClickListener,ImagePickerBirthWithDeleteNoPlaceholderAdapter.OnRecyclerViewItemClickListener{

    @BindView(R.id.include_head_title_leave)
    TextView mTitle;
    /**
     * Header badge view for the applicant's records; getUnReadCount shows or hides its count badge
     * from the applyUnReadCount field of the server reply.
     */
    @BindView(R.id.include_head_right_leave)
    BGABadgeTextView mRight;
    @BindView(R.id.include_tv_title)
    TextView mTv_input_title;
    @BindView(R.id.include_et_content)
    EditText mEt_input_content;
    /**
     * Header badge view that opens the approval screen; getUnReadCount drives its badge from
     * approveUnReadCount.
     */
    @BindView(R.id.include_head_approve_leave)
    BGABadgeTextView mRightApprove;
    @BindView(R.id.tv_leave_type)
    TextView mType;

    /**
     * The "add second slot" row for 哺乳假; it is visible only while the second start/end rows are
     * hidden, and tapping it swaps the two states.
     */
    @BindView(R.id.leave_add_buru_btn)
    LinearLayout mAddShijianBtn;

    @BindView(R.id.tv_leave_begin_time)
    TextView mTv_begin_time;
    @BindView(R.id.tv_leave_end_time)
    TextView mTv_end_time;
    /**
     * Row showing remaining days; the type picker makes it visible only when the chosen label is
     * 年假.
     */
    @BindView(R.id.ll_leave_remain) RelativeLayout mLL_LeaveRemain;
    @BindView(R.id.tv_remaintime) TextView mTv_remian_time;
    @BindView(R.id.et_leave_time)
    EditText mEt_time_long;
    @BindView(R.id.tv_leave_timelong)
    TextView mTv_timelong;
    @BindView(R.id.leave_btn_submit)
    Button mBtn_submit;
    @BindView(R.id.leave_ll_btn)
    LinearLayout mLL_button;

    @BindView(R.id.recyclerView_pic)
    RecyclerView mRecycler_pic;

    @BindView(R.id.recyclerView_pic_yej)
    RecyclerView mRvPicYej;

    /**
     * Hour:minute texts for up to two 哺乳假 slots; the submit and revise requests read them directly
     * and post them as startTime1/2 and endTime1/2.
     */
    @BindView(R.id.tv_leave_buru_shijian_start1) TextView mBuruShijianStart1;
    @BindView(R.id.tv_leave_buru_shijian_start2) TextView mBuruShijianStart2;
    @BindView(R.id.tv_leave_buru_shijian_end1) TextView mBuruShijianEnd1;
    @BindView(R.id.tv_leave_buru_shijian_end2) TextView mBuruShijianEnd2;

    @BindView(R.id.buru_shijian_start_layout1) RelativeLayout mShijianLayoutStart1;
    @BindView(R.id.buru_shijian_start_layout2) RelativeLayout mShijianLayoutStart2;
    @BindView(R.id.buru_shijian_end_layout1) RelativeLayout mShijianLayoutEnd1;
    @BindView(R.id.buru_shijian_end_layout2) RelativeLayout mShijianLayoutEnd2;

    /**
     * Divider views toggled together with the slot rows: mline1/2 go with slot one, mline3/4 with
     * slot two, and mline5 is shown exactly when slot two is hidden.
     */
    @BindView(R.id.leave_line1) View mline1;
    @BindView(R.id.leave_line2) View mline2;
    @BindView(R.id.leave_line3) View mline3;
    @BindView(R.id.leave_line4) View mline4;
    @BindView(R.id.leave_line5) View mline5;

    @BindView(R.id.tv_leave_period) TextView mTvCqj;

    /**
     * Holds the 育儿假 birth date chosen with pvTime9; it is posted as birthDate and must be
     * non-empty before a 育儿假 request can be submitted or agreed.
     */
    @BindView(R.id.tv_leave_birth_time)
    TextView mTvBirthTime;
    @BindView(R.id.ll_leave_cqj) LinearLayout mLl_Cqj;
    @BindView(R.id.ll_leave_yej) LinearLayout mLl_Yej;

    /**
     * pvOptions (leave type) and pvOptions_cqj (产前假 period) are rebuilt on every tap, so they
     * always list the current contents of leaveTypes and cqjPeriod.
     */
    private OptionsPickerView pvOptions,pvOptions_cqj;
    /**
     * Built once in initView: pvTime1/pvTime2 set begin/end with date and time, pvTime3/pvTime4
     * set begin/end by date only for 哺乳假, pvTime5–pvTime8 set the two 哺乳假 slots, and pvTime9 sets
     * the birth date.
     */
    private TimePickerView pvTime1,pvTime2,pvTime3,pvTime4,pvTime5,pvTime6,pvTime7,pvTime8,pvTime9;

    /**
     * Leave-type labels in server order; the type picker maps a selected index back to a label
     * through this list and then to the entity through typeMap.
     */
    private List<String> leaveTypes = new ArrayList<>(10);
    /**
     * Maps each 产前假 period label to its entity, so the label shown to the user can be turned into
     * the value that is posted.
     */
    private HashMap<String, PeriodEntity> periodMap = new HashMap<>();
    private List<String> cqjPeriod = new ArrayList<>();

    /**
     * Keyed by holiday label; a label that comes back twice keeps only the later entity, although
     * leaveTypes then lists it twice.
     */
    private HashMap<String, LeaveTypeEntity> typeMap = new HashMap<>();

    /**
     * Shared with LeaveApproverAdapter; getApprover appends to it, and both submit paths join its
     * approver ids into the approverId parameter.
     */
    List<LeaveApprover> approversList = new ArrayList<>();
    private LeaveApproverAdapter adapter;

    /**
     * Either "new" (submit button) or "edit" (revise buttons); initView branches on it, and any
     * other value leaves the layout's default visibility.
     */
    private String edit_type;
    private ArrayList<String> imgdatas = new ArrayList<>();
    /**
     * Paths passed in edit mode; initView joins them with trailing separators into EditImgPath,
     * e.g. ["a.jpg","b.jpg"] gives "a.jpg;b.jpg;".
     */
    private ArrayList<String> editimgdatas = new ArrayList<>();
    /**
     * Identifier of the request being edited; only reviseLeaveInfo sends it.
     */
    private String leaveCode;


    private ImagePickerWithDeleteNoPlaceholderAdapter imageAdapter;
    private ImagePickerBirthWithDeleteNoPlaceholderAdapter birthimageAdapter;
    /**
     * Backing list of the general photo grid; the adapter, the delete listener and
     * onActivityResult all change this same object.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>();
    private boolean mImgEditState = false;
    /**
     * Text used as the name of newly picked photos; while it is empty, picked items are named
     * "定位失败,".
     */
    private String address = "";
    private String birthaddress = "";
    /**
     * Joined server paths of the general photos. Empty means they still need uploading, so every
     * change to selImageList resets it to "". It is posted as imageList.
     */
    String resultImgPath = "";
    String EditImgPath = "";
    /**
     * Joined paths of the birth-proof photos, filled by uploadBirthSinglePic or taken from the
     * edit extras, and posted as birthImageList.
     */
    String birthresultImgPath = "";

    private ArrayList<String> birthimgdatas = new ArrayList<>();
    private ArrayList<ImageItem> birthselImageList=new ArrayList<>();

    /**
     * Caps each pick at maxImgCount minus the photos already in the grid; with 1 photo present the
     * picker allows 3 more.
     */
    private int maxImgCount =4;   //允许选择图片最大数
    /**
     * The SELECT codes receive picker results and the PREVIEW codes receive preview results. The
     * 100/101 pair serves the general grid and 300/301 the birth grid, and onActivityResult uses
     * them to route each result.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;

    public static final int REQUEST_CODE_SELECT_BIRTH = 300;
    public static final int REQUEST_CODE_PREVIEW_BIRTH = 301;

    /**
     * Holiday label of the current type; it decides which begin/end pickers open and whether the
     * period and birth-date rows respond to taps.
     */
    private String leaveTypeString = "";
    private String burustart1 = "";
    private String burustart2 = "";
    private String buruend1 = "";
    private String buruend2 = "";
    /**
     * leavePeriod is the label shown in mTvCqj, and leavePeriodValue is the matching PeriodEntity
     * value that is posted as leavePeriod.
     */
    private String leavePeriod = "";  //请假时间段
    private String leavePeriodValue = "";

    /**
     * Fills the form before the pickers and grids are built. initGridPic and initBirthGridPic must
     * run after the edit branch, because they read selImageList and birthselImageList to decide
     * whether each grid starts visible.
     */
    @Override
    protected void initView() {
        mTitle.setText("请假申请");
        mRight.setText("记录");
        mRightApprove.setText("审批");
        // Registration is needed for onRefresh to receive events and is undone in onDestroy.
        EventBus.getDefault().register(this);

        InputFilter[] filters = {new CashierInputFilter()};
        mEt_time_long.setFilters(filters);

        mTv_input_title.setText(getString(R.string.leave_reason));
        mEt_input_content.setHint(getString(R.string.leave_reason_tip));

        // The slot times and period are read in both modes with "" defaults, so later isEmpty
        // checks work even when the caller did not send them.
        Bundle extras = getIntent().getExtras();
        edit_type = extras.getString("edit_type");
        burustart1 = extras.getString("start_time1","");
        burustart2 = extras.getString("start_time2","");
        buruend1 = extras.getString("end_time1","");
        buruend2 = extras.getString("end_time2","");
        leavePeriod = extras.getString("leavePeriod","");
        leavePeriodValue = extras.getString("leavePeriodValue","");
        // New requests show only the submit button and load the header badge counts; edit mode
        // hides the badges and shows the revise buttons instead.
        if (TextUtils.equals("new", edit_type)) {
            mBtn_submit.setVisibility(View.VISIBLE);  //提交申请按钮
            mLL_button.setVisibility(View.GONE); //销假按钮所在区域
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
            String leaveType = extras.getString("leave_type");
            leaveTypeString = leaveType;
            leaveCode = extras.getString("leaveCode");
            // Either list may be absent from the extras, which is why both are null-checked before
            // looping.
            imgdatas = extras.getStringArrayList("imageLst");
            editimgdatas = extras.getStringArrayList("editimgLst");
            if(editimgdatas!=null)
                for(String url :editimgdatas){
                    EditImgPath+=url+";";
                }
            /** 已有图片数据回显 */
            if (imgdatas != null) {
                // These items carry only a path. Paths starting with "http" are trimmed to a file
                // name at upload time rather than sent again.
                for (String imgPth : imgdatas) {
                    ImageItem imageItem = new ImageItem();
                    imageItem.setPath(imgPth);
                    selImageList.add(imageItem);
                }
            }
            // 哺乳假 always shows slot one. Slot two is shown only when both its start and end were
            // passed in; otherwise the add button is shown so a second slot can still be added.
            if(TextUtils.equals(leaveType,"哺乳假")){
                mShijianLayoutStart1.setVisibility(View.VISIBLE);
                mShijianLayoutEnd1.setVisibility(View.VISIBLE);
                mBuruShijianStart1.setText(burustart1);
                mBuruShijianEnd1.setText(buruend1);

                mline1.setVisibility(View.VISIBLE);
                mline2.setVisibility(View.VISIBLE);

                if(!TextUtils.isEmpty(burustart2)&&!TextUtils.isEmpty(buruend2)){
                    mAddShijianBtn.setVisibility(View.GONE);
                    mShijianLayoutStart2.setVisibility(View.VISIBLE);
                    mShijianLayoutEnd2.setVisibility(View.VISIBLE);
                    mBuruShijianStart2.setText(burustart2);
                    mBuruShijianEnd2.setText(buruend2);

                    mline3.setVisibility(View.VISIBLE);
                    mline4.setVisibility(View.VISIBLE);
                    mline5.setVisibility(View.GONE);
                }else {
                    mAddShijianBtn.setVisibility(View.VISIBLE);
                    mShijianLayoutStart2.setVisibility(View.GONE);
                    mShijianLayoutEnd2.setVisibility(View.GONE);
                    mline3.setVisibility(View.GONE);
                    mline4.setVisibility(View.GONE);
                    mline5.setVisibility(View.VISIBLE);
                }
            }else {
                mAddShijianBtn.setVisibility(View.GONE);
                mShijianLayoutStart1.setVisibility(View.GONE);
                mShijianLayoutEnd1.setVisibility(View.GONE);
                mShijianLayoutStart2.setVisibility(View.GONE);
                mShijianLayoutEnd2.setVisibility(View.GONE);

                mline1.setVisibility(View.GONE);
                mline2.setVisibility(View.GONE);
                mline3.setVisibility(View.GONE);
                mline4.setVisibility(View.GONE);
                mline5.setVisibility(View.GONE);
            }
            // For 产前假, only the label is shown; leavePeriodValue already came from the extras, so
            // the request can be revised without picking the period again.
            if(TextUtils.equals(leaveType,"产前假")){
                mLl_Cqj.setVisibility(View.VISIBLE);
                mTvCqj.setText(leavePeriod);
            }else {
                mLl_Cqj.setVisibility(View.GONE);
            }

            // The birth date, proof photos and their already uploaded path string are read only
            // for 育儿假.
            if(TextUtils.equals("育儿假",leaveType)){
                String birthDate = extras.getString("birthDate");
                birthimgdatas = extras.getStringArrayList("birthImageList");
                birthresultImgPath = extras.getString("birthresultImgPath");
                mLl_Yej.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(birthDate)){
                    mTvBirthTime.setText(birthDate);
                }
                if (birthimgdatas != null) {
                    for (String imgPth : birthimgdatas) {
                        ImageItem imageItem = new ImageItem();
                        imageItem.setPath(imgPth);
                        birthselImageList.add(imageItem);
                    }
                }
            }else {
                mLl_Yej.setVisibility(View.GONE);
            }


            // The unit label goes into the duration title, e.g. "天" gives "请假时长（天）"; a missing
            // unit leaves the parentheses empty.
            String leaveUnit = extras.getString("leaveUnit","");
            mTv_timelong.setText("请假时长（" + leaveUnit + "）");
            mTv_begin_time.setText(startTime);
            mTv_end_time.setText(endTime);
            mEt_input_content.setText(reason);
            mEt_time_long.setText(leaveTime);
            mType.setText(leaveType);
        }
        // Every picker is built here, before any tap handler in onClick can call show() on it.
        initWidget();
        initBeginTimePicker();// 选择请假开始时间
        initEndTimePicker(); // 选择请假结束时间

        initBeginTimePicker2();
        initEndTimePicker2();

        initBeginTimePicker3();
        initEndTimePicker3();

        initBeginTimePicker4();
        initEndTimePicker4();

        ImgPickerInitUtil.init(maxImgCount, false);
        initGridPic();
        initBirthTimePicker();
        initBirthGridPic();
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN, so the badge views can be updated
     * directly. Events whose refresh flag is false are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(EventRefreshLeaveContractUnReadCount eventRefreshLeaveContractUnReadCount) {
        if(eventRefreshLeaveContractUnReadCount.refresh){
            getUnReadCount();
        }
    }

    /**
     * A four-column grid over selImageList that is hidden while the list is empty. The adapter
     * holds the list itself, so later changes show after setImages.
     */
    private void initGridPic() {
        imageAdapter = new ImagePickerWithDeleteNoPlaceholderAdapter(NewLeaveActivity.this, selImageList, maxImgCount);
        imageAdapter.setOnItemClickListener(this);
        if (selImageList != null && selImageList.size() > 0)
            mRecycler_pic.setVisibility(View.VISIBLE);
        else mRecycler_pic.setVisibility(View.GONE);
        mRecycler_pic.setLayoutManager(new GridLayoutManager(NewLeaveActivity.this, 4));
        mRecycler_pic.setHasFixedSize(true);
        mRecycler_pic.setAdapter(imageAdapter);
    }

    /**
     * Same layout for the birth-proof grid over birthselImageList, sharing maxImgCount as its
     * limit.
     */
    private void initBirthGridPic() {
        birthimageAdapter = new ImagePickerBirthWithDeleteNoPlaceholderAdapter(NewLeaveActivity.this, birthselImageList, maxImgCount);
        birthimageAdapter.setOnItemClickListener(this);
        if (birthselImageList != null && birthselImageList.size() > 0)
            mRvPicYej.setVisibility(View.VISIBLE);
        else mRvPicYej.setVisibility(View.GONE);
        mRvPicYej.setLayoutManager(new GridLayoutManager(NewLeaveActivity.this, 4));
        mRvPicYej.setHasFixedSize(true);
        mRvPicYej.setAdapter(birthimageAdapter);
    }

    /**
     * Posts the stored username and accessKey. A resCode of "0" updates both badges from obj; any
     * other code sends msg to alertServerError2Login. When the network is unavailable, a toast is
     * shown instead.
     */
    private void getUnReadCount() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        boolean available = RxNetUtils.isAvailable(mContext);
        if (available) {
            OkHttpUtils.post()
                    .url(Constants.leave_unReadCount)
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
                            // Replies that are empty or fail isGoodJson are only logged.
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                com.alibaba.fastjson.JSONObject resobj = JSON.parseObject(response);
                                String code = resobj.getString("resCode");
                                String msg = resobj.getString("resMsg");
                                if (TextUtils.equals("0", code)) {
                                    com.alibaba.fastjson.JSONObject obj = resobj.getJSONObject("obj");
                                    String approveUnReadCount = obj.getString("approveUnReadCount");
                                    String applyUnReadCount = obj.getString("applyUnReadCount");
                                    //审批消息数
                                    if (TextUtils.isEmpty(approveUnReadCount) || TextUtils.equals("0", approveUnReadCount)) {
                                        if (mRightApprove != null && mRightApprove.isShowBadge()) {
                                            mRightApprove.hiddenBadge();
                                        }
                                    } else {
                                        if (mRightApprove != null) {
                                            mRightApprove.showTextBadge(approveUnReadCount);
                                        }
                                    }
                                    //申请记录消息数
                                    if (TextUtils.isEmpty(applyUnReadCount) || TextUtils.equals("0", applyUnReadCount)) {
                                        if (mRight != null && mRight.isShowBadge()) {
                                            mRight.hiddenBadge();
                                        }
                                    } else {
                                        if (mRight != null) {
                                            mRight.showTextBadge(applyUnReadCount);
                                        }
                                    }
                                } else {
                                    VerificateFailedUtil.alertServerError2Login(NewLeaveActivity.this.mContext, msg);
                                }
                            }
                        }
                    });
        } else {
            showNetErrorToast();
        }
    }

    /**
     * 选择请假开始时间
     */
    private void initBeginTimePicker() {
        //起始时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the month arguments here and in the other pickers
        // count from 0; the two Calendars bound the scrollable range.
        startDate.set(2016, 0, 23);
        //终止时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(2057, 11, 28);
        // General begin-time picker with year-to-minute wheels. It writes the formatted date
        // straight into mTv_begin_time without checking it against the end time, so the end picker
        // enforces the order.
        pvTime1 = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mTv_begin_time.setText(TimeUtil.getTimeHourWithDate(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "点", "分", "")
                .isCenterLabel(false)
                .setDividerColor(0xFF444444)
                .setContentSize(17)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0x00FFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
    }

    /**
     * 选择请假结束时间
     */
    private void initEndTimePicker() {
        //起始时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2016, 0, 23);
        //终止时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(2057, 11, 28);
        // Parses the current begin text as "yyyy-MM-dd HH:mm:ss" and rejects an end at or before
        // it with a toast, leaving the old end in place. With no begin yet, any end is accepted.
        pvTime2 = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String begin_text = mTv_begin_time.getText().toString();
                if (!TextUtils.isEmpty(begin_text)) {
                    long begin_time = TimeUtil.getDateWithFormat(begin_text, "yyyy-MM-dd HH:mm:ss").getTime();
                    // The check uses >=, so an end equal to the begin is rejected as well.
                    if (begin_time >= date.getTime()) {
                        showToast("开始时间不能大于结束时间！");
                    } else {
                        mTv_end_time.setText(TimeUtil.getTimeHourWithDate(date));
                    }
                } else {
                    mTv_end_time.setText(TimeUtil.getTimeHourWithDate(date));
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "点", "分", "")
                .isCenterLabel(false)
                .setDividerColor(0xFF444444)
                .setContentSize(17)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0x00FFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
    }

    /**
     * 选择请假开始时间2
     */
    private void initBeginTimePicker2() {
        //起始时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2016, 0, 23);
        //终止时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(2057, 11, 28);
        // Date-only begin picker for 哺乳假. Appending " 00:00" gives the text the same "yyyy-MM-dd
        // HH:mm" shape as the other pickers, and submit then adds ":00" to make "yyyy-MM-dd
        // 00:00:00".
        pvTime3 = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mTv_begin_time.setText(TimeUtil.getTimeWithData(date) + " 00:00");
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(0xFF444444)
                .setContentSize(17)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0x00FFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
    }

    /**
     * Date-only end picker for 哺乳假, parsing the begin as "yyyy-MM-dd HH:mm". Both ends sit at
     * 00:00, and since equal times are rejected, picking the same day as the begin fails and the
     * end must fall on a later day.
     */
    private void initEndTimePicker2() {
        //起始时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2016, 0, 23);
        //终止时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(2057, 11, 28);
        pvTime4 = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String begin_text = mTv_begin_time.getText().toString();
                if (!TextUtils.isEmpty(begin_text)) {
                    long begin_time = TimeUtil.getDateWithFormat(begin_text, "yyyy-MM-dd HH:mm").getTime();
                    if (begin_time >= date.getTime()) {
                        showToast("开始时间不能大于结束时间！");
                    } else {
                        mTv_end_time.setText(TimeUtil.getTimeWithData(date) + " 00:00");
                    }
                } else {
                    mTv_end_time.setText(TimeUtil.getTimeWithData(date) + " 00:00");
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(0xFF444444)
                .setContentSize(17)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0x00FFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
    }

    /**
     * 选择请假开始时间3
     */
    private void initBeginTimePicker3() {
        //起始时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2016, 0, 23);
        //终止时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(2057, 11, 28);
        // Hour/minute picker for the start of the first 哺乳假 slot; it writes
        // TimeUtil.getTimeWithDataHour text, which the end picker later parses.
        pvTime5 = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mBuruShijianStart1.setText(TimeUtil.getTimeWithDataHour(date));
            }
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("", "", "", "点", "分", "")
                .isCenterLabel(false)
                .setDividerColor(0xFF444444)
                .setContentSize(17)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0x00FFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
    }

    /**
     * End of the first slot. It prefixes the picked date's "yyyy-MM-dd" to the slot-one start text
     * so both times are compared on the same day. With start "09:00", picking 08:30 or 09:00 is
     * rejected and 10:00 is accepted.
     */
    private void initEndTimePicker3() {
        pvTime6 = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                String time = formatter.format(date);
                // The prefix always includes a date, so begin_text is never empty and the
                // comparison branch is always the one taken.
                String begin_text = time + " " + mBuruShijianStart1.getText().toString();
                if (!TextUtils.isEmpty(begin_text)) {
                    long begin_time = TimeUtil.getDateWithFormat(begin_text, "yyyy-MM-dd HH:mm").getTime();
                    if (begin_time >= date.getTime()) {
                        showToast("开始时间不能大于结束时间！");
                    } else {
                        mBuruShijianEnd1.setText(TimeUtil.getTimeWithDataHour(date));
                    }
                } else {
                    mBuruShijianEnd1.setText(TimeUtil.getTimeWithDataHour(date));
                }
            }
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("", "", "", "点", "分", "")
                .isCenterLabel(false)
                .setDividerColor(0xFF444444)
                .setContentSize(17)
                .setBackgroundId(0x00FFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
    }

    /**
     * 选择开始时间4
     */
    private void initBeginTimePicker4() {
        //起始时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2016, 0, 23);
        //终止时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(2057, 11, 28);
        // Hour/minute picker for the start of the second 哺乳假 slot.
        pvTime7 = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mBuruShijianStart2.setText(TimeUtil.getTimeWithDataHour(date));
            }
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("", "", "", "点", "分", "")
                .isCenterLabel(false)
                .setDividerColor(0xFF444444)
                .setContentSize(17)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0x00FFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
    }

    /**
     * End of the second slot, compared the same way against mBuruShijianStart2 on the picked date.
     */
    private void initEndTimePicker4() {
        //起始时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2016, 0, 23);
        //终止时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(2057, 11, 28);
        pvTime8 = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                String time = formatter.format(date);
                String begin_text = time + " " + mBuruShijianStart2.getText().toString();
                if (!TextUtils.isEmpty(begin_text)) {
                    long begin_time = TimeUtil.getDateWithFormat(begin_text, "yyyy-MM-dd HH:mm").getTime();
                    if (begin_time >= date.getTime()) {
                        showToast("开始时间不能大于结束时间！");
                    } else {
                        mBuruShijianEnd2.setText(TimeUtil.getTimeWithDataHour(date));
                    }
                } else {
                    mBuruShijianEnd2.setText(TimeUtil.getTimeWithDataHour(date));
                }
            }
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("", "", "", "点", "分", "")
                .isCenterLabel(false)
                .setDividerColor(0xFF444444)
                .setContentSize(17)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0x00FFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
    }

    /**
     * Date-only birth date picker; it writes the text without a time part, and that text is posted
     * as birthDate.
     */
    private void initBirthTimePicker() {
        //起始时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2016, 0, 23);
        //终止时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(2057, 11, 28);
        pvTime9 = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mTvBirthTime.setText(TimeUtil.getTimeWithData(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(0xFF444444)
                .setContentSize(17)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0x00FFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
    }


    /**
     * 选择请假类型
     */
    private void initLeaveTypePicker() {
        // Built on each tap. Because leaveTypes and typeMap are filled from the same reply, the
        // selected index gives a label that typeMap resolves to its entity.
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = leaveTypes.get(options1);
                mType.setText(tx);
                LeaveTypeEntity leaveTypeEntity = typeMap.get(tx);
                // Stores the holiday label here, since onClick uses leaveTypeString to choose
                // which time pickers and rows respond.
                leaveTypeString = leaveTypeEntity.getHolidayTypeDictLabel();
                if(leaveTypeEntity.getHolidayTypeDictLabel().equals("年假")){
                    mLL_LeaveRemain.setVisibility(View.VISIBLE);
                    mTv_remian_time.setText("" + leaveTypeEntity.getRemainHolidays());
                }else {
                    mLL_LeaveRemain.setVisibility(View.GONE);
                }
                if(leaveTypeEntity.getHolidayTypeDictLabel().equals("哺乳假")){
                    mShijianLayoutStart1.setVisibility(View.VISIBLE);
                    mShijianLayoutEnd1.setVisibility(View.VISIBLE);
                    mline1.setVisibility(View.VISIBLE);
                    mline2.setVisibility(View.VISIBLE);
                    // Slot two stays open if its start text already holds a value, so switching
                    // away and back keeps a slot chosen earlier.
                    if(!TextUtils.isEmpty(mBuruShijianStart2.getText())){
                        mAddShijianBtn.setVisibility(View.GONE);
                        mShijianLayoutStart2.setVisibility(View.VISIBLE);
                        mShijianLayoutEnd2.setVisibility(View.VISIBLE);
                        mline3.setVisibility(View.VISIBLE);
                        mline4.setVisibility(View.VISIBLE);
                        mline5.setVisibility(View.GONE);
                    }else {
                        mAddShijianBtn.setVisibility(View.VISIBLE);
                        mShijianLayoutStart2.setVisibility(View.GONE);
                        mShijianLayoutEnd2.setVisibility(View.GONE);
                        mline3.setVisibility(View.GONE);
                        mline4.setVisibility(View.GONE);
                        mline5.setVisibility(View.VISIBLE);
                    }
                }else {
                    mAddShijianBtn.setVisibility(View.GONE);
                    mShijianLayoutStart1.setVisibility(View.GONE);
                    mShijianLayoutEnd1.setVisibility(View.GONE);
                    mShijianLayoutStart2.setVisibility(View.GONE);
                    mShijianLayoutEnd2.setVisibility(View.GONE);
                    mline1.setVisibility(View.GONE);
                    mline2.setVisibility(View.GONE);
                    mline3.setVisibility(View.GONE);
                    mline4.setVisibility(View.GONE);
                    mline5.setVisibility(View.GONE);
                }

                if(TextUtils.equals(leaveTypeEntity.getHolidayTypeDictLabel(),"产前假")){
                    mLl_Cqj.setVisibility(View.VISIBLE);
                }else {
                    mLl_Cqj.setVisibility(View.GONE);
                }
                if(TextUtils.equals(leaveTypeEntity.getHolidayTypeDictLabel(), "育儿假")){
                    mLl_Yej.setVisibility(View.VISIBLE);
                }else {
                    mLl_Yej.setVisibility(View.GONE);
                }
                // The unit "天" switches the duration title and hint to days; any other unit,
                // including a missing one, uses hours.
                if(TextUtils.equals("天",leaveTypeEntity.getHolidayUnit())){
                    mTv_timelong.setText("请假时长（天）");
                    mEt_time_long.setHint("最小时长0.5天");
                }else {
                    mTv_timelong.setText("请假时长（小时）");
                    mEt_time_long.setHint("小时（必填）");
                }
            }


        })
                .build();

        pvOptions.setPicker(leaveTypes);//添加数据源
        pvOptions.show();

    }

    private void initCqjPeriodPicker() {
        // Shows the label in mTvCqj and posts its mapped value. Because the picker and periodMap
        // are built from the same reply, each listed label has an entry.
        pvOptions_cqj = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = cqjPeriod.get(options1);
                leavePeriod = tx;
                mTvCqj.setText(tx);
                PeriodEntity cqj = periodMap.get(tx);
                leavePeriodValue = cqj.getValue();

            }
        }).build();
        pvOptions_cqj.setPicker(cqjPeriod);
        pvOptions_cqj.show();
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_new_leave);
    }

    /**
     * The three requests run independently, and their callbacks may arrive in any order; each
     * fills only its own collection.
     */
    @Override
    protected void initData() {
        getLeaveType(); //获取请假类型
        getLeavePeriod();
        getApprover();
    }

    /**
     * 网络获取审核人数据
     */
    private void getApprover() {

        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        boolean available = RxNetUtils.isAvailable(this.mContext);
        // Offline use only shows the network toast, so approversList stays empty and both submit
        // paths later stop at "审批人获取失败".
        if (available) {
            OkHttpUtils.post()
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
                                com.alibaba.fastjson.JSONObject resobj = JSON.parseObject(response);
                                String code = resobj.getString("resCode");
                                String msg = resobj.getString("resMsg");
                                if (TextUtils.equals("0", code)) {
                                    String obj = resobj.getString("obj");
                                    if (!TextUtils.isEmpty(obj)) {
                                        // Appends rather than replaces, then notifies the approver
                                        // adapter, which must already exist from initWidget when
                                        // this reply arrives.
                                        List<LeaveApprover> list = JSON.parseArray(obj, LeaveApprover.class);
                                        approversList.addAll(list);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        showToast("审批人数据为空！");
                                    }
                                } else if (TextUtils.equals("1", code)) {
                                    showToast(msg);
                                    VerificateFailedUtil.alertServerError2Login(NewLeaveActivity.this.mContext,msg);
                                }
                            }
                        }
                    });
        } else {
            showNetErrorToast();
        }

    }

    /**
     * 网络获取请假类型数据
     */
    private void getLeaveType() {
        // Unlike getApprover, nothing is shown when offline, so leaveTypes stays empty and tapping
        // the type field shows "获取的请假类型为空".
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        boolean available = RxNetUtils.isAvailable(this.mContext);
        if (available) {
            showPDialog();
            OkHttpUtils.post()
                    .url(Constants.leave_gettype)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            hidePDialog();
                            LogUtils.e(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            hidePDialog();
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                com.alibaba.fastjson.JSONObject resobj = JSON.parseObject(response);
                                String code = resobj.getString("resCode");
                                String msg = resobj.getString("resMsg");
                                if (TextUtils.equals("0", code)) {
                                    String obj = resobj.getString("obj");
                                    if (!TextUtils.isEmpty(obj)) {
                                        List<LeaveTypeEntity> list = JSON.parseArray(obj, LeaveTypeEntity.class);
                                        // Fills leaveTypes and typeMap in one pass, keeping picker
                                        // index and map keys aligned.
                                        for (int i = 0; i < list.size(); i++) {
                                            LeaveTypeEntity leaveTypeEntity = list.get(i);
                                            leaveTypes.add(leaveTypeEntity.getHolidayTypeDictLabel());
                                            typeMap.put(leaveTypeEntity.getHolidayTypeDictLabel(), leaveTypeEntity);
                                        }
                                    }
                                } else {
                                    showToast(msg);
                                }
                            } else {
                                showToast("获取的请假类型为空");
                            }
                        }
                    });
        }
    }

    /**
     * Loads the 产前假 periods into cqjPeriod and periodMap in the same aligned way; an empty or
     * invalid reply shows the same toast text as the type request.
     */
    private void getLeavePeriod() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        boolean available = RxNetUtils.isAvailable(this.mContext);
        if (available) {
            showPDialog();
            OkHttpUtils.post()
                    .url(Constants.leave_get_period)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            hidePDialog();
                            LogUtils.e(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            hidePDialog();
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                com.alibaba.fastjson.JSONObject resobj = JSON.parseObject(response);
                                String code = resobj.getString("resCode");
                                String msg = resobj.getString("resMsg");
                                if (TextUtils.equals("0", code)) {
                                    String obj = resobj.getString("obj");
                                    if (!TextUtils.isEmpty(obj)) {
                                        List<PeriodEntity> list = JSON.parseArray(obj, PeriodEntity.class);
                                        for (int i = 0; i < list.size(); i++) {
                                            PeriodEntity periodEntity = list.get(i);
                                            cqjPeriod.add(periodEntity.getLabel());
                                            periodMap.put(periodEntity.getLabel(), periodEntity);
                                        }
                                    }
                                } else {
                                    showToast(msg);
                                }
                            } else {
                                showToast("获取的请假类型为空");
                            }
                        }
                    });
        }
    }

    /**
     * Both grids are built in initView, so their delete listeners can be attached here.
     */
    @Override
    protected void initListen() {
        imageAdapter.setOnItemChildViewClickListener(new ImagePickerWithDeleteNoPlaceholderAdapter.OnRecyclerViewItemChildViewClickListener() {
            @Override
            public void onItemChildViewClick(View childView, int position) {
                // Removing a general photo clears resultImgPath, so the next submit uploads the
                // remaining set again instead of reusing stale joined paths.
                selImageList.remove(position);
                resultImgPath = "";
                imageAdapter.setImages(selImageList);
                LogUtils.w(selImageList.size());
                adapter.notifyDataSetChanged();
                if (selImageList != null && selImageList.size() > 0)
                    mRecycler_pic.setVisibility(View.VISIBLE);
                else mRecycler_pic.setVisibility(View.GONE);
            }
        });
        mRightApprove.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                ApproveActivity.enterIntoApprove(mContext,"ApproveCTypeLeave");
            }
        });

        birthimageAdapter.setOnItemChildViewClickListener(new ImagePickerBirthWithDeleteNoPlaceholderAdapter.OnRecyclerViewItemChildViewClickListener() {
                   @Override
                   public void onBirthItemChildViewClick(View childView, int position) {
                       // Birth photos need no such reset, because both submit paths call
                       // uploadBirthSinglePic whenever the 育儿假 path runs, rebuilding
                       // birthresultImgPath every time.
                       birthselImageList.remove(position);
                       birthimageAdapter.setImages(birthselImageList);
                       birthimageAdapter.notifyDataSetChanged();
                       if (birthselImageList != null && birthselImageList.size() > 0)
                           mRvPicYej.setVisibility(View.VISIBLE);
                       else mRvPicYej.setVisibility(View.GONE);
                   }
               }
        );
    }

    /**
     * Five-column grid of approvers backed by approversList. It must be set up before
     * getApprover's reply arrives, because that reply calls adapter.notifyDataSetChanged().
     */
    private void initWidget() {
        RecyclerView rv = (RecyclerView) findViewById(R.id.recyclerView);
        rv.setVisibility(View.VISIBLE);
        rv.setLayoutManager(new GridLayoutManager(this, 5));
        rv.setHasFixedSize(true);
        adapter = new LeaveApproverAdapter(mContext, approversList);
        rv.setAdapter(adapter);

    }

    /**
     * ButterKnife routes every listed view id here; the switch below handles each id.
     */
    @OnClick({R.id.include_head_goback_leave, R.id.include_head_right_leave,R.id.leave_add_buru_btn, R.id.leave_btn_submit,
            R.id.rl_leave_yej,
            R.id.btn_agree2,
            R.id.btn_reject2,
            R.id.tv_leave_buru_shijian_start1,
            R.id.tv_leave_buru_shijian_start2,
            R.id.tv_leave_buru_shijian_end1,
            R.id.tv_leave_buru_shijian_end2,
            R.id.tv_leave_begin_time, R.id.tv_leave_end_time, R.id.tv_leave_type,R.id.tv_leave_period,
            R.id.rl_selectpic,R.id.rl_selectpic_yej})
    void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.include_head_goback_leave:
                // Posts the refresh event before finishing so a listener can reload its list.
                EventBus.getDefault().post(new EventApproveRefreshWork(true));
                finish();
                backOutAnimation();
                break;
            //请假记录
            case R.id.include_head_right_leave:
                //进入请假记录
                startActivity(LeaveRecordsActivity.class);
                break;
            //销假 驳回
            case R.id.btn_reject2:
                // btn_reject2 passes 0 and btn_agree2 passes 1; revise_leave sends this value as
                // the type parameter and uses it to pick the success toast.
                revise_leave(0);
                break;

            //销假 同意
            case R.id.btn_agree2:
                revise_leave(1);
                break;

            //添加第二段哺乳时间
            case R.id.leave_add_buru_btn:
                // Opening slot two also hides the add button and mline5, so it can be pressed only
                // once until the type picker resets the rows.
                if (mAddShijianBtn != null && mAddShijianBtn.getVisibility() == View.VISIBLE) {
                    mShijianLayoutStart2.setVisibility(View.VISIBLE);
                    mShijianLayoutEnd2.setVisibility(View.VISIBLE);
                    mAddShijianBtn.setVisibility(View.GONE);
                    mline3.setVisibility(View.VISIBLE);
                    mline4.setVisibility(View.VISIBLE);
                    mline5.setVisibility(View.GONE);
                }
                break;

            //提交申请
            case R.id.leave_btn_submit:
                // Appending ":00" turns "yyyy-MM-dd HH:mm" into the "yyyy-MM-dd HH:mm:ss" text the
                // server receives.
                String time_long = mEt_time_long.getText().toString().trim();
                String reason = mEt_input_content.getText().toString().trim();
                String leave_type = mType.getText().toString().trim();
                String begin_time = mTv_begin_time.getText().toString() + ":00";
                String end_time = mTv_end_time.getText().toString() + ":00";
                String buru_start1 = mBuruShijianStart1.getText().toString();
                String buru_end1 = mBuruShijianEnd1.getText().toString();
                String buru_start2 = mBuruShijianStart2.getText().toString();
                String buru_end2 = mBuruShijianEnd2.getText().toString();
                // The required check reads the raw TextViews because begin_time and end_time
                // always contain ":00" and are never empty.
                if (!TextUtils.isEmpty(reason) && !TextUtils.isEmpty(mTv_begin_time.getText()) && !TextUtils.isEmpty(mTv_end_time.getText())
                        && !TextUtils.isEmpty(time_long) && !TextUtils.isEmpty(leave_type)) {
                    boolean available = RxNetUtils.isAvailable(this.mContext);
                    if (available) {
                        // Resolves the entity from the label shown in mType, so submitting depends
                        // on typeMap already holding that label.
                        LeaveTypeEntity leaveTypeEntity = typeMap.get(mType.getText().toString());
                        leaveTypeEntity.getHolidayUnit();
                        float days = leaveTypeEntity.getRemainHolidays();
                        // 哺乳假 needs both parts of slot one and either both or neither part of slot
                        // two, so a slot-two start without an end is refused.
                        if(leave_type.equals("哺乳假")){
                            if(TextUtils.isEmpty(buru_start1)||TextUtils.isEmpty(buru_end1)) {
                                showToast("请选择哺乳时间");
                                return;
                            }
                            if(!TextUtils.isEmpty(buru_start2)&&TextUtils.isEmpty(buru_end2)){
                                showToast("请选择哺乳时间");
                                return;
                            }
                            if(!TextUtils.isEmpty(buru_end2)&&TextUtils.isEmpty(buru_start2)){
                                showToast("请选择哺乳时间");
                                return;
                            }
                        }
                        if(TextUtils.equals("产前假",leave_type)){
                            if(TextUtils.isEmpty(mTvCqj.getText())){
                                showToast("请选择请假时段");
                                return;
                            }
                        }
                        if(TextUtils.equals("育儿假",leave_type)){
                            if(TextUtils.isEmpty(mTvBirthTime.getText())){
                                showToast("请选择出生时间");
                                return;
                            }
                            if(birthselImageList == null||birthselImageList.size() == 0){
                                showToast("请上传出生证明");
                                return;
                            }
                            // 育儿假 is capped at 5 per request, e.g. 5.5 is refused before the
                            // half-unit check runs.
                            if(Float.parseFloat(time_long)>5){
                                showToast("育儿假一次最多请5天");
                                return;
                            }
                        }

                        // The remainder check enforces half steps: 1.5 % 0.5 is 0 and passes,
                        // while 1.2 leaves a remainder and is refused.
                        double temp_days = Float.parseFloat(time_long);
                        if(temp_days%0.5!=0){
                            showToast("请假的最小时长单位为0.5天");
                            return;
                        }
                        // Only holiday type "1" is checked against remaining days, e.g. 3.0
                        // remaining refuses 3.5.
                        if (TextUtils.equals("1", leaveTypeEntity.getHolidayType()) && days < Float.parseFloat(time_long)) {
                            showToast("您填写的时长超过了剩余假期天数！("+days+"天)");
                            return;
                        }

                        if (approversList == null || approversList.size() == 0) {
                            showToast("审批人获取失败");
                            return;
                        }
                        // 育儿假 always begins with the birth-proof upload, which then continues to
                        // the general photos or straight to toSubmitInfo.
                        if(TextUtils.equals("育儿假",leave_type)){
                            uploadBirthSinglePic(birthselImageList,begin_time, end_time, time_long, leave_type, reason, -1);
                            return;
                        }
                        // General photos are uploaded only while resultImgPath is empty. An upload
                        // that already succeeded is reused, and any change to the photo set
                        // empties the field again.
                        if (selImageList != null && selImageList.size() > 0 && TextUtils.isEmpty(resultImgPath)) {
                            uploadSinglePic(selImageList, begin_time, end_time, time_long, leave_type, reason, -1);
                        } else {
                            toSubmitInfo(begin_time, end_time, time_long, leave_type, reason);
                        }
                    } else {
                        showNetErrorToast();
                    }
                } else {
                    showToast("请填写完整信息");
                }
                break;
            //选择请假开始时间
            case R.id.tv_leave_begin_time:
                // 哺乳假 uses the date-only pickers and every other type uses the date-and-time
                // pickers; setDate resets each picker to the current time before it is shown.
                if(leaveTypeString.equals("哺乳假")){
                    pvTime3.setDate(Calendar.getInstance());
                    pvTime3.show();
                }else {
                    pvTime1.setDate(Calendar.getInstance());
                    pvTime1.show();
                }
                break;
            //选择请假时段
            case R.id.tv_leave_period:
                // The period picker opens only for 产前假; taps under other types do nothing.
                if(leaveTypeString.equals("产前假")){
                    initCqjPeriodPicker();
                }
                break;

            //选择请假结束时间
            case R.id.tv_leave_end_time:
                if(leaveTypeString.equals("哺乳假")) {
                    pvTime4.setDate(Calendar.getInstance());
                    pvTime4.show();
                }else {
                    pvTime2.setDate(Calendar.getInstance());
                    pvTime2.show();
                }
                break;
            //选择开始时间1
            case R.id.tv_leave_buru_shijian_start1:
                pvTime5.setDate(Calendar.getInstance());
                pvTime5.show();
                break;
            //选择开始时间2
            case R.id.tv_leave_buru_shijian_start2:
                pvTime7.setDate(Calendar.getInstance());
                pvTime7.show();
                break;
            //选择结束时间1
            case R.id.tv_leave_buru_shijian_end1:
                pvTime6.setDate(Calendar.getInstance());
                pvTime6.show();
                break;
            //选择结束时间2
            case R.id.tv_leave_buru_shijian_end2:
                pvTime8.setDate(Calendar.getInstance());
                pvTime8.show();
                break;
            //选择请假类型
            case R.id.tv_leave_type:
                // Stops before building a picker over an empty list, which happens when the type
                // request failed or never ran.
                if (leaveTypes.size() == 0) {
                    showToast("获取的请假类型为空");
                    return;
                }
                initLeaveTypePicker();
                break;

            case R.id.rl_selectpic:
                // Asks for camera and storage together under code 200; the granted-callback checks
                // this code before opening the source dialog.
                AndPermission.with(NewLeaveActivity.this)
                        .requestCode(200)
                        .permission(PermissionsConfig.CAMERA,PermissionsConfig.STORAGE)
                        .rationale(new RationaleListener() {
                            @Override
                            public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                PermissionTipsDialog.getDefault().showRationalePermission(rationale,NewLeaveActivity.this.mContext);
                            }
                        })
                        .callback(new PermissionListener() {
                            @Override
                            public void onSucceed(int requestCode, List<String> grantPermissions) {
                                // Grant results are checked again with hasPermission. If the
                                // permissions still are not held, the never-ask dialog is shown
                                // instead of the picker.
                                if (AndPermission.hasPermission(NewLeaveActivity.this.mContext, grantPermissions)) {
                                    if (requestCode == 200) {
                                        showSelectPicDialog();
                                    }
                                } else {
                                    PermissionTipsDialog.getDefault().showNeverAskPermission(NewLeaveActivity.this.mContext);
                                }
                            }

                            @Override
                            public void onFailed(int requestCode, List<String> deniedPermissions) {
                                // Permanently denied permissions lead to the never-ask dialog; an
                                // ordinary denial shows a one-off alert.
                                if (AndPermission.hasAlwaysDeniedPermission(NewLeaveActivity.this.mContext, deniedPermissions)) {
                                    PermissionTipsDialog.getDefault().showNeverAskPermission(NewLeaveActivity.this.mContext);
                                } else {
                                    showIncompleteAlertDialog(NewLeaveActivity.this.mContext,"拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                }
                            }
                        })
                        .start();
                break;

            case R.id.rl_selectpic_yej:
                // Same permission flow for the birth-proof grid under code 400, ending in
                // showBirthSelectPicDialog.
                AndPermission.with(NewLeaveActivity.this)
                        .requestCode(400)
                        .permission(PermissionsConfig.CAMERA,PermissionsConfig.STORAGE)
                        .rationale(new RationaleListener() {
                            @Override
                            public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                PermissionTipsDialog.getDefault().showRationalePermission(rationale,NewLeaveActivity.this.mContext);
                            }
                        })
                        .callback(new PermissionListener() {
                            @Override
                            public void onSucceed(int requestCode, List<String> grantPermissions) {
                                if (AndPermission.hasPermission(NewLeaveActivity.this.mContext, grantPermissions)) {
                                    if (requestCode == 400) {
                                        showBirthSelectPicDialog();
                                    }
                                } else {
                                    PermissionTipsDialog.getDefault().showNeverAskPermission(NewLeaveActivity.this.mContext);
                                }
                            }

                            @Override
                            public void onFailed(int requestCode, List<String> deniedPermissions) {
                                if (AndPermission.hasAlwaysDeniedPermission(NewLeaveActivity.this.mContext, deniedPermissions)) {
                                    PermissionTipsDialog.getDefault().showNeverAskPermission(NewLeaveActivity.this.mContext);
                                } else {
                                    showIncompleteAlertDialog(NewLeaveActivity.this.mContext,"拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                }
                            }
                        })
                        .start();
                break;
            //选择出生时间
            case R.id.rl_leave_yej:
                // The birth-date picker opens only for 育儿假.
                if (TextUtils.equals("育儿假", leaveTypeString)) {
                    pvTime9.setDate(Calendar.getInstance());
                    pvTime9.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 显示选择对话框
     */
    private void showSelectPicDialog() {
        // Position 0 opens ImageGridActivity straight to the camera and position 1 opens the
        // gallery. Both limit the pick to the free slots, e.g. 4 minus 2 present allows 2.
        List<String> dialogEntities = new ArrayList<>();
        dialogEntities.add("拍照");
        dialogEntities.add("相册");
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0: // 直接调起相机
                        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                        //打开拍照的界面
                        Intent intent = new Intent(mContext, ImageGridActivity.class);
                        intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                        break;
                    case 1:
                        //打开选择,本次允许选择的数量
                        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                        Intent intent1 = new Intent(mContext, ImageGridActivity.class);
                        startActivityForResult(intent1, REQUEST_CODE_SELECT);
                        break;
                }
            }
        }, dialogEntities);
    }

    /**
     * 显示选择对话框
     */
    private void showBirthSelectPicDialog() {
        // Same two choices for the birth-proof grid, limited by birthselImageList and returned
        // under REQUEST_CODE_SELECT_BIRTH.
        List<String> dialogEntities = new ArrayList<>();
        dialogEntities.add("拍照");
        dialogEntities.add("相册");
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0: // 直接调起相机
                        ImagePicker.getInstance().setSelectLimit(maxImgCount - birthselImageList.size());
                        //打开拍照的界面
                        Intent intent = new Intent(mContext, ImageGridActivity.class);
                        intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                        startActivityForResult(intent, REQUEST_CODE_SELECT_BIRTH);
                        break;
                    case 1:
                        //打开选择,本次允许选择的数量
                        ImagePicker.getInstance().setSelectLimit(maxImgCount - birthselImageList.size());
                        Intent intent1 = new Intent(mContext, ImageGridActivity.class);
                        startActivityForResult(intent1, REQUEST_CODE_SELECT_BIRTH);
                        break;
                }
            }
        }, dialogEntities);
    }

    /**
     * Hold the most recent picker or preview result for the general and birth grids; each result
     * overwrites them.
     */
    ArrayList<ImageItem> images = null;
    ArrayList<ImageItem> birthimages = null;
    /**
     * RESULT_CODE_ITEMS comes from the picker and appends to a list, while RESULT_CODE_BACK comes
     * from the preview and replaces it. Grid visibility is recomputed from both lists at the end
     * whatever the result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    mRecycler_pic.setVisibility(View.VISIBLE);
                    // The size guard checks the count before adding; the picker's select limit is
                    // what keeps the total within maxImgCount.
                    if (selImageList != null && selImageList.size() < 4) {
                        selImageList.addAll(images);
                        // New photos empty resultImgPath so submit uploads the changed set.
                        resultImgPath = "";
                        mImgEditState = true;
                        for (int i = 0; i < images.size(); i++) {
                            ImageItem item = images.get(i);
                            item.setAddTime(System.currentTimeMillis());
                            // Picked items are named with address plus a comma, or "定位失败," while
                            // address is empty.
                            if (TextUtils.isEmpty(address)) item.setName("定位失败,");
                            else item.setName(address + ",");
                        }
                        imageAdapter.setImages(selImageList);
                    } else {
                        showToast("只能选择4张图片哦~");
                    }

                }
            }
            if(data!=null&&requestCode == REQUEST_CODE_SELECT_BIRTH){
                birthimages = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if(birthimages!=null){
                    mRvPicYej.setVisibility(View.VISIBLE);
                    if(birthselImageList!=null&&birthselImageList.size()<4){
                        birthselImageList.addAll(birthimages);
                        for (int i = 0; i < birthimages.size(); i++) {
                            ImageItem item = birthimages.get(i);
                            item.setAddTime(System.currentTimeMillis());
                            if (TextUtils.isEmpty(birthaddress)) item.setName("定位失败,");
                            else item.setName(birthaddress + ",");
                        }
                        birthimageAdapter.setImages(birthselImageList);
                    }else {
                        showToast("只能选择4张图片哦~");
                    }
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            // The preview returns the surviving items, so the list is cleared and refilled;
            // resultImgPath is reset because the set may have shrunk.
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    mRecycler_pic.setVisibility(View.VISIBLE);
                    selImageList.clear();
                    resultImgPath = "";
                    if (selImageList != null && selImageList.size() < 4) {
                        selImageList.addAll(images);
                        for (int i = 0; i < images.size(); i++) {
                            ImageItem item = images.get(i);
                            item.setAddTime(System.currentTimeMillis());
                            // Preview items take address without the trailing comma used for
                            // picker results.
                            item.setName(address);
                        }
                        imageAdapter.setImages(selImageList);
                    } else {
                        showToast("只能选择4张图片哦~");
                    }

                } else {
                    mRecycler_pic.setVisibility(View.GONE);
                }
            }
            // The birth grid is rebuilt from the preview result in the same way.
            if (data != null && requestCode == REQUEST_CODE_PREVIEW_BIRTH) {
                birthimages = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (birthimages != null) {
                    mRvPicYej.setVisibility(View.VISIBLE);
                    birthselImageList.clear();
                    if (birthselImageList != null && birthselImageList.size() < 4) {
                        birthselImageList.addAll(birthimages);
                        for (int i = 0; i < birthimages.size(); i++) {
                            ImageItem item = birthimages.get(i);
                            item.setAddTime(System.currentTimeMillis());
                            item.setName(birthaddress);
                        }
                        birthimageAdapter.setImages(birthselImageList);
                    } else {
                        showToast("只能选择4张图片哦~");
                    }

                } else {
                    mRvPicYej.setVisibility(View.GONE);
                }
            }
        }
        // A final pass sets each grid's visibility from its list size, whichever branch ran above.
        if (selImageList != null && selImageList.size() > 0)
            mRecycler_pic.setVisibility(View.VISIBLE);
        else mRecycler_pic.setVisibility(View.GONE);

        if (birthselImageList != null && birthselImageList.size() > 0)
            mRvPicYej.setVisibility(View.VISIBLE);
        else mRvPicYej.setVisibility(View.GONE);
    }

    /**
     * Uploads each birth-proof photo and, after all of them, stores the joined paths in
     * birthresultImgPath. It then calls uploadSinglePic if general photos still need uploading;
     * otherwise it calls toSubmitInfo when reviseType is -1, or reviseLeaveInfo for 0 or 1. When
     * offline, nothing happens.
     */
    private void uploadBirthSinglePic(ArrayList<ImageItem> imgsList,
                                 String begin_time, String end_time,String time_long,
                                 String leave_type, String input_content,Integer reviseType){
        // Results land here in the order replies arrive, which need not match the order of
        // imgsList.
        final List<String> imgUrlList = new ArrayList<>();
        boolean available = RxNetUtils.isAvailable(NewLeaveActivity.this.mContext);
        if (available) {
            showPDialog();
            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            for (int i = 0; i < imgsList.size(); i++) {
                final String path = imgsList.get(i).path;
                // Local files are compressed and posted one request each as "signPhoto"; paths
                // starting with "http" were uploaded before and only need trimming.
                if(!path.startsWith("http")){
                    CompressHelper halper = CompressHelper.getDefault(this);
                    File compress_result = halper.compressToFile(new File(path));
                    final String compress_filePath = compress_result.getAbsolutePath();
                    com.zhy.http.okhttp.OkHttpUtils
                            .post()
                            .url(Constants.upload_pic)
                            .addFile("signPhoto", compress_filePath,new File(compress_filePath))
                            .addParams("username", username)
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
                                                 ResultPicEntity resultPicEntity = GsonUtil.GsonToBean(response, ResultPicEntity.class);
                                                 String code = resultPicEntity.getResCode();
                                                 String msg = resultPicEntity.getResMsg();
                                                 if ("0".equals(code)) {
                                                     ResultPicEntity.NumBean obj = resultPicEntity.getObj();
                                                     if (obj != null) {
                                                         String photoPath = obj.getPhotoPath();
                                                         String successCount = obj.getSuccessCount();
                                                         if (!TextUtils.isEmpty(photoPath)) {
                                                             // Drops the last character of the returned path,
                                                             // e.g. "ab.jpg;" becomes "ab.jpg", before collecting
                                                             // it.
                                                             photoPath = photoPath.substring(0, photoPath.length() - 1);
                                                             imgUrlList.add(photoPath);
                                                         }
                                                         // The chain continues only once every item has an
                                                         // entry. A failed request or an empty photoPath
                                                         // leaves the count short, so the request is never
                                                         // posted.
                                                         if (imgUrlList != null && imgUrlList.size() == imgsList.size()) {
                                                             /**组装数据*/
                                                             StringBuilder path_stringBuilder = new StringBuilder();
                                                             for (String url : imgUrlList) {
                                                                 path_stringBuilder.append(url).append(";");
                                                             }
                                                             // Each entry gets a trailing ";", e.g. "a.jpg" and
                                                             // "b.jpg" give "a.jpg;b.jpg;".
                                                             birthresultImgPath = path_stringBuilder.toString();
                                                             if(reviseType == -1){
                                                                 if (selImageList != null && selImageList.size() > 0 && TextUtils.isEmpty(resultImgPath)) {
                                                                     uploadSinglePic(selImageList, begin_time, end_time, time_long, leave_type, input_content, reviseType);
                                                                 } else {
                                                                     toSubmitInfo(begin_time, end_time, time_long, leave_type, input_content);
                                                                 }
                                                             }else {
                                                                 if (selImageList != null && selImageList.size() > 0 && TextUtils.isEmpty(resultImgPath)) {
                                                                     uploadSinglePic(selImageList, begin_time, end_time, time_long, leave_type, input_content, reviseType);
                                                                 } else {
                                                                     reviseLeaveInfo(begin_time, end_time, time_long, leave_type, input_content, reviseType);
                                                                 }
                                                             }
                                                         }
                                                         // A successCount of "0" closes the progress dialog
                                                         // and warns that an image failed.
                                                         if ("0".equals(successCount)) {
                                                             hidePDialog();
                                                             showToast("其中有图片上传失败！");
                                                         }
                                                     }
                                                 } else {
                                                     hidePDialog();
                                                     showToast(msg);
                                                 }
                                             }else{
                                                 hidePDialog();
                                             }
                                         }
                                     }
                            );
                }else {
                    // Keeps the file name: indexOf("images/") + 7 points just past "images/".
                    // For example ".../images/ab.jpg" gives "ab.jpg".
                    imgUrlList.add(path.substring(path.indexOf("images/") + 7, path.length()));
                    // Remote entries are added synchronously, so when every photo was already
                    // remote the chain continues before this method returns.
                    if (imgUrlList.size() == imgsList.size()) {
                             /*组装数据*/
                        StringBuilder path_stringBuilder = new StringBuilder();
                        for (String url : imgUrlList) {
                            path_stringBuilder.append(url).append(";");
                        }
                        birthresultImgPath = path_stringBuilder.toString();
                        if (reviseType == -1) {
                            if (selImageList != null && selImageList.size() > 0 && TextUtils.isEmpty(resultImgPath)) {
                                uploadSinglePic(selImageList, begin_time, end_time, time_long, leave_type, input_content, reviseType);
                            } else {
                                toSubmitInfo(begin_time, end_time, time_long, leave_type, input_content);
                            }
                        } else {
                            if (selImageList != null && selImageList.size() > 0 && TextUtils.isEmpty(resultImgPath)) {
                                uploadSinglePic(selImageList, begin_time, end_time, time_long, leave_type, input_content, reviseType);
                            } else {
                                reviseLeaveInfo(begin_time, end_time, time_long, leave_type, input_content, reviseType);
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Uploads the general photos the same way and stores the joined paths in resultImgPath. On
     * completion it closes the progress dialog and calls toSubmitInfo for reviseType -1 or
     * reviseLeaveInfo otherwise. The parameters are final because the asynchronous callbacks use
     * them.
     */
    private void uploadSinglePic(ArrayList<ImageItem> imgsList,
                                 final String begin_time, final String end_time,final String time_long,
                                 final String leave_type, final String input_content,final Integer reviseType) {
        boolean available = RxNetUtils.isAvailable(NewLeaveActivity.this.mContext);
        if (available) {
            showPDialog();
            final List<String> imgUrlList = new ArrayList<>();
            for (int i = 0; i < imgsList.size(); i++) {
                 final String path = imgsList.get(i).path;
                if(!path.startsWith("http")){
                    String username = SPUtils.getString("username", "");
                    String accessKey = SPUtils.getString("accessKey", "");
                    CompressHelper halper = CompressHelper.getDefault(this);
                    File compress_result = halper.compressToFile(new File(path));
                    final String compress_filePath = compress_result.getAbsolutePath();
                    com.zhy.http.okhttp.OkHttpUtils
                            .post()
                            .url(Constants.upload_pic)
                            .addFile("signPhoto", compress_filePath,new File(compress_filePath))
                            .addParams("username", username)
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
                                                 // The reply is read into ResultPicEntity; a missing
                                                 // obj leaves photoPath empty, so that image adds no
                                                 // entry.
                                                 ResultPicEntity resultPicEntity = GsonUtil.GsonToBean(response, ResultPicEntity.class);
                                                 String code = resultPicEntity.getResCode();
                                                 String msg = resultPicEntity.getResMsg();
                                                 String photoPath = "";
                                                 String successCount = "";
                                                 ResultPicEntity.NumBean obj = resultPicEntity.getObj();
                                                 if (obj != null) {
                                                     photoPath = obj.getPhotoPath();
                                                     successCount = obj.getSuccessCount();
                                                 }
                                                 if ("0".equals(code)) {
                                                     if (!TextUtils.isEmpty(photoPath)) {
                                                         // Same last-character trim as in the birth upload
                                                         // before the path is collected.
                                                         photoPath = photoPath.substring(0, photoPath.length() - 1);
                                                         imgUrlList.add(photoPath);
                                                     }
                                                     LogUtils.e("上传图片后获得地址：" + photoPath);
                                                     // Completion needs one entry per photo, exactly as
                                                     // in uploadBirthSinglePic.
                                                     if (imgUrlList != null && imgUrlList.size() == imgsList.size()) {
                                                             /*组装数据*/
                                                         StringBuilder path_stringBuilder = new StringBuilder();
                                                         for (String url : imgUrlList) {
                                                             path_stringBuilder.append(url).append(";");
                                                         }
                                                         resultImgPath = path_stringBuilder.toString();
                                                         hidePDialog();
                                                         if (reviseType == -1) {
                                                             toSubmitInfo(begin_time, end_time, time_long, leave_type, input_content);
                                                         } else {
                                                             reviseLeaveInfo(begin_time, end_time, time_long, leave_type, input_content, reviseType);
                                                         }
                                                     }
                                                     if (!"0".equals(successCount)) {
                                                         successCount.equals("" + imgsList.size());
                                                     }
                                                 } else {
                                                     hidePDialog();
                                                     showToast(msg);
                                                 }
                                             }else{
                                                 hidePDialog();
                                             }
                                         }
                                     }
                            );
                }else {
                    LogUtils.w("截止前： " + path);
                    // Same trimming as in uploadBirthSinglePic, e.g. ".../images/ab.jpg" gives
                    // "ab.jpg".
                    imgUrlList.add(path.substring(path.indexOf("images/") + 7));
                    // Remote entries can complete the set synchronously here too, posting the
                    // request without waiting for any network reply.
                    if (imgUrlList.size() == imgsList.size()) {
                             /*组装数据*/
                        StringBuilder path_stringBuilder = new StringBuilder();
                        for (String url : imgUrlList) {
                            path_stringBuilder.append(url).append(";");
                        }
                        resultImgPath = path_stringBuilder.toString();
                        if (reviseType == -1) {
                            toSubmitInfo(begin_time, end_time, time_long, leave_type, input_content);
                        } else {
                            reviseLeaveInfo(begin_time, end_time, time_long, leave_type, input_content, reviseType);
                        }
                    }
                }
            }
        } else {
            showNetErrorToast();
        }
    }

    /**
     * Builds the transparent selection dialog but shows it only while the activity is not
     * finishing; the dialog is returned either way.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }



    /**
     * Posts the refresh event for every key press, not only back, then leaves handling to the
     * default implementation.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回上一页
        EventBus.getDefault().post(new EventApproveRefreshWork(true));
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reads the form like submit does, then branches on type: 1 runs the full validation and
     * upload path, and 0 only checks approvers before uploading and revising.
     */
    private void revise_leave(int type) {
        String reason = mEt_input_content.getText().toString().trim();
        String begin_time = mTv_begin_time.getText().toString() + ":00";
        String end_time = mTv_end_time.getText().toString() + ":00";
        String time_long = mEt_time_long.getText().toString().trim();
        String leave_type = mType.getText().toString().trim();
        LeaveTypeEntity leaveTypeEntity = typeMap.get(mType.getText().toString());
        // The type label must resolve in typeMap; otherwise the method stops with a toast before
        // the request is built.
        if (leaveTypeEntity == null) {
            showToast("获取的请假类型为空");
            return;
        }
        leaveTypeEntity.getHolidayUnit();
        float days = leaveTypeEntity.getRemainHolidays();

        if (!TextUtils.isEmpty(reason) && !TextUtils.isEmpty(begin_time) && !TextUtils.isEmpty(end_time)
                && !TextUtils.isEmpty(time_long) && !TextUtils.isEmpty(leave_type)) {
            boolean available = RxNetUtils.isAvailable(this.mContext);
            if (available) {
                if (1 == type) {
                    // Same half-step rule as submit, e.g. 2.5 passes and 2.3 is refused.
                    double temp_days = Float.parseFloat(time_long);
                    if(temp_days%0.5!=0){
                        showToast("请假的最小时长单位为0.5天");
                        return;
                    }
                    if (TextUtils.equals("1", leaveTypeEntity.getHolidayType()) && days < Float.parseFloat(time_long)) {
                        showToast("您填写的时长超过了剩余假期天数！("+days+"天)");
                        return;
                    }


                    if (approversList == null || approversList.size() == 0) {
                        showToast("审批人获取失败");
                        return;
                    }
                    // 育儿假 needs a birth date and at least one proof photo, then goes through
                    // uploadBirthSinglePic with type 1.
                    if(TextUtils.equals("育儿假",leave_type)){
                        if(TextUtils.isEmpty(mTvBirthTime.getText())){
                            showToast("请选择出生时间");
                            return;
                        }
                        if(birthselImageList == null||birthselImageList.size() == 0){
                            showToast("请上传出生证明");
                            return;
                        }
                        uploadBirthSinglePic(birthselImageList,begin_time,end_time,time_long,leave_type,reason,type);
                        return;
                    }
                    // Unlike submit, any non-empty general list is uploaded again here, whether or
                    // not resultImgPath is already set.
                    if (selImageList != null && selImageList.size() != 0) {
                        uploadSinglePic(selImageList, begin_time, end_time, time_long, leave_type, reason, type);
                    } else {
                        if (type == -1)
                            toSubmitInfo(begin_time, end_time, time_long, leave_type, reason);
                        else
                            reviseLeaveInfo(begin_time, end_time, time_long, leave_type, reason, type);
                    }
                } else {//审核界面的销假

                    // Rejection skips the duration and remaining-day checks. Birth photos are
                    // uploaded when present; otherwise general photos are uploaded only if no
                    // joined path exists yet.
                    if (type == 0) {//销假驳回
                        if (approversList == null || approversList.size() == 0) {
                            showToast("审批人获取失败");
                            return;
                        }
                        if(TextUtils.equals("育儿假",leave_type)){
                            if(birthselImageList != null&&birthselImageList.size() != 0){
                                uploadBirthSinglePic(birthselImageList,begin_time,end_time,time_long,leave_type,reason,type);
                            }else {
                                if (selImageList != null && selImageList.size() > 0 && TextUtils.isEmpty(resultImgPath)) {
                                    uploadSinglePic(selImageList, begin_time, end_time, time_long, leave_type, reason, type);
                                } else {
                                    reviseLeaveInfo(begin_time, end_time, time_long, leave_type, reason, type);
                                }
                            }

                        }else {
                            if (selImageList != null && selImageList.size() > 0 && TextUtils.isEmpty(resultImgPath)) {
                                uploadSinglePic(selImageList, begin_time, end_time, time_long, leave_type, reason, type);
                            } else {
                                reviseLeaveInfo(begin_time, end_time, time_long, leave_type, reason, type);
                            }
                        }
                    }
                }
            } else {
                showNetErrorToast();
            }
        } else {
            showToast("请填写完整信息");
        }

    }

    /**
     * Posts the revision with leaveCode and the 0/1 type, together with the slot times, period
     * value, birth date and both joined photo strings. The entity lookup relies on revise_leave
     * having checked that typeMap holds leave_type.
     */
    private void reviseLeaveInfo(String begin_time, String end_time, String time_long, String leave_type, String input_content, int type) {

        showPDialog();
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

        String leaveType = typeMap.get(leave_type).getHolidayType();
        LogUtils.w("请假类型：提交为：" + leaveType);

        String buru_start1 = mBuruShijianStart1.getText().toString();
        String buru_end1 = mBuruShijianEnd1.getText().toString();
        String buru_start2 = mBuruShijianStart2.getText().toString();
        String buru_end2 = mBuruShijianEnd2.getText().toString();

        String birthTime = mTvBirthTime.getText().toString();

        StringBuffer approverid = new StringBuffer();

        // Joins approver ids with a trailing ";", e.g. ids 7 and 9 give "7;9;".
        for (int i = 0; i < approversList.size(); i++) {
            approverid.append(approversList.get(i).getApproverId()).append(";");
        }
        OkHttpUtils.post()
                .url(Constants.leave_revise)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("leaveType", leaveType)
                .addParams("startTime", begin_time)
                .addParams("endTime", end_time)
                .addParams("leaveTime", time_long)
                .addParams("reason", input_content)
                .addParams("approverId", approverid.toString())
                .addParams("imageList", resultImgPath)
                .addParams("leaveCode", leaveCode)
                .addParams("type", String.valueOf(type))
                .addParams("startTime1", buru_start1)
                .addParams("startTime2", buru_start2)
                .addParams("endTime1", buru_end1)
                .addParams("endTime2", buru_end2)
                .addParams("leavePeriod",leavePeriodValue)
                .addParams("birthDate",birthTime)
                .addParams("birthImageList",birthresultImgPath)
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
                            com.alibaba.fastjson.JSONObject resobj = JSON.parseObject(response);
                            String code = resobj.getString("resCode");
                            String msg = resobj.getString("resMsg");
                            if ("0".equals(code)) {
                                // Type 0 reports a cancellation and any other type a submission.
                                if (type == 0) {
                                    showToast("取消请假申请成功！");
                                } else {
                                    showToast("提交请假申请成功！");
                                }
                                Intent intent = new Intent(NewLeaveActivity.this.mContext, ApproveActivity.class);
                                intent.putExtra("ApproveCheckType","ApproveCTypeLeave");
                                // CLEAR_TOP removes activities above an existing ApproveActivity
                                // in the task before it is shown; this screen then finishes.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                enterBeginAnimation();
                                finish();
                            } else {
                                showToast(msg);
                                VerificateFailedUtil.alertServerError2Login(NewLeaveActivity.this.mContext,msg);
                            }
                        }
                    }
                });

    }

    /**
     * Posts a new request with the holiday type code rather than its label. Optional fields are
     * always sent and are empty strings when unused. On success it opens the records screen and
     * finishes.
     */
    private void toSubmitInfo(String begin_time, String end_time, String time_long, String leave_type, String input_content) {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

        String buru_start1 = mBuruShijianStart1.getText().toString();
        String buru_end1 = mBuruShijianEnd1.getText().toString();
        String buru_start2 = mBuruShijianStart2.getText().toString();
        String buru_end2 = mBuruShijianEnd2.getText().toString();
        // This lookup assumes submit already resolved the same label, since getHolidayType is
        // called on the result without a check.
        LeaveTypeEntity leaveTypeEntity = typeMap.get(leave_type);
        String birthTime = mTvBirthTime.getText().toString();
        String leaveType = leaveTypeEntity.getHolidayType();
        LogUtils.w("请假类型：提交为："+leaveType);
        StringBuffer approverid = new StringBuffer();

        // Approver ids are joined the same way as in reviseLeaveInfo.
        for (int i = 0; i < approversList.size(); i++) {
            approverid.append(approversList.get(i).getApproverId()).append(";");
        }

        OkHttpUtils.post()
                .url(Constants.leave_save)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("leaveType",leaveType)
                .addParams("startTime",begin_time)
                .addParams("endTime",end_time)
                .addParams("leaveTime",time_long)
                .addParams("reason",input_content)
                .addParams("endTime",end_time)
                .addParams("imageList",resultImgPath)
                .addParams("approverId", approverid.toString())
                .addParams("startTime1", buru_start1)
                .addParams("startTime2", buru_start2)
                .addParams("endTime1", buru_end1)
                .addParams("endTime2", buru_end2)
                .addParams("leavePeriod",leavePeriodValue)
                .addParams("birthDate",birthTime)
                .addParams("birthImageList",birthresultImgPath)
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
                            com.alibaba.fastjson.JSONObject resobj = JSON.parseObject(response);
                            String code = resobj.getString("resCode");
                            String msg = resobj.getString("resMsg");
                            // Any other code toasts the message and raises the login alert; an
                            // empty or invalid reply only closes the dialog.
                            if ("0".equals(code)) {
                                showToast("提交请假申请成功！");
                                startActivity(LeaveRecordsActivity.class);
                                finish();
                                backOutAnimation();
                            } else {
                                showToast(msg);
                                VerificateFailedUtil.alertServerError2Login(NewLeaveActivity.this.mContext,msg);
                            }
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in initView, so no further events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Opens the preview with the adapter's current images and the tapped position; the result
     * returns as RESULT_CODE_BACK under REQUEST_CODE_PREVIEW and replaces selImageList.
     */
    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, ImagePreviewDelActivity.class);
        intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) imageAdapter.getImages());
        intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
        intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
        startActivityForResult(intent, REQUEST_CODE_PREVIEW);
    }

    /**
     * Same preview for the birth grid, returning under REQUEST_CODE_PREVIEW_BIRTH so that only
     * birthselImageList is replaced.
     */
    @Override
    public void onBirthItemClick(View view, int position) {
        Intent intent = new Intent(this, ImagePreviewDelActivity.class);
        intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) birthimageAdapter.getImages());
        intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
        intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
        startActivityForResult(intent, REQUEST_CODE_PREVIEW_BIRTH);
    }

}
