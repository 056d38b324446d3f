package com.galvivo.garbage.ui.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * One WebView setup for the news list and the two web screens.
 */
public class WebViewSetup {

    @SuppressLint("SetJavaScriptEnabled")
    public static void setup(Context context, WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }
}
