/*
 * Shows one repair request passed in as the "bean" intent extra, plays its attached voice note
 * through a bound music service, and lets the user send an SMS reminder for it. initData runs
 * initIntent, fillData and getFlowItems in that order. The first two read the shared bean, fill
 * the views and build a local progress timeline in mComplainFlowItems_bak. getFlowItems then asks
 * the server for the timeline and uses the local one, reversed, only when the server returns no
 * steps. Voice playback waits on musicController, which stays null until the service connection
 * delivers the binder, so the handler and the click path both check it first.
 */
package info.jalnoria.taurus.ui.activity.repair;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hui.util.log.LogUtils;
import com.kale.activityoptions.ActivityCompatICS;
import com.kale.activityoptions.ActivityOptionsCompatICS;
import com.vondear.rxtools.RxNetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.repair.RepairStatusAdapter;
import info.jalnoria.taurus.app.MyApp;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.repair.RepairEnity;
import info.jalnoria.taurus.entity.repair.RepairFlowItem;
import info.jalnoria.taurus.service.MusicPlayService;
import info.jalnoria.taurus.service.OnNetworkMusicPreparedListener;
import info.jalnoria.taurus.ui.activity.showPicPop.ShowOriginPicActivity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.TimeUtil;
import info.jalnoria.taurus.utils.glide.GlideLoadUtils;
import info.jalnoria.taurus.utils.nodoubleclick.PerfectClickListener;
import info.jalnoria.taurus.widget.mydialog.MyDialog;
import info.jalnoria.taurus.widget.scrollview.MyScrollView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 报修历史记录显示页面
 */
