/*
 * Drives one maintenance-check screen in which the user picks one of three devices from a
 * drop-down and steps through three check items per device with arrow frames. Each item shows a
 * read-me line, a text field or a three-way result choice with remark, and buttons for camera,
 * barcode scan, photo viewing and confirm. Photos chosen through the image picker are compressed,
 * and their paths are filed in a two-level SparseArray keyed by the 1-based device index and then
 * the 1-based item index. Camera and scan each ask for runtime permissions first. Their results
 * come back through onActivityResult. Confirm and submit only show a progress dialog for 1.5
 * seconds before a toast.
 */
package info.jalnoria.taurus.ui.activity.equipment_maintenance;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
 * 设备维保去做事情的详情页面
 */
public class MaintenanceDoWorkActivity extends SwipeBackBaseActivity {


    @BindView(R.id.include_head_title)
    TextView mTitle;

    @BindView(R.id.include_head_progress)
    TextView mProgress;

    @BindView(R.id.include_head_right)
    TextView mRight;

    @BindView(R.id.id_tv_projectNum)
    TextView mTvProjectNum;

    /**
     * The three result circles for qualified, not qualified and not checked. At most one is blue
     * at a time, because each click greys all three before colouring one.
     */
    @BindView(R.id.id_img_select1)
    ImageView mImgSelect1;

    @BindView(R.id.id_img_select2)
    ImageView mImgSelect2;

    @BindView(R.id.id_img_select3)
    ImageView mImgSelect3;

    @BindView(R.id.id_tv_job)
    TextView mTvJob;

    @BindView(R.id.id_ll_qualified)
    LinearLayout mLLQualified;

    @BindView(R.id.id_ll_notqualified)
    LinearLayout mLLNotQualified;

    @BindView(R.id.id_ll_notcheck)
    LinearLayout mLLNotCheck;

    @BindView(R.id.id_project_readme)
    TextView mTvReadme;

    /**
     * mLLFirst and mLLNext are the two input panels. showTargetPage shows mLLFirst for items 1 and
     * 3 and mLLNext for item 2.
     */
    @BindView(R.id.id_ll_first)
    LinearLayout mLLFirst;

    @BindView(R.id.id_ll_next)
    LinearLayout mLLNext;

    @BindView(R.id.id_et_project)
    EditText mEtProject;

    @BindView(R.id.id_et_ps)
    EditText mEtPs;

    /**
     * Clicking this frame moves to the previous item and clicking mFrameDayu moves to the next
     * one, both handled in onClick.
     */
    @BindView(R.id.id_img_xiaoyu)
    FrameLayout mFrameXiaoyu;

    @BindView(R.id.id_img_dayu)
    FrameLayout mFrameDayu;

    @BindView(R.id.id_img_remind)
    FrameLayout mFrameRemind;

    @BindView(R.id.id_ubtn_lookpic)
    Button mUbtnLookPic;

    @BindView(R.id.id_tv_device)
    TextView mTvDevice;

    private View contentView;
    private CustomPopWindow mCustomPopWindow;
    /**
     * Request code for CommonScanActivity. A scan result is shown only when this code comes back
     * together with the result code RESULTOK.
     */
    private int Request_Scan_Code = 0;
    private int RESULTOK = 111;
    /**
     * Device labels for the drop-down list. List position 0, 1 or 2 becomes operateDeviceIndex 1,
     * 2 or 3.
     */
    final String[] names = {"一号楼电梯#2", "二号楼电梯#1", "一号楼电梯#3"};
    private MaintenanceDoWorkActivity mContext;
    public static final int REQUEST_CODE_SELECT = 100;

    /**
     * 1-based current check item, kept within 1..selectDeviceNum by the arrow handlers. It is also
     * the inner key for photo lists, and minus one it indexes strings.
     */
    private int selectDeviceIndex = 1;//设备点检的项目标识符
    private final int selectDeviceNum = 3;//设备所有的项目数目


    /**
     * 1-based current device, set only from the drop-down selection. It is the outer key of
     * spArray1.
     */
    private int operateDeviceIndex = 1;//操作的是哪一项
    private final int operateDeviceNum = 3;//设备操作的总数


