/*
 * Two-tab main activity. Index 0 holds a MainFragment and index 1 a MineFragment, and the weather
 * and mine items of its own bottom menu reach them through NoNewsNavigationListener. The starting
 * tab comes from AppFlags.selectedTab.
 */
package com.galvivo.garbage.ui.main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.galvivo.garbage.R;
import com.galvivo.garbage.common.AppFlags;

public class MainNoNewsActivity extends BaseMainActivity {

    @Override
    public void initFragments() {
        // Clearing first keeps repeated calls from adding duplicates. Fragments that the
        // FragmentManager restored under their tags are reused instead of being created a second
        // time.
        mFragments.clear();
        Fragment mFragment = fragmentManager.findFragmentByTag("tab_fragment0");
        mFragments.add(mFragment == null ? new MainFragment() : mFragment);
        mFragment = fragmentManager.findFragmentByTag("tab_fragment2");
        mFragments.add(mFragment == null ? new MineFragment() : mFragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigation.inflateMenu(R.menu.bottom_navigation_main_other);
        navigation.setOnNavigationItemSelectedListener(new NoNewsNavigationListener(this));


        // Any selectedTab other than 1 opens the weather tab. Exactly 1 opens the mine tab.
        if (AppFlags.selectedTab != 1) {
            navigation.setSelectedItemId(R.id.navigation_weather);
        } else {
            navigation.setSelectedItemId(R.id.navigation_mine);
        }
    }
}
