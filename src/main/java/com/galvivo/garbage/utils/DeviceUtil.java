/*
 * Reports whether the device manufacturer is "samsung", ignoring case.
 */
package com.galvivo.garbage.utils;

import android.os.Build;

public class DeviceUtil {
    /** 当前所使用的是否是三星手机 */
    public static boolean isSamsung() {
        String manufacturer = Build.MANUFACTURER;
        return "samsung".equalsIgnoreCase(manufacturer);
    }
}
