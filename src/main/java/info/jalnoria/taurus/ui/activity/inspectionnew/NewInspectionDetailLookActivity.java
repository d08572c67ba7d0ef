/*
 * Shows one space inspection record read-only: the space fields, its devices and inspection
 * standards, a good or bad result block, the description and a grid of result photos. initView
 * parses the "details" JSON extra into detailBean and copies its semicolon-separated standards and
 * its equipment list into standardlist and devicelist. It also turns spaceImgAddress into
 * ImageItem paths in selImageList. Only after that do initRecyclerview and initPhotoPick build
 * adapters over those same lists. Tapping a photo asks for camera and storage permission and, once
 * both are held, opens ShowOriginPicActivity on every photo path starting at the tapped one. The
 * header's right button opens NewInspectMapActivity for the current task id.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.kale.activityoptions.ActivityCompatICS;
import com.kale.activityoptions.ActivityOptionsCompatICS;
import com.lzy.imagepicker.bean.ImageItem;
import com.vondear.rxtools.RxBarUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.newinspection.NewInspectionSpaceDeviceLookListAdapter;
import info.jalnoria.taurus.adapter.newinspection.NewInspectionStandardListAdapter;
import info.jalnoria.taurus.config.PermissionsConfig;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.inspection.DeviceListBean;
import info.jalnoria.taurus.entity.inspection.NewInspectionDetailBean;
import info.jalnoria.taurus.ui.activity.showPicPop.ShowOriginPicActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.widget.mydialog.PermissionTipsDialog;
import info.jalnoria.taurus.widget.wxphotopick.ImagePickerWithDeleteAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewInspectionDetailLookActivity extends SwipeBackBaseActivity {
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Sent as the permission request code when a photo is tapped; onSucceed and onFailed act on
     * the result only when the callback returns this code.
     */
    public static final int REQUEST_CODE_SELECT = 100;

    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.include_head_goback_tv)
    TextView myBackTv;
    @BindView(R.id.include_head_right)
    TextView mRight;
    @BindView(R.id.new_inspection_detail_sapce_name)
    TextView mySpaceName;
    @BindView(R.id.new_inspection_detail_space_code)
    TextView mySpaceCode;
    @BindView(R.id.new_inspection_detail_space_type)
    TextView mySpaceType;
    @BindView(R.id.new_inspection_detail_space_address)
    TextView mySpaceAddress;
    @BindView(R.id.new_inspection_detail_space_device_list)
    RecyclerView myDeviceListRv;
    @BindView(R.id.new_inspection_detail_space_standerd_list)
    RecyclerView myStandardListRv;
    @BindView(R.id.new_inspection_detail_space_result_good)
    LinearLayout myResultGoodll;
    @BindView(R.id.new_inspection_detail_space_result_bad)
    LinearLayout myResultBadll;
    @BindView(R.id.new_inspection_detail_space_result_good_img)
    ImageView myResultGood;
    @BindView(R.id.new_inspection_detail_space_result_bad_img)
    ImageView myResultBad;
    @BindView(R.id.new_inspection_detail_space_error_info_layout)
    LinearLayout myErrorInfo;
    @BindView(R.id.new_inspection_detail_space_error_desc_tv)
    TextView myErrorDesEt;
    @BindView(R.id.new_inspction_detail_space_error_img_list)
    RecyclerView myImgsList;
    /**
     * Backing list for the device adapter; initView fills it before initRecyclerview passes it to
     * the adapter.
     */
    private List<DeviceListBean>devicelist = new ArrayList<>();
    /**
     * Backing list for the standard adapter, one entry per ';'-separated part of spaceStandard,
     * filled before initRecyclerview runs.
     */
    private List<String>standardlist = new ArrayList<>();
    /**
     * Parsed from the "details" extra, then given the project and task ids from their own extras.
     */
    private NewInspectionDetailBean detailBean;
    private NewInspectionSpaceDeviceLookListAdapter spaceDeviceListAdapter;
    private NewInspectionStandardListAdapter standardListAdapter;
    private ImagePickerWithDeleteAdapter adapter;
    /**
     * Saved result photos as full URLs, built in initView; the grid adapter gets this list, and
     * the tap handler reads it again to gather preview paths.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>();
    /**
     * Passed as the limit argument of ImagePickerWithDeleteAdapter; the grid also has 4 columns.
     */
    private int maxImgCount = 4;
    private String address = "";
    /**
     * Read from the "taskId" extra and forwarded under the lowercase key "taskid" when the map
     * screen is opened.
     */
    private String taskid = "";
    private String projectid = "";



    @Override
    protected void initView() {
        RxBarUtils.setStatusBarColor(mContext, R.color.theme_color);
        // Only the back text is hidden; the include_head_goback view is still bound to
        // onClickView, so going back still works.
        myBackTv.setVisibility(View.INVISIBLE);
        mTitle.setText("空间巡检");
        mRight.setText("巡检轨迹");
        taskid = getIntent().getStringExtra("taskId");
        projectid = getIntent().getStringExtra("projectId");
        String detail = getIntent().getStringExtra("details");
        // The record arrives as a single JSON string; projectId and taskId come as separate extras
        // and are written onto the bean afterwards.
        detailBean = JSON.parseObject(detail,NewInspectionDetailBean.class);
        detailBean.setProjectId(projectid);
        detailBean.setTaskId(taskid);
        String spaceno = detailBean.getSpaceNo();
        String spaceaddress = detailBean.getSpaceAddress();
        String spacename = detailBean.getSpaceName();
        String spacetype = detailBean.getSpaceType();
        String spacestandard = detailBean.getSpaceStandard();
        String spacestatus  = detailBean.getSpaceStatus();
        // Standards arrive as one string split on ';'. For example, "clean;dry" gives two rows,
        // and "clean;dry;" also gives two, because split drops trailing empty parts. A null or
        // empty string leaves the list empty.
        if(!TextUtils.isEmpty(spacestandard)){
            List<String> standards = Arrays.asList(spacestandard.split(";"));
            if(standardlist != null){
                standardlist.clear();
                standardlist.addAll(standards);
            }
        }
        // devicelist is replaced only when the record has at least one equipment entry; otherwise
        // it stays empty as initialised.
        if(detailBean.getEquipments()!=null && detailBean.getEquipments().size()>0){
            if(devicelist != null){
                devicelist.clear();
                devicelist.addAll(detailBean.getEquipments());
            }
        }
        mySpaceCode.setText(spaceno);
        mySpaceAddress.setText(spaceaddress);
        mySpaceName.setText(spacename);
        mySpaceType.setText(spacetype);
        // Status "0" shows and selects only the good block, "1" shows and selects only the bad
        // block, and both show the description and photo area. Any other value, null included,
        // hides both result blocks and the description area.
        if(TextUtils.equals("0",spacestatus)){
            myResultGoodll.setVisibility(View.VISIBLE);
            myResultBadll.setVisibility(View.GONE);
            myResultGood.setSelected(true);
            myResultBad.setSelected(false);
            myErrorInfo.setVisibility(View.VISIBLE);
        }else if(TextUtils.equals("1",spacestatus)){
            myResultGoodll.setVisibility(View.GONE);
            myResultBadll.setVisibility(View.VISIBLE);
            myResultGood.setSelected(false);
            myResultBad.setSelected(true);
            myErrorInfo.setVisibility(View.VISIBLE);
        }else{
            myResultGoodll.setVisibility(View.GONE);
            myResultBadll.setVisibility(View.GONE);
            myResultGood.setSelected(false);
            myResultBad.setSelected(false);
            myErrorInfo.setVisibility(View.GONE);
        }
        // Each ';'-separated entry is a bare file name joined to a base URL. For example, "a.jpg"
        // becomes Constants.imgbase + "/upload/images/a.jpg". Entries are appended in order, so
        // grid position matches string order.
        String spaceimgaddress = detailBean.getSpaceImgAddress();
        if(!TextUtils.isEmpty(spaceimgaddress)){
            List<String> standards = Arrays.asList(spaceimgaddress.split(";"));
            if(standards != null){
                for(String url:standards){
                    ImageItem item = new ImageItem();
                    item.setPath(Constants.imgbase+"/upload/images/"+url);
                    selImageList.add(item);
                }
            }
        }
        // The description is set whatever the status; whether it can be seen depends on
        // myErrorInfo's visibility set above.
        String description = detailBean.getSpaceDescription();
        myErrorDesEt.setText(description);
        // Adapters are built only here, after every backing list has been filled.
        initRecyclerview();
        initPhotoPick();
    }

    /**
     * Both lists are vertical and get setHasFixedSize, which tells RecyclerView that adapter
     * changes do not resize the view itself.
     */
    private void initRecyclerview() {
        spaceDeviceListAdapter = new NewInspectionSpaceDeviceLookListAdapter(R.layout.adapter_device_look_list_layout,devicelist);
        myDeviceListRv.setLayoutManager(new LinearLayoutManager(this));
        myDeviceListRv.setHasFixedSize(true);
        myDeviceListRv.setAdapter(spaceDeviceListAdapter);
        standardListAdapter = new NewInspectionStandardListAdapter(R.layout.adapter_standard_list_layout,standardlist);
        myStandardListRv.setLayoutManager(new LinearLayoutManager(this));
        myStandardListRv.setHasFixedSize(true);
        myStandardListRv.setAdapter(standardListAdapter);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_new_inspection_detail_look);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListen() {

    }
    /**
     * Handles both header controls. Back finishes the screen and then plays the base class exit
     * animation. The right button opens the inspection track map for taskid.
     */
    @OnClick({R.id.include_head_goback,R.id.include_head_right})
    void onClickView(View view){
        switch (view.getId()){
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
            case R.id.include_head_right:
                Intent intent = new Intent(mContext,NewInspectMapActivity.class);
                intent.putExtra("taskid",taskid);
                startActivity(intent);
                break;
        }
    }
    /**
     * Builds the photo grid over selImageList with delete controls off. Each tap starts a camera
     * and storage permission request whose callback decides between showing the preview and
     * showing a permission dialog.
     */
    private void initPhotoPick() {
        adapter = new ImagePickerWithDeleteAdapter(mContext, selImageList, maxImgCount);
        adapter.setOnItemClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(final View view, final int position) {
                // A new request starts on every tap, and the rationale, when the library asks for
                // one, is shown through PermissionTipsDialog.
                AndPermission.with(mContext)
                        .requestCode(REQUEST_CODE_SELECT)
                        .permission(PermissionsConfig.CAMERA, PermissionsConfig.STORAGE)
                        .rationale(new RationaleListener() {
                            @Override
                            public void showRequestPermissionRationale(int i, Rationale rationale) {
                                PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                            }
                        })
                        .callback(new PermissionListener() {
                            @Override
                            public void onSucceed(int requestCode, List<String> grantPermissions) {
                                // onSucceed checks both permissions again itself; if either is
                                // still missing, the never-ask dialog is shown and no preview
                                // opens.
                                if (AndPermission.hasPermission(mContext, PermissionsConfig.CAMERA) && AndPermission.hasPermission(mContext, PermissionsConfig.STORAGE)) {
                                    if (requestCode == REQUEST_CODE_SELECT) {
                                        // Gathers every photo path in grid order, so the preview
                                        // can page through all photos starting at the tapped
                                        // position.
                                        ArrayList<String> imgs = new ArrayList<>();
                                        if (null != selImageList && selImageList.size() > 0) {
                                            for (int i = 0; i < selImageList.size(); i++) {
                                                imgs.add(selImageList.get(i).path);
                                            }
                                        }
                                        // The tapped cell's drawing cache supplies the bitmap that
                                        // the scale-up animation starts from, anchored at offset
                                        // 0,0 in that view.
                                        view.setDrawingCacheEnabled(true);
                                        Bitmap bitmap = view.getDrawingCache();
                                        //设置缩放动画
                                        ActivityOptionsCompatICS compat = ActivityOptionsCompatICS.
                                                makeThumbnailScaleUpAnimation(view, bitmap, 0, 0);
                                        Intent intent = ShowOriginPicActivity.getPageIntent(mContext, imgs, position, "");
                                        ActivityCompatICS.startActivity(mContext, intent, compat.toBundle());
                                    }
                                } else {
                                    PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                }
                            }

                            @Override
                            public void onFailed(int requestCode, List<String> deniedPermissions) {
                                // If any denied permission is permanently denied, the never-ask
                                // dialog is shown. Otherwise an alert says that refusing camera
                                // and storage makes photo capture unusable.
                                if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                                    PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                } else {
                                    if (requestCode == REQUEST_CODE_SELECT) {
                                        showIncompleteAlertDialog(mContext, "拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                    }
                                }
                            }
                        })
                        .start();
            }

        });
        // Delete controls are turned off; the grid only displays saved photos.
        adapter.setShowDelete(false);
        // Four columns, so the record's photos wrap onto new rows every four items.
        myImgsList.setLayoutManager(new GridLayoutManager(mContext, 4));
        myImgsList.setHasFixedSize(true);
        myImgsList.setAdapter(adapter);
    }

}
