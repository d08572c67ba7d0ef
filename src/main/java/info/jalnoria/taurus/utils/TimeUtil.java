/*
 * Converts between Date, epoch milliseconds and display text using fixed patterns under the China
 * locale and the device's default time zone. Formatting goes through one private helper that maps
 * a null date to an empty string. Parsing goes through parse, which yields null for empty or
 * unparsable text. parseAny builds a fallback on top of parse: it reads bare digit strings as
 * milliseconds and otherwise tries several patterns from longest to shortest. A new
 * SimpleDateFormat is built on every call, so no formatter is shared between threads.
 */
package info.jalnoria.taurus.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间的格式化、解析与比较（页面显示和请求参数所用的各种格式）
 */
public class TimeUtil {

    private TimeUtil() {
    }

    private static String format(Date date, String pattern) {
        // A null date gives "" rather than throwing, and every string-returning wrapper passes
        // that on.
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** 按给定格式解析，解析不了时返回null */
    private static Date parse(String text, String pattern) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            // The text is trimmed first. SimpleDateFormat parses from the start and may ignore
            // trailing text the pattern does not need.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /** 依次尝试常见的几种格式（或毫秒数）解析时间文字 */
    private static Date parseAny(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        String t = text.trim();
        // Nine or more digits alone are read as epoch milliseconds, so numeric server timestamps
        // never reach the pattern loop; shorter digit runs go on to the patterns.
        if (t.matches("\\d{9,}")) {
            return new Date(Long.parseLong(t));
        }
        // Longest pattern first, because the parser stops once a pattern is satisfied; trying
        // yyyy-MM-dd first would accept full date-time text and drop its time. The time-only
        // patterns leave the date on the epoch day.
        for (String p : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "HH:mm:ss", "HH:mm"}) {
            Date d = parse(t, p);
            if (d != null) {
                return d;
            }
        }
        return null;
    }

    /** 当前日期 yyyy-MM-dd */
    public static String getCurrentData() {
        return format(new Date(), "yyyy-MM-dd");
    }

    /** 当前时间 yyyy-MM-dd HH:mm:ss */
    public static String getCurrentTime() {
        return format(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    /** 今天是本月的第几天（不补零），如 "5" */
    public static String getCurrentDay() {
        return String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    }

    public static int getYear(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.YEAR);
    }

    /** 月份，1-12 */
    public static int getMon(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.MONTH) + 1;
    }

    public static int getDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.DAY_OF_MONTH);
    }

    /** 该年份的今天（给年份选择器作初始值） */
    public static Calendar getCalendarByYear(int year) {
        Calendar c = Calendar.getInstance();
        // Only the year changes; month, day and clock time stay those of the current moment.
        c.set(Calendar.YEAR, year);
        return c;
    }

    /** yyyy */
    public static String getYearWithDate(Date date) {
        return format(date, "yyyy");
    }

    /** yyyyMM */
    public static String getMonthWithDate(Date date) {
        return format(date, "yyyyMM");
    }

    /** yyyy-MM */
    public static String getMonthWithDate1(Date date) {
        return format(date, "yyyy-MM");
    }

    /** yyyy年MM（调用处再加"月"） */
    public static String getMonthWithDate2(Date date) {
        return format(date, "yyyy年MM");
    }

    /** yyyy-MM-dd */
    public static String getTimeWithData(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    public static String getTimeWithData(long millis) {
        return format(new Date(millis), "yyyy-MM-dd");
    }

    /**
     * Accepts milliseconds or any pattern parseAny knows; unparsable text yields "".
     */
    public static String getTimeWithData(String time) {
        return format(parseAny(time), "yyyy-MM-dd");
    }

    /** HH:mm */
    public static String getTimeWithDataHour(Date date) {
        return format(date, "HH:mm");
    }

    /** HH:mm */
    public static String getHourMinute(Date date) {
        return format(date, "HH:mm");
    }

    /** yyyy-MM-dd HH:mm（选择器不选秒；请假、加班、出差提交时再加":00"） */
    public static String getTimeHourWithDate(Date date) {
        return format(date, "yyyy-MM-dd HH:mm");
    }

    /** yyyy-MM-dd HH:mm */
    public static String getTimeHourWithDate1(Date date) {
        return format(date, "yyyy-MM-dd HH:mm");
    }

    /** yyyy-MM-dd HH:mm（调用处再加":00"） */
    public static String getTimeMinuteWithDate(Date date) {
        return format(date, "yyyy-MM-dd HH:mm");
    }

    /** 毫秒数 -> yyyy-MM-dd HH:mm:ss */
    public static String getDateMillsWithLong(long millis) {
        return format(new Date(millis), "yyyy-MM-dd HH:mm:ss");
    }

    /** 毫秒数 -> yyyy-MM-dd */
    public static String getDateWithLong(long millis) {
        return format(new Date(millis), "yyyy-MM-dd");
    }

    /** 毫秒数 -> yyyy-MM-dd HH:mm */
    public static String getDateToString(long millis) {
        return format(new Date(millis), "yyyy-MM-dd HH:mm");
    }

    /** 服务端给的时间文字（毫秒数或日期文字）-> yyyy-MM-dd HH:mm；认不出的原样返回 */
    public static String getDateToString(String time) {
        Date d = parseAny(time);
        // Null input gives "", while unrecognized non-null text comes back unchanged.
        return d == null ? (time == null ? "" : time) : format(d, "yyyy-MM-dd HH:mm");
    }

    /** 按格式解析文字（少了秒等时按常见格式解析，如"yyyy-MM-dd HH:mm"的选择器文字），解析不了时返回null */
    public static Date getDateWithFormat(String text, String pattern) {
        // The requested pattern is tried first. On failure, parseAny's millisecond form and
        // patterns are tried, so the result may come from a different pattern than the one asked
        // for.
        Date d = parse(text, pattern);
        return d != null ? d : parseAny(text);
    }

    /** 毫秒数按格式输出 */
    public static String getDateWithFormat(long millis, String pattern) {
        return format(new Date(millis), pattern);
    }

    /** first 不晚于 second 时为 true */
    public static boolean compareTwoTime(Date first, Date second) {
        // Equal times count as in order; if either argument is null the result is false.
        return first != null && second != null && !first.after(second);
    }

    /** 两个时间之间的时长，如 "1小时5分钟"；解析不了时返回"" */
    public static String getTimeDifference(String from, String to) {
        Date d1 = parseAny(from);
        Date d2 = parseAny(to);
        if (d1 == null || d2 == null) {
            return "";
        }
        // The difference is absolute, so argument order does not matter, and integer division
        // drops leftover seconds. Example: 3,930,000 ms is 65 minutes, giving 1小时5分钟; 59 minutes
        // stays 59分钟.
        long minutes = Math.abs(d2.getTime() - d1.getTime()) / 60000;
        long hours = minutes / 60;
        if (hours > 0) {
            return hours + "小时" + (minutes % 60) + "分钟";
        }
        return minutes + "分钟";
    }

    /** time（毫秒）距现在不到十分钟 */
    public static boolean isTenMinutesIn(long time) {
        return isSomeMinutesIn(time, 10);
    }

    /** time（毫秒）距现在不到 minutes 分钟 */
    public static boolean isSomeMinutesIn(long time, int minutes) {
        long diff = System.currentTimeMillis() - time;
        // A time in the future gives a negative diff and counts as outside. Using 60L keeps the
        // product in long. Example: minutes 10 makes a 600,000 ms window.
        return diff >= 0 && diff < minutes * 60L * 1000L;
    }
}
