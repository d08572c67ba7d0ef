/*
 * Screen for writing a forum post: a text box limited to 200 characters with a live counter, and a
 * grid where up to four images are picked after camera and storage permissions are granted. As
 * soon as the picker returns, every selected image is compressed and uploaded, and the URLs the
 * server sends back are collected in imgUrlList. Submitting posts the text, the app sign and user
 * id from SPUtils, and the URL list only when every selected image has one. A successful post
 * broadcasts a success event and closes the screen, while onDestroy empties the cache folder.
 */
package info.jalnoria.taurus.ui.activity.bbs;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hui.util.log.LogUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.nanchen.compresshelper.CompressHelper;
import com.vondear.rxtools.RxFileUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.config.PermissionsConfig;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.bbs.Eneighbor_Write_post;
import info.jalnoria.taurus.event.eneighbor.Eneighbor_WritePost_Success_Event;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.widget.mydialog.PermissionTipsDialog;
import info.jalnoria.taurus.widget.wxphotopick.ImagePickerAdapter;
import info.jalnoria.taurus.widget.wxphotopick.imgloader.GlideImageLoader2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

public class BbsWritePostActivity extends BaseActivity {
    @BindView(R.id.include_head_title)
    TextView mTitle;

    @BindView(R.id.writepost_et_input)
    EditText mEditText;