public class AllRepairDetilNewActivity extends SwipeBackBaseActivity {
    @BindView(R.id.myScrollView)
    MyScrollView myScrollView;
    @BindView(R.id.include_head_progress)
    TextView includeHeadProgress;
    @BindView(R.id.include_head_goback)
    LinearLayout includeHeadGoback;
    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.include_head_right)
    TextView includeHeadRight;
    @BindView(R.id.complain_record_status)
    TextView complainRecordStatus;
    @BindView(R.id.complain_record_type)
    TextView complainRecordType;
    @BindView(R.id.item_status)
    TextView itemStatus;
    @BindView(R.id.complain_type_name)
    TextView complainTypeName;

    @BindView(R.id.repair_record_class)
    TextView repairRecordClass;
    @BindView(R.id.complain_record_content)
    TextView complainRecordContent;
    @BindView(R.id.item_create_date)
    TextView itemCreateDate;
    @BindView(R.id.complain_company_name)
    TextView complainCompanyName;
    @BindView(R.id.complain_record_remarks)
    TextView complainRecordRemarks;
    @BindView(R.id.close_reason)
    TextView close_reason;
    @BindView(R.id.receptionName)
    TextView receptionName;
    @BindView(R.id.complain_recep_date)
    TextView receptionDate;
    @BindView(R.id.complain_user_name)
    TextView complainUserName;
    @BindView(R.id.complain_user_phone)
    TextView complainUserPhone;
    @BindView(R.id.complain_appraise_contents)
    TextView complainAppraiseContents;
    @BindView(R.id.lv_status_complaint)
    RecyclerView mRecyclerView;
    @BindView(R.id.item_repair_linearLayout)
    LinearLayout itemRepairLinearLayout;
    @BindView(R.id.repairUserName)
    TextView repairUserName;
    @BindView(R.id.repair_user_contents)
    TextView repairUserContents;
    @BindView(R.id.repair_date)
    TextView repairDate;
    @BindView(R.id.start_repair_time)
    TextView startRepairTime;
    @BindView(R.id.end_repair_time)
    TextView endRepairTime;
    @BindView(R.id.appraise_time)
    TextView appraiseTime;
    @BindView(R.id.evaluate_num)
    TextView evaluateNum;
    @BindView(R.id.ratingbar)
    RatingBar mShowRatingBar;
    @BindView(R.id.repair_ll)
    LinearLayout repairLl; //维修信息布局
    @BindView(R.id.ll_repair_type)
    LinearLayout ll_repair_type; //维修类型布局
    @BindView(R.id.ll_repairimg_done)
    LinearLayout ll_repairimg_done; //完修维修信息布局

    @BindView(R.id.recyclerView_repair_before)
    RecyclerView mRecyclerViewBefore;
    @BindView(R.id.recyclerView_repair_after)
    RecyclerView mRecyclerViewAfter;
    @BindView(R.id.recyclerView_appraise_img)
    RecyclerView mRecyclerViewAppraise;

    @BindView(R.id.ll_reception_reason)
    LinearLayout llReceptionReason;

    @BindView(R.id.ll_reception_content)
    LinearLayout llReceptionContent;
    @BindView(R.id.ll_reception_name)
    LinearLayout llReceptionName;

    @BindView(R.id.record_play_detailnew)
    FrameLayout myRecord;
    @BindView(R.id.record_unread_detailnew)
    View myRecordUnread;
    @BindView(R.id.record_time_detailnew)
    TextView myRecordTime;
    /**
     * Found by hand in initView rather than bound. fillData dereferences it, so initView must have
     * set it before fillData runs.
     */
    private RecyclerView recyclerViewComplain;

    /**
     * Backs the timeline adapter. getFlowItems either replaces the list reference with the
     * server's steps or fills it from mComplainFlowItems_bak.
     */
    private ArrayList<RepairFlowItem> mComplainFlowItems = new ArrayList<>();
    /**
     * Local timeline built oldest step first: submitted, accepted, repaired, appraised. Each step
     * is added only when its data is present, and the list is used only when the server returns no
     * steps.
     */
    private ArrayList<RepairFlowItem> mComplainFlowItems_bak = new ArrayList<>();
    private RepairStatusAdapter complaintStatusAdapter;

    /**
     * Null until onServiceConnected assigns it. Both the handler and the play button test for null
     * before using it.
     */
    private MusicPlayService.MyMusicPlayBinder musicController;
    /**
     * Stays empty when the bean has no voice file. Otherwise initIntent sets it to the proxied URL
     * of that file.
     */
    private String playpath = "";

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_allrepair_detilnew);
    }

    @Override
    protected void initView() {
        initService();

        mTitle.setText("详细");
        recyclerViewComplain = (RecyclerView) findViewById(R.id.recyclerView_complain);
    }

    //绑定后获取音频播放服务的控制器
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast relies on MusicPlayService returning a MyMusicPlayBinder from its bind.
            musicController = (MusicPlayService.MyMusicPlayBinder) service;
        }
    };

    /**
     * Because the service is started as well as bound, the unbindService call in onDestroy does
     * not stop it by itself; a started Android service keeps running until it is stopped.
     */
    private void initService() {
        //启动服务
        Intent intent = new Intent(this, MusicPlayService.class);
        startService(intent);

        //绑定服务，绑定后在ServiceConnection里会获取操作媒体服务的类
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    private String type;//报修类型
    private RepairEnity bean;//传递过来的值

    private String userName;//报修人
    private String userPhone;
    private String remarks;//备注信息
    private String content;//报修内容
    private String createDate;
    private String companyName;
    private String projectName;
    private String receptName;//接单人
    private String positionName;//岗位
    private String receptDate;//接单时间
    private RepairEnity.BillListBean repairBill;//维修信息

    /**
     * Numeric status of the request. fillData compares it to pick the header button text, and
     * initRcyclerView passes it to the timeline adapter.
     */
    private int status;//状态


    /**
     * Requires the "bean" extra; every later step dereferences bean without a null check.
     */
    private void initIntent() {
        bean = (RepairEnity) getIntent().getSerializableExtra("bean");
        type = bean.getRepairType();
        // Both office and company must be present. If either is missing, projectName and
        // companyName both stay null, and the string concatenation in fillData then shows the text
        // "null".
        if (bean.getOffice() != null && bean.getCompany() != null) {
            projectName = bean.getOffice().getName();
            companyName = bean.getCompany().getName();
        }

        //第一步：添加报修流程
        RepairFlowItem complainFLowItem = new RepairFlowItem();
        userName = bean.getRepairUserName();
        RepairEnity.ReceptionUserBean receptionUser = bean.getReceptionUser();
        String node = "报修人:" + userName;
        complainFLowItem.setOperationName(node);
        complainFLowItem.setPositionName("");
        complainFLowItem.setOperatingDate(bean.getCreateDate());
        complainFLowItem.setNodeName("待处理");
        // The submit step is kept only when a reporter name exists. Inserting at index 0 keeps it
        // first in the timeline.
        if (userName != null) {
            mComplainFlowItems_bak.add(0, complainFLowItem);
        }

        if (receptionUser != null) {
            receptName = receptionUser.getName();
            // Roles arrive comma separated, and the entries after the first keep a leading space,
            // so the matches include that space. For "维修工, 项目经理" the split gives "维修工" and "
            // 项目经理", and the second becomes positionName.
            String[] split = receptionUser.getRoleNames().split(",");
            for (String sp : split) {
                if (TextUtils.equals(" 分公司经理", sp) || TextUtils.equals(" 项目经理", sp) || TextUtils.equals(" 客服", sp) || TextUtils.equals(" 小区经理", sp)) {
                    positionName = sp;
                    break;
                }
            }
            // If none of the listed roles match, the last role is used. For "客服" alone there is no
            // leading space, so nothing matches and the single entry "客服" is taken.
            if (TextUtils.isEmpty(positionName)) {
                positionName = split[split.length - 1];
            }
        }

        if (TextUtils.isEmpty(bean.getRepairClassName())) {
            ll_repair_type.setVisibility(View.GONE);
        } else {
            repairRecordClass.setText(bean.getRepairClassName()); //维修类型
        }

        userPhone = bean.getTelphone();//联系电话
        createDate = bean.getCreateDate();
        // The bespeak date serves as the acceptance time shown on the accepted step and in
        // receptionDate.
        receptDate = bean.getBespeakDate();

        //第二步：添加接单流程
        RepairFlowItem complainFLowItemJieDan = new RepairFlowItem();
        complainFLowItemJieDan.setOperationName(receptName);
        complainFLowItemJieDan.setOperatingDate(receptDate);
        complainFLowItemJieDan.setPositionName(positionName);
        complainFLowItemJieDan.setNodeName("已接单");
        // Without a reception user, receptName stays null and no accepted step is added.
        if (receptName != null)
            mComplainFlowItems_bak.add(complainFLowItemJieDan);
        if (!TextUtils.isEmpty(bean.getRemarks())) {
            close_reason.setText(bean.getRemarks());//接单输入的备注
        } else {
            llReceptionReason.setVisibility(View.GONE);
        }

        content = bean.getContents();//报修内容
        status = bean.getStatus();

        if (!TextUtils.isEmpty(bean.getVoiceFile())) {
            // The voice file path is appended to Constants.imgbase and routed through the app's
            // proxy, which returns the URL that gets played.
            playpath = MyApp.getInstance().getProxy(this).getProxyUrl(Constants.imgbase + bean.getVoiceFile());
            // Playback is prepared on the main thread 500 ms later, and retried every 500 ms until
            // musicController is assigned in onServiceConnected.
            mHandler.sendEmptyMessageDelayed(1, 500);

        } else {
            // With no voice file the play widget is hidden, so its click case is normally
            // unreachable.
            if (myRecord != null) {
                myRecord.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Must run after initIntent, since it reads type, content, status and the names set there. It
     * fills the text and image views and appends the repaired and appraised steps to the local
     * timeline.
     */
    private void fillData() {
        complainRecordStatus.setText(bean.getStatusName());
        // Only statuses 1030 and 0 set the reminder label on the header button; any other status
        // leaves the button's text as the layout defines it.
        if (status == 1030) {
            includeHeadRight.setText("短信催办");
        } else if (status == 0) {
            includeHeadRight.setText("短信催办");
        }
        // Type "1" shows the repair part name; any other value shows the fixed label 公用部位.
        if (type.equals("1")) {
            complainTypeName.setText(bean.getRepairPartName());
        } else {
            complainTypeName.setText("公用部位");
        }
        complainRecordContent.setText(content);
        itemCreateDate.setText(createDate);
        complainCompanyName.setText(companyName + "/" + projectName);
        complainRecordRemarks.setText(remarks);
        // Reception text appears only when initIntent found a reception user. positionName here is
        // still the reception user's role, because the repair block below has not yet overwritten
        // it.
        if (receptName != null) {
            receptionName.setText(receptName + "(" + positionName + " )");
            receptionDate.setText(receptDate);
        }
        String bxusername = "报修人:" + userName;
        complainUserName.setText(bxusername);
        complainUserPhone.setText("电话:" + userPhone);

        List<String> imgList = new ArrayList<>();
        String attachFile = bean.getAttachFile();
        if (!TextUtils.isEmpty(attachFile)) {
            // Entries are split on semicolons and used unchanged, with no base URL added, unlike
            // showRecycleImgs. String.split drops trailing empty strings, so "a.jpg;b.jpg;" yields
            // two images.
            String[] split = attachFile.split(";");
            for (int i = 0; i < split.length; i++) {
                String s = split[i];
                imgList.add(s);
                LogUtils.w(s);
            }
        }
        // Voucher images use a two-column grid. With none, the adapter is cleared and the list
        // hidden.
        if (imgList.size() > 0) {//报修凭证
            MyAdapter adapter = new MyAdapter(imgList, mContext);
            recyclerViewComplain.setVisibility(View.VISIBLE);
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
            recyclerViewComplain.setLayoutManager(layoutManager);
            recyclerViewComplain.setItemViewCacheSize(3);//预加载
            recyclerViewComplain.setHasFixedSize(true);
            recyclerViewComplain.setAdapter(adapter);
        } else {
            recyclerViewComplain.setAdapter(null);
            recyclerViewComplain.setVisibility(View.GONE);
        }

        // Only the first bill in the list is shown and added to the timeline.
        if (bean.getBillList() != null && bean.getBillList().size() > 0) { //添加维修信息关于完修部分
            repairBill = bean.getBillList().get(0);
            String roleNames = repairBill.getOperateUser().getRoleNames();
            String[] split = roleNames.split(",");
            // Overwrites positionName with the repairer's last role, for example "维修工,组长" gives
            // "组长". Reception text set earlier in this method keeps the older value.
            positionName = split[split.length - 1];

            // Empty only when roleNames is "", because split then returns one empty entry. In that
            // case the label falls back to 维修工.
            if (TextUtils.isEmpty(positionName)) {
                repairUserName.setText(repairBill.getOperateUser().getName() + "(维修工)");
            } else {
                repairUserName.setText(repairBill.getOperateUser().getName() + "(" + positionName + ")");
            }
            startRepairTime.setText(TimeUtil.getDateMillsWithLong(repairBill.getOperateBeforeDate()));
            endRepairTime.setText(TimeUtil.getDateMillsWithLong(repairBill.getOperateAfterDate()));
            repairDate.setText(TimeUtil.getDateMillsWithLong(repairBill.getOperateAfterDate()));
            repairDate.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(repairBill.getOperateRes())) {
                repairUserContents.setText(repairBill.getOperateRes());
            } else {
                repairUserContents.setText("无");
            }
            //第三步：添加完修流程
            RepairFlowItem repairFlowItem = new RepairFlowItem();
            repairFlowItem.setOperationName(repairBill.getOperateUser().getName());
            repairFlowItem.setPositionName("维修工");
            // The step's date is copied from the formatted start time just shown, not from the end
            // time. If that text is empty, the done section is hidden and the step is not added.
            repairFlowItem.setOperatingDate(startRepairTime.getText().toString());
            repairFlowItem.setNodeName("已维修");
            if (TextUtils.isEmpty(repairFlowItem.getOperatingDate())) {
                ll_repairimg_done.setVisibility(View.GONE);
            } else {
                mComplainFlowItems_bak.add(repairFlowItem);
            }

            //维修凭证---------------------------
            showRecycleImgs(repairBill.getOperateBeforeImg(), R.id.recyclerView_repair_before, 4);
            showRecycleImgs(repairBill.getOperateAfterImg(), R.id.recyclerView_repair_after, 4);


            // Appraisal images are loaded only when present; otherwise that list keeps its layout
            // visibility.
            if (!TextUtils.isEmpty(repairBill.getAppraiseImg())) {
                mRecyclerViewAppraise.setVisibility(View.VISIBLE);
                showRecycleImgs(repairBill.getAppraiseImg(), R.id.recyclerView_appraise_img, 4);
            }

            //第四步：添加评价流程
            if (repairBill.getAppraiseScore() != null) {
                //第四步：评价信息
                mShowRatingBar.setRating(repairBill.getAppraiseScore());
                appraiseTime.setText(bean.getUpdateDate());
                RepairFlowItem appraiseFlowItem = new RepairFlowItem();
                appraiseFlowItem.setOperationName(repairBill.getAppraiseName());
                appraiseFlowItem.setPositionName("报修人");
                appraiseFlowItem.setOperatingDate(bean.getUpdateDate());
                // Copies the request status into the step's sort field. The score is turned into a
                // string by concatenating it with "".
                appraiseFlowItem.setNodeSort(bean.getStatus());
                appraiseFlowItem.setNodeName("已评价");
                appraiseFlowItem.setAppraiseScore(repairBill.getAppraiseScore() + "");
                appraiseFlowItem.setAppraise(repairBill.getAppraise());
                mComplainFlowItems_bak.add(appraiseFlowItem);

            } else {
                // Without a score, the rating bar and its count label are hidden, and only the
                // appraisal text below is set.
                mShowRatingBar.setVisibility(View.GONE);
                evaluateNum.setVisibility(View.GONE);

            }
            complainAppraiseContents.setText(repairBill.getAppraise());


        } else {//维修信息为空，隐藏
            ll_repairimg_done.setVisibility(View.GONE);
        }

    }

    /**
     * Builds a new adapter over whatever list mComplainFlowItems points to at call time. It must
     * run after getFlowItems replaces that reference, or the adapter would show the old list.
     */
    private void initRcyclerView() {
        complaintStatusAdapter = new RepairStatusAdapter(R.layout.item_complaint_status, this.mComplainFlowItems);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        complaintStatusAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(complaintStatusAdapter);
        // Nested scrolling is turned off so the timeline scrolls with the outer MyScrollView
        // instead of on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        complaintStatusAdapter.setStatus(status);

    }

    @Override
    protected void initData() {
        initIntent();
        fillData();
        getFlowItems();
    }

    @Override
    protected void initListen() {

    }

    @OnClick({R.id.include_head_goback, R.id.include_head_right, R.id.record_play_detailnew})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                finish();
                // Runs the exit animation after finish so it applies to this activity's departure.
                backOutAnimation();
                break;
            case R.id.include_head_right:
                // The reminder request is sent only if the user confirms the dialog.
                MyDialog.getDefault().showDialog(mContext, null, "您确定要短信催办吗？", null, null, true, new MyDialog.ClickListener() {
                    @Override
                    public void doWork(boolean isSure) {
                        if (isSure) {
                            notifySms();
                        }
                    }
                });
                break;
            case R.id.record_play_detailnew:
                // The first tap clears the unread dot that onPrepared showed.
                if (myRecordUnread.getVisibility() == View.VISIBLE) {
                    myRecordUnread.setVisibility(View.GONE);
                }
                // Before the player service is bound a tap does nothing.
                if (musicController == null) {
                    break;
                }
                // Works as a toggle: it plays when a path exists and nothing is playing, and in
                // every other case it stops, including when playpath is empty.
                if (!TextUtils.isEmpty(playpath) && !musicController.isPlaying()) {
                    musicController.playMusic();
                } else {
                    musicController.stopMusic();
                }
                break;
        }
    }

    /**
     * Created during field initialisation on the main thread, so messages are handled on that
     * thread and can touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg == null) return;
            switch (msg.what) {
                // Message 1 polls every 500 ms until the binder arrives, then hands the proxied
                // URL to the service.
                case 1:
                    if (musicController == null) {
                        sendEmptyMessageDelayed(1, 500);
                        return;
                    }
                    musicController.playRandomMusic(playpath, new OnNetworkMusicPreparedListener() {
                        @Override
                        public void onPrepared() {
                            // The play widget and unread dot appear only once the audio is
                            // prepared.
                            myRecord.setVisibility(View.VISIBLE);
                            myRecordUnread.setVisibility(View.VISIBLE);
                            int duration = musicController.getMusicDuration();
                            DecimalFormat decimalFormat = new DecimalFormat("00");
                            // The quotient and remainder of duration by 1000 are shown around the
                            // ″ mark. For example, 12345 becomes 12″345, and 5000 becomes 05″0
                            // because only the first part is zero-padded to two digits.
                            int ms = duration / 1000;
                            int ss = duration % 1000;
                            myRecordTime.setText(decimalFormat.format(ms) + "″" + String.valueOf(ss));
                        }

                        @Override
                        public void onError() {
                            if (myRecord != null) {
                                // If preparation fails, the play widget is hidden.
                                myRecord.setVisibility(View.GONE);
                            }
                        }
                    });
                    break;
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkHttpUtils.getInstance().cancelTag(this);
        //解注册
        EventBus.getDefault().unregister(this);
        unbindService(serviceConnection);
        mHandler.removeCallbacksAndMessages(null);
    }


    //短信催办
    private void notifySms() {
        // Credentials come from SPUtils under "username" and "accessKey" and are posted with the
        // repair id.
        String username = SPUtils.getString("username", "");
        String password = SPUtils.getString("accessKey", "");
        boolean isNetConnected = RxNetUtils.isAvailable(AllRepairDetilNewActivity.this);
        // With no network the method returns without any message to the user.
        if (isNetConnected) {
            showPDialog();
            OkHttpUtils.post().url(Constants.repair_notifyDoRepair)
                    .tag(this)
                    .addParams("username", username)
                    .addParams("accessKey", password)
                    .addParams("repairId", bean.getId())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            hidePDialog();
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(String string, int id) {
                            LogUtils.w(string);
                            hidePDialog();
                            // Codes 0, 1 and 2 all show the server's resMsg; any other code, or a
                            // body that is not valid JSON, shows nothing.
                            if (!TextUtils.isEmpty(string)) {
                                if (BaseActivity.isGoodJson(string)) {
                                    JSONObject statusJson = JSON.parseObject(string);
                                    String resCode = statusJson.getString("resCode");
                                    String resMsg = statusJson.getString("resMsg");
                                    if ("0".equals(resCode)) {
                                        showToast(resMsg);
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


    //初始化流程数据
    private void getFlowItems() {
        // Runs only when the network is available; otherwise no timeline is shown at all.
        boolean isNetConnected = RxNetUtils.isAvailable(AllRepairDetilNewActivity.this);
        if (isNetConnected) {
            showPDialog();
            String username = SPUtils.getString("username", "");
            String password = SPUtils.getString("accessKey", "");
            OkHttpUtils.post().url(Constants.repair_getFlowItems)
                    .tag(this)
                    .addParams("username", username)
                    .addParams("accessKey", password)
                    .addParams("repairId", bean.getId())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            hidePDialog();
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(String string, int id) {
                            LogUtils.w(string);
                            hidePDialog();
                            if (!TextUtils.isEmpty(string)) {
                                if (BaseActivity.isGoodJson(string)) {
                                    JSONObject statusJson = JSON.parseObject(string);
                                    String resCode = statusJson.getString("resCode");
                                    String resMsg = statusJson.getString("resMsg");
                                    if ("0".equals(resCode)) {
                                        String obj_str = statusJson.getString("obj");
                                        if (!TextUtils.isEmpty(obj_str)) {
                                            // Clears the old list and then replaces the reference
                                            // with the parsed list. initRcyclerView runs
                                            // afterwards so the new adapter holds the parsed list.
                                            mComplainFlowItems.clear();
                                            mComplainFlowItems = (ArrayList<RepairFlowItem>) JSON.parseArray(obj_str, RepairFlowItem.class);
                                            initRcyclerView();
                                            complaintStatusAdapter.setDataSize(mComplainFlowItems.size());
                                            complaintStatusAdapter.notifyDataSetChanged();
                                        } else {
                                            //服务端无流程数据时使用本地拼装的流程
                                            mComplainFlowItems.addAll(mComplainFlowItems_bak);
                                            // The local list is reversed so the newest step comes
                                            // first; for example, 待处理, 已接单, 已维修 becomes 已维修, 已接单,
                                            // 待处理. If no local step was built, no adapter is
                                            // created.
                                            if (mComplainFlowItems.size() > 0) {
                                                Collections.reverse(mComplainFlowItems);
                                                initRcyclerView();
                                                complaintStatusAdapter.setDataSize(mComplainFlowItems.size());
                                                complaintStatusAdapter.notifyDataSetChanged();
                                            }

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


    //complain适配器
    private static class MyAdapter extends RecyclerView.Adapter<MyAdapter.GridViewHolder> {

        private List<String> imgLists;
        private Context context;

        public MyAdapter(List<String> imgLists, Context context) {
            this.imgLists = imgLists;
            this.context = context;
        }

        @Override
        public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_image_complain, parent, false);
            return new GridViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(final GridViewHolder holder, final int position) {
            // The entry is loaded exactly as stored in the attachment string.
            String picUrl = imgLists.get(position);
            GlideLoadUtils.getInstance().loadImgSquare(context, picUrl, holder.imageview);
            holder.imageview.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(final View v) {
                    // The thumbnail's drawing cache supplies the bitmap for the scale-up
                    // transition into the full-size viewer.
                    holder.imageview.setDrawingCacheEnabled(true);//开启view的缓存bitmap功能
                    Bitmap cacheBitmap = holder.imageview.getDrawingCache();
                    ActivityOptionsCompatICS options = ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(holder.imageview, cacheBitmap, 0, 0);
                    // Opens the viewer on the whole list, starting at the holder's current adapter
                    // position rather than the position captured when the view was bound.
                    Intent showOriginPicIntent = ShowOriginPicActivity.getPageIntent((Activity) context, (ArrayList<String>) imgLists, holder.getAdapterPosition(), "");
                    ActivityCompatICS.startActivity((Activity) context, showOriginPicIntent, options.toBundle());
                }
            });
        }


        @Override
        public int getItemCount() {
            // A null list counts as zero items.
            return imgLists == null ? 0 : imgLists.size();
        }

        public class GridViewHolder extends RecyclerView.ViewHolder {
            private ImageView imageview;

            public GridViewHolder(View view) {
                super(view);
                imageview = (ImageView) view.findViewById(R.id.imageView);
            }
        }
    }

    //维修、评价图片适配器
    private static class MyAdapter1 extends BaseQuickAdapter<String, BaseViewHolder> {
        public MyAdapter1(int layoutResId, List<String> datas) {
            super(layoutResId, datas);
        }

        @Override
        protected void convert(BaseViewHolder holder, String path) {
            ImageView img = holder.getView(R.id.iv_img3);
            GlideLoadUtils.getInstance().loadImgSquare(mContext, path, img);
        }

    }

    //展示维修和评价图片
    private void showRecycleImgs(String imgUrl, int recycleViewId, final int spanCount) {
        String imgs;
        final ArrayList<String> imgData_imgs = new ArrayList<>();
        if (!TextUtils.isEmpty(imgUrl)) {
            imgs = imgUrl;
            String[] split = imgs.split(";");
            // Only a span of 2 caps the count. For "a;b;c", span 2 gives 2 images and span 4 gives
            // all 3.
            int count = spanCount == 2 ? (split.length > 2 ? 2 : split.length) : split.length;
            for (int i = 0; i < count; i++) {
                String bitmapUrl;
                if (split[i].startsWith("http")) {
                    bitmapUrl = split[i];
                } else {
                    bitmapUrl = Constants.imgbase + "/upload/images/" + split[i];
                }
                imgData_imgs.add(bitmapUrl);
                LogUtils.w(bitmapUrl);
            }

            MyAdapter1 adapter = new MyAdapter1(R.layout.item_grid_list, imgData_imgs);
            // The grid is looked up by id at call time; this local variable hides the timeline
            // field of the same name.
            RecyclerView mRecyclerView = (RecyclerView) findViewById(recycleViewId);
            mRecyclerView.setVisibility(View.VISIBLE);
            mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, spanCount));
            mRecyclerView.setNestedScrollingEnabled(false);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The tap is ignored when Constants.antiShakeUtil.check returns true for this
                    // view's id.
                    if (Constants.antiShakeUtil.check(view.getId())) return;
                    view.setDrawingCacheEnabled(true);//开启view的缓存bitmap功能
                    Bitmap cacheBitmap = view.getDrawingCache();
                    ActivityOptionsCompatICS options = ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(view, cacheBitmap, 0, 0);
                    // Opens the full-size viewer on every built URL, starting at the tapped
                    // position.
                    Intent showOriginPicIntent = ShowOriginPicActivity.getPageIntent(mContext, imgData_imgs, position, "");
                    ActivityCompatICS.startActivity(mContext, showOriginPicIntent, options.toBundle());
                }
            });
        }
    }
}
