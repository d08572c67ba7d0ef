/*
 * Shows one complaint handed in through the launching intent and lets the handler work it: read
 * its details, pick a complaint class, attach photos for the before, during and after stages,
 * write remarks, and then sign, transfer or complete it on the server. initView fills the detail
 * views from the ComplaintTodoEntity and sets up the before-stage photo grid. The start-repair and
 * end-repair taps reveal the later stages, and isRepairing makes end wait for start. Picked photos
 * come back through onActivityResult into a per-stage list of ImageItems and a parallel list of
 * compressed file paths. The submit button's label acts as the work state: it signs the item
 * first, then uploads any photos and posts the completion, which uses the upload's returned path
 * and the class that onEventRefresh copied into the shared entity.
 */
package info.jalnoria.taurus.ui.activity.complain;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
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
import info.jalnoria.taurus.config.PermissionsConfig;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.ResultPicEntity;
import info.jalnoria.taurus.entity.complain.ComplainFlowItem;
import info.jalnoria.taurus.entity.complain.ComplaintTodoEntity;
import info.jalnoria.taurus.entity.customerservice.inspection.Inspectiondict;
import info.jalnoria.taurus.event.Event_Chose_Complaint;
import info.jalnoria.taurus.event.Event_Refresh_Todo;
import info.jalnoria.taurus.ui.activity.showPicPop.ShowOriginPicActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.glide.GlideLoadUtils;
import info.jalnoria.taurus.utils.imgpicker.ImgPickerInitUtil;
import info.jalnoria.taurus.utils.json_util.GsonUtil;
import info.jalnoria.taurus.widget.CircleImageView;
import info.jalnoria.taurus.widget.mydialog.PermissionTipsDialog;
import info.jalnoria.taurus.widget.wxphotopick.ImagePickerWithDeleteAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen state lives in fields rather than in a model. Each photo stage has an adapter, a list of
 * picked ImageItems and a list of compressed paths. The button labels carry the workflow state,
 * and the entity object is both displayed and later sent back to the server.
 */
public class OperateComplaintDetilActivity extends SwipeBackBaseActivity {


    /**
     * Position value that the picker adapters report for the add tile; each item-click listener
     * compares against it to choose between opening the image picker and opening the full-screen
     * viewer.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * 请求选择和查看的RC
     */
    public static final int REQUEST_CODE_SELECT_before = 100;
    /**
     * The SELECT codes are handed to startActivityForResult and matched in onActivityResult
     * together with RESULT_CODE_ITEMS; the PREVIEW codes are matched there together with
     * RESULT_CODE_BACK and replace a stage's selection wholesale.
     */
    public static final int REQUEST_CODE_PREVIEW_before = 101;
    public static final int REQUEST_CODE_SELECT_ing = 102;
    public static final int REQUEST_CODE_PREVIEW_ing = 103;
    public static final int REQUEST_CODE_SELECT_after = 104;
    public static final int REQUEST_CODE_PREVIEW_after = 105;

