/*
 * Runs a quality-inspection reporting screen. The user picks a company, project, department,
 * inspection type and detail item, sets a deadline, writes a description and attaches up to four
 * photos; each record is posted once all its photos have server paths. The intent extra
 * temporaryFlag selects the mode: "1" and "2" fetch the company list and the user's default
 * company and project, "0" reuses cached organization data, and "2" also uses engineering URLs,
 * picks the department itself and asks for a responsible person. Network responses fill list
 * fields that later dialogs read, so each picker has data only after the request before it has
 * answered. Trace-state events start or stop a 15-second location loop and a step service, both
 * feeding the shared track in InspectionProcessUtil, which saveProcess posts with the task id.
 */
package info.jalnoria.taurus.ui.activity.quaility;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.api.track.LatestPoint;
import com.baidu.trace.api.track.LatestPointResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.model.TraceLocation;
import com.bigkoo.pickerview.TimePickerViewNormal;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hui.util.log.LogUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.nanchen.compresshelper.CompressHelper;
import com.qiangxi.checkupdatelibrary.utils.NetWorkUtil;
import com.vondear.rxtools.RxNetUtils;
import com.vondear.rxtools.view.RxRoundProgress;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.qualitycheck.ItemTypeDetailAdapter;
import info.jalnoria.taurus.app.MyApp;
import info.jalnoria.taurus.config.PermissionsConfig;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.db.MyOrgDataDao;
import info.jalnoria.taurus.entity.ResultPicEntity;
import info.jalnoria.taurus.entity.check.CheckDetailEnity;
import info.jalnoria.taurus.entity.check.CheckTypeEnity;
import info.jalnoria.taurus.entity.check.EngineUser;
import info.jalnoria.taurus.entity.customerservice.inspection.CurrentLocation;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectionProcess;
import info.jalnoria.taurus.entity.leave.LeaveContact;
import info.jalnoria.taurus.entity.organizationstructure.InfoBean;
import info.jalnoria.taurus.entity.organizationstructure.OrgaData;
import info.jalnoria.taurus.entity.organizationstructure.OrgaOffice;
import info.jalnoria.taurus.entity.organizationstructure.QualityBean;
import info.jalnoria.taurus.event.EventOrgScreenBack;
import info.jalnoria.taurus.event.Event_Change_TraceServer;
import info.jalnoria.taurus.service.MediaService;
import info.jalnoria.taurus.step.UpdateUiCallBack;
import info.jalnoria.taurus.step.service.StepService;
import info.jalnoria.taurus.ui.activity.organizationstructure.OrgaScreenCompanyListActivity;
import info.jalnoria.taurus.ui.activity.organizationstructure.OrgaScreenListActivity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.ui.dialog.CheckOrderChoseProjectDialog;
import info.jalnoria.taurus.ui.view.SpaceItemDecorationVertical;
import info.jalnoria.taurus.utils.CommonUtil;
import info.jalnoria.taurus.utils.DateUtils;
import info.jalnoria.taurus.utils.InspectionProcessUtil;
import info.jalnoria.taurus.utils.MapUtil;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.TimeUtil;
import info.jalnoria.taurus.utils.VerificateFailedUtil;
import info.jalnoria.taurus.utils.cache.ACache;
import info.jalnoria.taurus.utils.json_util.GsonUtil;
import info.jalnoria.taurus.utils.location.DouglasPeuckerUtil;
import info.jalnoria.taurus.utils.location.NoiseFilterUtil;
import info.jalnoria.taurus.widget.mydialog.PermissionTipsDialog;
import info.jalnoria.taurus.widget.wxphotopick.ImagePickerWithDeleteAdapter;
import info.jalnoria.taurus.widget.wxphotopick.imgloader.GlideImageLoader2;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen class for one inspection task. It is also the callback of CheckOrderChoseProjectDialog
 * through onClickList, and a SearchView listener whose two callbacks return false.
 */
public class CheckOrderNewActivity extends SwipeBackBaseActivity implements SearchView.OnQueryTextListener, CheckOrderChoseProjectDialog.ClickCallBack {

