/*
 * Shows one complaint, passed in as a serialized ComplaintTodoEntity under the extra "entity",
 * fills the detail views from it and plays its attached voice note through a bound
 * MusicPlayService. updateBtnStatus turns the entity's status, valid and overNum values into the
 * labels and visibility of the three action buttons. onClick then picks the action by comparing
 * the current button text, so the two methods must agree on the exact label strings. The sign,
 * transfer, audit, detail and overtime requests each replace entity with the complaint returned on
 * resCode "0", redraw the buttons and reload the flow list shown in the status RecyclerView. Voice
 * playback is started by a Handler message that re-posts itself every 500 ms until the service
 * binder has arrived.
 */
package info.jalnoria.taurus.ui.activity.chargeproject;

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
import info.jalnoria.taurus.ui.activity.complain.OperateComplaintDetilActivity;
import info.jalnoria.taurus.ui.activity.complain.OperateComplaintToRepairActivity;
import info.jalnoria.taurus.ui.activity.showPicPop.ShowOriginPicActivity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.glide.GlideLoadUtils;
import info.jalnoria.taurus.utils.imgpicker.ImgPickerInitUtil;
import info.jalnoria.taurus.widget.CircleImageView;
import info.jalnoria.taurus.widget.wxphotopick.ImagePickerWithDeleteAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;


/**
 * Fills in the setRootView, initView, initListen and initData hooks of SwipeBackBaseActivity and
 * binds its views with ButterKnife in onCreate.
 */
public class ComplaintOnlyDetailActivity extends SwipeBackBaseActivity {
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
    @BindView(R.id.record_time_content1)
    TextView myRecordTime;
    /**
     * The voice-note row is hidden when the complaint has no voice file or the player reports an
     * error, and is shown only after the player has prepared the file.
     */
    @BindView(R.id.record_play_content1)
    FrameLayout myRecord;
    /**
     * Unread dot that appears together with the voice row and is cleared by the first tap on the
     * row.
     */
    @BindView(R.id.record_unread_content1)
    View myRecordUnread;
    ArrayList<String> imgData_perimgs = new ArrayList<>();
    ArrayList<String> imgData_before = new ArrayList<>();
    ArrayList<String> imgData_ing = new ArrayList<>();
    ArrayList<String> imgData_after = new ArrayList<>();
    private List<String> imgUrlList = new ArrayList<>();
    private String beforeResultImgPath = "";
    private String afterResultImgPath = "";


    private int maxImgCount = 4;               //允许选择图片最大数
    public static final int REQUEST_CODE_SELECT_before = 100;
    public static final int REQUEST_CODE_PREVIEW_before = 101;
    public static final int REQUEST_CODE_SELECT_ing = 102;
    public static final int REQUEST_CODE_PREVIEW_ing = 103;
    public static final int REQUEST_CODE_SELECT_after = 104;
    public static final int REQUEST_CODE_PREVIEW_after = 105;
    public static final int IMAGE_ITEM_ADD = -1;
    private ImagePickerWithDeleteAdapter adapter_perimgs;
    private ImagePickerWithDeleteAdapter adapter_before;
    private ImagePickerWithDeleteAdapter adapter_ing;
    private ImagePickerWithDeleteAdapter adapter_after;
    private ArrayList<ImageItem> selImageList_perimgs; //当前选择的图片
    private ArrayList<ImageItem> selImageList_before;
    private ArrayList<ImageItem> selImageList_ing;
    private ArrayList<ImageItem> selImageList_after;

    /**
     * Filled by getDicList with the "complaint_class" dictionary; entries are appended with addAll
     * and the list is never cleared first.
     */
    private ArrayList<Inspectiondict> dictlist = new ArrayList<>();
    private String complaintClass = "";
    private int color_green;
    private Drawable drawable_green;
    private int color_red;
    private int color_black;
    private ArrayList<ComplainFlowItem> mComplainFlowItems = new ArrayList<>();
    /**
     * Proxy URL of the voice note, set in initView only when the entity has a voice file; it stays
     * empty otherwise, and the play tap checks that emptiness before starting playback.
     */
    private String playpath = "";
    /**
     * Null until onServiceConnected delivers the binder; both the handler and the play tap check
     * it because binding completes asynchronously after initService.
     */
    private MusicPlayService.MyMusicPlayBinder musicController;