    @BindView(R.id.img_downImg)
    ImageView imgDownImg;
    @BindView(R.id.img_done)
    ImageView imgDone;
    @BindView(R.id.my_avatar_img)
    CircleImageView myAvatarImg;
    @BindView(R.id.my_tv_name)
    TextView myTvName;
    @BindView(R.id.my_tv_department)
    TextView myTvDepartment;
    @BindView(R.id.my_tv_comment)
    TextView myTvContent;
    /**
     * Shows the complaint text from entity.getContents(); the view type is TextView despite the
     * field name.
     */
    @BindView(R.id.repair_reaseons)
    TextView etReason;
    @BindView(R.id.content1_tv_repairer)
    TextView content1TvRepairer;
    @BindView(R.id.content1_tv_device_num)
    TextView content1TvDeviceNum;
    @BindView(R.id.content1_tv_repair_time)
    TextView content1TvRepairTime;
    @BindView(R.id.content1_tv_receiver)
    TextView content1TvReceiver;
    @BindView(R.id.content1_tv_type)
    TextView content1TvType;
    @BindView(R.id.content1_tv_class)
    TextView content1Tvclass;
    @BindView(R.id.content1_tv_phone)
    TextView content1TvPhone;
    @BindView(R.id.et_roomname)
    TextView etRoomname;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.recyclerView_commentimgs)
    RecyclerView recyclerViewImgs;

    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.star1)
    TextView star1;
    @BindView(R.id.tv_repairing)
    TextView mTv_repairing;
    @BindView(R.id.content1_tv_repair_time2)
    TextView content1TvRepairTime2;
    @BindView(R.id.star2)
    TextView mTv_star2;
    @BindView(R.id.content1_tv_receiver2)
    TextView content1TvReceiver2;
    @BindView(R.id.content1_tv_phone2)
    TextView content1TvPhone2;
    @BindView(R.id.star3)
    TextView mTv_star3;
    @BindView(R.id.tv_repair_after)
    TextView mTv_repair_after;
    @BindView(R.id.person_head_ll)
    LinearLayout personHeadLl;
    @BindView(R.id.repair_after_ll)
    LinearLayout repairAfterLl;
    @BindView(R.id.before_ll)
    LinearLayout repairBeforeLl;
    @BindView(R.id.view_color_orepair_before)
    View viewColorOrepairBefore;
    @BindView(R.id.view_point_orepair_before)
    View viewPointOrepairBefore;
    @BindView(R.id.view_color_orepair_ing1)
    View mView_color_ing1;
    @BindView(R.id.view_color_orepair_ing2)
    View mView_color_ing2;
    @BindView(R.id.view_point_orepair_ing)
    View mView_point_ing;
    /**
     * Its label is read in onClick: only while it reads "流转" does a tap call turnout, and signTask
     * relabels it to "延时" after a successful sign.
     */
    @BindView(R.id.orepair_turnout)
    Button mBtn_turn;
    @BindView(R.id.orepair_start_repair)
    TextView mTv_start_repair;
    @BindView(R.id.orepair_end_repair)
    TextView mTv_end_repair;
    @BindView(R.id.view_color_orepair_after1)
    View mView_color_after1;
    @BindView(R.id.view_color_orepair_after2)
    View mView_color_after2;
    @BindView(R.id.view_point_orepair_after)
    View mView_point_after;
    /**
     * Its label is the submit state: "接单" signs the complaint and "处理" validates the remarks and
     * then uploads photos and completes the complaint; onClick compares this exact text.
     */
    @BindView(R.id.orepair_submit)
    Button mBtn_submit;
    /**
     * Remarks field; getTemplateList attaches server templates as suggestions, and both onClick
     * and btnExecuteTask refuse to continue while it is empty.
     */
    @BindView(R.id.orepair_et)
    AutoCompleteTextView mEt_ps;
    @BindView(R.id.recyclerView_repair_before)
    RecyclerView mRecyclerViewBefore;
    @BindView(R.id.recyclerView_repair_ing)
    RecyclerView mRecyclerViewIng;
    @BindView(R.id.recyclerView_repair_after)
    RecyclerView mRecyclerViewAfter;
    @BindView(R.id.ll_operate)
    LinearLayout ll_operate;

    /**
     * Green dot used to mark the during and after stages as reached; loaded once in initColor.
     */
    private Drawable drawable_green;
    /**
     * Template strings from getTemplateList, backing the suggestion adapter of the remarks field.
     */
    private String[] strdata;
    private ArrayAdapter autoadapter;
    /**
     * Set to true by the start-repair tap and never reset here; the end-repair tap does nothing
     * but show a toast until it is true.
     */
    private boolean isRepairing;//是否开始维修
    /**
     * Deserialized from the launching intent in initView; onEventRefresh overwrites its four class
     * fields, and btnExecuteTask reads them back to validate and send.
     */
    private ComplaintTodoEntity entity;
    /**
     * Each adapter stays null until its stage is built: adapter_before in initView, adapter_ing on
     * the first start-repair tap, adapter_after on the first end-repair tap. onClick tests for
     * null to build a stage only once.
     */
    private ImagePickerWithDeleteAdapter adapter_before, adapter_ing, adapter_after, adapter_perimgs;
    /**
     * Items the picker returned for the before stage; its order matches imgData_before, so one
     * index addresses the same photo in both lists.
     */
    private ArrayList<ImageItem> selImageList_before; //当前已选中的图片before
    private ArrayList<ImageItem> selImageList_ing; //当前已选中的图片ing
    private ArrayList<ImageItem> selImageList_after; //当前已选中的图片after
    private ArrayList<ImageItem> selImageList_perimgs; //当前已选中的图片perimgs
    private List<String> imgUrlList = new ArrayList<>();
    /**
     * Server path returned by uploadSinglePic for before-stage photos; btnExecuteTask sends it as
     * successImages and it stays empty when no upload ran.
     */
    private String beforeResultImgPath = "";
    /**
     * Server path returned by uploadSinglePic when called with isBefoure false.
     */
    private String afterResultImgPath = "";
    private int color_black;
    private int color_red;
    private int color_green;
    /**
     * Per-stage cap on photos. Each picker call allows maxImgCount minus the photos already
     * chosen, so with 1 before-photo picked the picker accepts 3 more.
     */
    private int maxImgCount = 4;               //允许选择图片最大数
    /**
     * Complaint class dictionary; getDicList appends every successful response to it, so repeated
     * loads would add the entries again.
     */
    private ArrayList<Inspectiondict> dictlist = new ArrayList<>();

    /**
     * Replaced by the parsed list in getFlowItems when the server returns flow actions.
     */
    private ArrayList<ComplainFlowItem> mComplainFlowItems;
    private String complaintClass = "";

    /**
     * Runs on the main thread for every Event_Chose_Complaint posted after initView registered
     * this activity. It shows the label as parent name, a hyphen, then child name: names "维修" and
     * "漏水" display as "维修-漏水". It also copies all four class fields into entity so btnExecuteTask
     * can validate and send them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(Event_Chose_Complaint event) {
        content1Tvclass.setText(event.getComplaintClassName() + "-" + event.getComplaintClassChildName());
        // Registration happens before entity is read in initView, so an event arriving in between
        // finds entity null; the label is still updated.
        if (entity != null) {
            entity.setComplaintClass(event.getComplaintClass());
            entity.setComplaintClassName(event.getComplaintClassName());
            entity.setComplaintClassChild(event.getComplaintClassChild());
            entity.setComplaintClassChildName(event.getComplaintClassChildName());
        }
    }

    @Override
    protected void initView() {
        // Registered first so that a class chosen in ChoseComplainItemActivity comes back through
        // onEventRefresh.
        EventBus.getDefault().register(this);
        mTitle.setText("投诉处理");
        ImgPickerInitUtil.init(maxImgCount, false);
        initColor();
        // The launching intent must carry extras with a ComplaintTodoEntity under "entity"; with
        // no extras getExtras() returns null and this line throws.
        entity = (ComplaintTodoEntity) getIntent().getExtras().getSerializable("entity");
        String attachFile = entity.getAttachFile();
        personHeadLl.setVisibility(View.GONE);
        // An empty attachment string shows the placeholder text, and showRecycleImgs then leaves
        // the attachment grid unset.
        if (TextUtils.isEmpty(attachFile)) {
            emptyText.setVisibility(View.VISIBLE);
        }
        mRecyclerViewBefore.setVisibility(View.VISIBLE);
        String complaintName = entity.getComplaintName();//投诉人
        content1TvRepairer.setText(complaintName);
        String telphone = entity.getTelphone();//投诉电话
        content1TvPhone2.setText(telphone);
        content1TvDeviceNum.setVisibility(View.GONE);//设备编号  无
        String roomName = entity.getRoomName();//房间号
        etRoomname.setText(roomName);
        String complaintDate = entity.getComplaintDate();//投诉时间
        content1TvRepairTime.setText(complaintDate);
        // The reception user may be absent, in which case the receiver view keeps its layout text.
        if (entity.getReceptionUser() != null) {
            String name = entity.getReceptionUser().getName();//接待人员
            content1TvReceiver2.setText(name);
        }
        String complaintWay = entity.getComplaintWay();//投诉渠道
        content1TvType.setText(complaintWay);
        String contents = entity.getContents();
        etReason.setText(contents);
        // Attachments go into a four-column grid; the cap of two images applies only when
        // spanCount is 2, so all attachments are shown here.
        showRecycleImgs(attachFile, R.id.repair_recyclerView, 4);
        // An empty path selects the editable branch, so the before stage starts as a picker with
        // add and delete instead of a read-only grid.
        initRecyclerView_before("");
    }

    /**
     * 初始化颜色
     */
    private void initColor() {
        // Colors and drawable are loaded once here and reused by the start-repair and end-repair
        // taps to recolor the stage markers.
        color_black = getResources().getColor(R.color.text_color_black);
        color_red = getResources().getColor(R.color.text_color_red);
        color_green = getResources().getColor(R.color.green_point);
        drawable_green = getResources().getDrawable(R.drawable.point_green);
    }

    /***
     * @param spanCount 列数
     * */
    private void showRecycleImgs(String imagePaths, int resId, int spanCount) {
        ArrayList<String> imgData_imgs = new ArrayList<>();
        if (!TextUtils.isEmpty(imagePaths)) {
            String[] split = imagePaths.split(";");
            int temp_split = split.length;
            // With two columns at most the first two parts are used: five parts with spanCount 2
            // show only two images, while spanCount 4 shows all five.
            if (spanCount == 2) {
                if (temp_split > 2) {//最多两张
                    temp_split = 2;
                }
            }
            for (int i = 0; i < temp_split; i++) {
                String url = "";
                // The prefix test also matches "https", so absolute URLs of either scheme skip the
                // upload directory prefix.
                if (split[i].startsWith("http")) {
                    url = split[i];
                } else {
                    url = Constants.imgbase + "/upload/images/" + split[i];
                }
                imgData_imgs.add(url);
                LogUtils.w(url);
            }

            MyAdapter myAdapter = new MyAdapter(R.layout.item_grid_list, imgData_imgs);
            // resId must name a RecyclerView in the current layout; the cast and setVisibility
            // assume findViewById finds it.
            RecyclerView repair_recyclerView = (RecyclerView) findViewById(resId);
            repair_recyclerView.setVisibility(View.VISIBLE);
            repair_recyclerView.setLayoutManager(new GridLayoutManager(mContext, spanCount));
            //不嵌套滚动效果
            repair_recyclerView.setNestedScrollingEnabled(false);
            repair_recyclerView.setHasFixedSize(true);
            repair_recyclerView.setAdapter(myAdapter);
            myAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                // Constants.antiShakeUtil.check is keyed by view id; when it returns true this tap
                // is dropped, which stops a double tap from opening the viewer twice.
                if (Constants.antiShakeUtil.check(view.getId())) {// 防止连续快速点击
                    return;
                }
                // 转场动画
                view.setDrawingCacheEnabled(true);
                ActivityOptionsCompatICS options = ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(view, view.getDrawingCache(), 0, 0);
                Intent intent = ShowOriginPicActivity.getPageIntent(mContext, imgData_imgs, position, "");
                ActivityCompatICS.startActivity(mContext, intent, options.toBundle());
            });
        }

    }

    /**
     * Sets up a four-column picker grid for recyclerView_commentimgs with a fresh empty selection;
     * no click listeners are attached here, unlike the before, during and after grids.
     */
    private void initRecyclerView_personimgs() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView_commentimgs);
        selImageList_perimgs = new ArrayList<>();
        adapter_perimgs = new ImagePickerWithDeleteAdapter(this, selImageList_perimgs, maxImgCount);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter_perimgs);
    }

    /**
     * Builds the before-stage grid in one of two modes. A non-empty path shows server images
     * read-only, and unlike showRecycleImgs every part gets the upload prefix. An empty path
     * creates the editable picker whose add tile starts ImageGridActivity and whose other tiles
     * open the viewer.
     */
    private void initRecyclerView_before(String before_imgPath) {
        ArrayList<String> imgData_imgs = new ArrayList<>();
        if (!TextUtils.isEmpty(before_imgPath)) {
            String[] split = before_imgPath.split(";");
            for (int i = 0; i < split.length; i++) {
                String url = Constants.imgbase + "/upload/images/" + split[i];
                imgData_imgs.add(url);
                LogUtils.w(url);
            }
            MyAdapter myAdapter = new MyAdapter(R.layout.item_grid_list, imgData_imgs);
            RecyclerView repair_recyclerView = (RecyclerView) findViewById(R.id.recyclerView_repair_before);
            repair_recyclerView.setVisibility(View.VISIBLE);
            repair_recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            //不嵌套滚动效果
            repair_recyclerView.setNestedScrollingEnabled(false);
            repair_recyclerView.setHasFixedSize(true);
            repair_recyclerView.setAdapter(myAdapter);
            myAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                if (Constants.antiShakeUtil.check(view.getId())) {// 防止连续快速点击
                    return;
                }
                // 转场动画
                view.setDrawingCacheEnabled(true);
                ActivityOptionsCompatICS options = ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(view, view.getDrawingCache(), 0, 0);
                Intent intent = ShowOriginPicActivity.getPageIntent(mContext, imgData_imgs, position, "");
                ActivityCompatICS.startActivity(mContext, intent, options.toBundle());
            });
        } else {
            // Editable mode starts a fresh selection list, so calling this again drops photos
            // picked earlier for the before stage.
            RecyclerView recyclerView = findViewById(R.id.recyclerView_repair_before);
            selImageList_before = new ArrayList<>();
            adapter_before = new ImagePickerWithDeleteAdapter(this, selImageList_before, maxImgCount);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter_before);
            //某个删除按钮事件
            adapter_before.setOnItemChildViewClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemChildViewClickListener() {
                @Override
                public void onItemChildViewClick(View view, int position) {
                    // Deletes by index from both lists at once, which relies on onActivityResult
                    // appending items and compressed paths in the same order; the adapter is then
                    // handed the shortened list and redrawn.
                    selImageList_before.remove(position);
                    imgData_before.remove(position);
                    adapter_before.setImages(selImageList_before);
                    LogUtils.w(selImageList_before.size() + "grid大小和集合大小" + imgData_before.size());
                    adapter_before.notifyDataSetChanged();
                }
            });
            //item 点击事件
            adapter_before.setOnItemClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The add tile asks for camera and storage permission under AndPermission
                    // request code 100; these permission codes are separate from the activity
                    // request codes.
                    if (position == IMAGE_ITEM_ADD) {
                        AndPermission.with(mContext)
                                .requestCode(100)
                                .permission(PermissionsConfig.CAMERA, PermissionsConfig.STORAGE)
                                .rationale(new RationaleListener() {
                                    @Override
                                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                                        PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                                    }
                                })
                                .callback(new PermissionListener() {
                                    @Override
                                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                                        if (AndPermission.hasPermission(mContext, grantPermissions)) {
                                            // Only code 100 belongs to this request, so the picker
                                            // opens only for the add tile's own permission grant.
                                            if (requestCode == 100) {
                                                //打开选择,本次允许选择的数量
                                                ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList_before.size());
                                                Intent intent = new Intent(mContext, ImageGridActivity.class);
                                                intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, false); // 是否是直接打开相机
                                                startActivityForResult(intent, REQUEST_CODE_SELECT_before);
                                            }
                                        } else {
                                            // onSucceed can still report permissions that are not
                                            // actually held, so the settings dialog is shown
                                            // instead of opening the picker.
                                            PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                        }
                                    }

                                    @Override
                                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                                        // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权
                                        if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                                            // 弹框显示：用户勾选了不再提示并且拒绝了权限。
                                            PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                        } else {
                                            // 用户拒绝了某些权限。
                                            showToast("拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                        }
                                    }
                                })
                                .start();

                    } else {
                        // Tapping an existing photo requests the same permissions under code 200,
                        // then opens the viewer on the compressed before-stage paths starting at
                        // the first image, not at the tapped one.
                        AndPermission.with(mContext)
                                .requestCode(200)
                                .permission(PermissionsConfig.CAMERA, PermissionsConfig.STORAGE)
                                .rationale(new RationaleListener() {
                                    @Override
                                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                                        PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                                    }
                                })
                                .callback(new PermissionListener() {
                                    @Override
                                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                                        if (AndPermission.hasPermission(mContext, grantPermissions)) {
                                            if (requestCode == 200) {
                                                showTransferee(imgData_before);
                                            }
                                        } else {
                                            PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                        }
                                    }

                                    @Override
                                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                                        // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权
                                        if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                                            // 弹框显示：用户勾选了不再提示并且拒绝了权限。
                                            PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                        } else {
                                            // 用户拒绝了某些权限。
                                            showToast("拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                        }
                                    }
                                })
                                .start();
                    }
                }
            });
        }
    }

    /**
     * Builds the during-stage picker grid with a fresh selection; listenRepairing must run after
     * it to attach the add, view and delete handlers, which the start-repair tap does.
     */
    private void initRecyclerView_ing() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView_repair_ing);
        selImageList_ing = new ArrayList<>();
        adapter_ing = new ImagePickerWithDeleteAdapter(this, selImageList_ing, maxImgCount);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter_ing);

    }

    /**
     * Same two modes as the before stage, for recyclerView_repair_after. In editable mode it
     * attaches its handlers itself through listenRepairAfter, so onClick calls listenRepairAfter
     * alone only when the adapter already exists.
     */
    private void initRecyclerView_after(String after_imgPath) {
        if (!TextUtils.isEmpty(after_imgPath)) {
            String[] split = after_imgPath.split(";");
            ArrayList<String> imgData_imgs = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                String url = Constants.imgbase + "/upload/images/" + split[i];
                imgData_imgs.add(url);
                LogUtils.w(url);
            }
            MyAdapter myAdapter = new MyAdapter(R.layout.item_grid_list, imgData_imgs);
            RecyclerView repair_recyclerView = (RecyclerView) findViewById(R.id.recyclerView_repair_after);
            repair_recyclerView.setVisibility(View.VISIBLE);
            repair_recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            //不嵌套滚动效果
            repair_recyclerView.setNestedScrollingEnabled(false);
            repair_recyclerView.setHasFixedSize(true);
            repair_recyclerView.setAdapter(myAdapter);
            myAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                if (Constants.antiShakeUtil.check(view.getId())) {// 防止连续快速点击
                    return;
                }
                // 转场动画
                view.setDrawingCacheEnabled(true);
                ActivityOptionsCompatICS options =
                        ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(view, view.getDrawingCache(), 0, 0);
                Intent intent = ShowOriginPicActivity.getPageIntent(mContext, imgData_imgs, position, "");
                ActivityCompatICS.startActivity(mContext, intent, options.toBundle());
            });
        } else {
            RecyclerView recyclerView = findViewById(R.id.recyclerView_repair_after);
            selImageList_after = new ArrayList<>();
            adapter_after = new ImagePickerWithDeleteAdapter(this, selImageList_after, maxImgCount);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter_after);
            listenRepairAfter();
        }

    }

    /**
     * 用查看器显示
     */
    private void showTransferee(ArrayList<String> img) {
        try {
            LogUtils.i("查看的大小：" + img.size());
            if (img.size() > 0) {
                ShowOriginPicActivity.navigateTo(mContext, img, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("可能空指针。。。");
        }
    }

    /**
     * Absolute paths of the compressed copies of picked photos, one list per stage, indexed like
     * the matching selImageList_* list; the viewer taps display these paths.
     */
    ArrayList<String> imgData_perimgs = new ArrayList<>();
    ArrayList<String> imgData_before = new ArrayList<>();
    ArrayList<String> imgData_ing = new ArrayList<>();
    ArrayList<String> imgData_after = new ArrayList<>();
    /**
     * Holds the list from the most recent picker or preview result; each branch of
     * onActivityResult overwrites it.
     */
    ArrayList<ImageItem> images = null;

    /**
     * Dispatches first on resultCode (picker return or preview return) and then on requestCode to
     * pick the stage. A picker return appends new photos, compressing each one and recording its
     * path. A preview return replaces the stage's selected items with the list it hands back.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {  //从选择图片页返回 resultCode=1004
            if (data != null && requestCode == REQUEST_CODE_SELECT_before) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    // 每张选中的图片都压缩并记录路径，与选中列表一一对应
                    for (ImageItem item : images) {
                        // Each picked photo is compressed to a new file and its path appended
                        // before the items themselves are added, keeping the path list and item
                        // list the same length and order.
                        File file = CompressHelper.getDefault(this).compressToFile(new File(item.path));
                        imgData_before.add(file.getAbsolutePath());
                    }
                    selImageList_before.addAll(images);
                    // setImages hands the grown list to the adapter so the grid shows the new
                    // thumbnails and the add tile reflects the remaining room.
                    adapter_before.setImages(selImageList_before);
                }
            }
            // REQUEST_CODE_SELECT_ing is started only from listenRepairing, which runs after
            // initRecyclerView_ing, so selImageList_ing and adapter_ing exist by the time this
            // branch runs.
            if (data != null && requestCode == REQUEST_CODE_SELECT_ing) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    for (ImageItem item : images) {
                        File fileing = CompressHelper.getDefault(this).compressToFile(new File(item.path));
                        imgData_ing.add(fileing.getAbsolutePath());
                    }
                    selImageList_ing.addAll(images);
                    adapter_ing.setImages(selImageList_ing);
                }
            }
            // REQUEST_CODE_SELECT_after is started only from listenRepairAfter, which needs
            // adapter_after built by the end-repair tap.
            if (data != null && requestCode == REQUEST_CODE_SELECT_after) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    for (ImageItem item : images) {
                        File fileafter = CompressHelper.getDefault(this).compressToFile(new File(item.path));
                        imgData_after.add(fileafter.getAbsolutePath());
                    }
                    selImageList_after.addAll(images);
                    adapter_after.setImages(selImageList_after);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {   //如果是从PreviewActivity 返回 resultCode=1005
            if (data != null && requestCode == REQUEST_CODE_PREVIEW_before) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    // A preview return replaces the stage's items with the list it hands back
                    // rather than appending to them.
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
        // The layout must contain every id bound above and every id looked up with findViewById in
        // this class.
        setContentView(R.layout.activity_operate_complaint_detil);
    }

    @Override
    protected void initData() {
        getDicList();
        getTemplateList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initListen() {
    }

    /**
     * One handler for every tappable view, switched on view id. The three class views open
     * ChoseComplainItemActivity, whose choice comes back as an event rather than an activity
     * result.
     */
    @OnClick({R.id.complaint_class_ll, R.id.include_head_goback, R.id.orepair_end_repair, R.id.orepair_start_repair, R.id.content1_tv_class, R.id.img_downImg, R.id.orepair_submit, R.id.orepair_turnout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.complaint_class_ll:
            case R.id.img_downImg:
            case R.id.content1_tv_class:
                startActivity(new Intent(this, ChoseComplainItemActivity.class));
                break;
            case R.id.include_head_goback://返回退出
                finish();
                break;
            case R.id.orepair_end_repair://结束维修了
                // Ending requires a prior start; otherwise a toast is shown and the after stage
                // stays hidden and uncolored.
                if (isRepairing) {
                    mView_color_after1.setBackgroundColor(color_green);
                    mView_color_after2.setBackgroundColor(color_green);
                    mView_point_after.setBackground(drawable_green);
                    mTv_star3.setTextColor(color_red);
                    mTv_repair_after.setTextColor(color_black);
                    // adapter_after is null only before the first end tap;
                    // initRecyclerView_after("") both builds the grid and attaches its listeners,
                    // while later taps only re-attach the listeners.
                    if (adapter_after == null) {
                        initRecyclerView_after("");
                    } else {
                        listenRepairAfter();
                    }
                } else {
                    showToast("您还没开始维修哦！");
                    return;
                }
                break;
            case R.id.orepair_start_repair://开始维修了
                // Start may be tapped repeatedly; the grid is built once through the null check,
                // but listenRepairing runs every time and replaces the handlers with new ones.
                isRepairing = true;
                mView_color_ing1.setBackgroundColor(color_green);
                mView_color_ing2.setBackgroundColor(color_green);
                mView_point_ing.setBackground(drawable_green);
                mTv_star2.setTextColor(color_red);
                mTv_repairing.setTextColor(color_black);
                if (adapter_ing == null) {
                    initRecyclerView_ing();
                }
                listenRepairing();
                break;
            case R.id.orepair_submit://处理所做动作
                // The label is switched to "处理" right after signTask is called, before the server
                // answers, so the next tap takes the processing branch even if signing fails;
                // signTask also sets the same label on success.
                if (mBtn_submit.getText().equals("接单")) {
                    signTask();
                    mBtn_submit.setText("处理");
                } else if (mBtn_submit.getText().equals("处理")) {
                    ArrayList<ImageItem> selImageList = selImageList_before;
                    boolean isBefore = true;
                    if (TextUtils.equals("维修完成", mBtn_submit.getText().toString())) {
                        isBefore = false;
                        selImageList = selImageList_after;
                    }
                    // Remarks are checked here before any upload starts, so an empty field never
                    // sends photos; btnExecuteTask checks it again for the direct path.
                    if (TextUtils.isEmpty(mEt_ps.getText().toString())) {
                        showToast("请填写处理意见");
                        return;
                    }
                    // With photos, uploadSinglePic uploads them and then calls btnExecuteTask from
                    // its response; with none, the completion is posted at once.
                    if (selImageList != null && selImageList.size() > 0) {
                        uploadSinglePic(selImageList, isBefore);//图片上传
                    } else {
                        btnExecuteTask(isBefore, String.valueOf(entity.getStatus()));
                    }
                }
                break;
            case R.id.orepair_turnout://流转
                // Only the "流转" label triggers a transfer; signTask relabels the button to "延时".
                if (mBtn_turn.getText().equals("流转")) {
                    turnout();
                }
                break;

        }
    }

    /**
     * Read-only grid adapter over image URLs. It is static, so it uses the mContext field
     * inherited from BaseQuickAdapter rather than the activity's, and loads each URL into iv_img3
     * as a square image.
     */
    private static class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MyAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView iv_imgs = helper.getView(R.id.iv_img3);
            GlideLoadUtils.getInstance().loadImgSquare(mContext, item, iv_imgs);
        }
    }

    /**
     * 工单流转动作查询接口
     */
    private void getFlowItems() {
        // Like every request method here, it does nothing at all when no network is available,
        // with no message to the user.
        if (RxNetUtils.isAvailable(this)) {
            showPDialog();
            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            OkHttpUtils.post()
                    .url(Constants.complain_getFlowItems)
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
                            // A response is read only when it is non-empty and passes isGoodJson;
                            // every request method in this class follows this pattern before
                            // calling JSON.parseObject.
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                JSONObject jsonO = JSON.parseObject(response);
                                String resCode = jsonO.getString("resCode");
                                String resMsg = jsonO.getString("resMsg");
                                if ("0".equals(resCode)) {
                                    String obj = jsonO.getString("obj");
                                    if (!TextUtils.isEmpty(obj)) {
                                        mComplainFlowItems.clear();
                                        mComplainFlowItems = (ArrayList<ComplainFlowItem>) JSON.parseArray(obj, ComplainFlowItem.class);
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
     * 接单动作
     */
    private void signTask() {
        if (RxNetUtils.isAvailable(this)) {
            showPDialog();
            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            OkHttpUtils.post()
                    .url(Constants.complain_sign)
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
                                JSONObject jsonO = JSON.parseObject(response);
                                String resCode = jsonO.getString("resCode");
                                String resMsg = jsonO.getString("resMsg");
                                if ("0".equals(resCode)) {
                                    String obj = jsonO.getString("obj");
                                    if (!TextUtils.isEmpty(obj)) {
                                        //签收完成 流转按钮变成了延时按钮
                                        showToast("签收成功");
                                        mBtn_submit.setText("处理");
                                        mBtn_turn.setText("延时");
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
     * 流转动作
     */
    private void turnout() {
        if (RxNetUtils.isAvailable(this)) {
            showPDialog();
            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            OkHttpUtils.post()
                    .url(Constants.complain_toRepair)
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
                                JSONObject jsonO = JSON.parseObject(response);
                                String resCode = jsonO.getString("resCode");
                                String resMsg = jsonO.getString("resMsg");
                                if ("0".equals(resCode)) {
                                    String obj = jsonO.getString("obj");
                                    if (!TextUtils.isEmpty(obj)) {
                                        showToast("流转成功");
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
     * 延时动作
     */
    private void overtime() {
        if (RxNetUtils.isAvailable(this)) {
            showPDialog();
            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            OkHttpUtils.post()
                    .url(Constants.complain_overtime)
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
                                JSONObject jsonO = JSON.parseObject(response);
                                String resCode = jsonO.getString("resCode");
                                String resMsg = jsonO.getString("resMsg");
                                if ("0".equals(resCode)) {
                                    String obj = jsonO.getString("obj");
                                    if (!TextUtils.isEmpty(obj)) {
                                        showToast("延时成功");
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
     * Loads reply templates without credentials. obj must be a JSON array; it becomes a String[]
     * that backs the remarks field's suggestion list. Codes "1" and "2" show the server message,
     * and the attached TextWatcher only logs.
     */
    private void getTemplateList() {
        if (RxNetUtils.isAvailable(this)) {
            OkHttpUtils.post()
                    .url(Constants.complain_getTemplate)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.getMessage());
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                JSONObject jsonO = JSON.parseObject(response);
                                String resCode = jsonO.getString("resCode");
                                String resMsg = jsonO.getString("resMsg");
                                if ("0".equals(resCode)) {
                                    // The cast assumes obj arrived as a JSON array; the resulting
                                    // strings feed the ArrayAdapter below one suggestion per
                                    // element.
                                    strdata = ((JSONArray) jsonO.get("obj")).toArray(new String[]{});
                                    autoadapter = new ArrayAdapter(OperateComplaintDetilActivity.this, android.R.layout.simple_list_item_1, strdata);
                                    mEt_ps.setAdapter(autoadapter);
                                    mEt_ps.addTextChangedListener(new TextWatcher() {
                                        @Override
                                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                            LogUtils.d("beforeTextChanged");
                                        }

                                        @Override
                                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                            LogUtils.d("onTextChanged");

                                        }

                                        @Override
                                        public void afterTextChanged(Editable editable) {
                                            LogUtils.d("afterTextChanged");

                                        }
                                    });
                                } else if ("1".equals(resCode)) {

                                    showToast(resMsg);
                                } else if ("2".equals(resCode)) {

                                    showToast(resMsg);
                                }
                            }
                        }
                    });
        }

    }

    /**
     * 获取字典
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
                                JSONObject jsonO = JSON.parseObject(response);
                                String resCode = jsonO.getString("resCode");
                                String resMsg = jsonO.getString("resMsg");
                                if ("0".equals(resCode)) {
                                    String obj = jsonO.getString("obj");
                                    if (!TextUtils.isEmpty(obj)) {
                                        List<Inspectiondict> list = JSON.parseArray(obj, Inspectiondict.class);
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
     * 上传单个图片、并执行派单动作
     * isBefoure   true 是维修前，false 维修完成 触发
     */
    private void uploadSinglePic(ArrayList<ImageItem> img_data_before, final boolean isBefoure) {
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            PostFormBuilder postFormBuilder = OkHttpUtils
                    .post()
                    .url(Constants.upload_pic);
            // The parts are built from the items' original paths, not from the imgData_* lists, so
            // each submit compresses the photos anew.
            for (int i = 0; i < img_data_before.size(); i++) {
                String realPathing = img_data_before.get(i).path;
                File fileing = CompressHelper.getDefault(this).compressToFile(new File(realPathing));
                String pathing = fileing.getAbsolutePath();
                File f = new File(pathing);
                postFormBuilder.addFile("signPhoto", pathing, f);
            }
            postFormBuilder.addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            hidePDialog();
                            LogUtils.e(e.getMessage());
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                ResultPicEntity resultPicEntity = GsonUtil.GsonToBean(response, ResultPicEntity.class);
                                String resCode = resultPicEntity.getResCode();
                                String resMsg = resultPicEntity.getResMsg();
                                String photoPath = "";
                                String successCount = "";
                                // obj may be missing; photoPath and successCount then stay empty
                                // strings, so the path check below closes the dialog instead of
                                // completing.
                                ResultPicEntity.NumBean obj = resultPicEntity.getObj();
                                if (obj != null) {
                                    photoPath = obj.getPhotoPath();
                                    successCount = obj.getSuccessCount();
                                }
                                if ("0".equals(resCode)) {
                                    if (isBefoure) {
                                        beforeResultImgPath = photoPath;//维修前的图片
                                    } else {
                                        afterResultImgPath = photoPath;//维修完成的图片
                                    }

                                    // Completion goes ahead only with a non-empty path; otherwise
                                    // the dialog is closed and the user stays on the screen with
                                    // the photos still selected.
                                    if (!TextUtils.isEmpty(photoPath)) {
                                        btnExecuteTask(isBefoure, entity.getStatus() + "");
                                    } else {
                                        hidePDialog();
                                    }
                                    // Warns about a partial upload when successCount is neither
                                    // "0" nor the number of photos sent: 3 photos with
                                    // successCount "2" show the toast. An empty successCount also
                                    // triggers it, since "" matches neither.
                                    if (!"0".equals(successCount) && !successCount.equals(img_data_before.size() + "")) {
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
     * 执行派单动作
     */
    private void btnExecuteTask(boolean isBefore, String taskStatu) {
        if (TextUtils.isEmpty(mEt_ps.getText().toString())) {
            showToast("请添加回复内容");
            // The dialog may still be open from uploadSinglePic, so each early return closes it.
            hidePDialog();
            return;
        }
        // Both names must be set, which normally happens through onEventRefresh after the user
        // chose a class; the codes themselves are not checked.
        if (TextUtils.isEmpty(entity.getComplaintClassName()) || TextUtils.isEmpty(entity.getComplaintClassChildName())) {
            showToast("请选择投诉分类");
            hidePDialog();
            return;
        }
        if (RxNetUtils.isAvailable(mContext)) {
            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            // When called from uploadSinglePic the dialog is already showing; showing it again
            // keeps it up until this request answers.
            showPDialog();
            OkHttpUtils.post()
                    .url(Constants.complain_complete)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("id", entity.getId())
                    .addParams("complaintClass", entity.getComplaintClass())
                    .addParams("complaintClassName", entity.getComplaintClassName())
                    .addParams("complaintClassChild", entity.getComplaintClassChild())
                    .addParams("complaintClassChildName", entity.getComplaintClassChildName())
                    .addParams("successImages", beforeResultImgPath)
                    .addParams("remarks", mEt_ps.getText().toString().trim())//处理意见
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
                                JSONObject jsonO = JSON.parseObject(response);
                                String resCode = jsonO.getString("resCode");
                                String resMsg = jsonO.getString("resMsg");
                                if ("0".equals(resCode)) {
                                    //刷新待办
                                    EventBus.getDefault().post(new Event_Refresh_Todo(true));
                                    // Finishing right after posting the event closes this screen
                                    // once the complaint is completed; codes "1" and "2" keep it
                                    // open and show the server message.
                                    mContext.finish();
                                } else if ("1".equals(resCode)) {
                                    showToast(resMsg);
                                } else if ("2".equals(resCode)) {
                                    showToast(resMsg);
                                }
                            }
                        }
                    });
        }
    }


    /**
     * Attaches the after-stage handlers, mirroring the before stage: delete removes one index from
     * both selImageList_after and imgData_after, the add tile requests permissions under code 600
     * and opens the picker for REQUEST_CODE_SELECT_after, and other tiles request under code 700
     * and open the viewer on imgData_after.
     */
    private void listenRepairAfter() {
        adapter_after.setOnItemChildViewClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemChildViewClickListener() {
            @Override
            public void onItemChildViewClick(View view, int position) {
                // Same index removal from both lists as the before stage; it relies on
                // onActivityResult having appended paths and items in the same order.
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
                if (position == IMAGE_ITEM_ADD) {//选择图片+
                    AndPermission.with(mContext)
                            .requestCode(600)
                            .permission(PermissionsConfig.CAMERA, PermissionsConfig.STORAGE)
                            .rationale(new RationaleListener() {
                                @Override
                                public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                                    // 这里使用自定义对话框，如果不想自定义，用AndPermission默认对话框：
                                    PermissionTipsDialog.getDefault().showRationalePermission(rationale,mContext);
                                }
                            })
                            .callback(new PermissionListener() {
                                @Override
                                public void onSucceed(int requestCode, List<String> grantPermissions) {
                                    if (AndPermission.hasPermission(mContext, grantPermissions)) {
                                        if (requestCode == 600) {
                                            //打开选择,本次允许选择的数量
                                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList_after.size());
                                            Intent intent = new Intent(mContext, ImageGridActivity.class);
                                            intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, false); // 是否是直接打开相机
                                            startActivityForResult(intent, REQUEST_CODE_SELECT_after);
                                        }
                                    } else {
                                        // 权限不足，提示去开启。
                                        PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                    }
                                }

                                @Override
                                public void onFailed(int requestCode, List<String> deniedPermissions) {
                                    // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权
                                    if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                                        // 弹框显示：用户勾选了不再提示并且拒绝了权限。
                                        PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                    } else {
                                        // 用户拒绝了某些权限。
                                        showToast("拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                    }
                                }
                            })
                            .start();

                } else {
                    AndPermission.with(mContext)
                            .requestCode(700)
                            .permission(PermissionsConfig.CAMERA, PermissionsConfig.STORAGE)
                            .rationale(new RationaleListener() {
                                @Override
                                public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                                    // 这里使用自定义对话框，如果不想自定义，用AndPermission默认对话框：
                                    PermissionTipsDialog.getDefault().showRationalePermission(rationale,mContext);
                                }
                            })
                            .callback(new PermissionListener() {
                                @Override
                                public void onSucceed(int requestCode, List<String> grantPermissions) {
                                    if (AndPermission.hasPermission(mContext, grantPermissions)) {
                                        // Only code 700 opens the viewer, which starts at the
                                        // first compressed after-stage photo whatever tile was
                                        // tapped.
                                        if (requestCode == 700) {
                                            showTransferee(imgData_after);
                                        }
                                    } else {
                                        // 权限不足，提示去开启。
                                        PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                    }
                                }

                                @Override
                                public void onFailed(int requestCode, List<String> deniedPermissions) {
                                    // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权
                                    if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                                        // 弹框显示：用户勾选了不再提示并且拒绝了权限。
                                        PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                    } else {
                                        // 用户拒绝了某些权限。
                                        showToast("拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                    }
                                }
                            })
                            .start();
                }
            }
        });
    }

    /**
     * Attaches the during-stage handlers. Delete removes one index from both selImageList_ing and
     * imgData_ing. The add tile requests permissions under code 300 and opens the picker for
     * REQUEST_CODE_SELECT_ing. Other tiles request under code 500 and show imgData_ing in the
     * viewer. It needs adapter_ing, so it must run after initRecyclerView_ing.
     */
    private void listenRepairing() {
        adapter_ing.setOnItemChildViewClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemChildViewClickListener() {
            @Override
            public void onItemChildViewClick(View view, int position) {
                // Keeps the item and path lists aligned by removing the same index from each
                // before redrawing the grid.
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
                if (position == IMAGE_ITEM_ADD) {//选择图片+
                    AndPermission.with(mContext)
                            .requestCode(300)
                            .permission(PermissionsConfig.CAMERA, PermissionsConfig.STORAGE)
                            .rationale(new RationaleListener() {
                                @Override
                                public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                                    // 这里使用自定义对话框，如果不想自定义，用AndPermission默认对话框：
                                    PermissionTipsDialog.getDefault().showRationalePermission(rationale,mContext);
                                }
                            })
                            .callback(new PermissionListener() {
                                @Override
                                public void onSucceed(int requestCode, List<String> grantPermissions) {
                                    if (AndPermission.hasPermission(mContext, grantPermissions)) {
                                        if (requestCode == 300) {
                                            //打开选择,本次允许选择的数量
                                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList_ing.size());
                                            Intent intent = new Intent(mContext, ImageGridActivity.class);
                                            intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, false); // 是否是直接打开相机
                                            startActivityForResult(intent, REQUEST_CODE_SELECT_ing);
                                        }
                                    } else {
                                        // 权限不足，提示去开启。
                                        PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                    }
                                }

                                @Override
                                public void onFailed(int requestCode, List<String> deniedPermissions) {
                                    // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权
                                    if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                                        // 弹框显示：用户勾选了不再提示并且拒绝了权限。
                                        PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                    } else {
                                        // 用户拒绝了某些权限。
                                        showToast("拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                    }
                                }
                            })
                            .start();

                } else {
                    AndPermission.with(mContext)
                            .requestCode(500)
                            .permission(PermissionsConfig.CAMERA, PermissionsConfig.STORAGE)
                            .rationale(new RationaleListener() {
                                @Override
                                public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                                    // 这里使用自定义对话框，如果不想自定义，用AndPermission默认对话框：
                                    PermissionTipsDialog.getDefault().showRationalePermission(rationale,mContext);
                                }
                            })
                            .callback(new PermissionListener() {
                                @Override
                                public void onSucceed(int requestCode, List<String> grantPermissions) {
                                    if (AndPermission.hasPermission(mContext, grantPermissions)) {
                                        // Code 500 is this request's own code, and the viewer it
                                        // opens starts at the first compressed during-stage photo.
                                        if (requestCode == 500) {
                                            showTransferee(imgData_ing);
                                        }
                                    } else {
                                        // 权限不足，提示去开启。
                                        PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                    }
                                }

                                @Override
                                public void onFailed(int requestCode, List<String> deniedPermissions) {
                                    // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权
                                    if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                                        // 弹框显示：用户勾选了不再提示并且拒绝了权限。
                                        PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                    } else {
                                        // 用户拒绝了某些权限。
                                        showToast("拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                    }
                                }
                            })
                            .start();
                }
            }
        });
    }


}
