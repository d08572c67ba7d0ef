/*
 * Lets the user attach two proof photos and a text value, either an ID number or an education
 * level depending on the "uploadtype" extra, and hands them back to the caller through an EventBus
 * event. Photos come either from the ID-card CameraActivity (whose front side is also run through
 * OCR to fill the ID number) or from ImagePicker in direct-camera mode. Each photo is compressed,
 * watermarked, saved to the cache folder and passed to the Handler, which shows it in the matching
 * ImageView and uploads it. The upload's returned path fills resultImgUrl1 or resultImgUrl2, and
 * the save buttons post the event only once both paths and the text are non-empty.
 */
package info.jalnoria.taurus.ui.activity.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.bigkoo.pickerview.OptionsPickerView;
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
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.config.PermissionsConfig;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.event.EventUsrUpload2UsrInfo;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.ui.water_camera.ImageUtil;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.VerificateFailedUtil;
import info.jalnoria.taurus.utils.glide.GlideLoadUtils;
import info.jalnoria.taurus.widget.mydialog.PermissionTipsDialog;
import info.jalnoria.taurus.widget.wxphotopick.imgloader.GlideImageLoader2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 上传用户图片
 */
public class UpLoadUsrInfoActivity extends SwipeBackBaseActivity {

    /**
     * Request codes for the two ImagePicker slots; onActivityResult routes 100 to slot one and 101
     * to slot two.
     */
    public static final int REQUEST_CODE_SELECT_ONE = 100;
    public static final int REQUEST_CODE_SELECT_TWO = 101;
    private static final int REQUEST_CODE_PICK_IMAGE_BACK = 202;
    private static final int REQUEST_CODE_PICK_IMAGE_FRONT = 201;
    /**
     * Both ID-card sides share this one request code; the "contentType" extra that CameraActivity
     * returns tells the front from the back.
     */
    private static final int REQUEST_CODE_CAMERA = 102;  //拍摄身份证

    @BindView(R.id.include_head_title)
    TextView tvTitle;
    @BindView(R.id.include_usrinfo_id_layout)
    LinearLayout ll_id_layout;
    @BindView(R.id.include_usrinfo_edu_layout)
    LinearLayout ll_edu_layout;
    @BindView(R.id.img_idcamera_one)
    ImageView imgIdOne;  //身份证正面
    @BindView(R.id.img_idcamera_two)
    ImageView imgIdTwo;  //身份证反面
    /**
     * In education mode these two images are also the tap targets that open the picker for their
     * own slot.
     */
    @BindView(R.id.img_edu_one)
    ImageView imgEduOne;
    @BindView(R.id.img_edu_two)
    ImageView imgEduTwo;
    @BindView(R.id.tv_userinfo_edu)
    TextView tvEdu;
    /**
     * Holds the ID number, prefilled from the intent's resultText or overwritten by OCR of the
     * front side.
     */
    @BindView(R.id.et_id)
    TextView etID;

    /**
     * Compared against "uploadtypeulID" throughout; any other value, including the empty default
     * when the extra is absent, selects the education layout and behaviour.
     */
    private String mUploadType; //上传的证明的类型
    private OptionsPickerView pvOptions;
    /**
     * Filled in initData; the picker's row index maps straight into this list.
     */
    private List<String> eduLevels = new ArrayList<>(10);
    private AlertDialog.Builder alertDialog;
    /**
     * Last ImagePicker result; only element 0 is read because the select limit is 1.
     */
    ArrayList<ImageItem> images = null;

    /**
     * Server-relative paths: they start from the bundle values in initView and are replaced by
     * successful uploads. Constants.imgbase is prefixed only for display, so the event carries the
     * relative form.
     */
    private String resultImgUrl1; //证明图片一的地址
    private String resultImgUrl2; //证明图片二的地址
    private String resultText; //文本信息

