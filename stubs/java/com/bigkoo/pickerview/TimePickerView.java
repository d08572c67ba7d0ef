/* Stand-in for Android-PickerView 3.x's TimePickerView (the library is not served by the registry): a dialog of date/time
 * columns (those setType shows) within the range; "确定" gives the chosen Date to OnTimeSelectListener.
 * Appearance settings (colours, sizes, decor view) are accepted and not applied. */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder extends Options<Builder> {
        public Builder(Context context, OnTimeSelectListener listener) {
            super(context, listener);
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    /** The builder's settings; B is the concrete builder, so each setter returns it. */
    @SuppressWarnings("unchecked")
    public abstract static class Options<B extends Options<B>> {
        final Context context;
        final OnTimeSelectListener listener;
        boolean[] type = {true, true, true, true, true, true};
        String[] labels = {"年", "月", "日", "时", "分", "秒"};
        Calendar date, start, end;
        String title;
        boolean cancelable = true;

        protected Options(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public B setType(boolean[] type) { this.type = type; return (B) this; }
        public B setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return (B) this;
        }
        public B setDate(Calendar date) { this.date = date; return (B) this; }
        public B setRangDate(Calendar start, Calendar end) { this.start = start; this.end = end; return (B) this; }
        public B setTitleText(String title) { this.title = title; return (B) this; }
        public B setOutSideCancelable(boolean cancelable) { this.cancelable = cancelable; return (B) this; }
        /**
         * This setter and the ones below (centre label, divider colour, content size, background,
         * decor view) are accepted and ignored here; the library applies them, and its
         * setDecorView chooses the parent the picker view is added to.
         */
        public B isCenterLabel(boolean centerLabel) { return (B) this; }
        public B setDividerColor(int color) { return (B) this; }
        public B setContentSize(int size) { return (B) this; }
        public B setBackgroundId(int color) { return (B) this; }
        public B setDecorView(ViewGroup decorView) { return (B) this; }
    }

    private final Options<?> options;
    private Calendar date;
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];

    protected TimePickerView(Options<?> options) {
        super(options.context);
        this.options = options;
        this.cancelable = options.cancelable;
        this.title = options.title;
        setDate(options.date);
    }

    /** The date the columns open at. */
    public void setDate(Calendar date) {
        this.date = date == null ? Calendar.getInstance() : (Calendar) date.clone();
    }

    @Override
    protected void addColumns(LinearLayout columns) {
        Calendar c = clamp((Calendar) date.clone());
        int minYear = options.start != null ? options.start.get(Calendar.YEAR) : 1900;
        int maxYear = options.end != null ? options.end.get(Calendar.YEAR) : 2100;
        // Only the year column follows the range. In the first and last year, months and days
        // still run in full, and an out-of-range choice is pulled back to the nearer end only on
        // submit; the library narrows those columns themselves.
        int[][] ranges = {{minYear, maxYear}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < FIELDS.length; i++) {
            pickers[i] = null;
            if (options.type == null || i >= options.type.length || !options.type[i]) continue;
            NumberPicker p = column(columns, options.labels[i]);
            p.setMinValue(ranges[i][0]);
            p.setMaxValue(ranges[i][1]);
            p.setValue(c.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            p.setOnValueChangedListener((picker, oldVal, newVal) -> fitDays());
            pickers[i] = p;
        }
        fitDays();
    }

    /** The chosen values, hidden columns keeping the opening date's. */
    private Calendar chosen() {
        Calendar c = (Calendar) date.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (pickers[i] != null && i != 2) c.set(FIELDS[i], pickers[i].getValue() - (i == 1 ? 1 : 0));
        }
        int day = pickers[2] != null ? pickers[2].getValue() : date.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }

    private void fitDays() {
        if (pickers[2] != null) pickers[2].setMaxValue(chosen().getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private Calendar clamp(Calendar c) {
        if (options.start != null && c.before(options.start)) c.setTimeInMillis(options.start.getTimeInMillis());
        if (options.end != null && c.after(options.end)) c.setTimeInMillis(options.end.getTimeInMillis());
        return c;
    }

    @Override
    protected void onSubmit(View v) {
        Calendar c = clamp(chosen());
        date = c;
        if (options.listener != null) options.listener.onTimeSelect(c.getTime(), v);
    }
}
