/* Stand-in for CalendarView's CalendarView (the library is not served by the registry): a month grid with a week header; a swipe or a scroll call changes the month, a tap selects a day, scheme dates are marked, and the year layout picks a month. "Caibao" mode shows the financial month (25th of the month before to the 24th). */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Draws a month grid under a week header in one view and changes month by swipe or scroll call.
 * The page is held in mPageYear and mPageMonth and the selection in mSelected; each change goes
 * through showPage, which redraws and then tells the year, month and date listeners in that order.
 * The library pages with view pagers, keeps dates within a minimum and maximum year and has no
 * financial-month mode. This view has no year limits and can make pages run from the 25th to the
 * 24th.
 */
public class CalendarView extends FrameLayout {
    private static final int THEME_COLOR = 0xFF1E90FF;
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    private final LinearLayout mWeekBar;
    private final MonthGrid mMonthGrid;
    private final GridLayout mYearLayout;
    private OnDateSelectedListener mDateSelectedListener;
    private OnMonthChangeListener mMonthChangeListener;
    private OnYearChangeListener mYearChangeListener;
    private final Map<Calendar, Calendar> mSchemes = new HashMap<>();
    private boolean mWeekStartMonday;
    private boolean mCaibaoMode;
    private boolean mWeeklyReport;
    private boolean mNotCurrMonthClickable;
    /** Set once the first month has been announced to the listeners. */
    private boolean mStarted;
    private int mPageYear;
    private int mPageMonth;
    private Calendar mSelected;
    private final Calendar mToday;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        java.util.Calendar now = java.util.Calendar.getInstance();
        mToday = make(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH));
        mPageYear = mToday.getYear();
        mPageMonth = mToday.getMonth();
        mSelected = make(mToday.getYear(), mToday.getMonth(), mToday.getDay());
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        mWeekBar = new LinearLayout(context);
        column.addView(mWeekBar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp(32)));
        mMonthGrid = new MonthGrid(context);
        column.addView(mMonthGrid, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mYearLayout = new GridLayout(context);
        mYearLayout.setColumnCount(3);
        mYearLayout.setBackgroundColor(Color.WHITE);
        mYearLayout.setVisibility(GONE);
        addView(mYearLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        buildWeekBar();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static Calendar make(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c;
    }

    private static Calendar fromJava(java.util.Calendar c) {
        return make(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private void buildWeekBar() {
        mWeekBar.removeAllViews();
        for (int i = 0; i < 7; i++) {
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setTextColor(0xFF666666);
            tv.setText(WEEK_NAMES[(i + (mWeekStartMonday ? 1 : 0)) % 7]);
            mWeekBar.addView(tv, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    // ---- listeners and modes ----

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        mDateSelectedListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mYearChangeListener = listener;
    }

    public void setWeekStarWithMon() {
        mWeekStartMonday = true;
        buildWeekBar();
        update();
    }

    public void setWeekStarWithSun() {
        mWeekStartMonday = false;
        buildWeekBar();
        update();
    }

    /** Pages show financial months: the 25th of the month before to the 24th of the month. */
    public void setCaibaoMode() {
        mCaibaoMode = true;
        update();
    }

    /** Weekly-report mode: marked days are drawn with a ring instead of a dot. */
    public void setWeeklyReport(boolean weeklyReport) {
        mWeeklyReport = weeklyReport;
        update();
    }

    /** Whether tapping a day of the month before or after moves to that month and selects it. */
    public void setNotCurrMonthClickable(boolean clickable) {
        mNotCurrMonthClickable = clickable;
    }

    // ---- scheme dates ----

    public void setSchemeDate(List<Calendar> schemes) {
        mSchemes.clear();
        addSchemeDate(schemes);
    }

    public void addSchemeDate(List<Calendar> schemes) {
        if (schemes != null) {
            for (Calendar c : schemes) {
                mSchemes.put(c, c);
            }
        }
        update();
    }

    public void addSchemeDate(Calendar scheme) {
        if (scheme != null) {
            mSchemes.put(scheme, scheme);
        }
        update();
    }

    public void clearSchemeDate() {
        mSchemes.clear();
        update();
    }

    public void update() {
        mMonthGrid.requestLayout();
        mMonthGrid.invalidate();
    }

    // ---- current and selected dates ----

    public int getCurDay() {
        return mToday.getDay();
    }

    public int getCurMonth() {
        return mToday.getMonth();
    }

    public int getCurYear() {
        return mToday.getYear();
    }

    public Calendar getSelectedCalendar() {
        return decorate(make(mSelected.getYear(), mSelected.getMonth(), mSelected.getDay()));
    }

    private Calendar decorate(Calendar c) {
        Calendar scheme = mSchemes.get(c);
        if (scheme != null) {
            c.setScheme(scheme.getScheme());
            c.setSchemeColor(scheme.getSchemeColor());
            c.setJalnoriaDay(scheme.isJalnoriaDay());
            c.setWeekLogEmptyDay(scheme.isWeekLogEmptyDay());
        }
        c.setCurrentDay(c.isSameDay(mToday));
        c.setCurrentMonth(inPage(c));
        return c;
    }

    // ---- pages ----

    private java.util.Calendar pageStart() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        if (mCaibaoMode) {
            // The lenient java.util.Calendar rolls month index -1 back to December of the year
            // before, so financial page 2024-01 starts on 2023-12-25.
            c.set(mPageYear, mPageMonth - 2, 25);
        } else {
            c.set(mPageYear, mPageMonth - 1, 1);
        }
        return c;
    }

    private java.util.Calendar pageEnd() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(mPageYear, mPageMonth - 1, 1);
        c.set(java.util.Calendar.DAY_OF_MONTH, mCaibaoMode ? 24 : c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
        return c;
    }

    private boolean inPage(Calendar c) {
        long t = c.getTimeInMillis();
        return t >= pageStart().getTimeInMillis() && t <= pageEnd().getTimeInMillis();
    }

    /** The page (year, month) that holds a date. */
    private int[] pageOf(int year, int month, int day) {
        // In financial mode, days after the 24th belong to the next page, so 2024-12-28 maps to
        // page 2025-01, and the year rolls over past December.
        if (mCaibaoMode && day > 24) {
            month++;
            if (month > 12) {
                month = 1;
                year++;
            }
        }
        return new int[]{year, month};
    }

    /** The grid's dates, whole weeks from the page's first to its last day. */
    private List<Calendar> gridDates() {
        java.util.Calendar c = pageStart();
        int weekday = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        // DAY_OF_WEEK - 1 gives 0 for Sunday. In Monday-first mode, (weekday + 6) % 7 makes Monday
        // 0, so a page that starts on a Wednesday (weekday 3) gets 2 leading days from the page
        // before.
        int lead = mWeekStartMonday ? (weekday + 6) % 7 : weekday;
        c.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        long end = pageEnd().getTimeInMillis();
        List<Calendar> dates = new ArrayList<>();
        // Days are added until the page's last day is passed and a week is complete, so the grid
        // has four to six rows as the page needs. The library's default month view always shows
        // six weeks.
        while (dates.size() % 7 != 0 || c.getTimeInMillis() <= end) {
            dates.add(decorate(fromJava(c)));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }

    private void showPage(int year, int month, Calendar select, boolean isClick) {
        boolean monthChanged = year != mPageYear || month != mPageMonth;
        boolean yearChanged = year != mPageYear;
        mPageYear = year;
        mPageMonth = month;
        if (select != null) {
            mSelected = make(select.getYear(), select.getMonth(), select.getDay());
        }
        update();
        if (yearChanged && mYearChangeListener != null) {
            mYearChangeListener.onYearChange(year);
        }
        if (monthChanged && mMonthChangeListener != null) {
            mStarted = true;
            mMonthChangeListener.onMonthChange(year, month);
        }
        if ((monthChanged || isClick || select != null) && mDateSelectedListener != null) {
            mDateSelectedListener.onDateSelected(getSelectedCalendar(), isClick);
        }
    }

    /** Moves by whole pages, keeping the selected day of month where it exists. */
    private void movePage(int delta) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(mPageYear, mPageMonth - 1, 1);
        c.add(java.util.Calendar.MONTH, delta);
        int year = c.get(java.util.Calendar.YEAR);
        int month = c.get(java.util.Calendar.MONTH) + 1;
        int day = Math.min(mSelected.getDay(), c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
        // A financial page ends on the 24th, so a kept day past it is cut back to keep the
        // selection inside the page.
        if (mCaibaoMode && day > 24) {
            day = 24;
        }
        Calendar select = year == mToday.getYear() && month == mToday.getMonth() && !mCaibaoMode ? mToday : make(year, month, day);
        showPage(year, month, select, false);
    }

    public void scrollToNext() {
        movePage(1);
    }

    public void scrollToPre() {
        movePage(-1);
    }

    public void scrollToCurrent() {
        int[] page = pageOf(mToday.getYear(), mToday.getMonth(), mToday.getDay());
        showPage(page[0], page[1], mToday, false);
    }

    public void scrollToCalendar(int year, int month, int day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        day = Math.max(1, Math.min(day, c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)));
        int[] page = pageOf(year, month, day);
        showPage(page[0], page[1], make(year, month, day), false);
    }

    public void scrollToYear(int year) {
        scrollToCalendar(year, mPageMonth, Math.min(mSelected.getDay(), mCaibaoMode ? 24 : 28));
    }

    /** Shows the twelve months of a year; tapping one goes to it. */
    public void showYearSelectLayout(final int year) {
        mYearLayout.removeAllViews();
        int cell = getWidth() > 0 ? getWidth() / 3 : dp(100);
        for (int m = 1; m <= 12; m++) {
            final int month = m;
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv.setText(year + "年" + m + "月");
            tv.setTextColor(year == mPageYear && m == mPageMonth ? THEME_COLOR : 0xFF333333);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeYearSelectLayout();
                    scrollToCalendar(year, month, 1);
                }
            });
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = cell;
            lp.height = dp(56);
            mYearLayout.addView(tv, lp);
        }
        mYearLayout.setVisibility(VISIBLE);
        if (year != mPageYear && mYearChangeListener != null) {
            mYearChangeListener.onYearChange(year);
        }
    }

    public boolean isYearSelectLayoutVisible() {
        return mYearLayout.getVisibility() == VISIBLE;
    }

    public void closeYearSelectLayout() {
        mYearLayout.setVisibility(GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!mStarted) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (mStarted) {
                        return;
                    }
                    mStarted = true;
                    if (mMonthChangeListener != null) {
                        mMonthChangeListener.onMonthChange(mPageYear, mPageMonth);
                    }
                    if (mDateSelectedListener != null) {
                        mDateSelectedListener.onDateSelected(getSelectedCalendar(), false);
                    }
                }
            });
        }
    }

    private void onDayTapped(Calendar day) {
        if (!day.isCurrentMonth()) {
            if (!mNotCurrMonthClickable) {
                return;
            }
            int[] page = pageOf(day.getYear(), day.getMonth(), day.getDay());
            showPage(page[0], page[1], day, true);
            return;
        }
        showPage(mPageYear, mPageMonth, day, true);
    }

    // ---- callbacks ----

    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    /** The drawn month grid: day numbers, today, the selection and scheme marks. */
    private class MonthGrid extends View {
        private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mMarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final GestureDetector mDetector;
        private List<Calendar> mDates = new ArrayList<>();

        MonthGrid(Context context) {
            super(context);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mSchemePaint.setTextAlign(Paint.Align.CENTER);
            mDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    int col = (int) (e.getX() / (getWidth() / 7f));
                    int row = (int) (e.getY() / cellHeight());
                    int index = row * 7 + Math.max(0, Math.min(6, col));
                    if (index >= 0 && index < mDates.size()) {
                        onDayTapped(mDates.get(index));
                    }
                    return true;
                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                    if (e1 != null && Math.abs(e2.getX() - e1.getX()) > Math.abs(e2.getY() - e1.getY())) {
                        movePage(e2.getX() < e1.getX() ? 1 : -1);
                        return true;
                    }
                    return false;
                }
            });
        }

        private float cellHeight() {
            return dp(52);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            mDates = gridDates();
            int rows = mDates.size() / 7;
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (rows * cellHeight()));
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return mDetector.onTouchEvent(event) || super.onTouchEvent(event);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            mDates = gridDates();
            float cw = getWidth() / 7f;
            float ch = cellHeight();
            mTextPaint.setTextSize(dp(15));
            mSchemePaint.setTextSize(dp(9));
            for (int i = 0; i < mDates.size(); i++) {
                Calendar c = mDates.get(i);
                float cx = (i % 7) * cw + cw / 2f;
                float top = (i / 7) * ch;
                float cy = top + ch * 0.42f;
                boolean selected = c.isSameDay(mSelected);
                if (selected) {
                    mMarkPaint.setStyle(Paint.Style.FILL);
                    mMarkPaint.setColor(THEME_COLOR);
                    canvas.drawCircle(cx, cy - dp(5), Math.min(cw, ch) * 0.36f, mMarkPaint);
                }
                int color = !c.isCurrentMonth() ? 0xFFBBBBBB : selected ? Color.WHITE : c.isCurrentDay() ? THEME_COLOR : 0xFF333333;
                mTextPaint.setColor(color);
                canvas.drawText(String.valueOf(c.getDay()), cx, cy, mTextPaint);
                if (c.hasScheme()) {
                    int schemeColor = c.getSchemeColor() != 0 ? c.getSchemeColor() : THEME_COLOR;
                    String text = c.getScheme();
                    if (text != null && text.length() > 0) {
                        mSchemePaint.setColor(selected ? Color.WHITE : schemeColor);
                        int n = mSchemePaint.breakText(text, true, cw - dp(2), null);
                        canvas.drawText(text.substring(0, n), cx, cy + dp(12), mSchemePaint);
                    }
                    mMarkPaint.setColor(schemeColor);
                    mMarkPaint.setStyle(mWeeklyReport ? Paint.Style.STROKE : Paint.Style.FILL);
                    mMarkPaint.setStrokeWidth(dp(1));
                    canvas.drawCircle(cx, top + ch - dp(6), dp(2.5f), mMarkPaint);
                }
                if (c.isJalnoriaDay() || c.isWeekLogEmptyDay()) {
                    mMarkPaint.setColor(0xFFBBBBBB);
                    mMarkPaint.setStyle(c.isWeekLogEmptyDay() ? Paint.Style.STROKE : Paint.Style.FILL);
                    mMarkPaint.setStrokeWidth(dp(1));
                    canvas.drawCircle(cx + cw * 0.3f, top + dp(8), dp(2.5f), mMarkPaint);
                }
            }
        }
    }
}
