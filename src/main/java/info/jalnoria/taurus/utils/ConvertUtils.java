/*
 * Turns integers from 0 to 9999 into Chinese numerals digit by digit, and formats amounts with
 * two-decimal rounding and 万/亿 scaling.
 */
package info.jalnoria.taurus.utils;

import java.math.BigDecimal;

/**
 * 数字转换：阿拉伯数字转中文数字（排名），金额转带"万/亿"的文字
 */
public class ConvertUtils {

    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};

    private ConvertUtils() {
    }

    /** 1 -> 一，10 -> 十，12 -> 十二，105 -> 一百零五（0-9999） */
    public static String numberToChinese(int number) {
        if (number == 0) {
            return DIGITS[0];
        }
        // Negatives and values above 9999 come back as plain digits, since UNITS goes no higher
        // than the thousands place.
        if (number < 0 || number > 9999) {
            return String.valueOf(number);
        }
        String s = String.valueOf(number);
        StringBuilder sb = new StringBuilder();
        // Set by a zero digit and used up by the next non-zero digit, so a run of zeros gives a
        // single 零 and trailing zeros give none; e.g. 1005 -> 一千零五 and 1200 -> 一千二百.
        boolean zero = false;
        for (int i = 0; i < s.length(); i++) {
            int d = s.charAt(i) - '0';
            // Place index counted from the right: 0 ones, 1 tens, 2 hundreds, 3 thousands, used to
            // index UNITS.
            int unit = s.length() - 1 - i;
            if (d == 0) {
                zero = true;
                continue;
            }
            if (zero) {
                sb.append(DIGITS[0]);
                zero = false;
            }
            // 10-19 读作"十X"而不是"一十X"
            if (!(d == 1 && unit == 1 && i == 0)) {
                sb.append(DIGITS[d]);
            }
            sb.append(UNITS[unit]);
        }
        return sb.toString();
    }

    /** 金额显示：不足一万原样（最多两位小数），满一万用"万"，满一亿用"亿" */
    public static String amountConversion(double amount) {
        double abs = Math.abs(amount);
        // The sign is kept because amount is divided, not abs; e.g. 123456 becomes 12.3456 and
        // rounds to 12.35万, and 150000000 gives 1.5亿.
        if (abs >= 100000000d) {
            return strip(amount / 100000000d) + "亿";
        } else if (abs >= 10000d) {
            return strip(amount / 10000d) + "万";
        }
        return strip(amount);
    }

    private static String strip(double value) {
        // Rounds half up to two places and then drops trailing zeros; toPlainString avoids
        // exponent form, so 100 gives "100" and not "1E+2".
        return BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }
}
