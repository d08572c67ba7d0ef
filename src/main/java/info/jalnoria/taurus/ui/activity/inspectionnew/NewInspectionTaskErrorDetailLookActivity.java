/*
 * Shows a read-only detail screen for one inspection exception, built from a JSON string passed in
 * the launching Intent under the key "details". initView first parses that JSON into detailBean,
 * fills the text views and three image lists (handled images, space exception images, device
 * exception images), and then wraps each list in a grid adapter that hides deletion. The exception
 * type decides whether the space section or the device section is shown. Tapping any thumbnail
 * requests camera and storage permission and, once both are held, opens a full-size viewer over
 * that grid's whole list, starting at the tapped image.
 */
package info.jalnoria.taurus.ui.activity.inspectionnew;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.kale.activityoptions.ActivityCompatICS;
import com.kale.activityoptions.ActivityOptionsCompatICS;
import com.lzy.imagepicker.bean.ImageItem;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.config.PermissionsConfig;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.inspection.NewInspectionExceDetailBean;
import info.jalnoria.taurus.ui.activity.showPicPop.ShowOriginPicActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.widget.mydialog.PermissionTipsDialog;
import info.jalnoria.taurus.widget.wxphotopick.ImagePickerWithDeleteAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * des：没有编辑，只有查看
 */
public class NewInspectionTaskErrorDetailLookActivity extends SwipeBackBaseActivity {

    public static final int REQUEST_CODE_PREVIEW = 101;

    @BindView(R.id.include_head_title)
    TextView myTitle;

    //提交人
    @BindView(R.id.new_inspection_task_error_space_subpersion)
    TextView mySubPerson;
    //提交时间
    @BindView(R.id.new_inspection_task_error_subtime)
    TextView mySubTime;
    //空间名称
    @BindView(R.id.new_inspection_task_error_space_name)
    TextView mySpaceName;
    //巡检地址
    @BindView(R.id.new_inspection_task_error_space_address)
    TextView mySpaceAddress;


    //处置意见
    @BindView(R.id.new_inspection_task_error_handle_option)
    TextView myErrorHandleOptionTv;

    //处理后图片列表
    private ArrayList<ImageItem> handleImageList = new ArrayList<>();
    //处理后图片
    @BindView(R.id.new_inspection_task_error_handle_imglist)
    RecyclerView myErrorHandleImgListRv;
    /**
     * Adapter for the handled-image grid; it is created in initPhotoPick only after initdetail has
     * filled handleImageList.
     */
    private ImagePickerWithDeleteAdapter handleadapter;
    /**
     * Passed to each adapter as its count limit and used as every grid's column count, so all
     * three grids lay out four thumbnails per row.
     */
    private int maxImgCount = 4;


    //巡检点异常列表
    private ArrayList<ImageItem> errorImageList = new ArrayList<>();
    //点位异常
    @BindView(R.id.new_inspection_task_error_img_list)
    RecyclerView myErrorImgListRv;
    /**
     * Adapter for the space exception grid over errorImageList, which is filled only when the
     * exception type is "1".
     */
    private ImagePickerWithDeleteAdapter erroradapter;
    //异常描述
    @BindView(R.id.new_inspection_task_error_des)
    TextView myErrorDes;

    //设备异常列表
    private ArrayList<ImageItem> deviceerrorImageList = new ArrayList<>();
    @BindView(R.id.sapce_device_pic_list)
    RecyclerView myDeviceImgRv;
    /**
     * Adapter for the device exception grid over deviceerrorImageList, which stays empty unless
     * the exception type is "2".
     */
    private ImagePickerWithDeleteAdapter deviceerroradapter;

    //处理结果
    @BindView(R.id.new_inspection_task_error_result_img)
    ImageView myResultImg;
    @BindView(R.id.new_inspection_task_error_result_tv)
    TextView myResultTv;

    /**
     * Set by initdetail from the Intent extra; if parsing yields null, every view keeps its layout
     * defaults and all three image lists stay empty.
     */
    private NewInspectionExceDetailBean detailBean;

    //设备异常
    @BindView(R.id.new_inspection_exce_detail_device_ll)
    LinearLayout myDeviceExcell;
    /**
     * Result row shown, with its image selected, only when the device status is "1".
     */
    @BindView(R.id.sapce_device_result2)
    LinearLayout myDeviceResult2;
    /**
     * Result row shown, with its image selected, only when the device status is "2".
     */
    @BindView(R.id.sapce_device_result3)
    LinearLayout myDeviceResult3;
    @BindView(R.id.sapce_device_rbtn2)
    ImageView myDeviceResultImg2;
    @BindView(R.id.sapce_device_rbtn3)
    ImageView myDeviceResultImg3;
    @BindView(R.id.space_device_name)
    TextView myDeviceName;
    @BindView(R.id.space_device_code)
    TextView myDeviceCode;

