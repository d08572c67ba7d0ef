/*
 * Shows one or more images full screen in a swipeable pager, with a dot indicator and a toolbar
 * title taken from the current URL's last path segment, and lets the user save the current image
 * or share it to WeChat or QQ. Callers start it through the static navigateTo, newIntent or
 * getPageIntent helpers, which pack a single URL or a URL list, a start index and optional share
 * text into Intent extras. onCreate prepares the download folder; then findWidget, initWidget and
 * initData read the extras into imgsList and rImgs, set up the adapter and dots, and build the
 * share dialog and spinner that the menu actions use later. Saving and WeChat sharing both go
 * through saveImageToGallery, which downloads web images into the folder with OkHttpUtils unless
 * the file is already there. Share results from JShare reach the listener and are posted to a
 * Handler, which shows a toast and hides the spinner.
 */
package info.jalnoria.taurus.ui.activity.showPicPop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.wechat.Wechat;

import com.google.android.material.appbar.AppBarLayout;
import com.kale.activityoptions.transition.TransitionCompat;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.vondear.rxtools.RxFileUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.utils.nodoubleclick.PerfectClickListener;
import info.jalnoria.taurus.utils.toast.MyToastUtil;
import info.jalnoria.taurus.widget.ViewPagerFixed;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * @desc 显示图片大图
 */
public class ShowOriginPicActivity extends AppCompatActivity implements ImageAdapter.OnFinishCallBack {
    public static final String TRANSIT_PIC = "picture";
    //显示图片大图activity
    private static final String EXTRA_KEY_ITEM_IMAGE_URL = "extra.imageUrl";
    //数组Url
    private static final String EXTRA_KEY_ITEM_IMAGE_URLS = "extra.imageUrlS";
    //分享内容
    private static final String EXTRA_SHARE_CONTENT = "extra.shareContent";
    /**
     * Key for the start page index. initWidget reads it with a default of 0, and that index
     * selects both the first page and the first highlighted dot.
     */
    private static final String EXTRA_CURRENTINDEX = "extra.currentIndex";

    /**
     * Set only when the single-image extra is present. When it is non-null, initWidget gives it
     * priority, so rImgs holds just this URL.
     */
    private String mCurrentImageUrl;
    private ViewPagerFixed mViewPager;
    private Toolbar mToolbar;
    // 图片按钮布局
    private LinearLayout mPageDotLl;
    // 当前页小圆点索引
    private int mCurPageIndex;
    // 总图片数
    private int mPageCount;
    /**
     * Backing array for the adapter, wrapped with Arrays.asList in initData. It is filled in
     * initWidget from either the single URL or imgsList.
     */
    private String[] rImgs;
    /**
     * Absolute path of the download folder under external storage. It is used both for the
     * "already downloaded" check and as the target folder for FileCallBack.
     */
    private String dir_yl;
    private String shareImagePath = "";
    /**
     * Share text from the extras. The multi-image navigateTo passes "none", which is not empty, so
     * that text replaces the default "查看图片" in every share.
     */
    private String shareMsgs;
    private boolean isImageDownloaded = false;
    /**
     * Indeterminate spinner created in initBottomDialog. It is shown while a QQ share or a WeChat
     * download is pending, and it is dismissed either by the download callbacks or by the Handler
     * once JShare reports a result.
     */
    private KProgressHUD shareHudProgress;
    /**
     * Bottom share sheet built once in initBottomDialog. ShareBottomDialog re-binds its buttons
     * each time it opens.
     */
    private DialogPlus bottomDialog;
    /**
     * 加载进度显示
     */
    protected KProgressHUD kProgressHUD = null;

    /**
     * 查看单个大图
     */
    public static void navigateTo(Activity activity, String imageUrl) {
        // A null URL returns without starting anything.
        if (imageUrl == null) {
            return;
        }
        Intent intent = new Intent(activity, ShowOriginPicActivity.class);
        intent.putExtra(EXTRA_KEY_ITEM_IMAGE_URL, imageUrl);
        activity.startActivity(intent);
        intent.putExtra(EXTRA_CURRENTINDEX, 0);
        // The zoom-open enter animation is paired with activity_zoom_close, which is used on every
        // exit path.
        activity.overridePendingTransition(R.anim.activity_zoom_open, 0);
    }

