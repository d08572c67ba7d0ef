/* Stand-in for RxTools' RxRegUtils (the library is not served by the registry): mobile number check. */
package com.vondear.rxtools;

import java.util.regex.Pattern;

public class RxRegUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private RxRegUtils() {
    }

    /** An 11-digit mainland mobile number. */
    public static boolean isMobile(String string) {
        return string != null && MOBILE.matcher(string).matches();
    }
}