    /**
     * Stores the binder so the handler and the click handler can reach the playback service.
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
    private ComplaintStatusAdapter complaintStatusAdapter;
    /**
     * Built with the no-argument constructor, so messages are handled on the looper of the thread
     * that creates the activity, the main thread, which lets the listener below touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message == null) {
                return;
            }
            // 1 is the only message used. It is posted from initView when the entity has a voice
            // file, and posted again here until the music service is connected.
            if (message.what == 1) {
                // onDestroy's removeCallbacksAndMessages is what ends this retry loop if the
                // service never connects.
                if (musicController == null) {
                    sendEmptyMessageDelayed(1, 500);
                    return;
                }
                // The proxy URL built in initView is handed to the service; the listener decides
                // whether the voice row stays on screen.
                musicController.playRandomMusic(playpath,
                        new OnNetworkMusicPreparedListener() {
                            @Override
                            public void onPrepared() {
                                // Showing the row only here means a voice file that never prepares
                                // never shows a play control.
                                myRecord.setVisibility(View.VISIBLE);
                                myRecordUnread.setVisibility(View.VISIBLE);
                                // The duration is split as milliseconds: 12345 gives second 12 and
                                // heusan 345, shown as "12″345"; 5045 gives "05″45", since only
                                // the seconds part goes through the two-digit DecimalFormat.
                                int duration = musicController.getMusicDuration();
                                DecimalFormat decimalFormat = new DecimalFormat("00");
                                int second = duration / 1000;
                                int heusan = duration % 1000;
                                myRecordTime.setText(decimalFormat.format(second) + "″" + String.valueOf(heusan));
                            }

                            @Override
                            public void onError() {
                                // On a failed prepare the voice row is hidden so no dead play
                                // control is left on screen.
                                if (myRecord != null) {
                                    myRecord.setVisibility(View.GONE);
                                }
                            }
                        });
            }
        }
    };
    private ComplaintTodoEntity entity;
    private boolean isRepairing;

    /**
     * The service is started before it is bound, so under Android's rules unbindService in
     * onDestroy does not destroy it; a started service keeps running until it is stopped.
     */
    private void initService() {

        Intent intent = new Intent(this, MusicPlayService.class);
        startService(intent);
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }


    @Override
    protected void initListen() {
    }

