/*
 * Shows one inspection exception's details, fetched by the id passed in the intent, and lets the
 * user submit its handling with an opinion, an optional operator and up to four photos. initView
 * reads the extras and builds two grids: a read-only grid of existing images and an editable grid
 * of picked photos. initData calls getDetails, which fills the text rows, the rectification rows
 * and the read-only grid, and keeps the parsed detail for later checks. The complete button
 * validates input, then either uploads the photos with uploadSinglePic, which calls complete with
 * the returned path, or calls complete directly. A successful completion posts a refresh event and
 * closes the screen.
 */
package info.jalnoria.taurus.ui.activity.inspection;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import info.jalnoria.taurus.adapter.todo.RepairImgsAdapter;
import info.jalnoria.taurus.config.PermissionsConfig;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.ResultPicEntity;
import info.jalnoria.taurus.entity.customerservice.inspection.InspectionProcessExceDetail;
import info.jalnoria.taurus.event.Event_Refresh_ExecExHanded;
import info.jalnoria.taurus.ui.activity.showPicPop.ShowOriginPicActivity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.TimeUtil;
import info.jalnoria.taurus.utils.VerificateFailedUtil;
import info.jalnoria.taurus.utils.imgpicker.ImgPickerInitUtil;
import info.jalnoria.taurus.utils.json_util.GsonUtil;
import info.jalnoria.taurus.widget.mydialog.PermissionTipsDialog;
import info.jalnoria.taurus.widget.wxphotopick.ImagePickerWithDeleteAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen state is filled in at different times: intent extras in initView, detail and the operator
 * list after getDetails, picked photos in onActivityResult, and the operator id from the dialog in
 * onClick.
 */
public class InspectionExceDetilActivity extends SwipeBackBaseActivity {

