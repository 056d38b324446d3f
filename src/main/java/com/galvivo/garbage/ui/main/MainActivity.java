/*
 * Launcher screen with three bottom tabs. If the news tab flag is off, it starts
 * MainNoNewsActivity and finishes itself instead.
 */
package com.galvivo.garbage.ui.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.galvivo.garbage.R;
import com.galvivo.garbage.common.AppFlags;

/**
 * Launcher: search, news and mine tabs. Without the news tab it hands over to MainNoNewsActivity.
 */
public class MainActivity extends BaseMainActivity {

    @Override
    public void initFragments() {
        mFragments.clear();
        // Reuses any fragment the manager kept under its tag after recreation, so a second copy is
        // not added on top of it.
        Fragment mFragment = fragmentManager.findFragmentByTag("tab_fragment0");
        mFragments.add(mFragment == null ? new MainFragment() : mFragment);
        mFragment = fragmentManager.findFragmentByTag("tab_fragment1");
        mFragments.add(mFragment == null ? new BaiduNewsFragment() : mFragment);
        mFragment = fragmentManager.findFragmentByTag("tab_fragment2");
        mFragments.add(mFragment == null ? new MineFragment() : mFragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The parent's onCreate has already built the navigation view and the tab list before the
        // flag is checked.
        super.onCreate(savedInstanceState);
        if (!AppFlags.newsTabShown) {
            startActivity(new Intent(this, MainNoNewsActivity.class));
            finish();
            return;
        }
        navigation.inflateMenu(R.menu.bottom_navigation_main);
        navigation.setOnNavigationItemSelectedListener(new MainNavigationListener(this));
        // Selecting the first item fires the listener just set, which shows the first tab.
        navigation.setSelectedItemId(R.id.navigation_weather);
    }
}
