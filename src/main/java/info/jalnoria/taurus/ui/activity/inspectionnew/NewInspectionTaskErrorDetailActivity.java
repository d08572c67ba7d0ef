/*
 * Shows the details of one inspection exception, passed in as JSON under the "details" extra, and
 * lets the user submit a handling opinion with up to four photos. initdata fills either the space
 * section (excType "1") or the device section (excType "2") and echoes the reported photos in
 * read-only grids. A third grid holds the handling photos picked through the camera picker;
 * onActivityResult merges the returned items into selImageList. On submit, uploadSinglePic uploads
 * each local photo on its own and reuses photos that are already remote, collecting server names
 * in imgsListExec. When that list reaches the photo count, saveExce posts handleBean as JSON,
 * broadcasts a refresh event and closes the page.
 */
package info.jalnoria.taurus.ui.activity.inspectionnew;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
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
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.config.PermissionsConfig;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.ResultPicEntity;
import info.jalnoria.taurus.entity.inspection.NewInspectionExceDetailBean;
import info.jalnoria.taurus.entity.inspection.NewInspectionExceHandleBean;
import info.jalnoria.taurus.event.Event_Change_NewInspectionExce;
import info.jalnoria.taurus.ui.activity.showPicPop.ShowOriginPicActivity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.imgpicker.ImgPickerInitUtil;
import info.jalnoria.taurus.utils.json_util.GsonUtil;
import info.jalnoria.taurus.widget.mydialog.PermissionTipsDialog;
import info.jalnoria.taurus.widget.wxphotopick.ImagePickerWithDeleteAdapter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 巡检任务项异常详情，分为两类，1：空间 ，2：设备
 */
