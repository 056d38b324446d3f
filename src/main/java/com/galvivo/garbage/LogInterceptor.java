/*
 * Logger adapter with the given format whose isLoggable rejects every priority and tag, so nothing
 * is printed through it.
 */
package com.galvivo.garbage;

class LogInterceptor extends com.orhanobut.logger.AndroidLogAdapter {
    final MyApplication application;

    LogInterceptor(final MyApplication application, com.orhanobut.logger.FormatStrategy formatStrategy) {
        super(formatStrategy);
        this.application = application;
    }

    @Override
    public boolean isLoggable(int priority, String tag) {
        return false;
    }
}
