/*
 * Shows one inspection exception, fetched by the "id" extra, and lets the user submit a handling
 * opinion with up to four photos. initData reads the id and calls getDetails, which fills the text
 * views and feeds the server's semicolon-separated image names into the upper "before" grid.
 * Picked photos are kept in two parallel lists: selImageList_perimgs holds the ImageItems that
 * drive the handling grid and the upload, and imgsListExec holds compressed file paths used for
 * preview; the delete callback removes the same index from both. On submit, photos are posted by
 * uploadSinglePic, whose returned photo path is handed to complete; with no photos, complete runs
 * directly with an empty path. A code 0 reply to complete posts a refresh event and closes the
 * screen.
 */
package info.jalnoria.taurus.ui.activity.inspection;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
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
import info.jalnoria.taurus.entity.customerservice.inspection.InspectionProcessExceDetailNew;
import info.jalnoria.taurus.event.Event_Refresh_ExecExHanded_New;
import info.jalnoria.taurus.ui.activity.showPicPop.ShowOriginPicActivity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.VerificateFailedUtil;
import info.jalnoria.taurus.utils.imgpicker.ImgPickerInitUtil;
import info.jalnoria.taurus.utils.json_util.GsonUtil;
import info.jalnoria.taurus.widget.mydialog.PermissionTipsDialog;
import info.jalnoria.taurus.widget.wxphotopick.ImagePickerWithDeleteAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 巡检异常详情
 */
public class InspectionExceDetilNewActivity extends SwipeBackBaseActivity {
    /**
     * Same value as the position that the handling grid's click handler treats as the add tile: -1
     * opens the picker, and any other position opens a preview.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.include_head_progress)
    TextView includeHeadProgress;
    @BindView(R.id.include_head_right)
    TextView includeHeadRight;
    @BindView(R.id.orepair_et_new)
    EditText orepairEt;
    /**
     * Made visible once details have loaded, so the handling photo area appears only after a
     * successful detail response.
     */
    @BindView(R.id.ll_imgexec_new) //办理图片
            LinearLayout llImgexecnew;
    @BindView(R.id.tv_repairer_detail_type_new)
    TextView tvRepairerType;//类型
    @BindView(R.id.tv_repairer_detail_time_new)
    TextView tvRepairerDetailTime;//上报时间
    @BindView(R.id.include_head_goback)
    LinearLayout includeHeadGoback;
    @BindView(R.id.tv_repairer_detil_new) //异常详情
            TextView tvRepairerDetil;
//补充展示
    @BindView(R.id.tv_repairer_detil_project)
    TextView tvRepairerDetilProject;//项目名称
    @BindView(R.id.tv_repairer_detail_point_name)
    TextView tvRepairerName;//点位名称
    @BindView(R.id.tv_repairer_detail_point_code)
    TextView tvRepairerCode;//点位编号
    @BindView(R.id.tv_repairer_detail_point_location)
    TextView tvRepairerLocation;//点位位置
    @BindView(R.id.tv_repairer_detail_name_new)
    TextView tvRepairerDetailName;//巡检人
    @BindView(R.id.tv_repairer_detail_exce_context)
    TextView tvRepairerDetailExceAdd;//异常描述
    /**
     * 处理中图片集合
     **/
    private ArrayList<ImageItem> selImageList_perimgs;
    /**
     * 处理中图片展示的adapter
     **/
    private ImagePickerWithDeleteAdapter adapter_doing;
    // 选择图片的请求码
    public static final int REQUEST_CODE_SELECT_EXEC = 100;
    /**
     * 文本file路径集合
     **/
    private ArrayList<String> imgsListExec = new ArrayList<>();
    /**
     * 本地上传文件路径
     **/
    private String resultImgPath = "";
    /**
     * 报修详情传递的 运营id
     **/
    private String mExecId;
    @BindView(R.id.recyclerView_repair_exec)
    RecyclerView recyclerViewRepairExec;
    @BindView(R.id.btn_repair_order_new)
    Button btnExec;


    /******************
     *
     * 提报报修的图片接收集合
     *
     ********************************/
    // 展示图片的RecyclerView
    @BindView(R.id.recyclerView_repair_before)
    RecyclerView mRecyclerViewBefore;
    /**
     * Backed by imgsListBefore itself, so URLs appended to that list by showRecyclerView are what
     * this adapter shows.
     */
    private RepairImgsAdapter adapter_before;