    /**
     * Created without a Looper argument, so it binds to the thread running field initialisation,
     * the main thread for an Activity. Message what 11 means slot one and 22 slot two; the mode
     * picks the ID or education ImageView, then the path is uploaded with position 1 or 2. An
     * empty path returns early, so nothing is shown or uploaded.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 22:    //第二张图片
                    String imgTwoPath = msg.getData().getString("imgPath","");
                    if(TextUtils.isEmpty(imgTwoPath)) return;
                    if(TextUtils.equals(mUploadType,"uploadtypeulID")){
                        GlideLoadUtils.getInstance().loadImgNormal(mContext, imgTwoPath, imgIdTwo);
                    }else {
                        GlideLoadUtils.getInstance().loadImgNormal(mContext, imgTwoPath, imgEduTwo);
                    }
                    uploadSinglePic(imgTwoPath,2);
                    break;
                case 11:    //第一张图片
                    String imgOnePath = msg.getData().getString("imgPath","");
                    if(TextUtils.isEmpty(imgOnePath)) return;
                    if(TextUtils.equals(mUploadType,"uploadtypeulID")){
                        GlideLoadUtils.getInstance().loadImgNormal(mContext, imgOnePath, imgIdOne);
                    }else {
                        GlideLoadUtils.getInstance().loadImgNormal(mContext, imgOnePath, imgEduOne);
                    }
                    uploadSinglePic(imgOnePath,1);
                    break;
            }
        }
    };

    /**
     * Set only by the success callback of initAccessToken.
     */
    private boolean hasGotToken = false;

