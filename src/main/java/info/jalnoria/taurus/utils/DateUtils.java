/*
 * Date arithmetic with Calendar in the device's default time zone: shifting by whole days,
 * truncating to midnight, reading the weekday and year, and parsing time text to epoch
 * milliseconds. Every day shift goes through addDays, and beforeAfterDate combines it with
 * getDayStartTime.
 */
package info.jalnoria.taurus.utils;

import android.text.TextUtils;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期推算：前后几天、当天零点、星期几、年份，及时间文字转毫秒
 */
public class DateUtils {

    private DateUtils() {
    }

    private static Date addDays(Date date, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Adding to DAY_OF_MONTH rolls over into the next month and year, e.g. the 31st plus 1
        // gives the 1st of the next month; negative values go back.
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTime();
    }

    /** date 之后 days 天的同一时刻 */
    public static Date getNextDay(Date date, int days) {
        return addDays(date, days);
    }

    /** date 之前 days 天的同一时刻 */
    public static Date getFrontDay(Date date, int days) {
        return addDays(date, -days);
    }

    /** 今天零点加减 days 天（负数为之前） */
    public static Date beforeAfterDate(int days) {
        return addDays(getDayStartTime(new Date()), days);
    }

    /** date 当天零点 */
    public static Timestamp getDayStartTime(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // HOUR_OF_DAY is the 24-hour field, so the hour is cleared regardless of AM or PM.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return new Timestamp(c.getTimeInMillis());
    }

    public static int getNowYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** 星期几："1"-"6" 为周一至周六，"0" 为周日 */
    public static String getWeek(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives 0 to 6.
        return String.valueOf(c.get(Calendar.DAY_OF_WEEK) - 1);
    }

    /** "yyyy-MM-dd HH:mm:ss"（或到分钟、到天，或毫秒数文字）转毫秒；解析不了时为0 */
    public static long parseStringToLong(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        String t = time.trim();
        // Text made only of digits is returned as that number without any date parsing.
        if (t.matches("\\d+")) {
            return Long.parseLong(t);
        }
        // The longest pattern is tried first: parse ignores trailing characters, so a shorter
        // pattern would also accept full text and drop its time part.
        for (String p : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(p, Locale.CHINA).parse(t).getTime();
            } catch (ParseException ignored) {
            }
        }
        return 0;
    }
}
