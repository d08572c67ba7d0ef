/*
 * Shows one training's details from a JSON extra, lets the user open its exam, and gathers a
 * device location to hand to the sign-in screen. initView requests location and phone permissions;
 * once they are granted, startLocation runs the Baidu location client, whose listener posts
 * results to mHandler, which fills mTv_address and addressTag on the main thread while the
 * listener itself writes latitude and longitude. Clicking sign-in forwards those four values plus
 * the training id to TrainingSignActivity, and an EventBus event switches the button to the signed
 * state. onDestroy stops the client, unregisters from the bus and clears pending handler messages.
 */
package info.jalnoria.taurus.ui.activity.study;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxLocationUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.app.MyApp;
import info.jalnoria.taurus.config.PermissionsConfig;
import info.jalnoria.taurus.entity.study.TrainingDetailEntity;
import info.jalnoria.taurus.event.Event_Refresh_TrainingSign;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.widget.mydialog.MyDialog;
import info.jalnoria.taurus.widget.mydialog.PermissionTipsDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrainingDetailActivity extends SwipeBackBaseActivity {

    private TrainingDetailActivity act;


    @BindView(R.id.include_head_title)
    TextView mTitle;
    @BindView(R.id.include_head_right)
    TextView mRight;

    @BindView(R.id.training_detail_name)
    TextView mName;
    @BindView(R.id.training_detail_type)
    TextView mType;
    @BindView(R.id.training_detail_location)
    TextView mLocation;
    @BindView(R.id.training_detail_time)
    TextView mTime;
    @BindView(R.id.training_detail_description)
    TextView mDescription;
    @BindView(R.id.training_detail_wenjuan)
    ImageView mWenjuan;
    @BindView(R.id.train_to_exam)
    TextView mToExam;
    @BindView(R.id.training_detail_sign)
    TextView mySign;
    @BindView(R.id.training_detail_sign_click)
    LinearLayout mySignLayout;

    private LocationClient mLocClient;
    private MyLocationListenner mLocListener;

    /**
     * These stay 0.0 until a location callback with a non-null location arrives; the listener
     * writes them even when that fix is then treated as failed.
     */
    private double latitude = 0.00;
    private double longitude = 0.00;
    /**
     * Display address built by mHandler case 1, or the failure text from case 0; it stays empty
     * until the first location callback is handled.
     */
    private String mTv_address = "";
    /**
     * The place name alone (first POI name or location description), sent to the sign screen as
     * wsignHouse.
     */
    private String addressTag = "";


    private TrainingDetailEntity trainingDetailEntity;

    private String mId = "";

    private String mExamId = "";
    private int isExam = -1;//0不可用 1可用

    @Override
    protected void initData() {

        // The detail arrives as a JSON string under the "trainingdetail" key; with no extra or a
        // null parse, every field keeps its default and no text is set.
        String stringExtra = getIntent().getStringExtra("trainingdetail");
        if (!TextUtils.isEmpty(stringExtra)) {
            trainingDetailEntity = JSON.parseObject(stringExtra, TrainingDetailEntity.class);
            if (trainingDetailEntity != null) {
                mId = trainingDetailEntity.getId();
                mName.setText(trainingDetailEntity.getTitle());
                mType.setText(trainingDetailEntity.getType());
                mLocation.setText(trainingDetailEntity.getSite());

                // A null exam id becomes empty, so the extra later passed to StudyExamActivity is
                // never null.
                mExamId = TextUtils.isEmpty(trainingDetailEntity.getExamId()) ? "" : trainingDetailEntity.getExamId();
                isExam = trainingDetailEntity.getIsExam();
                if (TextUtils.isEmpty(mExamId)) {
                    mToExam.setVisibility(View.GONE);
                } else {
                    mToExam.setVisibility(View.VISIBLE);
                    // Any isExam value other than 0 or 1 leaves the button's enabled state as the
                    // layout set it.
                    if (isExam == 0) {
                        mToExam.setEnabled(false);
                    } else if (isExam == 1) {
                        mToExam.setEnabled(true);
                    }


                }

                String time = "";
                // Only the first 16 characters of each timestamp are kept, so a 19-character value
                // ending in seconds loses its last three; the two parts are then joined with "~".
                String startTime = trainingDetailEntity.getStartDate().substring(0, 16);
                String endTime = trainingDetailEntity.getEndDate().substring(0, 16);
                if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                    time = startTime + "~" + endTime;
                    mTime.setText(time);
                }

                mDescription.setText(trainingDetailEntity.getContent());
                // The sign button's text doubles as its state: onClickView compares it with these
                // exact strings to decide what a click does. Any isSign value other than 0 or 1
                // leaves the layout's default text.
                int isSign = trainingDetailEntity.getIsSign();
                if (isSign == 0) {
                    mySign.setText("签到");
                    mySignLayout.setBackgroundResource(R.mipmap.training_sign_bg);
                } else if (isSign == 1) {
                    mySign.setText("已签到");
                    mySignLayout.setBackgroundResource(R.mipmap.training_signed_bg);
                }

            }
        }

    }

    @Override
    protected void initListen() {

    }


    @Override
    protected void initView() {

        act = this;
        mTitle.setText("培训详情");
        mRight.setVisibility(View.GONE);
        // Request code 100 is the only code either callback acts on, and location is started only
        // from onSucceed.
        AndPermission.with(this)
                .requestCode(100)
                .permission(
                        PermissionsConfig.LOCATION,
                        PermissionsConfig.PHONE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        PermissionTipsDialog.getDefault().showRationalePermission(rationale, act);
                    }
                })
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantedPermissions) {
                        // The granted list is checked again with hasPermission before location
                        // starts; if that check fails, the never-ask dialog is shown instead.
                        if (AndPermission.hasPermission(act, grantedPermissions)) {
                            if (requestCode == 100) {
                                startLocation();
                            }
                        } else {
                            PermissionTipsDialog.getDefault().showNeverAskPermission(act);
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                        // Permanently denied permissions get the settings dialog; an ordinary
                        // denial only shows a toast saying that sign-in cannot be used.
                        if (AndPermission.hasAlwaysDeniedPermission(act, deniedPermissions)) {
                            PermissionTipsDialog.getDefault().showNeverAskPermission(act);
                        } else {
                            if (requestCode == 100) {
                                showToast("拒绝定位、手机状态权限导致打卡功能不能使用");
                            }
                        }
                    }
                })
                .start();
        // Runs right after the permission request is started, without waiting for its result.
        checkLocationEnabled();
    }

    /**
     * 定位sdk
     */
    private void startLocation() {
        try {
            mLocClient = new LocationClient(MyApp.getInstance());
            mLocListener = new MyLocationListenner();
            mLocClient.registerLocationListener(mLocListener);
        } catch (Exception e) {
        }

        // Address and POI list are requested because the listener reads getAddrStr and getPoiList.
        // The 3500 ms scan span keeps fixes coming until the listener stops the client after the
        // first usable one.
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);  //打开gps
        option.setCoorType("bd09ll");     //设置坐标类型
        option.setScanSpan(3500);
        option.setIsNeedLocationPoiList(true);
        option.setIsNeedAddress(true);
        option.setIgnoreKillProcess(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//低功耗为Battery_Saving,高精度为Hight_Accuracy
        option.setOpenAutoNotifyMode(60000, 200, 1);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener stops the client after a successful fix, so each resume acquires the
        // location again. Before permission is granted, mLocClient is null and nothing happens.
        if (mLocClient != null && !mLocClient.isStarted()) {
            mLocClient.start();
        }
    }

    private void checkLocationEnabled() {
        // Advisory only: declining this dialog blocks neither sign-in nor location requests.
        boolean locationEnabled = RxLocationUtils.isLocationEnabled(act);
        if (!locationEnabled) {
            MyDialog.getDefault().showConfirmDialog(act, null,
                    "建议打开定位以确保精准定位！",
                    null, null, false, new MyDialog.ClickListener() {
                        @Override
                        public void doWork(boolean begin) {
                            if (begin) {
                                RxLocationUtils.openGpsSettings(act);
                            }
                        }
                    });
        }
    }


    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_training_detail_layout);
        // Paired with the unregister in onDestroy; onEventRefresh receives sign results only while
        // registered.
        EventBus.getDefault().register(this);
    }


    @OnClick({R.id.include_head_goback, R.id.train_to_exam, R.id.training_detail_sign_click, R.id.training_detail_wenjuan})
    void onClickView(View v) {
        switch (v.getId()) {

            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;

            case R.id.train_to_exam:
                Intent intent = new Intent(this, StudyExamActivity.class);
                // mExamId is non-empty here, because initData hides this button when the id is
                // empty.
                intent.putExtra("examId", mExamId);
                intent.putExtra("activitytitle", "培训考试");
                startActivity(intent);
                break;
            case R.id.training_detail_sign_click:

                //签到
                if (mySign != null && mySign.getText().toString().equals("签到")) {
                    Intent intentSign = new Intent(act, TrainingSignActivity.class);
                    Bundle signbundle = new Bundle();
                    // Sends the latest location state as it stands: empty strings and 0.0 before
                    // any callback, or the failure text after a failed fix.
                    signbundle.putString("address", mTv_address);
                    signbundle.putString("wsignHouse", addressTag);
                    signbundle.putDouble("latitude", latitude);
                    signbundle.putDouble("longitude", longitude);
                    signbundle.putString("id", mId);
                    intentSign.putExtras(signbundle);
                    startActivity(intentSign);

                } else if (mySign != null && mySign.getText().toString().equals("已签到")) {
                    showToast("已签到，请勿重复签到");
                }

                break;

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mLocClient != null) {
            mLocClient.stop();
            if (mLocListener != null) {
                mLocClient.unRegisterLocationListener(mLocListener);
            }
        }
        // Drops queued location messages so that mHandler does not update fields after the
        // activity is gone.
        mHandler.removeCallbacksAndMessages(null);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(Event_Refresh_TrainingSign msgRefreshAboutUS) {
        // Only a true flag changes the UI. The signed text it sets also makes later clicks show
        // the repeat-sign toast.
        boolean refresh = msgRefreshAboutUS.isRefresh();
        if (refresh) {


            mySign.setText("已签到");

            mySignLayout.setBackgroundResource(R.mipmap.training_signed_bg);


        }

    }


    /**
     * Created during field initialisation on the main thread, so it handles messages there. It is
     * the only writer of mTv_address and addressTag: what 0 marks a failure, and what 1 carries
     * the address bundle.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    mTv_address = "定位失败";
                    break;
                case 1:
                    Bundle bundle = msg.getData();
                    String addrStr = bundle.getString("addrStr", "");
                    String LocationDescribe = bundle.getString("LocationDescribe", "");
                    addressTag = LocationDescribe;
                    // An address longer than five characters loses its first two characters before
                    // the place name is appended; for example, a 10-character addrStr keeps its
                    // characters 2 to 9. Shorter addresses are kept whole.
                    if (addrStr.length() > 5) {
                        mTv_address = addrStr.substring(2) + LocationDescribe;
                    } else {
                        mTv_address = addrStr + LocationDescribe;
                    }
                    break;
            }
        }
    };


    public class MyLocationListenner implements BDLocationListener {


        @Override
        public void onReceiveLocation(BDLocation location) {
            // Clears any success message not yet handled, so only the newest result is applied.
            mHandler.removeMessages(1);
            if (location == null) {
                mHandler.sendEmptyMessage(0);
            } else {
                String addr;
                // The first POI's name is preferred, with the location description as the
                // fallback.
                if (location.getPoiList() != null && location.getPoiList().size() > 0)
                    addr = location.getPoiList().get(0).getName();
                else
                    addr = location.getLocationDescribe();
                // A null name, or one containing the filter string, becomes a single space rather
                // than empty.
                if (addr == null)
                    addr = " ";
                if (addr.contains("大哥送小区"))
                    addr = " ";

                latitude = location.getLatitude();
                longitude = location.getLongitude();

                // A zero latitude or a missing address counts as a failure, and the client keeps
                // running to retry on its scan interval; only a success stops it.
                if (latitude == 0 || TextUtils.isEmpty(location.getAddrStr())) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("addrStr", location.getAddrStr());
                    bundle.putString("LocationDescribe", addr);
                    Message msg = new Message();
                    msg.setData(bundle);
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                    if (mLocClient != null) {
                        mLocClient.stop();
                    }
                    LogUtils.w("workfragment重新进入监听。定位成功。。-----地址--" + location.getAddrStr() + "==" + addr);
                }
            }
        }

    }


}
