/*
 * Shows one inspection space, parsed from the "details" intent extra, with its standards, devices
 * and photos, and lets the inspector mark the space and each device before submitting the result.
 * Submission runs as a chain: saveInspectionDetail and postInspectionResult validate;
 * uploadEquipSinglePic uploads device photos one device at a time, with oldposition as the cursor;
 * uploadSpaceSinglePic uploads the space photos; savePointDetail posts the whole bean as JSON.
 * Picked photos are compressed and watermarked, and their new paths reach the lists through
 * Handler messages. EventBus trace states start or stop a repeating location fetch whose fixes
 * feed the shared InspectionProcessUtil.coordinates list, later sent as the track, and bind a
 * step-counting service.
 */
package info.jalnoria.taurus.ui.activity.inspectionnew;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.trace.api.entity.LocRequest;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.api.track.LatestPoint;
import com.baidu.trace.api.track.LatestPointRequest;
import com.baidu.trace.api.track.LatestPointResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.model.ProcessOption;
import com.baidu.trace.model.TraceLocation;
import com.baidu.trace.model.TransportMode;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hui.util.log.LogUtils;
import com.kale.activityoptions.ActivityCompatICS;
import com.kale.activityoptions.ActivityOptionsCompatICS;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.nanchen.compresshelper.CompressHelper;
import com.vondear.rxtools.RxBarUtils;
import com.vondear.rxtools.RxFileUtils;
import com.vondear.rxtools.RxImageUtils;
import com.vondear.rxtools.RxNetUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.newinspection.NewInspectionSpaceDeviceListAdapter;
import info.jalnoria.taurus.adapter.newinspection.NewInspectionStandardListAdapter;
import info.jalnoria.taurus.app.MyApp;
import info.jalnoria.taurus.config.PermissionsConfig;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.ResultPicEntity;
import info.jalnoria.taurus.entity.customerservice.inspection.CurrentLocation;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectionProcess;
import info.jalnoria.taurus.entity.inspection.DeviceListBean;
import info.jalnoria.taurus.entity.inspection.NewInspectionDetailBean;
import info.jalnoria.taurus.event.Event_Change_NewInspectionTask;
import info.jalnoria.taurus.event.Event_Change_TraceServer_Inspection;
import info.jalnoria.taurus.step.UpdateUiCallBack;
import info.jalnoria.taurus.step.service.StepService;
import info.jalnoria.taurus.ui.activity.showPicPop.ShowOriginPicActivity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.ui.dialog.SubmitErrorDialog;
import info.jalnoria.taurus.ui.water_camera.ImageUtil;
import info.jalnoria.taurus.utils.CommonUtil;
import info.jalnoria.taurus.utils.InspectionProcessUtil;
import info.jalnoria.taurus.utils.MapUtil;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.cache.ACache;
import info.jalnoria.taurus.utils.json_util.GsonUtil;
import info.jalnoria.taurus.utils.location.DouglasPeuckerUtil;
import info.jalnoria.taurus.utils.location.NoiseFilterUtil;
import info.jalnoria.taurus.widget.mydialog.PermissionTipsDialog;
import info.jalnoria.taurus.widget.wxphotopick.ImagePickerWithDeleteAdapter;
import info.jalnoria.taurus.widget.wxphotopick.imgloader.GlideImageLoader2;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 巡检 -  新的详情判断页面（重点）
 */
public class NewInspectionDetailActivity extends SwipeBackBaseActivity implements NewInspectionSpaceDeviceListAdapter.ChildClickListener, SubmitErrorDialog.DialogClickListener {

    /**
     * Called by SubmitErrorDialog after an offline submit. It reruns all validation and every
     * upload from the start, so no upload from an earlier attempt is reused.
     */
    @Override
    public void onClickRetry() {
        //网络异常点击重试上传
        saveInspectionDetail();
    }

    /**
     * Made INVISIBLE in initView, so it still keeps its layout space. The back click is bound to
     * the include_head_goback id, not to this view.
     */
    @BindView(R.id.include_head_goback_tv)
    TextView myBackTv;

    @BindView(R.id.include_head_title)
    TextView mTitle;

    /**
     * Labelled in initView. A tap on this id opens NewInspectMapActivity with the current task id.
     */
    @BindView(R.id.include_head_right)
    TextView mRight;

    @BindView(R.id.new_inspection_detail_space_code)
    TextView mySpaceCode;

    @BindView(R.id.new_inspection_detail_space_address)
    TextView mySpaceAddress;

    @BindView(R.id.new_inspection_detail_sapce_name)
    TextView mySpaceName;

    @BindView(R.id.new_inspection_detail_space_type)
    TextView mySpaceType;

    /**
     * Lists standardlist, the space standard text split on ';', through
     * NewInspectionStandardListAdapter.
     */
    @BindView(R.id.new_inspection_detail_space_standerd_list)
    RecyclerView myStandardListRv;

    /**
     * The selected state acts as the pass toggle. onClickView keeps at most one of the two result
     * images selected and writes the matching status into detailBean.
     */
    @BindView(R.id.new_inspection_detail_space_result_good_img)
    ImageView myResultGood;

    @BindView(R.id.new_inspection_detail_space_result_bad_img)
    ImageView myResultBad;

    @BindView(R.id.new_inspection_detail_space_device_list)
    RecyclerView myDeviceListRv;

    /**
     * Holds the description field and the photo grid. It is GONE until either result image is
     * tapped and stays visible after that.
     */
    @BindView(R.id.new_inspection_detail_space_error_info_layout)
    LinearLayout myErrorInfo;

    /**
     * Read only at submit time, and required only when the space status is "1". Text of spaces
     * alone passes, because TextUtils.isEmpty checks only the length.
     */
    @BindView(R.id.new_inspection_detail_space_error_desc_et)
    EditText myErrorDesEt;

    /**
     * Four-column grid of the space photos held in selImageList.
     */
    @BindView(R.id.new_inspction_detail_space_error_img_list)
    RecyclerView myImgsList;

    @BindView(R.id.new_inspection_detail_space_submit)
    TextView mySubmit;

    /**
     * Singleton bound to trace_mapView in initView. entityListener moves its marker on each
     * accepted fix.
     */
    private MapUtil mapUtil = null;

    @Override
    protected void initView() {
        // EventBus registration comes before the state 0 event posted at the end of this method,
        // so onEventRefresh in this same instance receives it and starts the 15 second location
        // loop and the step service. The details extra must parse to a bean, because its setters
        // are called right after parsing. Adapters are built here, and initListen attaches
        // listeners to spaceDeviceListAdapter, so it must already exist when that runs.
        RxBarUtils.setStatusBarColor(mContext, R.color.theme_color);
        //注册eventbus
        EventBus.getDefault().register(this);
        mapUtil = MapUtil.getInstance();
        mapUtil.init((MapView) findViewById(R.id.trace_mapView));
        myBackTv.setVisibility(View.INVISIBLE);
        mTitle.setText("空间巡检");
        mRight.setText("巡检轨迹");
        // Extra keys are case sensitive: "taskId" and "projectId" are read here, while the track
        // screen later receives the task id under "taskid".
        taskid = getIntent().getStringExtra("taskId");
        projectid = getIntent().getStringExtra("projectId");
        String jsonResult = getIntent().getStringExtra("details");
        detailBean = JSON.parseObject(jsonResult, NewInspectionDetailBean.class);
        // Written into the bean so savePointDetail sends both ids with the result.
        detailBean.setProjectId(projectid);
        detailBean.setTaskId(taskid);
        String spaceNo = detailBean.getSpaceNo();
        String spaceAddress = detailBean.getSpaceAddress();
        String spaceName = detailBean.getSpaceName();
        String spaceType = detailBean.getSpaceType();
        String spaceStandard = detailBean.getSpaceStandard();
        if (!TextUtils.isEmpty(spaceStandard)) {
            // split drops trailing empty strings, so "A;B;" gives two entries, while "A;;B" keeps
            // an empty middle entry that still shows as a row.
            String[] array = spaceStandard.split(";");
            List<String> list = Arrays.asList(array);
            // Copied into the existing list rather than replacing it. The adapter built in
            // initRecyclerview keeps a reference to standardlist, and Arrays.asList returns a
            // fixed-size view.
            if (standardlist != null) {
                standardlist.clear();
                standardlist.addAll(list);
            }
        }
        // devicelist receives the same DeviceListBean objects as the bean's equipment list, so
        // status, photo and description edits land on those objects. savePointDetail sets
        // devicelist back as the equipment list before posting.
        if (detailBean.getEquipments() != null && detailBean.getEquipments().size() > 0) {
            if (devicelist != null) {
                devicelist.clear();
                devicelist.addAll(detailBean.getEquipments());
            }
        }
        mySpaceCode.setText(spaceNo);
        mySpaceAddress.setText(spaceAddress);
        mySpaceName.setText(spaceName);
        mySpaceType.setText(spaceType);

        //巡检结果选择为空
        myResultGood.setSelected(false);
        // Only the UI starts with no choice. spaceStatus keeps whatever value the details JSON
        // carried until a result image is tapped.
        myResultBad.setSelected(false);
        myErrorInfo.setVisibility(View.GONE);
        initRecyclerview();
        initImagePicker();
        // initPhotoPick replaces selImageList with a new empty list and gives that list to the
        // photo adapter, so from here on the field and the adapter share one list.
        initPhotoPick();
        //请求一次鹰眼实时位置
        EventBus.getDefault().post(new Event_Change_TraceServer_Inspection(0));
    }

