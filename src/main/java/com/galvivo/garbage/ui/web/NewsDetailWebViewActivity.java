/*
 * Full-screen WebView page for one news article. Callers go through start or startWithTitle, which
 * put the URL and a title into the intent, with the title falling back to "资讯详情" when empty.
 * onCreate reads them back, applies WebViewSetup, wraps the WebView in a CommonExceptLayout, and
 * attaches the detail WebView and Chrome clients before calling loadPage. loadPage either loads
 * the URL or shows the default error view, and onDestroy detaches and destroys the WebView.
 */
package com.galvivo.garbage.ui.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.galvivo.garbage.R;
import com.galvivo.garbage.ui.MyBackBaseTitleActivity;
import com.galvivo.garbage.update.WXShareHelper;
import com.galvivo.garbage.utils.NetworkUtil;
import com.galvivo.garbage.widget.CommonExceptLayout;

public class NewsDetailWebViewActivity extends MyBackBaseTitleActivity {
    @BindView(R.id.llParent)
    LinearLayout llParent;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_title_in)
    TextView tvTitleIn;
    @BindView(R.id.webView)
    WebView webView;

    boolean isFirstLoad = true;
    /**
     * Filled from KEY_URL in onCreate, then passed to loadPage and used by share. It stays null
     * when there is no intent or no extra.
     */
    String url = null;
    String title = null;

    /**
     * Created with the activity instance, before onCreate runs, and attached to the WebView there.
     */
    private WebViewClient webViewClient = new NewsDetailWebViewClient(this);
    private WebChromeClient webChromeClient = new NewsDetailWebChromeClient(this);

    /**
     * Opens the page with the default title, because the null title takes the fallback in
     * startWithTitle.
     */
    public static void start(Context context, String url) {
        startWithTitle(context, url, null);
    }

    public static void startWithTitle(Context context, String url, String title) {
        Intent intent = new Intent(context, NewsDetailWebViewActivity.class);
        intent.putExtra("KEY_URL", url);
        // Example: a null or "" title stores 资讯详情, and "体育" is stored as given.
        intent.putExtra("KEY_TITLE", TextUtils.isEmpty(title) ? "资讯详情" : title);
        context.startActivity(intent);
    }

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
        WXShareHelper.shareLink(this, title, getString(R.string.news_description), url);
    }

    @Override
    public boolean isShareEnabled() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // A true result from getSupportFragmentManager().popBackStackImmediate() ends the back press. Otherwise
        // WebView history comes next, then the page closes.
        if (getSupportFragmentManager().popBackStackImmediate())
            return;

        if (webView.canGoBack()) {
            webView.goBack();
            // After stepping back, the close control is relabelled 关闭, and nothing here sets it
            // back.
            setCloseText("关闭");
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
            title = intent.getStringExtra("KEY_TITLE");
        }

        // When the page is started through start or startWithTitle, title is never empty here.
        setTitle(title);
        tvTitleIn.setVisibility(View.GONE);

        // The except layout must exist before loadPage, which may show its error view, and before
        // the clients whose callbacks reach it.
        exceptLayout = CommonExceptLayout.wrap(webView);
        exceptLayout.setOnRefreshListener(new NewsDetailClickListener(this));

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
        // Example: an empty url, or no network connection, shows the error view without touching
        // the WebView.
        if (TextUtils.isEmpty(url) || !NetworkUtil.isNetworkConnected()) {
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