    @BindView(R.id.include_head_title)
    TextView includeHeadTitle;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.ll_zerenren)
    LinearLayout llZerenren;
    @BindView(R.id.tv_user_zerenren)
    TextView mZeRenRenTv;
    @BindView(R.id.ll_assessment_criteria)
    LinearLayout llAssessment;
    @BindView(R.id.rl_mobile)
    RelativeLayout rlMobile;
    /**
     * Despite its id, this field's text is sent as the record's address in saveDetail, submitInfo
     * and submitSingleInfo, and resetOrder empties it.
     */
    @BindView(R.id.tv_user_mobile)
    EditText tvUserMobile;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    /**
     * Holds the rectify deadline. initView, resetView and resetOrder fill a default, the time
     * picker overwrites it, and its text goes out as rectifyDate; an empty value blocks saving.
     */
    @BindView(R.id.tv_user_address)
    TextView tvUserAddress;
    @BindView(R.id.img_next18)
    ImageView imgNext18;
    @BindView(R.id.rl_degreeOfEducation)
    RelativeLayout rlDegreeOfEducation;
    @BindView(R.id.tv_user_degreeOfEducation)
    TextView tvUserDegreeOfEducation;
    @BindView(R.id.img_next19)
    ImageView imgNext19;
    @BindView(R.id.rl_company)
    RelativeLayout rlCompany;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.rl_select_company)
    RelativeLayout rlSelectCompany;
    @BindView(R.id.img_next20)
    ImageView imgNext20;
    @BindView(R.id.rl_project)
    RelativeLayout rlProject;
    /**
     * Shows the chosen project name. The department dialog and the responsible-person dialog
     * refuse to open while this or the company name is empty.
     */
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.rl_select_project)
    RelativeLayout rlSelectProject;
    @BindView(R.id.img_next21)
    ImageView imgNext21;
    @BindView(R.id.rl_detail)
    LinearLayout rlDetail;
    /**
     * Shows the manager name returned by getInfo or getPerectionuser; managerlayout is hidden when
     * the server gives none.
     */
    @BindView(R.id.tv_project_manager)
    TextView mManager;
    @BindView(R.id.rl_nation)
    RelativeLayout rlNation;
    @BindView(R.id.tv_user_nation)
    TextView tvUserNation;
    @BindView(R.id.img_next22)
    ImageView imgNext22;
    @BindView(R.id.rl_technicalSkill)
    RelativeLayout rlTechnicalSkill;
    @BindView(R.id.tv_user_technicalSkill)
    TextView tvUserTechnicalSkill;
    @BindView(R.id.img_next23)
    ImageView imgNext23;
    @BindView(R.id.rl_email)
    RelativeLayout rlEmail;
    /**
     * Shows the chosen department. The type dialog refuses to open while this text is empty, and
     * resetView clears it except in mode "2", where the department is set automatically.
     */
    @BindView(R.id.tv_user_email)
    TextView tvUserEmail;
    @BindView(R.id.img_next24)
    ImageView imgNext24;
    @BindView(R.id.rl_nativeplace)
    RelativeLayout rlNativeplace;
    /**
     * Shows the chosen inspection type title, which is mirrored into tvTypeTitle; resetOrder
     * clears it.
     */
    @BindView(R.id.tv_inspect_class)
    TextView tvInspectClass;
    /**
     * Lists the detail items of the chosen type through mAdapterRank, with one item selectable at
     * a time.
     */
    @BindView(R.id.list_channel_recycler)
    RecyclerView listChannelRecycler;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.et_question_detail)
    EditText etQuestionDetail;
    /**
     * Four-column photo grid driven by the ImagePickerWithDeleteAdapter built in initPhotoPick.
     */
    @BindView(R.id.repair_recyclerView)
    RecyclerView repairRecyclerView;
    @BindView(R.id.ic_camera)
    ImageView icCamera;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.imgnext1)
    ImageView imgnext1;
    @BindView(R.id.tv_basic_info)
    TextView tvBasicInfo;
    @BindView(R.id.icon_basic_down)
    ImageView iconBasicDown;
    @BindView(R.id.rlContiue)
    RelativeLayout rlContiue;
    @BindView(R.id.iv_add_detail)
    ImageView ivAddDetail;
    @BindView(R.id.imgdelete1)
    ImageView imgdelete1;
    @BindView(R.id.icon_detail_down)
    ImageView iconDetailDown;
    @BindView(R.id.imgdelete2)
    ImageView imgdelete2;
    @BindView(R.id.imgnext2)
    ImageView imgnext2;
    @BindView(R.id.tv_type_title)
    TextView tvTypeTitle;
    @BindView(R.id.include_head_goback)
    LinearLayout includeHeadGoback;
    @BindView(R.id.include_head_right)
    TextView includeHeadRight;
    @BindView(R.id.tv_record_name)
    TextView tvRecordName;
    @BindView(R.id.tv_record_time)
    TextView tvRecordTime;
    @BindView(R.id.include_head_progress)
    TextView includeHeadProgress;
    @BindView(R.id.rl_manager_project)
    LinearLayout managerlayout;
    @BindView(R.id.tvmanager)
    TextView mManagerTitle;

    /**
     * Project choices for CheckOrderChoseProjectDialog. They are rebuilt from the type-0
     * officeTree response, where only entries of type "2" become projects and the one matching
     * mProCode is flagged chosen.
     */
    List<OrgaData.ObjBean.ProjectListBean> projectListBeans = new ArrayList<>();
    /**
     * Record list. initData restores it from the ACache key "checkList", submitInfo appends to it,
     * and uploadCacheData starts from index 0.
     */
    List<CheckDetailEnity> checkDetailEnities = new ArrayList<>();
    /**
     * Whole inspection-type tree, loaded by getData("") at start. The offline pickers filter it by
     * level: level-1 titles are matched against department names, level-2 entries are the types,
     * and level-3 entries are the detail items.
     */
    List<CheckTypeEnity> OffLineCheckEnitys = new ArrayList<>();
    List<CheckTypeEnity> NetCheckTypeEnitys = new ArrayList<>();//网络获取
    /**
     * Type choices shown by the type dialog. They are filled either by getData(mOfficeCode) or by
     * the offline filters over OffLineCheckEnitys.
     */
    List<CheckTypeEnity> checkTypeEnitys = new ArrayList<>();
    /**
     * Backing list of mAdapterRank. It is cleared and refilled in place, because the adapter was
     * handed this list reference in initRecyclerView and a replacement list would not reach it.
     */
    List<CheckTypeEnity> typeDetailEnities = new ArrayList<>();
    // 图片添加、删除、预览
    //照片添加
    ArrayList<ImageItem> images = null;
    ImagePicker imagePicker = ImagePicker.getInstance();
    private TimePickerViewNormal pvTime1;
    /**
     * Photos attached to the current record. initPhotoPick replaces this list before giving it to
     * the adapter, and later changes go through clear, add or remove on it, followed by
     * adapter.setImages.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>(); //当前选择的所有图片
    public static final int IMAGE_ITEM_ADD = -1;
    //最大照片数量
    private int maxImgCount = 4;
    /**
     * Adapter of the detail-item list; getDetail, the offline type branch and resetOrder reset its
     * selection map before notifying it.
     */
    private ItemTypeDetailAdapter mAdapterRank;
    /**
     * Photo-grid adapter; it is created in initPhotoPick and must exist before resetOrder or
     * onActivityResult use it.
     */
    private ImagePickerWithDeleteAdapter adapter;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * JSON array of companies passed to the company screen. It is set from the cache, from
     * parseOrgData or from getOrganizationLists.
     */
    private String companyList = "";//单位
    private String projectList = "";//项目
    private String mProjectName = "";//项目名字
    private String mCompanyName = "";//单位名字
    /**
     * Project id. It is set by getInfo, cleared by a company change, and set by a project-screen
     * event or the project dialog; every save path requires it.
     */
    private String mProCode = "";//项目id
    private String mCompanyCode = "";//单位id
    /**
     * Department id, chosen in the department dialog or picked automatically in mode "2". It is
     * also the officeId used to fetch that department's type list.
     */
    private String mOfficeCode = "";//部门id
    /**
     * Copy of MyApp.orgaData taken by the parse thread.
     */
    private OrgaData orgaData;
    /**
     * Id of the chosen type. Mode "2" validation requires it, and getDetail and the offline filter
     * load its detail items.
     */
    private String mParentId;
    /**
     * Id sent as typeIds: the checked detail item outside mode "2", or the chosen type itself in
     * mode "2". resetOrder sets it back to null.
     */
    private String typeIds;
    private boolean isProjectTextShow;
    private boolean isCompanyTextShow;
    /**
     * The open project dialog, if any; it is dismissed before a new one is shown and when a
     * project is chosen.
     */
    private CheckOrderChoseProjectDialog checkOrderChoseProjectDialog;
    /**
     * Departments offered by the department dialog, rebuilt by each type-1 officeTree response
     * outside mode "2".
     */
    private List<OrgaOffice> orgaOffices = new ArrayList<>();
    private boolean isAllDataLoaded = false;
    private String officeList = "";
    /**
     * Server paths collected during one record's photo upload. uploadSinglePic empties it first
     * and treats the upload as complete once its size equals the number of photos.
     */
    private List<String> imgUrlList = new ArrayList<>();
    /**
     * Uploaded paths joined with ";" after the last photo of a record has a path; for example, "a"
     * and "b" give "a;b;".
     */
    private String resultImgPath = "";
    /**
     * Set to 0 by uploadCacheData and incremented after each successful submitSingleInfo.
     */
    private int mUploadIndex = 0;
    private String mTaskId;
    private String mTaskState;
    /**
     * Mode read from the intent: "0", "1" or "2" as described above. Any other value, including
     * null, makes initData load no organization data.
     */
    private String temporaryFlag = "";
    private int state;
    /**
     * Sent as the record's receptionUserId. It is filled by getInfo or getPerectionuser and
     * emptied when the company changes.
     */
    private String managerCode = ""; //负责人id
    /**
     * Defaults to the current user in mode "2" and changes when another person is chosen in the
     * rl_zerenren dialog. resetOrder empties the displayed name but leaves this id.
     */
    private String reportUserID = "";// 责任人id

    /******************获取接收人*****************/
    private List<EngineUser> engineUsers = new ArrayList<>();
    /******************获取接收人*****************/

    private MapUtil mapUtil = null;
    /**
     * Latest-point callback built in initListen and handed to getCurrentLocationGps by each loop
     * run.
     */
    private OnTrackListener trackListener = null;
    private OnEntityListener entityListener = null;
    /**
     * Schedules RealTimeLocRunnable. It is created with the activity on the main thread, so the
     * runnables it posts run there.
     */
    private RealTimeHandler realTimeHandler = new RealTimeHandler();
    /**
     * The runnable currently scheduled. startRealTimeLoc replaces it and stopRealTimeLoc removes
     * it.
     */
    private RealTimeLocRunnable realTimeLocRunnable = null;

    /**
     * Checked at the start of each runnable run. Once it is false, the runnable neither requests a
     * location nor posts itself again, so the loop ends even if a run was already queued.
     */
    private boolean isRealTimeRunning = true;

    /******************步数累加*****************/
    private boolean isBind = false;
    /**
     * Set only by setupStepService. onEventRefresh and onDestroy use it to stop the step service;
     * null means the service was not started from this screen.
     */
    private Intent Stepintent;

    /**
     * Binding callback for StepService. On connect it casts the binder to StepService.StepBinder
     * and registers a callback that only logs the count; the step count that gets saved is read
     * from InspectionProcessUtil.mSteps instead.
     */
    ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            StepService stepService = ((StepService.StepBinder) service).getService();
            //设置初始化数据
            Log.d("clare", "onServiceConnected: get step" + stepService.getStepCount());
            //设置步数监听回调
            stepService.registerCallback(new UpdateUiCallBack() {
                @Override
                public void updateUi(int stepCount) {
                    Log.d("clare", "onService callback: get step" + stepService.getStepCount());
                }
            });
        }

        // Nothing is undone on disconnect. isBind keeps the value bindService returned, so
        // onDestroy still calls unbindService.
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };
    /******************步数累加*****************/


    @Override
    protected void initView() {
        // Start time, shown in the exit prompt together with the end time and step count.
        starttime = TimeUtil.getCurrentTime();
        state = 0;
        includeHeadRight.setText("巡检轨迹");
        // Registration is needed for backContent and onEventRefresh to receive events; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        String uname = SPUtils.getString("tName", "");
        tvRecordName.setText("记录人：" + uname);
        tvRecordTime.setText("记录时间：" + TimeUtil.getCurrentData());
        rlContiue.setVisibility(View.GONE);
        String userId = SPUtils.getString("userId", "");
        Intent intent = getIntent();
        if (intent != null) {
            temporaryFlag = intent.getStringExtra("temporaryFlag");
            // Mode "2" swaps in the engineering labels and hides the assessment-criteria block. It
            // also shows the responsible-person row, pre-filled with the current user's name and
            // id.
            if (TextUtils.equals("2", temporaryFlag)) {// 接到工程提报任务
                mManagerTitle.setText("工程负责人：");
                llAssessment.setVisibility(View.GONE);
                llZerenren.setVisibility(View.VISIBLE);
                mZeRenRenTv.setText(uname);
                reportUserID = userId;
            } else {
                mManagerTitle.setText("项目负责人：");
                llAssessment.setVisibility(View.VISIBLE);
                llZerenren.setVisibility(View.GONE);
            }
        }
        // Default deadline: the date DateUtils.getNextDay returns for now and 3, formatted to
        // minutes with ":00" appended for seconds. resetView and resetOrder repeat the same three
        // steps.
        Date startDate = new Date();
        Date nextDay = DateUtils.getNextDay(startDate, 3);
        tvUserAddress.setText(TimeUtil.getTimeMinuteWithDate(nextDay) + ":00");
        // mAdapterRank and the photo adapter are created here, because getDetail, the offline
        // branches and resetOrder notify them.
        initRecyclerView();
        initTimePicker();
        initPhotoPick();
        // The task id is sent with every save and track update and passed to the map screen.
        mTaskId = intent.getStringExtra("taskId");
        mTaskState = getIntent().getStringExtra("status");
        // MediaService runs for the life of this screen; onDestroy stops it through stopService().
        startService(new Intent(CheckOrderNewActivity.this, MediaService.class));
        //获取地图控件引用
        mapUtil = MapUtil.getInstance();
        mapUtil.init((MapView) findViewById(R.id.trace_mapView));
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_quaility_pick_new);
    }

    @Override
    public void onBackPressed() {
        // While mSaved is false, back goes through showExitTips, which offers to post the track
        // before leaving. With mSaved true, the screen just closes with the exit animation.
        if (!mSaved) {
            showExitTips();
        } else {
            finish();
        backOutAnimation();}


    }

    @Override
    protected void initData() {
        // Restores the record list cached under "checkList"; a missing or empty cache keeps the
        // empty list.
        String cacheList = ACache.get(mContext).getAsString("checkList");
        if (!TextUtils.isEmpty(cacheList)) {
            checkDetailEnities = JSON.parseArray(cacheList, CheckDetailEnity.class);
        }
        //获取线下缓存数据
        getData("");
        // Modes "1" and "2" request the company list and the user's default company and project.
        // getInfo then chains the project and department lookups.
        if (!TextUtils.isEmpty(temporaryFlag) && temporaryFlag.equals("1")) {
            getOrganizationLists();
            getInfo();
        } else if (TextUtils.equals("0", temporaryFlag)) {

            // Mode "0" starts from the cached JSON arrays. parseOrgData then refreshes them from
            // MyApp.orgaData or the network.
            companyList = getAcache().getAsString("company_list");
            projectList = getAcache().getAsString("project_list");
            //以上两个值均为json数组
            parseOrgData();
        } else if (TextUtils.equals("2", temporaryFlag)) {
            getOrganizationLists();
            getInfo();
        }

    }

    /**
     * 解析组织结构的bean
     */
    private void parseOrgData() {
        // Reads organization data already held in MyApp.orgaData on a background thread. When none
        // is loaded, getOrganizationStruLists fetches it and calls this method again after storing
        // it, so the second call takes this branch.
        if (MyApp.orgaData != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    LogUtils.i("start parse acache data");
                    orgaData = MyApp.orgaData;
                    // Only resCode "0" carries usable lists. Otherwise the server message is shown
                    // on the UI thread through VerificateFailedUtil.
                    if ("0".equals(orgaData.getResCode())) {
                        OrgaData.ObjBean obj = orgaData.getObj();
                        if (obj == null) {
                            return;
                        }
                        LogUtils.i("end parse acache data 01");
                        LogUtils.i("end parse acache data 02");
                        if (obj.getRetList() == null) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                }
                            });
                        }

                        // The lists are written back as JSON strings, both to the fields the
                        // company screen reads and to ACache, so the next mode-"0" start finds
                        // them. A null or empty serializer result is stored as "".
                        if (obj.getCompanyList() != null) {
                            companyList = JSON.toJSONString(obj.getCompanyList());
                            if (TextUtils.isEmpty(companyList)) {
                                companyList = "";
                            }
                            getAcache().put("company_list", companyList);
                        }
                        if (obj.getProjectList() != null) {
                            projectList = JSON.toJSONString(obj.getProjectList());
                            if (TextUtils.isEmpty(projectList)) {
                                projectList = "";
                            }
                            getAcache().put("project_list", projectList);
                        }
                        isAllDataLoaded = true;
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                VerificateFailedUtil.alertServerError2Login(mContext, orgaData.getResMsg());
                            }
                        });
                    }

                    LogUtils.i("end parse acache data");
                }
            }).start();
        } else {
            getOrganizationStruLists();
        }
    }

    /**
     * 组织结构
     */
    private void getOrganizationStruLists() {
        // Fetches the full organization structure. On resCode "0", the raw response is stored in
        // MyOrgDataDao and in ACache under "org_data" with the lifetime argument 129600, then
        // parsed into MyApp.orgaData before parseOrgData runs again. Other codes, network errors
        // and responses failing isGoodJson change nothing.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        OkHttpUtils.post().url(Constants.organizationStructure_personLists)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .tag(this)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.w("获取组织结果网络数据====");
                        if (!TextUtils.isEmpty(response)) {
                            if (!BaseActivity.isGoodJson(response)) {
                                return;
                            }
                            JSONObject jo = JSON.parseObject(response);
                            String resMsg = jo.getString("resMsg");
                            String resCode = jo.getString("resCode");
                            if (TextUtils.equals(resCode, "0")) {
                                MyOrgDataDao myOrgDataDao = new MyOrgDataDao(mContext);
                                myOrgDataDao.addString(response);
                                getAcache().put("org_data", response, 129600);
                                MyApp.orgaData = JSON.parseObject(response, OrgaData.class);
                                parseOrgData();
                            }
                        }
                    }
                });
    }

    /**
     * 获取客户端组织结构信息
     */
    private void getOrganizationLists() {
        // Fetches the companies available for checks. On resCode "0", the "obj" array is parsed
        // into QualityBean items and serialized again into companyList, which rl_select_company
        // passes to the company screen; errors are only logged.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        OkHttpUtils.post().url(Constants.inspectionQuality_company)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .tag(this)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.w("获取组织结果网络数据====");
                        if (!TextUtils.isEmpty(response)) {
                            if (!BaseActivity.isGoodJson(response)) {
                                return;
                            }
                            JSONObject jo = JSON.parseObject(response);
                            String resMsg = jo.getString("resMsg");
                            String resCode = jo.getString("resCode");
                            String obj = jo.getString("obj");
                            if (TextUtils.equals(resCode, "0")) {
                                List<QualityBean> qualityBeans = JSON.parseArray(obj, QualityBean.class);
                                companyList = JSON.toJSONString(qualityBeans);
                            }
                        }
                    }
                });
    }

    /**
     * 停止服务
     */
    private void stopService() {
        // Stops the MediaService started in initView; onDestroy calls this.
        Intent stopintent = new Intent(CheckOrderNewActivity.this, MediaService.class);
        stopService(stopintent);
    }

    /**
     * 获取基本资料信息
     */
    private void getInfo() {
        // Loads the user's default company and project, using the engineering URL in mode "2".
        String url = Constants.inspectionQuality_info;
        if (TextUtils.equals("2", temporaryFlag)) {
            url = Constants.inspectionQuality_engineering_info;
        }
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        OkHttpUtils.post().url(url)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .tag(this)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.w(response);
                        if (!TextUtils.isEmpty(response)) {
                            if (!BaseActivity.isGoodJson(response)) {
                                return;
                            }
                            JSONObject jo = JSON.parseObject(response);
                            String resMsg = jo.getString("resMsg");
                            String resCode = jo.getString("resCode");
                            String obj = jo.getString("obj");
                            if (TextUtils.equals(resCode, "0")) {
                                InfoBean infoBean = JSON.parseObject(obj, InfoBean.class);
                                // Each view is updated only if it is bound, and both rows are made
                                // visible.
                                if (tvCompanyName != null) {
                                    tvCompanyName.setText(infoBean.getCompanyName());
                                }
                                if (tvProject != null) {
                                    tvProject.setText(infoBean.getProjectName());
                                }
                                if (rlProject != null) {
                                    rlProject.setVisibility(View.VISIBLE);
                                }
                                if (rlCompany != null) {
                                    rlCompany.setVisibility(View.VISIBLE);
                                }
                                // The company id with type 0 loads the project list, and the
                                // project id with type 1 loads the departments. Their callbacks
                                // run after this method returns, so the project list already sees
                                // the mProCode assigned just below when it marks the chosen
                                // project.
                                getParentCompany(infoBean.getCompanyId(), 0);
                                getParentCompany(infoBean.getProjectId(), 1);
                                mCompanyCode = infoBean.getCompanyId();
                                mProCode = infoBean.getProjectId();
                                // A missing manager id becomes "", so the save request carries no
                                // null. The manager row is shown only when a name came back.
                                managerCode = TextUtils.isEmpty(infoBean.getReceptionUserId()) ? "" : infoBean.getReceptionUserId();
                                if (!TextUtils.isEmpty(infoBean.getReceptionUser())) {
                                    if (mManager != null) {
                                        mManager.setText(infoBean.getReceptionUser());
                                    }
                                    if (managerlayout != null) {
                                        managerlayout.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    if (managerlayout != null) {
                                        managerlayout.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }

                });
    }

    private void initTimePicker() {
        //时间选择器

        Calendar startDate = Calendar.getInstance();
        // Calendar month arguments are 0-based, so 0 and 11 here are the first and last months.
        // The picker offers year through minute with no seconds, and a selection is written to
        // tvUserAddress with TimeUtil.getTimeHourWithDate.
        startDate.set(2016, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2057, 11, 28);
        pvTime1 = new TimePickerViewNormal.Builder(mContext, new TimePickerViewNormal.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvUserAddress.setText(TimeUtil.getTimeHourWithDate(date));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "点", "分", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(17)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0x00FFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
    }


    /**
     * 初始化comment Tag RecylerView
     */
    private void initRecyclerView() {
        // mAdapterRank shows typeDetailEnities with 30-unit vertical spacing between items.
        listChannelRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        listChannelRecycler.setHasFixedSize(true);
        // 初始化频道列表布局
        mAdapterRank = new ItemTypeDetailAdapter(R.layout.item_check_type, typeDetailEnities);
        listChannelRecycler.setAdapter(mAdapterRank);
        listChannelRecycler.addItemDecoration(new SpaceItemDecorationVertical(30));
        mAdapterRank.setEnableLoadMore(true);
        // The tapped child view is cast to a CheckBox, and singlesel keeps one item selected.
        // typeIds takes that item's id only when the box ends up checked, so unchecking leaves the
        // previous id in place.
        mAdapterRank.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CheckBox box = (CheckBox) view;
                mAdapterRank.singlesel(position);
                if (box.isChecked()) {
                    typeIds = typeDetailEnities.get(position).getId();
                }
            }
        });
    }

    /**
     * 获取单位/项目信息
     */
    private void getParentCompany(String parentId, final int type) {
        // Without a network nothing happens. Otherwise the progress dialog is shown and then
        // hidden by either callback.
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            OkHttpUtils.post().url(Constants.inspectionQuality_officeTree)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("officeTreeId", parentId)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtils.e(e.getMessage());
                    hidePDialog();
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtils.w(response);
                    hidePDialog();
                    if (!TextUtils.isEmpty(response)) {
                        if (!BaseActivity.isGoodJson(response)) {
                            return;
                        }
                        JSONObject jo = JSON.parseObject(response);
                        String resCode = jo.getString("resCode");
                        String resMsg = jo.getString("resMsg");
                        if ("0".equals(resCode)) {
                            String obj = jo.getString("obj");
                            if (TextUtils.isEmpty(obj)) {
                                return;
                            }
                            // Type 1 rebuilds the department list: it first clears the previous
                            // department label and id, then keeps entries of type "0".
                            if (type == 1) {//部门
                                orgaOffices.clear();
                                tvUserEmail.setText("");
                                mOfficeCode = "";
                                List<LeaveContact> offices = JSON.parseArray(obj, LeaveContact.class);
                                if (offices != null && offices.size() > 0) {
                                    for (int i = 0; i < offices.size(); i++) {
                                        if ("0".equals(offices.get(i).getType())) {//0:部门
                                            //工程提报
                                            if (TextUtils.equals("2", temporaryFlag)) {
                                                if (TextUtils.equals("工程部", offices.get(i).getName())) {
                                                    tvUserEmail.setText(offices.get(i).getName());
                                                    mOfficeCode = offices.get(i).getId();
                                                    String selectString = offices.get(i).getName();

                                                    //获取类型
                                                    if (!NetWorkUtil.hasNetConnection(mContext)) {//离线检查
                                                        // Offline type lookup. A level-1 entry whose title
                                                        // is contained in the department name gives
                                                        // typeCode, and its level-2 children become the
                                                        // choices. Example: for department "East works", a
                                                        // level-1 entry titled "works" with id "T1" selects
                                                        // the level-2 entries whose parentId is "T1". If
                                                        // several titles match, the last one wins; if none
                                                        // does, the list is not cleared and only level-2
                                                        // entries with an empty parentId are added.
                                                        String typeCode = "";
                                                        for (CheckTypeEnity entity : OffLineCheckEnitys) {
                                                            if (1 == entity.getType() && selectString.contains(entity.getTitle())) {
                                                                typeCode = entity.getId();
                                                                checkTypeEnitys.clear();
                                                            }
                                                        }
                                                        for (CheckTypeEnity entity : OffLineCheckEnitys) {
                                                            if (typeCode.equals(entity.getParentId()) && 2 == entity.getType()) {
                                                                checkTypeEnitys.add(entity);
                                                            }
                                                        }
                                                    } else {//网络检查
                                                        getData(mOfficeCode);
                                                    }
                                                }

                                                // In mode "2" this runs for every department entry
                                                // with the current mOfficeCode. Until the named
                                                // department is found the id is "", so
                                                // getReceptionuser only clears engineUsers and hides
                                                // the dialog. Later entries request the same people
                                                // again.
                                                getReceptionuser(mOfficeCode);
                                            } else {
                                                // Outside mode "2", each department becomes an
                                                // OrgaOffice for the department dialog.
                                                OrgaOffice orgaOffice = new OrgaOffice();
                                                orgaOffice.setoName(offices.get(i).getName());
                                                orgaOffice.setId(offices.get(i).getId());
                                                orgaOffices.add(orgaOffice);
                                            }
                                        }
                                    }
                                }
                            } else if (type == 0) {//项目
                                // Type 0 rebuilds the project list from entries of type "2",
                                // flagging the one whose id equals mProCode as chosen.
                                projectListBeans.clear();
                                List<LeaveContact> offices = JSON.parseArray(obj, LeaveContact.class);
                                for (int i = 0; i < offices.size(); i++) {
                                    if ("2".equals(offices.get(i).getType())) {
                                        OrgaData.ObjBean.ProjectListBean projectInfo = new OrgaData.ObjBean.ProjectListBean();
                                        projectInfo.setPrCode(offices.get(i).getId());
                                        projectInfo.setPrName(offices.get(i).getName());
                                        if (TextUtils.equals(mProCode, offices.get(i).getId())) {
                                            projectInfo.setChosed(true);
                                        }
                                        projectListBeans.add(projectInfo);
                                    }
                                }
                            }
                        }
                    }
                }
            });
        }

    }


    /**
     * 获取负责人
     */
    private void getPerectionuser(String id) {
        // Looks up the manager of the given project, using the engineering URL in mode "2". On
        // resCode "0" it sets managerCode ("" when missing) and shows the name, or hides the row
        // when there is none. Any other code hides the row, and errors are only logged.
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            String url = Constants.inspectionQuality_receptionuser;
            if (TextUtils.equals("2", temporaryFlag)) {
                url = Constants.inspectionQuality_engineering_receptionuser;
            }
            OkHttpUtils.post().url(url)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("receptionOfficeId", id)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtils.e(e.getMessage());
                    hidePDialog();
                }

                @Override
                public void onResponse(String response, int id) {
                    hidePDialog();
                    if (!TextUtils.isEmpty(response)) {
                        if (!BaseActivity.isGoodJson(response)) {
                            return;
                        }
                        JSONObject jo = JSON.parseObject(response);
                        String resCode = jo.getString("resCode");
                        String resMsg = jo.getString("resMsg");
                        if ("0".equals(resCode)) {
                            JSONObject obj = JSON.parseObject(jo.getString("obj"));
                            managerCode = TextUtils.isEmpty(obj.getString("receptionUserId")) ? "" : obj.getString("receptionUserId");
                            String receptionUser = obj.getString("receptionUser");
                            if (!TextUtils.isEmpty(receptionUser)) {
                                mManager.setText(receptionUser);
                                managerlayout.setVisibility(View.VISIBLE);
                            } else {
                                managerlayout.setVisibility(View.GONE);
                            }
                        } else {
                            managerlayout.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }


    /**
     * Loads the people of a department into engineUsers for the responsible-person dialog. When
     * online, the list is emptied first, so the dialog offers nobody until the response arrives.
     * An empty id skips the request, and a response with an empty "obj" leaves the list empty. The
     * id is appended to the URL after a slash, so id "D7" adds "/D7".
     */
    private void getReceptionuser(String id) {
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            String url = Constants.inspectionQuality_engineering_getOfficeUser + "/" + id;
            if (engineUsers != null) {
                engineUsers.clear();
            } else {
                engineUsers = new ArrayList<>();
            }
            if (!TextUtils.isEmpty(id)) {
                OkHttpUtils.get().url(url)
                        .addParams("username", username)
                        .addParams("accessKey", accessKey)
                        .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e(e.getMessage());
                        hidePDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.w(response);
                        hidePDialog();
                        if (!TextUtils.isEmpty(response)) {
                            if (!BaseActivity.isGoodJson(response)) {
                                return;
                            }
                            JSONObject jo = JSON.parseObject(response);
                            String resCode = jo.getString("resCode");
                            String resMsg = jo.getString("resMsg");
                            if ("0".equals(resCode)) {
                                String obj = jo.getString("obj");
                                if (!TextUtils.isEmpty(obj)) {
                                    List<EngineUser> user = JSON.parseArray(obj, EngineUser.class);
                                    engineUsers = user;
                                }
                            }
                        }
                    }

                });
            } else {
                hidePDialog();
            }
        }
    }

    /**
     * Creates both trace listeners; RealTimeLocRunnable hands them to getCurrentLocationGps on
     * each run.
     */
    @Override
    protected void initListen() {
        /**
         * 实例化轨迹服务回调接口，用于接收轨迹服务回调结果
         */
        trackListener = new OnTrackListener() {

            // Ignores a non-zero status, a missing point and a zero coordinate. A point that
            // converts updates the static CurrentLocation and is appended to the shared track.
            @Override
            public void onLatestPointCallback(LatestPointResponse response) {
                if (response.getStatus() != 0) {
                    return;
                }

                LatestPoint point = response.getLatestPoint();

                if (null == point || CommonUtil.isZeroPoint(point.getLocation().getLatitude(), point.getLocation().getLongitude())) {
                    return;
                }

                LatLng currentLatLng = MapUtil.convertTrace2Map(point.getLocation());
                if (null == currentLatLng) {
                    return;
                }

                CurrentLocation.locTime = point.getLocTime();
                CurrentLocation.latitude = currentLatLng.latitude;
                CurrentLocation.longitude = currentLatLng.longitude;
                InspectionProcessUtil.coordinates.add(currentLatLng);
            }
        };
        /**
         * 实例化接口回调: 接收实时定位回调和状态信息回调
         */
        entityListener = new OnEntityListener() {

            // Uses the same filtering as the latest-point listener. An accepted location also
            // shows its coordinates in a toast and, when mapUtil exists, moves the map marker.
            @Override
            public void onReceiveLocation(TraceLocation location) {
                if (location.getStatus() != 0 || CommonUtil.isZeroPoint(location.getLatitude(), location.getLongitude())) {
                    return;
                }

                LatLng currentLatLng = MapUtil.convertTraceLocation2Map(location);
                if (null == currentLatLng) {
                    return;
                }

                CurrentLocation.locTime = CommonUtil.toTimeStamp(location.getTime());
                CurrentLocation.latitude = currentLatLng.latitude;
                CurrentLocation.longitude = currentLatLng.longitude;
                InspectionProcessUtil.coordinates.add(currentLatLng);
                showToast("entityListener lat：" + CurrentLocation.latitude + "lon：" + CurrentLocation.longitude);
                if (null != mapUtil) {
                    mapUtil.updateStatus(currentLatLng, true);
                }

            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Receives the company or project picked on the organization screen; an empty content or code
     * becomes "".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backContent(EventOrgScreenBack back) {
        if (back.isHasContent()) {
            String content = back.getContent();
            String positionCode = back.getPositionCode();
            LogUtils.w(content + " --- " + positionCode);
            int type = back.getORG_TYPE();
            if (TextUtils.isEmpty(content)) {
                content = "";
            }
            if (TextUtils.isEmpty(positionCode)) {
                positionCode = "";
            }
            switch (type) {
                // A new company invalidates everything below it. The project, department and
                // manager ids are cleared, the labels reset, and that company's projects are
                // requested with type 0.
                case 1://单位
                    mCompanyName = content;
                    mCompanyCode = positionCode;
                    mProCode = "";
                    mOfficeCode = "";
                    managerCode = "";
                    if (tvCompanyName != null) {
                        tvCompanyName.setText(mCompanyName);
                    }

                    if (mManager != null) {
                        mManager.setText("");
                    }
                    rlCompany.setVisibility(View.VISIBLE);
                    isCompanyTextShow = true;
                    resetView();
                    orgaOffices.clear();
                    projectListBeans.clear();
                    getParentCompany(mCompanyCode, 0);
                    break;
                // A new project clears both lists and requests its departments with type 1. Unlike
                // onClickList, it does not refresh the manager.
                case 2://项目
                    mProjectName = content;
                    if (tvProject != null) {
                        tvProject.setText(mProjectName);
                    }
                    mProCode = positionCode;
                    rlProject.setVisibility(View.VISIBLE);
                    isProjectTextShow = true;
                    projectListBeans.clear();
                    orgaOffices.clear();
                    getParentCompany(mProCode, 1);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 获取评分细则列表
     */
    private void getData(String pid) {
        final String username = SPUtils.getString("username", "");
        final String accessKey = SPUtils.getString("accessKey", "");
        //----网络请求判断--------
        if (RxNetUtils.isAvailable(this)) {
            showPDialog();
            OkHttpUtils.post().url(Constants.inspectionQualityType_getList)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("officeId", pid)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            if (!isFinishing()) {
                                hidePDialog();
                                showToast(e.getMessage());
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            // Callbacks do nothing once the activity is finishing. resCode "1" and
                            // "2" show the server message; other codes or a bad response show the
                            // no-items toast.
                            if (!isFinishing()) {
                                hidePDialog();
                                if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                                    JSONObject jo = JSON.parseObject(response);

                                    String resCode = jo.getString("resCode");
                                    String resMsg = jo.getString("resMsg");
                                    if ("0".equals(resCode)) {
                                        String obj = jo.getString("obj");
                                        if (!TextUtils.isEmpty(obj)) {
                                            if (TextUtils.isEmpty(pid)) {
                                                OffLineCheckEnitys.clear();
                                                OffLineCheckEnitys.addAll(JSON.parseArray(obj, CheckTypeEnity.class));
                                            } else {
                                                checkTypeEnitys.clear();
                                                checkTypeEnitys.addAll(JSON.parseArray(obj, CheckTypeEnity.class));
                                            }
                                        }
                                    } else if ("1".equals(resCode)) {
                                        showToast(resMsg);
                                    } else if ("2".equals(resCode)) {
                                        showToast(resMsg);
                                    } else {
                                        showToast("暂无巡检项");
                                    }
                                } else {
                                    showToast("暂无巡检项");
                                }
                            }
                        }
                    });
        }

    }

    /**
     * 获取巡检细则
     */
    private void getDetail() {
        // Loads the detail items under mParentId, using the engineering URL in mode "2". The list
        // is refilled only when "obj" is non-empty, so an empty answer keeps the previous items on
        // screen.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        String url = Constants.inspectionQualityType_getByParentId;
        if (TextUtils.equals("2", temporaryFlag)) {
            url = Constants.inspectionQualityType_engineering_getByParentId;
        }
        if (RxNetUtils.isAvailable(this)) {
            showPDialog();
            OkHttpUtils.post().url(url)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("parentId", mParentId)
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
                            if (!TextUtils.isEmpty(response)) {
                                if (!BaseActivity.isGoodJson(response)) {
                                    return;
                                }
                                JSONObject jo = JSON.parseObject(response);

                                String resCode = jo.getString("resCode");
                                String resMsg = jo.getString("resMsg");
                                if ("0".equals(resCode)) {
                                    String obj = jo.getString("obj");
                                    if (!TextUtils.isEmpty(obj)) {
                                        typeDetailEnities.clear();
                                        mAdapterRank.resetMap();
                                        typeDetailEnities.addAll(JSON.parseArray(obj, CheckTypeEnity.class));
                                        mAdapterRank.notifyDataSetChanged();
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
     * 选择单位
     */
    private void enter2OrgScreenCompanyActivity(int type, String typeResult) {
        // Opens the company screen with the current company JSON. areaflg is 0 in mode "1" and 1
        // otherwise, and the choice comes back as an EventOrgScreenBack handled by backContent.
        Bundle bd = new Bundle();
        bd.putInt("orgflag", type);
        bd.putString("contents", TextUtils.isEmpty(typeResult) ? "" : typeResult);
        if (TextUtils.equals("1", temporaryFlag)) {
            bd.putInt("areaflg", 0);
        } else {
            bd.putInt("areaflg", 1);
        }
        OrgaScreenCompanyListActivity.enterBdl(mContext, bd);
    }

    private void enter2OrgScreenActivity(int type, String typeResult) {
        // Opens the general organization screen with the same orgflag and contents extras, without
        // areaflg.
        Bundle bd = new Bundle();
        bd.putInt("orgflag", type);
        bd.putString("contents", TextUtils.isEmpty(typeResult) ? "" : typeResult);
        OrgaScreenListActivity.enterBdl(mContext, bd);
    }


    /**
     * 重置页面
     */
    private void resetView() {
        // Clears the project label and, outside mode "2", the department label, then restores the
        // default deadline.
        tvProject.setText("");
        if (!TextUtils.equals("2", temporaryFlag)) {
            tvUserEmail.setText("");
        }
        Date startDate = new Date();
        Date nextDay = DateUtils.getNextDay(startDate, 3);
        tvUserAddress.setText(TimeUtil.getTimeMinuteWithDate(nextDay) + ":00");
    }

    /**
     * Read by onBackPressed and the back buttons to decide between the save prompt and a plain
     * exit.
     */
    private boolean mSaved = false;

    @OnClick({R.id.rl_select_project, R.id.rl_select_company, R.id.submit, R.id.rl_degreeOfEducation,
            R.id.rl_nativeplace, R.id.iv_add_detail, R.id.include_head_goback, R.id.rlContiue, R.id.btn_back, R.id.rl_email, R.id.rl_address, R.id.tv_user_address, R.id.tv_user_email, R.id.tv_inspect_class, R.id.rl_zerenren, R.id.include_head_right})
    public void onViewClicked(View view) {
        // Both the add-detail icon and the submit button check and send the current form through
        // saveDetail.
        switch (view.getId()) {
            case R.id.include_head_goback:
            case R.id.btn_back:
                if (!mSaved) {
                    showExitTips();
                } else {
                    finish();
                backOutAnimation();}
                break;
            case R.id.iv_add_detail:
                saveDetail();
                break;
            case R.id.submit:
                saveDetail();
                break;
            case R.id.rl_address:
            case R.id.tv_user_address:
                // The picker opens at the current time, not at the deadline shown.
                pvTime1.setDate(Calendar.getInstance());
                pvTime1.show();
                break;

            case R.id.rl_select_project:
                // The project dialog shows projectListBeans, which is filled only after a company
                // is known. Any open dialog is dismissed so one exists at a time, and the choice
                // returns through onClickList.
                if (TextUtils.isEmpty(tvCompanyName.getText().toString())) {
                    showToast("请先选择区域");
                    return;
                }
                if (checkOrderChoseProjectDialog != null) {
                    checkOrderChoseProjectDialog.dismiss();
                }
                checkOrderChoseProjectDialog = new CheckOrderChoseProjectDialog(mContext, 17);
                checkOrderChoseProjectDialog.setData(projectListBeans);
                checkOrderChoseProjectDialog.setCallBack(this);
                checkOrderChoseProjectDialog.show();
                break;

            case R.id.rl_select_company:
                enter2OrgScreenCompanyActivity(1, companyList);
                break;

            case R.id.rl_email:
            case R.id.tv_user_email:
                // The department dialog needs a company and project, is refused in mode "2", and
                // lists orgaOffices. Index 0 is pre-marked, but nothing is stored until an item is
                // tapped. A tap stores the department and loads its types, offline from
                // OffLineCheckEnitys or online through getData.
                if (TextUtils.isEmpty(tvCompanyName.getText().toString()) || TextUtils.isEmpty(tvProject.getText().toString())) {
                    showToast("请先选择区域和项目");
                    return;
                }
                if (TextUtils.equals("2", temporaryFlag)) {
                    showToast("工程提报不支持部门选择");
                    return;
                }

                CharSequence tipsItems[] = new CharSequence[orgaOffices.size()];
                for (int i = 0; i < orgaOffices.size(); i++) {
                    tipsItems[i] = orgaOffices.get(i).getoName();
                }
                new AlertDialog.Builder(mContext)
                        .setTitle("请选择责任部门")
                        .setSingleChoiceItems(tipsItems, 0, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                tvUserEmail.setText(tipsItems[which]);
                                mOfficeCode = orgaOffices.get(which).getId();
                                String selectString = orgaOffices.get(which).getoName();

                                //获取类型
                                if (!NetWorkUtil.hasNetConnection(mContext)) {//离线检查
                                    String typeCode = "";
                                    // Unlike the automatic mode-"2" path, this offline branch
                                    // clears the type list first. A department with no matching
                                    // level-1 title therefore leaves only the level-2 entries with
                                    // an empty parentId.
                                    checkTypeEnitys.clear();
                                    for (CheckTypeEnity entity : OffLineCheckEnitys) {
                                        if (1 == entity.getType() && selectString.contains(entity.getTitle())) {
                                            typeCode = entity.getId();
                                            checkTypeEnitys.clear();
                                        }
                                    }
                                    for (CheckTypeEnity entity : OffLineCheckEnitys) {
                                        if (typeCode.equals(entity.getParentId()) && 2 == entity.getType()) {
                                            checkTypeEnitys.add(entity);
                                        }
                                    }
                                } else {//网络检查
                                    getData(mOfficeCode);
                                }
                            }
                        }).create().show();
                break;
            case R.id.include_head_right:
                // Opens the track map of this task.
                Intent intent = new Intent(mContext, QuailiTyUserMapActivity.class);
                intent.putExtra("taskid", mTaskId);
                startActivity(intent);
            break;
            case R.id.rl_nativeplace:
            case R.id.tv_inspect_class:
                // The type dialog needs a department. Outside mode "2", choosing a type loads its
                // detail items: offline as the level-3 children of the type in OffLineCheckEnitys,
                // or online through getDetail. In mode "2", the type id itself becomes typeIds and
                // no detail list is used.
                if (TextUtils.isEmpty(tvUserEmail.getText().toString())) {
                    showToast("请先选择部门");
                    return;
                }
                CharSequence typeItems[] = new CharSequence[checkTypeEnitys.size()];
                for (int i = 0; i < checkTypeEnitys.size(); i++) {
                    typeItems[i] = checkTypeEnitys.get(i).getTitle();
                }
                new AlertDialog.Builder(mContext)
                        .setTitle("请选择类型")
                        .setSingleChoiceItems(typeItems, 0, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                tvInspectClass.setText(typeItems[which]);
                                tvTypeTitle.setText(typeItems[which]);
                                mParentId = checkTypeEnitys.get(which).getId();
                                if (!TextUtils.equals("2", temporaryFlag)) {
                                    if (!NetWorkUtil.hasNetConnection(mContext)) {
                                        typeDetailEnities.clear();
                                        mAdapterRank.resetMap();
                                        for (CheckTypeEnity entity : OffLineCheckEnitys) {
                                            if (mParentId.equals(entity.getParentId()) && 3 == entity.getType()) {
                                                typeDetailEnities.add(entity);
                                            }
                                        }
                                        mAdapterRank.notifyDataSetChanged();
                                    } else {
                                        getDetail();
                                    }
                                } else {
                                    typeIds = checkTypeEnitys.get(which).getId();
                                }

                            }
                        }).create().show();
                break;


            case R.id.rl_zerenren:


                // Active in mode "2" only, once company and project are set. The dialog lists
                // engineUsers and stores the chosen id in reportUserID; an empty list shows a
                // dialog without items.
                if (TextUtils.equals("2", temporaryFlag)) {
                    if (TextUtils.isEmpty(tvCompanyName.getText().toString()) || TextUtils.isEmpty(tvProject.getText().toString())) {
                        showToast("请先选择区域和项目");
                        return;
                    }

                    if (engineUsers == null) {
                        showToast("暂未获取到其余可选责任人");
                        return;
                    }
                    CharSequence[] charSequences = new CharSequence[engineUsers.size()];
                    for (int i = 0; i < engineUsers.size(); i++) {
                        charSequences[i] = engineUsers.get(i).getName();
                    }
                    new AlertDialog.Builder(mContext)
                            .setTitle("请选择责任人")
                            .setSingleChoiceItems(charSequences, 0, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    mZeRenRenTv.setText(charSequences[which]);
                                    reportUserID = engineUsers.get(which).getId();
                                }
                            }).create().show();
                }
                break;
        }
    }

    /**
     * 保存信息
     */
    private void saveDetail() {
        //工程提报
        if (TextUtils.equals("2", temporaryFlag)) {
            // Mode "2" requires the type (mParentId) and a responsible person instead of a detail
            // item. Both modes require a deadline, department, project, description and at least
            // one photo.
            if (TextUtils.isEmpty(tvUserAddress.getText().toString()) || TextUtils.isEmpty(mOfficeCode) || selImageList.size() == 0 || TextUtils.isEmpty(mProCode) || TextUtils.isEmpty(etQuestionDetail.getText().toString()) || TextUtils.isEmpty(mParentId) || TextUtils.isEmpty(reportUserID) || TextUtils.isEmpty(mZeRenRenTv.getText().toString())) {
                showToast("信息不全,请检查是否有未填项");
                return;
            }
        } else {
            if (TextUtils.isEmpty(tvUserAddress.getText().toString()) || TextUtils.isEmpty(mOfficeCode) || selImageList.size() == 0 || TextUtils.isEmpty(mProCode) || TextUtils.isEmpty(typeIds) || TextUtils.isEmpty(etQuestionDetail.getText().toString())) {
                showToast("信息不全,请检查是否有未填项");
                return;
            }
        }

        // The record gets its own copy of the photo list, so later edits to selImageList leave it
        // unchanged. The attach path set here is whatever the previous upload left, and it is
        // replaced once this record's photos are uploaded.
        CheckDetailEnity detailEnity = new CheckDetailEnity();
        detailEnity.setReceptionUserId(managerCode);
        detailEnity.setAddress(tvUserMobile.getText().toString());
        detailEnity.setOfficeId(mProCode);
        detailEnity.setReceptionOfficeId(mOfficeCode);
        detailEnity.setTypeIds(typeIds == null ? "" : typeIds);
        detailEnity.setInitiateDate(TimeUtil.getCurrentTime());
        detailEnity.setRectifyDate(tvUserAddress.getText().toString());
        detailEnity.setContent(etQuestionDetail.getText().toString());
        detailEnity.setAttachFile(resultImgPath);
        detailEnity.setReceptionId(reportUserID);
        detailEnity.setReceptionName(mZeRenRenTv.getText().toString());
        ArrayList<ImageItem> imgLists = new ArrayList<>();
        imgLists.addAll(selImageList);
        detailEnity.setSelImageList(imgLists);
        detailEnity.setUpload(false);//未上传
        // Control continues in the upload callbacks, which call submitSingleInfo once every photo
        // has a server path. This record is not added to checkDetailEnities.
        uploadSinglePic(detailEnity);
    }

    private void initPhotoPick() {
        // The picker shows the camera, does not crop, and allows multiple selection up to
        // maxImgCount.
        imagePicker.setImageLoader(new GlideImageLoader2());   //设置图片加载器
        imagePicker.setShowCamera(true);           //显示拍照按钮
        imagePicker.setCrop(false);
        imagePicker.setMultiMode(true);
        imagePicker.setSelectLimit(maxImgCount);    //选中数量限制
        selImageList = new ArrayList<>();
        adapter = new ImagePickerWithDeleteAdapter(mContext, selImageList, maxImgCount);
        adapter.setOnItemChildViewClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemChildViewClickListener() {
            @Override
            public void onItemChildViewClick(View view, int position) {
                // Tapping a photo's delete mark removes it and redraws the grid.
                selImageList.remove(position);
                adapter.setImages(selImageList);
                adapter.notifyDataSetChanged();
            }
        });

        adapter.setOnItemClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // Tapping an existing image (position other than IMAGE_ITEM_ADD, -1) opens its
                // preview with request 100. Tapping the add cell uses request 600. Both need CAMERA
                // and STORAGE granted.
                if (position != IMAGE_ITEM_ADD) {
                    AndPermission.with(mContext)
                            .requestCode(100)
                            .permission(PermissionsConfig.CAMERA, PermissionsConfig.STORAGE)
                            .rationale(new RationaleListener() {
                                @Override
                                public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                    PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                                }
                            }).callback(new PermissionListener() {
                        @Override
                        public void onSucceed(int requestCode, List<String> grantPermissions) {
                            // The picker opens only when the camera and storage permissions are
                            // held. Otherwise the never-ask tip is shown.
                            if (AndPermission.hasPermission(mContext, PermissionsConfig.CAMERA) && AndPermission.hasPermission(mContext, PermissionsConfig.STORAGE)) {
                                // The request code tells the preview request apart from the add
                                // request; the preview result returns with REQUEST_CODE_PREVIEW.
                                if (requestCode == 100) {
                                    Intent intent = new Intent(mContext, ImagePreviewDelActivity.class);
                                    intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, selImageList);
                                    intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                                    intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                                    startActivityForResult(intent, REQUEST_CODE_PREVIEW);
                                }
                            } else {
                                PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                            }
                        }

                        @Override
                        public void onFailed(int requestCode, List<String> deniedPermissions) {
                            // A permanently denied permission shows the never-ask tip; an ordinary
                            // denial explains that photos cannot be used.
                            if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                                PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                            } else if (requestCode == 100) {
                                showIncompleteAlertDialog(mContext, "拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                            }
                        }
                    }).start();
                } else {
                    //选择图片
                    AndPermission.with(mContext)
                            .requestCode(600)
                            .permission(PermissionsConfig.CAMERA, PermissionsConfig.STORAGE)
                            .rationale(new RationaleListener() {
                                @Override
                                public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                    PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                                }
                            }).callback(new PermissionListener() {
                        @Override
                        public void onSucceed(int requestCode, List<String> grantPermissions) {
                            if (AndPermission.hasPermission(mContext, PermissionsConfig.CAMERA) && AndPermission.hasPermission(mContext, PermissionsConfig.STORAGE)) {
                                if (requestCode == 600) {
                                    // The limit for this pick is 4 minus the photos already
                                    // chosen, so 3 chosen allows 1 more. REQUEST_CODE_SELECT
                                    // routes the result to onActivityResult.
                                    imagePicker.setSelectLimit(maxImgCount - selImageList.size());   //设置数量选中限制
                                    Intent intent = new Intent(mContext, ImageGridActivity.class);
                                    intent.putExtra("TAKE", false);
                                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                                }
                            } else {
                                PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                            }
                        }

                        @Override
                        public void onFailed(int requestCode, List<String> deniedPermissions) {
                            if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                                PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                            } else if (requestCode == 600) {
                                showIncompleteAlertDialog(mContext, "拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                            }
                        }
                    }).start();
                }
            }

        });

        // Four photo cells per row.
        repairRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        repairRecyclerView.setHasFixedSize(true);
        repairRecyclerView.setAdapter(adapter);
    }

    //添加图片返回
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picker results are added to selImageList when fewer than four photos were chosen before.
        // Preview results replace the list with the images kept in the preview. The count is
        // checked before adding, so the total depends on the limit set before the picker opened.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    if (selImageList != null && selImageList.size() < 4) {
                        selImageList.addAll(images);
                        //重新导入适配器数据
                        adapter.setImages(selImageList);
                    } else {
                        showToast("只能选择4张图片哦~");
                    }
                }
            }

        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    selImageList.clear();
                    if (selImageList != null && selImageList.size() < 4) {
                        selImageList.addAll(images);
                        //重新导入适配器数据
                        adapter.setImages(selImageList);
                    } else {
                        showToast("只能选择4张图片哦~");
                    }
                }
            }
        }
    }

    /**
     * 连网检测进行提交
     */
    private void connectNetToSubmit(int mPhotoType) {
        // Checks the same fields as saveDetail outside mode "2", minus the photo requirement. When
        // online with photos, it uploads them through the list overload; without a network or
        // without photos, it calls submitInfo at once with the last joined path.
        if (TextUtils.isEmpty(tvUserAddress.getText().toString()) || TextUtils.isEmpty(mOfficeCode) || TextUtils.isEmpty(mProCode) || TextUtils.isEmpty(typeIds) || TextUtils.isEmpty(etQuestionDetail.getText().toString())) {
            showToast("信息不全,请检查是否有未填项");
            hidePDialog();
            return;
        } else {
            if (selImageList != null && selImageList.size() > 0) {
                if (RxNetUtils.isAvailable(this)) {
                    uploadSinglePic(selImageList, mPhotoType);
                } else {
                    submitInfo(resultImgPath, mPhotoType);
                }
            } else {
                submitInfo(resultImgPath, mPhotoType);
            }
        }
    }

    /**
     * 上传信息
     */
    private void submitInfo(String path, final int mPhotoType) {
        // Builds a record from the current views. Online, the record is appended to
        // checkDetailEnities already marked uploaded before the request runs; offline, it is
        // appended with upload false and nothing is sent.
        final String username = SPUtils.getString("username", "");
        final String accessKey = SPUtils.getString("accessKey", "");
        final CheckDetailEnity detailEnity = new CheckDetailEnity();
        detailEnity.setAddress(tvUserMobile.getText().toString());
        detailEnity.setOfficeId(mProCode);
        detailEnity.setReceptionOfficeId(mOfficeCode);
        detailEnity.setTypeIds(typeIds);
        detailEnity.setRectifyDate(tvUserAddress.getText().toString());
        detailEnity.setContent(etQuestionDetail.getText().toString());
        detailEnity.setAttachFile(path);
        detailEnity.setSelImageList(selImageList);
        if (RxNetUtils.isAvailable(this)) {
            showPDialog();
            detailEnity.setUpload(true);//已上传
            checkDetailEnities.add(detailEnity);
            // The request sends the live view values and fields, not the entity, together with the
            // mode and task id.
            OkHttpUtils.post().url(Constants.inspectionQuality_save)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("address", tvUserMobile.getText().toString())
                    .addParams("officeId", mProCode)
                    .addParams("receptionOfficeId", mOfficeCode)
                    .addParams("typeIds", typeIds)
                    .addParams("rectifyDate", tvUserAddress.getText().toString())
                    .addParams("content", etQuestionDetail.getText().toString())
                    .addParams("attachFile", path)
                    .addParams("temporaryFlag", temporaryFlag)
                    .addParams("taskId", mTaskId)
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
                            if (!TextUtils.isEmpty(response)) {
                                if (!BaseActivity.isGoodJson(response)) {
                                    return;
                                }
                                JSONObject jo = JSON.parseObject(response);

                                String resCode = jo.getString("resCode");
                                String resMsg = jo.getString("resMsg");
                                // On success the track is posted with saveProcess(false), which
                                // stays on the page, and the form is cleared for the next record.
                                if ("0".equals(resCode)) {
                                    saveProcess(false);
                                    resetOrder();
                                    showToast("添加成功！");
                                } else if ("1".equals(resCode)) {
                                    showToast(resMsg);
                                } else if ("2".equals(resCode)) {
                                    showToast(resMsg);
                                }
                            }
                        }
                    });
        } else {
            detailEnity.setUpload(false);//未上传
            checkDetailEnities.add(detailEnity);
        }
    }

    /**
     * 清空订单项
     */
    private void resetOrder() {
        // Clears per-record input: type, deadline (back to the default), address, responsible
        // name, detail items, type ids, description and photos. Company, project, department and
        // their ids stay, so the next record can reuse them.
        if (tvInspectClass != null) {
            tvInspectClass.setText("");
        }
        if (tvUserAddress != null) {
            Date startDate = new Date();
            Date nextDay = DateUtils.getNextDay(startDate, 3);
            tvUserAddress.setText(TimeUtil.getTimeMinuteWithDate(nextDay) + ":00");
        }
        if (tvUserMobile != null) {
            tvUserMobile.setText("");
        }
        if (mZeRenRenTv != null) {
            mZeRenRenTv.setText("");
        }
        if (typeDetailEnities != null) {
            typeDetailEnities.clear();
        }
        typeIds = null;
        mParentId = null;
        mAdapterRank.resetMap();
        mAdapterRank.notifyDataSetChanged();
        if (etQuestionDetail != null) {
            etQuestionDetail.setText("");
        }
        if (selImageList != null) {
            selImageList.clear();
        }
        // The adapter gets the same emptied list, so the grid falls back to the add cell.
        adapter.setImages(selImageList);
        adapter.notifyDataSetChanged();
        if (imagePicker != null) {
            imagePicker.clear();
        }
        if (imgUrlList != null) {
            imgUrlList.clear();
        }
        if (images != null) {
            images.clear();
        }
    }

    /**
     * 上传单个信息
     */
    private void submitSingleInfo(final CheckDetailEnity detailEnity) {
        // Posts one record from the entity's fields, sending each null or empty value as "", plus
        // the mode and task id. Without a network it only shows a toast.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (detailEnity != null) {
            String mReceptionUserId = TextUtils.isEmpty(detailEnity.getReceptionUserId()) ? "" : detailEnity.getReceptionUserId();
            String mAddress = TextUtils.isEmpty(detailEnity.getAddress()) ? "" : detailEnity.getAddress();
            String mOfficeId = TextUtils.isEmpty(detailEnity.getOfficeId()) ? "" : detailEnity.getOfficeId();
            String mReceptionOfficeId = TextUtils.isEmpty(detailEnity.getReceptionOfficeId()) ? "" : detailEnity.getReceptionOfficeId();
            String mTypeIds = TextUtils.isEmpty(detailEnity.getTypeIds()) ? "" : detailEnity.getTypeIds();
            String mRectifyDate = TextUtils.isEmpty(detailEnity.getRectifyDate()) ? "" : detailEnity.getRectifyDate();
            String mInitiateDate = TextUtils.isEmpty(detailEnity.getInitiateDate()) ? "" : detailEnity.getInitiateDate();
            String contents = TextUtils.isEmpty(detailEnity.getContent()) ? "" : detailEnity.getContent();
            String mAttachFile = TextUtils.isEmpty(detailEnity.getAttachFile()) ? "" : detailEnity.getAttachFile();
            String mReceptionId = TextUtils.isEmpty(detailEnity.getReceptionId()) ? "" : detailEnity.getReceptionId();
            String mReceptionName = TextUtils.isEmpty(detailEnity.getReceptionName()) ? "" : detailEnity.getReceptionName();
            if (RxNetUtils.isAvailable(this)) {
                String url = Constants.inspectionQuality_save;
                OkHttpUtils.post().url(url)
                        .addParams("username", username)
                        .addParams("accessKey", accessKey)
                        .addParams("address", mAddress)
                        .addParams("officeId", mOfficeId)
                        .addParams("receptionOfficeId", mReceptionOfficeId)
                        .addParams("typeIds", mTypeIds)
                        .addParams("rectifyDate", mRectifyDate)
                        .addParams("initiateDate", mInitiateDate)
                        .addParams("content", contents)
                        .addParams("attachFile", mAttachFile)
                        .addParams("receptionUser", mReceptionUserId)
                        .addParams("receptionId", mReceptionId)
                        .addParams("receptionName", mReceptionName)
                        .addParams("temporaryFlag", temporaryFlag)
                        .addParams("taskId", mTaskId)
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
                                if (!TextUtils.isEmpty(response)) {
                                    if (!BaseActivity.isGoodJson(response)) {
                                        return;
                                    }
                                    JSONObject jo = JSON.parseObject(response);

                                    String resCode = jo.getString("resCode");
                                    String resMsg = jo.getString("resMsg");
                                    // On success the form is cleared and the record marked
                                    // uploaded. Then saveProcess(false) posts the track without
                                    // leaving the page. The progress dialog opened by
                                    // uploadSinglePic is hidden by saveProcess's response, or
                                    // here on an error code.
                                    if ("0".equals(resCode)) {
                                        resetOrder();
                                        detailEnity.setUpload(true);
                                        mUploadIndex++;
                                        saveProcess(false);
                                        showToast("提报成功");
                                    } else if ("1".equals(resCode)) {
                                        hidePDialog();
                                        showToast(resMsg);
                                    } else if ("2".equals(resCode)) {
                                        hidePDialog();
                                        showToast(resMsg);
                                    }
                                }
                            }
                        });
            } else {
                showToast("请先打开网络");
            }
        }
    }

    /**
     * Offers either to start another record, which just clears the form, or to finish by uploading
     * the cached records when online. The title depends on whether the user opened the dialog.
     */
    private void showConfirmDialog(final boolean isfromclick) {
        String title = isfromclick ? "提示" : "保存成功";
        new AlertDialog.Builder(this)
                .setMessage(title)
                .setPositiveButton("继续提报", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        resetOrder();
                    }
                }).setNegativeButton("完成本次提报", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (RxNetUtils.isAvailable(mContext)) {
                    uploadCacheData(isfromclick);
                } else {
                    showToast("请先打开网络");
                }
            }
        }).setCancelable(false).create().show();
    }

    /**
     * 上传本地存储未上传的订单
     */
    private void uploadCacheData(boolean isFromClick) {
        // Handles the first record only: mUploadIndex restarts at 0, and the record at index 0 is
        // uploaded if it is not marked uploaded yet. When the list is empty, a message appears
        // only for a user-started call.
        if (checkDetailEnities.size() > 0) {
            RxRoundProgress roundProgress = new RxRoundProgress(mContext);
            roundProgress.setMax(checkDetailEnities.size());
            mUploadIndex = 0;//唯一入口
            CheckDetailEnity entity = checkDetailEnities.get(0);
            roundProgress.setProgress(mUploadIndex);
            if (!entity.isUpload()) {
                uploadSinglePic(entity);
            }
        } else if (isFromClick) {
            showToast("没有待上传的记录");
        }
    }

    /**
     * 将多图选项分别上传到服务器
     */
    private void uploadSinglePic(CheckDetailEnity checkDetailEnity) {
        // The dialog shown here is hidden by the first failure, by a zero success count, or by
        // saveProcess's response after the record is posted.
        showPDialog();
        imgUrlList.clear();
        // Each local photo is compressed and uploaded in its own request, so responses can arrive
        // in any order; the joined path follows arrival order. Photos whose path starts with
        // "http" are already on the server and are added at once.
        for (int i = 0; i < checkDetailEnity.getSelImageList().size(); i++) {
            String path = checkDetailEnity.getSelImageList().get(i).path;
            if (!path.startsWith("http")) {
                String username = SPUtils.getString("username", "");
                String accessKey = SPUtils.getString("accessKey", "");
                File file = new File(path);
                File passFile = CompressHelper.getDefault(this).compressToFile(file);
                String realPath = passFile.getAbsolutePath();
                OkHttpUtils.post()
                        .url(Constants.upload_pic)
                        .addFile("signPhoto", realPath, new File(realPath))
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
                                // A response that is empty or fails isGoodJson hides the dialog
                                // and adds no path.
                                if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                                    ResultPicEntity o = GsonUtil.GsonToBean(response, ResultPicEntity.class);
                                    String resCode = o.getResCode();
                                    String resMsg = o.getResMsg();
                                    ResultPicEntity.NumBean obj = o.getObj();
                                    String photoPath = "";
                                    String successCount = "";
                                    if (obj != null) {
                                        photoPath = obj.getPhotoPath();
                                        successCount = obj.getSuccessCount();
                                    }
                                    if ("0".equals(resCode)) {
                                        if (!TextUtils.isEmpty(photoPath)) {
                                            // The last character of the returned path is dropped
                                            // before storing. A response without a path adds
                                            // nothing, so the count stays short of the photo total
                                            // and the record is not posted.
                                            photoPath = photoPath.substring(0, photoPath.length() - 1);
                                            imgUrlList.add(photoPath);
                                        }
                                        LogUtils.e("上传图片后获得地址：" + photoPath);
                                        // imgUrlList is a field emptied at the start of each
                                        // record upload and by resetOrder.
                                        if (imgUrlList != null && imgUrlList.size() == checkDetailEnity.getSelImageList().size()) {
                                            // Joins every path with a trailing ";", e.g. "a" and
                                            // "b" give "a;b;", and hands the record to
                                            // submitSingleInfo.
                                            StringBuilder builder = new StringBuilder();
                                            for (String imgUrl : imgUrlList) {
                                                builder.append(imgUrl);
                                                builder.append(";");
                                            }
                                            resultImgPath = builder.toString();
                                            checkDetailEnity.setAttachFile(resultImgPath);
                                            submitSingleInfo(checkDetailEnity);
                                        }
                                        // A success count of "0" means this request stored no
                                        // photo; the dialog is hidden and a warning shown,
                                        // whatever the other requests do.
                                        if (!TextUtils.isEmpty(successCount) && "0".equals(successCount)) {
                                            hidePDialog();
                                            showToast("其中有图片上传失败！");
                                        }
                                    } else {
                                        hidePDialog();
                                        showToast(resMsg);
                                    }
                                } else {
                                    hidePDialog();
                                }
                            }
                        });
            } else {
                hidePDialog();
                LogUtils.w("截止前： " + path);
                // Keeps the part after "images", including its slash, so ".../images/x/y.jpg"
                // gives "/x/y.jpg". Without "images/", indexOf returns -1 and the cut starts at
                // index 5.
                String cutString = path.substring(path.indexOf("images/") + 6);
                imgUrlList.add(cutString);
                if (imgUrlList != null && imgUrlList.size() == checkDetailEnity.getSelImageList().size()) {
                    StringBuilder builder = new StringBuilder();
                    for (String imgUrl : imgUrlList) {
                        builder.append(imgUrl);
                        builder.append(";");
                    }
                    resultImgPath = builder.toString();
                    LogUtils.e("拼接的地址2：" + resultImgPath);
                }

            }

        }
    }

    /**
     * 将多图选项分别上传到服务器
     */
    private void uploadSinglePic(ArrayList<ImageItem> selImageList, final int mPhotoType) {
        // Uses the same upload scheme for a given photo list, ending in submitInfo with the joined
        // path. An upload error only hides the dialog.
        for (int i = 0; i < selImageList.size(); i++) {
            String path = selImageList.get(i).path;
            if (!path.startsWith("http")) {
                String username = SPUtils.getString("username", "");
                String accessKey = SPUtils.getString("accessKey", "");
                File file = new File(path);
                File passFile = CompressHelper.getDefault(this).compressToFile(file);
                String realPath = passFile.getAbsolutePath();
                OkHttpUtils.post()
                        .url(Constants.upload_pic)
                        .addFile("signPhoto", realPath, new File(realPath))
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
                                if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                                    ResultPicEntity o = GsonUtil.GsonToBean(response, ResultPicEntity.class);
                                    String resCode = o.getResCode();
                                    String resMsg = o.getResMsg();
                                    ResultPicEntity.NumBean obj = o.getObj();
                                    String photoPath = "";
                                    String successCount = "";
                                    if (obj != null) {
                                        photoPath = obj.getPhotoPath();
                                        successCount = obj.getSuccessCount();
                                    }
                                    if ("0".equals(resCode)) {
                                        if (!TextUtils.isEmpty(photoPath)) {
                                            photoPath = photoPath.substring(0, photoPath.length() - 1);
                                            imgUrlList.add(photoPath);
                                        }
                                        LogUtils.e("上传图片后获得地址：" + photoPath);
                                        if (imgUrlList != null && imgUrlList.size() == selImageList.size()) {
                                            StringBuilder builder = new StringBuilder();
                                            for (String imgUrl : imgUrlList) {
                                                builder.append(imgUrl);
                                                builder.append(";");
                                            }
                                            resultImgPath = builder.toString();
                                            // submitInfo receives the joined path only after the
                                            // last expected path has arrived.
                                            submitInfo(resultImgPath, mPhotoType);
                                        }
                                        if (!TextUtils.isEmpty(successCount) && "0".equals(successCount)) {
                                            hidePDialog();
                                            showToast("其中有图片上传失败！");
                                        }
                                    } else {
                                        hidePDialog();
                                        showToast(resMsg);
                                    }
                                } else {
                                    hidePDialog();
                                }
                            }
                        });
            } else {
                LogUtils.w("截止前： " + path);
                String cutString = path.substring(path.indexOf("images/") + 6);
                imgUrlList.add(cutString);
                if (imgUrlList != null && imgUrlList.size() == selImageList.size()) {
                    StringBuilder builder = new StringBuilder();
                    for (String imgUrl : imgUrlList) {
                        builder.append(imgUrl);
                        builder.append(";");
                    }
                    resultImgPath = builder.toString();
                    LogUtils.e("拼接的地址2：" + resultImgPath);
                }

            }

        }
    }


    @Override
    public void onClickList(String prName, String prCode) {
        if (checkOrderChoseProjectDialog != null) {
            checkOrderChoseProjectDialog.dismiss();
        }
        tvProject.setText(prName);
        mProCode = prCode;
        if (projectListBeans != null && projectListBeans.size() > 0) {
            for (int i = 0; i < projectListBeans.size(); i++) {
                if (TextUtils.equals(mProCode, projectListBeans.get(i).getPrCode())) {
                    projectListBeans.get(i).setChosed(true);
                } else {
                    projectListBeans.get(i).setChosed(false);
                }
            }
        }
        rlProject.setVisibility(View.VISIBLE);
        isProjectTextShow = true;
        orgaOffices.clear();
        // Departments load with type 1, and the manager of the new project is fetched as well.
        getParentCompany(mProCode, 1);
        getPerectionuser(mProCode);
    }


    //轨迹服务状态变化
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(Event_Change_TraceServer event) {
        int traceState = event.getTracestate();

        // Trace states are handled by range. Below 2 starts the 15-second location loop and binds
        // the step service; 2 and 3 stop the loop; 5 stops the loop and the step service; 4 and
        // values above 5 do nothing. Leaving through showExitTips posts 2 then 4, which stops the
        // loop here and leaves the step service for onDestroy.
        if (traceState > 1 && traceState < 4) {
            stopRealTimeLoc();
            //停止服务
        } else if (traceState < 2) {
            startRealTimeLoc(15);
            setupStepService();
        } else if (traceState == 5) {
            stopRealTimeLoc();
            // Stepintent is only set by setupStepService, so a 5 arriving before any 0 or 1 has
            // no step service to stop.
            if (Stepintent != null) {
                stopService(Stepintent);
            }
        }
    }

    /**
     * 开启计步服务
     */
    public void setupStepService() {
        // Binds with BIND_AUTO_CREATE and also starts the service, so it keeps running after
        // unbinding until stopService. Each call binds again and replaces Stepintent.
        Intent intent = new Intent(this, StepService.class);
        isBind = this.bindService(Stepintent = intent, conn, Context.BIND_AUTO_CREATE);
        startService(Stepintent);
        LogUtils.w("setupStepService：{}", "开启服务");
    }

    /**
     * 停止实时定位
     */
    public void stopRealTimeLoc() {
        // Clearing the flag keeps a run that is already executing from posting itself again, and
        // removeCallbacks drops the pending one.
        isRealTimeRunning = false;
        if (null != realTimeHandler && null != realTimeLocRunnable) {
            realTimeHandler.removeCallbacks(realTimeLocRunnable);
        }
    }

    /**
     * Start and end times shown in the exit prompt; endtime is taken when the prompt opens.
     */
    private String starttime = "";//进入页面时间
    private String endtime = "";//退出页面时间


    private void showExitTips() {
        // The prompt shows the start and end time and the shared step count. "Save" posts the
        // track and leaves only when the server accepts it. "Don't save" discards the shared steps
        // and coordinates, posts trace states 2 and 4, and leaves at once.
        endtime = TimeUtil.getCurrentTime();
        int steps = InspectionProcessUtil.mSteps;
        String content = "本次品质检查时间为" + starttime + "至" + endtime + "，共计" + steps + "步，是否确认保存？";
        new AlertDialog.Builder(mContext)
                .setMessage(content)
                .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        saveProcess(true);
                    }
                }).setNegativeButton("不保存", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                InspectionProcessUtil.mSteps = 0;
                if (InspectionProcessUtil.coordinates != null)
                    InspectionProcessUtil.coordinates.clear();
                EventBus.getDefault().post(new Event_Change_TraceServer(2));
                EventBus.getDefault().post(new Event_Change_TraceServer(4));
                finish();
                backOutAnimation();
            }
        }).create().show();
    }

    /**
     * 保存巡检进度
     */
    private void saveProcess(final boolean flag) {
        // Needs a network; otherwise it only shows a toast. The shared track becomes a list of
        // coordinate objects serialized to JSON, so two points give a two-element array.
        if (RxNetUtils.isAvailable(mContext)) {
            List<InspectionProcess.coordinate> coordinates = new ArrayList<>();
            for (int i = 0; i < InspectionProcessUtil.coordinates.size(); i++) {
                InspectionProcess.coordinate temp = new InspectionProcess.coordinate(InspectionProcessUtil.coordinates.get(i).latitude, InspectionProcessUtil.coordinates.get(i).longitude);
                coordinates.add(temp);
            }
            String latlon = JSON.toJSONString(coordinates);
            int stepCount = InspectionProcessUtil.mSteps;
            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            // The JSON is cached under the username, "inspection_qu_points" and the task id before
            // the request is sent, so it survives a failed request.
            if (latlon != null)
                ACache.get(getBaseContext()).put(username + "inspection_qu_points" + mTaskId, latlon);
            if (stepCount >= 0) {
                Map<String, Object> param = new HashMap<>();
                param.put("username", username);
                param.put("accessKey", accessKey);
                param.put("id", mTaskId);
                // The body is JSON with the task id, state 1, the step count and the track.
                param.put("state", 1);
                param.put("stepCount", stepCount);
                param.put("latLon", latlon);
                LogUtils.i("info:{}", "id=" + mTaskId + ", stepCount=" + stepCount);
                OkHttpUtils.postString()
                        .url(Constants.getQualityTaskUpdate)
                        .content(new Gson().toJson(param))
                        .mediaType(MediaType.parse("application/json; charset=utf-8"))
                        .build()
                        .execute(new StringCallback() {

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                LogUtils.w(e.getMessage());
                                hidePDialog();
                                showToast(e.getMessage());
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                LogUtils.w(response);
                                hidePDialog();
                                if (!TextUtils.isEmpty(response)) {
                                    if (!BaseActivity.isGoodJson(response)) {
                                        return;
                                    }
                                    JSONObject jo = JSON.parseObject(response);
                                    String resCode = jo.getString("resCode");
                                    String resMsg = jo.getString("resMsg");
                                    // On resCode "0" the shared step count and track are reset, so
                                    // the next save sends only points gathered afterwards. With
                                    // flag true, trace states 2 and 4 are posted and the screen
                                    // closes.
                                    if ("0".equals(resCode)) {
                                        showToast(resMsg);
                                        InspectionProcessUtil.mSteps = 0;
                                        if (InspectionProcessUtil.coordinates != null)
                                            InspectionProcessUtil.coordinates.clear();
                                        if (flag) {
                                            EventBus.getDefault().post(new Event_Change_TraceServer(2));
                                            EventBus.getDefault().post(new Event_Change_TraceServer(4));
                                            finish();
                                            backOutAnimation();
                                        }
                                    } else {
                                        showToast(resMsg);
                                    }
                                }
                            }

                        });

            }
        } else {
            showToast("保存巡检任务需要有网络连接，请检查是否打开网络");
        }
    }


    /*******************获取定位*******************/
    class RealTimeLocRunnable implements Runnable {
        /**
         * Seconds between runs; the constructor overwrites it.
         */
        private int interval = 15;

        public RealTimeLocRunnable(int interval) {
            this.interval = interval;
        }

        @Override
        public void run() {
            // Each run requests a location and posts itself again after interval seconds, so 15
            // gives a 15000 ms delay, until isRealTimeRunning is false.
            if (isRealTimeRunning) {
                CheckOrderNewActivity.this.getCurrentLocationGps(entityListener, trackListener);
                realTimeHandler.postDelayed(this, interval * 1000);
            }
        }
    }

    /**
     * handler类接收数据
     */
    static class RealTimeHandler extends Handler {

        /**
         * Uses the default message handling; the activity uses this handler only for post and
         * postDelayed.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    }

    /**
     * 开启定位服务，开始实时定位
     *
     * @param interval 定位周期(单位:秒)
     */
    public void startRealTimeLoc(int interval) {
        // Sets the flag before posting so the first run proceeds. That run requests a location at
        // once, and later ones follow every interval seconds.
        isRealTimeRunning = true;
        // A new runnable replaces the field after the previous one is removed, so only one runs.
        if (null != realTimeLocRunnable) {
            realTimeHandler.removeCallbacks(realTimeLocRunnable);
        }
        realTimeLocRunnable = new RealTimeLocRunnable(interval);
        realTimeHandler.post(realTimeLocRunnable);
    }

    @Override
    public void onDestroy() {
        // Releases what this screen started: MediaService, the EventBus registration, the
        // step-service binding, the location loop and step service when one was started, and the
        // location client with its listener. Exceptions while stopping are ignored.
        super.onDestroy();
        stopService();
        EventBus.getDefault().unregister(this);
        //解绑
        if (CheckOrderNewActivity.this.isBind) {
            CheckOrderNewActivity.this.unbindService(conn);
        }
        /***********
         * 关闭定位
         ***********/
        try {
            if (Stepintent != null) {
                stopRealTimeLoc();
                stopService(Stepintent);
            }
        } catch (Exception e) {
        }
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(mListener);
            mLocClient.stop();
        }

    }

    /**
     * 当前定位参数
     */
    private LocationClient mLocClient;

    public void getCurrentLocationGps(OnEntityListener entityListener, OnTrackListener trackListener) {

        // The first call creates the client, registers mListener and starts it with GPS on,
        // simulated GPS allowed, bd09ll coordinates, address and POI data, high accuracy and
        // auto-notify mode. Later calls only ask for a new fix.
        if (mLocClient == null) {
            try {
                mLocClient = new LocationClient(MyApp.getInstance());
                mLocClient.registerLocationListener(mListener);
            } catch (Exception e) {
            }
            LocationClientOption option = new LocationClientOption();
            option.setEnableSimulateGps(true);
            option.setOpenGps(true);
            option.setCoorType("bd09ll");
            option.setScanSpan(0);
            option.setIsNeedLocationPoiList(true);
            option.setIsNeedAddress(true);
            //高精度
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            //启用连续定位
            option.setOpenAutoNotifyMode(60 * 1000, 200, 1);
            mLocClient.setLocOption(option);
            mLocClient.start();
        } else {
            // Each loop run after the first triggers one fresh fix, which arrives in mListener.
            mLocClient.requestLocation();
        }
    }

    /*********
     * 定位接口
     ***********/
    private BDLocationListener mListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            Log.d("已进入定位操作===>" + 0, location.getLongitude() + "");
            // Fixes of location type 167, or with a zero longitude or latitude, are dropped.
            if (location == null || location.getLocType() == 167
                    || location.getLongitude() == 0
                    || location.getLatitude() == 0) {

            } else {
                // locationLatitude holds the longitude and locationLongitude the latitude, so the
                // LatLng below is built as (getLatitude, getLongitude).
                double locationLatitude = location.getLongitude();
                double locationLongitude = location.getLatitude();
                LatLng currentLatLng = new LatLng(locationLongitude, locationLatitude);
                // When a track exists, a fix is kept only if NoiseFilterUtil returns a point when
                // comparing it with the first track point at threshold 20. Rejected fixes are only
                // logged.
                if (InspectionProcessUtil.coordinates.size() > 0) {
                    LatLng result = NoiseFilterUtil.filterNoise(CheckOrderNewActivity.this, true, InspectionProcessUtil.coordinates.get(0), location, 20);
                    if (result != null) {//正常定位点
                        InspectionProcessUtil.coordinates.add(currentLatLng);
                        Log.d("inspect", "onReceiveLocation 正常定位: latitude=" + locationLongitude + "longitude" + locationLatitude + "定位数量" + InspectionProcessUtil.coordinates.size());
                    } else {//噪点过滤
                        Log.d("inspect", "onReceiveLocation 噪点过滤: latitude=" + locationLongitude + "longitude" + locationLatitude);
                    }
                } else {//没有数据,说明是第一次定位
                    // The first fix starts the track, and DouglasPeucker with tolerance 10.0 then
                    // replaces the shared list with its result.
                    InspectionProcessUtil.coordinates.add(currentLatLng);
                    InspectionProcessUtil.coordinates = DouglasPeuckerUtil.DouglasPeucker(InspectionProcessUtil.coordinates, 10.0);
                    Log.d("inspect", "onReceiveLocation 开始定位: latitude=" + locationLongitude + "longitude" + locationLatitude);
                }
            }
        }
    };


    /**
     * 搜索开始
     */
    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves a submitted query to the SearchView's default handling.
        return false;
    }

    /**
     * 搜索关键词改变
     */
    @Override
    public boolean onQueryTextChange(String s) {

        // Returning false leaves text changes to the SearchView's default handling.
        return false;
    }

}
