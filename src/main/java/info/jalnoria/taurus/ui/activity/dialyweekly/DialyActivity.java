/*
 * Lets the user write a daily report with three required text fields, optional remarks and up to
 * four pictures, keep it as a local draft, and submit it to the server. After storage permission
 * is granted, initView either restores the draft from a JSON file in internal storage, when a
 * shared-preferences flag says one exists, or creates that file. Leaving the screen serializes the
 * form with Gson and compares it with the draft text last read: unchanged exits at once, and
 * changed either writes the file or asks first. Submitting compresses and uploads all selected
 * pictures in one request, then posts the text fields with the returned picture path. On success
 * it clears the draft flag and file and opens the status detail screen.
 */
package info.jalnoria.taurus.ui.activity.dialyweekly;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.hui.util.log.LogUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.nanchen.compresshelper.CompressHelper;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.vondear.rxtools.RxFileUtils;
import com.vondear.rxtools.RxNetUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.app.MyApp;
import info.jalnoria.taurus.config.PermissionsConfig;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.ResultPicEntity;
import info.jalnoria.taurus.entity.dialyweekly.LocalDialyInfo;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.utils.MyFileStorageUtil;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.VerificateFailedUtil;
import info.jalnoria.taurus.utils.imgpicker.ImgPickerInitUtil;
import info.jalnoria.taurus.utils.json_util.GsonUtil;
import info.jalnoria.taurus.utils.nodoubleclick.PerfectClickListener;
import info.jalnoria.taurus.widget.mydialog.MyDialog;
import info.jalnoria.taurus.widget.mydialog.PermissionTipsDialog;
import info.jalnoria.taurus.widget.mydialog.SelectDialog;
import info.jalnoria.taurus.widget.wxphotopick.ImagePickerWithDeleteNoPlaceholderAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Implements the adapter's item-click listener so that tapping a thumbnail opens the preview
 * screen through onItemClick.
 */
public class DialyActivity extends BaseActivity implements ImagePickerWithDeleteNoPlaceholderAdapter.OnRecyclerViewItemClickListener {
    @BindView(R.id.include_head_right)
    TextView mRight;
    @BindView(R.id.include_head_title)
    TextView mTitle;
    /**
     * 上传照片
     */
    @BindView(R.id.recyclerView_dialy_pic)
    RecyclerView mRecycler_pic;

    /**
     * Created in initGridPic before the permission request, because getLocalFile later pushes the
     * restored picture list into it.
     */
    private ImagePickerWithDeleteNoPlaceholderAdapter adapter;
    /**
     * Shared with the adapter, and the only record of the selected pictures. getLocalFile replaces
     * it with the draft's list, which is why every change is followed by adapter.setImages.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>();
    /**
     * Cap on pictures, used by the picker setup, the adapter and the remaining-selection limit.
     * With 1 picture already chosen, the picker allows 4 - 1 = 3 more.
     */
    private int maxImgCount = 4;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Stays the empty string when no pictures are chosen, so submitInfo then sends an empty
     * imageUrl. After a successful upload it holds the server's returned path.
     */
    String resultImgPath = "";//上传图片成功之后得到服务器的返回图片路径

    @BindView(R.id.dialy_btn_upload)
    AppCompatButton mBtnUpload;
    @BindView(R.id.dialy_met_finish)
    MaterialEditText mMetFinish;
    @BindView(R.id.dialy_met_undo)
    MaterialEditText mMetUndo;
    @BindView(R.id.dialy_met_needhelp)
    MaterialEditText mMetNeedhelp;
    @BindView(R.id.dialy_met_ps)
    MaterialEditText mEtContent;//备注

    /**
     * Mirror the form text. They are filled from the draft in getLocalFile and refreshed from the
     * fields in alertSaveFile before each snapshot.
     */
    private String finishJob, undoJob, helpJob, ps;


    /**
     * Shared-preferences key for the flag that says a draft file exists and should be read on the
     * next open.
     */
    private final String exists_dlocal_file = "dialy_local_file";
    /**
     * Assigned only inside the storage-permission success callback in initView. alertSaveFile,
     * finishNoSave and submitInfo all write or delete this path.
     */
    private String my_file_path;
    /**
     * Raw draft text as read from the file. It is the baseline alertSaveFile compares against to
     * decide whether anything changed, and it stays null until a draft has been read.
     */
    private String local_string_old;