    @BindView(R.id.writepost_tv_showNum)
    TextView input_tv;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.writepost_btn_submit)
    Button mSubmit;

    /**
     * Limit checked in afterTextChanged and shown in the counter text.
     */
    private int maxNum = 200;  //最大输入字符数
    private int nowNum;
    /**
     * Latest text passed to onTextChanged; afterTextChanged reads its length to detect overflow.
     */
    private CharSequence temp;

    //图片选择的相关变量
    private ImagePickerAdapter adapter;
    /**
     * Used both as the picker's select limit and as the adapter's maximum, so the two stay in
     * step.
     */
    private int maxImgCount = 4;               //允许选择图片最大数
    /**
     * Shared by reference with the adapter; each new picker result clears and refills it.
     */
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    /**
     * Adapter position of the add tile; any other position is an existing image.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;

    /**
     * Last list returned by the picker; it is handed back to the picker each time it opens.
     */
    ArrayList<ImageItem> images = null;

    /**
     * Filled by upload callbacks in the order their responses arrive, which may differ from the
     * selection order.
     */
    private List<String> imgUrlList = new ArrayList<>();

    /**
     * Bumped on each upLoadImg call; callbacks from an earlier batch see a different value and
     * drop their results.
     */
    private int uploadGeneration;

    private String resultImgPath;

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_bbs_write_post);
    }

    @Override
    protected void initView() {

        initEt();

        // ImagePicker is a shared singleton, so these settings apply to every later use of it in
        // the app.
        ImagePicker instance = ImagePicker.getInstance();
        instance.setImageLoader(new GlideImageLoader2());   //设置图片加载器
        instance.setShowCamera(true);                      //显示拍照按钮
        instance.setCrop(false);                           //不裁剪
        instance.setMultiMode(true);
        instance.setSelectLimit(maxImgCount);             //选中数量限制
        initPhotoPick();
    }

    private void initEt() {
        mTitle.setText("写帖子");

        mEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter reads, for example, "已输入12/200个字" after 12 characters.
                nowNum = s.length();
                // 更新视图
                input_tv.setText("已输入" + nowNum+"/"+ maxNum +"个字");
                // 超出字数时删除光标前的字符，并保持光标位置
                int selectionStart = mEditText.getSelectionStart();
                int selectionEnd = mEditText.getSelectionEnd();

                // Over the limit, the excess characters before the cursor are removed. With 201
                // characters and the cursor at the end, deleting [200, 201) leaves 200.
                if (temp.length() > maxNum) {
                    int excess = temp.length() - maxNum;
                    s.delete(selectionStart - excess, selectionEnd);
                    // setText runs this watcher again; on that pass the length equals maxNum, so
                    // no further deletion happens.
                    mEditText.setText(s.toString());
                    // Puts the cursor back where the removed characters began.
                    mEditText.setSelection(selectionStart - excess);
                }
            }
        });
    }

    private void initPhotoPick() {
        selImageList = new ArrayList<>();
        // The adapter shows selImageList plus an add tile while fewer than maxImgCount images are
        // chosen.
        adapter = new ImagePickerAdapter(mContext, selImageList, maxImgCount);
        adapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping an existing image and tapping the add tile both open the picker; the two
                // branches differ only in request code, 100 here and 600 below.
                if (position != IMAGE_ITEM_ADD) {
                    AndPermission.with(mContext)
                        .requestCode(100)
                        .permission(PermissionsConfig.CAMERA,
                                PermissionsConfig.STORAGE)
                        .rationale(new RationaleListener() {
                            @Override
                            public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                            }
                        })
                        .callback(new PermissionListener() {
                            @Override
                            public void onSucceed(int requestCode, List<String> grantedPermissions) {
                                // Opening the picker needs the camera and storage permissions of
                                // this request. Without them, the never-ask dialog is shown
                                // instead.
                                if (!AndPermission.hasPermission(mContext, PermissionsConfig.CAMERA) || !AndPermission.hasPermission(mContext, PermissionsConfig.STORAGE)) {
                                    PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                } else {
                                    // The switch only acts on the request code this request was
                                    // started with.
                                    switch (requestCode) {
                                        case 100: {
                                            Intent intent = new Intent(mContext, ImageGridActivity.class);
                                            intent.putExtra(ImageGridActivity.EXTRAS_IMAGES, images);
                                            startActivityForResult(intent, REQUEST_CODE_SELECT);
                                            break;
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailed(int requestCode, List<String> deniedPermissions) {
                                // 是否有不再提示并拒绝的权限。
                                if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                                    PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                } else {
                                    switch (requestCode) {
                                        case 100: {
                                            showIncompleteAlertDialog(mContext, "拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                            break;
                                        }
                                    }
                                }
                            }
                        })
                        .start();
                } else {
                    // Same flow as above under request code 600, used for the add tile.
                    AndPermission.with(mContext)
                        .requestCode(600)
                        .permission(PermissionsConfig.CAMERA,
                                PermissionsConfig.STORAGE)
                        .rationale(new RationaleListener() {
                            @Override
                            public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                            }
                        })
                        .callback(new PermissionListener() {
                            @Override
                            public void onSucceed(int requestCode, List<String> grantedPermissions) {
                                if (!AndPermission.hasPermission(mContext, PermissionsConfig.CAMERA) || !AndPermission.hasPermission(mContext, PermissionsConfig.STORAGE)) {
                                    PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                } else {
                                    switch (requestCode) {
                                        case 600: {
                                            Intent intent = new Intent(mContext, ImageGridActivity.class);
                                            intent.putExtra(ImageGridActivity.EXTRAS_IMAGES, images);
                                            startActivityForResult(intent, REQUEST_CODE_SELECT);
                                            break;
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailed(int requestCode, List<String> deniedPermissions) {
                                // 是否有不再提示并拒绝的权限。
                                if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                                    PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                } else {
                                    switch (requestCode) {
                                        case 600: {
                                            showIncompleteAlertDialog(mContext, "拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                            break;
                                        }
                                    }
                                }
                            }
                        })
                        .start();
                }
            }
        });
        // Four columns, one row for the maximum of four images.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListen() {

    }

    /**
     * One handler serves both buttons and branches on the view id.
     */
    @OnClick({R.id.include_head_goback,R.id.writepost_btn_submit})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;

            case R.id.writepost_btn_submit:
                String contentStr = mEditText.getText().toString();

                // Only a zero-length text is rejected; text made only of spaces is still sent.
                if (!TextUtils.isEmpty(contentStr)) {
                    // The progress dialog is hidden in both the error and response callbacks.
                    showPDialog();
                    connectNetToSubmit(contentStr);
                }else {
                    showToast("请书写帖子哦");
                }
                break;
        }
    }

    private void connectNetToSubmit(String contentStr) {
        Eneighbor_Write_post writePost = new Eneighbor_Write_post();
        writePost.setContent(contentStr);
        // Falls back to the bbs_sign string resource when nothing is stored under that key.
        writePost.setAppName(SPUtils.getString("bbs_sign", getResources().getString(R.string.bbs_sign)));
        writePost.setUserId(SPUtils.getString("username",""));

        // With 3 images selected and only 2 URLs returned, the post goes out with no picture list
        // at all; with no images the list is never set.
        if (selImageList.size() > 0 && selImageList.size() == imgUrlList.size()) {
            writePost.setPicUrlList(imgUrlList);
        }

        // The body is the Gson JSON of writePost, sent as UTF-8 application/json.
        OkHttpUtils.postString().url(Constants.bbs_writepost).content(new Gson().toJson(writePost))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hidePDialog();
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hidePDialog();
                        LogUtils.e(response);
                        if (!TextUtils.isEmpty(response)&&isGoodJson(response)) {
                            com.alibaba.fastjson.JSONObject jsonObj = com.alibaba.fastjson.JSON.parseObject(response);
                            String code = jsonObj.getString("errorFlag");
                            // Only an errorFlag of "0" counts as success; any other value, an
                            // empty body or invalid JSON shows the failure toast.
                            if ("0".equalsIgnoreCase(code)) {
                                showToast("发帖成功！");
                                // Lets subscribers to Eneighbor_WritePost_Success_Event react to
                                // the new post before this screen closes.
                                EventBus.getDefault().post(new Eneighbor_WritePost_Success_Event(true));
                                finish();
                                backOutAnimation();
                            } else {
                                showToast("发帖失败~");
                            }
                        } else {
                            showToast("发帖失败~");
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker reports selections with RESULT_CODE_ITEMS and preview returns with
        // RESULT_CODE_BACK; any other result code is ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                // Stored in the field so the next picker launch receives this selection.
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images == null) {
                    return;
                } else {
                    // The new result replaces the whole selection, and every image is uploaded
                    // again.
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);

                    upLoadImg();
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                // This local list shadows the field, so a preview result leaves the field images
                // as the picker last returned it.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                    upLoadImg();
                }
            }
        }
    }

    private void upLoadImg() {
        // Old URLs are discarded because the complete current selection is about to be
        // re-uploaded.
        imgUrlList.clear();
        // Captured per batch so each callback can tell whether its batch is still current.
        final int generation = ++uploadGeneration;

        for (int i = 0; i < selImageList.size(); i++) {
            String resultImgPath = selImageList.get(i).path;

            // Compression runs on the calling thread, one image at a time, before each upload
            // starts.
            File decodeFile2 = CompressHelper.getDefault(this).compressToFile(new File(resultImgPath));
            final String filePath = decodeFile2.getAbsolutePath();
            LogUtils.e("上传的是：" + filePath);

            // Each image is sent as its own multipart request under the part name "files".
            OkHttpUtils.post()
                    .url(Constants.bbs_upload_imgs)
                    .addFile("files", filePath, decodeFile2)
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A failed upload is logged and reported. imgUrlList then stays short, so the
                            // submit goes out without images.
                            LogUtils.e(e.getMessage());
                            if (generation == uploadGeneration) {
                                showToast("图片上传失败，请重新选择图片");
                            }
                        }

                        @Override
                        public void onResponse(String json, int id) {
                            LogUtils.e(json);
                            // Responses from a superseded batch are ignored, so a slow reply
                            // cannot add a URL to the new list.
                            if (generation == uploadGeneration && !TextUtils.isEmpty(json) && BaseActivity.isGoodJson(json)) {
                                com.alibaba.fastjson.JSONObject jsonObj =
                                    com.alibaba.fastjson.JSON.parseObject(json);
                                String code = jsonObj.getString("code");
                                jsonObj.getString("msg");
                                // A code of "0" means the object field holds the stored image
                                // path.
                                if (TextUtils.equals("0", code)) {
                                    String object = jsonObj.getString("object");
                                    if (!TextUtils.isEmpty(object)) {
                                        // 去掉最后一个分号及其后的内容
                                        String imgUrl = object.substring(0, object.lastIndexOf(";"));

                                        imgUrlList.add(imgUrl);

                                        LogUtils.w(imgUrl);
                                    }
                                }
                            }
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        // 清空缓存文件夹
        File cecheFolder = RxFileUtils.getCecheFolder(mContext);

        // Files are deleted directly; a subdirectory is removed only if it is already empty,
        // because File.delete does not recurse.
        if (cecheFolder.exists()) {
            File[] listFiles = cecheFolder.listFiles();
            for (File f : listFiles) {
                if (f.isFile()) {
                    f.getAbsoluteFile().delete();
                }
                if (f.isDirectory()) {
                    f.delete();
                }
            }
        }

        // The superclass teardown runs only after the cache has been cleared.
        super.onDestroy();
    }
}
