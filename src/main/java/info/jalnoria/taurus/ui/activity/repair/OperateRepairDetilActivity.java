/*
 * Shows one repair work order, passed in the launching Intent as a serialized entity, and moves it
 * through before-repair and after-repair photo submission or an overtime approval. initView fills
 * the detail fields, chooses which photo sections and buttons appear from the order's status,
 * repair type and over count, starts a location request and queues playback of an attached voice
 * note through a bound player service. Picked photos arrive in onActivityResult and go into
 * per-stage selection lists with matching compressed-path lists. The submit button watermarks and
 * uploads the chosen stage's photos, then btnExecuteTask posts the returned server paths and
 * either moves the screen to the after stage or posts a refresh event and closes. The address kept
 * from the location listener is drawn into each watermark unless a photo's own name carries one.
 */
package info.jalnoria.taurus.ui.activity.repair;

import android.app.AlertDialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import info.jalnoria.taurus.adapter.repair.RepairStatusAdapter;
import info.jalnoria.taurus.app.MyApp;
import info.jalnoria.taurus.config.PermissionsConfig;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.ResultPicEntity;
import info.jalnoria.taurus.entity.repair.RepairFlowItem;
import info.jalnoria.taurus.entity.repair.RepairTodoEntity;
import info.jalnoria.taurus.event.Event_Refresh_Todo;
import info.jalnoria.taurus.service.MusicPlayService;
import info.jalnoria.taurus.service.OnNetworkMusicPreparedListener;
import info.jalnoria.taurus.ui.activity.showPicPop.ShowOriginPicActivity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.ui.water_camera.WaterCameraUtil;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.TimeUtil;
import info.jalnoria.taurus.utils.glide.GlideLoadUtils;
import info.jalnoria.taurus.utils.imgpicker.ImgPickerInitUtil;
import info.jalnoria.taurus.utils.json_util.GsonUtil;
import info.jalnoria.taurus.widget.CircleImageView;
import info.jalnoria.taurus.widget.mydialog.PermissionTipsDialog;
import info.jalnoria.taurus.widget.wxphotopick.ImagePickerWithDeleteAdapter;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：维修详情
 */
public class OperateRepairDetilActivity extends SwipeBackBaseActivity {

    @BindView(R.id.include_head_title)
    TextView mTitle;
    /**
     * Tapping this view sets isRepairing and colours the middle progress stage; the end-repair
     * view below only advances once this has happened in the same session.
     */
    @BindView(R.id.orepair_start_repair)
    TextView mTv_start_repair;//开始维修
    @BindView(R.id.orepair_end_repair)
    TextView mTv_end_repair;//结束维修
    @BindView(R.id.orepair_et)
    EditText mEt_ps;//备注
    /**
     * Its current text decides what a tap does: "同 意" sends an approval, "维修完成" uploads the
     * after-stage photos, and any other text uploads the before-stage photos. initView hides it
     * when the entity has no button name.
     */
    @BindView(R.id.orepair_submit)
    Button mBtn_submit;//提交

    @BindView(R.id.view_color_orepair_before)
    View viewColorOrepairBefore;
    @BindView(R.id.view_point_orepair_before)
    View viewPointOrepairBefore;
    /**
     * The ing and after bars and points start in the layout's own colours and are switched to
     * color_green and drawable_green by the start-repair and end-repair taps in onClick.
     */
    @BindView(R.id.view_color_orepair_ing1)
    View mView_color_ing1;//ing上面条
    @BindView(R.id.view_color_orepair_ing2)
    View mView_color_ing2;//ing下面条
    @BindView(R.id.view_color_orepair_after1)
    View mView_color_after1;//after上面条
    @BindView(R.id.view_color_orepair_after2)
    View mView_color_after2;//after下面条
    @BindView(R.id.view_point_orepair_ing)
    View mView_point_ing;//维修中小圆点
    @BindView(R.id.view_point_orepair_after)
    View mView_point_after;//维修后小圆点
    /**
     * Filled by mHandler from location messages: the trimmed address plus a place description on
     * success, or "定位失败" on failure.
     */
    @BindView(R.id.tv_location_tips)
    TextView mTv_address;//定位
    /**
     * star2 and star3 turn color_red when their stage is reached through onClick.
     */
    @BindView(R.id.star2)
    TextView mTv_star2;
    @BindView(R.id.star3)
    TextView mTv_star3;
    @BindView(R.id.tv_repairing)
    TextView mTv_repairing;//维修中文字
    @BindView(R.id.tv_repair_after)
    TextView mTv_repair_after;//维修后文字

    /**
     * Set once the player reports prepared, as whole seconds, a mark, then the leftover
     * milliseconds.
     */
    @BindView(R.id.record_time_content1)
    TextView myRecordTime;//录音时长
    /**
     * Hidden when the order has no voice file or the player reports an error, and made visible
     * only after the player has prepared the stream.
     */
    @BindView(R.id.record_play_content1)
    FrameLayout myRecord;//我的录音布局


    @BindView(R.id.my_tv_name)
    TextView myTvName;//我的名字
    @BindView(R.id.my_tv_department)
    TextView myTvDepartment;//我的时间和地点
    @BindView(R.id.my_tv_comment)
    TextView myTvContent;//我的评论

    @BindView(R.id.my_avatar_img)
    CircleImageView myAvatarImg;//我的头像
    /**
     * Shown together with the record layout when the player is prepared, and hidden on the first
     * tap of the record layout.
     */
    @BindView(R.id.record_unread_content1)
    View myRecordUnread; //录音未播放
    @BindView(R.id.recyclerView_commentimgs)
    RecyclerView recyclerViewImgs;
    /**
     * Holds the progress-flow list; its adapter is created in initRcyclerView each time flow items
     * arrive from getFlowItems.
     */
    @BindView(R.id.lv_status_complaint)
    RecyclerView mRecyclerView;
    @BindView(R.id.person_head_ll)
    LinearLayout personHeadLl;


    /**
     * Rebuilt by every initRcyclerView call, so it always wraps the list object that
     * mComplainFlowItems pointed to at that moment.
     */
    private RepairStatusAdapter complaintStatusAdapter;


