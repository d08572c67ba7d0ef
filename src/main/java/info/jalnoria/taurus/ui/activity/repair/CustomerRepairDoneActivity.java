/*
 * Shows the detail screen of a finished repair order as read-only. The RepairCustomerTodoEntity
 * passed in the launch intent fills the reporter fields, the optional repair result text and three
 * image grids. The grids come from semicolon-separated path strings. The screen starts and binds
 * MusicPlayService, and a Handler keeps re-posting a message until the binder arrives so the
 * order's voice file can be prepared. Tapping the voice view then toggles playback through that
 * binder. Start/end repair clicks and the permission-gated picker listeners drive the three-step
 * progress indicator and editable image grids, but listeners attach only when a picker adapter
 * exists.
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
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.app.MyApp;
import info.jalnoria.taurus.config.PermissionsConfig;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.repair.RepairCustomerTodoEntity;
import info.jalnoria.taurus.service.MusicPlayService;
import info.jalnoria.taurus.service.OnNetworkMusicPreparedListener;
import info.jalnoria.taurus.ui.activity.showPicPop.ShowOriginPicActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.glide.GlideLoadUtils;
import info.jalnoria.taurus.utils.imgpicker.ImgPickerInitUtil;
import info.jalnoria.taurus.widget.CircleImageView;
import info.jalnoria.taurus.widget.mydialog.PermissionTipsDialog;
import info.jalnoria.taurus.widget.wxphotopick.ImagePickerWithDeleteAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Lifecycle order for a maintainer: onCreate binds views, initView fills the screen and starts the
 * voice service, and onDestroy unbinds the service and clears pending handler messages.
 */
