/*
 * Reloads, on click, the URL that NewsDetailWebChromeClient last recorded in activity.url.
 */
package com.galvivo.garbage.ui.web;

import android.view.View;

class NewsDetailClickListener implements View.OnClickListener {
    final NewsDetailWebViewActivity activity;

    NewsDetailClickListener(NewsDetailWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadPage(activity.url);
    }
}
