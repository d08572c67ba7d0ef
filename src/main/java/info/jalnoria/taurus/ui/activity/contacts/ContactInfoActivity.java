/*
 * Shows a colleague's detail screen and lets the user call the number in its phone field.
 * setRootView supplies the layout, initView styles the status bar and draws the avatar, and
 * onClick routes the header and action taps. Calling goes through dialPhone. It asks AndPermission
 * for the phone permission under request code 400, then confirms with MyDialog before
 * RxDeviceUtils dials. Each denial path ends in PermissionTipsDialog or an alert. The number is
 * read from mTv_phone only once permission is granted, so whatever text that view holds at that
 * moment is what gets dialled.
 */
package info.jalnoria.taurus.ui.activity.contacts;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vondear.rxtools.RxDeviceUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.config.PermissionsConfig;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.glide.GlideLoadUtils;
import info.jalnoria.taurus.utils.statusbar.MyStatusBarUtil;
import info.jalnoria.taurus.widget.mydialog.MyDialog;
import info.jalnoria.taurus.widget.mydialog.PermissionTipsDialog;

import java.util.List;

/**
 * @description: 同事详细资料
 */
public class ContactInfoActivity extends SwipeBackBaseActivity {

    @BindView(R.id.include_cinfo_title)
    TextView mTitle;
    @BindView(R.id.include_cinfo_right)
    FrameLayout mFrameRight;
    @BindView(R.id.info_avatar_img)
    ImageView mImg_avatar;
    @BindView(R.id.info_tv_name)
    TextView mTv_uname;
    @BindView(R.id.info_tv_group)
    TextView mTv_rank;
    /**
     * Source of the number dialPhone uses; its text is trimmed and read after the permission
     * grant, not at the moment of the tap.
     */
    @BindView(R.id.phone_num)
    TextView mTv_phone;
    @BindView(R.id.info_job)
    TextView mTv_job;
    @BindView(R.id.department_content)
    TextView mTv_department;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        MyStatusBarUtil.setStatusBarColor(mContext, R.color.theme_color);
        // No image source is passed; the only picture given is the default head-image resource,
        // drawn through the circle-cropping loader.
        GlideLoadUtils.getInstance().loadImgTrans2Circle(mContext, null, R.mipmap.ic_headimg, mImg_avatar);
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_contact_info);
    }

    @OnClick({R.id.include_cinfo_goback, R.id.include_cinfo_right, R.id.img_info_dial, R.id.img_info_msg, R.id.btn_sendMsg})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_cinfo_goback:
                // Closes this screen first, then runs the exit animation.
                finish();
                backOutAnimation();
                break;
            case R.id.include_cinfo_right:
                showToast("contacts");
                break;
            // Dialling always goes through the permission request below, even when the permission
            // was granted earlier.
            case R.id.img_info_dial:
                dialPhone();
                break;
            case R.id.img_info_msg:
                showToast("img_info_msg");
                break;
            case R.id.btn_sendMsg:
                showToast("btn_sendMsg");
                break;
        }
    }

    /**
     * 拨打电话
     */
    private void dialPhone() {
        // Request code 400 ties this request to its callbacks, which check the same value before
        // acting, so changing it here means changing it in both callbacks too.
        AndPermission.with(this)
                .requestCode(400)
                .permission(PermissionsConfig.PHONE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        // Called when the library decides an explanation is due; the Rationale it
                        // supplies for this request is handed to the tips dialog.
                        PermissionTipsDialog.getDefault().showRationalePermission(rationale, mContext);
                    }
                })
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantedPermissions) {
                        // The grant is checked again against the returned list; if it does not
                        // hold, the user gets the never-ask tips dialog instead of a call.
                        if (AndPermission.hasPermission(mContext, grantedPermissions)) {
                            if (requestCode == 400) {
                                // Made final so the confirm callback dials exactly the number
                                // shown in the prompt; a field holding " 1234 " gives "1234".
                                final String phone_num = mTv_phone.getText().toString().trim();
                                MyDialog.getDefault().showDialog(mContext, null, "确定要给" + phone_num + "拨打电话吗？", null, null, false, new MyDialog.ClickListener() {
                                    @Override
                                    public void doWork(boolean confirmed) {
                                        // Only a confirmed dialog dials; cancelling does nothing
                                        // further.
                                        if (confirmed) {
                                            RxDeviceUtils.dial(mContext, phone_num);
                                        }
                                    }
                                });
                            }
                        } else {
                            PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                        // Permanently denied permissions send the user to the never-ask tips; an
                        // ordinary denial for this request code shows an alert that calling will
                        // not work.
                        if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                            PermissionTipsDialog.getDefault().showNeverAskPermission(mContext);
                        } else {
                            if (requestCode == 400) {
                                showIncompleteAlertDialog(mContext, "拒绝电话权限，导致拨打电话不可使用！");
                            }
                        }
                    }
                }).start();
    }
}
