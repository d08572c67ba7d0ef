/*
 * Lets the user check in to a training session. The screen shows the current time and the sign-in
 * place passed in the launching intent, takes on-site photos, stamps each with that place and the
 * current time, and submits the photos with a remark. Two index-aligned lists hold the photos:
 * selImageList feeds the grid adapter, and imgData holds the stamped file paths to upload.
 * Submitting runs two requests in order: uploadSinglePic posts the files, and only when the server
 * returns code "0" and a non-empty photo path does uploadMsg post the sign-in record, after which
 * a refresh event is posted and the screen closes.
 */
package info.jalnoria.taurus.ui.activity.study;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hui.util.log.LogUtils;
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
import info.jalnoria.taurus.config.PermissionsConfig;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.ResultPicEntity;
import info.jalnoria.taurus.event.Event_Refresh_TrainingSign;
import info.jalnoria.taurus.ui.activity.showPicPop.ShowOriginPicActivity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.ui.water_camera.WaterCameraUtil;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.TimeUtil;
import info.jalnoria.taurus.utils.VerificateFailedUtil;
import info.jalnoria.taurus.utils.json_util.GsonUtil;
import info.jalnoria.taurus.widget.mydialog.PermissionTipsDialog;
import info.jalnoria.taurus.widget.wxphotopick.ImagePickerWithDeleteAdapter;
import info.jalnoria.taurus.widget.wxphotopick.imgloader.GlideImageLoader2;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 签到打卡实现界面
 */

public class TrainingSignOperateActivity extends SwipeBackBaseActivity implements ImagePickerWithDeleteAdapter.OnRecyclerViewItemClickListener {

