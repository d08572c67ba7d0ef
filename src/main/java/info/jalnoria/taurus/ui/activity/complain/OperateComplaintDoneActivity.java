/*
 * Shows one complaint's details and lets a handler attach photos, add remarks and submit the
 * complaint as handled. initView reads a serializable "entity" from the launching intent and fills
 * the text views. It also shows attachment images and sets up the before-photo grid, which is
 * read-only for status 5 or 99 and a picker otherwise. initData then loads the flow history. The
 * voice note plays through a bound MusicPlayService, and mHandler polls every 500 ms until the
 * binder arrives. On submit, selected images are uploaded first when there are any, and the
 * returned path is posted with the remarks to the completion endpoint.
 */
package info.jalnoria.taurus.ui.activity.complain;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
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
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hui.util.log.LogUtils;
import com.kale.activityoptions.ActivityCompatICS;
import com.kale.activityoptions.ActivityOptionsCompatICS;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.nanchen.compresshelper.CompressHelper;
import com.vondear.rxtools.RxNetUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.complain.ComplaintStatusAdapter;
import info.jalnoria.taurus.app.MyApp;
import info.jalnoria.taurus.config.PermissionsConfig;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.ResultPicEntity;
import info.jalnoria.taurus.entity.complain.ComplainFlowItem;
import info.jalnoria.taurus.entity.complain.ComplaintTodoEntity;
import info.jalnoria.taurus.event.Event_Refresh_Todo;
import info.jalnoria.taurus.service.MusicPlayService;
import info.jalnoria.taurus.service.OnNetworkMusicPreparedListener;
import info.jalnoria.taurus.ui.activity.showPicPop.ShowOriginPicActivity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.glide.GlideLoadUtils;
import info.jalnoria.taurus.utils.imgpicker.ImgPickerInitUtil;
import info.jalnoria.taurus.utils.json_util.GsonUtil;
import info.jalnoria.taurus.widget.CircleImageView;
import info.jalnoria.taurus.widget.mydialog.PermissionTipsDialog;
import info.jalnoria.taurus.widget.wxphotopick.ImagePickerWithDeleteAdapter;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * @ Description: 投诉详情及处理
 */
public class OperateComplaintDoneActivity extends SwipeBackBaseActivity {

    /**
     * Position value that the picker-grid listeners treat as a request to pick more images; any
     * other clicked position opens a preview instead.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Preview request codes (101, 103, 105) and selection request codes (100, 102, 104) are
     * matched in onActivityResult to decide which of the three photo groups a result belongs to.
     */
    public static final int REQUEST_CODE_PREVIEW_before = 101;
    public static final int REQUEST_CODE_PREVIEW_ing = 103;
    public static final int REQUEST_CODE_PREVIEW_after = 105;
    public static final int REQUEST_CODE_SELECT_before = 100;
    public static final int REQUEST_CODE_SELECT_ing = 102;
    public static final int REQUEST_CODE_SELECT_after = 104;
    ArrayList<String> imgData_perimgs = new ArrayList<>();
    /**
     * Absolute paths of compressed copies of picked images, appended in onActivityResult and
     * handed to showTransferee for preview; the delete listeners remove the same index here as
     * from the matching selImageList so the two stay in step.
     */
    ArrayList<String> imgData_before = new ArrayList<>();
    ArrayList<String> imgData_ing = new ArrayList<>();
    ArrayList<String> imgData_after = new ArrayList<>();

    /**
     * Holds the list most recently returned by the picker; it is overwritten on every result, so
     * it is only meaningful inside onActivityResult.
     */
    ArrayList<ImageItem> images = null;
    /**
     * Picker selections per group; each stays null until its initRecyclerView_* method builds the
     * editable grid, which is why submit checks for null before uploading.
     */
    private ArrayList<ImageItem> selImageList_perimgs, selImageList_before, selImageList_ing, selImageList_after;//当前选择的所有图片
    private ImagePickerWithDeleteAdapter adapter_perimgs, adapter_before, adapter_ing, adapter_after;
    private List<String> imgUrlList = new ArrayList<>();
    /**
     * Server paths returned by uploadSinglePic: type 0 writes beforeResultImgPath and any other
     * type writes afterResultImgPath; btnExecuteTask sends beforeResultImgPath as successImages.
     */
    private String beforeResultImgPath = "", afterResultImgPath = "";

