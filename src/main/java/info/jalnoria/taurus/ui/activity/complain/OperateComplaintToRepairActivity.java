/*
 * Turns a complaint, received as a serialized extra, into a repair order: the operator picks a
 * repair class, part and type, adds up to four photos, writes a reason and submits. initView fills
 * the read-only fields from the extra, builds the editable photo grid and schedules voice playback
 * through a bound player service. initData fires four independent POST requests that fill the two
 * dictionary lists, refresh entity and load mComplaintCirInfo, which submission requires.
 * Submitting runs onViewClicked's checks, then either uploadSinglePic, which calls turnout once
 * the upload returns a path, or turnout directly. The request methods all read entity.getId() or
 * the lists filled here, so initView must have set entity before initData's requests are built.
 */
package info.jalnoria.taurus.ui.activity.complain;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.suke.widget.SwitchButton;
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
import info.jalnoria.taurus.entity.complain.ComplaintCirInfo;
import info.jalnoria.taurus.entity.complain.ComplaintTodoEntity;
import info.jalnoria.taurus.entity.customerservice.inspection.Inspectiondict;
import info.jalnoria.taurus.service.MusicPlayService;
import info.jalnoria.taurus.service.OnNetworkMusicPreparedListener;
import info.jalnoria.taurus.ui.activity.showPicPop.ShowOriginPicActivity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.glide.GlideLoadUtils;
import info.jalnoria.taurus.utils.imgpicker.ImgPickerInitUtil;
import info.jalnoria.taurus.utils.json_util.GsonUtil;
import info.jalnoria.taurus.widget.mydialog.PermissionTipsDialog;
import info.jalnoria.taurus.widget.wxphotopick.ImagePickerWithDeleteAdapter;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 描述：投诉转报修
 */

