/*
 * Static helpers that build and show centered DialogPlus popups from layout resources, each with
 * scale in and out animations, a transparent content background and cancel turned off. Two methods
 * use the same punch tip layout and write the given status and time into it. The first closes
 * itself from the bottom area. The second also picks a tip line from the status and hands all
 * clicks to the caller's listener. The third shows the contacts tip layout with no text to fill,
 * and every call makes a new dialog with no state kept between calls.
 */
package info.jalnoria.taurus.widget.mydialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import info.jalnoria.taurus.R;

public class PunchTipDialog {


    /**
     * Throws on any call, including one made through reflection, so no instance can exist; every
     * method here is static.
     */
    private PunchTipDialog() {
        throw new UnsupportedOperationException("无法实例化");
    }

    public static void showDialog(Activity activity,String status,String time) {
        DialogPlus dialog = DialogPlus.newDialog(activity)
                .setContentHolder(new ViewHolder(R.layout.content_punchtip_dialog))
                .setGravity(Gravity.CENTER)
                .setInAnimation(R.anim.scale_dialog_in_anim)
                .setOutAnimation(R.anim.scale_dialog_out_anim)
                .setContentBackgroundResource(android.R.color.transparent)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                         // Since cancel is off, tapping the view with id ll_bottom is the only way
                         // this listener closes the dialog; other ids are ignored.
                         switch (view.getId()){
                             case R.id.ll_bottom:
                                 dialog.dismiss();
                                 break;
                         }
                    }
                })
                .setExpanded(false)
                .setCancelable(false)
                .create();
        // The holder view is taken from the created dialog, so the texts are filled after create()
        // and before show() makes the dialog visible.
        View holderView = dialog.getHolderView();
        TextView tv_status=  holderView.findViewById(R.id.tv_status);
        TextView tv_time=  holderView.findViewById(R.id.tv_time);
        tv_status.setText(status);
        tv_time.setText(time);
        dialog.show();
    }

    /**
     * Nothing here dismisses the dialog and cancel is off, so the passed listener has to call
     * dismiss() itself, for example on the ll_bottom click.
     */
    public static void  showDialogListen(Activity activity,String status,String time,OnClickListener listener) {
        DialogPlus dialog = DialogPlus.newDialog(activity)
                .setContentHolder(new ViewHolder(R.layout.content_punchtip_dialog))
                .setGravity(Gravity.CENTER)
                .setInAnimation(R.anim.scale_dialog_in_anim)
                .setOutAnimation(R.anim.scale_dialog_out_anim)
                .setContentBackgroundResource(android.R.color.transparent)
                .setOnClickListener(listener)
                .setExpanded(false)
                .setCancelable(false)
                .create();
        View holderView = dialog.getHolderView();
        TextView tv_status=  holderView.findViewById(R.id.tv_status);
        TextView tv_time=  holderView.findViewById(R.id.tv_time);
        TextView tv_tips=  holderView.findViewById(R.id.tv_tips);
        tv_status.setText(status);
        tv_time.setText(time);
        // TextUtils.equals also accepts null, so a null status or any text other than exactly 上班
        // gets the second tip.
        if (TextUtils.equals("上班",status)){
            tv_tips.setText("打起精神开始工作");
        }else {
            tv_tips.setText("为今天的努力点个赞！");
        }
        dialog.show();
    }

    public static void  showContactsTipsDialog(Activity activity) {
        DialogPlus dialog = DialogPlus.newDialog(activity)
                .setContentHolder(new ViewHolder(R.layout.contacts_tips_dialog))
                .setGravity(Gravity.CENTER)
                .setInAnimation(R.anim.scale_dialog_in_anim)
                .setOutAnimation(R.anim.scale_dialog_out_anim)
                .setContentBackgroundResource(android.R.color.transparent)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        // Both the close view and ll_bottom dismiss; any other id is ignored.
                        switch (view.getId()){
                            case R.id.close:
                                dialog.dismiss();
                                break;

                            case R.id.ll_bottom:
                                dialog.dismiss();
                                break;
                        }
                    }
                })
                .setExpanded(false)
                .setCancelable(false)
                .create();
        dialog.show();
    }

}
