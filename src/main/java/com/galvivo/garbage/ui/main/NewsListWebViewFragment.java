/*
 * Shows one channel's news feed in a WebView. newInstance stores the channel id and name in the
 * arguments. onViewCreated configures the WebView, wraps it in an error layout and asks
 * CpuInfoManager for the feed URL, with NewsListUrlListener as the callback. loadPageUrl loads the
 * stored url when online and non-empty and otherwise requests it again, setLoading runs a frame
 * animation, and onDestroy empties and detaches the WebView before destroying it.
 */
package com.galvivo.garbage.ui.main;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mobads.CpuInfoManager;
import com.galvivo.garbage.R;
import com.galvivo.garbage.ui.BaseFragment;
import com.galvivo.garbage.ui.web.WebViewSetup;
import com.galvivo.garbage.utils.NetworkUtil;
import com.galvivo.garbage.widget.CommonExceptLayout;

public class NewsListWebViewFragment extends BaseFragment {

    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tv_title_in)
    TextView tvTitleIn;

    @BindView(R.id.iv_loading)
    ImageView ivLoading;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web_view_in;
    }

    @Override
    public void initData() {
    }

    /**
     * Taken from ivLoading's background on first use and dropped in onDestroyView, since the next
     * view brings a new ImageView.
     */
    private AnimationDrawable loadingAnimation;

    private int typeId;
    String typeName;
    String url;

    /**
     * Both clients are created with this fragment and attached to the WebView in onViewCreated.
     */
    private WebViewClient webViewClient = new NewsListWebViewClient(this);

    private WebChromeClient webChromeClient = new NewsListWebChromeClient(this);

    public static NewsListWebViewFragment newInstance(int typeId, String typeName) {
        NewsListWebViewFragment fragment = new NewsListWebViewFragment();
        Bundle args = new Bundle();
        args.putInt("KEY_TYPE_ID", typeId);
        args.putString("KEY_TYPE_NAME", typeName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        WebViewSetup.setup(context, webView);
        // 隐藏标题栏
        tvTitleIn.setVisibility(View.GONE);

        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);


        // exceptLayout must exist before requestCpuInfoUrl runs, since that method calls
        // showDefaultError on it when offline.
        exceptLayout = CommonExceptLayout.wrap(webView);
        exceptLayout.setOnRefreshListener(new NewsListOnClickListener(this));

        //加载信息流页面
        typeId = getArguments().getInt("KEY_TYPE_ID");
        typeName = getArguments().getString("KEY_TYPE_NAME");
        requestCpuInfoUrl();
    }

    final void setLoading(boolean isLoading) {
        // ivLoading is null once the view binding is cleared, so calls made after that do nothing.
        if (ivLoading != null) {
            if (isLoading) {
                //以防已经在播放时 再次执行播放动画
                if (!getLoadingAnimation().isRunning()) {
                    getLoadingAnimation().start();
                }
                ivLoading.setVisibility(View.VISIBLE);
            } else {
                if (getLoadingAnimation().isRunning()) {
                    getLoadingAnimation().stop();
                }
                ivLoading.setVisibility(View.GONE);
            }
        }
    }

    private AnimationDrawable getLoadingAnimation() {
        if (loadingAnimation == null) {
            // The cast requires the iv_loading background to be an AnimationDrawable, otherwise it
            // throws ClassCastException.
            loadingAnimation = (AnimationDrawable) ivLoading.getBackground();
        }
        return loadingAnimation;
    }

    final void loadPageUrl() {
        // Either no network or no URL yet sends the call to requestCpuInfoUrl, which shows the
        // error view when offline.
        if (NetworkUtil.isNetworkConnected() && !TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        } else {
            requestCpuInfoUrl();
        }
    }

    private void requestCpuInfoUrl() {
        if (NetworkUtil.isNetworkConnected()) {
            CpuInfoManager.getCpuInfoUrl(context, "YOUR_BAIDU_APP_ID", typeId, new NewsListUrlListener(this));
        } else {
            exceptLayout.showDefaultError();
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            //先加载空页面 清空WebView的内容
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            // Nulling the field makes a repeated onDestroy skip this block.
            webView = null;
        }

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loadingAnimation = null;
    }
}
