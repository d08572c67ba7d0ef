/*
 * Adds, edits or shows one sentiment record with a text for the question, a text for its handling
 * and up to four photos. initView reads the mode ("0" add, "1" edit, "2" view), the record and its
 * id from the intent, then fills and shows the views for that mode. Photos picked through
 * ImageGridActivity are appended to selImageList, which the grid adapter shares. On confirm,
 * uploadSinglePic compresses and uploads each local photo and collects the returned names in
 * imgUrlList. Once it holds one name per photo, saveSentiMent posts the texts and the joined
 * names, closes the screen and posts a refresh event on EventBus.
 */
package info.jalnoria.taurus.ui.activity.sentiment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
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
import info.jalnoria.taurus.entity.customerservice.SentiMentEntity;
import info.jalnoria.taurus.entity.customerservice.inspection.Inspectiondict;
import info.jalnoria.taurus.event.Event_Refresh_SentiMent;
import info.jalnoria.taurus.ui.activity.showPicPop.ShowOriginPicActivity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.utils.InspectionProcessUtil;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.json_util.GsonUtil;
import info.jalnoria.taurus.widget.mydialog.PermissionTipsDialog;
import info.jalnoria.taurus.widget.wxphotopick.ImagePickerWithDeleteAdapter;
import info.jalnoria.taurus.widget.wxphotopick.imgloader.GlideImageLoader2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 舆情添加、修改
 */

public class SentiMentAddActivity extends BaseActivity
{

    @BindView(R.id.include_head_goback)
    LinearLayout includeHeadGoback;
    @BindView(R.id.ll_select_group)
    LinearLayout llSelectGroup;
    /**
     * Grid of the record's photos; it is hidden when a record in edit or view mode has no image
     * URL and shown again once a pick returns.
     */
    @BindView(R.id.img_recyclerView)
    RecyclerView mRecyclerView; //九宫格图片
    @BindView(R.id.txt_question)
    EditText txtQuestion;
    @BindView(R.id.txt_solve)
    EditText txtSolve;
    @BindView(R.id.button_confirm)
    Button buttonConfirm;
    @BindView(R.id.my_tv_group)
    TextView myTvGroup;

    @BindView(R.id.txtview_question)
    TextView txtviewQuestion; //TextView
    @BindView(R.id.txtview_solve)
    TextView txtviewSolve; //TextView

    @BindView(R.id.check_ll)
    LinearLayout checkLl; //若为可查看模式，显示真所查看内容
    @BindView(R.id.check_line5)
    View checkLine5;
    @BindView(R.id.check_llsolve)
    LinearLayout checkLlsolve;
    private ImagePickerWithDeleteAdapter adapter; //图片选择、拍摄控件
    /**
     * One value sets both the picker's select limit and the adapter's capacity; the grid's column
     * count of 4 is written separately in initPhotoPick.
     */
    private int maxImgCount = 4;
    /**
     * Holds the last list handed back by the picker or its preview; after a pick its items are
     * also appended to selImageList.
     */
    ArrayList<ImageItem> images = null;
    /**
     * Same value as the position the item-click listener tests for in initPhotoPick.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * The only request code the camera/storage permission callbacks start ImageGridActivity with,
     * and the one onActivityResult checks for new photos.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    public static final int REQUEST_CODE_AUDIT_SELECT = 102; //审计模块选择控件
    public static final int REQUEST_CODE_AUDIT_PREVIEW = 103; //审计模块预览控件
    /**
     * Shared by reference with the adapter; removal, append and preload all change this list and
     * then hand it back through setImages.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>(); //当前选择的所有图片
    /**
     * Never reassigned here, so each picked photo gets the name ",".
     */
    private String address = ""; // 位置信息


    /**
     * Ends with ";" after every name, e.g. "a.jpg;b.jpg;".
     */
    String resultImgPath = ""; //上传多图图片的返回地址
    private ArrayList<Inspectiondict> dictlist = new ArrayList<>();
    /**
     * Only read in modes "1" and "2"; in add mode it may be absent from the extras.
     */
    private SentiMentEntity sentiment;
    private String mSentType = "0"; //0：添加   1：修改 2：查看
    /**
     * Sent unchanged as the "id" parameter of the save request.
     */
    private String mExecId = "0";
    private boolean isFromDailyLog = false; //是否由施工日志跳转进来的？

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView()
    {
        // ImagePicker is a shared singleton, so these settings also apply to every other screen
        // that uses it.
        ImagePicker imagePicker;
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader2());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //不裁剪
        // Single-select mode with a limit of 4: each trip to the picker returns its result list,
        // and onActivityResult appends it to the photos already chosen.
        imagePicker.setMultiMode(false);
        imagePicker.setSelectLimit(maxImgCount);

