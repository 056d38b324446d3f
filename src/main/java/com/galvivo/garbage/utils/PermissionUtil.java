/*
 * Requests the given permissions one at a time through RxPermissions. Each result is delivered on
 * the main thread to a PermissionObserver, which warns on denials and runs the action at the end.
 */
package com.galvivo.garbage.utils;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

public class PermissionUtil {

    /**
     * 请求权限
     *
     * @param action      接口回调
     * @param permissions 权限
     */
    public static void requestPermissions(final FragmentActivity activity,
                                          final Action action, String... permissions) {
        // The application context is used to read the hint strings.
        final Context context = activity.getApplicationContext();
        new RxPermissions(activity).requestEach(permissions)
                .observeOn(AndroidSchedulers.mainThread())
                // 处理权限被禁止的情况
                .subscribe(new PermissionObserver(action, context, activity));
    }
}
