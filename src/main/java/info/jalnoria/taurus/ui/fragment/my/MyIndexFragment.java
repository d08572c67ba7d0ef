/*
 * Drives a profile tab: it shows the cached name, department and avatar, lets the user pick, crop
 * and upload a new avatar, switch between several department records, and see a
 * profile-completeness label. Setup runs in two steps. initView registers with EventBus, fills the
 * header from SPUtils and configures the shared ImagePicker. initData then creates the handler,
 * loads the department list and checks the profile status. An avatar change runs: tap, permission
 * request, source dialog, ImageGridActivity, onActivityResult, handler message 1, upload. A
 * department switch runs: ChoseIdentityDialog, its onClick callback, changeOfficeName, then
 * SPUtils writes and a GroupsChange event.
 */
package info.jalnoria.taurus.ui.fragment.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hui.util.log.LogUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.nanchen.compresshelper.CompressHelper;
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
import info.jalnoria.taurus.entity.DefaultEntity;
import info.jalnoria.taurus.entity.user.MatchsEntity;
import info.jalnoria.taurus.entity.user.UsrInfo;
import info.jalnoria.taurus.event.EventRefreshUsrInfo;
import info.jalnoria.taurus.event.GroupsChange;
import info.jalnoria.taurus.event.ShowMuchGroup;
import info.jalnoria.taurus.ui.activity.my.AdviceActivity;
import info.jalnoria.taurus.ui.activity.my.SettingActivity;
import info.jalnoria.taurus.ui.activity.performance.MyPerformanceActivity;
import info.jalnoria.taurus.ui.activity.salary.PayPsdSetActivity;
import info.jalnoria.taurus.ui.activity.salary.PayPsdViewActivity;
import info.jalnoria.taurus.ui.activity.user.UserInfoPickActivity;
import info.jalnoria.taurus.ui.base.BaseFragment;
import info.jalnoria.taurus.ui.base.BaseWebViewActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.VerificateFailedUtil;
import info.jalnoria.taurus.utils.glide.GlideLoadUtils;
import info.jalnoria.taurus.utils.json_util.GsonUtil;
import info.jalnoria.taurus.utils.nodoubleclick.PerfectClickListener;
import info.jalnoria.taurus.widget.CircleImageView;
import info.jalnoria.taurus.widget.mydialog.ChoseIdentityDialog;
import info.jalnoria.taurus.widget.mydialog.PermissionTipsDialog;
import info.jalnoria.taurus.widget.mydialog.SelectDialog;
import info.jalnoria.taurus.widget.wxphotopick.imgloader.GlideImageLoader2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ChoseIdentityDialog.ClickListener so that the department chosen in the dialog comes
 * back through onClick(String, String, String, String, String) below.
 */
public class MyIndexFragment extends BaseFragment implements ChoseIdentityDialog.ClickListener {
    /**
     * Holds the list most recently returned by the image picker; onActivityResult reassigns it on
     * each result.
     */
    ArrayList<ImageItem> images = null;
    /**
     * Serves as both the runtime-permission request code and the picker activity request code, so
     * one constant ties the whole avatar flow together.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    @BindView(R.id.my_avatar_img)
    CircleImageView mImg_head;
    @BindView(R.id.my_tv_name)
    TextView mTv_name;
    @BindView(R.id.my_tv_office)
    TextView mTv_group;//部门名称
    @BindView(R.id.my_salary)
    RelativeLayout mySalary;
    @BindView(R.id.tv_userinfo_tips)
    TextView tvUserInfoTips;


    /**
     * With a limit of 1 and multi-select off, the crop step configured in initView applies.
     */
    private final int maxImgCount = 1;
    /**
     * Created in initData; onActivityResult sends message 1 through it, so it must exist before
     * any picker result arrives.
     */
    private MyHandler handler;
    /**
     * Cleared and refilled on each picker result; uploadSinglePic reads only its first element.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>();
    private ChoseIdentityDialog choseIdentityDialog;
    @BindView(R.id.change_identity)
    ImageView llSwitchGroup;
    /**
     * Filled by getMuchsData; the switch dialog opens only when this list has entries.
     */
    private List<MatchsEntity> matchsList = new ArrayList<>();

    /**
     * Label chosen in the dialog, kept here until the server confirms the switch and it can be
     * shown in mTv_group.
     */
    private String group_temp;