    @BindView(R.id.space_device_type)
    TextView myDeviceType;
    @BindView(R.id.task_error_device_txt_explain_tv)
    TextView myDeviceExplain;


    /**
     * Container for the space exception section, made visible only when the exception type is "1".
     */
    @BindView(R.id.new_inspection_exce_detail_space_ll)
    LinearLayout mySpaceExcell;

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_new_inspection_task_error_detail_look);
    }

    /**
     * initdetail must run before initPhotoPick so the three image lists are already populated when
     * they are handed to the adapters.
     */
    @Override
    protected void initView() {
        myTitle.setText("异常详情");
        initdetail();
        initPhotoPick();
    }

    /**
     * Image fields hold semicolon-separated file names, and each name becomes an ImageItem whose
     * path is Constants.imgbase + "/upload/images/" + name. For example, "a.jpg;b.jpg" yields two
     * items ending in "/upload/images/a.jpg" and "/upload/images/b.jpg". The handled images and
     * the advice text are filled for every exception type; all other fields depend on that type.
     */
    private void initdetail() {
        String detailjson = getIntent().getStringExtra("details");
        detailBean = JSON.parseObject(detailjson, NewInspectionExceDetailBean.class);
        if (detailBean != null) {
            String reportUser = detailBean.getReportUser();
            String spaceName = detailBean.getSpaceName();
            String spaceAddress = detailBean.getSpaceAddress();
            mySpaceName.setText(spaceName);
            mySpaceAddress.setText(spaceAddress);
            mySubPerson.setText(reportUser);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The report time goes through Long.valueOf and is formatted as epoch milliseconds in
            // the device's default time zone; for example, 0 prints as "1970-01-01 08:00:00" on a
            // UTC+8 device.
            mySubTime.setText(simpleDateFormat.format(Long.valueOf(detailBean.getReportTime())));
            //处理后图片
            String excHandleImg = detailBean.getExcHandleImg();
            // A null or empty value adds no items, so the handled-image grid starts with an empty
            // list.
            if (!TextUtils.isEmpty(excHandleImg)) {
                // String.split drops trailing empty pieces, so "a.jpg;" produces one item, not
                // two.
                List<String> detImg = Arrays.asList(excHandleImg.split(";"));
                if (detImg != null) {
                    for (String url : detImg) {
                        ImageItem imagbean = new ImageItem();
                        imagbean.setPath(Constants.imgbase + "/upload/images/" + url);
                        handleImageList.add(imagbean);
                    }
                }
            }

            // The disposal advice is shown whatever the exception type, like the handled images
            // above.
            String excAdvice = detailBean.getExcAdvice();
            myErrorHandleOptionTv.setText(excAdvice);

            //巡检异常类型(1:空间异常,2:设备异常)
            String excType = detailBean.getExcType();
            // Type "1" shows the space section and hides the device one, and "2" does the reverse.
            // TextUtils.equals accepts null, so a null or any other value changes neither
            // section's visibility and fills neither the space nor the device images.
            if (TextUtils.equals("1", excType)) {
                //空间异常
                mySpaceExcell.setVisibility(View.VISIBLE);
                myDeviceExcell.setVisibility(View.GONE);
                String excImg = detailBean.getExcImg();
                if (!TextUtils.isEmpty(excImg)) {
                    List<String> detImg = Arrays.asList(excImg.split(";"));
                    if (detImg != null) {
                        for (String url : detImg) {
                            ImageItem imagbean = new ImageItem();
                            imagbean.setPath(Constants.imgbase + "/upload/images/" + url);
                            errorImageList.add(imagbean);
                        }
                    }
                }
                String space_description = detailBean.getSpaceDescription();
                myErrorDes.setText(space_description);

            } else if (TextUtils.equals("2", excType)) {
                //设备异常
                mySpaceExcell.setVisibility(View.GONE);
                myDeviceExcell.setVisibility(View.VISIBLE);
                // The status string picks the result row: "1" shows and selects row 2, "2" shows
                // and selects row 3, and any other value, including null, hides both with neither
                // selected.
                String excstatus = detailBean.getStatus();
                //设备名称
                String eqname = detailBean.getEqName();
                //设备编号
                String eqno = detailBean.getEqNo();
                //设备类型
                String eqtype = detailBean.getEqType();
                // Starts empty so that a null or empty description falls through to the
                // placeholder text set below.
                String descript = "";
                if (!TextUtils.isEmpty(detailBean.getEqDescription())) {
                    descript = detailBean.getEqDescription();
                }

                myDeviceName.setText(eqname);
                myDeviceCode.setText(eqno);
                myDeviceType.setText(eqtype);
                if (!TextUtils.isEmpty(descript)) {
                    myDeviceExplain.setText(descript);
                } else {
                    myDeviceExplain.setText("暂无备注说明");
                }
                //处理状态
                if (TextUtils.equals("1", excstatus)) {
                    myDeviceResult2.setVisibility(View.VISIBLE);
                    myDeviceResult3.setVisibility(View.GONE);
                    myDeviceResultImg2.setSelected(true);
                    myDeviceResultImg3.setSelected(false);
                } else if (TextUtils.equals("2", excstatus)) {
                    myDeviceResult2.setVisibility(View.GONE);
                    myDeviceResult3.setVisibility(View.VISIBLE);
                    myDeviceResultImg2.setSelected(false);
                    myDeviceResultImg3.setSelected(true);
                } else {
                    //防止有其他状态
                    myDeviceResult2.setVisibility(View.GONE);
                    myDeviceResult3.setVisibility(View.GONE);
                    myDeviceResultImg2.setSelected(false);
                    myDeviceResultImg3.setSelected(false);
                }


                // The device case reads the same excImg field as the space case but puts the items
                // into deviceerrorImageList, so only the device grid shows them.
                String excImg = detailBean.getExcImg();
                if (!TextUtils.isEmpty(excImg)) {
                    List<String> detImg = Arrays.asList(excImg.split(";"));
                    if (detImg != null) {
                        for (String url : detImg) {
                            ImageItem imagbean = new ImageItem();
                            imagbean.setPath(Constants.imgbase + "/upload/images/" + url);
                            deviceerrorImageList.add(imagbean);
                        }
                    }
                }
            }

        }

    }

    /**
     * Builds three grids that use the same click flow. Each listener reads only its own list, so
     * the clicked position indexes into the images of the grid that was tapped.
     */
    private void initPhotoPick() {
        erroradapter = new ImagePickerWithDeleteAdapter(mContext, errorImageList, maxImgCount);
        // Deletion is hidden because this screen only displays the record.
        erroradapter.setShowDelete(false);
        erroradapter.setOnItemClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(final View view, final int position) {
                // Camera and storage are requested under code 100 before the viewer opens. The
                // rationale listener shows an explanatory dialog when the system asks for one, and
                // start() sends the request.
                AndPermission.with(mContext)
                        .requestCode(100)
                        .permission(PermissionsConfig.CAMERA, PermissionsConfig.STORAGE)
                        .rationale(new RationaleListener() {
                            @Override
                            public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                            }
                        })
                        .callback(new PermissionListener() {
                            // On success the viewer opens only if both camera and storage are held
                            // and the code is 100. If either permission is missing, the never-ask
                            // dialog is shown instead.
                            @Override
                            public void onSucceed(int requestCode, List<String> grantPermissions) {
                                // 权限申请成功回调。
                                if (AndPermission.hasPermission(mContext, PermissionsConfig.CAMERA) && AndPermission.hasPermission(mContext, PermissionsConfig.STORAGE)) {
                                    if (requestCode == 100) {
                                        ArrayList<String> imagePaths = new ArrayList<String>();
                                        // Copies every path of errorImageList in order, so the
                                        // clicked position points to the same image in the viewer;
                                        // an empty list yields an empty path list.
                                        if (errorImageList != null && errorImageList.size() > 0) {
                                            for (int k = 0; k < errorImageList.size(); k++) {
                                                imagePaths.add(errorImageList.get(k).path);
                                            }
                                        }
                                        // The tapped thumbnail's drawing cache supplies the bitmap
                                        // for a scale-up transition that starts at the view's own
                                        // top-left corner (0, 0).
                                        view.setDrawingCacheEnabled(true);
                                        Bitmap bmp = view.getDrawingCache();
                                        ActivityOptionsCompatICS options = ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(view, bmp, 0, 0);
                                        Intent intent = ShowOriginPicActivity.getPageIntent(mContext, imagePaths, position, "");
                                        ActivityCompatICS.startActivity(mContext, intent, options.toBundle());
                                    }
                                } else {
                                    PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                }

                            }

                            // If any denied permission was set to never ask again, the
                            // settings-style dialog is shown. Otherwise, for code 100, an alert
                            // says that taking and choosing photos is unavailable.
                            @Override
                            public void onFailed(int requestCode, List<String> deniedPermissions) {
                                // 权限申请失败回调。
                                if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                                    PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                } else {
                                    if (requestCode == 100) {
                                        showIncompleteAlertDialog(mContext, "拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                    }
                                }
                            }
                        })
                        .start();
            }
        });
        // Column count equals maxImgCount. setHasFixedSize tells RecyclerView that adapter changes
        // do not alter the view's own size.
        myErrorImgListRv.setLayoutManager(new GridLayoutManager(mContext, maxImgCount));
        myErrorImgListRv.setHasFixedSize(true);
        myErrorImgListRv.setAdapter(erroradapter);


        //设备异常
        deviceerroradapter = new ImagePickerWithDeleteAdapter(mContext, deviceerrorImageList, maxImgCount);
        // The device grid repeats the permission-gated viewer flow of the space grid, but builds
        // the path list from deviceerrorImageList.
        deviceerroradapter.setShowDelete(false);
        deviceerroradapter.setOnItemClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(final View view, final int position) {
                AndPermission.with(mContext)
                        .requestCode(100)
                        .permission(PermissionsConfig.CAMERA, PermissionsConfig.STORAGE)
                        .rationale(new RationaleListener() {
                            @Override
                            public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                            }
                        })
                        .callback(new PermissionListener() {
                            @Override
                            public void onSucceed(int requestCode, List<String> grantPermissions) {
                                // 权限申请成功回调。
                                if (AndPermission.hasPermission(mContext, PermissionsConfig.CAMERA) && AndPermission.hasPermission(mContext, PermissionsConfig.STORAGE)) {
                                    if (requestCode == 100) {
                                        ArrayList<String> imagePaths = new ArrayList<String>();
                                        if (deviceerrorImageList != null && deviceerrorImageList.size() > 0) {
                                            for (int k = 0; k < deviceerrorImageList.size(); k++) {
                                                imagePaths.add(deviceerrorImageList.get(k).path);
                                            }
                                        }
                                        view.setDrawingCacheEnabled(true);
                                        Bitmap bmp = view.getDrawingCache();
                                        ActivityOptionsCompatICS options = ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(view, bmp, 0, 0);
                                        Intent intent = ShowOriginPicActivity.getPageIntent(mContext, imagePaths, position, "");
                                        ActivityCompatICS.startActivity(mContext, intent, options.toBundle());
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
                                    if (requestCode == 100) {
                                        showIncompleteAlertDialog(mContext, "拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                    }
                                }
                            }
                        })
                        .start();
            }
        });
        // Four columns per row, matching maxImgCount, as for the space grid.
        myDeviceImgRv.setLayoutManager(new GridLayoutManager(mContext, maxImgCount));
        myDeviceImgRv.setHasFixedSize(true);
        myDeviceImgRv.setAdapter(deviceerroradapter);

        //处理后图片
        handleadapter = new ImagePickerWithDeleteAdapter(mContext, handleImageList, maxImgCount);
        // The handled-image grid uses the same flow over handleImageList, which, unlike the other
        // two lists, is filled for every exception type.
        handleadapter.setShowDelete(false);
        handleadapter.setOnItemClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(final View view, final int position) {
                AndPermission.with(mContext)
                        .requestCode(100)
                        .permission(PermissionsConfig.CAMERA, PermissionsConfig.STORAGE)
                        .rationale(new RationaleListener() {
                            @Override
                            public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                            }
                        })
                        .callback(new PermissionListener() {
                            @Override
                            public void onSucceed(int requestCode, List<String> grantPermissions) {
                                // 权限申请成功回调。
                                if (AndPermission.hasPermission(mContext, PermissionsConfig.CAMERA) && AndPermission.hasPermission(mContext, PermissionsConfig.STORAGE)) {
                                    if (requestCode == 100) {
                                        ArrayList<String> imagePaths = new ArrayList<String>();
                                        if (handleImageList != null && handleImageList.size() > 0) {
                                            for (int k = 0; k < handleImageList.size(); k++) {
                                                imagePaths.add(handleImageList.get(k).path);
                                            }
                                        }
                                        view.setDrawingCacheEnabled(true);
                                        Bitmap bmp = view.getDrawingCache();
                                        ActivityOptionsCompatICS options = ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(view, bmp, 0, 0);
                                        Intent intent = ShowOriginPicActivity.getPageIntent(mContext, imagePaths, position, "");
                                        ActivityCompatICS.startActivity(mContext, intent, options.toBundle());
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
                                    if (requestCode == 100) {
                                        showIncompleteAlertDialog(mContext, "拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                    }
                                }
                            }
                        })
                        .start();
            }
        });
        // Same grid setup as the other two, four columns with a fixed size.
        myErrorHandleImgListRv.setLayoutManager(new GridLayoutManager(mContext, maxImgCount));
        myErrorHandleImgListRv.setHasFixedSize(true);
        myErrorHandleImgListRv.setAdapter(handleadapter);
    }

    /**
     * Nothing is loaded here; all data comes from the Intent extra read in initView.
     */
    @Override
    protected void initData() {

    }

    /**
     * Clicks are bound through the OnClick annotation and the adapter listeners, so nothing needs
     * to be registered here.
     */
    @Override
    protected void initListen() {

    }

    /**
     * Only the header back button is bound. It finishes the activity and then calls
     * backOutAnimation.
     */
    @OnClick({R.id.include_head_goback})
    void onClickView(View view) {
        switch (view.getId()) {
            //返回
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;

            default:
                break;
        }
    }
}
