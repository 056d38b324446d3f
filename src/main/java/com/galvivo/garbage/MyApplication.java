/*
 * Application entry point that, in the main process only, initialises app modules, networking,
 * toasts, logging, cookies, feedback and news-type data, and installs itself as the default
 * uncaught-exception handler. On a crash, uncaughtException reports to Umeng and Bugly, starts an
 * AppStopThread for the toast and log, waits two seconds and then calls AppManager.exitApp.
 */
package com.galvivo.garbage;

import android.annotation.SuppressLint;
import android.webkit.CookieSyncManager;

import androidx.multidex.MultiDexApplication;

import com.hjq.toast.ToastUtils;
import com.hjq.toast.style.ToastBlackStyle;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.galvivo.garbage.common.AppFlags;
import com.galvivo.garbage.common.Config;
import com.galvivo.garbage.init.AppInitializer;
import com.galvivo.garbage.model.BaiduNewsTypeModel;
import com.galvivo.garbage.network.NetworkClient;
import com.galvivo.garbage.utils.AppUtils;
import com.galvivo.garbage.utils.PreferenceUtil;

public class MyApplication extends MultiDexApplication implements Thread.UncaughtExceptionHandler {

    /**
     * Assigned only in onCreate of the main process, so in any other process getInstance returns
     * null.
     */
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    private void initLogger() {
        PrettyFormatStrategy.Builder builder = PrettyFormatStrategy.newBuilder();
        builder.tag(MyApplication.class.getSimpleName());
        builder.methodCount(1);
        builder.methodOffset(0);
        builder.showThreadInfo(false);
        PrettyFormatStrategy formatStrategy = builder.build();

        Logger.addLogAdapter(new LogInterceptor(this, formatStrategy));
    }

    @SuppressLint("CheckResult")
    @Override
    public void onCreate() {
        super.onCreate();

        // Returning here in secondary processes skips every initialiser below, including
        // installing the crash handler.
        if (!AppUtils.isMainProcess(this)) return;

        AppInitializer.init(this);
        instance = this;

        Config.init(this);

        AppUtils.init(this);

        NetworkClient.init(this);

        ToastUtils.init(this);
        ToastUtils.initStyle(new ToastBlackStyle());

        initLogger();

        // Must run before AppManager.clearCookies, whose CookieSyncManager.getInstance call throws
        // IllegalStateException if no instance exists.
        CookieSyncManager.createInstance(this);

        // Replaces the default handler for every thread, so any uncaught crash reaches
        // uncaughtException below.
        Thread.setDefaultUncaughtExceptionHandler(this);

        // 初始化反馈SDK
        FeedbackAPI.init(this, "YOUR_FEEDBACK_APP_KEY", "YOUR_FEEDBACK_APP_SECRET");

        // Copies the stored news-tab flag into AppFlags once per start.
        AppFlags.newsTabShown = PreferenceUtil.isNewsTabShown(getApplicationContext());

        // 加载新闻类型数据
        BaiduNewsTypeModel.init(getApplicationContext());

    }


    @Override
    public void registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
        super.registerActivityLifecycleCallbacks(callback);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // 上报所有按照Android UncaughtExceptionHandler规范捕获到的异常信息
        MobclickAgent.reportError(getApplicationContext(), throwable);

        // bugly
        CrashReport.postCatchedException(throwable);

        new AppStopThread(this, throwable).start();

        try {
            // The two-second pause gives AppStopThread time to show its toast before exitApp tears
            // down the activities.
            Thread.sleep(2000); // 停留两秒后结束
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        AppManager.getInstance().exitApp();
    }
}
