/*
 * Drives a sign-in screen where the user takes up to four photos, enters a remark and submits.
 * Each photo is compressed and stamped with the passed-in address and the current time. Submission
 * is two chained POSTs: uploadSinglePic sends every path in imgData as a signPhoto part. Only when
 * the server answers resCode "0" with a non-empty photo path does uploadMsg send the sign record
 * with that path, the coordinates, position, company and remark. The progress dialog opened before
 * the first request is closed in the terminal branches of the callbacks. selImageList feeds the
 * grid adapter and imgData holds upload paths; both are appended together and a delete removes the
 * same index from each.
 */
package info.jalnoria.taurus.ui.activity.sign;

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

/**
 * Acts as its own grid item click listener, so both the adapter's add tile and its photo tiles
 * arrive in onItemClick.
 */
public class SignOperateActivity extends SwipeBackBaseActivity implements ImagePickerWithDeleteAdapter.OnRecyclerViewItemClickListener {
    @BindView(R.id.sign_oper_tv_time)
    TextView mTv_time;
    @BindView(R.id.signoper_tv_company)
    TextView mTv_company;
    @BindView(R.id.sign_oper_tv_address)
    TextView mTv_address;
    @BindView(R.id.sign_oper_et_content)
    EditText mEt_input;
    @BindView(R.id.include_headtext_title)
    TextView mTitle;
    @BindView(R.id.include_headtext_right)
    TextView mRight;


