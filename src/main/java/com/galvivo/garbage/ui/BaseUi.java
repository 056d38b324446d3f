package com.galvivo.garbage.ui;

import android.content.Context;

import com.galvivo.garbage.mvp.PageView;
import com.galvivo.garbage.mvp.ViewListener;
import com.galvivo.garbage.widget.ErrorView;

/**
 * A screen that a request reports to: loading and messages (ViewListener), lifecycle binding
 * (PageView) and the error layouts (ErrorView).
 */
public interface BaseUi extends ViewListener, PageView, ErrorView {

    Context getContext();
}
