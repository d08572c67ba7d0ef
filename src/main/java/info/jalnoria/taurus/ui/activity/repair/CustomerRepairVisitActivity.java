/*
 * Shows one repair order for a customer revisit and lets the user confirm the revisit on the
 * server. initView reads a RepairCustomerVisitEntity from the launching intent and fills the text
 * fields. It turns semicolon-separated image paths into thumbnail grids that open a full-size
 * viewer, and colours the stage indicators. If the order has a voice file, the file is streamed
 * through a bound MusicPlayService; its binder arrives asynchronously, so a Handler retries until
 * it exists. The submit button posts the revisit, then broadcasts a to-do refresh event and
 * closes; onDestroy undoes the bind and any pending handler messages.
 */
package info.jalnoria.taurus.ui.activity.repair;

import android.content.ComponentName;
import android.content.Context;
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
import com.vondear.rxtools.RxNetUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.app.MyApp;
import info.jalnoria.taurus.config.PermissionsConfig;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.repair.RepairCustomerVisitEntity;
import info.jalnoria.taurus.event.Event_Refresh_Todo;
import info.jalnoria.taurus.service.MusicPlayService;
import info.jalnoria.taurus.service.OnNetworkMusicPreparedListener;
import info.jalnoria.taurus.ui.activity.showPicPop.ShowOriginPicActivity;
import info.jalnoria.taurus.ui.base.BaseActivity;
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

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds the loaded order, the views bound by ButterKnife and the per-stage image lists and
 * adapters; all of it is used on the main thread from lifecycle callbacks, click handlers and the
 * Handler.
 */
public class CustomerRepairVisitActivity extends SwipeBackBaseActivity {

    /**
     * Request codes that tell picker and preview launches apart by repair stage; in the shown code
     * only REQUEST_CODE_SELECT_ing and REQUEST_CODE_SELECT_after are passed to
     * startActivityForResult.
     */
    public static final int REQUEST_CODE_SELECT_before = 100;
    public static final int REQUEST_CODE_PREVIEW_before = 101;  //查看大图--维修前
    public static final int REQUEST_CODE_SELECT_ing = 102;     //选择图片--维修中
    public static final int REQUEST_CODE_PREVIEW_ing = 103;    //查看大图--维修中
    public static final int REQUEST_CODE_SELECT_after = 104;   //选择图片--维修后回访
    public static final int REQUEST_CODE_PREVIEW_after = 105; //查看大图--维修后回访
    /**
     * Position that the ImagePickerWithDeleteAdapter click listeners compare against to spot the
     * add tile; any other position is handled as a tap on an existing photo.
     */
    public static final int IMAGE_ITEM_ADD = -1;

    @BindView(R.id.content1_tv_repairer)
    TextView content1TvRepairer;
    @BindView(R.id.content1_tv_phone)
    TextView content1TvPhone;
    @BindView(R.id.content1_tv_device_num)
    TextView content1TvDeviceNum;
    @BindView(R.id.et_roomname)
    TextView etRoomname;
    @BindView(R.id.content1_tv_repair_time)
    TextView content1TvRepairTime;
    @BindView(R.id.content1_tv_type)
    TextView content1TvType;
    @BindView(R.id.repair_reaseons)
    TextView etReason;

    @BindView(R.id.orepair_submit)
    Button mBtn_submit;
    @BindView(R.id.orepair_start_repair)
    TextView mTv_start_repair;
    @BindView(R.id.orepair_end_repair)
    TextView mTv_end_repair;


