/*
 * Fixed groups of Android manifest permission names, so a request can ask for a whole feature's
 * permissions at once.
 */
package info.jalnoria.taurus.config;

import android.Manifest;

/**
 * Groups of runtime permissions asked for through AndPermission.
 */
public class PermissionsConfig {
    public static final String[] CAMERA = {Manifest.permission.CAMERA};
    public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Fine and coarse location are asked for together in one group.
     */
    public static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    public static final String[] PHONE = {Manifest.permission.READ_PHONE_STATE};
}
