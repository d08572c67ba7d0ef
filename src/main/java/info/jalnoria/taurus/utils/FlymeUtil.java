/*
 * Detects a Flyme device by using reflection to look for a public hasSmartBar method on
 * android.os.Build.
 */
package info.jalnoria.taurus.utils;

import android.os.Build;

import java.lang.reflect.Method;

public class FlymeUtil
{
    public static boolean isFlyme()
    {
        try
        {
            // getMethod throws when no such method exists, and the catch below turns that into
            // false.
            final Method method = Build.class.getMethod("hasSmartBar");
            if (method == null)
            {
                return false;
            }
            return true;
        } catch (final Exception e)
        {
            return false;
        }
    }
}
