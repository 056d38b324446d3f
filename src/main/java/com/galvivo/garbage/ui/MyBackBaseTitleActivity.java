/*
 * Title bar screen whose left action closes the page and whose right icon shares. The subclass
 * supplies the status bar style and decides whether sharing is on.
 */
package com.galvivo.garbage.ui;

import android.view.View;

import androidx.annotation.LayoutRes;

/**
 * Title bar screen with a close label (left action) and an optional share icon (right icon).
 */
public abstract class MyBackBaseTitleActivity extends BaseTitleActivity {

    /**
     * 状态栏风格，见BaseActivity.initImmersionBar
     */
    public abstract String getTitleStyle();

    public abstract void closePage();

    public abstract void share();

    public abstract boolean isShareEnabled();

    @Override
    public String getStatusBarStyle() {
        return getTitleStyle();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // Runs after the parent's setContentView, so the new layout's icon is shown or hidden, and
        // GONE leaves no space for it.
        imgRight.setVisibility(isShareEnabled() ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置关闭按钮文字，点击时关闭页面
     */
    public void setCloseText(String text) {
        setLeftAction(text);
    }

    @Override
    public void onLeftActionClick() {
        closePage();
    }

    @Override
    public void onRightIconClick() {
        // Sharing is checked again on each tap, so a tap does nothing while sharing is off.
        if (isShareEnabled()) {
            share();
        }
    }
}
