/*
 * Runs the startup splash screen and decides where the app goes next. It checks for an app update
 * first. It then optionally loads a server splash image, asks for runtime permissions, and either
 * tries an automatic login with saved credentials or chooses a login page. Control passes through
 * asynchronous callbacks in a fixed chain: getUpdateData → doInitImg → getBackGroundAdsImgs →
 * checkTargetUrl → checkIsFirstUse → doPermission → doSomeWork → doLogin → toNextActivity. Each
 * step sets the shared Intent `it` before toNextActivity posts the delayed jump. The skip button
 * can cut that delay short. Start-up state such as login flags, credentials and the last splash
 * URL lives in SPUtils preferences.
 */
package info.jalnoria.taurus.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.hui.util.log.LogUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.qiangxi.checkupdatelibrary.dialog.ForceUpdateDialog;
import com.tencent.bugly.crashreport.CrashReport;
import com.vondear.rxtools.RxDeviceUtils;
import com.vondear.rxtools.RxNetUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.app.MyApp;
import info.jalnoria.taurus.config.PermissionsConfig;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.db.MyOrgDataDao;
import info.jalnoria.taurus.entity.organizationstructure.OrgaData;
import info.jalnoria.taurus.entity.user.LoginEntity;
import info.jalnoria.taurus.event.ShowMuchGroup;
import info.jalnoria.taurus.ui.activity.home.HomeActivity;
import info.jalnoria.taurus.ui.activity.my.UnBindActivity;
import info.jalnoria.taurus.ui.activity.user.LoginActivity;
import info.jalnoria.taurus.ui.activity.user.ZWLoginActivity;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.utils.JPushRegistTag;
import info.jalnoria.taurus.utils.LoginDataProcessUtil;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.SystemUtil;
import info.jalnoria.taurus.utils.comparator.OrganizationStruPersonComparator;
import info.jalnoria.taurus.utils.toast.MyToastUtil;
import info.jalnoria.taurus.widget.mydialog.PermissionTipsDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 应用程序启动类：显示欢迎界面并跳转到主界面
 */
@SuppressWarnings("ResultOfMethodCallIgnored")
public class InitActivity extends BaseActivity {
    /**
     * Shows the bundled wel image by default and is replaced by the server splash image once one
     * is loaded or decoded.
     */
    private ImageView mSplashImg;
    /**
     * 初始化界面等待时长 4000 毫秒
     */
    public static final long mInitTime = 4000;
    /**
     * Static handler shared by every instance. It carries the delayed navigation runnable and the
     * delayed checkIsFirstUse posts, and onDestroy clears everything pending on it.
     */
    protected static Handler mHandler = new android.os.Handler();
    private FrameLayout btn_skip;
    private TextView mCountDownTextView;
    private MyCountDownTimer mCountDownTimer;
    /**
     * Set by doLogin's callbacks: true only after a resCode "0" login. The skip button reads it to
     * choose between HomeActivity and a login page.
     */
    private boolean isLoginSuccess;
    /**
     * Destination of the delayed jump. It must be assigned before toNextActivity is called,
     * because the runnable starts whatever it holds.
     */
    private Intent it;
    /**
     * Splash image URL saved by the previous launch. checkTargetUrl compares it with the new
     * server URL to decide between a cached Glide load and a fresh download.
     */
    private String mSpInitImgUrl;

    //首次运行提示框
    private DialogPlus dialog;
    /**
     * Filled in initView with the three permission strings below. onActivityResult checks it for
     * request code 400.
     */
    private List<String> permissions = new ArrayList<>();

    /**
     * These three constants are only used to fill the permissions list. doPermission requests the
     * PermissionsConfig groups instead.
     */
    private static final String ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";
    private static final String READ_PERMISSION = "android.permission.READ_EXTERNAL_STORAGE";
    private static final String READ_PHONE_STATE = "android.permission.READ_PHONE_STATE";
    /**
     * The two update dialogs are kept as fields so that onRequestPermissionsResult can restart
     * their downloads after storage access is granted.
     */
    private ForceUpdateDialog mForceUpdateDialog;
    private ForceUpdateDialog mUnFDialog;
    //首次使用：登录前先显示欢迎页
    private boolean mFirstUse;

