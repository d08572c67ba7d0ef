/*
 * Lets the user view, fill in and submit a weekly work report for the date passed in as
 * "inputDate". On start it copies profile values within shared preferences, then fetches any
 * report already stored for that date and fills two item lists (this week's results and next
 * week's plans), two text fields and an image grid. Items that carry a server id are deleted
 * through a request, and items without one are removed locally. Submitting validates both lists,
 * uploads every picked image whose path doesn't start with http, joins the returned paths with
 * semicolons, and posts everything with the report id; a successful response broadcasts refresh
 * events and closes the page. The back key and the header back button both go through a dialog
 * that either submits or leaves.
 */
package info.jalnoria.taurus.ui.activity.dialyweekly;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hui.util.log.LogUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.nanchen.compresshelper.CompressHelper;
import com.vondear.rxtools.RxFileUtils;
import com.vondear.rxtools.RxNetUtils;
import com.weavey.loading.lib.LoadingLayout;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.dayweekly.WeeklyAddFinishWorksAdapter;
import info.jalnoria.taurus.adapter.dayweekly.WeeklyAddNextWeekPlanWorksAdapter;
import info.jalnoria.taurus.app.MyApp;
import info.jalnoria.taurus.config.PermissionsConfig;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.ResultPicEntity;
import info.jalnoria.taurus.entity.dialyweekly.LocalWeeklyInfo;
import info.jalnoria.taurus.entity.dialyweekly.WeekllyAddFinishEntity;
import info.jalnoria.taurus.entity.dialyweekly.WeeklyListEntity;
import info.jalnoria.taurus.entity.dialyweekly.WeeklyNextWeekPlanEntity;
import info.jalnoria.taurus.event.EventRefreshWeeklyList;
import info.jalnoria.taurus.event.Event_Refresh_CalendarJoblog;
import info.jalnoria.taurus.event.Event_Refresh_Joblog;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.utils.MyFileStorageUtil;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.imgpicker.ImgPickerInitUtil;
import info.jalnoria.taurus.utils.json_util.GsonUtil;
import info.jalnoria.taurus.utils.nodoubleclick.PerfectClickListener;
import info.jalnoria.taurus.widget.mydialog.MyDialog;
import info.jalnoria.taurus.widget.mydialog.PermissionTipsDialog;
import info.jalnoria.taurus.widget.mydialog.SelectDialog;
import info.jalnoria.taurus.widget.wxphotopick.ImagePickerWithDeleteNoPlaceholderAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen state lives in three backing lists (finish items, next-week plans, selected images) plus
 * currentId. The adapters are built on those same list objects, so every change to a list is
 * followed here by notifyDataSetChanged or setImages before the screen reflects it.
 */
