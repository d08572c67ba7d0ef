/*
 * Collects quality inspection reports from a form, queues them and uploads the queue one entry at
 * a time. The intent extra temporaryFlag picks the mode. "1" and "2" load companies and the
 * default company, project and manager from the server, and "0" uses cached organisation data. "2"
 * also switches several endpoints, picks the department itself and adds a responsible-person
 * picker. Each pick fills shared code fields and requests the next picker's options. saveDetail
 * appends entries to checkDetailEnities, which is mirrored in the ACache key "checkList".
 * uploadCacheData then chains uploadSinglePic and submitSingleInfo through mUploadIndex.
 */
package info.jalnoria.taurus.ui.activity.quaility;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.bigkoo.pickerview.TimePickerViewNormal;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import info.jalnoria.taurus.entity.leave.LeaveContact;
import info.jalnoria.taurus.entity.organizationstructure.InfoBean;
import info.jalnoria.taurus.entity.organizationstructure.OrgaData;
import info.jalnoria.taurus.entity.organizationstructure.OrgaOffice;
import info.jalnoria.taurus.entity.organizationstructure.QualityBean;
import info.jalnoria.taurus.event.EventOrgScreenBack;
import info.jalnoria.taurus.ui.activity.organizationstructure.OrgaScreenCompanyListActivity;
import info.jalnoria.taurus.ui.activity.organizationstructure.OrgaScreenListActivity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.ui.dialog.CheckOrderChoseProjectDialog;
import info.jalnoria.taurus.ui.view.SpaceItemDecorationVertical;
import info.jalnoria.taurus.utils.DateUtils;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.TimeUtil;
import info.jalnoria.taurus.utils.VerificateFailedUtil;
import info.jalnoria.taurus.utils.cache.ACache;
import info.jalnoria.taurus.utils.json_util.GsonUtil;
import info.jalnoria.taurus.widget.mydialog.PermissionTipsDialog;
import info.jalnoria.taurus.widget.wxphotopick.ImagePickerWithDeleteAdapter;
import info.jalnoria.taurus.widget.wxphotopick.imgloader.GlideImageLoader2;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 质量巡检提报
 */
public class CheckOrderActivity extends SwipeBackBaseActivity implements SearchView.OnQueryTextListener, CheckOrderChoseProjectDialog.ClickCallBack {

