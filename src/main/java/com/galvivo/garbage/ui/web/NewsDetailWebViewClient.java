/*
 * Routes link clicks in the news detail WebView. Links ending in .apk and non-http links go to
 * other apps through a browsable VIEW intent, while http and https links load in place. It also
 * switches the activity's exceptLayout between the content and an error view as pages start and
 * fail.
 */
package com.galvivo.garbage.ui.web;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.orhanobut.logger.Logger;

class NewsDetailWebViewClient extends WebViewClient {
    final NewsDetailWebViewActivity activity;

    NewsDetailWebViewClient(NewsDetailWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // While the activity is finishing, the default handling is used. Otherwise returning true
        // means this client takes the load, and handleUrl loads http links itself.
        if (activity.isFinishing()) {
            return super.shouldOverrideUrlLoading(view, request);
        }
        handleUrl(view, request.getUrl().toString());
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (activity.isFinishing()) {
            return super.shouldOverrideUrlLoading(view, url);
        }
        handleUrl(view, url);
        return true;
    }

    private void handleUrl(WebView view, String url) {
        Logger.d("url:" + url);
        try {
            // The .apk check comes first, so an http link to an APK opens outside the WebView
            // instead of loading in it.
            if (url.endsWith(".apk")) {
                Intent intent = createBrowsableViewIntent(url);
                activity.startActivity(intent);
                return;
            }
            if (url.startsWith("https") || url.startsWith("http")) {
                view.loadUrl(url);
            } else {
                Intent intent = createBrowsableViewIntent(url);
                view.getContext().startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static Intent createBrowsableViewIntent(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        // Clearing the component and the selector leaves the intent resolved only by its action,
        // data and BROWSABLE category.
        intent.setComponent(null);
        intent.setSelector(null);
        return intent;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Logger.d("onPageFinished:" + url);
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Each page start shows the content again, which clears an error view left by an earlier
        // failed load.
        activity.exceptLayout.showContent();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // On M and later this returns, so the error view is driven only by the request-based
        // overload below, and only for main-frame failures.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) return;
        activity.exceptLayout.showDefaultError();
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (request.isForMainFrame()) {
            activity.exceptLayout.showDefaultError();
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (activity.isDestroyed()) return;
        // the default implementation cancels the load
        super.onReceivedSslError(view, handler, error);
    }
}