    /**
     * These four values are copied from SPUtils in initUserInfo and identify the current
     * department; getMuchsData compares each returned entry against them.
     */
    private String oldofficeName = "";
    private String oldpositionName = "";
    private String oldcompanyName = "";
    private String oldofiiceId = "";
    private HashMap<String, String> matchsMap = new HashMap<>();
    private HashMap<String, String> officeIdMap = new HashMap<>();
    Unbinder unbinder;

    /**
     * Unregisters the EventBus subscription made in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public static Fragment newInstance() {
        return new MyIndexFragment();
    }

    @Override
    protected void initListener() {
        // PerfectClickListener filters rapid repeat taps before the permission and picker flow
        // starts.
        mImg_head.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                selectPicCrop();
            }
        });
    }

    /**
     * Sends only muchId with the stored credentials. officeId, positionName and companyId are
     * written locally only after the server answers resCode "0". When the network is unavailable,
     * nothing happens.
     */
    private void changeOfficeName(String muchId, String officeId, String positionName, String companyId) {
        if (RxNetUtils.isAvailable(context)) {
            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");

            OkHttpUtils.post().url(Constants.change_office)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("muchId", muchId)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            LogUtils.e(e.getMessage());
                        }

                        @Override
                        public void onResponse(String s, int i) {
                            LogUtils.w(s);
                            if (!TextUtils.isEmpty(s)) {
                                if (isGoodJson(s)) {
                                    JSONObject jsonObject = JSON.parseObject(s);
                                    String resCode = jsonObject.getString("resCode");
                                    String resMsg = jsonObject.getString("resMsg");
                                    if (TextUtils.equals("0", resCode)) {
                                        // The response can arrive after onDestroyView has unbound
                                        // the views, so a null field is skipped rather than
                                        // dereferenced.
                                        if (mTv_group != null) {
                                            mTv_group.setText(group_temp);
                                        }
                                        SPUtils.putString("officeId", officeId);
                                        SPUtils.putString("companyId", companyId);
                                        SPUtils.putString("positionname", positionName);
                                        // Notifies other subscribers that the active department
                                        // changed, after the new ids are already in SPUtils.
                                        EventBus.getDefault().post(new GroupsChange(true));
                                    }
                                    // resMsg is shown for every parseable response, whether or not
                                    // the switch succeeded.
                                    showToast(resMsg);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Loads the user's department records into matchsList. Entries are only appended here; the
     * dialog later reads the list.
     */
    private void getMuchsData() {
        if (RxNetUtils.isAvailable(context)) {
            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            OkHttpUtils.post().url(Constants.get_matchs_data)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            LogUtils.e(e.getMessage());
                        }

                        @Override
                        public void onResponse(String s, int i) {
                            LogUtils.w(s);
                            if (!TextUtils.isEmpty(s)) {
                                if (isGoodJson(s)) {
                                    JSONObject jsonObject = JSON.parseObject(s);
                                    String resCode = jsonObject.getString("resCode");
                                    jsonObject.getString("resMsg");
                                    if (TextUtils.equals("0", resCode)) {
                                        String obj = jsonObject.getString("obj");
                                        if (!TextUtils.isEmpty(obj)) {
                                            List<MatchsEntity> list_muchinfo = JSON.parseArray(obj, MatchsEntity.class);
                                            if (list_muchinfo != null && list_muchinfo.size() > 0) {
                                                for (int j = 0; j < list_muchinfo.size(); j++) {
                                                    // Flags the entry matching all four cached fields as
                                                    // the current one. Example: cached office "Sales",
                                                    // position "Lead", company "North", officeId "7"
                                                    // flags only an entry with exactly those four
                                                    // values. TextUtils.equals treats two nulls as
                                                    // equal, so missing fields on both sides still
                                                    // match.
                                                    if (TextUtils.equals(oldofficeName, list_muchinfo.get(j).getOfficeName()) &&
                                                            TextUtils.equals(oldpositionName, list_muchinfo.get(j).getPositionName()) &&
                                                            TextUtils.equals(oldcompanyName, list_muchinfo.get(j).getCompanyName()) &&
                                                            TextUtils.equals(oldofiiceId, list_muchinfo.get(j).getOfficeId())) {
                                                        list_muchinfo.get(j).setIschose(true);
                                                    }
                                                    // Every entry is added, flagged or not, so the
                                                    // dialog lists all departments.
                                                    matchsList.add(list_muchinfo.get(j));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Asks for camera and storage together. The avatar source dialog opens only when both are
     * held.
     */
    private void selectPicCrop() {
        AndPermission.with(this)
                .requestCode(REQUEST_CODE_SELECT)
                .permission(PermissionsConfig.CAMERA, PermissionsConfig.STORAGE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        // The tips dialog receives the Rationale object so the user can resume or
                        // cancel the pending request.
                        PermissionTipsDialog.getDefault().showRationalePermission(rationale, context);
                    }
                })
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                        // Grants are re-checked with hasPermission; if they are still missing, the
                        // user is sent to the never-ask guidance instead of the picker.
                        if (AndPermission.hasPermission(context, grantPermissions)) {
                            switch (requestCode) {
                                case REQUEST_CODE_SELECT:
                                    showSelectPicDialog();
                                    break;
                            }
                        } else {
                            PermissionTipsDialog.getDefault().showNeverAskPermission(context);
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                        // A permanently denied permission needs the settings guidance. An ordinary
                        // denial only explains that taking or choosing photos won't work.
                        if (AndPermission.hasAlwaysDeniedPermission(context, deniedPermissions)) {// 有不再提醒的权限时
                            PermissionTipsDialog.getDefault().showNeverAskPermission(context);
                        } else {// 一般失败时
                            switch (requestCode) {
                                case REQUEST_CODE_SELECT:
                                    showIncompleteAlertDialog(context, "拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                    break;
                            }
                        }
                    }
                })
                .start();
    }

    @OnClick({R.id.my_userinfo, R.id.my_performance, R.id.my_salary, R.id.my_help, R.id.my_setting, R.id.my_advice, R.id.change_identity})
    void onClick(View v) {
        // When the shared check reports this view id as a repeated tap, the click is dropped
        // before any screen opens.
        if (Constants.antiShakeUtil.check(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.my_userinfo:
                startActivity(UserInfoPickActivity.class);
                break;
            case R.id.my_performance:
                startActivity(MyPerformanceActivity.class);
                break;
            case R.id.my_salary:
                // An empty cached slip password leads to the screen for setting one; otherwise the
                // screen for entering it opens.
                String slipPassword = SPUtils.getString("slipPassword", "");
                if (TextUtils.isEmpty(slipPassword)) {
                    startActivity(PayPsdSetActivity.class);
                } else {
                    startActivity(PayPsdViewActivity.class);
                }
                break;
            case R.id.my_help:
                enterIntoWebViewActivity(Constants.help_index);
                break;
            case R.id.my_setting:
                startActivity(SettingActivity.class);
                break;
            case R.id.my_advice:
                startActivity(AdviceActivity.class);
                break;
            case R.id.change_identity:
                // Any dialog still showing from an earlier tap is dismissed first, so two switch
                // dialogs never stack.
                if (choseIdentityDialog != null) {
                    choseIdentityDialog.dismiss();
                }
                //处理有多个部门的切换逻辑
                if (matchsList != null && matchsList.size() > 0) {
                    choseIdentityDialog = new ChoseIdentityDialog(getContext());
                    choseIdentityDialog.setData(matchsList);
                    choseIdentityDialog.setClickListener(this);
                    choseIdentityDialog.show();
                }
                break;
        }
    }

    private void enterIntoWebViewActivity(String url) {
        Bundle bundle = new Bundle();
        // The target URL is passed under the key "url_remote".
        bundle.putString("url_remote", url);
        enterNextActivity(BaseWebViewActivity.class, bundle);
    }

    @Override
    protected void initView() {
        // ShowMuchGroup is a sticky subscription, so registering here immediately delivers the
        // last posted ShowMuchGroup event. That sets the switch icon's clickable state even if the
        // event was posted before this fragment existed.
        EventBus.getDefault().register(this);
        initUserInfo();

        // ImagePicker is a singleton, so these settings stay in force for every later
        // ImageGridActivity launch in the app. The circle crop uses a 600 px focus and saves an
        // 800×800 px file.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader2());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                            //允许裁剪（单选才有效）
        imagePicker.setMultiMode(false); //是否开启多选
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.CIRCLE);  //裁剪框的形状
        imagePicker.setFocusWidth(600);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(600);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(800);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(800);                         //保存文件的高度。单位像素
    }

    /**
     * 切换部门状态
     *
     * @param showMuchGroup
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void SwitchGroupStatus(ShowMuchGroup showMuchGroup) {
        // setClickable(false) stops the switch icon from reaching onClick when the user has no
        // other department.
        if (showMuchGroup.showGroupSwitch) {
            LogUtils.w("有 切换部门");
            llSwitchGroup.setClickable(true);
        } else {
            LogUtils.w("无切换部门");
            llSwitchGroup.setClickable(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freshUsrInfo(EventRefreshUsrInfo info) {
        // Re-queries profile status only when the event's flag is set; other screens post this
        // event after editing user data.
        if (info.fresh) {
            checkUsrInfo();
        }
    }

    private void initUserInfo() {
        //显示用户姓名
        String tName = SPUtils.getString("tName", "");
        // Reads the cached identity written elsewhere; missing keys come back as empty strings.
        String officeName = SPUtils.getString("department", "");
        String positionName = SPUtils.getString("positionname", "");
        String companyName = SPUtils.getString("companyName", "");
        String avatarUrl = SPUtils.getString("avatarUrl", "");
        SPUtils.getString("usrNo", "");
        String officeIdSp = SPUtils.getString("officeId", "");

        mTv_name.setText(tName);
        // The raw values are saved before officeName is rewritten for display, so the comparison
        // in getMuchsData uses the unformatted name.
        oldofficeName = officeName;
        oldpositionName = positionName;
        oldcompanyName = companyName;
        oldofiiceId = officeIdSp;
        // With position "Lead" and office "Sales" the label becomes "Lead--Sales". When both are
        // equal, the name is shown once.
        if (!TextUtils.equals(officeName, positionName)) {
            officeName = positionName + "--" + officeName;
        }
        mTv_group.setText(officeName);
        // The stored avatar path is relative and gets Constants.imgbase prefixed. An empty path
        // shows the bundled default head image.
        if (!TextUtils.isEmpty(avatarUrl)) {
            Glide.with(context).load(Constants.imgbase + avatarUrl).placeholder(R.mipmap.ic_headimg)
                    .error(R.mipmap.ic_headimg).diskCacheStrategy(DiskCacheStrategy.ALL).thumbnail(0.3f).dontAnimate().into(mImg_head);
        } else {
            Glide.with(context).load(R.mipmap.ic_headimg).thumbnail(0.3f).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().into(mImg_head);
        }
    }

    @Override
    protected void initData() {
        // The handler is created before either request so that a picker result arriving later can
        // post to it.
        handler = new MyHandler();
        getMuchsData();
        checkUsrInfo();
    }

    /**
     * Created with the no-argument Handler constructor, so it runs on the looper of the thread
     * that created it. Message 1 starts the upload of selImageList.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                //开启上传头像
                uploadSinglePic(selImageList);
            }
        }
    }

    /**
     * 选择照片的弹窗
     */
    private void showSelectPicDialog() {
        // Position 0 opens the picker in camera mode through the "TAKE" extra; position 1 opens
        // the gallery grid. Both reset the limit to one image first.
        List<String> itemList = new ArrayList<>();
        itemList.add("拍照");
        itemList.add("相册");
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0://拍照
                        ImagePicker.getInstance().setSelectLimit(maxImgCount);
                        Intent intent1 = new Intent(context, ImageGridActivity.class);
                        intent1.putExtra("TAKE", true);
                        startActivityForResult(intent1, REQUEST_CODE_SELECT);
                        break;
                    case 1://相册
                        ImagePicker.getInstance().setSelectLimit(maxImgCount);
                        Intent intent = new Intent(context, ImageGridActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                        break;
                }
            }
        }, itemList);
    }

    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(context, R.style.transparentFrameWindowStyle, listener, names);
        // The dialog is not shown while context.isFinishing() is true; the instance is returned
        // either way.
        if (!context.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A normal pick returns RESULT_CODE_ITEMS with the list under "extra_result_items". A
        // preview returns RESULT_CODE_BACK with the list under "extra_image_items". Each path
        // needs its matching request code and then triggers the same upload.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    // The previous selection is replaced, so the upload always sends the image
                    // just chosen.
                    selImageList.clear();
                    selImageList.addAll(images);
                    LogUtils.w(images.get(0).getPath());
                    handler.sendEmptyMessage(1);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    LogUtils.w(images.get(0).getPath());
                    handler.sendEmptyMessage(1);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout from getRootViewId. ButterKnife binds the annotated
        // fields and click handlers to that view, and the binding is released in onDestroyView.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, ButterKnife sets the bound view fields to null, which is why the network
        // callbacks check them before use.
        unbinder.unbind();
    }

    @Override
    public void onClick(String group_temp, String muchId, String officeId, String positionName, String companyId) {
        this.group_temp = group_temp;
        changeOfficeName(muchId, officeId, positionName, companyId);
    }

    /**
     * 单张照片上传
     *
     * @param imgList
     */
    private void uploadSinglePic(ArrayList<ImageItem> imgList) {
        // Compresses the first selected image with CompressHelper and posts the compressed file as
        // multipart part "headPhoto". The connect timeout is 1000*25 = 25000 ms. When the network
        // is unavailable, no progress dialog is shown and nothing is sent.
        if (RxNetUtils.isAvailable(context)) {
            showPDialog();
            final String username = SPUtils.getString("username", "");
            final String accessKey = SPUtils.getString("accessKey", "");
            String path_origin = imgList.get(0).path;
            File newFile_comp = CompressHelper.getDefault(context).compressToFile(new File(path_origin));
            String fileList_comp = newFile_comp.getAbsolutePath();

            OkHttpUtils.post().url(Constants.get_avatar_url)
                    .addFile("headPhoto", fileList_comp, new File(fileList_comp))
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .build()
                    .connTimeOut(1000*25)
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            hidePDialog();
                            LogUtils.e(e.getMessage());
                        }

                        @Override
                        public void onResponse(String s, int i) {
                            LogUtils.w(s);
                            DefaultEntity defaultEntity = GsonUtil.GsonToBean(s, DefaultEntity.class);
                            // The server message is shown before branching, so the user sees it on
                            // success and on failure.
                            showToast(defaultEntity.getResMsg());
                            if (TextUtils.equals("0", defaultEntity.getResCode())) {
                                // On success obj holds the new relative avatar path, which is
                                // loaded into the header as a circle.
                                GlideLoadUtils.getInstance().loadImgTrans2Circle(context, Constants.imgbase + defaultEntity.getObj(), 0, mImg_head);
                            } else {
                                VerificateFailedUtil.alertServerError2Login(context, defaultEntity.getResMsg());
                            }
                            // The progress dialog is closed on both response branches and in
                            // onError, so a finished request never leaves it showing.
                            hidePDialog();
                        }
                    });
        }
    }

    /**
     * Asks the server for the user's profile status. Code "0" shows infoStatusName and caches
     * infoStatus. Code "1" raises the server-error and login alert. Code "2" shows the "needs
     * completing" label. An empty body shows a data-error toast, and being offline shows the
     * network-error toast.
     */
    private void checkUsrInfo() {
        final String username = SPUtils.getString("username", "");
        final String accessKey = SPUtils.getString("accessKey", "");
        final String userId = SPUtils.getString("id", "");
        LogUtils.w("find时id：" + userId);

        if (RxNetUtils.isAvailable(context)) {
            OkHttpUtils.post().url(Constants.usrInfo_check)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("id", userId)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {

                        }

                        @Override
                        public void onResponse(String s, int i) {
                            LogUtils.w(s);
                            if (!TextUtils.isEmpty(s)) {
                                JSONObject jsonObject = JSON.parseObject(s);
                                String resCode = jsonObject.getString("resCode");
                                String resMsg = jsonObject.getString("resMsg");
                                if (TextUtils.equals("0", resCode)) {
                                    String obj = jsonObject.getString("obj");
                                    if (!TextUtils.isEmpty(obj)) {
                                        UsrInfo usrInfo = JSON.parseObject(obj, UsrInfo.class);
                                        String infoStatusName = usrInfo.getInfoStatusName();
                                        if (!TextUtils.isEmpty(infoStatusName)) {
                                            if (tvUserInfoTips != null) {
                                                tvUserInfoTips.setText(infoStatusName);
                                            }
                                        } else {
                                            if (tvUserInfoTips != null) {
                                                // An empty status name clears the label, so an
                                                // earlier tip does not stay visible.
                                                tvUserInfoTips.setText("");
                                            }
                                        }

                                        String infoStatusSp = usrInfo.getInfoStatus();
                                        // infoStatus is cached in SPUtils so that other screens
                                        // can read it without another request.
                                        SPUtils.putString("infoStatus", infoStatusSp);
                                    }
                                } else if (TextUtils.equals("1", resCode)) {
                                    VerificateFailedUtil.alertServerError2Login(context, resMsg);
                                } else if (TextUtils.equals("2", resCode)) {
                                    if (tvUserInfoTips != null) {
                                        tvUserInfoTips.setText("待完善");
                                    }
                                }
                            } else {
                                showToast("数据错误！");
                            }
                        }
                    });
        } else {
            showNetErrorToast();
        }
    }

    @Override
    protected int getRootViewId() {
        // Layout resource that super.onCreateView inflates for this fragment; the ButterKnife ids
        // above must exist in it.
        return R.layout.fragment_my_index;
    }
}
