/*
 * Both helpers return a fallback value instead of throwing: false for any real position, and 0 for
 * missing or unparsable text.
 */
package info.jalnoria.taurus.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 轨迹定位用的小工具：判断零点坐标、把定位时间文字转成秒级时间戳
 */
public class CommonUtil {

    private CommonUtil() {
    }

    /** 经纬度都（近似）为0，即没有有效定位 */
    public static boolean isZeroPoint(double latitude, double longitude) {
        // A tolerance of 1e-6 degrees, about a tenth of a metre, treats rounding noise around zero
        // as no fix.
        return Math.abs(latitude) < 1e-6 && Math.abs(longitude) < 1e-6;
    }

    /** "yyyy-MM-dd HH:mm:ss" -> 秒；解析不了时为0 */
    public static long toTimeStamp(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        try {
            // Parses in the device's default time zone, and the integer division by 1000 drops the
            // milliseconds; a new formatter per call means no instance is shared between threads.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }
}
