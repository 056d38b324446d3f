/*
 * Tracks the app's live activities and services in static lists and tears them down on exit.
 * Components register through addActivity and addService, and activities leave through
 * removeActivity. exitApp releases speech resources, clears WebView cookies, stops services,
 * finishes activities and empties the lists, in that order, then schedules an ExitTask 300 ms
 * later.
 */
package com.galvivo.garbage;

import android.app.Activity;
import android.app.Service;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.galvivo.garbage.update.SpeechManager;

import java.util.LinkedList;
import java.util.List;
import java.util.Timer;

public class AppManager {

    private static AppManager instance;

    /**
     * Static, so the lists are shared no matter which instance is used; only clearAll empties
     * them.
     */
    private static List<Activity> activities = new LinkedList<>();
    private static List<Service> services = new LinkedList<>();

    private Activity currentActivity;

    //单例模式

    private AppManager() {
    }

    public static AppManager getInstance() {

        if (null == instance) {
            instance = new AppManager();
        }

        return instance;
    }

    /**
     * 关闭服务
     */
    public void stopServices() {
        // Each registered service is asked to stop itself, but it stays in the list until clearAll
        // runs.
        for (Service s : services)
            s.stopSelf();
    }

    /**
     * 添加Activity
     */
    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * 添加Service
     */
    public void addService(Service service) {
        services.add(service);
    }

    /**
     * 退出应用程序
     */
    public void exitApp() {
        // A throw from any step skips the remaining cleanup, yet the exception is only printed and
        // the delayed ExitTask is still scheduled.
        try {
            SpeechManager.getInstance().releaseResources();
            clearCookies();
            getInstance().stopServices();
            finishActivities();
            clearAll();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 延迟300毫秒执行退出任务
        Timer timer = new Timer();
        timer.schedule(new ExitTask(this), 300);
    }

    /**
     * 移除某个Activity
     *
     * @param activity 需要被移除的Activity
     */
    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 清空界面、服务等集合
     */
    public void clearAll() {
        currentActivity = null;
        activities.clear();
        services.clear();
    }

    /**
     * 清理WebView的Cookie
     */
    public void clearCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        cookieManager.removeSessionCookie();
        // CookieSyncManager.getInstance throws unless createInstance ran first, which
        // MyApplication.onCreate does in the main process.
        CookieSyncManager.getInstance().sync();
    }

    /**
     * 关闭界面
     */
    public void finishActivities() {
        // Activities that are already finishing are skipped, so finish is not requested twice.
        for (Activity a : activities)
            if (!a.isFinishing()) a.finish();
    }

}
