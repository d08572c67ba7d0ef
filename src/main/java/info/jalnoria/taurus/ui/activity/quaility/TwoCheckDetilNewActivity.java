/*
 * Shows one quality-inspection item, fetched by the qualityId in the launching intent, and lets
 * the user enter a second-review description with up to four pictures and submit it. initData
 * reads the intent extras and then getData posts to a detail endpoint, switching to an alternate
 * one when temporaryFlag is "2". The response fills the text views, the flow list and the picture
 * grids, and decides the form's mode: read-only when reviewState is 1, otherwise editable with an
 * add-picture grid. On submit, any selected pictures are compressed, watermarked and uploaded
 * first; the returned path is kept in beforeResultImgPath and then btnExecuteTask posts the
 * review. checkDetailEnity, loaded by getData, is the state the submit path needs, and a header
 * action can revoke the item.
 */
package info.jalnoria.taurus.ui.activity.quaility;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.LocationClient;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hui.util.log.LogUtils;
import com.kale.activityoptions.ActivityCompatICS;
import com.kale.activityoptions.ActivityOptionsCompatICS;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.nanchen.compresshelper.CompressHelper;
import com.vondear.rxtools.RxFileUtils;
import com.vondear.rxtools.RxImageUtils;
import com.vondear.rxtools.RxNetUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.qualitycheck.CheckStatusAdapter;
import info.jalnoria.taurus.config.PermissionsConfig;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.ResultPicEntity;
import info.jalnoria.taurus.entity.check.CheckDetailEnity;
import info.jalnoria.taurus.entity.repair.RepairEnity;
import info.jalnoria.taurus.event.Event_Refresh_Todo;
import info.jalnoria.taurus.event.Event_Refresh_quality;
import info.jalnoria.taurus.ui.activity.showPicPop.ShowOriginPicActivity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.ui.water_camera.WaterCameraUtil;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.TimeUtil;
import info.jalnoria.taurus.utils.glide.GlideLoadUtils;
import info.jalnoria.taurus.utils.json_util.GsonUtil;
import info.jalnoria.taurus.utils.nodoubleclick.PerfectClickListener;
import info.jalnoria.taurus.widget.mydialog.PermissionTipsDialog;
import info.jalnoria.taurus.widget.scrollview.MyScrollView;
import info.jalnoria.taurus.widget.wxphotopick.ImagePickerWithDeleteAdapter;
import info.jalnoria.taurus.widget.wxphotopick.imgloader.GlideImageLoader2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class TwoCheckDetilNewActivity extends SwipeBackBaseActivity {

    @BindView(R.id.include_head_goback)
    LinearLayout includeHeadGoback;

    @BindView(R.id.recyclerView_two_before)
    RecyclerView recyclerView_two_before;

    @BindView(R.id.include_head_title)
    TextView includeHeadTitle;
    @BindView(R.id.include_head_progress)
    TextView includeHeadProgress;
    @BindView(R.id.include_head_right)
    TextView includeHeadRight;
    @BindView(R.id.lv_status_complaint)
    RecyclerView lvStatusComplaint;


    /**
     * Position value compared in the picker grid's click handler. A click whose position equals -1
     * opens the image picker; any other position opens the viewer for the chosen pictures.
     */
    public static final int IMAGE_ITEM_ADD = -1;

    /**
     * Of the request codes, only REQUEST_CODE_SELECT_before and this one are matched in
     * onActivityResult. This one is matched in the RESULT_CODE_BACK branch, which replaces the
     * current selection with the list the preview returns.
     */
    public static final int REQUEST_CODE_PREVIEW_before = 101;

    public static final int REQUEST_CODE_PREVIEW_ing = 103;
    public static final int REQUEST_CODE_PREVIEW_after = 105;
    /**
     * Passed to startActivityForResult when the picker opens. onActivityResult matches it together
     * with RESULT_CODE_ITEMS to append the picked image to the before grid.
     */
    public static final int REQUEST_CODE_SELECT_before = 100;
    public static final int REQUEST_CODE_SELECT_ing = 102;
    public static final int REQUEST_CODE_SELECT_after = 104;


    @BindView(R.id.complain_status)
    TextView complainStatus;
    @BindView(R.id.evaluate_num)
    TextView evaluateNum;
    @BindView(R.id.repair_ll)
    LinearLayout repairLl;
    @BindView(R.id.recyclerView_repair_before)//上传的图
    RecyclerView recyclerViewRepairBefore;
    @BindView(R.id.repair_date)
    TextView repairDate;
    @BindView(R.id.repairUserName)
    TextView repairUserName;
    @BindView(R.id.repair_user_contents)
    TextView repairUserContents;
    @BindView(R.id.recyclerView_repair_after)
    RecyclerView recyclerViewRepairAfter;//完成的图
    @BindView(R.id.recyclerView_appraise_img)
    RecyclerView recyclerViewAppraiseImg;
    @BindView(R.id.complain_record_status)
    TextView complainRecordStatus;
    @BindView(R.id.complain_recep_date)
    TextView complainRecepDate;
    @BindView(R.id.complain_record_content)
    TextView complainRecordContent;
    @BindView(R.id.complain_record_remarks)
    TextView complainRecordRemarks;
    @BindView(R.id.complain_user_name)
    TextView complainUserName;
    @BindView(R.id.complain_user_phone)
    TextView complainUserPhone;
    @BindView(R.id.complain_address)
    TextView complainAddress;
    @BindView(R.id.complain_content)
    TextView complainContent;
    @BindView(R.id.complain_appraise_contents)
    TextView complainAppraiseContents;
    @BindView(R.id.close_reason)
    TextView closeReason;
    @BindView(R.id.receptionName)
    TextView receptionName;
    @BindView(R.id.appraise_time)
    TextView appraiseTime;
    @BindView(R.id.complain_time)
    TextView complain_time;
    @BindView(R.id.complain_people)
    TextView complain_people;
    @BindView(R.id.complain_project)
    TextView complain_project;
    @BindView(R.id.tv_zgresult)
    TextView tv_zgresult;

    @BindView(R.id.ratingbar)
    RatingBar ratingbar;//星星的布局
    @BindView(R.id.star1)
    TextView star1;
    @BindView(R.id.star2)
    TextView star2;
    @BindView(R.id.ll_reception_name)
    LinearLayout llReceptionName;
    @BindView(R.id.ll_reception_reason)
    LinearLayout llReceptionReason;
    @BindView(R.id.ll_reception_content)
    LinearLayout llReceptionContent;
    @BindView(R.id.item_repair_linearLayout)
    LinearLayout itemRepairLinearLayout;
    @BindView(R.id.item_status)
    TextView itemStatus;
    @BindView(R.id.item_create_date)
    TextView itemCreateDate;

    @BindView(R.id.tv_submit_time)
    TextView tvSubmitTime;
    @BindView(R.id.start_repair_time)
    TextView startRepairTime;
    @BindView(R.id.end_repair_time)
    TextView endRepairTime;
    @BindView(R.id.tv_over_time)
    TextView tvOverTime;
    @BindView(R.id.ll_done)
    LinearLayout llDone;
    @BindView(R.id.ll_repairimg_done)
    LinearLayout llRepairimgDone;
    @BindView(R.id.myScrollView)
    MyScrollView myScrollView;

    /**
     * Holds the second-review description. Submit refuses an empty value. It is sent as
     * reviewDescription, and it is filled and disabled when the loaded item's reviewState is 1.
     */
    @BindView(R.id.et_fhsm)
    EditText et_fhsm;

    /**
     * Hidden by getData when the review is already approved (reviewState 1), so submitting is only
     * possible in the editable mode.
     */
    @BindView(R.id.btn_submit)
    TextView btn_submit;

    /**
     * Container of the review picture grid; hidden when an approved review carries no reviewImg.
     */
    @BindView(R.id.ll_pics)
    LinearLayout ll_pics;

    private boolean isRepairing;

    private String type;
    private int status;
    private String companyName;
    private String content;
    private String positionName;
    private String remarks;
    private String createDate;
    private String userName;
    private String userPhone;
    private String qualityId;
    private String receptDate;
    private String receptName;
    private String projectName;
    private RepairEnity bean;
    private RepairEnity.BillListBean repairBill;
    private String overTimeDate;
    private TextView overTimeView;
    private CheckDetailEnity entity;
    /**
     * Set by getData from the response's "obj" field. btnExecuteTask reads its id and will not
     * send anything while it is still null.
     */
    private CheckDetailEnity checkDetailEnity;


    /**
     * Built in initRcyclerView over mComplainFlowItems. getData later appends the flow entries to
     * that same list and calls notifyDataSetChanged, so the adapter never has to be replaced.
     */
    private CheckStatusAdapter checkStatusAdapter;
    private Drawable drawable_green;
    private int color_red;
    private int color_green;
    private int color_black;

    private ImagePickerWithDeleteAdapter adapter_perimgs;

    private ArrayList<ImageItem> selImageList_perimgs; //当前选择的所有图片

    /**
     * Upper bound on pictures in the before grid. Before the picker opens, its select limit
     * becomes maxImgCount minus the current count; for example, with one picture chosen the limit
     * is 4 - 1 = 3.
     */
    private int maxImgCount = 4;

    /**
     * Shared by reference with checkStatusAdapter. getData appends to it with addAll rather than
     * replacing it, which is why the adapter sees the new rows.
     */
    private ArrayList<CheckDetailEnity.InspectionQualityFlowsBean> mComplainFlowItems = new ArrayList<>();

    // 验收地址
    private double latitude;
    private double longitude;
    private LocationClient mLocClient;
    private String mTaskType;
    private ImagePickerWithDeleteAdapter adapter_before;
    private ImagePickerWithDeleteAdapter adapter_ing;
    private ImagePickerWithDeleteAdapter adapter_after;
    /**
     * Null until initRecyclerView_before("") creates it for the editable mode. The submit click
     * uploads it when it is non-empty. Removal and picker results keep it in step with the adapter
     * through setImages.
     */
    private ArrayList<ImageItem> selImageList_before;
    private ArrayList<ImageItem> selImageList_ing;
    private ArrayList<ImageItem> selImageList_after;
    /**
     * Taken from the intent and replaced there by whatever getStringExtra returns, which may be
     * null. TextUtils.equals treats null as not "2", so a missing extra selects the default detail
     * and revoke endpoints.
     */
    private String temporaryFlag = "";

    @Override
    protected void initView() {
        includeHeadTitle.setText("二次复查");

        // ImagePicker is a singleton, so these settings stay on the shared instance. The select
        // limit of 1 set here is overwritten with maxImgCount minus the current count just before
        // the picker is opened from the grid.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader2());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //允许裁剪（单选才有效）
        imagePicker.setMultiMode(false);
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.CIRCLE);  //裁剪框的形状
        imagePicker.setFocusWidth(400);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(400);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(800);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(800);//保存文件的高度。单位像素

        // Creates checkStatusAdapter, which the detail response handler in getData calls
        // setDataSize and notifyDataSetChanged on.
        initRcyclerView();
    }

    private void initIntent() {
        Intent i = getIntent();
        // The id is sent as-is to the detail and revoke endpoints; nothing here checks that the
        // extra was present.
        qualityId = i.getStringExtra("qualityId");
        temporaryFlag = i.getStringExtra("temporaryFlag");
    }

    @Override
    protected void initListen() {
    }

    /**
     * Loads the item's detail. Credentials come from SPUtils, and the JSON reply is parsed with
     * fastjson into CheckDetailEnity. The reply then drives every field on the page and chooses
     * between the read-only and editable review form.
     */
    private void getData() {
        String userName = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        String url = Constants.inspectionQuality_getDetail;
        // A temporaryFlag of "2" selects the engineering detail endpoint. The same rule picks the
        // revoke endpoint in revokeTask.
        if (TextUtils.equals("2", temporaryFlag)) {
            url = Constants.inspectionQuality_engineering_getDetail;
        }

        // With no network no request is made and no message is shown, so the page stays unfilled.
        if (RxNetUtils.isAvailable(this)) {
            showPDialog();
            // Tagging the request with this activity lets onDestroy cancel it through cancelTag if
            // the screen closes first.
            OkHttpUtils.post()
                    .url(url)
                    .tag(this)
                    .addParams("username", userName)
                    .addParams("accessKey", accessKey)
                    .addParams("qualityId", qualityId)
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
                            // An empty or malformed response only closes the progress dialog.
                            // Nothing is filled and no message is shown.
                            if (!TextUtils.isEmpty(response)) {
                                if (isGoodJson(response)) {
                                    JSONObject resultObject = JSON.parseObject(response);
                                    String resCode = resultObject.getString("resCode");
                                    String resMsg = resultObject.getString("resMsg");
                                    // resCode "0" means success. "1" and "2" both just show
                                    // resMsg, and any other code is ignored.
                                    if ("0".equals(resCode)) {
                                        String dataStr = resultObject.getString("obj");
                                        // A success reply with an empty "obj" leaves the page
                                        // unfilled.
                                        if (!TextUtils.isEmpty(dataStr)) {
                                            checkDetailEnity = JSON.parseObject(dataStr, CheckDetailEnity.class);
                                            // reviewState 1 shows the stored description and
                                            // pictures without edit controls. Any other value
                                            // calls initRecyclerView_before with an empty string,
                                            // which builds the editable add-picture grid and
                                            // creates selImageList_before.
                                            if (checkDetailEnity.getReviewState() == 1) {//审批通过，则不用录入二次复核内容
                                                btn_submit.setVisibility(View.GONE);
                                                //信息显示---显示出审核通过的内容
                                                et_fhsm.setText(checkDetailEnity.getReviewDescription());
                                                et_fhsm.setEnabled(false);
                                                // reviewImg is a ";"-separated list. showRecycleImgs
                                                // prefixes relative names with the image base and
                                                // shows them in four columns.
                                                if (checkDetailEnity.getReviewImg() != null && !"".equals(checkDetailEnity.getReviewImg())) {
                                                    //显示二次复查的图片
                                                    showRecycleImgs(checkDetailEnity.getReviewImg(), R.id.recyclerView_two_before, 4);
                                                } else {
                                                    ll_pics.setVisibility(View.GONE);
                                                }
                                            } else {
                                                initRecyclerView_before("");
                                            }
                                            if (checkDetailEnity != null) {
                                                if (checkDetailEnity.getInspectionQualityFlows() != null) {
                                                    // Flow entries are appended to the list the status
                                                    // adapter already holds. The adapter is then told
                                                    // the new size and refreshed.
                                                    mComplainFlowItems.addAll(checkDetailEnity.getInspectionQualityFlows());
                                                }

                                            }
                                            checkStatusAdapter.setDataSize(mComplainFlowItems.size());
                                            checkStatusAdapter.notifyDataSetChanged();

                                            // Attachments go into the before grid. When attachFile
                                            // is null that grid is left as the layout defines it.
                                            if (checkDetailEnity.getAttachFile() != null) {
                                                showRecycleImgs(checkDetailEnity.getAttachFile(), R.id.recyclerView_repair_before, 4);
                                            }


                                            // A null successImages hides the whole finished
                                            // section. An empty string passes this check, but
                                            // showRecycleImgs then adds nothing, so the section
                                            // stays visible with an empty grid.
                                            if (checkDetailEnity.getSuccessImages() != null) {//整改完后的图片
                                                showRecycleImgs(checkDetailEnity.getSuccessImages(), R.id.recyclerView_repair_after, 4);
                                            } else {
                                                llDone.setVisibility(View.GONE);
                                            }

                                            // Each label is built by string concatenation. A null
                                            // value from the entity therefore appears as the text
                                            // "null" after the prefix.
                                            tvSubmitTime.setText("提报时间：" + checkDetailEnity.getInitiateDate());
                                            startRepairTime.setText("整改期限：" + checkDetailEnity.getRectifyDate());
                                            if (checkDetailEnity.getOverDate() != null) {
                                                tvOverTime.setVisibility(View.VISIBLE);
                                                tvOverTime.setText("延期时间：" + checkDetailEnity.getOverDate());
                                            } else {
                                                tvOverTime.setVisibility(View.GONE);
                                            }
                                            endRepairTime.setText("完成时间：" + checkDetailEnity.getUpdateDate());

                                            complainContent.setText("问题描述：" + checkDetailEnity.getContent());
                                            complainAddress.setText("位置信息：" + checkDetailEnity.getAddress());
                                            complain_time.setText("上报时间：" + checkDetailEnity.getCreateDate());
                                            complain_people.setText("上报人：" + checkDetailEnity.getInitiateName());
                                            complain_project.setText("所在项目：" + checkDetailEnity.getOfficeName());
                                            tv_zgresult.setText("处理结果说明：" + checkDetailEnity.getProcessResult());


                                            // This local shadows the status field. Codes 0, 1, 5,
                                            // 6 and 99 map to labels, and any other code leaves
                                            // the label empty. Only code 0 puts the revoke text on
                                            // the header's right view, which the click handler
                                            // turns into the revoke dialog.
                                            int status = checkDetailEnity.getStatus();
                                            String statusStr = "";
                                            switch (status) {
                                                case 0://待签收
                                                    statusStr = "问题状态：待签收";
                                                    includeHeadRight.setText("撤销");
                                                    break;
                                                case 1://待整改
                                                    statusStr = "问题状态：待整改";
                                                    break;
                                                case 5://已整改
                                                    statusStr = "问题状态：已整改";
                                                    break;
                                                case 6://审核驳回
                                                    statusStr = "问题状态：审核驳回";
                                                    break;
                                                case 99://已销项
                                                    statusStr = "问题状态：已销项";
                                                    break;
                                            }

                                            complainStatus.setText(statusStr);
                                        }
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
     * 整改状态的小图标
     */
    private void initRcyclerView() {
        // The status list uses item_check_status rows over mComplainFlowItems. Nested scrolling is
        // turned off so the list scrolls with the surrounding MyScrollView instead of on its own.
        checkStatusAdapter = new CheckStatusAdapter(R.layout.item_check_status, mComplainFlowItems);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        lvStatusComplaint.setLayoutManager(manager);
        lvStatusComplaint.setHasFixedSize(true);
        checkStatusAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        lvStatusComplaint.setAdapter(checkStatusAdapter);
        lvStatusComplaint.setNestedScrollingEnabled(false);
    }


    @Override
    protected void setRootView() {
        // Inflates the second-review detail layout that every @BindView field refers to.
        setContentView(R.layout.activity_qualitycheck_detail_two);
    }

    @Override
    protected void initData() {
        // The intent must be read first, because getData sends qualityId and picks its endpoint
        // from temporaryFlag.
        initIntent();
        getData();
    }

    /**
     * 执行复查操作
     */
    private void btnExecuteTask() {
        // The item's id comes from checkDetailEnity, so nothing is sent until getData has loaded
        // it; the dialog a picture upload opened is closed then.
        if (checkDetailEnity == null) {
            // This path is also reached from the upload response, which leaves the progress dialog
            // open on success. So the early return must close it.
            hidePDialog();
            return;
        }
        // No network means nothing is sent. If this was reached after an upload, the uploaded path
        // is simply left in beforeResultImgPath.
        if (RxNetUtils.isAvailable(mContext)) {
            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");

            // The dialog opened here stays up through the request, and is closed in either
            // callback before the result is handled.
            showPDialog();
            String url = Constants.qualityReview;

            // Sends the item id from the loaded detail and the raw description text. The
            // description is not trimmed, so spaces count as content.
            PostFormBuilder builder = OkHttpUtils.post()
                    .url(url)
                    .tag(this)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("id", checkDetailEnity.getId())
                    .addParams("reviewDescription", et_fhsm.getText().toString());

            // reviewImg is added only when the preceding upload returned a path. A submit without
            // pictures sends only the id and description.
            if (!TextUtils.isEmpty(beforeResultImgPath) && !"".equals(beforeResultImgPath)) {
                builder.addParams("reviewImg", beforeResultImgPath);
            }
            builder.build().execute(new StringCallback() {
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
                        if (isGoodJson(response)) {
                            JSONObject resultObject = JSON.parseObject(response);
                            String resCode = resultObject.getString("resCode");
                            String resMsg = resultObject.getString("resMsg");
                            String dataStr = resultObject.getString("obj");
                            // On "0" the app shows resMsg, posts Event_Refresh_Todo so subscribers
                            // can refresh their lists, and closes this screen. "1" opens the base
                            // class's login dialog, "2" shows resMsg, and other codes do nothing.
                            if ("0".equals(resCode)) {
                                showToast(resMsg);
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
     * 上传图片
     */
    private void uploadSinglePic(final ArrayList<ImageItem> imgsList, final int flag) {
        // Builds one multipart request holding every selected picture. Each picture is compressed
        // and watermarked, and all are sent under the same field name "signPhoto". The flag
        // parameter is not read.
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            String userName = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            PostFormBuilder builder = OkHttpUtils.post().url(Constants.upload_pic);
            for (int i = 0; i < imgsList.size(); i++) {
                ImageItem imageItem = imgsList.get(i);
                String path = imageItem.path;
                // CompressHelper writes a compressed copy. That copy is both the watermark source
                // and the fallback upload file.
                File file1 = CompressHelper.getDefault(this).compressToFile(new File(path));//进行压缩
                // Keeps the text from the last "/" onward, slash included. For example,
                // "/sdcard/DCIM/a.jpg" gives "/a.jpg", which is printed into the watermark.
                String keyName = path.substring(path.lastIndexOf("/"), path.length());
                Bitmap bitmap1 = BitmapFactory.decodeFile(file1.getAbsolutePath());
                String cameraInfo = imageItem.getName();
                String dateTime = TimeUtil.getCurrentTime();
                // The shared address field is reset for each picture, so one picture's address
                // cannot carry over to the next.
                address = "";
                if (cameraInfo != null) {
                    if (cameraInfo.contains(",")) {
                        // A name such as "x,y,z" splits at its last comma, giving the address
                        // "x,y". The watermark time then comes from the item's addTime instead of
                        // the current time.
                        int dotPosition = cameraInfo.lastIndexOf(",");
                        // address is a field, emptied above for each image, so an image whose name
                        // has no comma is stamped with no address.
                        address = cameraInfo.substring(0, dotPosition);
                        dateTime = TimeUtil.getDateMillsWithLong(imageItem.getAddTime());
                    }
                }
                // An item whose path equals the image base constant gets no file part at all.
                // Every other item is watermarked and attached.
                if (!TextUtils.equals(Constants.imgbase, imageItem.getPath())) {
                    Bitmap bitmap = WaterCameraUtil.getDefault(mContext).watermarkBitmap(bitmap1, null, address, dateTime, "" + keyName);
                    File cecheFolder = RxFileUtils.getCecheFolder(mContext);
                    final long systemTime = System.currentTimeMillis();
                    // 转化完成，判断图片是否转化为功，如果转化为功上传转化后的图片
                    if (RxImageUtils.save(bitmap, cecheFolder.getAbsolutePath() + File.separator + systemTime + ".jpg", Bitmap.CompressFormat.JPEG)) {
                        String cameraFileAfterConver = cecheFolder.getAbsolutePath() + File.separator + systemTime + ".jpg";
                        builder.addFile("signPhoto", cameraFileAfterConver, new File(cameraFileAfterConver));
                    } else {
                        builder.addFile("signPhoto", file1.getAbsolutePath(), file1);
                    }
                }
            }
            // 添加签收固定参数
            builder.addParams("username", userName)
                    .addParams("accessKey", accessKey)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    hidePDialog();
                    LogUtils.e(e.getMessage());
                    showToast(e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtils.w(response);
                    // On the success path the progress dialog is not closed here. btnExecuteTask
                    // takes it over and closes it when the review request ends.
                    if (!TextUtils.isEmpty(response)) {
                        if (isGoodJson(response)) {
                            ResultPicEntity result = GsonUtil.GsonToBean(response, ResultPicEntity.class);
                            String resCode = result.getResCode();
                            String resMsg = result.getResMsg();
                            ResultPicEntity.NumBean obj = result.getObj();
                            String photoPath = "";
                            String successCount = "";
                            if (obj != null) {
                                photoPath = obj.getPhotoPath();
                                successCount = obj.getSuccessCount();
                            }

                            // The returned photoPath is stored for btnExecuteTask to send as
                            // reviewImg. An empty path stops the chain with an upload-failure
                            // toast.
                            if ("0".equals(resCode)) {
                                beforeResultImgPath = photoPath;
                                if (!TextUtils.isEmpty(photoPath)) {
                                    btnExecuteTask();
                                } else {
                                    hidePDialog();
                                    showToast("图片上传失败！");
                                }
                                // successCount is compared with the number of pictures sent; for
                                // example, 3 sent and "2" reported gives the partial-failure
                                // toast. By this point the review submit has already been started
                                // with whatever path came back.
                                if (!TextUtils.isEmpty(successCount)) {
                                    if (!"0".equals(successCount)) {
                                        if (!successCount.equals("" + imgsList.size())) {
                                            showToast("其中有图片上传失败！");
                                            hidePDialog();
                                        }
                                    }
                                }
                            } else {
                                hidePDialog();
                                showToast(resMsg);
                            }
                        } else {
                            hidePDialog();
                        }
                    } else {
                        hidePDialog();
                    }
                }
            });
        }
    }

    /**
     * Written only by the upload response and read by btnExecuteTask. It stays empty when no
     * pictures were chosen.
     */
    private String beforeResultImgPath = "";//返回上传完整ath地址
    private String afterResultImgPath = "";//返回上传完整path地址
    /**
     * Per-picture watermark address, overwritten inside the upload loop.
     */
    private String address = "";
    private String rejectResult = "";

    @OnClick({R.id.include_head_goback, R.id.include_head_right, R.id.btn_submit})
    public void click(View v) {
        switch (v.getId()) {
            // Finishes the activity, then runs the base class's exit animation.
            case R.id.include_head_goback://左上角返回
                finish();
                backOutAnimation();
                break;
            case R.id.include_head_right:
                // The "否" label sits on the positive button and only dismisses the dialog. The "是"
                // label sits on the negative button and calls revokeTask with the intent's
                // qualityId.
                new AlertDialog.Builder(mContext)
                        .setMessage("是否撤销")
                        .setTitle("提示：")
                        .setPositiveButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                return;
                            }
                        })
                        .setNegativeButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                revokeTask(qualityId);
                            }
                        })
                        .create()
                        .show();
                break;
            case R.id.btn_submit://点击提交
                // Only a completely empty description is refused. Whitespace passes because the
                // text is not trimmed.
                if ("".equals(et_fhsm.getText().toString())) {
                    showToast("二次复核说明必须填写！");
                    return;
                }
                //selImageList_before中获取前后的图片
                if (selImageList_before != null && selImageList_before.size() > 0) {
                    uploadSinglePic(selImageList_before, 0);
                } else {
                    btnExecuteTask();   // 提交任务
                }
                break;
            default:
        }
    }


    /**
     * 撤销整改任务
     *
     * @param qualityId
     */
    private void revokeTask(String qualityId) {
        // Revokes the item identified by qualityId. It chooses the engineering endpoint when
        // temporaryFlag is "2", as getData does.
        if (RxNetUtils.isAvailable(mContext)) {
            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");

            String url = Constants.inspectionQuality_revoke;
            if (TextUtils.equals("2", temporaryFlag)) {
                url = Constants.inspectionQuality_engineering_revoke;
            }

            showPDialog();
            OkHttpUtils.post()
                    .url(url)
                    .tag(this)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("qualityId", qualityId)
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
                    if (!TextUtils.isEmpty(response)) {
                        if (isGoodJson(response)) {
                            JSONObject resultObject = JSON.parseObject(response);
                            String resCode = resultObject.getString("resCode");
                            String resMsg = resultObject.getString("resMsg");
                            String dataStr = resultObject.getString("obj");
                            // On "0" the app shows resMsg, posts Event_Refresh_quality so
                            // subscribers can refresh, and closes the screen. "1" and "2" only
                            // show resMsg.
                            if ("0".equals(resCode)) {
                                showToast(resMsg);
                                EventBus.getDefault().post(new Event_Refresh_quality(true));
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels in-flight requests tagged with this activity: the detail, review and revoke
        // calls. The picture upload is built without a tag.
        OkHttpUtils.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }

    ArrayList<String> imgData_perimgs = new ArrayList<>();
    /**
     * Compressed file paths kept at the same indexes as selImageList_before. The delete handler
     * removes the same position from both lists, and this list is what the viewer is given.
     */
    ArrayList<String> imgData_before = new ArrayList<>();
    ArrayList<String> imgData_ing = new ArrayList<>();
    ArrayList<String> imgData_after = new ArrayList<>();
    /**
     * The last list returned by the picker or the preview in onActivityResult.
     */
    ArrayList<ImageItem> images = null;


    private List<String> imgUrlList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the @OnClick handler to this activity's content view, so
        // they resolve only after this call.
        ButterKnife.bind(this);
    }

    /**
     * 显示grid里的图片
     *
     * @param imgStr 图片地址字符串
     * @param layout recyclerView的id
     * @param span   网格控制列数
     */
    private void showRecycleImgs(String imgStr, int layout, final int span) {
        final ArrayList<String> imgData_imgs = new ArrayList<>();
        if (!TextUtils.isEmpty(imgStr)) {
            final String[] imgs = imgStr.split(";");
            int imgViewSize;
            // A span of 2 caps the grid at two images; for example, five names show only the first
            // two. Any other span shows every name.
            if (span == 2) {
                imgViewSize = imgs.length <= 2 ? imgs.length : 2;
            } else {
                imgViewSize = imgs.length;
            }
            String temp = "";
            for (int i = 0; i < imgViewSize; i++) {
                if (imgs[i].startsWith("http")) {
                    temp = imgs[i];
                } else {
                    temp = Constants.imgbase + "/upload/images/" + imgs[i];
                }
                imgData_imgs.add(temp);
                LogUtils.w(temp);
            }

            MyAdapter1 adapter = new MyAdapter1(R.layout.item_grid_list, imgData_imgs);
            // The target grid is looked up by the id passed in, so one method serves the review,
            // attachment and finished-picture grids.
            RecyclerView recyclerView = findViewById(layout);
            recyclerView.setVisibility(View.VISIBLE);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, span);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // When the anti-shake check returns true for this view id, the tap is dropped,
                    // which stops rapid repeat taps from opening the viewer twice.
                    if (Constants.antiShakeUtil.check(view.getId())) {
                        return;
                    }

                    // The drawing cache supplies the thumbnail bitmap for the scale-up transition
                    // into the viewer.
                    view.setDrawingCacheEnabled(true);
                    // 调用ActivityOptions.makeThumbnailScaleUpAnimation()创建一个ActivityOptions实例
                    ActivityOptionsCompatICS activityOptions = ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(view, view.getDrawingCache(), 0, 0);
                    // The viewer gets the whole URL list and the tapped position, so it opens on
                    // the chosen image.
                    Intent intent = ShowOriginPicActivity.getPageIntent(mContext, imgData_imgs, position, "");
                    ActivityCompatICS.startActivity(mContext, intent, activityOptions.toBundle());
                }
            });
        }
    }

    /**
     * A non-empty string gives a read-only grid of prefixed names; unlike showRecycleImgs, every
     * name is prefixed, including http ones. An empty string builds the editable grid: a new
     * selImageList_before plus an ImagePickerWithDeleteAdapter with an add tile capped at
     * maxImgCount.
     */
    private void initRecyclerView_before(final String string) {
        final ArrayList<String> imgData_imgs = new ArrayList<>();
        if (!TextUtils.isEmpty(string)) {
            final String[] imgs = string.split(";");
            for (int i = 0; i < imgs.length; i++) {
                String temp = Constants.imgbase + "/upload/images/" + imgs[i];
                imgData_imgs.add(temp);
                LogUtils.w(temp);
            }

            MyAdapter2 adapter = new MyAdapter2(R.layout.item_grid_list, imgData_imgs);
            RecyclerView recyclerView = findViewById(R.id.recyclerView_two_before);
            recyclerView.setVisibility(View.VISIBLE);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (Constants.antiShakeUtil.check(view.getId())) {
                        return;
                    }

                    view.setDrawingCacheEnabled(true);
                    // 调用ActivityOptions.makeThumbnailScaleUpAnimation()创建一个ActivityOptions实例
                    ActivityOptionsCompatICS activityOptions = ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(view, view.getDrawingCache(), 0, 0);
                    Intent intent = ShowOriginPicActivity.getPageIntent(mContext, imgData_imgs, position, "");
                    ActivityCompatICS.startActivity(mContext, intent, activityOptions.toBundle());
                }
            });

        } else {
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView_two_before);
            //加号图标
            selImageList_before = new ArrayList<>();
            adapter_before = new ImagePickerWithDeleteAdapter(this, selImageList_before, maxImgCount);

            recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter_before);

            adapter_before.setOnItemChildViewClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemChildViewClickListener() {
                @Override
                public void onItemChildViewClick(View view, int position) {
                    // A deletion removes the same position from the picked items and from the
                    // compressed-path list, keeping them index-aligned. The adapter is then given
                    // the updated list.
                    if (selImageList_before != null && selImageList_before.size() > position) {
                        selImageList_before.remove(position);
                    }
                    if (imgData_before != null && imgData_before.size() > position) {
                        imgData_before.remove(position);
                    }
                    adapter_before.setImages(selImageList_before);

                    LogUtils.w(selImageList_before.size() + "grid大小和集合大小" + imgData_before.size());
                    adapter_before.notifyDataSetChanged();
                }
            });

            adapter_before.setOnItemClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Tapping an existing picture asks for camera and storage permissions under
                    // request code 200. Once granted, showTransferee opens the viewer on
                    // imgData_before at index 0, whichever picture was tapped.
                    if (position != IMAGE_ITEM_ADD) {//查看大图
                        AndPermission.with(mContext)
                                .requestCode(200)
                                .permission(PermissionsConfig.CAMERA, PermissionsConfig.STORAGE)
                                .rationale(new RationaleListener() {
                                    @Override
                                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                                        PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                                    }
                                }).callback(new PermissionListener() {
                            @Override
                            public void onSucceed(int requestCode, List<String> grantPermissions) {
                                // The grant is checked again with hasPermission. If it is not
                                // actually held, the never-ask dialog is shown instead of
                                // continuing.
                                if (AndPermission.hasPermission(mContext, grantPermissions)) {
                                    // 上面权限是否拥有
                                    switch (requestCode) {
                                        case 200:
                                            showTransferee(imgData_before);
                                            break;
                                        default:

                                    }
                                } else {
                                    PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                }
                            }

                            @Override
                            public void onFailed(int requestCode, List<String> deniedPermissions) {
                                // A permanent denial shows the dialog pointing to settings. An
                                // ordinary denial only shows a toast.
                                if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                                    // 第一种：用默认的提示语。
                                    PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                } else {
                                    showToast("拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                }
                            }
                        }).start();
                    } else {// 设置数量

                        // The add tile asks for the same permissions under code 100, then opens
                        // the gallery rather than the camera directly. The result comes back under
                        // REQUEST_CODE_SELECT_before.
                        AndPermission.with(mContext)
                                .requestCode(100)
                                .permission(PermissionsConfig.CAMERA, PermissionsConfig.STORAGE)
                                .rationale(new RationaleListener() {
                                    @Override
                                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                                        PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                                    }
                                }).callback(new PermissionListener() {
                            @Override
                            public void onSucceed(int requestCode, List<String> grantPermissions) {
                                if (AndPermission.hasPermission(mContext, grantPermissions)) {
                                    // 上面权限是否拥有
                                    switch (requestCode) {
                                        case 100:
                                            // Limits the picker to the free slots; for example,
                                            // with 2 of 4 pictures chosen the limit is 2.
                                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList_before.size());
                                            Intent intent = new Intent(mContext, ImageGridActivity.class);
                                            intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, false); // 是否是直接打开相机
                                            startActivityForResult(intent, REQUEST_CODE_SELECT_before);
                                            break;
                                        default:

                                    }
                                } else {
                                    PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                }
                            }

                            @Override
                            public void onFailed(int requestCode, List<String> deniedPermissions) {
                                if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                                    // 第一种：用默认的提示语。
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

    // 显示大图
    private void showTransferee(ArrayList<String> imgDatas) {
        // An empty list opens nothing. Any exception while opening the viewer is caught and
        // logged, so the screen stays open.
        try {
            LogUtils.i("查看的大小：" + imgDatas.size());
            if (imgDatas.size() > 0) {
                ShowOriginPicActivity.navigateTo(mContext, imgDatas, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("可能空指针。。。");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_CODE_ITEMS is the picker's normal selection result. RESULT_CODE_BACK comes from
        // the preview screen.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT_before) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(com.lzy.imagepicker.ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    // Only the first returned item is compressed into imgData_before, while every
                    // returned item is added to selImageList_before. The two stay the same length
                    // when a single item comes back, which matches the single-select mode set in
                    // initView.
                    ImageItem imageItem = images.get(0);
                    String path = imageItem.path;//获得了本地路径，还可以获得添加时间
                    File file1 = CompressHelper.getDefault(this).compressToFile(new File(path));//进行压缩
                    String pathUrl1 = file1.getAbsolutePath();//没有添加水印文件
                    imgData_before.add(pathUrl1);
                    // The grid exists only in the editable mode. In the read-only mode both are
                    // null and the picked items are not shown.
                    if (selImageList_before != null && adapter_before != null) {
                        selImageList_before.addAll(images);
                        adapter_before.setImages(selImageList_before);
                    }
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW_before) {
                // 应该先删除集合，再添加
                images = (ArrayList<ImageItem>) data.getSerializableExtra(com.lzy.imagepicker.ImagePicker.EXTRA_IMAGE_ITEMS);
                // Clears the selection and fills it with the preview's list before refreshing the
                // grid, so removals made in the preview carry over.
                if (images != null) {
                    selImageList_before.clear();
                    selImageList_before.addAll(images);
                    adapter_before.setImages(selImageList_before);
                }
            }
        }
    }

    /**
     * 第一层适配器
     */
    private static class MyAdapter1 extends BaseQuickAdapter<String, BaseViewHolder> {
        /**
         * Binds each URL into the item_grid_list row's iv_img3 as a square image. Because the
         * class is static, mContext here is BaseQuickAdapter's own field and not the activity's.
         */
        public MyAdapter1(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, String s) {
            ImageView iamge_grid = (ImageView) helper.getView(R.id.iv_img3);
            GlideLoadUtils.getInstance().loadImgSquare(mContext, s, iamge_grid);
        }
    }

    /**
     * Same binding as MyAdapter1; it serves the read-only branch of initRecyclerView_before.
     */
    private static class MyAdapter2 extends BaseQuickAdapter<String, BaseViewHolder> {
        public MyAdapter2(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, String s) {
            ImageView iamge_grid = (ImageView) helper.getView(R.id.iv_img3);
            GlideLoadUtils.getInstance().loadImgSquare(mContext, s, iamge_grid);
        }
    }

    //recyclerview
    private static class MyAdapter extends RecyclerView.Adapter<MyAdapter.GridViewHolder> {
        private List<String> imgLists;
        private Context context;

        public MyAdapter(List<String> data, Context context) {
            this.imgLists = data;
            this.context = context;

        }

        @Override
        public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_image_complain, parent, false);
            return new GridViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final GridViewHolder holder, int position) {
            String imgUrl = imgLists.get(position);
            GlideLoadUtils.getInstance().loadImgSquare(context, imgUrl, holder.imageview);
            // PerfectClickListener routes the tap to onNoDoubleClick, which opens the viewer with
            // a thumbnail scale-up from this image.
            holder.imageview.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {

                    holder.imageview.setDrawingCacheEnabled(true);
                    Bitmap bitmap = holder.imageview.getDrawingCache();

                    // 调用ActivityOptions.makeThumbnailScaleUpAnimation()创建一个ActivityOptions实例
                    ActivityOptionsCompatICS activityOptions = ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(holder.imageview, bitmap, 0, 0);
                    // The position is read at click time with getAdapterPosition, not taken from
                    // the bind call, so it matches the row's current place in the list.
                    int currentPosition = holder.getAdapterPosition();
                    Intent intent = ShowOriginPicActivity.getPageIntent((Activity) context, (ArrayList<String>) imgLists, currentPosition, "");
                    ActivityCompatICS.startActivity((Activity) context, intent, activityOptions.toBundle());
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list is shown as zero items.
            return imgLists == null ? 0 : imgLists.size();
        }

        public class GridViewHolder extends RecyclerView.ViewHolder {
            private ImageView imageview;

            public GridViewHolder(View itemView) {
                super(itemView);
                // Each row's image view is looked up once here and reused on every bind.
                imageview = itemView.findViewById(R.id.imageView);
            }
        }
    }
}
