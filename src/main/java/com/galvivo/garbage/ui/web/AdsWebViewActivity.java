package com.galvivo.garbage.ui.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.galvivo.garbage.R;
import com.galvivo.garbage.ui.MyBackBaseTitleActivity;
import com.galvivo.garbage.update.WXShareHelper;
import com.galvivo.garbage.utils.NetworkUtil;
import com.galvivo.garbage.widget.CommonExceptLayout;

/**
 * Shows the URL passed as "KEY_URL". If that URL is empty or there is no network, the error view
 * is shown instead.
 */
public class AdsWebViewActivity extends MyBackBaseTitleActivity {
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_title_in)
    TextView tvTitleIn;
    @BindView(R.id.webView)
    WebView webView;

    boolean isFirstLoad = true;
    String url = null;

    private WebViewClient webViewClient = new AdsWebViewClient(this);
    private WebChromeClient webChromeClient = new AdsWebChromeClient(this);

    @Override
    public String getTitleStyle() {
        return "STYLE_STATUS_BAR_BLUE";
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void share() {
        WXShareHelper.shareLink(this, getString(R.string.ads_title), getString(R.string.ads_description), url);
    }

    @Override
    public boolean isShareEnabled() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // A true result from getSupportFragmentManager().popBackStackImmediate() ends the back press. Otherwise
        // WebView history comes next, and the page closes only when that is empty.
        if (getSupportFragmentManager().popBackStackImmediate())
            return;

        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }

        super.onBackPressed();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        WebViewSetup.setup(this, webView);
        setTitleColor(R.color.chart_effective);

        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("KEY_URL");
        }

        setTitle("我的福利");
        setCloseVisible(true);
        tvTitleIn.setVisibility(View.GONE);

        // The except layout must exist before loadPage, which may call showDefaultError on it.
        exceptLayout = CommonExceptLayout.wrap(webView);
        exceptLayout.setOnRefreshListener(new AdsWebViewRefreshListener(this));

        // Clients are set before the first load so that its callbacks reach them.
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);

        loadPage(url);
    }

    /**
     * 加载指定 URL
     *
     * @param url 指定 URL
     */
    final void loadPage(String url) {
        // The refresh listener calls this again with the same url, so every retry re-checks the
        // network.
        if (TextUtils.isEmpty(url) || (!NetworkUtil.isNetworkConnected())) {
            exceptLayout.showDefaultError();
        } else {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching the clients keeps late WebView callbacks from reaching a destroyed activity;
        // the WebView is then taken out and destroyed, which frees its native resources.
        if (webView != null) {
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
        }
        super.onDestroy();
    }
}
