/*
 * Common request fields, each filled once when the object is created, from constants, AppUtils and
 * the clock.
 */
package com.galvivo.garbage.model;

import com.galvivo.garbage.utils.AppUtils;

public class BaseRequestModel {
    public final int appid = 40001;
    public final String app_version = AppUtils.getAppVersion();
    public final String cuid = AppUtils.getCuid();
    public final String os_type = "android";
    public final String os_version = AppUtils.getOsVersion();
    /**
     * The timestamp is in seconds, not milliseconds: 12,345 ms becomes 12. expire is 300 seconds.
     */
    public final long ts = System.currentTimeMillis() / 1000;
    public final long expire = 60 * 5;

    public final String sign = "";

    public final String channel = AppUtils.getChannel();
}
