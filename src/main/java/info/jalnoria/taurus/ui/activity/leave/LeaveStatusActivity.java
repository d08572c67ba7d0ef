/*
 * Shows the status of one leave request: the request's fields, the images attached to it, and the
 * approval history as a list. The leave and task codes come from the launching intent. Two POST
 * requests then run independently. One fills periodMap with leave-period labels. The other fills
 * the views, the image lists and dataList. Both requests check periodMap against leavePeriodValue,
 * so the prenatal period label appears whichever response arrives last. When the header's right
 * text reads "修改", tapping it opens the edit screen, with a Bundle built from the shown values and
 * the stored response fields.
 */
package info.jalnoria.taurus.ui.activity.leave;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hui.util.log.LogUtils;
import com.kale.activityoptions.ActivityCompatICS;
import com.kale.activityoptions.ActivityOptionsCompatICS;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.leave.LeaveStatusAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.approve.ApproverInfosBean;
import info.jalnoria.taurus.entity.leave.LeaveFollowingInfoEntity;
import info.jalnoria.taurus.entity.leave.LeaveStatusList;
import info.jalnoria.taurus.entity.leave.PeriodEntity;
import info.jalnoria.taurus.ui.activity.showPicPop.ShowOriginPicActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.StringCutLast2;
import info.jalnoria.taurus.utils.VerificateFailedUtil;
import info.jalnoria.taurus.utils.glide.GlideLoadUtils;
import info.jalnoria.taurus.utils.text_drawable.TextDrawableUtil;
import info.jalnoria.taurus.widget.MyGridView;
import info.jalnoria.taurus.widget.mydialog.MyDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 请假状态跟踪界面
 */