    /**
     * Photo cap given to the picker and the adapter; onActivityResult guards its lists with a
     * literal 4 of the same value.
     */
    private int maxImgCount = 4;
    /**
     * Filled from the launching intent in initIntent, defaulting to 0.0, and sent as strings in
     * uploadMsg.
     */
    private double latitude, longitude;
    /**
     * Address text from the intent; it is also shown in mTv_address, whose text becomes the
     * watermark.
     */
    private String signPosition;
    /**
     * Company name from the intent, sent as signHouse in uploadMsg.
     */
    private String signHouse;

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_sign_operate);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mTitle.setText("签到");
        // The time is read once when the view is built and is not refreshed while the screen stays
        // open.
        String hourMinute = TimeUtil.getHourMinute(new Date());
        mTv_time.setText(hourMinute);
        mRight.setVisibility(View.GONE);

        // ImagePicker is a singleton, so these settings persist for later pickers; onItemClick
        // later narrows the select limit to the free slots.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader2());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //允许裁剪（单选才有效）
        imagePicker.setMultiMode(false);
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.CIRCLE);  //裁剪框的形状
        imagePicker.setFocusWidth(400);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(400);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(800);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(800);//保存文件的高度。单位像素

        // initWidget creates selImageList and the adapter that onActivityResult appends to;
        // initIntent fills mTv_address, which the watermark step reads later.
        initWidget();
        initIntent();

    }

    @Override
    protected void initListen() {

    }

    @OnClick({R.id.include_headtext_left, R.id.signoper_btn_submit})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_headtext_left:
                finish();
                overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
                break;
            case R.id.signoper_btn_submit:
                // The fast-click check runs before validation, so a second tap within 1000 ms does
                // nothing at all, not even the toast.
                if (!isFastClick()) {
                    String describe = mEt_input.getText().toString().trim();
                    // Needs at least one upload path and a non-blank remark; text of only spaces
                    // trims to empty and fails.
                    if (imgData.size() > 0 && !TextUtils.isEmpty(describe)) {
                        submitInfo();
                    } else {
                        showToast("请填写完整信息");
                    }
                }
                break;
        }
    }

    private void submitInfo() {
        // Only the photo upload starts here; the sign record is posted from that upload's success
        // callback.
        uploadSinglePic(imgData);
    }


    /**
     * Posts the sign record with the server path returned by the photo upload; without network it
     * only closes the dialog opened by uploadSinglePic.
     */
    private void uploadMsg(String imgPath) {
        if(RxNetUtils.isAvailable(mContext)){
            //网络可用

            String username = SPUtils.getString("username", "");
            // Credentials come from SPUtils with empty strings as the default when nothing is
            // stored.
            String accesskey = SPUtils.getString("accessKey", "");

            // mEt_input becomes null once the binding's unbind has run, so a late call returns
            // without posting.
            if (null == mEt_input) return;
            String remark = mEt_input.getText().toString().trim();
            OkHttpUtils.post()
                    .url(Constants.sign)
                    .addParams("username", username)
                    .addParams("accessKey", accesskey)
                    .addParams("signLongitude", String.valueOf(longitude))
                    .addParams("signLatitude", String.valueOf(latitude))
                    .addParams("signPosition", signPosition)
                    .addParams("signHouse", signHouse)
                    .addParams("signPicUrl", imgPath)
                    .addParams("signRemarks", remark)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A transport failure closes the dialog and shows the exception
                            // message.
                            hidePDialog();
                            showToast(e.getMessage());
                            LogUtils.e(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            Log.i("testOne", response);
                            // An empty or non-JSON response shows nothing; the dialog is still
                            // closed below.
                            if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                                //拿到的是Json数据
                                JSONObject json = JSON.parseObject(response);
                                String resCode = json.getString("resCode");
                                String resMsg = json.getString("resMsg");
                                // Only resCode "0" counts as success and finishes the screen; any
                                // other code shows resMsg and passes it to
                                // VerificateFailedUtil.alertServerError2Login.
                                if ("0".equals(resCode)) {
                                    showToast("提交成功！");
                                    Bundle bundle = new Bundle();
                                    bundle.putString("address", signPosition);
                                    bundle.putString("wsignHouse",signHouse);
                                    bundle.putDouble("latitude", latitude);
                                    bundle.putDouble("longitude", longitude);
                                    finish();

                                } else {
                                    showToast(resMsg);
                                    VerificateFailedUtil.alertServerError2Login(mContext,resMsg);
                                }
                            }
                            // Runs after every parsed or unparsed response, so the dialog closes
                            // whatever the outcome.
                            hidePDialog();
                        }
                    });
        }else{
           hidePDialog();
        }

    }


    /**
     * Uses the same fade transition as the header's back button.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
    }


    /**
     * 选择图片部分
     * selImageList:选中的图片列表
     * adapter：图片选择gridview的adapter
     */
    private ImagePickerWithDeleteAdapter adapter;
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    /**
     * Position the adapter reports for the add tile, compared in onItemClick.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Request code for choosing or shooting a photo; also used as the permission request code for
     * that path.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * Request code that onActivityResult expects with a preview's back result.
     */
    public static final int REQUEST_CODE_PREVIEW = 101;
    //上传凭证数据源的集合
    ArrayList<String> imgData = new ArrayList<>();
    /**
     * Set from the server's photoPath on a successful upload and handed to uploadMsg.
     */
    String resultImgPath = "";   //上传凭证后返回的凭图片路径

    /**
     * Last item list read from a picker or preview result.
     */
    ArrayList<ImageItem> images = null;


    private void initWidget() {
        // Four columns and a cap of four put all photos and the add tile in one grid.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        selImageList = new ArrayList<>();
        adapter = new ImagePickerWithDeleteAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildViewClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemChildViewClickListener() {
            @Override
            public void onItemChildViewClick(View childView, int position) {
                // The same index is removed from both lists, so they must stay parallel: deleting
                // position 1 of [a, b, c] leaves [a, c] in each.
                selImageList.remove(position);
                imgData.remove(position);
                adapter.setImages(selImageList); //再你数据改变之后，再从新设置一下setImage(),刷新getItemCount()重要！！！！！！！！
                LogUtils.w(selImageList.size() + "grid大小和集合大小" + imgData.size());
                adapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void onItemClick(View view, int position) {

        // -1 is the add tile; any other position is an existing photo.
        if (position == IMAGE_ITEM_ADD) {

            // Camera and storage are requested together under code 100, and the rationale dialog
            // is shown when the system asks for one.
            AndPermission.with(this).requestCode(REQUEST_CODE_SELECT).permission(
                    PermissionsConfig.CAMERA, PermissionsConfig.STORAGE).rationale(new RationaleListener() {
                @Override
                public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                    PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                }
            }).callback(new PermissionListener() {
                @Override
                public void onSucceed(int requestCode, List<String> grantedPermissions) {
                    // The grant is re-checked with hasPermission; if that fails the never-ask
                    // dialog is shown instead of the picker.
                    if (AndPermission.hasPermission(mContext, grantedPermissions)) {
                        switch (requestCode) {
                            case REQUEST_CODE_SELECT:
                                ImagePicker imagePicker = ImagePicker.getInstance();
                                // The limit is the free slots: with a cap of 4 and 1 photo
                                // selected, the picker allows 3.
                                imagePicker.setSelectLimit(maxImgCount - selImageList.size());
                                Intent intent = new Intent(mContext, ImageGridActivity.class);
                                intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                                startActivityForResult(intent, REQUEST_CODE_SELECT);
                                break;
                        }
                    } else {
                        PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                    }
                }

                @Override
                public void onFailed(int requestCode, List<String> deniedPermissions) {
                    // 权限申请失败回调。
                    if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                        //第一种：用默认的提示语。
                        PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                    } else {
                        // A denial that is not permanent only shows a toast.
                        showToast("拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                    }
                }
            }).start();
        } else {

            // Tapping a photo asks for the same permission pair under request code 200 before
            // opening the viewer.
            AndPermission.with(this).requestCode(200).permission(
                    PermissionsConfig.CAMERA, PermissionsConfig.STORAGE).rationale(new RationaleListener() {
                @Override
                public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                    PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                }
            }).callback(new PermissionListener() {
                @Override
                public void onSucceed(int requestCode, List<String> grantedPermissions) {
                    if (AndPermission.hasPermission(mContext, grantedPermissions)) {
                        switch (requestCode) {
                            case 200:
                                showTransferee();
                                break;
                        }
                    } else {
                        PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                    }
                }

                @Override
                public void onFailed(int requestCode, List<String> deniedPermissions) {
                    // 权限申请失败回调。
                    if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                        //第一种：用默认的提示语。
                        PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                    } else {
                        showToast("拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                    }
                }
            }).start();

        }
    }

    /**
     * 查看大图
     */
    private void showTransferee() {
        // Opens the viewer over every upload path starting at index 0, whichever tile was tapped;
        // with no paths it does nothing.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two kinds of picker results are handled: items chosen or shot (RESULT_CODE_ITEMS) and
        // the back result from the preview screen.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {

                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    // Only the first returned item is compressed and watermarked; multi-select is
                    // off, so one item is expected.
                    String picPath = images.get(0).path;
                    //压缩
                    File newFile = CompressHelper.getDefault(this).compressToFile(new File(picPath));
                    String targetPath = newFile.getAbsolutePath();
                    LogUtils.w(picPath);
                    LogUtils.w(new File(picPath).length());
                    LogUtils.w(targetPath);
                    LogUtils.w(newFile.length());
                    //---------------------------------添加水印-----------------------------------------
                    Bitmap targetBitmap = BitmapFactory.decodeFile(targetPath); //原始图片
                    // The watermark text is the address shown on screen plus the current time at
                    // processing.
                    Bitmap bitmap = WaterCameraUtil.getDefault(mContext).watermarkBitmap(targetBitmap, null, mTv_address.getText().toString(), TimeUtil.getCurrentTime());   //添加水印

                    File fileRoot = RxFileUtils.getCecheFolder(mContext);//获取默认图片缓存
                    // The millisecond timestamp names the saved file, giving <cache
                    // folder>/<millis>.jpg.
                    long addTime = System.currentTimeMillis();
                    boolean saveSuccess = RxImageUtils.save(bitmap, fileRoot.getAbsolutePath() + File.separator + addTime + ".jpg", Bitmap.CompressFormat.JPEG);
                    LogUtils.w(fileRoot.getAbsolutePath() + File.separator + addTime + ".jpg"); //获取的文件路径
                    // Appends only while fewer than 4 paths exist; a failed save falls back to the
                    // compressed file without a watermark.
                    if (imgData.size() < 4) {
                        if (saveSuccess) {
                            imgData.add(fileRoot.getAbsolutePath() + File.separator + addTime + ".jpg");  //使用本地存储的加水印成功的图片
                        } else {
                            imgData.add(targetPath);  //添加图片，使用压缩后的本地路径
                        }
                    }
                    //--------------------------------------------------------------------------------
                    if (selImageList.size() < 4) {
                        // The grid list takes every returned item under the same cap and is handed
                        // back to the adapter so its count refreshes.
                        selImageList.addAll(images);
                        adapter.setImages(selImageList);
                    }
                }
            } else {
                // Reached when data is null or the request code is not REQUEST_CODE_SELECT.
                showToast("打卡必须现场拍照");
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                // A preview result replaces the whole grid selection; imgData is left unchanged
                // here.
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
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
     * Two clicks closer than this many milliseconds count as one.
     */
    private static final int FAST_CLICK_DELAY_TIME = 1000;
    /**
     * Static, so the timestamp is shared by every instance of this screen in the process.
     */
    private static long lastClickTime;

    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        // Example: with the last click at 1000 ms and the current time 1500 ms, 500 < 1000, so the
        // click counts as fast.
        boolean isFast = currentTime - lastClickTime < FAST_CLICK_DELAY_TIME; //判断是否是快速点击
        // Updated even on fast clicks, so taps 600 ms apart stay blocked, since each one is
        // compared only with the tap before it.
        lastClickTime = currentTime;
        return isFast;
    }

    /**
     * Uploads every local photo in one multipart POST and, on success, chains into uploadMsg with
     * the server path.
     */
    private void uploadSinglePic(final ArrayList<String> imageList) {
        //在这里先检查是否有网络
        if(RxNetUtils.isAvailable(mContext)){
            // Shown before the request; each branch of the callbacks below either closes it or
            // passes it on to uploadMsg.
            showPDialog();
            String username = SPUtils.getString("username", "");
            String accesskey = SPUtils.getString("accessKey", "");
            PostFormBuilder postFormBuilder = OkHttpUtils.post().url(Constants.upload_pic);
            for (int i = 0; i < imageList.size(); i++) {
                // Every path is sent as its own signPhoto part, using the path itself as the file
                // name.
                postFormBuilder.addFile("signPhoto", imageList.get(i), new File(imageList.get(i)));
            }
            // Read and connect timeouts of 25 seconds each apply to this upload.
            postFormBuilder
                    .addParams("username", username)
                    .addParams("accessKey", accesskey)
                    .build()
                    .readTimeOut(25000L)
                    .connTimeOut(25000L)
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
                            Log.i("testOne", response);
                            if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                                //拿到的是Json数据
                                ResultPicEntity resultPicEntity = GsonUtil.GsonToBean(response, ResultPicEntity.class);
                                String resCode = resultPicEntity.getResCode();
                                String resMsg = resultPicEntity.getResMsg();
                                ResultPicEntity.NumBean numBean = resultPicEntity.getObj();

                                if (null != numBean) {
                                    String saveAddress = numBean.getPhotoPath();
                                    String successCont = numBean.getSuccessCount();
                                    if ("0".equals(resCode)) {
                                        resultImgPath = saveAddress;
                                        // An empty photo path ends the flow by closing the dialog;
                                        // otherwise uploadMsg takes over and closes it later.
                                        if (!TextUtils.isEmpty(resultImgPath)) {
                                            //上传凭证
                                            uploadMsg(resultImgPath);
                                        } else {
                                            hidePDialog();
                                        }
                                        // A partial count warns after uploadMsg has started: 3
                                        // files with successCount "2" show the toast, "3" returns
                                        // silently, "0" shows nothing.
                                        if (!"0".equals(successCont)) {
                                            if (successCont.equals("" + imageList.size()))
                                                return;
                                            showToast("其中有图片上传失败！");
                                        }
                                    } else {
                                        // A non-zero resCode closes the dialog and shows the
                                        // server message; uploadMsg is not called.
                                        hidePDialog();
                                        showToast(resMsg);
                                    }
                                } else {
                                    // A response without obj gets the partial-failure toast, and
                                    // the dialog is hidden.
                                    hidePDialog();
                                    showToast("其中有图片上传失败！");
                                }
                            } else {
                                // An empty or non-JSON reply only closes the dialog.
                                hidePDialog();
                            }
                        }
                    });
        }
    }

    /**
     * Expects the launching intent to carry extras; missing keys default to empty strings and 0.0
     * coordinates.
     */
    private void initIntent() {
        Bundle bundle = getIntent().getExtras();
        signPosition = bundle.getString("signPosition", ""); //具体地址
        signHouse = bundle.getString("signHouse",""); //公司名称
        latitude = bundle.getDouble("latitude", 0.00);
        longitude = bundle.getDouble("longitude", 0.00);
        //地址
        mTv_address.setText(signPosition);
    }
}