    @BindView(R.id.sign_oper_tv_time)
    TextView mTv_time;
    @BindView(R.id.signoper_tv_company)
    TextView mTv_company;
    @BindView(R.id.sign_oper_tv_address)
    TextView mTv_address;
    @BindView(R.id.sign_oper_et_content)
    EditText mEt_input;  //签到备注
    @BindView(R.id.include_headtext_title)
    TextView mTitle;
    @BindView(R.id.include_headtext_right)
    TextView mRight;
    private ImagePickerWithDeleteAdapter adapter;
    /**
     * Items shown by the grid adapter, kept at the same indices as imgData so that a delete can
     * remove from both lists by position.
     */
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    /**
     * Minimum gap in milliseconds between submit taps that are acted on; see isFastClick.
     */
    private final static int FAST_CLICK_DELAY_TIME = 1000;  // 快速点击间隔
    /**
     * Static, so the debounce time is shared by all instances of this activity in the process.
     */
    private static long lastClickTime;
    /**
     * Caps the grid adapter, and each camera launch sets the picker limit to this value minus the
     * photos already taken.
     */
    private int maxImgCount = 4;   //允许选择图片最大数
    /**
     * Position that onItemClick treats as the add tile: it opens the camera, while any other
     * position opens the viewer.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * onActivityResult accepts newly taken photos only under this request code.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Sign-in place from the intent; shown in the address view, drawn into each watermark through
     * that view's text, and sent as the location field.
     */
    private String signPosition;
    /**
     * Training id from the intent, sent with the sign-in record; it stays empty when the extra is
     * absent.
     */
    private String mId = "";

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_training_sign_operate);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        mTitle.setText("签到");
        //设置签到时间
        String hourMinute = TimeUtil.getHourMinute(new Date());
        // The time is read once, when the view is built, and is not refreshed; the watermark takes
        // a fresh current time instead.
        mTv_time.setText(hourMinute);
        mRight.setVisibility(View.GONE);
        // getExtras() returns null when the intent carries no extras, so callers must pass extras
        // for the next lines to work.
        Bundle extras = getIntent().getExtras();
        //获取传过来的参数
        signPosition = extras.getString("signPosition", "");
        mId = extras.getString("id", "");

        mTv_address.setText(signPosition);
        // 设置图片选择器
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader2());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //是否允许裁剪（单选才有效）
        // Single mode returns one image per launch, which matches onActivityResult reading only
        // the first result item.
        imagePicker.setMultiMode(false);
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.CIRCLE);  //裁剪框的形状
        imagePicker.setFocusWidth(400);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(400);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(800);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(800);//保存文件的高度。单位像素
        // Creates selImageList and the adapter, which the click and result callbacks below
        // dereference.
        initWidget();
    }

    @Override
    protected void initListen() {

    }


    @OnClick({R.id.include_headtext_left, R.id.signoper_btn_submit})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.include_headtext_left:
                finish();
                // Uses the same fade transition as onBackPressed, so both ways out look alike.
                overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
                break;
            case R.id.signoper_btn_submit:    //提交
                // isFastClick also records this tap's time, so a tap under a second after the
                // previous one is dropped. For example, taps at 0 ms, 800 ms and 1900 ms submit on
                // the first and third only, because 1900 − 800 = 1100 is not under 1000.
                if (!isFastClick()) {
                    String content = mEt_input.getText().toString().trim();
                    // Needs at least one stamped photo and a non-blank remark; uploadMsg reads the
                    // remark again when it posts the record.
                    if (imgData.size() > 0 && !TextUtils.isEmpty(content)) {
                        submitInfo();
                    } else {
                        showToast("请填写完整信息");
                    }
                }
                break;
        }
    }

    //提交信息
    private void submitInfo() {
        // Uploads the photos first; that request's response calls uploadMsg with the server's
        // photo path.
        uploadSinglePic(imgData);
    }

    /**
     * Posts the sign-in record with the stored username and access key, the training id, the
     * place, the uploaded photo path and the trimmed remark. A resCode of "0" posts the refresh
     * event and closes the screen; any other code shows resMsg and passes it to
     * VerificateFailedUtil.
     */
    private void uploadMsg(String resultImgPath) {
        if (RxNetUtils.isAvailable(mContext)) {
            String mUserName = SPUtils.getString("username", "");
            String mAccessKey = SPUtils.getString("accessKey", "");  //密钥
            // The remark view is null once the bindings are cleared, and no record is posted after
            // that.
            if (mEt_input == null) {
                return;
            }
            String content = mEt_input.getText().toString().trim();   //内容

            OkHttpUtils
                    .post()
                    .url(Constants.study_training_sign)
                    .addParams("username", mUserName)
                    .addParams("accessKey", mAccessKey)
                    .addParams("id", mId)      //培训id
                    .addParams("location", signPosition)      //地点
                    .addParams("imgUrl", resultImgPath)      //签到照片路径
                    .addParams("remarks", content)      //签到备注
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            hidePDialog();
                            showToast(e.getMessage());
                            LogUtils.e(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            Log.i("testOne",response);
                            // Empty bodies and bodies that isGoodJson rejects both lead to the
                            // generic failure toast.
                            if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                String resMsg = jsonObject.getString("resMsg");
                                // Comparing against the literal also covers a missing resCode,
                                // which falls to the else branch.
                                if ("0".equals(resCode)) {
                                    showToast(resMsg);
                                    //刷新数据
                                    EventBus.getDefault().post(new Event_Refresh_TrainingSign(true));
                                    finish();
                                } else {
                                    showToast(resMsg);
                                    VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                                }
                            } else {
                                showToast("提交失败");
                            }
                            // Runs after both branches, including after finish() has been
                            // requested.
                            hidePDialog();
                        }
                    });
        } else {
            // Without a network no request is sent, and the progress dialog is closed.
            showNetErrorToast();
            hidePDialog();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
    }

    /**
     * 多选图片部分
     */
    /**
     * recycleview部分
     */


    private void initWidget() {
        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        selImageList = new ArrayList<>();
        adapter = new ImagePickerWithDeleteAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        // Four columns, the same number as maxImgCount.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);
        //处理删除
        adapter.setOnItemChildViewClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemChildViewClickListener() {
            @Override
            public void onItemChildViewClick(View view, int position) {
                // Both lists are cut at the same index so that each tile still matches its file.
                // For example, deleting position 1 of three photos leaves the items from positions
                // 0 and 2 in both lists.
                selImageList.remove(position);
                imgData.remove(position);
                // The list is handed back to the adapter and then fully refreshed, because the
                // removal shifts every later position.
                adapter.setImages(selImageList);
                LogUtils.w(selImageList.size() + "grid大小和集合大小" + imgData.size());
                adapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void onItemClick(View view, int position) {
        // Any tile other than the add tile opens the full-size viewer, which starts at the first
        // photo, not at the tapped one.
        if (position != IMAGE_ITEM_ADD) {
            // Request code 200 marks the viewer request; onSucceed opens the viewer only for this
            // code.
            AndPermission.with(this)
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
                        public void onSucceed(int requestCode, List<String> grantedPermissions) {
                            // Even in the success callback the grant is checked again; if that
                            // check fails, the never-ask dialog is shown.
                            if (AndPermission.hasPermission(mContext, grantedPermissions)) {
                                // 有权限
                                if (requestCode == 200) {
                                    showTransferee();   //查看原图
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
                    }).start();

        } else {
            // Request code 100 marks the add tile's camera launch, which is checked again in
            // onSucceed.
            AndPermission.with(this)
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
                        public void onSucceed(int requestCode, List<String> grantedPermissions) {
                            if (AndPermission.hasPermission(mContext, grantedPermissions)) {
                                // 有权限
                                if (requestCode == 100) {
                                    // The limit is whatever is left of maxImgCount; for example,
                                    // with one photo already taken the picker allows 4 − 1 = 3.
                                    ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());    //选中数量限制
                                    Intent intent = new Intent(mContext, ImageGridActivity.class);
                                    intent.putExtra("TAKE", true); // 是否是直接打开相机
                                    startActivityForResult(intent, REQUEST_CODE_SELECT);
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
                    }).start();
        }
    }

    /**
     * Absolute paths of the files to upload: the stamped photo, or the compressed photo if saving
     * the stamped one failed. The list is kept index-aligned with selImageList.
     */
    ArrayList<String> imgData = new ArrayList<>();

    /**
     * Opens the full-size viewer over imgData, starting at index 0. Nothing opens when no photo
     * has been taken, and an exception during the launch is logged rather than thrown.
     */
    private void showTransferee() {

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
     * The item list from the latest picker result; it is reassigned on each result.
     */
    ArrayList<ImageItem> images = null;
    /**
     * Photo path returned by the upload response; it is set before the sign-in record is posted.
     */
    String resultImgPath = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only picker result codes are handled: RESULT_CODE_ITEMS carries a newly taken photo, and
        // RESULT_CODE_BACK carries the list returned from preview. Any other result code does
        // nothing.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {   //判断选择成功
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");  //选择图片
                if (images != null) {
                    // Single mode returns one item, so only the first one is compressed and
                    // stamped.
                    String originPath = images.get(0).path;   //原图路径
                    // The compressed copy's path is kept as the fallback upload file in case
                    // stamping or saving fails.
                    File compressFile = CompressHelper.getDefault(this).compressToFile(new File(originPath));

                    String newPath = compressFile.getAbsolutePath();

                    LogUtils.w(originPath);
                    LogUtils.w(new File(originPath).length());
                    LogUtils.w(newPath);
                    LogUtils.w(compressFile.length());

                    Bitmap bm = BitmapFactory.decodeFile(newPath);
                    // The watermark uses the address view's current text and the time at this
                    // moment, not the time shown on screen.
                    Bitmap resultImageBitmap = WaterCameraUtil.getDefault(mContext).watermarkBitmap(bm, null, mTv_address.getText().toString(),
                            TimeUtil.getCurrentTime());  //处理水印
                    // Save bitmap
                    File folder = RxFileUtils.getCecheFolder(mContext);
                    long time = System.currentTimeMillis();

                    // The file name is the folder's absolute path, a separator, the millisecond
                    // time and ".jpg". For example, "/c/cache" and 1500 give
                    // "/c/cache/1500.jpg". The same expression is rebuilt for the log line and the
                    // stored path, so all three must change together.
                    boolean result = RxImageUtils.save(resultImageBitmap, folder.getAbsolutePath() + File.separator + time + ".jpg", Bitmap.CompressFormat.JPEG);
                    LogUtils.w(folder.getAbsolutePath() + File.separator + time + ".jpg");
                    // While fewer than four paths are stored, the saved stamped file is added, or
                    // the compressed file if the save returned false.
                    if (imgData.size() < 4) {
                        if (result) {
                            imgData.add(folder.getAbsolutePath() + File.separator + time + ".jpg");
                        } else {
                            //添加水印操作失败直接添加
                            imgData.add(newPath);
                        }
                    }

                    // Adds the picked items to the grid list under the same cap of four, then
                    // refreshes the adapter.
                    if (selImageList.size() < 4) {
                        selImageList.addAll(images);
                        adapter.setImages(selImageList);
                    }
                }
            } else {
                // A result with no data, or with another request code, is treated as a photo not
                // taken on site.
                showToast("打卡必须现场拍照");
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data == null) {
                return;
            }
            // A preview result replaces the grid list but leaves imgData unchanged.
            if (requestCode == REQUEST_CODE_PREVIEW) {  //查看照片界面返回
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    if (selImageList.size() < 4) {
                        selImageList.clear();
                        selImageList.addAll(images);
                        adapter.setImages(selImageList);
                    }

                }
            }
        }

    }


    /**
     * 防止快速点击
     */
    public static boolean isFastClick() {
        // Returns true when less than FAST_CLICK_DELAY_TIME ms have passed since the previous
        // call, and updates lastClickTime either way. Because of that, a steady run of taps 500 ms
        // apart is dropped after the first one.
        long time = System.currentTimeMillis();
        boolean flag;
        if (time - lastClickTime < FAST_CLICK_DELAY_TIME) {
            flag = true;
        } else {
            flag = false;
        }
        lastClickTime = time;
        return flag;
    }


    /**
     * Posts each path in realList as a signPhoto file part, together with the stored username and
     * access key. When there is no network it does nothing and shows no dialog.
     */
    private void uploadSinglePic(ArrayList<String> realList) {
        if (RxNetUtils.isAvailable(mContext)) {
            showPDialog();
            String mUserName = SPUtils.getString("username","");
            String mAccessKey = SPUtils.getString("accessKey","");  //密钥
            PostFormBuilder url = OkHttpUtils
                    .post()
                    .url(Constants.upload_pic);
            for (int i = 0; i < realList.size(); i++) {
                // Every part has the same field name, and the full path is used as the file name,
                // so the server receives a repeated signPhoto field.
                url.addFile("signPhoto", realList.get(i), new File(realList.get(i)));
            }
            url.addParams("username", mUserName)
                    .addParams("accessKey", mAccessKey)
                    .build()
                    .readTimeOut(25*1000).connTimeOut(25*1000)
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            hidePDialog();
                            showToast(e.getMessage());
                            LogUtils.e(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            Log.i("testOne",response);
                            if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                                ResultPicEntity picEntity = GsonUtil.GsonToBean(response, ResultPicEntity.class);
                                String resCode = picEntity.getResCode();
                                String resMsg = picEntity.getResMsg();
                                ResultPicEntity.NumBean numBean = picEntity.getObj();
                                if (numBean != null) {
                                    String realPicPath = numBean.getPhotoPath();    //返回图片路径
                                    String successCount = numBean.getSuccessCount();  //返回成功数量

                                    // Code "0" with a non-empty photo path chains into uploadMsg,
                                    // whose callbacks then hide the progress dialog.
                                    if ("0".equals(resCode)) {
                                        resultImgPath = realPicPath;
                                        if (!TextUtils.isEmpty(resultImgPath)) {
                                            //地址不为空就上传签到信息
                                            uploadMsg(resultImgPath);
                                        } else {
                                            hidePDialog();
                                            showToast("提交失败");
                                        }

                                        // A successCount of "0", or one equal to the number of
                                        // files sent (for example "2" for two files), shows no
                                        // warning. Any other count shows the partial-failure toast
                                        // while the sign-in goes ahead.
                                        if ("0".equals(successCount) || successCount.equals(realList.size() + "")) {

                                        } else {
                                            showToast("其中有图片上传失败！");
                                        }
                                    } else {
                                        hidePDialog();
                                        showToast(resMsg);
                                    }

                                } else {
                                    // A response with no obj is treated as a failed photo upload.
                                    hidePDialog();
                                    showToast("其中有图片上传失败！");
                                }
                            } else {
                                hidePDialog();
                            }
                        }
                    });
        }
    }
}