    /**
     * Both adapters get the activity's own lists. Edits to devicelist or standardlist, followed by
     * notifyDataSetChanged, are what the rows show.
     */
    private void initRecyclerview() {
        //空间的
        spaceDeviceListAdapter = new NewInspectionSpaceDeviceListAdapter(R.layout.adapter_device_list_layout, devicelist);
        // Routes onClickItem, onClickItemLook, onClickChild and onClickEdit from each device row
        // to this activity.
        spaceDeviceListAdapter.setChildClickListener(this);
        myDeviceListRv.setLayoutManager(new LinearLayoutManager(this));
        // Tells RecyclerView that changes to the items do not change the size of the list view
        // itself.
        myDeviceListRv.setHasFixedSize(true);
        myDeviceListRv.setAdapter(spaceDeviceListAdapter);
        //空间指引的
        standardListAdapter = new NewInspectionStandardListAdapter(R.layout.adapter_standard_list_layout, standardlist);
        myStandardListRv.setLayoutManager(new LinearLayoutManager(this));
        myStandardListRv.setHasFixedSize(true);
        myStandardListRv.setAdapter(standardListAdapter);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_new_inspection_detail);
    }

    @Override
    protected void initListen() {
        //空间巡检
        spaceDeviceListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Device status codes are "0" pass, "1" fail and "2" missing. Each tap writes the
                // code into the row bean after a bounds check on position, then redraws the list.
                // postInspectionResult later requires photos and a description for codes "1" and
                // "2".
                switch (view.getId()) {
                    case R.id.sapce_device_result1:
                        //合格
                        if (devicelist != null && devicelist.size() > position) {
                            devicelist.get(position).setEqStatus("0");
                        }
                        spaceDeviceListAdapter.notifyDataSetChanged();
                        break;
                    case R.id.sapce_device_result2:
                        //不合格
                        if (devicelist != null && devicelist.size() > position) {
                            devicelist.get(position).setEqStatus("1");
                        }
                        spaceDeviceListAdapter.notifyDataSetChanged();
                        break;
                    case R.id.sapce_device_result3:
                        //不存在
                        if (devicelist != null && devicelist.size() > position) {
                            devicelist.get(position).setEqStatus("2");
                        }
                        spaceDeviceListAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        //跟踪监听，获取鹰眼的最新定位点
        trackListener = new OnTrackListener() {

            @Override
            public void onLatestPointCallback(LatestPointResponse response) {

                // Handles a latest-point reply. A non-zero status, a missing point or a zero
                // coordinate ends it silently. Otherwise the converted map point becomes
                // CurrentLocation and is appended to the shared coordinates list.
                if (response.getStatus() != 0) {
                    return;
                }

                LatestPoint point = response.getLatestPoint();

                // The null test comes first, so getLocation is only called on a real point.
                if (null == point || CommonUtil.isZeroPoint(point.getLocation().getLatitude(), point.getLocation().getLongitude())) {
                    return;
                }

                LatLng currentLatLng = MapUtil.convertTrace2Map(point.getLocation());

                // The conversion can yield null, and nothing is stored then.
                if (null == currentLatLng) {
                    return;
                }

                // 存储原始轨迹点
                CurrentLocation.locTime = point.getLocTime();
                CurrentLocation.latitude = currentLatLng.latitude;
                CurrentLocation.longitude = currentLatLng.longitude;
                // InspectionProcessUtil.coordinates is static and shared. mListener below also
                // appends to it, and savePointDetail reads it to build the track. Nothing in this
                // class clears it.
                InspectionProcessUtil.coordinates.add(currentLatLng);
            }
        };

        entityListener = new OnEntityListener() {

            @Override
            public void onReceiveLocation(TraceLocation location) {
                // Only a status of 0 with a non-zero coordinate is used. The time string becomes a
                // timestamp for CurrentLocation, the point joins the shared coordinates list, a
                // toast shows the coordinates and the map marker moves.
                if (location.getStatus() == 0 && !CommonUtil.isZeroPoint(location.getLatitude(), location.getLongitude())) {

                    LatLng currentLatLng = MapUtil.convertTraceLocation2Map(location);

                    if (null == currentLatLng) {
                        return;
                    }

                    // 存储原始轨迹点
                    CurrentLocation.locTime = CommonUtil.toTimeStamp(location.getTime());
                    CurrentLocation.latitude = currentLatLng.latitude;
                    CurrentLocation.longitude = currentLatLng.longitude;
                    InspectionProcessUtil.coordinates.add(currentLatLng);
                    showToast("entityListener lat：" + currentLatLng.latitude + "lon：" + currentLatLng.longitude);
                    // The marker update is skipped while mapUtil is null.
                    if (null != mapUtil) {
                        mapUtil.updateStatus(currentLatLng, true);
                    }
                }
            }
        };

    }

    @OnClick({R.id.include_head_goback, R.id.new_inspection_detail_space_result_bad, R.id.new_inspection_detail_space_result_good, R.id.new_inspection_detail_space_submit, R.id.include_head_right})
    void onClickView(View view) {
        // Handles header, result and submit taps. The track screen gets the task id under the key
        // "taskid".
        switch (view.getId()) {
            case R.id.include_head_right:
                Intent intent = new Intent(mContext, NewInspectMapActivity.class);
                intent.putExtra("taskid", taskid);
                startActivity(intent);
                break;
            //返回
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
            //巡检空间结果 合格
            case R.id.new_inspection_detail_space_result_good:
                // Tapping the result that is already selected does nothing. Tapping the other one
                // swaps the selection and overwrites spaceStatus with "0" for good or "1" for bad.
                // Either choice shows the description and photo layout.
                if (myResultGood != null) {
                    if (!myResultGood.isSelected()) {
                        myResultGood.setSelected(true);
                        myResultBad.setSelected(false);
                        //显示异常描述及照片的布局
                        myErrorInfo.setVisibility(View.VISIBLE);
                        //巡检空间状态 0-合格，1-异常
                        detailBean.setSpaceStatus("0");
                    }
                }
                break;
            //巡检空间结果 不合格
            case R.id.new_inspection_detail_space_result_bad:
                if (myResultBad != null) {
                    if (!myResultBad.isSelected()) {
                        myResultGood.setSelected(false);
                        myResultBad.setSelected(true);
                        //显示异常描述及照片的布局
                        myErrorInfo.setVisibility(View.VISIBLE);
                        //巡检空间状态 0-合格，1-异常
                        detailBean.setSpaceStatus("1");
                    }
                }
                break;
            //提交空间结果
            case R.id.new_inspection_detail_space_submit:
                //进行提交操作
                saveInspectionDetail();
                break;

        }
    }

    /**
     * 提交保存该巡检点状况的信息
     */
    private void saveInspectionDetail() {
        //首先判断巡检结果
        if (TextUtils.isEmpty(detailBean.getSpaceStatus())) {
            // Checks run in a fixed order: a status is present, at least one photo, at least three
            // photos, then a description for status "1". Two photos, for example, stop at the
            // third check. With the picker capped at maxImgCount, the valid photo counts are three
            // or four.
            showToast("请填写空间巡查结果！");
        } else if (selImageList == null || selImageList.size() == 0) {
            showToast("请上传空间详情照片！");
        } else if (selImageList.size() < 3) {
            showToast("请上传3张空间详情照片！");
        } else {
            //巡检结果是不合格的，判断下描述
            if (TextUtils.equals("1", detailBean.getSpaceStatus())) {
                // The raw EditText text is stored without trimming.
                String trim = myErrorDesEt.getText().toString();
                if (TextUtils.isEmpty(trim)) {
                    showToast("请填写异常详情描述！");
                } else {
                    // Stored before the upload chain starts, so it is part of the bean that
                    // savePointDetail serializes.
                    detailBean.setSpaceDescription(trim);
                    postInspectionResult();
                }
            } else {
                postInspectionResult();
            }
        }
    }

    /**
     * 判断网络情况，将数据上传至服务器
     */
    private void postInspectionResult() {
        // Every device must have a status. Fail and missing devices also need at least one photo
        // and a non-empty description. The first device that breaks a rule shows its toast and
        // stops the submit, so each attempt reports one problem.
        if (devicelist != null && devicelist.size() > 0) {
            for (int i = 0; i < devicelist.size(); i++) {
                if (TextUtils.isEmpty(devicelist.get(i).getEqStatus())) {
                    showToast("请填写设备巡检结果！");
                    return;
                } else if (TextUtils.equals("1", devicelist.get(i).getEqStatus()) || TextUtils.equals("2", devicelist.get(i).getEqStatus())) {
                    //不合格或者不存在的必须要描述，拍照
                    if (devicelist.get(i).getImgs() == null || devicelist.get(i).getImgs().size() == 0) {
                        showToast("请上传设备照片！");
                        return;
                    } else {
                        if (TextUtils.isEmpty(devicelist.get(i).getEqDescription())) {
                            showToast("请填写设备备注说明！");
                            return;
                        }
                    }
                }
            }
            // Network is checked once here before the chain starts. uploadSpaceSinglePic and
            // savePointDetail check it again, and device uploads report failures through onError.
            if (RxNetUtils.isAvailable(mContext)) {
                //如果有网络就上传吧
                showPDialog();
                // The cursor starts at device 0. Each finished device moves it on by one, and
                // savePointDetail sets it back to -1 when the post returns.
                oldposition = 0;
                // A device with no photos passes an empty or null list, which uploadEquipSinglePic
                // handles by moving straight to the next device.
                uploadEquipSinglePic(devicelist.get(oldposition).getImgs(), oldposition);
            } else {
                // When offline, the error dialog opens. Its retry button calls onClickRetry, which
                // starts again from saveInspectionDetail.
                showNetErrorDialog(detailBean.getSpaceNo(), detailBean.getSpaceType(), detailBean.getSpaceAddress());
            }
        } else {
            // Without devices, status "0" or "1" uploads the space photos before saving.
            if (RxNetUtils.isAvailable(mContext)) {
                // Both recognised statuses take the same path. Any other non-empty status from the
                // details JSON just hides the progress dialog and sends nothing.
                if (TextUtils.equals("1", detailBean.getSpaceStatus())) {
                    showPDialog();
                    uploadSpaceSinglePic(selImageList);
                } else if (TextUtils.equals("0", detailBean.getSpaceStatus())) {
                    showPDialog();
                    uploadSpaceSinglePic(selImageList);
                } else {
                    hidePDialog();
                }
            } else {
                showNetErrorDialog(detailBean.getSpaceNo(), detailBean.getSpaceType(), detailBean.getSpaceAddress());
            }
        }
    }

    //含有长按删除的
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Used both as the permission request code for previewing space photos and as the activity
     * request code for picking them. Picking itself asks for permission under code 600.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Activity request code for device photo picks. onActivityResult pairs it with
     * temporaryListPosition to find the device.
     */
    public static final int REQUEST_ITEMCODE_SELECT = 200;
    public static final int REQUEST_ITEMCODE_PREVIEW = 201;
    /**
     * Holds the last batch the picker returned for the space grid.
     */
    private ArrayList<ImageItem> images = new ArrayList<>();//点击拍照的照片
    private ImagePickerWithDeleteAdapter adapter;
    /**
     * Upper bound for the space photos and for the photos of each device. The picker limit is set
     * to this value minus the photos already held.
     */
    private int maxImgCount = 4;//允许选择图片最大数,和长按删除的图片选择器有关
    /**
     * Fed with standardlist in initRecyclerview.
     */
    private NewInspectionStandardListAdapter standardListAdapter;//空间巡查 数据
    /**
     * Fed with devicelist. Its row callbacks reach this activity through ChildClickListener.
     */
    private NewInspectionSpaceDeviceListAdapter spaceDeviceListAdapter;//空间巡查的设备 数据
    /**
     * Shared with the photo adapter after initPhotoPick. The handler swaps each entry's path for
     * its watermarked copy, and uploadSpaceSinglePic uploads from this list.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>(); //当前选择的所有图片
    private SubmitErrorDialog submitErrorDialog;//提交出错的弹窗
    /**
     * Only assigned here, so every picked photo gets the name ",".
     */
    private String address = "";//点击拍照加个地址，目前没地址
    /**
     * Date and time parts of the watermark. One Date is formatted by both, so the two labels
     * agree.
     */
    private SimpleDateFormat spDate = new SimpleDateFormat("yyyy.MM.dd");
    private SimpleDateFormat spTime = new SimpleDateFormat("HH:mm:ss");

    /**
     * 空间规定
     */
    private List<String> standardlist = new ArrayList<>();
    /**
     * 空间提出的设备
     */
    private List<DeviceListBean> devicelist = new ArrayList<>();
    /**
     * 空间基本信息
     */
    private NewInspectionDetailBean detailBean;

    /**
     * Set by onClickItem before the permission and picker flow, because onActivityResult receives
     * only the request code and must know which device row and photo slot the result is for.
     */
    private int temporaryListPosition = 0;
    private int temporaryItemPositon = 0;

    //多图上传时候使用的list，都上传完毕追加到这里
    private List<String> imgUrlList = new ArrayList<>();
    /**
     * Joined space photo keys, each followed by ';'. It is copied into detailBean before the final
     * post.
     */
    private String resultImgPath = "";
    private String taskid = "";
    private String projectid = "";
    /**
     * Index of the device whose photos are uploading, or -1 when no submit is running.
     */
    private int oldposition = -1;

    private void initImagePicker() {
        // Configures the shared ImagePicker singleton: Glide loading, a camera button and no
        // cropping. onActivityResult relies on the picker's result code and extra names.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader2());//设置图片加载器
        imagePicker.setShowCamera(true);//显示拍照按钮
        imagePicker.setCrop(false);//不裁剪
        imagePicker.setSaveRectangle(true);//是否按矩形区域保存
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);//裁剪框的形状
        imagePicker.setFocusWidth(800);//裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);//裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(800);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(800);//保存文件的高度。单位像素
    }


    private void initPhotoPick() {
        // The delete listener removes the tapped photo after a bounds check and redraws. The click
        // listener asks for camera and storage first. A tap on an existing photo opens a full-size
        // preview, and a tap on the add tile opens the picker with the remaining slot count.
        selImageList = new ArrayList<>();
        // The adapter gets the same list object and the four-photo maximum.
        adapter = new ImagePickerWithDeleteAdapter(mContext, selImageList, maxImgCount);
        adapter.setOnItemChildViewClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemChildViewClickListener() {
            @Override
            public void onItemChildViewClick(View view, int position) {
                if (selImageList != null && selImageList.size() > position) {
                    selImageList.remove(position);
                }
                // The same list is handed back before the redraw, so adapter and field stay one
                // list.
                adapter.setImages(selImageList);
                adapter.notifyDataSetChanged();
            }
        });

        adapter.setOnItemClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // IMAGE_ITEM_ADD is the position the adapter reports for its add tile. Any other
                // position is an existing photo.
                if (position != IMAGE_ITEM_ADD) {
                    //照相的权限
                    AndPermission.with(mContext)
                            .requestCode(REQUEST_CODE_SELECT)
                            .permission(PermissionsConfig.CAMERA
                                    , PermissionsConfig.STORAGE)
                            .rationale(new RationaleListener() {
                                @Override
                                public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                    // Shown when the permission library asks for a rationale
                                    // before requesting again.
                                    PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                                }
                            })
                            .callback(new PermissionListener() {

                                @Override
                                public void onSucceed(int requestCode, List<String> grantPermissions) {

                                    // Continues only if the camera and storage permissions are
                                    // held. Otherwise the never-ask dialog is shown.
                                    if (AndPermission.hasPermission(mContext, PermissionsConfig.CAMERA) && AndPermission.hasPermission(mContext, PermissionsConfig.STORAGE)) {
                                        switch (requestCode) {

                                            case REQUEST_CODE_SELECT: {
                                                //选择后的大图浏览
                                                ArrayList<String> imgList = new ArrayList<>();
                                                // Builds the preview list from every current path.
                                                // After watermarking these are the cache-folder
                                                // copies. The preview opens at the tapped position.
                                                if (selImageList != null && selImageList.size() > 0) {
                                                    for (int i = 0; i < selImageList.size(); i++) {
                                                        imgList.add(selImageList.get(i).path);
                                                    }
                                                }
                                                // The tapped view's drawing cache supplies the
                                                // thumbnail for the scale-up transition.
                                                view.setDrawingCacheEnabled(true);
                                                Bitmap bitmap = view.getDrawingCache();
                                                ActivityOptionsCompatICS options = ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(view, bitmap, 0, 0);
                                                Intent intent = ShowOriginPicActivity.getPageIntent(mContext, imgList, position, "");
                                                ActivityCompatICS.startActivity(mContext, intent, options.toBundle());
                                            }
                                            break;
                                        }
                                    } else {
                                        PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                    }

                                }

                                @Override
                                public void onFailed(int requestCode, List<String> deniedPermissions) {
                                    // A permanently denied permission gets the settings hint. An
                                    // ordinary denial gets the incomplete-feature alert.
                                    if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                                        PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                    } else {
                                        switch (requestCode) {

                                            case REQUEST_CODE_SELECT: {
                                                showIncompleteAlertDialog(mContext, "拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                            }
                                            break;
                                        }
                                    }
                                }
                            })
                            .start();
                } else {
                    //照相的权限
                    AndPermission.with(mContext)
                            .requestCode(600)
                            .permission(PermissionsConfig.CAMERA
                                    , PermissionsConfig.STORAGE)
                            .rationale(new RationaleListener() {
                                @Override
                                public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                    PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                                }
                            })
                            .callback(new PermissionListener() {

                                @Override
                                public void onSucceed(int requestCode, List<String> grantPermissions) {
                                    if (AndPermission.hasPermission(mContext, PermissionsConfig.CAMERA) && AndPermission.hasPermission(mContext, PermissionsConfig.STORAGE)) {
                                        switch (requestCode) {
                                            case 600: {
                                                // An empty grid allows four picks, and three held
                                                // photos allow one.
                                                ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                                                Intent intent = new Intent(mContext, ImageGridActivity.class);
                                                intent.putExtra("TAKE", true);
                                                // The result comes back to onActivityResult under
                                                // REQUEST_CODE_SELECT.
                                                startActivityForResult(intent, REQUEST_CODE_SELECT);
                                            }
                                            break;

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
                                        switch (requestCode) {
                                            case 600: {
                                                showIncompleteAlertDialog(mContext, "拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                            }
                                            break;
                                        }
                                    }
                                }
                            })
                            .start();
                }
            }
        });
        // Four columns, matching the four-photo limit.
        myImgsList.setLayoutManager(new GridLayoutManager(mContext, 4));
        myImgsList.setHasFixedSize(true);
        myImgsList.setAdapter(adapter);
    }

    //含长按删除器的
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the picker's RESULT_CODE_ITEMS is handled, so a cancelled or other result changes
        // nothing. Space picks are added to selImageList, and device picks to the current device's
        // list, before watermarking.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    // The grid is shown once a batch arrives.
                    myImgsList.setVisibility(View.VISIBLE);
                    // The size check uses the count before adding. The picker limit was set to the
                    // free slots, so 1 photo held leaves 3 to pick. Each returned photo is
                    // watermarked, and its path is written to its own slot of selImageList.
                    if (selImageList != null && selImageList.size() < 4) {
                        // Adding first puts the new photos in the last images.size() slots, which
                        // the watermark loop below targets.
                        selImageList.addAll(images);
                        for (int i = 0; i < images.size(); i++) {
                            ImageItem imageItem = images.get(i);
                            // Each photo gets the pick time and the name built from address.
                            imageItem.setAddTime(System.currentTimeMillis());
                            if (TextUtils.isEmpty(address)) {
                                imageItem.setName(address + ",");
                            } else {
                                imageItem.setName(address + ",");
                            }
                        }
                        //处理图片加水印
                        for (int i = 0; i < images.size(); i++) {
                            // With one photo held and two picked, the size becomes 3, so the two
                            // paths go to slots 3-2+0=1 and 3-2+1=2. Watermarking runs here on the
                            // calling thread, and the path swap happens when the handler message
                            // is processed.
                            sendHandlerPic(images.get(i).path, selImageList.size() - images.size() + i);
                        }
                    } else {
                        // Reached when four photos are already held, and the batch is dropped.
                        showToast("只能选择4张图片哦~");
                    }
                }

            } else if (data != null && requestCode == REQUEST_ITEMCODE_SELECT) {
                // The device's photo list must be non-null, because new items are appended to it
                // directly. The watermark request carries the first returned path and the slot
                // index that onClickItem recorded.
                ArrayList<ImageItem> itemImages = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (itemImages != null) {
                    if (devicelist != null && devicelist.size() > temporaryListPosition) {
                        ArrayList<ImageItem> tempianswerDpic = devicelist.get(temporaryListPosition).getImgs();
                        tempianswerDpic.addAll(itemImages);
                        devicelist.get(temporaryListPosition).setImgs(tempianswerDpic);
                    }
                    //处理图片加水印
                    sendHandlerPicItem(itemImages.get(0).path, temporaryItemPositon, temporaryListPosition);
                } else {
                    showToast("只能选择4张图片哦~");
                }

            }
        }
    }

    /**
     * Created during field setup, so it runs on the activity's thread. Messages from the watermark
     * helpers are queued and update the lists after onActivityResult returns. what 1 updates a
     * space photo and what 2 updates a device photo.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //长按小图片添加
                case 1:
                    // Bundle keys must match those written by sendHandlerPic: "imgPath" and
                    // "position".
                    Bundle data1 = msg.getData();
                    String pic_path = data1.getString("imgPath", "");
                    int positon = data1.getInt("position");
                    if (!TextUtils.isEmpty(pic_path)) {
                        if (!TextUtils.isEmpty(pic_path)) {
                            // The stored path is replaced, so uploads and previews use the
                            // watermarked file. An empty path leaves the original.
                            selImageList.get(positon).setPath(pic_path);
                        }
                        adapter.setImages(selImageList);
                        adapter.notifyDataSetChanged();
                    }
                    break;

                //子项图片添加
                case 2:
                    Bundle data2 = msg.getData();
                    String pic_path2 = data2.getString("imgPath", "");
                    // Keys "listposition" and "itemposition" must match those written by
                    // sendHandlerPicItem.
                    int listPositon = data2.getInt("listposition");
                    int itemPositon = data2.getInt("itemposition");
                    if (!TextUtils.isEmpty(pic_path2)) {
                        if (!TextUtils.isEmpty(pic_path2)) {
                            if (devicelist != null && devicelist.size() > listPositon && devicelist.get(listPositon).getImgs() != null && devicelist.get(listPositon).getImgs().size() >= itemPositon) {
                                ArrayList<ImageItem> imgs = devicelist.get(listPositon).getImgs();
                                // The device keeps the same ImageItem objects, so setting the path
                                // on the item updates the row. setImgs writes back the same list.
                                imgs.get(itemPositon).setPath(pic_path2);
                                devicelist.get(listPositon).setImgs(imgs);
                            }
                        }
                        // Redraws the device list so the row shows the new file.
                        spaceDeviceListAdapter.notifyDataSetChanged();
                    }
                    break;

            }
        }
    };

    /**
     * 压缩图片并加上姓名、日期、时间水印，再交给handler更新
     *
     * @param path 路径
     * @param i    这里是positon
     */
    private void sendHandlerPic(String path, int i) {

        // Compresses, decodes, stamps a label of the stored name plus the date and a second label
        // with the time, saves a PNG to the cache folder, then posts a what=1 message with the
        // path and slot. All of this runs on the calling thread.
        File compressedImageFile = CompressHelper.getDefault(mContext).compressToFile(new File(path));
        String savePath = compressedImageFile.getAbsolutePath();
        Bitmap bitmapMessage = BitmapFactory.decodeFile(savePath);
        // With no stored name, the first label is a space followed by the date.
        String sName = SPUtils.getString("tName", "");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String creatDate2 = spDate.format(curDate);
        String creatTime2 = spTime.format(curDate);
        String all = sName + " " + creatDate2;
        // drawCenterLable receives the name-and-date line and the time line as two labels.
        bitmapMessage = ImageUtil.drawCenterLable(mContext, bitmapMessage, all, creatTime2);

        String imgUpLoadPath = savePath;
        // The cache folder from RxFileUtils holds the watermarked copies.
        File targetFileDir = RxFileUtils.getCecheFolder(mContext);

        long current = System.currentTimeMillis();
        // The file is placed inside the cache folder, named by the millisecond time, so folder /c
        // and time 123 give /c/123.png.
        boolean isSaveSuccess = RxImageUtils.save(bitmapMessage, targetFileDir.getAbsolutePath() + File.separator + current + ".png", Bitmap.CompressFormat.PNG);
        if (isSaveSuccess) {
            imgUpLoadPath = targetFileDir.getAbsolutePath() + File.separator + current + ".png";
        } else {
            // If saving fails, the compressed file without the watermark is used, so the list
            // entry still points at a real file.
            imgUpLoadPath = savePath;
        }
        // Posting through the handler puts the list update on its queue instead of changing the
        // list during this call.
        Message message = new Message();
        message.what = 1;
        Bundle data = new Bundle();
        data.putString("imgPath", imgUpLoadPath);
        data.putInt("position", i);
        message.setData(data);
        handler.sendMessage(message);
    }

    private void sendHandlerPicItem(String path, int positon, int listPositon) {
        // Same steps as sendHandlerPic, but the message has what=2 and carries both the device row
        // and the photo slot, so handleMessage updates that device's photo list.
        File compressedImageFile = CompressHelper.getDefault(mContext).compressToFile(new File(path));
        String savePath = compressedImageFile.getAbsolutePath();
        Bitmap bitmapMessage = BitmapFactory.decodeFile(savePath);
        String sName = SPUtils.getString("tName", "");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String creatDate2 = spDate.format(curDate);
        String creatTime2 = spTime.format(curDate);
        String all = sName + " " + creatDate2;
        bitmapMessage = ImageUtil.drawCenterLable(mContext, bitmapMessage, all, creatTime2);

        String imgUpLoadPath = savePath;
        File targetFileDir = RxFileUtils.getCecheFolder(mContext);
        long current = System.currentTimeMillis();
        boolean isSaveSuccess = RxImageUtils.save(bitmapMessage, targetFileDir.getAbsolutePath() + File.separator + current + ".png", Bitmap.CompressFormat.PNG);
        if (isSaveSuccess) {
            imgUpLoadPath = targetFileDir.getAbsolutePath() + File.separator + current + ".png";
        } else {
            imgUpLoadPath = savePath;
        }

        Message message = new Message();
        message.what = 2;
        Bundle data = new Bundle();
        data.putString("imgPath", imgUpLoadPath);
        data.putInt("listposition", listPositon);
        data.putInt("itemposition", positon);
        message.setData(data);
        handler.sendMessage(message);
    }

    /**
     * 子项的添加照片的接口
     *
     * @param view   无用
     * @param i      子项 的positon(四张图片)
     * @param listId 整个list的positon
     */
    @Override
    public void onClickItem(View view, int i, int listId) {
        // Stored before the asynchronous flow, because the picker result carries only the request
        // code.
        temporaryItemPositon = i;
        temporaryListPosition = listId;
        // Uses permission request code 600, the same as the space add tile. Each request has its
        // own callback object, so the two do not mix.
        AndPermission.with(mContext)
                .requestCode(600)
                .permission(PermissionsConfig.CAMERA
                        , PermissionsConfig.STORAGE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                    }
                })
                .callback(new PermissionListener() {

                    @Override
                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                        if (AndPermission.hasPermission(mContext, PermissionsConfig.CAMERA) && AndPermission.hasPermission(mContext, PermissionsConfig.STORAGE)) {
                            switch (requestCode) {
                                case 600: {
                                    // The selection limit comes from this device's photo count, so 3
                                    // device photos leave 1 slot for this device.
                                    ImagePicker.getInstance().setSelectLimit(maxImgCount - devicelist.get(listId).getImgs().size());
                                    Intent intent = new Intent(mContext, ImageGridActivity.class);
                                    intent.putExtra("TAKE", true);
                                    // The result returns under REQUEST_ITEMCODE_SELECT and is
                                    // matched to the row through temporaryListPosition.
                                    startActivityForResult(intent, REQUEST_ITEMCODE_SELECT);
                                }
                                break;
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
                            switch (requestCode) {
                                case 600: {
                                    showIncompleteAlertDialog(mContext, "拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                }
                                break;
                            }
                        }
                    }
                })
                .start();

    }

    /**
     * 子项的图片查看
     *
     * @param view
     * @param po
     * @param listPositon 图片list 的index
     */
    @Override
    public void onClickItemLook(View view, int po, int listPositon) {
        // Opens a full-size preview of one device's photos at index po. A row index past the end
        // of the list does nothing.
        if (devicelist != null && devicelist.size() > listPositon) {
            ArrayList<ImageItem> tempImgs = devicelist.get(listPositon).getImgs();
            AndPermission.with(mContext)
                    .requestCode(REQUEST_CODE_SELECT)
                    .permission(PermissionsConfig.CAMERA
                            , PermissionsConfig.STORAGE)
                    .rationale(new RationaleListener() {
                        @Override
                        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                            PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                        }
                    })
                    .callback(new PermissionListener() {

                        @Override
                        public void onSucceed(int requestCode, List<String> grantPermissions) {

                            if (AndPermission.hasPermission(mContext, PermissionsConfig.CAMERA) && AndPermission.hasPermission(mContext, PermissionsConfig.STORAGE)) {
                                switch (requestCode) {

                                    case REQUEST_CODE_SELECT: {
                                        //选择后的大图浏览
                                        ArrayList<String> imgList = new ArrayList<>();
                                        if (tempImgs != null && tempImgs.size() > 0) {
                                            for (int i = 0; i < tempImgs.size(); i++) {
                                                imgList.add(tempImgs.get(i).path);
                                            }
                                        }
                                        view.setDrawingCacheEnabled(true);
                                        Bitmap bitmap = view.getDrawingCache();
                                        ActivityOptionsCompatICS options = ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(view, bitmap, 0, 0);
                                        // The preview list holds every photo path of that device
                                        // and opens at the tapped index.
                                        Intent intent = ShowOriginPicActivity.getPageIntent(mContext, imgList, po, "");
                                        ActivityCompatICS.startActivity(mContext, intent, options.toBundle());
                                    }
                                    break;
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
                                switch (requestCode) {

                                    case REQUEST_CODE_SELECT: {
                                        showIncompleteAlertDialog(mContext, "拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                    }
                                    break;
                                }
                            }
                        }
                    })
                    .start();
        }
    }

    /**
     * 子项图片删除
     *
     * @param i      子项的positon
     * @param listid list 的positon
     */
    @Override
    public void onClickChild(View view, int i, int listid) {
        // Both indexes are checked before removal, so taps that point past a shorter list are
        // ignored.
        if (devicelist != null && devicelist.size() > listid && devicelist.get(listid).getImgs() != null && devicelist.get(listid).getImgs().size() > i) {
            devicelist.get(listid).getImgs().remove(i);
            spaceDeviceListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 描述点击
     *
     * @param listId      list 的index
     * @param description 描述
     */
    @Override
    public void onClickEdit(int listId, String description) {
        if (devicelist != null && devicelist.size() > listId) {
            // postInspectionResult requires this stored description for fail and missing devices.
            devicelist.get(listId).setEqDescription(description);
        }
    }

    /*****************新增的上传照片**************************/

    /**
     * 上传照片
     *
     * @param imgsList
     * @param position 整个list的positon
     */
    private void uploadEquipSinglePic(ArrayList<ImageItem> imgsList, int position) {
        // Uploads one device's photos, then moves the chain on. Local paths are compressed and
        // posted, while paths starting with "http" become keys without a request. When the key
        // count equals the photo count, the keys are joined into the device's image address,
        // oldposition advances, and the next device runs, or uploadSpaceSinglePic after the last
        // one. With two devices where only device 0 has two photos, the second reply finishes
        // device 0, device 1 takes the empty branch, and the space upload starts.
        if (imgsList != null && imgsList.size() > 0) {
            // Old keys are cleared, so keys from an earlier submit are not counted toward this
            // one.
            if (devicelist.get(position).getImgurl() != null) {
                devicelist.get(position).getImgurl().clear();
            }
            for (int i = 0; i < imgsList.size(); i++) {
                String path = imgsList.get(i).path;
                if (!path.startsWith("http")) {
                    String uuname = SPUtils.getString("username", "");
                    String accessKey = SPUtils.getString("accessKey", "");
                    File compressedImageFile = CompressHelper.getDefault(this).compressToFile(new File(path));
                    String savePath = compressedImageFile.getAbsolutePath();
                    // Each photo is a separate request, with the file under "signPhoto" and the
                    // stored username and access key as form fields. Replies can arrive in any
                    // order, so keys are stored in reply order.
                    OkHttpUtils.post()
                            .url(Constants.upload_pic)
                            .addFile("signPhoto", savePath, new File(savePath))
                            .addParams("username", uuname)
                            .addParams("accessKey", accessKey)
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    // A failure on any one photo hides the dialog and ends the
                                    // chain, since nothing advances oldposition after it.
                                    hidePDialog();
                                    LogUtils.e(e.getMessage());
                                    showToast("上传图片失败");
                                }

                                @Override
                                public void onResponse(String repsoneInfo, int id) {
                                    // The reply must be non-empty, valid JSON before it is mapped
                                    // to ResultPicEntity.
                                    if (!TextUtils.isEmpty(repsoneInfo) && BaseActivity.isGoodJson(repsoneInfo)) {
                                        ResultPicEntity result = GsonUtil.GsonToBean(repsoneInfo, ResultPicEntity.class);
                                        String resCode = result.getResCode();
                                        String resMsg = result.getResMsg();
                                        if ("0".equals(resCode)) {
                                            ResultPicEntity.NumBean obj = result.getObj();
                                            if (obj != null) {
                                                String photoPath = obj.getPhotoPath();
                                                String successCount = obj.getSuccessCount();
                                                if (!TextUtils.isEmpty(photoPath)) {
                                                    //去掉末尾一个字符得到OSS地址
                                                    photoPath = photoPath.substring(0, photoPath.length() - 1);
                                                    //积累图片OSS key地址，最后一并传服务器
                                                    devicelist.get(position).getImgurl().add(photoPath);

                                                }
                                                // Only the reply that brings the count level with
                                                // the photos joins the keys and advances the chain,
                                                // so each device finishes once.
                                                if (devicelist.get(position).getImgurl() != null && devicelist.get(position).getImgurl().size() == imgsList.size()) {
                                                    StringBuilder stringBuilder = new StringBuilder();
                                                    for (String mOssKey : devicelist.get(position).getImgurl()) {
                                                        stringBuilder.append(mOssKey);
                                                        stringBuilder.append(";");
                                                    }
                                                    // Keys k1 and k2 give "k1;k2;".
                                                    String spaceImgAddress = stringBuilder.toString();
                                                    devicelist.get(position).setEqImgAddress(spaceImgAddress);
                                                    // The cursor moves before the recursive call, so the
                                                    // next call reads the next device.
                                                    oldposition++;
                                                    if (position == devicelist.size() - 1) {
                                                        //完成说明设备都有对应的地址了
                                                        uploadSpaceSinglePic(selImageList);
                                                    } else {
                                                        // The guard keeps the cursor from indexing past the
                                                        // list.
                                                        if (oldposition < devicelist.size()) {
                                                            uploadEquipSinglePic(devicelist.get(oldposition).getImgs(), oldposition);
                                                        }
                                                    }

                                                }
                                                // Checked after the completion step, so a "0" count
                                                // shows its toast even after the chain has moved on.
                                                if ("0".equals(successCount)) {
                                                    hidePDialog();
                                                    showToast("其中有图片上传失败！");
                                                }
                                            } else {
                                                hidePDialog();
                                                showToast(resMsg);
                                            }
                                        } else if (TextUtils.equals("1", resCode)) {
                                            hidePDialog();
                                            showLoginDialog(mContext);
                                        } else {
                                            hidePDialog();
                                            showToast(resMsg);
                                        }
                                    } else {
                                        hidePDialog();
                                        showToast("上传图片失败");
                                    }

                                }

                            });
                } else {
                    LogUtils.w("截止前： " + path);
                    // The key starts six characters after "images/" begins, so it keeps the slash:
                    // a path ending in images/a.jpg yields /a.jpg. If "images/" is absent, indexOf
                    // gives -1 and the key starts at index 5.
                    String httpPath = path.substring(path.indexOf("images/") + 6, path.length());
                    devicelist.get(position).getImgurl().add(httpPath);
                    // Remote keys are added during the loop, so when every photo is remote the
                    // check passes on the last one without any request.
                    if (devicelist.get(position).getImgurl() != null && devicelist.get(position).getImgurl().size() == imgsList.size()) {
                        StringBuilder stringBuilder = new StringBuilder();
                        for (String mOssKey : devicelist.get(position).getImgurl()) {
                            stringBuilder.append(mOssKey);
                            stringBuilder.append(";");
                        }
                        String spaceImgAddress = stringBuilder.toString();
                        devicelist.get(position).setEqImgAddress(spaceImgAddress);
                        oldposition++;
                        if (position == devicelist.size() - 1) {
                            //完成说明设备都有对应的地址了
                            uploadSpaceSinglePic(selImageList);
                        } else {
                            if (oldposition < devicelist.size()) {
                                uploadEquipSinglePic(devicelist.get(oldposition).getImgs(), oldposition);
                            }
                        }

                    }
                }
            }
        } else {
            // A device with no photos only advances the cursor. Once past the end of the list, the
            // space upload starts as well.
            oldposition++;
            if (position == devicelist.size() - 1) {
                //完成说明设备都有对应的地址了
                uploadSpaceSinglePic(selImageList);
            } else {
                if (oldposition < devicelist.size()) {
                    uploadEquipSinglePic(devicelist.get(oldposition).getImgs(), oldposition);
                } else {
                    uploadSpaceSinglePic(selImageList);
                }
            }
        }


    }

    /**
     * 提交 巡检照片
     *
     * @param imgsList
     */
    private void uploadSpaceSinglePic(ArrayList<ImageItem> imgsList) {
        // Cleared on each call, so each attempt counts space keys from zero.
        if (imgUrlList != null) {
            imgUrlList.clear();
        }
        if (RxNetUtils.isAvailable(mContext)) {
            // imgsList must be non-null. saveInspectionDetail has already required at least three
            // entries.
            for (int i = 0; i < imgsList.size(); i++) {
                String path = imgsList.get(i).path;
                // Photos that already have a remote path are not uploaded again.
                if (!path.startsWith("http")) {
                    String uuname = SPUtils.getString("username", "");
                    String accessKey = SPUtils.getString("accessKey", "");
                    File compressedImageFile = CompressHelper.getDefault(this).compressToFile(new File(path));
                    String savePath = compressedImageFile.getAbsolutePath();
                    OkHttpUtils.post()
                            .url(Constants.upload_pic)
                            .addFile("signPhoto", savePath, new File(savePath))
                            .addParams("username", uuname)
                            .addParams("accessKey", accessKey)
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    hidePDialog();
                                    LogUtils.e(e.getMessage());
                                    showToast("上传图片失败");
                                }

                                @Override
                                public void onResponse(String repsoneInfo, int id) {
                                    LogUtils.w(repsoneInfo);
                                    if (!TextUtils.isEmpty(repsoneInfo) && BaseActivity.isGoodJson(repsoneInfo)) {
                                        ResultPicEntity result = GsonUtil.GsonToBean(repsoneInfo, ResultPicEntity.class);
                                        String resCode = result.getResCode();
                                        String resMsg = result.getResMsg();
                                        if ("0".equals(resCode)) {
                                            ResultPicEntity.NumBean obj = result.getObj();
                                            if (obj != null) {
                                                String url = obj.getPhotoPath();
                                                String successCount = obj.getSuccessCount();
                                                if (!TextUtils.isEmpty(url)) {
                                                    //去掉末尾一个字符得到OSS地址
                                                    url = url.substring(0, url.length() - 1);
                                                    //原始key的地址
                                                    imgUrlList.add(url);

                                                }
                                                LogUtils.e("上传图片后获得地址：" + url);


                                                // Three photos with keys k1, k2 and k3 become
                                                // "k1;k2;k3;". savePointDetail runs once, from
                                                // whichever reply or remote path completes the set.
                                                if (imgUrlList != null && imgUrlList.size() == imgsList.size()) {

                                                    //拼接地址
                                                    StringBuilder stringBuilder = new StringBuilder();
                                                    for (String mOssKey : imgUrlList) {
                                                        stringBuilder.append(mOssKey);
                                                        stringBuilder.append(";");
                                                    }
                                                    String spaceImgAddress = stringBuilder.toString();
                                                    resultImgPath = spaceImgAddress;
                                                    detailBean.setSpaceImgAddress(resultImgPath);
                                                    //提交结果
                                                    savePointDetail();
                                                }
                                                if ("0".equals(successCount)) {
                                                    hidePDialog();
                                                    showToast("其中有图片上传失败！");
                                                }
                                            } else {
                                                hidePDialog();
                                                showToast(resMsg);
                                            }

                                        } else if (TextUtils.equals("1", resCode)) {
                                            hidePDialog();
                                            showLoginDialog(mContext);
                                        } else {
                                            hidePDialog();
                                            showToast(resMsg);
                                        }
                                    } else {
                                        hidePDialog();
                                        showToast("上传图片失败");
                                    }
                                }
                            });
                } else {
                    LogUtils.w("截止前： " + path);
                    // Same key rule as in uploadEquipSinglePic, keeping the leading slash.
                    String httpPath = path.substring(path.indexOf("images/") + 6, path.length());
                    imgUrlList.add(httpPath);
                    if (imgUrlList != null && imgUrlList.size() == imgsList.size()) {
                        //拼接地址
                        StringBuilder stringBuilder = new StringBuilder();
                        for (String mOssKey : imgUrlList) {
                            stringBuilder.append(mOssKey);
                            stringBuilder.append(";");
                        }
                        String spaceImgAddress = stringBuilder.toString();
                        resultImgPath = spaceImgAddress;
                        LogUtils.e("trace=====拼接的地址：" + resultImgPath);
                        detailBean.setSpaceImgAddress(resultImgPath);
                        //提交结果
                        savePointDetail();
                    }
                }
            }
        } else {
            // When offline here, no photo is sent, the dialog is hidden and a toast asks to check
            // the network.
            hidePDialog();
            showToast("请检查网络设置");
        }
    }

    /**
     * 多图上传的时候先上传完了图片，最后一张回调的时候提交结果
     */
    private void savePointDetail() {
        // Fills the bean and posts it as JSON. The track is the shared coordinate list when it
        // holds two or more points; otherwise it is the "inspectCoordinates" string cached by
        // ACache. Steps come from InspectionProcessUtil.mSteps. The device list, username and
        // access key are set, and Gson serializes the whole bean, including the photo addresses
        // set by the upload chain.
        final String userName = SPUtils.getString("username", "");
        final String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(mContext)) {
            String insTrack = "";
            List<InspectionProcess.coordinate> points = new ArrayList<>();
            int addStep = InspectionProcessUtil.mSteps;
            // A single point is not sent as a track, so one fix falls back to the cached string.
            if (InspectionProcessUtil.coordinates != null && InspectionProcessUtil.coordinates.size() >= 2) {
                for (int i = 0; i < InspectionProcessUtil.coordinates.size(); i++) {
                    points.add(new InspectionProcess.coordinate(InspectionProcessUtil.coordinates.get(i).latitude, InspectionProcessUtil.coordinates.get(i).longitude));
                }
                // Removes every backslash from the serialized array of coordinate objects.
                insTrack = JSON.toJSONString(points).replace("\\", "");
            } else {
                insTrack = ACache.get(mContext).getAsString("inspectCoordinates");
            }
            detailBean.setInsTrack(insTrack);
            detailBean.setInsSteps(addStep);
            // Puts the edited device list, with each device's image address, into the posted bean.
            detailBean.setEquipments(devicelist);
            detailBean.setUsername(userName);
            detailBean.setAccessKey(accessKey);
            Gson gson = new Gson();
            String json = gson.toJson(detailBean);
            OkHttpUtils.postString().url(Constants.inspection_2022_post_task_result)
                    .content(json)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // The cursor is reset on both outcomes, which marks the submit as
                            // finished.
                            oldposition = -1;
                            hidePDialog();
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            oldposition = -1;
                            hidePDialog();
                            LogUtils.w(response);
                            // An empty or non-JSON reply only hides the progress dialog, with no
                            // toast.
                            if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                                JSONObject object = JSON.parseObject(response);
                                String resCode = object.getString("resCode");
                                String resMsg = object.getString("resMsg");
                                // On success, trace states 2 and 4 and a task-change event are
                                // posted, then the screen closes. This activity's own
                                // onEventRefresh stops the location loop for state 2, and state 4
                                // matches none of its branches.
                                if (TextUtils.equals("0", resCode)) {
                                    showToast(resMsg);
                                    EventBus.getDefault().post(new Event_Change_TraceServer_Inspection(2));
                                    EventBus.getDefault().post(new Event_Change_TraceServer_Inspection(4));
                                    EventBus.getDefault().post(new Event_Change_NewInspectionTask(true));
                                    finish();
                                    backOutAnimation();
                                } else if (TextUtils.equals("1", resCode)) {
                                    // resCode "1" opens the login dialog and leaves the screen
                                    // open.
                                    showLoginDialog(mContext);
                                } else {
                                    showToast(resMsg);
                                }
                            }
                        }
                    });
        } else {
            hidePDialog();
            showToast("请检查网络设置");
        }

    }

    /**
     * 设备状态变化的话切换定位模式（省电模式）
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(Event_Change_TraceServer_Inspection event) {
        // States below 2 start the loop at a 15 second interval and call setupStepService. States
        // 2 and 3 stop the loop, and state 5 also stops the step service. State 4 and anything
        // above 5 are ignored. Each state below 2 creates a new runnable and binds again.
        int tracestate = event.getTracestate();
        if (tracestate == 2 || tracestate == 3) {
            stopRealTimeLoc();
        } else if (tracestate < 2) {
            startRealTimeLoc(15);//实时位置上传
            setupStepService();
        } else if (tracestate == 5) {
            stopRealTimeLoc();
            stopService(Stepintent);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus, stops the loop, then unregisters and stops the location
        // client if one was made. It unbinds only if bindService reported success. The started
        // step service is stopped only by trace state 5.
        super.onDestroy();
        //注销eventbus
        EventBus.getDefault().unregister(this);
        // The loop stops before the client does, so no queued run calls the client afterwards.
        stopRealTimeLoc();
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(mListener);
            mLocClient.stop();
        }
        if (isBind) {
            unbindService(conn);
        }
    }

    /*=================计步service============================*/
    private Intent Stepintent;
    /**
     * On connect, it logs the current step count and registers a callback that logs each update.
     * Disconnect does nothing.
     */
    ServiceConnection conn = new ServiceConnection() {
        /**
         * 在建立起于Service的连接时会调用该方法
         * @param name 实际所连接到的Service组件名称
         * @param service 服务的通信信道的IBind，可以通过Service访问对应服务
         */
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast expects StepService to return its StepBinder from onBind.
            StepService stepService = ((StepService.StepBinder) service).getService();
            Log.d("clare", "onServiceConnected: get step" + stepService.getStepCount());

            //设置步数监听回调
            stepService.registerCallback(new UpdateUiCallBack() {
                @Override
                public void updateUi(int stepCount) {
                    Log.d("clare", "onService callback: get step" + stepService.getStepCount());
                }
            });
        }

        /**
         * 当与Service之间的连接丢失的时候会调用该方法
         * @param name 丢失连接的组件名称
         */
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };
    /**
     * Set from bindService's return value. onDestroy unbinds only when it is true.
     */
    private boolean isBind = false;

    /*=================计步service end============================*/

    public void setupStepService() {
        //Intent和IBinder接口实现Activity与Service通信
        Stepintent = new Intent(this, StepService.class);

        // Binding gives this activity the step callback, and startService keeps the service
        // running after the binding ends.
        isBind = bindService(Stepintent, conn, BIND_AUTO_CREATE);
        startService(Stepintent);
    }
    /*=================鹰眼位置调用============================*/
    private static final long serviceId = 203367; //没有请手动申请

    /************* 实时位置上传参数 ************/
    private RealTimeHandler realTimeHandler = new RealTimeHandler();

    /**
     * The last runnable posted by startRealTimeLoc. stopRealTimeLoc removes only this one.
     */
    private RealTimeLocRunnable realTimeLocRunnable = null;

    /**
     * Checked at the start of each run. stopRealTimeLoc clears it, so a run already queued ends
     * without rescheduling.
     */
    private boolean isRealTimeRunning = true;


    /************ 跟踪参数 ***********/
    private OnTrackListener trackListener = null;

    private OnEntityListener entityListener = null;

    /**
     * Created during field setup on the activity's thread. It handles no messages itself and only
     * schedules RealTimeLocRunnable.
     */
    static class RealTimeHandler extends Handler {

        public RealTimeHandler() {

        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    /**
     * Each run asks for a location and then reposts itself after the interval, so the loop
     * continues until isRealTimeRunning is false or its callback is removed.
     */
    class RealTimeLocRunnable implements Runnable {

        private int interval = 15;

        public RealTimeLocRunnable(int interval) {
            this.interval = interval;
        }

        @Override
        public void run() {
            if (isRealTimeRunning) {

                getCurrentLocationGps(entityListener, trackListener);
                // The delay is interval seconds in milliseconds, so 15 gives 15000.
                realTimeHandler.postDelayed(this, interval * 1000);
            }
        }

    }


    public void startRealTimeLoc(int interval) {
        // The flag is set before posting, so the first run, which happens without delay,
        // reschedules itself.
        isRealTimeRunning = true;
        realTimeLocRunnable = new RealTimeLocRunnable(interval);
        realTimeHandler.post(realTimeLocRunnable);
    }

    public void stopRealTimeLoc() {
        isRealTimeRunning = false;
        if (null != realTimeHandler && null != realTimeLocRunnable) {
            // Removes only the queued runnable. A run already in progress finishes and then sees
            // the cleared flag.
            realTimeHandler.removeCallbacks(realTimeLocRunnable);
        }
    }

    /*=================鹰眼位置调用 end============================*/
    //获取实时点
    public void getCurrentLocationGps(OnEntityListener entityListener, OnTrackListener trackListener) {
        // The first call creates a LocationClient with the application instance, registers
        // mListener, sets the options and starts it. Later calls reuse the client and call
        // requestLocation. Fixes arrive through mListener.
        if (null == mLocClient) {
            try {
                mLocClient = new LocationClient(MyApp.getInstance());
                //声明LocationClient类实例并配置定位参数
                mLocClient.registerLocationListener(mListener);
            } catch (Exception e) {

            }
            LocationClientOption option = new LocationClientOption();

            // Simulated GPS positions are accepted.
            option.setEnableSimulateGps(true);
            option.setOpenGps(true);
            //可选，设置是否使用gps，默认false
            //使用高精度和仅用设备两种定位模式的，参数必须设置为true

            option.setCoorType("bd09ll");
            //可选，设置返回经纬度坐标类型，默认gcj02
            //gcj02：国测局坐标；
            //bd09ll：百度经纬度坐标；
            //bd09：百度墨卡托坐标；
            //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标

            option.setScanSpan(0);
            //可选，设置发起定位请求的间隔，int类型，单位ms
            //如果设置为0，则代表单次定位，即仅定位一次，默认为0
            //如果设置非0，需设置1000ms以上才有效

            option.setIsNeedLocationPoiList(true);
            //可选，是否需要周边POI信息

            option.setIsNeedAddress(true);
            //可选，是否需要地址信息，默认为不需要，即参数为false
            //如果开发者需要获得当前点的地址信息，此处必须为true

            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            //可选，设置定位模式，默认高精度
            //LocationMode.Hight_Accuracy：高精度；
            //LocationMode.Battery_Saving：低功耗；
            //LocationMode.Device_Sensors：仅使用设备；

            //开启位置自动回调模式
            option.setOpenAutoNotifyMode(60000, 200, 1);

            // Options are set before start, so the first fix already uses them.
            mLocClient.setLocOption(option);

            //开始定位
            mLocClient.start();
        } else {
            // Each later loop run asks the running client for one more fix.
            mLocClient.requestLocation();
        }
    }

    public void getCurrentLocation(OnEntityListener entityListener, OnTrackListener trackListener) {
        // 有网络时构建纠偏后的实时位置请求，否则构建实时定位请求
        String uuname = SPUtils.getString("username", "");
        if (RxNetUtils.isAvailable(MyApp.getInstance())) {
            LatestPointRequest request = new LatestPointRequest(getTag(), serviceId, uuname);

            // 根据实际需求，适当设置纠偏选项
            ProcessOption processOption = new ProcessOption();
            processOption.setNeedDenoise(true);//是否去噪
            processOption.setNeedMapMatch(false);//是否绑路
            // 设置需要去噪和绑路时，建议 radiusThreshold 设置为100米
            processOption.setRadiusThreshold(100);
            processOption.setTransportMode(TransportMode.walking);
            request.setProcessOption(processOption);
        } else {
            LocRequest request = new LocRequest(serviceId);
        }
    }

    private AtomicInteger mSequenceGenerator = new AtomicInteger();

    /**
     * The counter starts at 0, so the first call returns 1 and the next returns 2. Values stay
     * unique per activity until the int wraps.
     */
    public int getTag() {
        return mSequenceGenerator.incrementAndGet();
    }


    /**
     * Stays null until the first loop run. onDestroy checks it before stopping.
     */
    private LocationClient mLocClient;

    /**
     * BDloations的监听
     */
    private BDLocationListener mListener = new BDLocationListener() {

        // Drops null fixes, server errors and any zero latitude or longitude. When points are
        // already stored, NoiseFilterUtil compares the fix against the first stored point with
        // argument 20, and a non-null result appends the raw fix. When no points exist yet, the
        // fix is added and the list is replaced by DouglasPeuckerUtil's result with argument 10.
        @Override
        public void onReceiveLocation(BDLocation location) {
            // 忽略无效的定位结果
            if (location == null ||
                    location.getLocType() == BDLocation.TypeServerError || location.getLongitude() == 0 || location.getLatitude() == 0)
                return;
            double longitude = location.getLongitude();    //获取经度
            double latitude = location.getLatitude();    //获取纬度
            // LatLng takes latitude first, then longitude.
            LatLng newPoint = new LatLng(latitude, longitude);
            if (InspectionProcessUtil.coordinates.size() > 0) {
                LatLng lastpoint = NoiseFilterUtil.filterNoise(NewInspectionDetailActivity.this, true, InspectionProcessUtil.coordinates.get(0), location, 20);
                // Only the raw fix is appended, not the point the filter returned.
                if (lastpoint != null) {
                    InspectionProcessUtil.coordinates.add(newPoint);
                    String outputTxt = "onReceiveLocation 正常定位: latitude=" + latitude + "" + "longitude" + longitude + "定位数量" + InspectionProcessUtil.coordinates.size();
                    Log.d("inspect", outputTxt);
                    // The toast appears only when the stored "app_baseurl" contains "oa-sh". The
                    // log line is written every time.
                    if (SPUtils.getString("app_baseurl", "").contains("oa-sh")) {
                        showToast(outputTxt);
                    }

                } else {
                    String outputTxt = "onReceiveLocation 噪点过滤: latitude=" + latitude + "" + "longitude" + longitude;
                    Log.d("inspect", outputTxt);
                    if (SPUtils.getString("app_baseurl", "").contains("oa-sh")) {
                        showToast("噪点过滤");
                    }
                }
            } else {
                InspectionProcessUtil.coordinates.add(newPoint);
                // The static field itself is replaced, so code holding the old list reference does
                // not see later points.
                InspectionProcessUtil.coordinates = DouglasPeuckerUtil.DouglasPeucker(InspectionProcessUtil.coordinates, 10);
                String outputTxt = "onReceiveLocation 开始定位: latitude=" + latitude + "" + "longitude" + longitude;
                Log.d("inspect", outputTxt);
            }
        }
    };

    /**
     * Hides the progress dialog, dismisses any earlier error dialog so that only one shows, then
     * opens a new one with the space code, type and address.
     */
    private void showNetErrorDialog(String spaceNo, String spaceType, String spaceAddress) {
        hidePDialog();
        if (submitErrorDialog != null) {
            submitErrorDialog.dismiss();
        }
        submitErrorDialog = new SubmitErrorDialog(mContext);
        submitErrorDialog.setInfo(spaceNo, spaceType, spaceAddress);
        submitErrorDialog.setMsgtv("当前网络异常，请不要退出， 待网络恢复正常后点击重试提交巡检！");
        // This activity implements the dialog's click interface, so its retry button lands in
        // onClickRetry.
        submitErrorDialog.setOnClickListener(this);
        submitErrorDialog.show();

    }

}