    @Override
    protected void initView() {
        includeHeadTitle.setText("投诉详情");
        ll_btn.setVisibility(View.GONE);
        // Configures the shared image picker with maxImgCount (4) and false as its second
        // argument.
        ImgPickerInitUtil.init(maxImgCount, false);
        initColor();
        // The entity arrives as a Serializable under "entity", the same key the action buttons use
        // when passing it on to the next screen.
        entity = (ComplaintTodoEntity) getIntent().getExtras().getSerializable("entity");
        // pics is used only for the empty-attachment check below; a null entity is treated as
        // having no attachment.
        String pics = entity != null ? entity.getAttachFile() : "";

        // Buttons are first drawn from the intent's copy of the complaint; getDetail later redraws
        // them from the server's copy.
        updateBtnStatus();
        personHeadLl.setVisibility(View.GONE);

        // With no attachment string the empty-attachment text is made visible.
        if (TextUtils.isEmpty(pics)) {
            emptyText.setVisibility(View.VISIBLE);
        }

        String complaintName = entity.getComplaintName();
        content1TvRepairer.setText(complaintName);
        String telphone = entity.getTelphone();
        content1TvPhone2.setText(telphone);
        content1TvDeviceNum.setVisibility(View.GONE);
        String roomName = entity.getRoomName();
        etRoomname.setText(roomName);
        String complaintDate = entity.getComplaintDate();
        content1TvRepairTime.setText(complaintDate);
        // The reception user is optional; without one the receiver text keeps its layout value.
        if (entity.getReceptionUser() != null) {
            String name = entity.getReceptionUser().getName();
            content1TvReceiver2.setText(name);
        }
        String contents = entity.getContents();
        repairReaseons.setText(contents);

        String complaintWay = entity.getComplaintWay();
        content1TvType.setText(complaintWay);

        entity.getContents();
        // The service is started and bound before the first playback message is posted, so the
        // handler's retry loop has a binding to wait for.
        initService();
        entity.getStatus();
        // The voice file is stored as a path appended to Constants.imgbase; the full URL is routed
        // through the app's proxy and the first play attempt is posted 500 ms later.
        if (!TextUtils.isEmpty(entity.getVoiceFile())) {
            String vocie = Constants.imgbase + entity.getVoiceFile();
            playpath = MyApp.getInstance().getProxy(this).getProxyUrl(vocie);
            mHandler.sendEmptyMessageDelayed(1, 500);

        } else {
            // Without a voice file the row is hidden and playpath stays empty.
            if (myRecord != null) {
                myRecord.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Status 0 gives 接单/流转; 1030 or 1035 gives 办理 plus 通过 and the third button when valid is 3,
     * otherwise 办理 alone; 1020 hides all three; any other status gives 办理 alone when overNum is 2,
     * else 办理/延时. onClick matches these exact strings, so a label changed here must also change
     * there.
     */
    private void updateBtnStatus() {
        if (entity.getStatus() == 0) {
            orepairSubmit.setText("接单");
            orepairTurnout.setText("流转");
            orepairTurnout.setVisibility(View.VISIBLE);
            orepairBtn3.setVisibility(View.GONE);
        }
        else if (entity.getStatus() == 1030 || entity.getStatus() == 1035) {
            if (entity.getStatus() == 1030 || entity.getStatus() == 1035) {
                if (entity.getValid() == 3) {
                    orepairSubmit.setText("办理");
                    orepairTurnout.setVisibility(View.VISIBLE);
                    orepairTurnout.setText("通过");
                    orepairBtn3.setVisibility(View.VISIBLE);
                } else {
                    orepairSubmit.setText("办理");
                    orepairTurnout.setVisibility(View.GONE);
                    orepairBtn3.setVisibility(View.GONE);
                }
            }

        } else if (entity.getStatus() == 1020) {
            // Status 1020 leaves no action available on this screen.
            orepairSubmit.setVisibility(View.GONE);
            orepairTurnout.setVisibility(View.GONE);
            orepairBtn3.setVisibility(View.GONE);
        } else {
            // An overNum of 2 removes the 延时 option and leaves only 办理.
            if (entity.getOverNum() == 2) {
                orepairSubmit.setText("办理");
                orepairTurnout.setVisibility(View.GONE);
                orepairBtn3.setVisibility(View.GONE);
            } else {
                orepairSubmit.setVisibility(View.VISIBLE);
                orepairSubmit.setText("办理");
                orepairTurnout.setVisibility(View.VISIBLE);
                orepairTurnout.setText("延时");
                orepairBtn3.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Caches the black, red and green colours and the green point drawable from resources into
     * fields.
     */
    private void initColor() {
        color_black = getResources().getColor(R.color.text_color_black);
        color_red = getResources().getColor(R.color.text_color_red);
        color_green = getResources().getColor(R.color.green_point);
        drawable_green = getResources().getDrawable(R.drawable.point_green);
    }

    /**
     * Builds a new ComplaintStatusAdapter over the current mComplainFlowItems on every call,
     * because getFlowItems replaces that list object rather than refilling it; the adapter is also
     * given the entity status. If mRecyclerView is not bound the adapter is created but never
     * attached.
     */
    private void initRcyclerView() {

        complaintStatusAdapter = new ComplaintStatusAdapter(R.layout.item_complaint_status, mComplainFlowItems);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        if (mRecyclerView != null) {
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setHasFixedSize(true);
            complaintStatusAdapter.openLoadAnimation(3);
            mRecyclerView.setAdapter(complaintStatusAdapter);
            mRecyclerView.setNestedScrollingEnabled(false);
            complaintStatusAdapter.setStatus(entity.getStatus());
        }
    }

    /**
     * Opens the full-size picture viewer at the first image when the list has any; a null list
     * throws inside the try and is only logged.
     */
    private void showTransferee(ArrayList<String> url_all) {
        try {
            LogUtils.i("查看的大小：" + url_all.size());
            if (url_all.size() > 0) {
                ShowOriginPicActivity.navigateTo(mContext, url_all, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("可能空指针。。。");
        }
    }

    @Override
    protected void setRootView() {
        // Every @BindView id below must exist in this layout, since ButterKnife binds them from
        // it.
        setContentView(R.layout.activity_operate_complaint_start);
    }

    @Override
    protected void initData() {
        getDicList();
        getDetail();
        getFlowItems();
    }



    @OnClick({R.id.include_head_goback, R.id.orepair_submit, R.id.orepair_turnout, R.id.record_play_content1, R.id.orepair_btn3})

    void onClick(View view) {
        // Actions are chosen from the current button text set by updateBtnStatus, not from the
        // entity status directly.
        switch (view.getId()) {
            case R.id.include_head_goback:
                finish();
                break;
            case R.id.orepair_submit:
                //走接单
                if (orepairSubmit.getText().equals("接单")) {
                    signTask();
                } else {
                    if (orepairSubmit.getText().equals("办理")){
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("entity", entity);
                        Intent intent = new Intent(mContext, OperateComplaintDetilActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                    }

                }
                break;
            case R.id.orepair_turnout:
                // 流转 opens OperateComplaintToRepairActivity with the entity and closes this
                // screen; 延时 asks the server for an extension; 通过 sends audit type "0".
                if (orepairTurnout.getText().equals("流转")) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("entity", entity);
                    Intent intent = new Intent(mContext, OperateComplaintToRepairActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                } else if (orepairTurnout.getText().equals("延时")) {
                    overtime();
                } else if (orepairTurnout.getText().equals("通过")) {
                    audit("0");
                }
                break;
            case R.id.orepair_btn3:
                // The third button is shown only together with 通过 and sends audit type "1".
                audit("1");
                break;
            case R.id.record_play_content1:
                // The first tap clears the unread dot whether or not playback can start.
                if (myRecordUnread.getVisibility() == View.VISIBLE) {
                    myRecordUnread.setVisibility(View.GONE);
                }
                // Before the player service is bound a tap does nothing.
                if (musicController == null) {
                    break;
                }
                // Plays only when a path exists and nothing is playing; in every other case the
                // tap stops playback, so the row works as a play/stop toggle.
                if (!TextUtils.isEmpty(playpath) && !musicController.isPlaying()) {
                    musicController.playMusic();
                } else {
                    musicController.stopMusic();
                }
                break;

        }
    }




    /**
     * Loads the processing history of this complaint; with no network nothing is sent and no
     * dialog appears. On resCode "0" with a non-empty obj the list is parsed and a new adapter is
     * built; resCode "2" shows resMsg, while "1", other codes or a non-JSON body only hide the
     * dialog.
     */
    private void getFlowItems() {
        if (RxNetUtils.isAvailable(this)) {
            showPDialog();

            // Credentials are read from SPUtils on each call with empty defaults, so without a
            // stored login the request still goes out with empty values.
            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            OkHttpUtils.post().url(Constants.complain_getFlowItems)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("complaintId", entity.getId())
                    .build().execute(new StringCallback() {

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
                        if ("0".equals(resCode)) {
                            //只需要获取obj数据
                            String obj = jsonObject.getString("obj");
                            if (!TextUtils.isEmpty(obj)) {
                                // The old list is emptied before the field is pointed at the newly
                                // parsed one, which initRcyclerView then wraps in a new adapter.
                                mComplainFlowItems.clear();
                                mComplainFlowItems = (ArrayList<ComplainFlowItem>) JSON.parseArray(obj, ComplainFlowItem.class);
                                initRcyclerView();
                                complaintStatusAdapter.notifyDataSetChanged();
                            }

                        } else if ("1".equals(resCode)) {

                        } else if ("2".equals(resCode)) {
                            showToast(resMsg);
                        }
                    }

                }
            });
        }

    }

    /**
     * Accepts the complaint for the 接单 button; a successful reply carries the updated complaint,
     * which replaces entity so the buttons move to the next state, and the flow list is reloaded.
     */
    private void signTask() {
        if (RxNetUtils.isAvailable(this)) {
            showPDialog();

            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            OkHttpUtils.post().url(Constants.complain_sign)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("complaintId", entity.getId())
                    .build().execute(new StringCallback() {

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
                        if ("0".equals(resCode)) {
                            //只需要获取obj数据
                            String obj = jsonObject.getString("obj");
                            if (!TextUtils.isEmpty(obj)) {
                                entity = JSON.parseObject(obj, ComplaintTodoEntity.class);
                                showToast("签收成功");
                                updateBtnStatus();
                                getFlowItems();
                            }

                        } else if ("1".equals(resCode)) {

                        } else if ("2".equals(resCode)) {
                            showToast(resMsg);
                        }
                    }

                }
            });
        }

    }


    /**
     * Posts the complaint to the complain_toRepair endpoint and, on success, applies the returned
     * complaint the same way signTask does, showing 流转成功.
     */
    private void turnout() {
        if (RxNetUtils.isAvailable(this)) {
            showPDialog();

            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            OkHttpUtils.post().url(Constants.complain_toRepair)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("complaintId", entity.getId())
                    .build().execute(new StringCallback() {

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
                        if ("0".equals(resCode)) {
                            //只需要获取obj数据
                            String obj = jsonObject.getString("obj");
                            if (!TextUtils.isEmpty(obj)) {
                                showToast("流转成功");
                                entity = JSON.parseObject(obj, ComplaintTodoEntity.class);
                                updateBtnStatus();
                                getFlowItems();


                            }

                        } else if ("1".equals(resCode)) {

                        } else if ("2".equals(resCode)) {
                            showToast(resMsg);
                        }
                    }

                }
            });
        }

    }


    /**
     * type is "0" from the 通过 button and "1" from the third button; on success the returned
     * complaint replaces entity, the buttons are redrawn and the flow list is reloaded.
     */
    private void audit(String type) {
        if (RxNetUtils.isAvailable(this)) {
            showPDialog();

            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            OkHttpUtils.post().url(Constants.complain_audit)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("complaintId", entity.getId())
                    .addParams("type", type)
                    .build().execute(new StringCallback() {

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
                        if ("0".equals(resCode)) {
                            //只需要获取obj数据
                            String obj = jsonObject.getString("obj");
                            if (!TextUtils.isEmpty(obj)) {
                                showToast("操作成功");
                                entity = JSON.parseObject(obj, ComplaintTodoEntity.class);
                                updateBtnStatus();
                                getFlowItems();
                            }

                        } else if ("1".equals(resCode)) {

                        } else if ("2".equals(resCode)) {
                            showToast(resMsg);
                        }
                    }

                }
            });
        }

    }

    /**
     * Moves the screen from the intent's snapshot of the complaint to the server's current copy;
     * success also redraws the buttons and reloads the flow list.
     */
    private void getDetail() {
        if (RxNetUtils.isAvailable(this)) {
            showPDialog();

            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            OkHttpUtils.post().url(Constants.complain_get)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("complaintId", entity.getId())
                    .build().execute(new StringCallback() {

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
                        if ("0".equals(resCode)) {
                            //只需要获取obj数据
                            String obj = jsonObject.getString("obj");
                            if (!TextUtils.isEmpty(obj)) {
                                entity = JSON.parseObject(obj, ComplaintTodoEntity.class);
                                updateBtnStatus();
                                getFlowItems();
                            }

                        } else if ("1".equals(resCode)) {

                        } else if ("2".equals(resCode)) {
                            showToast(resMsg);
                        }
                    }

                }
            });
        }

    }

    /**
     * Requests an extension for the 延时 button; unlike the sign, transfer and audit calls it shows
     * no success toast, so success shows only through the redrawn buttons and flow list.
     */
    private void overtime() {
        if (RxNetUtils.isAvailable(this)) {
            showPDialog();

            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            OkHttpUtils.post().url(Constants.complain_overtime)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("complaintId", entity.getId())
                    .build().execute(new StringCallback() {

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
                        if ("0".equals(resCode)) {
                            //只需要获取obj数据
                            String obj = jsonObject.getString("obj");
                            if (!TextUtils.isEmpty(obj)) {
                                entity = JSON.parseObject(obj, ComplaintTodoEntity.class);
                                updateBtnStatus();
                                getFlowItems();
                            }

                        } else if ("1".equals(resCode)) {

                        } else if ("2".equals(resCode)) {
                            showToast(resMsg);
                        }
                    }

                }
            });
        }

    }

    /**
     * Fetches the "complaint_class" dictionary with only dictType as a parameter, without the
     * username and accessKey the complaint calls send; it does not open the progress dialog, but
     * both callbacks call hidePDialog.
     */
    private void getDicList() {

        if (RxNetUtils.isAvailable(this)) {
            OkHttpUtils.post().url(Constants.customerService_inspection_process_getDicList)

                    .addParams("dictType", "complaint_class")
                    .build().execute(new StringCallback() {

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
                        if ("0".equals(resCode)) {
                            //只需要获取obj数据
                            String obj = jsonObject.getString("obj");
                            if (!TextUtils.isEmpty(obj)) {
                                // Each successful parse is appended to dictlist.
                                List<Inspectiondict> key = JSON.parseArray(obj, Inspectiondict.class);
                                dictlist.addAll(key);
                            }

                        } else if ("1".equals(resCode)) {

                        } else if ("2".equals(resCode)) {
                            showToast(resMsg);
                        }
                    }

                }
            });
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind fills every @BindView field and wires the @OnClick method from the
        // activity's content view, so those fields stay null until this has run.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }



    //适配器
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
    protected void onDestroy() {
        // Unbinding pairs with bindService in initService; clearing the handler drops a pending
        // playback retry so it cannot run after the activity is gone.
        super.onDestroy();
        unbindService(serviceConnection);
        mHandler.removeCallbacksAndMessages(null);
    }

    @BindView(R.id.img_done)
    ImageView imgDone;
    @BindView(R.id.content1_tv_device_num)
    TextView content1TvDeviceNum;
    @BindView(R.id.et_roomname)
    TextView etRoomname;
    @BindView(R.id.relation_ll)
    LinearLayout relationLl;
    @BindView(R.id.content1_tv_repair_time)
    TextView content1TvRepairTime;
    @BindView(R.id.content1_tv_receiver)
    TextView content1TvReceiver;
    @BindView(R.id.receiver_ll)
    LinearLayout receiverLl;
    @BindView(R.id.content1_tv_type)
    TextView content1TvType;
    @BindView(R.id.content1_tv_repairer)
    TextView content1TvRepairer;
    @BindView(R.id.person_head_ll)
    LinearLayout personHeadLl;
    @BindView(R.id.content1_tv_phone2)
    TextView content1TvPhone2;
    @BindView(R.id.repair_reaseons)
    TextView repairReaseons;
    @BindView(R.id.repair_recyclerView)
    RecyclerView repairRecyclerView;
    @BindView(R.id.empty_text)
    TextView emptyText;
    /**
     * Status list fed by ComplaintStatusAdapter; initRcyclerView checks it for null before
     * attaching the adapter.
     */
    @BindView(R.id.lv_status_complaint)
    RecyclerView mRecyclerView;
    @BindView(R.id.include_head_goback)
    LinearLayout includeHeadGoback;
    @BindView(R.id.include_head_title)
    TextView includeHeadTitle;
    @BindView(R.id.include_head_progress)
    TextView includeHeadProgress;
    @BindView(R.id.include_head_right)
    TextView includeHeadRight;
    /**
     * The texts of the three action buttons double as the action keys that onClick compares
     * against.
     */
    @BindView(R.id.orepair_submit)
    Button orepairSubmit;
    @BindView(R.id.orepair_turnout)
    Button orepairTurnout;
    @BindView(R.id.content1_tv_repair_time2)
    TextView content1TvRepairTime2;
    @BindView(R.id.content1_tv_receiver2)
    TextView content1TvReceiver2;
    @BindView(R.id.ll_btn)
    LinearLayout ll_btn;
    @BindView(R.id.content1_tv_phone)
    TextView content1TvPhone;
    @BindView(R.id.orepair_btn3)
    Button orepairBtn3;
}
