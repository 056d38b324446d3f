/*
 * Keeps small app settings in two private SharedPreferences files. The first-start flag, the
 * latest version string and the user's channel list live in SHARED_PREFERENCES_WEATHER, and the
 * news-tab flag is read from SHARED_PREFERENCES_OTHER. The channel list is stored as Gson JSON of
 * NewsCache.newsTypes and read back as a list.
 */
package com.galvivo.garbage.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.galvivo.garbage.common.NewsCache;
import com.galvivo.garbage.network.NetworkClient;
import com.galvivo.garbage.model.BaiduNewsTypeModel;

import java.lang.reflect.Type;
import java.util.List;

public class PreferenceUtil {

    // 维护当前是否是首次启动应用
    public static boolean isFirstStart(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SHARED_PREFERENCES_WEATHER", Context.MODE_PRIVATE);
        boolean isFirstStart = sp.getBoolean("KEY_IS_FIRST_START", true);
        // The flag is cleared on the first read, so this returns true only on the first call and
        // false on every later call until the preferences are cleared.
        if (isFirstStart) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("KEY_IS_FIRST_START", false);
            editor.apply();
        }
        return isFirstStart;
    }

    /**
     * 是否显示新闻标签页
     */
    public static boolean isNewsTabShown(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SHARED_PREFERENCES_OTHER", Context.MODE_PRIVATE);
        // The tab counts as shown when the key is absent.
        return sp.getBoolean("KEY_IS_SHOW_NEWS_TAB", true);
    }

    public static String getLatestVersion(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SHARED_PREFERENCES_WEATHER", Context.MODE_PRIVATE);
        // Before any version is stored, this returns "0.1.1".
        return sp.getString("KEY_LASTEST_VERSION", "0.1.1");
    }

    public static void setLatestVersion(Context context, String version) {
        SharedPreferences sp = context.getSharedPreferences("SHARED_PREFERENCES_WEATHER", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("KEY_LASTEST_VERSION", version);
        // apply writes asynchronously, but a read right after still sees the new value from
        // memory.
        editor.apply();
    }

    public static List<BaiduNewsTypeModel> getUserChannelList(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("SHARED_PREFERENCES_WEATHER", Context.MODE_PRIVATE);
        String json = sharedPreferences.getString("KEY_USER_CHANNEL_LIST", "");
        // A missing or empty entry returns null rather than an empty list, so callers must check
        // for null.
        if (TextUtils.isEmpty(json)) {
            return null;
        } else {
            Type listType = new ChannelListTypeToken().getType();
            Gson gson = NetworkClient.getInstance().getGson();
            return gson.fromJson(json, listType);
        }
    }

    public static void saveUserChannelList(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("SHARED_PREFERENCES_WEATHER", Context.MODE_PRIVATE);
        Type listType = new ChannelSaveTypeToken().getType();
        Gson gson = NetworkClient.getInstance().getGson();
        // Serialises whatever NewsCache.newsTypes holds at call time; the context only selects the
        // file.
        String json = gson.toJson(NewsCache.newsTypes, listType);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("KEY_USER_CHANNEL_LIST", json);
        edit.apply();
    }

}