    @BindView(R.id.record_play_content1)
    FrameLayout myRecord;
    @BindView(R.id.record_unread_content1)
    View myRecordUnread;
    @BindView(R.id.record_time_content1)
    TextView myRecordTime;
    @BindView(R.id.my_avatar_img)
    CircleImageView myAvatarImg;
    @BindView(R.id.my_tv_name)
    TextView myTvName;
    @BindView(R.id.my_tv_department)
    TextView myTvDepartment;
    @BindView(R.id.my_tv_comment)
    TextView myTvContent;
    @BindView(R.id.recyclerView_commentimgs)
    RecyclerView recyclerViewImgs;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.content1_tv_receiver)
    TextView content1TvReceiver;
    @BindView(R.id.content1_tv_receiver2)
    TextView content1TvReceiver2;
    @BindView(R.id.content1_tv_phone2)
    TextView content1TvPhone2;
    @BindView(R.id.content1_tv_repair_time2)
    TextView content1TvRepairTime2;
    @BindView(R.id.orepair_et)
    EditText orepairEt;
    @BindView(R.id.img_done)
    ImageView imgDone;
    @BindView(R.id.recyclerView_repair_before)
    RecyclerView mRecyclerViewBefore;
    @BindView(R.id.recyclerView_repair_ing)
    RecyclerView mRecyclerViewIng;
    @BindView(R.id.recyclerView_repair_after)
    RecyclerView mRecyclerViewAfter;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.star1)
    TextView star1;
    @BindView(R.id.star2)
    TextView mTv_star2;
    @BindView(R.id.star3)
    TextView mTv_star3;
    @BindView(R.id.tv_repair_after)
    TextView mTv_repair_after;
    @BindView(R.id.tv_repairing)
    TextView mTv_repairing;

    @BindView(R.id.include_head_title)
    TextView mTitle;

    @BindView(R.id.view_point_orepair_before)
    View viewPointOrepairBefore;
    @BindView(R.id.view_point_orepair_ing)
    View mView_point_ing;
    @BindView(R.id.view_point_orepair_after)
    View mView_point_after;

    @BindView(R.id.view_color_orepair_before)
    View viewColorOrepairBefore;
    @BindView(R.id.view_color_orepair_ing1)
    View mView_color_ing1;
    @BindView(R.id.view_color_orepair_ing2)
    View mView_color_ing2;
    @BindView(R.id.view_color_orepair_after1)
    View mView_color_after1;
    @BindView(R.id.view_color_orepair_after2)
    View mView_color_after2;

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

    /**
     * Set to true only by a tap on the start-repair label; the end-repair tap checks it, so the
     * revisit stage can only be entered after the start stage in this activity instance.
     */
    private  boolean isRepairing;
    /**
     * adapter_ing and adapter_after stay null unless assigned, and listenRepairing and
     * listenRepairAfter return early while they are; adapter_perimgs is assigned by
     * initRecyclerView_personimgs.
     */
    private  ImagePickerWithDeleteAdapter adapter_perimgs,adapter_after,adapter_ing,adapter_before ;
    /**
     * Each selImageList_* list feeds the matching adapter, and the delete handlers remove the same
     * index from it and from the imgData_* list, so the two lists of a stage must keep the same
     * order and length.
     */
    private  ArrayList<ImageItem>  selImageList_perimgs,selImageList_after,selImageList_ing,selImageList_before ;
    /**
     * Filled once by initColor, which initView calls before any indicator is recoloured; the click
     * handlers reuse these values.
     */
    private int color_green,color_red,color_black;
    private Drawable drawable_green;


    /**
     * Image paths per stage; the preview branches hand these lists to showTransferee, which opens
     * the viewer on their first entry.
     */
    ArrayList<String> imgData_perimgs = new ArrayList<>();
    ArrayList<String> imgData_before = new ArrayList<>();
    ArrayList<String> imgData_ing = new ArrayList<>();
    ArrayList<String> imgData_after = new ArrayList<>();
     private  List<String> imgUrlList = new ArrayList<>();

    private String beforeResultImgPath ="" ;
    private String afterResultImgPath ="";
    /**
     * Per-grid picture limit; it configures the picker in initView, sizes the comment adapter and
     * gives the remaining picker slots as maxImgCount minus the pictures already chosen.
     */
    private int maxImgCount = 4 ;


    @Override
    protected void setRootView() {
        // Inflates the order-detail layout that every @BindView id in this class refers to.
        setContentView(R.layout.activity_operate_repair_detil);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Starts and binds the player service first, so the binder has the most time to arrive
        // before the voice message below needs it.
        initService();
        mTitle.setText(getResources().getString(R.string.repair_detil));
        // Sets the shared picker up with the four-picture limit before any grid can open it.
        ImgPickerInitUtil.init(maxImgCount,false);
        initColor();
        // Callers must put a serializable RepairCustomerVisitEntity under the key "entity"; the
        // rest of initView dereferences it and its repair object without checks.
        entity = (RepairCustomerVisitEntity) getIntent().getExtras().getSerializable("entity");
        String imgStr = entity.getRepair().getAttachFile();
        // With no attachment string the empty-state text is shown; showRecycleImgs also builds no
        // grid for an empty string.
        if (TextUtils.isEmpty(imgStr)){
            emptyText.setVisibility(View.VISIBLE);
        }
        // Only the first bill entry is read, so the order's bill list must have at least one
        // element.
        RepairCustomerVisitEntity.RepairBean.BillListBean billListBean = entity.getRepair().getBillList().get(0);

        //维修人信息：没有处理结果时隐藏
        if (billListBean != null && TextUtils.isEmpty(billListBean.getOperateRes())) {
            repairOther_ll.setVisibility(View.GONE);
        } else {
            // Shows the operator's name and the handling result from the first bill; the result
            // field is disabled so it can be read but not edited.
            repairOther_ll.setVisibility(View.VISIBLE);
            {
                receiverTitle.setText("维修人：");
                content1TvReceiver2.setText(entity.getRepair().getBillList().get(0).getOperateUser().getName());
                orepairEt.setText(billListBean.getOperateRes());
                orepairEt.setEnabled(false);
            }
        }


        //提交按钮
        mBtn_submit.setText("完成回访");
        //显示回访ll
        repairAfterLl.setVisibility(View.VISIBLE);
        //隐藏头像ll
        personHeadLl.setVisibility(View.GONE);
        //完成的图片
        imgDone.setVisibility(View.VISIBLE);
        //指针位置
        mView_color_after2.setBackgroundColor(color_green);
        // The revisit stage's connector, point and label are drawn as reached when the screen
        // opens, whereas the tap handlers below recolour one stage at a time.
        mView_point_after.setBackground(drawable_green);
        //星号颜色
        mTv_star3.setTextColor(color_red);
        mTv_repair_after.setTextColor(color_black);
        //评语ll显示
        myTvContent.setVisibility(View.GONE);
        recyclerViewImgs.setVisibility(View.GONE);
        myTvContent.setVisibility(View.VISIBLE);
        recyclerViewImgs.setVisibility(View.VISIBLE);
        //当前用户信息
        myTvName.setText(SPUtils.getString("tName", ""));
        myTvDepartment.setText(SPUtils.getString("companyName", ""));

        // Copies the order fields into the labels: the caller into content1TvRepairer, the phone
        // into content1TvPhone2, the repair type into content1TvDeviceNum, the room, the date, the
        // repair way into content1TvType and the contents into etReason.
        String caller = entity.getRepair().getRepairUserName();
        content1TvRepairer.setText(caller);
        String telno = entity.getRepair().getTelphone();
        content1TvPhone2.setText(telno);
        String repairType = entity.getRepair().getRepairTypeName();
        content1TvDeviceNum.setText(repairType);
        String housename = entity.getRepair().getRoomName();
        etRoomname.setText(housename);
        String date = entity.getRepair().getRepairDate();
        content1TvRepairTime.setText(date);
        String reaseons = entity.getRepair().getRepairWay();
        content1TvType.setText(reaseons);
        String reaseons2 = entity.getRepair().getContents();
        etReason.setText(reaseons2);

        if (!TextUtils.isEmpty(entity.getRepair().getVoiceFile())) {
            // The voice path is appended to Constants.imgbase and passed through the app-wide
            // proxy; the returned URL is kept in playpath for the handler and the play/stop tap.
            playpath = MyApp.getInstance().getProxy(this).getProxyUrl(Constants.imgbase + entity.getRepair().getVoiceFile());
            // musicController is only assigned in onServiceConnected, which arrives some time
            // after the bindService call in initService. The handler posts the message again
            // every 500 ms until that connection has arrived.
            mHandler.sendEmptyMessageDelayed(1, 500);
        }else {
            // Without a voice file the record widget is hidden, so there is nothing to tap for
            // playback.
            if (myRecord != null){
                myRecord.setVisibility(View.GONE);
            }
        }
        if (!TextUtils.isEmpty("")) {
            Glide.with(mContext)
                    .load(Constants.imgbase + "/upload/images/")
                    .placeholder(R.mipmap.ic_headimg)
                    .error(R.mipmap.ic_headimg)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .thumbnail(0.3f)
                    .dontAnimate()
                    .into(myAvatarImg);

        } else {
            // Loads the bundled default avatar resource into the round image view.
            Glide.with(mContext)
                    .load(R.mipmap.ic_headimg)
                    .thumbnail(0.3f)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .crossFade()
                    .into(myAvatarImg);
        }

        // Builds three four-column grids: the order's attachments, and the first bill's before and
        // after images.
        showRecycleImgs(imgStr, R.id.repair_recyclerView, 4);
        showRecycleImgs(billListBean.getOperateBeforeImg(),R.id.recyclerView_repair_before,4);
        showRecycleImgs(billListBean.getOperateAfterImg(),R.id.recyclerView_repair_after,4);
    }

    /**
     * Caches two text colours, the connector green and the green point drawable so that indicator
     * updates need no resource lookups.
     */
    private void initColor() {
        color_black = getResources().getColor(R.color.text_color_black);
        color_red = getResources().getColor(R.color.text_color_red);
        color_green = getResources().getColor(R.color.green_point);

        drawable_green = getResources().getDrawable(R.drawable.point_green);
    }

    /**
     * Builds a four-column grid for comment images, backed by a fresh selImageList_perimgs and a
     * picker adapter limited to maxImgCount.
     */
    private void initRecyclerView_personimgs(){
        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView_commentimgs);
        selImageList_perimgs = new ArrayList<>();
        adapter_perimgs = new ImagePickerWithDeleteAdapter(this, selImageList_perimgs, maxImgCount);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter_perimgs);
    }

    /**
     * Splits imgStr on ';', turns each piece into a full URL, and binds the result to the
     * RecyclerView with id vId as a grid of the given column count; an empty or null string leaves
     * that view as the layout defines it.
     */
    private void showRecycleImgs(String imgStr, final int vId,int columns) {
        final ArrayList<String> imgData = new ArrayList<>();
        if (!TextUtils.isEmpty(imgStr)) {
            String[] split = imgStr.split(";");
            int length = split.length;
            //两列时最多显示两张
            if (columns==2){
                if (length>2){
                    length = 2;
                }
            }

            for (int i = 0; i < length; i++) {
                String img;
                // Pieces that already start with "http" are kept as they are; others are relative
                // names, so "b.jpg" becomes Constants.imgbase + "/upload/images/b.jpg".
                if(split[i].startsWith("http")){
                    img = split[i];
                }else {
                    img = Constants.imgbase + "/upload/images/" + split[i];
                }

                imgData.add(img);
                LogUtils.w(img);
            }
            MyAdapter adapter = new MyAdapter(R.layout.item_grid_list, imgData);
            RecyclerView recyclerView = (RecyclerView) findViewById(vId);
            // The grid is made visible only here, after it has data.
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext,columns));
            // Nested scrolling is turned off so that the grid scrolls with the surrounding page
            // instead of on its own.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);


            //点击图片以缩略图放大动画查看大图
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // When Constants.antiShakeUtil.check reports a repeat for this view id, the
                    // tap is dropped, so a double tap does not open two viewers.
                    if (Constants.antiShakeUtil.check(view.getId())) return;
                    // The drawing cache must be enabled for getDrawingCache to return the
                    // thumbnail bitmap that the scale-up animation starts from, at offset 0,0 of
                    // the tapped view.
                    view.setDrawingCacheEnabled(true);
                    ActivityOptionsCompatICS compatICS = ActivityOptionsCompatICS
                            .makeThumbnailScaleUpAnimation(view, view.getDrawingCache(), 0, 0);
                    // The viewer gets the whole list captured for this grid and the tapped
                    // position, so it opens on the picture that was touched.
                    Intent intent = ShowOriginPicActivity.getPageIntent(mContext, imgData, position, "");
                    ActivityCompatICS.startActivity(mContext, intent, compatICS.toBundle());
                }
            });
        }

    }


    /**
     * Opens the full-size viewer on the first picture of the list; an empty list does nothing, and
     * any exception is logged and swallowed so that a preview failure cannot end the activity.
     */
    private void showTransferee(ArrayList<String> imgData) {
        try {
            LogUtils.i("查看的大小：" + imgData.size());
            if (imgData.size() > 0) {
                ShowOriginPicActivity.navigateTo(mContext, imgData, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("可能空指针。。。");
        }
    }

    /**
     * Static, so it keeps no reference to the activity; convert loads each URL into iv_img3 as a
     * square image using the adapter's own mContext.
     */
    private static class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MyAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView imageView = helper.getView(R.id.iv_img3);
            GlideLoadUtils.getInstance().loadImgSquare(mContext, item, imageView);
        }
    }


    @Override
    protected void initListen() {

    }

    @OnClick({R.id.include_head_goback, R.id.orepair_end_repair, R.id.orepair_start_repair,
            R.id.record_play_content1, R.id.orepair_submit})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.orepair_end_repair:
                // Ending the repair requires a prior start tap; otherwise only a toast is shown
                // and no indicator changes.
                if (isRepairing) {
                    //进入回访
                    mView_color_after1.setBackgroundColor(color_green);
                    mView_color_after2.setBackgroundColor(color_green);
                    //m回访指针信息
                    mView_point_after.setBackground(drawable_green);
                    mTv_star3.setTextColor(color_red);
                    mTv_repair_after.setTextColor(color_black);
                    //回访功能
                    listenRepairAfter();
                } else {
                    showToast("您还没开始维修哦！");
                }
                break;
            case R.id.orepair_start_repair:
                // Records that the repair has started, marks the in-progress stage as reached and
                // attaches that stage's grid listeners.
                isRepairing = true;
                //进入维修中
                mView_color_ing1.setBackgroundColor(color_green);
                mView_color_ing2.setBackgroundColor(color_green);
                mView_point_ing.setBackground(drawable_green);
                mTv_star2.setTextColor(color_red);
                mTv_repairing.setTextColor(color_black);
                listenRepairing();

                break;
            case R.id.include_head_goback:
                finish();
                break;
            case R.id.orepair_submit:
                revisit();
                break;
            case R.id.record_play_content1:
                // The first tap on the record clears the unread dot that onPrepared showed.
                if (myRecordUnread.getVisibility() == View.VISIBLE) {
                    myRecordUnread.setVisibility(View.GONE);
                }
                if (myRecordUnread.getVisibility() == View.VISIBLE) {
                    myRecordUnread.setVisibility(View.GONE);
                }
                // Before the player service is bound a tap does nothing.
                if (musicController == null) {
                    break;
                }
                // Acts as a toggle: with a path and nothing playing it starts playback, in every
                // other case it stops, so a second tap while playing stops the voice.
                if (!TextUtils.isEmpty(playpath) && !musicController.isPlaying()) {
                    musicController.playMusic();
                } else {
                    musicController.stopMusic();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Set in initView; revisit reads the repair id from it, so it must be loaded before the submit
     * button can act.
     */
    private RepairCustomerVisitEntity entity;

    //回访
    private void revisit() {
        final String userName = SPUtils.getString("username", "");
        String accessKey_string = SPUtils.getString("accessKey", "");

        boolean isWorked = RxNetUtils.isAvailable(this);
        if (isWorked) {
            // The progress dialog shown here is hidden in both onError and onResponse, so every
            // completed request closes it.
            showPDialog();
            OkHttpUtils.post().url(Constants.repair_revisit)
                    .addParams("username", userName)
                    .addParams("accessKey", accessKey_string)
                    .addParams("id", entity.getRepair().getId())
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
                            // Only a non-empty body that BaseActivity.isGoodJson accepts is
                            // parsed; resCode "0" with a non-empty obj counts as success, "1" and
                            // "2" show resMsg, and any other code or body is ignored without a
                            // message.
                            if (!TextUtils.isEmpty(response)) {
                                if (BaseActivity.isGoodJson(response)) {
                                    JSONObject jsonObject = JSON.parseObject(response);
                                    String retcode = jsonObject.getString("resCode");
                                    String reMsg = jsonObject.getString("resMsg");
                                    if ("0".equals(retcode)) {
                                        String obj = jsonObject.getString("obj");
                                        if (!TextUtils.isEmpty(obj)) {
                                            //回访成功，通知刷新待办
                                            EventBus.getDefault().post(new Event_Refresh_Todo(true));
                                            mContext.finish();
                                        }
                                    } else if ("1".equals(retcode)) {
                                        showToast(reMsg);
                                    } else if ("2".equals(retcode)) {
                                        showToast(reMsg);
                                    }
                                }
                            }
                        }
                    });
        }
    }



    /**
     * Wires the after-stage grid: the delete icon removes a picture, a photo tap previews the
     * after list, and the add tile asks for camera and storage permission before opening the
     * picker.
     */
    private  void listenRepairAfter(){
        // This screen builds no picker grid (the after grid shows the repair's photos), so there
        // is nothing to listen to.
        if (adapter_after == null) {
            return;
        }

        adapter_after.setOnItemChildViewClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemChildViewClickListener() {
            @Override
            public void onItemChildViewClick(View view, int position) {
                //删除图片-维修后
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
                // Any photo tap, whatever its position, previews imgData_after from the first
                // picture once the permissions are granted under request code 700.
                if (position != IMAGE_ITEM_ADD) {

                    //点击图片，查看大图
                    AndPermission.with(mContext)
                            .requestCode(700)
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
                                    // 权限申请成功回调。
                                    // 这里的requestCode就是申请时设置的requestCode。
                                    // 和onActivityResult()的requestCode一样，用来区分多个不同的请求。
                                    if (AndPermission.hasPermission(mContext, grantPermissions)) {
                                        // The code is compared with the one set on this request so
                                        // that the callback acts only for the preview request.
                                        if (requestCode == 700) {
                                            showTransferee(imgData_after);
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
                                        showToast("拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                    }
                                }
                            })
                            .start();

                    return;
                }
                /**
                 * 动态申请拍照和存储权限，然后选择图片
                 */
                AndPermission.with(mContext)
                        .requestCode(600)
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
                                // 权限申请成功回调。
                                // 这里的requestCode就是申请时设置的requestCode。
                                // 和onActivityResult()的requestCode一样，用来区分多个不同的请求。
                                if (AndPermission.hasPermission(mContext, grantPermissions)) {
                                    if (requestCode == 600) {
                                        // The picker may only fill the remaining slots: with four
                                        // allowed and one already chosen, the limit becomes 3.
                                        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList_after.size());
                                        Intent intent1 = new Intent(mContext, ImageGridActivity.class);
                                        intent1.putExtra("TAKE", false);
                                        // The chosen pictures come back through the result
                                        // delivered for REQUEST_CODE_SELECT_after.
                                        startActivityForResult(intent1, REQUEST_CODE_SELECT_after);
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
                                    showToast("拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                }
                            }
                        })
                        .start();

            }
        });

    }

    /**
     * Same wiring as listenRepairAfter for the in-progress grid, using request code 500 for
     * previews and 300 for picking.
     */
    private void listenRepairing(){
        // As for the after grid, no picker grid is built here.
        if (adapter_ing == null) {
            return;
        }
        adapter_ing.setOnItemChildViewClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemChildViewClickListener() {
            @Override
            public void onItemChildViewClick(View view, int position) {
                //删除图片-维修中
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
                    //点击图片，查看大图
                    AndPermission.with(mContext)
                            .requestCode(500)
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
                                    // 权限申请成功回调。
                                    // 这里的requestCode就是申请时设置的requestCode。
                                    // 和onActivityResult()的requestCode一样，用来区分多个不同的请求。
                                    if (AndPermission.hasPermission(mContext, grantPermissions)) {
                                        if (requestCode == 500) {
                                            // Previews the whole in-progress path list from its
                                            // first picture, not from the tapped one.
                                            showTransferee(imgData_ing);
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
                                        showToast("拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                    }
                                }
                            })
                            .start();

                    return;
                }
                /**
                 * 动态申请拍照和存储权限，然后选择图片
                 */
                AndPermission.with(mContext)
                        .requestCode(300)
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
                                // 权限申请成功回调。
                                // 这里的requestCode就是申请时设置的requestCode。
                                // 和onActivityResult()的requestCode一样，用来区分多个不同的请求。
                                if (AndPermission.hasPermission(mContext, grantPermissions)) {
                                    if (requestCode == 300) {
                                        // Remaining picker slots for the in-progress stage, for
                                        // example 4 minus 3 chosen gives 1.
                                        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList_ing.size());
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
                                // 权限申请失败回调。
                                if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                                    PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                } else {
                                    showToast("拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                }
                            }
                        })
                        .start();

            }
        });
    }




    /**
     * Stays empty when the order has no voice file; otherwise initView sets the proxied URL, which
     * the handler plays and the record tap checks.
     */
    private String playpath = "";
    /**
     * Created with no looper argument during field setup, so it runs on the thread that builds the
     * activity; only message what == 1 is handled.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg == null)
                return;

            if (msg.what == 1) {
                if (musicController == null) {
                    sendEmptyMessageDelayed(1, 500);
                    return;
                }
                // Streams playpath and, once it is prepared, reveals the record widget with its
                // unread dot; a load error hides the widget.
                musicController.playRandomMusic(playpath, new OnNetworkMusicPreparedListener() {
                    @Override
                    public void onPrepared() {
                        myRecord.setVisibility(View.VISIBLE);
                        myRecordUnread.setVisibility(View.VISIBLE);
                        // Splits the millisecond duration into whole seconds padded to two digits
                        // and the remaining milliseconds unpadded, so 12345 shows as 12″345 and
                        // 5040 as 05″40.
                        int mRecordTime = musicController.getMusicDuration();
                        DecimalFormat df = new DecimalFormat("00");
                        int s = mRecordTime / 1000;
                        int ms = mRecordTime % 1000;
                        myRecordTime.setText(df.format(s) + "″" + String.valueOf(ms));
                    }

                    @Override
                    public void onError() {
                        // The null check keeps a late error callback from touching a widget that
                        // is not bound.
                        if (myRecord != null) {
                            myRecord.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }
    };

    /**
     * Null until onServiceConnected runs; both the handler and the record tap check it before use.
     */
    private MusicPlayService.MyMusicPlayBinder musicController;
    /**
     * Only the connect callback stores anything: it keeps the binder as the playback controller.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            musicController = (MusicPlayService.MyMusicPlayBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Starts the service as well as binding it, so the service keeps running after unbindService
     * until it is stopped; BIND_AUTO_CREATE creates it if it is not running yet.
     */
    private void initService() {

        Intent intent = new Intent(this, MusicPlayService.class);
        startService(intent);
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field and attaches the @OnClick handler, so code that reads those
        // fields must run after this call.
        ButterKnife.bind(this);
    }

    /**
     * Each release pairs with a setup in initView: the bind in initService and the delayed voice
     * message.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindService(serviceConnection);
        // Passing null removes every pending message, including the 500 ms voice retry, so the
        // handler cannot reach this activity's views after it is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