    @BindView(R.id.include_head_goback)
    LinearLayout includeHeadGoback;
    @BindView(R.id.include_head_progress)
    TextView includeHeadProgress;
    @BindView(R.id.include_head_title)
    TextView includeHeadTitle;
    @BindView(R.id.include_head_right)
    TextView includeHeadRight;
    @BindView(R.id.ll_zerenren)
    LinearLayout llZerenren;
    @BindView(R.id.tv_user_zerenren)
    TextView mZeRenRenTv;
    @BindView(R.id.tv_record_name)
    TextView tvRecordName;
    @BindView(R.id.tv_record_time)
    TextView tvRecordTime;
    @BindView(R.id.tv_basic_info)
    TextView tvBasicInfo;
    @BindView(R.id.icon_basic_down)
    ImageView iconBasicDown;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.rl_select_company)
    RelativeLayout rlSelectCompany;
    @BindView(R.id.rl_company)
    RelativeLayout rlCompany;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.rl_select_project)
    RelativeLayout rlSelectProject;
    @BindView(R.id.rl_project)
    RelativeLayout rlProject;
    @BindView(R.id.tvmanager)
    TextView mManagerTitle;
    @BindView(R.id.rl_manager_project)
    LinearLayout managerlayout;
    @BindView(R.id.tv_project_manager)
    TextView mManager;
    @BindView(R.id.rl_mobile)
    RelativeLayout rlMobile;
    @BindView(R.id.tv_user_mobile)
    EditText tvUserMobile;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_user_address)
    TextView tvUserAddress;
    @BindView(R.id.ll_assessment_criteria)
    LinearLayout llAssessment;
    @BindView(R.id.tv_type_title)
    TextView tvTypeTitle;
    @BindView(R.id.rl_email)
    RelativeLayout rlEmail;
    @BindView(R.id.tv_user_email)
    TextView tvUserEmail;
    @BindView(R.id.ic_camera)
    ImageView icCamera;
    @BindView(R.id.img_next19)
    ImageView imgNext19;
    @BindView(R.id.img_next20)
    ImageView imgNext20;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.img_next21)
    ImageView imgNext21;
    @BindView(R.id.img_next22)
    ImageView imgNext22;
    @BindView(R.id.img_next18)
    ImageView imgNext18;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img_next23)
    ImageView imgNext23;
    @BindView(R.id.img_next24)
    ImageView imgNext24;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.tv_inspect_class)
    TextView tvInspectClass;
    @BindView(R.id.rl_nativeplace)
    RelativeLayout rlNativeplace;
    @BindView(R.id.list_channel_recycler)
    RecyclerView listChannelRecycler;
    @BindView(R.id.icon_detail_down)
    ImageView iconDetailDown;
    @BindView(R.id.tv_user_technicalSkill)
    TextView tvUserTechnicalSkill;
    @BindView(R.id.rl_technicalSkill)
    RelativeLayout rlTechnicalSkill;
    @BindView(R.id.tv_user_nation)
    TextView tvUserNation;
    @BindView(R.id.rl_nation)
    RelativeLayout rlNation;
    @BindView(R.id.tv_user_degreeOfEducation)
    TextView tvUserDegreeOfEducation;
    @BindView(R.id.rl_degreeOfEducation)
    RelativeLayout rlDegreeOfEducation;
    @BindView(R.id.et_question_detail)
    EditText etQuestionDetail;
    @BindView(R.id.iv_add_detail)
    ImageView ivAddDetail;
    @BindView(R.id.rl_detail)
    LinearLayout rlDetail;
    @BindView(R.id.repair_recyclerView)
    RecyclerView repairRecyclerView;
    @BindView(R.id.imgnext1)
    ImageView imgnext1;
    @BindView(R.id.imgdelete1)
    ImageView imgdelete1;
    @BindView(R.id.imgnext2)
    ImageView imgnext2;
    @BindView(R.id.imgdelete2)
    ImageView imgdelete2;
    @BindView(R.id.submit)
    Button submit;
    /**
     * JSON text of the company list, handed to the company screen by
     * enter2OrgScreenCompanyActivity. Modes "1" and "2" fill it from getOrganizationLists, mode
     * "0" from the "company_list" cache entry or parseOrgData. It stays "" until one of those
     * succeeds, so the company screen can receive an empty list.
     */
    private String companyList = "";
    /**
     * Serialized project list read from, or written to, the "project_list" cache entry in mode
     * "0".
     */
    private String projectList = "";
    private CheckOrderChoseProjectDialog checkOrderChoseProjectDialog;
    /**
     * Options shown by CheckOrderChoseProjectDialog. getParentCompany with postion 0 rebuilds this
     * list from the type "2" children of the chosen company node. The entry whose code equals
     * mProCode carries the chosen flag.
     */
    List<OrgaData.ObjBean.ProjectListBean> projectListBeans = new ArrayList<>();
    private String mProjectName = "";
    private String mCompanyName = "";
    /**
     * Id of the chosen project. Saved entries send it as officeId, and saveDetail will not save
     * while it is empty.
     */
    private String mProCode = "";
    private String mCompanyCode = "";
    /**
     * Id of the receiving department, sent as receptionOfficeId. It is cleared whenever the
     * department list is rebuilt, so a department from an earlier project cannot be saved with a
     * new one.
     */
    private String mOfficeCode = "";
    private OrgaData orgaData;
    /**
     * Department options for the department picker. getParentCompany with postion 1 fills it,
     * outside mode "2", from the type "0" children of the project node.
     */
    private List<OrgaOffice> orgaOffices = new ArrayList<>();
    private boolean isAllDataLoaded = false;
    private String officeList = "";
    /**
     * Server paths collected while one entry's photos upload. Comparing its size with the entry's
     * image count decides when the entry is complete and can be submitted.
     */
    private List<String> imgUrlList = new ArrayList<>();
    /**
     * Pending report queue. Entries keep an upload flag, so the list can hold both sent and unsent
     * reports. The whole list is re-serialized into the "checkList" cache after each change.
     */
    List<CheckDetailEnity> checkDetailEnities = new ArrayList<>();
    private String resultImgPath = "";
    private ArrayList<ImageItem> selImageList = new ArrayList<>(); // 当前选择的所有图片
    private int maxImgCount = 4;// 允许选择图片最大数
    /**
     * Index in checkDetailEnities of the entry being uploaded. uploadCacheData sets its start, and
     * submitSingleInfo advances it only after a successful save.
     */
    private int mUploadIndex = 0;
    private ImagePickerWithDeleteAdapter adapter; // 自定义的带有删除按钮的图片选择器适配器
    public static final int IMAGE_ITEM_ADD = -1; // 点击添加按钮的事件标记
    public static final int REQUEST_CODE_SELECT = 100; // 标志点击图片事件
    public static final int REQUEST_CODE_PREVIEW = 101; // 标志点击图片事件
    /**
     * getStringExtra gives null when the extra is absent. TextUtils.equals accepts null, so a null
     * flag is treated like any mode other than "2" in the checks below.
     */
    private String temporaryFlag = ""; // flag==2为工程提报
    /**
     * Reception user id of the project manager, from getInfo or getPerectionuser. It is kept as ""
     * rather than null and stored on each saved entry as receptionUserId.
     */
    private String managerCode = "";
    /**
     * Full inspection type tree, loaded by getData with an empty office id. Without a network it
     * is searched by type level: 1 for groups matched to a department name, 2 for classes and 3
     * for detail items.
     */
    List<CheckTypeEnity> OffLineCheckEnitys = new ArrayList<>();
    List<CheckTypeEnity> NetCheckTypeEnitys = new ArrayList<>();
    /**
     * Inspection classes offered by the type picker for the current department, filled from the
     * server or derived from OffLineCheckEnitys.
     */
    List<CheckTypeEnity> checkTypeEnitys = new ArrayList<>();
    private boolean isProjectTextShow;
    private boolean isCompanyTextShow;
    ArrayList<ImageItem> images = null;  // 图片选择结果返回的全局集合
    ImagePicker imagePicker = ImagePicker.getInstance();
    /**
     * Single-choice list adapter over typeDetailEnities. resetMap clears its selection state each
     * time the list is replaced.
     */
    private ItemTypeDetailAdapter mAdapterRank;
    /**
     * Id of the chosen detail item. In mode "2" it holds the chosen class id instead. It is
     * required to save outside mode "2", and resetOrder sets it to null.
     */
    private String typeIds;
    List<CheckTypeEnity> typeDetailEnities = new ArrayList<>();
    /**
     * Id of the chosen inspection class. It is the parent used to look up detail items, and
     * saveDetail requires it in mode "2".
     */
    private String mParentId;
    private TimePickerViewNormal pvTime1;
    /**
     * Id of the responsible person. Mode "2" presets it to the logged-in user, and the
     * responsible-person picker replaces it.
     */
    private String reportUserID = "";
    /**
     * Responsible-person candidates for the current department, replaced by each getReceptionuser
     * response.
     */
    private List<EngineUser> engineUsers = new ArrayList<>();

    @Override
    protected void initListen() {

    }

    @Override
    protected void initView() {
        // Registration lets backContent receive the company or project chosen on the organisation
        // screens. onDestroy removes it.
        EventBus.getDefault().register(this);
        String tName = SPUtils.getString("tName", "");
        tvRecordName.setText("记录人：" + tName);
        tvRecordTime.setText("记录时间：" + TimeUtil.getCurrentData());
        String userId = SPUtils.getString("userId", "");
        Intent intent = getIntent();
        if (intent != null) {
            temporaryFlag = intent.getStringExtra("temporaryFlag");
            // In mode "2" the manager row is titled for engineering and the assessment block is
            // hidden. The responsible-person row appears, preset to the recorder's own name and
            // id.
            if (TextUtils.equals("2", temporaryFlag)) {
                //工程提报
                mManagerTitle.setText("工程负责人：");
                llAssessment.setVisibility(View.GONE);
                llZerenren.setVisibility(View.VISIBLE);
                mZeRenRenTv.setText(tName);
                reportUserID = userId;
            } else {
                // Every other mode shows the project-manager title and the assessment block, and
                // hides the responsible-person row.
                mManagerTitle.setText("项目负责人：");
                llAssessment.setVisibility(View.VISIBLE);
                llZerenren.setVisibility(View.GONE);
            }
        }
        //初始化时间
        Date date = new Date();
        // Default deadline: the date DateUtils.getNextDay returns for an offset of 3 from now. It
        // is formatted to minutes, and ":00" is appended for the seconds. resetOrder and resetView
        // rebuild the same default.
        Date day = DateUtils.getNextDay(date, 3);
        tvUserAddress.setText(TimeUtil.getTimeMinuteWithDate(day) + ":00");
        // initRecyclerView creates mAdapterRank and initPhotoPick creates the image adapter.
        // resetOrder and the pickers use both adapters, so these calls must run before any of
        // them.
        initRecyclerView();
        initTimePicker();
        initPhotoPick();
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_quaility_pick);
    }

    @Override
    protected void initData() {
        // Restores the pending queue saved by an earlier visit. With no cached text, the empty
        // list from the field initializer stays.
        String checkList = ACache.get(mContext).getAsString("checkList");
        if (!TextUtils.isEmpty(checkList)) {
            checkDetailEnities = JSON.parseArray(checkList, CheckDetailEnity.class);
        }
        // The counter counts every cached entry, including entries already marked uploaded.
        includeHeadRight.setText("待上传" + checkDetailEnities.size() + "条");
        // An empty office id makes getData fill OffLineCheckEnitys with the full type tree. The
        // offline branches of the pickers depend on it.
        getData("");
        // Modes "1" and "2" fetch the company list and the default company, project and manager.
        // Mode "0" starts from cached strings and organisation data.
        if (!TextUtils.isEmpty(temporaryFlag) && temporaryFlag.equals("1")) {
            getOrganizationLists();
            getInfo();
        } else if (TextUtils.equals("0", temporaryFlag)) {
            companyList = getAcache().getAsString("company_list");
            projectList = getAcache().getAsString("project_list");
            parseOrgData();
        } else if (TextUtils.equals("2", temporaryFlag)) {
            getOrganizationLists();
            getInfo();
        }
    }

    /**
     * Uses MyApp.orgaData when it is set. Otherwise getOrganizationStruLists fetches the data,
     * assigns MyApp.orgaData and calls this method again, so the second pass takes the thread
     * branch. The worker serializes the company and project lists and caches them for mode "0".
     */
    private void parseOrgData() {
        // 新线程中解析
        if (MyApp.orgaData != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    LogUtils.i("start parse acache data");
                    orgaData = MyApp.orgaData;
                    // Only a resCode of "0" is parsed. Any other code shows the server error from
                    // the UI thread, because dialogs cannot be created on the worker thread.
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
                        if (obj.getCompanyList() != null) {
                            // Each non-null list is serialized to JSON and stored under the key
                            // that initData reads in mode "0". A null list leaves both the field
                            // and the cache entry unchanged.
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
            // The response handler of the network fallback re-enters parseOrgData once
            // MyApp.orgaData is set.
            getOrganizationStruLists();//获取公司列表和项目列表
        }
    }

    private void getOrganizationStruLists() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // Sends the stored username and accessKey. tag(this) groups the request under this
        // activity in OkHttpUtils.
        OkHttpUtils.post().url(Constants.organizationStructure_personLists)
                .addParams("username", username).addParams("accessKey", accessKey)
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // 出错了再处理
                LogUtils.e(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.w("获取组织结果网络数据====");
                // isGoodJson screens out empty or malformed bodies before fastjson parses them. On
                // a failed check, or on a non-zero resCode, nothing happens and MyApp.orgaData
                // stays null.
                if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    String resMsg = jsonObject.getString("resMsg");
                    String resCode = jsonObject.getString("resCode");
                    //请求成功
                    if (TextUtils.equals(resCode, "0")) {
                        //存库
                        MyOrgDataDao orgDataDao = new MyOrgDataDao(mContext);
                        // The raw response is kept in three places: MyOrgDataDao, the "org_data"
                        // cache entry with a 129600-second lifetime, and MyApp.orgaData as a
                        // parsed object.
                        orgDataDao.addString(response);
                        getAcache().put("org_data", response, 129600); // 36小时
                        MyApp.orgaData = JSON.parseObject(response, OrgaData.class);
                        parseOrgData();
                    }
                }
            }
        });
    }

    private void getOrganizationLists() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // Fetches the companies available for inspection in modes "1" and "2". Errors are only
        // logged, which leaves companyList as it was.
        OkHttpUtils.post().url(Constants.inspectionQuality_company)
                .addParams("username", username).addParams("accessKey", accessKey)
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // 出错了再处理
                LogUtils.e(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.w("获取组织结果网络数据====");
                if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    String resMsg = jsonObject.getString("resMsg");
                    String resCode = jsonObject.getString("resCode");
                    String obj = jsonObject.getString("obj");
                    //请求成功
                    if (TextUtils.equals(resCode, "0")) {
                        // The "obj" array is parsed into QualityBean items and serialized again,
                        // so companyList holds JSON of that bean type for the company screen.
                        List<QualityBean> orgaData = JSON.parseArray(obj, QualityBean.class);
                        companyList = JSON.toJSONString(orgaData);
                    }
                }
            }
        });
    }

    private void getInfo() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

        String url = Constants.inspectionQuality_info;
        // Mode "2" reads its defaults from the engineering endpoint, and every other mode uses the
        // general one.
        if (TextUtils.equals("2", temporaryFlag)) {
            url = Constants.inspectionQuality_engineering_info;
        }
        OkHttpUtils.post().url(url)
                .addParams("username", username).addParams("accessKey", accessKey)
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // 出错了再处理
                LogUtils.e(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.w(response);
                if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    String resMsg = jsonObject.getString("resMsg");
                    String resCode = jsonObject.getString("resCode");
                    String obj = jsonObject.getString("obj");
                    if (TextUtils.equals(resCode, "0")) {
                        // On success the default company and project are shown and both rows made
                        // visible. Their ids seed the pickers, and the manager row follows whether
                        // receptionUser is empty.
                        InfoBean bean = JSON.parseObject(obj, InfoBean.class);
                        if (tvCompanyName != null) {
                            tvCompanyName.setText(bean.getCompanyName());
                        }
                        if (tvProject != null) {
                            tvProject.setText(bean.getProjectName());
                        }
                        if (rlProject != null) {
                            rlProject.setVisibility(View.VISIBLE);
                        }
                        if (rlCompany != null) {
                            rlCompany.setVisibility(View.VISIBLE);
                        }
                        // 0：根据区域获取项目列表；1：根据项目获取部门列表
                        getParentCompany(bean.getCompanyId(), 0);
                        getParentCompany(bean.getProjectId(), 1);
                        mCompanyCode = bean.getCompanyId();
                        mProCode = bean.getProjectId();
                        // A missing receptionUserId becomes "", so saved entries hold an empty
                        // string rather than null.
                        managerCode = TextUtils.isEmpty(bean.getReceptionUserId()) ? "" : bean.getReceptionUserId();
                        if (!TextUtils.isEmpty(bean.getReceptionUser())) {
                            if (mManager != null) {
                                mManager.setText(bean.getReceptionUser());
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

    /**
     * 通过TimePicker设置初始时间的（避免出错) 设置时间细节
     */
    private void initTimePicker() {
        // 设置起止时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from zero, so 0 and 11 are the first and last months of the
        // allowed range.
        startDate.set(2016, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2057, 11, 28);
        // The picked date replaces the deadline text, which saveDetail stores as rectifyDate.
        pvTime1 = new TimePickerViewNormal.Builder(mContext, new TimePickerViewNormal.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvUserAddress.setText(TimeUtil.getTimeHourWithDate(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "点", "分", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(17)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0xFFFFFF) // 设置外部遮罩颜色
                .setDecorView(null)
                .build();
    }

    private void initRecyclerView() {
        // Detail items are listed vertically, with SpaceItemDecorationVertical adding spacing
        // between rows.
        listChannelRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        listChannelRecycler.setHasFixedSize(true);
        mAdapterRank = new ItemTypeDetailAdapter(R.layout.item_check_type, typeDetailEnities);
        listChannelRecycler.setAdapter(mAdapterRank);
        int spaceA = 30;
        listChannelRecycler.addItemDecoration(new SpaceItemDecorationVertical(spaceA));
        mAdapterRank.setEnableLoadMore(true);
        // A tap marks this position as the single selection. typeIds changes only when the tapped
        // box ends up checked, so unchecking keeps the previous id.
        mAdapterRank.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CheckBox cb = (CheckBox) view;
                mAdapterRank.singlesel(position);
                if (cb.isChecked()) {
                    typeIds = typeDetailEnities.get(position).getId();
                }
            }
        });
    }

    /**
     * Asks the office tree endpoint for the children of the node ProCode. With no network nothing
     * is sent, and the project and department lists keep their contents.
     */
    private void getParentCompany(String ProCode, int postion) {
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            OkHttpUtils.post().url(Constants.inspectionQuality_officeTree)
                    .addParams("username", username).addParams("accessKey", accessKey).addParams("officeTreeId", ProCode).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // 出错了再处理
                    LogUtils.e(e.getMessage());
                    hidePDialog();
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtils.w(response);
                    hidePDialog();
                    if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        String resCode = jsonObject.getString("resCode");
                        String resMsg = jsonObject.getString("resMsg");
                        // A non-zero resCode or an empty "obj" leaves the lists untouched. The
                        // progress dialog was already hidden above.
                        if ("0".equals(resCode)) {
                            String obj = jsonObject.getString("obj");
                            if (!TextUtils.isEmpty(obj)) {
                                int flag = postion;
                                // Postion 1 means ProCode is a project. The old department list,
                                // label and code are cleared before the rebuild, so nothing from a
                                // previous project survives.
                                if (flag == 1) {
                                    orgaOffices.clear();
                                    tvUserEmail.setText("");
                                    mOfficeCode = "";
                                    List<LeaveContact> dictList = JSON.parseArray(obj, LeaveContact.class);
                                    if (dictList != null && dictList.size() > 0) {
                                        for (int i = 0; i < dictList.size(); i++) {
                                            // Only children of type "0" are departments, and other
                                            // types are skipped.
                                            if ("0".equals(dictList.get(i).getType())) {
                                                // Mode "2" has no department picker. The child named
                                                // exactly "工程部" becomes the department, and its name
                                                // drives the type lookup.
                                                if (TextUtils.equals("2", temporaryFlag)) {
                                                    if (TextUtils.equals("工程部", dictList.get(i).getName())) {
                                                        tvUserEmail.setText(dictList.get(i).getName());
                                                        mOfficeCode = dictList.get(i).getId();
                                                        String textTitle = dictList.get(i).getName();
                                                        // Without a network the class list is derived from
                                                        // the cached tree. The last type-1 node whose title
                                                        // occurs in the department name gives the parent id,
                                                        // and its type-2 children become the classes. For
                                                        // example, a title "工程" occurs in "工程部", so its
                                                        // children would be listed.
                                                        if (!NetWorkUtil.hasNetConnection(mContext)) {
                                                            //for offline = 0
                                                            String Title = "";
                                                            for (CheckTypeEnity bean : OffLineCheckEnitys) {
                                                                if (1 == bean.getType() && textTitle.contains(bean.getTitle())) {
                                                                    Title = bean.getId();
                                                                    checkTypeEnitys.clear();
                                                                }
                                                            }
                                                            for (CheckTypeEnity bean : OffLineCheckEnitys) {
                                                                if (Title.equals(bean.getParentId()) && 2 == bean.getType()) {
                                                                    checkTypeEnitys.add(bean);
                                                                }
                                                            }
                                                        } else {
                                                            // With a network, the department id is sent to
                                                            // getData, which fills checkTypeEnitys from the
                                                            // server.
                                                            getData(mOfficeCode);
                                                        }
                                                    }
                                                    // Runs for every type "0" child in mode "2", using
                                                    // mOfficeCode as it stands at that point.
                                                    // getReceptionuser sends no request while that code
                                                    // is still empty.
                                                    getReceptionuser(mOfficeCode);
                                                } else {
                                                    // Outside mode "2", each type "0" child is offered
                                                    // in the department picker.
                                                    OrgaOffice orgaOffice = new OrgaOffice();
                                                    orgaOffice.setoName(dictList.get(i).getName());
                                                    orgaOffice.setId(dictList.get(i).getId());
                                                    orgaOffices.add(orgaOffice);
                                                }
                                            }
                                        }
                                    }
                                } else if (flag == 0) {
                                    projectListBeans.clear();
                                    List<LeaveContact> projectListBeans_gs = JSON.parseArray(obj, LeaveContact.class);
                                    for (int i = 0; i < projectListBeans_gs.size(); i++) {
                                        if ("2".equals(projectListBeans_gs.get(i).getType())) {
                                            OrgaData.ObjBean.ProjectListBean projectListBean = new OrgaData.ObjBean.ProjectListBean();
                                            projectListBean.setPrCode(projectListBeans_gs.get(i).getId());
                                            projectListBean.setPrName(projectListBeans_gs.get(i).getName());
                                            // Marks the project already in mProCode as chosen, so
                                            // the dialog opens with it highlighted.
                                            if (TextUtils.equals(mProCode, projectListBeans_gs.get(i).getId())) {
                                                projectListBean.setChosed(true);
                                            }
                                            projectListBeans.add(projectListBean);
                                        }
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
     * Loads the manager for the id it is given; onClickList passes the project code. Mode "2" uses
     * the engineering endpoint, and nothing is sent without a network.
     */
    private void getPerectionuser(String office) {
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            String url = Constants.inspectionQuality_receptionuser;
            if (TextUtils.equals("2", temporaryFlag)) {
                url = Constants.inspectionQuality_engineering_receptionuser;
            }
            OkHttpUtils.post().url(url).addParams("username", username).addParams("accessKey", accessKey)
                    .addParams("receptionOfficeId", office).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // 出错了再处理
                    LogUtils.e(e.getMessage());
                    hidePDialog();
                }

                @Override
                public void onResponse(String response, int id) {
                    hidePDialog();
                    if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        String resCode = jsonObject.getString("resCode");
                        String resMsg = jsonObject.getString("resMsg");
                        if ("0".equals(resCode)) {
                            String result = jsonObject.getString("obj");
                            JSONObject object = JSON.parseObject(result);
                            // A blank receptionUserId is stored as "", and the manager row is
                            // shown only when a name came back. A non-zero resCode hides the row
                            // but keeps the previous managerCode.
                            managerCode = TextUtils.isEmpty(object.getString("receptionUserId")) ? "" : object.getString("receptionUserId");
                            String receptionUser = object.getString("receptionUser");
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
     * Loads responsible-person candidates for a department. The id is appended as a path segment,
     * so office "x" gives the base URL followed by "/x". The list is emptied first, so a failed or
     * skipped request leaves no stale names in the picker.
     */
    private void getReceptionuser(String office) {
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            String url = Constants.inspectionQuality_engineering_getOfficeUser + "/" + office;
            if (engineUsers != null) {
                engineUsers.clear();
            } else {
                engineUsers = new ArrayList<>();
            }
            // An empty office id sends nothing and only closes the progress dialog opened above.
            if (!TextUtils.isEmpty(office)) {
                OkHttpUtils.get().url(url).addParams("username", username).addParams("accessKey", accessKey).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // 出错了再处理
                        LogUtils.e(e.getMessage());
                        hidePDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.w(response);
                        hidePDialog();
                        if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                            JSONObject jsonObject = JSON.parseObject(response);
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");
                            if ("0".equals(resCode)) {
                                String result = jsonObject.getString("obj");
                                if (!TextUtils.isEmpty(result)) {
                                    // The parsed list replaces engineUsers outright, so later
                                    // picker taps index this new list.
                                    List<EngineUser> lists = JSON.parseArray(result, EngineUser.class);
                                    engineUsers = lists;
                                }
                            }
                        }
                    }
                });
            } else
                hidePDialog();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields marked with BindView stay null until this bind runs, and it needs the layout that
        // setRootView supplies.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.include_head_goback, R.id.include_head_right, R.id.rl_company, R.id.rl_select_company, R.id.rl_select_project,
            R.id.tv_user_address, R.id.rl_address, R.id.tv_user_email, R.id.rl_email, R.id.tv_inspect_class, R.id.rl_zerenren,
            R.id.rl_nativeplace, R.id.iv_add_detail, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                finish();
                break;
            // The header counter opens the upload dialog with the hint enabled, so an empty queue
            // reports that nothing is waiting.
            case R.id.include_head_right:
                showConfirmDialog(true);
                break;
            case R.id.rl_select_company:
                // The company screen gets companyList. Its choice returns through backContent with
                // ORG_TYPE 1.
                enter2OrgScreenCompanyActivity(1, companyList);
                break;
            case R.id.rl_select_project:
                // Projects depend on the company, because projectListBeans is filled only after a
                // company is known.
                if (TextUtils.isEmpty(tvCompanyName.getText().toString())) {
                    showToast("请先选择区域");
                    return;
                }
                // Any earlier project dialog is dismissed before a new one replaces it. The chosen
                // project comes back through onClickList.
                if (checkOrderChoseProjectDialog != null) {
                    checkOrderChoseProjectDialog.dismiss();
                }
                checkOrderChoseProjectDialog = new CheckOrderChoseProjectDialog(mContext, Gravity.CENTER);
                checkOrderChoseProjectDialog.setData(projectListBeans);
                checkOrderChoseProjectDialog.setCallBack(this);
                checkOrderChoseProjectDialog.show();
                break;
            case R.id.rl_nativeplace:
            case R.id.tv_inspect_class:
                // Classes depend on the department, because checkTypeEnitys is filled only once
                // one is chosen. An empty class list opens a dialog with no choices.
                if (TextUtils.isEmpty(tvUserEmail.getText().toString())) {
                    showToast("请先选择部门");
                    return;
                }
                final CharSequence[] inspect_class = new CharSequence[checkTypeEnitys.size()];
                for (int i = 0; i < checkTypeEnitys.size(); i++) {
                    inspect_class[i] = checkTypeEnitys.get(i).getTitle();
                }
                // Index 0 is only highlighted. Nothing is stored until an item is clicked, and
                // `which` indexes checkTypeEnitys directly because the labels were built in the
                // same order.
                new android.app.AlertDialog.Builder(mContext)
                        .setTitle("请选择类型")
                        .setSingleChoiceItems(inspect_class, 0, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                tvInspectClass.setText(inspect_class[which]);
                                tvTypeTitle.setText(inspect_class[which]);
                                mParentId = checkTypeEnitys.get(which).getId();
                                // Mode "2" reports at class level, so the class id itself becomes
                                // typeIds. Other modes pick a detail item under the class.
                                if (TextUtils.equals("2", temporaryFlag)) {
                                    typeIds = checkTypeEnitys.get(which).getId();
                                } else {
                                    // Offline, the type-3 children of the chosen class are taken
                                    // from the cached tree, after the list and the adapter
                                    // selection are cleared. Online, getDetail fetches them.
                                    if (!NetWorkUtil.hasNetConnection(mContext)) {
                                        // 获取第二级子节点
                                        typeDetailEnities.clear();
                                        mAdapterRank.resetMap();
                                        for (CheckTypeEnity bean : OffLineCheckEnitys) {
                                            if (mParentId.equals(bean.getParentId()) && 3 == bean.getType()) {
                                                typeDetailEnities.add(bean);
                                            }
                                        }
                                        mAdapterRank.notifyDataSetChanged();
                                    } else {
                                        getDetail();
                                    }
                                }
                            }
                        }).create().show();

                break;
            case R.id.rl_zerenren:
                // The responsible-person picker only responds in mode "2" and needs a company and
                // project first. Names and engineUsers share indexes, so the clicked position maps
                // straight to the person's id.
                if (TextUtils.equals("2", temporaryFlag)) {
                    if (TextUtils.isEmpty(tvCompanyName.getText().toString()) || TextUtils.isEmpty(tvProject.getText().toString())) {
                        showToast("请先选择区域和项目");
                        return;
                    }
                    if (engineUsers == null) {
                        showToast("暂未获取到其余可选责任人");
                        return;
                    }
                    final CharSequence[] applyUser = new CharSequence[engineUsers.size()];
                    for (int i = 0; i < engineUsers.size(); i++) {
                        applyUser[i] = engineUsers.get(i).getName();
                    }
                    new android.app.AlertDialog.Builder(mContext)
                            .setTitle("请选择责任人")
                            .setSingleChoiceItems(applyUser, 0, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    mZeRenRenTv.setText(applyUser[which]);
                                    reportUserID = engineUsers.get(which).getId();
                                }
                            }).create().show();
                }
                break;
            case R.id.tv_user_address:
            case R.id.rl_address:
                // The time picker opens at the current moment, not at the deadline shown in the
                // form.
                Calendar calendar = Calendar.getInstance();
                pvTime1.setDate(calendar);
                pvTime1.show();
                break;
            case R.id.rl_email:
            case R.id.tv_user_email:
                // Departments need both a company and a project. Mode "2" refuses this picker
                // because getParentCompany chooses the department itself.
                if (TextUtils.isEmpty(tvCompanyName.getText().toString()) || TextUtils.isEmpty(tvProject.getText().toString())) {
                    showToast("请先选择区域和项目");
                    return;
                }
                if (TextUtils.equals("2", temporaryFlag)) {
                    showToast("工程提报不支持部门选择");
                    return;
                }
                final CharSequence[] applications = new CharSequence[orgaOffices.size()];
                for (int i = 0; i < orgaOffices.size(); i++) {
                    applications[i] = orgaOffices.get(i).getoName();
                }
                new android.app.AlertDialog.Builder(mContext)
                        .setTitle("请选择责任部门")
                        .setSingleChoiceItems(applications, 0, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                tvUserEmail.setText(applications[which]);
                                mOfficeCode = orgaOffices.get(which).getId();
                                String textTitle = orgaOffices.get(which).getoName();
                                // Same derivation as in getParentCompany. Offline, the class list
                                // is cleared and refilled from the cached tree under the
                                // first-level node matched by name. Online, getData fetches it for
                                // the department id.
                                if (!NetWorkUtil.hasNetConnection(mContext)) {
                                    //for offline = 0
                                    String Title = "";
                                    checkTypeEnitys.clear();
                                    for (CheckTypeEnity bean : OffLineCheckEnitys) {
                                        if (1 == bean.getType() && textTitle.contains(bean.getTitle())) {
                                            Title = bean.getId();
                                            checkTypeEnitys.clear();
                                        }
                                    }
                                    for (CheckTypeEnity bean : OffLineCheckEnitys) {
                                        if (Title.equals(bean.getParentId()) && 2 == bean.getType()) {
                                            checkTypeEnitys.add(bean);
                                        }
                                    }
                                } else {
                                    getData(mOfficeCode);
                                }
                            }
                        }).create().show();
                break;
            // Both the add button and submit only queue the form. Sending happens later from the
            // confirm dialog.
            case R.id.iv_add_detail://保存到集合
                saveDetail();
                break;
            case R.id.submit:
                saveDetail();
                break;
        }
    }

    private void saveDetail() {
        // Mode "2" requires the class, the responsible person's id and name. Other modes require
        // the detail item id instead. Both modes need a deadline, a department, a project, a
        // description and at least one photo.
        if (TextUtils.equals("2", temporaryFlag)) {
            if (TextUtils.isEmpty(tvUserAddress.getText().toString()) || TextUtils.isEmpty(mOfficeCode) || selImageList.size() == 0
                    || TextUtils.isEmpty(mProCode) || TextUtils.isEmpty(etQuestionDetail.getText().toString())
                    || TextUtils.isEmpty(mParentId) || TextUtils.isEmpty(reportUserID) || TextUtils.isEmpty(mZeRenRenTv.getText().toString())) {
                showToast("信息不全,请检查是否有未填项");
                return;
            }
        } else {
            if (TextUtils.isEmpty(tvUserAddress.getText().toString()) || TextUtils.isEmpty(mOfficeCode) || selImageList.size() == 0
                    || TextUtils.isEmpty(mProCode) || TextUtils.isEmpty(typeIds) || TextUtils.isEmpty(etQuestionDetail.getText().toString())) {
                showToast("信息不全,请检查是否有未填项");
                return;
            }
        }
        CheckDetailEnity detailEnity = new CheckDetailEnity();
        // Form values map onto the entry as follows. The text of tvUserMobile becomes address, the
        // project code becomes officeId, and the department code becomes receptionOfficeId.
        detailEnity.setReceptionUserId(managerCode);
        detailEnity.setAddress(tvUserMobile.getText().toString());
        detailEnity.setOfficeId(mProCode);
        detailEnity.setReceptionOfficeId(mOfficeCode);
        // A null typeIds is stored as "", so the cached JSON and the later request carry a string.
        detailEnity.setTypeIds(typeIds == null ? "" : typeIds);
        detailEnity.setInitiateDate(TimeUtil.getCurrentTime());
        detailEnity.setRectifyDate(tvUserAddress.getText().toString());
        detailEnity.setContent(etQuestionDetail.getText().toString());
        // Holds whatever resultImgPath last held. uploadSinglePic replaces it with the uploaded
        // paths before the entry is sent.
        detailEnity.setAttachFile(resultImgPath);
        detailEnity.setReceptionId(reportUserID);
        detailEnity.setReceptionName(mZeRenRenTv.getText().toString());
        // The entry gets its own copy of the image list, because resetOrder below clears
        // selImageList and would otherwise empty the saved entry.
        ArrayList<ImageItem> imgList = new ArrayList<>();
        imgList.addAll(selImageList);
        detailEnity.setSelImageList(imgList);
        detailEnity.setUpload(false);
        // The entry is appended unsent, and the whole queue is written back to the cache so it
        // survives leaving the screen.
        checkDetailEnities.add(detailEnity);
        ACache.get(mContext).put("checkList", JSON.toJSONString(checkDetailEnities));
        includeHeadRight.setText("待上传" + checkDetailEnities.size() + "条");
        // The form is cleared for the next report before the dialog asks whether to continue or
        // upload.
        resetOrder();
        showConfirmDialog(false);
    }

    private void initPhotoPick() {
        //配置图片选择器
        imagePicker.setImageLoader(new GlideImageLoader2());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //不裁剪
        imagePicker.setMultiMode(true);
        imagePicker.setSelectLimit(maxImgCount);    //选中数量限制
        // 配置数据容器对象，并设置监听数据变化
        selImageList = new ArrayList<>();
        adapter = new ImagePickerWithDeleteAdapter(mContext, selImageList, maxImgCount);
        adapter.setOnItemChildViewClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemChildViewClickListener() {
            @Override
            public void onItemChildViewClick(View view, int position) {
                // The delete button removes the photo at its position from the shared list and
                // redraws the grid.
                selImageList.remove(position);
                adapter.setImages(selImageList);
                adapter.notifyDataSetChanged();
            }
        });

        adapter.setOnItemClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 打开选择,本次允许选择的数量
                // IMAGE_ITEM_ADD is the add tile; any other position is an existing image.
                if (position == IMAGE_ITEM_ADD) {
                    // Adding uses request code 600 and previewing uses 100. Each callback checks
                    // its own code and both permissions again before opening the picker.
                    AndPermission.with(mContext)
                            .requestCode(600)
                            .permission(PermissionsConfig.CAMERA,
                                    PermissionsConfig.STORAGE)
                            .rationale(new RationaleListener() {
                                @Override
                                public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                    PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                                }
                            })
                            .callback(new PermissionListener() {
                                          @Override
                                          public void onSucceed(int requestCode, List<String> grantedPermissions) {
                                              // A success callback still checks both permissions.
                                              // If either is absent, the screen only explains how
                                              // to grant it in settings.
                                              if (!AndPermission.hasPermission(mContext, PermissionsConfig.CAMERA) || !AndPermission.hasPermission(mContext, PermissionsConfig.STORAGE)) {
                                                  PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                              } else {
                                                  if (requestCode == 600) {
                                                      // The picker may only add the remaining slots. For
                                                      // example, 1 photo already chosen leaves 4 − 1 = 3.
                                                      ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                                                      Intent intent1 = new Intent(mContext, ImageGridActivity.class);
                                                      intent1.putExtra("TAKE", false); // 是否是直接打开相机
                                                      startActivityForResult(intent1, REQUEST_CODE_SELECT);
                                                  }
                                              }
                                          }

                                          @Override
                                          public void onFailed(int requestCode, List<String> deniedPermissions) {
                                              // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
                                              if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                                                  PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                              } else {
                                                  if (requestCode == 600) {
                                                      showIncompleteAlertDialog(mContext, "拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                                  }
                                              }
                                          }
                                      }
                            )
                            .start();
                }
                // 预览图片
                else {
                    AndPermission.with(mContext)
                            .requestCode(100)
                            .permission(PermissionsConfig.CAMERA,
                                    PermissionsConfig.STORAGE)
                            .rationale(new RationaleListener() {
                                @Override
                                public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                    PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                                }
                            })
                            .callback(new PermissionListener() {
                                          @Override
                                          public void onSucceed(int requestCode, List<String> grantedPermissions) {
                                              if (!AndPermission.hasPermission(mContext, PermissionsConfig.CAMERA) || !AndPermission.hasPermission(mContext, PermissionsConfig.STORAGE)) {
                                                  PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                              } else {
                                                  if (requestCode == 100) {
                                                      Intent intent = new Intent(mContext, ImagePreviewDelActivity.class);
                                                      // The preview gets the whole selection and the
                                                      // tapped position. Its result returns as
                                                      // REQUEST_CODE_PREVIEW with RESULT_CODE_BACK.
                                                      intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, selImageList);
                                                      intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                                                      intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                                                      startActivityForResult(intent, REQUEST_CODE_PREVIEW);
                                                  }
                                              }
                                          }

                                          @Override
                                          public void onFailed(int requestCode, List<String> deniedPermissions) {
                                              // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
                                              if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                                                  PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                              } else if (requestCode == 100) {
                                                  showIncompleteAlertDialog(mContext, "拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                              }
                                          }
                                      }
                            )
                            .start();
                }
            }
        });
        // 每行显示4张
        repairRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        repairRecyclerView.setHasFixedSize(true);
        repairRecyclerView.setAdapter(adapter);
    }

    /**
     * 处理图片选择和预览的返回结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results come back with RESULT_CODE_ITEMS, and preview results with
        // RESULT_CODE_BACK. Any other result code is ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    // New photos are added only while fewer than 4 are held. The limit set before
                    // opening the picker keeps the sum within 4, since 3 held allows just 1 more.
                    if (selImageList != null && selImageList.size() < maxImgCount) {
                        selImageList.addAll(images);
                        adapter.setImages(selImageList);
                    } else {
                        showToast("只能选择4张图片哦~");
                    }
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            /**
             * 图片预览后返回，如果点击确定按钮，就回调这里
             */
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    // The list is emptied first, so the photos returned by the preview, possibly
                    // fewer after deletions there, become the whole selection.
                    selImageList.clear();
                    if (selImageList != null && selImageList.size() < maxImgCount) {
                        selImageList.addAll(images);
                        adapter.setImages(selImageList);
                    } else {
                        showToast("只能选择4张图片哦~");
                    }
                }
            }
        }
    }

    private void connectNetToSubmit(final int flag) {
        if (TextUtils.isEmpty(tvUserAddress.getText().toString()) || TextUtils.isEmpty(mOfficeCode)
                || TextUtils.isEmpty(mProCode) || TextUtils.isEmpty(typeIds) || TextUtils.isEmpty(etQuestionDetail.getText().toString())) {
            showToast("信息不全,请检查是否有未填项");
            hidePDialog();
            return;
        }
        if (selImageList != null && selImageList.size() > 0 && RxNetUtils.isAvailable(this)) {
            uploadSinglePic(selImageList, flag);
        } else {
            //直接提交数据
            submitInfo(resultImgPath, flag);
        }
    }

    private void submitInfo(String resultImgPath, final int flag) {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        CheckDetailEnity bean = new CheckDetailEnity();
        bean.setAddress(tvUserMobile.getText().toString());
        bean.setOfficeId(mProCode);
        bean.setReceptionOfficeId(mOfficeCode);
        bean.setTypeIds(typeIds);
        bean.setRectifyDate(tvUserAddress.getText().toString());
        bean.setContent(etQuestionDetail.getText().toString());
        bean.setAttachFile(resultImgPath);
        bean.setSelImageList(selImageList);

        if (RxNetUtils.isAvailable(this)) {
            showPDialog();
            bean.setUpload(true);
            checkDetailEnities.add(bean);
            OkHttpUtils.post().
                    url(Constants.inspectionQuality_save)
                    .addParams("username", username).addParams("accessKey", accessKey)
                    .addParams("address", tvUserMobile.getText().toString())
                    .addParams("officeId", mProCode).addParams("receptionOfficeId", mOfficeCode).addParams("typeIds", typeIds)
                    .addParams("rectifyDate", tvUserAddress.getText().toString()).addParams("content", etQuestionDetail.getText().toString())
                    .addParams("attachFile", resultImgPath)
                    .addParams("temporaryFlag", temporaryFlag)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // 出错了再处理
                    LogUtils.e(e.getMessage());
                    hidePDialog();
                    showToast(e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtils.w(response);
                    hidePDialog();
                    if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        String resCode = jsonObject.getString("resCode");
                        String resMsg = jsonObject.getString("resMsg");
                        if ("0".equals(resCode)) {
                            if (flag == 0) {
                                resetOrder();
                            } else {
                                finish();
                                Intent intent = new Intent(mContext, AllCheckListActivity.class);
                                intent.putExtra("temporaryFlag", temporaryFlag);
                                startActivity(intent);
                            }
                        } else if ("1".equals(resCode)) {
                            showToast(resMsg);
                        } else if ("2".equals(resCode)) {
                            showToast(resMsg);
                        }
                    }
                }
            });
        } else {
            bean.setUpload(false);
            checkDetailEnities.add(bean);
        }

    }

    /**
     * 恢复布局
     */
    private void resetOrder() {
        // Clears everything about one report so the next can be entered. Company, project,
        // department, their codes and managerCode stay as they were.
        if (tvInspectClass != null) {
            tvInspectClass.setText("");
        }
        // The deadline returns to the default used in initView.
        if (tvUserAddress != null) {
            Date date = new Date();
            Date day = DateUtils.getNextDay(date, 3);
            tvUserAddress.setText(TimeUtil.getTimeMinuteWithDate(day) + ":00");
        }
        if (tvUserMobile != null) {
            tvUserMobile.setText("");
        }
        if (mZeRenRenTv != null) {
            mZeRenRenTv.setText("");
        }
        // The detail list is emptied, and the type selection is cleared along with the adapter's
        // selection state, so no stale type id can be saved with the next report.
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
        // Photo state lives in several places: the shared selection list, the grid adapter, the
        // ImagePicker instance, the uploaded-path list and the last picker result. Each is cleared
        // so none carries over.
        if (selImageList != null) {
            selImageList.clear();
        }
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
     * Runs on the main thread because the handler updates views. ORG_TYPE 1 is a company choice
     * and 2 a project choice, and a missing text or code becomes "".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backContent(EventOrgScreenBack back) {
        if (back.isHasContent()) {
            String fistScreenText = back.getContent();
            String parentId = back.getPositionCode();
            LogUtils.w(fistScreenText + " --- " + parentId);
            int orgType = back.getORG_TYPE();
            fistScreenText = TextUtils.isEmpty(fistScreenText) ? "" : fistScreenText;
            parentId = TextUtils.isEmpty(parentId) ? "" : parentId;
            switch (orgType) {
                case 1:
                    // A new company clears the manager and, through resetView, the project and
                    // department. It then fetches the company's projects with postion 0.
                    mCompanyName = fistScreenText;
                    mCompanyCode = parentId;
                    if (tvCompanyName != null) {
                        tvCompanyName.setText(fistScreenText);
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
                case 2:
                    // A new project clears the old project options and departments, then fetches
                    // departments for it with postion 1.
                    mProjectName = fistScreenText;
                    if (tvProject != null) {
                        tvProject.setText(mProjectName);
                    }
                    mProCode = parentId;
                    rlProject.setVisibility(View.VISIBLE);
                    isProjectTextShow = true;
                    projectListBeans.clear();
                    orgaOffices.clear();
                    getParentCompany(mProCode, 1);
                    break;
            }

        }
    }

    /**
     * 获取巡检类型数据
     */
    private void getData(String mOfficeCode) {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // Nothing is requested without a network. The isFinishing checks keep responses from
        // touching the dialog or showing toasts on a closing screen.
        if (RxNetUtils.isAvailable(this)) {
            showPDialog();
            OkHttpUtils.post().
                    url(Constants.inspectionQualityType_getList)
                    .addParams("username", username).addParams("accessKey", accessKey).addParams("officeId", mOfficeCode).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // 出错了再处理
                    LogUtils.e(e.getMessage());
                    if (!isFinishing()) {
                        hidePDialog();
                        showToast(e.getMessage());
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtils.w(response);
                    if (!isFinishing()) {
                        hidePDialog();
                        if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                            JSONObject jsonObject = JSON.parseObject(response);
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");
                            // 请求成功
                            if ("0".equals(resCode)) {
                                String result = jsonObject.getString("obj");
                                if (!TextUtils.isEmpty(result)) {
                                    // The parameter, not the field, decides the target. An empty
                                    // id means the full type tree for offline use, and any other
                                    // id means the class list of that department.
                                    if (TextUtils.isEmpty(mOfficeCode)) {
                                        OffLineCheckEnitys.clear();
                                        List<CheckTypeEnity> OffLineCheckEnity = JSON.parseArray(result, CheckTypeEnity.class);
                                        OffLineCheckEnitys.addAll(OffLineCheckEnity);
                                    } else {
                                        checkTypeEnitys.clear();
                                        List<CheckTypeEnity> OnLineCheckEnitys = JSON.parseArray(result, CheckTypeEnity.class);
                                        checkTypeEnitys.addAll(OnLineCheckEnitys);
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

    private void getDetail() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        String url = Constants.inspectionQualityType_getByParentId;
        // The engineering lookup is chosen in mode "2". The class picker calls getDetail only
        // outside that mode.
        if (TextUtils.equals("2", temporaryFlag)) {
            url = Constants.inspectionQualityType_engineering_getByParentId;
        }
        if (RxNetUtils.isAvailable(this)) {
            showPDialog();
            OkHttpUtils.post().url(url).addParams("username", username).addParams("accessKey", accessKey)
                    .addParams("parentId", mParentId).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // 出错了再处理
                    LogUtils.e(e.getMessage());
                    hidePDialog();
                    showToast(e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtils.w(response);
                    hidePDialog();
                    if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        String resCode = jsonObject.getString("resCode");
                        String resMsg = jsonObject.getString("resMsg");
                        // 请求成功
                        if ("0".equals(resCode)) {
                            String result = jsonObject.getString("obj");
                            if (!TextUtils.isEmpty(result)) {
                                // A non-empty result replaces the detail list and clears the
                                // adapter's selection. typeIds keeps its previous value until a
                                // new item is tapped.
                                typeDetailEnities.clear();
                                mAdapterRank.resetMap();
                                List<CheckTypeEnity> orgaTypes = JSON.parseArray(result, CheckTypeEnity.class);
                                typeDetailEnities.addAll(orgaTypes);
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

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }


    private void enter2OrgScreenCompanyActivity(int orgflag, String contents) {
        Bundle bdl = new Bundle();
        bdl.putInt("orgflag", orgflag);
        bdl.putString("contents", TextUtils.isEmpty(contents) ? "" : contents);
        // Mode "1" passes areaflg 0 and every other mode passes 1. The company screen reads it
        // with orgflag and the JSON contents.
        if (TextUtils.equals("1", temporaryFlag)) {
            bdl.putInt("areaflg", 0);
        } else {
            bdl.putInt("areaflg", 1);
        }
        OrgaScreenCompanyListActivity.enterBdl(mContext, bdl);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops backContent from receiving events for a
        // destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void enter2OrgScreenActivity(int orgflag, String contents) {
        Bundle bdl = new Bundle();
        bdl.putInt("orgflag", orgflag);
        bdl.putString("contents", TextUtils.isEmpty(contents) ? "" : contents);
        OrgaScreenListActivity.enterBdl(mContext, bdl);
    }

    /**
     * After a company change the project and its code are cleared. The department is kept only in
     * mode "2", and the deadline returns to its default.
     */
    private void resetView() {
        tvProject.setText("");
        mProCode = "";
        if (!TextUtils.equals("2", temporaryFlag)) {
            tvUserEmail.setText("");
            mOfficeCode = "";
        }
        Date date = new Date();
        Date day = DateUtils.getNextDay(date, 3);
        tvUserAddress.setText(TimeUtil.getTimeMinuteWithDate(day) + ":00");
    }

    /**
     * Callback from the project dialog. It stores the project and marks only that entry as chosen,
     * so the dialog reopens with it highlighted. It then requests the departments and the manager,
     * both in flight at once.
     */
    @Override
    public void onClickList(String projectName, String proCode) {
        if (checkOrderChoseProjectDialog != null) {
            checkOrderChoseProjectDialog.dismiss();
        }
        tvProject.setText(projectName);
        mProCode = proCode;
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
        getParentCompany(mProCode, 1);
        //获取项目负责人
        getPerectionuser(mProCode);
    }

    /**
     * Sends one queued entry, with any null field sent as "" and the endpoint chosen by mode. On
     * success the next entry's upload begins. A "1" or "2" code only shows the message and leaves
     * mUploadIndex where it was, which stops the chain.
     */
    private void submitSingleInfo(CheckDetailEnity detailEnity) {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        String url;
        if (detailEnity != null) {
            String receptionUser = TextUtils.isEmpty(detailEnity.getReceptionUserId()) ? "" : detailEnity.getReceptionUserId();
            String address = TextUtils.isEmpty(detailEnity.getAddress()) ? "" : detailEnity.getAddress();
            String officeId = TextUtils.isEmpty(detailEnity.getOfficeId()) ? "" : detailEnity.getOfficeId();
            String receptionOfficeId = TextUtils.isEmpty(detailEnity.getReceptionOfficeId()) ? "" : detailEnity.getReceptionOfficeId();
            String typeIdList = TextUtils.isEmpty(detailEnity.getTypeIds()) ? "" : detailEnity.getTypeIds();
            String rectifyDate = TextUtils.isEmpty(detailEnity.getRectifyDate()) ? "" : detailEnity.getRectifyDate();
            String initiateDate = TextUtils.isEmpty(detailEnity.getInitiateDate()) ? "" : detailEnity.getInitiateDate();
            String content = TextUtils.isEmpty(detailEnity.getContent()) ? "" : detailEnity.getContent();
            String attachFile = TextUtils.isEmpty(detailEnity.getAttachFile()) ? "" : detailEnity.getAttachFile();
            String ReceptionId = TextUtils.isEmpty(detailEnity.getReceptionId()) ? "" : detailEnity.getReceptionId();
            String ReceptionName2 = TextUtils.isEmpty(detailEnity.getReceptionName()) ? "" : detailEnity.getReceptionName();
            //请求网络
            if (RxNetUtils.isAvailable(this)) {
                if (TextUtils.equals("2", temporaryFlag)) {
                    url = Constants.inspectionQuality_engineering_save;
                } else {
                    url = Constants.inspectionQuality_save;
                }
                OkHttpUtils.post().url(url)
                        .addParams("username", username).addParams("accessKey", accessKey)
                        .addParams("address", address)
                        .addParams("officeId", officeId).addParams("receptionOfficeId", receptionOfficeId).addParams("typeIds", typeIdList)
                        .addParams("rectifyDate", rectifyDate)
                        .addParams("initiateDate", initiateDate)
                        .addParams("content", content)
                        .addParams("attachFile", attachFile)
                        .addParams("receptionUser", receptionUser)
                        .addParams("receptionId", ReceptionId)
                        .addParams("receptionName", ReceptionName2)
                        .addParams("temporaryFlag", temporaryFlag)
                        .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // 出错了再处理
                        hidePDialog();
                        LogUtils.e(e.getMessage());
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.w(response);
                        hidePDialog();
                        if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                            JSONObject jsonObject = JSON.parseObject(response);
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");
                            if ("0".equals(resCode)) {
                                resetOrder();
                                // The entry is marked sent before the queue is cached, so a later
                                // uploadCacheData run starts past it.
                                detailEnity.setUpload(true);
                                ACache.get(mContext).put("checkList", JSON.toJSONString(checkDetailEnities));
                                mUploadIndex++;
                                // With 3 queued entries, success on entry 0 moves the index to 1
                                // and uploads entry 1. Success on entry 2 makes the index 3, equal
                                // to the size, which ends the run.
                                if (mUploadIndex < checkDetailEnities.size()) {
                                    uploadSinglePic(checkDetailEnities.get(mUploadIndex));
                                } else {
                                    showToast("提报成功");
                                    // The cached queue is removed only after the last entry
                                    // succeeds. A chain that stops earlier leaves the "checkList"
                                    // cache with each succeeded entry marked uploaded.
                                    ACache.get(mContext).remove("checkList");
                                    // On completion this screen closes and the report list opens
                                    // in the same mode.
                                    mContext.finish();
                                    Intent intent = new Intent(mContext, AllCheckListActivity.class);
                                    intent.putExtra("temporaryFlag", temporaryFlag);
                                    startActivity(intent);
                                }
                            } else if ("1".equals(resCode)) {
                                showToast(resMsg);
                            } else if ("2".equals(resCode)) {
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
     * flag is true from the header counter and false after saveDetail, which changes the message
     * and whether an empty queue shows a hint. The dialog cannot be cancelled, so one of the two
     * buttons must be pressed.
     */
    private void showConfirmDialog(final boolean flag) {
        String message;
        if (flag) {
            message = "提示";
        } else {
            message = "保存成功";
        }
        new AlertDialog.Builder(CheckOrderActivity.this).setMessage(message)
                .setPositiveButton("继续提报", new DialogInterface.OnClickListener() {
                    // "Continue" only clears the form, and the queued entries wait in the cache.
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        resetOrder();
                    }
                }).setNegativeButton("完成本次提报", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // "Finish" uploads the queue only with a network; otherwise it asks for one and
                // leaves the queue cached.
                if (RxNetUtils.isAvailable(mContext)) {
                    uploadCacheData(flag);
                } else {
                    showToast("请先打开网络");
                }
            }
        }).setCancelable(false).create().show();
    }

    private void uploadCacheData(boolean needHint) {
        // Upload starts from the first entry not yet marked uploaded, and submitSingleInfo continues
        // the chain. Nothing is sent if every entry is already marked uploaded. An empty queue shows a hint only
        // when the dialog was opened from the header counter.
        if (checkDetailEnities.size() > 0) {
            RxRoundProgress progressDialog = new RxRoundProgress(mContext);
            progressDialog.setMax(checkDetailEnities.size());
            mUploadIndex = 0;
            // The scan stops at the last index at most, so get never goes past the end. With flags
            // [sent, sent, unsent] it stops at 2. With [sent, sent] it stops at 1, an entry
            // already sent, so nothing is uploaded.
            while (mUploadIndex < checkDetailEnities.size() - 1 && checkDetailEnities.get(mUploadIndex).isUpload()) {
                mUploadIndex++;
            }
            CheckDetailEnity detailEnity = checkDetailEnities.get(mUploadIndex);
            progressDialog.setProgress(mUploadIndex);
            if (!detailEnity.isUpload()) {
                uploadSinglePic(detailEnity);
            }
        } else {
            if (needHint) {
                showToast("没有待上传的记录");
            }
        }
    }

    /**
     * Opens the progress dialog once per entry and empties imgUrlList so the count check below
     * starts from zero. Each photo is then either uploaded or, if already remote, reduced to its
     * stored path.
     */
    private void uploadSinglePic(CheckDetailEnity detailEnity) {
        showPDialog();
        imgUrlList.clear();
        for (int j = 0; j < detailEnity.getSelImageList().size(); j++) {
            String picPath = detailEnity.getSelImageList().get(j).path;
            // Paths beginning with "http" are remote and skip upload. That prefix also covers
            // https.
            if (!picPath.startsWith("http")) {
                String username = SPUtils.getString("username", "");
                String accessKey = SPUtils.getString("accessKey", "");
                //压缩图片
                File file = new File(picPath);
                // The file returned by compressToFile is what gets uploaded under the form field
                // "signPhoto".
                File mFile = CompressHelper.getDefault(this).compressToFile(file);
                picPath = mFile.getAbsolutePath();
                //上传图片
                OkHttpUtils.post().url(Constants.upload_pic)
                        .addFile("signPhoto", picPath, new File(picPath))
                        .addParams("username", username).addParams("accessKey", accessKey)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // A failed upload closes the dialog and shows the error.
                                // imgUrlList then never reaches the image count, so this entry is
                                // not submitted and the chain stops.
                                hidePDialog();
                                LogUtils.e(e.getMessage());
                                showToast(e.getMessage());
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                LogUtils.w(response);
                                if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                                    ResultPicEntity resultPicEntity = GsonUtil.GsonToBean(response, ResultPicEntity.class);
                                    String resCode = resultPicEntity.getResCode();
                                    String resMsg = resultPicEntity.getResMsg();
                                    String path = "";
                                    String successCount = "";
                                    ResultPicEntity.NumBean obj = resultPicEntity.getObj();
                                    if (obj != null) {
                                        path = obj.getPhotoPath();
                                        successCount = obj.getSuccessCount();
                                    }
                                    if ("0".equals(resCode)) {
                                        if (!TextUtils.isEmpty(path)) {
                                            // The returned photo path loses its last character, so
                                            // a value of length n keeps its first n − 1
                                            // characters. An empty path is not added and so never
                                            // counts toward completion.
                                            path = path.substring(0, path.length() - 1);
                                            imgUrlList.add(path);
                                        }
                                        LogUtils.e("上传图片后获得地址：" + path);
                                        // Images upload in parallel and their responses arrive in
                                        // any order. Submission happens once, when imgUrlList
                                        // reaches this entry's image count, so the joined order
                                        // follows completion order, not selection order. This
                                        // count only works if imgUrlList starts empty for each
                                        // entry, so it is emptied when the entry's upload starts.
                                        if (imgUrlList != null && imgUrlList.size() == detailEnity.getSelImageList().size()) {
                                            // Each path is followed by ";", so two photos p1 and
                                            // p2 give "p1;p2;". That string becomes the entry's
                                            // attachFile before the save request.
                                            StringBuilder builder = new StringBuilder();
                                            for (String url : imgUrlList) {
                                                builder.append(url);
                                                builder.append(";");
                                            }
                                            resultImgPath = builder.toString();
                                            detailEnity.setAttachFile(resultImgPath);
                                            submitSingleInfo(detailEnity);
                                        }
                                        // A successCount of "0" only closes the dialog and warns.
                                        // Any submission triggered above for this response has
                                        // already been made.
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
                LogUtils.w("截止前： " + picPath);
                // Remote images are not uploaded again; their stored path is cut out of the URL.
                // substring(imagesIndex + 6) keeps everything from the slash after "images". For example,
                // if "images/" starts at index 20, the kept part starts at index 26 with "/". If
                // "images/" is absent, indexOf gives -1 and the first 5 characters are dropped.
                int imagesIndex = picPath.indexOf("images/");
                String path = picPath.substring(imagesIndex + 6);
                imgUrlList.add(path);
                if (imgUrlList != null && imgUrlList.size() == detailEnity.getSelImageList().size()) {
                    StringBuilder builder = new StringBuilder();
                    for (String url : imgUrlList) {
                        builder.append(url);
                        builder.append(";");
                    }
                    resultImgPath = builder.toString();
                    LogUtils.e("拼接的地址2：" + resultImgPath);
                }
            }
        }
    }

    private void uploadSinglePic(ArrayList<ImageItem> imgsList, final int flag) {
        for (int j = 0; j < imgsList.size(); j++) {
            String picPath = imgsList.get(j).path;
            if (!picPath.startsWith("http")) {
                String username = SPUtils.getString("username", "");
                String accessKey = SPUtils.getString("accessKey", "");
                //压缩图片
                File file = new File(picPath);
                File mFile = CompressHelper.getDefault(this).compressToFile(file);
                picPath = mFile.getAbsolutePath();
                //上传图片
                OkHttpUtils.post().url(Constants.upload_pic)
                        .addFile("signPhoto", picPath, new File(picPath))
                        .addParams("username", username).addParams("accessKey", accessKey)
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
                                    ResultPicEntity resultPicEntity = GsonUtil.GsonToBean(response, ResultPicEntity.class);
                                    String resCode = resultPicEntity.getResCode();
                                    String resMsg = resultPicEntity.getResMsg();
                                    String path = "";
                                    String successCount = "";
                                    ResultPicEntity.NumBean obj = resultPicEntity.getObj();
                                    if (obj != null) {
                                        path = obj.getPhotoPath();
                                        successCount = obj.getSuccessCount();
                                    }
                                    if ("0".equals(resCode)) {
                                        if (!TextUtils.isEmpty(path)) {
                                            path = path.substring(0, path.length() - 1);
                                            imgUrlList.add(path);
                                        }
                                        LogUtils.e("上传图片后获得地址：" + path);
                                        if (imgUrlList != null && imgUrlList.size() == imgsList.size()) {
                                            StringBuilder builder = new StringBuilder();
                                            for (String url : imgUrlList) {
                                                builder.append(url);
                                                builder.append(";");
                                            }
                                            resultImgPath = builder.toString();
                                            submitInfo(resultImgPath, flag);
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
                LogUtils.w("截止前： " + picPath);
                int imagesIndex = picPath.indexOf("images/");
                String path = picPath.substring(imagesIndex + 6);
                imgUrlList.add(path);
                if (imgUrlList != null && imgUrlList.size() == imgsList.size()) {
                    StringBuilder builder = new StringBuilder();
                    for (String url : imgUrlList) {
                        builder.append(url);
                        builder.append(";");
                    }
                    resultImgPath = builder.toString();
                    LogUtils.e("拼接的地址2：" + resultImgPath);
                }
            }
        }
    }
}