public class OperateComplaintToRepairActivity extends SwipeBackBaseActivity {
    /**
     * Request codes for the image picker and its preview, one select/preview pair per photo group;
     * onActivityResult tells the groups apart by these values.
     */
    public static final int REQUEST_CODE_SELECT_before = 100;
    public static final int REQUEST_CODE_PREVIEW_before = 101;
    public static final int REQUEST_CODE_SELECT_ing = 102;
    public static final int REQUEST_CODE_PREVIEW_ing = 103;
    public static final int REQUEST_CODE_SELECT_after = 104;
    public static final int REQUEST_CODE_PREVIEW_after = 105;
    //网格适配器中默认的"+"图标索引为-1
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Shared cap for the picker: passed to ImgPickerInitUtil, to the grid adapter and used to
     * compute how many more images may be chosen, e.g. 4 minus 1 already chosen leaves 3.
     */
    private int maxImgCount = 4;               //图片最大数量
    @BindView(R.id.include_head_goback)
    LinearLayout includeHeadGoback;
    @BindView(R.id.include_head_title)
    TextView includeHeadTitle;
    @BindView(R.id.include_head_right)
    TextView includeHeadRight;
    @BindView(R.id.include_head_progress)
    TextView includeHeadProgress;
    @BindView(R.id.repair_recyclerView)
    RecyclerView repairRecyclerView;
    @BindView(R.id.recyclerView_repair_before)
    RecyclerView mRecyclerViewBefore;
    @BindView(R.id.ll_repairtype)
    LinearLayout llRepairtype;
    @BindView(R.id.ll_repairt_part)
    LinearLayout llRepairtPart;
    @BindView(R.id.orepair_et)
    AutoCompleteTextView mEt_ps;
    @BindView(R.id.repair_reaseons)
    TextView repairReaseons;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.orepair_turnout)
    Button orepairTurnout;
    @BindView(R.id.record_play_complaint)
    FrameLayout myRecord;
    @BindView(R.id.record_time_complaint)
    TextView myRecordTime;
    @BindView(R.id.record_unread_complaint)
    View myRecordUnread;
    @BindView(R.id.orepair_btn3)
    Button orepairBtn3;
    @BindView(R.id.orepair_submit)
    Button orepairSubmit;
    @BindView(R.id.et_roomname)
    TextView etRoomname;
    @BindView(R.id.switchButton)
    SwitchButton switchButton;
    @BindView(R.id.content1_tv_repairer)
    TextView content1TvRepairer;
    @BindView(R.id.content1_tv_repair_time)
    TextView content1TvRepairTime;
    @BindView(R.id.content1_tv_receiver)
    TextView content1TvReceiver;
    @BindView(R.id.content1_tv_phone)
    TextView content1TvPhone;
    @BindView(R.id.content1_tv_phone2)
    TextView content1TvPhone2;
    @BindView(R.id.content1_tv_repair_time2)
    TextView content1TvRepairTime2;
    @BindView(R.id.content1_tv_typename)
    TextView content1TvTypename;
    @BindView(R.id.content1_tv_device_num)
    TextView content1TvDeviceNum;
    @BindView(R.id.content1_tv_type)
    TextView content1TvType;
    @BindView(R.id.feeTitle)
    TextView feeTitle;
    @BindView(R.id.fee_value)
    EditText feeValue;
    @BindView(R.id.complaint_class_ll)
    LinearLayout complaintClassLl;
    @BindView(R.id.fee_ll)
    LinearLayout feeLl;
    @BindView(R.id.relation_ll)
    LinearLayout relationLl;
    @BindView(R.id.startOrder_ll)
    LinearLayout startOrderLl;
    @BindView(R.id.img_done)
    ImageView imgDone;
    @BindView(R.id.content1_tv_class)
    TextView content1TvClass;
    @BindView(R.id.img_downImg)
    ImageView imgDownImg;
    @BindView(R.id.img_downImg1)
    ImageView imgDownImg1;
    @BindView(R.id.img_downImg2)
    ImageView imgDownImg2;
    /**
     * Receives the player binder once bindService completes; until then musicController stays
     * null, which the handler and the play button both check for. onServiceDisconnected leaves the
     * last binder in place.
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
     * Null until onServiceConnected runs; binding is asynchronous, so it can still be null right
     * after initService returns.
     */
    private MusicPlayService.MyMusicPlayBinder musicController;
    private   Drawable drawable_green;
    private   int color_red;
    private   int color_black;
    private   int color_green;
    /**
     * Starts as the "entity" extra and is replaced by getDetail when the server returns details;
     * turnout reads the id, contents and attachFile from whichever copy is current at submit time.
     */
    private ComplaintTodoEntity entity;
    private List<String> imgUrlList = new ArrayList<>();
    private boolean isRepairing;
    /**
     * Server path of the uploaded photos; stays empty when no photos were chosen and is sent as
     * transferAnnex.
     */
    private String beforeResultImgPath = "";
    private String afterResultImgPath = "";
    private ComplaintStatusAdapter complaintStatusAdapter;

    private ImagePickerWithDeleteAdapter adapter_before, adapter_ing, adapter_after, adapter_perimgs;
    /**
     * ImageItems shown in the before grid; kept index-aligned with imgData_before, which holds the
     * compressed file paths for the same images.
     */
    private ArrayList<ImageItem> selImageList_before; //当前选择的所有图片
    private ArrayList<ImageItem> selImageList_ing;
    private ArrayList<ImageItem> selImageList_after;
    private ArrayList<ImageItem> selImageList_perimgs;


    /**
     * Repair-part dictionary filled by getDeviceDicList; backs the part dialog. Entries are
     * appended, so each successful response adds to the list.
     */
    private ArrayList<Inspectiondict> repairDictlist = new ArrayList<>();
    /**
     * Complaint-class dictionary filled by getDicList; backs the class dialog and decides whether
     * that dialog opens at all.
     */
    private ArrayList<Inspectiondict> dictlist = new ArrayList<>();
    /**
     * Selected dictionary values; an empty string means not chosen yet and makes submit refuse.
     * repairType stores the dialog index as text, so the first option gives "0" and the second
     * "1".
     */
    private String complaintClass = "";
    private String repairDevice = "";
    private String repairType = "";
    /**
     * Circulation details loaded by circulaction; null blocks submission, and turnout reads the
     * room id, office id, repair user and telephone from it.
     */
    private ComplaintCirInfo mComplaintCirInfo;

    /**
     * 开启服务和绑定服务的代码相同（开启不能少，但是可以重复开启一个服务不会开启多次）
     */
    private void initService() {
        // The same intent is used for start and bind so both reach one service; the started state
        // keeps it alive independent of this binding, and the binder arrives later through
        // serviceConnection.
        final Intent myintent = new Intent(OperateComplaintToRepairActivity.this, MusicPlayService.class);
        startService(myintent);
        bindService(myintent, serviceConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_operate_complaint_to_repair);
    }

    @Override
    protected void initView() {
        initService();
        includeHeadTitle.setText("投诉转报修");
        // Configures the shared image picker singleton with the same four-image cap the grid uses.
        ImgPickerInitUtil.init(maxImgCount, false);
        initColor();
        // The caller must supply a ComplaintTodoEntity under the key "entity"; every following
        // line dereferences it.
        Bundle bundle = getIntent().getExtras();
        //转报修信息
        entity = (ComplaintTodoEntity) bundle.getSerializable("entity");
        // No attachment string means there are no complaint images to show, so the empty
        // placeholder text is revealed.
        if(TextUtils.isEmpty(entity.getAttachFile())) {
            emptyText.setVisibility(View.VISIBLE);
        }
        //发起人
        String complaintName = entity.getComplaintName();

        content1TvRepairer.setText(complaintName);
        //联系电话
        String telphone = entity.getTelphone();
        content1TvPhone2.setText(telphone);
        //房间信息
        String roomName = entity.getRoomName();
        etRoomname.setText(roomName);
        //发起时间
        content1TvRepairTime.setText(entity.getComplaintDate());
        if(entity.getReceptionUser() != null) {
            //接待人
            entity.getReceptionUser().getName();
        }

        //投诉内容
        repairReaseons.setText(entity.getContents());

        //投诉附件播放
        if (!TextUtils.isEmpty(entity.getVoiceFile())) {
           // The voice URL is the image base plus the stored file path, passed through the app's
           // getProxy(...).getProxyUrl; message 1 after 500 ms starts the handler, which waits for
           // the service binding before preparing playback.
           playpath = MyApp.getInstance().getProxy(this).getProxyUrl(Constants.imgbase+entity.getVoiceFile());
            mHandler.sendEmptyMessageDelayed(1, 500);
        } else {
            // With no voice file the playback frame is hidden and the handler is never started.
            if(myRecord != null) {
                myRecord.setVisibility(View.GONE);
            }
        }

        String line = entity.getContents();//描述

        int status = entity.getStatus();
        // Passing an empty string takes the editable branch of initRecyclerView_before, so this
        // grid collects new photos instead of showing server images.
        initRecyclerView_before("");

    }

    /**
     * 初始化颜色
     */
    private void initColor() {
        // Colours and the green dot are resolved once from resources and kept in fields.
        this.color_black = getResources().getColor(R.color.text_color_black);
        this.color_red = getResources().getColor(R.color.text_color_red);
        this.color_green = getResources().getColor(R.color.green_point);

        this.drawable_green = getResources().getDrawable(R.drawable.point_green);
    }

    /**
     * Opens the full-size viewer at the first URL when the list is non-empty; any exception, such
     * as a null list, is logged instead of propagated.
     */
    private void showTransferee(ArrayList<String> urls) {
        try {
            LogUtils.i("查看的大小：" + urls.size());
            if (urls.size() > 0) {
                ShowOriginPicActivity.navigateTo(mContext, urls, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("可能空指针。。。");
        }

    }

    /**
     * 上传图片，成功后转报修
     */
    private void uploadSinglePic(final ArrayList<ImageItem> imgsList, final int code) {
        // When the network is unavailable nothing is sent and no message is shown. Each selected
        // image is compressed with CompressHelper and the compressed file is added under the same
        // part name "signPhoto", so the server receives one multipart file field per image.
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            final String username = SPUtils.getString("username", "");
            final String accessKey = SPUtils.getString("accessKey", "");
            String url = Constants.upload_pic;
            PostFormBuilder builder = OkHttpUtils.post().url(url);
            for (int i = 0; i < imgsList.size(); i++) {
                String path = imgsList.get(i).path;
                File file = new File(path);
                File file_comp = CompressHelper.getDefault(this).compressToFile(file);

                String absolutePath = file_comp.getAbsolutePath();
                builder.addFile("signPhoto", absolutePath, new File(absolutePath));
            }
            // Credentials come from SPUtils with "" as the default when absent.
            builder.addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // On a transport failure the dialog is hidden and turnout is not
                            // reached, so the transfer is not sent.
                            hidePDialog();
                            LogUtils.e(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            // The body is parsed into ResultPicEntity; obj carries photoPath and
                            // successCount, which stay "" when obj is null.
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                ResultPicEntity resultPicEntity =
                                        GsonUtil.GsonToBean(response, ResultPicEntity.class);
                                String resCode = resultPicEntity.getResCode();
                                String resMsg = resultPicEntity.getResMsg();
                                String path = "";
                                String successCount = "";
                                ResultPicEntity.NumBean obj = resultPicEntity.getObj();
                                if (obj != null) {
                                    path = obj.getPhotoPath();
                                    successCount = obj.getSuccessCount();
                                }
                                // On resCode "0" the path is stored and, if non-empty, turnout is
                                // chained. successCount is then compared as text with the list
                                // size: with 3 images and successCount "2" the partial-failure
                                // toast appears; "0" skips the comparison.
                                if ("0".equals(resCode)) {
                                    beforeResultImgPath = path;
                                    if(!TextUtils.isEmpty(path)) {
                                        turnout();
                                    }
                                    if (!"0".equals(successCount)) {
                                        if (!successCount.equals(imgsList.size() + "")) {
                                            showToast("其中有图片上传失败！");
                                            hidePDialog();
                                        }
                                    }

                                } else {
                                    // Any other resCode hides the dialog and shows the server's
                                    // message; turnout is not called.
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


    @Override
    protected void initData() {
        getDicList();
        getDeviceDicList();
        getDetail();//获取投诉基本信息
        circulaction();

    }

    @Override
    protected void initListen() {

    }



    /**
     * Sends repairUserId only when the server supplied one and the switch is on; otherwise "" is
     * sent. A null repair user id is normalised to "" on mComplaintCirInfo itself. Callers must
     * have confirmed mComplaintCirInfo is non-null, and its room and office are dereferenced
     * below.
     */
    private void turnout() {
        String repairUserId = "";
        if(mComplaintCirInfo.getRepairUserId() == null) {
            mComplaintCirInfo.setRepairUserId("");
        } else {
            boolean checked = switchButton.isChecked();
            if(checked) {
                repairUserId = mComplaintCirInfo.getRepairUserId();
            }
        }
        if (RxNetUtils.isAvailable(this)) {
            showPDialog();

            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            // Form fields combine entity, mComplaintCirInfo, the three dialog selections, the
            // typed reason and the uploaded photo path; a null attachFile is sent as "".
            OkHttpUtils.post()
                    .url(Constants.complain_toRepair)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("complaintId", entity.getId())
                    .addParams("room.roomName", etRoomname.getText().toString())//房间名称
                    .addParams("room.id", mComplaintCirInfo.getRoom().getId())//房间ID
                    .addParams("repairUserId", repairUserId)
                    .addParams("repairUserName",mComplaintCirInfo.getRepairUserName())
                    .addParams("office.id",mComplaintCirInfo.getOffice().getId()) //所属部门
                    .addParams("telphone", mComplaintCirInfo.getTelphone()) //联系电话
                    .addParams("contents",entity.getContents()) //投诉内容
                    .addParams("repairClass", complaintClass) //报修分类
                    .addParams("repairType", repairType) //报修类型
                    .addParams("repairPart", repairDevice) //报修部位
                    .addParams("transferReason", mEt_ps.getText().toString())//转报修原因
                    .addParams("transferAnnex", beforeResultImgPath
                    )//转报修附件
                    .addParams("attachFile",entity.getAttachFile() != null ? entity.getAttachFile():"")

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
                                // resCode "0" means the transfer succeeded and the screen closes;
                                // "2" shows the server's message; "1" and any other code only hide
                                // the dialog.
                                if ("0".equals(resCode)) {
                                    showToast("流转成功");
                                    finish();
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
     * Loads the circulation details for this complaint; fastjson maps the "obj" JSON into
     * ComplaintCirInfo. If the call fails, returns another code or an empty obj, mComplaintCirInfo
     * stays null and submit is refused.
     */
    private void circulaction() {
        if (RxNetUtils.isAvailable(this)) {
            showPDialog();

            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            OkHttpUtils.post()
                    .url(Constants.complain_circulation)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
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
                                if ("0".equals(resCode)) {
                                    String obj = jsonObject.getString("obj");
                                    if (!TextUtils.isEmpty(obj)) {
                                       mComplaintCirInfo = JSON.parseObject(obj, ComplaintCirInfo.class);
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
     * Replaces entity with the server's copy on resCode "0"; the text views filled in initView are
     * not refreshed, but turnout uses the new object's fields.
     */
    private void getDetail() {
        if (RxNetUtils.isAvailable(this)) {
            showPDialog();

            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            OkHttpUtils.post()
                    .url(Constants.complain_get)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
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
                                if ("0".equals(resCode)) {
                                    String obj = jsonObject.getString("obj");
                                    if (!TextUtils.isEmpty(obj)) {
                                        entity = JSON.parseObject(obj,ComplaintTodoEntity.class);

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
     * Fetches the "repair_part" dictionary; only dictType is posted, no credentials. Results are
     * appended to repairDictlist, which the part dialog reads when opened.
     */
    private void getDeviceDicList() {
        if (RxNetUtils.isAvailable(this)) {
            OkHttpUtils.post()
                    .url(Constants.customerService_inspection_process_getDicList)
                    .addParams("dictType", "repair_part")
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
                                if ("0".equals(resCode)) {
                                    String obj = jsonObject.getString("obj");
                                    if (!TextUtils.isEmpty(obj)) {
                                        List<Inspectiondict> list = JSON.parseArray(obj, Inspectiondict.class);
                                        repairDictlist.addAll(list);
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
     * Same request with dictType "complaint_class"; results are appended to dictlist, and until it
     * arrives the class dialog shows a toast instead.
     */
    private void getDicList() {
        if (RxNetUtils.isAvailable(this)) {
            OkHttpUtils.post()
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
                                if ("0".equals(resCode)) {
                                    String obj = jsonObject.getString("obj");
                                    if (!TextUtils.isEmpty(obj)) {
                                        List<Inspectiondict> list = JSON.parseArray(obj, Inspectiondict.class);
                                        dictlist.addAll(list);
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
     * ImagePicker.RESULT_CODE_ITEMS marks a return from picking and RESULT_CODE_BACK a return from
     * preview; the request code selects the photo group.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        ArrayList<ImageItem> images = null;
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT_before) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    for (ImageItem item : images) {
                        String path = item.path;
                        File file = new File(path);
                        File file_comp = CompressHelper.getDefault(this).compressToFile(file);

                        String absolutePath = file_comp.getAbsolutePath();
                        imgData_before.add(absolutePath);
                    }

                    selImageList_before.addAll(images);
                    adapter_before.setImages(selImageList_before);
                }
            }
            // For the ing and after groups only the first returned image is compressed and
            // recorded in the path list, while every returned ImageItem is added to the display
            // list.
            if (data != null && requestCode == REQUEST_CODE_SELECT_ing) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    String path = images.get(0).path;
                    File file = new File(path);
                    File file_comp = CompressHelper.getDefault(this).compressToFile(file);

                    String absolutePath = file_comp.getAbsolutePath();
                    imgData_ing.add(absolutePath);
                    selImageList_ing.addAll(images);
                    adapter_ing.setImages(selImageList_ing);
                }
            }
            if (data != null && requestCode == REQUEST_CODE_SELECT_after) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    String path = images.get(0).path;
                    File file = new File(path);
                    File file_comp = CompressHelper.getDefault(this).compressToFile(file);

                    String absolutePath = file_comp.getAbsolutePath();
                    imgData_after.add(absolutePath);
                    selImageList_after.addAll(images);
                    adapter_after.setImages(selImageList_after);
                }
            }

        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW_before) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    selImageList_before.clear();
                    selImageList_before.addAll(images);
                    adapter_before.setImages(selImageList_before);
                }
            }
            if (data != null && requestCode == REQUEST_CODE_PREVIEW_ing) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    selImageList_ing.clear();
                    selImageList_ing.addAll(images);
                    adapter_ing.setImages(selImageList_ing);
                }
            }
            if (data != null && requestCode == REQUEST_CODE_PREVIEW_after) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    selImageList_after.clear();
                    selImageList_after.addAll(images);
                    adapter_after.setImages(selImageList_after);
                }
            }
        }
    }
    @OnClick({R.id.include_head_goback, R.id.orepair_submit,
            R.id.img_downImg, R.id.img_downImg1, R.id.img_downImg2,
            R.id.content1_tv_class, R.id.content1_tv_device_num,
            R.id.content1_tv_type, R.id.record_play_complaint})
    public void onViewClicked(View view) {
        // Each case handles one bound view; the class, part and type dialogs also open from their
        // arrow images.
        switch (view.getId()) {
            case R.id.include_head_goback:
                OperateComplaintToRepairActivity.this.finish();
                break;
            case R.id.img_downImg:
            case R.id.content1_tv_class:

                // The dialog marks item 0 as checked but records nothing until an item is tapped;
                // the tapped index maps back into dictlist for both label and value.
                if(dictlist != null && dictlist.size() > 0) {
                    CharSequence[] items = new CharSequence[dictlist.size()];
                    for(int i=0;i < dictlist.size(); i++) {
                        items[i] = dictlist.get(i).getLabel();
                    }
                    new AlertDialog.Builder(mContext)
                            .setTitle("请选择报修分类")
                            .setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();// 将对话框关闭
                                    content1TvClass.setText(dictlist.get(whichButton).getLabel());
                                    complaintClass = dictlist.get(whichButton).getValue();
                                }
                            }).create().show();
                } else {
                    showToast("没有人员分配");
                }
                break;
            case R.id.content1_tv_device_num:
            case R.id.img_downImg1:
                // Labels are sized to repairDictlist; when that list is empty the dialog opens
                // with no items, so no part can be chosen.
                String[] repairDictlistLabels = new String[repairDictlist.size()];
                if(repairDictlist != null && repairDictlist.size() > 0) {
                    CharSequence[] items = new CharSequence[repairDictlist.size()];
                    for(int i=0;i < repairDictlist.size(); i++) {
                        repairDictlistLabels[i] = repairDictlist.get(i).getLabel();
                    }
                }
                new AlertDialog.Builder(mContext)
                        .setTitle("请选择报修部位")
                        .setSingleChoiceItems(repairDictlistLabels, 0, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();// 将对话框关闭
                                content1TvDeviceNum.setText(repairDictlist.get(whichButton).getLabel());
                                repairDevice = repairDictlist.get(whichButton).getValue();
                            }
                        }).create().show();
                break;

            case R.id.img_downImg2:
            case R.id.content1_tv_type:
                // Fixed type options; the chosen index, not the label, becomes repairType.
                final String items[] = {"公区部位", "自用部位"};
                new AlertDialog.Builder(mContext)
                        .setTitle("请选择报修类型")
                        .setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();// 将对话框关闭
                                content1TvType.setText(items[whichButton]);
                                repairType = whichButton + "";
                            }
                        }).create().show();
                break;
            case R.id.orepair_submit:
                // Checks run in order: reason text, the three selections, then circulation
                // details; the first failure shows a toast and stops.
                if(TextUtils.isEmpty(mEt_ps.getText().toString())) {
                    showToast("请填写转报修原因");
                    return;
                }
                if(!TextUtils.isEmpty(complaintClass) && !TextUtils.isEmpty(repairDevice) && !TextUtils.isEmpty(repairType))  {

                } else {
                    showToast("请填写相关信息");
                    return;
                }
                //状态
                if(mComplaintCirInfo == null){
                    showToast("线下投诉不能流转");
                    return;
                }
                //照片
                ArrayList<ImageItem> imgsList = selImageList_before;
                if(imgsList != null && imgsList.size() >0) {
                    uploadSinglePic(imgsList, 0);
                } else {
                    turnout();
                }

                break;
            case R.id.record_play_complaint:
                // The first tap clears the unread marker that onPrepared showed.
                if(myRecordUnread.getVisibility() == View.VISIBLE) {
                    myRecordUnread.setVisibility(View.GONE);
                }
                // Tapping toggles playback. It plays when a voice path exists and nothing is
                // playing; otherwise it stops. Before the player service is bound it does nothing.
                if(musicController == null) {
                    break;
                }
                if(!TextUtils.isEmpty(playpath) && !musicController.isPlaying()) {
                    musicController.playMusic();
                } else {
                    musicController.stopMusic();
                }

                break;
        }

    }

    /**
     * Voice URL set in initView; empty means the complaint has no recording.
     */
    private String playpath="";
    /**
     * Message 1 polls every 500 ms until the player binder exists, then asks the service to
     * prepare playpath; the prepared callback reveals the playback frame and its duration.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg == null)
                return;
            switch (msg.what) {
                case 1:
                    if (musicController == null) {
                        sendEmptyMessageDelayed(1, 500);
                        break;
                    }
                    musicController.playRandomMusic(playpath, new OnNetworkMusicPreparedListener() {
                        @Override
                        public void onPrepared() {
                            myRecord.setVisibility(View.VISIBLE);
                            myRecordUnread.setVisibility(View.VISIBLE);
                            // Duration is in milliseconds and split into seconds and a remainder:
                            // 12345 gives "12″345", and 5007 gives "05″7" because only the seconds
                            // are zero-padded.
                            int musicDuration = musicController.getMusicDuration();
                            DecimalFormat df = new DecimalFormat("00");
                            int second = musicDuration / 1000;
                            int milisecond = musicDuration % 1000;
                            myRecordTime.setText(df.format(second) + "″" + String.valueOf(milisecond));
                        }

                        @Override
                        public void onError() {
                            // If preparation fails the playback frame is hidden, so the play
                            // button cannot be reached.
                            if (myRecord != null) {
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
        // Unbinding releases this activity's connection, and removing pending messages stops the
        // 500 ms retry loop from touching the player after destruction.
        this.unbindService(serviceConnection);
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate populates the @BindView fields; they are null before this
        // call.
        ButterKnife.bind(this);
    }

    /**
     * 加载图片
     *
     * @param imgUrlList
     */
    private void initRecyclerView_before(String imgUrlList) {
        // A non-empty string is split on ";" and each name prefixed with the image base and
        // "/upload/images/", e.g. "a.jpg;b.jpg" yields two URLs shown read-only in a four-column
        // grid. An empty string builds the editable picker grid instead.
        ArrayList<String> demolist_imgs = new ArrayList<>();
        if (!TextUtils.isEmpty(imgUrlList)) {
            String[] pics = imgUrlList.split(";");
            for (int i = 0; i < pics.length; i++) {
                String imgurl = Constants.imgbase + "/upload/images/" + pics[i];
                demolist_imgs.add(imgurl);
                LogUtils.w(imgurl);
            }
            BaseQuickAdapter adapter = new MyAdapter(R.layout.item_grid_list, demolist_imgs);
            RecyclerView view = (RecyclerView) findViewById(R.id.recyclerView_repair_before);
            view.setVisibility(View.VISIBLE);
            view.setLayoutManager(new GridLayoutManager(mContext, 4));
            view.setNestedScrollingEnabled(false);
            view.setHasFixedSize(true);
            view.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // When Constants.antiShakeUtil.check reports true for this view id the tap is
                    // ignored.
                    if (Constants.antiShakeUtil.check(view.getId())) {
                        return;
                    }
                    // Enabling the drawing cache lets getDrawingCache supply the bitmap that the
                    // thumbnail scale-up animation starts from.
                    view.setDrawingCacheEnabled(true);
                    ActivityOptionsCompatICS options = ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(view, view.getDrawingCache(), 0, 0);
                    // The viewer receives the full URL list and the tapped position, so it opens
                    // on the chosen image.
                    Intent intent = ShowOriginPicActivity.getPageIntent(mContext, demolist_imgs, position, "");
                    ActivityCompatICS.startActivity(mContext, intent, options.toBundle());
                }
            });
        } else {
            RecyclerView repairRecyclerView_before = (RecyclerView) findViewById(R.id.recyclerView_repair_before);//维修前
            selImageList_before = new ArrayList<>();
            adapter_before = new ImagePickerWithDeleteAdapter(OperateComplaintToRepairActivity.this, selImageList_before, maxImgCount);
            repairRecyclerView_before.setLayoutManager(new GridLayoutManager(this, 4));
            repairRecyclerView_before.setHasFixedSize(true);
            repairRecyclerView_before.setAdapter(adapter_before);
            adapter_before.setOnItemChildViewClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemChildViewClickListener() {
                @Override
                public void onItemChildViewClick(View view, int position) {
                    // Deleting removes the same index from both lists to keep them aligned; the
                    // viewer below indexes imgData_before with grid positions.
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
                    // Any position other than the add tile views an existing photo, after the
                    // camera and storage permissions are granted under request code 200.
                    if (position != IMAGE_ITEM_ADD) {
                        //查看图片====================================================
                        AndPermission.with(mContext).requestCode(200).permission(PermissionsConfig.CAMERA, PermissionsConfig.STORAGE).rationale(new RationaleListener() {
                            @Override
                            public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                                PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                            }
                        }).callback(new PermissionListener() {
                            @Override
                            public void onSucceed(int requestCode, List<String> grantedPermissions) {
                                // Permissions are checked again after the grant callback; if they
                                // are still missing, the dialog that leads to settings is shown.
                                if (AndPermission.hasPermission(mContext, grantedPermissions)) {
                                    if (requestCode == 200) {
                                        ShowOriginPicActivity.navigateTo(mContext, imgData_before, position);
                                    }
                                } else {
                                    PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                }
                            }

                            @Override
                            public void onFailed(int requestCode, List<String> deniedPermissions) {
                                // A permanent denial leads to the settings dialog; an ordinary
                                // denial only shows a toast.
                                if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                                    PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                } else {
                                    showToast("拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                }
                            }
                        }).start();
                    } else {
                        //添加图片====================================================
                        AndPermission.with(mContext).requestCode(100).permission(
                                PermissionsConfig.CAMERA,
                                PermissionsConfig.STORAGE).rationale(new RationaleListener() {
                            @Override
                            public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                                PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                            }
                        }).callback(new PermissionListener() {
                            @Override
                            public void onSucceed(int requestCode, List<String> grantedPermissions) {
                                if (AndPermission.hasPermission(mContext, grantedPermissions)) {
                                    if (requestCode == 100) {
                                        // The picker limit is the remaining capacity, e.g. 4 - 3
                                        // chosen = 1, so the grid never exceeds maxImgCount.
                                        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList_before.size());
                                        Intent intent = new Intent(mContext, ImageGridActivity.class);
                                        intent.putExtra("TAKE", false); // 是否是直接打开相机
                                        startActivityForResult(intent, REQUEST_CODE_SELECT_before);
                                    }
                                } else {
                                    //跳转设置界面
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


    }

    /**
     * Compressed file paths per photo group; imgData_before is index-aligned with
     * selImageList_before and is what the viewer opens.
     */
    ArrayList<String> imgData_perimgs = new ArrayList<>();
    private ArrayList<ComplainFlowItem> mComplainFlowItems = new ArrayList<>();
    ArrayList<String> imgData_before = new ArrayList<>();
    ArrayList<String> imgData_ing = new ArrayList<>();
    ArrayList<String> imgData_after = new ArrayList<>();

    /**
     * Read-only grid adapter for server image URLs; each cell loads its URL into iv_img3 as a
     * square through GlideLoadUtils, using the adapter's own mContext.
     */
    private static class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MyAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView img = helper.getView(R.id.iv_img3);
            GlideLoadUtils.getInstance().loadImgSquare(mContext, item, img);

        }
    }


}