    final List<String> devices = new LinkedList(Arrays.asList(names));
    //第一层Sparse 为当前操作的设备
    //第二层Sparse 为当前操作的设备项目  一个项目可关联多个图片
    //第三层就是集合 用来保存图片
    private SparseArray<SparseArray<ArrayList<String>>> spArray1 = new SparseArray<SparseArray<ArrayList<String>>>(operateDeviceNum);
    private SparseArray<ArrayList<String>> spArray2 = new SparseArray<>(operateDeviceNum);
    /**
     * Holds whichever list getCurrentImgs last returned. Adding to it adds to the stored list
     * itself.
     */
    private ArrayList<String> imgsList = new ArrayList<>();


    /**
     * Read-me text per item. initView adds three lines on each of three passes, so it holds nine
     * entries, of which showTargetPage reads only indexes 0 to 2.
     */
    private List<String> strings = new ArrayList<>(selectDeviceNum);


    private int selectCirleDefault = 3;
    /**
     * 1 = qualified, 2 = not qualified, 3 = not checked, as set by the circle clicks. The confirm
     * check for item 2 rejects 3.
     */
    private int selectCirle = selectCirleDefault;//根据选择状态的不同，确定对应的状态


    private List<ImageView> imageViewList = new ArrayList<>();


    /**
     * Sets the layout, keeps this activity as mContext for use inside anonymous callbacks, and
     * configures the shared ImagePicker instance that ImageGridActivity, opened from startCamera,
     * works with.
     */
    @Override
    public void setRootView() {
        setContentView(R.layout.activity_maintenance_do_work);
        mContext = this;
        initImagePicker();
    }

    /**
     * Turns on the camera entry and rectangular cropping. The crop box and saved output are both
     * 800 by 800 pixels.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader2());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(800);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(800);//保存文件的高度。单位像素

    }

    /**
     * Inflates the drop-down content once. showPopWindow then reuses this same view, with its list
     * and listener already wired, for every popup it creates.
     */
    @Override
    public void initData() {
        mTvDevice.setText(devices.get(0));
        contentView = LayoutInflater.from(this).inflate(R.layout.mypop_list, null);
        handleListView(contentView);
    }

    /**
     * Fills the header with 0 percent progress and shows the job detail from the "info" extra. The
     * launching intent must carry extras holding a MaintenanceListInfo under "info", because
     * getExtras or the cast result is dereferenced with no null check.
     */
    @Override
    protected void initView() {
        mTitle.setText(getString(R.string.maintenance));
        mRight.setText(getString(R.string.over));
        mProgress.setText("0" + getString(R.string.percent));


        Bundle extras = getIntent().getExtras();
        MaintenanceListInfo mli = (MaintenanceListInfo) extras.getSerializable("info");

        String detil = mli.getDetil();
        mli.getDate();
        mTvJob.setText(detil);


        for (int i = 0; i < selectDeviceNum; i++) {
            strings.add("机房环境：清洁，室温符合要求，照明正常。");
            strings.add("限速器各销轴部位润滑，保证其转动灵活，电气开关正常有效。");
            strings.add("轿顶检修开关、急停开关。");
        }

        // Matches strings.get(0), the text for item 1, which is where selectDeviceIndex starts.
        mTvReadme.setText("机房环境：清洁，室温符合要求，照明正常。");


        LogUtils.i(detil);
    }

    /**
     * Single dispatcher for every click bound through the annotation. Each case either changes
     * page state, opens a dialog or popup, or starts an asynchronous permission or activity flow.
     */
    @OnClick({R.id.id_tv_device, R.id.id_img_dayu, R.id.id_img_xiaoyu, R.id.id_ll_notcheck, R.id.id_ll_notqualified, R.id.id_ll_qualified, R.id.id_ubtn_camera, R.id.id_ubtn_scan
            , R.id.id_ubtn_lookpic, R.id.id_ubtn_confirm, R.id.include_head_right, R.id.id_img_remind, R.id.include_head_goback})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                finish();
                break;

            // At the last item the index stays 3, but showTargetPage still runs. So clicking again
            // clears the inputs and resets the result choice.
            case R.id.id_img_dayu:
                if (selectDeviceIndex < selectDeviceNum) {
                    selectDeviceIndex++;
                    mTvProjectNum.setText(selectDeviceIndex + "/" + selectDeviceNum);
                }
                showTargetPage();
                break;

