/*
 * Base for dialogs that wrap a plain Dialog instead of extending one. The constructor creates the
 * Dialog with the app's dialog style. It asks the subclass for its layout and its touch-cancel
 * choice, puts the window at the given gravity with full width and content height, and then calls
 * initView. These hooks run inside the super constructor, so overrides must not depend on a
 * subclass's own field initializers, because those run afterwards.
 */
package info.jalnoria.taurus.widget.mydialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import info.jalnoria.taurus.R;

public abstract class BaseEnsureDialog {

    protected Dialog mDialog;
    protected Context mContext;

    private int mMargin = 0;

    /**
     * @param context    上下文
     * @param gravity    窗口重心
     */
    public BaseEnsureDialog(Context context, int gravity) {
        this.mContext = context;
        mDialog = new Dialog(context, R.style.dialog);
        mDialog.setCanceledOnTouchOutside(isTouchCancle());
        mDialog.setContentView(getLayoutId());
        Window window = mDialog.getWindow();
        window.setGravity(gravity);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // The current window attributes are copied first, so only the gravity, width and height
        // change.
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // This runs last, after setContentView, so subclasses can find their views in mDialog.
        initView();
    }

    /**
     * 获得布局
     */
    public abstract int getLayoutId();

    /**
     * 是否点击外部取消
     */
    public boolean isTouchCancle() {
        // By default a touch outside the dialog does not close it; subclasses can override this.
        return false;
    }

    /**
     * 获得起始左右边距
     */
    public int getMarginLeftRight(){
        return mMargin;
    }

    /**
     * 获得重心
     */
    public int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * 初始化视图
     */
    protected void initView() {

    }

    /**
     * 展示
     */
    public void show() {
        mDialog.show();
    }

    /**
     * 销毁
     */
    public void dismiss() {
        mDialog.dismiss();
    }

}
