/*
 * Lets the user write or edit one day's work log with up to four photos and a located address,
 * then posts it to the server. initView starts a Baidu location request, attaches the content
 * watcher that allows submitting from 80 counted characters, and restores a same-date draft from a
 * JSON file in internal storage; initData fills the form when an existing log entity is passed in.
 * On submit, new local photos are compressed, watermarked and uploaded together, the returned
 * names are merged with the server names already in the list, and submitInfo posts the form.
 * Leaving writes the form to the draft file unless it matches what was loaded, and a successful
 * submit empties that file. A Handler carries location results to the UI thread and refreshes the
 * token every fourteen minutes.
 */
package info.jalnoria.taurus.ui.activity.job_log;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.hui.util.log.LogUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.nanchen.compresshelper.CompressHelper;
import com.vondear.rxtools.RxFileUtils;
import com.vondear.rxtools.RxImageUtils;
import com.vondear.rxtools.RxNetUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.app.MyApp;
import info.jalnoria.taurus.config.PermissionsConfig;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.ResultPicEntity;
import info.jalnoria.taurus.entity.joblog.JoblogEntity;
import info.jalnoria.taurus.entity.joblog.NewJobInfo;
import info.jalnoria.taurus.event.Event_Refresh_CalendarJoblog;
import info.jalnoria.taurus.event.Event_Refresh_Joblog;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.ui.water_camera.WaterCameraUtil;
import info.jalnoria.taurus.utils.DeleteCacheDirsUtil;
import info.jalnoria.taurus.utils.MyFileStorageUtil;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.TimeUtil;
import info.jalnoria.taurus.utils.VerificateFailedUtil;
import info.jalnoria.taurus.utils.imgpicker.ImgPickerInitUtil;
import info.jalnoria.taurus.utils.json_util.GsonUtil;
import info.jalnoria.taurus.utils.nodoubleclick.PerfectClickListener;
import info.jalnoria.taurus.widget.mydialog.MyDialog;
import info.jalnoria.taurus.widget.mydialog.PermissionTipsDialog;
import info.jalnoria.taurus.widget.mydialog.SelectDialog;
import info.jalnoria.taurus.widget.wxphotopick.ImagePickerWithDeleteNoPlaceholderAdapter;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加日志信息，带图片选择
 */
public class NewJoblogActivity extends SwipeBackBaseActivity implements ImagePickerWithDeleteNoPlaceholderAdapter.OnRecyclerViewItemClickListener {