public class NewInspectionTaskErrorDetailActivity extends SwipeBackBaseActivity {
    @BindView(R.id.include_head_title)
    TextView myTitle;//标题
    @BindView(R.id.new_inspection_task_error_space_name)
    TextView mySpaceName;//空间名称
    @BindView(R.id.new_inspection_task_error_space_address)
    TextView mySpaceAddress;//空间点位
    @BindView(R.id.new_inspection_task_error_space_subpersion)
    TextView mySubPerson;//提交人
    @BindView(R.id.new_inspection_task_error_subtime)
    TextView mySubTime;//提交时间
    @BindView(R.id.new_inspection_task_error_des)
    TextView myErrorDes;//异常描述
    @BindView(R.id.new_inspection_task_error_result_tv)
    TextView myResultTv;//空间结果
    /**
     * Bound to the result image view but never changed by the code in this class.
     */
    @BindView(R.id.new_inspection_task_error_result_img)
    ImageView myResultImg;
    @BindView(R.id.new_inspection_task_error_handle_option)
    EditText myErrorHandleOptionEt;//异常处理意见
    @BindView(R.id.new_inspection_task_error_img_list)
    RecyclerView myErrorImgListRv;//空间异常图片list
    @BindView(R.id.new_inspection_task_error_handle_imglist)
    RecyclerView myErrorHandleImgListRv;//空间异常图片上传
    @BindView(R.id.new_inspection_exce_detail_space_ll)
    LinearLayout mySpaceExcell;//空间
    @BindView(R.id.new_inspection_exce_detail_device_ll)
    LinearLayout myDeviceExcell;//设备
    //---------------设备
    @BindView(R.id.space_device_name)
    TextView myDeviceName;//设备名称
    @BindView(R.id.space_device_code)
    TextView myDeviceCode;//设备编号
    @BindView(R.id.space_device_type)
    TextView myDeviceType;//设备类型
    @BindView(R.id.task_error_device_txt_explain_tv)
    TextView myDeviceExplain;//异常描述
    @BindView(R.id.sapce_device_pic_list)
    RecyclerView myDeviceImgRv;//异常图片（回显）
    /**
     * Row shown only when the device status is "1", with its indicator selected.
     */
    @BindView(R.id.sapce_device_result2) //空间可以使用
    LinearLayout myDeviceResult2;
    /**
     * Row shown only when the device status is "2", with its indicator selected.
     */
    @BindView(R.id.sapce_device_result3) //空间不可用
    LinearLayout myDeviceResult3;
    @BindView(R.id.sapce_device_rbtn2)
    ImageView myDeviceResultImg2;
    @BindView(R.id.sapce_device_rbtn3)
    ImageView myDeviceResultImg3;
    //--------------------
    private String address = "";
    /**
     * Server-side names of the handling photos, filled as uploads complete; submission starts once
     * its size equals the number of selected photos.
     */
    private ArrayList<String> imgsListExec = new ArrayList<>();
    //-------------------------
    private ArrayList<ImageItem> images = new ArrayList<>();
    /**
     * Handling photos chosen by the user; the same list object is handed to the handling adapter,
     * so changes here are what the grid shows after a refresh.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>(); //提交空间异常--处理内容图片
    /**
     * Adapter for the editable handling-photo grid; unlike the two echo adapters, it keeps its
     * delete control.
     */
    private ImagePickerWithDeleteAdapter adapter;
    /**
     * Used both as the permission request code for previews and as the startActivityForResult code
     * for the picker, so onActivityResult accepts picker results only under this code.
     */
    public static final int REQUEST_CODE_SELECT_EXEC = 100;
    /**
     * The preview-return branch of onActivityResult acts only when the request code equals this
     * value.
     */
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Position the handling adapter reports for the add tile; any other position is treated as a
     * tap on an existing photo.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    //-------
    private int maxImgCount = 4;               //允许选择图片最大数
    /**
     * Semicolon-joined server names of the handling photos, each followed by ";", e.g.
     * "a.jpg;b.jpg;" for two photos; sent as excImg.
     */
    private String resultImgPath="";
    /**
     * Parsed from the "details" extra; when null, none of the fields are filled and handleBean
     * keeps no id.
     */
    private NewInspectionExceDetailBean detailBean;  //空间异常上一页数据
    /**
     * Request body for the submission; it gets its id in initdata and its advice, credentials and
     * image string in saveExce.
     */
    private NewInspectionExceHandleBean handleBean; //空间异常处理实体类
    private String id="";
    //
    private ArrayList<ImageItem> deviceerrorImageList=new ArrayList<>(); //设备异常图片
    /**
     * Photos reported for a space exception, built as full URLs for display only.
     */
    private ArrayList<ImageItem> errorImageList=new ArrayList<>(); //空间异常图片
    /**
     * Read-only adapter for the device exception photos; created only when the record has photos.
     */
    private ImagePickerWithDeleteAdapter deviceerroradapter; //异常设备回显adapter
    /**
     * Read-only adapter for the space exception photos; created only when the record has photos.
     */
    private ImagePickerWithDeleteAdapter erroradapter; //异常空间回显adapter