    /**
     * Cap shared by the picker init and every grid adapter; each picker launch allows maxImgCount
     * minus the current selection size, e.g. 1 already chosen gives a limit of 3.
     */
    private int maxImgCount = 4;//允许选择图片最大数
    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.recyclerView_repair_before)
    RecyclerView mRecyclerViewBefore;
    @BindView(R.id.recyclerView_repair_ing)
    RecyclerView mRecyclerViewIng;
    @BindView(R.id.tv_repairing)
    TextView mTv_repairing;

    @BindView(R.id.recyclerView_repair_after)
    RecyclerView mRecyclerViewAfter;
    @BindView(R.id.tv_repair_after)
    TextView mTv_repair_after;


    @BindView(R.id.orepair_start_repair)
    TextView mTv_start_repair;
    @BindView(R.id.orepair_end_repair)
    TextView mTv_end_repair;

    @BindView(R.id.view_color_orepair_ing1)
    View mView_color_ing1;
    @BindView(R.id.view_color_orepair_ing2)
    View mView_color_ing2;
    @BindView(R.id.view_point_orepair_ing)
    View mView_point_ing;

    @BindView(R.id.view_color_orepair_after1)
    View mView_color_after1;
    @BindView(R.id.view_color_orepair_after2)
    View mView_color_after2;
    @BindView(R.id.view_point_orepair_after)
    View mView_point_after;


    @BindView(R.id.orepair_et)
    EditText mEt_ps;
    @BindView(R.id.orepair_submit)
    Button mBtn_submit;


    @BindView(R.id.star2)
    TextView mTv_star2;
    @BindView(R.id.star3)
    TextView mTv_star3;
    /**
     * Set only by the start button; the end button checks it so the "after" step cannot open
     * before the "in progress" step.
     */
    private boolean isRepairing;
    /**
     * Resolved once in initColor during initView, before any click handler reads them to recolour
     * the step indicators.
     */
    private int color_black, color_red;
    private int color_green;
    private Drawable drawable_green;

    /**
     * Complaint passed in by the caller; initView, getFlowItems, submit and btnExecuteTask all
     * read it, so it must be set before any of them run.
     */
    private ComplaintTodoEntity entity;
    @BindView(R.id.my_avatar_img)
    CircleImageView myAvatarImg;

    @BindView(R.id.my_tv_name)
    TextView myTvName;
    @BindView(R.id.my_tv_department)
    TextView myTvDepartment;
    @BindView(R.id.my_tv_comment)
    TextView myTvContent;

    @BindView(R.id.content1_tv_phone2)
    TextView content1TvPhone2;
    @BindView(R.id.content1_tv_phone)
    TextView content1TvPhone;
    @BindView(R.id.content1_tv_device_num)
    TextView content1TvDeviceNum;
    @BindView(R.id.et_roomname)
    TextView etRoomname;
    @BindView(R.id.content1_tv_type)
    TextView content1TvType;
    @BindView(R.id.repair_reaseons)
    TextView etReason;
    @BindView(R.id.record_play_content1)
    FrameLayout myRecord;
    @BindView(R.id.record_time_content1)
    TextView myRecordTime;
    @BindView(R.id.record_unread_content1)
    View myRecordUnread;
    @BindView(R.id.content1_tv_repair_time)
    TextView content1TvRepairTime;
    @BindView(R.id.content1_tv_repair_time2)
    TextView content1TvRepairTime2;
    @BindView(R.id.content1_tv_repairer)
    TextView content1TvRepairer;
    @BindView(R.id.content1_tv_receiver)
    TextView content1TvReceiver;
    @BindView(R.id.content1_tv_receiver2)
    TextView content1TvReceiver2;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.img_done)
    ImageView imgDone;

    @BindView(R.id.person_head_ll)
    LinearLayout personHeadLl;
    @BindView(R.id.repair_after_ll)
    LinearLayout repairAfterLl;
    @BindView(R.id.before_ll)
    LinearLayout repairBeforeLl;
    @BindView(R.id.lv_status_complaint)
    RecyclerView mRecyclerView;


    @BindView(R.id.recyclerView_commentimgs)
    RecyclerView recyclerViewImgs;
    /**
     * Null until onServiceConnected fires; the playback handler and the record click both check it
     * before use.
     */
    private MusicPlayService.MyMusicPlayBinder musicController;
    /**
     * Receives the binder from MusicPlayService after bindService in initService; the cast only
     * holds if the service returns a MyMusicPlayBinder.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            musicController = (MusicPlayService.MyMusicPlayBinder) service;
        }

        // Nothing is cleared here, so musicController keeps its last binder reference after a
        // disconnect.
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };
    /**
     * Proxied URL of the voice file, set in initView when the complaint has one; empty means no
     * recording, and the record click then only stops playback.
     */
    private String playpath = "";
    /**
     * Message 1 drives playback: while the binder has not arrived it re-posts itself every 500 ms,
     * and once it has, it starts the voice file and shows its length.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    // Retry loop: a slow service bind simply delays playback by another 500 ms
                    // each round; onDestroy removes pending messages so the loop ends with the
                    // activity.
                    if (musicController == null) {
                        sendEmptyMessageDelayed(1, 500);
                        return;
                    }
                    musicController.playRandomMusic(playpath, new OnNetworkMusicPreparedListener() {
                        @Override
                        public void onPrepared() {
                            myRecord.setVisibility(View.VISIBLE);
                            myRecordUnread.setVisibility(View.VISIBLE);
                            // Duration in milliseconds is split into seconds and the remainder,
                            // e.g. 5320 gives second 5 and milli 320, shown as "05″320"; milli is
                            // not padded, so 5040 shows as "05″40".
                            int duration = musicController.getMusicDuration();
                            DecimalFormat df = new DecimalFormat("00");
                            int second = duration / 1000;
                            int milli = duration % 1000;
                            myRecordTime.setText(df.format(second) + "″" + String.valueOf(milli));
                        }

                        @Override
                        public void onError() {
                            // Load failure hides the recording row; the null check guards against
                            // the callback arriving after views are unbound.
                            if (myRecord != null)
                                myRecord.setVisibility(View.GONE);
                        }
                    });
                    break;
            }
        }
    };

    /**
     * startService before bindService keeps the service running as a started service, so unbinding
     * in onDestroy does not by itself stop it; BIND_AUTO_CREATE creates it if needed.
     */
    private void initService() {
        Intent music_service = new Intent(this, MusicPlayService.class);
        startService(music_service);
        bindService(music_service, serviceConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void initView() {
        //初始化
        initService();
        // Title is fixed here; the service is started first so binding can proceed while the rest
        // of the screen is filled.
        mTitle.setText("投诉详情");
        //初始化图片选择器
        ImgPickerInitUtil.init(maxImgCount, false);
        // Must run before any click handler, since the step-colour code reads these fields.
        initColor();
        // Precondition: the intent must carry extras with a ComplaintTodoEntity under "entity";
        // getExtras returns null when there are none, and the following reads would then fail.
        Bundle bundle = getIntent().getExtras();
        entity = (ComplaintTodoEntity) bundle.getSerializable("entity");
        String attachFile = entity.getAttachFile();
        // Status 5 or 99 switches the screen to read-only: the submit button is hidden and the
        // stored remarks are shown in a disabled field.
        if (entity.getStatus() == 5 || entity.getStatus() == 99) {
            mBtn_submit.setVisibility(View.GONE);
            mEt_ps.setText(entity.getRemarks());
            mEt_ps.setEnabled(false);
        }
        // With this label the submit case in onClick never matches "维修完成", so it takes type 0 and
        // the before-photo list.
        mBtn_submit.setText("处理");
        personHeadLl.setVisibility(View.GONE);

        // No attachments: the placeholder text is shown and showRecycleImgs below leaves the
        // attachment grid untouched.
        if (TextUtils.isEmpty(attachFile)) {
            emptyText.setVisibility(View.VISIBLE);
        }
        mRecyclerViewBefore.setVisibility(View.VISIBLE);
        //显示时间和状态等信息
        String complaintName = entity.getComplaintName();
        content1TvRepairer.setText(complaintName);
        String telphone = entity.getTelphone();
        content1TvPhone2.setText(telphone);

        content1TvDeviceNum.setVisibility(View.GONE);
        String roomName = entity.getRoomName();
        etRoomname.setText(roomName);
        content1TvRepairTime.setText(entity.getComplaintDate());
        // Reception user may be absent; the receiver field then keeps its layout text.
        if (entity.getReceptionUser() != null) {
            String name = entity.getReceptionUser().getName();
            content1TvReceiver2.setText(name);
        }
        String complaintWay = entity.getComplaintWay();
        content1TvType.setText(complaintWay);
        String contents = entity.getContents();
        etReason.setText(contents);
        //如果有图片就显示，没有就不显示图片出来
        showRecycleImgs(attachFile, R.id.repair_recyclerView, 4);

        // Same status test as above: handled complaints show their stored success images
        // read-only, while others get an empty editable picker grid.
        if (entity.getStatus() == 5 || entity.getStatus() == 99) {
            initRecyclerView_before(entity.getSuccessImages());
        } else {
            initRecyclerView_before("");
        }

        // No voice file hides the recording row; otherwise the full URL is routed through the
        // app's proxy and playback is queued after 500 ms to give the service time to bind.
        if (TextUtils.isEmpty(entity.getVoiceFile())) {
            if (myRecord != null)
                myRecord.setVisibility(View.GONE);
        } else {
            playpath = MyApp.getInstance().getProxy(this).getProxyUrl(Constants.imgbase + entity.getVoiceFile());
            mHandler.sendEmptyMessageDelayed(1, 500);
        }
    }

    /**
     * Rebuilt by initRcyclerView after each successful flow fetch; mComplainFlowItems is replaced
     * with the parsed list at the same time.
     */
    private ComplaintStatusAdapter complaintStatusAdapter;
    private ArrayList<ComplainFlowItem> mComplainFlowItems = new ArrayList<>();

    /**
     * Creates a fresh adapter over the current mComplainFlowItems, so it must run after that field
     * is reassigned; nested scrolling is turned off so the list scrolls with the page, and the
     * adapter gets the complaint status.
     */
    private void initRcyclerView() {

        complaintStatusAdapter = new ComplaintStatusAdapter(R.layout.item_complaint_status, mComplainFlowItems);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        complaintStatusAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(complaintStatusAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);

        complaintStatusAdapter.setStatus(entity.getStatus());
    }

    /**
     * Loads the two text colours, the green step colour and the green dot drawable used when the
     * repair steps are marked.
     */
    private void initColor() {
        color_black = getResources().getColor(R.color.text_color_black);
        color_red = getResources().getColor(R.color.text_color_red);
        color_green = getResources().getColor(R.color.green_point);
        drawable_green = getResources().getDrawable(R.drawable.point_green);
    }

    //展示图片处理
    private void showRecycleImgs(String imgs, int id, int spanCount) {
        // Builds full image URLs from a ';'-separated string: entries starting with "http" are
        // kept as is, and others get imgbase plus "/upload/images/", e.g. "a.jpg;b.jpg" yields two
        // URLs ending in /upload/images/a.jpg and /upload/images/b.jpg.
        ArrayList<String> imgData_imgs = new ArrayList<>();
        if (!TextUtils.isEmpty(imgs)) {
            String[] repairPics = imgs.split(";");
            int picsSize = repairPics.length;
            // A two-column grid is capped at two images: five entries give picsSize 2, one entry
            // gives 1.
            if (spanCount == 2) {
                if (repairPics.length <= 2)
                    picsSize = repairPics.length;
                else
                    picsSize = 2;
            }
            for (int i = 0; i < picsSize; i++) {
                String s1 = "";
                if (repairPics[i].startsWith("http"))
                    s1 = repairPics[i];
                else
                    s1 = Constants.imgbase + "/upload/images/" + repairPics[i];
                imgData_imgs.add(s1);
                LogUtils.w(s1);
            }

            // The list is captured by the click listener below, so the viewer receives the same
            // URLs the grid shows.
            final MyAdapter recAdapter = new MyAdapter(R.layout.item_grid_list, imgData_imgs);
            RecyclerView recyclerView = (RecyclerView) findViewById(id);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, spanCount));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(recAdapter);
            recAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, final View view, int position) {
                    //防止双击粗发两个意图
                    if (Constants.antiShakeUtil.check(view.getId())) {
                        return;
                    }
                    // Drawing cache must be enabled for getDrawingCache to supply the bitmap that
                    // the thumbnail scale-up animation starts from.
                    view.setDrawingCacheEnabled(true);
                    ActivityOptionsCompatICS options = ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(view,
                            view.getDrawingCache(), 0, 0);
                    // The whole list plus the tapped position is passed, so the viewer opens on
                    // the image that was clicked.
                    Intent intent = ShowOriginPicActivity.getPageIntent(mContext, imgData_imgs, position, "");
                    ActivityCompatICS.startActivity(mContext, intent, options.toBundle());
                }
            });
        }
    }

    /**
     * Loads the complaint's flow history. When the network is unavailable nothing happens and no
     * dialog is shown. Otherwise it posts the stored username and accessKey with the complaint id.
     * On resCode "0" with a non-empty obj the list is replaced and the status list is rebuilt. "2"
     * shows the server message, and any other code is ignored after the dialog is hidden.
     */
    private void getFlowItems() {
        if (RxNetUtils.isAvailable(this)) {
            showPDialog();
            String userName = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            OkHttpUtils.post().url(Constants.complain_getFlowItems).addParams("username", userName)
                    .addParams("accessKey", accessKey).addParams("complaintId", entity.getId()).build().execute(new StringCallback() {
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
                        // Malformed JSON is dropped silently; the progress dialog has already been
                        // hidden above.
                        if (!BaseActivity.isGoodJson(response)) {
                            return;
                        }
                        JSONObject jsonObject = JSON.parseObject(response);
                        String resultCode = jsonObject.getString("resCode");
                        String resMsg = jsonObject.getString("resMsg");
                        if ("0".equals(resultCode)) {
                            String obj = jsonObject.getString("obj");
                            if (!TextUtils.isEmpty(obj)) {
                                // The old list is emptied and then the field is pointed at the
                                // newly parsed list, so initRcyclerView next builds its adapter
                                // over the new data.
                                mComplainFlowItems.clear();
                                mComplainFlowItems = (ArrayList<ComplainFlowItem>) JSON.parseArray(obj, ComplainFlowItem.class);
                                initRcyclerView();
                                complaintStatusAdapter.notifyDataSetChanged();
                            }
                        } else if ("2".equals(resultCode)) {
                            showToast(resMsg);
                        }
                    }
                }
            });
        }
    }

    /**
     * 初始化照片数组
     */
    private void initRecyclerView_personimgs() {
        // Sets up an empty, editable four-column grid for the comment images, capped at
        // maxImgCount; no click or delete listeners are attached here.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView_commentimgs);
        selImageList_perimgs = new ArrayList<>();
        adapter_perimgs = new ImagePickerWithDeleteAdapter(this, selImageList_perimgs, maxImgCount);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter_perimgs);
    }

    /**
     * 初始化照片数组
     */
    private void initRecyclerView_before(String imgs) {
        // Two modes for the before-photo grid. A non-empty string shows read-only images, using
        // the same URL rule as showRecycleImgs but with no two-image cap. An empty string builds
        // the editable picker grid and creates selImageList_before and adapter_before, which
        // onActivityResult and submit rely on.
        ArrayList<String> imgData_imgs = new ArrayList<>();
        if (!TextUtils.isEmpty(imgs)) {
            String[] repairPics = imgs.split(";");
            int picsSize = repairPics.length;
            for (int i = 0; i < picsSize; i++) {
                String s1 = "";
                if (repairPics[i].startsWith("http"))
                    s1 = repairPics[i];
                else
                    s1 = Constants.imgbase + "/upload/images/" + repairPics[i];
                imgData_imgs.add(s1);
                LogUtils.w(s1);
            }
            MyAdapter myAdapter = new MyAdapter(R.layout.item_grid_list, imgData_imgs);
            RecyclerView foregroundRecyclerView = (RecyclerView) findViewById(R.id.recyclerView_repair_before);
            foregroundRecyclerView.setVisibility(View.VISIBLE);
            foregroundRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            foregroundRecyclerView.setNestedScrollingEnabled(false);
            foregroundRecyclerView.setHasFixedSize(true);
            foregroundRecyclerView.setAdapter(myAdapter);
            myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, final View view, int position) {
                    //防止双击粗发两个意图
                    if (Constants.antiShakeUtil.check(view.getId())) {
                        return;
                    }
                    view.setDrawingCacheEnabled(true);
                    ActivityOptionsCompatICS options = ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(view,
                            view.getDrawingCache(), 0, 0);
                    Intent intent = ShowOriginPicActivity.getPageIntent(mContext, imgData_imgs, position, "");
                    ActivityCompatICS.startActivity(mContext, intent, options.toBundle());
                }
            });
        } else {
            // Editable mode: selection starts empty, and the adapter adds the picking cell and
            // delete buttons driven by the listeners below.
            RecyclerView foregroundRecyclerView = (RecyclerView) findViewById(R.id.recyclerView_repair_before);
            selImageList_before = new ArrayList<>();
            adapter_before = new ImagePickerWithDeleteAdapter(this, selImageList_before, maxImgCount);
            foregroundRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
            foregroundRecyclerView.setHasFixedSize(true);
            foregroundRecyclerView.setAdapter(adapter_before);

            adapter_before.setOnItemChildViewClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemChildViewClickListener() {
                @Override
                public void onItemChildViewClick(View view, int position) {
                    // The same index is removed from the ImageItem list and the compressed-path
                    // list, so preview and grid keep pointing at the same images.
                    selImageList_before.remove(position);
                    imgData_before.remove(position);
                    adapter_before.setImages(selImageList_before);
                    LogUtils.w(selImageList_before.size() + "grid大小和集合大小" + imgData_before.size());
                    adapter_before.notifyDataSetChanged();
                }
            });
            adapter_before.setOnItemClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Tapping an existing image asks for camera and storage with request code 200,
                    // then previews all before images; tapping the add cell asks with
                    // REQUEST_CODE_SELECT_before and opens the picker.
                    if (position != IMAGE_ITEM_ADD) {
                        AndPermission.with(mContext)
                                .requestCode(200)
                                .permission(
                                        PermissionsConfig.CAMERA,
                                        PermissionsConfig.STORAGE
                                )
                                .rationale(new RationaleListener() {
                                    @Override
                                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                        // 这里的对话框可以自定义，只要调用rationale.resume()就可以继续申请。
                                        PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                                    }
                                })
                                //创建监听权限的接口对象
                                .callback(new PermissionListener() {
                                    @Override
                                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                                        // 权限申请成功回调。
                                        //如果只申请权限组里面的某一个权限也视为整个权限组申请成功
                                        // 这里的requestCode就是申请时设置的requestCode。
                                        // 和onActivityResult()的requestCode一样，用来区分多个不同的请求。
                                        if (AndPermission.hasPermission(mContext, grantPermissions)) {
                                            // 你的权限申请成功，可以去做点什么了。
                                            //大图预览接口
                                            if (requestCode == 200) {
                                                // Preview gets the compressed paths with 0 as its
                                                // index argument; showTransferee does nothing when
                                                // the list is empty.
                                                showTransferee(imgData_before);
                                            }
                                        } else {
                                            // 一般不会出现这种情况。
                                            PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                        }
                                    }

                                    @Override
                                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                                        // 权限申请失败回调。
                                        if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                                            // 用自定义的提示语。
                                            PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);

                                        } else {
                                            // Denied without "never ask again": only a toast is
                                            // shown, and the user can tap again to be asked again.
                                            showToast("拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                        }
                                    }
                                }).start();
                    } else {
                        AndPermission.with(mContext)
                                .requestCode(REQUEST_CODE_SELECT_before)
                                .permission(
                                        PermissionsConfig.CAMERA,
                                        PermissionsConfig.STORAGE
                                )
                                .rationale(new RationaleListener() {
                                    @Override
                                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                        // 这里的对话框可以自定义，只要调用rationale.resume()就可以继续申请。
                                        PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                                    }
                                })
                                //创建监听权限的接口对象
                                .callback(new PermissionListener() {
                                    @Override
                                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                                        // 权限申请成功回调。
                                        //如果只申请权限组里面的某一个权限也视为整个权限组申请成功
                                        // 这里的requestCode就是申请时设置的requestCode。
                                        // 和onActivityResult()的requestCode一样，用来区分多个不同的请求。
                                        if (AndPermission.hasPermission(mContext, grantPermissions)) {
                                            // 你的权限申请成功，可以去做点什么了。
                                            if (requestCode == REQUEST_CODE_SELECT_before) {
                                                // Picker limit is what is left under the cap, e.g. 4
                                                // minus 3 already selected leaves 1.
                                                ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList_before.size());
                                                Intent intent = new Intent(mContext, ImageGridActivity.class);
                                                intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, false);
                                                // The result comes back through onActivityResult
                                                // with REQUEST_CODE_SELECT_before, which compresses
                                                // the picks and appends them to this group.
                                                startActivityForResult(intent, REQUEST_CODE_SELECT_before);
                                            }
                                        } else {
                                            // 一般不会出现这种情况。
                                            PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                        }
                                    }

                                    @Override
                                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                                        // 权限申请失败回调。
                                        if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                                            // 用自定义的提示语。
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

    /**
     * Opens the preview for a list of paths; an empty list opens nothing, and any exception,
     * including a null list failing at size(), is caught and logged so the tap cannot crash the
     * screen.
     */
    private void showTransferee(ArrayList<String> imgs) {
        try {
            LogUtils.i("查看的大小：" + imgs.size());
            if (imgs.size() > 0)
                ShowOriginPicActivity.navigateTo(mContext, imgs, 0);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("可能空指针。。。");
        }
    }

    /**
     * 初始化照片数组
     */
    private void initRecyclerView_ing() {
        // Built lazily by the start-repair click when adapter_ing is still null; listeners are
        // attached afterwards by listenRepairing.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView_repair_ing);
        selImageList_ing = new ArrayList<>();
        adapter_ing = new ImagePickerWithDeleteAdapter(this, selImageList_ing, maxImgCount);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter_ing);
    }

    /**
     * 初始化照片数组
     */
    private void initRecyclerView_after(String repairedPics) {
        // Read-only after-photo grid when paths are given. Unlike the before grid, every entry is
        // prefixed with imgbase and "/upload/images/" with no "http" check. An empty string builds
        // the editable grid and attaches its listeners through listenRepairAfter.
        if (!TextUtils.isEmpty(repairedPics)) {
            String[] repairPics = repairedPics.split(";");
            ArrayList<String> imgData_imgs = new ArrayList<>();
            for (int i = 0; i < repairPics.length; i++) {
                String s1 = Constants.imgbase + "/upload/images/" + repairPics[i];
                imgData_imgs.add(s1);
                LogUtils.w(s1);
            }

            final MyAdapter recAdapter = new MyAdapter(R.layout.item_grid_list, imgData_imgs);
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView_repair_after);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(recAdapter);
            recAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, final View view, int position) {
                    //防止双击粗发两个意图
                    if (Constants.antiShakeUtil.check(view.getId())) {
                        return;
                    }
                    view.setDrawingCacheEnabled(true);
                    ActivityOptionsCompatICS options = ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(view,
                            view.getDrawingCache(), 0, 0);
                    Intent intent = ShowOriginPicActivity.getPageIntent(mContext, imgData_imgs, position, "");
                    ActivityCompatICS.startActivity(mContext, intent, options.toBundle());
                }
            });
        } else {
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView_repair_after);
            selImageList_after = new ArrayList<>();
            adapter_after = new ImagePickerWithDeleteAdapter(this, selImageList_after, maxImgCount);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter_after);
            // The adapter must exist before listenRepairAfter runs, because that method sets
            // listeners on adapter_after directly.
            listenRepairAfter();
        }
    }

    /**
     * Routes picker results by result code and request code. RESULT_CODE_ITEMS appends new picks
     * to a group: each file is compressed and its path recorded in imgData_*, and the items
     * themselves go into selImageList_*. RESULT_CODE_BACK replaces a group's selection with the
     * list returned from preview and leaves imgData_* as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT_before) {
                // Reachable only after the before grid is in editable mode, since only its
                // listener starts this request, so adapter_before is set here.
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    for (ImageItem item : images) {
                        //压缩，得到压缩后图片的File
                        File compressedImage = CompressHelper.getDefault(this).compressToFile(new File(item.path));
                        imgData_before.add(compressedImage.getAbsolutePath());
                    }
                    selImageList_before.addAll(images);
                    adapter_before.setImages(selImageList_before);
                }
            }

            // Same append flow for the in-progress group, whose grid is created by the
            // start-repair click.
            if (data != null && requestCode == REQUEST_CODE_SELECT_ing) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    for (ImageItem item : images) {
                        //压缩，得到压缩后图片的File
                        File compressedImage = CompressHelper.getDefault(this).compressToFile(new File(item.path));
                        imgData_ing.add(compressedImage.getAbsolutePath());
                    }
                    selImageList_ing.addAll(images);
                    adapter_ing.setImages(selImageList_ing);
                }
            }

            // Same append flow for the after group, whose grid is created by the end-repair click.
            if (data != null && requestCode == REQUEST_CODE_SELECT_after) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    for (ImageItem item : images) {
                        //压缩，得到压缩后图片的File
                        File compressedImage = CompressHelper.getDefault(this).compressToFile(new File(item.path));
                        imgData_after.add(compressedImage.getAbsolutePath());
                    }
                    selImageList_after.addAll(images);
                    adapter_after.setImages(selImageList_after);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            // Preview return: the selection is cleared and refilled from the returned list, so
            // images removed in preview disappear from the grid.
            if (data != null && requestCode == REQUEST_CODE_PREVIEW_before) {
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



    @Override
    protected void setRootView() {
        // Supplies the layout that the bound views come from.
        setContentView(R.layout.activity_operate_done_complaint_detil);
    }

    @Override
    protected void initData() {
        // Loads the flow history once the screen is set up; it needs entity, so it must run after
        // initView.
        getFlowItems();
    }

    @OnClick({R.id.include_head_goback, R.id.orepair_submit, R.id.orepair_start_repair, R.id.orepair_end_repair, R.id.record_play_content1})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                finish();
                break;
            case R.id.orepair_start_repair://点击维修

                // Marks the in-progress step: both connector views and the dot turn green, the
                // star turns red and the label black, and the in-progress picker grid is created
                // once and given its listeners.
                isRepairing = true;
                mView_color_ing1.setBackgroundColor(color_green);
                mView_color_ing2.setBackgroundColor(color_green);
                mView_point_ing.setBackground(drawable_green);
                mTv_star2.setTextColor(color_red);
                mTv_repairing.setTextColor(color_black);

                // Repeated taps reuse the existing adapter and selection but set the listeners
                // again.
                if (adapter_ing == null) {
                    initRecyclerView_ing();
                }
                listenRepairing();
                break;
            case R.id.orepair_end_repair://维修好了以后点这里
                // Only after a start tap: the after step is coloured and its editable grid is
                // created once; without a start tap a toast is shown and nothing changes.
                if (isRepairing) {
                    mView_color_after1.setBackgroundColor(color_green);
                    mView_color_after2.setBackgroundColor(color_green);
                    mView_point_after.setBackground(drawable_green);
                    mTv_star3.setTextColor(color_red);

                    mTv_repair_after.setTextColor(color_black);

                    if (adapter_after == null) {
                        initRecyclerView_after("");
                    }
                    listenRepairAfter();
                } else {
                    showToast("您还没开始维修哦！");
                }

                break;
            case R.id.orepair_submit:
                ArrayList<ImageItem> arrayList;
                int type;
                // Choice of group follows the button label: "维修完成" means type 1 with the after
                // images, any other label means type 0 with the before images.
                if (TextUtils.equals("维修完成", mBtn_submit.getText().toString())) {
                    type = 1;
                    arrayList = selImageList_after;
                } else {
                    type = 0;
                    arrayList = selImageList_before;
                }
                // With images, the upload runs first and calls btnExecuteTask itself once it has a
                // path, e.g. two before images lead to an upload and then completion; with none,
                // completion is posted directly with the current status.
                if (arrayList != null && arrayList.size() > 0) {
                    uploadSinglePic(arrayList, type);
                } else {
                    btnExecuteTask(type, String.valueOf(entity.getStatus()));
                }
                break;
            // Tapping the recording clears the unread dot. It then starts playback when a path
            // exists and nothing is playing, and otherwise stops (nothing before the player
            // service is bound).
            case R.id.record_play_content1:
                if (myRecordUnread.getVisibility() == View.VISIBLE)
                    myRecordUnread.setVisibility(View.GONE);
                if (musicController == null)
                    break;
                if (!TextUtils.isEmpty(playpath) && !musicController.isPlaying()) {
                    musicController.playMusic();
                } else {
                    musicController.stopMusic();
                }
                break;
        }
    }

    /**
     * Uploads a selection, then completes the complaint. It returns silently when offline.
     * Otherwise each image is compressed and added as a "signPhoto" file part, and the form is
     * posted with the stored credentials. On resCode "0" the returned path is stored per group,
     * completion runs when that path is non-empty, and a partial-success count triggers a warning.
     */
    private void uploadSinglePic(ArrayList<ImageItem> selImageList, int from) {
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            String userName = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            PostFormBuilder postFormBuilder = OkHttpUtils.post().url(Constants.upload_pic);
            for (int i = 0; i < selImageList.size(); i++) {
                ImageItem imageItem = selImageList.get(i);
                String path = imageItem.path;
                //压缩，得到压缩后图片的File
                File compressedImage = CompressHelper.getDefault(this).compressToFile(new File(path));
                String filePath = compressedImage.getAbsolutePath();//压缩后图片的存储地址
                postFormBuilder.addFile("signPhoto", filePath, new File(filePath));
            }
            postFormBuilder.addParams("username", userName)
                    .addParams("accessKey", accessKey).build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Upload failure only hides the dialog and logs; no completion request
                            // is sent.
                            hidePDialog();
                            LogUtils.e(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            if (!TextUtils.isEmpty(response)) {
                                // Malformed JSON ends the flow after hiding the dialog, with no
                                // message to the user.
                                if (!BaseActivity.isGoodJson(response)) {
                                    hidePDialog();
                                    return;
                                }
                                ResultPicEntity getEntity = GsonUtil.GsonToBean(response, ResultPicEntity.class);
                                String resCode = getEntity.getResCode();
                                String resMsg = getEntity.getResMsg();
                                if ("0".equals(resCode)) {
                                    ResultPicEntity.NumBean obj = getEntity.getObj();
                                    String photoPath = obj.getPhotoPath();
                                    String successCount = obj.getSuccessCount();
                                    // Type 0 fills beforeResultImgPath, which btnExecuteTask then
                                    // sends as successImages.
                                    if (from == 0) {
                                        beforeResultImgPath = photoPath;
                                    } else {
                                        afterResultImgPath = photoPath;
                                    }

                                    if (!TextUtils.isEmpty(photoPath)) {
                                        btnExecuteTask(from, String.valueOf(entity.getStatus()));
                                    }
                                    // Warns when the server reports some but not all uploads
                                    // succeeded, e.g. 3 images with successCount "2"; completion
                                    // has already been started if a path came back.
                                    if (!"0".equals(successCount) && !successCount.equals("" + selImageList.size())) {
                                        showToast("其中有图片上传失败！");
                                        hidePDialog();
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
        }
    }


    /**
     * Posts completion with the complaint id, the passed status and the trimmed remarks.
     * successImages is taken from beforeResultImgPath, which is empty unless a type-0 upload set
     * it. It does nothing when offline.
     */
    private void btnExecuteTask(final int from, String currentStatus) {
        if (RxNetUtils.isAvailable(mContext)) {
            String userName = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            String content = beforeResultImgPath;
            String remarks = mEt_ps.getText().toString().trim();
            showPDialog();
                OkHttpUtils.post().url(Constants.complain_complete)
                        .addParams("username", userName)
                        .addParams("accessKey", accessKey)
                        .addParams("id", entity.getId())
                        .addParams("status", currentStatus)
                        .addParams("successImages", content)
                        .addParams("remarks", remarks)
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
                                    JSONObject jsonObject = JSON.parseObject(response);
                                    String resultCode = jsonObject.getString("resCode");
                                    String resMsg = jsonObject.getString("resMsg");
                                    // "0" posts an Event_Refresh_Todo(true) so listening screens
                                    // can reload, then closes this one. "1" shows the login
                                    // dialog, "2" shows the server message, and other codes are
                                    // ignored.
                                    if ("0".equals(resultCode)) {
                                        EventBus.getDefault().post(new Event_Refresh_Todo(true));
                                        mContext.finish();
                                    } else if ("1".equals(resultCode)) {
                                        showLoginDialog(mContext);
                                    } else if ("2".equals(resultCode)) {
                                        showToast(resMsg);
                                    }
                                }
                            }
                        });

        }
    }


    /**
     * 维修完成的时候
     */
    private void listenRepairAfter() {
        // Attaches delete and click handling to the after grid; adapter_after must already exist.
        // Delete removes the same index from both after lists. Tapping an image asks for camera
        // and storage with code 700 and previews, and tapping the add cell asks with code 600 and
        // opens the picker with REQUEST_CODE_SELECT_after.
        adapter_after.setOnItemChildViewClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemChildViewClickListener() {
            @Override
            public void onItemChildViewClick(View view, int position) {
                selImageList_after.remove(position);
                imgData_after.remove(position);
                adapter_after.setImages(selImageList_after);
                LogUtils.w(selImageList_after.size() + "grid大小和集合大小" + imgData_after.size());
                adapter_after.notifyDataSetChanged();
            }
        });
        adapter_after.setOnItemClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position != IMAGE_ITEM_ADD) {
                    AndPermission.with(mContext)
                            .requestCode(700)
                            .permission(
                                    PermissionsConfig.CAMERA,
                                    PermissionsConfig.STORAGE
                            )
                            .rationale(new RationaleListener() {
                                @Override
                                public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                    // 这里的对话框可以自定义，只要调用rationale.resume()就可以继续申请。
                                    PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                                }
                            })
                            //创建监听权限的接口对象
                            .callback(new PermissionListener() {
                                @Override
                                public void onSucceed(int requestCode, List<String> grantPermissions) {
                                    // 权限申请成功回调。
                                    //如果只申请权限组里面的某一个权限也视为整个权限组申请成功
                                    // 这里的requestCode就是申请时设置的requestCode。
                                    // 和onActivityResult()的requestCode一样，用来区分多个不同的请求。
                                    if (AndPermission.hasPermission(mContext, grantPermissions)) {
                                        // 你的权限申请成功，可以去做点什么了。
                                        //大图预览接口
                                        if (requestCode == 700) {
                                            // Preview shows every compressed after path, starting
                                            // from index 0.
                                            showTransferee(imgData_after);
                                        }
                                    } else {
                                        // 一般不会出现这种情况。
                                        PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                    }
                                }

                                @Override
                                public void onFailed(int requestCode, List<String> deniedPermissions) {
                                    // 权限申请失败回调。
                                    if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                                        // 用自定义的提示语。
                                        PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                    } else {
                                        showToast("拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                    }
                                }
                            }).start();
                } else {
                    AndPermission.with(mContext)
                            .requestCode(600)
                            .permission(
                                    PermissionsConfig.CAMERA,
                                    PermissionsConfig.STORAGE
                            )
                            .rationale(new RationaleListener() {
                                @Override
                                public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                    // 这里的对话框可以自定义，只要调用rationale.resume()就可以继续申请。
                                    PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                                }
                            })
                            //创建监听权限的接口对象
                            .callback(new PermissionListener() {
                                @Override
                                public void onSucceed(int requestCode, List<String> grantPermissions) {
                                    // 权限申请成功回调。
                                    //如果只申请权限组里面的某一个权限也视为整个权限组申请成功
                                    // 这里的requestCode就是申请时设置的requestCode。
                                    // 和onActivityResult()的requestCode一样，用来区分多个不同的请求。
                                    if (AndPermission.hasPermission(mContext, grantPermissions)) {
                                        // 你的权限申请成功，可以去做点什么了。
                                        if (requestCode == 600) {
                                            // Remaining picks for the after group, e.g. 4 minus 2
                                            // already chosen allows 2 more.
                                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList_after.size());
                                            Intent intent = new Intent(mContext, ImageGridActivity.class);
                                            intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, false);
                                            startActivityForResult(intent, REQUEST_CODE_SELECT_after);
                                        }
                                    } else {
                                        // 一般不会出现这种情况。
                                        PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                    }
                                }

                                @Override
                                public void onFailed(int requestCode, List<String> deniedPermissions) {
                                    // 权限申请失败回调。
                                    if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                                        // 用自定义的提示语。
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
     * 维修中的时候
     */
    private void listenRepairing() {
        // Same handling for the in-progress grid, with code 500 for preview and 300 for the
        // picker, whose result returns as REQUEST_CODE_SELECT_ing; adapter_ing must exist, which
        // the start click ensures.
        adapter_ing.setOnItemChildViewClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemChildViewClickListener() {
            @Override
            public void onItemChildViewClick(View view, int position) {
                // Index-for-index removal keeps the in-progress preview paths aligned with the
                // grid after a delete.
                selImageList_ing.remove(position);
                imgData_ing.remove(position);
                adapter_ing.setImages(selImageList_ing);
                LogUtils.w(selImageList_ing.size() + "grid大小和集合大小" + imgData_ing.size());
                adapter_ing.notifyDataSetChanged();
            }
        });
        adapter_ing.setOnItemClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position != IMAGE_ITEM_ADD) {
                    AndPermission.with(mContext)
                            .requestCode(500)
                            .permission(
                                    PermissionsConfig.CAMERA,
                                    PermissionsConfig.STORAGE
                            )
                            .rationale(new RationaleListener() {
                                @Override
                                public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                    // 这里的对话框可以自定义，只要调用rationale.resume()就可以继续申请。
                                    PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                                }
                            })
                            //创建监听权限的接口对象
                            .callback(new PermissionListener() {
                                @Override
                                public void onSucceed(int requestCode, List<String> grantPermissions) {
                                    // 权限申请成功回调。
                                    //如果只申请权限组里面的某一个权限也视为整个权限组申请成功
                                    // 这里的requestCode就是申请时设置的requestCode。
                                    // 和onActivityResult()的requestCode一样，用来区分多个不同的请求。
                                    if (AndPermission.hasPermission(mContext, grantPermissions)) {
                                        // 你的权限申请成功，可以去做点什么了。
                                        if (requestCode == 500) {
                                            showTransferee(imgData_ing);
                                        }
                                    } else {
                                        // 一般不会出现这种情况。
                                        PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                    }
                                }

                                @Override
                                public void onFailed(int requestCode, List<String> deniedPermissions) {
                                    // 权限申请失败回调。
                                    if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                                        // 用自定义的提示语。
                                        PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                    } else {
                                        showToast("拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                    }
                                }
                            }).start();
                } else {
                    AndPermission.with(mContext)
                            .requestCode(300)
                            .permission(
                                    PermissionsConfig.CAMERA,
                                    PermissionsConfig.STORAGE
                            )
                            .rationale(new RationaleListener() {
                                @Override
                                public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                    // 这里的对话框可以自定义，只要调用rationale.resume()就可以继续申请。
                                    PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                                }
                            })
                            //创建监听权限的接口对象
                            .callback(new PermissionListener() {
                                @Override
                                public void onSucceed(int requestCode, List<String> grantPermissions) {
                                    // 权限申请成功回调。
                                    //如果只申请权限组里面的某一个权限也视为整个权限组申请成功
                                    // 这里的requestCode就是申请时设置的requestCode。
                                    // 和onActivityResult()的requestCode一样，用来区分多个不同的请求。
                                    if (AndPermission.hasPermission(mContext, grantPermissions)) {
                                        // 你的权限申请成功，可以去做点什么了。
                                        if (requestCode == 300) {
                                            // Picker limit for the in-progress group is the cap
                                            // minus what is already selected there.
                                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList_ing.size());
                                            Intent intent = new Intent(mContext, ImageGridActivity.class);
                                            intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, false);
                                            startActivityForResult(intent, REQUEST_CODE_SELECT_ing);
                                        }
                                    } else {
                                        // 一般不会出现这种情况。
                                        PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                    }
                                }

                                @Override
                                public void onFailed(int requestCode, List<String> deniedPermissions) {
                                    // 权限申请失败回调。
                                    if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                                        // 用自定义的提示语。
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and click handlers to this activity after the base setup.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds the player service and drops every pending message, ending the 500 ms playback
        // retry loop so it cannot touch views after destroy.
        unbindService(serviceConnection);
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void initListen() {
    }

    /**
     * Read-only image grid adapter: each URL string is loaded as a square image into iv_img3
     * through GlideLoadUtils. Being a static class, it uses the adapter's own mContext field, not
     * the activity's.
     */
    private static class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MyAdapter(int layoutResId, List<String> datas) {
            super(layoutResId, datas);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView imageView = helper.getView(R.id.iv_img3);
            GlideLoadUtils.getInstance().loadImgSquare(mContext, item, imageView);
        }
    }
}
