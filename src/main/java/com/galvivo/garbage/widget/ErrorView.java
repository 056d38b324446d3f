/*
 * Contract for switching between error and content layouts, each given a Throwable.
 */
package com.galvivo.garbage.widget;

/**
 * 错误视图
 */

public interface ErrorView {
    void showErrorLayout(Throwable throwable);

    void showContentLayout(Throwable throwable);
}