public class LeaveStatusActivity extends SwipeBackBaseActivity {
    /**
     * ButterKnife fills each of these view fields from the id in its annotation. Code further down
     * reads several of them back (type, times, duration, reason, unit, birth date) to build the
     * edit Bundle.
     */
    @BindView(R.id.img_head)
    ImageView mImg_head;
    @BindView(R.id.uname)
    TextView mTv_uname;
    @BindView(R.id.type)
    TextView mTv_leave_type;
    @BindView(R.id.status)
    TextView mTv_status;
    @BindView(R.id.tv_status_type)
    TextView mTv_leave_type2;
    @BindView(R.id.tv_status_num)
    TextView mTv_shenpi_num;
    @BindView(R.id.tv_status_begintime)
    TextView mTv_beginTime;
    @BindView(R.id.tv_status_endtime)
    TextView mTv_endTime;
    @BindView(R.id.tv_status_timelong)
    TextView mTv_timelong;
    @BindView(R.id.tv_status_reason)
    TextView mTv_reason;
    @BindView(R.id.tv_status_company2)
    TextView mTv_company;
    @BindView(R.id.tv_status_group)
    TextView mTv_group;
    @BindView(R.id.lv_status_contact)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_leave_cancel)
    Button mBtn_cancel;
    @BindView(R.id.tv_status_timeUnit2)
    TextView mTv_timeUnit;
    @BindView(R.id.status_scrollview)
    NestedScrollView myScrollView;
    @BindView(R.id.joblog_check_grid)
    MyGridView gridView;
    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.include_head_right)
    TextView mRight;
    @BindView(R.id.ll_status_leaveperiod)
    LinearLayout mLlLeavePeriod;
    @BindView(R.id.tv_status_leaveperiod)
    TextView mTvLeavePeriod;
    @BindView(R.id.ll_status_leave_birth)
    LinearLayout mLlLeaveBirth;
    @BindView(R.id.tv_status_leave_birthtime)
    TextView mTvLeaveBirthTime;
    @BindView(R.id.birth_pic_grid)
    MyGridView birthgridView;
    /**
     * Two optional rows for nursing leave, each showing one "start - end" range. getFollowingList
     * decides which rows are visible and what text they hold.
     */
    @BindView(R.id.ll_status_burushijian1)
    LinearLayout mBuruShijian1;
    @BindView(R.id.tv_status_buru_shijian1)
    TextView mTvBuruShijian1;
    @BindView(R.id.ll_status_burushijian2)
    LinearLayout mBuruShijian2;
    @BindView(R.id.tv_status_buru_shijian2)
    TextView mTvBuruShijian2;

    /**
     * Both codes are taken from the intent extras and sent with the detail request. taskCode
     * becomes "" when it is null, and that same "" then goes into the edit Bundle. leaveCode is
     * passed on as it was read.
     */
    private String leaveCode;
    private String taskCode;
    /**
     * Uses dataList as its backing list, so rows appended to dataList show up after
     * notifyDataSetChanged.
     */
    private LeaveStatusAdapter mAdapter;
    private DialogPlus bottomDialog;
    /**
     * Filled only by getFollowingList, one entry per approval step, in server order. The
     * child-click listener indexes it by the adapter position.
     */
    private List<LeaveStatusList> dataList = new ArrayList<>();
    /**
     * Stays null when the response has no approverInfos. It is only read in the "new" branch of
     * the edit click.
     */
    private List<ApproverInfosBean> mApproverEntityList;
    /**
     * imgdatas holds full image URLs for the grid. editimgdatas holds the bare names as returned
     * by the server, in the same order. Both are handed to the edit screen.
     */
    private ArrayList<String> imgdatas = new ArrayList<>();
    private ArrayList<String> editimgdatas = new ArrayList<>();
    /**
     * The raw JSON text of the response's buttonList. It is not parsed here, only forwarded in the
     * edit Bundle.
     */
    private String btnLst;
    private GridAdapter adapter;
    /**
     * Maps each PeriodEntity's value to the entity. A value that appears twice keeps the later
     * entity, because put overwrites.
     */
    private HashMap<String, PeriodEntity> periodMap = new HashMap<>();
    private ArrayList<String> birthimgdatas = new ArrayList<>();
    private GridAdapter birthadapter;
    /**
     * Each birth image name is appended with a leading ";". For example, the names a.jpg and b.jpg
     * give ";a.jpg;b.jpg".
     */
    private String birthresultImgPath = "";
    /**
     * leavePeriodValue is the period code from the detail response. leavePeriod is its label,
     * looked up through periodMap. Both start as "", so the edit Bundle never gets null for them.
     */
    private String leavePeriodValue = "";
    private String leavePeriod = "";

    @Override
    protected void initView() {
        // initIntent must run first, because it sets leaveCode, which the detail request started
        // from initData sends. The adapters created in initRcyclerView and initGridPic are the
        // ones that getFollowingList later notifies.
        mTitle.setText("请假状态");
        initIntent();
        initRcyclerView();
        initBottomDialog();
        initGridPic();
    }

    /**
     * A missing extra leaves the field null. The approval-number view then shows nothing.
     */
    private void initIntent() {
        Intent intent = getIntent();
        leaveCode = intent.getStringExtra("leaveCode");
        taskCode = intent.getStringExtra("taskCode");

        LogUtils.w(leaveCode);
        mTv_shenpi_num.setText(leaveCode);
        getLeavePeriod();
    }

    /**
     * Posts the stored username and accessKey. On resCode "0", it parses obj as a PeriodEntity
     * array into periodMap. When the network is unavailable, no request is sent and nothing is
     * shown, so periodMap stays empty.
     */
    private void getLeavePeriod() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            OkHttpUtils.post().url(Constants.leave_get_period)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    hidePDialog();
                    // Only the error is logged here. periodMap stays empty, so the period label
                    // can only come from a later successful response.
                    LogUtils.e(e.getMessage());
                }

                @Override
                public void onResponse(String response, int i) {
                    LogUtils.w(response);
                    hidePDialog();
                    // An empty body or one that isGoodJson rejects ends with a toast. periodMap is
                    // left untouched.
                    if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        String resCode = jsonObject.getString("resCode");
                        String resMsg = jsonObject.getString("resMsg");
                        // Any resCode other than "0" shows the server's resMsg as a toast.
                        if (TextUtils.equals("0", resCode)) {
                            String obj = jsonObject.getString("obj");
                            if (!TextUtils.isEmpty(obj)) {
                                List<PeriodEntity> periodEntities = JSON.parseArray(obj, PeriodEntity.class);
                                for (int n = 0; n < periodEntities.size(); n++) {
                                    periodMap.put(periodEntities.get(n).getValue(), periodEntities.get(n));
                                }
                            }
                            // mLlLeavePeriod is made VISIBLE only by the detail response for
                            // "产前假". This label is therefore set here only when the detail
                            // response came first. For other leave types the row stays hidden, and
                            // leavePeriod is not set.
                            PeriodEntity periodEntity = periodMap.get(leavePeriodValue);
                            if (periodEntity != null && mLlLeavePeriod.getVisibility() == View.VISIBLE) {
                                leavePeriod = periodEntity.getLabel();
                                mTvLeavePeriod.setText(leavePeriod);
                            }
                        } else {
                            showToast(resMsg);
                        }
                    } else {
                        showToast("获取的请假类型为空");
                    }
                }
            });

        }
    }


    /**
     * Each grid gets its own GridAdapter over a list it shares by reference. Later additions to
     * imgdatas or birthimgdatas only need a notifyDataSetChanged.
     */
    private void initGridPic() {
        adapter = new GridAdapter(imgdatas);
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        birthadapter = new GridAdapter(birthimgdatas);
        birthgridView.setAdapter(birthadapter);
        birthadapter.notifyDataSetChanged();
    }

    /**
     * Nested scrolling is turned off so the list scrolls together with the enclosing
     * NestedScrollView. Load animation 3 is a BaseQuickAdapter animation type.
     */
    private void initRcyclerView() {
        mAdapter = new LeaveStatusAdapter(dataList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mAdapter.openLoadAnimation(3);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_leave_status);
    }

    @Override
    protected void initData() {
        getFollowingList();
    }

    /**
     * Fetches the request's detail and history and fills every section of the page from it. When
     * offline, no request is sent and the page keeps its layout defaults.
     */
    private void getFollowingList() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            String uri = "";
            String buildversion = "old";
            // The URL depends on buildversion. With the value assigned just above, "old",
            // Constants.leave_following is used.
            if (TextUtils.equals(buildversion, "new")) {
                uri = Constants.leave_following1;
            } else {
                uri = Constants.leave_following;
            }
            // The null check writes "" back into the field, so both this request and the edit
            // Bundle see the same value.
            if (taskCode == null) taskCode = "";
            OkHttpUtils.post().url(uri)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("leaveCode", leaveCode)
                    .addParams("taskCode", taskCode)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    // A network failure both logs the exception message and shows it as a toast.
                    // The page stays unfilled.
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

                        // Only resCode "0" fills the page. Any other code goes to
                        // VerificateFailedUtil with resMsg.
                        if ("0".equals(resCode)) {
                            JSONObject obj = jsonObject.getJSONObject("obj");

                            String companyName = obj.getString("companyName");
                            String department = obj.getString("department");
                            String leaveType = obj.getString("leaveType");
                            String leaveTypeName = obj.getString("leaveTypeName");
                            String beginTime = obj.getString("startTime");
                            String endTime = obj.getString("endTime");
                            String leaveTime = obj.getString("leaveTime");
                            String reason = obj.getString("reason");
                            // The variable named createDate holds the createBy field. It is used
                            // as the applicant name and for the avatar. createTime is read from
                            // createDate.
                            String createDate = obj.getString("createBy");

                            String createTime = obj.getString("createDate");
                            String approvalType = obj.getString("approvalType");
                            String holidayUnit = obj.getString("holidayUnit");
                            String editType = obj.getString("editType");
                            String btnId = obj.getString("btnId");

                            String startTime1 = obj.getString("startTime1");
                            String startTime2 = obj.getString("startTime2");
                            String endTime1 = obj.getString("endTime1");
                            String endTime2 = obj.getString("endTime2");

                            // A missing or empty leavePeriod becomes "", so the periodMap lookups
                            // below use "" rather than null.
                            leavePeriodValue = TextUtils.isEmpty(obj.getString("leavePeriod")) ? "" : obj.getString("leavePeriod");
                            // Nursing leave can carry two time ranges. When range 1 has no start
                            // and no end but range 2 has either part, range 2 is shown in row 1
                            // and row 2 is hidden. For example, empty/empty plus a and b gives row
                            // 1 "a - b". Otherwise row 1 shows range 1, and row 2 shows range 2
                            // unless both of its parts are empty. When all four parts are empty,
                            // both rows keep their current visibility.
                            if (leaveTypeName.equals("哺乳假")) {
                                if (TextUtils.isEmpty(startTime1) && TextUtils.isEmpty(endTime1)) {
                                    if (!TextUtils.isEmpty(startTime2) || !TextUtils.isEmpty(endTime2)) {
                                        mBuruShijian1.setVisibility(View.VISIBLE);
                                        mTvBuruShijian1.setText(startTime2 + " - " + endTime2);
                                        mBuruShijian2.setVisibility(View.GONE);
                                    }
                                } else {
                                    mBuruShijian1.setVisibility(View.VISIBLE);
                                    mTvBuruShijian1.setText(startTime1 + " - " + endTime1);
                                    if (TextUtils.isEmpty(startTime2) && TextUtils.isEmpty(endTime2)) {
                                        mBuruShijian2.setVisibility(View.GONE);
                                    } else {
                                        mBuruShijian2.setVisibility(View.VISIBLE);
                                        mTvBuruShijian2.setText(startTime2 + " - " + endTime2);
                                    }
                                }
                            } else {
                                mBuruShijian1.setVisibility(View.GONE);
                                mBuruShijian2.setVisibility(View.GONE);
                            }
                            // Only "产前假" shows the period row. Any other type hides it, which also
                            // stops the period response from writing the label.
                            if (TextUtils.equals("产前假", leaveTypeName)) {
                                mLlLeavePeriod.setVisibility(View.VISIBLE);
                                // periodMap is filled only by the getLeavePeriod response, and
                                // both requests run independently. When no entry matches
                                // leavePeriodValue yet, the period response sets leavePeriod and
                                // mTvLeavePeriod once it arrives.
                                PeriodEntity periodEntity = periodMap.get(leavePeriodValue);
                                if (periodEntity != null) {
                                    leavePeriod = periodEntity.getLabel();
                                    mTvLeavePeriod.setText(leavePeriod);
                                }
                            } else {
                                mLlLeavePeriod.setVisibility(View.GONE);
                            }
                            // Only "育儿假" shows the birth date and birth photos. Each photo name
                            // becomes a full URL for the grid and is also added to
                            // birthresultImgPath.
                            if (TextUtils.equals("育儿假", leaveTypeName)) {
                                JSONArray birthImageList = obj.getJSONArray("birthImageList");
                                String birthDate = obj.getString("birthDate");
                                mLlLeaveBirth.setVisibility(View.VISIBLE);
                                mTvLeaveBirthTime.setText(birthDate);
                                if (birthImageList != null) {
                                    for (Object string : birthImageList) {
                                        birthimgdatas.add(Constants.imgbase + "/upload/images/" + string);
                                        birthresultImgPath = birthresultImgPath + ";" + string;

                                    }
                                }
                                birthadapter.notifyDataSetChanged();
                            } else {
                                mLlLeaveBirth.setVisibility(View.GONE);
                            }

                            // editType "0" sets the text "修改", which is what the header-right
                            // click branch checks before opening the edit screen. editType "2"
                            // sets "不可修改" and replaces the ButterKnife click listener with one
                            // that only shows a toast. Any other editType leaves the text from the
                            // layout in place.
                            if (TextUtils.equals("0", editType)) {
                                mRight.setText("修改");
                            } else if (TextUtils.equals("2", editType)) {
                                //岗位和编制岗位不一致
                                mRight.setText("不可修改");
                                mRight.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        showToast("当前岗位和申请岗位不一致 请切换岗位");
                                    }
                                });

                            }
                            // approverInfos is parsed only when it is non-empty. Otherwise
                            // mApproverEntityList keeps its previous value.
                            btnLst = obj.getString("buttonList");
                            String approverInfos = obj.getString("approverInfos");
                            if (!TextUtils.isEmpty(approverInfos)) {
                                mApproverEntityList = JSON.parseArray(approverInfos, ApproverInfosBean.class);
                            }
                            String leaveLstJson = obj.getString("leaveLst");
                            // A missing imageList leaves both image lists unchanged. Each name is
                            // prefixed with Constants.imgbase + "/upload/images/" for display and
                            // kept bare in editimgdatas.
                            JSONArray imgLst = obj.getJSONArray("imageList");
                            if (imgLst != null) {
                                for (Object string : imgLst) {
                                    imgdatas.add(Constants.imgbase + "/upload/images/" + string);
                                    editimgdatas.add(String.valueOf(string));
                                }
                            }
                            adapter.notifyDataSetChanged();
                            mTv_uname.setText(createDate);
                            mTv_status.setText(approvalType);
                            // With a name present, the avatar is a circular text drawable, built
                            // from StringCutLast2's result with the theme colour and white.
                            // Without a name, the default_error image is shown.
                            if (!TextUtils.isEmpty(createDate)) {
                                String cutname = StringCutLast2.getResult(createDate);
                                Drawable btImage = TextDrawableUtil.getCircleDrawable(cutname, R.color.theme_color, R.color.white);
                                mImg_head.setImageDrawable(btImage);
                            } else {
                                mImg_head.setImageResource(R.mipmap.default_error);
                            }
                            mTv_leave_type.setText(leaveTypeName);
                            mTv_leave_type2.setText(leaveTypeName);
                            mTv_company.setText(companyName);
                            mTv_group.setText(department);
                            // For nursing leave, only the first 10 characters of each time are
                            // shown. A "yyyy-MM-dd HH:mm" value would show as its "yyyy-MM-dd"
                            // part. These views are later read back for the edit Bundle, so the
                            // shortened values are what the edit screen receives.
                            if (leaveTypeName.equals("哺乳假")) {
                                mTv_beginTime.setText(beginTime.substring(0, 10));
                                mTv_endTime.setText(endTime.substring(0, 10));
                            } else {
                                mTv_beginTime.setText(beginTime);
                                mTv_endTime.setText(endTime);
                            }
                            mTv_timelong.setText(leaveTime);

                            // When holidayUnit is empty, the unit view keeps its layout text. That
                            // text is also what the edit Bundle sends as leaveUnit.
                            if (!TextUtils.isEmpty(holidayUnit)) {
                                mTv_timeUnit.setText(holidayUnit);
                            }
                            mTv_reason.setText(reason);

                            //向适配器中添加流程信息数据
                            if (!TextUtils.isEmpty(leaveLstJson)) {
                                // The last history entry gets item type 2 and all others get type
                                // 1. Three entries, for example, give 1, 1, 2. Every row carries
                                // the request's overall approvalType next to its own step status.
                                List<LeaveFollowingInfoEntity> followingInfoEntities = JSON.parseArray(leaveLstJson, LeaveFollowingInfoEntity.class);
                                for (int n = 0; n < followingInfoEntities.size(); n++) {
                                    LeaveFollowingInfoEntity infoEntity = followingInfoEntities.get(n);
                                    LeaveStatusList status = new LeaveStatusList();
                                    if (n == followingInfoEntities.size() - 1) {
                                        status.setItemType(2);
                                    } else {
                                        status.setItemType(1);
                                    }
                                    status.setName(infoEntity.getName());
                                    status.setApprovalType(approvalType);
                                    status.setTime(infoEntity.getTime());
                                    status.setStatus(infoEntity.getType());
                                    status.setBackReason(infoEntity.getBackReason());
                                    status.setReasonTitle(infoEntity.getReasonTitle());
                                    dataList.add(status);
                                }
                                mAdapter.notifyDataSetChanged();
                                // After the list grows, the page scrolls back to the top so the
                                // header stays in view.
                                myScrollView.smoothScrollTo(0, 0);
                            }
                        } else {
                            VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                        }

                    }
                }
            });
        }


    }

    @Override
    protected void initListen() {
        // Tapping a child view of a history row opens the bottom dialog only when that step has a
        // backReason. Rows without one do nothing.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LeaveStatusList statusList = dataList.get(position);
                String backReason = statusList.getBackReason();
                if (!TextUtils.isEmpty(backReason)) {
                    showBottomDialog(position, statusList);
                }

            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // antiShakeUtil.check returns true for a repeated tap on the same view id, and
                // that tap is dropped.
                if (Constants.antiShakeUtil.check(view.getId())) {
                    return;
                }
                // The drawing cache is turned on so getDrawingCache can supply the bitmap for the
                // thumbnail scale-up animation into the picture viewer.
                view.setDrawingCacheEnabled(true);
                ActivityOptionsCompatICS options = ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(view, view.getDrawingCache(), 0, 0);
                // The whole URL list is passed together with the tapped index, so the viewer opens
                // at that picture.
                Intent intent = ShowOriginPicActivity.getPageIntent(mContext, imgdatas, i, null);
                ActivityCompatICS.startActivity(mContext, intent, options.toBundle());
            }
        });

        // Works like the attachment grid above, but over the birth photo URLs.
        birthgridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (Constants.antiShakeUtil.check(view.getId())) {
                    return;
                }
                view.setDrawingCacheEnabled(true);
                ActivityOptionsCompatICS options = ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(view, view.getDrawingCache(), 0, 0);
                Intent intent = ShowOriginPicActivity.getPageIntent(mContext, birthimgdatas, i, null);
                ActivityCompatICS.startActivity(mContext, intent, options.toBundle());
            }
        });

    }

    /**
     * Fills the dialog's header title and content text from the tapped history row, then shows the
     * single dialog built in initBottomDialog.
     */
    private void showBottomDialog(int position, LeaveStatusList statusList) {
        String backReason = statusList.getBackReason();
        String reasonTitle = statusList.getReasonTitle();
        TextView title = (TextView) bottomDialog.getHeaderView().findViewById(R.id.tv_bottomDialog_title);
        TextView adviceTV = (TextView) bottomDialog.getHolderView().findViewById(R.id.tv_bottomDialog_content);
        title.setText(reasonTitle);
        adviceTV.setText(backReason);
        bottomDialog.show();
    }

    /**
     * ButterKnife routes clicks on the back button, the cancel button and the header-right text to
     * this method. The view id picks the branch.
     */
    @OnClick({R.id.include_head_goback, R.id.btn_leave_cancel, R.id.include_head_right})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
            case R.id.btn_leave_cancel:
                MyDialog.getDefault().showDialog(mContext, null, "您确定要撤销申请吗？", null, null, true, new MyDialog.ClickListener() {
                    @Override
                    public void doWork(boolean isConfirm) {
                        if (isConfirm) {
                            showToast("请求接口改变此页面的状态；");
                            showPDialog();
                            mTitle.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showToast("撤销成功。");
                                    mBtn_cancel.setVisibility(View.GONE);
                                    hidePDialog();
                                }
                            }, 1500);
                        }
                    }
                });
                break;
            case R.id.include_head_right:
                // The edit screen opens only when the header text equals "修改". The type, times,
                // duration, reason, unit and birth date are read back from the displayed
                // TextViews, so the edit screen receives them exactly as they are formatted on
                // this page.
                if (TextUtils.equals("修改", mRight.getText().toString())) {
                    String ltype = mTv_leave_type.getText().toString();

                    String beginTime = mTv_beginTime.getText().toString();
                    String endTime = mTv_endTime.getText().toString();
                    String leaveTime = mTv_timelong.getText().toString();
                    String reason = mTv_reason.getText().toString();

                    String leaveUnit = mTv_timeUnit.getText().toString();
                    String birthDate = mTvLeaveBirthTime.getText().toString();
                    Bundle bundle = new Bundle();
                    //需要赋值的字段
                    bundle.putString("edit_type", "edit");
                    bundle.putString("start_time", beginTime);
                    bundle.putString("end_time", endTime);
                    bundle.putString("leave_time", leaveTime);
                    bundle.putString("reason", reason);
                    bundle.putString("leaveCode", leaveCode);
                    bundle.putString("taskCode", taskCode);
                    bundle.putString("leave_type", ltype);
                    bundle.putString("btnLst", btnLst);

                    // The edit screen gets both forms of the attachments: editimgLst with the bare
                    // names and imageLst with the full URLs. It gets the birth photos as full URLs
                    // plus the ";"-joined name string.
                    bundle.putStringArrayList("editimgLst", editimgdatas);
                    bundle.putStringArrayList("imageLst", imgdatas);
                    bundle.putString("leaveUnit", leaveUnit);
                    bundle.putString("leavePeriodValue", leavePeriodValue);
                    bundle.putString("leavePeriod", leavePeriod);
                    bundle.putString("birthDate", birthDate);
                    bundle.putStringArrayList("birthImageList", birthimgdatas);
                    bundle.putString("birthresultImgPath", birthresultImgPath);
                    Intent intent = new Intent();
                    String buildversion = "old";
                    // Only the "new" branch adds the approver list and targets NewLeaveV2Activity.
                    // With buildversion "old", NewLeaveActivity opens without an approver list.
                    if (TextUtils.equals(buildversion, "new")) {
                        if (mApproverEntityList.size() > 0) {
                            bundle.putString("approvelist", JSON.toJSONString(mApproverEntityList));
                        }
                        intent.setClass(LeaveStatusActivity.this, NewLeaveV2Activity.class);
                    } else {
                        intent.setClass(LeaveStatusActivity.this, NewLeaveActivity.class);
                    }
                    intent.putExtras(bundle);
                    // With FLAG_ACTIVITY_CLEAR_TOP, if the target activity is already in the task,
                    // the activities above it are closed and that instance is brought forward.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    enterBeginAnimation();
                }
                break;
        }
    }

    /**
     * 底部对话框
     */
    private void initBottomDialog() {
        // The dialog is built once and reused for every row. showBottomDialog looks up the header
        // and content TextViews on each call. Only a click on qrcodedialog_close in the footer
        // dismisses it through this listener. Because it is cancelable, it can also be dismissed
        // by the back key or a tap outside.
        bottomDialog = DialogPlus.newDialog(this)
                .setHeader(R.layout.holder_headview_leave)
                .setContentHolder(new com.orhanobut.dialogplus.ViewHolder(R.layout.holder_view_leave_advice_ps))
                .setFooter(R.layout.bottom_qrcode_dialog)
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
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
     * Backs both image grids. It keeps a reference to the list, not a copy, so the count and items
     * always reflect the activity's list at the moment of the call.
     */
    private class GridAdapter extends BaseAdapter {
        private ArrayList<String> listUrls;

        private GridAdapter(ArrayList<String> listUrls) {
            this.listUrls = listUrls;
        }

        @Override
        public int getCount() {
            return listUrls.size();
        }

        @Override
        public String getItem(int position) {
            return listUrls.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses convertView and its ViewHolder when one is given, and inflates item_img_normal
         * only for new cells. An empty URL skips the Glide load for that cell.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.item_img_normal, parent, false);
                holder.image = (ImageView) convertView.findViewById(R.id.imageView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final String data = listUrls.get(position);
            if (!TextUtils.isEmpty(data)) {
                GlideLoadUtils.getInstance().loadImgSquare(mContext, data, holder.image);
            }
            return convertView;
        }

        class ViewHolder {
            ImageView image;
        }
    }
}
