/*
 * Reports connectivity from the active network info of the application's ConnectivityManager; no
 * active network counts as disconnected.
 */
package com.galvivo.garbage.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galvivo.garbage.MyApplication;

public final class NetworkUtil {

    public static boolean isNetworkConnected() {
        NetworkInfo networkInfo = getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    private static NetworkInfo getActiveNetworkInfo() {
        // Uses the application instance, so callers need not pass a context.
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }
}