        // Must run before the mode branches below, since showRecyclerView and the view-mode block
        // both use the adapter it creates.
        initPhotoPick();


        dictlist = InspectionProcessUtil.mDictlist;
        // Throws if the intent carries no extras; the cast holds only if the "entity" extra is a
        // SentiMentEntity.
        sentiment = (SentiMentEntity) getIntent().getExtras().getSerializable("entity");

        final Intent intent = getIntent();
        mExecId = intent.getStringExtra("id");
        //0 添加  1 修改  2 查看
        mSentType = intent.getStringExtra("senttype");
        // Modes are compared as strings; a missing or other value leaves the title and button as
        // set by the layout.
        if ("0".equals(mSentType))
        {
            //添加
            myTvGroup.setText("舆情添加");
            buttonConfirm.setText("提交");
        }
        else if ("1".equals(mSentType))
        {
            //修改
            myTvGroup.setText("舆情修改");
            buttonConfirm.setText("提交");

            // Preloading the grid puts the stored photos into selImageList with full URLs, so an
            // unchanged edit resubmits them without uploading them again.
            txtQuestion.setText(sentiment.getContent());
            txtSolve.setText(sentiment.getDeal());
            showRecyclerView(sentiment.getImageUrl());
        }
        else if ("2".equals(mSentType))
        {
            //查看
            myTvGroup.setText("舆情详情");
            // View mode swaps each EditText for a read-only TextView and hides the confirm button,
            // so nothing here can be changed or saved.
            buttonConfirm.setVisibility(View.GONE);

            checkLl.setVisibility(View.VISIBLE);

            txtviewQuestion.setText(sentiment.getContent());
            // Lets a long question text scroll inside its TextView instead of being cut off.
            txtviewQuestion.setMovementMethod(ScrollingMovementMethod.getInstance());
            txtQuestion.setVisibility(View.GONE);

            txtviewSolve.setText(sentiment.getDeal());
            checkLlsolve.setVisibility(View.VISIBLE);
            txtSolve.setVisibility(View.GONE);

            showRecyclerView(sentiment.getImageUrl());

            checkLine5.setVisibility(View.VISIBLE);
            // Replaces the item-click listener set in initPhotoPick, so a tap opens the full-size
            // viewer instead of asking for camera permission.
            adapter.setShowDelete(false);
            adapter.setOnItemClickListener(showpiclisnter);

        }

    }


    /**
     * 多图显示点击监听-->查看模式
     */
    private ArrayList<String> imgdatas = new ArrayList<>();
    /**
     * Opens ShowOriginPicActivity at the tapped position over imgdatas, which showRecyclerView
     * fills in the same order as selImageList, so position 2 shows the third stored URL.
     */
    ImagePickerWithDeleteAdapter.OnRecyclerViewItemClickListener showpiclisnter = new ImagePickerWithDeleteAdapter.OnRecyclerViewItemClickListener()
    {
        @Override
        public void onItemClick(View view, int position)
        {
            //防抖动处理
            if (Constants.antiShakeUtil.check(view.getId()))
            {
                // Repeat taps on the same view within the anti-shake window are dropped, so only
                // one viewer opens.
                return;
            }
            // The drawing cache supplies the bitmap that the scale-up animation grows from the
            // tapped thumbnail.
            view.setDrawingCacheEnabled(true);
            ActivityOptionsCompatICS optionsCompat = ActivityOptionsCompatICS.makeThumbnailScaleUpAnimation(view,
                    view.getDrawingCache(), 0, 0);
            Intent pageIntent = ShowOriginPicActivity.getPageIntent(mContext, imgdatas, position, null);
            ActivityCompatICS.startActivity(mContext, pageIntent, optionsCompat.toBundle());

        }


    };

    /**
     * Nothing to load here; the record arrives through the intent and is shown in initView.
     */
    @Override
    protected void initData()
    {
    }

    @Override
    protected void initListen()
    {

    }

    @Override
    protected void setRootView()
    {
        // Supplies the layout whose ids the @BindView fields refer to.
        setContentView(R.layout.activity_sentiment_add);
    }

    /**
     * 修改或查看时，该方法负责显示多图
     *
     * @param imageUrl 以";"分隔的图片地址
     */
    private void showRecyclerView(String imageUrl)
    {

        // A null or empty value hides the grid and leaves selImageList empty.
        if (!TextUtils.isEmpty(imageUrl))
        {
            String[] imgurls = null;
            mRecyclerView.setVisibility(View.VISIBLE);

            // Java's split drops trailing empty strings, so a saved value "a.jpg;b.jpg;" gives two
            // items and "a.jpg;" still goes through this branch with one item.
            if (imageUrl.contains(";"))
            {
                imgurls = imageUrl.split(";");
                //显示多张图
                for (String url : imgurls)
                {
                    ImageItem imgEntity = new ImageItem();
                    // Turns a stored name into a full URL under the server's /upload/images/
                    // folder; uploadSinglePic later cuts it back to the part after "images/".
                    imgEntity.path = Constants.imgbase + "/upload/images/" + url;
                    imgEntity.mimeType = "mime_type";
                    selImageList.add(imgEntity);

                    //同时把所有的图片数据加入到imgdatas
                    imgdatas.add(imgEntity.path);

                }

                // Hands over the same list the adapter was built with, then the refresh below
                // redraws it.
                adapter.setImages(selImageList);

            }
            else
            {
                //显示单张图
                ImageItem imgEntity = new ImageItem();
                // A value without ";" is taken as exactly one image name.
                imgEntity.path = Constants.imgbase + "/upload/images/" + imageUrl;
                imgEntity.mimeType = "mime_type";
                selImageList.add(imgEntity);
                adapter.setImages(selImageList);

                imgdatas.add(imgEntity.path);
            }

            //刷新
            adapter.notifyDataSetChanged();
        }
        else
        {
            //隐藏图片九宫格
            mRecyclerView.setVisibility(View.GONE);
        }
    }


    /**
     * 初始化选择/拍照控件
     */
    private void initPhotoPick()
    {
        // A fresh list is created before the adapter, so the adapter and this field refer to the
        // same list from here on.
        selImageList = new ArrayList<>();

        // The adapter is capped at maxImgCount (4) photos.
        adapter = new ImagePickerWithDeleteAdapter(mContext, selImageList, maxImgCount);
        // mSentType still holds its initial "0" when initView calls this, so these listeners are
        // attached in every mode; view mode replaces the item-click one later.
        if(TextUtils.equals(mSentType,"1")||TextUtils.equals(mSentType,"0")){
            adapter.setOnItemChildViewClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemChildViewClickListener() {
                @Override
                public void onItemChildViewClick(View view, int position) {
                    // Removing by position and resetting the same list keeps the grid and
                    // selImageList aligned for the next upload.
                    if(!isFromDailyLog){
                        selImageList.remove(position);
                        adapter.setImages(selImageList);
                        //刷新
                        adapter.notifyDataSetChanged();
                    }
                }
            });

            adapter.setOnItemClickListener(new ImagePickerWithDeleteAdapter.OnRecyclerViewItemClickListener()
            {
                @Override
                public void onItemClick(View view, int position)
                {

                    // Both branches request the same permissions and open the same picker; they
                    // differ only in the request code (100 or 600), which each callback checks
                    // before acting.
                    if (position != -1)
                    {
                        // AndPermission asks for the camera and storage permissions and reports
                        // through the callback below; request code 100 ties the result to this
                        // branch.
                        AndPermission.with(mContext)
                                .requestCode(100)
                                .permission(PermissionsConfig.CAMERA, PermissionsConfig.STORAGE) //请求 相机和内存读写权限
                                .rationale(new RationaleListener()
                                {
                                    @Override
                                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale)
                                    {
                                        // Shown when the system says a rationale is due, before
                                        // the request is repeated.
                                        PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                                    }
                                })
                                .callback(new PermissionListener()
                                {
                                    @Override
                                    public void onSucceed(int requestCode, List<String> grantPermissions)
                                    {
                                        // Success requires the camera and storage permissions
                                        // this request asks for. Without them the never-ask
                                        // dialog is shown and the picker does not open.
                                        if (AndPermission.hasPermission(mContext, PermissionsConfig.CAMERA) && AndPermission.hasPermission(mContext, PermissionsConfig.STORAGE))
                                        {
                                            // Guards against a callback for another request; only
                                            // code 100 opens the picker from this branch.
                                            if (requestCode == 100)
                                            {
                                                Intent intent = new Intent(mContext, ImageGridActivity.class);
                                                intent.putExtra("TAKE", true); // 是否是直接打开相机
                                                // Opened with REQUEST_CODE_SELECT so
                                                // onActivityResult treats the result as new photos.
                                                startActivityForResult(intent, REQUEST_CODE_SELECT);
                                            }
                                        }
                                        else
                                        {
                                            // Reached when the grant callback fires without both
                                            // permissions being held.
                                            PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                        }
                                    }

                                    @Override
                                    public void onFailed(int requestCode, List<String> deniedPermissions)
                                    {
                                        // A permanently denied permission can no longer be asked
                                        // for, so the user is pointed to system settings instead
                                        // of getting a plain warning.
                                        if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions))
                                        {
                                            PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                        }
                                        else
                                        {
                                            // A denial that can still be asked again only warns
                                            // that photos cannot be taken or picked.
                                            if (requestCode == 100)
                                                showIncompleteAlertDialog(mContext,
                                                        "拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                        }
                                    }
                                })
                                .start();
                    }
                    else{
                        // Same flow as the branch above, keyed by request code 600.
                        AndPermission.with(mContext)
                                .requestCode(600)
                                .permission(PermissionsConfig.CAMERA, PermissionsConfig.STORAGE) //请求 相机和内存读写权限
                                .rationale(new RationaleListener()
                                {
                                    @Override
                                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale)
                                    {
                                        PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                                    }
                                })
                                .callback(new PermissionListener()
                                {
                                    @Override
                                    public void onSucceed(int requestCode, List<String> grantPermissions)
                                    {
                                        if (AndPermission.hasPermission(mContext, PermissionsConfig.CAMERA) && AndPermission.hasPermission(mContext, PermissionsConfig.STORAGE))
                                        {
                                            if (requestCode == 600){
                                                Intent intent = new Intent(mContext, ImageGridActivity.class);
                                                intent.putExtra("TAKE",true); // 是否是直接打开相机
                                                startActivityForResult(intent, REQUEST_CODE_SELECT);
                                            }

                                        }
                                        else
                                        {
                                            PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                        }
                                    }

                                    @Override
                                    public void onFailed(int requestCode, List<String> deniedPermissions)
                                    {
                                        if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions))
                                        {
                                            PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                                        }
                                        else
                                        {
                                            if (requestCode == 600){
                                                showIncompleteAlertDialog(mContext,
                                                        "拒绝拍照和使用存储权限，导致选择拍摄照片不可使用！");
                                            }

                                        }
                                    }
                                })
                                .start();
                    }
                }
            });

        }
        // Four columns, so the cap of four photos fits in one row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));

        // The grid's size does not depend on the adapter's contents, which lets RecyclerView skip
        // relayout on item changes.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);

    }

    /**
     * Results from ImageGridActivity arrive here; other result codes are passed to the superclass
     * and ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // ImagePicker returns RESULT_CODE_ITEMS for a finished pick and RESULT_CODE_BACK for
        // leaving its preview.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) //添加图片返回
        {
            if (data != null && requestCode == REQUEST_CODE_SELECT) //选择
            {
                // The picker puts its chosen items under the "extra_result_items" key.
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");

                if (images != null)
                {
                    //有选择或拍照图片时显示
                    mRecyclerView.setVisibility(View.VISIBLE);
                    // Only the count before the pick is checked: with 3 photos present the picked
                    // items are still added.
                    if (selImageList != null && selImageList.size() < 4)
                    {
                        selImageList.addAll(images);
                        for (int i = 0; i < images.size(); i++)
                        {
                            ImageItem image = images.get(i);
                            // Stamps each new item with the time of the pick and the name from
                            // address, after it has been added to the shared list.
                            image.setAddTime(System.currentTimeMillis());
                            image.setName(address + ",");

                        }
                        adapter.setImages(selImageList);

                    }
                    else
                    {
                        showToast("只能选择4张图片哦~");
                    }
                }
            }

        }
        else if (resultCode == ImagePicker.RESULT_CODE_BACK) //预览图片返回
        {
            // Preview results only replace images; selImageList and the grid stay as they were.
            if (data != null && requestCode == REQUEST_CODE_PREVIEW)
            {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");  //获取保存的图片列表数据，用于预览时显示
            }


        }
    }


    /**
     * 上传图片，全部取得地址后保存舆情
     */
    private void uploadSinglePic(ArrayList<ImageItem> imgsList, int type)
    {
        //上传完图片后再上传真正提交的数据
        showPDialog();
        //只保留本次提交的图片地址
        imgUrlList.clear();

        /**
         * 多图片操作-->注意同步
         */
        for (int i = 0; i < imgsList.size(); i++)
        {
            // Local photos go through compression and upload; remote ones are reused by name, and
            // both end up as bare names in imgUrlList.
            String path = imgsList.get(i).path;
            // Paths built by showRecyclerView count as remote only when they begin with "http".
            if (!path.startsWith("http")) //远程图片不上传
            {
                // Credentials stored at login are sent with each upload and with the save request.
                String username = SPUtils.getString("username", "");
                String accessKey = SPUtils.getString("accessKey", "");

                //压缩
                File compressedImageFile = CompressHelper.getDefault(this).compressToFile(new File(path));
                // The compressed copy, not the original photo, is sent as the "signPhoto" part.
                String targetFile = compressedImageFile.getAbsolutePath();
                OkHttpUtils.post().url(Constants.upload_pic)
                        .addFile("signPhoto", targetFile, new File(targetFile))
                        .addParams("username", username)
                        .addParams("accessKey", accessKey)
                        .build().execute(new StringCallback()
                {
                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        // A failed upload closes the progress dialog; its name never reaches
                        // imgUrlList, so the count check never matches and no save follows.
                        hidePDialog();
                        LogUtils.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id)
                    {
                        LogUtils.w(response);

                        // Only a non-empty, well-formed JSON reply is parsed; anything else just
                        // closes the dialog.
                        if (!TextUtils.isEmpty(response) && isGoodJson(response))
                        {
                            ResultPicEntity entity = GsonUtil.GsonToBean(response, ResultPicEntity.class);

                            String resCode = entity.getResCode();
                            String resMsg = entity.getResMsg();

                            ResultPicEntity.NumBean obj = entity.getObj();
                            // obj may be missing, so both fields fall back to null instead of
                            // throwing.
                            String photoPath = obj != null ? obj.getPhotoPath() : null;
                            String successCount = obj != null ? obj.getSuccessCount() : null; //图片成功所数

                            // resCode "0" means the upload succeeded; any other code shows the
                            // server's message.
                            if ("0".equals(resCode))
                            {
                                if (!TextUtils.isEmpty(photoPath))
                                {

                                    // Drops the last character of the returned path before it is
                                    // stored.
                                    photoPath = photoPath.substring(0, photoPath.length() - 1);
                                    imgUrlList.add(photoPath);
                                }
                                LogUtils.e("上传图片后获得地址：" + photoPath);

                                // Save starts only when every photo has a name, e.g. with two
                                // remote and one local photo the loop adds two names and this
                                // callback adds the third, so the save runs from here.
                                if (imgUrlList != null && imgUrlList.size() == imgsList.size())
                                {
                                    // Joins the names with ";" after each one, the format that
                                    // showRecyclerView splits when the record is reopened.
                                    StringBuilder sb = new StringBuilder();

                                    for (String imgpath : imgUrlList)
                                    {
                                        sb.append(imgpath);
                                        sb.append(";");
                                    }
                                    resultImgPath = sb.toString();
                                    LogUtils.e("拼接的地址33333：" + resultImgPath);

                                    //编辑或添加-->保存
                                    saveSentiMent(resultImgPath);
                                }

                                // A success code with a successCount of "0" still closes the
                                // dialog and warns that an upload failed.
                                if ("0".equals(successCount))
                                {
                                    hidePDialog();
                                    showToast("其中有图片上传失败！");
                                }

                            }
                            else
                            {
                                hidePDialog();
                                showToast(resMsg);
                            }
                        }
                        else
                        {
                            // An empty or non-JSON reply closes the dialog without saving or
                            // warning.
                            hidePDialog();
                        }
                    }
                });
            }
            else
            {
                //远程图片不用上传,直接加路径
                LogUtils.w("截止前： " + path);

                // indexOf("images/") + 7 skips past "images/", so only the name is kept:
                // ".../upload/images/a.jpg" gives "a.jpg".
                String picUrl2 = path.substring(path.indexOf("images/") + 7, path.length());
                // Remote names are added during the loop, local ones only when their upload
                // answers, so the list is complete only after the last callback.
                imgUrlList.add(picUrl2);
                // When every photo is remote, the last loop pass completes the list and saves at
                // once, with no network upload.
                if (imgUrlList != null && imgUrlList.size() == imgsList.size())
                {
                    StringBuilder sb = new StringBuilder();

                    for (String imgpath : imgUrlList)
                    {
                        sb.append(imgpath);
                        sb.append(";");
                    }
                    resultImgPath = sb.toString();
                    LogUtils.e("拼接的地址2：" + resultImgPath);

                    saveSentiMent(resultImgPath);
                }
            }

        }
    }

    /**
     * Cleared at the start of each upload round so names from an earlier submit are not counted
     * again.
     */
    private List<String> imgUrlList = new ArrayList<>();

    /**
     * 舆情保存
     */
    private void saveSentiMent(String resultImgPath)
    {
        // Sends the current contents of both text fields together with the joined image names and
        // the record id.
        final String username = SPUtils.getString("username", "");
        final String accessKey = SPUtils.getString("accessKey", "");

        // With no network the request is not sent and only a toast is shown.
        if (RxNetUtils.isAvailable(this))
        {

            // Shows the progress dialog again, since an upload error or a successCount of "0" may
            // already have closed it.
            showPDialog();
            // One endpoint serves both add and edit; the record is identified only by the id read
            // from the intent.
            OkHttpUtils.post().url(Constants.customerService_inspection_consensusInfo_save)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .addParams("id", mExecId)
                    .addParams("deal", txtSolve.getText().toString())
                    .addParams("content", txtQuestion.getText().toString())
                    .addParams("imageUrl", resultImgPath)
                    .build()
                    .execute(new StringCallback()
                    {
                        @Override
                        public void onError(Call call, Exception e, int id)
                        {
                            // Network errors show the exception message and keep the screen open
                            // so the user can retry.
                            LogUtils.e(e.getMessage());
                            hidePDialog();
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id)
                        {
                            LogUtils.w(response);
                            // The dialog closes on any reply, before the reply is checked.
                            hidePDialog();
                            if (!TextUtils.isEmpty(response) && isGoodJson(response))
                            {
                                JSONObject jsonObject = JSON.parseObject(response);
                                String resCode = jsonObject.getString("resCode");
                                String resMsg = jsonObject.getString("resMsg");

                                // resCode "0" closes the screen in every mode and then posts
                                // Event_Refresh_SentiMent(true) so any subscribed screen can
                                // reload.
                                if ("0".equals(resCode))
                                {
                                    Intent it = new Intent();
                                    if (Integer.valueOf(mSentType) == 0)
                                    {
                                        finish();
                                    }
                                    else if (Integer.valueOf(mSentType) == 1)
                                    {
                                        finish();
                                    }else{
                                        finish();
                                    }
                                    Event_Refresh_SentiMent event = new Event_Refresh_SentiMent(true);
                                    EventBus.getDefault().post(event);


                                }
                                else if ("1".equals(resCode))
                                {
                                    // resCode "1" asks the user to log in again.
                                    showLoginDialog(SentiMentAddActivity.this);
                                }
                                else if ("2".equals(resCode))
                                {
                                    // resCode "2" shows the server's message; other codes are
                                    // ignored.
                                    showToast(resMsg);
                                }

                            }
                        }
                    });
        }
        else
        {
            // No retry follows; the user has to tap confirm again.
            showToast("网络状况不佳,请保证网络打开");
        }
    }

    /**
     * Both the header back area and the confirm button land here; isFromDailyLog set to true makes
     * both do nothing.
     */
    @OnClick({R.id.include_head_goback, R.id.button_confirm})
    void onClick(View view)
    {
        if(isFromDailyLog){
            return;
        }

        switch (view.getId())
        {
            case R.id.include_head_goback:
                // Finishes first, then plays the exit animation.
                finish();
                backOutAnimation();
                break;

            case R.id.button_confirm:
                // Confirm requires at least one photo and both texts to be non-empty; otherwise
                // only a toast is shown.
                if (selImageList.size() == 0
                        || TextUtils.isEmpty(txtQuestion.getText().toString())
                        || TextUtils.isEmpty(txtSolve.getText().toString()))
                {
                    showToast("信息填写不完整");
                    return;
                }
                // Uploads start here; the record is saved only after every photo has a name in
                // imgUrlList.
                if (selImageList != null && selImageList.size() > 0)
                    uploadSinglePic(selImageList,1);
                else
                    saveSentiMent("");//无图片
                break;

            default:
                break;
        }

    }


    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }
}
