/*
 * Drives one inspection task screen: the user picks a device from a spinner and steps through
 * three inspection items, numbered 1 to 3. For each item they enter notes or choose a result, take
 * photos and view them. Photo paths are stored per device and per item in a nested SparseArray.
 * spArray2 and imgsList always point at the slot for the current device and item. showTargetPage
 * re-points them whenever the item or device changes, and onActivityResult writes new photos back
 * through them. Camera and QR-code scanning first request camera and storage permissions, then
 * start their screens for a result.
 */
package info.jalnoria.taurus.ui.activity.inspection;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zhouwei.library.CustomPopWindow;
import com.hui.util.log.LogUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.nanchen.compresshelper.CompressHelper;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.tmgg.materialspinner.MaterialSpinner;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.common.scan.CommonScanActivity;
import info.jalnoria.taurus.config.PermissionsConfig;
import info.jalnoria.taurus.entity.maintenance.MaintenanceListInfo;
import info.jalnoria.taurus.ui.activity.showPicPop.ShowOriginPicActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.widget.mydialog.PermissionTipsDialog;
import info.jalnoria.taurus.widget.wxphotopick.imgloader.GlideImageLoader2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * 巡检任务的详情展示界面
 */
public class InspectionTaskActivity extends SwipeBackBaseActivity {

    @BindView(R.id.include_head_title) TextView mTitle;
    @BindView(R.id.include_head_progress) TextView mProgress;

    @BindView(R.id.include_head_right) TextView mRight;
    @BindView(R.id.id_tv_job) TextView mTvJob;
    @BindView(R.id.id_tv_projectNum) TextView mTvProjectNum;
    @BindView(R.id.id_project_readme) TextView mTvProjectReadme;
    /**
     * mLLFirst is shown for items 1 and 3 and mLLNext for item 2, as set in showTargetPage.
     * Confirm checks mEtProject for items 1 and 3 and mEtPs for item 2.
     */
    @BindView(R.id.id_ll_first) LinearLayout mLLFirst;
    @BindView(R.id.id_ll_next) LinearLayout mLLNext;
    @BindView(R.id.id_ubtn_lookpic) Button mUbtnLookPic;
    @BindView(R.id.id_img_xiaoyu) FrameLayout mFrameXiaoyu;
    @BindView(R.id.id_img_dayu) FrameLayout mFrameDayu;
    @BindView(R.id.id_img_remind) FrameLayout mFrameRemind;
    @BindView(R.id.id_et_project) EditText mEtProject;
    @BindView(R.id.id_et_ps) EditText mEtPs;
    @BindView(R.id.id_ll_qualified) LinearLayout mLLQualified;//合格
    @BindView(R.id.id_img_select1) ImageView mImgSelect1;
    @BindView(R.id.id_ll_notqualified) LinearLayout mLLNotQualified;//不合格
    @BindView(R.id.id_img_select2) ImageView mImgSelect2;
    @BindView(R.id.id_ll_notcheck) LinearLayout mLLNotCheck;//未检查
    @BindView(R.id.id_img_select3) ImageView mImgSelect3;


    /**
     * Request code for the scan screen. onActivityResult treats a result as a barcode only when
     * this code comes back together with RESULTOK.
     */
    private  int Request_Scan_Code = 0;
    private  int RESULTOK = 0x0000006f;
    public static final int REQUEST_CODE_SELECT = 100;
    private MaterialSpinner spinner;
    private View contentView;
    private CustomPopWindow mCustomPopWindow;

    //模拟数据
    final String[] names = {"一号楼电梯#2", "一号楼电梯#2", "一号楼电梯#2"};
    /**
     * Spinner entries. Spinner position p maps to device key p + 1 in spArray1, so the keys run 1
     * to 3.
     */
    final List<String> devices = new LinkedList<>(Arrays.asList(names));
    /**
     * Despite its name, this is the current inspection item (1 to 3), not a device. The next and
     * previous buttons keep it inside 1..selectDeviceNum, and it also indexes strings (minus one)
     * and spArray2.
     */
    private int selectDeviceIndex = 1;//点击设备的计数，默认从1设备开始
    private final int selectDeviceNum = 3;//当前要操作的设备总数
    /**
     * Set from the spinner position, so photos are stored under the selected device in spArray1.
     */
    private int operateDeviceIndex =1;//保存操作设备的坐标  二维数组的第一维。
    private final int operateDeviceNum = 3;//该设备对应的巡检项总数，也是二维数组第一维的数组容量。

