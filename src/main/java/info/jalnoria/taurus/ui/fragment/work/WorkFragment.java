/*
 * Drives the workbench tab. It shows a greeting, the avatar and the current address, builds a grid
 * of sections and buttons from server menu JSON, and routes each tapped code to a screen or a
 * detail request. Loading runs in a fixed order: a collection-rate lookup (cached per calendar
 * day) comes first, then the menu load. Both feed setIndexInfo, which rebuilds commonList, allList
 * and the adapter's gridList. The address comes from a location listener that posts to mHandler,
 * which shows it and saves it in SPUtils. Event-bus events and onResume trigger reloads, and a
 * group change forces the rate to be fetched again.
 */
package info.jalnoria.taurus.ui.fragment.work;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.arcsoft.face.ActiveFileInfo;
import com.arcsoft.face.FaceEngine;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.hui.util.log.LogUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.vondear.rxtools.RxDeviceUtils;
import com.vondear.rxtools.RxFileUtils;
import com.vondear.rxtools.RxLocationUtils;
import com.vondear.rxtools.RxNetUtils;
import com.vondear.rxtools.activity.ActivityScanerCode;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.WorkGridAdapter;
import info.jalnoria.taurus.app.MyApp;
import info.jalnoria.taurus.config.PermissionsConfig;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.db.MyOrgDataDao;
import info.jalnoria.taurus.entity.WorkIndexEntity;
import info.jalnoria.taurus.entity.WorkIndexGridEntity;
import info.jalnoria.taurus.entity.attendance.AttendanceFaceConfig;
import info.jalnoria.taurus.entity.check.CheckDetailEnity;
import info.jalnoria.taurus.entity.complain.ComplaintTodoEntity;
import info.jalnoria.taurus.entity.customerservice.inspection.Inspectiondict;
import info.jalnoria.taurus.entity.device.EzOpenAccessEntity;
import info.jalnoria.taurus.entity.repair.RepairCustomerTodoEntity;
import info.jalnoria.taurus.entity.repair.RepairCustomerVisitEntity;
import info.jalnoria.taurus.entity.repair.RepairTestEntity;
import info.jalnoria.taurus.entity.repair.RepairTodoEntity;
import info.jalnoria.taurus.entity.work.WorkAreaProjectEntity;
import info.jalnoria.taurus.entity.work.WorkCacheBean;
import info.jalnoria.taurus.entity.work.WorkCollectionRateBean;
import info.jalnoria.taurus.event.EventApproveRefreshWork;
import info.jalnoria.taurus.event.Event_Refresh_Todo;
import info.jalnoria.taurus.event.Event_refresh_scanCode;
import info.jalnoria.taurus.event.GroupsChange;
import info.jalnoria.taurus.lecheng.business.Business;
import info.jalnoria.taurus.ui.activity.approve.ApproveActivity;
import info.jalnoria.taurus.ui.activity.attendance.AttendanceActivity;
import info.jalnoria.taurus.ui.activity.attendance.RegisterAndRecognizeActivity;
import info.jalnoria.taurus.ui.activity.complain.OperateComplaintStartActivity;
import info.jalnoria.taurus.ui.activity.complain.SurveyActivity;
import info.jalnoria.taurus.ui.activity.contract.NewContractApplyActivity;
import info.jalnoria.taurus.ui.activity.customerservice.TransactionProcessActivity;
import info.jalnoria.taurus.ui.activity.dialyweekly.DialyActivity;
import info.jalnoria.taurus.ui.activity.dialyweekly.DialyStatusDetilActivity;
import info.jalnoria.taurus.ui.activity.engineproject.EngineProjectIndexActivity;
import info.jalnoria.taurus.ui.activity.environmentmainten.EnvironmentMaintenIndexActivity;
import info.jalnoria.taurus.ui.activity.job_log.JobLogTabActivity;
import info.jalnoria.taurus.ui.activity.leave.NewLeaveActivity;
import info.jalnoria.taurus.ui.activity.leave.NewLeaveV2Activity;
import info.jalnoria.taurus.ui.activity.maintenancegreen.MaintenanceGreenIndexActivity;
import info.jalnoria.taurus.ui.activity.maintenanceinspection.MaintenanceIndexActivity;
import info.jalnoria.taurus.ui.activity.noticemsg.NoticeMsgListActivity;
import info.jalnoria.taurus.ui.activity.ordermainten.OrderMaintenIndexActivity;
import info.jalnoria.taurus.ui.activity.organizationstructure.OrganizationStructureListActivity;
import info.jalnoria.taurus.ui.activity.overtime.OverTimeActivity;
import info.jalnoria.taurus.ui.activity.projectLeader.ProjectLeaderIndexActivity;
import info.jalnoria.taurus.ui.activity.quaility.OperateCheckDetilActivity;
import info.jalnoria.taurus.ui.activity.quaility.QualityLeaderIndexActivity;
import info.jalnoria.taurus.ui.activity.repair.CustomerRepairVisitActivity;
import info.jalnoria.taurus.ui.activity.repair.OperateRepairDetilActivity;
import info.jalnoria.taurus.ui.activity.repair.RepairOrderActivity;
import info.jalnoria.taurus.ui.activity.report.ReportListActivity;
import info.jalnoria.taurus.ui.activity.resign.ResignActivity;
import info.jalnoria.taurus.ui.activity.sign.SignActivity;
import info.jalnoria.taurus.ui.activity.statisc.AllTodoNewActivity;
import info.jalnoria.taurus.ui.activity.statisc.SmartStatiscActivity;
import info.jalnoria.taurus.ui.activity.study.StudyIndexActivity;
import info.jalnoria.taurus.ui.activity.todo.AllTodoTabActivity;
import info.jalnoria.taurus.ui.activity.travel.TravelApplyActivity;
import info.jalnoria.taurus.ui.activity.unbind.UnbindRecordsActivity;
import info.jalnoria.taurus.ui.activity.user.LoginActivity;
import info.jalnoria.taurus.ui.activity.user.ZWLoginActivity;
import info.jalnoria.taurus.ui.activity.work.AddCommonFuctionActivity;
import info.jalnoria.taurus.ui.base.BaseFragment;
import info.jalnoria.taurus.ui.base.BaseWebViewActivity1;
import info.jalnoria.taurus.ui.base.WebViewActivity;
import info.jalnoria.taurus.ui.dialog.HumanisticCareDialog;
import info.jalnoria.taurus.ui.dialog.TodoNoticeDialog;
import info.jalnoria.taurus.utils.DateUtils;
import info.jalnoria.taurus.utils.FaceServer;
import info.jalnoria.taurus.utils.InspectionProcessUtil;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.StringUtils;
import info.jalnoria.taurus.utils.TimeUtil;
import info.jalnoria.taurus.utils.recyclerview.Utils;
import info.jalnoria.taurus.utils.toast.MyToastUtil;
import info.jalnoria.taurus.widget.CircleImageView;
import info.jalnoria.taurus.widget.mydialog.MyDialog;
import info.jalnoria.taurus.widget.mydialog.PermissionTipsDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkFragment extends BaseFragment implements HumanisticCareDialog.OnClickListener {

    /**
     * Outer grid. The touch listener added in initRecyclerView passes some gestures to a nested
     * list inside area-project cards.
     */
    @BindView(R.id.work_recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created in initRecyclerView. initListener dereferences it, so initRecyclerView must run
     * before any listener is attached.
     */
    private WorkGridAdapter workGridAdapter;
    @BindView(R.id.work_head_img)
    CircleImageView mIv_head;
    //用户姓名
    @BindView(R.id.username)
    TextView mTv_username;
    //地址
    @BindView(R.id.address)
    TextView mTv_address;
    /**
     * This is the same list instance passed to WorkGridAdapter, so updates clear and refill it in
     * place on the UI thread. Reassigning the field would leave the adapter showing the old list.
     * Tap positions in initListener index into it directly.
     */
    private List<WorkIndexEntity> gridList = new ArrayList<>();
    /**
     * Buttons of the F0001 section, without the F0011 edit button. setIndexInfo rebuilds it,
     * getallList reads its codes, and the F0011 tap sends it as JSON to AddCommonFuctionActivity.
     */
    private List<WorkIndexEntity> commonList = new ArrayList<>(); // 常用功能
    /**
     * Every header, rate card and button outside the F0001 section. It holds the same objects as
     * gridList, and getallList flags each one addable unless its code is already in commonList.
     */
    private List<WorkIndexEntity> allList = new ArrayList<>(); // 全部功能
    /**
     * Result code from the scanner, for request code 2, that makes onActivityResult pass the
     * scanned text to qrLogin.
     */
    private final static int QR_RESULTOK = 1;
    /**
     * Spinner HUD created in initView. saveImageToGallery only uses it when called with isShowHUD
     * false.
     */
    private KProgressHUD shareHudProgress;
    /**
     * Created lazily on first use and then reused, so a second greeting response never builds
     * another dialog while one is showing.
     */
    private HumanisticCareDialog humanisticCareDialog;
    //定位
    private LocationClient mLocClient;
    /**
     * Kept so that onDestroyView can unregister the same listener instance it registered.
     */
    private MyLocationListenner mLocListener;

    private boolean mCheckIsRefresh;
    /**
     * Collection-rate data. When it is non-null and any of its four lists is non-empty,
     * setIndexInfo inserts a card for it. Null means no card is shown.
     */
    private WorkAreaProjectEntity areaProjectEntity;
    /**
     * Coordinates from the latest fix, 0.0 until one arrives. They are sent with the SignActivity
     * and SurveyActivity extras.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;
    /**
     * File names that checkSoFile looks for in the app's native library directory.
     */
    private static final String[] LIBRARIES = new String[]{
            // 人脸相关
            "libarcsoft_face_engine.so",
            "libarcsoft_face.so",
            // 图像库相关
            "libarcsoft_image_util.so",
    };
    private boolean libraryExists = true;
    /**
     * Set by a successful group change. It forces getAreaProjectList to fetch the rate even when
     * today's cache exists, and makes onResume drop the cached rate first. It is cleared once the
     * rate request returns.
     */
    private boolean mIsChangeDepartment = false;
    /**
     * Image name returned by the greeting service. It is joined to imgbase plus /upload/images/
     * for both the dialog image and the download.
     */
    private String birthcard = "";


    /**
     * Created with the fragment on the main thread, so listener results posted here update the
     * view safely. what 0 shows the cached or failed address. what 1 carries addrStr and
     * LocationDescribe in its data bundle.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    showAddrErrorStatus();
                    break;
                case 1:
                    Bundle bd = msg.getData();
                    String addrStr = bd.getString("addrStr", "");
                    String LocationDescribe = bd.getString("LocationDescribe", "");
                    try {
                        if (mTv_address != null) {
                            // The tag keeps only the short place text. SignActivity and
                            // SurveyActivity receive it as wsignHouse, while the visible text
                            // shows the full line.
                            mTv_address.setTag(LocationDescribe);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Addresses longer than five characters lose their first two characters before
                    // the place text is appended. A 10-character addrStr keeps characters 2 to 9,
                    // and one of 5 or fewer is shown whole. The same combined text is saved as
                    // location_addr.
                    if (addrStr.length() > 5) {
                        try {
                            if (mTv_address != null) {
                                mTv_address.setText(addrStr.substring(2) + LocationDescribe);
                            }
                            SPUtils.putString("location_addr", addrStr.substring(2) + LocationDescribe);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        try {
                            if (mTv_address != null) {
                                mTv_address.setText(addrStr + LocationDescribe);
                            }
                            SPUtils.putString("location_addr", addrStr + LocationDescribe);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The save time lets initView and showAddrErrorStatus reuse location_addr for
                    // as long as TimeUtil.isTenMinutesIn accepts it.
                    try {
                        //保存定位时间
                        SPUtils.putLong("location_addr_time", System.currentTimeMillis());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };


    /**
     * Runs on the main thread when a group change succeeds. It clears the stored org data and
     * marks the department as changed so today's cached rate is ignored. It then reloads the rate
     * and the menu at once, without waiting for onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangedSuccess(GroupsChange bean) {
        if (bean.changedSuccess) {
            MyOrgDataDao orgDataDao = new MyOrgDataDao(MyApp.getInstance().getApplicationContext());
            orgDataDao.deleteString();
            mCheckIsRefresh = true;
            mIsChangeDepartment = true;
            getAreaProjectList();
        }
    }


    /**
     * Only sets flags and starts no load. Clearing mIsChangeDepartment lets the next
     * getAreaProjectList reuse today's cached rate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void approveRefresh(EventApproveRefreshWork work) {
        if (work.refresh) {
            LogUtils.w("刷新workfragment");
            mCheckIsRefresh = true;
            mIsChangeDepartment = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void todoRefresh(Event_Refresh_Todo todo) {
        if (todo.isRefresh()) {
            LogUtils.w("刷新workfragment");
            mCheckIsRefresh = true;
            mIsChangeDepartment = false;
        }
    }

    @Override
    protected int getRootViewId() {
        return R.layout.fragment_work;
    }

    @Override
    protected void initListener() {
        workGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Repeated taps on the same view id inside the anti-shake window are dropped
                // before any lookup.
                if (Constants.antiShakeUtil.check(view.getId())) {
                    return;
                }
                // Nothing to index until a menu load has filled the grid list.
                if (gridList == null || gridList.size() == 0) {
                    return;
                }
                LogUtils.e("点击主页按钮：" + position);
                WorkIndexEntity item = gridList.get(position);
                LogUtils.w("点击主页按钮：" + item);
                String code = item.getCode();
                // Rows with no code, such as the banners setIndexInfo builds, stop here.
                if(TextUtils.isEmpty(code)){
                    return;
                }
                String openModel = item.getOpenModel();
                String memo = item.getMemo();
                String htmlUrl = item.getHtmlUrl();
                LogUtils.i("openModel:{}", openModel);
                LogUtils.i("memo:{}", memo);
                LogUtils.i("htmlUrl:{}", htmlUrl);
                // Codes come from the menu JSON. A code not listed below falls through and does
                // nothing.
                switch (code) {
                    // Sends both lists as JSON so the editor sees the state last built by
                    // setIndexInfo, including the addable flags set by getallList.
                    case "F0011": //菜单
                        Intent intent = new Intent(getContext(), AddCommonFuctionActivity.class);
                        String commonlist = JSON.toJSONString(commonList);
                        String allListNew = JSON.toJSONString(allList);
                        intent.putExtra("listcommon", commonlist);
                        intent.putExtra("listall", allListNew);
                        startActivity(intent);
                        break;
                    // F011 rows (item type 4) only show their memo text, and only when there is
                    // one.
                    case "F011":
                        if (TextUtils.isEmpty(memo)) {
                            break;
                        }
                        showToast(memo);
                        break;
                    case "MT001": //消息
                        Intent msg_intent = new Intent(context, NoticeMsgListActivity.class);
                        msg_intent.putExtra("field3", "MT");
                        startActivity(msg_intent);
                        break;
                    // TK001 goes through getRepairTodoDetail, which also passes the model and
                    // operator data. TK002 to TK004 use the shared getTodoDetail.
                    case "TK001": //待办  维修的
                        getRepairTodoDetail(item.getBussinessId(), "TK001");
                        break;
                    case "TK004": //待办  品质检查
                        getTodoDetail(item.getBussinessId(), "TK004");
                        break;
                    case "TK002": //待办  客服投诉
                        getTodoDetail(item.getBussinessId(), "TK002");
                        break;
                    case "TK003": //待办  客户维修回访
                        getTodoDetail(item.getBussinessId(), "TK003");
                        break;
                    case "TODOTip": //全部待办tab
                        Intent intents = new Intent(getContext(), AllTodoTabActivity.class);
                        startActivity(intents);
                        break;
                    // Attendance and the scanner both use request code 2. onActivityResult only
                    // acts on the result code QR_RESULTOK.
                    case "F021": //打卡
                        startActivityForResult(new Intent(context, AttendanceActivity.class), 2);
                        break;

                    // A non-empty memo blocks most entries: gotoNextActivity shows it as a toast
                    // instead of opening the screen.
                    case "F022": //签到
                        gotoNextActivity(memo, SignActivity.class);
                        break;
                    case "F023": //请假
                        if (TextUtils.equals("old", "new")) {
                            gotoNextActivity(memo, NewLeaveV2Activity.class);
                        } else {
                            gotoNextActivity(memo, NewLeaveActivity.class);
                        }
                        break;
                    case "F026": //加班
                        gotoNextActivity(memo, OverTimeActivity.class);
                        break;
                    case "F029": //出差
                        gotoNextActivity(memo, TravelApplyActivity.class);
                        break;
                    case "F028": //离职
                        gotoNextActivity(memo, ResignActivity.class);
                        break;

                    case "F041"://客户服务
                        gotoNextActivity(memo, TransactionProcessActivity.class);
                        break;
                    case "F042"://工程项目
                        gotoNextActivity(memo, EngineProjectIndexActivity.class);
                        break;
                    case "F043"://秩序维护
                        gotoNextActivity(memo, OrderMaintenIndexActivity.class);
                        break;
                    case "F044"://环境维护
                        gotoNextActivity(memo, EnvironmentMaintenIndexActivity.class);
                        break;
                    case "F045"://审批中心
                        gotoNextActivity(memo, ApproveActivity.class);
                        break;
                    case "F051"://工作日志
                        gotoNextActivity(memo, JobLogTabActivity.class);
                        break;
                    case "F052"://日报
                        // The daily report first asks the server whether today's report exists, so
                        // without a network only the error toast appears.
                        if (RxNetUtils.isAvailable(context)) {
                            getReportDialyInfo();
                        } else {
                            showToast(getResources().getString(R.string.net_error));
                        }
                        break;
                    case "F053"://周报
                        // Reuses the intent variable declared in the F0011 case, because all cases
                        // of a Java switch share one scope.
                        intent = new Intent();
                        intent.setClass(context, JobLogTabActivity.class);
                        intent.putExtra("log_type", "week");
                        startActivity(intent);
                        break;
                    case "F054":// 工作看板--组织架构
                        startActivity(OrganizationStructureListActivity.class);
                        break;
                    case "F055":// 工作看板--智享统计
                        startActivity(SmartStatiscActivity.class);
                        break;
                    case "F056":// 随手拍
                        // Same location extras as the SignActivity branch of gotoNextActivity. The
                        // String cast holds because initView and mHandler only ever set String
                        // tags.
                        String address = mTv_address.getText().toString();
                        String wsignHouse = (String) mTv_address.getTag();
                        Bundle bundle = new Bundle();
                        bundle.putString("address", address);
                        bundle.putString("wsignHouse", wsignHouse);
                        bundle.putDouble("latitude", latitude);
                        bundle.putDouble("longitude", longitude);
                        enterNextActivityTranAnim(SurveyActivity.class, bundle);
                        break;
                    case "F057":// 工作看板--学习教育
                        gotoNextActivity(memo, StudyIndexActivity.class);
                        break;
                    case "F060":// 工作看板--我的报表
                        startActivity(ReportListActivity.class);
                        break;

                    case "F058":// 项目负责人
                        gotoNextActivity(memo, ProjectLeaderIndexActivity.class);
                        break;
                    case "F059":// 品质管理
                        gotoNextActivity(memo, QualityLeaderIndexActivity.class);
                        break;
                    case "F063":// 临时质检安排
                        // Reuses the quality screen, passing temporary as the memo so that
                        // gotoNextActivity sets temFlag.
                        gotoNextActivity("temporary", QualityLeaderIndexActivity.class);
                        break;
                    case "F024": //扫码
                        // Same permission flow as the scan button in onClick.
                        scanCodeWithPermission();
                        break;
                    case "F025": //解绑记录
                        startActivity(UnbindRecordsActivity.class);
                        break;
                    case "F064":
                        gotoNextActivity(memo, MaintenanceGreenIndexActivity.class);
                        break;
                    case "F061":
                        gotoNextActivity(memo, MaintenanceIndexActivity.class);
                        break;
                    case "F062"://我的工单
                        intent = new Intent(context, AllTodoNewActivity.class);
                        intent.putExtra("onlyself", "true");
                        startActivity(intent);
                        break;
                    // TE001 uses the leader endpoint. TE002 and TE005 send both business ids to
                    // getRepairDetail, and TE003 goes through getTodoDetail.
                    case "TE001"://物业公司工单
                        getRepairLeaderDetail(item.getBussinessId(), "TE001");
                        break;
                    case "TE002"://事业部工单
                        getRepairDetail(item.getBussinessId(), item.getSubBussinessId(), "TE002");
                        break;
                    case "TE003"://客户工单
                        getTodoDetail(item.getBussinessId(), "TE003");
                        break;
                    case "TE005"://售后工单(部门)
                        getRepairDetail(item.getBussinessId(), item.getSubBussinessId(), "TE005");
                        break;
                    case "F046"://合同申请
                        ApproveActivity.enterIntoApprove(getActivity(), "ApproveCTypeContract");
                        break;
                    case "F-Mail":
                        // Opens a web page only when openModel is 0 and htmlUrl is set. For any
                        // other openModel, the tap does nothing.
                        if ("0".equals(openModel) && !StringUtils.isEmpty(htmlUrl)) {
                            bundle = new Bundle();
                            bundle.putString("url_remote", htmlUrl);
                            bundle.putString("script", "1");
                            enterNextActivity(BaseWebViewActivity1.class, bundle);
                        }
                        break;

                }
            }
        });
    }

    /**
     * 判断页面跳转
     */
    private void gotoNextActivity(String memo, Class<?> cls) {
        // An empty memo means the entry is open. Create-style screens get edit_type new,
        // SignActivity gets the location extras, ApproveActivity and JobLogTabActivity use their
        // own starters, and any other class opens plainly. Matching is by simple class name, so
        // renaming a class moves it to the plain branch.
        if (TextUtils.isEmpty(memo)) {
            if (cls.getSimpleName().equals("NewLeaveActivity")) {
                Bundle bundle = new Bundle();
                bundle.putString("edit_type", "new");
                enterNextActivityTranAnim(NewLeaveActivity.class, bundle);
            } else if (cls.getSimpleName().equals("TravelApplyActivity")) {
                Bundle bundle = new Bundle();
                bundle.putString("edit_type", "new");
                enterNextActivityTranAnim(TravelApplyActivity.class, bundle);
            } else if (cls.getSimpleName().equals("NewLeaveV2Activity")) {
                Bundle bundle = new Bundle();
                bundle.putString("edit_type", "new");
                enterNextActivityTranAnim(NewLeaveV2Activity.class, bundle);
            } else if (cls.getSimpleName().equals("OverTimeActivity")) {
                Bundle bundle = new Bundle();
                bundle.putString("edit_type", "new");
                enterNextActivityTranAnim(OverTimeActivity.class, bundle);
            } else if (cls.getSimpleName().equals("ResignActivity")) {
                Bundle bundle = new Bundle();
                bundle.putString("edit_type", "new");
                enterNextActivityTranAnim(ResignActivity.class, bundle);
            } else if (cls.getSimpleName().equals("NewContractApplyActivity")) {
                Bundle bundle = new Bundle();
                bundle.putString("edit_type", "new");
                enterNextActivityTranAnim(NewContractApplyActivity.class, bundle);
            } else if (cls.getSimpleName().equals("SignActivity")) {
                String address = mTv_address.getText().toString();
                String wsignHouse = (String) mTv_address.getTag();
                Bundle bundle = new Bundle();
                bundle.putString("address", address);
                bundle.putString("wsignHouse", wsignHouse);
                bundle.putDouble("latitude", latitude);
                bundle.putDouble("longitude", longitude);
                enterNextActivityTranAnim(SignActivity.class, bundle);
            } else if (cls.getSimpleName().equals("ApproveActivity")) {
                ApproveActivity.enterIntoApprove(context, "");
            } else if (cls.getSimpleName().equals("JobLogTabActivity")) {
                Intent intent = new Intent();
                intent.setClass(context, JobLogTabActivity.class);
                intent.putExtra("log_type", "day");
                // day selects the daily tab here, as week does in the F053 case.
                enterNextActivityTranAnim(JobLogTabActivity.class, intent);
            } else {
                startActivity(cls);
            }
        } else if (cls.getSimpleName().equals("QualityLeaderIndexActivity")) {
            Intent intent = new Intent(context, cls);
            if (memo.equals("temporary")) {
                intent.putExtra("temFlag", "temporary");
            } else {
                intent.putExtra("temFlag", "");
            }
            startActivity(intent);
        } else {
            // Any other screen with a memo is blocked, and the memo is shown as the reason.
            showToast(memo);
        }
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy. The @Subscribe methods only receive events
        // after this call.
        EventBus.getDefault().register(this);
        shareHudProgress = KProgressHUD.create(context).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        //设置名字和头像
        String tName = SPUtils.getString("tName", "");
        mTv_username.setText(tName + "，你好!");
        String avatarUrl = SPUtils.getString("avatarUrl", "");
        if (!TextUtils.isEmpty(avatarUrl)) {
            // A stored avatar path is resolved against imgbase. The default head image serves as
            // both the placeholder and the error image.
            Glide.with(context).load(Constants.imgbase + avatarUrl).placeholder(R.mipmap.ic_headimg).error(R.mipmap.ic_headimg).diskCacheStrategy(DiskCacheStrategy.ALL).thumbnail(0.3f).dontAnimate().into(mIv_head);
        } else {
            Glide.with(context).load(R.mipmap.ic_headimg).thumbnail(0.3f).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().into(mIv_head);
        }
        // Reuses the last saved address while it is still recent. Otherwise a locating label shows
        // until mHandler updates it.
        long addrTime = SPUtils.getLong("location_addr_time", 0);
        if (TimeUtil.isTenMinutesIn(addrTime)) {
            String addrStr = SPUtils.getString("location_addr", "");
            mTv_address.setText(addrStr);
        } else {
            mTv_address.setText("定位中...");
        }

        // Must come before initListener, which attaches to the adapter created here.
        initRecyclerView();
        // Gives the tag a String value so the F056 and sign paths can cast it even before the
        // first fix.
        mTv_address.setTag(" ");
        // Request 100 covers location and phone state, and on success it builds and starts the
        // location client. Request 300 in onResume only restarts a client that already exists.
        AndPermission.with(this)
                .requestCode(100)
                .permission(PermissionsConfig.LOCATION, PermissionsConfig.PHONE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        PermissionTipsDialog.getDefault().showRationalePermission(rationale, context);
                    }
                }).callback(new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, List<String> grantPermissions) {
                // A grant callback can still leave permissions missing; that case is handled like
                // a never-ask denial.
                if (AndPermission.hasPermission(context, grantPermissions)) {
                    if (requestCode == 100) {
                        startLocation();
                    }
                } else {
                    PermissionTipsDialog.getDefault().showNeverAskPermission(context);
                }

            }

            @Override
            public void onFailed(int requestCode, List<String> deniedPermissions) {
                if (AndPermission.hasAlwaysDeniedPermission(context, deniedPermissions)) {
                    PermissionTipsDialog.getDefault().showNeverAskPermission(context);
                } else {
                    if (requestCode == 100) {
                        showToast("拒绝定位、手机状态权限导致打卡功能不能使用");
                    }
                }
            }

        }).start();
        // Only prompts the user. Loading continues whether or not location services are on.
        checkLocationEnabled();
        // The first load uses the First variants. When a cached menu exists, they show it without
        // asking the server for the menu.
        getAreaProjectListFirst();
        //人文关怀
        getHumanisticCareInfo();

        // The notice dialog is fetched only when DateUtils.getWeek returns 3 or 5.
        String week = DateUtils.getWeek(new Date());

        if (TextUtils.equals("3", week) || TextUtils.equals("5", week)) {
            getTodoNoticeDialog();
        }
    }

    /**
     * 获取待阅弹窗内容
     */
    private void getTodoNoticeDialog() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(context)) {
            OkHttpUtils.post().url(Constants.todo_notice_dialog_get).addParams("username", username).addParams("accessKey", accessKey).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtils.e(e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtils.w(response);
                    if (!TextUtils.isEmpty(response)) {
                        if (isGoodJson(response)) {
                            JSONObject obj = JSON.parseObject(response);
                            String resCode = obj.getString("resCode");
                            String resMsg = obj.getString("resMsg");
                            // Here resCode 0 means success. An obj of 0, or an empty obj, means
                            // there is nothing to show; any other text becomes the dialog content.
                            if (TextUtils.equals("0", resCode)) {
                                String obj1 = obj.getString("obj");
                                if (!TextUtils.isEmpty(obj1)) {
                                    if (!TextUtils.equals("0", obj1)) {
                                        showNoticeDialog(obj1);
                                    }
                                }
                            } else {
                                LogUtils.e(resMsg);
                            }
                        }
                    }
                }
            });
        } else {
            showNetErrorToast();
        }
    }

    private TodoNoticeDialog todoNoticeDialog;

    /**
     * Posted to the UI thread because it is called from a network callback. The dialog is built
     * once and is not shown again while it is visible.
     */
    private void showNoticeDialog(String value) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (todoNoticeDialog == null) {
                    todoNoticeDialog = new TodoNoticeDialog(context, Gravity.CENTER);
                }
                if (!TextUtils.isEmpty(value) && !todoNoticeDialog.isshowing()) {
                    todoNoticeDialog.setmContent(value);
                    todoNoticeDialog.show();
                }
            }
        });
    }

    /**
     * 查询人文关怀信息
     */
    private void getHumanisticCareInfo() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(context)) { //网络判断
            OkHttpUtils.post().url(Constants.work_humanistic_care_info).addParams("username", username).addParams("accessKey", accessKey).build().execute(new StringCallback() {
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
                        if (isGoodJson(response)) {
                            JSONObject obj = JSON.parseObject(response);
                            String resCode = obj.getString("resCode");
                            String resMsg = obj.getString("resMsg");
                            if ("1".equals(resCode)) {  //1代表成功
                                // A non-empty obj is an image name. Both the dialog and
                                // onclickdownload build their URLs from it through birthcard.
                                String obj1 = obj.getString("obj");
                                if (!TextUtils.isEmpty(obj1)) {
                                    birthcard = obj1;
                                    showHumanisticCareDialog();
                                }
                            } else {
                                LogUtils.e(resMsg);
                            }
                        }
                    }
                }
            });
        } else {
            showNetErrorToast();
        }
    }


    private void initRecyclerView() {
        // Four spans per row. The span lookup below decides which item types take a single span.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // Only guides the parent. When a touch lands on an item whose holder has
        // work_area_info_listview, Utils.isTouchValue decides whether the grid stops intercepting,
        // so the nested list can scroll.
        mRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
                View child = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
                if (recyclerView != null && child != null) {
                    BaseViewHolder holder = (BaseViewHolder) recyclerView.getChildViewHolder(child);
                    RecyclerView recyclerView1 = holder.getView(R.id.work_area_info_listview);
                    //处理内部列表的滑动冲突
                    mRecyclerView.requestDisallowInterceptTouchEvent(Utils.isTouchValue(recyclerView1, e));
                }
                // Returning false means this listener never takes over a gesture itself.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        workGridAdapter = new WorkGridAdapter(gridList);
        // 设置item在一行中的gridSpanCount
        workGridAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                if (workGridAdapter != null && workGridAdapter.getData() != null && workGridAdapter.getData().size() > 0) {
                    int type = workGridAdapter.getItemViewType(position);
                    if (type == 1) {
                        return 4;
                    } else if (type == 3) {
                        return 4;
                    } else if (type == 4) {
                        return 4;
                    } else if (type == 2) {
                        return 1;
                    } else {
                        return 4;
                    }
                } else {
                    return 4;
                }

            }
        });
        mRecyclerView.setAdapter(workGridAdapter);
    }

    @Override
    protected void initData() {
        // Loads the inspection dictionary for every user. The video token request runs only for
        // usernames 1070 and 1001.
        String username = SPUtils.getString("username", "");
        getDicList();
        if (TextUtils.equals(username, "1070") || TextUtils.equals(username, "1001")) {
            getEzAccessToken();
        }
    }

    /**
     * Runs online activation on an io thread and receives the code on the main thread, where the
     * activation file info is read into a new ActiveFileInfo. Shows a toast and returns at once
     * when libraryExists is false.
     */
    public void activeEngine() {
        if (!libraryExists) {
            showToast("动态库不存在");
            return;
        }

        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) {
                FaceEngine.getRuntimeABI();
                int activeCode = FaceEngine.activeOnline(context, "YOUR_ARCSOFT_APP_ID", "YOUR_ARCSOFT_SDK_KEY");
                emitter.onNext(activeCode);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Integer activeCode) {
                        ActiveFileInfo activeFileInfo = new ActiveFileInfo();
                        FaceEngine.getActiveFileInfo(context, activeFileInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * Returns true only if every name in libraries is present in the native library directory. An
     * empty or unreadable directory gives false. Example: with two of the three LIBRARIES present,
     * the &= turns exists false, and it stays false for the rest of the loop.
     */
    private boolean checkSoFile(String[] libraries) {

        File dir = new File(context.getApplicationInfo().nativeLibraryDir);
        File[] files = dir.listFiles();
        if (files == null || files.length == 0) {
            return false;
        }
        List<String> libraryNameList = new ArrayList<>();
        for (File file : files) {
            libraryNameList.add(file.getName());
        }
        boolean exists = true;
        for (String library : libraries) {
            exists &= libraryNameList.contains(library);
        }
        return exists;
    }


    /**
     * 获取巡检问题类型字典
     */
    private void getDicList() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(context)) { //网络判断
            String url = Constants.customerService_inspection_process_getDicList;
            // Only dictType is sent; the username and accessKey read above are not added to this
            // request.
            OkHttpUtils.post().url(url).addParams("dictType", "inspection_problem_type").build().execute(new StringCallback() {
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
                        if (isGoodJson(response)) {
                            JSONObject json = JSON.parseObject(response);
                            String resCode = json.getString("resCode");
                            String resMsg = json.getString("resMsg");
                            // resCode 0 replaces the shared InspectionProcessUtil.mDictlist as a
                            // whole. resCode 1 is silent and 2 shows resMsg. Without a network no
                            // request is made, so the old list stays in place.
                            if ("0".equals(resCode)) {
                                String obj = json.getString("obj");
                                if (!TextUtils.isEmpty(obj)) {
                                    List<Inspectiondict> list = JSON.parseArray(obj, Inspectiondict.class);
                                    InspectionProcessUtil.mDictlist.clear();
                                    InspectionProcessUtil.mDictlist.addAll(list);
                                }
                            } else if (!"1".equals(resCode)) {
                                if ("2".equals(resCode)) {
                                    showToast(resMsg);
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * 首次进入 工作台 获取收缴率等信息
     */
    private void getAreaProjectListFirst() {
        // User 0001 never gets a rate card. Other users reuse the cached rate when it was saved
        // today, and fetch it otherwise. In every case the menu load in getIndexInfoFirst comes
        // next.
        String username = SPUtils.getString("username", "");
        if (TextUtils.equals("0001", username)) {
            areaProjectEntity = null;
            getIndexInfoFirst();
        } else {
            if (!TextUtils.isEmpty(mCache.getAsString(Constants.get_work_programe_collection_rate))) {
                WorkCacheBean cacheBean = JSON.parseObject(mCache.getAsString(Constants.get_work_programe_collection_rate), WorkCacheBean.class);
                if (cacheBean != null) {
                    // Cache expiry follows the calendar day. A rate saved at 23:50 is before
                    // today's start when read at 08:00 the next morning, so it is fetched again.
                    // One saved at 07:00 the same day is reused.
                    Timestamp timestamp = DateUtils.getDayStartTime(new Date());
                    Date cacheTime = new Date(cacheBean.getDate());// 缓存时间
                    boolean isBefore = cacheTime.before(timestamp);
                    if (isBefore) {
                        getWorkCollectionFirst();
                    } else {
                        areaProjectEntity = JSON.parseObject(cacheBean.getData(), WorkAreaProjectEntity.class);
                        getIndexInfoFirst();
                    }
                }
            } else {
                getWorkCollectionFirst();
            }
        }
    }

    /**
     * Every outcome ends in getIndexInfoFirst, including error, bad JSON, an empty body and no
     * network. The menu therefore loads whether or not the rate arrives.
     */
    private void getWorkCollectionFirst() {
        if (RxNetUtils.isAvailable(context)) { //网络判断
            showPDialog();
            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            String companyId = SPUtils.getString("companyId", "");
            String positionName = SPUtils.getString("positionname", "");
            String officeId = SPUtils.getString("officeId", "");
            // This request sends a Gson-built JSON body, while the other calls here send form
            // parameters.
            WorkCollectionRateBean f = new WorkCollectionRateBean();
            f.setAccessKey(accessKey);
            f.setUsername(username);
            f.setCompanyId(companyId);
            f.setOfficeId(officeId);
            f.setPositionName(positionName);

            String info = new Gson().toJson(f);
            String url = Constants.get_work_programe_collection_rate;
            OkHttpUtils.postString().url(url).content(info).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtils.e(e.getMessage());
                    showToast(e.getMessage());
                    getIndexInfoFirst();
                }

                @Override
                public void onResponse(String response, int id) {
                    if (!TextUtils.isEmpty(response)) {
                        if (isGoodJson(response)) {
                            JSONObject json = JSON.parseObject(response);
                            String resCode = json.getString("resCode");
                            String resMsg = json.getString("resMsg");
                            if ("0".equals(resCode)) {
                                String obj = json.getString("obj");
                                if (!TextUtils.isEmpty(obj)) {
                                    // Stored as a WorkCacheBean holding the raw obj and the save
                                    // time in milliseconds. getAreaProjectListFirst and
                                    // getAreaProjectList compare that time against today's start.
                                    mCache.remove(Constants.get_work_programe_collection_rate);
                                    areaProjectEntity = JSON.parseObject(obj, WorkAreaProjectEntity.class);
                                    WorkCacheBean cacheBean = new WorkCacheBean();
                                    cacheBean.setData(obj);
                                    cacheBean.setDate(new Date().getTime());
                                    mCache.put(Constants.get_work_programe_collection_rate, new Gson().toJson(cacheBean));
                                } else {
                                    // An empty obj or a failed resCode drops both the cache and
                                    // the entity, so no rate card is shown.
                                    mCache.remove(Constants.get_work_programe_collection_rate);
                                    areaProjectEntity = null;
                                }
                            } else {
                                mCache.remove(Constants.get_work_programe_collection_rate);
                                areaProjectEntity = null;
                                showToast(resMsg);
                            }
                            getIndexInfoFirst();
                        } else {
                            getIndexInfoFirst();
                        }
                    } else {
                        getIndexInfoFirst();
                    }
                }
            });
        } else {
            getIndexInfoFirst();
        }
    }

    /**
     * Refresh path used by onResume and the group-change event. Unlike getAreaProjectListFirst, it
     * also fetches when mIsChangeDepartment is set, and it ends in getAllIndexThread, which always
     * asks the network for the menu.
     */
    private void getAreaProjectList() {
        String username = SPUtils.getString("username", "");
        if (TextUtils.equals("0001", username)) {
            areaProjectEntity = null;
            getAllIndexThread();
        } else {
            if (!TextUtils.isEmpty(mCache.getAsString(Constants.get_work_programe_collection_rate))) {
                WorkCacheBean cacheBean = JSON.parseObject(mCache.getAsString(Constants.get_work_programe_collection_rate), WorkCacheBean.class);
                if (cacheBean != null) {
                    Timestamp timestamp = DateUtils.getDayStartTime(new Date());
                    Date cacheTime = new Date(cacheBean.getDate());// 缓存时间
                    boolean isBefore = cacheTime.before(timestamp);
                    if (isBefore || mIsChangeDepartment) {
                        getWorkCollectionAll();
                    } else {
                        areaProjectEntity = JSON.parseObject(cacheBean.getData(), WorkAreaProjectEntity.class);
                        getAllIndexThread();
                    }
                }
            } else {
                getWorkCollectionAll();
            }
        }
    }

    /**
     * Clears mIsChangeDepartment once a response or an error arrives. Without a network the flag
     * stays set, so the next refresh fetches again.
     */
    private void getWorkCollectionAll() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(context)) {
            String companyId = SPUtils.getString("companyId", "");
            String positionName = SPUtils.getString("positionname", "");
            String officeId = SPUtils.getString("officeId", "");
            WorkCollectionRateBean f = new WorkCollectionRateBean();
            f.setAccessKey(accessKey);
            f.setUsername(username);
            f.setCompanyId(companyId);
            f.setOfficeId(officeId);
            f.setPositionName(positionName);
            String url = Constants.get_work_programe_collection_rate;
            String info = new Gson().toJson(f);
            LogUtils.w("urls111:" + url);
            OkHttpUtils.postString().url(url).content(info).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtils.e(e.getMessage());
                    showToast(e.getMessage());
                    mIsChangeDepartment = false;
                    getAllIndexThread();
                }

                @Override
                public void onResponse(String response, int id) {

                    LogUtils.w(response);
                    mIsChangeDepartment = false;
                    if (!TextUtils.isEmpty(response)) {
                        if (isGoodJson(response)) {
                            JSONObject json = JSON.parseObject(response);
                            String resCode = json.getString("resCode");
                            String resMsg = json.getString("resMsg");
                            if ("0".equals(resCode)) {
                                String obj = json.getString("obj");
                                if (!TextUtils.isEmpty(obj)) {
                                    mCache.remove(Constants.get_work_programe_collection_rate);
                                    areaProjectEntity = JSON.parseObject(obj, WorkAreaProjectEntity.class);
                                    WorkCacheBean cacheBean = new WorkCacheBean();
                                    cacheBean.setData(obj);
                                    cacheBean.setDate(new Date().getTime());
                                    mCache.put(Constants.get_work_programe_collection_rate, new Gson().toJson(cacheBean));
                                } else {
                                    mCache.remove(Constants.get_work_programe_collection_rate);
                                    areaProjectEntity = null;
                                }
                            } else {
                                mCache.remove(Constants.get_work_programe_collection_rate);
                                areaProjectEntity = null;
                                showToast(resMsg);
                            }
                            getAllIndexThread();
                        } else {
                            getAllIndexThread();
                        }
                    } else {
                        getAllIndexThread();
                    }
                }
            });
        } else {
            getAllIndexThread();
        }
    }


    /**
     * Turns menu JSON into grid rows. It is synchronized with getallList on this fragment, so the
     * two never run on the shared lists at once. It clears commonList and allList, builds a new
     * list_two, swaps it into gridList on the UI thread, and then starts getAllList to recompute
     * the addable flags.
     */
    private synchronized void setIndexInfo(String obj) {
        LogUtils.w("objs:{}", obj);
        if (commonList != null) {
            commonList.clear();
        }
        if (allList != null) {
            allList.clear();
        }
        // list_two is built off the UI thread and is only copied into gridList inside
        // runOnUiThread.
        List<WorkIndexEntity> list_two = new ArrayList<>();
        List<WorkIndexGridEntity> sorted = new ArrayList<>();
        List<WorkIndexGridEntity> list_one = JSON.parseArray(obj, WorkIndexGridEntity.class);
        if (list_one != null && list_one.size() > 0) {
            if (areaProjectEntity != null) {
                // The rate card is inserted only when the entity has at least one non-empty
                // month-rank, year-project, year-id or year-name list. Otherwise the plain branch
                // further down runs.
                if ((areaProjectEntity.getMonthRanks() != null && areaProjectEntity.getMonthRanks().size() > 0)
                        || (areaProjectEntity.getYearProject() != null && areaProjectEntity.getYearProject().size() > 0)
                        || (areaProjectEntity.getYearCid() != null && areaProjectEntity.getYearCid().size() > 0)
                        || (areaProjectEntity.getYearCname() != null && areaProjectEntity.getYearCname().size() > 0)) {
                    //需要展开
                    showPDialog();
                    // Synthetic section that carries the rate data. Its code F09_mySelf is matched
                    // in the loop below.
                    WorkIndexGridEntity mySelfEntity = new WorkIndexGridEntity();
                    mySelfEntity.setFnCode("F09_mySelf");
                    mySelfEntity.setFnName("");
                    mySelfEntity.setAreaProject(areaProjectEntity);

                    // Builds sorted with the card at index 2. For four sections a0 to a3, the loop
                    // runs five times and yields a0, a1, card, a2, a3.
                    int size = list_one.size();
                    for (int i = 0; i < size + 1; i++) {
                        // 前两个
                        if (i < 2) {
                            sorted.add(i, list_one.get(i));
                        }
                        // 第三个
                        else if (i == 2) {
                            sorted.add(2, mySelfEntity);
                        }
                        // 排除第三个 后面往后顺延
                        else {
                            sorted.add(i, list_one.get(i - 1));
                        }
                    }

                    if (sorted.size() > 0) {
                        for (int i = 0; i < sorted.size(); i++) {
                            WorkIndexGridEntity list_one_entity = sorted.get(i);
                            String fnCode = list_one_entity.getFnCode();
                            String fnName = list_one_entity.getFnName();
                            String memo = list_one_entity.getMemo();
                            List<WorkIndexGridEntity.fnList> list = list_one_entity.getFnList();
                            List<WorkIndexGridEntity.TodoTaskListBean> todoTaskList = list_one_entity.getTodoTaskList();
                            List<WorkIndexGridEntity.AppBannerConfig> headerImgList = list_one_entity.getHeaderImgList();

                            // F0001 is the common-functions section. Its buttons go to commonList,
                            // except the F0011 edit button; they also reach the grid through the
                            // general button loop below.
                            if (TextUtils.equals(fnCode, "F0001")) {
                                if (list != null && list.size() > 0) {
                                    //常用功能
                                    for (int i1 = 0; i1 < list.size(); i1++) {
                                        if (!TextUtils.equals("F0011", list.get(i1).getCode())) {
                                            WorkIndexEntity e = new WorkIndexEntity();
                                            e.setName(list.get(i1).getName());
                                            e.setCode(list.get(i1).getCode());
                                            e.setPicUrl(list.get(i1).getPicUrl());
                                            e.setMemo(list.get(i1).getMemo());
                                            e.setOpenModel("");
                                            e.setItemType(2);
                                            e.setHtmlUrl(list.get(i1).getHtmlUrl());
                                            commonList.add(e);
                                        }
                                    }
                                }
                            }
                            // An F001 section becomes a banner row (type 5) that carries only the
                            // header images. It has no code, so initListener ignores taps on it.
                            if (TextUtils.equals(fnCode, "F001")) {
                                WorkIndexEntity e = new WorkIndexEntity();
                                e.setHeaderImgList(headerImgList);
                                e.setItemType(5);
                                list_two.add(e);
                            } else {
                                //头部
                                if (!TextUtils.equals("待办事项", fnName)) {
                                    WorkIndexEntity e = new WorkIndexEntity();
                                    e.setName(fnName);
                                    e.setCode(fnCode);
                                    e.setPicUrl("");
                                    e.setMemo(memo);
                                    e.setOpenModel("");
                                    e.setItemType(1);
                                    list_two.add(e);

                                    if (!TextUtils.equals(fnCode, "F0001")) { //除常用功能外的职能
                                        allList.add(e);
                                    }
                                }
                            }
                            // The card's row type follows sign: 1 or 5 gives 6, 2 gives 7, and 3
                            // or 4 gives 8. Any other sign sets no type here. The card also goes
                            // into allList.
                            if (TextUtils.equals(fnCode, "F09_mySelf")) {
                                WorkIndexEntity e = new WorkIndexEntity();
                                e.setName(fnName);
                                e.setCode(fnCode);
                                e.setAreaProject(areaProjectEntity);

                                if (TextUtils.equals("1", areaProjectEntity.getSign())
                                        || TextUtils.equals("5", areaProjectEntity.getSign())) {
                                    e.setItemType(6);
                                } else if (TextUtils.equals("2", areaProjectEntity.getSign())) {
                                    e.setItemType(7);
                                } else if (TextUtils.equals("3", areaProjectEntity.getSign()) || TextUtils.equals("4", areaProjectEntity.getSign())) {
                                    e.setItemType(8);
                                }
                                list_two.add(e);
                                if (!TextUtils.equals(fnCode, "F0001")) {
                                    allList.add(e);
                                }
                            }
                            if (TextUtils.equals(fnCode, "F03")) {
                                if (todoTaskList != null && todoTaskList.size() > 0) {
                                    WorkIndexEntity e = new WorkIndexEntity();
                                    e.setCode("TODOTip");
                                    List<WorkIndexGridEntity.TodoTaskListBean> tiplist = new ArrayList<>();
                                    for (int i1 = 0; i1 < todoTaskList.size(); i1++) {
                                        tiplist.add(todoTaskList.get(i1));
                                    }
                                    e.setItemType(3);
                                    e.setTiplist(tiplist);
                                    list_two.add(e);
                                } else {
                                    WorkIndexEntity e = new WorkIndexEntity();
                                    e.setName(fnName);
                                    e.setCode("TODOTip");
                                    e.setPicUrl("");
                                    e.setMemo(memo);
                                    e.setOpenModel("");
                                    e.setItemType(3);
                                    list_two.add(e);
                                }
                            }
                            // Each function becomes a grid button: type 4 for code F011, type 2
                            // otherwise, with an empty unread count stored as 0. The same object
                            // goes into list_two and, outside F0001, into allList, so the flags
                            // getallList sets also reach the grid rows.
                            if (list != null && list.size() > 0) {
                                for (int i1 = 0; i1 < list.size(); i1++) {
                                    WorkIndexGridEntity.fnList ent = list.get(i1);
                                    String name = ent.getName();
                                    String code = ent.getCode();
                                    String openModel = ent.getOpenModel();
                                    String memo1 = ent.getMemo();
                                    String picUrl = ent.getPicUrl();
                                    String unReadCount = ent.getUnReadCount();
                                    String htmlUrl = ent.getHtmlUrl();
                                    WorkIndexEntity e = new WorkIndexEntity();
                                    e.setName(name);
                                    e.setCode(code);
                                    e.setMemo(memo1);
                                    e.setHtmlUrl(htmlUrl);
                                    if (TextUtils.isEmpty(unReadCount)) {
                                        e.setUnReadCount("0");
                                    } else {
                                        e.setUnReadCount(unReadCount);
                                    }
                                    e.setPicUrl(picUrl);
                                    e.setOpenModel(openModel);
                                    if (TextUtils.equals("F011", code)) {
                                        e.setItemType(4);
                                    } else {
                                        e.setItemType(2);
                                    }
                                    list_two.add(e);
                                    if (!TextUtils.equals("F0001", fnCode)) { //除常用功能外的职能
                                        allList.add(e);
                                    }
                                }
                            }
                        }
                        // setIndexInfo runs on worker threads started by getAllIndexThread and by
                        // the network callbacks, so the grid's list swap (which the grid lays out
                        // from), the adapter refresh and dialog dismissal are posted to the UI thread.
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (gridList != null && gridList.size() > 0) {
                                    gridList.clear();
                                    gridList.addAll(list_two);
                                } else {
                                    gridList.addAll(list_two);
                                }
                                workGridAdapter.notifyDataSetChanged();
                                hidePDialog();
                            }
                        });
                    }
                } else {
                    //不需要展开
                    for (int i = 0; i < list_one.size(); i++) {
                        WorkIndexGridEntity list_one_entity = list_one.get(i);
                        String fnCode = list_one_entity.getFnCode();
                        String fnName = list_one_entity.getFnName();
                        String memo = list_one_entity.getMemo();
                        List<WorkIndexGridEntity.fnList> list = list_one_entity.getFnList();

                        List<WorkIndexGridEntity.TodoTaskListBean> todoTaskList = list_one_entity.getTodoTaskList();
                        List<WorkIndexGridEntity.AppBannerConfig> headerImgList = list_one_entity.getHeaderImgList();

                        if (TextUtils.equals(fnCode, "F0001")) {
                            if (list != null && list.size() > 0) {
                                //常用功能
                                for (int i1 = 0; i1 < list.size(); i1++) {
                                    if (!TextUtils.equals("F0011", list.get(i1).getCode())) {
                                        WorkIndexEntity e = new WorkIndexEntity();
                                        e.setName(list.get(i1).getName());
                                        e.setCode(list.get(i1).getCode());
                                        e.setPicUrl(list.get(i1).getPicUrl());
                                        e.setMemo(list.get(i1).getMemo());
                                        e.setHtmlUrl(list.get(i1).getHtmlUrl());
                                        e.setOpenModel("");
                                        e.setItemType(2);
                                        commonList.add(e);
                                    }
                                }
                            }
                        }
                        if (TextUtils.equals(fnCode, "F001")) {
                            WorkIndexEntity e = new WorkIndexEntity();
                            e.setHeaderImgList(headerImgList);
                            e.setItemType(5);
                            list_two.add(e);
                        } else {
                            //头部
                            if (!TextUtils.equals("待办事项", fnName)) {
                                WorkIndexEntity e = new WorkIndexEntity();
                                e.setName(fnName);
                                e.setCode(fnCode);
                                e.setPicUrl("");
                                e.setMemo(memo);
                                e.setOpenModel("");
                                e.setItemType(1);
                                list_two.add(e);

                                if (!TextUtils.equals(fnCode, "F0001")) { //除常用功能外的职能
                                    allList.add(e);
                                }
                            }
                        }

                        if (TextUtils.equals(fnCode, "F03")) {
                            if (todoTaskList != null && todoTaskList.size() > 0) {
                                WorkIndexEntity e = new WorkIndexEntity();
                                e.setCode("TODOTip");
                                List<WorkIndexGridEntity.TodoTaskListBean> tiplist = new ArrayList<>();
                                for (int i1 = 0; i1 < todoTaskList.size(); i1++) {
                                    tiplist.add(todoTaskList.get(i1));
                                }
                                e.setItemType(3);
                                e.setTiplist(tiplist);
                                list_two.add(e);
                            } else {
                                WorkIndexEntity e = new WorkIndexEntity();
                                e.setName(fnName);
                                e.setCode("TODOTip");
                                e.setPicUrl("");
                                e.setMemo(memo);
                                e.setOpenModel("");
                                e.setItemType(3);
                                list_two.add(e);
                            }
                        }
                        if (list != null && list.size() > 0) {
                            for (int i1 = 0; i1 < list.size(); i1++) {
                                WorkIndexGridEntity.fnList ent = list.get(i1);
                                String name = ent.getName();
                                String code = ent.getCode();
                                String openModel = ent.getOpenModel();
                                String memo1 = ent.getMemo();
                                String picUrl = ent.getPicUrl();
                                String unReadCount = ent.getUnReadCount();
                                String htmlUrl = ent.getHtmlUrl();
                                WorkIndexEntity e = new WorkIndexEntity();
                                e.setName(name);
                                e.setCode(code);
                                e.setMemo(memo1);
                                if (TextUtils.isEmpty(unReadCount)) {
                                    e.setUnReadCount("0");
                                } else {
                                    e.setUnReadCount(unReadCount);
                                }
                                e.setPicUrl(picUrl);
                                e.setOpenModel(openModel);
                                e.setHtmlUrl(htmlUrl);
                                if (TextUtils.equals("F011", code)) {
                                    e.setItemType(4);
                                } else {
                                    e.setItemType(2);
                                }
                                list_two.add(e);
                                if (!TextUtils.equals("F0001", fnCode)) { //除常用功能外的职能
                                    allList.add(e);
                                }
                            }
                        }

                    }
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (gridList != null && gridList.size() > 0) {
                                gridList.clear();
                                gridList.addAll(list_two);
                            } else {
                                gridList.addAll(list_two);
                            }
                            workGridAdapter.notifyDataSetChanged();
                            hidePDialog();
                        }
                    });
                }

            } else {
                // Same mapping again for a null areaProjectEntity, for example for user 0001 or
                // after a failed rate request.
                for (int i = 0; i < list_one.size(); i++) {
                    WorkIndexGridEntity list_one_entity = list_one.get(i);
                    String fnCode = list_one_entity.getFnCode();
                    String fnName = list_one_entity.getFnName();
                    String memo = list_one_entity.getMemo();
                    List<WorkIndexGridEntity.fnList> list = list_one_entity.getFnList();
                    List<WorkIndexGridEntity.TodoTaskListBean> todoTaskList = list_one_entity.getTodoTaskList();
                    List<WorkIndexGridEntity.AppBannerConfig> headerImgList = list_one_entity.getHeaderImgList();
                    if (TextUtils.equals(fnCode, "F0001")) {
                        if (list != null && list.size() > 0) {
                            //常用功能
                            for (int i1 = 0; i1 < list.size(); i1++) {
                                if (!TextUtils.equals("F0011", list.get(i1).getCode())) {
                                    WorkIndexEntity e = new WorkIndexEntity();
                                    e.setName(list.get(i1).getName());
                                    e.setCode(list.get(i1).getCode());
                                    e.setPicUrl(list.get(i1).getPicUrl());
                                    e.setMemo(list.get(i1).getMemo());
                                    e.setHtmlUrl(list.get(i1).getHtmlUrl());
                                    e.setOpenModel("");
                                    e.setItemType(2);
                                    commonList.add(e);
                                }
                            }
                        }
                    }
                    if (TextUtils.equals(fnCode, "F001")) {
                        WorkIndexEntity e = new WorkIndexEntity();
                        e.setHeaderImgList(headerImgList);
                        e.setItemType(5);
                        list_two.add(e);
                    } else {
                        //头部
                        if (!TextUtils.equals("待办事项", fnName)) {
                            WorkIndexEntity e = new WorkIndexEntity();
                            e.setName(fnName);
                            e.setCode(fnCode);
                            e.setPicUrl("");
                            e.setMemo(memo);
                            e.setOpenModel("");
                            e.setItemType(1);
                            list_two.add(e);

                            if (!TextUtils.equals(fnCode, "F0001")) { //除常用功能外的职能
                                allList.add(e);
                            }
                        }
                    }
                    if (TextUtils.equals(fnCode, "F03")) {
                        if (todoTaskList != null && todoTaskList.size() > 0) {
                            WorkIndexEntity e = new WorkIndexEntity();
                            e.setCode("TODOTip");
                            List<WorkIndexGridEntity.TodoTaskListBean> tiplist = new ArrayList<>();
                            for (int i1 = 0; i1 < todoTaskList.size(); i1++) {
                                tiplist.add(todoTaskList.get(i1));
                            }
                            e.setItemType(3);
                            e.setTiplist(tiplist);
                            list_two.add(e);
                        } else {
                            WorkIndexEntity e = new WorkIndexEntity();
                            e.setName(fnName);
                            e.setCode("TODOTip");
                            e.setPicUrl("");
                            e.setMemo(memo);
                            e.setOpenModel("");
                            e.setItemType(3);
                            list_two.add(e);
                        }
                    }
                    if (list != null && list.size() > 0) {
                        for (int i1 = 0; i1 < list.size(); i1++) {
                            WorkIndexGridEntity.fnList ent = list.get(i1);
                            String name = ent.getName();
                            String code = ent.getCode();
                            String openModel = ent.getOpenModel();
                            String memo1 = ent.getMemo();
                            String picUrl = ent.getPicUrl();
                            String unReadCount = ent.getUnReadCount();
                            String htmlUrl = ent.getHtmlUrl();
                            WorkIndexEntity e = new WorkIndexEntity();
                            e.setName(name);
                            e.setCode(code);
                            e.setMemo(memo1);
                            if (TextUtils.isEmpty(unReadCount)) {
                                e.setUnReadCount("0");
                            } else {
                                e.setUnReadCount(unReadCount);
                            }
                            e.setPicUrl(picUrl);
                            e.setOpenModel(openModel);
                            e.setHtmlUrl(htmlUrl);
                            if (TextUtils.equals("F011", code)) {
                                e.setItemType(4);
                            } else {
                                e.setItemType(2);
                            }
                            list_two.add(e);
                            if (!TextUtils.equals("F0001", fnCode)) { //除常用功能外的职能
                                allList.add(e);
                            }
                        }
                    }

                }
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (gridList != null && gridList.size() > 0) {
                            gridList.clear();
                            gridList.addAll(list_two);
                        } else {
                            gridList.addAll(list_two);
                        }
                        workGridAdapter.notifyDataSetChanged();
                        hidePDialog();
                    }
                });
            }
        }
        // Runs even when list_one is null or empty. In that case it only reflags the freshly
        // cleared lists, which changes nothing.
        getAllList();
    }

    /**
     * Runs on the UI thread from the greeting callback. Setting this fragment as the listener
     * routes the dialog's download button to onclickdownload.
     */
    private void showHumanisticCareDialog() {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (humanisticCareDialog == null) {
                    humanisticCareDialog = new HumanisticCareDialog(context, Gravity.CENTER);
                }
                if (!TextUtils.isEmpty(birthcard) && !humanisticCareDialog.isShowing()) {
                    humanisticCareDialog.setImg(Constants.imgbase + "/upload/images/" + birthcard);
                    humanisticCareDialog.setListener(WorkFragment.this);
                    humanisticCareDialog.show();
                }
            }
        });
    }


    /**
     * Each call starts a new thread that runs getIndexInfo. MyThread extends Thread but is only
     * used as the Runnable here.
     */
    private void getAllIndexThread() {
        MyThread m = new MyThread();
        new Thread(m).start();
    }

    private void getAllList() {
        // Called from inside synchronized setIndexInfo. The new thread's getallList waits for the
        // lock, so the flags are computed only after the rebuild returns.
        MyThread2 m2 = new MyThread2();
        new Thread(m2).start();
    }

    @Override
    public void onclickdownload() {
        // Downloads the greeting image with the progress HUD that saveImageToGallery creates
        // itself.
        saveImageToGallery(true, shareHudProgress, Constants.imgbase + "/upload/images/" + birthcard);
    }

    class MyThread2 extends Thread {
        @Override
        public void run() {
            getallList();
        }

    }

    class MyThread extends Thread {
        @Override
        public void run() {
            getIndexInfo();
        }

    }

    /**
     * Marks each allList item addable, then clears the flag for any item whose code appears in
     * commonList. Example: common codes F021 and F022, with all codes F021 and F026, leave F021
     * not addable and F026 addable. The work grows with common size times all size.
     */
    private synchronized void getallList() {

        if (allList != null && allList.size() > 0) {
            for (int i = 0; i < allList.size(); i++) {
                allList.get(i).setAddable(true);
            }
            if (commonList != null && commonList.size() > 0) {
                for (int i = 0; i < commonList.size(); i++) {
                    String code = commonList.get(i).getCode();
                    for (int j = 0; j < allList.size(); j++) {
                        if (TextUtils.equals(code, allList.get(j).getCode())) {
                            allList.get(j).setAddable(false);
                        }
                    }
                }
            }

        }
    }

    /**
     * 获取工作台首页内容
     */
    private void getIndexInfo() {
        // Shows a cached menu at once, trying work_index first and work_index_new as the fallback.
        // The request below then refreshes it.
        if (!TextUtils.isEmpty(mCache.getAsString(Constants.work_index))) {
            setIndexInfo(mCache.getAsString(Constants.work_index));
        } else if (!TextUtils.isEmpty(mCache.getAsString(Constants.work_index_new))) {
            setIndexInfo(mCache.getAsString(Constants.work_index_new));
        }
        if (RxNetUtils.isAvailable(context)) { //网络判断
            final String username = SPUtils.getString("username", "");
            final String accessKey = SPUtils.getString("accessKey", "");
            String url = Constants.work_unread;
            // Posts to Constants.work_unread with 120000 ms (two-minute) read, connect and write
            // timeouts.
            OkHttpUtils.post().url(url).addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .build().readTimeOut(120000)
                    .connTimeOut(120000)
                    .writeTimeOut(120000)
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            hidePDialog();
                            showToast(e.getMessage());
                            LogUtils.e(e.getMessage());
                        }

                        @Override
                        public void onResponse(final String response, int id) {

                            if (!TextUtils.isEmpty(response)) {
                                if (isGoodJson(response)) {
                                    // Parsing and rebuilding run on another new thread so the
                                    // callback returns quickly. As a result, the hidePDialog below
                                    // runs before the rebuild finishes.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            JSONObject j1 = JSON.parseObject(response);
                                            String resCode0 = j1.getString("resCode");
                                            if ("0".equals(resCode0)) {
                                                String objs = j1.getString("obj");
                                                if (!TextUtils.isEmpty(objs)) {
                                                    // The response is compared against work_index
                                                    // and stored under work_index. The grid is rebuilt
                                                    // only when the text differs from work_index or
                                                    // that key is empty.
                                                    String asString = mCache.getAsString(Constants.work_index);
                                                    if (!TextUtils.isEmpty(asString)) {
                                                        if (!TextUtils.equals(asString, objs)) {
                                                            mCache.put(Constants.work_index, objs);
                                                            setIndexInfo(objs);
                                                        }
                                                    } else {
                                                        mCache.put(Constants.work_index, objs);
                                                        setIndexInfo(objs);
                                                    }
                                                }
                                            } else {
                                                // Any resCode other than 0 is treated as an expired
                                                // login.
                                                alertServerError2Login();
                                            }
                                        }
                                    }).start();

                                } else { //登录过期
                                    alertServerError2Login();
                                }
                            } else { //登录过期
                                alertServerError2Login();
                            }
                            hidePDialog();
                        }

                        // Shown only while the host activity is alive. The OK button opens the ZW
                        // login screen when is_zw_on is set and LoginActivity otherwise, clears
                        // the stack above it, and finishes the host.
                        private void alertServerError2Login() {
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (!context.isFinishing()) {
                                        MyDialog.getDefault().showDialog(context, "提示：", "登录失效，请重新登录！", "", "好的", false, new MyDialog.ClickListener() {
                                            @Override
                                            public void doWork(boolean flag) {
                                                if (flag) {

                                                    Intent intent = new Intent(context, LoginActivity.class);
                                                    boolean is_zw_on = SPUtils.getBoolean("is_zw_on", false);
                                                    if (is_zw_on) {
                                                        intent = new Intent(context, ZWLoginActivity.class);
                                                    }
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    startActivity(intent);
                                                    context.finish();
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    });
        } else {
            showNetErrorToast();
        }
    }

    /**
     * 首次进来 工作台
     */
    private void getIndexInfoFirst() {
        // Makes no request when either cache key holds a menu. Only a cold start with both keys
        // empty calls the network.
        if (!TextUtils.isEmpty(mCache.getAsString(Constants.work_index))) {
            setIndexInfo(mCache.getAsString(Constants.work_index));
        } else if (!TextUtils.isEmpty(mCache.getAsString(Constants.work_index_new))) {
            setIndexInfo(mCache.getAsString(Constants.work_index_new));
        } else {
            if (RxNetUtils.isAvailable(context)) { //网络判断
                final String username = SPUtils.getString("username", "");
                final String accessKey = SPUtils.getString("accessKey", "");
                LogUtils.w("uname:" + username);
                // This variant posts to Constants.work_index and keeps the result under
                // work_index_new, which getIndexInfo and this method read as the fallback.
                OkHttpUtils.post().url(Constants.work_index).addParams("username", username)
                        .addParams("accessKey", accessKey)
                        .build().readTimeOut(120000)
                        .connTimeOut(120000)
                        .writeTimeOut(120000)
                        .execute(new StringCallback() {

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                hidePDialog();
                                showToast(e.getMessage());
                                LogUtils.e(e.getMessage());
                            }

                            @Override
                            public void onResponse(final String response, int id) {

                                if (!TextUtils.isEmpty(response)) {
                                    if (isGoodJson(response)) {
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                JSONObject j1 = JSON.parseObject(response);
                                                String resCode0 = j1.getString("resCode");
                                                if ("0".equals(resCode0)) {
                                                    String objs = j1.getString("obj");
                                                    if (!TextUtils.isEmpty(objs)) {
                                                        // Stores the menu and rebuilds only when obj differs
                                                        // from what work_index_new holds, or when that key
                                                        // is empty.
                                                        String asString = mCache.getAsString(Constants.work_index_new);
                                                        if (!TextUtils.isEmpty(asString)) {
                                                            if (!TextUtils.equals(asString, objs)) {
                                                                mCache.put(Constants.work_index_new, objs);
                                                                setIndexInfo(objs);
                                                            }
                                                        } else {
                                                            mCache.put(Constants.work_index_new, objs);
                                                            setIndexInfo(objs);
                                                        }
                                                    }
                                                } else {
                                                    alertServerError2Login();
                                                }
                                            }
                                        }).start();

                                    } else { //登录过期
                                        alertServerError2Login();
                                    }
                                } else { //登录过期
                                    alertServerError2Login();
                                }
                                hidePDialog();
                            }

                            private void alertServerError2Login() {
                                context.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!context.isFinishing()) {
                                            MyDialog.getDefault().showDialog(context, "提示：", "登录失效，请重新登录！", "", "好的", false, new MyDialog.ClickListener() {
                                                @Override
                                                public void doWork(boolean flag) {
                                                    if (flag) {

                                                        Intent intent = new Intent(context, LoginActivity.class);
                                                        boolean is_zw_on = SPUtils.getBoolean("is_zw_on", false);
                                                        if (is_zw_on) {
                                                            intent = new Intent(context, ZWLoginActivity.class);
                                                        }
                                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                        startActivity(intent);
                                                        context.finish();
                                                    }
                                                }
                                            });
                                        }
                                    }
                                });
                            }
                        });
            } else {
                showNetErrorToast();
            }
        }
    }

    /**
     * Fragment-level version: it always opens LoginActivity and shows the dialog without checking
     * whether the activity is finishing. The request callbacks above use their own nested copies.
     */
    private void alertServerError2Login() {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyDialog.getDefault().showDialog(context, "提示：", "登录失效，请重新登录！", "", "好的", false, new MyDialog.ClickListener() {
                    @Override
                    public void doWork(boolean flag) {
                        if (flag) {
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            context.finish();
                        }
                    }
                });
            }
        });
    }

    @OnClick({R.id.scan_code})
    void onClick(View view) {
        // The scan button shares the anti-shake check with grid taps, then runs the same
        // permission flow as the F024 button.
        if (Constants.antiShakeUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.scan_code: //扫一扫
                //扫码
                scanCodeWithPermission();
                break;
        }
    }

    /**
     * 直接进入待办事项详情
     */
    private void getComplaintDetail(String bussinessId, final String taskType) {
        // Posts bussinessId to complain_get and opens OperateRepairDetilActivity with the response
        // read as a RepairTodoEntity.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        String url = Constants.complain_get;
        OkHttpUtils.post().url(url).addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("bussinessId", bussinessId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e(e.getMessage());
                showToast(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    JSONObject object = JSON.parseObject(response);
                    String resCode = object.getString("resCode");
                    String resMsg = object.getString("resMsg");
                    String obj = object.getString("obj");
                    if (TextUtils.equals(resCode, "0")) {
                        RepairTodoEntity entity = JSON.parseObject(obj, RepairTodoEntity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("entity", entity);
                        Intent intent = new Intent();
                        intent.setClass(context, OperateRepairDetilActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showToast(resMsg);
                    }
                }
            }
        });
    }

    /**
     * TK001 path. Loads the repair by repairId and opens RepairOrderActivity with the repair as
     * entity and the whole response as operateUsers, plus model and taskType extras. An empty obj
     * opens nothing, but the spinner is still hidden.
     */
    private void getRepairTodoDetail(String bussinessId, final String taskType) {
        showPDialog();
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        String url = Constants.customer_repair_getdetails;
        OkHttpUtils.post().url(url).addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("repairId", bussinessId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e(e.getMessage());
                showToast(e.getMessage());
                hidePDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    JSONObject object = JSON.parseObject(response);
                    String resCode = object.getString("resCode");
                    String resMsg = object.getString("resMsg");
                    String obj = object.getString("obj");
                    if (TextUtils.equals(resCode, "0")) {
                        if (!TextUtils.isEmpty(obj)) {
                            RepairTestEntity entity = JSON.parseObject(obj, RepairTestEntity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("entity", entity.getRepair());
                            bundle.putSerializable("operateUsers", entity);
                            Intent intent = new Intent();
                            intent.setClass(context, RepairOrderActivity.class);
                            intent.putExtra("model", entity.getModel());
                            intent.putExtra("taskType", taskType);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    } else {
                        showToast(resMsg);
                    }
                }
                hidePDialog();
            }
        });
    }

    private void getTodoDetail(String bussinessId, final String taskType) {
        showPDialog();
        // Chooses the endpoint and the id parameter name by taskType: TK001 uses repairId, TK004
        // qualityId, TK002 complaintId and TK003 bussinessId. TE003 and TE004 both use repairId on
        // the order-details endpoint.
        String url = "", username = SPUtils.getString("username", ""), accessKey = SPUtils.getString("accessKey", ""), params = "";
        if (TextUtils.equals(taskType, "TK001")) {
            url = Constants.customer_repair_getdetails;
            params = "repairId";
        } else if (TextUtils.equals(taskType, "TK004")) {
            url = Constants.inspectionQuality_getDetail;
            params = "qualityId";
        } else if (TextUtils.equals(taskType, "TK002")) {
            url = Constants.complain_get;
            params = "complaintId";
        } else if (TextUtils.equals(taskType, "TK003")) {
            url = Constants.repair_getRepairBillById;
            params = "bussinessId";
        } else if (TextUtils.equals(taskType, "TE003") || TextUtils.equals(taskType, "TE004")) {//客户工单
            url = Constants.customer_repair_getOrderDetails;
            params = "repairId";
        }
        OkHttpUtils.post().url(url).addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams(params, bussinessId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e(e.getMessage());
                showToast(e.getMessage());
                hidePDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    JSONObject object = JSON.parseObject(response);
                    String resCode = object.getString("resCode");
                    String resMsg = object.getString("resMsg");
                    String obj = object.getString("obj");
                    // Each task type parses obj into its own entity and opens its own screen. The
                    // TE003 branch also passes taskType as an extra.
                    if (TextUtils.equals(resCode, "0")) {
                        if (!TextUtils.isEmpty(obj)) {
                            if (TextUtils.equals(taskType, "TK001")) {
                                RepairTestEntity entity = JSON.parseObject(obj, RepairTestEntity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("entity", entity.getRepair());
                                Intent intent = new Intent();
                                intent.setClass(context, RepairOrderActivity.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            } else if (TextUtils.equals(taskType, "TK004")) {
                                CheckDetailEnity enity = JSON.parseObject(obj, CheckDetailEnity.class);
                                startActivity(enity, OperateCheckDetilActivity.class);
                            } else if (TextUtils.equals(taskType, "TK002")) {
                                ComplaintTodoEntity entity = JSON.parseObject(obj, ComplaintTodoEntity.class);
                                startActivity(entity, OperateComplaintStartActivity.class);
                            } else if (TextUtils.equals(taskType, "TK003")) {
                                RepairCustomerVisitEntity entity = JSON.parseObject(obj, RepairCustomerVisitEntity.class);
                                startActivity(entity, CustomerRepairVisitActivity.class);
                            } else if (TextUtils.equals(taskType, "TE003")) {
                                RepairCustomerTodoEntity entity = JSON.parseObject(obj, RepairCustomerTodoEntity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("entity", entity);
                                Intent intent = new Intent();
                                intent.setClass(context, RepairOrderActivity.class);
                                intent.putExtra("taskType", taskType);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        }
                    } else {
                        showToast(resMsg);
                    }
                }
                hidePDialog();
            }
        });
    }

    /**
     * Overload used by getTodoDetail. It wraps the entity under the key entity and skips the
     * launch when the host is gone, since the response can arrive after the user has left.
     */
    private void startActivity(Serializable dto, Class<?> cls) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", dto);
        Intent intent = new Intent();
        intent.setClass(context, cls);
        intent.putExtras(bundle);
        if (context != null && !context.isFinishing()) {
            startActivity(intent);
        }
    }

    /**
     * TE001 path. Works like getRepairTodoDetail but calls the leader endpoint and sends no model
     * extra.
     */
    private void getRepairLeaderDetail(String bussinessId, final String taskType) {
        showPDialog();
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        String url = Constants.repair_leaderGetDetails;
        OkHttpUtils.post().url(url).addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("repairId", bussinessId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e(e.getMessage());
                showToast(e.getMessage());
                hidePDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    JSONObject object = JSON.parseObject(response);
                    String resCode = object.getString("resCode");
                    String resMsg = object.getString("resMsg");
                    String obj = object.getString("obj");
                    if (TextUtils.equals(resCode, "0")) {
                        if (!TextUtils.isEmpty(obj)) {
                            RepairTestEntity entity = JSON.parseObject(obj, RepairTestEntity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("entity", entity.getRepair());
                            bundle.putSerializable("operateUsers", entity);
                            Intent intent = new Intent();
                            intent.setClass(context, RepairOrderActivity.class);
                            intent.putExtra("taskType", taskType);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    } else {
                        showToast(resMsg);
                    }
                }
                hidePDialog();
            }
        });
    }

    /**
     * TE002 and TE005 path. A null sub id is sent as an empty string, and the response opens
     * OperateRepairDetilActivity with a RepairTodoEntity and the taskType.
     */
    private void getRepairDetail(String bussinessId, String SubbussinessId, final String taskType) {
        if (SubbussinessId == null) {
            SubbussinessId = "";
        }
        String finalSubbussinessId = SubbussinessId;
        showPDialog();
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        String url = Constants.repair_getRepairBillById;
        OkHttpUtils.post().url(url).addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("bussinessId", bussinessId)
                .addParams("SubBussinessId", finalSubbussinessId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e(e.getMessage());
                showToast(e.getMessage());
                hidePDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    JSONObject object = JSON.parseObject(response);
                    String resCode = object.getString("resCode");
                    String resMsg = object.getString("resMsg");
                    String obj = object.getString("obj");
                    if (TextUtils.equals(resCode, "0")) {
                        RepairTodoEntity entity = JSON.parseObject(obj, RepairTodoEntity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("entity", entity);
                        Intent intent = new Intent();
                        intent.setClass(context, OperateRepairDetilActivity.class);
                        intent.putExtra("taskType", taskType);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showToast(resMsg);
                    }
                }
                hidePDialog();
            }
        });
    }

    /**
     * fastjson returns null for a missing or null obj, and that case opens DialyActivity. Any
     * object opens DialyStatusDetilActivity instead.
     */
    private void getReportDialyInfo() {
        showPDialog();
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        String url = Constants.report_getDay;
        OkHttpUtils.post().url(url).addParams("username", username)
                .addParams("accessKey", accessKey)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e(e.getMessage());
                showToast(e.getMessage());
                hidePDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    JSONObject object = JSON.parseObject(response);
                    String resCode = object.getString("resCode");
                    String resMsg = object.getString("resMsg");
                    JSONObject obj = object.getJSONObject("obj");
                    if (TextUtils.equals(resCode, "0")) {
                        if (obj == null) {
                            startActivity(DialyActivity.class);
                        } else {
                            startActivity(DialyStatusDetilActivity.class);
                        }
                    } else {
                        showToast(resMsg);
                    }
                }
                hidePDialog();
            }
        });
    }

    /**
     * 监听函数，有地址更新时调用,定位管理操作
     */
    public class MyLocationListenner implements BDLocationListener {

        /**
         * Called by the location client for each fix. Any exception is swallowed, so a malformed
         * fix cannot propagate into the client.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            try {
                // Drops any address update still queued, so only the newest fix is applied.
                mHandler.removeMessages(1);
                if (location == null) {
                    mHandler.sendEmptyMessage(0);
                    return;
                }
                String addrStr = "";
                // The place text prefers the first POI name and falls back to the location
                // description. A null result becomes a single space.
                if (location.getPoiList() != null && location.getPoiList().size() > 0) {
                    Poi poi = location.getPoiList().get(0);
                    addrStr = poi.getName();
                } else {
                    addrStr = location.getLocationDescribe();

                }
                addrStr = addrStr == null ? " " : addrStr;
                // Place texts containing this literal are blanked to a single space.
                if (addrStr.contains("大哥送小区")) {
                    addrStr = " ";
                }

                latitude = location.getLatitude();
                longitude = location.getLongitude();

                // Success needs a non-zero latitude and a non-empty full address, after which the
                // client stops, so polling lasts only until the first good fix. onResume and
                // onHiddenChanged start it again. The coordinates are stored even when the fix
                // fails this check.
                if (latitude != 0 && !TextUtils.isEmpty(location.getAddrStr())) {
                    //局部更新
                    Bundle bundle = new Bundle();
                    bundle.putString("addrStr", location.getAddrStr());
                    bundle.putString("LocationDescribe", addrStr);
                    Message msg = new Message();
                    msg.setData(bundle);
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                    if (mLocClient != null) {
                        mLocClient.stop();
                    }
                    LogUtils.w("workfragment重新进入监听。定位成功。。-----地址--" + location.getAddrStr() + "==" + addrStr);
                } else {
                    mHandler.sendEmptyMessage(0);
                }
            } catch (Exception e) {
            }

        }

    }


    /**
     * Builds and starts the client. It is called only after request 100 grants location and phone
     * state.
     */
    private void startLocation() {
        try {
            mLocClient = new LocationClient(MyApp.getInstance());
            // 接受定位数据
            mLocListener = new MyLocationListenner();
            mLocClient.registerLocationListener(mLocListener);
            LogUtils.w("开始定位:{}xxxxxxxxxxxxxxxxxxxxxxxx", mLocClient);
        } catch (Exception e) {
        }

        // 定位初始化
        LocationClientOption option = new LocationClientOption();

        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Polls every 3500 ms until the listener stops the client after the first good fix.
        option.setScanSpan(3500);
        option.setIsNeedLocationPoiList(true);//可选，设置是否需要POI结果，可以在BDLocation.getPoiList()里得到
        option.setIsNeedAddress(true);
        //设置是否在stop的时候杀死这个进程
        option.setIgnoreKillProcess(true);
        //设置定位模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //开启自动回调定位模式
        option.setOpenAutoNotifyMode(60 * 1000, 200, 1);

        // Options must be applied before start for them to take effect on this run.
        mLocClient.setLocOption(option);
        mLocClient.start();
    }


    /**
     * 获取萤石云token
     */
    private void getEzAccessToken() {
        // Sends the app key and secret from MyApp. A code 200 response initializes Business and
        // then logs in to obtain a token.
        String appKey = MyApp.APP_KEY;
        String appSecret = MyApp.APP_SECRET;
        if (RxNetUtils.isAvailable(context)) { //网络判断
            OkHttpUtils.post().url(Constants.HKgetAccessToken).addParams("appKey", appKey)
                    .addParams("appSecret", appSecret).build().execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    //请求异常信息
                    LogUtils.e(e.getMessage());
                    hidePDialog();
                    showToast(e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtils.w(response);
                    if (!TextUtils.isEmpty(response)) {
                        if (isGoodJson(response)) {
                            JSONObject json = JSON.parseObject(response);
                            final String code = json.getString("code");
                            final String msg = json.getString("msg");
                            // Only code 200 counts as success. Code 1 is silent and any other code
                            // shows msg.
                            if ("200".equals(code)) {
                                String data = json.getString("data");
                                EzOpenAccessEntity accessEntity = JSON.parseObject(data, EzOpenAccessEntity.class);
                                Business.getInstance().init("YOUR_LECHANGE_APP_ID", "YOUR_LECHANGE_APP_SECRET", "openapi.lechange.cn:443");
                                adminLogin();
                            } else if (!"1".equals(code)) {
                                if ("2".equals(code)) {
                                    showToast(msg);
                                } else {
                                    showToast(msg);
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Business answers on this handler. what 0 stores the token from msg.obj, what 1 reports
     * failure, and any other value shows msg.obj as text.
     */
    private void adminLogin() {
        Business.getInstance().adminlogin(new android.os.Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (0 == msg.what) {
                    final String token = (String) msg.obj;
                    Business.getInstance().setToken(token);
                } else if (1 == msg.what) {
                    Toast.makeText(context, "getToken failed", Toast.LENGTH_SHORT).show();
                } else {
                    final String info = (String) msg.obj;
                    Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Failure path from mHandler. It shows the last saved address while TimeUtil.isTenMinutesIn
     * still accepts its save time, and a failure label otherwise. The null checks cover a message
     * handled after the view is gone.
     */
    private void showAddrErrorStatus() {
        long addrTime = SPUtils.getLong("location_addr_time", 0);
        if (TimeUtil.isTenMinutesIn(addrTime)) {

            String addrStr = SPUtils.getString("location_addr", "");
            if (mTv_address != null) {
                mTv_address.setText(addrStr);
            }

            LogUtils.w("定位失败 ；十分钟之内 " + addrStr);
        } else {

            if (mTv_address != null) {
                mTv_address.setText("定位失败");
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a group change, the cached rate and the entity are dropped before
        // getAreaProjectList, which then fetches because the flag is still set.
        if (mIsChangeDepartment) {
            areaProjectEntity = null;
            mCache.remove(Constants.get_work_programe_collection_rate);
        }
        // Runs on every resume, so the menu is requested from the network each time the tab
        // returns.
        getAreaProjectList();
        //重新定位
        AndPermission.with(this)
                .requestCode(300)
                .permission(PermissionsConfig.LOCATION, PermissionsConfig.PHONE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        PermissionTipsDialog.getDefault().showRationalePermission(rationale, context);
                    }
                }).callback(new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, List<String> grantPermissions) {
                if (AndPermission.hasPermission(context, grantPermissions)) {
                    if (requestCode == 300) {
                        // Only restarts a client already built by startLocation. A client stopped
                        // after a good fix starts polling again.
                        if (mLocClient != null && !mLocClient.isStarted()) {
                            mLocClient.start();
                        }
                        LogUtils.w("后台进入前台，onresume定位");
                    }
                } else {
                    PermissionTipsDialog.getDefault().showNeverAskPermission(context);
                }

            }

            @Override
            public void onFailed(int requestCode, List<String> deniedPermissions) {
                if (AndPermission.hasAlwaysDeniedPermission(context, deniedPermissions)) {
                    PermissionTipsDialog.getDefault().showNeverAskPermission(context);
                } else {
                    if (requestCode == 300) {
                        showToast("拒绝定位权限导致打卡功能不能使用");
                    }
                }
            }

        }).start();
    }

    @Override
    public void onDestroy() {
        // Matches the register in initView, so events stop only when the fragment itself is
        // destroyed, not with its view.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Stops location and clears every pending handler message, so no address update reaches
        // the released view.
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(mLocListener);
            mLocClient.stop();
        }
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding and showing the tab does not call onResume, so location is restarted here when
        // the tab becomes visible.
        if (!hidden) {
            if (mLocClient != null && !mLocClient.isStarted()) {
                mLocClient.start();
            }
            LogUtils.w("显示工作fragment，重新定位");
        }
    }

    /***
     * 检查地理位置是否开启
     */
    private void checkLocationEnabled() {
        // Only a prompt. Confirming opens the system location settings, and nothing waits for the
        // user to return.
        if (!RxLocationUtils.isLocationEnabled(context)) {
            MyDialog.getDefault().showConfirmDialog(context, null, "建议打开定位以确保精准定位！", null, null, false, new MyDialog.ClickListener() {
                @Override
                public void doWork(boolean flag) {
                    if (flag) {
                        RxLocationUtils.openGpsSettings(context);
                    }

                }
            });
        }
    }

    /**
     * Requests camera and phone state under code 200. Success still checks the phone permission
     * before opening the scanner with request code 2.
     */
    private void scanCodeWithPermission() {
        AndPermission.with(context)
                .requestCode(200)
                .permission(PermissionsConfig.CAMERA, PermissionsConfig.PHONE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        PermissionTipsDialog.getDefault().showRationalePermission(rationale, context);
                    }
                }).callback(new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, List<String> grantPermissions) {
                if (AndPermission.hasPermission(context, PermissionsConfig.PHONE)) {
                    if (requestCode == 200) {
                        startActivityForResult(new Intent(context, ActivityScanerCode.class), 2);
                    }
                } else {
                    PermissionTipsDialog.getDefault().showNeverAskPermission(context);
                }

            }

            @Override
            public void onFailed(int requestCode, List<String> deniedPermissions) {
                if (AndPermission.hasAlwaysDeniedPermission(context, deniedPermissions)) {
                    PermissionTipsDialog.getDefault().showNeverAskPermission(context);
                } else {
                    if (requestCode == 200) {
                        showIncompleteAlertDialog(context, "拒绝拍照和使用存储权限，导致扫码不可使用！");
                    }
                }
            }

        }).start();
    }

    /**
     * Same flow for face attendance: only the camera is requested, phone state is then checked,
     * and success loads the face config.
     */
    private void faceCodeWithPermission() {
        AndPermission.with(context)
                .requestCode(200)
                .permission(PermissionsConfig.CAMERA)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        PermissionTipsDialog.getDefault().showRationalePermission(rationale, context);
                    }
                }).callback(new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, List<String> grantPermissions) {
                if (AndPermission.hasPermission(context, PermissionsConfig.PHONE)) {
                    if (requestCode == 200) {
                        getFaceConfig();
                    }
                } else {
                    PermissionTipsDialog.getDefault().showNeverAskPermission(context);
                }

            }

            @Override
            public void onFailed(int requestCode, List<String> deniedPermissions) {
                if (AndPermission.hasAlwaysDeniedPermission(context, deniedPermissions)) {
                    PermissionTipsDialog.getDefault().showNeverAskPermission(context);
                } else {
                    if (requestCode == 200) {
                        showIncompleteAlertDialog(context, "拒绝拍照和使用存储权限，导致扫码不可使用！");
                    }
                }
            }

        }).start();
    }

    /**
     * 二维码结果返回
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 2 with result QR_RESULTOK reads the qrCode extra from the returned intent.
        if (requestCode == 2) {
            if (resultCode == QR_RESULTOK) {
                String code = data.getExtras().getString("qrCode");
                qrLogin(code);
            }
        }
    }

    private String deviceId_imei_;

    /**
     * Builds a form body for the code-login endpoint and opens it in WebViewActivity through
     * url_remote and url_data.
     */
    private void qrLogin(String code) {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        String userId = SPUtils.getString("userId", "");
        deviceId_imei_ = RxDeviceUtils.getDeviceId_IMEI_(context);
        LogUtils.w(code);
        try {
            // Only the scanned code is URL-encoded. A code of a b&c becomes a+b%26c, so it cannot
            // split the form fields.
            code = URLEncoder.encode(code, "UTF8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url = Constants.codeLogin_url;
        String data = "username=" + username + "&accessKey=" + accessKey + "&code=" + code + "&userId=" + userId + "&deviceId=" + deviceId_imei_;
        Bundle bundle = new Bundle();
        bundle.putString("url_remote", url);
        bundle.putString("url_data", data);
        enterNextActivity(WebViewActivity.class, bundle);
    }

    /**
     * 获取人脸识别配置
     */
    private void getFaceConfig() {
        // Face attendance opens RegisterAndRecognizeActivity when the config's isOpen is 1, after
        // storing the face image path in FaceServer.netImgPath. The other success cases open
        // AttendanceActivity, and resCode 2 only shows resMsg. Every attendance screen uses
        // request code 2.
        String url = Constants.getFaceConfig;
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(context)) { //网络判断
            showPDialog();
            OkHttpUtils.get().url(url).addParams("username", username).addParams("accessKey", accessKey).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    //请求异常信息
                    LogUtils.e(e.getMessage());
                    hidePDialog();
                    showToast(e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtils.w(response);
                    hidePDialog();
                    // Refills context from getActivity when it is null by the time the response
                    // arrives.
                    if (context == null) {
                        context = getActivity();
                    }
                    if (!TextUtils.isEmpty(response)) {
                        if (isGoodJson(response)) {
                            JSONObject json0 = JSON.parseObject(response);
                            String resCode = json0.getString("resCode");
                            String resMsg = json0.getString("resMsg");
                            if ("0".equals(resCode)) {
                                String obj = json0.getString("obj");
                                if (!TextUtils.isEmpty(obj)) {
                                    AttendanceFaceConfig faceConfig = JSON.parseObject(obj, AttendanceFaceConfig.class);
                                    if (faceConfig != null && TextUtils.equals(faceConfig.getIsOpen(), "1")) {
                                        FaceServer.netImgPath = faceConfig.getFaceImgPath(); //人脸底图路径
                                        //打开人脸识别打卡
                                        startActivityForResult(new Intent(context, RegisterAndRecognizeActivity.class), 2);
                                    } else {
                                        //直接打开打卡
                                        startActivityForResult(new Intent(context, AttendanceActivity.class), 2);
                                    }
                                } else {
                                    //直接打开打卡
                                    startActivityForResult(new Intent(context, AttendanceActivity.class), 2);
                                }
                            } else if ("1".equals(resCode)) {
                                //直接打开打卡
                                startActivityForResult(new Intent(context, AttendanceActivity.class), 2);
                            } else if ("2".equals(resCode)) {
                                showToast(resMsg);
                            }
                        }
                    }
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshScanCode(Event_refresh_scanCode event) {
        // Lets another screen ask for a new scan through the same permission flow.
        if (event.reScanCode) {

            scanCodeWithPermission();
        }
    }

    /**
     * Replaced on each download that shows its own progress. The progress and completion callbacks
     * use whichever HUD is current.
     */
    private KProgressHUD kProgressHUD = null;

    /**
     * Downloads url into the YongLvDownload folder on external storage. With isShowHUD true it
     * shows its own determinate HUD; otherwise it shows and later dismisses the hud it was given.
     * An existing file returns early with a toast before any HUD appears.
     */
    private void saveImageToGallery(boolean isShowHUD, KProgressHUD hud, String url) {
        String saveDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Constants.YongLvDownload;
        boolean fileExists = false;
        String filename = url;
        // For a URL containing http, the file name is the text after the last slash, so a URL
        // ending in /upload/images/card.png saves as card.png. Any other string keeps the whole
        // string as the name and is never downloaded.
        if (url.contains("http")) {
            if (url.length() > 6) {
                filename = url.substring(url.lastIndexOf("/") + 1, url.length());
            }
            fileExists = RxFileUtils.fileExists(saveDir + File.separator + filename);
        }
        if (isShowHUD) {
            if (fileExists) {
                MyToastUtil.showNToast("图片已存在");
                return;
            }
            kProgressHUD = KProgressHUD.create(context)
                    .setStyle(KProgressHUD.Style.ANNULAR_DETERMINATE);
            kProgressHUD
                    .setMaxProgress(100);
            // Auto dismiss closes the HUD when progress reaches the maximum of 100.
            kProgressHUD.setAutoDismiss(true);//进度满时自动关闭
            kProgressHUD.setCancellable(false);//设置不可取消，但进度依然递增
            kProgressHUD.setLabel("图片下载中...");
            kProgressHUD.show();
        } else {
            if (fileExists) {
                MyToastUtil.showNToast("图片已存在");
                return;
            }
            hud.show();
        }

        if (url.contains("http")) {
            OkHttpUtils.get().url(url).build().execute(new FileCallBack(saveDir,
                    filename) {
                @Override
                public void inProgress(float progress, long total, int id) {
                    // progress runs from 0 to 1, so 0.42 shows as 42 of 100.
                    if (isShowHUD) {
                        //更新进度
                        kProgressHUD.setProgress((int) (progress * 100));
                    }

                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    MyToastUtil.showNToast("下载出错！请重试~");
                    MyToastUtil.showNToast(e.getMessage());
                    if (isShowHUD) {
                        kProgressHUD.dismiss();
                    } else {
                        hud.dismiss();
                    }
                }

                @Override
                public void onResponse(File response, int id) {
                    if (isShowHUD) {
                        // The media-scan broadcast makes the saved image appear in the gallery.
                        Uri uri = Uri.fromFile(response);
                        Intent intent = new Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                        context.sendBroadcast(intent);
                        MyToastUtil.showNToast("图片保存在 /" + Constants.YongLvDownload + " 文件夹");
                        kProgressHUD.dismiss();
                    } else {
                        hud.dismiss();
                    }
                }
            });
        } else {
            // Non-http input skips the download and only dismisses the HUD.
            if (isShowHUD) {
                MyToastUtil.showNToast("本地已经存在此图片");
                kProgressHUD.dismiss();
            } else {
                hud.dismiss();
            }
        }

    }

}