    /**
     * Entry point used by callers. The bundle must carry "uploadtype" and may carry resultText and
     * the existing photo paths; initView reads exactly these keys.
     */
    public static void enterinto(Context context,Bundle bundle){
        Intent intent = new Intent(context,UpLoadUsrInfoActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        alertDialog = new AlertDialog.Builder(this);

        // initView reads the extras that enterinto places on the intent.
        Bundle bundle = getIntent().getExtras();
        mUploadType = bundle.getString("uploadtype", "");
        resultText = bundle.getString("resultText");

        //百度提供的扫描身份证sdk，初始化token
        initAccessToken();

        // Configures the shared ImagePicker singleton before any picker launch; startCamera relies
        // on these settings being in place.
        initImgPicker();

        // ID mode shows the ID layout and preloads photos saved earlier under idCardPhotoPath1/2.
        // The other branch does the same for the education layout with certificatePhotoPath1/2.
        if(TextUtils.equals(mUploadType,"uploadtypeulID")){
            if(!TextUtils.isEmpty(resultText)){
                etID.setText(resultText);
            }
            ll_id_layout.setVisibility(View.VISIBLE);
            ll_edu_layout.setVisibility(View.GONE);
            tvTitle.setText("身份证");
            resultImgUrl1 = bundle.getString("idCardPhotoPath1","");
            resultImgUrl2 = bundle.getString("idCardPhotoPath2","");
            if(!TextUtils.isEmpty(resultImgUrl1)){
                // The stored paths are relative, so Constants.imgbase is prepended only for
                // loading the image; the field keeps the relative value for the event.
                GlideLoadUtils.getInstance().loadImgNormal(mContext,Constants.imgbase + resultImgUrl1,imgIdOne);
            }

            if(!TextUtils.isEmpty(resultImgUrl2)){
                GlideLoadUtils.getInstance().loadImgNormal(mContext,Constants.imgbase + resultImgUrl2,imgIdTwo);
            }

        }else {
            if(!TextUtils.isEmpty(resultText)){
                tvEdu.setText(resultText);
            }
            ll_edu_layout.setVisibility(View.VISIBLE);
            ll_id_layout.setVisibility(View.GONE);
            tvTitle.setText("学历");
            resultImgUrl1 = bundle.getString("certificatePhotoPath1","");
            resultImgUrl2 = bundle.getString("certificatePhotoPath2","");
            if(!TextUtils.isEmpty(resultImgUrl1)){
                GlideLoadUtils.getInstance().loadImgNormal(mContext,Constants.imgbase + resultImgUrl1,imgEduOne);
            }
            if(!TextUtils.isEmpty(resultImgUrl2)){
                GlideLoadUtils.getInstance().loadImgNormal(mContext,Constants.imgbase + resultImgUrl2,imgEduTwo);
            }
        }
    }

    /**
     * Single-select mode with rectangular cropping: the crop frame is 600 by 600 pixels and the
     * saved file is 900 by 900. Because ImagePicker is a singleton, these settings stay in effect
     * for any later use of it.
     */
    private void initImgPicker(){
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader2());//设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                           //允许裁剪（单选才有效）
        imagePicker.setMultiMode(false);      //设置选项单选或多选
        imagePicker.setSaveRectangle(true);   //是否按矩形区域保存
        imagePicker.setSelectLimit(1);        //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE); //裁剪框的形状
        imagePicker.setFocusWidth(600);      //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(600);     //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(900);         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(900);         //保存文件的高度。单位像素
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_up_load_usr_info);
    }

    /**
     * Order here is the order shown in the picker; tvEdu receives the chosen string itself, not
     * its index.
     */
    @Override
    protected void initData() {
        eduLevels.add("初中以下");
        eduLevels.add("初中");
        eduLevels.add("高中");
        eduLevels.add("中专");
        eduLevels.add("大专");
        eduLevels.add("全日制本科");
        eduLevels.add("非全日制本科");
        eduLevels.add("在职研究生");
        eduLevels.add("研究生");
        eduLevels.add("博士");
    }

    @Override
    protected void initListen() {

    }

    /**
     * One handler for every clickable view. The two save buttons validate the text and both
     * uploaded paths before calling keepIdCardEdu.
     */
    @OnClick({R.id.include_head_goback,R.id.btn_id_keep,R.id.btn_edu_confirm,R.id.tv_userinfo_edu,
            R.id.btn_idcamera_one,R.id.btn_idcamera_two,R.id.img_edu_one,R.id.img_edu_two})
    public void  onClickView(View v){
        switch (v.getId()){
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
            case R.id.btn_id_keep:   //保存身份证信息
                String idNumber = etID.getText().toString();
                // The ID number is checked only for emptiness. A slot whose upload failed keeps
                // its earlier path, which may be the one preloaded in initView.
                if(TextUtils.isEmpty(idNumber) || TextUtils.isEmpty(resultImgUrl1) || TextUtils.isEmpty(resultImgUrl2)){
                    showToast("请上传完整身份信息");
                    return;
                }
                // mUploadType travels with the event so the receiver can tell which kind of proof
                // was saved.
                keepIdCardEdu(idNumber,mUploadType);
                break;
            case R.id.btn_edu_confirm:   //保存学历信息
                String eduInfo = tvEdu.getText().toString();
                if(TextUtils.isEmpty(eduInfo) || TextUtils.isEmpty(resultImgUrl1) || TextUtils.isEmpty(resultImgUrl2)){
                    showToast("填写完整学历信息");
                    return;
                }
                keepIdCardEdu(eduInfo,mUploadType);
                break;
            case R.id.tv_userinfo_edu:
                if(eduLevels != null && eduLevels.size()>0){
                    showEduOptions();
                }
                break;
            case R.id.btn_idcamera_one:
                openFrontCamera();
                break;
            case R.id.btn_idcamera_two:
                openBackCamera();
                break;
            // The slot's request code is passed through so the picker result comes back as 100 or
            // 101 and lands in the right slot.
            case R.id.img_edu_one:
                startCamera(REQUEST_CODE_SELECT_ONE);
                break;
            case R.id.img_edu_two:
                startCamera(REQUEST_CODE_SELECT_TWO);
                break;
        }
    }


    /**
     * Asks for camera and storage under request code 600; once granted it launches the ID-card
     * CameraActivity for the back side, writing to getSaveFile. The result returns under
     * REQUEST_CODE_CAMERA with contentType "IDCardBack".
     */
    private void openBackCamera(){
        AndPermission.with(this).requestCode(600).permission(PermissionsConfig.CAMERA,PermissionsConfig.STORAGE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        //同一个权限，多次被拒绝后，会继续调用rationale
                        PermissionTipsDialog.getDefault().showRationalePermission(rationale,mContext);
                    }
                }).callback(new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, List<String> grantPermissions) {
                // Successfully.
                if (AndPermission.hasPermission(mContext, grantPermissions)) {
                    switch (requestCode){
                        case 600:
                            Intent intentBack = new Intent(mContext, CameraActivity.class);
                            // Both sides write to the same pic.jpg, so each capture overwrites the
                            // previous one; onActivityResult reads it back from this same path.
                            intentBack.putExtra("outputFilePath", getSaveFile(getApplication()).getAbsolutePath());
                            intentBack.putExtra("contentType", "IDCardBack");
                            startActivityForResult(intentBack, REQUEST_CODE_CAMERA);
                            break;
                    }
                } else {
                    PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                }
            }

            // A permanently denied permission leads to the settings tip dialog; an ordinary denial
            // only shows a toast.
            @Override
            public void onFailed(int requestCode, List<String> deniedPermissions) {
                // Failure.
                // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
                if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                    PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                } else {
                    showToast("拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                }
            }
        }).start();
    }

    /**
     * Same flow as openBackCamera, but under request code 500 and with contentType "IDCardFront",
     * so the result fills slot one and runs front-side OCR.
     */
    private void openFrontCamera(){
        AndPermission.with(this).requestCode(500).permission(PermissionsConfig.CAMERA,PermissionsConfig.STORAGE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        //同一个权限，多次被拒绝后，会继续调用rationale
                        PermissionTipsDialog.getDefault().showRationalePermission(rationale,mContext);
                    }
                }).callback(new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, List<String> grantPermissions) {
                // Successfully.
                if (AndPermission.hasPermission(mContext, grantPermissions)) {
                    switch (requestCode){
                        case 500:
                            Intent intentFront = new Intent(mContext, CameraActivity.class);
                            intentFront.putExtra("outputFilePath", getSaveFile(getApplication()).getAbsolutePath());
                            intentFront.putExtra("contentType", "IDCardFront");
                            startActivityForResult(intentFront, REQUEST_CODE_CAMERA);
                            break;
                    }
                } else {
                    PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                }
            }

            @Override
            public void onFailed(int requestCode, List<String> deniedPermissions) {
                // Failure.
                // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
                if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                    PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                } else {
                    showToast("拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                }
            }
        }).start();
    }

    //保存身份证、保存文凭类型
    private void keepIdCardEdu(String resultText, String uploadType){

        // The resultText parameter shadows the field, so the event carries the text passed in, the
        // current content of etID or tvEdu. After posting, the progress dialog stays up for 600 ms
        // before the screen closes.
        showPDialog();
        final EventUsrUpload2UsrInfo eventAddEdu = new EventUsrUpload2UsrInfo();
        eventAddEdu.setType(uploadType);
        eventAddEdu.setResultImgUrl2(resultImgUrl2);
        eventAddEdu.setResultImgUrl1(resultImgUrl1);
        eventAddEdu.setResultText(resultText);
        EventBus.getDefault().post(eventAddEdu);
        // Called from a click handler, so this Handler binds to the main looper and finish runs on
        // the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hidePDialog();
                finish();
                backOutAnimation();
            }
        },600);
    }

    /**
     * The permission request code is fixed at 100 and the switch matches only 100. The requestcode
     * argument is captured and used only for startActivityForResult, so slot one and slot two
     * share one permission path.
     */
    private void startCamera(int requestcode){
        AndPermission.with(this).requestCode(100).permission(PermissionsConfig.CAMERA,PermissionsConfig.STORAGE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        //同一个权限，多次被拒绝后，会继续调用rationale
                        PermissionTipsDialog.getDefault().showRationalePermission(rationale,mContext);
                    }
                }).callback(new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, List<String> grantPermissions) {
                // Successfully.
                if (AndPermission.hasPermission(mContext, grantPermissions)) {
                    switch (requestCode){
                        case 100:
                            // Reset to 1 on each launch, since onActivityResult reads only the
                            // first item.
                            ImagePicker.getInstance().setSelectLimit(1);
                            Intent intent=new Intent(mContext, ImageGridActivity.class);
                            // "TAKE" opens the camera directly rather than the image grid.
                            intent.putExtra("TAKE", true); // 是否是直接打开相机
                            startActivityForResult(intent, requestcode);
                            break;
                    }
                } else {
                    PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                }
            }

            @Override
            public void onFailed(int requestCode, List<String> deniedPermissions) {
                // Failure.
                // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
                if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                    PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                } else {
                    showToast("拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                }
            }
        }).start();
    }

    /**
     * Two sources arrive here. ImagePicker returns RESULT_CODE_ITEMS with its list under
     * "extra_result_items", routed by request code to a slot. CameraActivity returns RESULT_OK
     * under REQUEST_CODE_CAMERA, and its contentType picks both the slot and the OCR side. The
     * picker check tests the result code first, so a picker result never reaches the camera
     * branch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT_ONE) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if(images != null) {
                    // Only the first item is used, which matches the select limit of 1.
                    sendHandlerOnePic(images.get(0).path);
                }

            } else if (data != null && requestCode == REQUEST_CODE_SELECT_TWO) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if(images != null) {
                    sendHandlerTwoPic(images.get(0).path);
                }
            }
        }else if(requestCode == REQUEST_CODE_CAMERA){
            if (resultCode == Activity.RESULT_OK && data != null) {
                String contentType = data.getStringExtra("contentType");
                // The path is rebuilt with getSaveFile rather than read from data, because the
                // same file was passed as outputFilePath when the camera was opened.
                String filePath = getSaveFile(getApplicationContext()).getAbsolutePath();
                LogUtils.w(filePath);
                if (!TextUtils.isEmpty(contentType)) {

                    if ("IDCardFront".equals(contentType)) {
                        sendHandlerOnePic(filePath);
                        // OCR runs on the original capture, while the display and upload use the
                        // compressed, watermarked copy made in sendHandlerOnePic.
                        recIDCard("front", filePath);
                    } else if ("IDCardBack".equals(contentType)) {
                        sendHandlerTwoPic(filePath);
                        recIDCard("back", filePath);
                    }
                }
            }
        }
    }

    /**
     * Compresses the file, decodes it, and draws the text from R.string.user_identy (formatted
     * with the app name) in the bottom-right corner. The result is saved as a PNG in the cache
     * folder, and the message is posted to the handler. These steps run synchronously on the
     * caller's thread; only the display and upload wait for the handler.
     */
    private void sendHandlerTwoPic(String filePath){
        File compressFile = CompressHelper.getDefault(mContext).compressToFile(new File(filePath));
        Bitmap bitmapTwo = BitmapFactory.decodeFile(compressFile.getAbsolutePath());

        String userIndentyText = getString(R.string.user_identy, getString(R.string.app_name));
        Bitmap waterBitmapTwo = ImageUtil.drawTextToRightBottom(mContext, bitmapTwo, userIndentyText, 8, Color.WHITE, 5, 5);

        String path2Two;
        File fileCache2Two = RxFileUtils.getCecheFolder(mContext);
        long cur2Two = System.currentTimeMillis();
        // The file is named by the timestamp inside the cache folder. A cache folder
        // ".../cache" and time 1234 give ".../cache/1234.png". The millisecond time keeps
        // successive watermarked files from overwriting each other.
        if (RxImageUtils.save(waterBitmapTwo, fileCache2Two.getAbsolutePath() + File.separator + cur2Two + ".png", Bitmap.CompressFormat.PNG)) {
            path2Two = fileCache2Two.getAbsolutePath() + File.separator + cur2Two + ".png";
        } else {
            // If saving fails, the compressed file is used instead, so that image goes up without
            // the watermark.
            path2Two = compressFile.getAbsolutePath();
        }

        final Message msg2Two = new Message();
        // 22 matches the slot-two case in the handler.
        msg2Two.what = 22;
        Bundle data2Two = new Bundle();
        data2Two.putString("imgPath",path2Two);
        msg2Two.setData(data2Two);
        handler.sendMessage(msg2Two);
    }

    /**
     * Same pipeline as sendHandlerTwoPic, but it posts what 11, so the image fills slot one and
     * uploads with position 1.
     */
    private void sendHandlerOnePic(String sourceFilePath){
        File compressFile = CompressHelper.getDefault(mContext).compressToFile(new File(sourceFilePath));
        Bitmap bitmapOne = BitmapFactory.decodeFile(compressFile.getAbsolutePath());

        String userIndentyText = getString(R.string.user_identy, getString(R.string.app_name));
        Bitmap waterBitmapOne = ImageUtil.drawTextToRightBottom(mContext, bitmapOne, userIndentyText, 8, Color.WHITE, 5, 5);

        String pathOne;
        File fileCacheOne = RxFileUtils.getCecheFolder(mContext);
        long curOne = System.currentTimeMillis();
        // Same timestamp naming in the cache folder as for slot two.
        if (RxImageUtils.save(waterBitmapOne, fileCacheOne.getAbsolutePath() + File.separator + curOne + ".png", Bitmap.CompressFormat.PNG)) {
            pathOne = fileCacheOne.getAbsolutePath() + File.separator + curOne + ".png";
        } else {
            pathOne = compressFile.getAbsolutePath();
        }

        final Message msgOne = new Message();
        msgOne.what = 11;
        Bundle data = new Bundle();
        data.putString("imgPath",pathOne);
        msgOne.setData(data);
        handler.sendMessage(msgOne);
    }

    //选择学历
    private void showEduOptions(){
        //选项选择器
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String edu = eduLevels.get(options1);
                // options1 is the row index into eduLevels; picking the third row gives 2, so
                // tvEdu shows eduLevels.get(2). Only one level is set on the picker, so options1
                // is the only index read.
                tvEdu.setText(edu);

            }
        }).build();
        // A new picker is built on each tap, always over the same eduLevels list.
        pvOptions.setPicker(eduLevels);
        pvOptions.show();

    }

    /**
     * Posts the file as multipart field "photoFile" with the username and accessKey read from
     * SPUtils at call time. With resCode "0", the returned obj becomes the new path: position 1
     * fills resultImgUrl1 and any other value fills resultImgUrl2. "1" hands resMsg to
     * VerificateFailedUtil; any other code shows a failure toast.
     */
    private void uploadSinglePic(final String srcPath, final int position){

        // Without a network, no dialog is shown and the slot keeps its previous path.
        if(!RxNetUtils.isAvailable(mContext)){
            showNetErrorToast();
            return;
        }
        showPDialog();

        String usr = SPUtils.getString("username","");
        String token = SPUtils.getString("accessKey","");
        LogUtils.w("imgPath",srcPath);
        OkHttpUtils
                .post()
                .url(Constants.upload_usr_img)
                .addFile("photoFile",srcPath,new File(srcPath))
                .addParams("username",usr)
                .addParams("accessKey",token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e(e.getMessage());
                        hidePDialog();
                        showToast("图片上传失败！");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hidePDialog();
                        LogUtils.w(response);
                        // An empty body only hides the dialog; no path is stored and no toast
                        // appears.
                        if(!TextUtils.isEmpty(response)){
                            JSONObject respJson = JSON.parseObject(response);
                            String resCode = respJson.getString("resCode");
                            String resMsg = respJson.getString("resMsg");
                            if(TextUtils.equals("0",resCode)){
                                String obj = respJson.getString("obj");
                                if(1 == position){
                                    resultImgUrl1 = obj;
                                }else {
                                    resultImgUrl2 = obj;
                                }
                            }else if(TextUtils.equals("1",resCode)){
                                VerificateFailedUtil.alertServerError2Login(mContext,resMsg);
                            }else {
                                showToast("图片上传失败！");
                            }
                        }
                    }
                });
    }

    /**
     * Obtains the OCR access token using the ak and sk string resources; recIDCard's calls go
     * through the same OCR instance. A failure is only logged, so later recognition attempts
     * report their own errors through recIDCard's onError toast.
     */
    private void initAccessToken() {
        OCR.getInstance().initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                result.getAccessToken();
                hasGotToken = true;
            }
            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                LogUtils.e("AK，SK方式获取token失败", error.getMessage());
            }
        }, getApplicationContext(),getResources().getString(R.string.ak), getResources().getString(R.string.sk));
    }

    /**
     * A fixed file, pic.jpg, in the app-specific external DCIM directory, shared by both ID-card
     * sides and by onActivityResult.
     */
    public static File getSaveFile(Context context) {
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_DCIM), "pic.jpg");
    }

    /**
     * Recognises the card with direction detection on and image quality 20 on the 0-100 scale.
     * Only a front-side result changes the screen, by writing the ID number into etID; a back-side
     * result is only logged. Recognition errors appear as a toast.
     */
    private void recIDCard(String isFrontOrBackSide, String imgPath) {
        IDCardParams param = new IDCardParams();
        Log.w("拍照的正面的照片的地址：",imgPath);
        param.setImageFile(new File(imgPath));
        // 设置身份证正反面
        param.setIdCardSide(isFrontOrBackSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量0-100
        param.setImageQuality(20);

        OCR.getInstance().recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    LogUtils.w("",result.toString());
                    // A missing ID number becomes an empty string, so etID is cleared rather than
                    // given the text "null".
                    String ID = result.getIdNumber() != null ? result.getIdNumber().getWords() : "";
                    if(TextUtils.equals("front",isFrontOrBackSide)){
                        etID.setText("" + ID);
                    }
                }
            }

            @Override
            public void onError(OCRError error) {
                showToast(error.getMessage());
            }
        });

    }

}