    //利用二维数组保存设备下巡检项的进度
    //设备1  巡检项1...n
    //设备2  巡检项1...n
    private SparseArray<SparseArray<ArrayList<String>>> spArray1 = new SparseArray<>(3);
    /**
     * Inner map for the current device, keyed by item index. It may be a fresh default that
     * spArray1 does not hold yet; onActivityResult puts it back after the first photo is added.
     */
    private SparseArray<ArrayList<String>> spArray2 = new SparseArray<>(3);
    /**
     * Starts as a list not held by any map. Photos taken before any navigation land here and are
     * then stored under item 1 of device 1, because both indexes start at 1.
     */
    private ArrayList<String> imgsList = new ArrayList<>();//存储拍摄后压缩的图片路径
    /**
     * Filled in initView with the three item texts repeated selectDeviceNum times, giving 9
     * entries. Only indexes 0 to 2 are ever read, because selectDeviceIndex stays between 1 and 3.
     */
    private List<String> strings = new ArrayList<>(3);

    /**
     * Result codes used by the three circles: 1 qualified, 2 not qualified, 3 not checked. Confirm
     * on item 2 rejects code 3, so the user must actively pick a result.
     */
    private int selectCirleDefault = 3;//操作结果的默认值，改变之前全为未检查
    private int selectCirle = selectCirleDefault;
    private List<ImageView> imageViewList = new ArrayList<>();


    /**
     * Fills the header, reads the task passed under the "info" extra, builds the item texts and
     * then wires the spinner. A missing extras bundle or "info" value would throw here.
     */
    @Override protected void initView() {
        mTitle.setText(getString(R.string.inspect_project));
        mRight.setText(getString(R.string.over));
        mProgress.setText("0" + getString(R.string.percent));
        //接受巡检项列表的对象
        MaintenanceListInfo inspectTaskInfo =
                (MaintenanceListInfo) getIntent().getExtras().getSerializable("info");
        // Only the detail text of the task is displayed; the date is read but not shown.
        String proType = inspectTaskInfo.getDetil();
        String proDay = inspectTaskInfo.getDate();
        mTvJob.setText(proType);

        for (int i = 0; i < selectDeviceNum; i++) {
            strings.add("机房环境：清洁，室温符合要求，照明正常。");
            strings.add("限速器各销轴部位润滑，保证其转动灵活，电气开关正常有效。");
            strings.add("轿顶检修开关、急停开关。");
        }
        // Matches strings.get(0), the text for item 1, which is the starting item.
        mTvProjectReadme.setText("机房环境：清洁，室温符合要求，照明正常。");

        LogUtils.i(proType);
        initSpinner();
    }


