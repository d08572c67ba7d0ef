/*
 * Collects a feedback message of up to 200 characters plus optional images, then submits it.
 * Images come from the picker (camera or album, after camera and storage permissions are granted)
 * or return from the preview screen through onActivityResult. They are held in selImageList, which
 * the grid adapter shows. On submit, any images are first compressed and uploaded in one form
 * request, and a returned path is stored in resultImgPath before submitFeedBackInfo posts the text
 * with that path. Without images, the text is posted directly with an empty path. The progress
 * dialog opened on submit is closed by whichever callback ends the chain.
 */
package info.jalnoria.taurus.ui.activity.my;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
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
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.nanchen.compresshelper.CompressHelper;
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
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.imgpicker.ImgPickerInitUtil;
import info.jalnoria.taurus.utils.json_util.GsonUtil;
import info.jalnoria.taurus.widget.mydialog.PermissionTipsDialog;
import info.jalnoria.taurus.widget.mydialog.SelectDialog;
import info.jalnoria.taurus.widget.wxphotopick.ImagePickerWithDeleteNoPlaceholderAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 意见反馈
 */
public class AdviceActivity extends SwipeBackBaseActivity implements ImagePickerWithDeleteNoPlaceholderAdapter.OnRecyclerViewItemClickListener {
    /**
     * Title TextView; initEditText sets its text.
     */
    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.suggest_et)
    EditText mEditText;
    @BindView(R.id.suggest_input)
    TextView input_tv;
    /**
     * Character cap, used both in the counter text and in the truncation check.
     */
    private int maxNum = 200;
    /**
     * Text last seen by onTextChanged; afterTextChanged compares its length with maxNum.
     */
    private CharSequence temp;
    private int nowNum;

    private ImagePickerWithDeleteNoPlaceholderAdapter adapter;
    @BindView(R.id.recyclerView_pic_suggest)
    RecyclerView mRecycler_pic;
    private ArrayList<ImageItem> selImageList = new ArrayList<>();//当前已选中的图片集合
    /**
     * Request code for picker results, matched in onActivityResult.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * Request code for preview results, matched in onActivityResult.
     */
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Each picker launch allows maxImgCount minus the images already held, e.g. 4 - 1 = 3 more.
     */
    private int maxImgCount = 4;//允许选择图片最大数
    /**
     * Empty until an upload returns a path, so text-only feedback posts an empty image_url.
     */
    private String resultImgPath = "";//图片上传返回的路径字符串

    @Override
    protected void initView() {
        //默认隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // adapter is created in initGridPic; initListen dereferences it, so this method must run
        // before initListen.
        initEditText();
        // Configures the shared image picker with maxImgCount before the grid is built.
        ImgPickerInitUtil.init(maxImgCount, false);
        initGridPic();
    }

    private void initGridPic() {
        adapter = new ImagePickerWithDeleteNoPlaceholderAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        // selImageList starts empty, so on first load the grid is hidden until an image is added.
        if (selImageList.size() > 0) {
            mRecycler_pic.setVisibility(View.VISIBLE);
        } else {
            mRecycler_pic.setVisibility(View.GONE);
        }
        // Four columns, so four images fill one row.
        mRecycler_pic.setLayoutManager(new GridLayoutManager(this, 4));
        mRecycler_pic.setHasFixedSize(true);
        mRecycler_pic.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_advice);
    }

    private void initEditText() {
        mTitle.setText("意见反馈");
        mEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stores the new text for afterTextChanged, which runs after this for the same
                // edit.
                temp = s;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //当输入字符个数超过限制的大小时，进行截断操作
                nowNum = editable.length();
                // The counter is refreshed on every edit, e.g. the 12th character shows
                // 已输入12/200个字.
                input_tv.setText("已输入" + nowNum + "/" + maxNum + "个字");
                // Cursor positions taken before any trim; with no selection, start equals end.
                int editStart = mEditText.getSelectionStart();
                int editEnd = mEditText.getSelectionEnd();
                // Past the cap, the excess characters before the cursor are removed: typing a
                // 201st character brings the length back to 200. setText() re-enters this
                // watcher, and that pass finds the text within the cap and stops.
                if (temp.length() > maxNum) {
                    int excess = temp.length() - maxNum;
                    editable.delete(editStart - excess, editEnd);
                    mEditText.setText(editable.toString());
                    // Clamped to the new length so setSelection never gets an index past the end
                    // of the text.
                    mEditText.setSelection(Math.min(editStart - excess, mEditText.getText().length()));
                }
            }
        });
    }

    @Override
    protected void initListen() {
        // Tapping an item's child control removes that image, hands the list back to the adapter,
        // and hides the grid once the last image is gone.
        adapter.setOnItemChildViewClickListener(new ImagePickerWithDeleteNoPlaceholderAdapter.OnRecyclerViewItemChildViewClickListener() {
            @Override
            public void onItemChildViewClick(View view, int posotion) {
                //移除
                selImageList.remove(posotion);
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
    }

    @OnClick({R.id.include_head_goback, R.id.rl_selectpic_suggest, R.id.suggest_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:

                finish();
                backOutAnimation();
                break;
            case R.id.suggest_submit:
                // Blank text shakes the input and sends nothing, even if images are selected.
                if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                    // The dialog opened here stays up through the upload and the feedback post;
                    // each terminal callback branch hides it.
                    showPDialog();
                    if (selImageList != null && selImageList.size() > 0) {
                        //上传多张图片
                        uploadImgs2Urls();
                    } else {
                        //仅仅上传文字反馈
                        submitFeedBackInfo();
                    }
                } else {
                    showShakeEt(mEditText);
                }
                break;
            case R.id.rl_selectpic_suggest:
                //添加图片
                pickImgs();
                break;
        }
    }

    //上传图片集合
    private void uploadImgs2Urls() {
        // Credentials are read from preferences and sent as given, as empty strings if they were
        // never saved.
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(Constants.upload_pic);
        for (int i = 0; i < selImageList.size(); i++) {
            String pic_path = selImageList.get(i).path;
            // Each image is compressed first; if compression yields no regular file, the original
            // path is uploaded instead.
            File file = CompressHelper.getDefault(this).compressToFile(new File(pic_path));
            if (file != null) {
                if (file.isFile()) {
                    pic_path = file.getAbsolutePath();
                }
            }
            // Every file is added under the same part name, signPhoto, in one request.
            postFormBuilder.addFile("signPhoto", pic_path, new File(pic_path));
        }
        postFormBuilder.addParams("username", username)
                .addParams("accessKey", accessKey)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hidePDialog();
                LogUtils.e(e.getMessage());
                showToast("图片上传失败，请重试");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.w(response);
                // An empty or non-JSON reply only closes the dialog and shows no message.
                if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                    //数据结果解析
                    ResultPicEntity entity = GsonUtil.GsonToBean(response, ResultPicEntity.class);
                    // resCode "0" means success here, as it does in submitFeedBackInfo.
                    String resCode = entity.getResCode();
                    String resMsg = entity.getResMsg();
                    ResultPicEntity.NumBean numBean = entity.getObj();
                    // A reply without obj closes the dialog and shows the server's resMsg.
                    if (numBean != null) {
                        String photoPath = numBean.getPhotoPath();//上传成功的图片路径
                        String successCount = numBean.getSuccessCount();//上传成功的图片数量
                        // On "0" with a path, the dialog is left open for submitFeedBackInfo() to close.
                        if ("0".equals(resCode)) {
                            resultImgPath = photoPath;
                            //有图片上传成功时，提交反馈内容
                            if (!TextUtils.isEmpty(resultImgPath)) {
                                //上传图片成功
                                submitFeedBackInfo();
                            } else {
                                hidePDialog();
                                showToast("图片上传失败，请重试");
                            }
                            //上传成功的数量和当前选择的图片数量不相等，给出提示
                            if (!"0".equals(successCount) && !successCount.equals(selImageList.size() + "")) {
                                showToast("其中有图片上传失败！");
                            }
                        } else {
                            hidePDialog();
                            showToast(resMsg);
                        }
                    } else {
                        hidePDialog();
                        showToast(resMsg);
                    }
                } else {
                    hidePDialog();
                }
            }
        });
    }

    //提交反馈内容到后台
    private void submitFeedBackInfo() {
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");
        String content = mEditText.getText().toString();
        // Empty when no images were uploaded.
        String imagePath = resultImgPath;
        OkHttpUtils.post()
                .url(Constants.feedback_save)//投诉和建议反馈
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("content", content)//反馈内容
                .addParams("image_url", imagePath)//投诉和建议图片路径
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hidePDialog();
                showToast(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                // This request ends the submit chain, so the dialog closes on every reply,
                // whatever its content.
                hidePDialog();
                LogUtils.w(response);
                // A non-JSON reply leaves the screen open with no message.
                if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                    //json数据解析
                    JSONObject object = JSON.parseObject(response);
                    String resCode = object.getString("resCode");//获取外层的失败信息码
                    String resMsg = object.getString("resMsg");//获取外层的错误说明
                    // Success thanks the user and closes the screen; any other code shows resMsg
                    // and keeps the input.
                    if ("0".equals(resCode)) {
                        showToast("感谢您的宝贵意见！");
                        finish();
                        backOutAnimation();
                    } else {
                        showToast(resMsg);
                    }
                }
            }
        });
    }

    private void pickImgs() {
        // Request code 200 is passed back to onSucceed, where it selects the picker dialog.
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
                        // The granted list is checked again; if it does not hold, the never-ask
                        // tips dialog is shown instead of the picker.
                        if (AndPermission.hasPermission(mContext, grantedPermissions)) {
                            switch (requestCode) {
                                case 200:
                                    //跳出相册选择页面
                                    showSelectPicDialog();
                                    break;
                            }
                        } else {
                            //不具有所需权限
                            PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                        // Permissions denied for good lead to the never-ask tips dialog; a plain
                        // denial shows a message that taking and choosing photos is unavailable.
                        if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                            PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                        } else {
                            //拒绝授权权限
                            showIncompleteAlertDialog(mContext, "拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                        }
                    }
                })
                .start();
    }

    /**
     * 图片选取
     */
    private void showSelectPicDialog() {
        // Item order matters: position 0 is camera and 1 is album, matching the switch in
        // onItemClick.
        List<String> items = new ArrayList<>();
        items.add("拍照");
        items.add("相册");
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    // Both branches set the picker limit to the remaining slots, e.g. with two
                    // held 4 - 2 = 2. The camera branch differs only by the TAKE extra set to
                    // true.
                    case 0:
                        //拍照
                        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                        Intent intent = new Intent(mContext, ImageGridActivity.class);
                        intent.putExtra("TAKE", true);
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                        break;
                    case 1:
                        //相册
                        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                        Intent inten = new Intent(mContext, ImageGridActivity.class);
                        startActivityForResult(inten, REQUEST_CODE_SELECT);
                        break;
                }
            }
        }, items);
    }

    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        // Shown only while the activity is not finishing; the dialog is returned either way.
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    //图片列表项click事件
    @Override
    public void onItemClick(View view, int position) {
        //打开预览
        Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
        // Passes the adapter's whole list and the tapped index to the preview; its result returns
        // under REQUEST_CODE_PREVIEW.
        intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
        intentPreview.putExtra("selected_image_position", position);
        intentPreview.putExtra("extra_from_items", true);
        startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
    }

    /**
     * List from the latest picker or preview result; it is read only within onActivityResult.
     */
    ArrayList<ImageItem> images = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_CODE_ITEMS carries newly picked images, which are appended to the selection.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    mRecycler_pic.setVisibility(View.VISIBLE);
                    // Appends only while fewer than maxImgCount are held; otherwise a toast is
                    // shown and nothing is added.
                    if (selImageList != null && selImageList.size() < maxImgCount) {
                        selImageList.addAll(images);
                        adapter.setImages(selImageList);
                    } else {
                        showToast("只能选择4张图片哦~");
                    }
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            // A preview result carries the edited list, which replaces the current selection.
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    mRecycler_pic.setVisibility(View.VISIBLE);
                    // Cleared before adding, so the returned list replaces the selection instead
                    // of extending it.
                    selImageList.clear();
                    if (selImageList != null && selImageList.size() < maxImgCount) {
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
        // Syncs grid visibility with the list once more, whichever branch ran above.
        if (selImageList.size() > 0) {
            mRecycler_pic.setVisibility(View.VISIBLE);
        } else {
            mRecycler_pic.setVisibility(View.GONE);
        }
    }

}
