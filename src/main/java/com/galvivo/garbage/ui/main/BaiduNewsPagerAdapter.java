/*
 * Feeds a ViewPager the pages held in BaiduNewsFragment.fragments and takes each tab title from
 * NewsCache.newsTypes at the same index, so both lists must line up by position and newsTypes must
 * be at least as long as fragments.
 */
package com.galvivo.garbage.ui.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galvivo.garbage.common.NewsCache;

class BaiduNewsPagerAdapter extends FragmentPagerAdapter {
    final BaiduNewsFragment fragment;

    BaiduNewsPagerAdapter(BaiduNewsFragment fragment, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragment = fragment;
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the fragment object's hash. A different fragment at the same position
        // gets a new id, so FragmentPagerAdapter looks it up under a new tag instead of reusing
        // the old page.
        return fragment.fragments.get(position).hashCode();
    }

    // POSITION_NONE：数据变化时重新创建页面
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        return fragment.fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragment.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return NewsCache.newsTypes.get(position).name;
    }
}
