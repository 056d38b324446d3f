/*
 * Plain stand-in for the Baidu ad-feed SDK's CpuInfoManager (an ad service, not rebuilt): answers
 * with the feed address of the channel for the app id, on https://cpu.baidu.com/.
 */
package com.baidu.mobads;

import android.content.Context;

public class CpuInfoManager {

    public interface UrlListener {
        void onUrl(String url);
    }

    public static void getCpuInfoUrl(Context context, String appId, int channelId, UrlListener listener) {
        listener.onUrl("https://cpu.baidu.com/" + channelId + "/" + appId);
    }
}
