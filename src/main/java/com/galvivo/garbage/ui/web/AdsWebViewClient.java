/*
 * WebView client for AdsWebViewActivity. While the activity is not finishing, both
 * shouldOverrideUrlLoading overloads send each intercepted navigation through openUrl. URLs ending
 * in .apk, and any scheme not starting with http, go to an outside ACTION_VIEW intent, while http
 * and https URLs load in the same WebView. Page start shows the activity's content view, and
 * main-frame errors switch its except layout to the default error view.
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

class AdsWebViewClient extends WebViewClient {
    final AdsWebViewActivity activity;

    AdsWebViewClient(AdsWebViewActivity activity) {
        this.activity = activity;
    }

    private void openUrl(WebView webView, String url) {
        com.orhanobut.logger.Logger.d("url:" + url);
        try {
            // The .apk check runs before the scheme check, so an http link ending in .apk leaves
            // the WebView for whatever app handles it.
            if (url.endsWith(".apk")) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                activity.startActivity(intent);
                return;
            }

            // startsWith("http") already covers https, so any URL starting with http loads here;
            // other schemes, for example mailto:, go to an intent.
            if (url.startsWith("https") || url.startsWith("http")) {
                webView.loadUrl(url);
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                // If no app can handle the intent, startActivity throws ActivityNotFoundException,
                // which the catch below prints while the page stays open.
                webView.getContext().startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        com.orhanobut.logger.Logger.d("onPageFinished:" + url);
        super.onPageFinished(webView, url);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        activity.exceptLayout.showContent();
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        // From API 23, errors are handled by the request-based overload below, so this one returns
        // and no failure is handled twice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return;
        }
        activity.exceptLayout.showDefaultError();
    }

    /**
     *  Android 6.0(23)
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Subresource failures are ignored; only a failed main page replaces the content with the
        // error view.
        if (request.isForMainFrame()) {
            activity.exceptLayout.showDefaultError();
        }
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // After the activity is destroyed, nothing is done. Otherwise the default WebViewClient
        // handling runs, which cancels the load.
        if (activity.isDestroyed()) {
            return;
        }
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
    }

    /**
     * Android 7.0(24)
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // While the activity is finishing, the default decision is returned and openUrl is not
        // called, so no intent or load starts from a closing page.
        if (activity.isFinishing()) {
            return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }
        openUrl(webView, webResourceRequest.getUrl().toString());
        // true tells the WebView that openUrl has taken over, so the WebView does not load the URL
        // itself.
        return true;
    }

    /**
     * String-based overload used by older WebView versions; it follows the same rules as the
     * request-based one above.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (activity.isFinishing()) {
            return super.shouldOverrideUrlLoading(view, url);
        }
        openUrl(view, url);
        return true;
    }
}