    @BindView(R.id.tv_repairer_detil)
    TextView tvRepairerDetil;
    @BindView(R.id.tv_repairer_detail_time)
    TextView tvRepairerDetailTime;
    @BindView(R.id.tv_repairer_detil_address)
    TextView tvRepairerDetilAddress;
    @BindView(R.id.tv_repairer_detail_name)
    TextView tvRepairerDetailName;
    @BindView(R.id.recyclerView_repair_before)
    RecyclerView mRecyclerViewBefore;
    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.include_head_progress)
    TextView includeHeadProgress;
    @BindView(R.id.include_head_goback)
    LinearLayout includeHeadGoback;
    @BindView(R.id.include_head_right)
    TextView includeHeadRight;
    @BindView(R.id.btn_repair_order)
    Button btnExec;
    @BindView(R.id.recyclerView_repair_exec)
    RecyclerView recyclerViewRepairExec;
    @BindView(R.id.content1_tv_operator)
    TextView content1TvOperator;
    @BindView(R.id.receiver_operator_ll)
    LinearLayout receiverOperatorll;
    @BindView(R.id.ll_imgexec)
    LinearLayout llImgexec;


    /**
     * Record id from the "id" extra, sent as inspectionExceHandleId by both getDetails and
     * complete. getDetails turns a null value into an empty string before sending it.
     */
    private String mExecId;
    /**
     * Value of the "TYPE" extra. When it equals "2", onClick skips its own input checks and never
     * uploads photos, and getDetails hides the photo section.
     */
    private String mType;

    /**
     * Kept index-aligned with selImageList_perimgs, because both are appended in the same order.
     * Its size also caps the next pick at 4 minus this size.
     */
    private ArrayList<String> imgsListExec = new ArrayList<>();//已选图片压缩后的本地路径

    /**
     * Adapter for the read-only grid of images already attached to the exception, backed by
     * imgsListBefore.
     */
    private RepairImgsAdapter adapter_before;

    /**
     * Full image URLs built by showRecyclerView. Both tap handlers pass this list and the tapped
     * index to ShowOriginPicActivity.
     */
    private ArrayList<String> imgsListBefore;

    /**
     * Editable grid backed by selImageList_perimgs. Its tile taps and delete taps are wired in
     * initrecyclerviewExec.
     */
    private ImagePickerWithDeleteAdapter adapter_doing;

    private ArrayList<ImageItem> selImageList_perimgs;//已选的办理图片
    /**
     * The exec grid's item click compares the position with this value. A match opens the picker;
     * any other position opens the viewer at that index.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Request code for the picker launch. onActivityResult accepts only results that carry it.
     */
    public static final int REQUEST_CODE_SELECT_EXEC = 100;
    public static final int REQUEST_CODE_PREVIEW_before = 101;


    @BindView(R.id.img_downImg)
    ImageView imgDownImg;
    private String resultImgPath = "";
    /**
     * Candidates for the operator dialog. It is set only when detail.isUserDisplay() is true;
     * otherwise the dialog shows its "no one assigned" toast.
     */
    private List<InspectionProcessExceDetail.OperateUsersBean> repairOperatorUsers;
    /**
     * Operator id chosen in the dialog. It stays empty until a row is tapped, and complete rejects
     * the empty value when the detail asks for an operator.
     */
    private String repairUserId = "";
    @BindView(R.id.orepair_et)
    EditText orepairEt;
    @BindView(R.id.tv_repairer_detil_rectification_status)
    TextView tvRectificationStatus;

    @BindView(R.id.ll_repairer_detil_rectification_period)
    LinearLayout llRectificationPeriod;
    @BindView(R.id.tv_repairer_detil_rectification_period)
    TextView tvRectificationPeriod;
    @BindView(R.id.ll_repairer_detil_rectification_status)
    LinearLayout llRectificationStatus;
    /**
     * Null until getDetails succeeds. The completion button only shows an error while it is
     * null.
     */
    private InspectionProcessExceDetail detail;

    @Override
    protected void initView() {
        Intent intent = getIntent();
        mExecId  = intent.getStringExtra("id");
        mType = intent.getStringExtra("TYPE");
        ImgPickerInitUtil.init(4, false);
        mTitle.setText("异常详情");

        // Builds both grids here, so adapter_before exists before initData and initListen use it.
        initRecyclerView_before();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the views of this activity's
        // layout.
        ButterKnife.bind(this);

    }


    /**
     * Creates the four-column read-only grid over an empty list, then chains to
     * initrecyclerviewExec so both grids are set up from the single call in initView.
     */
    private void initRecyclerView_before() {
        //实例化RecyclerView
        RecyclerView recycler = (RecyclerView) findViewById(R.id.recyclerView_repair_before);
        //创建一个空集合
        imgsListBefore = new ArrayList<>();
//        创建适配器
        adapter_before = new RepairImgsAdapter(R.layout.item_img_repairdetil, imgsListBefore);
        //RecyclerView的样式
        recycler.setLayoutManager(new GridLayoutManager(this, 4));
        adapter_before.openLoadAnimation(2);

        recycler.setHasFixedSize(true);
        recycler.setAdapter(adapter_before);

        initrecyclerviewExec();


    }


    @Override
    protected void setRootView() {
        // Layout whose view ids the ButterKnife bindings in this class refer to.
        setContentView(R.layout.activity_exec_detil);
    }


    @Override
    protected void initData() {
        // imgsListBefore is still empty at this point. It is filled later by showRecyclerView when
        // the detail response arrives.
        adapter_before.notifyDataSetChanged();
        getDetails();
    }


    /**
     * Turns a semicolon-separated list of file names into full URLs and shows them. For
     * "a.jpg;b.jpg" it adds Constants.imgbase + "/upload/images/a.jpg", then the same for b.jpg.
     * An empty or null string leaves the grid untouched.
     */
    private void showRecyclerView(String imgPaths) {
        if (!TextUtils.isEmpty(imgPaths)) {
            String[] split = imgPaths.split(";");
            for (int i = 0; i < split.length; i++) {
                String imgUrl = Constants.imgbase + "/upload/images/" + split[i];
                imgsListBefore.add(imgUrl);
                LogUtils.w(imgUrl);
            }
            mRecyclerViewBefore.setVisibility(View.VISIBLE);
            mRecyclerViewBefore.setLayoutManager(new GridLayoutManager(mContext, 4));
            mRecyclerViewBefore.setNestedScrollingEnabled(false);
            mRecyclerViewBefore.setHasFixedSize(true);
            // Setting the adapter again makes the grid bind the newly added URLs, since no notify
            // call follows the adds.
            mRecyclerViewBefore.setAdapter(adapter_before);

            //设置点击消息事件
            adapter_before.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // When the anti-shake check flags this view id, the tap is dropped, so one
                    // quick double tap does not open the viewer twice.
                    if (Constants.antiShakeUtil.check(view.getId())) {
                        return;
                    }
                    // Drawing cache must be on, so that getDrawingCache returns the bitmap the
                    // scale-up animation starts from.
                    view.setDrawingCacheEnabled(true);
                    ActivityOptionsCompatICS options = ActivityOptionsCompatICS
                            .makeThumbnailScaleUpAnimation(view, view.getDrawingCache(), 0, 0);
                    Intent intent3 = ShowOriginPicActivity.getPageIntent(mContext, imgsListBefore, position, "");
                    ActivityCompatICS.startActivity(mContext, intent3, options.toBundle());
                }
            });

        }
    }


    /**
     * Loads the detail for mExecId and fills the screen. Without network it does nothing and shows
     * no message. resCode "0" fills the views, "1" raises the login alert and "2" shows resMsg;
     * any other code is ignored. A body that is empty or not JSON shows a data error toast.
     */
    private void getDetails() {
        // Credentials come from preferences. An empty string is sent when a key is absent.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        if (RxNetUtils.isAvailable(this)) {
            showPDialog();
            if (mExecId == null) {
                mExecId = "";
            }
            OkHttpUtils.post().url(Constants.customerService_inspection_process_getDetails)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("inspectionExceHandleId", mExecId)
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
                    // The progress dialog is hidden before parsing, so every branch below runs
                    // with it closed.
                    hidePDialog();
                    if(!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                        JSONObject object = JSON.parseObject(response);
                        String resCode = object.getString("resCode");
                        String resMsg = object.getString("resMsg");
                        if ("0".equals(resCode)) {

                            String obj = object.getString("obj");
                            // An empty obj leaves detail unset, and nothing on the screen changes.
                            if(!TextUtils.isEmpty(obj)) {
                                detail = JSON.parseObject(obj,
                                        InspectionProcessExceDetail.class);
                                // The exception item supplies the explanation, deadline, status
                                // and image names. The handle record supplies the date, office
                                // name and name rows.
                                InspectionProcessExceDetail.InspectionExceHandleBean.InspectionProcessItemExceBean inspectionProcessItemExce = detail.getInspectionExceHandle().getInspectionProcessItemExce();
                                tvRepairerDetil.setText(inspectionProcessItemExce.getExceExplain());

                                tvRepairerDetailTime.setText(detail.getInspectionExceHandle().getCreateDate());
                                tvRepairerDetilAddress.setText(detail.getInspectionExceHandle().getOffice().getName());
                                tvRepairerDetailName.setText(detail.getInspectionExceHandle().getName());

                                long rectificationPeriod = inspectionProcessItemExce.getRectificationPeriod();
                                int rectificationStatus = inspectionProcessItemExce.getRectificationStatus();

                                // A period of 0 hides the deadline row. Any other value is read as
                                // epoch milliseconds through new Date and formatted by TimeUtil.
                                if (rectificationPeriod == 0) {
                                    llRectificationPeriod.setVisibility(View.GONE);
                                } else {
                                    llRectificationPeriod.setVisibility(View.VISIBLE);
                                    tvRectificationPeriod.setText(TimeUtil.getTimeWithData(new Date(rectificationPeriod)));
                                }
                                // Status codes 0 to 3 map to not rectified, rectifying, rectified
                                // and overdue. Any other value leaves the text as the layout set
                                // it.
                                if (rectificationStatus == 0) {
                                    tvRectificationStatus.setText("未整改");
                                } else if (rectificationStatus == 1) {
                                    tvRectificationStatus.setText("整改中");
                                } else if (rectificationStatus == 2) {
                                    tvRectificationStatus.setText("已整改");
                                } else if (rectificationStatus == 3) {
                                    tvRectificationStatus.setText("已逾期");
                                }

                                // The operator row is hidden when the detail does not ask for an
                                // operator. The candidate list is kept only when it does.
                                if (!detail.isUserDisplay()) {
                                    receiverOperatorll.setVisibility(View.GONE);
                                } else {
                                    repairOperatorUsers = detail.getOperateUsers();//多个执行人
                                }

                                // The photo section shows only for code 1090 with TYPE not "2",
                                // and onClick uses the same test to choose the upload path. In
                                // that case the operator row is hidden, whatever the check above
                                // decided.
                                if (detail.getCode() == 1090 && !TextUtils.equals(mType, "2")) {
                                    receiverOperatorll.setVisibility(View.GONE);
                                    llImgexec.setVisibility(View.VISIBLE);
                                } else {
                                    llImgexec.setVisibility(View.GONE);
                                }
                                // Fills the read-only grid last, from the item's
                                // semicolon-separated image names.
                                showRecyclerView(inspectionProcessItemExce.getImgUrl());
                            }
                        } else if ("1".equals(resCode)) {
                            VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                        } else if ("2".equals(resCode)) {
                            showToast(resMsg);
                        }
                    } else {
                        showToast("数据错误");
                    }
                }
            });
        }
    }


    /**
     * Sets up the editable photo grid. A tap on the add tile requests camera and storage
     * permission, then opens the picker. A tap on a photo requests the same permissions under
     * another code, then opens the viewer. A delete tap removes the same index from both photo
     * lists.
     */
    private void initrecyclerviewExec() {

        selImageList_perimgs = new ArrayList<>();

        adapter_doing = new ImagePickerWithDeleteAdapter(this, selImageList_perimgs, 4);

        recyclerViewRepairExec.setLayoutManager(new GridLayoutManager(this, 4));

        recyclerViewRepairExec.setHasFixedSize(true);

        //绑定适配器
        recyclerViewRepairExec.setAdapter(adapter_doing);


        adapter_doing.setOnItemChildViewClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemChildViewClickListener() {
            @Override
            public void onItemChildViewClick(View view, final int position) {
                // The size check keeps a stale position from throwing. Both the path list and
                // the grid list are trimmed here.
                if (imgsListExec != null && (imgsListExec.size() > position) && (selImageList_perimgs.size() > position)) {
                    imgsListExec.remove(position);//移除该项上传数据源的图片
                    selImageList_perimgs.remove(position);
                    //将imageItems和list的数据进行关联
                    adapter_doing.setImages(selImageList_perimgs);
                    LogUtils.w(imgsListExec.size() + "grid大小和集合大小" + imgsListExec.size());
                    adapter_doing.notifyDataSetChanged();
                }

            }
        });


        adapter_doing.setOnItemClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                if (position == IMAGE_ITEM_ADD) {
                    // Request code 100 tags this permission request, and onSucceed opens the
                    // picker only for that code.
                    AndPermission.with(mContext)
                            .requestCode(100)
                            .permission(PermissionsConfig.CAMERA, PermissionsConfig.STORAGE)
                            .rationale(new RationaleListener() {
                                @Override
                                public void showRequestPermissionRationale(int requestCode,
                                                                           final Rationale rationale) {
                                    PermissionTipsDialog.getDefault()
                                            .showRationalePermission(rationale, mContext);
                                }
                            })
                            .callback(new PermissionListener() {
                                @Override
                                public void onSucceed(int requestCode,
                                                      List<String> grantedPermissions) {
                                    // The grant is checked again even on success. If the
                                    // permissions are not actually held, the never-ask dialog is
                                    // shown instead.
                                    if (AndPermission.hasPermission(mContext, grantedPermissions)) {
                                        if (requestCode == 100) {
                                            //打开选择,本次允许选择的数量
                                            ImagePicker.getInstance().setSelectLimit(4 - imgsListExec.size());
                                            Intent intent1 = new Intent(mContext, ImageGridActivity.class);
                                            intent1.putExtra("TAKE", false);
                                            startActivityForResult(intent1, REQUEST_CODE_SELECT_EXEC);
                                        }
                                    } else {
                                        PermissionTipsDialog
                                                .getDefault().showNeverAskPermission(mContext);
                                    }
                                }

                                @Override
                                public void onFailed(int requestCode,
                                                     List<String> deniedPermissions) {

                                    // Permanently denied permissions get the never-ask dialog. A
                                    // one-time denial shows only a toast.
                                    if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                                        PermissionTipsDialog
                                                .getDefault().showNeverAskPermission(mContext);
                                    } else {
                                        showToast("拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                    }
                                }
                            })
                            .start();
                } else {
                    // Code 200 separates this viewer request from the picker request above.
                    AndPermission.with(mContext)
                            .requestCode(200)
                            .permission(PermissionsConfig.CAMERA, PermissionsConfig.STORAGE)
                            .rationale(new RationaleListener() {
                                @Override
                                public void showRequestPermissionRationale(int requestCode,
                                                                           final Rationale rationale) {
                                    PermissionTipsDialog.getDefault()
                                            .showRationalePermission(rationale, mContext);
                                }
                            })
                            .callback(new PermissionListener() {
                                @Override
                                public void onSucceed(int requestCode,
                                                      List<String> grantedPermissions) {
                                    if (AndPermission.hasPermission(mContext, grantedPermissions)) {
                                        if (requestCode == 200) {
                                            // Opens the compressed local paths. The grid position
                                            // indexes them because both lists are appended in the
                                            // same order.
                                            showTransferee(imgsListExec, position);
                                        }
                                    } else {
                                        PermissionTipsDialog
                                                .getDefault().showNeverAskPermission(mContext);
                                    }
                                }

                                @Override
                                public void onFailed(int requestCode,
                                                     List<String> deniedPermissions) {

                                    if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                                        PermissionTipsDialog
                                                .getDefault().showNeverAskPermission(mContext);
                                    } else {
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
     * Opens the viewer at the first image. An empty list opens nothing, and any exception is
     * logged and swallowed.
     */
    private void showTransferee(ArrayList<String> imgUrls) {
        try {
            LogUtils.i("查看的大小：" + imgUrls.size());
            if (imgUrls.size() > 0) {
                ShowOriginPicActivity.navigateTo(mContext, imgUrls, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("可能空指针。。。");
        }
    }


    //图片选择器返回的图片
    ArrayList<ImageItem> images = null;

    /**
     * Accepts only picker results that carry both REQUEST_CODE_SELECT_EXEC and
     * ImagePicker.RESULT_CODE_ITEMS. Anything else, including a cancelled pick, changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT_EXEC) {
                // The picker returns the chosen items as a serialized list under the
                // "extra_result_items" key.
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");

                if (images != null) {
                    // Each returned image is compressed and its path stored. All
                    // returned items are appended to the grid list.
                    for (ImageItem item : images) {
                        // Compression runs here on the main thread, once for each returned image.
                        File compressedImageFile = CompressHelper.getDefault(this).compressToFile(new File(item.path));
                        imgsListExec.add(compressedImageFile.getAbsolutePath());
                    }

                    selImageList_perimgs.addAll(images);
                    adapter_doing.setImages(selImageList_perimgs);
                }
            }
        }
    }

    /**
     * Uploads every selected photo in one multipart request and passes the server's photoPath to
     * complete. Each photo is compressed again from its original path and added under the repeated
     * field name signPhoto. Without network it returns silently, before the progress dialog opens.
     */
    private void uploadSinglePic(ArrayList<ImageItem> selImageList) {//postFormFileBuilder网络请求
        if (RxNetUtils.isAvailable(mContext)) {

            showPDialog();

            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            PostFormBuilder url = OkHttpUtils.post()
                    .url(Constants.upload_pic);


            for (int i = 0; i < selImageList.size(); i++) {
                String path = selImageList.get(i).path;
                File compressedImageFile = CompressHelper.getDefault(this).compressToFile(new File(path));
                String absolutePath = compressedImageFile.getAbsolutePath();
                url.addFile("signPhoto", absolutePath, new File(absolutePath));
            }

            url.addParams("username", username).addParams("accessKey", accessKey)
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
                            if(!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                                // Parsed with Gson into ResultPicEntity. A null obj leaves
                                // photoPath and successCount empty.
                                ResultPicEntity resultPicEntity = GsonUtil.GsonToBean(response, ResultPicEntity.class);
                                String resCode = resultPicEntity.getResCode();
                                String resMsg = resultPicEntity.getResMsg();
                                ResultPicEntity.NumBean obj = resultPicEntity.getObj();
                                String photoPath = "";
                                String successCount = "";
                                if (obj != null) {
                                    photoPath = obj.getPhotoPath();
                                    successCount = obj.getSuccessCount();
                                }
                                if ("0".equals(resCode)) {
                                    // The dialog is closed first because complete opens its own.
                                    hidePDialog();
                                    // An empty photoPath stops here, so no completion request is
                                    // sent for this tap.
                                    if (!TextUtils.isEmpty(photoPath))
                                        complete(photoPath);
                                    // Partial failure check against the selected count as a
                                    // decimal string. Picking 3 with successCount "2" shows the
                                    // toast; "3", "0" or an empty value does not.
                                    if (!TextUtils.isEmpty(successCount) && !"0".equals(successCount) && !successCount.equals("" + selImageList.size())) {
                                        showToast("其中有图片上传失败！");
                                        hidePDialog();
                                    }
                                } else {
                                    hidePDialog();
                                    showToast(resMsg);
                                }
                            } else {
                                // A body that is empty or not JSON only closes the dialog, with no
                                // message.
                                hidePDialog();
                            }
                        }


                    });

        }
    }




    /**
     * Checks the opinion text and the operator choice, then posts the completion with the uploaded
     * image path, or with an empty string when no photos were needed. On resCode "0" it posts
     * Event_Refresh_ExecExHanded(true) on EventBus and closes the screen. Codes "1" and "2" behave
     * as in getDetails.
     */
    private void complete(String resultImages) {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

        if (orepairEt == null) {
            showToast("信息不完整");
            return;
        }

        // The opinion is trimmed before the check, so whitespace-only text counts as empty.
        if (TextUtils.isEmpty(orepairEt.getText().toString().trim())) {
            showToast("请填写办理意见");
            return;
        }

        // An operator is required only when the detail asks for one. repairUserId is filled only
        // by the operator dialog.
        if (TextUtils.isEmpty(repairUserId) && detail.isUserDisplay()) {
            showToast("请选择办理人员");

            return;
        }

        // Without network nothing is sent and no message is shown, after validation has already
        // passed.
        if (RxNetUtils.isAvailable(this)) {

            showPDialog();

            OkHttpUtils.post().url(Constants.customerService_inspection_process_complete)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("result", orepairEt.getText().toString().trim())
                    .addParams("resultImages", resultImages)
                    .addParams("inspectionExceHandleId", mExecId)
                    .addParams("sortNo",String.valueOf(detail.getInspectionExceHandle().getSortNo()) )
                    .addParams("operateUserId", repairUserId)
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
                    // Unlike getDetails, an empty or non-JSON reply here only hides the dialog,
                    // with no toast.
                    if(!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                        JSONObject object = JSON.parseObject(response);
                        String resCode = object.getString("resCode");
                        String resMsg = object.getString("resMsg");
                        if ("0".equals(resCode)) {
                            EventBus.getDefault().post(new Event_Refresh_ExecExHanded(true));
                            mContext.finish();
                        } else if ("1".equals(resCode)) {
                            VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                        } else if ("2".equals(resCode)) {
                            showToast(resMsg);
                        }
                    }
                }
            });
        }
    }

    /**
     * Tapping a read-only image opens the viewer at that position. showRecyclerView later sets its
     * own listener on the same adapter when the details arrive.
     */
    @Override
    protected void initListen() {
        adapter_before.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (Constants.antiShakeUtil.check(view.getId())) {
                    return;
                }
                showTransferee(imgsListBefore, position);
            }
        });
    }

    /**
     * Used by both grids. An empty list opens nothing, and exceptions are logged and swallowed
     * instead of escaping the click handler.
     */
    private void showTransferee(ArrayList<String> imgUrls, int position) {
        try {
            LogUtils.i("查看的大小：" + imgUrls.size());
            if (imgUrls.size() > 0) {
                ShowOriginPicActivity.navigateTo(mContext, imgUrls, position);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("可能空指针。。。");
        }
    }


    /**
     * Handles clicks on the complete button, the back area and the operator row.
     */
    @OnClick({R.id.btn_repair_order, R.id.include_head_goback, R.id.receiver_operator_ll})
    void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_repair_order://完成执行
                // TYPE "2" skips these input checks, though complete still checks the opinion text
                // itself.
                if (!TextUtils.equals(mType, "2")) {
                    // When detail is null, the opinion-only check below runs, and the click then
                    // stops at the data error toast.
                    if (detail != null && detail.getCode() == 1090) {//需要上传办理图片
                        if (orepairEt == null || TextUtils.isEmpty(orepairEt.getText().toString().trim())) {
                            showToast("请填写办理意见和办理图片");
                            return;
                        }

                        // The photo count comes from the grid list, which delete taps keep in step
                        // with the path list.
                        if (selImageList_perimgs == null || selImageList_perimgs.size() == 0) {
                            showToast("请填写办理意见和办理图片");
                            return;
                        }
                    } else {
                        if (orepairEt == null || TextUtils.isEmpty(orepairEt.getText().toString().trim())) {
                            showToast("请填写办理意见");
                            return;
                        }

                    }

                }
                if (detail == null) {
                    showToast("数据错误");
                    return;
                }
                // This is the same test getDetails uses to show the photo section. When it holds,
                // the upload runs first and calls complete on success; otherwise complete runs
                // with no images.
                if (detail.getCode() == 1090 && !TextUtils.equals(mType, "2")) {
                    uploadSinglePic(selImageList_perimgs);//这个里面调用完成接口
                } else {
                    complete("");
                }

                break;
            case R.id.include_head_goback://点击左边布局
                finish();
                break;
            case R.id.receiver_operator_ll://办理人员
                if (repairOperatorUsers != null && repairOperatorUsers.size() > 0) {
                    // Names are built in list order, so the dialog's index maps straight back to
                    // repairOperatorUsers.get(which).
                    final CharSequence[] tipsItems = new CharSequence[repairOperatorUsers.size()];
                    for (int i = 0; i < repairOperatorUsers.size(); i++) {
                        tipsItems[i] = repairOperatorUsers.get(i).getName();
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("选择办理人员");
                    // Row 0 starts checked, but repairUserId and the label are set only when a row
                    // is tapped.
                    builder.setSingleChoiceItems(tipsItems, 0, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            content1TvOperator.setText(tipsItems[which]);
                            repairUserId = repairOperatorUsers.get(which).getId();
                        }
                    });
                    builder.create().show();
                } else {
                    showToast("没有人员分配");
                }
                break;
        }

    }
}
