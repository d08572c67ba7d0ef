/*
 * Shows a to-do notice whose text embeds a number string from the caller, styled with colour, size
 * and bold spans. The dialog is constructed with a theme value that goes to the base class.
 * initView looks up the content and close views, and the close view dismisses mDialog directly.
 * setmContent then builds the styled text, and isshowing reports whether mDialog is visible.
 */
package info.jalnoria.taurus.ui.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.utils.DateUtils;

import java.util.Date;

/**
 * 待办消息通知
 */
public class TodoNoticeDialog extends BaseEnsureDialog {

    private TextView mContent,mClose;
    public TodoNoticeDialog(Context context,int theme) {
        super(context,theme);
    }

    @Override
    protected void initView() {
        super.initView();
        mContent = mDialog.findViewById(R.id.dialog_todo_notice_content);
        mClose = mDialog.findViewById(R.id.dialog_todo_close);
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }
    /**
     * Does nothing until initView has set mContent. number must be non-null, because its length
     * sets the span ends.
     */
    public void setmContent(String number) {
        if (mContent != null) {
            String week = DateUtils.getWeek(new Date());
            String content = String.format(mContext.getResources().getString(R.string.todo_notice_add),number);
            int start = content.indexOf(number);
            if (TextUtils.equals("3",week)) {
                content = String.format(mContext.getResources().getString(R.string.todo_notice_add),number);
            } else if (TextUtils.equals("5",week)){
                content = String.format(mContext.getResources().getString(R.string.todo_notice_count),number);
            }
            SpannableString spannableString = new SpannableString(content);
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.red)), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.red)), 10, number.length()+13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(18, true);
            // For number "12" found at index 20, the 18dp size span and the bold span cover
            // characters 20 and 21, just the digits.
            spannableString.setSpan(sizeSpan, start, start + number.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(styleSpan,start,start+number.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mContent.setText(spannableString);
        }
    }
    public boolean isshowing() {
        return mDialog.isShowing();
    }

    @Override
    protected boolean isTouchCancle() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_todo_notice;
    }
}