    @Override
    protected void initView() {
        // Registration here is paired with unregister in onDestroy; EventBus needs at least one
        // @Subscribe method on the class, which onEventRefresh provides.
        myTitle.setText("异常详情");
        EventBus.getDefault().register(this);
        // Sets up the shared picker with the four-photo limit before the handling grid is built,
        // so later picks start from this setting.
        ImgPickerInitUtil.init(maxImgCount, false);
        // The handling grid is wired before the record is read, so it works whatever type the
        // record turns out to be.
        initPhotoPick();
        initdata();
    }
    private void initdata() {
        // A new bean each time the page opens, so nothing carries over from a previous record.
        handleBean=new NewInspectionExceHandleBean();
        // fastjson maps the JSON string onto the detail bean; the result decides which section is
        // shown.
        detailBean= JSON.parseObject(getIntent().getStringExtra("details"), NewInspectionExceDetailBean.class);
       if (detailBean!=null) {
           // Copying the record id lets the server match the submitted handling to this exception.
           handleBean.setId(detailBean.getId());
           String reportUser = detailBean.getReportUser();
           String spaceName = detailBean.getSpaceName();
           String spaceAddress = detailBean.getSpaceAddress();
           //----------
           mySpaceName.setText(spaceName);
           mySpaceAddress.setText(spaceAddress);
           mySubPerson.setText(reportUser);
           // reportTime is a string of epoch milliseconds; Long.valueOf throws on a non-numeric
           // value, and the date is formatted in the device's default time zone.
           SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
           String time = sdf.format(Long.valueOf(detailBean.getReportTime()));
           mySubTime.setText(time);

           // excType "1" shows only the space section and "2" only the device section; any other
           // value leaves both at their layout defaults.
           if(TextUtils.equals("1",detailBean.getExcType())){//空间
               mySpaceExcell.setVisibility(View.VISIBLE);
               myDeviceExcell.setVisibility(View.GONE);
               //--------------回显图
               String excImg = detailBean.getExcImg(); //异常图片
               if (!TextUtils.isEmpty(excImg)) {
                   // Splitting "a.jpg;b.jpg;" on ";" gives two names, because split drops trailing
                   // empty strings; each becomes Constants.imgbase + "/upload/images/a.jpg" and so
                   // on.
                   List<String> lipAllList = Arrays.asList(excImg.split(";"));
                   if (lipAllList != null) {
                       for (String szpath : lipAllList) {
                           ImageItem item = new ImageItem();
                           item.setPath(Constants.imgbase + "/upload/images/" + szpath);
                           errorImageList.add(item);
                       }
                       // The echo grid gets an adapter only after all items are added; with no
                       // photos the RecyclerView stays without one.
                       initSapceRecyclerview();
                   }
               }
               String spaceDescription = detailBean.getSpaceDescription(); //异常内容
               myErrorDes.setText(spaceDescription);

           }else if(TextUtils.equals("2",detailBean.getExcType())){//设备
               mySpaceExcell.setVisibility(View.GONE);
               myDeviceExcell.setVisibility(View.VISIBLE);
               String status = detailBean.getStatus(); //1：空间可以使用 ,2 ：空间不可使用，其他：都不显示
               String eqName = detailBean.getEqName();
               String eqNo = detailBean.getEqNo();
               String eqType = detailBean.getEqType();
               // Null and empty descriptions both become "", so the placeholder text below covers
               // both cases.
               String eqDescription="";
               if(TextUtils.isEmpty(detailBean.getEqDescription())){
                   eqDescription="";
               }else {
                   eqDescription = detailBean.getEqDescription();
               }

               myDeviceName.setText(eqName);
               myDeviceCode.setText(eqNo);
               myDeviceType.setText(eqType);
               if(!TextUtils.isEmpty(eqDescription)){
                   myDeviceExplain.setText(eqDescription);
               }else {
                   // Shown when the record has no description, so the field is never left blank.
                   myDeviceExplain.setText("暂无备注说明");
               }
               // Status "1" shows only result row 2 as selected, "2" shows only row 3, and any
               // other value, including null, hides both rows and clears both selections.
               if(TextUtils.equals("1",status)){
                   myDeviceResult2.setVisibility(View.VISIBLE);
                   myDeviceResult3.setVisibility(View.GONE);
                   myDeviceResultImg2.setSelected(true);
                   myDeviceResultImg3.setSelected(false);
               }else if(TextUtils.equals("2",status)){
                   myDeviceResult2.setVisibility(View.GONE);
                   myDeviceResult3.setVisibility(View.VISIBLE);
                   myDeviceResultImg2.setSelected(false);
                   myDeviceResultImg3.setSelected(true);
               }else {
                   myDeviceResult2.setVisibility(View.GONE);
                   myDeviceResult3.setVisibility(View.GONE);
                   myDeviceResultImg2.setSelected(false);
                   myDeviceResultImg3.setSelected(false);
               }
               //--------------回显图
               String img = detailBean.getExcImg();
               if (!TextUtils.isEmpty(img)) {
                   List<String> lipAllList = Arrays.asList(img.split(";"));
                   if (lipAllList != null) {
                       for (String szpath : lipAllList) {
                           ImageItem item = new ImageItem();
                           item.setPath(Constants.imgbase + "/upload/images/" + szpath);
                           deviceerrorImageList.add(item);
                       }
                       initDeviceRecyclerview();
                   }
               }
           }
       }
    }
    //异常空间图片回显
    private void initSapceRecyclerview() {
        // Echo adapter over the reported photos, sized with the same limit as the handling grid.
        erroradapter = new ImagePickerWithDeleteAdapter(mContext, errorImageList, maxImgCount);
        // Hiding the delete control keeps the reported photos read-only.
        erroradapter.setShowDelete(false);
        erroradapter.setOnItemClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(final View view, final int position) {
                // Even viewing a photo first requests camera and storage access; the preview opens
                // only after both are granted.
                AndPermission.with(mContext)
                        .requestCode(REQUEST_CODE_SELECT_EXEC)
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
                                // Both permissions are checked again after the grant callback; if
                                // either is still missing, the user is told to enable them by
                                // hand.
                                if (AndPermission.hasPermission(mContext, PermissionsConfig.CAMERA) && AndPermission.hasPermission(mContext, PermissionsConfig.STORAGE)) {
                                    if (requestCode == REQUEST_CODE_SELECT_EXEC) {
                                        // All paths are passed, with the tapped position as the
                                        // start, so the viewer can page through every reported
                                        // photo.
                                        ArrayList<String> paths = new ArrayList<>();
                                        if (errorImageList != null && errorImageList.size() > 0) {
                                            for (int pos = 0; pos < errorImageList.size(); pos++) {
                                                paths.add(errorImageList.get(pos).path);
                                            }
                                        }
                                        // The drawing cache of the tapped cell supplies the bitmap
                                        // for the thumbnail scale-up animation into the viewer.
                                        view.setDrawingCacheEnabled(true);
                                        Bitmap flashModeBmp = view.getDrawingCache();
                                        ActivityOptionsCompatICS options =
                                                ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(
                                                        view, flashModeBmp, 0, 0);
                                        Intent intent = ShowOriginPicActivity.getPageIntent(mContext, paths, position, "");
                                        ActivityCompatICS.startActivity(mContext, intent, options.toBundle());
                                    }
                                } else {
                                    PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                }
                            }
                            @Override
                            public void onFailed(int requestCode, List<String> deniedPermissions) {
                                // Permissions denied with "never ask again" lead to the
                                // settings-guidance dialog; an ordinary denial shows an alert
                                // explaining what stops working.
                                if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                                    PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                } else if (requestCode == REQUEST_CODE_SELECT_EXEC) {
                                    showIncompleteAlertDialog(mContext, "拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                }
                            }
                        })
                        .start();
            }
        });
        // A four-column grid matches the four-photo limit, so all photos fit on one row.
        myErrorImgListRv.setLayoutManager(new GridLayoutManager(mContext, 4));
        myErrorImgListRv.setHasFixedSize(true);
        myErrorImgListRv.setAdapter(erroradapter);
    }

    //异常设备图片回显
    private void initDeviceRecyclerview() {
        // Device version of the echo grid, with the same read-only setup and the same
        // permission-gated preview.
        deviceerroradapter = new ImagePickerWithDeleteAdapter(mContext, deviceerrorImageList, maxImgCount);
        deviceerroradapter.setShowDelete(false);
        deviceerroradapter.setOnItemClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(final View view, final int position) {
                AndPermission.with(mContext)
                        .requestCode(REQUEST_CODE_SELECT_EXEC)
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
                                // As in the space grid, both permissions are checked again before
                                // the viewer opens.
                                if (AndPermission.hasPermission(mContext, PermissionsConfig.CAMERA) && AndPermission.hasPermission(mContext, PermissionsConfig.STORAGE)) {
                                    if (requestCode == REQUEST_CODE_SELECT_EXEC) {
                                        // Paths come from deviceerrorImageList, so the viewer
                                        // pages through the device photos only.
                                        ArrayList<String> paths = new ArrayList<>();
                                        if (deviceerrorImageList != null && deviceerrorImageList.size() > 0) {
                                            for (int pos = 0; pos < deviceerrorImageList.size(); pos++) {
                                                paths.add(deviceerrorImageList.get(pos).path);
                                            }
                                        }
                                        view.setDrawingCacheEnabled(true);
                                        Bitmap flashModeBmp = view.getDrawingCache();
                                        ActivityOptionsCompatICS options =
                                                ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(
                                                        view, flashModeBmp, 0, 0);
                                        Intent intent = ShowOriginPicActivity.getPageIntent(mContext, paths, position, "");
                                        ActivityCompatICS.startActivity(mContext, intent, options.toBundle());
                                    }
                                } else {
                                    PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                }
                            }
                            @Override
                            public void onFailed(int requestCode, List<String> deniedPermissions) {
                                if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                                    PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                } else if (requestCode == REQUEST_CODE_SELECT_EXEC) {
                                    showIncompleteAlertDialog(mContext, "拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                }
                            }
                        })
                        .start();
            }
        });
        // Four columns to match the four-photo limit, as in the space grid.
        myDeviceImgRv.setLayoutManager(new GridLayoutManager(mContext, 4));
        myDeviceImgRv.setHasFixedSize(true);
        myDeviceImgRv.setAdapter(deviceerroradapter);
    }

    @Override
    protected void initData() {}
    @Override
    protected void initListen() {}
    @Override
    protected void setRootView() {
        // Supplies the layout that the bound views come from.
        setContentView(R.layout.activity_new_inspection_task_error_detail);
    }
    //选择拍照图片
    private void initPhotoPick() {
        // A fresh list for each build, and the adapter below is given this same list object.
        selImageList = new ArrayList<>();
        adapter = new ImagePickerWithDeleteAdapter(mContext, selImageList, maxImgCount);
        adapter.setOnItemChildViewClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemChildViewClickListener() {
            @Override
            public void onItemChildViewClick(View childView, int childPosition) {
                //删除
                if (selImageList != null && selImageList.size() > childPosition) {
                    selImageList.remove(childPosition);
                }
                // Handing the same list back and notifying makes the grid redraw, including the
                // add tile when the count drops below four.
                adapter.setImages(selImageList);
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setOnItemClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(final View view, final int position) {
                // A real photo position opens the preview; IMAGE_ITEM_ADD opens the picker.
                if (position != IMAGE_ITEM_ADD) {//点击item查看图片
                    AndPermission.with(mContext)
                            .requestCode(REQUEST_CODE_SELECT_EXEC)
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
                                    if (AndPermission.hasPermission(mContext, PermissionsConfig.CAMERA) && AndPermission.hasPermission(mContext, PermissionsConfig.STORAGE)) {
                                        if (requestCode == REQUEST_CODE_SELECT_EXEC) {
                                            ArrayList<String> paths = new ArrayList<>();
                                            // Paths come from the photos picked so far, so the
                                            // preview shows the local files before upload.
                                            if (selImageList != null && selImageList.size() > 0) {
                                                for (int pos = 0; pos < selImageList.size(); pos++) {
                                                    paths.add(selImageList.get(pos).path);
                                                }
                                            }
                                            view.setDrawingCacheEnabled(true);
                                            Bitmap flashModeBmp = view.getDrawingCache();
                                            ActivityOptionsCompatICS options =
                                                    ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(
                                                            view, flashModeBmp, 0, 0);
                                            Intent intent = ShowOriginPicActivity.getPageIntent(mContext, paths, position, "");
                                            ActivityCompatICS.startActivity(mContext, intent, options.toBundle());
                                        }
                                    } else {
                                        PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                    }
                                }
                                @Override
                                public void onFailed(int requestCode, List<String> deniedPermissions) {
                                    if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                                        PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                    } else if (requestCode == REQUEST_CODE_SELECT_EXEC) {
                                        showIncompleteAlertDialog(mContext, "拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                    }
                                }
                            })
                            .start();
                } else {//点击+号选择图片
                    // A separate request code, 600, lets the callbacks tell a picker launch apart
                    // from a preview.
                    AndPermission.with(mContext)
                            .requestCode(600)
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
                                    if (AndPermission.hasPermission(mContext, PermissionsConfig.CAMERA) && AndPermission.hasPermission(mContext, PermissionsConfig.STORAGE)) {
                                        if (requestCode == 600) {//照相机
                                            // The picker limit is the room left, e.g. with one
                                            // photo already selected it is 4 - 1 = 3, so repeated
                                            // picks cannot pass four in total.
                                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                                            Intent intent = new Intent(mContext, ImageGridActivity.class);

                                            // The "TAKE" extra is set for the camera path, as the
                                            // comment above marks.
                                            intent.putExtra("TAKE", true);
                                            // The result returns to onActivityResult under
                                            // REQUEST_CODE_SELECT_EXEC together with the picker's
                                            // items result code.
                                            startActivityForResult(intent, REQUEST_CODE_SELECT_EXEC);
                                        }
                                    } else {
                                        PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                    }
                                }
                                @Override
                                public void onFailed(int requestCode, List<String> deniedPermissions) {
                                    if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                                        PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                    } else if (requestCode == 600) {
                                        showIncompleteAlertDialog(mContext, "拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                    }
                                }
                            })
                            .start();
                }
            }
        });
        myErrorHandleImgListRv.setLayoutManager(new GridLayoutManager(mContext, 4));
        myErrorHandleImgListRv.setHasFixedSize(true);
        myErrorHandleImgListRv.setAdapter(adapter);
    }
    //拍照回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only two result codes are handled: new picks are appended, and a preview return replaces
        // the whole list; anything else only refreshes the grid below.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {//添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT_EXEC) {
                images = (ArrayList) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    // New picks are appended only while fewer than four are held; the picker limit
                    // already keeps the total at four or less, e.g. three held means at most one
                    // new item.
                    if (selImageList != null && selImageList.size() < 4) {
                        selImageList.addAll(images);
                        for (int i = 0; i < images.size(); i++) {
                            ImageItem m = images.get(i);
                            // Each new item is stamped with the current time and a name from
                            // address, which becomes "定位失败," while address is empty.
                            m.setAddTime(System.currentTimeMillis());
                            if (TextUtils.isEmpty(address)) {
                                m.setName("定位失败," );
                            }else {
                                m.setName(address + ",");
                            }
                        }
                        // The adapter is given the same list object again, so the merged items are
                        // what it shows.
                        adapter.setImages(selImageList);
                    } else {
                        showToast("只能选择4张图片哦~");
                    }
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {//预览图片返回
            // A preview return is accepted only under REQUEST_CODE_PREVIEW and carries the full
            // edited list.
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    // Clearing first makes the returned list replace the old selection instead of
                    // adding to it, so removals done in the preview take effect.
                    selImageList.clear();
                    if (selImageList != null && selImageList.size() < 4) {
                        selImageList.addAll(images);
                        for (int i = 0; i < images.size(); i++) {
                            ImageItem m = images.get(i);
                            m.setAddTime(System.currentTimeMillis());
                            // Unlike new picks, preview items get address as their name with no
                            // suffix.
                            m.setName(address);
                        }
                        adapter.setImages(selImageList);
                    } else {
                        showToast("只能选择4张图片哦~");
                    }
                }
            }
        }
        // Runs on every return, even for results neither branch handled, so the grid always
        // matches selImageList.
        adapter.notifyDataSetChanged();
    }
    //--
    @OnClick({R.id.include_head_goback, R.id.new_inspection_task_error_handle_submit})
    void onClickView(View v) {
        // Submit and back are the only bound clicks.
        switch (v.getId()) {
            case R.id.new_inspection_task_error_handle_submit://提交处理结果检查
                // Checks run in order: the opinion text first, then at least one handling photo,
                // then the network; the first failure shows a toast and stops.
                if(TextUtils.isEmpty(myErrorHandleOptionEt.getText())){
                    showToast("请填写异常处理意见");
                    return;
                }
                if(selImageList==null||((selImageList.size()==0))){
                    showToast("请上传异常处理照片");
                    return;
                }
                if (RxNetUtils.isAvailable(mContext)) {
                    // Names from an earlier attempt are dropped, so only this attempt's uploads
                    // count toward the completion check.
                    if (imgsListExec != null) {
                        imgsListExec.clear();
                    }
                    uploadSinglePic(selImageList);  //-----空间异常--处理结果
                } else {
                    showToast("请检查网络设置");
                }
                break;
            case R.id.include_head_goback:
                // The page is closed before the exit animation starts.
                finish();
                backOutAnimation();
                break;
        }
    }
    /**
     * 多图上传-处理结果的图片
     * @param imgsList
     */
    private void uploadSinglePic(ArrayList<ImageItem> imgsList) {
        // Each photo is handled on its own: local files are compressed and uploaded at once, and
        // remote URLs are reduced to their stored name; whichever finishes last, when imgsListExec
        // reaches the list size, calls saveExce.
        if (RxNetUtils.isAvailable(mContext)) {
            // The progress dialog stays up across all uploads and is hidden either by a failure
            // path here or by saveExce's response.
            showPDialog();
            for (int i = 0; i < imgsList.size(); i++) {
                String path = imgsList.get(i).path;
                // Paths not starting with "http" are local files picked in this session; the
                // others are treated as photos already on the server.
                if (!path.startsWith("http")) {
                    String username = SPUtils.getString("username", "");
                    String accessKey = SPUtils.getString("accessKey", "");
                    // The compressed copy is what gets uploaded, not the original file.
                    File file = CompressHelper.getDefault(this).compressToFile(new File(path));
                    String savePath = file.getAbsolutePath();
                    // A multipart post with the file under "signPhoto" plus the stored username
                    // and accessKey; each photo is a separate request, so responses can arrive in
                    // any order.
                    OkHttpUtils.post().url(Constants.upload_pic)
                            .addFile("signPhoto", savePath, new File(savePath))
                            .addParams("username", username)
                            .addParams("accessKey", accessKey)
                            .build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A failed upload hides the dialog, but the other uploads keep going;
                            // since the name list then never reaches the photo count, saveExce is
                            // not called.
                            hidePDialog();
                            showToast("其中有图片上传失败！");
                            LogUtils.e(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.w(response);
                            // Responses that are empty or not valid JSON just hide the dialog,
                            // with no message.
                            if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                                ResultPicEntity resultFileEntity = GsonUtil.GsonToBean(response, ResultPicEntity.class);
                                String resCode = resultFileEntity.getResCode();
                                String resMsg = resultFileEntity.getResMsg();
                                // resCode "0" is success, "1" shows the login dialog, and any
                                // other code shows the server's message.
                                if ("0".equals(resCode)) {
                                    ResultPicEntity.NumBean obj = resultFileEntity.getObj();
                                    if (obj != null) {
                                        String photoPath = obj.getPhotoPath();
                                        String successCount = obj.getSuccessCount();
                                        if (!TextUtils.isEmpty(photoPath)) {
                                            // The last character of photoPath is dropped; a
                                            // 10-character value keeps its first 9.
                                            String path = photoPath.substring(0, photoPath.length() - 1);
                                            imgsListExec.add(path);
                                        }
                                        // Names are added in the order the responses arrive, not
                                        // the order the photos were picked; e.g. with three
                                        // photos, the third response to arrive makes the size 3
                                        // and triggers saveExce.
                                        if (imgsListExec != null && imgsListExec.size() == imgsList.size()) { //图片上传完毕，拼接URL 地址
                                            StringBuilder sb = new StringBuilder();
                                            for (String s : imgsListExec) {
                                                sb.append(s).append(";");
                                            }
                                            resultImgPath = sb.toString();
                                            saveExce();
                                        }
                                        // A successCount of "0" hides the dialog and warns the
                                        // user, and this check runs after the completion check
                                        // above.
                                        if ("0".equals(successCount)) {
                                            hidePDialog();
                                            showToast("其中有图片上传失败！");
                                        }
                                    } else {
                                        hidePDialog();
                                        showToast(resMsg);
                                    }
                                } else if (TextUtils.equals("1", resCode)) {
                                    hidePDialog();
                                    showLoginDialog(mContext);
                                } else {
                                    hidePDialog();
                                    showToast(resMsg);
                                }
                            }else {
                                hidePDialog();
                            }
                        }
                    });
                } else {
                    LogUtils.w("截止前： " + path);
                    // The name starts six characters after "images/" begins, so
                    // ".../upload/images/a.jpg" yields "/a.jpg", keeping the slash.
                    String w_piclay = path.substring(path.indexOf("images/") +6, path.length());
                    imgsListExec.add(w_piclay);
                    // With no upload pending for this item, the completion check runs right away
                    // inside the loop, so an all-remote list submits during the last pass.
                    if (imgsListExec != null && imgsListExec.size() == imgsList.size()) { //图片上传完毕，拼接URL 地址
                        StringBuilder sb = new StringBuilder();
                        for (String s : imgsListExec) {
                            sb.append(s).append(";");
                        }
                        resultImgPath = sb.toString();
                        LogUtils.e("dev=====拼接的地址："+resultImgPath);
                        saveExce();
                    }
                }
            }
        } else {
            hidePDialog();
            showToast("请检查网络设置");
        }
    }

    /**
     * 上传空间异常-处理结果 提交
     */
    private void saveExce() {
        // Credentials come from the same stored preferences used for the photo uploads.
        String username=SPUtils.getString("username","");
        String accessKey=SPUtils.getString("accessKey","");

        // The opinion is read at send time, so edits made while uploads run are included.
        String advice=myErrorHandleOptionEt.getText().toString();
        handleBean.setExcAdvice(advice);
        handleBean.setAccessKey(accessKey);
        handleBean.setUsername(username);
        // resultImgPath keeps its trailing ";", e.g. "a.jpg;b.jpg;".
        handleBean.setExcImg(resultImgPath);//空间-异常-处理结果图片
        //---------------
        if (RxNetUtils.isAvailable(mContext)) {
            // The whole handleBean is sent as a UTF-8 JSON body built by Gson.
            OkHttpUtils.postString().url(Constants.inspection_2022_post_task_exce_result)
                    .content(new Gson().toJson(handleBean))
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                   // The error message from the HTTP layer is shown as it is.
                   hidePDialog();
                   showToast(e.getMessage());
                }
                @Override
                public void onResponse(String response, int id) {
                    // The dialog is hidden first, so every response path leaves it closed.
                    hidePDialog();
                    LogUtils.w(response);
                    if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                        // Only resCode and resMsg are read from the response.
                        JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(response);
                        String resCode = jsonObject.getString("resCode");
                        String resMsg = jsonObject.getString("resMsg");
                        if (TextUtils.equals("0", resCode)) {
                            showToast(resMsg);
                            // A true refresh event lets subscribed pages reload their lists before
                            // this page closes.
                            EventBus.getDefault().post(new Event_Change_NewInspectionExce(true));
                            finish();
                            backOutAnimation();
                        }else if (TextUtils.equals("1", resCode)) {
                            // resCode "1" asks the user to log in again, and the page stays open
                            // for a retry.
                            showLoginDialog(mContext);
                        }else {
                            showToast(resMsg);
                        }
                    }
                }
            });
        }else {
            hidePDialog();
            showToast("请检查网络设置");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so the bus stops holding this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Its body is empty, but it gives the class the subscriber method that the register call in
     * initView requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(Event_Change_NewInspectionExce refresh) {
    }
}
