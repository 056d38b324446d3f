/*
 * Drives the news-list fragment's WebView. Page start shows content and sets loading, page finish
 * clears loading, and main-frame errors clear loading and switch the except layout to its default
 * error view. A detail page under the list site prefix, or any URL outside that prefix, opens
 * NewsDetailWebViewActivity after an analytics event tagged with the channel. Other URLs under the
 * prefix load in place.
 */
package com.galvivo.garbage.ui.main;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galvivo.garbage.ui.web.NewsDetailWebViewActivity;
import com.galvivo.garbage.utils.Analytics;

import java.util.HashMap;
import java.util.Map;

class NewsListWebViewClient extends WebViewClient {
    final NewsListWebViewFragment fragment;

    NewsListWebViewClient(NewsListWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        fragment.setLoading(false);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        // Switches back from an earlier error view before the new load starts.
        fragment.exceptLayout.showContent();
        fragment.setLoading(true);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        // On API 23 and later, the request-based overload below handles errors, so this one
        // returns and the same failure is not acted on twice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return;
        }
        fragment.setLoading(false);
        fragment.exceptLayout.showDefaultError();
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        // Only a failed main page shows the error view; a failed image or script inside a loaded
        // page leaves the page in view.
        if (webResourceRequest.isForMainFrame()) {
            fragment.setLoading(false);
            fragment.exceptLayout.showDefaultError();
        }
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // After the fragment is detached, nothing is done. Otherwise the load that hit the
        // certificate error is cancelled.
        if (fragment.isDetached()) {
            return;
        }
        sslErrorHandler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        com.orhanobut.logger.Logger.d("shouldOverrideUrlLoading:" + url, new Object[0]);
        // Example: prefix + "1022/detail/abc" matches the detail pattern and opens the detail
        // activity, prefix + "list" loads in this WebView, and any URL outside the prefix also
        // opens the detail activity.
        if (!url.startsWith("https://cpu.baidu.com/") || url.matches("^https://cpu.baidu.com/.+/detail/.+")) {
            Map<String, String> data = new HashMap<>();
            // The channel comes from the fragment's typeName, so the event records which news tab
            // the article was opened from.
            data.put("Channel", fragment.typeName);
            Analytics.onEvent("News_DetailPage", data);
            NewsDetailWebViewActivity.start(fragment.context, url);
        } else {
            view.loadUrl(url);
        }
        // Returning true in both branches keeps the WebView from loading the URL itself; loads
        // happen only through the explicit loadUrl call above.
        return true;
    }
}
