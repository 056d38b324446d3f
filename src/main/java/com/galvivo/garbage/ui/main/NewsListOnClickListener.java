/*
 * Makes NewsListWebViewFragment load its page again through loadPageUrl, whichever view was
 * clicked.
 */
package com.galvivo.garbage.ui.main;

import android.view.View;

class NewsListOnClickListener implements View.OnClickListener {
    final NewsListWebViewFragment fragment;

    NewsListOnClickListener(NewsListWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.loadPageUrl();
    }
}
