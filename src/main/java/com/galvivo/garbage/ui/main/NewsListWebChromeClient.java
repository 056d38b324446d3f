/*
 * Turns the fragment's loading state off once page progress passes 45 percent, before the page
 * finishes. Example: 46 through 99 call setLoading(false), while 45 and 100 do nothing here.
 */
package com.galvivo.garbage.ui.main;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class NewsListWebChromeClient extends WebChromeClient {
    final NewsListWebViewFragment fragment;

    NewsListWebChromeClient(NewsListWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        if (newProgress > 45 && newProgress < 100) {
            fragment.setLoading(false);
        }
    }
}
