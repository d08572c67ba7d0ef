package info.jalnoria.taurus.widget;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 设置字符串中特定字符的特定属性，如大小，颜色,删除线，超链接等<br>
 * 将此类声明为单例模式
 */
public class VariedTextString {

    /*TextView中需要显示的字符*/
    private static SpannableStringBuilder spannable;
    /**
     * All users share one static builder. Each getInstance call replaces the text and drops every
     * span set on the previous text.
     */
    private static VariedTextString instance;

    private final String TAG = "VariedTextString";

    /**
     * When built directly before any getInstance call, spannable is null and only this log hints
     * at it. Every later method would then throw NullPointerException.
     */
    public VariedTextString() {
        if (spannable == null) {
            Log.i(TAG, "-------请初始化!-------");
        }
    }

    /**
     * 获取需要设置的字符
     *
     * @param content 需要设置的字符
     */
    public static VariedTextString getInstance(String content) {

        // Assigned before the singleton check, so the text is reset even when the existing
        // instance is reused.
        spannable = new SpannableStringBuilder(content);

        if (instance == null) {
            instance = new VariedTextString();
        }
        return instance;
    }

    /**
     * 设置字符显示
     */
    public void setText(TextView tv) {
        // The movement method is needed so that URLSpan and Clickable spans react to taps.
        tv.setText(spannable);
        //设置超链接的跳转形式
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 获取当前的文字
     */
    public String getText() {
        // This gives only the plain characters, with no spans.
        return String.valueOf(spannable);
    }

    /**
     * 获取特定字符所在String中的位置
     *
     * @param keyWord 需要设置的关键字符
     */
    private Matcher getLocation(String keyWord) {
        // The keyword is matched as literal text, so characters such as "." or "(" match themselves.
        // An empty keyword matches at every position and gives zero-length spans.
        Pattern pattern = Pattern.compile(Pattern.quote(keyWord));
        return pattern.matcher(spannable);
    }

    /**
     * 防止设置的脚标不在String区间内出现的越界问题
     *
     * @param start 起始脚标
     * @param end   结束脚标
     */
    private boolean isPrevention(int start, int end) {
        // Each index is checked against 0..length on its own, but start <= end is not checked. A
        // reversed range passes here and then makes setSpan or substring throw.
        if (start < 0 || start > spannable.length()) {
            showLog();
            return false;
        } else if (end < 0 || end > spannable.length()) {
            showLog();
            return false;
        } else {
            return true;
        }
    }

    /**
     * 控制台打印日志-代表当前的脚标越界
     */
    private void showLog() {
        Log.i(TAG, "-------脚标越界！-------");
    }

    /**
     * 在指定位置添加指定文字
     *
     * @param start 需要插入的位置
     * @param str   需要插入的文字
     */
    public void setInsert(int start, String str) {
        // start may equal length, which appends str at the end.
        if (start < 0 || start > spannable.length()) {
            showLog();
        } else {
            // Insert changes the builder in place. Spans after the insertion point move along with
            // their text.
            spannable = spannable.insert(start, str);
        }
    }

    /**
     * 按脚标区间，截取字符串中的一部分作为当前的文字
     *
     * @param start 起始脚标
     * @param end   终止脚标
     */
    public void setIntercept(int start, int end) {
        if (isPrevention(start, end)) {
            // The cut goes through a plain String, so all spans set so far are lost.
            String str = getText().substring(start, end);
            spannable = new SpannableStringBuilder(str);
        }
    }

    /**
     * 改变字符中的指定字符的颜色
     *
     * @param color    要改变的颜色
     * @param keyWords 关键字的数组
     */
    public void setTextColor(int color, String[] keyWords) {

        // Each keyword is matched on its own pass, so text matched by two keywords gets two colour
        // spans.
        for (int i = 0; i < keyWords.length; i++) {
            Pattern pattern = Pattern.compile(keyWords[i]);
            Matcher matcher = pattern.matcher(spannable);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                // EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge of the match from
                // taking the colour.
                spannable.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * 改变字符中的指定字符的颜色
     *
     * @param color   要改变的颜色
     * @param keyWord 关键字
     */
    public void setTextColor(int color, String keyWord) {
        Matcher matcher = getLocation(keyWord);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            spannable.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 设置指定区间的字符颜色
     *
     * @param start 起始脚标
     * @param end   终止脚标
     * @param color 要改变的颜色
     */
    public void setTextColor(int color, int start, int end) {
        if (isPrevention(start, end)) {
            spannable.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 改变某些字符大小
     *
     * @param multiple   字符大小相对于原本字符串大小的倍数
     * @param specialKey 需要改变大小的关键字符
     */
    public void setZoomTypeface(float multiple, String specialKey) {
        // A float argument selects this relative-size overload. For example, 1.5f gives one and a
        // half times the size.
        Matcher matcher = getLocation(specialKey);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            spannable.setSpan(new RelativeSizeSpan(multiple), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 改变某些名称大小
     *
     * @param multiple 字符大小相对于原本字符串大小的倍数
     * @param start    指定字符起始位置
     * @param end      指定字符结束位置
     */
    public void setZoomTypeface(float multiple, int start, int end) {
        if (isPrevention(start, end)) {
            spannable.setSpan(new RelativeSizeSpan(multiple), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 改变某些名称大小
     *
     * @param multiple   字符大小
     * @param specialKey 需要改变大小的关键字符
     */
    public void setZoomTypeface(int multiple, String specialKey) {
        // An int argument selects the absolute-size overload, in pixels. Passing 2 instead of 2f
        // gives 2 px text, not double size.
        Matcher matcher = getLocation(specialKey);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            spannable.setSpan(new AbsoluteSizeSpan(multiple), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 从指定区间改变某些名称大小
     *
     * @param temp  字符大小
     * @param start 指定字符起始位置
     * @param end   指定字符结束位置
     */
    public void setZoomTypeface(int temp, int start, int end) {
        if (isPrevention(start, end)) {
            spannable.setSpan(new AbsoluteSizeSpan(temp), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 通过关键字，在特定字符上面添加删除线
     *
     * @param specialKey 关键字
     */
    public void setStrikeSpan(String specialKey) {
        Matcher matcher = getLocation(specialKey);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            spannable.setSpan(new StrikethroughSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * @param start 指定字符起始位置
     * @param end   指定字符结束位置
     */
    public void setStrikeSpan(int start, int end) {
        if (isPrevention(start, end)) {
            spannable.setSpan(new StrikethroughSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 设置超链接
     *
     * @param specialKey 关键字
     * @param url        网址
     */
    public void setHttp(String specialKey, String url) {
        Matcher matcher = getLocation(specialKey);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            spannable.setSpan(new URLSpan(url), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 设置超链接
     *
     * @param url   网址
     * @param start 指定字符起始位置
     * @param end   指定字符结束位置
     */
    public void setHttp(final String url, int start, int end) {
        if (isPrevention(start, end)) {
            spannable.setSpan(new URLSpan(url), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 设置点击事件
     *
     * @param start    指定字符起始位置
     * @param end      指定字符结束位置
     * @param listener 监听事件
     */
    public void setHttp(int start, int end, View.OnClickListener listener) {
        if (isPrevention(start, end)) {
            spannable.setSpan(new Clickable(listener), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 设置点击事件
     *
     * @param specialKey 特殊文字标识
     * @param listener   监听事件
     */
    public void setHttp(String specialKey, View.OnClickListener listener) {
        Matcher matcher = getLocation(specialKey);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            spannable.setSpan(new Clickable(listener), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Passes the span's tap to the given listener. A null listener makes the tap throw.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener l) {
            mListener = l;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }
    }

    /**
     * 将特殊字符设置成特定背景色
     *
     * @param color      颜色
     * @param specialKey 特殊字符标志
     */
    public void setBackground(int color, String specialKey) {
        Matcher matcher = getLocation(specialKey);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            spannable.setSpan(new BackgroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 将特定区间的字符设置成特定背景色
     *
     * @param color 颜色
     * @param start 指定字符起始位置
     * @param end   指定字符结束位置
     */
    public void setBackground(int color, int start, int end) {
        if (isPrevention(start, end)) {
            spannable.setSpan(new BackgroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 设置字体形式
     *
     * @param style      NORMAL:正常字体；BOLD：加粗字体；
     * @param specialKey 特殊字符标识
     */
    public void setTextTypeface(int style, String specialKey) {
        Matcher matcher = getLocation(specialKey);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            spannable.setSpan(new StyleSpan(style), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 设置字体形式
     *
     * @param style NORMAL:正常字体；BOLD：加粗字体；
     * @param start 指定字符起始位置
     * @param end   指定字符结束位置
     */
    public void setTextTypeface(int style, int start, int end) {
        if (isPrevention(start, end)) {
            spannable.setSpan(new StyleSpan(style), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 设置字体下划线
     *
     * @param start 指定字符起始位置
     * @param end   指定字符结束位置
     */
    public void setUnderline(int start, int end) {
        if (isPrevention(start, end)) {
            spannable.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 设置字体下划线
     *
     * @param specialKey 特殊字符标识
     */
    public void setUnderline(String specialKey) {
        Matcher matcher = getLocation(specialKey);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            spannable.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 在指定区间添加图片
     *
     * @param span  图片
     * @param start 指定字符起始位置
     * @param end   指定字符结束位置
     */
    public void setImage(ImageSpan span, int start, int end) {
        if (isPrevention(start, end)) {
            spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 通过关键字在某个位置添加图片
     *
     * @param span       图片
     * @param specialKey 特殊关键词
     */
    public void setImage(ImageSpan span, String specialKey) {
        Matcher matcher = getLocation(specialKey);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            // The same span object is passed on every match. Setting an already attached span only
            // moves its range, so only the last match keeps the image.
            spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