    /**
     * The content watcher sets its selected state, and its own click handler checks that state; an
     * unselected press only shows the 80-character hint.
     */
    @BindView(R.id.btn_upload)
    AppCompatButton mBtn_upload;
    /**
     * Shows the located address or a placeholder; submitInfo and alertSaveFile read this label's
     * text, not the address field.
     */
    @BindView(R.id.tv_location_tips)
    TextView mTv_address;
    /**
     * Main log text: its filtered length decides whether submitting is allowed, and it gets its
     * own context menu in place of the system copy and paste bar.
     */
    @BindView(R.id.met_content)
    EditText metContent;
    @BindView(R.id.unfinished_content)
    EditText unfinishedContent;
    @BindView(R.id.needhelp_content)
    EditText needhelpContent;
    /**
     * Photo grid, hidden when selImageList is empty and shown otherwise; each list change below
     * applies that rule again.
     */
    @BindView(R.id.recyclerView_pic)
    RecyclerView mRecycler_pic;
    @BindView(R.id.include_head_right)
    TextView mRight;
    @BindView(R.id.include_head_title)
    TextView mTitle;
    /**
     * Shares selImageList with this activity; after each list change, setImages and
     * notifyDataSetChanged are called so the grid matches the list.
     */
    private ImagePickerWithDeleteNoPlaceholderAdapter adapter;
    /**
     * Holds both local picks and server images; a server item is recognised by a path starting
     * with Constants.imgbase plus "/upload/images/". The draft restore can replace this list
     * object, and the adapter then receives the new list through setImages.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>();//当前已选中的图片集合
    /**
     * Used for the picker limit, the adapter and the grid; the picker gets the free slots, e.g. 4
     * minus 1 chosen leaves 3.
     */
    private int maxImgCount = 4;               //允许选择图片最大数
    /**
     * REQUEST_CODE_SELECT is for the picker and REQUEST_CODE_PREVIEW for the preview screen;
     * onActivityResult tells them apart together with the picker's result code.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Image names sent as imageUrl. Once an upload sets it, a repeated submit skips uploading,
     * because the confirm handlers only upload while it is empty.
     */
    String resultImgPath = "";
    /**
     * The ";"-joined image names of the log being edited; showRecyclerView turns them into grid
     * items.
     */
    String EditImgPath = "";
    private InputMethodManager mImm;
    private LocationClient mLocClient;
    private MyLocationListenner mLocListener;
    /**
     * Stays 0 until a location arrives; submitInfo sends an empty string for any coordinate still
     * at 0.
     */
    private double latitude;
    private double longitude;
    /**
     * Preference key recording that the draft file exists. It is set when the file is created and
     * cleared after a successful submit or when the user declines to save.
     */
    private final String exists_dlocal_file = "newjob_local_file";
    private String my_file_path;
    /**
     * The draft JSON as read at startup. alertSaveFile compares the new JSON with it to decide
     * whether anything changed; it stays null when no draft was read.
     */
    private String local_string_old;
    private String jobcontent = "";
    private String unfinishjobcontent = "";
    private String needhelpjobcontent = "";
    /**
     * Located address text. Image names stamped in onActivityResult copy it, and uploadSinglePic
     * overwrites it while watermarking.
     */
    private String address = "";
    private boolean mImgEditState = false;
    /**
     * The inputDate extra; it is sent with the log and compared with a draft's date, so a draft
     * only restores into the same day.
     */
    private String mDate = "";
    private ClipboardManager mClipboard = null;
    /**
     * Menu.FIRST is 1, so the copy entry has id 1 and the select-all entry has id 2.
     */
    final int Menu_1 = 0x00 + Menu.FIRST;
    final int Menu_2 = 0x00 + Menu.FIRST + 1;
    /**
     * Preset sentences offered by showSelectTips; the chosen one replaces the whole log text.
     */
    private CharSequence[] tipsItems = {"今天工作做完了，明天继续努力，元气满满哦！", "今天平安无事，一切正常，坚守岗位，警戒辖区。","今天地扫干净了,垃圾桶都倒了，玻璃擦了，卫生干干净净，工作才更加舒适！"};
    /**
     * Non-null only in edit mode; content equal to its name bypasses the 80-character rule in the
     * watcher and in both submit paths.
     */
    private JoblogEntity oldentity;

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_new_joblog);
    }

    @Override
    protected void initView() {
        mTitle.setText("写日志");
        mRight.setText("提交");
        // Location results arrive asynchronously through MyLocationListenner and mHandler, which
        // update the address label.
        startLocation();
        mImm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // 屏蔽系统的复制粘贴
        disableCopyAndPaste(metContent);
        // A long press on the content field opens the copy and select-all entries added in
        // onCreateContextMenu.
        registerForContextMenu(metContent);

        // Keeps the upload button's selected state in step with the text. afterTextChanged runs on
        // every change, including setText from the draft, the edited entity or a preset sentence.
        metContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    // Unchanged text of an edited log counts as valid whatever its length.
                    if (oldentity != null && TextUtils.equals(s, oldentity.getName())) {
                        mBtn_upload.setSelected(true);
                    } else {
                        if (!TextUtils.isEmpty(s.toString())) {
                            // All whitespace, including newlines and tabs, is removed first; if
                            // nothing remains, the text is treated as blank.
                            String content = Pattern.compile("\\s").matcher(s).replaceAll("");
                            if (TextUtils.isEmpty(content)) {
                                //全部空格
                                mBtn_upload.setSelected(false);
                            } else {
                                //有字符
                                String trim = content.replaceAll("[^a-zA-Z0-9\\u4E00-\\u9FA5]","");

                                // Only ASCII letters, digits and characters from U+4E00 to U+9FA5
                                // are counted, because the replaceAll above drops punctuation and
                                // symbols. For example "好好工作!!! ok" counts 6.
                                if (TextUtils.isEmpty(trim)) {
                                    mBtn_upload.setSelected(false);
                                } else {
                                    int length = trim.length();
                                    // Exactly 80 counted characters is enough; 79 leaves the
                                    // button unselected.
                                    if (length < 80) {
                                        mBtn_upload.setSelected(false);
                                    } else {
                                        mBtn_upload.setSelected(true);
                                    }
                                }
                            }

                        } else {
                            mBtn_upload.setSelected(false);
                        }
                    }
                } else {
                    mBtn_upload.setSelected(false);
                }
            }
        });

        // Sets the shared ImagePicker instance to the four-image limit before any picker opens.
        ImgPickerInitUtil.init(maxImgCount, false);
        initGridPic();
        // Runs after initGridPic because getLocalFile uses the adapter to show restored images.
        initGetJsonFile();
        // Copies the current user's name, avatar, department, company and position from their
        // stored keys into the weekly_check and _target keys.
        String tName = SPUtils.getString("tName", "");
        String avatarUrl = SPUtils.getString("avatarUrl", "");
        SPUtils.putString("weekly_checkName", tName);
        SPUtils.putString("weekly_checkAvatarUrl", avatarUrl);
        String department_usr = SPUtils.getString("department_usr", "");
        String companyName_usr = SPUtils.getString("companyName_usr", "");
        String positionName_usr = SPUtils.getString("positionName_usr", "");
        SPUtils.putString("department_target", department_usr);
        SPUtils.putString("companyName_target", companyName_usr);
        SPUtils.putString("positionName_target", positionName_usr);
        // Starts the token refresh cycle: message 2 calls refreshToken and schedules itself again
        // every 14 minutes (840,000 ms) until onDestroy removes pending messages.
        mHandler.sendEmptyMessageDelayed(2, 14 * 60 * 1000);
    }

    /**
     * 禁用EditText的选择和插入控制柄，屏蔽系统复制粘贴菜单
     */
    public void disableCopyAndPaste(final EditText editText) {
        if (editText == null) return;
        try {
            // On each touch down, the selection and insertion handles are switched off before the
            // EditText handles the touch. Returning false lets normal focus and cursor placement
            // go on.
            editText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        setInsertionDisabled(editText);
                    }
                    return false;
                }
            });

            // Returning false from onCreateActionMode stops the selection action mode from
            // starting, so the system copy and paste bar does not appear.
            editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {//创建上下文菜单
                    // 返回false，禁用掉系统复制
                    return false;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reaches TextView's private mEditor field and the android.widget.Editor class by reflection
     * and clears their insertion and selection controller flags. Any failure, such as a missing
     * field, is printed and ignored, and the EditText then keeps its normal handles.
     */
    @SuppressLint("PrivateApi")
    private void setInsertionDisabled(EditText editText) {
        try {
            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editorObject = editorField.get(editText);

            Class editorClass = Class.forName("android.widget.Editor");
            Field mInsertionControllerEnabledField = editorClass.getDeclaredField("mInsertionControllerEnabled");
            mInsertionControllerEnabledField.setAccessible(true);
            mInsertionControllerEnabledField.set(editorObject, false);
            Field mSelectionControllerEnabledField = editorClass.getDeclaredField("mSelectionControllerEnabled");
            mSelectionControllerEnabledField.setAccessible(true);
            mSelectionControllerEnabledField.set(editorObject, false);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Puts the whole content text, not just a selection, on the clipboard as plain text; the
     * manager is fetched once and then reused.
     */
    private void copyFromEditText1() {
        if (mClipboard == null) // make sure we have a clipboard manager
            mClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        //Creates a new text clip to put on the clipboard
        ClipData clip = ClipData.newPlainText("simple text", metContent.getText());

        //Set the clipboard's primary clip.
        mClipboard.setPrimaryClip(clip);
    }

    /**
     * Adds the two entries for the view registered in initView, with ids from Menu_1 and Menu_2.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // create user visible entries!
        menu.add(Menu.NONE, Menu_1, Menu.NONE, "复制文字");
        menu.add(Menu.NONE, Menu_2, Menu.NONE, "全选文字");
    }

    /**
     * Copy takes all of the text and select-all selects it in the field; other ids go straight to
     * the superclass call.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case Menu_1:
                // clipboard copy
                copyFromEditText1();
                break;

            case Menu_2:
                metContent.selectAll();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Chooses between restoring a draft and creating an empty draft file, based on the flag stored
     * under exists_dlocal_file. The file is newjob_local.json in internal storage.
     */
    private void initGetJsonFile() {
        MyFileStorageUtil.init(MyApp.getInstance());
        //先获取保存的本地JSON信息
        String fileDirectory = MyFileStorageUtil.getInternalStorageDirectory();
        my_file_path = fileDirectory + "/newjob_local.json";
        if (SPUtils.getBoolean(exists_dlocal_file, false)) {
            getLocalFile();
        } else {
            // createFileByDeleteOldFile replaces any old file. The flag is only set when creation
            // succeeds, so a failure leads to another attempt on the next visit.
            if (RxFileUtils.createFileByDeleteOldFile(my_file_path)) {
                SPUtils.putBoolean(exists_dlocal_file, true);
            }
        }
    }

    /**
     * Reads the draft file into local_string_old, then fills the fields only when the draft's date
     * equals mDate. A draft from another day still becomes the comparison baseline but is not
     * shown.
     */
    private void getLocalFile() {
        String fileString = RxFileUtils.readFile2String(new File(my_file_path), "utf-8");
        LogUtils.w(fileString);
        local_string_old = fileString;
        if (!TextUtils.isEmpty(local_string_old)) {
            NewJobInfo newJobInfo = GsonUtil.GsonToBean(local_string_old, NewJobInfo.class);
            String date = newJobInfo.getDate();
            if (!TextUtils.isEmpty(date) && date.equals(mDate)) {
                address = newJobInfo.getAddress();
                jobcontent = newJobInfo.getJobcontent();
                unfinishjobcontent = newJobInfo.getUnfinishcontent();
                needhelpjobcontent = newJobInfo.getNeedhelpcontent();
                // The draft's own list replaces selImageList, so the adapter must be given it
                // again below.
                selImageList = newJobInfo.getImgsList();
                mTv_address.setText(address);
                metContent.setText(jobcontent);
                unfinishedContent.setText(unfinishjobcontent);
                needhelpContent.setText(needhelpjobcontent);
            }
        }
        // Entries whose file is missing or empty are dropped before display, so photos deleted
        // from the device do not reach the upload.
        if (selImageList != null && selImageList.size() > 0) {
            Iterator<ImageItem> iterator = selImageList.iterator();
            while (iterator.hasNext()) {
                ImageItem imageItem = iterator.next();
                String path = imageItem.path;
                File file = new File(path);
                // A file that exists and is longer than zero bytes is kept. Anything else is
                // removed through the iterator, which avoids a ConcurrentModificationException
                // during the loop.
                if (file.exists() && (file.length() > 0)) {
                } else {
                    iterator.remove();
                    LogUtils.w("日志：删除了这个本地图片");
                }
            }
            adapter.setImages(selImageList);
            mRecycler_pic.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        } else {
            mRecycler_pic.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the adapter to the current list in a four-column grid and registers this activity for
     * item taps, which open the preview.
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
        // The day the log is for; it is sent as inputDate and matched against the draft date.
        mDate = getIntent().getStringExtra("inputDate");
        Bundle bundle = getIntent().getExtras();
        // An entity extra means edit mode: the form shows the stored log and its images, and
        // oldentity enables the unchanged-content path of the checks.
        if (bundle != null && bundle.getSerializable("entity") != null) {
            JoblogEntity entity = (JoblogEntity) bundle.getSerializable("entity");
            oldentity = entity;
            mTv_address.setText(entity.getInPosition());
            metContent.setText(entity.getName());
            String username = SPUtils.getString("username", "");
            // Only these two usernames may change the text of an existing log; for every other
            // user the field is disabled.
            if (TextUtils.equals(username, "1070") || TextUtils.equals(username, "1001")) {
                metContent.setEnabled(true);
            } else {
                metContent.setEnabled(false);
            }
            unfinishedContent.setText(entity.getNeedAddWork());
            needhelpContent.setText(entity.getNeedhelpWork());

            EditImgPath = entity.getImageUrl();
            // Appends server images after any draft images already in selImageList.
            showRecyclerView(EditImgPath);
        } else {
            // Placeholder until mHandler sets the located address or the failure text.
            mTv_address.setText("定位中...");
        }
    }

    /**
     * Turns a ";"-joined list of stored names into grid items by prefixing Constants.imgbase and
     * "/upload/images/"; uploadSinglePic later uses that prefix to skip them. For example
     * "a.jpg;b.jpg" becomes two items. Empty or null input changes nothing.
     */
    private void showRecyclerView(String imgPath) {
        if (!TextUtils.isEmpty(imgPath)) {
            mRecycler_pic.setVisibility(View.VISIBLE);
            // A trailing ";" adds no empty item, because split drops trailing empty strings.
            if (imgPath.contains(";")) {
                String[] split = imgPath.split(";");
                for (String path : split) {
                    ImageItem image = new ImageItem();
                    image.path = Constants.imgbase + "/upload/images/" + path;
                    image.mimeType = "mime_type";
                    selImageList.add(image);
                }
                adapter.setImages(selImageList);
            } else {
                ImageItem image = new ImageItem();
                image.path = Constants.imgbase + "/upload/images/" + imgPath;
                image.mimeType = "mime_type";
                selImageList.add(image);
                adapter.setImages(selImageList);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void initListen() {
        // The delete control on a grid item removes that position and refreshes the grid; the grid
        // hides when the last image is gone.
        adapter.setOnItemChildViewClickListener(new ImagePickerWithDeleteNoPlaceholderAdapter.OnRecyclerViewItemChildViewClickListener() {
            @Override
            public void onItemChildViewClick(View childView, int position) {
                // 删除
                selImageList.remove(position);
                adapter.setImages(selImageList);//刷新
                LogUtils.w(selImageList.size());
                adapter.notifyDataSetChanged();
                if (selImageList.size() > 0) {
                    mRecycler_pic.setVisibility(View.VISIBLE);
                } else {
                    mRecycler_pic.setVisibility(View.GONE);
                }
            }
        });

        // Bottom submit button. A press while unselected only shows the hint. When selected, the
        // watcher's checks run again with specific toasts, and then a confirm dialog leads to
        // upload or submit.
        mBtn_upload.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (mBtn_upload != null && mBtn_upload.isSelected()) {
                    String address = mTv_address.getText().toString();
                    String content = metContent.getText().toString();
                    // Only plain spaces are removed here, but the character filter below also
                    // drops other whitespace, so the count matches the watcher's count.
                    String ss = content.replaceAll(" ", "");
                    String trim = ss.replaceAll("[^a-zA-Z0-9\\u4E00-\\u9FA5]", "");
                    if (oldentity != null && TextUtils.equals(content, oldentity.getName())) {
                        MyDialog.getDefault().showDialog(mContext, "提示：", "确定提交吗？", "取消", "确定", true, new MyDialog.ClickListener() {
                            @Override
                            public void doWork(boolean bResult) {
                                if (bResult) {
                                    // Uploads first only when there are images and no earlier
                                    // upload result; otherwise it submits with resultImgPath,
                                    // which may be empty.
                                    if (selImageList != null && selImageList.size() > 0 && TextUtils.isEmpty(resultImgPath)) {
                                        //先上传图片，再上传其它信息
                                        uploadSinglePic(selImageList);
                                    } else {
                                        //只上传其它信息
                                        submitInfo(resultImgPath);
                                    }
                                }
                            }
                        });
                    } else {
                        if (TextUtils.isEmpty(content)) {
                            showToast("请填写日志内容");
                        } else if (TextUtils.isEmpty(trim)) {
                            showToast("请填有效写日志内容");
                        } else {
                            int length = trim.length();
                            // Same 80 threshold as the watcher; the toast shows the counted
                            // length, e.g. "当前字数57".
                            if (length < 80) {
                                showToast("日志内容必须大于80字,当前字数" + length);
                            } else {
                                MyDialog.getDefault().showDialog(mContext, "提示：", "确定提交吗？", "取消", "确定", true, new MyDialog.ClickListener() {
                                    @Override
                                    public void doWork(boolean bResult) {
                                        if (bResult) {
                                            if (selImageList != null && selImageList.size() > 0 && TextUtils.isEmpty(resultImgPath)) {
                                                //先上传图片，再上传其它信息
                                                uploadSinglePic(selImageList);
                                            } else {
                                                //只上传其它信息
                                                submitInfo(resultImgPath);
                                            }
                                        }
                                    }
                                });
                            }
                        }
                    }

                } else {
                    showToast("日志内容必须大于80字才可提交日志哦");
                }
            }
        });

    }

    /**
     * Hides the keyboard, clears the image cache, then leaves through alertSaveFile, which saves
     * or discards the draft and finishes. The superclass is not called, so if writing the draft
     * fails the screen stays open.
     */
    @Override
    public void onBackPressed() {
        //点击Back建的功能代码
        if (metContent != null) {
            if (mImm != null) {
                mImm.hideSoftInputFromWindow(metContent.getWindowToken(), 0);
            }
            metContent.clearFocus();
        }
        DeleteCacheDirsUtil.clearAllImgCache(mContext);
        alertSaveFile(false);
    }

    /**
     * Deletes a directory tree depth first; the first child that cannot be deleted stops the walk
     * and returns false. A plain file goes straight to delete.
     */
    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /**
     * Header back, add-photo, quick-text and header submit views, bound through ButterKnife.
     */
    @OnClick({R.id.include_head_goback, R.id.rl_selectpic, R.id.tv_tips, R.id.include_head_right})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.include_head_goback:
                //关闭软键盘
                if (metContent != null) {
                    if (mImm != null) {
                        mImm.hideSoftInputFromWindow(metContent.getWindowToken(), 0);
                    }
                    metContent.clearFocus();
                }
                // Header back follows the same save-or-discard path as the Back key, but without
                // clearing the image cache.
                alertSaveFile(false);
                break;
            case R.id.rl_selectpic:
                // Requests camera and storage together under request code 200; the photo source
                // dialog appears only when both are reported as granted. A permanently denied
                // permission leads to the never-ask tips, and a plain denial leads to an
                // explanation dialog.
                AndPermission.with(this)
                        .requestCode(200)
                        .permission(PermissionsConfig.CAMERA, PermissionsConfig.STORAGE)
                        .rationale(new RationaleListener() {
                            @Override
                            public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                            }
                        }).callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
                        // 权限申请成功回调。
                        if (AndPermission.hasPermission(mContext, grantedPermissions)) {
                            //成功后做相应操作
                            if (requestCode == 200) {
                                showSelectPicDialog();
                            }
                        } else {
                            PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        // 权限申请失败回调。
                        if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                            PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                        } else {
                            showIncompleteAlertDialog(mContext, "拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                        }
                    }
                }).start();
                break;
            case R.id.tv_tips:
                showSelectTips();
                break;
            case R.id.include_head_right:
                String address = mTv_address.getText().toString();
                String content = metContent.getText().toString();
                String ss = content.replaceAll(" ", "");
                String trim = ss.replaceAll("[^a-zA-Z0-9\\u4E00-\\u9FA5]", "");
                if (oldentity != null && TextUtils.equals(content, oldentity.getName())) {
                    MyDialog.getDefault().showDialog(mContext, "提示：", "确定提交吗？", "取消", "确定", true, new MyDialog.ClickListener() {
                        @Override
                        public void doWork(boolean bResult) {
                            if (bResult) {
                                if (selImageList != null && selImageList.size() > 0 && TextUtils.isEmpty(resultImgPath)) {
                                    //先上传图片，再上传其它信息
                                    uploadSinglePic(selImageList);
                                } else {
                                    //只上传其它信息
                                    submitInfo(resultImgPath);
                                }
                            }
                        }
                    });
                } else {
                    // Unlike the bottom button there is no empty-content toast: empty text has no
                    // counted characters and fails this check.
                    if (TextUtils.isEmpty(trim) && !TextUtils.equals("本条日志由巡检任务自动生成", content)) {
                        showToast("请填有效写日志内容");
                    } else {
                        int length = trim.length();
                        if (length < 80 && !TextUtils.equals("本条日志由巡检任务自动生成", content)) {
                            showToast("日志内容必须大于80字,当前字数" + length);
                        } else {
                            MyDialog.getDefault().showDialog(mContext, "提示：", "确定提交吗？", "取消", "确定", true, new MyDialog.ClickListener() {
                                @Override
                                public void doWork(boolean bResult) {
                                    if (bResult) {
                                        if (selImageList != null && selImageList.size() > 0 && TextUtils.isEmpty(resultImgPath)) {
                                            //先上传图片，再上传其它信息
                                            uploadSinglePic(selImageList);
                                        } else {
                                            //只上传其它信息
                                            submitInfo(resultImgPath);
                                        }
                                    }
                                }
                            });
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Single-choice list with the first item preselected. Tapping an item replaces the log text,
     * closes the dialog and hides the keyboard, and the watcher then judges the new text like
     * typed text.
     */
    private void showSelectTips() {
        new AlertDialog.Builder(mContext).setTitle("快捷文字")
                .setSingleChoiceItems(tipsItems, 0,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                metContent.setText(tipsItems[which]);
                                dialog.dismiss();
                                //关闭软键盘
                                if (metContent != null) {
                                    if (mImm != null) {
                                        mImm.hideSoftInputFromWindow(metContent.getWindowToken(), 0);
                                    }
                                    metContent.clearFocus();
                                }
                            }
                        }).create().show();
    }

    /**
     * Both entries open the picker grid with the limit set to the free slots; only the camera
     * entry passes the "TAKE" extra. Results return to onActivityResult under REQUEST_CODE_SELECT.
     */
    private void showSelectPicDialog() {
        List<String> datas = new ArrayList<>();
        String item1 = "拍照";
        String item2 = "相册";
        datas.add(item1);
        datas.add(item2);
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // With four images already chosen the limit becomes 0.
                        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                        Intent intent = new Intent(mContext, ImageGridActivity.class);
                        intent.putExtra("TAKE", true);
                        startActivityForResult(intent, REQUEST_CODE_SELECT);

                        break;

                    case 1:
                        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                        Intent intent1 = new Intent(mContext, ImageGridActivity.class);
                        startActivityForResult(intent1, REQUEST_CODE_SELECT);
                        break;
                }
            }
        }, datas);
    }

    /**
     * The dialog is only shown while the activity is not finishing, but it is returned either way.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * The last list returned from the picker or the preview; it is only read inside
     * onActivityResult.
     */
    ArrayList<ImageItem> images = null;

    /**
     * 查看大图的回调
     */
    @Override
    public void onItemClick(View view, int postion) {
        Intent intent = new Intent(NewJoblogActivity.this, ImagePreviewDelActivity.class);
        intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
        intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, postion);
        intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
        startActivityForResult(intent, REQUEST_CODE_PREVIEW);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker answers with RESULT_CODE_ITEMS and the preview with RESULT_CODE_BACK; each
        // branch also checks its own request code.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    mRecycler_pic.setVisibility(View.VISIBLE);
                    // New picks are appended only while fewer than four are held; the picker's
                    // limit of free slots keeps the total at four or less.
                    if (selImageList != null && selImageList.size() < 4) {
                        selImageList.addAll(images);
                        mImgEditState = true;
                        // Each new item gets the pick time and the current address plus a trailing
                        // comma, or a failure text with a comma. uploadSinglePic treats that comma
                        // as the sign that both stored values should go into the watermark.
                        for (int i = 0; i < images.size(); i++) {
                            ImageItem imageItem = images.get(i);
                            long currentTimeMillis = System.currentTimeMillis();
                            imageItem.setAddTime(currentTimeMillis);
                            if (TextUtils.isEmpty(address)) {
                                imageItem.setName("定位失败" + ",");
                            } else {
                                imageItem.setName(address + ",");
                            }
                        }
                        adapter.setImages(selImageList);
                    } else {
                        showToast("只能选择4张图片哦~");
                    }
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    mRecycler_pic.setVisibility(View.VISIBLE);
                    // The preview returns the full remaining list, so the old list is cleared and
                    // refilled.
                    selImageList.clear();
                    if (selImageList != null && selImageList.size() < 4) {
                        selImageList.addAll(images);
                        for (int i = 0; i < images.size(); i++) {
                            ImageItem imageItem = images.get(i);
                            imageItem.setAddTime(System.currentTimeMillis());
                            // These names have no trailing comma unless the address itself
                            // contains one, so uploadSinglePic watermarks such items with the
                            // current time and the address field as it is at upload.
                            imageItem.setName(address);
                        }
                        adapter.setImages(selImageList);
                    } else {
                        showToast("只能选择4张图片哦~");
                    }
                } else {
                    mRecycler_pic.setVisibility(View.GONE);
                }
            }
        }
        // Final sync of grid visibility with the list, whichever branch ran.
        if (selImageList.size() > 0) {
            mRecycler_pic.setVisibility(View.VISIBLE);
        } else {
            mRecycler_pic.setVisibility(View.GONE);
        }
    }

    /**
     * Posts the log form to Constants.job_save with the user's stored credentials. The request is
     * tagged with this activity so onDestroy can cancel it. Result code "0" empties the draft,
     * clears its flag, posts the two refresh events and closes; "1" shows the message and the
     * login dialog; any other code shows the message; an empty or non-JSON reply asks the user to
     * try again.
     */
    private void submitInfo(String imgPath) {
        String address = mTv_address.getText().toString();
        String content = metContent.getText().toString();
        String unfinishcontent = unfinishedContent.getText().toString();
        String needhelpcontent = needhelpContent.getText().toString();
        String username = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

        String latitude_new = "";
        String longitude_new = "";
        // A coordinate of exactly 0 means no location yet, so it is sent as an empty string
        // instead of "0.0".
        if (0d != latitude) {
            latitude_new = String.valueOf(latitude);
        }
        if (0d != longitude) {
            longitude_new = String.valueOf(longitude);
        }

        //多参数提交方法
        showPDialog();
        PostFormBuilder builder = OkHttpUtils
                .post()
                .url(Constants.job_save)
                .addParams("username", username)
                .addParams("accessKey", accessKey)
                .addParams("inLongitude", longitude_new)
                .addParams("inLatitude", latitude_new)
                .addParams("inPosition", address)
                .addParams("inputDate", mDate)
                .tag(this);
        builder.addParams("imageUrl", imgPath)
                .addParams("name", content)
                .addParams("needAddWork", unfinishcontent)
                .addParams("needhelpWork", needhelpcontent)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network error only logs and hides the progress dialog; resultImgPath
                        // keeps any uploaded names for the next attempt.
                        LogUtils.e(e.getMessage());
                        hidePDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.w(response);
                        hidePDialog();
                        if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                            JSONObject jsonObject = JSON.parseObject(response);
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");
                            if ("0".equals(resCode)) {
                                showToast("提交成功！");
                                // Emptying the file and clearing the flag make the next visit
                                // create a fresh draft instead of restoring this one.
                                RxFileUtils.writeFileFromString(my_file_path, "", false);
                                SPUtils.putBoolean(exists_dlocal_file, false);
                                EventBus.getDefault().post(new Event_Refresh_Joblog(true));
                                EventBus.getDefault().post(new Event_Refresh_CalendarJoblog(true));
                                finish();
                                backOutAnimation();
                            } else if ("1".equals(resCode)) {
                                showToast(resMsg);
                                showLoginDialog(NewJoblogActivity.this);
                            } else {
                                showToast(resMsg);
                            }
                        } else {
                            showToast("提交失败，请再次提交");
                        }
                    }
                });
    }

    /**
     * Runs on the main thread. Message 0 carries the address in its data bundle, 1 means location
     * failed, and 2 is the repeating token refresh.
     */
    protected Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                mTv_address.setText("定位失败");
            } else if (msg.what == 0) {

                Bundle data = msg.getData();
                String addrStr = data.getString("addrStr", "");
                String LocationDescribe = data.getString("LocationDescribe", "");
                // Addresses longer than five characters lose their first two characters, e.g.
                // "ABCDEFG" becomes "CDEFG"; the POI or description text is then appended.
                if (addrStr.length() > 5) {
                    addrStr = addrStr.substring(2);
                }
                if (mTv_address != null) {
                    mTv_address.setText(addrStr + LocationDescribe);
                }
                // The same text goes into address, which onActivityResult copies into image names.
                address = addrStr + LocationDescribe;
            } else if (msg.what == 2) {
                refreshToken();
                mHandler.sendEmptyMessageDelayed(2, 14 * 60 * 1000);
            }
        }
    };

    /**
     * Creates the Baidu client, registers the listener and starts it in high-accuracy mode with
     * bd09ll coordinates, GPS on, a 3000 ms scan span, and address, description and POI data
     * requested. The listener stops the client after the first non-null result.
     */
    private void startLocation() {
        try {
            mLocClient = new LocationClient(mContext); // 声明LocationClient类
            mLocListener = new MyLocationListenner();
            mLocClient.registerLocationListener(mLocListener);
        } catch (Exception e) {

        }

        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
        option.setCoorType("bd09ll");// 返回的定位结果是百度经纬度，默认值gcj02
        option.setOpenGps(true);
        option.setAddrType("all");
        option.setScanSpan(3000);// 设置发起定位请求的间隔时间为3000ms
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(false);
        option.setLocationNotify(false);
        option.setIgnoreKillProcess(true);
        option.setIsNeedLocationDescribe(true);// 可选，设置是否需要地址描述
        option.setIsNeedLocationPoiList(true);// 可选，设置是否需要周边POI信息
        option.SetIgnoreCacheException(false);// 可选，默认false，设置是否收集CRASH信息，默认收集
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // After the listener has stopped the client, returning to the screen requests a fresh
        // location.
        if (!mLocClient.isStarted()) {
            LogUtils.w("onresume :joblog 重新定位！");
            mLocClient.start();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Turns each location result into messages for mHandler; only onReceiveLocation does any work.
     */
    public class MyLocationListenner implements BDLocationListener {
        public void onReceivePoi(BDLocation poiLocation) {

        }

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                mHandler.sendEmptyMessage(1);
            } else {
                String LocationDescribe = "";
                String addStr = " ";
                // The first nearby POI name is preferred over the location description. A null
                // value becomes a single space, so the text built in mHandler never contains
                // "null".
                if (location.getPoiList() != null && location.getPoiList().size() > 0) {
                    LocationDescribe = location.getPoiList().get(0).getName();
                } else {
                    LocationDescribe = location.getLocationDescribe();
                }
                if (LocationDescribe == null) {
                    LocationDescribe = " ";
                }
                // A description containing this place name is replaced by a space.
                if (LocationDescribe.contains("大哥送小区")) {
                    LocationDescribe = addStr;
                }
                LogUtils.i(location.getAddrStr());
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                // An address is only sent when longitude is non-zero and the address text is not
                // empty.
                if (longitude != 0) {
                    if (!TextUtils.isEmpty(location.getAddrStr()) && location.getAddrStr() != null) {
                        Bundle locationData = new Bundle();
                        locationData.putString("addrStr", location.getAddrStr());
                        locationData.putString("LocationDescribe", LocationDescribe);
                        Message msg = new Message();
                        msg.setData(locationData);
                        // A new Message also has what 0, so both messages reach the address
                        // branch. The first has an empty data bundle and briefly sets the label
                        // from empty strings; the second sets the real address.
                        mHandler.sendEmptyMessage(0);
                        mHandler.sendMessage(msg); //给Handler发送消息
                    }
                }
                // An empty address reports failure, even though the coordinates were already
                // stored above.
                if (TextUtils.isEmpty(location.getAddrStr())) {
                    mHandler.sendEmptyMessage(1);
                }
                // Stopping after each result makes this a single reading; onResume starts the
                // client again when the screen returns.
                if (mLocClient != null) mLocClient.stop();
                LogUtils.w("joblog 重新进入监听。。。");
            }
        }

        public void onConnectHotSpotMessage(String s, int i) {
        }
    }


    @Override
    protected void onStop() {

        super.onStop();

    }

    /**
     * Removes the listener and stops the client, drops pending handler messages so the 14-minute
     * refresh ends, and cancels requests tagged with this activity.
     */
    @Override
    protected void onDestroy() {

        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(mLocListener);
            mLocClient.stop();
            mLocClient = null;
        }
        mHandler.removeCallbacksAndMessages(null);
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }

    /**
     * 压缩图片并添加水印后上传，成功后提交日志信息
     *
     * @param selImageList 待上传的图片集合
     */
    private void uploadSinglePic(ArrayList<ImageItem> selImageList) {
        // Nothing happens when RxNetUtils reports no network; no progress dialog or message is
        // shown in that case.
        if (RxNetUtils.isAvailable(mContext)) {
            // The server images still in the list keep their stored names, joined with ";".
            StringBuilder oldNames = new StringBuilder();
            // Example: with server images a.jpg and b.jpg and one new photo, oldNames becomes
            // "a.jpg;b.jpg" and newCount becomes 1.
            int newCount = 0;
            for (ImageItem item : selImageList) {
                if (item.path != null && item.path.startsWith(Constants.imgbase + "/upload/images/")) {
                    if (oldNames.length() > 0) oldNames.append(";");
                    oldNames.append(item.path.substring((Constants.imgbase + "/upload/images/").length()));
                } else {
                    newCount++;
                }
            }
            // With no new image there is nothing to upload, so the kept names are submitted.
            if (newCount == 0) {
                resultImgPath = oldNames.toString();
                submitInfo(resultImgPath);
                return;
            }
            // Final copies so the response callback can merge names and check the success count.
            final String keptNames = oldNames.toString();
            final int newTotal = newCount;
            showPDialog();
            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");
            // Every new file goes into one multipart request under the same "signPhoto" field.
            PostFormBuilder signPhoto = OkHttpUtils.post().url(Constants.upload_pic);
            for (int i = 0; i < selImageList.size(); i++) {
                ImageItem image = selImageList.get(i);
                String path = image.path;
                // Server images are not uploaded again; their names are already in keptNames.
                if (path.startsWith(Constants.imgbase + "/upload/images/")) {
                    continue;
                }
                //对采集的原图进行压缩-----采用第三方CompressHelper
                File newFile = CompressHelper.getDefault(this).compressToFile(new File(path));
                int index = path.lastIndexOf("/");
                int length = path.length();
                // The name runs from the last "/" and keeps the slash, e.g. "/sd/p/a.jpg" gives
                // "/a.jpg"; it is drawn into the watermark.
                String imageName = path.substring(index, length);
                //对压缩后图片增加水印
                Bitmap decodeFile = BitmapFactory.decodeFile(newFile.getAbsolutePath());
                String s = image.getName();
                String logoTime = TimeUtil.getCurrentTime();
                // A trailing-comma name from onActivityResult brings back the address and pick
                // time, e.g. "Main St," gives "Main St" and the stored time. This also overwrites
                // the address field used for later images.
                if (s != null && s.contains(",")) {
                    address = s.substring(0, s.lastIndexOf(","));
                    logoTime = TimeUtil.getDateMillsWithLong(image.getAddTime());
                }
                // Server images are skipped above; an item is also skipped when its path equals
                // Constants.imgbase exactly. Every other item is watermarked and attached.
                if (!TextUtils.equals(Constants.imgbase, image.getPath())) {
                    Bitmap watermarkBitmap = WaterCameraUtil.getDefault(mContext).watermarkBitmap(decodeFile, null, address, logoTime, "" + imageName);
                    //保存水印图至cache文件
                    File folder = RxFileUtils.getCecheFolder(mContext);
                    long time = System.currentTimeMillis();
                    String scSavePath;
                    // The file is placed inside the cache folder, named by the millisecond time
                    // and ".jpg". Example: "/x/cache" and 123 give "/x/cache/123.jpg". If
                    // saving fails, the compressed file without a watermark is sent instead.
                    if (RxImageUtils.save(watermarkBitmap, folder.getAbsolutePath() + File.separator + time + ".jpg", Bitmap.CompressFormat.JPEG)) {
                        scSavePath = folder.getAbsolutePath() + File.separator + time + ".jpg";
                    } else {
                        scSavePath = newFile.getAbsolutePath();
                    }
                    signPhoto.addFile("signPhoto", scSavePath, new File(scSavePath));
                }
            }
            // Credentials are added after the files; the callback merges the names and submits.
            signPhoto.addParams("username", username).addParams("accessKey", accessKey).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    hidePDialog();
                    LogUtils.e(e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtils.w(response);
                    // An empty or non-JSON reply only hides the dialog, and resultImgPath stays
                    // empty, so the next submit uploads again.
                    if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                        ResultPicEntity resultPicEntity = GsonUtil.GsonToBean(response, ResultPicEntity.class);
                        String resCode = resultPicEntity.getResCode();
                        String resMsg = resultPicEntity.getResMsg();
                        if ("0".equals(resCode)) {
                            ResultPicEntity.NumBean obj = resultPicEntity.getObj();
                            String photoPath = obj.getPhotoPath();
                            String successCount = obj.getSuccessCount();
                            // Example: keptNames "a.jpg;b.jpg" and photoPath "c.jpg" give
                            // "a.jpg;b.jpg;c.jpg"; an empty photoPath leaves "a.jpg;b.jpg" without
                            // a separator.
                            resultImgPath = photoPath;
                            // The final image value is the server image names still in the list,
                            // joined with ";", followed by the newly returned photoPath.
                            String separator = keptNames.length() > 0 && !TextUtils.isEmpty(resultImgPath) ? ";" : "";
                            resultImgPath = keptNames + separator + (resultImgPath == null ? "" : resultImgPath);
                            // With an empty merged value nothing is submitted, and only the dialog
                            // is hidden.
                            if (!TextUtils.isEmpty(resultImgPath)) {
                                submitInfo(resultImgPath);
                            } else {
                                hidePDialog();
                            }
                            // The counts are compared as strings. A count equal to the number of
                            // newly added images (for example "3" against 3 items) shows no
                            // warning. Any other or missing count reports a failure but still
                            // submits.
                            if (successCount != null && successCount.equals(newTotal + "")) {
                            } else {
                                showToast("其中有图片上传失败！");
                            }
                        } else {
                            // A non-zero code shows the message and also passes it to
                            // VerificateFailedUtil.alertServerError2Login.
                            hidePDialog();
                            showToast(resMsg);
                            VerificateFailedUtil.alertServerError2Login(mContext, resMsg);
                        }
                    } else {
                        hidePDialog();
                    }
                }
            });
        }

    }

    /**
     * Serialises the form, including the current selImageList, with Gson and compares it with
     * local_string_old. Equal text finishes without writing; otherwise the snapshot is written
     * over the draft file. The confirm dialog is only reached when isUploadImgOnline is true,
     * since the equal case has already returned; both calls shown pass false.
     */
    private void alertSaveFile(boolean isUploadImgOnline) {
        //保存文件
        NewJobInfo newJobInfo = new NewJobInfo();
        MyFileStorageUtil.init(MyApp.getInstance());
        jobcontent = metContent.getText().toString();
        unfinishjobcontent = unfinishedContent.getText().toString();
        needhelpjobcontent = needhelpContent.getText().toString();
        // Reads the label, so a placeholder or failure text is saved as the address.
        address = mTv_address.getText().toString();
        newJobInfo.setDate(mDate);
        newJobInfo.setAddress(address);
        newJobInfo.setJobcontent(jobcontent);
        newJobInfo.setUnfinishcontent(unfinishjobcontent);
        newJobInfo.setNeedhelpcontent(needhelpjobcontent);
        newJobInfo.setImgsList(selImageList);
        Gson gson = new Gson();
        String local_string_new = gson.toJson(newJobInfo);
        LogUtils.w(local_string_old);
        if (TextUtils.equals(local_string_new, local_string_old)) {
            finish();
            backOutAnimation();
        } else {
            if (TextUtils.equals(local_string_new, local_string_old) || isUploadImgOnline) {
                //询问是否保存
                MyDialog.getDefault().showDialog(mContext, null, "确定保存数据？", "不保存", "保存", false, new MyDialog.ClickListener() {
                    @Override
                    public void doWork(boolean bResult) {
                        if (bResult) {
                            MyFileStorageUtil.init(MyApp.getInstance());
                            if (RxFileUtils.writeFileFromString(my_file_path, local_string_new, false)) {
                                showToast("保存成功！");
                                finish();
                                backOutAnimation();
                            } else {
                                showToast("保存失败，请重试！");
                            }
                        } else {
                            // Declining empties the draft, so it is not restored next time.
                            finishNoSave();
                        }
                    }
                });
            } else {
                MyFileStorageUtil.init(MyApp.getInstance());
                // If writing fails, the screen stays open with a toast so the user can try again.
                if (RxFileUtils.writeFileFromString(my_file_path, local_string_new, false)) {
                    showToast("保存成功！");
                    finish();
                    backOutAnimation();
                } else {
                    showToast("保存失败，请重试！");
                }
            }
        }
    }

    /**
     * Empties the draft file and clears the flag before closing, so the next visit starts blank
     * and creates the file again.
     */
    private void finishNoSave() {
        RxFileUtils.writeFileFromString(my_file_path, "", false);
        SPUtils.putBoolean(exists_dlocal_file, false);
        finish();
        backOutAnimation();
    }

}
