package com.galvivo.garbage.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The presenters have nothing to reload, so a pull ends the refresh at once.
 */
class ActivityRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final BaseActivity activity;

    ActivityRefreshListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.onLoadingChanged(false);
    }
}
