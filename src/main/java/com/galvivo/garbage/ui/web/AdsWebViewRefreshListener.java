/*
 * Retries loadPage with the activity's stored url when the except layout asks for a refresh. The
 * error view comes back if that url is empty or the network is down.
 */
package com.galvivo.garbage.ui.web;

import android.view.View;

class AdsWebViewRefreshListener implements View.OnClickListener {
    final AdsWebViewActivity activity;

    AdsWebViewRefreshListener(AdsWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadPage(activity.url);
    }
}