public class CustomerRepairDoneActivity extends SwipeBackBaseActivity {

    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.repair_other_ll)
    LinearLayout repairOther_ll;
    @BindView(R.id.repair_after_ll)
    LinearLayout repairAfterLl;
    @BindView(R.id.person_head_ll)
    LinearLayout personHeadLl;
    @BindView(R.id.receiver_ll)
    LinearLayout receiver_ll;
    @BindView(R.id.receiverTitle)
    TextView receiverTitle;
    @BindView(R.id.img_done)
    ImageView imgDone;
    @BindView(R.id.orepair_submit)
    Button mBtn_submit;
    @BindView(R.id.orepair_start_repair)
    TextView mTv_start_repair;
    @BindView(R.id.orepair_end_repair)
    TextView mTv_end_repair;
    @BindView(R.id.orepair_et)
    EditText orepairEt;

    /**
     * 维修项目
     */
    @BindView(R.id.repair_reaseons)
    TextView etReason;
    /**
     * 维修房间号
     */
    @BindView(R.id.et_roomname)
    TextView etRoomname;
    /**
     * 维修人
     */
    @BindView(R.id.content1_tv_repairer)
    TextView content1TvRepairer;
    /**
     * 报修人电话
     */
    @BindView(R.id.content1_tv_phone2)
    TextView content1TvPhone2;
    /**
     * 报修人、维修人
     */
    @BindView(R.id.content1_tv_receiver2)
    TextView content1TvReceiver2;
    /**
     * 维修部件
     */
    @BindView(R.id.content1_tv_device_num)
    TextView content1TvDeviceNum;
    /**
     * 维修方式
     */
    @BindView(R.id.content1_tv_type)
    TextView content1TvType;
    /**
     * 维修日期
     */
    @BindView(R.id.content1_tv_repair_time)
    TextView content1TvRepairTime;
    /**
     * 第二个维修日期
     */
    @BindView(R.id.content1_tv_repair_time2)
    TextView content1TvRepairTime2;
    /**
     * 第二个电话
     */
    @BindView(R.id.content1_tv_phone)
    TextView content1TvPhone;
    /**
     * 第二个报修人
     */
    @BindView(R.id.content1_tv_receiver)
    TextView content1TvReceiver;
    /**
     * Bars and points of the three-step indicator (before, in progress, after); a step counts as
     * reached when its bars and point are recoloured green.
     */
    @BindView(R.id.view_color_orepair_before)
    View View_color_before;
    @BindView(R.id.view_color_orepair_ing1)
    View View_color_ing1;
    @BindView(R.id.view_color_orepair_ing2)
    View View_color_ing2;
    @BindView(R.id.view_color_orepair_after1)
    View View_color_after1;
    @BindView(R.id.view_color_orepair_after2)
    View View_color_after2;
    @BindView(R.id.view_point_orepair_ing)
    View View_point_ing;
    @BindView(R.id.view_point_orepair_after)
    View View_point_after;
    @BindView(R.id.view_point_orepair_before)
    View View_point_before;
    /**
     * Each star label turns red when its step is reached, while the matching step label turns
     * black.
     */
    @BindView(R.id.star1)
    TextView tv_star1;
    @BindView(R.id.star2)
    TextView tv_star2;
    @BindView(R.id.star3)
    TextView tv_star3;
    @BindView(R.id.tv_repairing)
    TextView tv_repairing;
    @BindView(R.id.tv_repair_after)
    TextView tv_repair_after;
    /**
     * These grids are filled by showRecycleImgs through findViewById with the same ids, not
     * through these fields.
     */
    @BindView(R.id.recyclerView_repair_before)
    RecyclerView mRecyclerViewBefore;
    @BindView(R.id.recyclerView_repair_ing)
    RecyclerView mRecyclerViewIng;
    @BindView(R.id.recyclerView_repair_after)
    RecyclerView mRecyclerViewAfter;
    /**
     * Name and department are read from shared preferences in initView, not from the order entity.
     */
    @BindView(R.id.my_tv_name)
    TextView my_name;
    @BindView(R.id.my_tv_department)
    TextView my_department;
    @BindView(R.id.my_tv_comment)
    TextView my_comment;
    @BindView(R.id.recyclerView_commentimgs)
    RecyclerView recyclerView_commentimgs;
    @BindView(R.id.my_avatar_img)
    CircleImageView my_avatar_img;
    /**
     * Voice play area: hidden when the order has no voice file or preparation fails, shown once
     * the player reports it is prepared.
     */
    @BindView(R.id.record_play_content1)
    FrameLayout my_record;
    @BindView(R.id.ratingBar)
    RatingBar my_ratingBar;
    /**
     * Dot marking the voice as not yet heard; the first tap on the play area hides it.
     */
    @BindView(R.id.record_unread_content1)
    View my_record_unread;
    @BindView(R.id.record_time_content1)
    TextView my_record_time;

    //只读图片存储地址
    private ArrayList<ImageItem> selImageList_perimgs;
    /**
     * Picker adapter for the comment-image grid, created only by initRecyclerView_personimgs with
     * the list above as its backing data.
     */
    private ImagePickerWithDeleteAdapter mAdapter_perimgs;

    /**
     * Path strings kept in step with selImageList_perimgs by index.
     */
    ArrayList<String> imgData_perimgs = new ArrayList<>();
    //添加图片项的位置标记
    public static final int IMAGE_ITEM_ADD = -1;

    //维修前
    private ArrayList<ImageItem> selImageList_before;
    /**
     * Adapter for the before grid; the image list and the imgData_before paths are meant to stay
     * aligned by index.
     */
    private ImagePickerWithDeleteAdapter mAdapter_before;
    //编辑维修中
    private ArrayList<ImageItem> selImageList_ing;
    /**
     * The in-progress grid's adapter; listenRepairing attaches listeners only when this is
     * non-null.
     */
    private ImagePickerWithDeleteAdapter mAdapter_ing;
    //编辑维修后
    private ArrayList<ImageItem> selImageList_after;
    /**
     * The after grid's adapter; listenRepairAfter attaches listeners only when this is non-null.
     */
    private ImagePickerWithDeleteAdapter mAdapter_after;
    /**
     * Request codes for startActivityForResult, one select/preview pair per grid; the listeners
     * below pass the _ing and _after select codes when opening the picker.
     */
    public static final int REQUEST_CODE_SELECT_before = 100;
    public static final int REQUEST_CODE_PREVIEW_before = 101;
    public static final int REQUEST_CODE_SELECT_ing = 102;
    public static final int REQUEST_CODE_PREVIEW_ing = 103;
    public static final int REQUEST_CODE_SELECT_after = 104;
    public static final int REQUEST_CODE_PREVIEW_after = 105;

    /**
     * Path lists parallel to the three selImageList_* lists: each delete handler removes the same
     * position from both so index i in one matches index i in the other.
     */
    ArrayList<String> imgData_before = new ArrayList<>();
    ArrayList<String> imgData_ing = new ArrayList<>();
    ArrayList<String> imgData_after = new ArrayList<>();
    private List<String> imgUrlList = new ArrayList<>();
    private String beforeResultImgPath = "";
    private String afterResultImgPath = "";
    /**
     * Upper bound on images per grid; it is given to ImgPickerInitUtil and to each picker adapter,
     * and the picker's remaining limit is derived from it.
     */
    private int maxImgCount = 4;
    /**
     * Set only by the start-repair click; the end-repair click checks it so the third step cannot
     * be reached before the second.
     */
    private boolean isRepairing;
    /**
     * Colours and drawable filled by initColor; initView uses them, so initColor must run first
     * there.
     */
    private int color_black;
    private int color_red;
    private int color_green;
    private Drawable drawable_green;
    /**
     * Order shown on this screen, read from the launch intent in initView and used throughout it.
     */
    private RepairCustomerTodoEntity entity;


    //播放语音
    private String playpath = "";
    /**
     * Null until onServiceConnected runs; the handler and the play-area click both check for null
     * before using it.
     */
    private  MusicPlayService.MyMusicPlayBinder musicController;

    /**
     * Receives the binder asynchronously after bindService; a disconnect leaves musicController
     * holding the old binder.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            musicController = (MusicPlayService.MyMusicPlayBinder) service;
        }
    };
    /**
     * Starts the player service and binds to it with the same intent.
     */
    private void initService(){
        //启动服务
        Intent intent=new Intent(this, MusicPlayService.class);
        // Starting as well as binding means that unbinding in onDestroy alone does not stop the
        // service.
        startService(intent);
        // BIND_AUTO_CREATE creates the service if needed; the binder comes later through
        // serviceConnection, not from this call.
        bindService(intent,serviceConnection, BIND_AUTO_CREATE);
    }

    /**
     * Supplies the layout; the binding in onCreate depends on these views being inflated.
     */
    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_operate_repair_detil);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds after super.onCreate so that the base class has had its chance to set the layout.
        ButterKnife.bind(this);
    }

    /**
     * Fills the whole read-only screen from the intent's entity; initService runs first so the
     * binder has the longest time to arrive before the delayed play message fires.
     */
    @Override
    protected void initView() {
        //初始化播放服务
        initService();
        mTitle.setText(getResources().getString(R.string.repair_detil));
        // Configures the shared image picker with the four-image limit and false for its second
        // setting before any picker can be opened.
        ImgPickerInitUtil.init(maxImgCount, false);
        initColor();

        // Precondition: the launching intent must carry extras with a Serializable
        // RepairCustomerTodoEntity under "entity"; missing extras make getExtras() return null and
        // this line throw.
        entity = (RepairCustomerTodoEntity) getIntent().getExtras().getSerializable("entity");

        String attachFile = entity.getAttachFile();
        mBtn_submit.setVisibility(View.GONE);
        // An empty attachment string shows the empty hint; showRecycleImgs below also skips empty
        // input, so that grid stays as the layout defines it.
        if (TextUtils.isEmpty(attachFile)) {
            emptyText.setVisibility(View.VISIBLE);
        }

        // Precondition: the order's bill list must hold at least one entry; only the first bill is
        // shown.
        RepairCustomerTodoEntity.BillListBean billListBean = entity.getBillList().get(0);

        // An empty operate result hides the whole operator section; otherwise the operator's name
        // and the result text are shown, and the text field is disabled so it stays read-only.
        if (billListBean != null && TextUtils.isEmpty(billListBean.getOperateRes())) {
            repairOther_ll.setVisibility(View.GONE);
        }
        else {
            repairOther_ll.setVisibility(View.VISIBLE);
            receiverTitle.setText("维修人：");
            content1TvReceiver2.setText(entity.getBillList().get(0).getOperateUser().getName());
            orepairEt.setText(billListBean.getOperateRes());
            orepairEt.setEnabled(false);
        }

        // The screen always shows the finished state, so the after section and done stamp are
        // shown and the submit button hidden.
        repairAfterLl.setVisibility(View.VISIBLE);
        personHeadLl.setVisibility(View.GONE);
        imgDone.setVisibility(View.VISIBLE);

        mBtn_submit.setVisibility(View.GONE);
        // Marks the third step as reached: its trailing bar and point go green, its star red and
        // its label black.
        View_color_after2.setBackgroundColor(color_green);
        View_point_after.setBackground(drawable_green);
        tv_star3.setTextColor(color_red);
        tv_repair_after.setTextColor(color_black);

        my_comment.setVisibility(View.GONE);
        recyclerView_commentimgs.setVisibility(View.GONE);
        my_comment.setVisibility(View.VISIBLE);
        recyclerView_commentimgs.setVisibility(View.VISIBLE);
        // Keys "tName" and "companyName" are read with an empty-string default, so missing values
        // show blank text.
        my_name.setText(SPUtils.getString("tName", ""));
        my_department.setText(SPUtils.getString("companyName", ""));


        //填充报修人具体信息
        String repairUserName = entity.getRepairUserName();
        // Reporter fields are copied straight from the entity; null getters leave the TextViews
        // empty.
        content1TvRepairer.setText(repairUserName);
        String telphone = entity.getTelphone();
        content1TvPhone2.setText(telphone);
        String repairPartName = entity.getRepairPartName();
        content1TvDeviceNum.setText(repairPartName);
        String roomName = entity.getRoomName();
        etRoomname.setText(roomName);
        content1TvRepairTime.setText(entity.getRepairDate());
        String repairWay = entity.getRepairWay();
        content1TvType.setText(repairWay);
        String contents = entity.getContents();
        etReason.setText(contents);

        //声音试图处理
        if (!TextUtils.isEmpty(entity.getVoiceFile())) {
            //返回播放代理
            playpath = MyApp.getInstance().getProxy(this).getProxyUrl(Constants.imgbase+entity.getVoiceFile());
            // Posts message 1 after 500 ms; the handler repeats it every 500 ms until the player
            // binder is available.
            mHandler.sendEmptyMessageDelayed(1,500);
        }else if (my_record != null) {
            // With no voice file the play area is hidden and no message is posted.
            my_record.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty("")) {
            Glide.with(mContext)
                    .load(Constants.imgbase + "/upload/images/")
                    .placeholder(R.mipmap.ic_headimg)
                    .error(R.mipmap.ic_headimg)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .thumbnail(0.3f)
                    .dontAnimate()
                    .into(my_avatar_img);
        } else {
            Glide.with(mContext).load(R.mipmap.ic_headimg)
                    .thumbnail(0.3f).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .crossFade()
                    .into(my_avatar_img);
        }
        // The three grids each get a 4-column layout; every call passes 4, so the two-item cap
        // inside showRecycleImgs is not applied here.
        showRecycleImgs(attachFile, R.id.repair_recyclerView, 4);
        showRecycleImgs(billListBean.getOperateBeforeImg(),R.id.recyclerView_repair_before,4);
        showRecycleImgs(billListBean.getOperateAfterImg(),R.id.recyclerView_repair_after,4);
    }
    /**
     * Handles only message 1, which prepares the order's voice for playback; other values fall
     * through to the no-op default.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg == null) {
                return;
            }
            // Case 1 keeps rescheduling itself while musicController is null, so the message can
            // repeat many times before preparation starts; onDestroy clears the queue to end the
            // loop.
            switch (msg.what) {
                case 1:
                    // musicController is only assigned in onServiceConnected, which runs some time
                    // after bindService returns, so the message is posted again until it arrives.
                    if (musicController == null) {
                        sendEmptyMessageDelayed(1, 500);
                        return;
                    }
                    // Prepares the proxied voice URL; the listener is called back with success or
                    // failure, and only then is the play area shown or hidden.
                    musicController.playRandomMusic(playpath, new OnNetworkMusicPreparedListener() {
                        @Override
                        public void onPrepared() {
                            // The play area and unread dot appear only once preparation succeeds.
                            my_record.setVisibility(View.VISIBLE);
                            my_record_unread.setVisibility(View.VISIBLE);
                            //更新语音的图标上的时间
                            int duration = musicController.getMusicDuration();
                            // Pads whole seconds to at least two digits, while the millisecond
                            // remainder is appended unpadded.
                            DecimalFormat format = new DecimalFormat("00");
                            //先获取总秒数 然后在获取总毫秒数
                            int second = duration / 1000;
                            int millisecond=duration % 1000;

                            // Example: a duration of 65432 ms gives second 65 and millisecond 432,
                            // shown as "65″432"; 5007 ms gives "05″7".
                            my_record_time.setText(format.format(second)+"″"+String.valueOf(millisecond));

                        }

                        @Override
                        public void onError() {
                            // On a preparation error the play area is hidden so no dead control is
                            // left on screen.
                            if (my_record != null) {
                                my_record.setVisibility(View.GONE);
                            }
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * No extra data loading or listeners are needed; everything is filled from the intent in
     * initView.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initListen() {

    }

    /**
     * Resolves theme colours and the green point drawable once; the step indicator code reuses
     * these fields.
     */
    private void initColor() {
        color_black = getResources().getColor(R.color.text_color_black);
        color_red = getResources().getColor(R.color.text_color_red);
        color_green = getResources().getColor(R.color.green_point);
        drawable_green = getResources().getDrawable(R.drawable.point_green);
    }

    /**
     * Builds the comment-image grid: a new empty list backs an ImagePickerWithDeleteAdapter capped
     * at maxImgCount, shown four to a row with a fixed size.
     */
    private void initRecyclerView_personimgs() {
        RecyclerView rv_myimgs = findViewById(R.id.recyclerView_commentimgs);
        selImageList_perimgs = new ArrayList<>();
        mAdapter_perimgs = new ImagePickerWithDeleteAdapter(CustomerRepairDoneActivity.this, selImageList_perimgs, maxImgCount);
        rv_myimgs.setLayoutManager(new GridLayoutManager(CustomerRepairDoneActivity.this, 4));
        rv_myimgs.setHasFixedSize(true);
        rv_myimgs.setAdapter(mAdapter_perimgs);
    }

    /**
     * Turns a semicolon-separated path string into full URLs and shows them in the RecyclerView
     * with the given id, in a grid with columnCount columns; a tap opens the full-size viewer at
     * that image.
     */
    private void showRecycleImgs(String imgBatchPath, int  imgRecyclerView, int columnCount) {
        ArrayList<String> imgs = new ArrayList<>();
        if (!TextUtils.isEmpty(imgBatchPath)) {
            // String.split drops trailing empty pieces, so "a.jpg;b.jpg;" yields two entries, but
            // an empty middle piece as in "a.jpg;;b.jpg" still yields a URL made of the base and
            // folder alone.
            String[] split = imgBatchPath.split(";");
            int loop=0;
            // A 2-column grid is capped at two images; any other column count shows every piece.
            if (columnCount==2) {
                 loop = split.length > 2 ? 2 : split.length;
            }else {
                 loop =split.length;
            }
            for (int i = 0; i < loop; i++) {
                String s1 = split[i];
                String url;
                // Entries already starting with "http" are used as they are; all others are
                // treated as file names under the server's /upload/images/ folder, so "a.jpg"
                // becomes Constants.imgbase + "/upload/images/a.jpg".
                if (s1.startsWith("http")) {
                    url = s1;
                } else {
                    url = Constants.imgbase + "/upload/images/" + s1;
                }
                imgs.add(url);
                LogUtils.w(url);

            }

            // Each call makes a new adapter over its own URL list, and the click listener below
            // captures that same list so positions line up with the viewer's list.
            MyAdapter rvAdapter = new MyAdapter(R.layout.item_grid_list, imgs);
            RecyclerView rv_img= (RecyclerView) findViewById(imgRecyclerView);
            rv_img.setVisibility(View.VISIBLE);
            // The visibility is forced on even if the layout hid the grid, because only non-empty
            // input reaches here.
            rv_img.setLayoutManager(new GridLayoutManager(mContext, columnCount));
            rv_img.setNestedScrollingEnabled(false);//禁止滑动，设置recyclerView流畅
            rv_img.setHasFixedSize(true);
            rv_img.setAdapter(rvAdapter);
            // The listener passes the tapped view's position to the viewer as the start index.
            rvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // antiShakeUtil rejects repeated taps on the same view id within its window,
                    // so a double tap opens only one viewer.
                    if (Constants.antiShakeUtil.check(view.getId())) {
                        return;
                    }
                    // The drawing cache supplies the tapped thumbnail's bitmap for the scale-up
                    // transition into the viewer.
                    view.setDrawingCacheEnabled(true);
                    ActivityOptionsCompatICS optionsCompatICS = ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(view, view.getDrawingCache(), 0, 0);
                    Intent imgpage = ShowOriginPicActivity.getPageIntent(mContext, imgs, position,"");
                    ActivityCompatICS.startActivity(mContext, imgpage, optionsCompatICS.toBundle());
                }

            });
        }
    }

    /**
     * Opens the full-size viewer at the first image only when the list holds at least one entry.
     */
    private void showTransferee(ArrayList<String> imgList) {
        try {
            LogUtils.i("查看的大小："+imgList.size());
            if (imgList.size()>0) {
                ShowOriginPicActivity.navigateTo(mContext,imgList,0);
            }
        }catch (Exception e){
            // A null list throws on size() and ends here, where the exception is only logged.
            e.printStackTrace();
            LogUtils.e("可能空指针。。。");
        }
    }



    /**
     * Handles back, submit, start/end repair and the voice play area; the submit button is hidden
     * in initView, so its branch runs only if something shows it again.
     */
    @OnClick({R.id.include_head_goback, R.id.orepair_submit, R.id.orepair_start_repair, R.id.orepair_end_repair, R.id.record_play_content1})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                finish();
                break;
            case R.id.orepair_submit:
                // Submit needs at least one before-image; a null or empty list shows the toast.
                if (selImageList_before != null && selImageList_before.size() > 0) {

                } else {
                    showToast("至少上传一张图片");
                }
                break;
            case R.id.record_play_content1:
                // The first tap marks the voice as heard by hiding the unread dot, even when the
                // player is not yet bound.
                if (my_record_unread.getVisibility() == View.VISIBLE) {
                    my_record_unread.setVisibility(View.GONE);
                }
                // Before the player service is bound a tap does nothing.
                if (musicController == null) {
                    break;
                }
                // Plays only with a prepared path while idle; any other state, including a tap
                // during playback, stops the player.
                if (!TextUtils.isEmpty(playpath) && !musicController.isPlaying()) {//播放
                    musicController.playMusic();
                } else {//停止
                    musicController.stopMusic();
                }
                break;
            // Moves the indicator to the in-progress step and enables the in-progress grid's
            // listeners if that grid has an adapter.
            case R.id.orepair_start_repair:
                isRepairing = true;
                View_color_ing1.setBackgroundColor(color_green);
                View_color_ing2.setBackgroundColor(color_green);
                View_point_ing.setBackground(drawable_green);
                tv_star2.setTextColor(color_red);
                tv_repairing.setTextColor(color_black);
                listenRepairing();
                break;
            case R.id.orepair_end_repair:
                // Ending is allowed only after the start click set isRepairing; otherwise a toast
                // explains why nothing changed.
                if (isRepairing) {
                    View_color_after1.setBackgroundColor(color_green);
                    View_color_after2.setBackgroundColor(color_green);
                    View_point_after.setBackground(drawable_green);
                    tv_star3.setTextColor(color_red);
                    tv_repair_after.setTextColor(color_black);
                    listenRepairAfter();
                } else {
                    showToast("您还没开始维修哦！");
                }
                break;
        }
    }

    /**
     * Wires the after grid: deleting a tile removes it from both parallel lists, tapping the add
     * tile opens the picker, and tapping an image opens the viewer, each after a camera and
     * storage permission request.
     */
    private void listenRepairAfter() {
        // This screen shows a finished repair and builds no picker grid, so there is nothing to
        // listen to.
        if (mAdapter_after == null) {
            return;
        }
        // Delete handler: the same position is removed from the image list and the path list so
        // they stay aligned, then the adapter is refreshed.
        mAdapter_after.setOnItemChildViewClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemChildViewClickListener() {
            @Override
            public void onItemChildViewClick(View childView, int position) {
                        selImageList_after.remove(position);
                        imgData_after.remove(position);
                        //设置图片集合
                        mAdapter_after.setImages(selImageList_after);
                        LogUtils.w(selImageList_after.size() + "grid大小和集合大小" + imgData_after.size());
                        mAdapter_after.notifyDataSetChanged();
                    }
                });
        // Clicks at IMAGE_ITEM_ADD open the picker; any other position opens the viewer over the
        // after paths.
        mAdapter_after.setOnItemClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (position == IMAGE_ITEM_ADD) {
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
                                            // 权限申请成功回调。
                                            // 这里的requestCode就是申请时设置的requestCode。
                                            // 和onActivityResult()的requestCode一样，用来区分多个不同的请求。
                                            if (AndPermission.hasPermission(mContext, grantPermissions)) {
                                                // Request code 600 is matched so only this request
                                                // opens the picker; with one image already chosen
                                                // the limit is 4 - 1 = 3.
                                                if (requestCode == 600) {
                                                    //维修后的添加图片动作
                                                    ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList_after.size());
                                                    // Opens the picker grid with TAKE set to false; the
                                                    // result comes back under REQUEST_CODE_SELECT_after.
                                                    Intent intent = new Intent(mContext, ImageGridActivity.class);
                                                    intent.putExtra("TAKE", false);
                                                    startActivityForResult(intent, REQUEST_CODE_SELECT_after);
                                                }
                                            } else {
                                                PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                            }
                                        }

                                        @Override
                                        public void onFailed(int requestCode, List<String> deniedPermissions) {

                                            // 权限申请失败回调。
                                            // 判断是否有不再提醒的选项
                                            if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                                                PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                            } else {
                                                // 请求权限失败
                                                showToast("拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                            }
                                        }
                                    }).start();
                        } else {
                            AndPermission.with(mContext)
                                    .requestCode(700)
                                    .permission(PermissionsConfig.CAMERA, PermissionsConfig.STORAGE)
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
                                            // 和onActivityResult()的requestCode一样，用来区分多个不同的请求。
                                            if (AndPermission.hasPermission(mContext, grantPermissions)) {
                                                // Code 700 is the viewer request for the after grid;
                                                // the viewer receives imgData_after, not the image
                                                // items.
                                                if (requestCode == 700) {
                                                    //进入图片预览界面
                                                    showTransferee(imgData_after);
                                                }
                                            } else {
                                                PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                            }
                                        }

                                        @Override
                                        public void onFailed(int requestCode, List<String> deniedPermissions) {

                                            // 权限申请失败回调。
                                            // 判断是否有不再提醒的选项
                                            if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                                                PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                            } else {
                                                // 请求权限失败
                                                showToast("拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                            }
                                        }
                                    }).start();
                        }
                    }
                });
    }


    /**
     * Same structure as listenRepairAfter for the in-progress grid, with request codes 300 for the
     * picker and 500 for the viewer.
     */
    private void listenRepairing() {
        // As for the after grid, no picker grid is built here.
        if (mAdapter_ing == null) {
            return;
        }
        // Removes the tapped position from both selImageList_ing and imgData_ing so later indexes
        // still match, then redraws the grid.
        mAdapter_ing.setOnItemChildViewClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemChildViewClickListener() {
            @Override
            public void onItemChildViewClick(View childView, int position) {
                selImageList_ing.remove(position);
                imgData_ing.remove(position);
                //设置图片集合
                mAdapter_ing.setImages(selImageList_ing);
                LogUtils.w(selImageList_ing.size() + "grid大小和集合大小" + imgData_ing.size());
                mAdapter_ing.notifyDataSetChanged();
            }
        });
        // Tiles at position IMAGE_ITEM_ADD request permissions and open the picker; other tiles
        // request the same permissions and open the viewer.
        mAdapter_ing.setOnItemClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //因为recyclerview 的item点击事件中，position从0开始，正号获取position可点击，加号获取时返回-1
                if (position == IMAGE_ITEM_ADD) {
                    // Both branches ask for camera and storage; a rationale dialog is shown when
                    // the system asks for one before the request proceeds.
                    AndPermission.with(mContext)
                            .requestCode(300)
                            .permission(PermissionsConfig.CAMERA, PermissionsConfig.STORAGE)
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
                                    // 和onActivityResult()的requestCode一样，用来区分多个不同的请求。
                                    if (AndPermission.hasPermission(mContext, grantPermissions)) {
                                        // Example: with two in-progress images, the picker limit
                                        // becomes 4 - 2 = 2 before the picker opens under
                                        // REQUEST_CODE_SELECT_ing.
                                        if (requestCode == 300) {
                                            //正在维修编辑中的添加图片动作
                                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList_ing.size());
                                            Intent intent = new Intent(mContext, ImageGridActivity.class);
                                            intent.putExtra("TAKE", false);
                                            startActivityForResult(intent, REQUEST_CODE_SELECT_ing);
                                        }
                                    } else {
                                        PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                    }
                                }

                                @Override
                                public void onFailed(int requestCode, List<String> deniedPermissions) {

                                    // 权限申请失败回调。
                                    // 判断是否有不再提醒的选项
                                    if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                                        PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                    } else {
                                        // 请求权限失败
                                        showToast("拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                    }
                                }
                            }).start();
                } else {
                    // onFailed shows the never-ask dialog when a permission was denied
                    // permanently, and a toast otherwise.
                    AndPermission.with(mContext)
                            .requestCode(500)
                            .permission(PermissionsConfig.CAMERA, PermissionsConfig.STORAGE)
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
                                    // 和onActivityResult()的requestCode一样，用来区分多个不同的请求。
                                    if (AndPermission.hasPermission(mContext, grantPermissions)) {
                                        // Code 500 opens the viewer over imgData_ing starting from
                                        // the first image, not from the tapped tile.
                                        if (requestCode == 500) {
                                            //进入图片预览界面
                                            showTransferee(imgData_ing);
                                        }
                                    } else {
                                        PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                    }
                                }

                                @Override
                                public void onFailed(int requestCode, List<String> deniedPermissions) {

                                    // 权限申请失败回调。
                                    // 判断是否有不再提醒的选项
                                    if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                                        PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                    } else {
                                        // 请求权限失败
                                        showToast("拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                    }
                                }
                            }).start();
                }
            }
        });
    }


    /**
     * Teardown order: the service is unbound and every pending handler message removed, so no
     * retry or preparation callback runs after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases this activity's binding to the service it bound in initService.
        unbindService(serviceConnection);
        // A null token removes all callbacks and messages, which ends the message-1 retry loop.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Grid adapter for the read-only image lists: each item is one URL string.
     */
    private static class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MyAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        /**
         * mContext here is the BaseQuickAdapter's own context field, since the static class has no
         * access to the activity's fields.
         */
        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Each cell's iv_img3 view gets its URL loaded as a square image through the shared
            // GlideLoadUtils instance.
            ImageView img = helper.getView(R.id.iv_img3);
            GlideLoadUtils.getInstance().loadImgSquare(mContext, item, img);

        }
    }
}
