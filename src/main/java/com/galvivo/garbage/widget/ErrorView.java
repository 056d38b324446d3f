package com.galvivo.garbage.widget;

/**
 * 错误视图
 */

public interface ErrorView {
    /**
     * Callbacks that receive a throwable for display. Crashes are reported separately from
     * ordinary errors.
     */
    void onError(Throwable throwable);

    void onCrash(Throwable throwable);
}