    /**
     * Drives the countdown label on the skip button. It is started alongside the delayed
     * navigation, so the label counts down while the same mInitTime runs out.
     */
    private class MyCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            // toNextActivity passes mInitTime (4000) and 1000, so one tick is expected about every
            // second until the jump.
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Shows zero once the countdown ends; the navigation runnable fires on its own handler
            // post, not from here.
            mCountDownTextView.setText("0s 跳过");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates the remaining time, e.g. 2999 ms remaining → 2999 / 1000
            // = 2 → "2s 跳过".
            mCountDownTextView.setText(millisUntilFinished / 1000 + "s 跳过");
        }
    }

    /**
     * Posted by toNextActivity after mInitTime and removed by the skip button or onDestroy. It is
     * the normal exit from this screen once a destination is chosen.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Starts the destination chosen earlier in doSomeWork or doLogin, with no null check
            // on it.
            startActivity(it);
            overridePendingTransition(R.anim.screen_zoom_in, R.anim.screen_zoom_out);
            // Clears full-screen mode on this window as the next activity opens.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            // Finishes the splash screen so Back from the next screen does not return here.
            mContext.finish();
        }
    };

    /**
     * 隐藏底部虚拟按键
     */
    protected void hideBottomUIMenu() {
        // API 12–18 only hide the navigation bar; API 19 and later add fullscreen and sticky
        // immersive mode. At API 11 and below nothing is changed.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            // IMMERSIVE_STICKY lets the bars reappear briefly on a swipe and hide again, without
            // dropping the hidden flags.
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * 检测是否为第一次使用，第一次使用则显示提示框，确认后申请权限
     * 非第一次使用 && 系统版本<23  则无需申请权限
     * 非第一次使用 && 系统版本>=23  则需要申请权限
     */
    private void checkIsFirstUse() {
        // The value is also kept in mFirstUse so doSomeWork can send a first-time, not-logged-in
        // user to FirstWelActivity instead of LoginActivity.
        Boolean isFirst = mFirstUse = SPUtils.getBoolean("isFirst", true);
        // The flag is cleared straight after reading it, so the tips dialog appears on one launch
        // only, even if the user leaves before confirming.
        SPUtils.putBoolean("isFirst", false);

        int sdkVersion = Build.VERSION.SDK_INT;
        // A first launch always shows the tips dialog and then asks for permissions, whatever the
        // SDK level.
        if (isFirst) {
            // The dialog cannot be cancelled, so tapping the ll_bottom view is the only way
            // forward; that tap dismisses it and starts doPermission.
            dialog = DialogPlus.newDialog(mContext)
                    .setContentHolder(new ViewHolder(R.layout.init_tips_dialog))
                    .setGravity(Gravity.CENTER)
                    .setInAnimation(R.anim.scale_dialog_in_anim)
                    .setOutAnimation(R.anim.scale_dialog_out_anim)
                    .setContentBackgroundResource(android.R.color.transparent)
                    .setOnClickListener((plus, v1) -> {
                        if (v1.getId() == R.id.ll_bottom) {
                            plus.dismiss();
                            doPermission();
                        }
                    })
                    .setExpanded(false)
                    .setCancelable(false)
                    .create();

            dialog.show();
        } else {
            // Below API 23 (M), permissions are granted at install time, so the flow skips
            // straight to doSomeWork.
            if (sdkVersion < Build.VERSION_CODES.M) {
                doSomeWork();
            } else {
                doPermission();
            }
        }
    }

    /**
     * Shared end of every login branch: it schedules the jump to `it` after 4000 ms and starts the
     * countdown label for the same span.
     */
    private void toNextActivity() {
        // Delayed by mInitTime so the splash stays visible; the skip button removes this post to
        // leave early.
        mHandler.postDelayed(runnable, mInitTime);
        // A new timer replaces the field each call; onDestroy cancels whichever one is held there.
        mCountDownTimer = new MyCountDownTimer(mInitTime, 1000);
        mCountDownTimer.start();
    }

    /**
     * Builds the screen and fires the update check, which starts the whole startup chain.
     */
    @Override
    protected void initView() {
        Intent intent = getIntent();
        // When this activity is not the task root and was started from the launcher with
        // ACTION_MAIN, an existing task is already running. The duplicate is finished so that task
        // comes forward instead of a second startup. The return stops the rest of the setup.
        if (!isTaskRoot() && intent != null) {
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }

        // Hides the system bars before the splash is drawn.
        hideBottomUIMenu();
        btn_skip = (FrameLayout) findViewById(R.id.btn_skip);
        mCountDownTextView = (TextView) findViewById(R.id.start_skip_count_down);
        // Initial label before the timer's first tick replaces it.
        mCountDownTextView.setText("3s 跳过");


        // Filled before getUpdateData, whose callbacks can eventually lead to onActivityResult
        // reading this list.
        permissions.add(ACCESS_FINE_LOCATION);
        permissions.add(READ_PERMISSION);
        permissions.add(READ_PHONE_STATE);

        // Everything after this point in the startup flow runs from this request's callbacks.
        getUpdateData();

        //默认背景
        mSplashImg = (ImageView) findViewById(R.id.img);
        // Default splash image, shown until or unless a server image replaces it.
        mSplashImg.setImageDrawable(getResources().getDrawable(R.mipmap.wel));


        // An empty string means no splash URL is saved. checkTargetUrl then never finds a match
        // and downloads.
        mSpInitImgUrl = SPUtils.getString("initImgUrl", "");

    }

    /**
     * Repeats the launcher/task-root check from initView. Because there is no return, the rest of
     * onCreate still runs after finish().
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //非任务栈根部且由桌面启动时直接结束
        Intent intent = getIntent();
        // Same rule as in initView: a launcher MAIN intent on top of an existing task ends this
        // instance.
        if (!isTaskRoot()) {
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                    finish();
                }
            }
        }

    }

    /**
     * 获取闪屏广告图片
     */
    private void getBackGroundAdsImgs() {

        // Asks the server for the current splash image name. Every path that does not yield a name
        // falls back to checkIsFirstUse, so startup continues without an image.
        OkHttpUtils.post().url(Constants.splash_img).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network error goes straight to the permission and login flow with the default
                // image.
                LogUtils.e(e.getMessage());
                checkIsFirstUse();
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e(response);

                String imgName;
                // Expected shape: resCode "0" and an obj value that is itself JSON with an
                // "images" key; any other shape falls back to checkIsFirstUse.
                if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    String resCode = jsonObject.getString("resCode");
                    String resMsg = jsonObject.getString("resMsg");
                    String obj = jsonObject.getString("obj");

                    // resCode "0" is treated as success; any other code skips the image.
                    if (TextUtils.equals("0", resCode)) {
                        JSONObject jsonObject1 = JSON.parseObject(obj);
                        if (jsonObject1 != null && jsonObject1.containsKey("images")) {
                            String images = jsonObject1.getString("images");
                            //获取到名字
                            imgName = images;
                            // Hands the image name on; checkTargetUrl calls checkIsFirstUse itself
                            // once the image is loaded or fails.
                            checkTargetUrl(imgName);
                        } else {
                            checkIsFirstUse();
                        }
                    } else {
                        checkIsFirstUse();
                    }

                } else {
                    checkIsFirstUse();
                }

            }
        });

    }

    /**
     * 查看图片地址是否改变
     *
     * @param imgName
     */
    private void checkTargetUrl(String imgName) {
        // An empty or null name clears the saved URL, so the next offline launch falls back to the
        // bundled image.
        if (imgName != null && !TextUtils.isEmpty(imgName)) {
            // The full URL is built from the server base, e.g. name "a.jpg" → Constants.imgbase +
            // "/upload/images/a.jpg".
            final String url = Constants.imgbase + "/upload/images/" + imgName;
            // An unchanged URL is loaded through Glide with disk caching, so a previously fetched
            // copy can be reused.
            if (TextUtils.equals(mSpInitImgUrl, url)) {
                Glide.with(mContext).load(mSpInitImgUrl).
                        placeholder(getResources().getDrawable(R.mipmap.wel)).
                        error(getResources().getDrawable(R.mipmap.wel)).
                        diskCacheStrategy(DiskCacheStrategy.ALL).
                        into(mSplashImg);

                // Waits 600 ms so the image can appear before the flow continues. The post is on
                // the static handler, so onDestroy cancels it.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkIsFirstUse();
                    }
                }, 600);

                LogUtils.e("启动图网络地址相同");
            } else {

                // A changed URL is downloaded to a file first. The bitmap is decoded from that
                // file and set by hand.
                Glide.with(mContext).load(url)
                        .downloadOnly(new SimpleTarget<File>() {
                            @Override
                            public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                                // Decodes the downloaded file at full size; the result goes
                                // straight into the ImageView.
                                Bitmap bitmap = BitmapFactory.decodeFile(resource.getAbsolutePath());

                                mSplashImg.setImageBitmap(bitmap);
                                // A fresh image gets 1000 ms on screen, longer than the 600 ms
                                // used for an unchanged one, before the flow moves on.
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        checkIsFirstUse();
                                    }
                                }, 1000);


                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                // A failed download continues at once with whatever image is
                                // already shown.
                                checkIsFirstUse();
                            }
                        });
                // The new URL is saved as soon as the download starts, before it completes. The
                // next launch treats it as unchanged even if this download failed.
                SPUtils.putString("initImgUrl", url);
                LogUtils.e("启动图网络地址不同-------");
            }
        } else {
            // Reached for an empty name. The saved URL is cleared and the flow continues without a
            // server image.
            SPUtils.putString("initImgUrl", "");
            checkIsFirstUse();
        }

    }

    /**
     * 按屏幕宽度缩放图片，上下居中裁剪后设为view的背景
     *
     * @param activity
     * @param view
     * @param resId
     */
    public static void scaleImage(final Activity activity, final View view, int
            resId) {
        // 获取屏幕的高宽
        final Point point = new Point();
        // Reads the display size; only its width, point.x, is used below.
        activity.getWindow().getWindowManager().getDefaultDisplay()
                .getSize(point);
        // 解析将要被处理的图片
        final Bitmap resourceBitmap = BitmapFactory.decodeResource(
                activity.getResources(), resId);
        // decodeResource returns null for a resource it cannot decode; the method then leaves the
        // view unchanged.
        if (resourceBitmap == null) {
            return;
        }
        // 开始对将要被处理的图片进行裁剪处理
        int scaleHeight = Math.round(resourceBitmap.getHeight() * point.x * 1f
                / resourceBitmap.getWidth());
        // Scales to screen width, keeping the aspect ratio: a 720×1280 image on a 1080-wide screen
        // gives round(1280 × 1080 / 720) = 1920 high.
        final Bitmap scaledBitmap = Bitmap.createScaledBitmap(resourceBitmap,
                point.x, scaleHeight, false);
        // 将处理好的图片设置成背景
        view.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // The listener is never removed, so it runs on every pre-draw. After the
                        // first pass recycles the scaled bitmap, later passes return here without
                        // work.
                        if (scaledBitmap.isRecycled()) {
                            return true;
                        }
                        // The view's measured height is only known at draw time, which is why the
                        // crop is done in a pre-draw listener.
                        int Vh = view.getMeasuredHeight();
                        // Half of the extra height is cut from the top and half from the bottom,
                        // e.g. (1920 − 1800) / 2 = 60.
                        int offset = (scaledBitmap.getHeight() - Vh) / 2;
                        // Crops to the middle band: a height of 1920 − 2 × 60 = 1800 rows,
                        // starting at row 60.
                        Bitmap bmp = Bitmap.createBitmap(scaledBitmap, 0, offset,
                                scaledBitmap.getWidth(),
                                scaledBitmap.getHeight() - offset * 2);
                        // When the crop comes back as a separate bitmap, the scaled source is
                        // freed at once. This also makes the isRecycled guard stop further passes.
                        if (!bmp.equals(scaledBitmap)) {
                            scaledBitmap.recycle();
                            System.gc();
                        }
                        // Returning true lets the current draw go ahead with the new background.
                        view.setBackgroundDrawable(new BitmapDrawable(activity
                                .getResources(), bmp));
                        return true;
                    }
                });
    }

    /**
     * Requests the location, phone and storage groups under request code 100. Only the success
     * callback continues to doSomeWork.
     */
    private void doPermission() {
        // 核心代码，添加申请的回调。
        AndPermission.with(this)
                .requestCode(100)
                .permission(PermissionsConfig.LOCATION, PermissionsConfig.PHONE, PermissionsConfig.STORAGE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        // Shown when the system says a rationale is due; the Rationale object lets
                        // that dialog resume or cancel the request.
                        PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                    }
                })
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                        // 权限申请成功回调。
                        if (AndPermission.hasPermission(mContext, grantPermissions)) {
                            // The grant is re-verified with hasPermission before continuing. If
                            // the permissions are not actually held, the never-ask tips dialog is
                            // shown instead.
                            doSomeWork();
                        } else {
                            PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                        // 权限申请失败回调。
                        if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                            // A permanently denied permission cannot be re-requested in place, so
                            // the tips dialog is shown.
                            PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                        } else {
                            // An ordinary denial ends startup: a toast, then the activity finishes
                            // 800 ms later.
                            MyToastUtil.showNToast("拒绝存储权限会导致app无法使用！！！");
                            // Uses a new Handler, not mHandler, so onDestroy's
                            // removeCallbacksAndMessages does not cancel this finish.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 800);

                        }
                    }
                })
                .start();
    }


    /**
     * 已登录且保存了账号密码则自动登录，否则进入登录页面
     */
    private void doSomeWork() {
        // The saved credentials are read here but only used in the logged-in branch.
        String userName = SPUtils.getString("username", "");
        String pwd = SPUtils.getString("pwd", "");
        // A false is_login flag always leads to a login page, never to doLogin.
        if (!SPUtils.getBoolean("is_login", false)) {
            // The skip button appears only once a destination is chosen, so a tap always has
            // somewhere to go.
            btn_skip.setVisibility(View.VISIBLE);
            //进入登录页面
            if (SPUtils.getBoolean("is_zw_on", false)) {
                // The is_zw_on preference chooses ZWLoginActivity over the other login pages in
                // every fallback of this class.
                it = new Intent(mContext, ZWLoginActivity.class);
            } else {
                // Only this not-logged-in branch can pick FirstWelActivity, and only on the launch
                // where isFirst was still true.
                it = new Intent(mContext, mFirstUse ? FirstWelActivity.class : LoginActivity.class);
            }
            toNextActivity();
        } else {
            // Logged in but missing a stored username or password: auto-login is impossible, so
            // the user goes to a login page.
            if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(pwd)) {
                btn_skip.setVisibility(View.VISIBLE);

                if (SPUtils.getBoolean("is_zw_on", false)) {
                    it = new Intent(mContext, ZWLoginActivity.class);
                } else {
                    it = new Intent(mContext, LoginActivity.class);
                }
                toNextActivity();
            } else {
                // doLogin sets `it` and calls toNextActivity itself in most outcomes. For resCode
                // 3 or 4 it finishes instead.
                doLogin(userName, pwd);
            }
        }

    }


    /**
     * Request code 400 is checked against the three permissions from initView; on success the flow
     * resumes at doSomeWork.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes are ignored here, and super.onActivityResult is not called.
        if (requestCode == 400) {
            if (AndPermission.hasPermission(mContext, permissions)) {
                // 执行权限通过的相关操作
                doSomeWork();
            } else {
                PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
            }
        }
    }

    /**
     * Supplies the splash layout that initView's findViewById calls depend on.
     */
    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_init);
    }

    /**
     * Stops everything that could still navigate or update views after this activity is gone.
     */
    @Override
    protected void onDestroy() {
        //取消其他全部的倒计时
        if (mCountDownTimer != null) {
            // Cancelling stops further ticks; the field is nulled so the old timer is not reused.
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        if (dialog != null) {
            dialog = null;
        }
        if (mHandler != null) {
            // Clears every pending post on the static handler, including the navigation runnable
            // and the delayed checkIsFirstUse calls. The cancelTag below only stops requests built
            // with .tag(this), namely the org-structure and login calls.
            mHandler.removeCallbacksAndMessages(null);
        }
        //取消其他网络连接
        OkHttpUtils.getInstance().cancelTag(this);


        // Drops the window background before the activity is destroyed.
        getWindow().setBackgroundDrawable(null);
        super.onDestroy();
    }

    /**
     * Loads organisation data for MyApp.orgaData, from cache when present and from the server
     * otherwise.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Same launcher/task-root rule as initView; the return skips loading data for a duplicate
        // instance.
        if (!isTaskRoot()) {
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                    finish();
                    return;
                }
            }
        }

        // The cache entry "org_data" is written by getOrganizationStruLists, which stores the raw
        // server response under it.
        String sp_org_data = getAcache().getAsStringStream("org_data");
        if (!TextUtils.isEmpty(sp_org_data)) {//有组织结构
            // The cached text is the full response, so it parses to OrgaData the same way as the
            // network copy.
            MyApp.orgaData = JSON.parseObject(sp_org_data, OrgaData.class);
            //对集合数据进行排序
            Collections.sort(MyApp.orgaData.getObj().getRetList(), new OrganizationStruPersonComparator());
        } else {
            // With no cache, the fetch runs in the background; MyApp.orgaData stays unchanged
            // until it responds.
            getOrganizationStruLists();
        }

    }

    /**
     * Wires the skip button after the same launcher/task-root check; the return leaves it without
     * a listener on a duplicate instance.
     */
    @Override
    protected void initListen() {
        Intent intent = getIntent();
        // Without this return, the skip-button wiring below would run on an instance that is
        // already finishing.
        if (!isTaskRoot()) {
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                    finish();
                    return;
                }
            }
        }


        // The tap leaves immediately instead of waiting for the delayed runnable. The destination
        // is recomputed here, so `it` is not used.
        btn_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the pending jump stops the runnable from opening a second activity
                // after this tap.
                mHandler.removeCallbacks(runnable);
                String userName = SPUtils.getString("username", "");
                String pwd = SPUtils.getString("pwd", "");
                //判断上一次登录的状态是否还是保持登录的状态  如果保持登录 则进入主页 反之跳转到登录页面
                if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(pwd)) {
                    // No stored credentials: go to a login page, with the same is_zw_on rule as
                    // doSomeWork.
                    if (SPUtils.getBoolean("is_zw_on", false)) {
                        startActivity(ZWLoginActivity.class);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                    overridePendingTransition(R.anim.screen_zoom_in, R.anim.screen_zoom_out);
                    finish();
                } else {
                    // Credentials exist but a login page is still chosen unless doLogin has
                    // succeeded. A tap before the login response arrives therefore lands on the
                    // login page.
                    if (isLoginSuccess) {
                        startActivity(HomeActivity.class);
                        overridePendingTransition(R.anim.screen_zoom_in, R.anim.screen_zoom_out);
                        finish();
                    } else {
                        if (SPUtils.getBoolean("is_zw_on", false)) {
                            startActivity(ZWLoginActivity.class);
                        } else {
                            startActivity(LoginActivity.class);
                        }
                        overridePendingTransition(R.anim.screen_zoom_in, R.anim.screen_zoom_out);
                        finish();
                    }
                }
            }
        });
    }

    /**
     * 拉取首页图标
     */
    private void getIndexInfo() {
        // Only fetches when there is no cached copy and a network is available; otherwise it does
        // nothing.
        String cache = getAcache().getAsString(Constants.work_index);
        // Both conditions must hold; an existing cache entry under Constants.work_index skips the
        // request entirely.
        if (TextUtils.isEmpty(cache) && RxNetUtils.isAvailable(mContext)) {
            String username = SPUtils.getString("username", "");
            String accessKey = SPUtils.getString("accessKey", "");

            // Authenticates with the username and accessKey saved by a previous login.
            OkHttpUtils.post().url(Constants.work_index)
                    .addParams("username", username)
                    .addParams("accessKey", accessKey)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            e.getMessage();
                        }

                        @Override
                        public void onResponse(final String response, int id) {
                            // Parsing and caching run on a new background thread so the callback
                            // returns quickly.
                            if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                                //异步存储缓存
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Only a resCode "0" response with a non-empty obj is
                                        // cached.
                                        JSONObject jsonObject = JSON.parseObject(response);
                                        if ("0".equals(jsonObject.getString("resCode"))) {
                                            String obj = jsonObject.getString("obj");
                                            if (!TextUtils.isEmpty(obj)) {
                                                // The third argument is the cache lifetime: 6 * 60 *
                                                // 60 = 21600, one sixth of the 129600 used for org
                                                // data.
                                                getAcache().put(Constants.work_index, obj, 6 * 60 * 60);
                                            }
                                        }
                                    }
                                }).start();
                            }
                            // Runs for any response, valid or not; the error path does not call
                            // it.
                            hidePDialog();
                        }
                    });
        }

    }


    /**
     * 拉取组织结构
     */
    private void getOrganizationStruLists() {
        // Uses the credentials from the last successful login; empty strings are sent if none are
        // stored.
        String userName = SPUtils.getString("username", "");
        String accessKey = SPUtils.getString("accessKey", "");

        // Tagged with this activity, so onDestroy's cancelTag stops it.
        OkHttpUtils.post().url(Constants.organizationStructure_personLists)
                .addParams("username", userName)
                .addParams("accessKey", accessKey)
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e(e.getMessage());
            }

            @Override
            public void onResponse(final String response, int id) {
                LogUtils.w("获取组织结果网络数据====");
                // Only a resCode "0" JSON response is stored; errors are only logged.
                if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                    //解析数据;
                    JSONObject jsonObject = JSON.parseObject(response);
                    String resCode = jsonObject.getString("resCode");
                    String resMsg = jsonObject.getString("resMsg");
                    // On success the raw response is saved in the database and in the "org_data"
                    // cache, then parsed into MyApp.orgaData. Unlike initData, this path does not
                    // sort it.
                    if (TextUtils.equals(resCode, "0")) {
                        //存入数据库
                        new MyOrgDataDao(mContext).addString(response);
                        //存入缓存
                        getAcache().put("org_data", response, 129600);
                        // Parsed from the same response that was cached, so a later launch reads
                        // identical data through initData.
                        MyApp.orgaData = JSON.parseObject(response, OrgaData.class);
                    }
                }
            }
        });
    }

    /**
     * Re-logs in with saved credentials. Every outcome except resCode 3 or 4 ends in
     * toNextActivity with `it` pointing at HomeActivity or a login page.
     */
    private void doLogin(final String uname, final String pwd) {

        // Login needs a device ID. If it is empty, the request is skipped and the else branch
        // below sends the user to a login page.
        final String deviceID = RxDeviceUtils.getDeviceId_IMEI_(mContext);
        // Builds a description from brand, model, language and Android version, which is sent with
        // the login.
        String systemVersion = "手机厂商：" + SystemUtil.getDeviceBrand() + ";" + "型号：" + SystemUtil.getSystemModel()
                + ";手机当前系统语言：" + SystemUtil.getSystemLanguage() + ";Android系统版本号：" + SystemUtil.getSystemVersion();
        LogUtils.w("systemVersion: " + systemVersion);

        LogUtils.w(deviceID);
        // An empty device ID leads to the else branch at the end of this method.
        if (!TextUtils.isEmpty(deviceID)) {
            // Tagged with this activity, so onDestroy cancels a login still in flight.
            OkHttpUtils.post().url(Constants.login)
                    .addParams("username", uname)
                    .addParams("password", pwd)
                    .addParams("deviceId", deviceID)
                    .addParams("systemVersion", systemVersion)
                    .tag(this)
                    .build().execute(new StringCallback() {
                // A network failure keeps the saved credentials and falls back to a login page.
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtils.e(e.getMessage());
                    btn_skip.setVisibility(View.VISIBLE);
                    isLoginSuccess = false;
                    //进入登录页面
                    if (SPUtils.getBoolean("is_zw_on", false)) {
                        it = new Intent(mContext, ZWLoginActivity.class);
                    } else {
                        it = new Intent(mContext, LoginActivity.class);
                    }
                    toNextActivity();
                }

                @Override
                public void onResponse(final String response, int id) {
                    // Responses that are empty or not valid JSON are handled in the final else:
                    // they log out and fall back.
                    if (!TextUtils.isEmpty(response) && isGoodJson(response)) {
                        LogUtils.i("进入解析");
                        // Parsed with Gson into LoginEntity; a null result takes the branch that
                        // logs out.
                        LoginEntity entity = new Gson().fromJson(response, LoginEntity.class);
                        if (entity != null) {
                            String resCode = entity.getResCode();
                            String resMsg = entity.getResMsg();
                            // resCode "0" means success: user data is saved and HomeActivity
                            // becomes the destination.
                            if ("0".equalsIgnoreCase(resCode)) {
                                LoginEntity.UserInfo userInfo = entity.getObj();
                                String accessKey = userInfo.getAccessKey();
                                LogUtils.i("登录成功！" + uname);
                                // Tags crash reports with the login name.
                                CrashReport.setUserId(uname);

                                //存储登录登录的用户数据
                                SPUtils.putString("outFlg", userInfo.getOutFlg());
                                // Writes the login state read at startup; is_login true lets the
                                // next launch try doLogin again.
                                SPUtils.putString("userId", userInfo.getUserId());//用户ID
                                SPUtils.putString("username", uname);//用户名
                                SPUtils.putString("pwd", pwd);//密码
                                SPUtils.putBoolean("is_login", true);//是否登录
                                SPUtils.putString("accessKey", accessKey);//登录人的标识

                                SPUtils.putString("tName", userInfo.getName());//登录人姓名
                                SPUtils.putString("weekly_checkName", userInfo.getName());//登录人姓名 周检查使用
                                SPUtils.putString("department", userInfo.getDepartment());//登录人部门
                                SPUtils.putString("positionname", userInfo.getPositionName());//登录人职位
                                SPUtils.putString("companyName", userInfo.getCompanyName());//登录人公司信息

                                SPUtils.putString("avatarUrl", userInfo.getPhotoUrl());//登录人的头像链接

                                // 极光推送别名
                                JPushRegistTag.registerJPush();

                                SPUtils.putString("officeId", userInfo.getDepartmentId());//登录人部门ID
                                SPUtils.putString("companyId", userInfo.getCompanyId());//登录人公司ID

                                LogUtils.w("obj.getInfoStatus()::" + userInfo.getInfoStatus());

                                SPUtils.putString("infoStatus", userInfo.getInfoStatus());//工程师补充信息
                                SPUtils.putString("usrNo", userInfo.getNo());//用户NO 工号

                                SPUtils.putString("id", userInfo.getUserInfoId());
                                // Overwrites the "username" saved a few lines above with the
                                // user's number from getNo(). The later value is what the next
                                // auto-login and the skip button read.
                                SPUtils.putString("username", userInfo.getNo());
                                SPUtils.putString("department_usr", userInfo.getDepartment());
                                SPUtils.putString("companyName_usr", userInfo.getCompanyName());


                                // muchFlg "1" posts a sticky ShowMuchGroup(true). Sticky events
                                // stay available to subscribers that register after this activity
                                // has moved on.
                                if (TextUtils.equals("1", userInfo.getMuchFlg())) {
                                    EventBus.getDefault().postSticky(new ShowMuchGroup(true));
                                } else {
                                    EventBus.getDefault().postSticky(new ShowMuchGroup(false));
                                }
                                //进入主页面
                                btn_skip.setVisibility(View.VISIBLE);
                                // Lets the skip button go straight to HomeActivity instead of a
                                // login page.
                                isLoginSuccess = true;
                                it = new Intent(mContext, HomeActivity.class);
                                toNextActivity();

                            } else if ("1".equalsIgnoreCase(resCode)) {//1 登录失败
                                // resCode "1": the local login is cleared and the server message
                                // is shown before falling back to a login page.
                                LoginDataProcessUtil.exitLogin();
                                showToast(resMsg);
                                btn_skip.setVisibility(View.VISIBLE);
                                isLoginSuccess = false;
                                //进入登录页面
                                if (SPUtils.getBoolean("is_zw_on", false)) {
                                    it = new Intent(mContext, ZWLoginActivity.class);
                                } else {
                                    it = new Intent(mContext, LoginActivity.class);
                                }
                                toNextActivity();
                            } else if ("3".equalsIgnoreCase(resCode) || "4".equalsIgnoreCase(resCode)) {
                                // 3 或 4 跳转绑定界面
                                //清空本地的登录数据
                                SPUtils.remove("accessKey");
                                // For resCode 3 or 4, the stored credentials are removed before
                                // handing over to UnBindActivity.
                                SPUtils.remove("username");
                                SPUtils.remove("pwd");
                                // This branch opens UnBindActivity and finishes at once, with no
                                // countdown; `it` is not set.
                                UnBindActivity.enterIntoIntent(mContext, resCode, uname, pwd, "", "first");
                                finish();
                            } else {
                                // Any other resCode falls back to a login page without clearing
                                // the saved login.
                                btn_skip.setVisibility(View.VISIBLE);
                                isLoginSuccess = false;
                                //进入登录页面
                                if (SPUtils.getBoolean("is_zw_on", false)) {
                                    it = new Intent(mContext, ZWLoginActivity.class);
                                } else {
                                    it = new Intent(mContext, LoginActivity.class);
                                }
                                toNextActivity();
                            }
                        } else {
                            // A response that parses to null is treated as a failed login: the
                            // local login is cleared.
                            LoginDataProcessUtil.exitLogin();
                            showToast("登陆失败，请重新登陆");
                            btn_skip.setVisibility(View.VISIBLE);
                            isLoginSuccess = false;
                            //进入登录页面
                            if (SPUtils.getBoolean("is_zw_on", false)) {
                                it = new Intent(mContext, ZWLoginActivity.class);
                            } else {
                                it = new Intent(mContext, LoginActivity.class);
                            }
                            toNextActivity();
                        }
                    } else {
                        // Empty or non-JSON responses also clear the local login before falling
                        // back.
                        LoginDataProcessUtil.exitLogin();
                        showToast("登陆失败，请重新登陆");
                        btn_skip.setVisibility(View.VISIBLE);
                        isLoginSuccess = false;
                        //进入登录页面
                        if (SPUtils.getBoolean("is_zw_on", false)) {
                            it = new Intent(mContext, ZWLoginActivity.class);
                        } else {
                            it = new Intent(mContext, LoginActivity.class);
                        }
                        toNextActivity();
                    }
                }
            });
        } else {
            // Reached when no device ID could be read: no request is made, and the login page
            // follows.
            showToast("读取设备失败");
            btn_skip.setVisibility(View.VISIBLE);
            isLoginSuccess = false;
            //进入登录页面
            if (SPUtils.getBoolean("is_zw_on", false)) {
                it = new Intent(mContext, ZWLoginActivity.class);
            } else {
                it = new Intent(mContext, LoginActivity.class);
            }
            toNextActivity();
        }


    }


    /**
     * 获取更新
     */
    private void getUpdateData() {
        // Sends the platform and current app version number. The server decides from these whether
        // an update is offered.
        OkHttpUtils.post().url(Constants.app_upgrade)
                .addParams("os", "android")
                .addParams("ver", String.valueOf(RxDeviceUtils.getAppVersionNo(this)))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e(e.getMessage());
                showToast(e.getMessage());
                doInitImg();
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.w(response);
                // Every path that does not show an update dialog continues to doInitImg.
                if (!TextUtils.isEmpty(response) && BaseActivity.isGoodJson(response)) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    String resCode = jsonObject.getString("resCode");
                    // resCode "0" with an "obj" is the only shape that can lead to an update
                    // dialog.
                    if (TextUtils.equals(resCode, "0")) {
                        // A success response without "obj" is treated as no update.
                        if (jsonObject.containsKey("obj")) {
                            JSONObject jsonObject1 = jsonObject.getJSONObject("obj");
                            String updateContent = jsonObject1.getString("updateContent");
                            String downloadUrl = jsonObject1.getString("downloadUrl");//更新APP下载地址
                            String downloadPatchUrl = jsonObject1.getString("downloadPatchUrl");//更新补丁地址

                            //不为空进入更新设定：当前apk版本不是最新版本
                            if (!TextUtils.isEmpty(downloadUrl)) {
                                // getIntValue yields 0 when updateForce is absent, so only an
                                // explicit 1 forces the update.
                                int updateForce = jsonObject1.getIntValue("updateForce");//1强制更新
                                // Skips the dialog if the activity is closing. Startup then does
                                // not continue from this response.
                                if (!InitActivity.this.isFinishing()) {
                                    // The forced dialog has no path back to doInitImg. The
                                    // optional dialog continues when its "暂不更新" button is tapped.
                                    if (updateForce == 1) {
                                        showUpdateForceDialog(updateContent, downloadUrl);
                                    } else {
                                        showUpdateUnForceDialog(updateContent, downloadUrl);
                                    }
                                }

                            } else {
                                // An empty downloadUrl means the installed version is current, so
                                // startup goes on to the splash image.
                                doInitImg();
                            }

                        } else {
                            doInitImg();
                        }
                    } else {
                        doInitImg();
                    }

                } else {
                    doInitImg();
                }

            }
        });

    }

    /**
     * Continues startup after the update step: online it fetches the server splash image; offline
     * it stops with a dialog.
     */
    private void doInitImg() {


        //检测是否有网络
        if (RxNetUtils.isAvailable(mContext)) {
            // All later steps, up to login, hang off this request's callbacks.
            getBackGroundAdsImgs();
        } else {
            //请打开网络
            if (!mContext.isFinishing()) {
                // Offline, it shows the last saved splash image. An empty or uncached URL falls
                // back to the wel error drawable.
                Glide.with(mContext).load(mSpInitImgUrl).
                        placeholder(getResources().getDrawable(R.mipmap.wel)).
                        error(getResources().getDrawable(R.mipmap.wel)).
                        diskCacheStrategy(DiskCacheStrategy.ALL).
                        crossFade().
                        into(mSplashImg);
                // The offline dialog has a single exit button, so startup does not continue until
                // the app is started again with a network.
                new AlertDialog.Builder(mContext)
                        .setTitle("网络无连接").setMessage("请确认网络已打开再进入")
                        .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Exits through the application object instead of finishing just
                                // this activity.
                                MyApp.getInstance().exit();
                            }
                        }).show();
            }
        }

    }

    /**
     * 非强制更新
     *
     */
    private void showUpdateUnForceDialog(final String updateContent, final String downloadUrl) {
        // Builds the optional-update dialog with ForceUpdateDialog and turns its exit button into
        // "skip for now".
        mUnFDialog = new ForceUpdateDialog(this);

        // The download URL is relative to Constants.imgbase. The APK is saved under external
        // storage in /checkupdatelib, and the size shown is fixed at 37.1.
        mUnFDialog.setAppSize(37.1f)
                .setDownloadUrl(Constants.imgbase + downloadUrl)
                .setTitle(getResources().getString(R.string.update_title))
                .setUpdateDesc(updateContent)
                .setFileName("yonglverp.apk")
                .setFilePath(Environment.getExternalStorageDirectory().getPath() + "/checkupdatelib")
                .show();

        // The dialog's exitApp button is found after show(), then relabelled and given new
        // behaviour.
        Button btn = (Button) mUnFDialog.findViewById(R.id.exitApp);
        btn.setText("暂不更新");
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUnFDialog.dismiss();
                // Dismisses the dialog and resumes startup at the splash image step.
                doInitImg();
            }
        });
    }

    /**
     * 强制更新
     *
     * @param updateContent
     * @param downloadUrl
     */
    private void showUpdateForceDialog(String updateContent, String downloadUrl) {

        // Builds the forced-update dialog with the same download settings but a hard-coded title.
        // No handler is added to continue startup from here.
        mForceUpdateDialog = new ForceUpdateDialog(this);
        LogUtils.w(Environment.getExternalStorageDirectory().getPath());
        LogUtils.w(Constants.imgbase + downloadUrl);
        // The full URL is Constants.imgbase + downloadUrl, matching the optional dialog.
        mForceUpdateDialog.setAppSize(37.1f)
                .setDownloadUrl(Constants.imgbase + downloadUrl)
                .setTitle("App更新")
                .setUpdateDesc(updateContent)
                .setFileName("yonglverp.apk")
                .setFilePath(Environment.getExternalStorageDirectory().getPath() + "/checkupdatelib")
                .show();
    }

    /**
     * Handles the storage permission the update dialogs ask for before downloading. A grant
     * restarts the matching download.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first permission in the result is checked, and it must be
        // WRITE_EXTERNAL_STORAGE and granted. Any other result, including codes from doPermission,
        // shows the storage toast.
        if (permissions.length > 0 && grantResults.length > 0
                && permissions[0].equals("android.permission.WRITE_EXTERNAL_STORAGE")
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            //授权成功
            if (requestCode == 0) {
                // Request code 0 restarts only the optional-update download.
                if (mUnFDialog != null) {
                    mUnFDialog.download();
                }
            }
            // Request code 1 restarts the forced download and also the optional one when that
            // dialog exists.
            if (requestCode == 1) {
                // Each download is guarded by a null check, since only the dialog that was built
                // exists.
                if (mForceUpdateDialog != null) {
                    mForceUpdateDialog.download();
                }

                if (mUnFDialog != null) {
                    mUnFDialog.download();
                }
            }
        } else {
            //不授权
            Toast.makeText(this, "请开启读写sd卡权限,不然无法正常工作", Toast.LENGTH_SHORT).show();
        }
    }
}
