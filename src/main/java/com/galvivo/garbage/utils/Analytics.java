/*
 * Sends named events, with or without extra key and value pairs, to the Umeng analytics agent,
 * using the application instance as context.
 */
package com.galvivo.garbage.utils;

import com.galvivo.garbage.MyApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * 友盟统计事件
 */
public class Analytics {

    public static void onEvent(String eventId, Map<String, String> map) {
        MobclickAgent.onEvent(MyApplication.getInstance(), eventId, map);
    }

    public static void logEvent(String eventId) {
        MobclickAgent.onEvent(MyApplication.getInstance(), eventId);
    }
}
