/*
 * Shows one complaint's details and lets the handler act on it. The entity passed in the intent
 * fills the text fields at once, and then initData asks the server for the complaint_class
 * dictionary, the full complaint and its flow timeline. Actions that talk to the server post the
 * complaint id with the stored username and accessKey. When one succeeds, the returned object
 * replaces entity, updateBtnStatus relabels the buttons and getFlowItems reloads the timeline.
 * onClick picks an action from the label a button currently shows, which ties the labels to the
 * actions through updateBtnStatus. An attached voice note plays through a bound MusicPlayService,
 * and a Handler polls every 500 ms until the binder arrives.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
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
import com.lzy.imagepicker.bean.ImageItem;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.complain.ComplaintStatusAdapter;
import info.jalnoria.taurus.app.MyApp;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.complain.ComplainFlowItem;
import info.jalnoria.taurus.entity.complain.ComplaintTodoEntity;
import info.jalnoria.taurus.entity.customerservice.inspection.Inspectiondict;
import info.jalnoria.taurus.service.MusicPlayService;
import info.jalnoria.taurus.service.OnNetworkMusicPreparedListener;
import info.jalnoria.taurus.ui.activity.showPicPop.ShowOriginPicActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.StringUtils;
import info.jalnoria.taurus.utils.glide.GlideLoadUtils;
import info.jalnoria.taurus.utils.imgpicker.ImgPickerInitUtil;
import info.jalnoria.taurus.widget.CircleImageView;
import info.jalnoria.taurus.widget.wxphotopick.ImagePickerWithDeleteAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**投诉详情页面
 */
public class OperateComplaintStartActivity extends SwipeBackBaseActivity {

    /**
     * Attachment grid with six columns, filled by getDetail through complainGridAdapter.
     */
    @BindView(R.id.repair_recyclerView)
    RecyclerView repairRecyclerView;

    @BindView(R.id.include_head_goback)
    LinearLayout includeHeadGoback;
    @BindView(R.id.receiver_ll)
    LinearLayout receiverLl;
    @BindView(R.id.relation_ll)
    LinearLayout relationLl;
    @BindView(R.id.include_head_title)
    TextView includeHeadTitle;
    @BindView(R.id.include_head_right)
    TextView includeHeadRight;
    @BindView(R.id.include_head_progress)
    TextView includeHeadProgress;
    @BindView(R.id.content1_tv_repairer)
    TextView content1TvRepairer;
    @BindView(R.id.content1_tv_device_num)
    TextView content1TvDeviceNum;
    @BindView(R.id.et_roomname)
    TextView etRoomname;
    @BindView(R.id.content1_tv_repair_time)
    TextView content1TvRepairTime;
    @BindView(R.id.content1_tv_repair_time2)
    TextView content1TvRepairTime2;
    @BindView(R.id.content1_tv_receiver)
    TextView content1TvReceiver;
    @BindView(R.id.content1_tv_receiver2)
    TextView content1TvReceiver2;
    @BindView(R.id.content1_tv_type)
    TextView content1TvType;
    @BindView(R.id.repair_reaseons)
    TextView repairReaseons;

