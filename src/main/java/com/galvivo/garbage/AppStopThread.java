/*
 * Shows an "APP已停止运行" toast and logs the crash on its own thread after an uncaught exception.
 */
package com.galvivo.garbage;

import android.os.Looper;

import com.orhanobut.logger.Logger;

import com.galvivo.garbage.utils.ToastUtil;

/**
 * 异常崩溃后提示并记录日志
 */
class AppStopThread extends Thread {
    final MyApplication application;
    final Throwable throwable;

    AppStopThread(final MyApplication application, final Throwable throwable) {
        this.application = application;
        this.throwable = throwable;
    }

    @Override
    public void run() { // 新开一个线程来完成相关逻辑 显示 + 记录
        // prepare gives this new thread a Looper so the toast can be posted from it, and loop
        // keeps the thread serving messages.
        Looper.prepare();
        ToastUtil.showToast(application, "APP已停止运行");
        Logger.json(throwable + "APP已停止运行");
        Looper.loop();
    }
}
