/*
 * Shared helper that shows two permission dialogs for the permission library's request flow. One
 * explains a previously denied request and continues or cancels it through the Rationale. The
 * other sends the user to the app's system settings page after a permanent denial. Both methods
 * fall back when the context is not an Activity that is still running.
 */
package info.jalnoria.taurus.widget.mydialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import com.yanzhenjie.permission.Rationale;

/**
 * 权限提示框：说明为什么要权限（继续申请/取消），或在权限被永久拒绝时引导去系统设置打开
 */
public class PermissionTipsDialog {

    /**
     * A lazily created single instance that holds no state.
     */
    private static PermissionTipsDialog instance;

    public static synchronized PermissionTipsDialog getDefault() {
        if (instance == null) {
            instance = new PermissionTipsDialog();
        }
        return instance;
    }

    private PermissionTipsDialog() {
    }

    /**
     * A dialog needs an Activity that is not finishing; other contexts cannot host one.
     */
    private static boolean canShow(Context context) {
        return context instanceof Activity && !((Activity) context).isFinishing();
    }

    /** 用户拒绝过一次后再申请时：说明原因，"继续"再次申请，"取消"放弃 */
    public void showRationalePermission(final Rationale rationale, Context context) {
        // Without a host Activity the request proceeds as if the user had tapped continue.
        if (!canShow(context)) {
            rationale.resume();
            return;
        }
        // The dialog is not cancelable, so back and outside taps are ignored and the request is
        // settled by one of the two buttons.
        new AlertDialog.Builder(context)
                .setTitle("权限申请")
                .setMessage("您已拒绝过我们申请的权限，没有这些权限将无法使用该功能，请允许授权。")
                .setCancelable(false)
                .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        rationale.resume();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        rationale.cancel();
                    }
                })
                .show();
    }

    /** 权限被拒绝且不再询问时：提示去设置里手动打开 */
    public void showNeverAskPermission(final Context context) {
        if (!canShow(context)) {
            // A null context shows nothing; any other context that cannot host a dialog gets a
            // short toast instead.
            if (context != null) {
                Toast.makeText(context.getApplicationContext(), "缺少必要权限，请在设置中打开", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("权限申请")
                .setMessage("缺少必要的权限，该功能无法使用。请到\"设置-应用-权限\"中打开所需权限。")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens this app's details page in system settings, where permissions can
                        // be granted.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.getPackageName(), null));
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