    /**
     * List集合存储数据，利用于传入适配器
     */
    private ArrayList<String> imgsListBefore;
    // 预览图片的请求码
    public static final int REQUEST_CODE_PREVIEW_before = 101;
    /**
     * Stays null until getDetails gets code 0 with non-empty data. The submit handler uses it to
     * decide whether photos are required as well as the opinion.
     */
    private InspectionProcessExceDetailNew detail;
    /**
     * Hidden after details load. Its click opens the staff chooser built from repairOperatorUsers.
     */
    @BindView(R.id.receiver_operator_ll)
    LinearLayout receiverOperatorll;
    @BindView(R.id.img_downImg)
    ImageView imgDownImg;
    @BindView(R.id.content1_tv_operator)
    TextView content1TvOperator;
    /**
     * Read only by the staff chooser. When it is null or empty, the chooser shows a toast instead
     * of a dialog.
     */
    private List<InspectionProcessExceDetail.OperateUsersBean> repairOperatorUsers;
    /**
     * Starts empty and takes the id of the staff member chosen in the dialog.
     */
    private String repairUserId = "";


    /**
     * 初始化
     */
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        // Registers this screen with the default EventBus in the two-argument onCreate overload;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//反注册EventBus
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler; every annotated view field is null
        // until this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        ImgPickerInitUtil.init(4, false);
        mTitle.setText("异常详情");
        // Builds the before grid, which goes on to build the handling grid. initData and
        // initListen both dereference adapter_before, so this setup must run before them.
        initRecyclerView_before();


    }
    private void initRecyclerView_before() {
        // Same view as mRecyclerViewBefore, since both use recyclerView_repair_before;
        // showRecyclerView later sets its layout and adapter again.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView_repair_before);
        imgsListBefore = new ArrayList<>();
        // The adapter wraps the list rather than a copy, so appending to imgsListBefore and
        // refreshing is enough to show new images.
        adapter_before = new RepairImgsAdapter(R.layout.item_img_repairdetil, imgsListBefore);
        // 设置布局管理器
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // 设置item加载动画
        adapter_before.openLoadAnimation(2);
        // 设置适配器
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter_before);
        initrecyclerviewExec();
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_exec_new_detil);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Sent as spotId in both the detail and the solve requests; it is null when the intent has
        // no "id" extra.
        mExecId = intent.getStringExtra("id");//运营数据的id
        // Refreshes the still-empty before grid before the detail request returns.
        adapter_before.notifyDataSetChanged();
        getDetails();

    }

    //图片展示查看详情
    private void showRecyclerView(String imgUrls) {
        //报修图片路径
        if (!TextUtils.isEmpty(imgUrls)) {
            // Each segment becomes a full URL. For example, "a.jpg;b.jpg" gives Constants.imgbase
            // + "/upload/images/a.jpg" and the same for b.jpg. A trailing ";" adds nothing,
            // because String.split drops trailing empty strings.
            String[] split = imgUrls.split(";");
            for (int i = 0; i < split.length; i++) {
                String imgPath = split[i];
                //原图
                String url = Constants.imgbase + "/upload/images/" + imgPath;
                // Appends rather than replaces, so a second call with the same string would list
                // each image twice.
                imgsListBefore.add(url);
                LogUtils.w(url);
            }
            mRecyclerViewBefore.setVisibility(View.VISIBLE);
            mRecyclerViewBefore.setLayoutManager(new GridLayoutManager(mContext, 4));
            mRecyclerViewBefore.setNestedScrollingEnabled(false);
            mRecyclerViewBefore.setHasFixedSize(true);
            mRecyclerViewBefore.setAdapter(adapter_before);
            // BaseQuickAdapter keeps a single item listener, so whichever of this and initListen's
            // registration happens later decides what a tap does. This one opens the viewer with a
            // thumbnail scale-up transition.
            adapter_before.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A repeated tap on the same view id within the anti-shake window is ignored.
                    if (Constants.antiShakeUtil.check(view.getId())) {
                        return;
                    }
                    //需要开启绘图缓存，我们在上一个页面获取到该图片的图像用以动画过渡
                    view.setDrawingCacheEnabled(true);
                    //建立缩略图缩放动画参数
                    ActivityOptionsCompatICS options = ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(view, view.getDrawingCache(), 0, 0);
                    //这里我们传统的Activity有做区别，我们需要使用带有参数的跳转
                    Intent intent1 = ShowOriginPicActivity.getPageIntent(mContext,
                            imgsListBefore, /*选中的下标*/position, "");
                    ActivityCompatICS.startActivity(mContext, intent1, options.toBundle());
                }
            });
        }
    }

    //详情
    private void getDetails() {
        // Credentials come from SPUtils with empty defaults and go out as query parameters.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // With no network the method does nothing: no dialog, no toast and no request.
        if (RxNetUtils.isAvailable(this)) {
            showPDialog();
            OkHttpUtils.get().url(Constants.inspect_result_exDetail).addParams("username", username).
                    addParams("accessKey", accessKey).addParams("spotId", mExecId).
                    build().execute(new StringCallback() {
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
                    // Empty or malformed JSON shows the generic data-error toast. Inside, code 0
                    // fills the screen, 1 shows the login alert, 2 shows msg, and any other code
                    // is ignored.
                    if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        int code = jsonObject.getInteger("code");
                        String msg = jsonObject.getString("msg");
                        if (code == 0) {
                            String datas = jsonObject.getString("data");
                            if (!TextUtils.isEmpty(datas)) {
                                // From here on detail is non-null, which makes the submit button
                                // require photos as well as the opinion.
                                detail = JSON.parseObject(datas, InspectionProcessExceDetailNew.class);
                                ///详情
                                tvRepairerDetil.setText(detail.getExDetail());
                                tvRepairerCode.setText(detail.getSpotCode());
                                tvRepairerLocation.setText(detail.getLocation());
                                // The type field shows the value returned by getRamark.
                                tvRepairerType.setText(detail.getRamark());
                                tvRepairerName.setText(detail.getSpotName());
                                tvRepairerDetailTime.setText(detail.getInspectDate());
                                tvRepairerDetilProject.setText(detail.getProjectName());
                                tvRepairerDetailName.setText(detail.getStaff());
                                tvRepairerDetailExceAdd.setText(detail.getField());
                                //关闭处理栏
                                receiverOperatorll.setVisibility(View.GONE);
                                llImgexecnew.setVisibility(View.VISIBLE);
                                //报修图片展示的地方
                                showRecyclerView(detail.getExImgUrl());//加载图片
                            }
                        } else if (code == 1) {
                            VerificateFailedUtil.alertServerError2Login(mContext, msg);
                        } else if (code == 2) {
                            showToast(msg);
                        }
                    } else {
                        showToast("数据错误");
                    }
                }
            });
        }
    }

    private void initrecyclerviewExec() {
        //选取图片
        selImageList_perimgs = new ArrayList<>();
        // The adapter is built over the same selImageList_perimgs that the picker result and the
        // delete callback change, with a cap of 4.
        adapter_doing = new ImagePickerWithDeleteAdapter(this, selImageList_perimgs, 4);
        recyclerViewRepairExec.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerViewRepairExec.setHasFixedSize(true);
        recyclerViewRepairExec.setAdapter(adapter_doing);
        // The delete callback ignores positions beyond the stored paths. It removes from
        // imgsListExec and selImageList_perimgs and then refreshes the grid from selImageList_perimgs.
        adapter_doing.setOnItemChildViewClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemChildViewClickListener() {
            @Override
            public void onItemChildViewClick(View view, int position) {
                if (null != imgsListExec && imgsListExec.size() > position) {
                    imgsListExec.remove(position);
                    selImageList_perimgs.remove(position);
                    adapter_doing.setImages(selImageList_perimgs);
                    LogUtils.w(imgsListExec.size() + "grid大小和集合大小" + imgsListExec.size());
                    adapter_doing.notifyDataSetChanged();
                }
            }
        });
        adapter_doing.setOnItemClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // The picker and the preview both ask for camera and storage permission. Request
                // code 200 marks a preview and 100 marks a pick, and each onSucceed acts only on
                // its own code.
                if (position != -1) {//预览模式
                    AndPermission.with(mContext).requestCode(200)
                            .permission(PermissionsConfig.CAMERA, PermissionsConfig.STORAGE)
                            .rationale(new RationaleListener() {
                                @Override
                                public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                    PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                                }
                            }).callback(new PermissionListener() {
                        @Override
                        public void onSucceed(int requestCode, List<String> grantedPermissions) {//当拍照权限申请成功了
                            // The grant is checked again with hasPermission. If the permissions
                            // still are not held, the never-ask dialog is shown instead of the
                            // preview.
                            if (AndPermission.hasPermission(mContext, grantedPermissions)) {
                                if (requestCode == 200) {//预览模式
                                    //多张的原图预览
                                    showTransferee(imgsListExec, position);
                                }
                            } else {
                                PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                            }
                        }

                        @Override
                        public void onFailed(int requestCode, List<String> deniedPermissions) {
                            // Permanently denied permissions get the settings-style dialog. A
                            // plain denial only gets a toast.
                            if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                                PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                            } else {
                                showToast("拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                            }
                        }
                    })
                            .start();

                } else {
                    AndPermission.with(mContext).requestCode(100)
                            .permission(PermissionsConfig.CAMERA, PermissionsConfig.STORAGE)
                            .rationale(new RationaleListener() {
                                @Override
                                public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                    PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                                }
                            }).callback(new PermissionListener() {
                        @Override
                        public void onSucceed(int requestCode, List<String> grantedPermissions) {//当拍照权限申请成功了
                            if (AndPermission.hasPermission(mContext, grantedPermissions)) {
                                if (requestCode == 100) {//选择照片模式
                                    //跳转选择图片
                                    int limt = 4 - imgsListExec.size();
                                    ImagePicker.getInstance().setSelectLimit(limt);
                                    Intent intent1 = new Intent(mContext, ImageGridActivity.class);
                                    intent1.putExtra("TAKE", false);
                                    // The chosen items come back through onActivityResult under
                                    // REQUEST_CODE_SELECT_EXEC.
                                    startActivityForResult(intent1, REQUEST_CODE_SELECT_EXEC);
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
                    })
                            .start();
                }

            }
        });

    }

    /**
     * Opens the viewer at the first image. Any exception, such as from a null list, is logged and
     * not rethrown.
     */
    private void showTransferee(ArrayList<String> imgsList) {
        try {
            LogUtils.i("查看的大小：" + imgsList.size());

            if (imgsList.size() > 0) {
                ShowOriginPicActivity.navigateTo(mContext, imgsList, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("可能空指针。。。");
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result carrying picked items is handled; a cancelled picker changes nothing.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {//相册选择返回的
            if (data != null && requestCode == REQUEST_CODE_SELECT_EXEC) {
                // The picker returns its selection under the "extra_result_items" key; it is kept
                // in the images field.
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    // Every returned item gets a compressed copy recorded in imgsListExec and is
                    // appended to selImageList_perimgs, which drives the grid and the upload.
                    for (ImageItem imageItem : images) {
                    String path = imageItem.path;
                    // Each pick is compressed here for the preview list, while the ImageItem keeps
                    // its original path. uploadSinglePic later compresses the same originals again
                    // for sending.
                    File newFile = CompressHelper.getDefault(this).compressToFile(new File(path));
                    String newPath = newFile.getAbsolutePath();
                    imgsListExec.add(newPath);
                    }
                    // Appends instead of replacing, so earlier picks stay. The select limit set
                    // before launch keeps the total at or below four.
                    selImageList_perimgs.addAll(images);
                    adapter_doing.setImages(selImageList_perimgs);
                }


            }
        }
    }


    /**
     * Holds the most recent picker result, which is replaced on each pick.
     */
    ArrayList<ImageItem> images = null;

    /**
     * 方法名：上传图片的接口
     *
     * @param imgsList
     */
    private void uploadSinglePic(ArrayList<ImageItem> imgsList) {
        // Without network it returns before any dialog is shown and without a toast.
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
        } else {
            return;
        }
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(Constants.upload_pic);
        // Every photo is sent under the same form field "signPhoto", so the server receives one
        // multi-file part per image in list order.
        for (int i = 0; i < imgsList.size(); i++) {
            ImageItem imageItem = imgsList.get(i);
            String path = imageItem.path;
            File newFile = CompressHelper.getDefault(this).compressToFile(new File(path));
            String newPath = newFile.getAbsolutePath();
            //多张发送
            postFormBuilder.addFile("signPhoto", newPath, new File(newPath));
        }
        postFormBuilder.addParams("username", username).addParams("accessKey", accessKey).build().execute(new StringCallback() {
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
                    String photoPath = "";
                    String success = "";
                    // The upload reply is parsed with Gson into ResultPicEntity; photoPath and the
                    // success count are read only when obj is present.
                    ResultPicEntity intResult = GsonUtil.GsonToBean(response, ResultPicEntity.class);
                    String resCode = intResult.getResCode();
                    String resMsg = intResult.getResMsg();
                    ResultPicEntity.NumBean obj = intResult.getObj();
                    if (obj != null) {
                        photoPath = obj.getPhotoPath();
                        success = obj.getSuccessCount();
                    }
                    // A resCode of "0" with a non-empty photoPath passes that path to complete,
                    // which shows its own progress dialog and hides it when its reply arrives.
                    if ("0".equals(resCode)) {
                        if (!TextUtils.isEmpty(photoPath)) {
                            complete(photoPath);
                        } else {
                            hidePDialog();
                        }
                        // Flags partial success. For example, 3 images sent and a successCount of
                        // "2" shows the warning, while "0", "3" or an empty count skips it.
                        if (!TextUtils.isEmpty(success) && !"0".equals(success) && !success.equals(imgsList.size() + "")) {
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

    /**
     * 点击接单或已完成的完成按钮
     *
     * @param fixImg
     */
    private void complete(String fixImg) {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        // Guards the opinion field before reading it; a null field stops with the incomplete-info
        // toast.
        if (null == orepairEt) {
            showToast("信息不完整");
            return;
        }
        // The check and the request both use the trimmed text, so a whitespace-only opinion is
        // rejected.
        if (TextUtils.isEmpty(orepairEt.getText().toString().trim())) {
            showToast("请填写办理意见");
            return;
        }

        // Without network nothing is sent and no message appears.
        if (RxNetUtils.isAvailable(this)) {
            showPDialog();
            // Sends the trimmed opinion, the uploaded photo path (empty when no photos were
            // chosen) and the spot id as query parameters of a GET.
            OkHttpUtils.get().url(Constants.inspect_result_solve).addParams("username", username).
                    addParams("accessKey", accessKey).addParams("opinion", orepairEt.getText().toString().trim()).
                    addParams("fixImg", fixImg).
                    addParams("spotId", mExecId).
                    build().execute(new StringCallback() {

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
                        int code = jsonObject.getInteger("code");
                        String msg = jsonObject.getString("msg");
                        if (code == 0) {
                            // Other screens listening for this event can refresh before this one
                            // closes. Code 1 shows the login alert, 2 shows msg, and other codes
                            // do nothing.
                            EventBus.getDefault().post(new Event_Refresh_ExecExHanded_New(true));
                            mContext.finish();
                        } else if (code == 1) {
                            VerificateFailedUtil.alertServerError2Login(mContext, msg);
                        } else if (code == 2) {
                            showToast(msg);
                        }
                    }
                }
            });
        }
    }


    @Override
    protected void initListen() {
        //预览
        adapter_before.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (Constants.antiShakeUtil.check(view.getId())) {
                    return;
                }
                // Opens the viewer on the full before list at the tapped index.
                showTransferee(imgsListBefore, position);
            }

        });

    }


    @OnClick({R.id.include_head_goback, R.id.btn_repair_order_new, R.id.receiver_operator_ll})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                finish();
                break;
            case R.id.btn_repair_order_new:
                // With loaded details, both an opinion and at least one photo are required.
                // Without them only the opinion is checked, and the photos stay optional.
                if (null != detail) {
                    if (null == orepairEt || TextUtils.isEmpty(orepairEt.getText().toString().trim())) {
                        showToast("请填写办理意见和办理图片");
                        return;
                    }
                    if (null == selImageList_perimgs || selImageList_perimgs.size() == 0) {
                        showToast("请填写办理意见和办理图片");
                        return;
                    }
                } else {
                    if (null == orepairEt || TextUtils.isEmpty(orepairEt.getText().toString().trim())) {
                        showToast("请填写办理意见");
                        return;
                    }
                }

                // The path is chosen by whether photos exist. With photos, complete runs only
                // after a successful upload returns a path; with none, it runs at once with an
                // empty fixImg.
                if (null != selImageList_perimgs && selImageList_perimgs.size() > 0) {
                    uploadSinglePic(selImageList_perimgs);
                } else {
                    complete("");
                }
                break;
            case R.id.receiver_operator_ll:
                if (null != repairOperatorUsers && repairOperatorUsers.size() > 0) {
                    // Builds the dialog labels from the staff names in list order, so index which
                    // maps straight back to repairOperatorUsers.
                    final CharSequence[] tipsItems = new CharSequence[repairOperatorUsers.size()];
                    for (int i = 0; i < repairOperatorUsers.size(); i++) {
                        tipsItems[i] = repairOperatorUsers.get(i).getName();
                    }
                    new AlertDialog.Builder(mContext).setTitle("选择办理人员")
                            .setSingleChoiceItems(tipsItems, 0, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    content1TvOperator.setText(tipsItems[which]);
                                    repairUserId = repairOperatorUsers.get(which).getId();
                                }
                            }).create().show();
                } else {
                    showToast("没有人员分配");
                }
                break;
        }
    }

    /**
     * 原图展示
     */
    private void showTransferee(ArrayList<String> imgsListExec, int position) {
        try {
            LogUtils.i("查看的大小：" + imgsListExec.size());

            if (imgsListExec.size() > 0) {
                ShowOriginPicActivity.navigateTo(mContext, imgsListExec, position);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("可能空指针。。。");
        }


    }
}