    @BindView(R.id.person_head_ll)
    LinearLayout personHeadLl;
    @BindView(R.id.my_avatar_img)
    CircleImageView myAvatarImg;
    @BindView(R.id.my_tv_name)
    TextView myTvName;
    @BindView(R.id.my_tv_department)
    TextView myTvDepartment;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.my_tv_comment)
    TextView myTvComment;
    @BindView(R.id.recyclerView_commentimgs)
    RecyclerView recyclerViewCommentimgs;

    /**
     * Primary button. updateBtnStatus sets its label, and onClick compares that label to choose
     * between signing the complaint and opening the handling page.
     */
    @BindView(R.id.orepair_submit)
    Button orepairSubmit;
    /**
     * Secondary button, labelled 转报修, 通过 or 延时 by updateBtnStatus. onClick branches on whichever
     * label it carries.
     */
    @BindView(R.id.orepair_turnout)
    Button orepairTurnout;
    /**
     * Third button. It is visible only for status 1030 or 1035 with valid 3, and there it sends
     * audit type 1.
     */
    @BindView(R.id.orepair_btn3)
    Button orepairBtn3;
    @BindView(R.id.content1_tv_phone)
    TextView content1TvPhone;
    @BindView(R.id.content1_tv_phone2)
    TextView content1TvPhone2;
    @BindView(R.id.img_done)
    ImageView imgDone;
    /**
     * Complaint timeline list. It is given a new adapter each time getFlowItems succeeds.
     */
    @BindView(R.id.lv_status_complaint)
    RecyclerView mRecyclerView;
    /**
     * Voice-note row. It is hidden when the entity has no voice file or preparation fails, and
     * shown once the audio is prepared.
     */
    @BindView(R.id.record_play_content1)
    FrameLayout myRecord;
    /**
     * Duration label, written by the prepare callback in the Handler.
     */
    @BindView(R.id.record_time_content1)
    TextView myRecordTime;
    /**
     * Unread dot on the voice row. It is shown when the audio is prepared and cleared on the first
     * tap.
     */
    @BindView(R.id.record_unread_content1)
    View myRecordUnread;

    private ImagePickerWithDeleteAdapter adapter_before;
    private ImagePickerWithDeleteAdapter adapter_ing;
    private ImagePickerWithDeleteAdapter adapter_after;
    private ImagePickerWithDeleteAdapter adapter_perimgs;

    private ArrayList<ImageItem> selImageList_before; //当前选择的图片before
    private ArrayList<ImageItem> selImageList_ing; //当前选择的图片ing
    private ArrayList<ImageItem> selImageList_after; //当前选择的图片after
    private ArrayList<ImageItem> selImageList_perimgs; //当前选择的图片perimgs

    ArrayList<String> imgData_perimgs = new ArrayList<>();
    ArrayList<String> imgData_before = new ArrayList<>();
    ArrayList<String> imgData_ing = new ArrayList<>();
    ArrayList<String> imgData_after = new ArrayList<>();
    private List<String> imgUrlList = new ArrayList<String>(); //存放已拍照片地址


   /**
    * Hint shown when there are no attachment images. Only getDetail hides it, and only once at
    * least one path has been parsed.
    */
   @BindView(R.id.empty_text)
    TextView emptyText;

    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_SELECT_before = 100;
    public static final int REQUEST_CODE_PREVIEW_before = 101;
    public static final int REQUEST_CODE_SELECT_ing = 102;
    public static final int REQUEST_CODE_PREVIEW_ing = 103;
    public static final int REQUEST_CODE_SELECT_after = 104;
    public static final int REQUEST_CODE_PREVIEW_after = 105;
    private String beforeResultImgPath = "";
    private String afterResultImgPath = "";
    /**
     * Passed to ImgPickerInitUtil.init as the picker's selection limit.
     */
    private int maxImgCount = 4;//允许选择图片最大数
    /**
     * Dictionary entries of type complaint_class, appended by getDicList.
     */
    private ArrayList<Inspectiondict> dictlist = new ArrayList<>(); //字典
    private String complaintClass = ""; //打开被投诉者画面用的 用户类型【员工，租户】
    /**
     * Timeline data. getFlowItems swaps in a newly parsed list rather than filling this one, so
     * the timeline adapter is rebuilt afterwards to see it.
     */
    private ArrayList<ComplainFlowItem> mComplainFlowItems = new ArrayList<>(); //具体流程列表

    private ComplaintStatusAdapter complaintStatusAdapter;
    private int color_black;
    private int color_red;
    private int color_green;
    private Drawable drawable_green;
    private boolean isRepairing;

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_operate_complaint_start);
    }

    @Override
    protected void initView() {
        // Sets up the picker limit, colours, attachment grid and buttons. It then fills the header
        // from the intent's entity and starts the voice-note service.
        includeHeadTitle.setText("投诉详情");

        ImgPickerInitUtil.init(maxImgCount,false);

        initColor();


        Bundle args = getIntent().getExtras();
        // The caller must put a Serializable ComplaintTodoEntity under the "entity" extra. The
        // lines below read entity without a null check.
        entity = (ComplaintTodoEntity) args.getSerializable("entity");

        String attachFile = "";
        if (entity != null) {
            attachFile = entity.getAttachFile();
        }  //投诉图片数据列表

        // complainGridAdapter is created here because getDetail's callback notifies it and
        // attaches its click listener.
        initRecyclerRepair();


        // Sets the button labels from the intent's status right away. They are set again once
        // getDetail returns the server's copy.
        updateBtnStatus();

        personHeadLl.setVisibility(View.GONE); //默认先不显示我负责的共同成员


        // This empty-image hint follows the attachments of the entity passed in the intent until
        // the detail load hides it when the server's copy has images.
        if(TextUtils.isEmpty(attachFile)){
            emptyText.setVisibility(View.VISIBLE);
        }




        // The header fields come only from the intent's entity. getDetail replaces entity but does
        // not rewrite these views, so they keep the values passed in.
        String complaintName = entity.getComplaintName();
        content1TvRepairer.setText(complaintName);

        String telphone = entity.getTelphone();
        content1TvPhone2.setText(telphone);

        //设备编号字段无
        content1TvDeviceNum.setVisibility(View.GONE);

        String roomName = entity.getRoomName();
        etRoomname.setText(roomName);

        String complaintDate = entity.getComplaintDate();
        content1TvRepairTime.setText(complaintDate);

        // The reception user is optional. When it is absent, the receiver view keeps its layout
        // text.
        if (entity.getReceptionUser() != null) {
            String name = entity.getReceptionUser().getName();
            content1TvReceiver2.setText(name);
        }

        String contents = entity.getContents();
        repairReaseons.setText(contents);

        String complaintWay = entity.getComplaintWay();
        content1TvType.setText(complaintWay);

        String roomPhone = entity.getContents();

        // Starts and binds the player service. musicController stays null until
        // onServiceConnected, and the Handler below waits for that.
        initService();

        int status = entity.getStatus();

        if (!TextUtils.isEmpty(entity.getVoiceFile())) {
            // The voice path is relative. It is prefixed with Constants.imgbase and handed to the
            // app's proxy, and the URL the proxy returns is what the player loads.
            playpath = MyApp.getInstance().getProxy(this).getProxyUrl(Constants.imgbase + entity.getVoiceFile());
            // Message 1 starts playback after 500 ms. handleMessage re-posts it every 500 ms while
            // the binder is still missing.
            mHandler.sendEmptyMessageDelayed(1, 500);
        } else {
            if (myRecord != null)
                myRecord.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the entity status to the labels and visibility of the three buttons. Status 0 shows 接单
     * and 转报修. Status 1030 or 1035 shows 办理, plus 通过 and the third button when valid is 3. Status
     * 1020 hides all three. Any other status labels the submit button 办理 and hides the other two.
     * For example, status 1035 with valid 3 gives 办理, 通过 and the third button, which onClick turns
     * into opening the handling page, audit("0") and audit("1").
     */
    private void updateBtnStatus() {
        if (entity.getStatus() == 0) {
            orepairSubmit.setText("接单");
            orepairTurnout.setText("转报修");
            orepairTurnout.setVisibility(View.VISIBLE);
            orepairBtn3.setVisibility(View.GONE);
        } else if (entity.getStatus() == 1030 || entity.getStatus() == 1035) {
            //保修 接单  转报修  无开始完成
            if (entity.getValid() == 3) {
                orepairSubmit.setText("办理");
                orepairTurnout.setVisibility(View.VISIBLE);
                orepairTurnout.setText("通过");
                orepairBtn3.setVisibility(View.VISIBLE);
            } else {
                //投诉办理只有一个
                orepairSubmit.setText("办理");
                orepairTurnout.setVisibility(View.GONE);
                orepairBtn3.setVisibility(View.GONE);
            }
        } else {
            if (entity.getStatus() == 1030 || entity.getStatus() == 1035) {
                //延时
            } else if (entity.getStatus() == 1020) {
                //已处理
                orepairSubmit.setVisibility(View.GONE);
                orepairTurnout.setVisibility(View.GONE);
                orepairBtn3.setVisibility(View.GONE);
            } else {
                if (entity.getOverNum() == 2) {  //延时状态==2
                    orepairSubmit.setText("办理");
                    orepairTurnout.setVisibility(View.GONE);
                    orepairBtn3.setVisibility(View.GONE);
                } else {
                    orepairSubmit.setVisibility(View.VISIBLE);
                    orepairSubmit.setText("办理");
                    orepairTurnout.setVisibility(View.VISIBLE);
                    orepairTurnout.setText("延时");

                    //有延时list
                    orepairTurnout.setVisibility(View.GONE);
                    orepairBtn3.setVisibility(View.GONE);
                }
            }

        }
    }

    private void initColor() {
        color_black = getResources().getColor(R.color.text_color_black);
        color_red = getResources().getColor(R.color.text_color_red);
        color_green = getResources().getColor(R.color.green_point);
        drawable_green = getResources().getDrawable(R.drawable.point_green);
    }

    /**
     * Builds a fresh adapter over the current mComplainFlowItems. getFlowItems calls this after
     * replacing that list, because an adapter made earlier would still hold the old list object.
     */
    private void initRcyclerView() {
        complaintStatusAdapter = new ComplaintStatusAdapter(R.layout.item_complaint_status, mComplainFlowItems);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        if (mRecyclerView != null) {
            mRecyclerView.setLayoutManager(linearLayoutManager);
            mRecyclerView.setHasFixedSize(true);
            complaintStatusAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
            mRecyclerView.setAdapter(complaintStatusAdapter);
            mRecyclerView.setNestedScrollingEnabled(false);
            // Hands the adapter the status of the entity as it stands at this call. Because the
            // adapter is rebuilt on each successful flow load, later status changes reach it
            // through that rebuild.
            complaintStatusAdapter.setStatus(entity.getStatus());
        }
    }

    private void showTransferee(ArrayList<String> imgFile) {
        try {
            LogUtils.i("查看的大小：" + imgFile.size());
            if (imgFile.size() > 0) {
                ShowOriginPicActivity.navigateTo(mContext, imgFile, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("可能空指针。。。");
        }
    }

    /**
     * The three requests run asynchronously and can finish in any order. getDetail's success
     * starts another getFlowItems, so the timeline may load twice.
     */
    @Override
    protected void initData() {
        getDicList();
        getDetail();
        getFlowItems();
    }

    @Override
    protected void initListen() {

    }


    /**
     * The back link, the three buttons and the voice row route here. For the buttons, the action
     * depends on the current label set by updateBtnStatus, so changing a label string there
     * changes which branch runs.
     */
    @OnClick({R.id.record_play_content1, R.id.orepair_btn3, R.id.orepair_submit, R.id.orepair_turnout, R.id.include_head_goback})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                finish();
                break;
            // The third button is visible only for status 1030 or 1035 with valid 3. It sends
            // audit type 1, which audit's parameter note marks as not passed.
            case R.id.orepair_btn3:
                //不通过操作
                audit("1");
                break;
            // 接单 signs the complaint in place and stays on this page. 办理 hands the current entity,
            // which may already have been replaced by a server response, to
            // OperateComplaintDetilActivity and then closes this page. Any other label does
            // nothing.
            case R.id.orepair_submit:
                //保修接单
                if (orepairSubmit.getText().equals("接单")) {
                    signTask();//签收接单
                } else if (orepairSubmit.getText().equals("办理")) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("entity", entity);
                    Intent intent = new Intent(mContext, OperateComplaintDetilActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                }
                break;
            // 转报修 opens OperateComplaintToRepairActivity with the entity and finishes this page.
            // 延时 posts overtime, and 通过 sends audit type 0.
            case R.id.orepair_turnout:
                //转报修 转移
                if (orepairTurnout.getText().equals("转报修")) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("entity", entity);
                    Intent intent = new Intent(mContext, OperateComplaintToRepairActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                } else if (orepairTurnout.getText().equals("延时")) {
                    // 延时操作 工单异常
                    overtime();
                } else if (orepairTurnout.getText().equals("通过")) {
                    //通过操作
                    audit("0");
                }
                break;
            case R.id.record_play_content1:
                // The unread dot clears on the first tap, whether or not playback then starts.
                if (myRecordUnread.getVisibility() == View.VISIBLE) {
                    myRecordUnread.setVisibility(View.GONE);
                }
                // Before the player service is bound a tap does nothing.
                if (musicController == null) {
                    break;
                }
                // Starts playback when a path exists and nothing is playing. Any other tap,
                // including one while the note is playing, calls stopMusic, so repeated taps
                // toggle the note.
                if (!TextUtils.isEmpty(playpath) && !musicController.isPlaying()) {
                    musicController.playMusic();
                } else {
                    musicController.stopMusic();
                }
                break;
        }
    }

    private static class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


        public MyAdapter(int layoutId, List<String> data) {
            super(layoutId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView iconView = helper.getView(R.id.iv_img3);
            GlideLoadUtils.getInstance().loadImgSquare(mContext, item, iconView);
        }
    }

    /**
     * Adapter for the attachment grid. initRecyclerRepair creates it, and getDetail gives it its
     * click listener.
     */
    private ComplainGridAdapter complainGridAdapter;
    /**
     * Attachment paths shown by the grid. The adapter keeps this same list object, so getDetail
     * edits it with clear and add instead of assigning a new list.
     */
    private ArrayList<String> dataList = new ArrayList<>();

    private void initRecyclerRepair() {
        complainGridAdapter = new ComplainGridAdapter(R.layout.list_item_image, dataList);
        // Six tiles per row. Fixed size is set because changes to the items do not resize the
        // RecyclerView itself.
        RecyclerView.LayoutManager gridlayoutmanager = new GridLayoutManager(this, 6);
        repairRecyclerView.setLayoutManager(gridlayoutmanager);
        repairRecyclerView.setHasFixedSize(true);
        complainGridAdapter.openLoadAnimation();
        repairRecyclerView.setAdapter(complainGridAdapter);
    }

    /**
     * 获取流程列表
     */
    private void getFlowItems() {
        // With no network the method returns silently: no dialog, no toast and no retry. The same
        // holds for every request method below.
        if (RxNetUtils.isAvailable(this)) {
            showPDialog();
            // Credentials are read from preferences at each request rather than kept in the
            // activity.
            String username = SPUtils.getString("username", "");
            String accesskey=SPUtils.getString("accessKey","");

            OkHttpUtils
                    .post()
                    .url(Constants.complain_getFlowItems)
                    .addParams("username", username)
                    .addParams("accessKey", accesskey)
                    .addParams("complaintId", entity.getId())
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
                            // Success needs a non-empty, well-formed body with resCode "0".
                            // resCode "2" toasts the server's resMsg, and any other code is
                            // dropped without feedback. Every request below handles the response
                            // envelope the same way.
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                String resMsg = jsonObject.getString("resMsg");
                                if ("0".equals(resCode)) {//成功
                                    String obj = jsonObject.getString("obj");
                                    // An empty obj leaves the current list and adapter untouched.
                                    if (!TextUtils.isEmpty(obj)) {
                                        mComplainFlowItems.clear();
                                        List<ComplainFlowItem> list = JSON.parseArray(obj, ComplainFlowItem.class);
                                        // The field now points to the parsed list, so the adapter
                                        // has to be rebuilt next to show it.
                                        mComplainFlowItems = (ArrayList) list;

                                        initRcyclerView();
                                        complaintStatusAdapter.notifyDataSetChanged();
                                    }
                                } else if ("2".equals(resCode)) {
                                    showToast(resMsg);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 签收接单
     */
    private void signTask() {
        if (RxNetUtils.isAvailable(this)) {
            showPDialog();
            String username = SPUtils.getString("username", "");
            String accesskey=SPUtils.getString("accessKey","");

            OkHttpUtils
                    .post()
                    .url(Constants.complain_sign)
                    .addParams("username", username)
                    .addParams("accessKey", accesskey)
                    .addParams("complaintId", entity.getId())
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
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                String resMsg = jsonObject.getString("resMsg");
                                if ("0".equals(resCode)) {//成功
                                    String obj = jsonObject.getString("obj");
                                    if (!TextUtils.isEmpty(obj)) {
                                        // The returned complaint replaces entity, so the following
                                        // updateBtnStatus reads its status. If that status is
                                        // 1030, for example, the submit button becomes 办理, and the
                                        // next tap opens the handling page instead of signing
                                        // again.
                                        entity = JSON.parseObject(obj, ComplaintTodoEntity.class);
                                        showToast("签收成功");
                                        updateBtnStatus();
                                        // Reloads the timeline so it reflects the server's state
                                        // after signing.
                                        getFlowItems();
                                    }
                                } else if ("2".equals(resCode)) {
                                    showToast(resMsg);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 转报修
     */
    private void turnout() {
        if (RxNetUtils.isAvailable(this)) {
            showPDialog();
            String username = SPUtils.getString("username", "");
            String accesskey=SPUtils.getString("accessKey","");

            OkHttpUtils
                    .post()
                    .url(Constants.complain_toRepair)
                    .addParams("username", username)
                    .addParams("accessKey", accesskey)
                    .addParams("complaintId", entity.getId())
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
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                String resMsg = jsonObject.getString("resMsg");
                                if ("0".equals(resCode)) {//成功
                                    String obj = jsonObject.getString("obj");
                                    if (!TextUtils.isEmpty(obj)) {
                                        showToast("转报修成功");
                                        entity = JSON.parseObject(obj, ComplaintTodoEntity.class);
                                        updateBtnStatus();
                                        getFlowItems();
                                    }
                                } else if ("2".equals(resCode)) {
                                    showToast(resMsg);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 审核
     */
    private void audit(String type) {
        // Sends type exactly as given: onClick passes "0" from the 通过 button and "1" from the
        // third button.
        if (RxNetUtils.isAvailable(this)) {
            showPDialog();
            String username = SPUtils.getString("username", "");
            String accesskey=SPUtils.getString("accessKey","");

            OkHttpUtils
                    .post()
                    .url(Constants.complain_audit)
                    .addParams("username", username)
                    .addParams("accessKey", accesskey)
                    .addParams("complaintId", entity.getId())
                    .addParams("type", type)  //1不通过0通过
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
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                String resMsg = jsonObject.getString("resMsg");
                                if ("0".equals(resCode)) {//成功
                                    String obj = jsonObject.getString("obj");
                                    if (!TextUtils.isEmpty(obj)) {
                                        showToast("操作成功");
                                        // As with signing, the returned complaint replaces entity
                                        // before the buttons and timeline refresh. resCode "0"
                                        // with an empty obj shows no toast and leaves the page
                                        // unchanged.
                                        entity = JSON.parseObject(obj, ComplaintTodoEntity.class);
                                        updateBtnStatus();
                                        getFlowItems();
                                    }
                                } else if ("2".equals(resCode)) {
                                    showToast(resMsg);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * The current complaint. It starts as the intent's copy and is replaced by the server's copy
     * after each successful detail load or action. Button labels and the complaintId sent in
     * requests come from whichever copy is current.
     */
    private ComplaintTodoEntity entity;

    //获取明细信息，包括图片
    private void getDetail() {
        // Loads the server's copy of the complaint and fills the attachment grid from its
        // attachFile.
        if (RxNetUtils.isAvailable(this)) {
            showPDialog();
            String username = SPUtils.getString("username", "");
            String accesskey=SPUtils.getString("accessKey","");

            OkHttpUtils
                    .post()
                    .url(Constants.complain_get)
                    .addParams("username", username)
                    .addParams("accessKey", accesskey)
                    .addParams("complaintId", entity.getId())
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
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                String resMsg = jsonObject.getString("resMsg");
                                if ("0".equals(resCode)) {//成功
                                    String obj = jsonObject.getString("obj");
                                    if (!TextUtils.isEmpty(obj)) {
                                        // Replacing entity here means later actions use the
                                        // server's status and id, while the header views keep the
                                        // intent's values.
                                        entity = JSON.parseObject(obj, ComplaintTodoEntity.class);

                                        String madeAttachFile = entity.getAttachFile();
                                        if (!StringUtils.isEmpty(madeAttachFile)) {
                                            // attachFile is a semicolon-separated list of paths,
                                            // and empty pieces are skipped, so "a.jpg;;b.jpg;"
                                            // yields two tiles. When attachFile is empty, the grid
                                            // is left as it was and no click listener is set.
                                            String[] files = madeAttachFile.split(";");
                                            dataList.clear();
                                            for (String s : files) {
                                                if (!"".equals(s)) {
                                                    dataList.add(s);
                                                }
                                            }
                                            // Notifies after the list is rebuilt. The empty hint
                                            // is hidden only if at least one path survived, and
                                            // nothing here shows it again.
                                            complainGridAdapter.notifyDataSetChanged();
                                            if (!dataList.isEmpty()) {
                                                emptyText.setVisibility(View.GONE);
                                            }
                                            complainGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                                                    // Relies on the grid item layout having an iv_img
                                                    // view. Its drawing cache supplies the bitmap that
                                                    // the thumbnail scale-up animation starts from.
                                                    ImageView iv_img = (ImageView) view.findViewById(R.id.iv_img);
                                                    iv_img.setDrawingCacheEnabled(true);
                                                    ActivityOptionsCompatICS options = ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(
                                                            iv_img, iv_img.getDrawingCache(), 0, 0);
                                                    // The viewer receives the whole dataList and the
                                                    // tapped index i.
                                                    Intent intent = ShowOriginPicActivity.getPageIntent(OperateComplaintStartActivity.this, dataList, i, "");
                                                    ActivityCompatICS.startActivity(OperateComplaintStartActivity.this, intent,
                                                            options.toBundle());
                                                }
                                            });
                                        }

                                        // Runs whenever obj is present, even with no attachments,
                                        // so the buttons follow the server's status and the
                                        // timeline is reloaded.
                                        updateBtnStatus();
                                        getFlowItems();

                                    }
                                } else if ("2".equals(resCode)) {
                                    showToast(resMsg);
                                }
                            }
                        }
                    });
        }
    }

    //延时
    private void overtime() {
        // Posts the complaint id to the delay endpoint. Unlike signing and auditing, success gives
        // no toast, only refreshed buttons and timeline.
        if (RxNetUtils.isAvailable(this)) {
            showPDialog();
            String username = SPUtils.getString("username", "");
            String accesskey=SPUtils.getString("accessKey","");

            OkHttpUtils
                    .post()
                    .url(Constants.complain_overtime)
                    .addParams("username", username)
                    .addParams("accessKey", accesskey)
                    .addParams("complaintId", entity.getId())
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
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                String resMsg = jsonObject.getString("resMsg");
                                if ("0".equals(resCode)) {//成功
                                    String obj = jsonObject.getString("obj");
                                    if (!TextUtils.isEmpty(obj)) {
                                        entity = JSON.parseObject(obj, ComplaintTodoEntity.class);
                                        updateBtnStatus();
                                        getFlowItems();
                                    }
                                } else if ("2".equals(resCode)) {
                                    showToast(resMsg);
                                }
                            }
                        }
                    });
        }
    }


    /**
     * 获取字典列表
     */
    private void getDicList() {
        if (RxNetUtils.isAvailable(this)) {

            // Fetches the complaint_class dictionary without credentials and without showing the
            // progress dialog.
            OkHttpUtils
                    .post()
                    .url(Constants.customerService_inspection_process_getDicList)
                    .addParams("dictType", "complaint_class")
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
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                String resMsg = jsonObject.getString("resMsg");
                                if ("0".equals(resCode)) {//成功
                                    String obj = jsonObject.getString("obj");
                                    if (!TextUtils.isEmpty(obj)) {
                                        List<Inspectiondict> list = JSON.parseArray(obj, Inspectiondict.class);
                                        // Results are appended, so a second call would add
                                        // duplicates; initData calls this once.
                                        dictlist.addAll(list);
                                    }
                                } else if ("2".equals(resCode)) {
                                    showToast(resMsg);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Binder of the player service. It is null until onServiceConnected, and callers check for
     * null before using it.
     */
    private MusicPlayService.MyMusicPlayBinder musicController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity once the base
        // class's onCreate has returned.
        ButterKnife.bind(this);
    }

    /**
     * 初始化服务
     */
    private void initService() {
        Intent intent = new Intent(this, MusicPlayService.class);
        // Starting the service as well as binding it keeps it running after the unbindService in
        // onDestroy, until something stops it. BIND_AUTO_CREATE creates it if it is not yet
        // running.
        startService(intent);
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {

        /*当Activity与Service连接时调用此方法*/
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            // The cast expects the service to return its MyMusicPlayBinder when bound.
            musicController = (MusicPlayService.MyMusicPlayBinder) service;
        }

        /*当Activity与Service失去联系时调用此方法*/
        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the bindService in initService.
        unbindService(serviceConnection);
        // Removing pending messages ends the 500 ms polling loop, so it cannot reach views or the
        // binder after destruction.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Proxied URL of the voice note. It stays empty when the entity has no voice file, and then
     * onClick never calls playMusic.
     */
    private String playpath = "";
    /**
     * Created while the activity is constructed on the main thread, so it runs on the main looper
     * and its callbacks can update views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg == null) {
                return;
            }
            // Message 1 is the only one handled. It either re-posts itself after 500 ms while the
            // binder is null, or asks the binder once to play playpath. If binding takes 1.2 s,
            // for instance, the checks at 0.5 s and 1.0 s re-post and the one at 1.5 s starts
            // playback.
            if (msg.what == 1) {
                if (musicController == null) {
                    sendEmptyMessageDelayed(1, 500);
                    return;
                }
                // The voice row, its unread dot and its duration label become visible only when
                // preparation succeeds. Until then the row keeps its layout visibility.
                musicController.playRandomMusic(playpath, new OnNetworkMusicPreparedListener() {
                    @Override
                    public void onPrepared() {
                        myRecord.setVisibility(View.VISIBLE);
                        myRecordUnread.setVisibility(View.VISIBLE);
                        int duration = musicController.getMusicDuration();
                        DecimalFormat decimalFormat = new DecimalFormat("00");
                        int minute = duration / 1000;
                        int second = duration % 1000;
                        myRecordTime.setText(decimalFormat.format(minute) + "″" + (String.valueOf(second)));
                    }

                    @Override
                    public void onError() {
                        // A preparation failure hides the voice row; the null check covers a view
                        // that was never bound.
                        if (myRecord != null)
                            myRecord.setVisibility(View.GONE);
                    }
                });
            }

        }
    };
}