    /**
     * Created in startLocation and dereferenced without a check in onResume, so startLocation must
     * have run by then.
     */
    private LocationClient mLocClient;
    /**
     * Runs on the main thread and is the only place that touches views for background results:
     * what 0 carries an address bundle, 1 signals a failed fix, 2 drives a repeating token refresh
     * and 3 starts voice playback once the service is bound.
     */
    protected Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {//定位失败
                mTv_address.setText("定位失败");
            } else if (msg.what == 0) {
                // A message with no data yields an empty bundle, so both reads fall back to the
                // empty string defaults and the label is set to an empty text.
                Bundle b = msg.getData();
                String addrStr = b.getString("addrStr", "");
                String locationDesc = b.getString("LocationDescribe", "");
                // Only strings longer than five characters are trimmed; for example a
                // seven-character address keeps its last five characters, while a five-character
                // one is kept whole.
                if (addrStr.length() > 5) {
                    addrStr = addrStr.substring(2);//长度大于5时去掉前两个字符
                }
                if (mTv_address != null) {
                    mTv_address.setText(addrStr + locationDesc);
                }
                // Stored so that uploadSinglePic can draw it into the watermark of photos that
                // carry no address of their own.
                address = addrStr + locationDesc;
            } else if (msg.what == 2) {//刷新token的handler消息
                refreshToken();
                // Re-posting itself every 14 * 60 * 1000 = 840000 ms keeps the refresh going until
                // onDestroy removes all pending messages.
                mHandler.sendEmptyMessageDelayed(2, 14 * 60 * 1000);//14分钟刷一次
            } else if (msg.what == 3) {
                // musicController is set only in onServiceConnected, so message 3 is posted again
                // until the bound service has connected.
                if (musicController == null) {
                    mHandler.sendEmptyMessageDelayed(3, 500);
                    return;
                }
                // playpath is the proxy URL built in initView; the listener below runs when the
                // stream is prepared or fails.
                musicController.playRandomMusic(playpath, new OnNetworkMusicPreparedListener() {
                    @Override
                    public void onPrepared() {
                        myRecord.setVisibility(View.VISIBLE);//加载完成。
                        myRecordUnread.setVisibility(View.VISIBLE);

                        // The duration is in milliseconds; for 12345 ms, second is 12 and m is
                        // 345, so the label reads "12″345". DecimalFormat("00") pads one-digit
                        // seconds, giving "05″200" for 5200 ms.
                        int totalTime = musicController.getMusicDuration();
                        DecimalFormat df = new DecimalFormat("00");
                        int second = totalTime / 1000;
                        int m = totalTime % 1000;
                        myRecordTime.setText(df.format(second) + "″" + String.valueOf(m));
                    }

                    @Override
                    public void onError() {
                        // Guarded because the error callback can arrive after the views are gone.
                        if (myRecord != null) {
                            myRecord.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }
    };
    /**
     * Shared between the location handler, which writes the current address, and uploadSinglePic,
     * which reads it for the watermark and overwrites it from a photo's name when that name has a
     * comma.
     */
    private String address = "";
    /**
     * Empty until initView builds it from the order's voice file; the record tap only plays when
     * it is non-empty.
     */
    private String playpath = "";

    //=====================================================================================================//
    @BindView(R.id.fee_ll)
    LinearLayout feeLl;
    /**
     * repair_class, repair_class_child and etReason are display fields filled once in initView
     * from the repair record.
     */
    @BindView(R.id.repair_class)
    TextView repair_class;
    @BindView(R.id.repair_class_child)
    TextView repair_class_child;
    @BindView(R.id.repair_reaseons)
    TextView etReason;
    //=====================================================================================================//
    @BindView(R.id.fee_value)
    EditText feeValue;


    /**
     * Its text picks the call: "驳 回" sends the audit with type "1", any other text sends an
     * overtime request with type "0".
     */
    @BindView(R.id.orepair_overtime)
    Button orepairOvertime;//超时申请


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    //=====================================================================================================//

    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * 维修前调用的拍照(选图)重新选择 -- 单张
     */
    public static final int REQUEST_CODE_SELECT_before = 100;
    /**
     * Preview result codes are matched in the RESULT_CODE_BACK branch of onActivityResult, where
     * the returned list replaces the stage's selection.
     */
    public static final int REQUEST_CODE_PREVIEW_before = 101;

    /**
     * 维修中调用的拍照(选图)重新选择--单张
     */
    public static final int REQUEST_CODE_SELECT_ing = 102;
    public static final int REQUEST_CODE_PREVIEW_ing = 103;
    /**
     * 维修后调用的拍照(选图)重新选择--单张
     */
    public static final int REQUEST_CODE_SELECT_after = 104;
    public static final int REQUEST_CODE_PREVIEW_after = 105;

    /**
     * Picker grid for the personal image row, set up only by initRecyclerView_personimgs.
     */
    private ImagePickerWithDeleteAdapter adapter_perimgs;//图片适配器
    private ArrayList<ImageItem> selImageList_perimgs;//当前选择的图片列表  已经选择的图片

    /**
     * Created only by the empty-image branch of initRecyclerView_before; when the order already
     * has before-repair images it stays null and so does selImageList_before.
     */
    private ImagePickerWithDeleteAdapter adapter_before;//图片适配器
    /**
     * Holds the ImageItem objects shown in the before grid; each index lines up with the
     * compressed path at the same index in imgData_before, which is why deletes remove from both.
     */
    private ArrayList<ImageItem> selImageList_before;//当前选择的图片列表  已经选择的图片

    private ImagePickerWithDeleteAdapter adapter_ing;//图片适配器
    private ArrayList<ImageItem> selImageList_ing;//当前选择的图片列表  已经选择的图片

    private ImagePickerWithDeleteAdapter adapter_after;//图片适配器
    private ArrayList<ImageItem> selImageList_after;//当前选择的图片列表  已经选择的图片

    /**
     * Each list holds absolute paths of compressed copies made in onActivityResult; the viewer in
     * showTransferee opens these paths rather than the picker items.
     */
    ArrayList<String> imgData_perimgs = new ArrayList<>();
    ArrayList<String> imgData_before = new ArrayList<>();
    ArrayList<String> imgData_ing = new ArrayList<>();
    ArrayList<String> imgData_after = new ArrayList<>();
    /**
     * Holds the most recent list returned by the picker, reused by every branch of
     * onActivityResult.
     */
    ArrayList<ImageItem> images = null;
    private List<String> imgUrlList = new ArrayList<>();


    /**
     * Server paths of uploaded photos. The before path is pre-filled from the entity at status
     * 1060 and otherwise set by a stage-0 upload; btnExecuteTask always sends both fields, so an
     * after submit carries the earlier before path too.
     */
    private String beforeResultImgPath = "";
    private String afterResultImgPath = "";


    /**
     * Read from the Intent extras in initView; its repair record is dereferenced without checks in
     * several places, so it must be present.
     */
    private RepairTodoEntity entity;
    /**
     * Compared with "TE005" in initView to decide whether the agree and reject buttons appear for
     * an over count of 1.
     */
    private String mTaskType;

    @BindView(R.id.et_roomname)
    TextView etRoomname;
    @BindView(R.id.content1_tv_type)
    TextView content1TvType;
    @BindView(R.id.content1_tv_repair_time)
    TextView content1TvRepairTime;
    @BindView(R.id.content1_tv_repairer)
    TextView content1TvRepairer;
    @BindView(R.id.content1_tv_phone)
    TextView content1TvPhone;
    @BindView(R.id.content1_tv_receiver)
    TextView content1TvReceiver;
    @BindView(R.id.content1_tv_repair_time2)
    TextView content1TvRepairTime2;
    @BindView(R.id.content1_tv_receiver2)
    TextView content1TvReceiver2;
    @BindView(R.id.content1_tv_phone2)
    TextView content1TvPhone2;


    @BindView(R.id.img_done)
    ImageView imgDone;//完成图片


    @BindView(R.id.star1)
    TextView star1;
    @BindView(R.id.recyclerView_repair_after)
    RecyclerView mRecyclerViewAfter;
    @BindView(R.id.recyclerView_repair_before)
    RecyclerView mRecyclerViewBefore;
    @BindView(R.id.ll_flow)
    RelativeLayout llFlow;
    @BindView(R.id.repair_other_ll)
    LinearLayout repair_other_ll;
    @BindView(R.id.repair_after_ll)
    LinearLayout repairAfterLl;
    @BindView(R.id.content1_tv_device_num)
    TextView content1TvDeviceNum;

    /**
     * Loaded once by initColor and applied to the progress bars and labels in onClick.
     */
    private int color_black, color_green, color_red;
    private Drawable drawable_green;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.recyclerView_repair_ing)
    RecyclerView mRecyclerViewIng;
    @BindView(R.id.ll_repairt_part)
    LinearLayout llRepairt_part;
    /**
     * Per-stage photo limit, passed to the picker setup and to each adapter; the picker's
     * remaining allowance is this minus the stage's current selection, so with 1 image chosen, 3
     * more can be picked.
     */
    private int maxImgCount = 4;//4张图


    /**
     * Replaced by a freshly parsed list when flow items load, so the adapter must be rebuilt after
     * the assignment rather than just notified.
     */
    private ArrayList<RepairFlowItem> mComplainFlowItems = new ArrayList<RepairFlowItem>();
    /**
     * Copied into the live list only when the server answers success with an empty obj.
     */
    private ArrayList<RepairFlowItem> mComplainFlowItems_bak = new ArrayList<RepairFlowItem>();

    /**
     * Null until onServiceConnected runs; message 3 and the record tap both check it before use.
     */
    private MusicPlayService.MyMusicPlayBinder musicController;
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to the service's own binder class, which gives direct method
            // calls into the in-process player.
            musicController = (MusicPlayService.MyMusicPlayBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * 初始化录音播放Service
     */
    private void initService() {
        // startService keeps the player alive on its own terms, while bindService with
        // BIND_AUTO_CREATE supplies the binder; onDestroy unbinds but issues no stopService.
        Intent intent = new Intent(this, MusicPlayService.class);
        startService(intent);
        bindService(intent, serviceConnection, Service.BIND_AUTO_CREATE);
    }

    /**
     * 进度流程
     */
    private void initRcyclerView() {
        // Passes the current list object to the new adapter, so getFlowItems must finish
        // reassigning mComplainFlowItems before calling this.
        complaintStatusAdapter = new RepairStatusAdapter(R.layout.item_complaint_status, mComplainFlowItems);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        complaintStatusAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);

        mRecyclerView.setAdapter(complaintStatusAdapter);
        // Turning off nested scrolling lets the list scroll with the enclosing page instead of on
        // its own.
        mRecyclerView.setNestedScrollingEnabled(false);//流畅呈现
    }

    @Override
    protected void initView() {
        // Started first so the service has the most time to bind before message 3 asks for
        // playback.
        initService();//录音播放
        mTitle.setText(getResources().getString(R.string.repair_detil));

        // Configures the shared image picker with the 4-image limit; the false argument is passed
        // as it stands.
        ImgPickerInitUtil.init(maxImgCount, false);
        initColor();
        startLocation();

        // Assumes the Intent carries extras with a serialized "entity"; the cast fails if a
        // different type is stored there.
        entity = (RepairTodoEntity) getIntent().getExtras().getSerializable("entity");
        mTaskType = getIntent().getStringExtra("taskType");
        boolean isShowSelect = "TE005".equals(mTaskType);

        String name = "";
        String phone = "";
        String attachFile = "";
        // attachFile stays empty when there is no repair record, which shows the empty-text hint
        // and makes showRecycleImgs draw nothing.
        if (entity.getRepair() != null) {
            attachFile = entity.getRepair().getAttachFile();
        }
        if (TextUtils.isEmpty(attachFile)) {
            emptyText.setVisibility(View.VISIBLE);
        }
        // The button label comes from the entity; with no label the button is hidden unless the
        // overtime branch below shows it again.
        if (TextUtils.isEmpty(entity.getBtnName())) {
            mBtn_submit.setVisibility(View.GONE);
        } else {
            mBtn_submit.setText(entity.getBtnName());
        }
        // The personal header block is hidden on every load.
        personHeadLl.setVisibility(View.GONE);


        // Status 1030 shows only the before-photo grid; status 1060 also pre-fills
        // beforeResultImgPath from the entity and reveals the after-photo and extra sections. Any
        // other status leaves the layout defaults.
        if (entity.getStatus() == 1030) {
            //显示维修前的照片
            mRecyclerViewBefore.setVisibility(View.VISIBLE);
        } else if (entity.getStatus() == 1060) {
            //显示维修前和维修后的照片

            beforeResultImgPath = entity.getOperateBeforeImg();

            mRecyclerViewBefore.setVisibility(View.VISIBLE);

            repairAfterLl.setVisibility(View.VISIBLE);

            repair_other_ll.setVisibility(View.VISIBLE);
            Integer overnum = null;
            if (entity.getRepair() != null) {
                overnum = entity.getRepair().getOverNum();
            }
        }

        //超时审批：同意 / 驳回
        if (entity.getRepair() != null && entity.getRepair().getOverNum() != null && (entity.getRepair().getOverNum() == 1 || entity.getRepair().getOverNum() == 2)) {
            // Reached only for an over count of 1 or 2. Count 1 with task type "TE005" relabels
            // the buttons as agree and reject, hides every photo area and shows the flow; count 2,
            // or any other task type, hides the overtime button.
            if (entity.getRepair().getOverNum() == 1 && "TE005".equals(mTaskType)) {
                mBtn_submit.setVisibility(View.VISIBLE);
                orepairOvertime.setVisibility(View.VISIBLE);
                mBtn_submit.setText("同 意");
                orepairOvertime.setText("驳 回");

                mRecyclerViewBefore.setVisibility(View.GONE);
                repairAfterLl.setVisibility(View.GONE);
                repair_other_ll.setVisibility(View.GONE);

                llFlow.setVisibility(View.VISIBLE);

            } else {
                orepairOvertime.setVisibility(View.GONE);
            }
        }


        // From here on the repair record is used without null checks, so an entity without one
        // fails at the calls that follow.
        if (entity != null && entity.getRepair() != null) {
            name = entity.getRepair().getRepairUserName();
            phone = entity.getRepair().getTelphone();
        }
        content1TvRepairer.setText(name);
        content1TvPhone2.setText(phone);

        repair_class.setText(entity.getRepair().getRepairClassName());
        repair_class_child.setText(entity.getRepair().getRepairClassChildName());

        String repairPartName = entity.getRepair().getRepairPartName();

        /**
         * 维修类型为0时不显示维修部位
         */
        if (TextUtils.equals(entity.getRepair().getRepairType(), "0")) {
            // A repair type of "0" hides the whole repair-part row; any other value, including
            // null, shows the part name.
            llRepairt_part.setVisibility(View.GONE);
        } else {
            content1TvDeviceNum.setText(repairPartName);
        }

        /**
         * 维修类型为1时显示费用
         */
        if (TextUtils.equals("1", entity.getRepair().getRepairType())) {
            // The fee row appears only for repair type "1"; without a money value it stays
            // editable and no dialog is shown.
            feeLl.setVisibility(View.VISIBLE);

            if (entity.getRepair().getMoney() != null) {
                feeValue.setText(entity.getRepair().getMoney() + "元");
                // A null key listener makes the field read-only while still showing the amount,
                // for example "50元" for a money value of 50.
                feeValue.setKeyListener(null);
                // The confirmation dialog appears every time the screen opens for a fee order with
                // a money value.
                showConfirmTips("提示\n1.请先与业主确认好维修金额\n2.请微笑服务");
            }
        }

        //位置
        String repairRoomName = entity.getRepair().getRoom().getRoomName();
        // getRoom() is dereferenced without a check, so the repair record must carry a room.
        etRoomname.setText(repairRoomName);
        //维修时间
        content1TvRepairTime.setText(entity.getRepair().getRepairDate());

        /**
         * 有可能为空
         */
        if (entity.getRepair().getReceptionUser() != null) {
            // The reception user can be absent, in which case the receiver field keeps its layout
            // text.
            content1TvReceiver2.setText(entity.getRepair().getReceptionUser().getName());
        }

        String repairWay = entity.getRepair().getRepairWay();
        content1TvType.setText(repairWay);
        /*******
         * 原因
         */
        String repairReason = entity.getRepair().getContents();
        etReason.setText(repairReason);

        //开始缓存和播放语音
        if (!TextUtils.isEmpty(entity.getRepair().getVoiceFile())) {
            String voiceFile = Constants.imgbase + entity.getRepair().getVoiceFile();
            // The full URL is imgbase plus the stored voice file, then swapped for a proxy URL
            // from the app's proxy; the player is given the proxy URL.
            playpath = MyApp.getInstance().getProxy(this).getProxyUrl(voiceFile);
            // Playback is deferred by 500 ms through message 3, which keeps re-posting itself
            // until the service binder has arrived.
            mHandler.sendEmptyMessageDelayed(3, 500);
        } else {
            if (myRecord != null) {
                myRecord.setVisibility(View.GONE);
            }
        }


        entity.getRepair().getStatus();


        //显示已有的图片
        showRecycleImgs(attachFile, R.id.repair_recyclerView, 4);
        // An existing before path builds a read-only grid; an empty one builds a picker grid with
        // its delete and add handlers.
        initRecyclerView_before(entity.getOperateBeforeImg());
        // Same split for after photos; the picker branch also wires the after handlers through
        // listenRepairAfter.
        initRecyclerView_after(entity.getOperateAfterImg());

    }

    /**
     * 进度流程
     */
    private void getFlowItems() {
        // With no network nothing happens: no dialog, no request and no message.
        if (RxNetUtils.isAvailable(this)) {
            // Every path through the callbacks below calls hidePDialog before other work, so the
            // dialog never stays up after a reply or an error.
            showPDialog();
            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            OkHttpUtils.post()
                    .url(Constants.repair_getFlowItems)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("repairId", entity.getRepair().getId())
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
                            // Responses that are empty or fail isGoodJson are ignored after the
                            // dialog closes.
                            if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {

                                JSONObject jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                String resMsg = jsonObject.getString("resMsg");
                                String obj = jsonObject.getString("obj");
                                if ("0".equals(resCode)) {
                                    if (!TextUtils.isEmpty(obj)) {
                                        // The list is cleared and then replaced by a new parsed
                                        // list, so initRcyclerView must follow to give the adapter
                                        // the new object.
                                        mComplainFlowItems.clear();
                                        mComplainFlowItems = (ArrayList<RepairFlowItem>) JSON.parseArray(obj, RepairFlowItem.class);
                                        initRcyclerView();
                                        // setDataSize passes the item count to the adapter
                                        // alongside the list.
                                        complaintStatusAdapter.setDataSize(mComplainFlowItems.size());
                                        complaintStatusAdapter.notifyDataSetChanged();
                                    } else {
                                        // With an empty obj the backup items are appended and
                                        // their order reversed; nothing is rebuilt when that
                                        // leaves the list empty.
                                        mComplainFlowItems.addAll(mComplainFlowItems_bak);
                                        if (mComplainFlowItems.size() > 0) {
                                            Collections.reverse(mComplainFlowItems);
                                            initRcyclerView();
                                            complaintStatusAdapter.setDataSize(mComplainFlowItems.size());
                                            complaintStatusAdapter.notifyDataSetChanged();
                                        }
                                    }
                                } else if ("2".equals(resCode)) {//失败
                                    // Only resCode "2" is surfaced; other non-zero codes are
                                    // dropped silently.
                                    showToast(resMsg);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 开启后台定位
     */
    private void startLocation() {
        // Creation failures are swallowed, leaving mLocClient null; the option calls below then
        // fail at setLocOption.
        try {
            mLocClient = new LocationClient(mContext);
            mLocClient.registerLocationListener(new MyLocationListenner());
        } catch (Exception e) {

        }
        // High-accuracy mode with GPS, full address and location description, so the listener can
        // build the label from the address string and a place name.
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
        option.setCoorType("bd09ll");// 返回的定位结果是百度经纬度，默认值gcj02
        option.setOpenGps(true);// 使用gps
        option.setAddrType("all");
        /**
         * 刷新间隔，单位ms
         */
        option.setScanSpan(3000);
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(false);// 可选，设置是否需要设备方向结果
        option.setLocationNotify(false);// 可选，默认false，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        // Asks the location service to keep running after the app process is killed.
        option.setIgnoreKillProcess(true);
        option.setIsNeedLocationDescribe(true);// 可选，设置是否需要地址描述
        option.setIsNeedLocationPoiList(true);// 可选，设置是否需要周边POI信息
        option.SetIgnoreCacheException(false);// 可选，默认false，设置是否收集CRASH信息（闪退信息），默认收集

        mLocClient.setLocOption(option);
        // The client scans every 3000 ms, but the listener stops it after the first result, so
        // each start gives one fix.
        mLocClient.start();
    }


    /**
     * 初始化颜色
     */
    private void initColor() {
        // Resolved once so onClick can recolour the progress bars without repeated resource
        // lookups.
        color_black = getResources().getColor(R.color.text_color_black);
        color_red = getResources().getColor(R.color.text_color_red);
        color_green = getResources().getColor(R.color.green_point);
        drawable_green = getResources().getDrawable(R.drawable.point_green);
    }

    /**
     * 显示确定的对话框
     *
     * @param mag
     */
    private void showConfirmTips(String mag) {
        // Both buttons only dismiss the dialog; it serves as a reminder and its choice changes
        // nothing.
        new AlertDialog.Builder(mContext).setMessage(mag)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                }).create().show();
    }


    /**
     * 显示图片列表
     *
     * @param attachFiles
     * @param id
     * @param maxNum
     */
    private void showRecycleImgs(String attachFiles, int id, int maxNum) {

        // Splits a semicolon-separated list of file names into image URLs and shows them in the
        // grid with the given view id.
        ArrayList<String> imgUrls = new ArrayList<>();
        if (!TextUtils.isEmpty(attachFiles)) {
            String[] files = attachFiles.split(";");
            //根据用户给的最大值来遍历
            int count = 2;
            // maxNum 2 caps the count at two, any other value shows every entry; for
            // "a.jpg;b.jpg;c.jpg" maxNum 2 gives 2 URLs and maxNum 4 gives 3.
            if (maxNum == 2) {
                count = files.length > 2 ? 2 : files.length;
            } else {
                count = files.length;

            }
            for (int i = 0; i < count; i++) {
                String img;
                // Full URLs starting with "http" are used as they are; bare names get imgbase plus
                // "/upload/images/" in front.
                if (files[i].startsWith("http")) {
                    img = files[i];
                } else {
                    img = Constants.imgbase + "/upload/images/" + files[i];
                }
                imgUrls.add(img);
                LogUtils.w(img);
            }
            MyAdapter mCommentsImgAdapter = new MyAdapter(R.layout.item_grid_list, imgUrls);
            // This local lookup by id shadows the recyclerViewImgs field, so the field's grid is
            // not touched here.
            RecyclerView recyclerViewImgs = findViewById(id);
            recyclerViewImgs.setVisibility(View.VISIBLE);//图片一般隐藏
            // maxNum is also the column count, so a call with 4 lays the images out four per row.
            recyclerViewImgs.setLayoutManager(new GridLayoutManager(mContext, maxNum));
            recyclerViewImgs.setNestedScrollingEnabled(false);
            recyclerViewImgs.setHasFixedSize(true);
            recyclerViewImgs.setAdapter(mCommentsImgAdapter);
            mCommentsImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A repeated tap on the same view that antiShakeUtil reports as too soon is
                    // ignored.
                    if (Constants.antiShakeUtil.check(view.getId())) {
                        return;
                    }
                    // Enabling the drawing cache makes getDrawingCache return a bitmap of the
                    // tapped cell, which the scale-up animation grows from.
                    view.setDrawingCacheEnabled(true);
                    ActivityOptionsCompatICS options = ActivityOptionsCompatICS.
                            makeThumbnailScaleUpAnimation(view, view.getDrawingCache(), 0, 0);
                    // The viewer gets the whole URL list and the tapped position, so it opens on
                    // the tapped image.
                    Intent intent = ShowOriginPicActivity.getPageIntent(mContext, imgUrls, position, "");
                    ActivityCompatICS.startActivity(mContext, intent, options.toBundle());
                }
            });

        }

    }


    /**
     * 我的照片
     */
    private void initRecyclerView_personimgs() {
        // Sets up an empty four-column picker grid for personal images with no click handlers
        // attached.
        RecyclerView recyclerViewImgs = findViewById(R.id.recyclerView_commentimgs);

        selImageList_perimgs = new ArrayList<>();
        adapter_perimgs = new ImagePickerWithDeleteAdapter(this, selImageList_perimgs, maxImgCount);
        recyclerViewImgs.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerViewImgs.setHasFixedSize(true);
        recyclerViewImgs.setAdapter(adapter_perimgs);
    }


    /**
     * 维修前的照片
     */
    private void initRecyclerView_before(String beforePics) {


        // A non-empty value means the before photos are already on the server, so the grid only
        // displays them and offers no add or delete.
        if (!TextUtils.isEmpty(beforePics)) {//有

            String[] before = beforePics.split(";");
            ArrayList<String> before_imgs = new ArrayList<>();
            for (int i = 0; i < before.length; i++) {
                // Unlike showRecycleImgs, every entry here is prefixed, with no check for a full
                // "http" URL.
                String img = Constants.imgbase + "/upload/images/" + before[i];
                before_imgs.add(img);
                LogUtils.w(img);
            }
            MyAdapter commentsImgAdapter = new MyAdapter(R.layout.item_grid_list, before_imgs);
            RecyclerView recyclerViewImgs = findViewById(R.id.recyclerView_repair_before);
            recyclerViewImgs.setVisibility(View.VISIBLE);//图片一般隐藏
            recyclerViewImgs.setLayoutManager(new GridLayoutManager(mContext, 4));
            recyclerViewImgs.setNestedScrollingEnabled(false);
            recyclerViewImgs.setHasFixedSize(true);
            recyclerViewImgs.setAdapter(commentsImgAdapter);
            commentsImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (Constants.antiShakeUtil.check(view.getId())) {
                        return;
                    }
                    view.setDrawingCacheEnabled(true);
                    ActivityOptionsCompatICS options = ActivityOptionsCompatICS.
                            makeThumbnailScaleUpAnimation(view, view.getDrawingCache(), 0, 0);
                    Intent intent = ShowOriginPicActivity.getPageIntent(mContext, before_imgs, position, "");
                    ActivityCompatICS.startActivity(mContext, intent, options.toBundle());
                }
            });
        } else {//无图
            // The empty case turns the same grid into a picker whose selections fill
            // selImageList_before and imgData_before.
            RecyclerView recyclerViewImgs = findViewById(R.id.recyclerView_repair_before);

            selImageList_before = new ArrayList<>();
            adapter_before = new ImagePickerWithDeleteAdapter(this, selImageList_before, maxImgCount);
            recyclerViewImgs.setLayoutManager(new GridLayoutManager(this, 4));
            recyclerViewImgs.setHasFixedSize(true);
            recyclerViewImgs.setAdapter(adapter_before);

            adapter_before.setOnItemChildViewClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemChildViewClickListener() {
                @Override
                public void onItemChildViewClick(View view, int position) {
                    // Removing the same index from both lists keeps the items and their compressed
                    // paths aligned.
                    selImageList_before.remove(position);
                    imgData_before.remove(position);

                    adapter_before.setImages(selImageList_before);//通知适配器更新
                    LogUtils.w(selImageList_before.size() + "grid大小和集合大小" + imgData_before.size());
                    adapter_before.notifyDataSetChanged();
                }
            });

            /***点击图片*/
            adapter_before.setOnItemClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Any position other than IMAGE_ITEM_ADD is an existing picked image, so the
                    // tap opens the viewer instead of the picker.
                    if (position != IMAGE_ITEM_ADD) {
                        //预览照片
                        AndPermission.with(mContext).requestCode(200)
                                .permission(PermissionsConfig.CAMERA, PermissionsConfig.STORAGE)
                                .rationale(new RationaleListener() {
                                    @Override
                                    public void showRequestPermissionRationale(int requestCode, com.yanzhenjie.permission.Rationale rationale) {
                                        PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                                    }
                                })
                                .callback(new PermissionListener() {
                                    @Override
                                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                                        // hasPermission is checked again inside onSucceed, and a
                                        // missing permission there is treated as a permanent
                                        // denial.
                                        if (AndPermission.hasPermission(mContext, grantPermissions)) { // 有权限
                                            switch (requestCode) {
                                                case 200:
                                                    // The viewer opens the compressed local copies
                                                    // starting at index 0, not at the tapped position.
                                                    showTransferee(imgData_before);
                                                    //这个展示时原图
                                                    break;
                                                default:
                                                    break;
                                            }
                                        } else { // 没有权限
                                            //申请权限都被拒绝了 并且选择了不再提示
                                            PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                        }
                                    }

                                    @Override
                                    public void onFailed(int requestCode, List<String> grantedPermissions) {
                                        // A permanent denial shows the never-ask dialog; an
                                        // ordinary denial only shows a toast.
                                        if (AndPermission.hasAlwaysDeniedPermission(mContext, grantedPermissions)) {
                                            PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                        } else {
                                            showToast("拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                        }
                                    }
                                }).start();

                    } else { //选择图片逻辑
                        // Permission request codes are checked only inside their own callback
                        // switch and are separate from the startActivityForResult codes, even
                        // though 100 appears in both.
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
                                        // 有权限
                                        if (AndPermission.hasPermission(mContext, grantPermissions)) {
                                            switch (requestCode) {
                                                // The picker limit is recomputed from the current
                                                // selection on each open: with 4 allowed and 3
                                                // already chosen, one more can be picked.
                                                case 100:

                                                    //点击加号图片
                                                    //打开选择
                                                    ImagePicker.getInstance()
                                                            .setSelectLimit(maxImgCount - selImageList_before.size());    //选中数量限制

                                                    Intent intent = new Intent(mContext, ImageGridActivity.class);
                                                    intent.putExtra("TAKE", false);
                                                    // The result comes back to onActivityResult under
                                                    // REQUEST_CODE_SELECT_before with RESULT_CODE_ITEMS.
                                                    startActivityForResult(intent, REQUEST_CODE_SELECT_before);
                                                    break;
                                                default:
                                                    break;
                                            }
                                        } else { // 没有权限
                                            //申请权限都被拒绝了 并且选择了不再提示
                                            PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                        }
                                    }

                                    @Override
                                    public void onFailed(int requestCode, List<String> grantedPermissions) {

                                        if (AndPermission.hasAlwaysDeniedPermission(mContext, grantedPermissions)) {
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

    /**维修中图片设置*/
    private void initRecyclerView_ing() {
        // Builds the in-progress picker grid with an empty selection; listenRepairing calls it
        // only while adapter_ing is still null.
        RecyclerView recyclerViewImgs = findViewById(R.id.recyclerView_repair_ing);

        selImageList_ing = new ArrayList<>();
        adapter_ing = new ImagePickerWithDeleteAdapter(this, selImageList_ing, maxImgCount);
        recyclerViewImgs.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerViewImgs.setHasFixedSize(true);
        recyclerViewImgs.setAdapter(adapter_ing);
    }

    /**
     * 维修结束之后的图片
     *
     * @param afterpics
     */
    private void initRecyclerView_after(String afterpics) {

        if (!TextUtils.isEmpty(afterpics)) {//有

            // Every stored after-photo name gets the upload prefix, and the grid only displays
            // them.
            String[] after = afterpics.split(";");
            ArrayList<String> imgData_imgs = new ArrayList<>();
            for (int i = 0; i < after.length; i++) {
                String img = Constants.imgbase + "/upload/images/" + after[i];
                imgData_imgs.add(img);
                LogUtils.w(img);
            }
            MyAdapter commentsImgAdapter = new MyAdapter(R.layout.item_grid_list, imgData_imgs);
            RecyclerView recyclerViewImgs = findViewById(R.id.recyclerView_repair_after);
            recyclerViewImgs.setVisibility(View.VISIBLE);//图片一般隐藏
            recyclerViewImgs.setLayoutManager(new GridLayoutManager(mContext, 4));
            recyclerViewImgs.setNestedScrollingEnabled(false);
            recyclerViewImgs.setHasFixedSize(true);
            recyclerViewImgs.setAdapter(commentsImgAdapter);
            commentsImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (Constants.antiShakeUtil.check(view.getId())) {
                        return;
                    }
                    view.setDrawingCacheEnabled(true);
                    ActivityOptionsCompatICS options = ActivityOptionsCompatICS.
                            makeThumbnailScaleUpAnimation(view, view.getDrawingCache(), 0, 0);
                    Intent intent = ShowOriginPicActivity.getPageIntent(mContext, imgData_imgs, position, "");
                    ActivityCompatICS.startActivity(mContext, intent, options.toBundle());
                }
            });
        } else {//无图
            // Only this branch creates adapter_after and selImageList_after, which
            // listenRepairAfter and the after-submit path rely on.
            RecyclerView recyclerViewImgs = findViewById(R.id.recyclerView_repair_after);

            selImageList_after = new ArrayList<>();
            adapter_after = new ImagePickerWithDeleteAdapter(this, selImageList_after, maxImgCount);
            recyclerViewImgs.setLayoutManager(new GridLayoutManager(this, 4));
            recyclerViewImgs.setHasFixedSize(true);
            recyclerViewImgs.setAdapter(adapter_after);

            listenRepairAfter();
        }
    }


    /**
     * Written by the location listener for each fix.
     */
    private double latitude, longitude;

    @Override
    protected void initData() {

        // Loads the progress flow once the view has been set up.
        getFlowItems();//进度更新

    }

    @OnClick({R.id.include_head_goback, R.id.orepair_start_repair, R.id.orepair_end_repair
            , R.id.orepair_submit, R.id.record_play_content1, R.id.orepair_overtime})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.include_head_goback:
                finish();
                break;

            case R.id.orepair_overtime://超时未完成

                // The button text set in initView distinguishes the reject role from an ordinary
                // overtime request.
                if (orepairOvertime.getText().equals("驳 回")) {
                    repairOvertime(Constants.repair_audit, "1");
                } else {
                    repairOvertime(Constants.repair_overtime, "0");
                }
                break;
            case R.id.orepair_start_repair:

                // This flag gates the end-repair tap; it lives only in memory and starts false on
                // each launch.
                isRepairing = true;//维修中/ end_refair点击可用

                // Start-repair paints both ing bars and the point green, the star red and the
                // label black, then wires the in-progress photo handlers.
                mView_color_ing1.setBackgroundColor(color_green);
                mView_color_ing2.setBackgroundColor(color_green);
                //1设置点
                mView_point_ing.setBackground(drawable_green);
                //2设置维修中字体
                mTv_star2.setTextColor(color_red);
                mTv_repairing.setTextColor(color_black);
                //点击出现照片处理
                listenRepairing();
                break;
            case R.id.orepair_end_repair:
                // Without a prior start-repair tap only the toast is shown and the after area is
                // left unchanged.
                if (isRepairing) {//isRepairing = true;//维修中
                    mView_color_after1.setBackgroundColor(color_green);
                    mView_color_after2.setBackgroundColor(color_green);
                    //1设置点
                    mView_point_after.setBackground(drawable_green);
                    //2设置维修后字体
                    mTv_star3.setTextColor(color_red);
                    mTv_repair_after.setTextColor(color_black);
                    //点击出现照片
                    listenRepairAfter();
                } else {
                    showToast("您还没开始维修哦！");
                }
                break;

            case R.id.record_play_content1:
                // The unread marker clears on the first tap, whether or not playback starts.
                if (myRecordUnread.getVisibility() == View.VISIBLE) {
                    myRecordUnread.setVisibility(View.GONE);
                }
                // Before the player service is bound a tap does nothing.
                if (musicController == null) {
                    break;
                }
                //没有在播放，正在播放则执行else。
                if (!TextUtils.isEmpty(playpath) && !musicController.isPlaying()) {
                    // An empty playpath, or audio already playing, sends the tap to stopMusic
                    // instead.
                    musicController.playMusic();
                } else {
                    musicController.stopMusic();
                }
                break;


            case R.id.orepair_submit:

                // The approval text returns early so the photo upload below never runs for an
                // audit.
                if (mBtn_submit.getText().equals("同 意")) {
                    repairOvertime(Constants.repair_audit, "0");
                    return;
                }

                ArrayList<ImageItem> list;
                int uploadType;
                // Comparing the button text with "维修完成" picks the stage: upload type 1 uses the
                // after selection, otherwise type 0 uses the before selection.
                boolean isAfter = TextUtils.equals("维修完成", mBtn_submit.getText().toString());
                if (isAfter) {//维修后
                    uploadType = 1;
                    list = selImageList_after;
                } else { //维修前
                    uploadType = 0;
                    list = selImageList_before;
                }


                // The chosen list is null when its grid was built read-only from existing photos,
                // and that case also gets the at-least-one-image toast.
                if (list != null && list.size() > 0) {
                    uploadSinglePic(list, uploadType);
                } else {
                    showToast("至少上传一张图片");
                }
                break;
        }
    }


    /**
     * Set only by the start-repair tap and read only by the end-repair tap.
     */
    private boolean isRepairing = false;//维修中、维修点击。end_refair点击可用

    /**
     * 维修中
     */
    private void listenRepairing() {
        // adapter_ing is created by initRecyclerView_ing the first time start-repair is tapped.
        if (adapter_ing == null) {
            initRecyclerView_ing();
        }
        // The listeners are replaced on every start-repair tap, so repeated taps leave one set of
        // handlers rather than stacking them.
        adapter_ing.setOnItemChildViewClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemChildViewClickListener() {
            @Override
            public void onItemChildViewClick(View view, int position) {
                // Deletes remove the same index from the item list and the compressed-path list so
                // they stay aligned.
                selImageList_ing.remove(position);
                imgData_ing.remove(position);

                adapter_ing.setImages(selImageList_ing);
                LogUtils.w(selImageList_ing.size() + "grid大小和集合大小" + imgData_ing.size());
                adapter_ing.notifyDataSetChanged();
            }
        });


        /***点击图片*/
        adapter_ing.setOnItemClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                if (position != IMAGE_ITEM_ADD) {
                    // Code 500 is matched in the switch below to open the in-progress photos in
                    // the viewer.
                    AndPermission.with(mContext).requestCode(500)
                            .permission(PermissionsConfig.CAMERA, PermissionsConfig.STORAGE)
                            .rationale(new RationaleListener() {
                                @Override
                                public void showRequestPermissionRationale(int requestCode, com.yanzhenjie.permission.Rationale rationale) {
                                    PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                                }
                            })
                            .callback(new PermissionListener() {
                                @Override
                                public void onSucceed(int requestCode, List<String> grantPermissions) {
                                    if (AndPermission.hasPermission(mContext, grantPermissions)) { // 有权限
                                        switch (requestCode) {
                                            case 500:
                                                showTransferee(imgData_ing);
                                                //这个展示时原图
                                                break;
                                            default:
                                                break;
                                        }
                                    } else { // 没有权限
                                        //申请权限都被拒绝了 并且选择了不再提示
                                        PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                    }
                                }

                                @Override
                                public void onFailed(int requestCode, List<String> grantedPermissions) {
                                    if (AndPermission.hasAlwaysDeniedPermission(mContext, grantedPermissions)) {
                                        PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                    } else {
                                        showToast("拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                    }
                                }
                            }).start();

                } else { //选择图片逻辑
                    // Code 300 leads to the picker with REQUEST_CODE_SELECT_ing, limited to the
                    // in-progress slots still free.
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
                                    // 有权限
                                    if (AndPermission.hasPermission(mContext, grantPermissions)) {
                                        switch (requestCode) {
                                            case 300:

                                                //点击加号图片
                                                //打开选择
                                                ImagePicker.getInstance()
                                                        .setSelectLimit(maxImgCount - selImageList_ing.size());    //选中数量限制

                                                Intent intent = new Intent(mContext, ImageGridActivity.class);
                                                intent.putExtra("TAKE", false);
                                                startActivityForResult(intent, REQUEST_CODE_SELECT_ing);
                                                break;
                                            default:
                                                break;
                                        }
                                    } else { // 没有权限
                                        //申请权限都被拒绝了 并且选择了不再提示
                                        PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                    }
                                }

                                @Override
                                public void onFailed(int requestCode, List<String> grantedPermissions) {
                                    if (AndPermission.hasAlwaysDeniedPermission(mContext, grantedPermissions)) {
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

    /**
     * 维修后 点击图片执行操作
     */
    private void listenRepairAfter() {
        // Needs adapter_after and selImageList_after from the empty branch of
        // initRecyclerView_after; both end-repair and a successful stage-0 submit call this.
        adapter_after.setOnItemChildViewClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemChildViewClickListener() {
            @Override
            public void onItemChildViewClick(View view, int position) {
                // Same paired removal as the other stages, keeping imgData_after index-aligned
                // with the selection.
                selImageList_after.remove(position);
                imgData_after.remove(position);

                adapter_after.setImages(selImageList_after);
                LogUtils.w(selImageList_after.size() + "grid大小和集合大小" + imgData_after.size());
                adapter_after.notifyDataSetChanged();
            }
        });

        /***点击图片*/
        adapter_after.setOnItemClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position != IMAGE_ITEM_ADD) {  //查看逻辑

                    // Code 700 opens the after-stage compressed copies in the viewer.
                    AndPermission.with(mContext).requestCode(700)
                            .permission(PermissionsConfig.CAMERA, PermissionsConfig.STORAGE)
                            .rationale(new RationaleListener() {
                                @Override
                                public void showRequestPermissionRationale(int requestCode, com.yanzhenjie.permission.Rationale rationale) {
                                    PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                                }
                            })
                            .callback(new PermissionListener() {
                                @Override
                                public void onSucceed(int requestCode, List<String> grantPermissions) {
                                    if (AndPermission.hasPermission(mContext, grantPermissions)) { // 有权限
                                        switch (requestCode) {
                                            case 700:
                                                showTransferee(imgData_after);
                                                //这个展示时原图
                                                break;
                                            default:
                                                break;
                                        }
                                    } else { // 没有权限
                                        //申请权限都被拒绝了 并且选择了不再提示
                                        PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                    }
                                }

                                @Override
                                public void onFailed(int requestCode, List<String> grantedPermissions) {
                                    if (AndPermission.hasAlwaysDeniedPermission(mContext, grantedPermissions)) {
                                        PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                    } else {
                                        showToast("拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                    }
                                }
                            }).start();


                } else { //选择图片逻辑

                    // Code 600 opens the picker for the after stage with the remaining allowance.
                    AndPermission.with(mContext).requestCode(600)
                            .permission(PermissionsConfig.CAMERA, PermissionsConfig.STORAGE)
                            .rationale(new RationaleListener() {
                                @Override
                                public void showRequestPermissionRationale(int requestCode, com.yanzhenjie.permission.Rationale rationale) {
                                    PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                                }
                            })
                            .callback(new PermissionListener() {
                                @Override
                                public void onSucceed(int requestCode, List<String> grantPermissions) {
                                    // 有权限
                                    if (AndPermission.hasPermission(mContext, grantPermissions)) {
                                        switch (requestCode) {
                                            case 600:

                                                //点击加号图片
                                                //打开选择
                                                ImagePicker.getInstance()
                                                        .setSelectLimit(maxImgCount - selImageList_after.size());    //选中数量限制

                                                Intent intent = new Intent(mContext, ImageGridActivity.class);
                                                intent.putExtra("TAKE", false);
                                                startActivityForResult(intent, REQUEST_CODE_SELECT_after);
                                                break;
                                            default:
                                                break;
                                        }
                                    } else { // 没有权限
                                        //申请权限都被拒绝了 并且选择了不再提示
                                        PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                    }
                                }

                                @Override
                                public void onFailed(int requestCode, List<String> grantedPermissions) {
                                    if (AndPermission.hasAlwaysDeniedPermission(mContext, grantedPermissions)) {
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

    /**
     * Opens the image viewer on the first image of a non-empty list; an empty list does nothing,
     * and any exception is caught and logged.
     */
    private void showTransferee(ArrayList<String> transferImgs) {
        try {
            LogUtils.i("查看的大小：" + transferImgs.size());
            if (transferImgs.size() > 0) {
                ShowOriginPicActivity.navigateTo(mContext, transferImgs, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("可能空指针。。。");
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picker results come back with the picker's own result codes, not RESULT_OK, so the
        // branches below test RESULT_CODE_ITEMS and RESULT_CODE_BACK.
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_CODE_ITEMS means new images were chosen; each request code appends to its own
        // stage.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
//          添加图片返回

            if (data != null && requestCode == REQUEST_CODE_SELECT_before) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {

                    // Every returned item is compressed and added to imgData_before, so it stays
                    // index-aligned with the selection list.
                    for (ImageItem item : images) {
                        // Compression runs on the main thread, one file per returned image, before
                        // the items are appended.
                        File file = CompressHelper.getDefault(this).compressToFile(new File(item.path));
                        imgData_before.add(file.getAbsolutePath());
                    }
                    // Items are appended after their paths, so both lists grow by the same count
                    // for each result.
                    selImageList_before.addAll(images);
                    //显示图片的配置项
                    adapter_before.setImages(selImageList_before);
                }
            }
            if (data != null && requestCode == REQUEST_CODE_SELECT_ing) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Same handling as the before branch.
                if (images != null) {

                    for (ImageItem item : images) {
                        File file = CompressHelper.getDefault(this).compressToFile(new File(item.path));
                        imgData_ing.add(file.getAbsolutePath());
                    }
                    selImageList_ing.addAll(images);
                    adapter_ing.setImages(selImageList_ing);
                }
            }
            // The after branch reaches adapter_after, which exists only when the screen was built
            // with no after photos.
            if (data != null && requestCode == REQUEST_CODE_SELECT_after) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    // Same handling as the before branch.
                    for (ImageItem item : images) {
                        File file = CompressHelper.getDefault(this).compressToFile(new File(item.path));
                        imgData_after.add(file.getAbsolutePath());
                    }
                    selImageList_after.addAll(images);
                    adapter_after.setImages(selImageList_after);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
//          预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW_before) {
                // A preview return replaces the stage's selection list with the returned items;
                // the compressed-path list is left as it is.
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    selImageList_before.clear();
                    selImageList_before.addAll(images);
                    adapter_before.setImages(selImageList_before);
                }
            }
            if (data != null && requestCode == REQUEST_CODE_PREVIEW_ing) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    selImageList_ing.clear();
                    selImageList_ing.addAll(images);
                    adapter_ing.setImages(selImageList_ing);
                }
            }
            if (data != null && requestCode == REQUEST_CODE_PREVIEW_after) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    selImageList_after.clear();
                    selImageList_after.addAll(images);
                    adapter_after.setImages(selImageList_after);
                }
            }
        }
    }

    //=====================================================================================================//
    private static class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


        /**
         * Static so the adapter holds no reference to the activity; it shows one image URL per
         * grid cell.
         */
        public MyAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Each cell's image view is loaded as a square by the Glide helper.
            ImageView imageView = helper.getView(R.id.iv_img3);
            //直接加载正方形的图片
            GlideLoadUtils.getInstance().loadImgSquare(mContext, item, imageView);
        }
    }

    @Override
    protected void setRootView() {
        // Supplies the layout that the base activity inflates for this screen.
        setContentView(R.layout.activity_operate_repair_detil);
    }

    @Override
    protected void initListen() {

    }

    /***
     * 上传照片
     *
     * @param imgsList
     * @param uploadType 0：维修前 1：维修后
     */
    private void uploadSinglePic(ArrayList<ImageItem> imgsList, final int uploadType) {
        // With no network the tap does nothing at all, without a dialog or message.
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            //可能存在多张图片上传。。。
            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            // One multipart request carries every image of the stage plus the login parameters
            // added after the loop.
            PostFormBuilder postFormBuilder = OkHttpUtils
                    .post()
                    .url(Constants.upload_pic);
            for (int i = 0; i < imgsList.size(); i++) {
                ImageItem bean = imgsList.get(i);
                String filePath = bean.path;
                File srcfile = new File(filePath);
                // Each image is compressed again here, separately from the copies made in
                // onActivityResult.
                File file = CompressHelper.getDefault(this).compressToFile(srcfile);

                // path1 is the file name with its leading slash; for "/sdcard/DCIM/IMG_1.jpg" it
                // is "/IMG_1.jpg", and it is drawn into the watermark.
                String path1 = filePath.substring(filePath.lastIndexOf("/"), filePath.length());
                Bitmap oldBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());

                // The watermark time defaults to now and is replaced by the image's add time when
                // its name carries an address.
                String time = TimeUtil.getCurrentTime();
                String desc = bean.getName();
                // A name like "Some Road 12,IMG_1" makes the watermark address "Some Road 12", the
                // text before the last comma, and this also overwrites the shared address field
                // for later images.
                if (desc != null && desc.contains(",")) {
                    address = desc.substring(0, desc.lastIndexOf(","));
                    time = TimeUtil.getDateMillsWithLong(bean.getAddTime());
                }
                // An image whose path equals imgbase is skipped entirely and adds no file to the
                // form.
                if (!TextUtils.equals(Constants.imgbase, bean.getPath())) {
                    Bitmap bitmap = WaterCameraUtil.getDefault(mContext).watermarkBitmap(oldBitmap, null, address
                            , time, "" + path1);

                    // The watermarked bitmap is saved in the app cache folder under the current
                    // milliseconds plus ".jpg".
                    File fileFolder = RxFileUtils.getCecheFolder(mContext);
                    long time1 = System.currentTimeMillis();
                    boolean success = RxImageUtils.save(bitmap, fileFolder.getAbsolutePath() + File.separator + time1 + ".jpg", Bitmap.CompressFormat.JPEG);

                    // If saving fails, the compressed file without a watermark is uploaded
                    // instead.
                    if (success) {
                        filePath = fileFolder.getAbsolutePath() + File.separator + time1 + ".jpg";
                    } else {
                        filePath = file.getAbsolutePath();
                    }
                    // Every image goes under the same form field name "signPhoto", so the server
                    // receives them as a repeated field.
                    postFormBuilder.addFile("signPhoto", filePath, new File(filePath));
                }

            }
            PostFormBuilder signPhoto = postFormBuilder
                    .addParams("username", username)
                    .addParams("accessKey", accessKey);

            // The progress dialog is hidden on error, on a bad response and on failure, but stays
            // up when a non-empty photo path hands over to btnExecuteTask.
            signPhoto.build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Upload errors are logged and shown to the user as a toast.
                    hidePDialog();
                    LogUtils.e(e.getMessage());
                    showToast(e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtils.w(response);
                    if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                        // The response is mapped to ResultPicEntity; a missing obj leaves both
                        // photoPath and successCount empty.
                        ResultPicEntity bean = GsonUtil.GsonToBean(response, ResultPicEntity.class);
                        String resCode = bean.getResCode();
                        String resMsg = bean.getResMsg();
                        ResultPicEntity.NumBean obj = bean.getObj();
                        String photoPath = "";
                        String successCount = "";
                        if (obj != null) {
                            photoPath = obj.getPhotoPath();
                            successCount = obj.getSuccessCount();
                        }
                        // Upload type 0 stores the path as the before result and type 1 as the
                        // after result; btnExecuteTask then sends both.
                        if ("0".equals(resCode)) {
                            //拿到返回的图片地址
                            if (uploadType == 0) {
                                beforeResultImgPath = photoPath;
                            } else {
                                afterResultImgPath = photoPath;
                            }
                            // An empty photo path on success stops the flow after closing the
                            // dialog, with no message.
                            if (!TextUtils.isEmpty(photoPath)) {
                                btnExecuteTask(uploadType);
                            } else {
                                hidePDialog();
                            }
                            //上传图片部分失败
                            if (!TextUtils.isEmpty(successCount) && !"0".equals(successCount) && !successCount.equals("" + imgsList.size())) {
                                // Fires when the server reports a count that is neither empty,
                                // "0", nor the number sent; with 3 images and successCount "2" the
                                // toast appears, while btnExecuteTask still runs for the returned
                                // path.
                                showToast("其中有图片上传失败！");
                                hidePDialog();
                            }

                        } else {//失败
                            hidePDialog();
                            showToast(resMsg);
                        }
                    } else {
                        hidePDialog();
                    }
                }
            });
        }
    }

    /***
     * 申请超时
     */
    private void repairOvertime(String request, String type) {
        // Serves both the overtime request and the audit; the URL and type come from the caller.
        if (RxNetUtils.isAvailable(mContext)) {
            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            showPDialog();
            // The repair id comes from the entity's repair record, so that record must exist.
            OkHttpUtils.post()
                    .url(request)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("repairId", entity.getRepair().getId())
                    .addParams("type", type)//0:同意 1不同意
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
                            if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                String resMsg = jsonObject.getString("resMsg");
                                String obj = jsonObject.getString("obj");
                                // Success shows the server message, posts Event_Refresh_Todo so
                                // to-do lists can reload, and closes the screen.
                                if ("0".equals(resCode)) {

                                    showToast(resMsg);
                                    EventBus.getDefault().post(new Event_Refresh_Todo(true));
                                    mContext.finish();

                                } else if ("1".equals(resCode)) {
                                    // resCode "1" and "2" are both shown as the server message;
                                    // other codes are ignored.
                                    showToast(resMsg);
                                } else if ("2".equals(resCode)) {//失败
                                    showToast(resMsg);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 渲染维修前  维修后
     *
     * @param status 0：维修前  1：维修后
     */
    private void btnExecuteTask(final int status) {
        // Posts the stage change with both result image paths and the trimmed remark; the entity's
        // current status is sent as given.
        if (RxNetUtils.isAvailable(mContext)) {
            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            showPDialog();
            // beforeResultImgPath and afterResultImgPath are sent even when empty, so a before
            // submit sends an empty after path.
            OkHttpUtils.post()
                    .url(Constants.repair_btnExecuteTask)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("repair.id", entity.getRepair().getId())
                    .addParams("id", entity.getId())
                    .addParams("status", String.valueOf(entity.getStatus()))
                    .addParams("OperateBeforeImg", beforeResultImgPath)
                    .addParams("OperateAfterImg", afterResultImgPath)
                    .addParams("OperateRes", mEt_ps.getText().toString().trim())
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
                            if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                String resMsg = jsonObject.getString("resMsg");
                                String obj = jsonObject.getString("obj");
                                if ("0".equals(resCode)) {

                                    // For stage 0 the obj value becomes the entity's new status,
                                    // parsed with Integer.parseInt, so a non-numeric obj throws
                                    // here. The button is then relabelled so the next submit
                                    // uploads the after photos.
                                    if (status == 0) {//维修前
                                        //更新UI
                                        entity.setStatus(Integer.parseInt(obj));
                                        mBtn_submit.setText("维修完成");
                                        //显示维修后的图片区域
                                        initRecyclerView_before(beforeResultImgPath);
                                        // The before grid is rebuilt from the uploaded path as a
                                        // read-only gallery, and the after and extra sections are
                                        // revealed for the next stage.
                                        repairAfterLl.setVisibility(View.VISIBLE);
                                        repair_other_ll.setVisibility(View.VISIBLE);
                                        // Wires the after-stage handlers, which need adapter_after
                                        // from initRecyclerView_after.
                                        listenRepairAfter();

                                    } else {//更新进度栏
                                        // The after stage ends the flow: refresh event, then
                                        // finish.
                                        EventBus.getDefault().post(new Event_Refresh_Todo(true));
                                        mContext.finish();
                                    }
                                } else if ("1".equals(resCode)) {//重新登录
                                    // resCode "1" opens the login dialog instead of showing a
                                    // message.
                                    showLoginDialog(mContext);
                                } else if ("2".equals(resCode)) {//失败
                                    showToast(resMsg);
                                }
                            }
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the binding is released here; the service started in initService is not stopped.
        unbindService(serviceConnection);
        // Removing all callbacks and messages stops the token refresh loop and any pending
        // playback retry from running after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);

    }

    /**
     * Receives location fixes from mLocClient and turns each one into handler messages for the
     * address label.
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix posts message 1 and leaves the client running.
            if (location == null) {
                mHandler.sendEmptyMessage(1);
            } else {
                String locationDescription;
                // The first POI name is preferred; without POIs the location description is used.
                if (location.getPoiList() == null || location.getPoiList().size() <= 0) {
                    locationDescription = location.getLocationDescribe();
                } else {
                    locationDescription = location.getPoiList().get(0).getName();
                }
                if (locationDescription == null) {//某些定位信息为空。
                    locationDescription = " ";
                }
                // A description containing this place name is replaced with a blank so it is left
                // out of the label.
                if (locationDescription.contains("大哥送小区")) {
                    locationDescription = " ";//置空
                }

                LogUtils.i(location.getAddrStr());
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                // The label is updated only when longitude is non-zero and an address string
                // exists.
                if (longitude != 0 && !TextUtils.isEmpty(location.getAddrStr())) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("addrStr", location.getAddrStr());
                    bundle1.putString("LocationDescribe", locationDescription);
                    // A new Message has what 0 by default, so this data message is handled by the
                    // address branch; the empty message 0 sent first clears the label just before
                    // it.
                    Message msg = new Message();
                    msg.setData(bundle1);
                    mHandler.sendEmptyMessage(0);
                    mHandler.sendMessage(msg);

                }
                // An empty address string posts the failure message, even when a location
                // description was found.
                if (TextUtils.isEmpty(location.getAddrStr())) {
                    mHandler.sendEmptyMessage(1);
                }

                /**
                 * 定位一次就stop
                 */
                if (mLocClient != null) {
                    // With onResume restarting a stopped client, each return to the screen
                    // produces one new fix.
                    mLocClient.stop();
                }
                LogUtils.w("joblog 重新进入监听。。。");
            }
        }

        public void onConnectHotSpotMessage(String connectWifiName, int hotSpotMessageCode) {

        }

        public void onReceivePoi(BDLocation poiLocation) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relies on mLocClient having been created in startLocation; a client stopped by the
        // listener is started again here.
        if (!mLocClient.isStarted()) {
            LogUtils.w("onresume :joblog 重新定位！");
            mLocClient.start();
        }
    }


}
