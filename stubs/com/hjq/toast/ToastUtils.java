/*
 * Stand-in for the toast library com.hjq.toast (no registry here serves it): shows each text as a
 * plain android.widget.Toast, posted to the main thread so any thread may call it.
 */
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.hjq.toast.style.ToastBlackStyle;

public final class ToastUtils {

    private static Application application;

    private ToastUtils() {
    }

    public static void init(Application app) {
        application = app;
    }

    /**
     * The plain Toast keeps the system's look, so the style is not applied.
     */
    public static void initStyle(ToastBlackStyle style) {
    }

    public static void show(final CharSequence text) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
