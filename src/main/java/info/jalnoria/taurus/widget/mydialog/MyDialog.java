/*
 * A shared helper for standard alert dialogs, reached through getDefault. showDialog builds a
 * two-button dialog and reports the user's choice as doWork(true) for confirm or doWork(false) for
 * cancel. showConfirmDialog has only the positive button. A null title or button text is replaced
 * with a built-in default. flag is passed to setCancelable, and a window animation style is set
 * before the dialog is shown.
 */
package info.jalnoria.taurus.widget.mydialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import info.jalnoria.taurus.R;

public class MyDialog {
    private static MyDialog myDialog;
    private String title;
    private String msg;
    private String cancel;
    private String confirm;
    private static ClickListener mOnclickListener;

    public void setmOnclickListener(ClickListener listener){
        MyDialog.mOnclickListener = listener;
    }
    /**
     * The instance is created on the first call, and the same one is returned afterwards.
     */
    public static MyDialog getDefault(){
        if(myDialog==null){
            myDialog = new MyDialog();
        }
        return myDialog;
    }



    public void showDialog(Context context,String title , String msg , String cancel , String confirm, boolean flag,  ClickListener listener){
        if(title==null){
            title = "提示";
        }
        if(confirm==null){
            confirm ="确定";
        }
        if(cancel==null){
            cancel = "取消";
        }
        // A new AlertDialog is built on every call, so calling this twice shows two stacked
        // dialogs.
        AlertDialog mDialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(flag)
                .setPositiveButton(confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.doWork(true);
                    }
                })
                .setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.doWork(false);
                    }
                }).create();
        // If this throws a NullPointerException, the stack trace is printed and the dialog is
        // still shown, without the animation style.
        try {
            mDialog.getWindow().setWindowAnimations(R.style.CustomDialogStyle);
        }catch (NullPointerException e){
            e.printStackTrace();
        }
        mDialog.show();
    }

    /**
     * There is no negative button. With flag false, back and outside touches cannot cancel, so the
     * only way to close the dialog is confirm, which calls doWork(true).
     */
    public void showConfirmDialog(Context context,String title , String msg , String cancel , String confirm, boolean flag,  ClickListener listener){
        if(title==null){
            title = "提示：";
        }
        if(confirm==null){
            confirm ="去设置";
        }
        AlertDialog mDialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(flag)
                .setPositiveButton(confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.doWork(true);
                    }
                }).create();
        try {
            mDialog.getWindow().setWindowAnimations(R.style.CustomDialogStyle);
        }catch (NullPointerException e){
            e.printStackTrace();
        }
        mDialog.show();
    }

    //点击事件监听
    public interface ClickListener {
        void doWork(boolean res);
    }

}
