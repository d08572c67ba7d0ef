package info.jalnoria.taurus.ui.activity.repair;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerViewNormal;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hui.util.log.LogUtils;
import com.kale.activityoptions.ActivityCompatICS;
import com.kale.activityoptions.ActivityOptionsCompatICS;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.suke.widget.SwitchButton;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.app.MyApp;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.customerservice.inspection.Inspectiondict;
import info.jalnoria.taurus.entity.customerservice.inspection.RepairDict;
import info.jalnoria.taurus.entity.repair.OperateUsersBean;
import info.jalnoria.taurus.entity.repair.RepairCustomerTodoEntity;
import info.jalnoria.taurus.entity.repair.RepairTestEntity;
import info.jalnoria.taurus.event.Event_Refresh_Todo;
import info.jalnoria.taurus.service.MusicPlayService;
import info.jalnoria.taurus.service.OnNetworkMusicPreparedListener;
import info.jalnoria.taurus.ui.activity.showPicPop.ShowOriginPicActivity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.glide.GlideLoadUtils;
import info.jalnoria.taurus.utils.nodoubleclick.PerfectClickListener;
import info.jalnoria.taurus.widget.wxphotopick.ImagePickerAdapter;
import info.jalnoria.taurus.widget.wxphotopick.imgloader.GlideImageLoader2;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the SwitchButton listener itself, so toggling the dispatch switch shows or hides the
 * off-reason row and the operator row through onCheckedChanged.
 */
public class RepairOrderActivity extends BaseActivity implements SwitchButton.OnCheckedChangeListener {


    @BindView(R.id.repair_contents)
    TextView repairContents;

    @BindView(R.id.content1_tv_typename)
    TextView content1_tv_typename;
    @BindView(R.id.record_play_repair)
    FrameLayout myRecord;
    @BindView(R.id.record_unread_repair)
    View myRecordUnread;
    @BindView(R.id.record_time_repair)
    TextView myRecordTime;

    @BindView(R.id.repairpay)
    RadioButton repairpay;
    @BindView(R.id.selfpay)
    RadioButton selfpay;
    @BindView(R.id.doortype)
    RadioButton doortype;
    @BindView(R.id.housetype)
    RadioButton housetype;
    @BindView(R.id.naturaltype)
    RadioButton naturaltype;
    @BindView(R.id.publicpay)
    RadioButton publicpay;
    @BindView(R.id.diantipay)
    RadioButton diantipay;

    @BindView(R.id.include_head_goback)
    LinearLayout includeHeadGoback;
    @BindView(R.id.include_head_progress)
    TextView includeHeadProgress;
    @BindView(R.id.content1_tv_class)
    TextView content1Tvclass;
    @BindView(R.id.content2_tv_class)
    TextView content2Tvclass;

    @BindView(R.id.order_pay_ll)
    LinearLayout order_pay_ll;

    @BindView(R.id.repair_class)
    TextView repair_class;
    @BindView(R.id.repair_class_child)
    TextView repair_class_child;

    @BindView(R.id.fee_value)
    EditText feeValue;//收费金额

    @BindView(R.id.fee_ll)
    LinearLayout feeLl;

    @BindView(R.id.ll_repairtype)
    LinearLayout ll_repairtype;

    /***标题*/
    @BindView(R.id.include_head_title)
    TextView mTitle;
    /**右边标题*/
    @BindView(R.id.include_head_right)
    TextView mRight;

    @BindView(R.id.content1_tv_repairer)
    TextView content1TvRepairer;
    @BindView(R.id.content1_tv_repair_time)
    TextView content1TvRepairTime;//任务日期
    @BindView(R.id.content1_tv_phone)
    TextView content1TvPhone;

    /**
     * Second phone view; initView writes the same entity.getTelphone() value here and into
     * content1TvPhone.
     */
    @BindView(R.id.content1_tv_phone2)
    TextView content1TvPhone2;
    @BindView(R.id.content1_tv_type)
    TextView content1TvType;              // 类型

    @BindView(R.id.content1_tv_device_num)
    TextView content1TvDeviceNum;

    @BindView(R.id.btn_repair_order)
    Button btnExec;//处理任务

