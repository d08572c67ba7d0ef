/*
 * Displays a finished repair work order in read-only form. It takes a serialized RepairTodoEntity
 * from the launching intent and copies its repair details, acceptance remark, appraisal text, star
 * score and four image lists into bound views. Image fields are semicolon-separated names or URLs
 * that showRecycleImgs turns into grids whose taps open a full-size viewer. A voice recording,
 * when present, is played through a started and bound MusicPlayService; a Handler retries every
 * 500 ms until the binder arrives, and onDestroy unbinds and drops pending messages. The click
 * handler also keeps the start/end step styling and a submit path that compresses and uploads
 * picked images, then posts the task with the returned photo path.
 */
package info.jalnoria.taurus.ui.activity.repair;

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
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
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
import info.jalnoria.taurus.app.MyApp;
import info.jalnoria.taurus.config.PermissionsConfig;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.ResultPicEntity;
import info.jalnoria.taurus.entity.repair.RepairCustomerTodoEntity;
import info.jalnoria.taurus.entity.repair.RepairTodoEntity;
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

/**
 * 客户端已完成的工单
 */
public class RepairDoneActivity extends SwipeBackBaseActivity {

    @BindView(R.id.include_head_title)
    TextView mTitle;
    /*维修中*/
    @BindView(R.id.recyclerView_repair_ing)
    RecyclerView mRecyclerViewIng;
    /**
     * Point, two bars and labels of the repairing step; the start-repair tap paints the point and
     * bars green, the star red and the label black to mark the step as reached.
     */
    @BindView(R.id.view_point_orepair_ing)
    View mView_point_ing;
    @BindView(R.id.view_color_orepair_ing1)
    View mView_color_ing1;
    @BindView(R.id.view_color_orepair_ing2)
    View mView_color_ing2;
    @BindView(R.id.tv_repairing)
    TextView mTv_repairing;
    @BindView(R.id.star2)
    TextView mTv_star2;
    /*维修后*/
    @BindView(R.id.recyclerView_repair_after)
    RecyclerView mRecyclerViewAfter;
    /**
     * Same set for the after-repair step; initView already styles the second bar, point, star and
     * label as reached, and the end-repair tap also paints the first bar.
     */
    @BindView(R.id.view_point_orepair_after)
    View mView_point_after;
    @BindView(R.id.view_color_orepair_after1)
    View mView_color_after1;
    @BindView(R.id.view_color_orepair_after2)
    View mView_color_after2;
    @BindView(R.id.tv_repair_after)
    TextView mTv_repair_after;
    @BindView(R.id.star3)
    TextView mTv_star3;
    /*维修前*/
    @BindView(R.id.recyclerView_repair_before)
    RecyclerView mRecyclerViewBefore;
    /**
     * Before-repair step views; nothing in this class recolors them.
     */
    @BindView(R.id.view_point_orepair_before)
    View viewPointOrepairBefore;
    @BindView(R.id.view_color_orepair_before)
    View viewColorOrepairBefore;
    /*----------------*/
    @BindView(R.id.orepair_start_repair)
    TextView mTv_start_repair;
    /**
     * Like orepair_start_repair, a click target handled in onClick; ending only takes effect after
     * a start tap has set isRepairing.
     */
    @BindView(R.id.orepair_end_repair)
    TextView mTv_end_repair;