public class WeeklyActivity extends BaseActivity {

    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.include_head_right)
    TextView mRight;

    @BindView(R.id.tv_edit_nextWeekPlan)
    TextView mTvEditnextWeekPlan;
    @BindView(R.id.tv_edit_finish)
    TextView mTvEditFinish;

    @BindView(R.id.et_weekly_advice)
    EditText mEtAdvice;
    @BindView(R.id.et_weekly_needhelp)
    EditText mEtNeedHelp;
    @BindView(R.id.ll_add_finfish)
    LinearLayout mLLAddThis;
    @BindView(R.id.ll_add_nextWeekPlan)
    LinearLayout mLLAddNext;

    @BindView(R.id.img_add_nextWeekPlan)
    ImageView mImgAddnextWeekPlanLayout;
    @BindView(R.id.img_add_finfish)
    ImageView mImgAddFinishLayout;

    @BindView(R.id.recyclerView_finish)
    RecyclerView mRecycler_finish;
    @BindView(R.id.recyclerView_nextWeekPlan)
    RecyclerView mRecycler_nextWeekPlan;
    @BindView(R.id.recyclerView_weekly_pic)
    RecyclerView mRecycler_pic;

    @BindView(R.id.weekly_btn_upload)
    AppCompatButton mBtnUpload;
    @BindView(R.id.loading_weekly)
    LoadingLayout mLoadingLayout;



    private WeeklyAddFinishWorksAdapter mAddFinishWorksAdapter;
    private WeeklyAddNextWeekPlanWorksAdapter mAddNextWeekPlanAdapter;

    /**
     * Request code for launching ImageGridActivity; onActivityResult appends picked images only
     * when this code arrives together with RESULT_CODE_ITEMS.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * Matched with RESULT_CODE_BACK in onActivityResult, where the returned list replaces the
     * whole current selection instead of being appended.
     */
    public static final int REQUEST_CODE_PREVIEW = 101;

    /**
     * Filled from the launching intent's "inputDate" extra; sent as inputDate both when fetching
     * the existing report and when saving it.
     */
    private String mDate = "";
    /**
     * Backs the image grid adapter. It holds both newly picked images and server images rebuilt in
     * showRecyclerView; uploadSinglePic tells them apart by whether the path starts with http.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>();
    /**
     * The same limit feeds the picker setup in initView, the grid adapter, and the remaining-count
     * limit set before each picker launch.
     */
    private int maxImgCount = 4;   //允许选择图片最大数
    private int currentImgCount=0; //选择或拍摄的图片数量
    //放入SP，判断是否有本地文件
    private final String exists_dlocal_file = "weekly_local_file";

    /**
     * Given to mAddFinishWorksAdapter, and serialized with Gson as thisWeekList on submit, so
     * entries added or removed here are both what the list shows and what gets posted.
     */
    private List<WeekllyAddFinishEntity> mDatasAddFinishWorks = new ArrayList<>();
    /**
     * Given to mAddNextWeekPlanAdapter and serialized with Gson as nextWeekList on submit;
     * checkNextWeek requires at least three entries here.
     */
    private List<WeeklyNextWeekPlanEntity> mDatasAddNextWeekPlan = new ArrayList<>();
    private ImagePickerWithDeleteNoPlaceholderAdapter adapter;
    private Intent it;
    private String my_file_path;
    private String advice;
    private String helpJob;
    /**
     * JSON snapshot the save methods compare against a freshly built one; equal strings mean there
     * is nothing new to write.
     */
    private String local_string_old;
    private ArrayList<String> imgdatas = new ArrayList<>();
    private String resultImgPath = "";
    /**
     * Stays empty until a fetched report carries a non-empty id; it is sent as the id parameter,
     * so an empty value posts the report without any existing id.
     */
    private String currentId = "";

    @Override
    protected void initView() {
        mTvEditFinish.setVisibility(View.GONE);
        mTvEditnextWeekPlan.setVisibility(View.GONE);
        // getReportWeekInfo later switches this layout to Loading during its fetch, and then to
        // Success or Error.
        mLoadingLayout.setStatus(LoadingLayout.Success);

        initRecyclerViewFinish();
        initRecyclerViewNextWeekPlan();
        mRight.setVisibility(View.GONE);
        mTitle.setText(getString(R.string.weekly));
        //初始化图片选择器
        ImgPickerInitUtil.init(maxImgCount, false);

        // initListen registers the image delete listener on adapter, so this grid setup has to
        // have run before that listener is attached.
        initGridPic();
    }

    /**
     * The list's nested scrolling is turned off, so scrolling is handed to its parent rather than
     * handled by the list itself.
     */
    private void initRecyclerViewFinish() {
        final LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecycler_finish.setLayoutManager(manager);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        mRecycler_finish.setHasFixedSize(true);
        // The adapter is given mDatasAddFinishWorks; the rest of the class changes that list in
        // place and then calls notifyDataSetChanged on this adapter.
        mAddFinishWorksAdapter = new WeeklyAddFinishWorksAdapter(R.layout.item_weekly_finfish_work, mDatasAddFinishWorks);
        mAddFinishWorksAdapter.openLoadAnimation();
        mAddFinishWorksAdapter.openLoadAnimation(4);
        mRecycler_finish.setNestedScrollingEnabled(false);
        mRecycler_finish.setAdapter(mAddFinishWorksAdapter);

    }

    private void initRecyclerViewNextWeekPlan() {
        final LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecycler_nextWeekPlan.setLayoutManager(manager);
        mRecycler_nextWeekPlan.setHasFixedSize(true);

        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);

        // Built on mDatasAddNextWeekPlan, the same list that delete, add and fetch code change in
        // place before notifying.
        mAddNextWeekPlanAdapter = new WeeklyAddNextWeekPlanWorksAdapter(R.layout.item_weekly_nextweekplan, mDatasAddNextWeekPlan);
        mAddNextWeekPlanAdapter.openLoadAnimation();
        mAddNextWeekPlanAdapter.openLoadAnimation(4);
        mRecycler_nextWeekPlan.setNestedScrollingEnabled(false);
        mRecycler_nextWeekPlan.setAdapter(mAddNextWeekPlanAdapter);
    }


    /**
     * Four-column grid holding up to maxImgCount images; after creation the adapter is refreshed
     * through setImages with selImageList.
     */
    private void initGridPic() {
        adapter = new ImagePickerWithDeleteNoPlaceholderAdapter(this, selImageList, maxImgCount);
        mRecycler_pic.setLayoutManager(new GridLayoutManager(this, 4));
        mRecycler_pic.setHasFixedSize(true);
        mRecycler_pic.setAdapter(adapter);

    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_weekly);
    }

    @Override
    protected void initData() {
        //上级界面传递的日期
        mDate = getIntent().getStringExtra("inputDate");
        //初始化用户数据
        initSPdata();
        //获取此日当天周报信息
        getReportWeekInfo();
    }

    /**
     * Copies the stored tName and avatarUrl into the weekly_checkName and weekly_checkAvatarUrl
     * keys, and department_usr and companyName_usr into the _target keys; missing source keys are
     * copied as empty strings.
     */
    private void initSPdata() {
        //本人姓名、头像地址存为周报对应字段
        String checkName = SPUtils.getString("tName", "");
        String checkAvatarUrl = SPUtils.getString("avatarUrl", "");
        SPUtils.putString("weekly_checkName", checkName);
        SPUtils.putString("weekly_checkAvatarUrl", checkAvatarUrl);
        //当前用户部门、公司名称存为目标部门、公司
        String departmentUsr = SPUtils.getString("department_usr", "");
        String companyNameUsr = SPUtils.getString("companyName_usr", "");
        SPUtils.putString("department_target", departmentUsr);
        SPUtils.putString("companyName_target", companyNameUsr);
    }


    @Override
    protected void initListen() {
        adapter.setOnItemChildViewClickListener(new ImagePickerWithDeleteNoPlaceholderAdapter.OnRecyclerViewItemChildViewClickListener() {
            @Override
            public void onItemChildViewClick(View view, int position) {

                // Removing by position shifts later images down one slot; the grid is then
                // re-bound with setImages and hidden once the last image is gone.
                selImageList.remove(position);
                adapter.setImages(selImageList);
                LogUtils.w(selImageList.size());
                if (selImageList.size() > 0) {
                    mRecycler_pic.setVisibility(View.VISIBLE);
                } else {
                    mRecycler_pic.setVisibility(View.GONE);
                }
            }
        });

        mBtnUpload.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // finalSubmit validates both lists before any confirmation dialog appears, so an
                // invalid report never reaches the upload code from this button.
                finalSubmit();
            }
        });

        //新增本周完成情况工作项
        mImgAddFinishLayout.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // A new blank entity has no id, so deleting it later only removes it from the
                // local list.
                WeekllyAddFinishEntity weekllyAddFinishEntity = new WeekllyAddFinishEntity();
                mDatasAddFinishWorks.add(weekllyAddFinishEntity);
                mAddFinishWorksAdapter.notifyDataSetChanged();
            }
        });

        mAddFinishWorksAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // antiShakeUtil.check is keyed by the clicked view id; a true result drops the
                // click and nothing in the switch runs.
                if (Constants.antiShakeUtil.check(view.getId())) {

                    //快速点击，忽略
                } else {
                    switch (view.getId()) {
                        //删除操作
                        case R.id.fl_delete:
                            // Only entities filled from the fetched report get an id (in
                            // notifyDatasAdapterFinish). Such an item is deleted on the server
                            // first and stays in the list until the server confirms the deletion.
                            String id = mDatasAddFinishWorks.get(position).getId();
                            //删除网络单条
                            if (!TextUtils.isEmpty(id)) {
                                if (RxNetUtils.isAvailable(mContext)) {
                                    deleteNetItem(id, position, "this");
                                } else {
                                    showNetErrorToast();
                                }

                            } else {//删除本地单条
                                mDatasAddFinishWorks.remove(position);
                                adapter.notifyDataSetChanged();
                            }
                            break;
                        //已完成
                        case R.id.ll_select_finfish:
                            // weekStatus is held as a string, "1" for finished and "0" for
                            // unfinished, and is serialized as-is when the report is submitted.
                            mDatasAddFinishWorks.get(position).setWeekStatus("1");
                            adapter.notifyDataSetChanged();
                            break;
                        //未完成
                        case R.id.ll_select_unfinish:
                            mDatasAddFinishWorks.get(position).setWeekStatus("0");
                            adapter.notifyDataSetChanged();
                            break;
                        default:
                            break;
                    }
                }
            }
        });

        //新增下周计划工作项
        mImgAddnextWeekPlanLayout.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // New plan entries carry no id, so the delete branch below removes them locally
                // without a request.
                WeeklyNextWeekPlanEntity nextWeekPlanEntity = new WeeklyNextWeekPlanEntity();
                mDatasAddNextWeekPlan.add(nextWeekPlanEntity);
                mAddNextWeekPlanAdapter.notifyDataSetChanged();
            }
        });


        mAddNextWeekPlanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                if (Constants.antiShakeUtil.check(view.getId())) {

                    //快速点击，忽略
                } else {
                    //删除操作
                    if (view.getId() == R.id.fl_delete_nextweekplan) {
                        // Only the delete view is handled in this listener; plan rows have no
                        // status toggles here.
                        String pid = mDatasAddNextWeekPlan.get(position).getId();
                        //删除网络单条
                        if (!TextUtils.isEmpty(pid)) {
                            if (RxNetUtils.isAvailable(mContext)) {
                                deleteNetItem(pid, position, "next");
                            } else {
                                showNetErrorToast();
                            }
                        } else {//删除本地单条
                            mDatasAddNextWeekPlan.remove(position);
                            adapter.notifyDataSetChanged();
                        }
                    }

                }
            }
        });
    }

    /**
     * 最终提交验证
     * */
    private void finalSubmit() {
        //验证本周内容与下周计划
        if (checkThisWeek()) {
            // Reached only after checkThisWeek passed, so when both lists are invalid the user
            // sees only the this-week message. Unlike backOrSubmit, the advice and need-help
            // fields may be left empty on this path.
            if (checkNextWeek()) {
                //以上验证过了，准备上传图片的路径字符串与接口交互
                MyDialog.getDefault().showDialog(mContext, "提示：", "确定上传周报吗？", "取消", "确定", true, new MyDialog.ClickListener() {
                    @Override
                    public void doWork(boolean isOk) {
                        if (!isOk) {
                            //取消操作
                        } else {
                            //提交接口操作
                            uploadWeeklyInfo();
                        }
                    }
                });
            } else {
                // Example: two filled plans, or three plans with one blank weekPlan, both land
                // here.
                showToast("请至少添加三条下周工作计划，并填写完整");
            }
        } else {
            showToast("请至少添加一条本周完成情况，并填写完整");
        }
    }

    /**
     * 删除网络上的单条工作项（本周或下周）
     */
    private void deleteNetItem(String pid, int position, String type) {
        // The progress dialog is hidden in both callbacks. type "this" or "next" chooses which
        // list the confirmed deletion applies to; position is the row index at tap time, and any
        // other type string removes nothing.
        showPDialog();
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        OkHttpUtils.post()
                .url(Constants.weekly_delete_single_job)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("pid", pid)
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
                        hidePDialog();
                        LogUtils.w(response);
                        if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                            JSONObject object = JSON.parseObject(response);
                            String resCode = object.getString("resCode");
                            String resMsg = object.getString("resMsg");
                            // Only resCode "0" removes the row; any other code, including a
                            // missing one, shows a failure toast and the row stays in the list.
                            if (TextUtils.equals(resCode, "0")) {
                                if (TextUtils.equals("this", type)) {
                                    mDatasAddFinishWorks.remove(position);
                                    mAddFinishWorksAdapter.notifyDataSetChanged();
                                } else if (TextUtils.equals("next", type)) {
                                    mDatasAddNextWeekPlan.remove(position);
                                    mAddNextWeekPlanAdapter.notifyDataSetChanged();
                                }

                            } else {
                                showToast("删除失败");
                            }
                        } else {
                            showToast("服务器错误，删除失败");
                        }
                    }
                });
    }


    /**
     * 判断下周计划是否全有值
     */
    private boolean checkNextWeek() {
        // Needs at least three entries, each with a non-empty weekPlan. Example: three entries
        // where the second weekPlan is "" returns false; an empty or two-item list never enters
        // the loop and stays false. Whitespace-only text passes here, unlike weekDetails in
        // checkThisWeek.
        boolean isAllValid = false;
        if (mDatasAddNextWeekPlan != null && mDatasAddNextWeekPlan.size() >= 3) {
            isAllValid = true;
            for (WeeklyNextWeekPlanEntity planEntity : mDatasAddNextWeekPlan) {
                String weekPlan = planEntity.getWeekPlan();
                if (TextUtils.isEmpty(weekPlan)) {
                    isAllValid = false;
                }
            }
        }
        return isAllValid;
    }

    /**
     * 本周情况是否全有值
     */
    private boolean checkThisWeek() {
        // Needs at least one entry, with weekPlan non-empty and weekDetails non-empty after trim.
        // Example: weekPlan "x" with weekDetails "   " fails, because the trimmed text is "".
        // weekPlan itself is not trimmed, so spaces alone pass for it.
        boolean isAllValid = false;
        if (mDatasAddFinishWorks != null && mDatasAddFinishWorks.size() > 0) {
            isAllValid = true;
            for (WeekllyAddFinishEntity finishEntity : mDatasAddFinishWorks) {
                String weekPlan = finishEntity.getWeekPlan();
                String weekDetails = finishEntity.getWeekDetails();
                if (TextUtils.isEmpty(weekPlan) || TextUtils.isEmpty(weekDetails) || TextUtils.isEmpty(weekDetails.trim())) {
                    isAllValid = false;
                }
            }
        }
        return isAllValid;
    }

    /*
     * 开始图片上传
     * */
    private void uploadWeeklyInfo() {
        //图片处理与上传成功后提交周报内容
        if (selImageList != null && selImageList.size() > 0) {
            // The upload path calls submitInfo on its own once every image has a server path, so
            // no submit follows here.
            uploadSinglePic(selImageList);
        } else {
            // resultImgPath holds "" unless an earlier upload round set it, so with no images
            // imageUrl is normally sent empty.
            submitInfo(resultImgPath);
        }
    }

    /*
     * 提交周报内容（含图片路径）
     * */
    private void submitInfo(String strImgPath) {
        // Builds one form post: both item lists as Gson JSON arrays, need-help text as workElse,
        // advice text as workSummary, the joined image paths as imageUrl and mDate as inputDate.
        // workContent and nextPlan always go out as empty strings.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        String etNeedhelp = mEtNeedHelp.getText().toString();
        String etAdvice = mEtAdvice.getText().toString();
        final String thisWeekList = new Gson().toJson(mDatasAddFinishWorks);
        LogUtils.w("thisWeekList:" + thisWeekList);
        final String nextWeekList = new Gson().toJson(mDatasAddNextWeekPlan);
        LogUtils.w("nextWeekList:" + nextWeekList);
        showPDialog();
        Calendar calendar = Calendar.getInstance();
        Date time = calendar.getTime();
        LogUtils.w("提交时idid：" + currentId + "--" + etNeedhelp + "--" + etAdvice + "--" + strImgPath + "--" + thisWeekList + "--" + nextWeekList);
        OkHttpUtils.post()
                .url(Constants.report_saveWeek)
                .addParams("id", currentId)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("workContent", "")
                .addParams("nextPlan", "")
                .addParams("workElse", etNeedhelp)
                .addParams("workSummary", etAdvice)
                .addParams("inputDate", mDate)
                .addParams("imageUrl", strImgPath)
                .addParams("thisWeekList", thisWeekList)
                .addParams("nextWeekList", nextWeekList)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (isValidContext(mContext)) {
                            hidePDialog();
                        }
                        LogUtils.e(e.getMessage());
                        hidePDialog();
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        if (isValidContext(mContext)) {
                            hidePDialog();
                        }
                        hidePDialog();
                        LogUtils.w(response);
                        //提交成功后，删除本地文件
                        if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                            JSONObject object = JSON.parseObject(response);
                            String resCode = object.getString("resCode");
                            String resMsg = object.getString("resMsg");
                            // resCode "0" notifies the job log, weekly list and calendar screens
                            // through EventBus, clears the draft flag, deletes the draft file and
                            // closes the page. "1" shows the server message and a login dialog,
                            // and "2" shows only the login dialog. Any other code, or a response
                            // that isn't valid JSON, leaves the page open with no message.
                            if (TextUtils.equals(resCode, "0")) {
                                //通知日志页面刷新数据
                                EventBus.getDefault().post(new Event_Refresh_Joblog(true));
                                //上传成功，本地文件标志置false，删除本地文件
                                SPUtils.putBoolean(exists_dlocal_file, false);
                                RxFileUtils.deleteFile(my_file_path);
                                //刷新日历、周报列表
                                EventBus.getDefault().post(new EventRefreshWeeklyList(true));
                                EventBus.getDefault().post(new Event_Refresh_CalendarJoblog(true));
                                //关闭当前页面
                                finish();
                                backOutAnimation();
                            } else if (TextUtils.equals(resCode, "1")) {
                                showToast(resMsg);
                                showLoginDialog(WeeklyActivity.this);
                            } else if (TextUtils.equals(resCode, "2")) {
                                showLoginDialog(WeeklyActivity.this);
                            }
                        }
                    }

                });
    }

    /**
     * The cast expects the passed context to be an Activity; any other Context type would throw
     * ClassCastException. Returns false once the activity is finishing or destroyed, logging both
     * flags.
     */
    private boolean isValidContext(Context context) {
        Activity activity = (Activity) context;
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            return true;
        }
        LogUtils.w("YXH", "Activity is invalid. isDestoryed-->" + activity.isDestroyed() + " isFinishing-->" + activity.isFinishing());
        return false;
    }

    /**
     * Butter Knife binds these three ids to this method; include_head_right has no case of its own
     * and falls through to default.
     */
    @OnClick({R.id.weekly_rl_selectpic, R.id.include_head_goback, R.id.include_head_right})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                backOrSubmit();
                break;
            case R.id.weekly_rl_selectpic:
                // Camera, storage and phone permissions are requested together. Request code 200
                // is checked again in both callbacks to choose the action, and the rationale
                // dialog is shown when the library asks for it.
                AndPermission.with(this)
                        .requestCode(200)
                        .permission(PermissionsConfig.CAMERA, PermissionsConfig.STORAGE, PermissionsConfig.PHONE)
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
                            switch (requestCode) {
                                case 200:
                                    showSelectPicDialog();
                                    break;
                            }
                        } else {
                            PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);

                        }
                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                        // 权限申请失败回调。
                        if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {

                            PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                        } else {
                            switch (requestCode) {
                                case 200:
                                    showIncompleteAlertDialog(mContext, "拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                    break;
                            }
                        }
                    }
                })
                        .start();
                break;
            default:
                break;
        }
    }

    /**
     * Stricter than finalSubmit: besides the two list checks, the advice and need-help text must
     * be non-empty, checked in that order, and it uploads without a second confirmation. A failed
     * check only shows a toast and keeps the page open; choosing not to submit closes the page
     * without saving anything.
     */
    private void backOrSubmit() {
        MyDialog.getDefault().showDialog(mContext, "提示：", "您编辑的内容尚未提交，是否提交？", "不提交", "提交", true, new MyDialog.ClickListener() {
            @Override
            public void doWork(boolean b) {
                if (b) {
                    //验证本周内容与下周计划
                    if (checkThisWeek()) {
                        if (checkNextWeek()) {
                            //以上验证过了，准备上传图片的路径字符串与接口交互
                            advice = mEtAdvice.getText().toString();
                            if (!TextUtils.isEmpty(advice)) {
                                helpJob = mEtNeedHelp.getText().toString();
                                if (!TextUtils.isEmpty(helpJob)) {
                                    //图片处理与上传成功后提交周报内容
                                    uploadWeeklyInfo();
                                } else {
                                    showToast("请填写需协助与帮助");
                                }
                            } else {
                                showToast("请填写提议与意见");
                            }
                        } else {
                            showToast("请至少添加三条下周工作计划，并填写完整");
                        }
                    } else {
                        showToast("请至少添加一条本周完成情况，并填写完整");
                    }
                } else {
                    finish();
                    backOutAnimation();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The back key goes through the same submit-or-leave dialog as the header back button
        // instead of closing the page directly.
        backOrSubmit();
    }

    /**
     * Builds a LocalWeeklyInfo snapshot, serializes it with fastjson, and compares it with
     * local_string_old. If they are equal the page closes. If they differ and isExiting is false,
     * the snapshot is written to my_file_path and the page closes on success. If they differ and
     * isExiting is true, the user is asked first, and declining calls finishNoSave.
     */
    private void alertSaveFile(boolean isExiting) {
        //先强制软键盘消失
        hideSoftInputManager();
        LocalWeeklyInfo mInfo = new LocalWeeklyInfo();
        MyFileStorageUtil.init(MyApp.getInstance());
        //此次数据与旧有数据对比，不同才保存
        String local_string_new;
        helpJob = mEtNeedHelp.getText().toString();
        advice = mEtAdvice.getText().toString();
        // Empty text, an empty id and empty lists are simply not set on mInfo, so the snapshot
        // only carries the parts that have content.
        if (!TextUtils.isEmpty(currentId)) {
            mInfo.setId(currentId);
        }
        if (!TextUtils.isEmpty(helpJob)) {
            mInfo.setHelpJob(helpJob);
        }
        if (!TextUtils.isEmpty(advice)) {
            mInfo.setAdvice(advice);
        }
        if (null != selImageList && selImageList.size() > 0) {
            mInfo.setImgsList(selImageList);
        }
        if (null != mDatasAddFinishWorks && mDatasAddFinishWorks.size() > 0) {
            mInfo.setAddFinishEntities(mDatasAddFinishWorks);
        }
        if (null != mDatasAddNextWeekPlan && mDatasAddNextWeekPlan.size() > 0) {
            mInfo.setNextWeekPlanEntities(mDatasAddNextWeekPlan);
        }
            local_string_new = JSON.toJSONString(mInfo);


        LogUtils.w("退出时保的存1：" + local_string_new);

        if (TextUtils.equals(local_string_new, local_string_old)) {
            finish();
            backOutAnimation();
        } else if (!TextUtils.equals(local_string_new, local_string_old) && !isExiting) {
            MyFileStorageUtil.init(MyApp.getInstance());
            if (RxFileUtils.writeFileFromString(my_file_path, local_string_new, false)) {
                showToast("保存成功！");
                finish();
                backOutAnimation();
            } else {
                showToast("保存失败，请重试！");
            }

        } else {
            // local_string_new is assigned once, which lets the anonymous listener below read it.
            MyDialog.getDefault().showDialog(mContext, null, "确定保存数据？", "不保存", "保存", false, new MyDialog.ClickListener() {
                @Override
                public void doWork(boolean b) {
                    if (b) {
                        MyFileStorageUtil.init(MyApp.getInstance());
                        if (RxFileUtils.writeFileFromString(my_file_path, local_string_new, false)) {
                            showToast("保存成功！");
                            finish();
                            backOutAnimation();
                        } else {
                            showToast("保存失败，请重试！");
                        }

                    } else {
                        finishNoSave();
                    }
                }
            });
        }


    }

    /**
     * Builds the same snapshot as alertSaveFile but never closes the page. It writes only when the
     * JSON differs from local_string_old and reports the result with a toast.
     */
    private void OnlySaveJsonFile() {
        //先强制软键盘消失
        hideSoftInputManager();
        LocalWeeklyInfo mInfo = new LocalWeeklyInfo();
        MyFileStorageUtil.init(MyApp.getInstance());
        String local_string_new;
        helpJob = mEtNeedHelp.getText().toString();
        advice = mEtAdvice.getText().toString();
        if (!TextUtils.isEmpty(currentId)) {
            mInfo.setId(currentId);
        }
        if (!TextUtils.isEmpty(helpJob)) {
            mInfo.setHelpJob(helpJob);
        }
        if (!TextUtils.isEmpty(advice)) {
            mInfo.setAdvice(advice);
        }
        if (null != selImageList && selImageList.size() > 0) {
            mInfo.setImgsList(selImageList);
        }
        if (null != mDatasAddFinishWorks && mDatasAddFinishWorks.size() > 0) {
            mInfo.setAddFinishEntities(mDatasAddFinishWorks);
        }
        if (null != mDatasAddNextWeekPlan && mDatasAddNextWeekPlan.size() > 0) {
            mInfo.setNextWeekPlanEntities(mDatasAddNextWeekPlan);
        }
        local_string_new = JSON.toJSONString(mInfo);
        LogUtils.w("退出时保存2：" + local_string_new);
        if (!TextUtils.equals(local_string_new, local_string_old)) {
            if (TextUtils.equals(local_string_new, local_string_old)) {

            } else {
                MyFileStorageUtil.init(MyApp.getInstance());
                if (RxFileUtils.writeFileFromString(my_file_path, local_string_new, false)) {
                    showToast("保存成功！");
                } else {
                    showToast("保存失败，请重试！");
                }

            }
        }
    }

/**
*无条件不保存，退出
 */
    private void finishNoSave() {
        // Writing "" with append false replaces the draft's contents instead of deleting the file;
        // the exists flag in shared preferences is cleared as well.
        RxFileUtils.writeFileFromString(my_file_path, "", false);
        //本地文件标志置false
        SPUtils.putBoolean(exists_dlocal_file, false);
        finish();
        backOutAnimation();
    }


    /**
     * Both choices open ImageGridActivity with a limit equal to the remaining slots: with 1 image
     * already chosen the limit is 4 - 1 = 3. Only the camera choice sets EXTRAS_TAKE_PICKERS; both
     * report back through REQUEST_CODE_SELECT.
     */
    private void showSelectPicDialog() {
        /**选择图片*/
        List<String> typeLs = new ArrayList<String>();
        typeLs.add("拍照");
        typeLs.add("相册");

        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent;
                switch (position) {
                    case 0:
                        //按已选图片数量设置可选上限
                        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                        intent = new Intent(mContext, ImageGridActivity.class);
                        intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true);
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                        break;
                    case 1:
                        //按已选图片数量设置可选上限
                        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                        intent = new Intent(mContext, ImageGridActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                        break;
                    default:
                        break;
                }
            }
        }, typeLs);
    }


    /**
     * The dialog is built and returned either way, but it is shown only while the activity isn't
     * finishing; the caller does not use the returned value.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(WeeklyActivity.this, R.style.transparentFrameWindowStyle,
                listener, names);
        if (!WeeklyActivity.this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Holds the image list from the latest picker result; it is read and written only inside
     * onActivityResult.
     */
    ArrayList<ImageItem> images = null;

    //选择图片的回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Two result codes are handled. RESULT_CODE_ITEMS appends picked images to the selection;
        // RESULT_CODE_BACK from the preview replaces it.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    mRecycler_pic.setVisibility(View.VISIBLE);
                    // The check counts images before adding. The picker was launched with the
                    // remaining count as its limit; example: 3 chosen gives a limit of 1, and
                    // adding 1 makes 4.
                    if (selImageList != null && selImageList.size() < maxImgCount) {
                        selImageList.addAll(images);

                        adapter.setImages(selImageList);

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
                    // The selection is cleared first, so the size check below always passes and
                    // the preview list fully replaces the selection.
                    selImageList.clear();
                    if (selImageList != null && selImageList.size() < maxImgCount) {
                        selImageList.addAll(images);
                        adapter.setImages(selImageList);
                    } else {
                        showToast("只能选择4张图片哦~");
                    }
                } else {
                    mRecycler_pic.setVisibility(View.GONE);
                }

            }
        }
        // Grid visibility is synced to the list size whichever branch ran, including for result
        // codes that neither branch handles.
        if (selImageList.size() > 0) {
            mRecycler_pic.setVisibility(View.VISIBLE);
        } else {
            mRecycler_pic.setVisibility(View.GONE);
        }
    }


    /**
     * 获取某一天的周报内容
     */
    private void getReportWeekInfo() {
        // tag(this) lets onDestroy cancel this request. The layout is set to Success before the
        // response is parsed, so a non-zero resCode or an empty obj still shows the blank,
        // editable form.
        mLoadingLayout.setStatus(LoadingLayout.Loading);
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        OkHttpUtils.post()
                .url(Constants.report_getWeek)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("inputDate", mDate)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        LogUtils.e(e.getMessage());
                        showToast(e.getMessage());
                        if (null != mLoadingLayout) {
                            mLoadingLayout.setStatus(LoadingLayout.Error);
                        }

                    }

                    @Override
                    public void onResponse(String response, int i) {
                        LogUtils.w(response);
                        if (null != mLoadingLayout) {
                            mLoadingLayout.setStatus(LoadingLayout.Success);
                        }
                        if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                            JSONObject object = JSON.parseObject(response);
                            String resCode = object.getString("resCode");
                            String resMsg = object.getString("resMsg");
                            if (TextUtils.equals(resCode, "0")) {
                                // obj holds the report as a JSON string; when it is empty nothing
                                // is filled and the form stays blank.
                                String obj = object.getString("obj");
                                if (!TextUtils.isEmpty(obj)) {
                                    WeeklyListEntity weeklyListEntity = JSON.parseObject(obj, WeeklyListEntity.class);
                                    //填充本页面周报信息
                                    fillDataWeekly(weeklyListEntity);
                                }

                            }
                        }
                    }
                });
    }

    private void fillDataWeekly(WeeklyListEntity weeklyListEntity) {
        // currentId keeps its old value when the fetched id is empty. Text fields are set only for
        // non-empty values, and both item lists are appended to whatever the backing lists already
        // hold rather than replaced.
        String id = weeklyListEntity.getId();
        if (!TextUtils.isEmpty(id)) {
            currentId = id;
        }
        LogUtils.w("获取时idid：" + currentId);
        String imageUrl = weeklyListEntity.getImageUrl();
        String remarks = weeklyListEntity.getRemarks();
        String workSummary = weeklyListEntity.getWorkSummary();
        String workElse = weeklyListEntity.getWorkElse();
        // Server images go into selImageList with the imgbase prefix, which is what
        // uploadSinglePic later checks to skip re-uploading them.
        showRecyclerView(imageUrl);
        if (!TextUtils.isEmpty(workSummary)) {
            mEtAdvice.setText(workSummary);
        }
        if (!TextUtils.isEmpty(workElse)) {
            mEtNeedHelp.setText(workElse);
        }
        List<WeeklyListEntity.ThisWeekList> thisWeekList = weeklyListEntity.getThisWeekList();
        List<WeeklyListEntity.ThisWeekList> nextWeekList = weeklyListEntity.getNextWeekList();
        if (thisWeekList != null && thisWeekList.size() > 0) {
            notifyDatasAdapterFinish(thisWeekList);
        }
        if (nextWeekList != null && nextWeekList.size() > 0) {
            notifyDatasAdapterNext(nextWeekList);
        }
    }

    /**
     * Turns each server item into a WeekllyAddFinishEntity carrying its id, which makes it a
     * server-side delete later; items with an empty id are left without one and are only removed
     * locally.
     */
    private void notifyDatasAdapterFinish(List<WeeklyListEntity.ThisWeekList> thisWeekList) {
        int planStatus;
        String weekPlan;
        String weekDetails;
        String weekStatus;
        String id;
        for (WeeklyListEntity.ThisWeekList thisWeek : thisWeekList) {
            planStatus = thisWeek.getPlanStatus();
            weekPlan = thisWeek.getWeekPlan();
            weekDetails = thisWeek.getWeekDetails();
            weekStatus = thisWeek.getWeekStatus();
            id = thisWeek.getId();
            WeekllyAddFinishEntity weekllyAddFinishEntity = new WeekllyAddFinishEntity();
            if (!TextUtils.isEmpty(id)) {
                weekllyAddFinishEntity.setId(id);
            }
            weekllyAddFinishEntity.setWeekDetails(weekDetails);
            weekllyAddFinishEntity.setWeekPlan(weekPlan);
            weekllyAddFinishEntity.setWeekStatus(weekStatus);
            weekllyAddFinishEntity.setPlanStatus(planStatus);

            mDatasAddFinishWorks.add(weekllyAddFinishEntity);
        }
        mAddFinishWorksAdapter.notifyDataSetChanged();
    }

    /**
     * Next-week items arrive as the same ThisWeekList type. weekDetails is not copied, and the
     * delete icon flag is set to false on every loaded plan.
     */
    private void notifyDatasAdapterNext(List<WeeklyListEntity.ThisWeekList> nextWeekList) {
        int planStatus;
        String weekPlan;
        String weekStatus;
        String id;
        for (WeeklyListEntity.ThisWeekList nextWeek : nextWeekList) {
            planStatus = nextWeek.getPlanStatus();
            weekPlan = nextWeek.getWeekPlan();
            weekStatus = nextWeek.getWeekStatus();
            id = nextWeek.getId();
            WeeklyNextWeekPlanEntity nextWeekPlanEntity = new WeeklyNextWeekPlanEntity();
            if (!TextUtils.isEmpty(id)) {
                nextWeekPlanEntity.setId(id);
            }
            nextWeekPlanEntity.setWeekPlan(weekPlan);
            nextWeekPlanEntity.setWeekStatus(weekStatus);
            nextWeekPlanEntity.setPlanStatus(planStatus);
            nextWeekPlanEntity.setShowDeleteIcon(false);
            mDatasAddNextWeekPlan.add(nextWeekPlanEntity);
        }
        mAddNextWeekPlanAdapter.notifyDataSetChanged();
    }

    /**
     * imageUrl is a semicolon-separated list of paths, and each one gets Constants.imgbase put in
     * front. Example: "a.jpg;b.jpg;" gives two items, because String.split drops trailing empty
     * strings; "a.jpg" with no semicolon takes the else branch and adds one item. An empty
     * imageUrl hides the grid.
     */
    private void showRecyclerView(String imageUrl) {
        String[] split;
        if (!TextUtils.isEmpty(imageUrl)) {
            mRecycler_pic.setVisibility(View.VISIBLE);
            if (imageUrl.contains(";")) {
                split = imageUrl.split(";");
                for (String url : split) {
                    ImageItem item = new ImageItem();
                    item.path = Constants.imgbase + url;
                    item.mimeType = "mime_type";
                    selImageList.add(item);
                }
                adapter.setImages(selImageList);
            } else {
                ImageItem item = new ImageItem();
                item.path = Constants.imgbase + imageUrl;
                item.mimeType = "mime_type";
                selImageList.add(item);
                adapter.setImages(selImageList);
            }
        } else {
            mRecycler_pic.setVisibility(View.GONE);
        }
    }

    /**
     * Paths gathered in one upload round; the moment their count equals selImageList.size() is
     * what starts submitInfo.
     */
    private List<String> imgUrlList = new ArrayList<>();

    /**
     * Each image is handled on its own. Paths starting with http are trimmed and added at once;
     * the others are compressed and uploaded, and their returned path is added in the response
     * callback. Whichever addition makes the two counts equal builds the joined string and
     * submits. If an upload fails or returns no photoPath, the counts never match and nothing is
     * submitted.
     */
    private void uploadSinglePic(ArrayList<ImageItem> images) {
        showPDialog();
        //重新提交时清空上次收集的图片路径
        imgUrlList.clear();
        for (int i = 0; i < images.size(); i++) {
            String path = images.get(i).path;
            if (!path.startsWith("http")) {
                String username = SPUtils.getString("username", "");
                String accessKey = SPUtils.getString("accessKey", "");
                CompressHelper compressHelper = CompressHelper.getDefault(this);
                // The compressed file, not the original image, is what gets uploaded under the
                // signPhoto field.
                String absolutePath = compressHelper.compressToFile(new File(path)).getAbsolutePath();
                File file = new File(absolutePath);
                OkHttpUtils.post()
                        .url(Constants.upload_pic)
                        .addFile("signPhoto", absolutePath, file)
                        .addParams("username", username)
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
                                    String resCode = entity.getResCode();
                                    String resMsg = entity.getResMsg();
                                    if ("0".equals(resCode)) {
                                        ResultPicEntity.NumBean numBean = entity.getObj();
                                        String photoPath = numBean.getPhotoPath();
                                        String successCount = numBean.getSuccessCount();
                                        if (!TextUtils.isEmpty(photoPath)) {
                                            //去除图片路径字串结尾分号
                                            photoPath = photoPath.substring(0, photoPath.length() - 1);
                                            imgUrlList.add(photoPath);
                                        }
                                        LogUtils.e("上传图片后获得地址：" + photoPath);
                                        // Paths are joined in the order they were added, each
                                        // followed by ";", so paths a and b give "a;b;", the same
                                        // semicolon form showRecyclerView splits.
                                        if (imgUrlList != null && imgUrlList.size() == selImageList.size()) {
                                            StringBuilder result = new StringBuilder();
                                            for (String url : imgUrlList) {
                                                result.append(url);
                                                result.append(";");
                                            }
                                            //图片路径拼接字符串
                                            resultImgPath = result.toString();
                                            LogUtils.e("拼接的地址33333：" + resultImgPath);
                                            submitInfo(resultImgPath);
                                        }
                                        // successCount "0" hides the progress dialog and warns the
                                        // user; paths already gathered stay in imgUrlList.
                                        if ("0".equals(successCount)) {
                                            hidePDialog();
                                            showToast("其中有图片上传失败！");
                                        }
                                    } else {
                                        // Any non-zero resCode from the upload shows the server
                                        // message and then the login dialog.
                                        hidePDialog();
                                        showToast(resMsg);
                                        showLoginDialog(WeeklyActivity.this);
                                    }
                                } else {
                                    hidePDialog();
                                }
                            }
                        });
            } else {
                LogUtils.w("截止前： " + path);
                int imagesIndex = path.indexOf("images/");
                String split = path.substring(imagesIndex + 6, path.length());
                imgUrlList.add(split);
                if (imgUrlList != null && imgUrlList.size() == selImageList.size()) {
                    StringBuilder result = new StringBuilder();
                    for (String url : imgUrlList) {
                        result.append(url);
                        result.append(";");
                    }
                    //图片路径拼接字符串
                    resultImgPath = result.toString();
                    LogUtils.e("拼接的地址2：" + resultImgPath);
                    submitInfo(resultImgPath);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this activity. Only the fetch in getReportWeekInfo sets
        // that tag, so delete, upload and submit requests are not cancelled here.
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
