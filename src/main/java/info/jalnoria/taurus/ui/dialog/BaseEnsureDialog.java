/*
 * Wraps an Android Dialog whose style, layout, gravity and full-width, content-height window are
 * fixed in the constructor. Subclasses supply the layout id, the outside-touch rule and their view
 * binding through overridable hooks, and show and dismiss delegate to the wrapped dialog.
 */
package info.jalnoria.taurus.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import info.jalnoria.taurus.R;

/**
 * 自定义对话框基类
 */
public abstract class BaseEnsureDialog {
    protected Context mContext; //上下文环境
    protected Dialog mDialog; //弹出对话框
    private int mMargin = 0; //margin, 默认为0

    /**
     * getLayoutId, isTouchCancle and initView run here, before subclass field initializers. A
     * subclass field assigned in initView must therefore have no initializer, or that initializer
     * would overwrite it.
     */
    public BaseEnsureDialog(Context mContext, int gravity) {
        this.mContext = mContext;
        mDialog = new Dialog(mContext, R.style.dialog);
        mDialog.setCanceledOnTouchOutside(isTouchCancle()); //外部是否可以取消
        mDialog.setContentView(getLayoutId());
        Window window = mDialog.getWindow();
        window.setGravity(gravity);
        // Copies the current window attributes so that only the width and height change.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(window.getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        initView();
    }

    public int getMarginLeftRight() {
        return mMargin;
    }


    /**
     * 获取DailogView的布局id
     */
    public abstract int getLayoutId();

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * 外部点击是否取消
     */
    protected boolean isTouchCancle() {
        return false;
    }

    protected void initView() {

    }

}