    /**
     * Made visible when the order has no report attachment; otherwise its layout visibility is
     * left unchanged.
     */
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.star1)
    TextView star1;
    @BindView(R.id.content1_tv_receiver2)
    TextView content1TvReceiver2;
    @BindView(R.id.content1_tv_repair_time2)
    TextView content1TvRepairTime2;
    @BindView(R.id.content1_tv_phone2)
    TextView content1TvPhone2;
    @BindView(R.id.content1_tv_type)
    TextView content1TvType;
    @BindView(R.id.content1_tv_repairer)
    TextView content1TvRepairer;
    @BindView(R.id.content1_tv_repair_time)
    TextView content1TvRepairTime;
    @BindView(R.id.content1_tv_phone)
    TextView content1TvPhone;
    @BindView(R.id.content1_tv_device_num)
    TextView content1TvDeviceNum;
    @BindView(R.id.content1_tv_receiver)
    TextView content1TvReceiver;
    @BindView(R.id.et_roomname)
    TextView etRoomname;
    /**
     * Filled from the appraisal score, or set to 5 stars when no score is stored.
     */
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.img_done)
    ImageView imgDone;
    @BindView(R.id.my_avatar_img)
    CircleImageView myAvatarImg;
    @BindView(R.id.my_tv_name)
    TextView myTvName;
    @BindView(R.id.my_tv_department)
    TextView myTvDepartment;
    @BindView(R.id.person_head_ll)
    LinearLayout personHeadLl;
    @BindView(R.id.my_tv_comment)
    TextView myTvContent;
    @BindView(R.id.repair_other_ll)
    LinearLayout repairOther_ll;
    /**
     * Read-only copy of the acceptance remark; its surrounding block repairOther_ll is hidden when
     * the remark is empty.
     */
    @BindView(R.id.orepair_et)
    EditText orepairEt;
    @BindView(R.id.recyclerView_commentimgs)
    RecyclerView recyclerViewImgs;
    @BindView(R.id.repair_after_ll)
    LinearLayout repairAfterLl;
    /**
     * Hidden by initView; its label, copied from entity.getBtnName() and later replaced by
     * btnExecuteTask, decides the upload type in onClick.
     */
    @BindView(R.id.orepair_submit)
    Button mBtn_submit;
    /**
     * Shows the repair contents text of the order.
     */
    @BindView(R.id.repair_reaseons)
    TextView etReason;
    /*线下或者重要通知的音频*/
    @BindView(R.id.record_time_content1)
    TextView myRecordTime;
    /**
     * Tap target that plays or stops the voice recording; hidden when the order has no voice file
     * or the player reports an error, and shown once the audio is prepared.
     */
    @BindView(R.id.record_play_content1)
    FrameLayout myRecord;
    /**
     * Unread dot, shown together with the recording and hidden on the first tap.
     */
    @BindView(R.id.record_unread_content1)
    View myRecordUnread;

    /**
     * 是否正在维修
     */
    private boolean isRepairing;
    /**
     * 当前工单
     */
    private RepairTodoEntity entity;
    private RepairCustomerTodoEntity customerTodoEntity;
    /*存放图片数据*/
    private ImagePickerWithDeleteAdapter adapter_perimgs;
    /**
     * Picker adapters for the before, repairing and after grids; adapter_ing and adapter_after
     * gate listenRepairing and listenRepairAfter, which return at once while they are null.
     */
    private ImagePickerWithDeleteAdapter adapter_before;
    private ImagePickerWithDeleteAdapter adapter_ing;
    private ImagePickerWithDeleteAdapter adapter_after;
    /**
     * ImageItem lists behind the picker adapters; selImageList_before is the list the submit tap
     * uploads and must hold at least one item.
     */
    private ArrayList<ImageItem> selImageList_perimgs; //当前选定的图片
    private ArrayList<ImageItem> selImageList_before; //当前选定的图片
    private ArrayList<ImageItem> selImageList_ing; //当前选定的图片
    private ArrayList<ImageItem> selImageList_after; //当前选定的图片
    /**
     * Position value the picker adapter reports for its add tile, as opposed to an index into the
     * selected images.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * 每个RecyclerView的请求码区分这个
     */
    public static final int REQUEST_CODE_SELECT_before = 100;  //维修前
    public static final int REQUEST_CODE_PREVIEW_before = 101;
    /**
     * Only REQUEST_CODE_SELECT_ing and REQUEST_CODE_SELECT_after are passed to
     * startActivityForResult in this class, from the permission callbacks of the two listen
     * methods.
     */
    public static final int REQUEST_CODE_SELECT_ing = 102;    //维修中
    public static final int REQUEST_CODE_PREVIEW_ing = 103;
    public static final int REQUEST_CODE_SELECT_after = 104;   //维修后
    public static final int REQUEST_CODE_PREVIEW_after = 105;
    // 维修前、后上传成功的图片路径
    private String beforeResultImgPath = "";
    /**
     * Each stays empty until an upload of the matching type succeeds; btnExecuteTask sends both,
     * so an unset one goes out as an empty parameter.
     */
    private String afterResultImgPath = "";

    /**
     * Used both as the picker's global limit in initView and to compute the remaining slots, e.g.
     * 4 minus 1 already picked leaves 3.
     */
    private int maxImgCount = 4; //允许选择图片最大数
    /**
     * Filled by initColor; initView calls it before the step styling that reads these fields,
     * otherwise the bars would be set to color 0 (transparent) and the point background to null.
     */
    private int color_black;
    private int color_red;
    private int color_green;
    private Drawable drawable_green;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the onClick method to this activity's views after
        // the superclass setup.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // Starts and binds the player service first, so the binder can arrive while the rest of
        // the screen is being filled.
        initService();
        mTitle.setText(getResources().getString(R.string.repair_detil));
        // Configures the shared ImagePicker with maxImgCount before any picker screen can be
        // opened.
        ImgPickerInitUtil.init(maxImgCount, false);
        initColor();

        Bundle bundle = getIntent().getExtras();
        // Precondition: the intent carries a Serializable RepairTodoEntity under "entity" with a
        // non-null getRepair(); missing extras or a missing repair throw NullPointerException here
        // or in the lines below.
        entity = (RepairTodoEntity) bundle.getSerializable("entity");

        String attachFileImg = entity.getRepair().getAttachFile();
        // onClick compares this label against 开始维修 to choose the upload type, so it is copied even
        // though the button is hidden further down.
        mBtn_submit.setText(entity.getBtnName());
        //第一行信息
        if (TextUtils.isEmpty(attachFileImg)) {
            emptyText.setVisibility(View.VISIBLE);
        }
        //验收环节备注
        String operateRes = entity.getOperateRes();
        // An empty remark hides the remark block; otherwise the text is shown in a disabled field
        // so it cannot be edited.
        if (TextUtils.isEmpty(operateRes)) {
            repairOther_ll.setVisibility(View.GONE);
        } else {
            orepairEt.setText(operateRes);
            orepairEt.setEnabled(false);
        }
        //是否有报修和维修记录
        repairAfterLl.setVisibility(View.VISIBLE);
        //验收人信息
        personHeadLl.setVisibility(View.VISIBLE);
        imgDone.setVisibility(View.VISIBLE);
        //已经是验收环节
        mBtn_submit.setVisibility(View.GONE);
        /*流程样式*/
        mView_color_after2.setBackgroundColor(color_green);
        mView_point_after.setBackground(drawable_green);
        mTv_star3.setTextColor(color_red);
        mTv_repair_after.setTextColor(color_black);

        //验收评语
        if (entity.getStatus() == 20) {
            myTvContent.setVisibility(View.VISIBLE);
            recyclerViewImgs.setVisibility(View.VISIBLE);
        } else if (entity.getStatus() == 15) {
            myTvContent.setVisibility(View.GONE);
            recyclerViewImgs.setVisibility(View.GONE);
        }
        myTvContent.setVisibility(View.VISIBLE);
        recyclerViewImgs.setVisibility(View.VISIBLE);
        /*维修完成人信息*/
        myTvName.setText(SPUtils.getString("tName", ""));
        myTvDepartment.setText(SPUtils.getString("companyName", ""));
        /*---------------*/
        String name = entity.getRepair().getRepairUserName();
        content1TvRepairer.setText(name);
        String phone = entity.getRepair().getTelphone();
        content1TvPhone2.setText(phone);
        String deviceNum = entity.getRepair().getRepairPartName();
        content1TvDeviceNum.setText(deviceNum);
        // Shows 未填写 when the repair has no room or the room has no name.
        String room = entity.getRepair().getRoom() == null || entity.getRepair().getRoom().getRoomName() == null
                ? "未填写" : entity.getRepair().getRoomName();
        etRoomname.setText(room);
        String time = entity.getRepair().getRepairDate();
        content1TvRepairTime.setText(time);
        // The receiver name is set only when a reception user exists, leaving the layout default
        // otherwise.
        if (entity.getRepair().getReceptionUser() != null) {
            content1TvReceiver2.setText(entity.getRepair().getReceptionUser().getName());
        }
        String type = entity.getRepair().getRepairWay();
        content1TvType.setText(type);
        String time2 = entity.getRepair().getContents();
        etReason.setText(time2);

        // The voice file is played through the app's proxy URL. Message 1 is posted with a 500 ms
        // delay because bindService in initService connects asynchronously; handleMessage posts it
        // again until musicController is set.
        if (!TextUtils.isEmpty(entity.getRepair().getVoiceFile())) {
            // The relative voice file name is joined to Constants.imgbase and passed through the
            // app's proxy, and the resulting proxy URL is what the player service receives.
            playpath = MyApp.getInstance().getProxy(this).getProxyUrl(Constants.imgbase +
                    entity.getRepair().getVoiceFile());
            mHandler.sendEmptyMessageDelayed(1, 500);
        } else {
            // With no voice file the play control is hidden, so no tap can reach the player.
            if (myRecord != null) {
                myRecord.setVisibility(View.GONE);
            }
        }

        /*评价信息*/
        String appraise = entity.getAppraise();
        myTvContent.setText(appraise);
        // Float.parseFloat throws NumberFormatException on a non-numeric score; a missing score
        // defaults to 5.
        if (entity.getAppraiseScore() != null) {
            ratingBar.setRating(Float.parseFloat(entity.getAppraiseScore()));
        } else {
            ratingBar.setRating(5);
        }
        String userPic = "";  //用户头像
        if (!TextUtils.isEmpty(userPic)) {
            Glide.with(mContext).load(Constants.imgbase + "/upload/images/").placeholder(R.mipmap.ic_headimg)
                    .error(R.mipmap.ic_headimg).diskCacheStrategy(DiskCacheStrategy.ALL).thumbnail(0.3f)
                    .dontAnimate().into(myAvatarImg);
        } else {
            Glide.with(mContext).load(R.mipmap.ic_headimg).thumbnail(0.3f).
                    diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().into(myAvatarImg);
        }
        entity.getRepair().getStatus();
        String repairImg = entity.getAppraiseImg();
        //验收人图片
        showRecycleImgs(repairImg, R.id.recyclerView_commentimgs, 2);
        //报修图片
        showRecycleImgs(entity.getRepair().getAttachFile(), R.id.repair_recyclerView, 4);
        //维修前图片
        showRecycleImgs(entity.getOperateBeforeImg(), R.id.recyclerView_repair_before, 4);
        //维修后图片
        showRecycleImgs(entity.getOperateAfterImg(), R.id.recyclerView_repair_after, 4);
    }

    /**
     * Reads the step colors and the green point drawable from resources, using the Resources
     * overloads that take no theme.
     */
    private void initColor() {
        color_black = getResources().getColor(R.color.text_color_black);
        color_red = getResources().getColor(R.color.text_color_red);
        color_green = getResources().getColor(R.color.green_point);
        drawable_green = getResources().getDrawable(R.drawable.point_green);
    }

    /**
     * Starting before binding keeps the service running after onDestroy releases the binding;
     * BIND_AUTO_CREATE creates it if the start has not yet taken effect.
     */
    private void initService() {
        Intent bindIntent = new Intent(this, MusicPlayService.class);
        startService(bindIntent);  //启动服务
        bindService(bindIntent, serviceConnection, BIND_AUTO_CREATE);  //绑定
    }

    /**
     * Binder from the player service; it is null until onServiceConnected, and each use is
     * preceded by a null check or the handler's retry.
     */
    private MusicPlayService.MyMusicPlayBinder musicController;
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The cast relies on MusicPlayService returning a MyMusicPlayBinder from onBind; any
            // other binder type throws ClassCastException.
            musicController = (MusicPlayService.MyMusicPlayBinder) iBinder;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    };

    /**
     * The no-argument Handler uses the looper of the thread that creates the activity, the main
     * thread, so handleMessage can touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg == null) {
                return;
            }
            // Only message 1, the play request posted by initView, is handled; any other message
            // is dropped.
            if (msg.what != 1) {
                return;
            }
            // Retry loop: until the binder is set, message 1 is requeued every 500 ms, and
            // onDestroy's removeCallbacksAndMessages ends it.
            if (musicController == null) {
                sendEmptyMessageDelayed(1, 500);
                return;
            }
            // Prepares playpath and reports back through the listener; the play control and unread
            // dot appear only after onPrepared.
            musicController.playRandomMusic(playpath, new OnNetworkMusicPreparedListener() {
                @Override
                public void onPrepared() {
                    myRecord.setVisibility(View.VISIBLE);
                    myRecordUnread.setVisibility(View.VISIBLE);
                    // Worked example: a duration of 12345 ms gives second 12 and msecond 345,
                    // shown as 12″345; 5045 ms gives 05″45, because only the seconds are
                    // zero-padded to two digits.
                    int duration = musicController.getMusicDuration();
                    DecimalFormat df = new DecimalFormat("00");
                    int second = duration / 1000;
                    int msecond = duration % 1000;
                    myRecordTime.setText(df.format(second) + "″" + String.valueOf(msecond));
                }

                @Override
                public void onError() {
                    // Hides the play control when preparation fails; the null check covers a view
                    // that is not bound.
                    if (myRecord != null) {
                        myRecord.setVisibility(View.GONE);
                    }
                }
            });
        }
    };

    /**
     * Proxy URL of the voice file; it stays empty when the order has none, and the play tap in
     * onClick then stops instead of playing.
     */
    private String playpath = "";

    @Override
    protected void initData() {

    }

    @Override
    protected void initListen() {

    }
    /*----------报修的图片---------*/

    //评论的
    private void initRecyclerView_personimgs() {
        // Builds a 4-column picker grid on the comment image list, backed by a new empty
        // selImageList_perimgs and limited to maxImgCount.
        RecyclerView recyclerView = findViewById(R.id.recyclerView_commentimgs);
        selImageList_perimgs = new ArrayList<>();
        adapter_perimgs = new ImagePickerWithDeleteAdapter(this, selImageList_perimgs, maxImgCount);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter_perimgs);
    }

    private List<String> imgUrlList = new ArrayList<>();

    /**
     * Splits imgurls on ';', prefixes each entry not starting with http with Constants.imgbase
     * plus /upload/images/, and shows the result in a grid with the given column count on view
     * resId; null or empty input leaves the view untouched.
     */
    private void showRecycleImgs(String imgurls, int resId, int columns) {
        ArrayList<String> imgList = new ArrayList<>();
        if (!TextUtils.isEmpty(imgurls)) {
            String[] split = imgurls.split(";");
            int splitlen = split.length;
            if (columns == 2) {
                // The cap applies only to the two-column appraisal grid; four-column grids show
                // every entry.
                if (split.length > 2) {
                    splitlen = 2;
                }
            }
            for (int i = 0; i < splitlen; i++) {
                String imgUrl = "";
                // startsWith("http") matches both http and https entries, which are used as they
                // stand.
                if (split[i].startsWith("http")) {
                    imgUrl = split[i];
                } else {
                    imgUrl = Constants.imgbase + "/upload/images/" + split[i];
                }
                imgList.add(imgUrl);
                LogUtils.w(imgUrl);
            }
            // Each call creates a new adapter and layout manager, replacing any earlier ones set
            // on the same view.
            MyAdapter adapter = new MyAdapter(R.layout.item_grid_list, imgList);
            RecyclerView recyclerView = (RecyclerView) findViewById(resId);
            // The grid is made visible only on this path, that is, when there is at least one
            // entry to show.
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, columns));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // When the anti-shake check returns true for this view id the tap is dropped,
                    // so several fast taps open only one viewer.
                    if (Constants.antiShakeUtil.check(view.getId())) {
                        return;
                    }
                    // The drawing cache supplies the bitmap for the thumbnail scale-up animation
                    // from the tapped cell into the viewer.
                    view.setDrawingCacheEnabled(true);
                    ActivityOptionsCompatICS options = ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(view,
                            view.getDrawingCache(), 0, 0);
                    // The viewer receives the whole URL list and the tapped position, so it opens
                    // at the tapped image.
                    Intent intent = ShowOriginPicActivity.getPageIntent(mContext, imgList, position, "");
                    ActivityCompatICS.startActivity(mContext, intent, options.toBundle());

                }
            });
        }
    }

    /**
     * Static grid adapter over image URLs; each cell loads its URL as a square image into iv_img3
     * of item_grid_list.
     */
    private static class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MyAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView iv_img = helper.getView(R.id.iv_img3);
            GlideLoadUtils.getInstance().loadImgSquare(mContext, item, iv_img);
        }
    }

    /**
     * URL lists used for previews, kept index-aligned with the matching selImageList_* list; they
     * start empty.
     */
    ArrayList<String> imgData_perimgs = new ArrayList<>();
    ArrayList<String> imgData_before = new ArrayList<>();
    ArrayList<String> imgData_ing = new ArrayList<>();
    ArrayList<String> imgData_after = new ArrayList<>();

    /**
     * Opens the full-size viewer at the first image when the list is non-empty; an empty list does
     * nothing, and any exception, such as one from a null list, is logged instead of thrown.
     */
    private void showTransferee(ArrayList<String> imgurls) {
        try {
            LogUtils.i("查看的大小：" + imgurls.size());
            if (imgurls.size() > 0) {
                ShowOriginPicActivity.navigateTo(mContext, imgurls, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("可能空指针。。。");
        }
    }

    @Override
    protected void setRootView() {
        // Supplies the layout whose view ids the bound fields and click handler refer to.
        setContentView(R.layout.activity_operate_repair_detil);
    }

    /**
     * 开始维修->维修中->结束维修
     * 按钮根据状态返回
     *
     * @param view
     */
    @OnClick({R.id.orepair_start_repair, R.id.orepair_end_repair, R.id.orepair_submit,
            R.id.include_head_goback, R.id.record_play_content1})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.record_play_content1:
                // Hides the unread dot on the first tap, before the binder check, so it clears
                // even when playback cannot start.
                if (myRecordUnread.getVisibility() == View.VISIBLE) {
                    myRecordUnread.setVisibility(View.GONE);
                }
                // Before the player service is bound a tap does nothing.
                if (musicController == null) {
                    break;
                }
                // Toggle: it plays when a path exists and nothing is playing; in every other case,
                // including an empty path, it stops.
                if (!TextUtils.isEmpty(playpath) && !musicController.isPlaying()) {
                    musicController.playMusic();
                } else {
                    musicController.stopMusic();
                }
                break;
            case R.id.include_head_goback:
                finish();
                break;
            case R.id.orepair_start_repair:
                // Flag read by the end-repair tap; it is never reset in this class.
                isRepairing = true;
                mView_color_ing1.setBackgroundColor(color_green);
                mView_color_ing2.setBackgroundColor(color_green);
                mView_point_ing.setBackground(drawable_green);
                mTv_star2.setTextColor(color_red);
                mTv_repairing.setTextColor(color_black);
                listenRepairing();
                break;
            case R.id.orepair_end_repair:
                // Ending requires a prior start tap; otherwise only a toast is shown and no step
                // styling changes.
                if (isRepairing) {
                    mView_color_after1.setBackgroundColor(color_green);
                    mView_color_after2.setBackgroundColor(color_green);
                    mView_point_after.setBackground(drawable_green);
                    mTv_star3.setTextColor(color_red);
                    mTv_repair_after.setTextColor(color_black);
                    listenRepairAfter();
                } else {
                    showToast("您还没开始维修哦！");
                }
                break;
            case R.id.orepair_submit:
                //上传维修前图片&&维修中
                if (selImageList_before == null || selImageList_before.size() <= 0) {
                    showToast("至少上传一张图片");
                    return;
                }
                // The label 开始维修 selects upload type 0, which stores the result as the before
                // path; any other label selects type 1, the after path.
                if (mBtn_submit.getText().toString().equals("开始维修")) {
                    uploadSinglePic(selImageList_before, 0);
                } else {
                    uploadSinglePic(selImageList_before, 1);
                }
                break;
        }
    }

    /**
     * 上传图片
     *
     * @param type 0 维修前图片  其他 维修后图片
     */
    private void uploadSinglePic(ArrayList<ImageItem> selImageList, final int type) {
        // With no network the method returns silently, showing no dialog or toast.
        if (!RxNetUtils.isAvailable(mContext)) {
            return;
        }
        showPDialog();
        // The stored credentials go with the upload as form parameters.
        String accessKey = SPUtils.getString("accessKey", "");
        String username = SPUtils.getString("username", "");
        PostFormBuilder builder = OkHttpUtils.post().url(Constants.upload_pic);
        String uploadPath = "";
        // Each picked image is compressed to a new file and added under the same signPhoto part
        // name, so all files share one part name.
        for (int i = 0; i < selImageList.size(); i++) {
            uploadPath = selImageList.get(i).path;
            File file = CompressHelper.getDefault(this).compressToFile(new File(uploadPath));
            // The compressed file's path replaces the original, so the bytes sent are those of the
            // compressed copy.
            uploadPath = file.getAbsolutePath();
            builder.addFile("signPhoto", uploadPath, new File(uploadPath));
        }
        builder.addParams("username", username)
                .addParams("accessKey", accessKey)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                hidePDialog();
                LogUtils.e(e.getMessage());
            }

            @Override
            public void onResponse(String response, int i) {
                LogUtils.w(response);
                // Only non-empty text that BaseActivity.isGoodJson accepts is parsed; anything
                // else just closes the dialog.
                if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                    // obj must be present in the response, because its photo path and count are
                    // read before resCode is checked.
                    ResultPicEntity resultPicEntity = GsonUtil.GsonToBean(response, ResultPicEntity.class);
                    String resCode = resultPicEntity.getResCode();
                    String resMsg = resultPicEntity.getResMsg();
                    ResultPicEntity.NumBean objList = resultPicEntity.getObj();
                    String photoPath = objList.getPhotoPath();
                    String successCount = objList.getSuccessCount();
                    // resCode "0" means the upload was accepted; any other code closes the dialog
                    // and shows resMsg.
                    if ("0".equals(resCode)) {
                        if (type == 0) {
                            beforeResultImgPath = photoPath;
                        } else {
                            afterResultImgPath = photoPath;
                        }
                        // A non-empty photoPath chains straight into btnExecuteTask, which shows
                        // its own dialog and posts the task.
                        if (!TextUtils.isEmpty(photoPath)) {
                            //上传成功，继续提交
                            btnExecuteTask();
                        }
                        // A successCount of "0", or one equal to the number of images sent, counts
                        // as complete; e.g. 3 images sent with successCount "2" shows the
                        // partial-failure toast.
                        if ("0".equals(successCount) || successCount.equals("" + selImageList.size())) {
                        } else {
                            showToast("其中有图片上传失败！");
                            hidePDialog();
                        }
                    } else {
                        hidePDialog();
                        showToast(resMsg);
                    }
                } else {//上传失败
                    hidePDialog();
                }
            }
        });
    }

    /**
     * Posts the work-order task with the repair id, order id, current status and the two stored
     * photo paths, using the same stored credentials as the upload.
     */
    private void btnExecuteTask() {
        if (!RxNetUtils.isAvailable(mContext)) {
            return;
        }
        String accessKey = SPUtils.getString("accessKey", "");
        String username = SPUtils.getString("username", "");
        showPDialog();
        PostFormBuilder builder = OkHttpUtils.post().url(Constants.repair_btnExecuteTask);
        builder.addParams("username", username).addParams("accessKey", accessKey)
                .addParams("repair.id", entity.getRepair().getId()).addParams("id", entity.getId())
                .addParams("status", String.valueOf(entity.getStatus())) //status

                .addParams("OperateBeforeImg", beforeResultImgPath) //维修前照片
                .addParams("OperateAfterImg", afterResultImgPath).addParams("OperateRes", "123") //维修后照片，备注
                .build().execute(new StringCallback() {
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
                // The dialog is closed before parsing, so every response path, like onError, ends
                // with it hidden.
                if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    String resCode = jsonObject.getString("resCode");
                    String resMsg = jsonObject.getString("resMsg");
                    // resCode 0 switches the label to 结束维修, so the next submit uploads as type 1,
                    // and shows the after grid; 1 opens the login dialog; 2 shows resMsg; any
                    // other code changes nothing.
                    if ("0".equals(resCode)) {
                        mBtn_submit.setText("结束维修");
                        mRecyclerViewAfter.setVisibility(View.VISIBLE);
                    } else if ("1".equals(resCode)) {
                        showLoginDialog(mContext);
                    } else if ("2".equals(resCode)) {
                        showToast(resMsg);
                    }
                }
            }
        });
    }

    /**
     * 结束维修
     */
    private void listenRepairAfter() {
        // Deleting an image removes the same position from selImageList_after and imgData_after.
        // Both must stay index-aligned, because the preview shows imgData_after and the grid shows
        // selImageList_after. This screen builds no picker grid for them, so there is nothing
        // to listen to.
        if (adapter_after == null) {
            return;
        }
        adapter_after.setOnItemChildViewClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemChildViewClickListener() {
            @Override
            public void onItemChildViewClick(View view, int position) {
                selImageList_after.remove(position);
                imgData_after.remove(position);
                // The list is set again before notifying, so the grid redraws with the shortened
                // data.
                adapter_after.setImages(selImageList_after);
                LogUtils.w(selImageList_after.size() + "grid大小和集合大小" + imgData_after.size());
                adapter_after.notifyDataSetChanged();
            }
        });
        adapter_after.setOnItemClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // IMAGE_ITEM_ADD marks the add tile; any other position is an image and opens the
                // preview.
                if (position == IMAGE_ITEM_ADD) { //添加图片，重新选择一次更好！
                    // Request code 600 identifies the pick flow, and onSucceed checks it again
                    // before opening the picker.
                    AndPermission.with(mContext)
                            .requestCode(600)
                            .permission(PermissionsConfig.CAMERA,
                                    PermissionsConfig.STORAGE)
                            .rationale(new RationaleListener() {
                                @Override
                                public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                                    PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                                }
                            })
                            .callback(new PermissionListener() {
                                @Override
                                public void onSucceed(int requestCode, List<String> grantedPermissions) {
                                    // The granted list is checked again with hasPermission; if
                                    // that fails, the never-ask dialog is shown instead of the
                                    // picker.
                                    if (AndPermission.hasPermission(mContext, grantedPermissions)) {
                                        if (requestCode == 600) {
                                            // Limits the next pick to the free slots, e.g. 4 minus
                                            // 1 already picked leaves 3, with the result returned
                                            // under REQUEST_CODE_SELECT_after.
                                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList_after.size()); //重新选择
                                            Intent intent1 = new Intent(mContext, ImageGridActivity.class);
                                            intent1.putExtra("TAKE", false);
                                            startActivityForResult(intent1, REQUEST_CODE_SELECT_after);
                                        }
                                    } else {
                                        PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                    }
                                }

                                @Override
                                public void onFailed(int requestCode, List<String> deniedPermissions) {
                                    // Permanently denied permissions bring up the never-ask
                                    // dialog; a one-time denial only shows a toast.
                                    if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                                        PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                    } else {
                                        showToast("拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                    }
                                }
                            }).start();
                } else { //打开预览，查看某一张图片
                    // Code 700 marks the preview flow; it asks for camera and storage as well,
                    // then opens imgData_after at its first image whatever position was tapped.
                    AndPermission.with(mContext)
                            .requestCode(700)
                            .permission(PermissionsConfig.CAMERA,
                                    PermissionsConfig.STORAGE)
                            .rationale(new RationaleListener() {
                                @Override
                                public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                                    PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                                }
                            })
                            .callback(new PermissionListener() {
                                @Override
                                public void onSucceed(int requestCode, List<String> grantedPermissions) {
                                    if (AndPermission.hasPermission(mContext, grantedPermissions)) {
                                        if (requestCode == 700) {
                                            showTransferee(imgData_after);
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
                                        showToast("拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                    }
                                }
                            }).start();
                }
            }
        });
    }

    /**
     * 维修中
     */
    private void listenRepairing() {
        // Same delete rule as the after grid: selImageList_ing and imgData_ing are trimmed at the
        // same index so they stay aligned. This screen builds no picker grid for them, so there is
        // nothing to listen to.
        if (adapter_ing == null) {
            return;
        }
        adapter_ing.setOnItemChildViewClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemChildViewClickListener() {
            @Override
            public void onItemChildViewClick(View view, int position) {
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
                // Same flows as the after grid, with code 300 for picking and 500 for preview,
                // working on the repairing lists and REQUEST_CODE_SELECT_ing.
                if (position == IMAGE_ITEM_ADD) {
                    AndPermission.with(mContext)
                            .requestCode(300)
                            .permission(PermissionsConfig.CAMERA,
                                    PermissionsConfig.STORAGE)
                            .rationale(new RationaleListener() {
                                @Override
                                public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                                    PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                                }
                            })
                            .callback(new PermissionListener() {
                                @Override
                                public void onSucceed(int requestCode, List<String> grantedPermissions) {
                                    if (AndPermission.hasPermission(mContext, grantedPermissions)) {
                                        if (requestCode == 300) {
                                            // Free slots for the repairing grid, e.g. 4 minus 2
                                            // already picked leaves 2.
                                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList_ing.size()); //重新选择
                                            Intent intent1 = new Intent(mContext, ImageGridActivity.class);
                                            intent1.putExtra("TAKE", false);
                                            startActivityForResult(intent1, REQUEST_CODE_SELECT_ing);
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
                                        showToast("拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                    }
                                }
                            }).start();
                } else { //打开预览，查看某一张图片
                    AndPermission.with(mContext)
                            .requestCode(500)
                            .permission(PermissionsConfig.CAMERA,
                                    PermissionsConfig.STORAGE)
                            .rationale(new RationaleListener() {
                                @Override
                                public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                                    PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                                }
                            })
                            .callback(new PermissionListener() {
                                @Override
                                public void onSucceed(int requestCode, List<String> grantedPermissions) {
                                    if (AndPermission.hasPermission(mContext, grantedPermissions)) {
                                        if (requestCode == 500) {
                                            // Opens imgData_ing at its first image, not at the
                                            // tapped one.
                                            showTransferee(imgData_ing);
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
                                        showToast("拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                    }
                                }
                            }).start();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the binding made in initService; the service started there keeps running until
        // it is stopped.
        unbindService(serviceConnection);
        // Drops any queued message 1, so the handler stops requeuing and no playback request runs
        // against the destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
    }
}
