/*
 * When the timer fires, kills the app's own process by its pid, so nothing queued after it runs.
 */
package com.galvivo.garbage;

import android.os.Process;

import java.util.TimerTask;

/**
 * 退出任务：结束应用进程
 */
class ExitTask extends TimerTask {
    final AppManager appManager;

    ExitTask(AppManager appManager) {
        this.appManager = appManager;
    }

    @Override
    public void run() {
        Process.killProcess(Process.myPid());
    }
}