            case R.id.id_img_xiaoyu:
                if (selectDeviceIndex > 1) {
                    selectDeviceIndex--;
                    mTvProjectNum.setText(selectDeviceIndex + "/" + selectDeviceNum);
                }

                showTargetPage();
                break;

            // Circle cases behave like a radio group. restoreImgStatus greys all three, then the
            // clicked one turns blue and selectCirle records it.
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
                //第三个默认
                selectCirle = 3;
                break;

            // Caps photos at five per device and item pair. getCurrentImgs creates an empty list
            // when none exists, so a first press starts at zero.
            case R.id.id_ubtn_camera:
                imgsList = getCurrentImgs();
                if (imgsList != null && imgsList.size() >= 5) {
                    showToast("已经拍够五张照片啦，可以了。");
                    return;
                }
                startCamera();
                break;

            case R.id.id_ubtn_scan:
                scanCode();
                break;

            case R.id.id_ubtn_lookpic:
                showTransferee();
                break;

            // Inputs are trimmed, so text made only of spaces counts as empty. Item 2 needs a
            // result other than "not checked" plus a remark. Items 1 and 3 need the record text.
            // These cases cannot both match, because each checks a different index value.
            case R.id.id_ubtn_confirm: {
                String project = mEtProject.getText().toString().trim();
                String ps = mEtPs.getText().toString().trim();
                //进行点击保存操作！ 然后进行页面跳转 进行下一个项目
                //根据不同的选择确定需要前面的选择
                if (selectDeviceIndex == 2) {
                    if (selectCirle != 3 && !TextUtils.isEmpty(ps)) {
                        gotoShowNextPage();
                    } else {
                        showToast("请选择维保记录！记得备注哦");
                    }
                }
                if (selectDeviceIndex == 1 | selectDeviceIndex == 3) {

                    if (TextUtils.isEmpty(project)) {
                        showToast("请输入维保记录事项！");
                        return;
                    }
                    gotoShowNextPage();
                }
                break;
            }