    /**
     * The spinner is looked up directly rather than through the bound fields. The listener is
     * attached here, so device switching works only after initView has run.
     */
    private void initSpinner() {
        spinner = (MaterialSpinner) findViewById(R.id.id_spinner_device);
        spinner.setItems(devices);
        spinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override public void onItemSelected(MaterialSpinner view, int position, long id,
                    String item) {
                // Sets the displayed text to the picked entry.
                spinner.setText(devices.get(position));
                // Converts the zero-based position to the one-based device key used in spArray1.
                // For example, position 0 selects key 1.
                operateDeviceIndex = position + 1;
                // Switching device always returns to item 1 of that device.
                resetInspectionProject(); //切换设备
            }
        });
        spinner.setOnNothingSelectedListener(new MaterialSpinner.OnNothingSelectedListener() {
            @Override public void onNothingSelected(MaterialSpinner spinner) {

            }
        });
    }

    /**
     * Sets the index to 0, and the guard then always passes, so the index becomes 1 and the
     * counter reads "1/3". After that, showTargetPage loads item 1 for the newly selected device.
     */
    private void resetInspectionProject() {
        selectDeviceIndex = 0;
        if (selectDeviceIndex < selectDeviceNum) {
            selectDeviceIndex++;
            mTvProjectNum.setText(selectDeviceIndex + "/" + selectDeviceNum);
        }
        showTargetPage();
    }

    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader2());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);//裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(800);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(800);//保存文件的高度。单位像素
    }

    /**
     * Configures the shared ImagePicker instance while the layout is set, so later camera launches
     * from startCamera use these settings.
     */
    @Override public void setRootView() {
        setContentView(R.layout.activity_inspection_task);
        initImagePicker();
    }

    @Override public void initData() {

    }

    @Override public void initListen() {

    }

    /**
     * A single handler for all bound buttons, dispatched on the view id.
     */
    @OnClick({
            R.id.include_head_goback, R.id.include_head_right, R.id.id_ubtn_scan,
            R.id.id_img_dayu, R.id.id_img_xiaoyu, R.id.id_img_remind, R.id.id_ubtn_lookpic,
            R.id.id_ll_qualified, R.id.id_ll_notqualified, R.id.id_ll_notcheck,
            R.id.id_ubtn_confirm, R.id.id_ubtn_camera,
    })
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
            case R.id.id_ubtn_scan:
                //跳入扫描界面。
                scanCode();
                break;
            // Next item. At the last item the index does not move, but showTargetPage still runs
            // and clears the fields.
            case R.id.id_img_dayu:
                if (selectDeviceIndex < selectDeviceNum) {
                    selectDeviceIndex++;
                    mTvProjectNum.setText(selectDeviceIndex + "/" + selectDeviceNum);
                }
                showTargetPage();
                break;
            // Previous item, with a floor of 1. Every branch ends in showTargetPage, so unsaved
            // input on the current page is cleared.
            case R.id.id_img_xiaoyu:
                if (selectDeviceIndex > 1) {
                    selectDeviceIndex--;
                    mTvProjectNum.setText(selectDeviceIndex + "/" + selectDeviceNum);
                }
                showTargetPage();
                break;
            case R.id.id_img_remind:
                showDialog();
                break;
            // Each result row greys all three circles first, then highlights its own and records
            // its code in selectCirle.
            case R.id.id_ll_qualified:
                restoreImgStatus();
                mImgSelect1.setImageResource(R.mipmap.circle_blue);
                selectCirle = 1;
                break;
            case R.id.id_ll_notqualified:
                restoreImgStatus();
                mImgSelect2.setImageResource(R.mipmap.circle_blue);
                selectCirle = 2;
                break;
            case R.id.id_ll_notcheck:
                restoreImgStatus();
                mImgSelect3.setImageResource(R.mipmap.circle_blue);
                selectCirle = 3;
                break;
            case R.id.id_ubtn_confirm:
                String contentProjectStr = mEtProject.getText().toString().trim();
                String contentPsStr = mEtPs.getText().toString().trim();
                //第2项需选择结果并填写备注，第1、3项需填写记录事项
                if (selectDeviceIndex == 2) {
                    // Item 2 needs a result other than "not checked" and a non-empty remark. The
                    // early return leaves the page unchanged.
                    if (selectCirle == 3 || TextUtils.isEmpty(contentPsStr)) {
                        showToast("请选择维保记录！记得备注哦");
                        return;
                    } else {
                        gotoShowNextPage();
                    }
                }
                // Items 1 and 3 need non-empty record text. Saving shows the delayed confirmation
                // but does not change selectDeviceIndex.
                if (selectDeviceIndex == 1 | selectDeviceIndex == 3) {
                    if (TextUtils.isEmpty(contentProjectStr)) {
                        showToast("请输入维保记录事项！");
                        return;
                    } else {
                        gotoShowNextPage();
                    }
                }
                break;

            case R.id.id_ubtn_camera:
                // imgsList holds the photos of the current item of the current device. The limit
                // of five therefore counts per item.
                if (imgsList != null && imgsList.size() >= 5) {
                    showToast("已经拍够五张照片啦，可以了。");
                    return;
                }
                startCamera();
                break;
            case R.id.id_ubtn_lookpic:
                showTransferee();
                break;
            // Finish shows a progress dialog, then after 1500 ms hides it, shows a toast and
            // closes the screen through mContext.
            case R.id.include_head_right:
                showPDialog();
                mProgress.postDelayed(new Runnable() {
                    @Override public void run() {
                        hidePDialog();
                        showToast("提交完成！");
                        mContext.finish();
                    }
                }, 1500);
                break;
        }
    }

    /**
     * 扫描功能
     */
    private void scanCode() {
        // Request code 300 tags this request. Both callbacks check it before acting, which keeps
        // scan handling apart from the camera request that uses 100.
        AndPermission.with(this)
                .requestCode(300)
                .permission(PermissionsConfig.CAMERA, PermissionsConfig.STORAGE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode,
                            Rationale rationale) {
                        PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                    }
                })
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantedPermissions) {
                        // The callback checks again that every granted permission is actually
                        // held. If not, it shows the never-ask dialog instead of opening the
                        // scanner.
                        if (AndPermission.hasPermission(mContext, grantedPermissions)) {
                            if (requestCode == 300) {
                                Intent intentScan = new Intent(mContext, CommonScanActivity.class);
                                intentScan.putExtra("ScanMode", 768);
                                startActivityForResult(intentScan,Request_Scan_Code);
                            }
                        } else {
                            PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                        // Permanently denied permissions lead to the dialog that can take the user
                        // to settings. A plain denial only shows a toast.
                        if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                            PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                        } else {
                            if (requestCode == 300) {
                                showToast("拒绝拍照和使用存储权限，导致扫码不可使用！");
                            }
                        }
                    }
                })
                .start();
    }

    /**
     * Loads the page for the current device and item. It sets the description, points spArray2 and
     * imgsList at the stored photos (or at empty defaults), then resets all inputs and shows the
     * layout for that item.
     */
    private void showTargetPage() {
        mTvProjectReadme.setText(strings.get(selectDeviceIndex - 1));
        // The default passed to get is returned but not stored. A device with no photos yet gets a
        // detached map until onActivityResult puts it back.
        spArray2 = spArray1.get(operateDeviceIndex, new SparseArray<ArrayList<String>>(3));
        // Points imgsList at this item's list, so the five-photo limit and new photos apply to
        // this device and item pair.
        imgsList = spArray2.get(selectDeviceIndex, new ArrayList<String>());
        switch (selectDeviceIndex) {
            case 1:
                restorePageStatus();
                mLLFirst.setVisibility(View.VISIBLE);
                mLLNext.setVisibility(View.GONE);
                break;
            case 2:
                restorePageStatus();
                mLLFirst.setVisibility(View.GONE);
                mLLNext.setVisibility(View.VISIBLE);
                // Item 2 opens with "not checked" highlighted, matching selectCirle after
                // restorePageStatus resets it to 3.
                mImgSelect3.setImageResource(R.mipmap.circle_blue);
                break;
            case 3:
                restorePageStatus();
                mLLFirst.setVisibility(View.VISIBLE);
                mLLNext.setVisibility(View.GONE);
                break;
        }
    }

    private void showTransferee() {
        try {
            // If no photo has been stored for this device or item yet, get returns null and the
            // catch below handles the NullPointerException, so nothing opens and a toast is shown
            // to the user.
            ArrayList<String> tempList = spArray1.get(operateDeviceIndex).get(selectDeviceIndex);
            LogUtils.i("查看的大小：" + tempList.size());
            if (tempList.size() > 0) {
                // Opens the viewer at the first photo of the current device and item. Stored lists
                // always hold at least one path, because they are put back only after an add.
                ShowOriginPicActivity.navigateTo(mContext, tempList, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("可能空指针。。。");
            showToast("还没有拍摄照片哦");
        }
    }

    /**
     * Simulates a save: shows a progress dialog for 1500 ms, then a toast, and sets the progress
     * text to a fixed "33%".
     */
    private void gotoShowNextPage() {
        showPDialog();
        mTitle.postDelayed(new Runnable() {
            @Override public void run() {
                hidePDialog();
                showToast("保存成功,进行下一项吧");
                mProgress.setText("33%");
            }
        }, 1500);
    }


    /**
     * 开启相机 拍照功能
     */
    private void startCamera() {
        // Same permission flow as scanCode. Request code 100 equals REQUEST_CODE_SELECT, which the
        // callbacks compare against before opening the picker.
        AndPermission.with(this)
                .requestCode(100)
                .permission(PermissionsConfig.CAMERA, PermissionsConfig.STORAGE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode,
                            Rationale rationale) {
                        PermissionTipsDialog.getDefault().showRationalePermission(rationale,
                                mContext);
                    }
                })
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantedPermissions) {
                        if (AndPermission.hasPermission(mContext, grantedPermissions)) {
                            // The "TAKE" extra asks ImageGridActivity to go straight to the
                            // camera. The result returns to onActivityResult with
                            // REQUEST_CODE_SELECT.
                            if (requestCode == REQUEST_CODE_SELECT) {
                                Intent i = new Intent(mContext, ImageGridActivity.class);
                                i.putExtra("TAKE", true);  // 是否是直接打开相机
                                startActivityForResult(i, REQUEST_CODE_SELECT);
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
                            if (requestCode == REQUEST_CODE_SELECT) {
                                showToast("拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                            }
                        }
                    }
                })
                .start();


    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The barcode is read from the returned bundle under "barCode" and only shown in a toast;
        // it is not stored.
        if (requestCode == Request_Scan_Code && resultCode == RESULTOK){
            Bundle bundle = data.getExtras();// 取出bundle
            String barCode = bundle.getString("barCode"); // 获取Activity返回的数据
            showToast("扫描结果： "+barCode);
        }

        // Only the first returned item is used, so each camera round trip adds exactly one photo.
        if (requestCode == REQUEST_CODE_SELECT && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                ArrayList<ImageItem> images =
                        (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                String curImagePath = images.get(0).path;
                //压缩一下
                File newFile =
                        CompressHelper.getDefault(this).compressToFile(new File(curImagePath));
                // The compressed copy's path is what gets stored and later shown, not the original
                // capture path.
                String newImagePath = newFile.getAbsolutePath();
                LogUtils.i(curImagePath);
                LogUtils.i(new File(curImagePath).length());
                LogUtils.i(newImagePath);
                LogUtils.i(newFile.length());

                //将路径保存到集合中去
                imgsList.add(newImagePath);
                LogUtils.i("图片集合大小： " + imgsList.size());
                //先put巡检项，再put操作设备
                spArray2.put(selectDeviceIndex, imgsList);
                // Writes both levels back, so a default map or list created in showTargetPage
                // becomes part of spArray1. For example, the first photo for device 2, item 3
                // stores spArray1[2][3] = [path].
                spArray1.put(operateDeviceIndex, spArray2);
            } else {
                showToast("没有数据");
            }
        }
    }

    /**
     * Shows a centred device-info dialog filled with fixed text. It is built with
     * setCancelable(false), and the id_dialog_close branch is the dismissal handled here; item
     * clicks do nothing.
     */
    private void showDialog() {
        DialogPlus dialog =
                DialogPlus.newDialog(this).setContentHolder(new ViewHolder(R.layout.dialog_maintenance_device))
                        .setGravity(Gravity.CENTER).setCancelable(false)
                        .setContentBackgroundResource(android.R.color.transparent)
                        .setInAnimation(R.anim.scale_dialog_in_anim)
                        .setOutAnimation(R.anim.scale_dialog_out_anim)
                        .setOnClickListener(new OnClickListener() {
                            @Override public void onClick(DialogPlus dialog, View view) {
                                switch (view.getId()) {
                                    case R.id.id_dialog_close:
                                        dialog.dismiss();
                                        break;
                                }
                            }
                        }).setOnItemClickListener(new OnItemClickListener() {
                    @Override public void onItemClick(DialogPlus dialog, Object item, View view,
                            int position) {
                    }
                }).setExpanded(false)
                        .create();

        // The views are looked up after create() and filled before show(), so the values are
        // visible when the dialog appears.
        TextView title = (TextView) dialog.findViewById(R.id.tv_title_info);
        TextView address = (TextView) dialog.findViewById(R.id.tv_location);
        TextView name = (TextView) dialog.findViewById(R.id.tv_name);
        TextView typeNum = (TextView) dialog.findViewById(R.id.tv_type_num);
        TextView serialNum = (TextView) dialog.findViewById(R.id.tv_serial_num);
        TextView deviceCode = (TextView) dialog.findViewById(R.id.tv_device_code);
        TextView tonnage = (TextView) dialog.findViewById(R.id.tv_tonnage);
        TextView investTime = (TextView) dialog.findViewById(R.id.tv_invest_time);

        title.setText("巡检信息");
        address.setText("1栋2单元东");
        name.setText("乘客电梯");
        typeNum.setText("LFHY-II");
        serialNum.setText("1106-008-1256");
        deviceCode.setText("3110-320107-201108");
        tonnage.setText("800KG");
        investTime.setText("2011/08");

        dialog.show();
    }

    /**
     * Greys all three result circles. Callers then highlight one circle, or leave all grey.
     */
    private void restoreImgStatus() {
        mImgSelect1.setImageResource(R.mipmap.circle_grey);
        mImgSelect2.setImageResource(R.mipmap.circle_grey);
        mImgSelect3.setImageResource(R.mipmap.circle_grey);
    }

    /**
     * Clears both layouts, the text fields, the circles and the result code. Each caller then
     * makes exactly one layout visible.
     */
    private void restorePageStatus() {
        mLLFirst.setVisibility(View.GONE);
        mLLNext.setVisibility(View.GONE);
        mEtProject.setText("");
        mEtPs.setText("");
        restoreImgStatus();
        selectCirle = selectCirleDefault;
    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }
}