    @BindView(R.id.receiver_ll)
    LinearLayout receiver_ll;
    @BindView(R.id.content1_tv_receiver)
    TextView content1TvReceiver;
    @BindView(R.id.content1_tv_repair_time2)
    TextView content1TvRepairTime2;
    @BindView(R.id.content1_tv_receiver2)
    TextView content1TvReceiver2;


    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.et_close_input)
    EditText etCloseInput;
    @BindView(R.id.et_roomname)
    TextView etRoomname;

    @BindView(R.id.ll_close_input)
    LinearLayout llCloseInput;
    @BindView(R.id.ll_repairt_part)
    LinearLayout repairPart;
    @BindView(R.id.view_close_input)
    View viewCloseInput;
    @BindView(R.id.tv_isOpenRepair)
    TextView tvIsOpenRepair;

    @BindView(R.id.repair_reaseons)
    TextView repairReaseons;

    @BindView(R.id.receiver_operator_ll)
    LinearLayout receiverOperatorll;

    @BindView(R.id.startOrder_ll)
    LinearLayout startOrder;

    @BindView(R.id.relation_ll)
    LinearLayout relationLl;

    @BindView(R.id.ll_open_repair)
    LinearLayout llOpenRepair;

    @BindView(R.id.switchButton)
    SwitchButton switchButton;

    @BindView(R.id.content1_tv_operator)
    TextView contentOperator;

    @BindView(R.id.offReason_ll)
    LinearLayout offReason_ll;
    /**
     * Serves two roles: initView fills it read-only with the remarks for status -1, and
     * btnExecuteTask sends its text as remarks; its row is shown whenever the switch is off.
     */
    @BindView(R.id.orderoff_reaseons)
    EditText orderoffReaseons;
    @BindView(R.id.repair_recyclerView)
    RecyclerView repairRecyclerView;//选取的照片
    @BindView(R.id.repair_recyclerView_relation)
    RecyclerView repairRecyclerViewRelation;  //问题相关
    /**
     * initView makes it visible only when the status is 1080.
     */
    @BindView(R.id.img_done)
    ImageView imgDone; //完成图片

    /**
     * Attachment image urls split from entity.getAttachFile(); the grid adapter and
     * ShowOriginPicActivity both read this same list.
     */
    private ArrayList<String> imgdatas = new ArrayList<>();

    /**
     * Handled by the same onClick case as content1_tv_operator, so tapping either one opens the
     * operator picker.
     */
    @BindView(R.id.img_downImg)
    ImageView imgDownImg;


    /**
     * Copied into selectLists by initSelectDialog.
     */
    private String[] items = {"开启", "不开启"};
    private InputMethodManager mImm;

    private List<String> selectLists = new ArrayList<>();
    private AlertDialog.Builder builder;
    private TimePickerViewNormal pvTime1;
    /**
     * Read from the "operateUsers" extra only when the status is 1010, 1020 or 1030; in every
     * other case it stays null.
     */
    private RepairTestEntity mRepairentity;
    /**
     * Intent extra "model"; a value of "1" or "2" hides the operator row, whatever the status.
     */
    private String mModel;
    /**
     * Intent extra "taskType": TE003 and TE004 route the button to btnExecuteTaskOrder, TE001
     * selects the leader complete url, and TK001 together with repairType "1" shows the fee row.
     */
    private String mTaskType;
    private int mStatus;


    private ArrayList<Inspectiondict> dictlist = new ArrayList<>();
    /**
     * Top-level categories appended by getNewDictList; the class dialog lists them in this order,
     * and the children of the picked entry become repairDictChildList.
     */
    private ArrayList<RepairDict> repairDictList = new ArrayList<>();
    /**
     * Empty until a class is picked, so the child dialog shows a toast instead of opening before
     * that.
     */
    private List<RepairDict> repairDictChildList = new ArrayList<>();

    /**
     * Filled only for statuses 1010 to 1030; when it is null or empty, the operator picker shows
     * the no-staff toast.
     */
    private List<OperateUsersBean> repairOperatorUsers;
    private RepairCustomerTodoEntity entity;
    private RepairDict repairDict;
    private RepairDict repairDictChild;

    /**
     * Starts empty and is set only by the class dialog, so the submit methods reject the request
     * until the user picks a class, unless isToiletOpen is true.
     */
    private String complaintClass = ""; //维修分类

    /**
     * Set by the child dialog and cleared again whenever a different class is picked, so a child
     * id from an earlier class is never sent.
     */
    private String repairClassChild = ""; //维修子类id

    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;

    private ImagePickerAdapter adapter;
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Passed to ImagePicker.setSelectLimit in initImgPicker as the most images that can be
     * selected.
     */
    private int maxImgCount = 4;
    private ArrayList<ImageItem> selImageList;
    ArrayList<ImageItem> images = null;
    private List<String> imgUrlList = new ArrayList<>();
    private String resultImgPath = "";
    /**
     * Stays empty until the operator dialog is used; btnExecuteTask sends it as operateUserId
     * either way.
     */
    private String repairUserId = "";//员工ID
    private int selectPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler below to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * mPayType and mFeeType are codes set by the radio-button clicks in onClick and sent as
     * payType and feeType; both are sent empty if no radio button was tapped.
     */
    private String mPayType = "";
    private String mFeeType = "";

    /**
     * Starting the service as well as binding it keeps it running on its own beyond the binding;
     * the binder arrives later in onServiceConnected, which is why mHandler polls for
     * musicController.
     */
    private void initService() {
        Intent intent = new Intent(RepairOrderActivity.this, MusicPlayService.class);
        startService(intent);
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void initView() {
        // The intent must carry extras with a RepairCustomerTodoEntity under "entity"; bundle and
        // entity are dereferenced without null checks.
        Bundle bundle = getIntent().getExtras();
        mModel = getIntent().getStringExtra("model");
        mTaskType = getIntent().getStringExtra("taskType");
        entity = (RepairCustomerTodoEntity) bundle.getSerializable("entity");
        mStatus = entity.getStatus();
        // Status 5 and any status not listed keep the layout defaults; later checks in this method
        // can still hide views that a case made visible.
        switch (mStatus) {
            case 5:
                break;
            case -1:
                // Status -1 hides every action control, and the remarks, if any, are shown in the
                // off-reason field with editing turned off.
                switchButton.setVisibility(View.GONE);
                btnExec.setVisibility(View.GONE);
                startOrder.setVisibility(View.GONE);
                imgDownImg.setVisibility(View.GONE);
                receiverOperatorll.setVisibility(View.GONE);
                String remarks = entity.getRemarks();
                if (!TextUtils.isEmpty(remarks)) {
                    offReason_ll.setVisibility(View.VISIBLE);
                    orderoffReaseons.setText(remarks);
                    orderoffReaseons.setEnabled(false);
                }
                break;
            case 1070:
            case 1080: {
                // For 1070 and 1080 the operator shown is the operate user of the first bill
                // entry; both branches leave startOrder hidden.
                switchButton.setEnabled(false);
                startOrder.setVisibility(View.GONE);
                if (entity.getBillList() != null && entity.getBillList().size() > 0) {
                    contentOperator.setText(entity.getBillList().get(0).getOperateUser().getName());
                } else {
                    startOrder.setVisibility(View.GONE);
                }
                btnExec.setVisibility(View.GONE);
                imgDownImg.setVisibility(View.GONE);
                if (mStatus == 1080) {
                    imgDone.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 1030:
            case 1010:
            case 1020:
                // Only these statuses show the pay row and load the operator list, so only they
                // can fill the operator picker.
                order_pay_ll.setVisibility(View.VISIBLE);
                //可以执行
                mRepairentity = (RepairTestEntity) bundle.getSerializable("operateUsers");
                if (mRepairentity != null) {
                    repairOperatorUsers = mRepairentity.getOperateUsers();
                }

                break;
            default:
                break;
        }

        // Runs after the status switch, so for model "1" or "2" the operator row is hidden even if
        // a case left it visible.
        if (TextUtils.equals(mModel, "1") || TextUtils.equals(mModel, "2")) {
            receiverOperatorll.setVisibility(View.GONE);
        }
        mTitle.setText(entity.getRepairTypeName() + " 报修维修");

        repair_class.setText(entity.getRepairClassName());
        repair_class_child.setText(entity.getRepairClassChildName());

        // The fee row needs both conditions; for example, task type TK001 with repairType "1" and
        // money "25.0" shows "25.0元" and locks the field, while money "0.0" leaves it empty and
        // editable.
        if ("TK001".equals(mTaskType) && TextUtils.equals(entity.getRepairType(), "1")) {//维修
            feeLl.setVisibility(View.VISIBLE);
            if (entity.getMoney() != null && !TextUtils.equals("0.0", entity.getMoney())) {
                feeValue.setText(entity.getMoney() + "元");
                // A null key listener stops typing into the EditText; btnExecuteTask later strips
                // the 元 suffix, so "25.0元" is sent as "25.0".
                feeValue.setKeyListener(null);

            }
        }
        switchButton.setOnCheckedChangeListener(this);

        String attachFile = entity.getAttachFile();
        // An empty attachment string shows the empty-text placeholder, and showRecyclerView then
        // adds no grid.
        if (TextUtils.isEmpty(attachFile)) {
            emptyText.setVisibility(View.VISIBLE);
        }
        String repairUserName = entity.getRepairUserName();
        content1TvRepairer.setText(repairUserName);
        btnExec.setText("办理");
        String repairDate = entity.getRepairDate();
        content1TvRepairTime.setText(repairDate);
        String telphone = entity.getTelphone();
        content1TvPhone.setText(telphone);
        content1TvPhone2.setText(telphone);
        repairContents.setText(entity.getContents());
        //报修子类型
        ll_repairtype.setVisibility(View.VISIBLE);
        content1_tv_typename.setText(entity.getRepairTypeName());
        String repairWay = entity.getRepairWay();
        content1TvType.setText(repairWay);
        String repairPartName = entity.getRepairPartName();
        content1TvDeviceNum.setText(repairPartName);
        if (TextUtils.isEmpty(repairPartName)) {
            repairPart.setVisibility(View.GONE);
        }
        String roomName = entity.getRoomName();
        etRoomname.setText(roomName);
        String contents = entity.getContents();
        repairReaseons.setText(contents);
        int status = entity.getStatus();

        // The relation and receiver rows are hidden for every ticket, after the status handling
        // above.
        relationLl.setVisibility(View.GONE);
        receiver_ll.setVisibility(View.GONE);



        // For TE003 the button label changes to take-order, and the operator row and start-order
        // row are hidden; this also runs after the model check.
        if (TextUtils.equals("TE003", mTaskType)) {
            btnExec.setText("接单");
            receiverOperatorll.setVisibility(View.GONE);
            startOrder.setVisibility(View.GONE);
        }
        //2 已处理
        if (TextUtils.equals(getIntent().getStringExtra("todostatus"), "2")) {
            switchButton.setEnabled(false);
            switchButton.setVisibility(View.GONE);
            receiverOperatorll.setVisibility(View.GONE);
            startOrder.setVisibility(View.GONE);
            order_pay_ll.setVisibility(View.GONE);
            btnExec.setVisibility(View.GONE);
        }
        //厕所的不需要费用选项
        if ("二维码".equals(repairWay) || "qcode".equals(repairWay)) {
            // For a QR repair way the pay row is hidden even if status 1020 showed it, and
            // isToiletOpen lets both submit methods skip the category check.
            order_pay_ll.setVisibility(View.GONE);
            isToiletOpen = true;
        }

        showRecyclerView(attachFile);
        initService();
        if (!TextUtils.isEmpty(entity.getVoiceFile())) {
            // The voice path is built from Constants.imgbase plus the file name and passed through
            // the app proxy; the first play attempt is queued 500 ms later.
            playpath = MyApp.getInstance().getProxy(RepairOrderActivity.this).getProxyUrl(Constants.imgbase + entity.getVoiceFile());
            mHandler.sendEmptyMessageDelayed(1, 500);
        } else {
            // Without a voice file the player row is removed so no empty player appears.
            if (myRecord != null) {
                myRecord.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 图片recyclerview
     *
     * @param data 以分号分隔的图片地址
     */
    private void showRecyclerView(String data) {
        // Java's split drops trailing empty strings, so "a.jpg;b.jpg;" gives two urls, while a
        // leading ";" would add an empty first entry.
        if (!TextUtils.isEmpty(data)) {
            String[] split = data.split(";");
            for (int i = 0; i < split.length; i++) {
                String s = split[i];
                imgdatas.add(s);
                LogUtils.w(s);
            }
            MyAdapter myAdapters = new MyAdapter(R.layout.item_grid_list, imgdatas);
            repairRecyclerViewRelation.setVisibility(View.VISIBLE);
            // Four columns per row; nested scrolling is off so the grid scrolls with the outer
            // page.
            repairRecyclerViewRelation.setLayoutManager(new GridLayoutManager(RepairOrderActivity.this.mContext, 4));
            repairRecyclerViewRelation.setNestedScrollingEnabled(false);
            repairRecyclerViewRelation.setHasFixedSize(true);
            repairRecyclerViewRelation.setAdapter(myAdapters);
            myAdapters.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    //防止快速点击
                    if (!Constants.antiShakeUtil.check(view.getId())) {
                        // The tapped cell's drawing cache serves as the thumbnail for the scale-up
                        // animation, starting at offset 0,0 inside the view.
                        view.setDrawingCacheEnabled(true);
                        ActivityOptionsCompatICS options = ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(view, view.getDrawingCache(),
                                0, 0);
                        // The whole url list and the tapped position are passed, so the viewer
                        // opens on the tapped image.
                        Intent pageIntent = ShowOriginPicActivity.getPageIntent(mContext, imgdatas, position, "");
                        ActivityCompatICS.startActivity(mContext, pageIntent, options.toBundle());
                    }

                }
            });
        }
    }

    /**
     * Set in initView for QR repair ways; when true, both submit methods send the request without
     * a chosen class or child.
     */
    private boolean isToiletOpen = false;

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // Turning the switch off saves the operator row's current visibility before hiding it, and
        // turning it on restores that value; for example, a row already hidden by model "1" stays
        // hidden after an off-on toggle.
        if (view.isChecked()) {
            offReason_ll.setVisibility(View.GONE);
            isOrderOpen = true;
            receiverOperatorll.setVisibility(operatorRowVisibility);
        } else {
            offReason_ll.setVisibility(View.VISIBLE);
            isOrderOpen = false;
            operatorRowVisibility = receiverOperatorll.getVisibility();
            receiverOperatorll.setVisibility(View.GONE);
        }
    }


    /**
     * Mirrors the switch state, written only by onCheckedChanged.
     */
    private boolean isOrderOpen = true;
    /**
     * Visibility of the operator row before the switch was turned off, restored when it is on.
     */
    private int operatorRowVisibility = View.VISIBLE;
    /**
     * Stays empty when the ticket has no voice file; the play tap then takes the stop branch
     * instead of playMusic.
     */
    private String playpath = "";
    private MusicPlayService.MyMusicPlayBinder musicController;
    private ServiceConnection serviceConnection = new ServiceConnection() {
        //当进行绑定的时候回调的方法
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Stores the binder that mHandler and the play tap wait for; until this runs,
            // musicController is null.
            musicController = (MusicPlayService.MyMusicPlayBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };
    /**
     * Message 1 means "start voice playback"; it is first sent from initView and re-sent by the
     * handler itself until the service binder is available.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg == null) {
                return;
            }
            if (msg.what == 1) {
                if (musicController == null) {
                    // Not bound yet, so the same message is re-queued every 500 ms until
                    // onServiceConnected sets musicController.
                    sendEmptyMessageDelayed(1, 500);
                    return;
                }
                // Once prepared, the player row and the unread dot are shown; on error the row is
                // hidden, so the row appears only for audio that loaded.
                musicController.playRandomMusic(playpath, new OnNetworkMusicPreparedListener() {
                    @Override
                    public void onPrepared() {
                        myRecord.setVisibility(View.VISIBLE);
                        myRecordUnread.setVisibility(View.VISIBLE);
                        int duration = musicController.getMusicDuration();
                        DecimalFormat decimalFormat = new DecimalFormat("00");//不足2位时以0补足
                        // The whole-thousands part is padded to two digits and the remainder is
                        // appended unpadded; for example, 5030 becomes "05″30" and 65432 becomes
                        // "65″432".
                        String s = decimalFormat.format(duration / 1000);//format 返回的是字符串
                        int i = duration % 1000;
                        myRecordTime.setText(s + "″" + String.valueOf(i));
                    }

                    @Override
                    public void onError() {
                        if (myRecord != null) {
                            myRecord.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }
    };


    /**
     * 获取维修人员
     */
    private void getOperateUsers() {
        // Posts the stored username and accessKey; nothing is sent when offline, resCode "1" opens
        // the login dialog and "2" shows resMsg.
        if (RxNetUtils.isAvailable(mContext)) {
            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            showPDialog();
            OkHttpUtils.post()
                    .url(Constants.repair_getOperateUsers)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            LogUtils.e(e.getMessage());
                            hidePDialog();
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int i) {
                            LogUtils.w(response);
                            hidePDialog();
                            if (!TextUtils.isEmpty(response)) {
                                if (isGoodJson(response)) {
                                    JSONObject jsonObject = JSON.parseObject(response);
                                    String resCode = jsonObject.getString("resCode");
                                    String resMsg = jsonObject.getString("resMsg");
                                    String obj = jsonObject.getString("obj");
                                    if ("0".equals(resCode)) {
                                    } else if ("1".equals(resCode)) {
                                        showLoginDialog(mContext);
                                    } else if ("2".equals(resCode)) {
                                        showToast(resMsg);
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Take-order request, sent for task types TE003 and TE004; it carries the ticket id and the
     * chosen class and child ids.
     */
    private void btnExecuteTaskOrder() {
        String repair_getOrderToMe = Constants.customer_repair_getOrderToMe;
        // Unless isToiletOpen is true, both category ids must be non-empty, and this check runs
        // before the network check and the progress dialog.
        if (!isToiletOpen && (TextUtils.isEmpty(complaintClass) || TextUtils.isEmpty(repairClassChild))) {
            showToast("请选择报修分类或报修子类！");
            return;
        }
        // When the network is unavailable the method returns with no request and no message.
        if (RxNetUtils.isAvailable(mContext)) {
            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            showPDialog();
            OkHttpUtils.post()
                    .url(repair_getOrderToMe)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("repairId", entity.getId())
                    .addParams("repairClass", complaintClass)
                    .addParams("repairClassChild", repairClassChild)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            LogUtils.e(e.getMessage());
                            hidePDialog();
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int i) {
                            LogUtils.w(response);
                            hidePDialog();
                            if (!TextUtils.isEmpty(response)) {
                                if (isGoodJson(response)) {
                                    JSONObject jsonObject = JSON.parseObject(response);
                                    String resCode = jsonObject.getString("resCode");
                                    String resMsg = jsonObject.getString("resMsg");
                                    if ("0".equals(resCode)) {
                                        EventBus.getDefault().post(new Event_Refresh_Todo(true));
                                        mContext.finish();
                                    } else if ("1".equals(resCode)) {
                                        showLoginDialog(mContext);
                                    } else if ("2".equals(resCode)) {
                                        showToast(resMsg);
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Complete request for every task type other than TE003 and TE004; it sends the switch flag,
     * remarks, operator, categories, fee and pay codes and the money.
     */
    private void btnExecuteTask() {
        String repair_client = Constants.customer_repair_complete;
        // TE001 posts to the leader complete url; every other task type here uses the plain
        // complete url.
        if (TextUtils.equals(mTaskType, "TE001")) { //维修长
            repair_client = Constants.customer_repair_leaderComplete;
        }
        if (!isToiletOpen && (TextUtils.isEmpty(complaintClass) || TextUtils.isEmpty(repairClassChild))) {
            showToast("请选择报修分类或报修子类！");
            return;
        }
        if (RxNetUtils.isAvailable(mContext)) {
            String money = "";
            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            showPDialog();

            // Only repairType "1" sends the fee text with 元 removed, and an empty field sends "0";
            // every other repair type sends "0".
            if (TextUtils.equals(entity.getRepairType(), "1")) {
                if (feeValue != null) {
                    String trim = feeValue.getText().toString();
                    if (!TextUtils.isEmpty(trim)) {
                        money = trim.replace("元","");
                    } else {
                        money = "0";
                    }
                }
            } else {
                money="0";
            }
            OkHttpUtils.post()
                    .url(repair_client)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("pdFlag", switchButton.isChecked() ? "1" : "0")
                    .addParams("remarks", orderoffReaseons.getText().toString())
                    .addParams("operateUserId", repairUserId)
                    .addParams("repairClass", complaintClass)
                    .addParams("repairClassChild", repairClassChild)
                    .addParams("feeType", mFeeType)
                    .addParams("payType", mPayType)
                    .addParams("id", entity.getId())
                    .addParams("money", money)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            LogUtils.e(e.getMessage());
                            hidePDialog();
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int i) {
                            LogUtils.w(response);
                            hidePDialog();
                            if (!TextUtils.isEmpty(response)) {
                                if (isGoodJson(response)) {
                                    JSONObject jsonObject = JSON.parseObject(response);
                                    String resCode = jsonObject.getString("resCode");
                                    String resMsg = jsonObject.getString("resMsg");
                                    // Same success handling as the take-order call; here resCode
                                    // "1" shows resMsg as a toast instead of opening the login
                                    // dialog.
                                    if ("0".equals(resCode)) {
                                        EventBus.getDefault().post(new Event_Refresh_Todo(true));
                                        mContext.finish();
                                    } else if ("1".equals(resCode)) {
                                        showToast(resMsg);
                                    } else if ("2".equals(resCode)) {
                                        showToast(resMsg);
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 获取维修分类数据
     */
    private void getNewDictList() {
        // GETs the category tree, with 0 as the last path segment; on resCode "0" the parsed
        // entries are appended to repairDictList, and any other code shows resMsg.
        if (RxNetUtils.isAvailable(this)) {
            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            OkHttpUtils.get()
                    .url(Constants.reparirCclassifyype + "/" + 0)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            LogUtils.e(e.getMessage());
                            hidePDialog();
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int i) {
                            LogUtils.w(response);
                            hidePDialog();
                            if (!TextUtils.isEmpty(response)) {
                                if (isGoodJson(response)) {
                                    JSONObject jsonObject = JSON.parseObject(response);
                                    String resCode = jsonObject.getString("resCode");
                                    String resMsg = jsonObject.getString("resMsg");
                                    if ("0".equals(resCode)) {
                                        String obj = jsonObject.getString("obj");
                                        if (!TextUtils.isEmpty(obj)) {
                                            // addAll appends, so each successful call adds its
                                            // entries after any already present.
                                            List<RepairDict> dictlist = JSON.parseArray(obj, RepairDict.class);
                                            repairDictList.addAll(dictlist);
                                        }
                                    } else {
                                        showToast(resMsg);
                                    }
                                }
                            }
                        }
                    });
        }
    }


    /**
     * 获取 complaint_class 字典数据
     */
    private void getDicList() {
        // Posts dictType complaint_class only when the network is available; resCode "2" shows
        // resMsg as a toast.
        if (RxNetUtils.isAvailable(this)) {
            OkHttpUtils.post()
                    .url(Constants.customerService_inspection_process_getDicList)
                    .addParams("dictType", "complaint_class")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            LogUtils.e(e.getMessage());
                            hidePDialog();
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int i) {
                            LogUtils.w(response);
                            hidePDialog();
                            if (!TextUtils.isEmpty(response)) {
                                if (isGoodJson(response)) {
                                    JSONObject jsonObject = JSON.parseObject(response);
                                    String resCode = jsonObject.getString("resCode");
                                    String resMsg = jsonObject.getString("resMsg");
                                    if ("0".equals(resCode)) {
                                        String obj = jsonObject.getString("obj");
                                        if (!TextUtils.isEmpty(obj)) {
                                            List<Inspectiondict> dictlist = JSON.parseArray(obj, Inspectiondict.class);
                                        }
                                    } else if ("2".equals(resCode)) {
                                        showToast(resMsg);
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 隐藏软键盘
     */
    private void hideInputManager(EditText editText) {
        // Does nothing when either the EditText or the InputMethodManager is null.
        if (editText != null) {
            if (mImm != null) {
                mImm.hideSoftInputFromWindow(editText.getWindowToken(), 0); //隐藏键盘
            }
        }
    }

    /**
     * 初始化imagepicker参数
     */
    private void initImgPicker() {
        // These settings go on the ImagePicker singleton, so they apply to later picker launches
        // from any screen.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader2());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(false);                           //不裁剪（单选才有效）
        imagePicker.setMultiMode(true);//默认多选(如果设为true为多选,false为单选)
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
    }

    private void initSelectDialog() {
        // addAll appends, so calling this again would list each option twice.
        selectLists.addAll(Arrays.asList(items));
        builder = new AlertDialog.Builder(mContext);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_repair_order);
    }

    @Override
    protected void initData() {
        // Categories load asynchronously; until the response arrives, tapping the class row shows
        // the no-category toast.
        getNewDictList();
    }

    @Override
    protected void initListen() {
        // The right title opens RepairRecordListActivity through PerfectClickListener's
        // onNoDoubleClick.
        mRight.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                startActivity(RepairRecordListActivity.class);
            }
        });
    }

    @OnClick({R.id.btn_repair_order, R.id.publicpay, R.id.diantipay, R.id.housetype, R.id.content1_tv_operator, R.id.naturaltype, R.id.repairpay, R.id.selfpay, R.id.doortype, R.id.include_head_goback, R.id.content1_tv_class, R.id.content2_tv_class, R.id.img_downImg, R.id.record_play_repair})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.record_play_repair:
                // The unread dot is cleared on the first tap, before the binder check, so it
                // clears even when playback cannot start.
                if (myRecordUnread.getVisibility() == View.VISIBLE) {
                    myRecordUnread.setVisibility(View.GONE);
                }
                // Before the player service is bound a tap does nothing.
                if (musicController == null) {
                    break;
                }
                // A tap plays only when there is a path and nothing is playing; any other tap
                // calls stopMusic, so taps alternate between play and stop.
                if (!TextUtils.isEmpty(playpath) && !musicController.isPlaying()) {
                    musicController.playMusic();
                } else {
                    musicController.stopMusic();
                }
                break;
            case R.id.selfpay:
                // Fee codes: selfpay "1", repairpay "2", diantipay "3", publicpay "4"; the last
                // tapped button wins.
                mFeeType = "1";
                break;
            case R.id.repairpay:
                mFeeType = "2";
                break;
            case R.id.publicpay:
                mFeeType = "4";
                break;
            case R.id.diantipay:
                mFeeType = "3";
                break;
            case R.id.doortype:
                // Pay codes: naturaltype "1", doortype "2", housetype "3".
                mPayType = "2";
                break;
            case R.id.housetype:
                mPayType = "3";
                break;
            case R.id.naturaltype:
                mPayType = "1";
                break;
            case R.id.btn_repair_order:
                //执行
                if (TextUtils.equals(mTaskType, "TE004") || TextUtils.equals(mTaskType, "TE003")) {
                    btnExecuteTaskOrder();
                } else {
                    btnExecuteTask();
                }
                break;
            case R.id.content1_tv_operator:
            case R.id.img_downImg:
                // Names are listed in repairOperatorUsers order, so index i in the dialog maps
                // back to the same user's id.
                if (repairOperatorUsers != null && repairOperatorUsers.size() > 0) {
                    final CharSequence[] tipsItems = new CharSequence[repairOperatorUsers.size()];
                    for (int i = 0; i < repairOperatorUsers.size(); i++) {
                        tipsItems[i] = repairOperatorUsers.get(i).getName();
                    }
                    AlertDialog dialog = new AlertDialog.Builder(mContext)
                            .setTitle("选择维修工")
                            .setSingleChoiceItems(tipsItems, 0, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    contentOperator.setText(tipsItems[i]);
                                    repairUserId = repairOperatorUsers.get(i).getId();
                                }
                            }).create();
                    dialog.show();
                } else {
                    showToast("没有人员分配");
                }
                break;
            case R.id.content1_tv_class:
                //选择报修分类
                if (repairDictList != null && repairDictList.size() > 0) {
                    final CharSequence[] tipsItems = new CharSequence[repairDictList.size()];
                    for (int i = 0; i < repairDictList.size(); i++) {
                        tipsItems[i] = repairDictList.get(i).getName();
                    }
                    AlertDialog dialog = new AlertDialog.Builder(mContext)
                            .setTitle("请选择报修分类")
                            .setSingleChoiceItems(tipsItems, 0, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    content1Tvclass.setText(repairDictList.get(i).getName());
                                    complaintClass = repairDictList.get(i).getId();
                                    repairDict = repairDictList.get(i);
                                    repairDictChildList = repairDictList.get(i).getChildren();

                                    // The child choice is reset so that only a child of the newly
                                    // chosen class can be sent.
                                    repairClassChild = "";
                                    repairDictChild = null;
                                    content2Tvclass.setText("未选择");
                                }
                            }).create();

                    dialog.show();
                } else {
                    showToast("暂无报修分类");
                }
                break;
            case R.id.content2_tv_class:
                //选择报修子类
                if (repairDictChildList != null && repairDictChildList.size() > 0) {
                    final CharSequence[] tipsItems = new CharSequence[repairDictChildList.size()];
                    for (int i = 0; i < repairDictChildList.size(); i++) {
                        tipsItems[i] = repairDictChildList.get(i).getName();
                    }
                    AlertDialog dialog = new AlertDialog.Builder(mContext)
                            .setTitle("请选择报修子类")
                            .setSingleChoiceItems(tipsItems, 0, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    content2Tvclass.setText(repairDictChildList.get(i).getName());
                                    repairClassChild = repairDictChildList.get(i).getId();
                                    repairDictChild = repairDictChildList.get(i);
                                }
                            }).create();

                    dialog.show();
                } else {
                    showToast("请先选择报修分类");
                }
                break;
            case R.id.include_head_goback:
                // Closes the screen, then runs the base class's exit animation.
                finish();
                backOutAnimation();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the binding made in initService.
        unbindService(serviceConnection);
        // This drops a pending message-1 so playback is not started after the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Static so it holds no reference to the activity; it only turns url strings into grid cells.
     */
    private static class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


        public MyAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder myViewHolder, String entity) {
            ImageView ivImgBg = myViewHolder.getView(R.id.iv_img3);

            // Loads each attachment url into the cell's square image view through GlideLoadUtils.
            GlideLoadUtils.getInstance().loadImgSquare(mContext, entity, ivImgBg);
        }
    }

}