            // Submit does nothing more than show the progress dialog, wait 1500 ms, toast and
            // finish this activity.
            case R.id.include_head_right:
                showPDialog();
                mProgress.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hidePDialog();
                        showToast("提交完成！");
                        mContext.finish();
                    }
                }, 1500);

                break;

            case R.id.id_tv_device:
                //弹出设备点检的列表信息
                showPopWindow();
                break;

            case R.id.id_img_remind:
                showDialog();
                break;
        }
    }

    /**
     * Requests camera and phone permissions under code 200. When they are granted, it opens
     * CommonScanActivity for a result with Request_Scan_Code. A permanent denial shows the
     * never-ask dialog, and any other denial shows a toast.
     */
    private void scanCode() {
        AndPermission
                .with(this)
                .requestCode(200)
                .permission(PermissionsConfig.CAMERA, PermissionsConfig.PHONE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        PermissionTipsDialog
                                .getDefault()
                                .showRationalePermission(rationale, mContext);
                    }
                })
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantedPermissions) {
                        if (AndPermission.hasPermission(mContext, grantedPermissions)) {
                            if (requestCode == 200) {
                                Intent intent = new Intent(mContext, CommonScanActivity.class);
                                // Passed to the scan screen as given.
                                intent.putExtra("ScanMode", 768);
                                startActivityForResult(intent, Request_Scan_Code);
                            }

                        } else {

                            PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {

                        if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {

                            PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                        } else if (requestCode == 200) {

                            showToast("拒绝拍照和使用存储权限，导致扫码不可使用！");
                        }
                    }
                })
                .start();

    }

    /**
     * Refreshes the read-me text and panels for the current item. For example, selectDeviceIndex 2
     * shows strings.get(1) and mLLNext, and marks the third circle blue to match selectCirle,
     * which restorePageStatus reset to 3.
     */
    private void showTargetPage() {
        mTvReadme.setText(strings.get(selectDeviceIndex - 1));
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
                mImgSelect3.setImageResource(R.mipmap.circle_blue);
                break;
            case 3:
                restorePageStatus();
                mLLFirst.setVisibility(View.VISIBLE);
                mLLNext.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * 使用查看照片功能
     */
    private void showTransferee() {

        try {
            // SparseArray.get returns null for a key that was never put. A device or item with no
            // photos therefore throws here, and the catch logs it and shows a toast.
            ArrayList<String> tempArray = spArray1.get(operateDeviceIndex).get(selectDeviceIndex);
            LogUtils.i("查看的大小：" + tempArray.size());

            // A list that exists but is empty, for example after pressing the camera and then
            // cancelling the picker, opens nothing and shows no toast.
            if (tempArray.size() > 0) {
                ShowOriginPicActivity.navigateTo(mContext, tempArray, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("可能空指针。。。");
            showToast("还没有拍摄照片哦");
        }
    }

    /**
     * Neither advances selectDeviceIndex nor stores the inputs. After the 1.5 second dialog it
     * only toasts and sets the progress label to the fixed "33%".
     */
    private void gotoShowNextPage() {

        showPDialog();
        mTitle.postDelayed(new Runnable() {
            @Override
            public void run() {
                hidePDialog();
                showToast("保存成功,进行下一项吧");
                mProgress.setText("33%");
            }
        }, 1500);
    }


    /**
     * Requests camera and storage permissions under code 300. When they are granted, it opens
     * ImageGridActivity with "TAKE" set, and the outcome returns to onActivityResult under
     * REQUEST_CODE_SELECT.
     */
    private void startCamera() {
        AndPermission
                .with(this)
                .requestCode(300)
                .permission(PermissionsConfig.CAMERA, PermissionsConfig.STORAGE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        PermissionTipsDialog
                                .getDefault()
                                .showRationalePermission(rationale, mContext);
                    }
                })
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantedPermissions) {
                        if (AndPermission.hasPermission(mContext, grantedPermissions)) {
                            if (requestCode == 300) {
                                Intent intent = new Intent(mContext, ImageGridActivity.class);
                                intent.putExtra("TAKE", true);
                                startActivityForResult(intent, REQUEST_CODE_SELECT);
                            }
                        } else {

                            PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {

                        if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {

                            PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                        } else if (requestCode == 300) {

                            showToast("拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                        }
                    }
                })
                .start();

    }

    /**
     * Handles both child activities. A scan result is only toasted, while a picker result adds one
     * compressed photo path to the current device and item.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Request_Scan_Code && resultCode == RESULTOK) {
            Bundle bundle = data.getExtras();
            showToast("扫描结果： " + bundle.getString("barCode"));
        }

        if (requestCode == REQUEST_CODE_SELECT && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // Only the first returned item is used, matching the single-image crop setup in
                // initImagePicker.
                String originPath = images.get(0).path;

                //使用压缩算法，保存数据

                File compressedFile = CompressHelper.getDefault(this).compressToFile(new File(originPath));
                String newPath = compressedFile.getAbsolutePath();
                // Logs the original and compressed paths and sizes, so the effect of compression
                // can be compared in the log.
                LogUtils.i(originPath);
                LogUtils.i(new File(originPath).length());
                LogUtils.i(newPath);
                LogUtils.i(compressedFile.length());


                // The path stored is the compressed copy's path, not the picked original. It is
                // then filed under the current item index inside the current device index, both
                // 1-based.
                //将照片关联到当前设备的当前项目
                imgsList = getCurrentImgs();
                imgsList.add(newPath);
                LogUtils.i("图片集合大小： " + imgsList.size());


            } else {
                showToast("没有数据");
            }
        }
    }

    /**
     * Builds a centred, cancelable DialogPlus with fade animations from the
     * dialog_maintenance_device layout. Only the close button dismisses it from inside. Its text
     * fields are then filled with fixed device details before it is shown.
     */
    private void showDialog() {
        DialogPlus dialogPlus = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.dialog_maintenance_device))
                .setGravity(Gravity.CENTER)
                .setCancelable(true)
                .setContentBackgroundResource(android.R.color.transparent)
                .setInAnimation(R.anim.abc_fade_in)
                .setOutAnimation(R.anim.abc_fade_out)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        switch (view.getId()) {
                            case R.id.id_dialog_close:
                                dialog.dismiss();
                                break;
                        }
                    }
                }).setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                    }
                })
                .setExpanded(false)
                .create();

        TextView title_info = (TextView) dialogPlus.findViewById(R.id.tv_title_info);
        TextView location = (TextView) dialogPlus.findViewById(R.id.tv_location);
        TextView name = (TextView) dialogPlus.findViewById(R.id.tv_name);
        TextView type_num = (TextView) dialogPlus.findViewById(R.id.tv_type_num);
        TextView serial_num = (TextView) dialogPlus.findViewById(R.id.tv_serial_num);
        TextView device_code = (TextView) dialogPlus.findViewById(R.id.tv_device_code);
        TextView tonnage = (TextView) dialogPlus.findViewById(R.id.tv_tonnage);
        TextView invest_time = (TextView) dialogPlus.findViewById(R.id.tv_invest_time);


        title_info.setText("保养信息");
        location.setText("1栋2单元东");
        name.setText("乘客电梯");
        type_num.setText("LFHY-II");
        serial_num.setText("1106-008-1256");
        device_code.setText("3110-320107-201108");
        tonnage.setText("800KG");
        invest_time.setText("2011/08");

        dialogPlus.show();
    }


    /**
     * Greys all three result circles. The callers then colour the chosen one, or leave all grey.
     */
    private void restoreImgStatus() {
        mImgSelect1.setImageResource(R.mipmap.circle_grey);
        mImgSelect2.setImageResource(R.mipmap.circle_grey);
        mImgSelect3.setImageResource(R.mipmap.circle_grey);
    }

    /**
     * 取出当前设备当前项目的图片集合，没有则新建并关联
     */
    private ArrayList<String> getCurrentImgs() {
        // Creates missing levels on the way down and returns the stored list itself, so the
        // caller's add persists. For example, a first photo on device 2, item 3 creates
        // spArray1[2] and then [2][3] holding one path.
        SparseArray<ArrayList<String>> items = spArray1.get(operateDeviceIndex);
        if (items == null) {
            items = new SparseArray<>(selectDeviceNum);
            spArray1.put(operateDeviceIndex, items);
        }
        ArrayList<String> list = items.get(selectDeviceIndex);
        if (list == null) {
            list = new ArrayList<>();
            items.put(selectDeviceIndex, list);
        }
        return list;
    }

    private void showPopWindow() {
        // A new popup is built on each tap around the shared contentView, with the background
        // dimmed to 0.7 alpha, and dropped 35 px below the device label.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .setAnimationStyle(R.style.CustomPopWindowStyle)
                .create()
                .showAsDropDown(mTvDevice, 0, 35);

    }

    /**
     * Binds the device names to the popup list. Picking one closes the popup, shows the name and
     * sets operateDeviceIndex to position plus one, while selectDeviceIndex is kept. So later
     * photos go to the same item number on the new device.
     */
    private void handleListView(View contentView) {
        ListView mylistview = (ListView) contentView.findViewById(R.id.mypop_listview);
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.item_dropdown, devices);
        mylistview.setAdapter(arrayAdapter);
        mylistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mCustomPopWindow != null) {
                    mCustomPopWindow.dissmiss();
                }
                mTvDevice.setText(devices.get(position));

                switch (position) {
                    case 0:
                        operateDeviceIndex = 1;
                        break;
                    case 1:
                        operateDeviceIndex = 2;
                        break;
                    case 2:
                        operateDeviceIndex = 3;
                        break;
                }
            }
        });
    }


    /**
     * Puts an item page back to its blank state by hiding both panels, clearing both fields,
     * greying the circles and resetting the choice to the default 3. showTargetPage then reveals
     * the panel for the item.
     */
    private void restorePageStatus() {
        mLLFirst.setVisibility(View.GONE);
        mLLNext.setVisibility(View.GONE);
        mEtProject.setText("");
        mEtPs.setText("");
        restoreImgStatus();
        selectCirle = selectCirleDefault;
    }


    /**
     * Listeners come from the OnClick annotation and the popup list set up in handleListView, so
     * nothing is registered here.
     */
    @Override
    public void initListen() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