    /**
     * Sets up the header and the picture grid first, then asks for storage permission. The draft
     * file can only be located and read once that permission is granted, so restoring happens
     * inside the callback.
     */
    @Override
    protected void initView() {
        mRight.setText(getString(R.string.keep));
        mTitle.setText(getString(R.string.dialy));
        mEtContent.setHint(getString(R.string.please_edit_ps));
        ImgPickerInitUtil.init(maxImgCount, false);//初始化
        // Must run before the permission callback, since getLocalFile calls adapter.setImages and
        // would otherwise act on a null adapter.
        initGridPic();
        //检测sd card读写权限
        AndPermission.with(this)
                .requestCode(200)
                .permission(PermissionsConfig.STORAGE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        // 此处可以选择显示提示弹窗
                        PermissionTipsDialog.getDefault()
                                .showRationalePermission(rationale, mContext);
                    }
                })
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantedPermissions) {
                        // Even in onSucceed, the granted list is checked again. If the permissions
                        // are not actually held, the never-ask tips dialog is shown instead of
                        // touching the file.
                        if (AndPermission.hasPermission(mContext, grantedPermissions)) {
                            // Request code 200 distinguishes this storage request from the
                            // camera-and-storage request (code 100) in onClick.
                            if (requestCode == 200) {
                                MyFileStorageUtil.init(MyApp.getInstance());
                                my_file_path = MyFileStorageUtil.getInternalStorageDirectory() + "/dialy_local.json";
                                // Flag true means a previous visit left a draft, so it is read.
                                // Otherwise an empty file is created, deleting any stale one, and
                                // the flag is set only if creation succeeded.
                                boolean exists_local_file = SPUtils.getBoolean(exists_dlocal_file, false);
                                if (exists_local_file) {
                                    getLocalFile();//获取本地文件数据
                                } else {
                                    boolean flag = RxFileUtils.createFileByDeleteOldFile(my_file_path);//创建文件成功
                                    if (flag) {
                                        SPUtils.putBoolean(exists_dlocal_file, true);//存储文件存在标记
                                    }
                                }
                            }
                        } else {
                            PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                        // 如果用户选择了：拒绝后不再询问
                        if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                            PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                        } else {
                            if (requestCode == 200) {
                                // A plain denial ends the screen through showFinishAlertDialog,
                                // since drafts cannot be kept without storage.
                                showFinishAlertDialog(mContext, "拒绝存储权限，导致app不可使用！");
                            }
                        }
                    }
                })
                .start();

    }


    /**
     * 获取本地文件数据
     */
    private void getLocalFile() {
        // Reads the whole draft as UTF-8. The text is stored in local_string_old before parsing so
        // that alertSaveFile compares against exactly what was on disk.
        final String content = RxFileUtils.readFile2String(new File(my_file_path), "utf-8");
        LogUtils.w(local_string_old = content);
        // An empty file, for example one just created, skips parsing and leaves the form blank.
        // The draft was written by Gson from the same class, so reopening and leaving without
        // edits usually produces an identical string.
        if (!TextUtils.isEmpty(content)) {
            LocalDialyInfo localDialyInfo = GsonUtil.GsonToBean(local_string_old, LocalDialyInfo.class);
            finishJob = localDialyInfo.getFinishJob();
            undoJob = localDialyInfo.getUndoJob();
            helpJob = localDialyInfo.getHelpJob();
            ps = localDialyInfo.getPs();
            // This replaces the field's list object, so the adapter created earlier no longer
            // holds it until setImages below.
            selImageList = localDialyInfo.getImgsList();
            mMetFinish.setText(finishJob);
            mMetUndo.setText(undoJob);
            mMetNeedhelp.setText(helpJob);
            mEtContent.setText(ps);

        }
        // The draft's picture list may be null, so the grid is shown only when there is at least
        // one item.
        if (selImageList != null && selImageList.size() > 0) {
            adapter.setImages(selImageList);
            adapter.notifyDataSetChanged();
            mRecycler_pic.setVisibility(View.VISIBLE);
        } else {
            mRecycler_pic.setVisibility(View.GONE);

        }
    }

    /**
     * Four-column grid, one column per allowed picture. It is hidden while the list is empty,
     * which is always the case at this point unless pictures were already selected.
     */
    private void initGridPic() {
        adapter = new ImagePickerWithDeleteNoPlaceholderAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        if (selImageList.size() > 0) {
            mRecycler_pic.setVisibility(View.VISIBLE);
        } else {
            mRecycler_pic.setVisibility(View.GONE);
        }
        mRecycler_pic.setLayoutManager(new GridLayoutManager(this, 4));
        mRecycler_pic.setHasFixedSize(true);
        mRecycler_pic.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_dialy);
    }

    /**
     * Wires the per-thumbnail delete control and the upload button. The adapter must already exist
     * from initView.
     */
    @Override
    protected void initListen() {
        adapter.setOnItemChildViewClickListener(new ImagePickerWithDeleteNoPlaceholderAdapter.OnRecyclerViewItemChildViewClickListener() {
            @Override
            public void onItemChildViewClick(View view, int position) {
                // Removes the tapped picture from the shared list, pushes the list back to the
                // adapter and hides the grid once the last picture is gone.
                selImageList.remove(position);
                adapter.setImages(selImageList);
                LogUtils.w(selImageList.size());
                adapter.notifyDataSetChanged();
                if (selImageList.size() > 0) {
                    mRecycler_pic.setVisibility(View.VISIBLE);
                } else {
                    mRecycler_pic.setVisibility(View.GONE);
                }
            }
        });
        mBtnUpload.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                String finishJob = mMetFinish.getText().toString();
                String undoJob = mMetUndo.getText().toString();
                String helpJob = mMetNeedhelp.getText().toString();
                if (TextUtils.isEmpty(finishJob) || TextUtils.isEmpty(undoJob) || TextUtils.isEmpty(helpJob)) {
                    showToast("请填写完整工作任务！");
                    return;
                }
                if (RxNetUtils.isAvailable(mContext)) {
                    saveDialy();
                } else {
                    showNetErrorToast();
                }
            }
        });
    }

    /**
     * With pictures selected, uploading happens first and uploadSinglePic chains into submitInfo.
     * Without pictures, the report goes straight out with the current resultImgPath.
     */
    private void saveDialy() {
        if (selImageList != null && selImageList.size() > 0) {
            uploadSinglePic(selImageList);
        } else {
            submitInfo(resultImgPath);
        }
    }

    /**
     * Posts the report with credentials read from shared preferences. The text is re-read from the
     * fields at send time, so edits made after validation are included.
     */
    private void submitInfo(String imgPath) {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        final String remarks = mEtContent.getText().toString();
        final String finishedWork = mMetFinish.getText().toString();
        final String unfinishedWork = mMetUndo.getText().toString();
        final String coordinateWork = mMetNeedhelp.getText().toString();
        final String imageUrl = imgPath;

        // The progress dialog is hidden in both callbacks. When called from uploadSinglePic, a
        // dialog shown there is already up.
        showPDialog();
        OkHttpUtils.post()//
                .url(Constants.report_saveDay)//
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("finishedWork", finishedWork)
                .addParams("unfinishedWork", unfinishedWork)
                .addParams("coordinateWork", coordinateWork)
                .addParams("remarks", remarks)
                .addParams("imageUrl", imageUrl)
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hidePDialog();
                        LogUtils.e(e.getMessage());
                        showToast("保存失败，请重试！");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hidePDialog();
                        LogUtils.w(response);
                        // An empty or non-JSON body is ignored silently, with the dialog already
                        // hidden above.
                        if (!TextUtils.isEmpty(response)) {
                            if (isGoodJson(response)) {
                                JSONObject object = JSON.parseObject(response);
                                String resCode = object.getString("resCode");
                                String resMsg = object.getString("resMsg");
                                // resCode "0" means saved. The draft flag is cleared and the file
                                // deleted before moving on, so the next visit starts empty.
                                if (TextUtils.equals(resCode, "0")) {
                                    //保存成功，清除本地缓存
                                    SPUtils.putBoolean(exists_dlocal_file, false);
                                    RxFileUtils.deleteFile(my_file_path);
                                    Intent intent = new Intent(mContext, DialyStatusDetilActivity.class);
                                    startActivity(intent);
                                    enterBeginAnimation();
                                    finish();
                                } else {
                                    // Any other code shows resMsg and passes it to
                                    // VerificateFailedUtil.alertServerError2Login.
                                    showToast(resMsg);
                                    VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                                }
                            }

                        }
                    }
                });
    }


    /**
     * The back arrow passes true, so changes prompt a dialog. The header's keep button passes
     * false, so changes are written without asking.
     */
    @OnClick({R.id.include_head_goback, R.id.include_head_right, R.id.dialy_rl_selectpic, R.id.dialy_met_ps})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                alertSaveFile(true);
                break;
            case R.id.include_head_right:
                alertSaveFile(false);
                break;
            case R.id.dialy_rl_selectpic:
                // Camera and storage are requested together under code 100. The source dialog
                // opens only when both are granted.
                AndPermission.with(this)
                        .requestCode(100)
                        .permission(PermissionsConfig.CAMERA, PermissionsConfig.STORAGE)
                        .rationale(new RationaleListener() {
                            @Override
                            public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                // 此处可以选择显示提示弹窗
                                PermissionTipsDialog.getDefault()
                                        .showRationalePermission(rationale, mContext);
                            }
                        })
                        .callback(new PermissionListener() {
                            @Override
                            public void onSucceed(int requestCode, List<String> grantedPermissions) {
                                if (AndPermission.hasPermission(mContext, grantedPermissions)) {
                                    if (requestCode == 100) {
                                        showSelectPicDialog();
                                    }
                                } else {
                                    PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                }

                            }

                            @Override
                            public void onFailed(int requestCode, List<String> deniedPermissions) {
                                // 如果用户选择了：拒绝后不再询问
                                if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                                    PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                } else {
                                    if (requestCode == 100) {
                                        // A plain denial shows showIncompleteAlertDialog and
                                        // leaves the screen open. Only picture selection is
                                        // unavailable.
                                        showIncompleteAlertDialog(mContext, "拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                    }
                                }
                            }
                        })
                        .start();


                break;

        }
    }

    @Override
    public void onBackPressed() {
        alertSaveFile(true);
    }

    /**
     * Builds a LocalDialyInfo snapshot of the form and pictures and serializes it with Gson. The
     * fields are refreshed in the process. confim selects between asking and saving directly when
     * the snapshot differs from the draft read at startup.
     */
    private void alertSaveFile(boolean confim) {
        LocalDialyInfo info = new LocalDialyInfo();
        MyFileStorageUtil.init(MyApp.getInstance());
        finishJob = mMetFinish.getText().toString();
        undoJob = mMetUndo.getText().toString();
        helpJob = mMetNeedhelp.getText().toString();
        ps = mEtContent.getText().toString();
        info.setFinishJob(finishJob);
        info.setHelpJob(helpJob);
        info.setPs(ps);
        info.setUndoJob(undoJob);
        info.setImgsList(selImageList);
        final String local_string_new = new Gson().toJson(info);
        LogUtils.w(local_string_old);
        // An identical snapshot means nothing changed since the draft was loaded, so the screen
        // closes without writing. If no draft was read, local_string_old is null and this never
        // matches.
        if (TextUtils.equals(local_string_new, local_string_old)) {
            finish();
            backOutAnimation();
        } else {
            if (!TextUtils.equals(local_string_new, local_string_old) && !confim) {//主动保存
                //保存到本地
                MyFileStorageUtil.init(MyApp.getInstance());
                // false means overwrite rather than append, so the file always holds one JSON
                // object. On a failed write the activity stays open so the user can retry.
                boolean flag = RxFileUtils.writeFileFromString(my_file_path, local_string_new, false);//覆盖掉本地文件
                if (flag) {
                    showToast("保存成功！");
                    finish();
                    backOutAnimation();
                } else {
                    showToast("保存失败，请重试！");
                }
            } else {
                // Back with unsaved changes asks the user. blose is true for "保存", which writes
                // the snapshot, and false for "不保存", which discards through finishNoSave.
                MyDialog.getDefault()
                        .showDialog(mContext,
                                null,
                                "确定保存数据？",
                                "不保存",
                                "保存",
                                false,
                                new MyDialog.ClickListener() {
                                    @Override
                                    public void doWork(boolean blose) {
                                        if (blose) {

                                            MyFileStorageUtil.init(MyApp.getInstance());
                                            boolean flag = RxFileUtils.writeFileFromString(my_file_path, local_string_new, false);//覆盖掉本地文件
                                            if (flag) {
                                                showToast("保存成功！");
                                                finish();
                                                backOutAnimation();
                                            } else {
                                                showToast("保存失败，请重试！");
                                            }
                                        } else {
                                            finishNoSave();//不保存
                                        }
                                    }
                                });
            }
        }

    }

    /**
     * 清空本地数据，不保存直接退出
     */
    private void finishNoSave() {
        RxFileUtils.writeFileFromString(my_file_path, "", false);
        SPUtils.putBoolean(exists_dlocal_file, false);
        finish();
        backOutAnimation();
    }

    /**
     * Item order matters: position 0 is the camera and position 1 is the album, as handled in the
     * switch below.
     */
    private void showSelectPicDialog() {
        List<String> items = new ArrayList<>();
        items.add("拍照");
        items.add("相册");
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0: // 直接调起相机
                        Intent intent = new Intent(mContext, ImageGridActivity.class);
                        // The limit is recomputed from the current count on every open. With 3
                        // pictures chosen, only 1 more can be taken or picked.
                        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                        // This extra makes ImageGridActivity open the camera directly instead of
                        // the gallery grid.
                        intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                        break;
                    case 1:
                        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                        Intent intent1 = new Intent(mContext, ImageGridActivity.class);
                        startActivityForResult(intent1, REQUEST_CODE_SELECT);
                        break;
                }
            }
        }, items);
    }

    /**
     * The dialog is not shown while the activity is finishing, which avoids attaching a window to
     * a closing screen. The instance is returned either way.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        if (!isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, ImagePreviewDelActivity.class);
        intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
        intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
        intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
        startActivityForResult(intent, REQUEST_CODE_PREVIEW);  //如果是预览，回传的话就是删除
    }


    /**
     * Holds the list returned by the most recent picker or preview result.
     */
    ArrayList<ImageItem> images = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // RESULT_CODE_ITEMS carries newly picked pictures to append. RESULT_CODE_BACK carries the
        // list left after previewing, which replaces the current one.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {//添加图片返回
            if (intent != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) intent.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    mRecycler_pic.setVisibility(View.VISIBLE);
                    // The size test uses the count before adding. The picker's select limit is
                    // what keeps the total at four: with 2 existing, at most 2 come back.
                    if (selImageList != null && selImageList.size() < 4) {
                        selImageList.addAll(images);
                        adapter.setImages(selImageList);
                    } else {
                        showToast("只能选择4张图片哦~");
                    }
                }

            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //查看大图返回
            if (intent != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) intent.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    mRecycler_pic.setVisibility(View.VISIBLE);
                    // Cleared before adding because the preview returns the complete remaining
                    // list, not only changes.
                    selImageList.clear();
                    if (selImageList != null && selImageList.size() < 4) {
                        selImageList.addAll(images);
                        adapter.setImages(selImageList);
                    } else {
                        showToast("只能选择4张图片哦~");
                    }
                } else {
                    mRecycler_pic.setVisibility(View.GONE);
                }
            }
        }
        // Final sync of grid visibility with the list, whatever result arrived.
        if (selImageList.size() > 0) {
            mRecycler_pic.setVisibility(View.VISIBLE);
        } else {
            mRecycler_pic.setVisibility(View.GONE);

        }
    }

    /**
     * 上传多张图片
     *
     * @param imgsList
     */
    private void uploadSinglePic(ArrayList<ImageItem> imgsList) {

        if (RxNetUtils.isAvailable(mContext)) {
            RequestCall requestCall = null;
            // This dialog stays up on success, because submitInfo takes over. Every failure branch
            // below hides it.
            showPDialog();
            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            if (imgsList.size() == 1) {
                final String path1 = imgsList.get(0).path;
                File file1 = new File(path1);
                //压缩文件
                File compressedFile1 = CompressHelper.getDefault(this).compressToFile(file1);
                String path_1 = compressedFile1.getAbsolutePath();
                requestCall = OkHttpUtils.post()
                        .url(Constants.upload_pic)
                        .addFile("signPhoto", path_1, new File(path_1))
                        .addParams("username", username)
                        .addParams("accessKey", accessKey)
                        .build();
            }
            if (imgsList.size() == 2) {
                final String path1 = imgsList.get(0).path;
                final String path2 = imgsList.get(1).path;
                //压缩文件
                File compressedFile1 = CompressHelper.getDefault(this).compressToFile(new File(path1));
                File compressedFile2 = CompressHelper.getDefault(this).compressToFile(new File(path2));
                String path_1 = compressedFile1.getAbsolutePath();
                String path_2 = compressedFile2.getAbsolutePath();
                requestCall = OkHttpUtils.post()
                        .url(Constants.upload_pic)
                        .addFile("signPhoto", path_1, new File(path_1))
                        .addFile("signPhoto", path_2, new File(path_2))
                        .addParams("username", username)
                        .addParams("accessKey", accessKey)
                        .build();
            }
            if (imgsList.size() == 3) {
                final String path1 = imgsList.get(0).path;
                final String path2 = imgsList.get(1).path;
                final String path3 = imgsList.get(2).path;
                //压缩文件
                File compressedFile1 = CompressHelper.getDefault(this).compressToFile(new File(path1));
                File compressedFile2 = CompressHelper.getDefault(this).compressToFile(new File(path2));
                File compressedFile3 = CompressHelper.getDefault(this).compressToFile(new File(path3));
                String path_1 = compressedFile1.getAbsolutePath();
                String path_2 = compressedFile2.getAbsolutePath();
                String path_3 = compressedFile3.getAbsolutePath();
                requestCall = OkHttpUtils.post()
                        .url(Constants.upload_pic)
                        .addFile("signPhoto", path_1, new File(path_1))
                        .addFile("signPhoto", path_2, new File(path_2))
                        .addFile("signPhoto", path_3, new File(path_3))
                        .addParams("username", username)
                        .addParams("accessKey", accessKey)
                        .build();
            }
            if (imgsList.size() == 4) {
                final String path1 = imgsList.get(0).path;
                final String path2 = imgsList.get(1).path;
                final String path3 = imgsList.get(2).path;
                final String path4 = imgsList.get(3).path;
                //压缩文件
                File compressedFile1 = CompressHelper.getDefault(this).compressToFile(new File(path1));
                File compressedFile2 = CompressHelper.getDefault(this).compressToFile(new File(path2));
                File compressedFile3 = CompressHelper.getDefault(this).compressToFile(new File(path3));
                File compressedFile4 = CompressHelper.getDefault(this).compressToFile(new File(path4));
                String path_1 = compressedFile1.getAbsolutePath();
                String path_2 = compressedFile2.getAbsolutePath();
                String path_3 = compressedFile3.getAbsolutePath();
                String path_4 = compressedFile4.getAbsolutePath();
                requestCall = OkHttpUtils.post()
                        .url(Constants.upload_pic)
                        .addFile("signPhoto", path_1, new File(path_1))
                        .addFile("signPhoto", path_2, new File(path_2))
                        .addFile("signPhoto", path_3, new File(path_3))
                        .addFile("signPhoto", path_4, new File(path_4))
                        .addParams("username", username)
                        .addParams("accessKey", accessKey)
                        .build();
            }
            requestCall.execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    hidePDialog();
                    LogUtils.e(e.getMessage());
                    showToast("保存失败，请重试！");
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtils.w(response);
                    if (!TextUtils.isEmpty(response) && isGoodJson(response)) {

                        // obj may be absent, so the path and count default to null. A "0" code
                        // with no path is still treated as a failure.
                        ResultPicEntity signResultEntity = GsonUtil.GsonToBean(response, ResultPicEntity.class);
                        String resCode = signResultEntity.getResCode();
                        String resMsg = signResultEntity.getResMsg();
                        ResultPicEntity.NumBean res1 = signResultEntity.getObj();
                        String resultImgPath = res1 == null ? null : res1.getPhotoPath();//服务器上传成功之后返回来的路径
                        String success_pic_count = res1 == null ? null : res1.getSuccessCount();//成功图片的张数
                        if ("0".equals(resCode)) {
                            //提交日报信息
                            DialyActivity.this.resultImgPath = resultImgPath;
                            if (!TextUtils.isEmpty(DialyActivity.this.resultImgPath)) {
                                submitInfo(DialyActivity.this.resultImgPath);
                            } else {
                                hidePDialog();
                                showToast("图片上传失败，请重试！");
                            }
                            // A count that is neither "0" nor equal to the number sent warns of a
                            // partial upload. For example, 4 sent and "3" returned shows the
                            // warning, while the report still goes out with the returned path.
                            if (!"0".equals(success_pic_count) && !success_pic_count.equals(imgsList.size() + "")) {
                                showToast("其中有图片上传失败！");
                            }
                        } else {
                            hidePDialog();
                            showToast(resMsg);
                        }
                    } else {
                        // An empty or non-JSON response only hides the dialog, with no message.
                        hidePDialog();
                    }
                }
            });

        }
    }
}
