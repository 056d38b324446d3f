/*
 * Takes the URL delivered to the CpuInfoManager callback, stores it in the fragment's url field
 * first and only then asks the fragment to load it.
 */
package com.galvivo.garbage.ui.main;

import com.baidu.mobads.CpuInfoManager;

class NewsListUrlListener implements CpuInfoManager.UrlListener {
    final NewsListWebViewFragment fragment;

    NewsListUrlListener(NewsListWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUrl(String url) {
        fragment.url = url;
        fragment.loadPageUrl();
    }
}
