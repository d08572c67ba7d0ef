/* Stand-in for CalendarView's Calendar (the library is not served by the registry): one date with its scheme mark (text and colour) and the original build's day flags. */
package com.haibin.calendarview;

import java.io.Serializable;

/**
 * Holds one date (month 1..12) with a scheme mark and two extra day flags; equality, hash and
 * ordering use only year, month and day.
 */
public class Calendar implements Serializable, Comparable<Calendar> {
    private int year;
    private int month;
    private int day;
    private String scheme;
    private int schemeColor;
    private boolean currentMonth;
    private boolean currentDay;
    private boolean jalnoriaDay;
    private boolean weekLogEmptyDay;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /** Month 1..12. */
    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public boolean hasScheme() {
        // Here a non-zero scheme colour with no scheme text also counts as a mark. The library's
        // Calendar only checks the scheme text and its scheme list.
        return (scheme != null && scheme.length() > 0) || schemeColor != 0;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    public void setCurrentDay(boolean currentDay) {
        this.currentDay = currentDay;
    }

    public boolean isJalnoriaDay() {
        return jalnoriaDay;
    }

    public void setJalnoriaDay(boolean jalnoriaDay) {
        this.jalnoriaDay = jalnoriaDay;
    }

    public boolean isWeekLogEmptyDay() {
        return weekLogEmptyDay;
    }

    public void setWeekLogEmptyDay(boolean weekLogEmptyDay) {
        this.weekLogEmptyDay = weekLogEmptyDay;
    }

    public boolean isSameDay(Calendar other) {
        return other != null && other.year == year && other.month == month && other.day == day;
    }

    public java.util.Calendar toJavaCalendar() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c;
    }

    public long getTimeInMillis() {
        return toJavaCalendar().getTimeInMillis();
    }

    @Override
    public int compareTo(Calendar other) {
        // A null argument throws NullPointerException in this stub, while the library's compareTo
        // returns 1 for null.
        return Integer.compare(year * 10000 + month * 100 + day, other.year * 10000 + other.month * 100 + other.day);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Calendar && isSameDay((Calendar) o);
    }

    @Override
    public int hashCode() {
        return year * 10000 + month * 100 + day;
    }

    @Override
    public String toString() {
        return year + "" + (month < 10 ? "0" + month : month) + (day < 10 ? "0" + day : day);
    }
}
