/*
 * News tab that builds one list page for each channel in NewsCache.newsTypes and shows the pages
 * in a tabbed pager. initData fills the page list, and onViewCreated attaches the adapter and
 * links the tabs to the pager. The channel button opens the channel editor for a result. When that
 * returns result code 1, the page list is rebuilt from the cache and the adapter is told its data
 * changed.
 */
package com.galvivo.garbage.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.galvivo.garbage.R;
import com.galvivo.garbage.common.NewsCache;
import com.galvivo.garbage.model.BaiduNewsTypeModel;
import com.galvivo.garbage.ui.BaseFragment;
import com.galvivo.garbage.ui.web.EditChannelActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * News tab: one feed page per saved channel, and the channel button that opens channel editing.
 */
public class BaiduNewsFragment extends BaseFragment {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Handed to the pager adapter through this fragment. It is refilled in place, so the list
     * object itself never changes.
     */
    final List<NewsListWebViewFragment> fragments = new ArrayList<>();

    private BaiduNewsPagerAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_baidu_news;
    }

    @Override
    public void initData() {
        initPages();
    }

    private void initPages() {
        // Clearing first stops old pages from piling up on a rebuild, and an empty channel list
        // leaves no pages.
        fragments.clear();
        for (BaiduNewsTypeModel type : NewsCache.newsTypes) {
            fragments.add(NewsListWebViewFragment.newInstance(type.id, type.name));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pagerAdapter = new BaiduNewsPagerAdapter(this, getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    final void manageChannel() {
        // Uses request code 1, but onActivityResult checks only the result code, not this request
        // code.
        startActivityForResult(new Intent(context, EditChannelActivity.class), 1);
    }

    /**
     * Result 1 means the channels changed: the pages are built again from NewsCache.newsTypes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1) {
            initPages();
            // Without this call the pager would keep showing the old pages.
            pagerAdapter.notifyDataSetChanged();
        }
    }
}
