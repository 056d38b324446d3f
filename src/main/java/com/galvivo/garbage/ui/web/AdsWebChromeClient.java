/*
 * Drives the ads page's progress bar from WebView load progress and, once the first page finishes,
 * lets the WebView load network images. The progressBar, webView and isFirstLoad it touches all
 * live on the activity.
 */
package com.galvivo.garbage.ui.web;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class AdsWebChromeClient extends WebChromeClient {
    final AdsWebViewActivity activity;

    AdsWebChromeClient(AdsWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Returns early once the activity is destroyed, so its views are not touched after
        // teardown.
        if (activity.isDestroyed()) return;
        if (newProgress > 0 && newProgress < 100) {
            activity.progressBar.setVisibility(View.VISIBLE);
        } else {
            activity.progressBar.setVisibility(View.INVISIBLE);
        }
        activity.progressBar.setProgress(newProgress);
        // isFirstLoad makes the image unblocking happen once, on the first load that reaches 100.
        if (newProgress >= 100) {
            if (activity.isFirstLoad)   {
                activity.webView.getSettings().setBlockNetworkImage(false);
                activity.isFirstLoad = false;
            }
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }
}