    /**
     * 跳转----查看单个大图
     */
    public static Intent newIntent(Activity activity, String imageUrl) {
        // Returns null for a null URL, so callers must check the result before starting it.
        if (imageUrl == null) {
            return null;
        }
        Intent intent = new Intent(activity, ShowOriginPicActivity.class);
        intent.putExtra(EXTRA_KEY_ITEM_IMAGE_URL, imageUrl);
        intent.putExtra(EXTRA_CURRENTINDEX, 0);
        return intent;
    }

    /**
     * 查看多张大图
     */
    public static void navigateTo(Activity activity, ArrayList<String> imageUrls, int currentIndex) {
        // Returns silently for a null or empty list or an index of -1. Any other index is passed
        // on as given.
        if (imageUrls == null || imageUrls.size() <= 0 || -1 == currentIndex) {
            return;
        }
        Intent intent = new Intent(activity, ShowOriginPicActivity.class);
        intent.putStringArrayListExtra(EXTRA_KEY_ITEM_IMAGE_URLS, imageUrls);
        intent.putExtra(EXTRA_CURRENTINDEX, currentIndex);
        // "none" is non-empty, so saveImageToGallery and the QQ share send it as the share text
        // instead of the default.
        intent.putExtra(EXTRA_SHARE_CONTENT, "none");
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_zoom_open, 0);
    }

    /**
     * 跳转----查看多张大图
     */
    public static Intent getPageIntent(Activity activity, ArrayList<String> imageUrls, int currentIndex, String shareContent) {
        // Only the list is checked here. shareContent may be null, and in that case the shares
        // fall back to the default text.
        if (imageUrls == null || imageUrls.size() <= 0) {
            return null;
        }
        Intent intent = new Intent(activity, ShowOriginPicActivity.class);
        intent.putStringArrayListExtra(EXTRA_KEY_ITEM_IMAGE_URLS, imageUrls);
        intent.putExtra(EXTRA_CURRENTINDEX, currentIndex);
        intent.putExtra(EXTRA_SHARE_CONTENT, shareContent);
        return intent;
    }

    ArrayList<String> imgsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_origin_pic);
        initToolBar();
        try {
            // Builds the folder path from the external storage root plus Constants.YongLvDownload.
            // mkdir creates only the last level. Any exception is printed and swallowed so the
            // viewer still opens.
            dir_yl = android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +
                    Constants.YongLvDownload;
            File dir = new File(dir_yl);
            if (!dir.exists()) {
                dir.mkdir();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TransitionCompat.startTransition(this, R.layout.activity_show_origin_pic);
        // findWidget must run before initWidget, because initWidget and initData use mViewPager
        // and mPageDotLl.
        findWidget();
        initWidget();
    }

    /**
     * Requires both the app bar and the toolbar in the layout, or it throws. This runs before
     * initWidget, which sets the title and installs the toolbar as the action bar.
     */
    private void initToolBar() {
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        // toolbar
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar == null || appBarLayout == null) {
            throw new IllegalStateException("The subclass of ToolbarActivity must contain a toolbar.");
        }
        // setElevation exists only from API 21 (Lollipop), hence the version check. The 0.7 alpha
        // below keeps the bar see-through over the image.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            appBarLayout.setElevation(10.6f);
        }

        appBarLayout.setAlpha(0.7f);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // menu_picture
        getMenuInflater().inflate(R.menu.menu_picture, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes with the zoom-close animation. Save runs saveImageToGallery in save mode,
        // and share opens the bottom sheet.
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                overridePendingTransition(0, R.anim.activity_zoom_close);
                return true;
            case R.id.action_save:
                //保存图片至本地
                saveImageToGallery(true, shareHudProgress);

                return true;
            case R.id.action_share:
                //分享好友对话框
                ShareBottomDialog();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the sheet, then binds its buttons to the image on the current page. Because the
     * listeners are replaced on each call, they always capture the URL that was current when the
     * sheet opened. QQ shares the web URL directly with no download, while WeChat goes through
     * saveImageToGallery in share mode.
     */
    private void ShareBottomDialog() {
        if (bottomDialog != null) {
            bottomDialog.show();
        }
        int currentPosition = mViewPager.getCurrentItem();
        final String currentImg = imgsList.get(currentPosition);
        View holderView = bottomDialog.getHolderView();
        ImageView wexin_share = (ImageView) holderView.findViewById(R.id.img_wechat_share);
        ImageView qq_share = (ImageView) holderView.findViewById(R.id.img_qq_share);
        TextView cancel_share = (TextView) holderView.findViewById(R.id.tv_cancel_share);
        cancel_share.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (bottomDialog.isShowing()) {
                    bottomDialog.dismiss();
                }
            }
        });
        // QQ path: the default text is set first and replaced when shareMsgs is non-empty. Share
        // type 3 is sent with the web URL. The spinner stays up until the listener's result
        // reaches the Handler, and the sheet closes right away.
        qq_share.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                ShareParams params = new ShareParams();
                params.setTitle(getResources().getString(R.string.pic_share_title));
                params.setText("查看图片");
                if (!TextUtils.isEmpty(shareMsgs)) {
                    params.setText(shareMsgs);
                }
                params.setShareType(3);
                params.setUrl(currentImg);//设置网络地址
                JShareInterface.share(QQ.Name, params, mPlatActionListener);
                shareHudProgress.show();
                if (bottomDialog.isShowing()) {
                    bottomDialog.dismiss();
                }
            }
        });
        // WeChat path: the image may need downloading first, so saveImageToGallery(false, ...)
        // decides between the cached file, a download, or a local path.
        wexin_share.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                saveImageToGallery(false, shareHudProgress);
            }
        });
    }

    /**
     * 保存手机
     *
     * @param isSaveImageToGallery
     */
    private void saveImageToGallery(boolean isSaveImageToGallery, KProgressHUD shareHudProgress) {
        // isSaveImageToGallery true saves the current image with a percentage HUD; false shares it
        // to WeChat. A web image is stored in dir_yl under its last path segment. If that file
        // already exists, save mode stops with a toast and share mode uses the file directly;
        // otherwise the image is downloaded and the callbacks finish the job.
        int currentPosition = mViewPager.getCurrentItem();
        final String currentImg = imgsList.get(currentPosition);
        String fileName, fileUrl;
        // Any string that contains "http" anywhere counts as a web image. Everything else is
        // treated as a local file path.
        boolean ishttp = currentImg.contains("http");
        boolean envet = false;
        if (ishttp) {
            fileName = currentImg;
            if (fileName.length() > 6) {
                fileUrl = fileName.substring(fileName.lastIndexOf("/") + 1, fileName.length());
            } else {
                fileUrl = fileName;
            }
            // envet becomes true only for a web image whose cached file already exists. For local
            // paths it stays false.
            envet = RxFileUtils.fileExists(dir_yl + File.separator + fileUrl);
        } else {
            fileUrl = currentImg;
        }
        if (isSaveImageToGallery) {
            if (envet) {
                MyToastUtil.showNToast("图片已存在");
                return;
            }
            // Determinate ring HUD with a maximum of 100 to match the scaled progress in
            // inProgress. It auto-dismisses when full and cannot be cancelled by the user.
            kProgressHUD = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.ANNULAR_DETERMINATE);
            kProgressHUD.setMaxProgress(100);
            kProgressHUD.setAutoDismiss(true);
            kProgressHUD.setCancellable(false);
            kProgressHUD.setLabel("保存中...");
            kProgressHUD.show();
        } else {
            // Cached file found: the image is shared as type 2 with a local image path, and no
            // download happens. isClientValid checks that WeChat is installed; if it is not, a
            // toast is shown instead.
            if (envet) {
                if (JShareInterface.isClientValid(Wechat.Name)) {
                    ShareParams params = new ShareParams();
                    params.setTitle(getResources().getString(R.string.pic_share_title));
                    if (!TextUtils.isEmpty(shareMsgs)) {
                        params.setText(shareMsgs);
                    } else {
                        params.setText("查看图片");
                    }
                    params.setShareType(2);
                    if (ishttp) {
                        params.setImagePath(dir_yl + File.separator + fileUrl);
                    } else {
                        params.setImagePath(fileUrl);
                    }
                    JShareInterface.share(Wechat.Name, params, mPlatActionListener);
                    if (bottomDialog.isShowing()) {
                        bottomDialog.dismiss();
                    }
                } else {
                    MyToastUtil.showNToast("您未安装微信");
                }
                return;
            }
            // Share mode with nothing cached: the spinner covers the download that follows.
            shareHudProgress.show();
        }

        if (ishttp) {
            // FileCallBack writes the response to dir_yl/fileUrl, the same path that the existence
            // check above looked for.
            OkHttpUtils.get().url(currentImg).build().execute(new FileCallBack(dir_yl, fileUrl) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    MyToastUtil.showNToast("下载出错！请重试~");
                    MyToastUtil.showNToast(e.getMessage());
                    if (isSaveImageToGallery) {
                        kProgressHUD.dismiss();
                    } else {
                        shareHudProgress.dismiss();
                        if (JShareInterface.isClientValid(Wechat.Name)) {
                            ShareParams params = new ShareParams();
                            params.setTitle(getResources().getString(R.string.pic_share_title));
                            if (!TextUtils.isEmpty(shareMsgs)) {
                                params.setText(shareMsgs);
                            } else {
                                params.setText("查看图片");
                            }
                            params.setShareType(3);
                            params.setUrl(currentImg);
                            JShareInterface.share(Wechat.Name, params, mPlatActionListener);
                            if (bottomDialog != null && bottomDialog.isShowing()) {
                                bottomDialog.dismiss();
                            }
                        } else {
                            MyToastUtil.showNToast("您未安装微信");
                        }
                    }

                }

                @Override
                public void onResponse(File file, int id) {
                    if (isSaveImageToGallery) {
                        Uri uri = Uri.fromFile(file);
                        Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                        //发送广播
                        getBaseContext().sendBroadcast(scannerIntent);
                        MyToastUtil.showNToast("图片保存在 /" + Constants.YongLvDownload + " 文件夹");
                        kProgressHUD.dismiss();
                    } else {
                        shareHudProgress.dismiss();
                        if (JShareInterface.isClientValid(Wechat.Name)) {
                            ShareParams params = new ShareParams();
                            params.setTitle(getResources().getString(R.string.pic_share_title));
                            if (!TextUtils.isEmpty(shareMsgs)) {
                                params.setText(shareMsgs);
                            } else {
                                params.setText("查看图片");
                            }
                            params.setShareType(2);
                            params.setImagePath(file.getAbsolutePath());
                            JShareInterface.share(Wechat.Name, params, mPlatActionListener);
                            if (bottomDialog != null && bottomDialog.isShowing()) {
                                bottomDialog.dismiss();
                            }
                        } else {
                            MyToastUtil.showNToast("您未安装微信");
                        }
                    }

                }

                @Override
                public void inProgress(float progress, long total, int id) {
                    if (isSaveImageToGallery) {
                        kProgressHUD.setProgress((int) (progress * 100));
                    }
                }
            });

        } else {
            // Local path, so no download: save mode reports that the image already exists locally
            // and closes the HUD; share mode passes the path itself as the image path.
            if (isSaveImageToGallery) {
                MyToastUtil.showNToast("本地已经存在此图片");
                kProgressHUD.dismiss();
            } else {
                shareHudProgress.dismiss();
                if (JShareInterface.isClientValid(Wechat.Name)) {
                    ShareParams params = new ShareParams();
                    params.setTitle(getResources().getString(R.string.pic_share_title));
                    if (!TextUtils.isEmpty(shareMsgs)) {
                        params.setText(shareMsgs);
                    } else {
                        params.setText("查看图片");
                    }
                    params.setShareType(2);
                    params.setImagePath(fileUrl);
                    JShareInterface.share(Wechat.Name, params, mPlatActionListener);
                    if (bottomDialog.isShowing()) {
                        bottomDialog.dismiss();
                    }
                } else {
                    MyToastUtil.showNToast("您未安装微信");
                }
                return;
            }

        }
    }

    /**
     * Renders the pager on a hardware layer, which can smooth image swipes.
     */
    protected void findWidget() {
        mViewPager = (ViewPagerFixed) findViewById(R.id.show_origin_pic_vp);
        mPageDotLl = (LinearLayout) findViewById(R.id.show_origin_pic_dot);
        mViewPager.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    /**
     * Reads the extras. A single URL is wrapped into imgsList so the title, save and share code
     * can always index the list by page. The title is the last path segment cut to its last 15
     * chars, e.g. "photo_gallery_item_large.png" (28 chars) becomes "_item_large.png".
     */
    private void initWidget() {
        Intent intent = getIntent();
        mCurrentImageUrl = intent.getStringExtra(EXTRA_KEY_ITEM_IMAGE_URL);
        shareMsgs = intent.getStringExtra(EXTRA_SHARE_CONTENT);
        imgsList = intent.getStringArrayListExtra(EXTRA_KEY_ITEM_IMAGE_URLS);
        // 单张图片时也放入列表，供标题、保存和分享使用
        if (imgsList == null && mCurrentImageUrl != null) {
            imgsList = new ArrayList<>();
            imgsList.add(mCurrentImageUrl);
        }
        mCurPageIndex = intent.getIntExtra(EXTRA_CURRENTINDEX, 0);
        String fileName, fileUrl;
        if (mToolbar != null) {
            fileUrl = imgsList.get(mCurPageIndex);
            fileName = fileUrl.substring(fileUrl.lastIndexOf("/") + 1, fileUrl.length());
            if (fileName.length() > 15) {
                fileName = fileName.substring(fileName.length() - 15, fileName.length());
            }
            mToolbar.setTitle(fileName);
        }

        setSupportActionBar(mToolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        // The single URL wins when present. Otherwise the list is copied element by element into
        // rImgs.
        if (mCurrentImageUrl != null) {
            rImgs = new String[1];
            rImgs[0] = mCurrentImageUrl;
        } else if (imgsList != null && imgsList.size() > 0) {
            rImgs = new String[imgsList.size()];
            for (int i = 0; i < imgsList.size(); i++) {
                rImgs[i] = imgsList.get(i);
            }
        }
        initData();
    }

    /**
     * mPageCount drives both the dot count and the offscreen limit, so every page stays loaded
     * while the activity is open. initBottomDialog runs last, after the pager is ready, so the
     * share sheet and spinner exist before the menu can be used.
     */
    private void initData() {
        List<String> urlList = Arrays.asList(rImgs);
        mPageCount = urlList.size();
        ImageAdapter imageAdapter = new ImageAdapter(this, urlList);
        imageAdapter.setOnFinishCallBack(this);
        mViewPager.setAdapter(imageAdapter);
        mViewPager.setCurrentItem(mCurPageIndex);
        mViewPager.setOffscreenPageLimit(mPageCount);
        setOvalLayout();
        initBottomDialog();
    }

    /**
     * Inflates one vp_dot per page into mPageDotLl, so child i is page i's dot, then highlights
     * the start index. The listener moves the highlight from mCurPageIndex to the newly selected
     * page and stores the new index. It also rebuilds the title with the same 15-char trimming
     * that initWidget uses.
     */
    public void setOvalLayout() {
        if (mPageCount <= 0) {
            return;
        }
        mPageDotLl.removeAllViews();
        for (int i = 0; i < mPageCount; i++) {
            // removeAllViews above keeps repeated calls from stacking extra dots. attachToRoot
            // true adds each dot directly to the container.
            LayoutInflater.from(this).inflate(R.layout.vp_dot, mPageDotLl, true);

        }
        View current = mPageDotLl.getChildAt(mCurPageIndex);
        View currentDot = current.findViewById(R.id.vp_dot);
        currentDot.setBackgroundResource(R.drawable.dot_selected);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int pageIndex) {

                // 还原当前圆圈指示器
                View current = mPageDotLl.getChildAt(mCurPageIndex);
                View currentDot = current.findViewById(R.id.vp_dot);
                currentDot.setBackgroundResource(R.drawable.dot_normal);
                // 设置当前圆圈指示器
                View newCurrent = mPageDotLl.getChildAt(pageIndex);
                View newCurrentDot = newCurrent.findViewById(R.id.vp_dot);
                newCurrentDot.setBackgroundResource(R.drawable.dot_selected);
                mCurPageIndex = pageIndex;
                if (mToolbar != null) {
                    String fileName, fileUrl;
                    fileUrl = imgsList.get(mCurPageIndex);
                    fileName = fileUrl.substring(fileUrl.lastIndexOf("/") + 1, fileUrl.length());
                    if (fileName.length() > 15) {
                        fileName = fileName.substring(fileName.length() - 15, fileName.length());
                    }
                    mToolbar.setTitle(fileName);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Called by ImageAdapter, for example when a page asks to close. It uses the same zoom-close
     * exit as the back key and the home button.
     */
    @Override
    public void finishShowPic() {
        finish();
        overridePendingTransition(0, R.anim.activity_zoom_close);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here so the exit also plays the zoom-close animation. Returning true
        // stops the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(0, R.anim.activity_zoom_close);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Built when the activity is constructed, so messages run on that thread's looper. Each
     * message's obj is the toast text, and the shared spinner is hidden if it is showing.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            MyToastUtil.showNToast(msg.obj.toString());
            if (shareHudProgress != null && shareHudProgress.isShowing()) {
                shareHudProgress.dismiss();
            }
        }
    };
    /**
     * Turns each JShare outcome into a toast text posted to the Handler: success, failure with the
     * error message (empty when the error is null), or cancel.
     */
    private PlatActionListener mPlatActionListener = new PlatActionListener() {

        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
            if (handler != null) {
                Message message = handler.obtainMessage();
                message.obj = "分享成功";
                handler.sendMessage(message);
            }
        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
            if (handler != null) {
                Message message = handler.obtainMessage();
                message.obj = "分享失败:" + (error != null ? error.getMessage() : "");
                handler.sendMessage(message);
            }
        }

        @Override
        public void onCancel(Platform platform, int action) {
            if (handler != null) {
                Message message = handler.obtainMessage();
                message.obj = "分享取消";
                handler.sendMessage(message);
            }
        }
    };

    /**
     * Sheet from share_bottom_view, shown at the bottom, not expanded, and closable by the user.
     * Its own click listener handles only the close view. The share buttons are bound in
     * ShareBottomDialog instead.
     */
    private void initBottomDialog() {
        bottomDialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.share_bottom_view))
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        switch (view.getId()) {
                            case R.id.qrcodedialog_close:
                                dialog.dismiss();
                                break;
                        }
                    }
                })
                .setExpanded(false)
                .setCancelable(true)
                .create();
        // Indeterminate spinner shared by the QQ share and the WeChat download paths.
        shareHudProgress = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
        ;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the references to the sheet and spinner when the activity is destroyed.
        if (null != bottomDialog) {
            bottomDialog = null;
        }
        if (null != shareHudProgress) {
            shareHudProgress = null;
        }
    }

    /**
     * Fixed page name, meaning "show original picture".
     */
    protected String getPageId() {
        return "显示图片原图";
    }
}
